/*
 * Lists MyHistorySignVO records using two row layouts chosen per record. A record whose status
 * equals "待响应" gets the items_new_order layout with follow-up time, address, process result and
 * status. Every other record gets the item_historyorder layout with a history icon.
 * getItemViewType picks the layout and getViewTypeCount reports two, so the list only recycles a
 * row into a row of the same type, and the tag cast in getView matches. setData appends to the
 * caller's list and triggers a redraw.
 */
package com.valmedex.wiwj.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valmedex.wiwj.R;
import com.valmedex.wiwj.utils.CommonUtils;

import java.util.List;

import org.app.myHistory.vo.MyHistorySignVO;

/**
 * 抢单中心的历史订单适配器
 * 
 */
public class HistorySignAdapter extends BaseAdapter {

	/**
	 * These row type ids must lie between 0 and getViewTypeCount() minus one, which is why they
	 * are 0 and 1.
	 */
	private static final int TYPE_HISTORY=0;
	private static final int TYPE_WAIT_RESPONSE=1;
	
	private Context context;
	private List<MyHistorySignVO> list;
	/**
	 * Written unchanged into the type field of every row, in both layouts.
	 */
	private String nameType;
	
	
	
	public HistorySignAdapter(Context context, String nameType, List<MyHistorySignVO> list) {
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
		// Returns the record itself, and getItemId uses the position as the id.
		return list.get(i);
	}

	@Override
	public long getItemId(int i) {
		return i;
	}


	@Override
	public int getItemViewType(int position) { // 对不同的数据显示不同的UI布局
		// A status flagged by isNull, or any text other than "待响应", falls through to the history
		// layout.
		if(!CommonUtils.isNull(list.get(position).getStatus()) && "待响应".equals(list.get(position).getStatus())){
			return TYPE_WAIT_RESPONSE;
		}else{
			return TYPE_HISTORY;
		}
		
	}

	@Override
	public int getViewTypeCount() {
		// Must equal the number of distinct values getItemViewType can return. With a smaller
		// count the list could hand a row built by one branch to the other branch, and the holder
		// cast would fail.
		return 2;
	}

	/**
	 * Appends to the list object the caller passed in, so that list grows as well. It then
	 * notifies so the visible rows rebind.
	 */
	public void setData(List<MyHistorySignVO> datas){
		this.list.addAll(datas);
		notifyDataSetChanged();
	}
	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup arg2) {
			// Each branch relies on a non-null convertView having been built by that same branch.
			// The view-type pair above guarantees this.
			switch (getItemViewType(position)) {
			case TYPE_HISTORY:
				if (convertView == null) {
					convertView = LayoutInflater.from(context).inflate(R.layout.item_historyorder, null);
					convertView.setTag(new ViewHolder(convertView));
				}
				ViewHolder holder = (ViewHolder) convertView.getTag();
				MyHistorySignVO historyVO=list.get(position);
				holder.title.setText(nameType);
				holder.datetime.setText(CommonUtils.isNull(historyVO.getLastProcessDate())?"":historyVO.getLastProcessDate());
				holder.state.setText(CommonUtils.isNull(historyVO.getStatus())?"":historyVO.getStatus());
				holder.houseAddress.setText(CommonUtils.isNull(historyVO.getAddress())?"":historyVO.getAddress());
				holder.iv_order.setBackgroundResource(R.drawable.history_icon);
				// Returns straight away. The pending branch instead breaks and reaches the shared
				// return at the end.
				return convertView;
			case TYPE_WAIT_RESPONSE:
				ViewHolder2 holder2 = null;
				if (convertView == null) {
				// A new pending row builds its ViewHolder2 by hand, looks up each view once, and
				// stores the holder in the tag for reuse.
				holder2 = new ViewHolder2();
				convertView = View.inflate(context, R.layout.items_new_order,	null);

					holder2.tv_task_type = (TextView) convertView.findViewById(R.id.tv_task_type);
					holder2.tv_task_status = (TextView) convertView.findViewById(R.id.tv_task_status);
					holder2.tv_task_order_address = (TextView) convertView.findViewById(R.id.tv_task_order_address);
					holder2.tv_task_result = (TextView) convertView.findViewById(R.id.tv_task_result);
					holder2.tv_followup_time = (TextView) convertView.findViewById(R.id.tv_followup_time);
					holder2.iv_order=(ImageView) convertView.findViewById(R.id.iv_order);
					convertView.setTag(holder2);
				} else {
					holder2 = (ViewHolder2) convertView.getTag();
				}

				holder2.tv_task_type.setText(nameType);
				MyHistorySignVO delegate = list.get(position);
				// Values flagged by isNull show as an empty string. Every field is written on each
				// bind, so recycled pending rows carry no stale text.
				holder2.tv_followup_time.setText(CommonUtils.isNull(delegate.getLastProcessDate())?"":delegate.getLastProcessDate());
				holder2.tv_task_order_address.setText(CommonUtils.isNull(delegate.getAddress())?"":delegate.getAddress());
				holder2.tv_task_result.setText(CommonUtils.isNull(delegate.getProcessResult())?"":delegate.getProcessResult());
				holder2.iv_order.setBackgroundResource(R.drawable.task_order);
				holder2.tv_task_status.setText(CommonUtils.isNull(delegate.getStatus())?"":delegate.getStatus());
				break;

			// Reached only if getItemViewType returns a value other than the two types above.
			default:
				return null;
			}
		
		return convertView;
	}

	
	class ViewHolder {
		private TextView title;
		private TextView datetime;
		private TextView state;
		private TextView houseAddress;
		private TextView houseAddressName;
		private ImageView iv_order;

		public ViewHolder(View view) {

			title = (TextView) view.findViewById(R.id.tv_orderhistory_type);
			houseAddressName = (TextView) view.findViewById(R.id.tv_orderhistory_addressname);
			houseAddress = (TextView) view.findViewById(R.id.tv_orderorder_address);
			datetime = (TextView) view.findViewById(R.id.tv_orderhistory_datetime);
			state = (TextView) view.findViewById(R.id.tv_orderhistory_state);
			iv_order=(ImageView) view.findViewById(R.id.iv_order);
		}
	}
	class ViewHolder2 {
		
		public TextView tv_task_type;
		public TextView tv_task_status;
		public TextView tv_task_order_address;
		public TextView tv_task_result;
		public TextView tv_followup_time;
		private ImageView iv_order;
		
	}

}
