/*
 * Lists recommendation records in one of two modes fixed at construction. With the flag set, rows
 * come from the evaluate list, show a ranking and support long click. Otherwise rows come from the
 * estimate list, the ranking view is hidden, and a long press is only consumed. getItemCount,
 * onBindViewHolder and both click handlers branch on the same flag, so only the list for the
 * chosen mode is read. Clicks and long clicks go to optional listeners along with the row's bean.
 */
package com.valmedex.wiwj.newversion.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valmedex.wiwj.R;
import com.valmedex.wiwj.newversion.bean.RecommendBean;
import com.valmedex.wiwj.newversion.interf.OnRecyclerItemLongListener;
import com.valmedex.wiwj.newversion.interf.OnRecyclerViewItemClickListener;
import com.valmedex.wiwj.newversion.utils.TextMatterUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 推荐列表
 */
public class RecommendAdapter extends RecyclerView.Adapter<RecommendAdapter.ViewHolder> {
    private Context mContext;
    /**
     * These are the rows used in flag mode. The field holds the caller's list, not a copy.
     */
    private List<RecommendBean.DataBean.EvaluateVOListBean> mData;
    /**
     * These are the rows used when the flag is off.
     */
    private final ArrayList<RecommendBean.DataBean.EstimateVOListBean> mList;

    public RecommendAdapter(Context context, boolean isFlag, ArrayList<RecommendBean.DataBean.EvaluateVOListBean> data,
                            ArrayList<RecommendBean.DataBean.EstimateVOListBean> list) {
        mContext = context;
        mData = data;
        mList = list;
        mIsFlag = isFlag;
    }

    /**
     * click
     */
    private OnRecyclerViewItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnRecyclerViewItemClickListener itemClickListener) {
        mOnItemClickListener = itemClickListener;
    }

    /**
     * long click
     */
    private OnRecyclerItemLongListener mOnItemLong;

    public void setOnItemLongClickListener(OnRecyclerItemLongListener itemLong) {
        mOnItemLong = itemLong;
    }

    /**
     * The flag is final, so every holder of one adapter is in the same mode. That is why the
     * ranking view, once hidden, never needs to be shown again.
     */
    private final boolean mIsFlag;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_recommend, parent, false);
        final ViewHolder viewHolder = new ViewHolder(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The bean index is one less than the adapter position, so position 3 reads
                // element 2 of the list for the current mode, and position 0 would make the index
                // -1.
                final int position = viewHolder.getAdapterPosition();
                if (mIsFlag) {
                    RecommendBean.DataBean.EvaluateVOListBean dataBean = mData.get(position - 1);
                    // The lookup runs before this check, so the index must be valid even when no
                    // listener is set.
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(view, position, dataBean);
                    }
                } else {
                    RecommendBean.DataBean.EstimateVOListBean estimateVOListBean = mList.get(position - 1);
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(view, position, estimateVOListBean);
                    }
                }
            }
        });
        // Long clicks reach the listener only in flag mode.
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                final int position = viewHolder.getAdapterPosition();
                if (mIsFlag) {
                    RecommendBean.DataBean.EvaluateVOListBean dataBean = mData.get(position - 1);
                    if (mOnItemLong != null) {
                        mOnItemLong.onItemLongClick(view, position, dataBean);
                    }
                }
                // Returns true in both modes, so the long press is consumed and no normal click
                // follows it.
                return true;
            }
        });
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Unlike the click handlers, binding indexes the list with the position as it is.
        if (mIsFlag) {
            String orderNo = mData.get(position).orderNo;
            holder.mTvRanking.setText(TextMatterUtils.isTextBar(orderNo));
            holder.mTvRecommendName.setText("推荐人: " + TextMatterUtils.isTextBar(mData.get(position).recomMender));
            holder.mTvRecommendBill.setText(TextMatterUtils.isTextBar(mData.get(position).evaluateCode));
            holder.mTvRecommendTime.setText("推荐时间: " + TextMatterUtils.isTextBar(mData.get(position).recTime));
            holder.mTvRecommendValid.setText(TextMatterUtils.isTextBar(mData.get(position).isValid));
            holder.mTvRecommendState.setText(TextMatterUtils.isTextBar(mData.get(position).recStatus));
            holder.mTvRecommendReal.setText(TextMatterUtils.isTextBar(mData.get(position).validState));
        } else {
            // In estimate mode the name and time rows show the accepter and the acceptance time
            // instead of the recommender and the recommendation time.
            holder.mTvRanking.setVisibility(View.GONE);
            holder.mTvRecommendName.setText("录入人: " + TextMatterUtils.isTextBar(mList.get(position).accepter));
            holder.mTvRecommendBill.setText(TextMatterUtils.isTextBar(mList.get(position).evaluateCode));
            holder.mTvRecommendTime.setText("创建时间: " + TextMatterUtils.isTextBar(mList.get(position).acceptTime));
            holder.mTvRecommendValid.setText(TextMatterUtils.isTextBar(mList.get(position).isValid));
            holder.mTvRecommendState.setText(TextMatterUtils.isTextBar(mList.get(position).recStatus));
            holder.mTvRecommendReal.setText(TextMatterUtils.isTextBar(mList.get(position).validState));
        }
    }

    @Override
    public int getItemCount() {
        // The count comes from whichever list the flag selects; the other list is never read here.
        if (mIsFlag) {
            return mData.size();
        } else {
            return mList.size();
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView mTvRanking;
        private final TextView mTvRecommendName;
        private final TextView mTvRecommendBill;
        private final TextView mTvRecommendTime;
        private final TextView mTvRecommendValid;
        private final TextView mTvRecommendState;
        private final TextView mTvRecommendReal;

        public ViewHolder(View itemView) {
            super(itemView);
            mTvRanking = (TextView) itemView.findViewById(R.id.tv_ranking);
            mTvRecommendName = (TextView) itemView.findViewById(R.id.tv_recommend_name);
            mTvRecommendBill = (TextView) itemView.findViewById(R.id.tv_recommend_bill);
            mTvRecommendTime = (TextView) itemView.findViewById(R.id.tv_recommend_time);
            mTvRecommendValid = (TextView) itemView.findViewById(R.id.tv_recommend_valid);
            mTvRecommendState = (TextView) itemView.findViewById(R.id.tv_recommend_state);
            mTvRecommendReal = (TextView) itemView.findViewById(R.id.tv_recommend_real);
        }
    }
}
