/*
 * Adapts a list of MaintainOrdersDto into rows inflated from items_repair_access, filling in each
 * order's repair goods and user remark. The list comes in through the constructor or setData, and
 * getCount and getView both read that one field, so it must be non-null once the adapter is
 * attached. Rows are recycled through a ViewHolder stored in each view's tag.
 */
package com.valmedex.wiwj.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valmedex.wiwj.R;
import com.valmedex.wiwj.utils.CommonUtils;

import java.util.List;

import org.app.repair.dto.MaintainOrdersDto;

public class RepairAccessAdapter extends BaseAdapter {
    private Context ctx;
   private List<MaintainOrdersDto> accessList;
   
   public RepairAccessAdapter(Context ctx,List<MaintainOrdersDto> accessList){
	   this.ctx=ctx;
	   this.accessList=accessList;
   }

	@Override
	public int getCount() {
		return accessList.size();
	}
	
	
	/**
	 * Only swaps the backing list; nothing here notifies the list view, so the caller has to
	 * trigger notifyDataSetChanged for the new rows to show.
	 */
	public void setData(List<MaintainOrdersDto> accessList){
		this.accessList=accessList;
}
	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// Inflation and the findViewById lookups happen only for a new row; a recycled row hands
		// back the holder cached in its tag.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = View.inflate(ctx,R.layout.items_repair_access, null);		
			holder.tv_repair_goods = (TextView) convertView.findViewById(R.id.tv_repair_goods);
			holder.tv_repair_satisfaction=(TextView) convertView.findViewById(R.id.tv_repair_satisfaction);
			holder.tv_repair_access=(TextView) convertView.findViewById(R.id.tv_repair_access);
			holder.iv_repair_satisfaction=(ImageView) convertView.findViewById(R.id.iv_repair_satisfaction);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// When CommonUtils.isNull reports a field as null, an empty string is set instead, which
		// also clears any text left on a recycled row.
		holder.tv_repair_goods.setText(CommonUtils.isNull(accessList.get(position).getRepairGoods())?"":accessList.get(position).getRepairGoods());
		holder.tv_repair_access.setText(CommonUtils.isNull(accessList.get(position).getUserRemark())?"":accessList.get(position).getUserRemark());
		return convertView;
	}
	
	class ViewHolder {
		public TextView tv_repair_goods;
		public TextView tv_repair_satisfaction;
		public TextView tv_repair_access;
		public ImageView iv_repair_satisfaction;
	}
}
