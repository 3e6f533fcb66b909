/*
 * Lists AddRoomInfoBean rooms as item_add_room_info2 rows showing name, area, orientation, price
 * and room type, with delete and edit icons. Each icon reports the row position to its own
 * callback, DeleteHouseItem or EditHouseItem. setGourp takes a replacement list and redraws.
 */
package com.valmedex.wiwj.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valmedex.wiwj.R;
import com.valmedex.wiwj.bean.AddRoomInfoBean;
import com.valmedex.wiwj.utils.CommonUtils;

import java.util.ArrayList;

public class AddRoomInfoAdapter extends BaseAdapter {

	private Context mContext;
	private ArrayList<AddRoomInfoBean> mList;
	private DeleteHouseItem mListener;
	private EditHouseItem editListener;

	public AddRoomInfoAdapter(Context context, ArrayList<AddRoomInfoBean> list,DeleteHouseItem listener,EditHouseItem editHouseItem) {
		mContext = context;
		mList = list;
		mListener = listener;
		editListener = editHouseItem;
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public Object getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = View.inflate(mContext, R.layout.item_add_room_info2, null);
			holder = new ViewHolder();

			holder.room_name = (TextView) convertView.findViewById(R.id.room_name);
			holder.room_area = (TextView) convertView.findViewById(R.id.room_area);
			holder.room_face = (TextView) convertView.findViewById(R.id.room_face);
			holder.room_price = (TextView) convertView.findViewById(R.id.room_price);
			holder.room_type = (TextView) convertView.findViewById(R.id.room_type);
			holder.room_delete = (ImageView) convertView.findViewById(R.id.room_delete);
			holder.room_edit = (ImageView) convertView.findViewById(R.id.room_edit);
			
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		AddRoomInfoBean bean = mList.get(position);
		// Fields that CommonUtils.isNull flags become empty text, but area and price keep their
		// units even when empty. For example, area 45 shows 45㎡, a missing area shows just ㎡, and
		// price 2000 shows 2000元.
		holder.room_name.setText(CommonUtils.isNull(bean.roomName) ? "" : bean.roomName);
		holder.room_area.setText(CommonUtils.isNull(bean.area) ? "㎡" : bean.area+"㎡");
		holder.room_face.setText(CommonUtils.isNull(bean.face) ? "" : bean.face);
		holder.room_price.setText(CommonUtils.isNull(bean.price) ? "元" : bean.price+"元");
		holder.room_type.setText(CommonUtils.isNull(bean.fangwuleixing) ? "" : bean.fangwuleixing);
		// Both listeners are called without a null check, so the constructor needs non-null
		// DeleteHouseItem and EditHouseItem instances. They are reattached on every bind so the
		// position matches the recycled row.
		holder.room_delete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mListener.onClickDelete(position);
			}
		});
		holder.room_edit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				editListener.onClickEdit(position);
			}
		});
		return convertView;
	}

	/**
	 * Holds the given list itself rather than a copy, then redraws every visible row.
	 */
	public void setGourp(ArrayList<AddRoomInfoBean> list) {
		mList = list;
		this.notifyDataSetChanged();
	}
	
	class ViewHolder {
		private TextView room_name;
		private TextView room_area;
		private TextView room_face;
		private TextView room_price;
		private TextView room_type;
		private ImageView room_delete;
		private ImageView room_edit;
	}

	public interface DeleteHouseItem {
		public void onClickDelete(int i);
	}
	public interface EditHouseItem{
		public void onClickEdit(int i);
	}
}
