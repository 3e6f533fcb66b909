/*
 * Supplies BusinessCircleVO entries to the shared DialogAdapter rows. Its getText override makes
 * each row show the entry's buscirName instead of the default String.valueOf text.
 */
package com.valmedex.wiwj.adapter;

import android.content.Context;

import org.app.common.vo.BusinessCircleVO;

import java.util.List;

/**
 * 商圈选择弹框的适配器: shows each business circle's name.
 */
public class ChooseBCPlaceAdapter extends DialogAdapter<BusinessCircleVO> {

	public ChooseBCPlaceAdapter(Context context, List<BusinessCircleVO> list) {
		super(context, list);
	}

	@Override
	protected String getText(BusinessCircleVO item) {
		return item.getBuscirName();
	}
}
