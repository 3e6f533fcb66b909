/*
 * Shows repair results, one row per MaintainOrdersDto taken from a RepairOrdersDto. Each row shows
 * the repair party and its total cost. Below them, one child view is inflated per entry in that
 * order's maintain detail list, showing the goods, their status, the amounts paid by company,
 * owner and tenant, and the fee details. Amounts pass through CommonUtils.getFomatNum with a
 * shared pattern and are suffixed with 元, and a missing amount shows as 0元. The order list is read
 * from the RepairOrdersDto once, in the constructor.
 */
package com.valmedex.wiwj.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valmedex.wiwj.R;
import com.valmedex.wiwj.utils.CommonUtils;

import java.util.List;

import org.app.repair.dto.MaintainOrdersDto;
import org.app.repair.dto.RepairOrdersDto;

public class WeixiujieguoAdapter extends BaseAdapter {

	/**
	 * The pattern passed to CommonUtils.getFomatNum for every amount in this adapter.
	 */
	private String format = "0.00";

	private List<MaintainOrdersDto> list; // 一级集合
	/**
	 * Holds the detail list of the row bound most recently; it only carries that list into
	 * addChildContent.
	 */
	private List<MaintainOrdersDto> childList;
	private Context ctx;
	private RepairOrdersDto data;

	public WeixiujieguoAdapter(Context ctx, RepairOrdersDto data) {
		super();
		this.ctx = ctx;
		this.data = data;
		// getMaintainOrdersDtoList must return a non-null list, since getCount calls size on it.
		this.list = data.getMaintainOrdersDtoList();
	}

	@Override
	public int getCount() {
		return list.size();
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
		ViewHolder holder;
		if (convertView == null) {
			convertView = View.inflate(ctx, R.layout.item_weixiujieguo, null);
			holder = new ViewHolder();

			holder.tv_weixiufang = (TextView) convertView
					.findViewById(R.id.tv_weixiufang); // 维修方
			holder.tv_zongfeiyong = (TextView) convertView
					.findViewById(R.id.tv_zongfeiyong); // 总费用
			holder.ll_child = (LinearLayout) convertView
					.findViewById(R.id.ll_child); // 添加子布局

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		MaintainOrdersDto dto = list.get(position);

		// 维修方
		holder.tv_weixiufang.setText(CommonUtils.isNull(dto
				.getSupplierTypeName()) ? "" : dto.getSupplierTypeName());
		// 总费用
		holder.tv_zongfeiyong
				.setText(CommonUtils.isNull(dto.getAllPayForSup()) ? "0元"
						: CommonUtils.getFomatNum(format, dto.getAllPayForSup())
								+ "元");
		// getMaintainDetailList must be non-null for every order, since size is called on it
		// before any check.
		if (dto.getMaintainDetailList().size() > 0) {
			childList = dto.getMaintainDetailList();
			addChildContent(holder.ll_child, childList);
		} else {
			// 复用的布局可能还留有其他条目的子布局
			holder.ll_child.removeAllViews();
		}
		return convertView;
	}

	/**
	 * 添加子布局内容
	 * 
	 * @param layout
	 * @param data
	 */
	private void addChildContent(LinearLayout layout,
			List<MaintainOrdersDto> data) {
		// Removes children left from earlier binds. Child views are inflated anew on every bind
		// instead of being reused.
		layout.removeAllViews();
		for (int i = 0; i < data.size(); i++) {
			View view = View.inflate(ctx, R.layout.item_item_weixiu_jieguo,
					null);
			TextView tv_wupinName = (TextView) view
					.findViewById(R.id.tv_wupinName);// 物品名称
			TextView tv_wupinWxStauts = (TextView) view
					.findViewById(R.id.tv_wupinWxStauts); // 物品维修状态
			TextView tv_gongsipay = (TextView) view
					.findViewById(R.id.tv_gongsipay); // 公司支付费用
			TextView tv_yezhupay = (TextView) view
					.findViewById(R.id.tv_yezhupay); // 业主支付费用
			TextView tv_zukepay = (TextView) view.findViewById(R.id.tv_zukepay); // 租客支付费用
			TextView tv_feiyongxianqging = (TextView) view
					.findViewById(R.id.tv_feiyongxianqging); // 费用详情
			TextView line_xu = (TextView) view.findViewById(R.id.line_xu); // 虚线
			tv_wupinName
					.setText(CommonUtils.isNull(data.get(i).getRepairGoods()) ? ""
							: data.get(i).getRepairGoods());
			tv_wupinWxStauts
					.setText(CommonUtils.isNull(data.get(i).getStatusName()) ? ""
							: data.get(i).getStatusName());
			// Each of the three payers is formatted the same way, and a missing amount shows 0元,
			// not an empty field.
			tv_gongsipay
					.setText(CommonUtils.isNull(data.get(i).getMyPayMoney()) ? "0元"
							: CommonUtils.getFomatNum(format, data.get(i)
									.getMyPayMoney()) + "元");
			tv_yezhupay
					.setText(CommonUtils.isNull(data.get(i).getOwnerPayMoney()) ? "0元"
							: CommonUtils.getFomatNum(format, data.get(i)
									.getOwnerPayMoney()) + "元");
			tv_zukepay
					.setText(CommonUtils.isNull(data.get(i).getTenantPayMoney()) ? "0元"
							: CommonUtils.getFomatNum(format, data.get(i)
									.getTenantPayMoney()) + "元");
			// A missing fee detail shows 暂无费用明细 (no fee details yet).
			tv_feiyongxianqging
					.setText(CommonUtils.isNull(data.get(i).getFeeDetail()) ? "暂无费用明细"
							: data.get(i).getFeeDetail());
			// Only the last child hides its dashed separator. With 3 details, the first two show
			// the line and the third hides it. Because every child is freshly inflated, no other
			// child needs its line set back to visible.
			if (i == data.size() - 1) {
				line_xu.setVisibility(View.GONE);
			}
			layout.addView(view);
		}

	}

	private class ViewHolder {
		public TextView tv_weixiufang;
		public TextView tv_zongfeiyong;
		public LinearLayout ll_child;
		public TextView tv_wupinName;
		public TextView tv_wupinWxStauts;
		public TextView tv_gongsipay;
		public TextView tv_yezhupay;
		public TextView tv_zukepay;
		public TextView tv_feiyongxianqging;
	}
}
