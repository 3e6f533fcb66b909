/*
 * Lists the rooms of a house for the 物业交割单 screen, one TextView row per HouseInfoLinkRoomsVO
 * showing its room name. The constructor's list is kept as given and shared with the caller;
 * setData appends to it and redraws.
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

import org.app.wyDelivery.HouseInfoLinkRoomsVO;

/**
 * 物业交割单的房间列表: one row per room of the house.
 */
public class ProperytyDeliveryRoomAdapter extends BaseAdapter {
	/**
	 * Shared with the caller, which reads rows from it by position; setData appends into it.
	 */
	private List<HouseInfoLinkRoomsVO> list;
	private Context context;

	public ProperytyDeliveryRoomAdapter(Context context, List<HouseInfoLinkRoomsVO> list) {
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

	public void setData(List<HouseInfoLinkRoomsVO> datas) {
		// Adds a page after the current rows instead of replacing them, then notifies the list so
		// it redraws with the new count.
		this.list.addAll(datas);
		notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView name;
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.item_properytydeliveryroom, null);
			name = (TextView) convertView.findViewById(R.id.item_properytydeliveryroom_name);
			// The tag holds the TextView itself, because it is the only view a row updates.
			convertView.setTag(name);
		} else {
			name = (TextView) convertView.getTag();
		}
		String roomName = list.get(position).getRoomName();
		// A missing name is written as "" so a reused row drops the previous room's name.
		name.setText(CommonUtils.isNull(roomName) ? "" : roomName);
		return convertView;
	}
}
