/*
 * Feeds a list of plain strings to a drop-down, one text row per string, reusing rows through a
 * holder stored in the view tag.
 */
package com.valmedex.wiwj.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valmedex.wiwj.R;

import java.util.List;

/**
 * 下拉框的适配器
 */
public class PopupAdapter extends BaseAdapter {
	private Context ctx;
	/**
	 * getCount calls size on this list, so it must be non-null.
	 */
	private List<String> conditions;
	public PopupAdapter(Context ctx, List<String> conditions) {
		this.ctx = ctx;
		this.conditions = conditions;
	}

	@Override
	public int getCount() {
		return conditions.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// A new row is inflated once and its text view cached in the tag for later reuse.
		if(convertView == null){
			convertView = View.inflate(ctx, R.layout.item_popup_choose, null);
			holder = new ViewHolder();
			holder.tv_popup_item = (TextView) convertView.findViewById(R.id.tv_popup_item);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		// The fallback clears the text, so a recycled row never shows a stale string.
		if(conditions!=null && conditions.size()>0){
			holder.tv_popup_item.setText(conditions.get(position));
		}else{
			holder.tv_popup_item.setText("");
		}
		return convertView;
	}
	private class ViewHolder{
		private TextView tv_popup_item;
	}

}
