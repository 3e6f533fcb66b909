/*
 * Supplies KeyValueBean entries to DialogAdapter's rows. getText returns the public dictTypeName
 * field as each row's label.
 */
package com.valmedex.wiwj.adapter;

import android.content.Context;

import com.valmedex.wiwj.customerdevelop.KVbean;

import java.util.List;

/**
 * 字典选项弹框的适配器: shows each key/value entry's dictTypeName.
 */
public class KVadapter extends DialogAdapter<KVbean.KeyValueBean> {

	public KVadapter(Context context, List<KVbean.KeyValueBean> list) {
		super(context, list);
	}

	@Override
	protected String getText(KVbean.KeyValueBean item) {
		return item.dictTypeName;
	}
}
