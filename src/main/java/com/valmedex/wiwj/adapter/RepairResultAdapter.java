/*
 * Supplies a constant number of rows inflated from items_repair_result, with no backing list.
 * getItem gives null and getItemId gives 0 for every position. getView caches the four TextViews
 * in a ViewHolder on the view's tag and sets no text on them, so each row shows the layout's own
 * content.
 */
package com.valmedex.wiwj.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valmedex.wiwj.R;

public class RepairResultAdapter extends BaseAdapter {
    private Context ctx;
   
   public RepairResultAdapter(Context ctx){
	   this.ctx=ctx;
   }

	@Override
	public int getCount() {
		return 5;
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
		ViewHolder holder;
		// The lookups run only when a row is first inflated; recycled rows return the holder saved
		// by setTag.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = View.inflate(ctx,R.layout.items_repair_result, null);		
			holder.tv_repair_type = (TextView) convertView.findViewById(R.id.tv_repair_type);
			holder.tv_repair_goods=(TextView) convertView.findViewById(R.id.tv_repair_goods);
			holder.tv_repair_part=(TextView) convertView.findViewById(R.id.tv_repair_part);
			holder.tv_repair_price=(TextView) convertView.findViewById(R.id.tv_repair_price);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		return convertView;
	}
	
	private class ViewHolder {
		public TextView tv_repair_type;
		public TextView tv_repair_goods;
		public TextView tv_repair_part;
		public TextView tv_repair_price;
	}
}
