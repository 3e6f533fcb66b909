/*
 * Shows AddPubAreaBean entries as item_add_room_info rows with name, area and orientation text
 * plus a delete icon. Tapping delete hands the row position to DeletePubAreaItem, and setGourp
 * takes the replacement list and redraws.
 */
package com.valmedex.wiwj.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valmedex.wiwj.R;
import com.valmedex.wiwj.bean.AddPubAreaBean;

import java.util.ArrayList;

public class AddPubAreaAdapter extends BaseAdapter {

	private Context mContext;
	private ArrayList<AddPubAreaBean> mList;
	private DeletePubAreaItem mListener;
	
	public AddPubAreaAdapter(Context context, ArrayList<AddPubAreaBean> list, DeletePubAreaItem listener) {
		mContext = context;
		mList = list;
		mListener = listener;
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
			convertView = View.inflate(mContext, R.layout.item_add_room_info, null);
			holder = new ViewHolder();

			holder.room_name = (TextView) convertView.findViewById(R.id.room_name);
			holder.room_area = (TextView) convertView.findViewById(R.id.room_area);
			holder.room_face = (TextView) convertView.findViewById(R.id.room_face);
			holder.room_price = (TextView) convertView.findViewById(R.id.room_price);
			holder.room_delete = (ImageView) convertView.findViewById(R.id.room_delete);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		AddPubAreaBean bean = mList.get(position);
		// Concatenating with an empty string turns each field into text, so a null field appears
		// as the word null.
		holder.room_name.setText(""+bean.areaName);
		holder.room_area.setText(""+bean.area);
		holder.room_face.setText(""+bean.face);
		// mListener must be non-null because the tap calls it without a check. It is reattached on
		// every bind, so the reported position matches the row currently shown.
		holder.room_delete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mListener.onClickDelete(position);
			}
		});
		return convertView;
	}

	/**
	 * Replaces the backing list reference and triggers a full redraw.
	 */
	public void setGourp(ArrayList<AddPubAreaBean> list) {
		mList = list;
		this.notifyDataSetChanged();
	}
	
	class ViewHolder {
		private TextView room_name;
		private TextView room_area;
		private TextView room_face;
		private TextView room_price;
		private ImageView room_delete;
	}

	public interface DeletePubAreaItem {
		public void onClickDelete(int i);
	}
}
