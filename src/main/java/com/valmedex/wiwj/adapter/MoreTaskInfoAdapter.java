/*
 * Supplies list rows for a list of RentOutList.RentOutData task records. Each row is inflated
 * once, its child views are cached in a ViewHold stored as the row's tag, and getView fills them
 * from the item at that position. Address and layout text are filtered before display, and rent
 * type is mapped from string codes. Status and task type are matched against Constant codes:
 * status picks a label, and task type picks a label, an icon and an icon background. setData swaps
 * the list that getCount, getItem and getView all read.
 */
package com.valmedex.wiwj.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valmedex.wiwj.R;
import com.valmedex.wiwj.bean.RentOutList;
import com.valmedex.wiwj.utils.CommonUtils;
import com.valmedex.wiwj.utils.Constant;

import java.util.List;

/**
 * 更多派单适配器
 *
 */
public class MoreTaskInfoAdapter extends BaseAdapter {

	/**
	 * This list is read on every getCount, getItem and getView call. It must be non-null, because
	 * getCount calls size() on it without a check.
	 */
	private List<RentOutList.RentOutData> taskInfoList;
	private Context context;

	/**
	 * Keeps the context for inflating rows and holds the list by reference, so later changes to
	 * that list show up on the next redraw.
	 */
	public MoreTaskInfoAdapter(Context context,
			List<RentOutList.RentOutData> taskInfoList) {
		this.taskInfoList = taskInfoList;
		this.context = context;
	}

	/**
	 * Only replaces the list reference used by the other methods.
	 */
	public void setData(List<RentOutList.RentOutData> taskInfoList) {
		this.taskInfoList = taskInfoList;
	}

	@Override
	public int getCount() {
		return taskInfoList.size();
	}

