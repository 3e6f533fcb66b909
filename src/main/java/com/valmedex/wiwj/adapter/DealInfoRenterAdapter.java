/*
 * Shows a list of DealInfo.DealData deals as rows built from the item_dealinfo layout, with
 * customer name, community, whole-number monthly rent, contract period and three codes. The
 * constructor reads loginRole once from the private "config" SharedPreferences. When that role
 * equals Constants.MANAGER_ROLE, each row also shows the deal person and the owning person.
 * getView reuses inflated rows through a Viewholder stored in the view's tag, so every shown field
 * is rewritten on each bind. setList only swaps the backing list, so the caller has to call
 * notifyDataSetChanged after it.
 */
package com.valmedex.wiwj.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valmedex.wiwj.R;
import com.valmedex.wiwj.bean.DealInfo;
import com.valmedex.wiwj.utils.AbDateUtil;
import com.valmedex.wiwj.utils.CommonUtils;

import java.util.List;

import com.valmedex.wiwj.newversion.constant.Constants;
public class DealInfoRenterAdapter extends BaseAdapter{
	
	private Context context;
	private List<DealInfo.DealData> list;
	
	
	private String loginRole;
	protected SharedPreferences sp;
	/**
	 * Set only in the constructor, so a role stored later is not picked up until a new adapter is
	 * created.
	 */
	private boolean isManager;          //店长角色
	/**
	 * Holds the row's child views so findViewById runs only when a row is first inflated, not on
	 * every scroll.
	 */
	private class Viewholder{
		public TextView tv_dealinfo_name;      //姓名
		public TextView tv_dealinfo_area;      //小区
		public TextView tv_dealinfo_money;public TextView tv_dealinfo_date;public TextView tv_owner_tenant;//类型出租 or 求购
		public TextView tv_dealinfo_contractId;public TextView tv_dealinfo_status;public TextView weituo_contract_code;
		public TextView house_code;
		
		public LinearLayout people_layout;
		public TextView chengjiao_people;
		public TextView suoshu_people;
	}
	
	public DealInfoRenterAdapter(Context context,List<DealInfo.DealData> list){
		this.context=context;
		this.list = list;
		
		 
		// The role is read here, once per adapter, and not in getView.
		sp= context.getSharedPreferences("config",
				Context.MODE_PRIVATE);
		loginRole = sp.getString("loginRole","");
		// The constant sits on the left of equals, so a null role gives false instead of throwing.
		if (Constants.MANAGER_ROLE.equals(loginRole)) {
			isManager = true;
		}
		
		
	}
	@Override
	public int getCount() {
		// The row count is the current list's size, so the list must not be null.
		return list.size();
	}
	
	public void  setList(List<DealInfo.DealData>list){
		this.list=list;
	}
	
	@Override
	public Object getItem(int position) {
		return list.get(position);
	}
	@Override
	public long getItemId(int position) {
		// The position doubles as the row id, so ids are not stable when the list changes.
		return position;
	}
	
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Viewholder viewholder;
				// A null convertView means a new row: inflate it, look up its children once and
				// keep them in the tag. Otherwise reuse the holder from the tag.
				if (convertView==null) {
					viewholder=new Viewholder();
					convertView=View.inflate(context, R.layout.item_dealinfo, null);
					viewholder.tv_dealinfo_name = (TextView) convertView.findViewById(R.id.tv_dealinfo_name);
					viewholder.tv_dealinfo_area = (TextView) convertView.findViewById(R.id.tv_dealinfo_area);
					viewholder.tv_dealinfo_money = (TextView) convertView.findViewById(R.id.tv_dealinfo_money);
					viewholder.tv_dealinfo_date = (TextView) convertView.findViewById(R.id.tv_dealinfo_date);
					viewholder.tv_owner_tenant = (TextView) convertView.findViewById(R.id.tv_owner_tenant);
					viewholder.tv_dealinfo_contractId = (TextView) convertView.findViewById(R.id.tv_dealinfo_contractId);
					viewholder.tv_dealinfo_status = (TextView) convertView.findViewById(R.id.tv_dealinfo_status);
					
					viewholder.weituo_contract_code=(TextView) convertView.findViewById(R.id.weituo_contract_code);
					viewholder.house_code = (TextView) convertView.findViewById(R.id.house_code);
					viewholder.people_layout = (LinearLayout) convertView.findViewById(R.id.people_layout);
					viewholder.chengjiao_people = (TextView) convertView.findViewById(R.id.chengjiao_people);
					viewholder.suoshu_people = (TextView) convertView.findViewById(R.id.suoshu_people);
					
					convertView.setTag(viewholder);
				}else{
					viewholder = (Viewholder) convertView.getTag();
				}
				
				// Each text field below falls back to "" when CommonUtils.isNull says the value is
				// missing. Rent keeps only the part before the first dot, so "3500.50" shows
				// "3500元/月", "3500" stays "3500元/月", and a missing rent shows just "元/月".
				DealInfo.DealData data = list.get(position);
				
				//合同处理状态名称
				viewholder.tv_dealinfo_status.setText(data.contractProcessName);
				
				
				//客户姓名
				viewholder.tv_dealinfo_name.setText(CommonUtils.isNull(data.customerName)?"":data.customerName);
				//小区
				viewholder.tv_dealinfo_area.setText(CommonUtils.isNull(data.village)?"":data.village);
				//租金，去掉小数部分
				viewholder.tv_dealinfo_money.setText(CommonUtils.isNull(data.monthRent)?"元/月":(data.monthRent.indexOf(".") < 0 ? data.monthRent : data.monthRent.substring(0, data.monthRent.indexOf(".")))+"元/月");
				//租期 合同起止日期
				if(!CommonUtils.isNull(data.contractStartDate)||!CommonUtils.isNull(data.contractEndDate)){
					// This runs when at least one of the two dates is present. Both ends go
					// through formatDateStr2Desc with pattern yyyy-MM-dd and are joined by 至.
					viewholder.tv_dealinfo_date.setText(AbDateUtil.formatDateStr2Desc(data.contractStartDate, "yyyy-MM-dd")+"至"+AbDateUtil.formatDateStr2Desc(data.contractEndDate, "yyyy-MM-dd"));
				}else{
					// Cleared explicitly so a recycled row does not keep the previous deal's
					// period.
					viewholder.tv_dealinfo_date.setText("");
				}
				//合同编号
				viewholder.tv_dealinfo_contractId.setText(CommonUtils.isNull(data.contractCode)?"":data.contractCode);
				// The entrust contract code shows "" when missing, like the contract code above.
				viewholder.weituo_contract_code.setText(CommonUtils.isNull(data.sfContractCode)?"":data.sfContractCode);//委托合同编号
				viewholder.house_code.setText(CommonUtils.isNull(data.houseCode)?"":data.houseCode);
				
				//成交人信息设置
				if (isManager) {
					// The people block is set visible and filled only for managers. For other
					// roles it keeps the visibility the layout gives it.
					viewholder.people_layout.setVisibility(View.VISIBLE);
					viewholder.chengjiao_people.setText(CommonUtils.isNull(data.dealPeopleIdName)?"":data.dealPeopleIdName);
					viewholder.suoshu_people.setText(CommonUtils.isNull(data.housePeopleGJIdName)?"":data.housePeopleGJIdName);
				}
				// The same row view is returned, reused or new, with its holder still in the tag.
				return convertView;
	}

}
