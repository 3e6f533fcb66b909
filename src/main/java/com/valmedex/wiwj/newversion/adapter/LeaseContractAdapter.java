/*
 * Shows lease contract summaries from a list of DataBean, one row per entry, filling contract
 * code, house code, project name, applicant name and the isContinue text. A tap on a row looks up
 * an entry and passes the view, the index and that entry to the item-click listener set through
 * setOnItemClickListener.
 */
package com.valmedex.wiwj.newversion.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valmedex.wiwj.R;
import com.valmedex.wiwj.newversion.bean.LeaseContractListBean;
import com.valmedex.wiwj.newversion.interf.OnRecyclerViewItemClickListener;

import java.util.ArrayList;

public class LeaseContractAdapter extends RecyclerView.Adapter<LeaseContractAdapter.ViewHolder> {
    private final Context mContext;
    /**
     * The caller's list by reference; the row count follows its size.
     */
    private final ArrayList<LeaseContractListBean.DataBean> mData;
    private OnRecyclerViewItemClickListener mOnItemClickListener;


    public void setOnItemClickListener(OnRecyclerViewItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public LeaseContractAdapter(Context context, ArrayList<LeaseContractListBean.DataBean> data) {
        this.mContext = context;
        this.mData = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from (mContext).inflate (R.layout.item_lease_contract, parent,
                false);
        final ViewHolder viewHolder = new ViewHolder (view);
        // The listener is attached once per holder and reads the position at tap time, so it still
        // refers to the right row after the holder is recycled.
        view.setOnClickListener (new View.OnClickListener () {
            @Override
            public void onClick(View v) {
                // The index passed on is the adapter position minus one: a tap on the holder at
                // adapter position 3 reports index 2 together with mData.get(2).
                int position = viewHolder.getAdapterPosition () - 1;
                LeaseContractListBean.DataBean data = mData.get (position);
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick (v, position, data);
                }
            }
        });
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Binding indexes mData with the position exactly as given.
        LeaseContractListBean.DataBean dataBean = mData.get (position);
        holder.mContractNo.setText (dataBean.lesseeContractCode);
        holder.mHouseNumber.setText (dataBean.houseCode);
        holder.mPlotName.setText (dataBean.projectName);
        holder.mPetitioner.setText (dataBean.applyUserName);
        // isContinue is put into the mSingWay field as-is.
        holder.mSingWay.setText (dataBean.isContinue);
    }

    @Override
    public int getItemCount() {
        // Equal to mData.size(); an empty list gives 0.
        return mData.size () > 0 ? mData.size () : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView mContractNo;
        private final TextView mHouseNumber;
        private final TextView mPlotName;
        private final TextView mPetitioner;
        private final TextView mSingWay;

        public ViewHolder(View view) {
            super (view);
            mContractNo = (TextView) view.findViewById (R.id.tv_contract_no);
            mHouseNumber = (TextView) view.findViewById (R.id.tv_house_number);
            mPlotName = (TextView) view.findViewById (R.id.tv_plot_name);
            mPetitioner = (TextView) view.findViewById (R.id.tv_petitioner);
            mSingWay = (TextView) view.findViewById (R.id.tv_sing_way);
        }
    }

}
