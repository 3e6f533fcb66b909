/*
 * Lists a customer's records, each row showing a creation time and a result text, built from the
 * same row layout and ids as the communication list. Rows are inflated once and their two text
 * views are cached in a ViewHolder set as the view's tag. setList swaps the backing list.
 */
package com.valmedex.wiwj.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valmedex.wiwj.R;
import com.valmedex.wiwj.bean.MyOwnerInfoData;
import com.valmedex.wiwj.utils.CommonUtils;

import java.util.List;

public class CustomerInfoAdapter extends BaseAdapter {
	private Context ctx;
	private List<MyOwnerInfoData.Recoder> data;

	public CustomerInfoAdapter(Context ctx, List<MyOwnerInfoData.Recoder> data) {
		this.ctx = ctx;
		this.data = data;
	}
	
	/**
	 * Swaps the list without calling notifyDataSetChanged, so the caller must trigger the refresh
	 * itself.
	 */
	public void setList(List<MyOwnerInfoData.Recoder> data){
		this.data = data;
	}
	

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;

		if (convertView == null) {
			convertView = View.inflate(ctx, R.layout.item_communication, null);
			holder = new ViewHolder();

			holder.createTime = (TextView) convertView.findViewById(R.id.communication_time);
			holder.result = (TextView) convertView.findViewById(R.id.communication_txt);	
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// The creation time is blanked when CommonUtils.isNull reports it empty, while the result
		// is blanked only when it is null. Both branches overwrite the text left in a recycled
		// row.
		holder.createTime.setText(CommonUtils.isNull(data.get(position).createTime) ? "" : data.get(position).createTime);
		holder.result.setText(data.get(position).result==null ? "" : data.get(position).result);

		return convertView;
	}

	class ViewHolder {
		public TextView createTime;
		public TextView result;
	}
}
