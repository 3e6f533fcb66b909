/*
 * Lists deals from DealInfo.DealData as item_dealinfo rows. Each row shows an owner or tenant
 * label from customerType, the customer name, community, rent, creation date and contract code,
 * plus a print status. Rows are reused through a Viewholder kept in the view tag. setList replaces
 * the data and notifies the view in one step.
 */
package com.valmedex.wiwj.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valmedex.wiwj.R;
import com.valmedex.wiwj.bean.DealInfo;
import com.valmedex.wiwj.utils.AbDateUtil;
import com.valmedex.wiwj.utils.CommonUtils;

import java.util.List;

public class HasDealAdapter extends BaseAdapter {
	private Context context;
	private List<DealInfo.DealData> list;

	/**
	 * Caches the seven TextViews of one row so lookups happen only on inflation.
	 */
	private class Viewholder {
		public TextView tv_dealinfo_name; // 姓名
		public TextView tv_dealinfo_area; // 小区
		public TextView tv_dealinfo_money;
		public TextView tv_dealinfo_date;
		public TextView tv_owner_tenant;// 类型出租 or 求购
		public TextView tv_dealinfo_contractId;
		public TextView tv_dealinfo_status;
	}

	public HasDealAdapter(Context context, List<DealInfo.DealData> list) {
		this.context = context;
		this.list = list;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	/**
	 * The detailname argument is not read. Only the list is replaced, and then the view is
	 * refreshed.
	 */
	public void setList(List<DealInfo.DealData> list, String detailname) {
		this.list = list;
		notifyDataSetChanged();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	/**
	 * The position serves as the id.
	 */
	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Viewholder viewholder;
		if (convertView == null) {
			viewholder = new Viewholder();
			convertView = View.inflate(context, R.layout.item_dealinfo, null);
			viewholder.tv_dealinfo_name = (TextView) convertView.findViewById(R.id.tv_dealinfo_name);
			viewholder.tv_dealinfo_area = (TextView) convertView.findViewById(R.id.tv_dealinfo_area);
			viewholder.tv_dealinfo_money = (TextView) convertView.findViewById(R.id.tv_dealinfo_money);
			viewholder.tv_dealinfo_date = (TextView) convertView.findViewById(R.id.tv_dealinfo_date);
			viewholder.tv_owner_tenant = (TextView) convertView.findViewById(R.id.tv_owner_tenant);
			viewholder.tv_dealinfo_contractId = (TextView) convertView.findViewById(R.id.tv_dealinfo_contractId);
			viewholder.tv_dealinfo_status = (TextView) convertView.findViewById(R.id.tv_dealinfo_status);

			convertView.setTag(viewholder);
		} else {
			viewholder = (Viewholder) convertView.getTag();
		}

		// The customer type is read once per bind and drives the owner or tenant label.
		String customerType = list.get(position).customerType;
		// "1" shows 业主 and "2" shows 租客. Any other value shows nothing.
		if (!CommonUtils.isNull(customerType) && "1".equals(customerType)) {
			viewholder.tv_owner_tenant.setText("业主");
		} else if (!CommonUtils.isNull(customerType) && "2".equals(customerType)) {
			viewholder.tv_owner_tenant.setText("租客");
		} else {
			viewholder.tv_owner_tenant.setText("");
		}

		// 客户姓名
		viewholder.tv_dealinfo_name.setText(CommonUtils.isNull(list.get(position).customerName) ? "" : list.get(position).customerName);
		// 小区
		viewholder.tv_dealinfo_area.setText(CommonUtils.isNull(list.get(position).village) ? "" : list.get(position).village);
		// 租金
		viewholder.tv_dealinfo_money.setText(CommonUtils.isNull(list.get(position).monthRent) ? "元/月" : list.get(position).monthRent + "元/月");
		// 创建日期
		if (!CommonUtils.isNull(list.get(position).createTime)) {
			// Only createTime is shown, formatted with pattern yyyy-MM-dd. A missing value clears
			// the field.
			viewholder.tv_dealinfo_date.setText(AbDateUtil.formatDateStr2Desc(list.get(position).createTime, "yyyy-MM-dd"));
		} else {
			viewholder.tv_dealinfo_date.setText("");
		}
		// 合同编号
		viewholder.tv_dealinfo_contractId.setText(CommonUtils.isNull(list.get(position).contractCode) ? "" : list.get(position).contractCode);
		// isPrint "1" takes precedence: the row shows 已打印 whatever printStatus holds.
		if ("1".equals(list.get(position).isPrint)) {
			viewholder.tv_dealinfo_status.setText("已打印");
		} else {
			// -- 打印申请状态
			// 已通过 未申请 申请中 被驳回
			// 1000200660001; //申请中
			// 1000200660002; //已通过
			// 1000200660003; //被驳回
			if (!CommonUtils.isNull(list.get(position).printStatus)) {
				// printStatus is compared with fixed code strings. The meanings are the ones
				// listed in the comment above.
				if (list.get(position).printStatus.equals("1000200660001")) {
					viewholder.tv_dealinfo_status.setText("申请中");
				} else if (list.get(position).printStatus.equals("1000200660002")) {
					viewholder.tv_dealinfo_status.setText("已通过");
				} else if (list.get(position).printStatus.equals("1000200660003")) {
					viewholder.tv_dealinfo_status.setText("被驳回");
				} else if (list.get(position).printStatus.equals("1000200660004")) {
					viewholder.tv_dealinfo_status.setText("未申请");
				} else {
					// Any code not matched above is shown the same as no application, 未申请.
					viewholder.tv_dealinfo_status.setText("未申请");
				}
			} else {
				// A missing printStatus also shows 未申请, so the status field is always written.
				viewholder.tv_dealinfo_status.setText("未申请");
			}
		}

		return convertView;
	}

}
