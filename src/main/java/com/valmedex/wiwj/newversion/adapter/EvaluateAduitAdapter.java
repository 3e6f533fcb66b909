/*
 * Lists valuation audit applications, one row per record, with applicant, application time, house
 * code, an audit state label and an audit button that is visible only while the record's status is
 * "waitAudit". onCreateViewHolder attaches three handlers per row: one on the audit button, one
 * for a click on the whole row and one for a long press on the row. Each reads the holder's
 * position when the event fires and passes a record to its own listener. The three listeners are
 * set through separate setters and may be null, in which case nothing is forwarded.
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
import com.valmedex.wiwj.newversion.bean.EvaluteAduitBean;
import com.valmedex.wiwj.newversion.interf.OnRecyclerItemLongListener;
import com.valmedex.wiwj.newversion.interf.OnRecyclerViewItemClickListener;
import com.valmedex.wiwj.newversion.interf.OnViewOnClickListener;
import com.valmedex.wiwj.newversion.utils.TextMatterUtils;

import java.util.ArrayList;

public class EvaluateAduitAdapter extends RecyclerView.Adapter<EvaluateAduitAdapter.ViewHolder> {

    private final Context mContext;
    private final ArrayList<EvaluteAduitBean.DataBean> mData;
    private OnRecyclerViewItemClickListener mOnItemClickListener;
    private OnRecyclerItemLongListener mOnItemLong;
    private OnViewOnClickListener mOnViewOnClickListener;


    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnRecyclerItemLongListener listener) {
        mOnItemLong = listener;
    }

    public void setOnViewClickListener(OnViewOnClickListener onViewOnClickListener) {
        mOnViewOnClickListener = onViewOnClickListener;
    }

    //构造器
    public EvaluateAduitAdapter(Context context, ArrayList<EvaluteAduitBean.DataBean> data) {
        mContext = context;
        mData = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_evaluate, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);

        // The audit button has its own handler, so a tap on it goes to the view listener and not
        // to the row click listener.
        viewHolder.mTvAduit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = viewHolder.getAdapterPosition();
                EvaluteAduitBean.DataBean dataBean = mData.get(position - 1);
                if (mOnViewOnClickListener != null) {
                    mOnViewOnClickListener.onViewClick(v, position, dataBean);
                }
            }
        });
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = viewHolder.getAdapterPosition();
                EvaluteAduitBean.DataBean dataBean = mData.get(position - 1);
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, position, dataBean);
                }
            }
        });
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                int position = viewHolder.getAdapterPosition();
                EvaluteAduitBean.DataBean dataBean = mData.get(position - 1);
                if (mOnItemLong != null) {
                    mOnItemLong.onItemLongClick(v, position, dataBean);
                }
                // Returning true consumes the long press even when no listener is set, so no row
                // click follows it.
                return true;
            }
        });
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {

        viewHolder.mTvApplyName.setText("申请人:" + TextMatterUtils.isTextIsEmpty(mData.get(position).applyUser));
        // Only "waitAudit" maps to 未审核 (not audited), and any other non-empty status shows 已审核
        // (audited); an empty or null status leaves the label's text as it was.
        if (!TextUtils.isEmpty(mData.get(position).estimateStatus)) {
            String estimateStatus = mData.get(position).estimateStatus.equals("waitAudit") ? "未审核" : "已审核";
            viewHolder.mTvAduitState.setText(estimateStatus);
        }
        viewHolder.mTvApplyTime.setText("申请时间:" + TextMatterUtils.isTextIsEmpty(mData.get(position).applyTime));

        viewHolder.mTvHouseCode.setText("房源编号:" + TextMatterUtils.isTextIsEmpty(mData.get(position).houseCode));

        // The constant is the receiver of equals, so a null status counts as not waiting and hides
        // the button instead of throwing.
        if ("waitAudit".equals(mData.get(position).estimateStatus)) {
            viewHolder.mTvAduit.setVisibility(View.VISIBLE);
        } else {
            viewHolder.mTvAduit.setVisibility(View.GONE);
        }

    }

    //ViewHolder所展示的条目数
    @Override
    public int getItemCount() {
        // Counts rows from the list's current size, so the list given to the constructor must not
        // be null.
        return mData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView mTvApplyName;
        private final TextView mTvApplyTime;
        private final TextView mTvHouseCode;
        private final TextView mTvAduitState;
        private final TextView mTvAduit;

        public ViewHolder(View view) {
            super(view);
            mTvApplyName = (TextView) view.findViewById(R.id.tv_apply_name);
            mTvAduitState = (TextView) view.findViewById(R.id.tv_aduit_state);
            mTvApplyTime = (TextView) view.findViewById(R.id.tv_apply_time);
            mTvHouseCode = (TextView) view.findViewById(R.id.tv_house_code);
            mTvAduit = view.findViewById(R.id.tv_aduit);
        }
    }
}
