/*
 * Renders approval steps from ActTaskInfo records as item_approval_history rows, one per task, in
 * list order. Each row shows a progress icon and a status label chosen from the task state. It
 * also shows the task name, content, comment, completion time and time since the previous task.
 * setGourp swaps in a new list and redraws.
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
import com.valmedex.wiwj.bean.ActTaskInfo;
import com.valmedex.wiwj.utils.CommonUtils;

import java.util.ArrayList;

public class ApprovalHistoryAdapter extends BaseAdapter {

	private Context mContext;
	private ArrayList<ActTaskInfo> mList;

	public ApprovalHistoryAdapter(Context context, ArrayList<ActTaskInfo> list) {
		mContext = context;
		mList = list;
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
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			// Inflating with a null parent means the root view's layout attributes from the XML
			// are not applied against the list.
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_approval_history, null);

			holder.jindu_image = (ImageView) convertView.findViewById(R.id.jindu_image);
			holder.task_name = (TextView) convertView.findViewById(R.id.task_name);
			holder.content = (TextView) convertView.findViewById(R.id.content);
			holder.reason = (TextView) convertView.findViewById(R.id.reason);
			holder.date = (TextView) convertView.findViewById(R.id.date);
			holder.use_time = (TextView) convertView.findViewById(R.id.use_time);
			holder.task_status = (TextView) convertView.findViewById(R.id.task_status);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		ActTaskInfo info = mList.get(position);
		// Completed, current and uncompleted tasks map to the jindu_finished, jindu_finish and
		// jindu_will icons with matching labels. A null state or any other value leaves both the
		// icon and the label untouched in this bind.
		if(info.getTaskState() != null) {
			if(info.getTaskState() == ActTaskInfo.TASK_COMPLETED) {
				holder.jindu_image.setImageResource(R.drawable.jindu_finished);
				holder.task_status.setText("已完成");
			} else if(info.getTaskState() == ActTaskInfo.TASK_CURRENT) {
				holder.jindu_image.setImageResource(R.drawable.jindu_finish);
				holder.task_status.setText("待处理");
			} else if(info.getTaskState() == ActTaskInfo.TASK_UNCOMPLETED) {
				holder.jindu_image.setImageResource(R.drawable.jindu_will);
				holder.task_status.setText("未完成");
			}
		}
		// Each of these five fields falls back to empty text when CommonUtils.isNull flags it.
		// Because setText is always called, none of them keeps a previous row's text.
		holder.task_name.setText(CommonUtils.isNull(info.getTaskName()) ? "" : info.getTaskName());
		holder.content.setText(CommonUtils.isNull(info.getContent()) ? "" : info.getContent());
		holder.reason.setText(CommonUtils.isNull(info.getComment()) ? "" : info.getComment());
		holder.date.setText(CommonUtils.isNull(info.getTaskCompleteTime()) ? "" : info.getTaskCompleteTime());
		holder.use_time.setText(CommonUtils.isNull(info.getTimeFromLastTask()) ? "" : info.getTimeFromLastTask());

		return convertView;
	}

	public void setGourp(ArrayList<ActTaskInfo> list) {
		mList = list;
		this.notifyDataSetChanged();
	}

	class ViewHolder {
		ImageView jindu_image;
		TextView task_name;
		TextView content;
		TextView reason;
		TextView date;
		TextView use_time;
		TextView task_status;

	}

}
