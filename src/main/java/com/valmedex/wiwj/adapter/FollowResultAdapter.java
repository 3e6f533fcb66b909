/*
 * Supplies DictType entries from a GetFollowState reply to DialogAdapter's rows. The getText
 * override returns getDictTypeName as each row's label.
 */
package com.valmedex.wiwj.adapter;

import android.content.Context;

import com.valmedex.wiwj.bean.GetFollowState;

import java.util.List;

/**
 * 跟进方式/跟进结果弹框的适配器: shows each dictionary entry's name.
 */
public class FollowResultAdapter extends DialogAdapter<GetFollowState.DictType> {

	public FollowResultAdapter(Context context, List<GetFollowState.DictType> list) {
		super(context, list);
	}

	@Override
	protected String getText(GetFollowState.DictType item) {
		return item.getDictTypeName();
	}
}
