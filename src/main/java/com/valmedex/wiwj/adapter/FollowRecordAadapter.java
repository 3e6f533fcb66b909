/*
 * Lists FollowUpRecord entries as item_follow_record rows. Each row shows a result label, the
 * detail text and a date line. A record with no followupResult is treated as a feedback entry: it
 * shows its creation time and hides the follow-up person. Other records show the follow-up date
 * and person. setData appends to the list given at construction, so that list must be mutable.
 * Loading the same page twice adds its rows twice.
 */
package com.valmedex.wiwj.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valmedex.wiwj.R;
import com.valmedex.wiwj.bean.FollowUpRecord;
import com.valmedex.wiwj.utils.CommonUtils;
import com.valmedex.wiwj.utils.Constant;

import java.util.List;

/**
 * 跟进记录 适配器
 *
 */
public class FollowRecordAadapter extends BaseAdapter {

    private List<FollowUpRecord> list;

    private Context context;

    public FollowRecordAadapter(Context context, List<FollowUpRecord> list) {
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
    public long getItemId(int arg0) {
        // Every row reports id 0.
        return 0;
    }

    public void setData(List<FollowUpRecord> list) {
        // addAll appends rather than replacing, so paged loads add up. The first batch comes from
        // the constructor's list.
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_follow_record, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // final is not needed for any listener here; the row's data is read only within this call.
        final FollowUpRecord data = list.get(position);

        // 跟进结果
        if (Constant.FOLLOW_UP_RESULT_GJZ.equals(data.getFollowupResult())) {
            // The result code maps to a label through the FOLLOW_UP_RESULT constants. An unknown
            // or missing code falls through to the else and clears the label.
            holder.tv_follow_result.setText("跟进中");

        } else if (Constant.FOLLOW_UP_RESULT_DXY.equals(data.getFollowupResult())) {// 待续约
            holder.tv_follow_result.setText("待续约");

        } else if (Constant.FOLLOW_UP_RESULT_DJY.equals(data.getFollowupResult())) {// 待解约
            holder.tv_follow_result.setText("待解约");

        } else if (Constant.FOLLOW_UP_RESULT_DYQ.equals(data.getFollowupResult())) {// 待延期
            holder.tv_follow_result.setText("待延期");
        } else {
            // Cleared so a recycled row does not keep an old label.
            holder.tv_follow_result.setText("");
        }

        // 跟进详情
        if (!CommonUtils.isNull(data.getFollowDetail())) {
            // Detail text is shown as stored. A missing detail clears the field below.
            holder.follow_info.setText((data.getFollowDetail()));
        } else {
            holder.follow_info.setText("");
        }

        // 跟进人 跟进日期 反馈时间
        if (CommonUtils.isNull(data.getFollowupResult())) {  // 反馈
            // An empty followupResult marks a feedback entry, so the person view is hidden and the
            // date line uses createtime.
            holder.follow_person.setVisibility(View.GONE);

            if (!CommonUtils.isNull(data.getCreatetime())) {
                holder.date.setText("反馈日期：" + data.getCreatetime());
            } else {
                holder.date.setText("反馈日期：");
            }

        } else {  // 跟进
            // Made visible again because a recycled view may have been hidden by a feedback row.
            holder.follow_person.setVisibility(View.VISIBLE);

            if (!CommonUtils.isNull(data.getFollowupDate())) {
                holder.date.setText("跟进日期：" + data.getFollowupDate());
            } else {
                holder.date.setText("跟进日期：");
            }

            if (!CommonUtils.isNull(data.getFollowUpPeoper())) {
                holder.follow_person.setText("跟进人：" + data.getFollowUpPeoper());
            } else {
                // A missing person leaves the view visible but empty, with no "跟进人：" prefix.
                holder.follow_person.setText("");
            }
        }

        return convertView;
    }

    class ViewHolder {
        private TextView tv_follow_result;
        private TextView follow_info;
        private TextView date;
        private TextView follow_person;

        /**
         * Looks up all four views once per inflated row. The holder is then reused through the
         * tag.
         */
        private ViewHolder(View view) {
            tv_follow_result = (TextView) view.findViewById(R.id.tv_follow_result);
            follow_info = (TextView) view.findViewById(R.id.tv_follow_info);
            date = (TextView) view.findViewById(R.id.tv_follow_date);
            follow_person = (TextView) view.findViewById(R.id.tv_follow_name);
        }
    }
}
