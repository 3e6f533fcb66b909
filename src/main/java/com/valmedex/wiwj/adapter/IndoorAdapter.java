package com.valmedex.wiwj.adapter;

import android.content.Context;
import android.graphics.drawable.StateListDrawable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valmedex.wiwj.R;

import java.util.List;

/**
 * 室内设施(家具/家电) grid: one check cell per label. Each row's root is a RelativeLayout whose
 * first child is the check ImageView; the selection lives only in that view's selected flag (the
 * screen toggles and reads it by child index), so getView never changes it.
 */
public class IndoorAdapter extends BaseAdapter {
	private Context context;
	private List<String> list;

	public IndoorAdapter(Context context, List<String> list) {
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

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = View.inflate(context, R.layout.item_indoor, null);
			holder.pic = (ImageView) convertView.findViewById(R.id.item_indoor_pic);
			holder.name = (TextView) convertView.findViewById(R.id.item_indoor_name);
			// One state list per cell, so each cell draws its own selected state.
			StateListDrawable check = new StateListDrawable();
			check.addState(new int[]{android.R.attr.state_selected},
					ContextCompat.getDrawable(context, R.mipmap.btn_home_appliances_s));
			check.addState(new int[]{},
					ContextCompat.getDrawable(context, R.mipmap.btn_home_appliances_default));
			holder.pic.setImageDrawable(check);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.name.setText(list.get(position));
		return convertView;
	}

	class ViewHolder {
		ImageView pic;
		TextView name;
	}
}
