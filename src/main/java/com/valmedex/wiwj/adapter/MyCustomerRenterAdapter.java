/*
 * Builds list rows for MyCustomerRenterResult.MyCustomerRenterData items. Rows are inflated once
 * and their views cached in a ViewHolder tag. getView reads the item at the position and shows a
 * masked phone, a task type label and icon, a name falling back to the masked phone, the project,
 * the price, a yyyy.MM.dd date, an elapsed time from AbDateUtil, and the contract number with its
 * caption. The private helpers convert a parsed timestamp into whole days or hours before now.
 */
package com.valmedex.wiwj.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valmedex.wiwj.R;
import com.valmedex.wiwj.bean.MyCustomerRenterResult;
import com.valmedex.wiwj.utils.AbDateUtil;
import com.valmedex.wiwj.utils.CommonUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class MyCustomerRenterAdapter extends BaseAdapter {
	/**
	 * Held by reference and read by getCount without a null check, so it must be set before the
	 * list draws.
	 */
	private List<MyCustomerRenterResult.MyCustomerRenterData> data;
	private Context context;

	public MyCustomerRenterAdapter(Context context,
			List<MyCustomerRenterResult.MyCustomerRenterData> data) {
		super();
		this.data = data;
		this.context = context;
	}

	public void setData(List<MyCustomerRenterResult.MyCustomerRenterData> data) {
		this.data = data;
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder vh = null;

		if (convertView == null) {
			convertView = View.inflate(context,
					R.layout.items_mycustomer_renter, null);

			vh = new ViewHolder();
			vh.tv_contract_word = (TextView) convertView.findViewById(R.id.tv_contract_word);
			vh.mycustomer_renter_name = (TextView) convertView
					.findViewById(R.id.mycustomer_renter_name);
			vh.mycustomer_renter_address = (TextView) convertView
					.findViewById(R.id.mycustomer_renter_address);
			vh.mycustomer_renter_time = (TextView) convertView
					.findViewById(R.id.mycustomer_renter_time);
			vh.mycustomer_owner_style = (TextView) convertView
					.findViewById(R.id.mycustomer_owner_style);
			vh.mycustomer_renter_phone = (TextView) convertView
					.findViewById(R.id.mycustomer_renter_phone);
			vh.mycustomer_renter_money = (TextView) convertView
					.findViewById(R.id.mycustomer_renter_money);
			vh.mycustomer_renter_contractId = (TextView) convertView
					.findViewById(R.id.mycustomer_renter_contractId);// 签约编号
			vh.mycustomer_owner_icon = (ImageView) convertView
					.findViewById(R.id.mycustomer_owner_icon);
			vh.mycustomer_owner_date = (TextView) convertView
					.findViewById(R.id.mycustomer_owner_date);
			convertView.setTag(vh);
		} else {
			vh = (ViewHolder) convertView.getTag();
		}

		// When the item at this position is null, no view in this row is written.
		MyCustomerRenterResult.MyCustomerRenterData partData = data.get(position);
		if (partData != null) {
			//显示租客号码
			if (!CommonUtils.isNull(partData.customPhone)  && partData.customPhone.length() == 11) {
				// The phone is masked only when it is exactly 11 characters: jqStr over 0 to 3,
				// four asterisks, then jqStr from 7 to the end. Any other length clears the view.
				vh.mycustomer_renter_phone
				.setText(CommonUtils.jqStr(partData.customPhone, 0, 3)
						+ "****"
						+ CommonUtils.jqStr(partData.customPhone, 7, partData.customPhone.length()));
			} else {
				vh.mycustomer_renter_phone.setText("");
			}
				//设置任务类型和图标
			vh.mycustomer_owner_style.setText(data.get(position).getTaskTypeName());
			// Four task type names have icons here, and three of them differ from the owner list's
			// names. Anything else shows the loading drawable.
			if("推荐".equals(data.get(position).getTaskTypeName())){
					vh.mycustomer_owner_icon.setImageResource(R.drawable.tuijian_icon);
				}
					else
					if("租客签约".equals(data.get(position).getTaskTypeName())){
						vh.mycustomer_owner_icon.setImageResource(R.drawable.chenzuqianyue_icon);
				}else
					if("预约看房".equals(data.get(position).getTaskTypeName())){
						vh.mycustomer_owner_icon.setImageResource(R.drawable.yuyue_icon);
				}else
					if("租房需求".equals(data.get(position).getTaskTypeName())){
						vh.mycustomer_owner_icon.setImageResource(R.drawable.zhaofang_icon);
				}else {
					vh.mycustomer_owner_icon
					.setImageResource(R.drawable.loading);
				}
				
			//显示租客名
			if(!CommonUtils.isNull(partData.customName)){
				// When customName is empty, the name shows the masked phone if customPhone is
				// non-empty, and empty text otherwise.
				vh.mycustomer_renter_name.setText(partData.customName);
			} else {
				if( !CommonUtils.isNull(partData.customPhone)){
					vh.mycustomer_renter_name.setText(CommonUtils.jqStr(partData.customPhone, 0, 3) + "****"
							+ CommonUtils.jqStr(partData.customPhone, 7, partData.customPhone.length()));
				} else {
					vh.mycustomer_renter_name.setText("");
				}
			}
			vh.mycustomer_renter_address
					.setText(CommonUtils.isNull(partData.projectName) ? ""
							: partData.projectName);
			vh.mycustomer_renter_money
					.setText(CommonUtils.isNull(partData.price) ? "" : partData.price);

			if(!CommonUtils.isNull(data.get(position).lastModifiedDate)){
				// lastModifiedDate must have at least 10 characters in a yyyy-MM-dd layout.
				// Characters 0–3, 5–6 and 8–9 become year.month.day.
				String year = data.get(position).lastModifiedDate.subSequence(0, 4).toString();
				String month = data.get(position).lastModifiedDate.subSequence(5, 7).toString();
				String day = data.get(position).lastModifiedDate.subSequence(8,10).toString();
				vh.mycustomer_owner_date.setText(year + "." +month+"." +day);
			} else {
				vh.mycustomer_owner_date.setText("");
			}

			if(!CommonUtils.isNull(data.get(position).lastModifiedDate)){
				// The elapsed text comes from AbDateUtil.getDifferenceDayHour, comparing the
				// current time in the same layout with lastModifiedDate.
				String now = AbDateUtil.getCurrentDate("yyyy-MM-dd HH:mm:ss");
				String lastModified = data.get(position).lastModifiedDate;
				vh.mycustomer_renter_time.setText(AbDateUtil.getDifferenceDayHour(now, lastModified));
			} else {
				vh.mycustomer_renter_time.setText("");
			}
			if(!CommonUtils.isNull(partData.contractId)){
				// The caption is shown only with a contract number and set to GONE otherwise, so a
				// reused row drops it.
				vh.mycustomer_renter_contractId.setText(partData.contractId);
				vh.tv_contract_word.setVisibility(View.VISIBLE);
			} else {
				vh.mycustomer_renter_contractId.setText("");
				vh.tv_contract_word.setVisibility(View.GONE);
			}
		}
		return convertView;
	}

	/**
	 * 返回相距天数
	 * 
	 * @param str
	 */
	private long getDateRange(String str) {
		// Integer division by 86,400,000 ms truncates, so a gap of 47 hours gives 1 day.
		return (System.currentTimeMillis() - getStringToDate(str))
				/ (1000 * 60 * 60 * 24);
	}

	/**
	 * 返回相距小时
	 * 
	 * @param s
	 */
	private long getDateHour(String s) {
		// Divides by 3,600,000 ms, so a gap of 150 minutes gives 2 hours.
		return (System.currentTimeMillis() - getStringToDate(s))
				/ (1000 * 60 * 60);
	}

	@SuppressLint("SimpleDateFormat")
	private long getStringToDate(String dateStr) {
		// A parse exception leaves date at the new Date() created above, which makes the helpers
		// return about 0.
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
		Date date = new Date();
		try {
			date = format.parse(dateStr);
		} catch (Exception e) {
		}
		return date.getTime();
	}

	/**
	 * Caches the ten views of one inflated row, including the contract caption toggled by
	 * contractId.
	 */
	private class ViewHolder {
		public TextView tv_contract_word;
		private TextView mycustomer_renter_name;
		private TextView mycustomer_renter_address;
		private TextView mycustomer_owner_style;
		private TextView mycustomer_renter_phone;
		private TextView mycustomer_renter_money;
		public TextView mycustomer_renter_contractId;

		private TextView mycustomer_renter_time;
		private ImageView mycustomer_owner_icon;
		private TextView mycustomer_owner_date;
	}
}
