/*
 * Shows a list of WYRoomGoodsVO room items, one row each. The goods name is always shown, while
 * brand, specifications, count and remarks appear only while isFlag is true. A marker image is
 * visible only for items whose isFixedRow is "0". setData appends to the caller's list and setFlag
 * toggles the detail columns. Both call notifyDataSetChanged so visible rows are rebound.
 */
package com.valmedex.wiwj.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valmedex.wiwj.R;
import com.valmedex.wiwj.utils.CommonUtils;

import java.util.List;

import org.app.wyDelivery.WYRoomGoodsVO;

/**
 * 房屋详情页中 房内物品 适配器
 * 
 */
public class HouseAppliansAdapter extends BaseAdapter {

	private Context context;
	private List<WYRoomGoodsVO> list;
	/**
	 * Starts as true, so details show until setFlag(false) is called.
	 */
	private boolean isFlag=true;
	public HouseAppliansAdapter(Context context, List<WYRoomGoodsVO> list) {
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

	public void setData(List<WYRoomGoodsVO> houseApplanceBeas){
		// Adds to the list object handed to the constructor, so the caller's list grows too.
		list.addAll(houseApplanceBeas);
		notifyDataSetChanged();
	}
	
	public void setFlag(boolean flag){
		isFlag = flag;
		notifyDataSetChanged();
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_houseapplians, null);
			convertView.setTag(new ViewHolder(convertView));
		}
		ViewHolder holder = (ViewHolder) convertView.getTag();
		// Each text is cleared first because a recycled row may still hold the previous item's
		// values. When isFlag is false, or numbers is null, the fields below are never written and
		// would otherwise keep stale text.
		holder.name.setText("");
		holder.brand.setText("");
		holder.model.setText("");
		holder.num.setText("");
		holder.state.setText("");

		WYRoomGoodsVO appliance = list.get(position);

		holder.name.setText(CommonUtils.isNull(appliance.getGoodsName())?"":appliance.getGoodsName());
		/**
		 * 0 (否)   可以操作的    1（是）    不能删除
		 */
		if("0".equals(appliance.getIsFixedRow())){
			// Only the exact string "0" shows the marker. "1", null or any other value hides it
			// with GONE, which also removes the space it takes.
			holder.custom_iv.setVisibility(View.VISIBLE);
		}else{
			holder.custom_iv.setVisibility(View.GONE);
		}
		
		if (isFlag) {
			holder.brand.setText(CommonUtils.isNull(appliance.getBrand())?"":appliance.getBrand());
			holder.model.setText(CommonUtils.isNull(appliance.getSpecifications())?"":appliance.getSpecifications());
			if (appliance.getNumbers() != null) {
				// The count is concatenated with an empty string to turn it into text, so 3
				// becomes "3". A null count leaves the field empty from the reset above.
				holder.num.setText(appliance.getNumbers() + "");
			}
			holder.state.setText(CommonUtils.isNull(appliance.getRemarks())?"":appliance.getRemarks());// 这个地方显示的备注
		}

		return convertView;
	}

	class ViewHolder {
		private TextView name;
		private TextView brand;
		private TextView model;
		private TextView num;
		private TextView state;

		private ImageView custom_iv;

		private ViewHolder(View view) {
			brand = (TextView) view.findViewById(R.id.tv_houseapplians_brand);
			name = (TextView) view.findViewById(R.id.tv_houseapplians_name);
			num = (TextView) view.findViewById(R.id.tv_houseapplians_num);
			model = (TextView) view.findViewById(R.id.tv_houseapplians_model);
			state = (TextView) view.findViewById(R.id.tv_houseapplians_state);
			// 自定义标识
			custom_iv = (ImageView) view.findViewById(R.id.custom_iv);
		}
	}
}
