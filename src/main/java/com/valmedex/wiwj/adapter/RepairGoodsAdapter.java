/*
 * Lists plain goods-name strings in rows inflated from items_repair_goods, setting each row's
 * tv_repair_goods to the string at that position. The list comes from the constructor or setDate
 * and must be non-null, because getCount calls size on it. Recycled rows reuse a ViewHolder stored
 * in the view's tag.
 */
package com.valmedex.wiwj.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valmedex.wiwj.R;
import com.valmedex.wiwj.utils.CommonUtils;

import java.util.List;

public class RepairGoodsAdapter extends BaseAdapter {
    private Context ctx;
   private List<String> goodsNames;
   
   public RepairGoodsAdapter(Context ctx,List<String> goodsNames){
	   this.ctx=ctx;
	   this.goodsNames=goodsNames;
   }
   
   /**
    * Swaps the list without notifying, so the caller must refresh the list view.
    */
   public void setDate(List<String> goodsNames){
	   this.goodsNames = goodsNames;
   }

	@Override
	public int getCount() {
		return goodsNames.size();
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
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = View.inflate(ctx,R.layout.items_repair_goods, null);		
			holder.tv_repair_goods = (TextView) convertView.findViewById(R.id.tv_repair_goods);
			holder.tv_repair_status=(TextView) convertView.findViewById(R.id.tv_repair_status);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// A name that CommonUtils.isNull flags becomes an empty string, so a reused row does not
		// keep the previous name.
		holder.tv_repair_goods.setText(CommonUtils.isNull(goodsNames.get(position))?"":goodsNames.get(position));
		return convertView;
	}
	
	class ViewHolder {
		public TextView tv_repair_goods;
		public TextView tv_repair_status;
	}
}
