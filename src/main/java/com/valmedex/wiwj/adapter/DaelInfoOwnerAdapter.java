/*
 * Lists owner deal records, one row per record, showing customer name, village, house code,
 * contract period, contract code and process name. The constructor reads the login role from the
 * "config" shared preferences once. When that role equals Constants.MANAGER_ROLE, getView also
 * reveals a block naming the dealing staff member and the assigned staff member. Rows are inflated
 * once and their views are cached in a Viewholder tag. setList replaces the data without notifying
 * the list view.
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
public class DaelInfoOwnerAdapter extends BaseAdapter {
	private Context context;
	private List<DealInfo.DealData> list;
	/**
	 * Protected, so subclasses can read the same preferences opened in the constructor.
	 */
	protected SharedPreferences sp;
	private String loginRole;



	/**
	 * Fixed when the adapter is built, so a role change saved later only takes effect in a new
	 * adapter.
	 */
	private boolean isManager;

	public DaelInfoOwnerAdapter(Context context, List<DealInfo.DealData> list) {
		this.context = context;
		this.list = list;
		sp = context.getSharedPreferences("config", Context.MODE_PRIVATE);
		loginRole = sp.getString("loginRole", "");
		// The constant is the receiver of equals, and the default "" means the stored role is
		// never null here. A missing role therefore just leaves isManager false.
		if(Constants.MANAGER_ROLE.equals(loginRole)){
			isManager = true;
		}
	}

	@Override
	public int getCount() {
		return list.size();
	}

	public void setList(List<DealInfo.DealData> list){
		this.list = list;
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
		Viewholder viewholder;
		if (convertView == null) {
			viewholder = new Viewholder();
			convertView = View.inflate(context, R.layout.item_dealinfo_weituo, null);
			viewholder.tv_dealinfo_name = (TextView) convertView.findViewById(R.id.tv_dealinfo_name);
			viewholder.tv_dealinfo_area = (TextView) convertView.findViewById(R.id.tv_dealinfo_area);
			viewholder.tv_dealinfo_money = (TextView) convertView.findViewById(R.id.tv_dealinfo_money);
			viewholder.tv_dealinfo_status = (TextView) convertView.findViewById(R.id.tv_dealinfo_status);
			viewholder.tv_dealinfo_date = (TextView) convertView.findViewById(R.id.tv_dealinfo_date);
			viewholder.tv_owner_tenant = (TextView) convertView.findViewById(R.id.tv_owner_tenant);
			viewholder.tv_dealinfo_contractId = (TextView) convertView.findViewById(R.id.tv_dealinfo_contractId);
			viewholder.people_layout= (LinearLayout) convertView.findViewById(R.id.people_layout);
			viewholder.chengjiao_people= (TextView) convertView.findViewById(R.id.chengjiao_people);
			viewholder.suoshu_people= (TextView) convertView.findViewById(R.id.suoshu_people);
			convertView.setTag(viewholder);
		} else {
			viewholder = (Viewholder) convertView.getTag();
		}

		String customerType = list.get(position).customerType;
		// The owner/tenant label gets the same fixed text on every row.
		viewholder.tv_owner_tenant.setText("业主");
		
		viewholder.tv_dealinfo_name.setText(CommonUtils.isNull(list.get(position).customerName) ?  "" : list.get(position).customerName);
		viewholder.tv_dealinfo_area.setText(CommonUtils.isNull(list.get(position).village) ? "" : list.get(position).village);
		viewholder.tv_dealinfo_money.setText(CommonUtils.isNull(list.get(position).houseCode) ? "" : list.get(position).houseCode);
		// The period is built when at least one date is present, joining both formatted dates with
		// a fixed separator character. When both dates are empty the text is cleared, so a
		// recycled row drops its old period.
		if (!CommonUtils.isNull(list.get(position).contractStartDate) || !CommonUtils.isNull(list.get(position).contractEndDate)) {
			viewholder.tv_dealinfo_date.setText(AbDateUtil.formatDateStr2Desc(list.get(position).contractStartDate, "yyyy-MM-dd") + "至"
					+ AbDateUtil.formatDateStr2Desc(list.get(position).contractEndDate, "yyyy-MM-dd"));
		} else {
			viewholder.tv_dealinfo_date.setText("");
		}

		viewholder.tv_dealinfo_contractId.setText(CommonUtils.isNull(list.get(position).contractCode) ? "" : list.get(position).contractCode);

		viewholder.tv_dealinfo_status.setText(list.get(position).contractProcessName);
		// isManager is the same for every row of this adapter, so shown blocks never need hiding
		// again. For other roles the block keeps whatever visibility the layout gives it.
		if(isManager == true){
			viewholder.people_layout.setVisibility(View.VISIBLE);
			// Staff names fall back to an empty string when CommonUtils.isNull reports them empty.
			viewholder.chengjiao_people.setText(CommonUtils.isNull(list.get(position).dealPeopleIdName) ? "" : list.get(position).dealPeopleIdName);
			viewholder.suoshu_people.setText(CommonUtils.isNull(list.get(position).housePeopleGJIdName) ? "" : list.get(position).housePeopleGJIdName);
		}
		return convertView;
	}

	private class Viewholder {
		public TextView tv_dealinfo_name;
		public TextView tv_dealinfo_area;
		public TextView tv_dealinfo_money;
		public TextView tv_dealinfo_status;
		public TextView tv_dealinfo_date;
		public TextView tv_owner_tenant;
		public TextView tv_dealinfo_contractId;

		public LinearLayout people_layout;
		public TextView chengjiao_people;
		public TextView suoshu_people;
	}

}
