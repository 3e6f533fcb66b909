/*
 * Shows repair orders from RepairListResult in rows inflated from repairadapter, one
 * RepairOrdersDto per position. Each row gets a customer-type label, the customer name, the
 * creation time cut to 16 characters, the status, the address and the order number. The list is
 * given at construction or replaced by setDate, and getCount and getView index into it directly,
 * so it must be non-null. Views are recycled with a ViewHolder kept in the tag.
 */
package com.valmedex.wiwj.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valmedex.wiwj.R;
import com.valmedex.wiwj.bean.RepairListResult;
import com.valmedex.wiwj.utils.CommonUtils;
import com.valmedex.wiwj.utils.Constant;

import java.util.List;

public class RepairAdapter extends BaseAdapter {
	
	private Context ctx;
	private List<RepairListResult.RepairOrdersDto> list;
	
	public RepairAdapter(Context ctx,List<RepairListResult.RepairOrdersDto> list){
		this.ctx = ctx;
		this.list = list;
	}
	
	/**
	 * Only replaces the list reference; the caller must notify the list view afterwards for the
	 * change to appear.
	 */
	public void setDate(List<RepairListResult.RepairOrdersDto> list){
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
		ViewHolder holder;
		// A new row is inflated and its six TextViews cached in a holder; a recycled row reuses
		// the holder from its tag.
		if(convertView == null){
			convertView = View.inflate(ctx, R.layout.repairadapter, null);
			holder = new ViewHolder();
			holder.tv_customer_repair_type = (TextView)convertView.findViewById(R.id.tv_customer_repair_type);
			holder.tv_customer_name = (TextView)convertView.findViewById(R.id.tv_customer_name);
			holder.tv_community_name = (TextView)convertView.findViewById(R.id.tv_community_name);
			holder.tv_create_time = (TextView)convertView.findViewById(R.id.tv_create_time);
			holder.tv_repair_status = (TextView)convertView.findViewById(R.id.tv_repair_status);
			holder.tv_repair_number = (TextView)convertView.findViewById(R.id.tv_repair_number);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		
		// Maps customerType against Constant.OWNER, RENTER and KEEPER to the labels owner, tenant
		// and butler; a null type clears the label.
		if(!CommonUtils.isNull(list.get(position).customerType))
		{
			if (Constant.OWNER.equals(list.get(position).customerType)) {
				holder.tv_customer_repair_type.setText("业主");
			}else if (Constant.RENTER.equals(list.get(position).customerType)) {
				holder.tv_customer_repair_type.setText("租客");
			}else if (Constant.KEEPER.equals(list.get(position).customerType)) {
				holder.tv_customer_repair_type.setText("管家");
			}
		}
		else
		{
			holder.tv_customer_repair_type.setText("");
		}
	   
		holder.tv_customer_name.setText(CommonUtils.isNull(list.get(position).customerName)?"":list.get(position).customerName);
		// Keeps the first 16 characters, so a value shaped like "yyyy-MM-dd HH:mm:ss" shows down
		// to the minute. Any non-null value must be at least 16 characters long, or substring
		// throws StringIndexOutOfBoundsException.
		holder.tv_create_time.setText(CommonUtils.isNull(list.get(position).gmtCtreatStr)?"":list.get(position).gmtCtreatStr.substring(0, 16));
		holder.tv_repair_status.setText(CommonUtils.isNull(list.get(position).status)?"":list.get(position).status);
		holder.tv_community_name.setText(CommonUtils.isNull(list.get(position).address)?"":list.get(position).address);
		holder.tv_repair_number.setText(CommonUtils.isNull(list.get(position).orderNo)?"":list.get(position).orderNo);
		return convertView;
	}
	
	/**
	 * Caches a row's child views so rebinding does not repeat the lookups.
	 */
	private class ViewHolder{
		public TextView tv_customer_repair_type;
		public TextView tv_customer_name;
		public TextView tv_community_name;
		public TextView tv_create_time;
		public TextView tv_repair_status;
		public TextView tv_repair_number;
	}
	
}
