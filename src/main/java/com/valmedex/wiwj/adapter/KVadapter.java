package com.valmedex.wiwj.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valmedex.wiwj.R;
import com.valmedex.wiwj.customerdevelop.KVbean;

import java.util.List;

/**
 * 字典选项弹框的适配器: shows each key/value entry's dictTypeName.
 */
public class KVadapter extends BaseAdapter {

	private Context context;
	private List<KVbean.KeyValueBean> list;

	public KVadapter(Context context, List<KVbean.KeyValueBean> list) {
		this.context = context;
		this.list = list;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHold hold;
		if (convertView == null) {
			hold = new ViewHold();
			convertView = View.inflate(context, R.layout.items_dialog_item, null);
			hold.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
			convertView.setTag(hold);
		} else {
			hold = (ViewHold) convertView.getTag();
		}
		hold.tv_name.setText(list.get(position).dictTypeName);
		return convertView;
	}

	class ViewHold {
		public TextView tv_name;
	}
}
