/*
 * Supplies rows for a list of MyHistoryAssignmentResult items. getView inflates
 * item_myhistoryassignment_xlistview when no view is recycled and tags it with a ViewHolder
 * caching an image and three text views. A recycled view is returned after its tag is read back.
 * getItem and getItemId use the list index directly.
 */
package com.valmedex.wiwj.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valmedex.wiwj.R;
import com.valmedex.wiwj.bean.MyHistoryAssignmentResult;

import java.util.ArrayList;

/**
 * MyAssignment Fragment 历史派单的适配器
 * 
 */
public class MyHistoryAssignmentAdapter extends BaseAdapter {

	private Context context;
	/**
	 * The empty default is replaced by the constructor argument, which may be null.
	 */
	private ArrayList<MyHistoryAssignmentResult> list = new ArrayList<MyHistoryAssignmentResult>();

	/**
	 * 构造器：传进来属性值
	 * 
	 * @param context 上下文
	 * @param list 存放对象的ArrayList
	 */
	public MyHistoryAssignmentAdapter(Context context,
			ArrayList<MyHistoryAssignmentResult> list) {
		this.context = context;
		this.list = list;
	}

	@Override
	public int getCount() {
		// The row count follows the list's size; a null list has no rows.
		return list == null ? 0 : list.size();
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

		// MyAssignment 消息的holder
		if (convertView == null) {
			// The icon, address, time and type views are found once here and kept in the tag for
			// later calls with this recycled view.
			convertView = View.inflate(context,
					R.layout.item_myhistoryassignment_xlistview, null);
			ViewHolder historyAssignment_holder = new ViewHolder();

			// 派单的图标
			historyAssignment_holder.item_myhistoryassignment_image = 
					(ImageView) convertView.findViewById(R.
							id.item_myhistoryassignment_image);
			// 派单的地址
			historyAssignment_holder.item_myhistoryassignment_address = 
					(TextView) convertView.findViewById(R.id.
							item_myhistoryassignment_address);
			// 派单的时间
			historyAssignment_holder.item_myhistoryassignment_time = 
					(TextView) convertView.findViewById(R.id.
							item_myhistoryassignment_time);
			// 派单的类型
			historyAssignment_holder.item_myhistoryassignment_type = 
					(TextView) convertView.findViewById(R.id.
							item_myhistoryassignment_type);

			convertView.setTag(historyAssignment_holder);

		} else {
			ViewHolder historyAssignment_holder = (ViewHolder) convertView
					.getTag();
		}

		return convertView;
	}

	/**
	 * Holds the icon, address, time and type views of one history row.
	 */
	class ViewHolder {
		private ImageView item_myhistoryassignment_image;
		private TextView item_myhistoryassignment_address;
		private TextView item_myhistoryassignment_time;
		private TextView item_myhistoryassignment_type;
	}
}
