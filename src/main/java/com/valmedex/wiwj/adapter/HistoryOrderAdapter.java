/*
 * Feeds a list of MyHistoryAppointmentVO records into a list view, one row per record. Each row
 * shows the fixed nameType label, the end time, the task status and the house address. The
 * caller's list is kept by reference, and setData appends to that same list and then asks the view
 * to redraw. getView recycles rows through a ViewHolder kept in each row's tag.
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

import org.app.myHistory.vo.MyHistoryAppointmentVO;

/**
 * 抢单中心的历史订单适配器
 * 
 */
public class HistoryOrderAdapter extends BaseAdapter {

	private Context context;
	private List<MyHistoryAppointmentVO> list;
	/**
	 * The same label text goes into every row's title, whatever the record holds.
	 */
	private String nameType;

	public HistoryOrderAdapter(Context context, String nameType, List<MyHistoryAppointmentVO> list) {
		this.context = context;
		this.nameType = nameType;
		this.list = list;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int i) {
		return null;
	}

	@Override
	public long getItemId(int i) {
		return 0;
	}

	/**
	 * Appends rather than replaces, so later pages accumulate. The caller's original list grows
	 * too, because the adapter holds that same object.
	 */
	public void setData(List<MyHistoryAppointmentVO> datas){
		this.list.addAll(datas);
		notifyDataSetChanged();
	}
	@Override
	public View getView(int position, View convertView, ViewGroup arg2) {
		// Only a fresh row inflates the layout and looks up its views, once. A recycled row reuses
		// the holder already stored in its tag.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_historyorder, null);
			convertView.setTag(new ViewHolder(convertView));
		}
		ViewHolder holder = (ViewHolder) convertView.getTag();
		MyHistoryAppointmentVO historyVO=list.get(position);
		holder.title.setText(nameType);
		// A value that CommonUtils.isNull flags is shown as an empty string. Each of these fields
		// is therefore rewritten on every bind, so a recycled row never keeps the previous
		// record's text.
		holder.datetime.setText(CommonUtils.isNull(historyVO.getEndTime())?"":historyVO.getEndTime());
		holder.state.setText(CommonUtils.isNull(historyVO.getTaskStatus())?"":historyVO.getTaskStatus());
		holder.houseAddress.setText(CommonUtils.isNull(historyVO.getHouseAddress())?"":historyVO.getHouseAddress());
		return convertView;
	}

	class ViewHolder {

		private TextView title;
		private TextView datetime;
		private TextView state;
		private TextView houseAddress;
		private TextView houseAddressName;

		public ViewHolder(View view) {

			title = (TextView) view.findViewById(R.id.tv_orderhistory_type);
			houseAddressName = (TextView) view.findViewById(R.id.tv_orderhistory_addressname);
			houseAddress = (TextView) view.findViewById(R.id.tv_orderorder_address);
			datetime = (TextView) view.findViewById(R.id.tv_orderhistory_datetime);
			state = (TextView) view.findViewById(R.id.tv_orderhistory_state);

		}

	}

}
