/*
 * Serves a list of HistoryTenantResult.HistoryTenantInfo entries as items_history_tenant rows. It
 * caches the row's TextViews in a ViewHolder stored in the row's tag. getView looks the views up
 * when it first inflates a row and reuses the holder for recycled rows. setData swaps the whole
 * list.
 */
package com.valmedex.wiwj.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valmedex.wiwj.R;
import com.valmedex.wiwj.bean.HistoryTenantResult;

import java.util.List;

/**
 * 功能：入住和历史租客信息adapter
 * 
 */
public class HistoryTenantInfoAdapter extends BaseAdapter {

	private List<HistoryTenantResult.HistoryTenantInfo> list;
	private Context context;

	public HistoryTenantInfoAdapter(Context context, List<HistoryTenantResult.HistoryTenantInfo> list) {
		super();
		this.list = list;
		this.context = context;
	}

	public void setData(List<HistoryTenantResult.HistoryTenantInfo> data) {
		// Swaps the reference without notifying, so the list redraws only after
		// notifyDataSetChanged is called. A null list is allowed here, because getCount treats it
		// as empty.
		this.list = data;
	}

	@Override
	public int getCount() {
		// A null list counts as zero rows instead of throwing.
		return list == null ? 0 : list.size();
	}

	@Override
	public Object getItem(int position) {
		// Unlike getCount, this does no null check. The list widget only asks for positions below
		// getCount, so with a null list it is not reached.
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup arg2) {
		ViewHolder holder = null;
		// Only a fresh row inflates the layout and does the lookups. A recycled row gets its
		// holder back from the tag.
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.items_history_tenant, null);
			holder = new ViewHolder();
			holder.tv_tenant_name = (TextView) convertView.findViewById(R.id.tv_renter_name);
			holder.tv_tenant_mobile = (TextView) convertView.findViewById(R.id.tv_renter_mobile);
			holder.tv_renter_brithday = (TextView) convertView.findViewById(R.id.tv_renter_brithday);
			holder.tv_renter_constellation = (TextView) convertView.findViewById(R.id.tv_renter_constellation);
			holder.tv_renter_time = (TextView) convertView.findViewById(R.id.tv_renter_time);
			// The field names and view ids differ here: tv_tenant_price holds the tv_rent_style
			// view and tv_renter_type_content holds tv_price. Go by the id when changing the
			// layout.
			holder.tv_tenant_price = (TextView) convertView.findViewById(R.id.tv_rent_style);
			holder.tv_renter_type_content = (TextView) convertView.findViewById(R.id.tv_price);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		return convertView;
	}

	class ViewHolder {
		public TextView tv_renter_brithday;
		public TextView tv_renter_type;
		public TextView tv_tenant_name;
		public TextView tv_renter_time;
		public TextView tv_renter_constellation;
		public TextView tv_tenant_mobile;
		public TextView tv_tenant_price;
		public TextView tv_renter_type_content;
	}

}
