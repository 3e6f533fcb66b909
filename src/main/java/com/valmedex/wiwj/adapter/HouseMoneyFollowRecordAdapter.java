/*
 * Fills the 催缴 follow-up record list, where each row shows a record's remind type name and reply
 * result. The list passed in is kept as given, so the caller and setData share it, and getView
 * reads rows from it by position.
 */
package com.valmedex.wiwj.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valmedex.wiwj.R;
import com.valmedex.wiwj.utils.CommonUtils;

import java.util.List;

import org.app.remindPlan.dto.SkPlanRemindHisDto;

/**
 * 催缴跟进记录 适配器: the follow-up form and its result per row.
 */
public class HouseMoneyFollowRecordAdapter extends BaseAdapter {

	/**
	 * Shared with the caller, which reads rows from it by position; setData appends into it.
	 */
	private List<SkPlanRemindHisDto> list;
	private Context context;

	public HouseMoneyFollowRecordAdapter(Context context, List<SkPlanRemindHisDto> list) {
		this.context = context;
		this.list = list;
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

	/**
	 * Appends one page of records.
	 */
	public void setData(List<SkPlanRemindHisDto> datas) {
		// Appends to the shared list instead of replacing it, so earlier pages stay and rows
		// already shown keep their positions; an empty page leaves the count unchanged.
		this.list.addAll(datas);
		notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			// Inflated without a parent, so layout attributes on the row's root are not applied.
			convertView = LayoutInflater.from(context).inflate(R.layout.item_follow_record, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		SkPlanRemindHisDto data = list.get(position);
		// A missing value is written as "" so a recycled row drops the text it still shows from an
		// earlier record; the same holds for the result line below.
		holder.form.setText(CommonUtils.isNull(data.getRemindTypeName()) ? "" : data.getRemindTypeName());
		holder.result.setText(CommonUtils.isNull(data.getReplyResult()) ? "" : data.getReplyResult());
		return convertView;
	}

	class ViewHolder {
		private TextView form;
		private TextView result;

		private ViewHolder(View view) {
			form = (TextView) view.findViewById(R.id.tv_follow_result);
			result = (TextView) view.findViewById(R.id.tv_follow_info);
		}
	}
}
