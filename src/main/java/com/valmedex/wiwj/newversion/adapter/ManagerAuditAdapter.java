/*
 * Shows manager audit requests as rows of applicant, reason, status, tenant name and apply time,
 * with each field passed through TextMatterUtils.isTextIsEmpty before display. Applicant, reason
 * and tenant name are prefixed with a Chinese label. Tap handling is wired once per holder and
 * reports an entry with its index to the item-click listener.
 */
package com.valmedex.wiwj.newversion.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valmedex.wiwj.R;
import com.valmedex.wiwj.newversion.bean.ManagerAuditBean;
import com.valmedex.wiwj.newversion.interf.OnRecyclerViewItemClickListener;
import com.valmedex.wiwj.newversion.utils.TextMatterUtils;

import java.util.List;

public class ManagerAuditAdapter extends RecyclerView.Adapter<ManagerAuditAdapter.ViewHolder> {

    private final Context mContext;
    /**
     * The caller's list by reference; the row count and every bind read it directly.
     */
    private final List<ManagerAuditBean.DataBean> mData;
    private OnRecyclerViewItemClickListener mOnItemClickListener;


    public void setOnItemClickListener(OnRecyclerViewItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public ManagerAuditAdapter(Context context, List<ManagerAuditBean.DataBean> dataBeanList) {
        this.mContext = context;
        this.mData = dataBeanList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from (mContext).inflate (R.layout.item_audit, parent,
                false);
        final ViewHolder viewHolder = new ViewHolder (view);
        // The listener is attached once per holder and reads the position at tap time, so it still
        // refers to the right row after the holder is recycled.
        view.setOnClickListener (new View.OnClickListener () {
            @Override
            public void onClick(View v) {
                // The index passed on is the adapter position minus one: a tap on the holder at
                // adapter position 4 reports index 3 together with mData.get(3).
                int position = viewHolder.getAdapterPosition () - 1;
                ManagerAuditBean.DataBean dataBean = mData.get (position);
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick (v, position, dataBean);
                }
            }
        });
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Each label is joined in front of the helper's result, whatever that result is; state and
        // time further down have no label and show the helper's result alone.
        holder.mApplicant.setText ("申请人:" + TextMatterUtils.isTextIsEmpty (mData.get (position).applyUserName));
        holder.mApplyReason.setText ("申请原因:" + TextMatterUtils.isTextIsEmpty (mData.get (position).applyReason));
        // auditStatus must be non-null, since equals is called on it. Unaudited rows show the
        // status text. Other rows show auditResult when it is non-empty; otherwise they show the
        // status text too.
        if (mData.get (position).auditStatus.equals ("未审核")) {
            holder.mApplyState.setText (TextMatterUtils.isTextIsEmpty (mData.get (position).auditStatus));
        } else if (!TextUtils.isEmpty (mData.get (position).auditResult)) {
            holder.mApplyState.setText (TextMatterUtils.isTextIsEmpty (mData.get (position).auditResult));
        } else {
            holder.mApplyState.setText (TextMatterUtils.isTextIsEmpty (mData.get (position).auditStatus));
        }
        // Same labelled pattern as applicant and reason, for the tenant's name.
        holder.mRentName.setText ("租客姓名:" + TextMatterUtils.isTextIsEmpty (mData.get (position).tenantName));
        // Apply time is shown exactly as the helper returns it, with no formatting or label.
        holder.mTime.setText (TextMatterUtils.isTextIsEmpty (mData.get (position).applyTime));
    }

    @Override
    public int getItemCount() {
        // Equal to mData.size(); the isEmpty branch yields the same 0 an empty list would give.
        return mData.isEmpty () ? 0 : mData.size ();
    }

    /**
     * Holds the five text views of item_audit, looked up once when the holder is created.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView mApplicant;
        private final TextView mApplyState;
        private final TextView mTime;
        private final TextView mApplyReason;
        private final TextView mRentName;

        public ViewHolder(View view) {
            super (view);
            mApplicant = (TextView) view.findViewById (R.id.tv_applicant);
            mApplyState = (TextView) view.findViewById (R.id.tv_apply_state);
            mTime = (TextView) view.findViewById (R.id.tv_time);
            mApplyReason = (TextView) view.findViewById (R.id.tv_apply_reason);
            mRentName = (TextView) view.findViewById (R.id.tv_rent_name);
        }
    }
}
