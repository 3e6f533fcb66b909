/*
 * Lists repair work orders as cards, one per ServiceListBean.DataBean.ListBean. Binding fills each
 * card with the order's number, status, project name, fault photo, diagnosis, repairer and time,
 * and flags urgent orders by type. Taps go to the item click listener with a shifted position and
 * that order's bean.
 */
package com.valmedex.wiwj.newversion.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valmedex.wiwj.R;
import com.valmedex.wiwj.newversion.bean.ServiceListBean;
import com.valmedex.wiwj.newversion.interf.OnRecyclerViewItemClickListener;
import com.valmedex.wiwj.newversion.utils.BtimapUtils;

import java.util.List;

/**
 * 工单进度
 */

public class ServiceFollowUpAdapter extends RecyclerView.Adapter<ServiceFollowUpAdapter.ViewHolder> {

    private final Context mContext;
    /**
     * Kept by reference from the caller. Binding and the item count read it directly.
     */
    private final List<ServiceListBean.DataBean.ListBean> mData;
    private OnRecyclerViewItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public ServiceFollowUpAdapter(Context mContext, List<ServiceListBean.DataBean.ListBean> data) {
        this.mContext = mContext;
        this.mData = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.item_service_followup, parent, false);
        final ViewHolder viewHolder = new ViewHolder(contentView);
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // One is subtracted from the adapter position, and the result is both the index
                // into mData and the position given to the listener. Adapter position 1 passes
                // mData[0] with position 0.
                int position = viewHolder.getAdapterPosition() - 1;
                ServiceListBean.DataBean.ListBean listBean = mData.get(position);
                if (null != mOnItemClickListener) {
                    mOnItemClickListener.onItemClick(v, position, listBean);
                }
            }
        });
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        //区分急单
        if (mData.get(position).maintainType.equals("加急") || mData.get(position).maintainType.equals("紧急")) {
            holder.mMaintainType.setTextColor(mContext.getResources().getColor(R.color.text_ff3b30));
            holder.mMaintainType.setText(mData.get(position).maintainType + " " + mData.get(position).maintainNo);
        } else {
            holder.mMaintainType.setText(mData.get(position).maintainNo);
            holder.mMaintainType.setTextColor(mContext.getResources().getColor(R.color.text_2a2a2a));
        }
        holder.mMaintainState.setText(mData.get(position).status);
        holder.mPlotName.setText(mData.get(position).projectName);
        BtimapUtils.displayImage(mContext,mData.get(position).goodUrl,holder.mServiceIcon,0);
        holder.mDiagnosis.setText(mData.get(position).breakDownInfo);
        holder.mServicePeople.setText(mData.get(position).repairName);
        holder.mServiceTime.setText(mData.get(position).repairTime);
    }

    @Override
    public int getItemCount() {
        // Equal to mData.size(), so an empty list yields no rows.
        return mData.size() > 0 ? mData.size() : 0;
    }

    /**
     * Holds one card's views, looked up once per created holder.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        /*工单类型*/
        private final TextView mMaintainType;
        /*工单状态*/
        private final TextView mMaintainState;
        /*故障图片*/
        private final ImageView mServiceIcon;
        /*故障诊断*/
        private final TextView mDiagnosis;
        /*小区*/
        private final TextView mPlotName;
        /*服务师傅*/
        private final TextView mServicePeople;
        /*服务时间*/
        private final TextView mServiceTime;

        public ViewHolder(View contentView) {
            super(contentView);
            mMaintainType = (TextView) contentView.findViewById(R.id.tv_maintain_type);
            mMaintainState = (TextView) contentView.findViewById(R.id.tv_maintain_state);
            mServiceIcon = (ImageView) contentView.findViewById(R.id.iv_service_icon);
            mDiagnosis = (TextView) contentView.findViewById(R.id.tv_diagnosis);
            mPlotName = (TextView) contentView.findViewById(R.id.tv_plot_name);
            mServicePeople = (TextView) contentView.findViewById(R.id.tv_service_people);
            mServiceTime = (TextView) contentView.findViewById(R.id.tv_service_time);
        }
    }
}