	@Override
	public Object getItem(int position) {
		return taskInfoList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row id is the position itself, so an id names the same item only while the list
		// order stays unchanged.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// Rows follow the holder pattern: a new row is inflated and its views are looked up once,
		// and a recycled convertView reuses them through its tag.
		ViewHold hold = null;
		if (convertView == null) {
			hold = new ViewHold();

			convertView = View.inflate(context, R.layout.items_more_task, null);

			// 地址
			hold.tv_task_address = (TextView) convertView
					.findViewById(R.id.tv_task_address);
			// 户型
			hold.tv_area = (TextView) convertView.findViewById(R.id.tv_area);
			// 出租方式
			hold.tv_rent_style = (TextView) convertView
					.findViewById(R.id.tv_rent_style);
			// 时间
			hold.tv_task_time = (TextView) convertView
					.findViewById(R.id.tv_task_time);
			// 类型
			hold.tv_task_type = (TextView) convertView
					.findViewById(R.id.tv_task_type);

			// 客户姓名
			hold.tv_owner_name = (TextView) convertView
					.findViewById(R.id.tv_owner_name);

			// 状态
			hold.tv_task_status = (TextView) convertView
					.findViewById(R.id.tv_task_status);
			// 任务类型图标
			hold.iv_more_task = (ImageView) convertView
					.findViewById(R.id.iv_more_task);
			// Storing the holder as the tag is what lets the else branch below skip inflation and
			// every findViewById call.
			convertView.setTag(hold);
		} else {
			hold = (ViewHold) convertView.getTag();
		}

		// 地址
		if (!CommonUtils.isNull(taskInfoList.get(position).address)
				&& !taskInfoList.get(position).address.contains("号楼单元室")) {
			// The address shows only when CommonUtils.isNull rejects it and it does not contain
			// "号楼单元室". Otherwise the text is cleared so a reused row never keeps the previous
			// item's address.
			hold.tv_task_address.setText(taskInfoList.get(position).address);
		} else {
			hold.tv_task_address.setText("");
		}

		// 目标客户名//业主或租客姓名
		hold.tv_owner_name
				.setText(CommonUtils.isNull(taskInfoList.get(position).ownerName) ? taskInfoList
						.get(position).tenantName
						: taskInfoList.get(position).ownerName);

		// 出租方式
		if ("2".equals(taskInfoList.get(position).rentType)) {
			// Only codes 0, 1 and 2 set text here; any other rentType clears this view.
			hold.tv_rent_style.setText("分租");
		} else if ("0".equals(taskInfoList.get(position).rentType)) {
			// rentType is compared as "2".equals(rentType) and so on, so a null code falls through
			// to the final else without an exception.
			hold.tv_rent_style.setText("整租/分租");
		} else if ("1".equals(taskInfoList.get(position).rentType)) {
			hold.tv_rent_style.setText("整租");
		} else {
			hold.tv_rent_style.setText("");
		}

		// 时间
		hold.tv_task_time
				.setText(CommonUtils
						.isNull(taskInfoList.get(position).createTime) ? ""
						: taskInfoList.get(position).createTime);

		// 户型
		if (!CommonUtils.isNull(taskInfoList.get(position).layout)
				&& !taskInfoList.get(position).layout.contains("室厅厨卫")) {
			// A layout is shown only when it is non-empty and does not contain "室厅厨卫". Every other
			// value displays 未知户型.
			hold.tv_area.setText(taskInfoList.get(position).layout);
		} else {
			hold.tv_area.setText("未知户型");
		}

		// 待响应
		if (Constant.INTERFACE_WAIT_RESPONSE.equals(taskInfoList.get(position).taskStatus)) {
			// Each status test is written Constant.X.equals(taskStatus), so a null status reaches
			// the final branch. The first match wins, and INTERFACE_FINISH and
			// INTERFACE_APPOINTMENT_RESOLVED both display 已完成.
			hold.tv_task_status.setText("状态:待响应 ");

			// 待交割
		} else if (Constant.INTERFACE_WY_DELIVERY.equals(taskInfoList.get(position).taskStatus)) {
			hold.tv_task_status.setText("状态:待交割 ");

			// 交割待确认
		} else if (Constant.INTERFACE_WY_DELIVERY_CONFIRM.equals(taskInfoList.get(position).taskStatus)) {
			hold.tv_task_status.setText("状态:交割待确认 ");

			// 待签约
		} else if (Constant.INTERFACE_WAIT_SIGN.equals(taskInfoList.get(position).taskStatus)) {
			hold.tv_task_status.setText("状态:待签约 ");

			// 已受理
		} else if (Constant.INTERFACE_APPOINTMENT_ACCEPT.equals(taskInfoList.get(position).taskStatus)) {
			hold.tv_task_status.setText("状态:已受理 ");

			// 被驳回
		} else if (Constant.INTERFACE_REJECT.equals(taskInfoList.get(position).taskStatus)) {
			hold.tv_task_status.setText("状态:被驳回");

			// 已完成
		} else if (Constant.INTERFACE_FINISH.equals(taskInfoList.get(position).taskStatus)) {
			hold.tv_task_status.setText("状态:已完成");

			// 被终止
		} else if (Constant.INTERFACE_TERMINATION.equals(taskInfoList.get(position).taskStatus)) {
			hold.tv_task_status.setText("状态:被终止");

			// 已完成
		} else if (Constant.INTERFACE_APPOINTMENT_RESOLVED.equals(taskInfoList.get(position).taskStatus)) {
			hold.tv_task_status.setText("状态:已完成");

			// 超时
		} else if (Constant.INTERFACE_TIMEOUT.equals(taskInfoList.get(position).taskStatus)) {
			hold.tv_task_status.setText("状态:超时");

			// 未知状态
		} else {
			// Even an unmatched status writes text, so a recycled row never shows an earlier row's
			// status.
			hold.tv_task_status.setText("状态: ");
		}

		// 推荐
		if (Constant.INTERFACE_TASK_DEMAND.equals(taskInfoList.get(position).taskType)) {
			// Task types share icon and background pairs: 推荐 and 预约, 委托 and 找房, and 派单 with both
			// 签约 codes. The else branch clears the label, the icon and its background.
			hold.iv_more_task.setImageResource(R.drawable.home_new_order);
			hold.iv_more_task
					.setBackgroundResource(R.drawable.shape_home_new_look);
			hold.tv_task_type.setText("推荐");

			// 委托
		} else if (Constant.INTERFACE_TASK_DEPOSIT.equals(taskInfoList.get(position).taskType)) {
			hold.iv_more_task.setImageResource(R.drawable.home_new_rent);
			hold.iv_more_task
					.setBackgroundResource(R.drawable.shape_home_new_rent);
			hold.tv_task_type.setText("委托");

			// 签约
		} else if (Constant.INTERFACE_TASK_TENANTSIGN.equals(taskInfoList.get(position).taskType)) {
			hold.iv_more_task.setImageResource(R.drawable.home_new_owner);
			hold.iv_more_task
					.setBackgroundResource(R.drawable.shape_home_new_owner);
			hold.tv_task_type.setText("签约");

			// 派单
		} else if (Constant.INTERFACE_TASK_DISPATCH.equals(taskInfoList.get(position).taskType)) {
			hold.iv_more_task.setImageResource(R.drawable.bottom_receiver);
			hold.iv_more_task
					.setBackgroundResource(R.drawable.shape_home_tenement_connect);
			hold.tv_task_type.setText("派单");

			// 预约
		} else if (Constant.INTERFACE_TASK_APPOINTMENT.equals(taskInfoList.get(position).taskType)) {
			hold.iv_more_task.setImageResource(R.drawable.home_new_order);
			hold.iv_more_task
					.setBackgroundResource(R.drawable.shape_home_new_look);
			hold.tv_task_type.setText("预约");

			// 找房
		} else if (Constant.INTERFACE_TASK_REQUIREMENT.equals(taskInfoList.get(position).taskType)) {
			hold.iv_more_task.setImageResource(R.drawable.home_new_rent);
			hold.iv_more_task
					.setBackgroundResource(R.drawable.shape_home_new_rent);
			hold.tv_task_type.setText("找房");

			// 签约
		} else if (Constant.INTERFACE_TASK_OWNERSIGN.equals(taskInfoList.get(position).taskType)) {
			hold.iv_more_task.setImageResource(R.drawable.bottom_receiver);
			hold.iv_more_task
					.setBackgroundResource(R.drawable.shape_home_tenement_connect);
			hold.tv_task_type.setText("签约");

		} else {
			// A recycled row would otherwise keep the last item's icon. setImageDrawable(null) and
			// setBackgroundResource(0) drop both layers.
			hold.iv_more_task.setImageDrawable(null);
			hold.iv_more_task.setBackgroundResource(0);
			hold.tv_task_type.setText("");
		}

		return convertView;
	}

	/**
	 * Caches the eight child views of one inflated row. getView writes every one of them on each
	 * call.
	 */
	class ViewHold {

		public TextView tv_task_address; // 地址
		public TextView tv_area;// 户型
		public TextView tv_rent_style; // 出租方式
		public TextView tv_task_time; // 时间
		public TextView tv_task_type;// 类型
		public TextView tv_owner_name;// 客户名字
		public TextView tv_task_status; // 状态
		public ImageView iv_more_task;// 任务类型图标

	}

}
