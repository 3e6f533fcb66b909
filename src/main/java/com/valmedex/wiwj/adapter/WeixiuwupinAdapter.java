/*
 * Feeds a list view with the repair goods of one repair order, one row per good. The constructor
 * reads the goods list once from the order and keeps a display type. getView inflates or recycles
 * a row and caches its child views in a ViewHolder stored as the row tag. It then sets visibility
 * from the good's status and the type, and fills the text fields, turning null or empty values
 * into blanks.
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

import org.app.repair.dto.RepairGoodDto;
import org.app.repair.dto.RepairOrdersDto;

/**
 * 维修物品列表
 */
public class WeixiuwupinAdapter extends BaseAdapter {
	private RepairOrdersDto data;
	private Context ctx;
	private List<RepairGoodDto> list;
	/**
	 * Display mode: 1 hides the completion time row for goods that are not cancelled; any other
	 * value, including the default 0, shows it.
	 */
	private int type=0;
	/**
	 * The order must not be null because its goods list is read here; a null goods list is allowed
	 * and gives an empty list.
	 */
	public WeixiuwupinAdapter(Context ctx,RepairOrdersDto data,int type) {
		this.ctx=ctx;
		this.data=data;
		this.list=data.getRepairGoodsList();
		this.type = type;
	}

	@Override
	public int getCount() {
		if (list!=null) {
			return list.size();
		}
		return 0;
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
		// A null convertView means there is no row to recycle, so the layout is inflated and its
		// views are looked up once and kept as the tag; recycled rows read the tag instead.
		if (convertView == null) {
			convertView = View.inflate(ctx, R.layout.item_weixiuwupin, null);
			// 创建ViewHolder并缓存孩子View
			holder = new ViewHolder();
			holder.tv_weixiuwupinName = (TextView) convertView.findViewById(R.id.tv_weixiuwupinName);
			holder.tv_weixiuzhuangtai = (TextView) convertView.findViewById(R.id.tv_weixiuzhuangtai);
			holder.tv_guzhangmiaoshu = (TextView) convertView.findViewById(R.id.tv_guzhangmiaoshu);
			holder.tv_isFanxiu = (TextView) convertView.findViewById(R.id.tv_isFanxiu);
			holder.tv_jinjichengdu = (TextView) convertView.findViewById(R.id.tv_jinjichengdu);
			holder.weixiuFinishedTime = (TextView) convertView.findViewById(R.id.weixiuFinishedTime);
			holder.finish_time_layout=(LinearLayout)convertView.findViewById(R.id.finish_time_layout);
			holder.cacel_reson_layout=(LinearLayout)convertView.findViewById(R.id.cacel_reson_layout);
			holder.tv_cacel_reson=(TextView)convertView.findViewById(R.id.tv_cacel_reson);
			convertView.setTag(holder);
		} else {

			holder = (ViewHolder) convertView.getTag();
		}
        RepairGoodDto dto =list.get(position);
        //已取消
		if("已取消".equals(dto.getGoodStatus())){
			holder.cacel_reson_layout.setVisibility(View.VISIBLE);
			holder.tv_cacel_reson.setText(CommonUtils.isNull(dto.getCancelReason()) ? "" : (dto.getCancelReason()));
			holder.tv_weixiuzhuangtai.setVisibility(View.VISIBLE);
            holder.finish_time_layout.setVisibility(View.GONE);
		}else{
			// Other statuses must hide the cancel reason row, because a recycled row may still
			// show it from a cancelled good.
			holder.cacel_reson_layout.setVisibility(View.GONE);

			if(1 == type){//不显示完工时间
				holder.finish_time_layout.setVisibility(View.GONE);
			}
			else  {//其余的显示完工时间
                holder.finish_time_layout.setVisibility(View.VISIBLE);
			}
		}
		holder.tv_weixiuwupinName.setText(CommonUtils.isNull(dto.getGoodName()) ? "" : (dto.getGoodName()));
		holder.tv_weixiuzhuangtai.setText(CommonUtils.isNull(dto.getGoodStatus()) ? "" : (dto.getGoodStatus()));
		// Unlike the other fields, an empty description shows the placeholder 无 rather than a
		// blank.
		holder.tv_guzhangmiaoshu.setText(CommonUtils.isNull(dto.getGoodDesc()) ? "无" : (dto.getGoodDesc()));
		holder.tv_isFanxiu.setText(CommonUtils.isNull(dto.getIsRtn()) ? "": (dto.getIsRtn()));
		holder.tv_jinjichengdu.setText(CommonUtils.isNull(dto.getUrgency()) ? "": (dto.getUrgency()));
		holder.weixiuFinishedTime.setText(CommonUtils.isNull(dto.getRepairFinish()) ? "": (dto.getRepairFinish()));

		return convertView;
	}

	private class ViewHolder {
		public TextView tv_weixiuwupinName;
		public TextView tv_weixiuzhuangtai;
		public TextView tv_guzhangmiaoshu;
		public TextView tv_isFanxiu;
		public TextView tv_jinjichengdu;
		public TextView weixiuFinishedTime;
		public LinearLayout finish_time_layout;//完工时间布局
		public TextView tv_cacel_reson;
		public LinearLayout cacel_reson_layout;
	}
}
