/*
 * Lists MyTaskSignVO sign tasks in the items_new_order row layout. Each row shows the fixed
 * nameType label with the task's follow-up date, address, process result and status. Rows are
 * recycled through a ViewHolder kept in the tag. setData appends new tasks to the list and then
 * asks the view to redraw.
 */
package com.valmedex.wiwj.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valmedex.wiwj.R;
import com.valmedex.wiwj.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

import org.app.mytask.vo.MyTaskSignVO;

public class HouseSignAdapter extends BaseAdapter {

	private Context ctx;
	/**
	 * The constructor replaces this empty ArrayList with its own argument, so the adapter works on
	 * the caller's list. A null argument would make getCount throw.
	 */
	private List<MyTaskSignVO> list = new ArrayList<MyTaskSignVO>();
	private String nameType;

	public HouseSignAdapter(Context ctx, String nameType, List<MyTaskSignVO> list) {
		this.ctx = ctx;
		this.nameType = nameType;
		this.list = list;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		// Ids are simply the row positions.
		return position;
	}

	/**
	 * Appends to the same list object the caller passed in, so that list grows as well.
	 */
	public void setData(List<MyTaskSignVO> list) {
		this.list.addAll(list);
		notifyDataSetChanged();
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// Only a new row inflates the layout and looks up its five views. A recycled row takes its
		// holder from the tag.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = View.inflate(ctx, R.layout.items_new_order, null);

			holder.tv_task_type = (TextView) convertView.findViewById(R.id.tv_task_type);
			holder.tv_task_status = (TextView) convertView.findViewById(R.id.tv_task_status);
			holder.tv_task_order_address = (TextView) convertView.findViewById(R.id.tv_task_order_address);
			holder.tv_task_result = (TextView) convertView.findViewById(R.id.tv_task_result);
			holder.tv_followup_time = (TextView) convertView.findViewById(R.id.tv_followup_time);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		holder.tv_task_type.setText(nameType);
		MyTaskSignVO taskVO = list.get(position);
		// Every field is rewritten on each bind, with values flagged by isNull shown as empty
		// strings. A recycled row therefore never shows another task's text.
		holder.tv_followup_time.setText(CommonUtils.isNull(taskVO.getLastProcessDate())?"":taskVO.getLastProcessDate());
		holder.tv_task_order_address.setText(CommonUtils.isNull(taskVO.getAddress())?"":taskVO.getAddress());
		holder.tv_task_result.setText(CommonUtils.isNull(taskVO.getProcessResult())?"":taskVO.getProcessResult());
		holder.tv_task_status.setText(CommonUtils.isNull(taskVO.getStatus())?"":taskVO.getStatus());

		return convertView;
	}

	class ViewHolder {
		public TextView tv_task_type;
		public TextView tv_task_status;
		public TextView tv_task_order_address;
		public TextView tv_task_result;
		public TextView tv_followup_time;
	}

}
