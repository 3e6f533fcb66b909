/*
 * Supplies OrientationaData entries to DialogAdapter's rows. The getText override below returns
 * each entry's text field, which the inherited getView writes into the row.
 */
package com.valmedex.wiwj.adapter;

import android.content.Context;

import com.valmedex.wiwj.bean.OrientationBean;

import java.util.List;

/**
 * 朝向选择弹框的适配器: shows each orientation's text.
 */
public class ChoosePlaceOrientationaAdapter extends DialogAdapter<OrientationBean.OrientationaData> {

	public ChoosePlaceOrientationaAdapter(Context context, List<OrientationBean.OrientationaData> list) {
		super(context, list);
	}

	@Override
	protected String getText(OrientationBean.OrientationaData item) {
		return item.text;
	}
}
