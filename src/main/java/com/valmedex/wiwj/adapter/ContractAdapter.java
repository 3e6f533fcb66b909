/*
 * Supplies rows for a contract-detail list. When no recycled view is given, getView inflates the
 * row layout, looks up its sign, config, rent and pay text views into a ViewHolder kept as the
 * view's tag, and returns the row. On later calls the holder comes back from the tag. The adapter
 * holds no data list of its own.
 */
package com.valmedex.wiwj.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valmedex.wiwj.R;

public class ContractAdapter extends BaseAdapter {

	private Context ctx;

	public ContractAdapter(Context ctx) {
		this.ctx = ctx;
	}

	@Override
	public int getCount() {
		// The row count is a constant ten, independent of any data, and getItemId gives 0 for
		// every position.
		return 10;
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

		if (convertView == null) {
			convertView = View.inflate(ctx, R.layout.item_contract_detail, null);
			holder = new ViewHolder();
			holder.tv_sign_time = (TextView) convertView.findViewById(R.id.tv_sign_time);
			holder.tv_config_time = (TextView) convertView.findViewById(R.id.tv_config_time);
			holder.tv_rent_time = (TextView) convertView.findViewById(R.id.tv_rent_time);
			holder.tv_pay = (TextView) convertView.findViewById(R.id.tv_pay);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		

		return convertView;
	}

	private class ViewHolder {
		private TextView tv_sign_time;
		private TextView tv_config_time;
		private TextView tv_rent_time;
		private TextView tv_pay;
	}
}
