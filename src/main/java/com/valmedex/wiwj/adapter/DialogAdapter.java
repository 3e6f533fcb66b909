package com.valmedex.wiwj.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valmedex.wiwj.R;

import java.util.List;

/**
 * 选项弹框的适配器: one row per entry, shown in the items_dialog list; the pick lists of other
 * entry types extend it and say which text an entry shows.
 */
public class DialogAdapter<T> extends BaseAdapter {

	private Context context;
	private List<T> list;

	public DialogAdapter(Context context, List<T> list) {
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
		hold.tv_name.setText(getText(list.get(position)));
		return convertView;
	}

	/** The text an entry shows. */
	protected String getText(T item) {
		return String.valueOf(item);
	}

	class ViewHold {
		public TextView tv_name;
	}
}
