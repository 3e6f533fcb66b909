/*
 * Lists recommended-house tasks, one row each with order time, address and task status, using
 * empty text for missing fields. setData appends to the current list and refreshes, so repeated
 * calls add rows rather than replace them. Rows reuse a view holder kept in the row's tag.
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

import org.app.mytask.vo.MyTaskRecommendVO;

/**
 * 管家调配推荐房源的适配器
 */
public class OwnerRecommendAdapter extends BaseAdapter {

	private Context context;
	private List<MyTaskRecommendVO> list;

	/**
	 * Takes the list before the context, unlike the other adapters in this package.
	 */
	public OwnerRecommendAdapter(List<MyTaskRecommendVO> list, Context context) {
		super();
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

	/**
	 * Appends to the list given at construction, which the caller may also hold, so that list
	 * grows as well; recommendRooms must be non-null.
	 */
	public void setData(List<MyTaskRecommendVO> recommendRooms) {
		this.list.addAll(recommendRooms);
		notifyDataSetChanged();
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// Inflate and look up the three text views only for a new row; recycled rows fetch them
		// from the tag.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = View.inflate(context, R.layout.item_ownner_recommand, null);
			holder.tv_sendordertime = (TextView) convertView.findViewById(R.id.tv_sendorder_time);
			holder.tv_task_status = (TextView) convertView.findViewById(R.id.tv_task_status);
			holder.tv_task_recommand_address = (TextView) convertView.findViewById(R.id.tv_task_order_address);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		MyTaskRecommendVO home = list.get(position);
		holder.tv_sendordertime.setText(CommonUtils.isNull(home.getOrderTime())?"":home.getOrderTime());
		holder.tv_task_recommand_address.setText(CommonUtils.isNull(home.getHouseAddress())?"":home.getHouseAddress());
		holder.tv_task_status.setText(CommonUtils.isNull(home.getTaskStatus())?"":home.getTaskStatus());
		return convertView;
	}

	class ViewHolder {
		public TextView tv_sendordertime;
		public TextView tv_task_status;
		public TextView tv_task_recommand_address;
	}

}
