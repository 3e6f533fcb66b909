/*
 * Binds a list of property-settlement records to rows of a handover list, one row per record,
 * reusing inflated rows through a view holder kept in each row's tag. The list is set at
 * construction and replaced wholesale by either setData overload. Neither overload calls
 * notifyDataSetChanged, so the caller must refresh the list view itself. Each row shows the
 * settlement type, a status, the lease start date, the contract code, an agent name and a
 * counterpart name, and the ll_yezhu block is hidden on every row.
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
import com.valmedex.wiwj.utils.Constant;

import java.util.List;

import org.app.mytask.vo.PropertySettlementVO;

public class NewPropertyAdapter extends BaseAdapter{
	private Context ctx;
	/**
	 * Backing list for the rows; getCount reads its size directly, so it must be non-null whenever
	 * the adapter is attached to a list view.
	 */
	private List<PropertySettlementVO> properties;
	public NewPropertyAdapter(Context ctx, List<PropertySettlementVO> properties) {
		this.ctx = ctx;
		this.properties = properties;
	}

	/**
	 * Only swaps the reference, without refreshing; the caller calls notifyDataSetChanged
	 * afterwards.
	 */
	public void setData(List<PropertySettlementVO> properties) {
		this.properties = properties;
	}
	public void setData(List<PropertySettlementVO> properties,String type) {
		this.properties = properties;
	}
	@Override
	public int getCount() {
		return properties.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// First use of a row: inflate the layout, look up every child view once, and store them in
		// a holder tag so recycled rows skip findViewById.
		if(convertView == null){
			convertView = View.inflate(ctx, R.layout.item_jiaoge_list, null);
			holder = new ViewHolder();
			holder.tv_jgtype = (TextView) convertView.findViewById(R.id.tv_jgtype);
			holder.tv_jgstatus = (TextView) convertView.findViewById(R.id.tv_jgstatus);
			holder.tv_qytime = (TextView) convertView.findViewById(R.id.tv_qytime);
			holder.tv_htbh = (TextView) convertView.findViewById(R.id.tv_htbh);
			holder.tv_jjr = (TextView) convertView.findViewById(R.id.tv_jjr);
			holder.tv_yzname = (TextView) convertView.findViewById(R.id.tv_yzname);
			holder.typeName = (TextView) convertView.findViewById(R.id.typeName);
			holder.ll_yezhu = (LinearLayout) convertView.findViewById(R.id.ll_yezhu);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		PropertySettlementVO property = properties.get(position);
		if(properties!=null && properties.size()>0){
			//交割类型
			holder.tv_jgtype.setText("");
			if("1000300260001".equals(property.getPropertySettlementType())){
				holder.tv_jgtype.setText("新收交割确认");
			}else if("1000300260002".equals(property.getPropertySettlementType())){
				holder.tv_jgtype.setText("退租交割");
			}else if("1000300260003".equals(property.getPropertySettlementType())){
				holder.tv_jgtype.setText("续签交割");
			}
			//状态
			holder.tv_jgstatus.setText("");
			// A contract type of "SF" takes precedence over the settlement state: such rows show
			// the awaiting-steward-approval label whatever psState holds, and psState is only
			// checked otherwise.
			if("SF".equals(property.getContractType())){
				holder.tv_jgstatus.setText("待管家审核通过");
			}else if(Constant.PROPERTY_SETTLEMENT_DTX.equals(property.getPsState())){
				holder.tv_jgstatus.setText("待填写");
			}else if(Constant.PROPERTY_SETTLEMENT_DDY.equals(property.getPsState())){
				holder.tv_jgstatus.setText("待打印");
			}else if(Constant.PROPERTY_SETTLEMENT_SHWTG.equals(property.getPsState())){
				holder.tv_jgstatus.setText("审核未通过");
			}
			//起租日期
			holder.tv_qytime.setText("起租日期："+(CommonUtils.isNull(property.getSigningDate())?"":property.getSigningDate()));
			holder.tv_htbh.setText(CommonUtils.isNull(property.getContractCode())?"":property.getContractCode());
			holder.tv_jjr.setText(CommonUtils.isNull(property.getOutRoomPeopleName())?"":property.getOutRoomPeopleName());
			holder.tv_yzname.setText(CommonUtils.isNull(property.getOwnertenantName())?"":property.getOwnertenantName());
			// The prefix before the name follows the same "SF" test: "SF" contracts get the owner
			// prefix and every other contract type gets the tenant prefix.
			if("SF".equals(property.getContractType())){
				holder.typeName.setText("业主：");
			}else{
				holder.typeName.setText("租客：");
			}
			holder.ll_yezhu.setVisibility(View.GONE);
		}

		return convertView;
	}
	/**
	 * Holds the row's child views; one is created per inflated row and fetched back from the view
	 * tag when the row is reused.
	 */
	private class ViewHolder{
		private TextView tv_jgtype;//交割类型
		private TextView tv_jgstatus;//交割状态
		private TextView tv_qytime;//签约时间
		private TextView tv_htbh;//合同编号
		private TextView tv_jjr;//经纪人
		private TextView tv_yzname;//业主名称
		private TextView typeName;//名字前面显示的字
		private LinearLayout ll_yezhu;//业主
	}

}
