package com.valmedex.wiwj.adapter;

import android.content.Context;

import com.valmedex.wiwj.bean.AreaBean;

import java.util.List;

/**
 * 选项弹框的适配器 for AreaBean entries (小区, 厅/厨/卫 counts, sign period ...): shows each entry's name.
 */
public class ChoosePlaceAdapter extends DialogAdapter<AreaBean.AreaData> {

	public ChoosePlaceAdapter(Context context, List<AreaBean.AreaData> list) {
		super(context, list);
	}

	@Override
	protected String getText(AreaBean.AreaData item) {
		return item.name;
	}
}
