/*
 * Shows the evaluation of each maintenance order in a repair, one row per MaintainOrdersDto. Each
 * row gives the repair party, the worker's name and phone, the visit window, the response speed,
 * the actual arrival time, any delay, the housekeeper's remark, and two star ratings for quality
 * and attitude. A missing text value shows as an empty string. The arrival and delay sections are
 * hidden when the order was handled within 48 hours. Because rows are reused, they are made
 * visible again at the start of each bind.
 */
package com.valmedex.wiwj.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.valmedex.wiwj.R;
import com.valmedex.wiwj.utils.CommonUtils;

import java.util.List;

import org.app.repair.dto.MaintainOrdersDto;
import org.app.repair.dto.RepairOrdersDto;

public class WeixiupingjiaAdapter extends BaseAdapter {

	private List<MaintainOrdersDto> list; // 一级集合
	private Context ctx;
	private RepairOrdersDto data;

	public WeixiupingjiaAdapter(Context ctx, RepairOrdersDto data) {
		super();
		this.ctx = ctx;
		this.data = data;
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
			convertView = View.inflate(ctx, R.layout.item_weixiupingjia, null);
			holder = new ViewHolder();

			holder.tv_weixiufang = (TextView) convertView
					.findViewById(R.id.tv_weixiufang); // 维修方
			holder.tv_weixiurenyuan = (TextView) convertView
					.findViewById(R.id.tv_weixiurenyuan); // 维修人员
			holder.tv_weixiurenPhone = (TextView) convertView
					.findViewById(R.id.tv_weixiurenPhone); // 维修人电话
			holder.visitBTime = (TextView) convertView
					.findViewById(R.id.visitBTime); // 回访开始时间
			holder.visitETime = (TextView) convertView
					.findViewById(R.id.visitETime); // 回访结束时间
			holder.tv_xiangyingsudu = (TextView) convertView
					.findViewById(R.id.tv_xiangyingsudu); // 响应速度
			holder.tv_realTime = (TextView) convertView
					.findViewById(R.id.tv_realTime); // 实际到家时间
			holder.ll_realTime = (LinearLayout) convertView
					.findViewById(R.id.ll_realTime); // 实际到家时间 布局
			holder.tv_isLate = (TextView) convertView.findViewById(R.id.tv_isLate); // 是否延迟
			holder.ll_isLate = (LinearLayout) convertView
					.findViewById(R.id.ll_isLate); // 是否延迟 布局
			holder.tv_guanjiapingjia = (TextView) convertView
					.findViewById(R.id.tv_guanjiapingjia); // 管家评价
			holder.rb_weixiuzhiliang = (RatingBar) convertView
					.findViewById(R.id.rb_weixiuzhiliang); // 维修质量
			holder.rb_weixiutaidu = (RatingBar) convertView
					.findViewById(R.id.rb_weixiutaidu); // 维修态度

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// The order list was read once in the constructor, so position indexes into that snapshot
		// of the RepairOrdersDto.
		MaintainOrdersDto dto = list.get(position);

		// 维修方
		if ("供应商".equals(dto.getSupplierTypeName())) {
			holder.tv_weixiufang
					.setText(CommonUtils.isNull(dto.getSupplierTypeName()) ? ""
							: dto.getSupplierTypeName() + "("
									+ dto.getSupplierName() + ")");
		} else {
			holder.tv_weixiufang.setText(CommonUtils.isNull(dto
					.getSupplierTypeName()) ? "" : dto.getSupplierTypeName());
		}
		holder.tv_weixiurenyuan.setText(CommonUtils.isNull(dto
				.getSupplier()) ? "" : dto.getSupplier());		// 维修人员
		holder.tv_weixiurenPhone.setText(CommonUtils.isNull(dto
				.getSupplierPhone()) ? "" : dto.getSupplierPhone());	// 电话
		holder.visitBTime.setText(CommonUtils.isNull(dto
				.getGmtVisitingStart()) ? "" : dto.getGmtVisitingStart());	// 回访开始时间
		holder.visitETime.setText(CommonUtils.isNull(dto
				.getGmtVisitingEnd()) ? "" : dto.getGmtVisitingEnd());	// 回访结束时间

		// 复用的布局可能被之前的条目隐藏
		holder.ll_realTime.setVisibility(View.VISIBLE);
		holder.ll_isLate.setVisibility(View.VISIBLE);
		// A missing value leaves the speed text empty and both sections visible. "0" shows 48小时内
		// (within 48 hours) and hides both sections. Any other value shows 48小时外 (beyond 48 hours)
		// and keeps them visible.
		if (CommonUtils.isNull(dto.getIsHoursAfter())) {

			holder.tv_xiangyingsudu.setText("");

		} else {
			holder.tv_xiangyingsudu.setText("0".equals(dto.getIsHoursAfter()) ? "48小时内"
					: "48小时外");

			// 是否 48小时内
			if ("0".equals(dto.getIsHoursAfter())) {
				holder.ll_realTime.setVisibility(View.GONE);
				holder.ll_isLate.setVisibility(View.GONE);
			}
		}
		// Arrival and delay texts are set even when their sections are hidden, so a recycled row
		// never holds stale values.
		holder.tv_realTime.setText(CommonUtils.isNull(dto
				.getRealOndoorDate()) ? "" : dto.getRealOndoorDate());	// 实际到家时间
		// A value of 3 shows 延迟3小时 (3 hours late); a missing value shows nothing.
		holder.tv_isLate.setText(CommonUtils.isNull(dto.getAfterHours()) ? ""
				: "延迟" + dto.getAfterHours() + "小时");		// 是否延迟
		holder.tv_guanjiapingjia.setText(CommonUtils.isNull(dto.getHkVisitRemark()) ? ""
				: dto.getHkVisitRemark());	// 管家评价
		// A missing level becomes 0 stars. Otherwise the text is parsed by Float.valueOf, so "4.5"
		// gives 4.5, and text that is not a number throws NumberFormatException.
		float qualityScore = Float.valueOf(CommonUtils.isNull(dto
						.getHkVisitQuaLv()) ? "0" : dto.getHkVisitQuaLv());
		holder.rb_weixiuzhiliang.setRating(qualityScore); // 维修质量
		// Attitude is parsed the same way as quality, with the same 0 default and the same
		// exception on non-numeric text.
		float attitudeScore = Float.valueOf(CommonUtils.isNull(dto
				.getHkVisitAttLv()) ? "0" : dto.getHkVisitAttLv());
		holder.rb_weixiutaidu.setRating(attitudeScore); // 维修态度

		return convertView;
	}

	private class ViewHolder {
		public TextView tv_weixiufang;
		public TextView tv_weixiurenyuan;
		public TextView tv_weixiurenPhone;
		public TextView visitBTime;
		public TextView visitETime;
		public TextView tv_xiangyingsudu;
		public TextView tv_realTime;
		public LinearLayout ll_realTime;
		public TextView tv_isLate;
		public LinearLayout ll_isLate;
		public TextView tv_guanjiapingjia;
		public RatingBar rb_weixiuzhiliang;
		public RatingBar rb_weixiutaidu;
	}
}
