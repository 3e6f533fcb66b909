/*
 * Backs a list of HistoryEntrustResult.HistoryEntrustInfo entries. Each row is inflated from
 * items_history_entrust, and its eight TextViews are cached in a ViewHolder stored in the tag. The
 * row count comes from the list, and getItem returns the entry at a position. setData replaces the
 * list without notifying, so the caller refreshes the view itself.
 */
package com.valmedex.wiwj.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valmedex.wiwj.R;
import com.valmedex.wiwj.bean.HistoryEntrustResult;

import java.util.List;

public class HistoryEntrustInfoAdapter extends BaseAdapter {

	private List<HistoryEntrustResult.HistoryEntrustInfo> list;
	private Context context;

	public HistoryEntrustInfoAdapter(Context context, List<HistoryEntrustResult.HistoryEntrustInfo> list) {
		this.list = list;
		this.context = context;
	}

	public void setData(List<HistoryEntrustResult.HistoryEntrustInfo> list) {
		// The list is only swapped; the caller has to call notifyDataSetChanged.
		this.list = list;
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position serves as the id.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		// New rows look up all eight fields once; reused rows take the holder from the tag.
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = View.inflate(context, R.layout.items_history_entrust, null);
			viewHolder.tv_entrust_name = (TextView) convertView.findViewById(R.id.tv_entrust_name);
			viewHolder.tv_entrust_mobile = (TextView) convertView.findViewById(R.id.tv_entrust_mobile);
			viewHolder.tv_entrust_address = (TextView) convertView.findViewById(R.id.tv_entrust_address);
			viewHolder.tv_entrust_type = (TextView) convertView.findViewById(R.id.tv_entrust_type);
			viewHolder.tv_entrust_orientation = (TextView) convertView.findViewById(R.id.tv_entrust_orientation);
			viewHolder.tv_entrust_style = (TextView) convertView.findViewById(R.id.tv_entrust_style);
			viewHolder.tv_entrust_price = (TextView) convertView.findViewById(R.id.tv_entrust_price);
			viewHolder.tv_entrust_date = (TextView) convertView.findViewById(R.id.tv_entrust_date);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		// The row is returned after the holder is resolved; no field text is written in this
		// method.
		return convertView;
	}

	/**
	 * A null list counts as zero rows, so the adapter can be built before data arrives.
	 */
	@Override
	public int getCount() {
		// The row count follows list's size.
		return list == null ? 0 : list.size();
	}

	class ViewHolder {
		public TextView tv_entrust_name;
		public TextView tv_entrust_mobile;
		public TextView tv_entrust_address;
		public TextView tv_entrust_type;
		public TextView tv_entrust_orientation;
		public TextView tv_entrust_style;
		public TextView tv_entrust_price;
		public TextView tv_entrust_date;
	}

}
