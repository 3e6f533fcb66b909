/*
 * Builds list rows for MyCustomerOwnerResult.MyCustomerOwnerData items. Each row is inflated once,
 * and its views are cached in a ViewHolder kept as the row's tag. getView then shows a masked
 * phone, a name that falls back to that mask, a task type label with a matching icon, the project
 * name, the price, an elapsed time from AbDateUtil, the contract number with its caption, and a
 * yyyy.MM.dd date cut from lastModifiedDate. The private date helpers parse a timestamp and turn
 * it into whole days or hours before now.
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
import com.valmedex.wiwj.bean.MyCustomerOwnerResult;
import com.valmedex.wiwj.utils.AbDateUtil;
import com.valmedex.wiwj.utils.CommonUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class MyCustomerOwnerAdapter extends BaseAdapter {
	private Context ctx;
	/**
	 * Held by reference. getCount calls size() on it directly, so it must be non-null whenever the
	 * list asks for rows.
	 */
	private ArrayList<MyCustomerOwnerResult.MyCustomerOwnerData> data;

	public MyCustomerOwnerAdapter(Context ctx, ArrayList<MyCustomerOwnerResult.MyCustomerOwnerData> data) {
		super();
		this.ctx = ctx;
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
		// Uses the same recycle scheme as the other adapters: views are looked up once per
		// inflated row and then read back from the tag.
		ViewHolder vh = null;
		if (convertView == null) {
			convertView = View.inflate(ctx,
					R.layout.item_mycustomer_owner, null);
			vh = new ViewHolder();
			vh.tv_contract_word = (TextView) convertView.findViewById(R.id.tv_contract_word);
			vh.mycustomer_owner_name = (TextView) convertView
					.findViewById(R.id.mycustomer_owner_name);
			vh.mycustomer_owner_address = (TextView) convertView
					.findViewById(R.id.mycustomer_owner_address);
			vh.mycustomer_owner_style = (TextView) convertView
					.findViewById(R.id.mycustomer_owner_style);
			vh.mycustomer_owner_time = (TextView) convertView
					.findViewById(R.id.mycustomer_owner_time);
			vh.mycustomer_owner_phone = (TextView) convertView
					.findViewById(R.id.mycustomer_owner_phone);
			vh.mycustomer_owner_money = (TextView) convertView
					.findViewById(R.id.mycustomer_owner_money);
			vh.mycustomer_owner_contractId = (TextView) convertView
					.findViewById(R.id.mycustomer_owner_contractId);// 签约编号
			vh.mycustomer_owner_icon = (ImageView) convertView
					.findViewById(R.id.mycustomer_owner_icon);
			vh.mycustomer_owner_date = (TextView) convertView
					.findViewById(R.id.mycustomer_owner_date);
			convertView.setTag(vh);
		} else {
			vh = (ViewHolder) convertView.getTag();
		}

		// Each view below is written in both branches of its check, so a reused row never keeps
		// the previous customer's values.
		if (data != null && data.size() > 0) {
			// 没有用户名时显示打码后的电话
			if (!CommonUtils.isNull(data.get(position).CustomPhone) && data.get(position).CustomPhone.length() > 7) {
				// The length > 7 test keeps the start index 7 of the second jqStr call below the
				// phone's length. The shown text is jqStr over 0 to 3, then four asterisks, then
				// jqStr from 7 to the end.
				String phone = data.get(position).CustomPhone;
				vh.mycustomer_owner_phone
						.setText(CommonUtils.jqStr(phone, 0, 3)
								+ "****" + CommonUtils.jqStr(phone, 7, phone.length()));
				// The name falls back to the same masked phone. When the phone is empty or 7
				// characters or fewer, the phone is cleared and the name shows only customName.
				vh.mycustomer_owner_name.setText(CommonUtils
						.isNull(data.get(position).customName) ? CommonUtils
						.jqStr(phone, 0, 3)
						+ "****"
						+ CommonUtils.jqStr(phone, 7, phone
								.length())
						: data.get(position).customName);
			} else {
				vh.mycustomer_owner_phone.setText("");
				vh.mycustomer_owner_name.setText(CommonUtils
						.isNull(data.get(position).customName) ? ""
						: data.get(position).customName);
			}
			vh.mycustomer_owner_style.setText(CommonUtils.isNull(data
					.get(position).getTaskTypeName()) ? ""
					: data.get(position).getTaskTypeName());
			// Icons are chosen by exact match on the task type name. Any name outside the seven
			// listed, including an empty one, gets the loading drawable.
			if ("业主委托".equals(data.get(position).getTaskTypeName())) {
				vh.mycustomer_owner_icon
						.setImageResource(R.drawable.weituo_icon);
			} else if ("推荐".equals(data.get(position).getTaskTypeName())) {
				vh.mycustomer_owner_icon
						.setImageResource(R.drawable.tuijian_icon);
			} else if ("出租签约".equals(data.get(position).getTaskTypeName())) {
				vh.mycustomer_owner_icon
						.setImageResource(R.drawable.chenzuqianyue_icon);
			} else if ("业主签约".equals(data.get(position).getTaskTypeName())) {
				vh.mycustomer_owner_icon
						.setImageResource(R.drawable.chuzuqianyue_icon);
			} else if ("预约".equals(data.get(position).getTaskTypeName())) {
				vh.mycustomer_owner_icon
						.setImageResource(R.drawable.yuyue_icon);
			} else if ("预定".equals(data.get(position).getTaskTypeName())) {
				vh.mycustomer_owner_icon
						.setImageResource(R.drawable.yuding_icon);
			} else if ("找房".equals(data.get(position).getTaskTypeName())) {
				vh.mycustomer_owner_icon
						.setImageResource(R.drawable.zhaofang_icon);
			}else {
				vh.mycustomer_owner_icon
						.setImageResource(R.drawable.loading);
			}

			vh.mycustomer_owner_address
					.setText(CommonUtils.isNull(data.get(position).projectName) ? ""
							: data.get(position).projectName);
			vh.mycustomer_owner_money
					.setText(CommonUtils.isNull(data.get(position).price) ? ""
							: data.get(position).price);
			if (!CommonUtils.isNull(data.get(position).lastModifiedDate)) {
				// The current time is formatted in the same yyyy-MM-dd HH:mm:ss layout before
				// AbDateUtil.getDifferenceDayHour compares it with lastModifiedDate.
				String now = AbDateUtil.getCurrentDate("yyyy-MM-dd HH:mm:ss");
				String lastModified = data.get(position).lastModifiedDate;
				vh.mycustomer_owner_time.setText(AbDateUtil
						.getDifferenceDayHour(now, lastModified));
			} else {
				vh.mycustomer_owner_time.setText("");
			}

			if(!CommonUtils.isNull(data.get(position).contractId)){
				// A contract number also makes its caption visible. Without one the caption is
				// GONE, so it takes no space in the row.
				vh.mycustomer_owner_contractId.setText(data.get(position).contractId);
				vh.tv_contract_word.setVisibility(View.VISIBLE);
			} else {
				vh.mycustomer_owner_contractId.setText("");
				vh.tv_contract_word.setVisibility(View.GONE);
			}
			if (!CommonUtils.isNull(data.get(position).lastModifiedDate)) {
				// Assumes a yyyy-MM-dd... layout: characters 0–3, 5–6 and 8–9 are taken as year,
				// month and day and joined with dots. A value shorter than 10 characters makes
				// subSequence throw.
				String year = data.get(position).lastModifiedDate.subSequence(0, 4).toString();
				String month = data.get(position).lastModifiedDate.subSequence(5, 7).toString();
				String day = data.get(position).lastModifiedDate.subSequence(8,10).toString();
				vh.mycustomer_owner_date.setText(year + "." +month+"." +day);
			} else {
				vh.mycustomer_owner_date.setText("");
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
		// Whole days between now and the parsed time. Integer division by 86,400,000 ms truncates,
		// so two times 36 hours apart give 1.
		return (System.currentTimeMillis() - getStringToDate(str))
				/ (1000 * 60 * 60 * 24);
	}
	/**
	 * 返回相距小时
	 * 
	 * @param s
	 */
	private long getDateHour(String s) {
		// Whole hours, found the same way with a divisor of 3,600,000 ms, so 90 minutes apart give
		// 1.
		return (System.currentTimeMillis() - getStringToDate(s))
				/ (1000 * 60 * 60);
	}
	@SuppressLint("SimpleDateFormat")
	private long getStringToDate(String dateStr) {
		// If parsing throws, date keeps the new Date() made just before it, so the result is about
		// the current time and both helpers above return close to 0.
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
		Date date = new Date();
		try {
			date = format.parse(dateStr);
		} catch (Exception e) {

		}
		return date.getTime();
	}

	/**
	 * Replaces the list reference that getCount, getItem and getView read.
	 */
	public void setData(ArrayList<MyCustomerOwnerResult.MyCustomerOwnerData> data) {
		this.data = data;
	}

	/**
	 * Caches the ten views of one inflated row, including the contract caption whose visibility
	 * follows contractId.
	 */
	private class ViewHolder {
		private TextView mycustomer_owner_name;
		private TextView mycustomer_owner_address;
		private TextView mycustomer_owner_time;
		private TextView mycustomer_owner_phone;
		private TextView mycustomer_owner_money;
		public TextView mycustomer_owner_contractId;

		private TextView mycustomer_owner_style;
		public TextView tv_contract_word;
		private ImageView mycustomer_owner_icon;
		private TextView mycustomer_owner_date;
	}

}
