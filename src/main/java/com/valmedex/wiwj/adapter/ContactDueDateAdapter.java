/*
 * Shows expiration-reminder tasks in a list, one row per task, with its status, process result,
 * contract code and last handling time. Rows are inflated once and their four text views are
 * cached in a ViewHolder tag for reuse. setData grows the list the adapter already holds and then
 * refreshes the view. getView reads rows straight from that shared list by position.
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

import org.app.mytask.vo.MyTaskExpirationReminderVO;

public class ContactDueDateAdapter extends BaseAdapter{
	private List<MyTaskExpirationReminderVO> list;
	private Context ctx;
	private String name;
	
	public ContactDueDateAdapter(Context ctx, List<MyTaskExpirationReminderVO> list,String name) {
		this.ctx = ctx;
		this.list = list;
		this.name=name;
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
		return position;
	}
	
	/**
	 * Appends to the current list instead of replacing it, so passing the same page twice shows
	 * those tasks twice. The constructor keeps the caller's list by reference, so that list grows
	 * as well. notifyDataSetChanged then makes the list view redraw.
	 */
	public void setData(List<MyTaskExpirationReminderVO> list){
		this.list.addAll(list);
		notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = View.inflate(ctx, R.layout.items_contact_due_date, null);
			holder.tv_task_status =(TextView) convertView.findViewById(R.id.tv_task_status);
			holder.tv_contact_number =(TextView)convertView.findViewById(R.id.tv_contact_number);
			holder.tv_task_result =(TextView)convertView.findViewById(R.id.tv_task_result);
			holder.tv_followup_time =(TextView)convertView.findViewById(R.id.tv_followup_time);
			
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		// 设置数据
		MyTaskExpirationReminderVO myTaskExpirationReminderVO = list.get(position);
		// Each field falls back to an empty string when CommonUtils.isNull reports it empty, which
		// also clears text left over in a recycled row.
		holder.tv_task_status.setText(CommonUtils.isNull(myTaskExpirationReminderVO.getTaskStatus()) ? "" : myTaskExpirationReminderVO.getTaskStatus());
		holder.tv_task_result.setText(CommonUtils.isNull(myTaskExpirationReminderVO.getProcessResult()) ? "" : myTaskExpirationReminderVO.getProcessResult());
		holder.tv_contact_number.setText(CommonUtils.isNull(myTaskExpirationReminderVO.getContractCode()) ? "" : myTaskExpirationReminderVO.getContractCode());
		// Every slash in the last handling time becomes a hyphen, so a value written as a/b/c is
		// shown as a-b-c; an empty value shows blank.
		holder.tv_followup_time.setText(CommonUtils.isNull(myTaskExpirationReminderVO.getLastDealTime()) ? "" : myTaskExpirationReminderVO.getLastDealTime().replace("/", "-"));

		return convertView;
	}
	
	class ViewHolder {
		public TextView tv_task_status;
		public TextView tv_contact_number;
		public TextView tv_task_result;
		public TextView tv_followup_time;
	}
}
