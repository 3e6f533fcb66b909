/*
 * Uses DialogAdapter's default getText, so each row shows String.valueOf of its string.
 */
package com.valmedex.wiwj.adapter;

import android.content.Context;

import java.util.List;

/**
 * 性别选择弹框的适配器: one row per string.
 */
public class ChooseGenderAdapter extends DialogAdapter<String> {

	public ChooseGenderAdapter(Context context, List<String> list) {
		super(context, list);
	}
}
