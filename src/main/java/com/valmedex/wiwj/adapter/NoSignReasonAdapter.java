/*
 * Shows no-sign reason dictionary entries, one row each with the entry name and a selection image.
 * Each image is chosen by looking up the entry's id in a shared map of checked flags. The adapter
 * never writes to that map; the caller updates it, or swaps it with setCheckedData, and then
 * refreshes the list so the images follow. setData refills the adapter's existing list in place
 * and refreshes.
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
import com.valmedex.wiwj.bean.GetFollowState;
import com.valmedex.wiwj.utils.CommonUtils;

import java.util.HashMap;
import java.util.List;

/**
 * 不签约原因的适配器
 */
public class NoSignReasonAdapter extends BaseAdapter {

	/**
	 * Scratch fields for getView only; both are overwritten on every call and hold no state
	 * between rows.
	 */
	private ViewHolder holder;
	private GetFollowState.DictType dt;
	/**
	 * Keyed by the DictType id; an id with no entry counts as unchecked.
	 */
	private HashMap<String, Boolean> checkedMap;
	private List<GetFollowState.DictType> list;
	private Context context;

	public NoSignReasonAdapter(Context context, List<GetFollowState.DictType> list, HashMap<String, Boolean> checkedMap) {
		this.context = context;
		this.list = list;
		this.checkedMap = checkedMap;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	/**
	 * Clears and refills the list object given to the constructor rather than replacing the
	 * reference, so the caller's own list is changed too.
	 */
	public void setData(List<GetFollowState.DictType> list) {
		if (this.list.size() > 0) {
			this.list.clear();
		}
		this.list.addAll(list);
		notifyDataSetChanged();
	}

	/**
	 * Replaces the map without refreshing; call notifyDataSetChanged to redraw the images.
	 */
	public void setCheckedData(HashMap<String, Boolean> checkedMap) {
		this.checkedMap = checkedMap;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@SuppressWarnings("static-access")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_nosign_reason, null);
			convertView.setTag(new ViewHolder(convertView));
		}
		dt = list.get(position);
		String id = dt.getId();
		holder = (ViewHolder) convertView.getTag();

		if (!CommonUtils.isNull(dt.getDictTypeName())) {
			holder.title.setText(dt.getDictTypeName());
			// The null test comes first because unboxing a missing entry would throw; ids absent
			// from the map get the default image.
			if (checkedMap.get(id) != null && checkedMap.get(id)) {
				holder.reason.setImageResource(R.mipmap.btn_home_appliances_s);
			} else {
				holder.reason.setImageResource(R.mipmap.btn_home_appliances_default);
			}
		}

		return convertView;
	}

	class ViewHolder {
		private TextView title;
		private ImageView reason;

		public ViewHolder(View view) {
			title = (TextView) view.findViewById(R.id.nosignreason_title);
			reason = (ImageView) view.findViewById(R.id.tv_select);
		}

	}

}
