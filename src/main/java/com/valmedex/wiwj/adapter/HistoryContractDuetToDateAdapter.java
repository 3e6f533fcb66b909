/*
 * Lists MyHistoryExpirationReminderVO reminders as itemhistorycontract rows. Every row has the
 * same title, nameType, and shows its own end time, task status and contract code. setData appends
 * to the list given at construction, so paged loads add up and that list must be mutable.
 */
package com.valmedex.wiwj.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valmedex.wiwj.R;
import com.valmedex.wiwj.utils.CommonUtils;

import java.util.List;

import org.app.myHistory.vo.MyHistoryExpirationReminderVO;

public class HistoryContractDuetToDateAdapter extends BaseAdapter {

	private List<MyHistoryExpirationReminderVO> list;
	private Context context;
	/**
	 * The title is fixed per adapter, not taken from each reminder.
	 */
	private String nameType;

	public HistoryContractDuetToDateAdapter(Context context, String nametype, List<MyHistoryExpirationReminderVO> list) {
		this.context = context;
		this.nameType = nametype;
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

	public void setData(List<MyHistoryExpirationReminderVO> list) {
		// This appends to the current list and refreshes. Passing a batch that is already shown
		// duplicates it.
		this.list.addAll(list);
		notifyDataSetChanged();
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.itemhistorycontract, null);

			// The holder is created only with a new row, so each reused row keeps its lookups.
			convertView.setTag(new ViewHolder(convertView));

		}

		// The holder is read from the tag on both paths, so every row must have been tagged on
		// inflation.
		ViewHolder holder = (ViewHolder) convertView.getTag();

		MyHistoryExpirationReminderVO data = list.get(position);
		// 到期提醒
		holder.title.setText(nameType);
		// 提醒时间
		holder.datetime.setText(CommonUtils.isNull(data.getEndTime()) ? "" : data.getEndTime());
		// 提醒状态
		holder.state.setText(CommonUtils.isNull(data.getTaskStatus()) ? "" : data.getTaskStatus());

		// 合同编号
		holder.houseAddress.setText(CommonUtils.isNull(data.getContractCode()) ? "" : data.getContractCode());

		// Missing end time, status or code each show "" so recycled rows do not keep old text.
		return convertView;
	}

	class ViewHolder {

		private TextView title; // 标题
		private TextView houseAddressName; // 房源名
		private TextView houseAddress;// 房源地址
		private TextView datetime;// 时间
		private TextView state;// 状态

		/**
		 * Finds the row's five TextViews by id once for each inflated row.
		 */
		public ViewHolder(View view) {
			title = (TextView) view.findViewById(R.id.tv_orderhistory_type);
			houseAddressName = (TextView) view.findViewById(R.id.tv_orderhistory_addressname);
			houseAddress = (TextView) view.findViewById(R.id.tv_orderorder_address);
			datetime = (TextView) view.findViewById(R.id.tv_orderhistory_datetime);
			state = (TextView) view.findViewById(R.id.tv_orderhistory_state);

		}

	}
}
