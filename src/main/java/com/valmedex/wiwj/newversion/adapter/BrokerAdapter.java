/*
 * Draws a grid or list of function cells from sumData, each with an icon, a label and an optional
 * count badge. mData only sets how many leading cells get a label; later positions draw an
 * invisible icon and no text. A cell click passes the sumData item at that position to the item
 * listener. The badge text comes from setCount and shows only on the two labels named in
 * onBindViewHolder.
 */
package com.valmedex.wiwj.newversion.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valmedex.wiwj.R;
import com.valmedex.wiwj.bean.FunctionLabelBean;
import com.valmedex.wiwj.newversion.interf.OnRecyclerViewItemClickListener;

import java.util.ArrayList;

public class BrokerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context mContext;
    private final ArrayList<FunctionLabelBean> mData;
    private OnRecyclerViewItemClickListener mOnItemClickListener;
    /**
     * Overwritten by each onCreateViewHolder call, so it holds only the most recently created
     * holder.
     */
    private RecyclerView.ViewHolder mViewHolder;

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * sumData sets the item count and supplies every icon and label; mData only gives the cutoff.
     * E.g. mData of size 5 and sumData of size 8 make positions 5 to 7 blank cells.
     */
    public BrokerAdapter(Context mContext, ArrayList<FunctionLabelBean> mData, ArrayList<FunctionLabelBean> datas) {
        this.mContext = mContext;
        this.mData = mData;
        this.sumData = datas;
    }

    private final ArrayList<FunctionLabelBean> sumData;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_break, parent, false);
        mViewHolder = new DefaultViewHolder(view);
        setViewOnClick(view, mViewHolder);
        return mViewHolder;
    }

    private void setViewOnClick(View view, final RecyclerView.ViewHolder viewHolder) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int adapterPosition = viewHolder.getAdapterPosition();
                // Blank cells past the mData cutoff also dispatch, with their sumData item.
                FunctionLabelBean functionLabelBean = sumData.get(adapterPosition);
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, adapterPosition, functionLabelBean);
                }
            }
        });
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        DefaultViewHolder holder1 = (DefaultViewHolder) holder;

        // Positions below mData.size() are drawn in full; the rest keep a background but hide the
        // icon and clear the label.
        if (position < mData.size()) {
            holder1.mIvIcon.setBackgroundResource(sumData.get(position).icon);
            holder1.mTvLabel.setText(sumData.get(position).label);
        } else {
            holder1.mIvIcon.setBackgroundResource(sumData.get(position).icon);
            holder1.mIvIcon.setVisibility(View.INVISIBLE);
            holder1.mTvLabel.setText("");
        }
        // The badge shows only when the count is non-empty, not "0", and the label matches one of
        // the two names; every other case hides it.
        if (!TextUtils.isEmpty(mCount)) {
            if (!mCount.equals("0")) {
                // Labels are compared with equals on the sumData item, so a null label at this
                // position would throw.
                if (sumData.get(position).label.equals("我的审批") || sumData.get(position).label.equals("待办总览")) {
                    holder1.mTvCount.setVisibility(View.VISIBLE);
                    holder1.mTvCount.setText(mCount);
                } else {
                    holder1.mTvCount.setVisibility(View.GONE);
                }
            } else {
                holder1.mTvCount.setVisibility(View.GONE);
            }
        } else {
            holder1.mTvCount.setVisibility(View.GONE);
        }
    }

    private String mCount;

    /**
     * No notify is made here, so a new count appears only after the caller refreshes the adapter.
     */
    public void setCount(String count) {
        mCount = count;
    }


    @Override
    public int getItemCount() {
        return sumData.size();
    }

    /**
     * Returning the position gives each position its own view type, so holders are never shared
     * between positions and onCreateViewHolder runs once per position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public class DefaultViewHolder extends RecyclerView.ViewHolder {
        private final ImageView mIvIcon;
        private final TextView mTvLabel;
        private final TextView mTvCount;

        public DefaultViewHolder(View itemView) {
            super(itemView);
            mIvIcon = (ImageView) itemView.findViewById(R.id.iv_icon);
            mTvLabel = (TextView) itemView.findViewById(R.id.tv_label);
            mTvCount = (TextView) itemView.findViewById(R.id.tv_count);
        }
    }

}
