/*
 * Lists SkPlanForSkVO collection plans in item_housemoneymanagement rows. Each row shows the day
 * count, the planned amount in yuan, the contract number, the user name, the capital type name and
 * the agreed pay date. setManageLists swaps the whole list and redraws. getView caches each row's
 * TextViews in a private ViewHolder kept in the tag.
 */
package com.valmedex.wiwj.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valmedex.wiwj.R;
import com.valmedex.wiwj.utils.CommonUtils;

import java.util.List;

import org.app.mytask.vo.SkPlanForSkVO;

public class MoneyManageAdapter extends BaseAdapter {

	private Context ctx;
	private List<SkPlanForSkVO> manageLists;
	/**
	 * Passed to CommonUtils.getFomatNum together with the planned amount to format the money text.
	 * As a decimal pattern, "0.00" means two decimal places.
	 */
	private String format = "0.00";

	public MoneyManageAdapter(Context ctx, List<SkPlanForSkVO> manageLists) {
		this.ctx = ctx;
		this.manageLists = manageLists;
	}

	@Override
	public int getCount() {
		return manageLists.size();
	}

	/**
	 * Replaces the list instead of appending to it, and notifies so visible rows rebind with the
	 * new plans.
	 */
	public void setManageLists(List<SkPlanForSkVO> manageLists) {
		this.manageLists = manageLists;
		notifyDataSetChanged();
	}

	@Override
	public Object getItem(int position) {
		return manageLists.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// Only a new row inflates the layout and looks up its six views. A recycled row reuses the
		// holder from its tag.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = View.inflate(ctx, R.layout.item_housemoneymanagement, null);
			holder.over_time = (TextView) convertView.findViewById(R.id.over_time);
			holder.money = (TextView) convertView.findViewById(R.id.money);
			holder.contract_num = (TextView) convertView.findViewById(R.id.contract_num);
			holder.name = (TextView) convertView.findViewById(R.id.name);
			holder.house_money_type = (TextView) convertView.findViewById(R.id.house_money_type);
			holder.house_money_date = (TextView) convertView.findViewById(R.id.house_money_date);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		SkPlanForSkVO skTask = manageLists.get(position);
		holder.over_time.setText(CommonUtils.isNull(skTask.getDayNum())?"":skTask.getDayNum());
		// The 元 suffix is added only when an amount is present. An amount flagged by isNull leaves
		// the cell empty instead of showing a bare unit.
		holder.money.setText(CommonUtils.isNull(skTask.getPlanAmount())?"":CommonUtils.getFomatNum(format, skTask.getPlanAmount())+"元");
		holder.contract_num.setText(CommonUtils.isNull(skTask.getContractNo())?"":skTask.getContractNo());
		holder.name.setText(CommonUtils.isNull(skTask.getUserName())?"":skTask.getUserName());
		// These two fields skip the isNull check, so whatever the getters return goes straight to
		// the TextView. A null shows as empty text.
		holder.house_money_type.setText(skTask.getCapitalTypeName());
		holder.house_money_date.setText(skTask.getAgreePayDate());

		return convertView;
	}

	private class ViewHolder {
		public TextView over_time;
		public TextView money;
		public TextView contract_num;
		public TextView name;
		public TextView house_money_type;
		public TextView house_money_date;
	}

}
