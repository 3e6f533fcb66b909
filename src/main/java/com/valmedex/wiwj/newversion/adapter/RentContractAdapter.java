/*
 * Shows rental contracts from a list that the adapter owns and that changes only through setData,
 * addData and clearData. Each of these refreshes the whole list afterwards. Clicks pass the
 * contract bean and its adapter position to an optional typed listener. Each row shows the
 * contract code with its continuation flag, the process state, the house code, the project name
 * and the tenant name.
 */
package com.valmedex.wiwj.newversion.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valmedex.wiwj.R;
import com.valmedex.wiwj.newversion.bean.RentContractListBean;
import com.valmedex.wiwj.newversion.interf.RecyclerViewOnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class RentContractAdapter extends RecyclerView.Adapter<RentContractAdapter.ViewHolder> {

    /**
     * The adapter owns this list: setData and addData copy the given elements in, so later changes
     * to the caller's list do not reach the adapter.
     */
    private List<RentContractListBean.RentContractBean> mRentContractBeans = new ArrayList<>();

    /**
     * set data
     */
    public void setData(List<RentContractListBean.RentContractBean> data) {
        // Afterwards the list holds exactly the new data. Passing null makes addAll throw before
        // notifyDataSetChanged runs.
        if (!mRentContractBeans.isEmpty()) {
            mRentContractBeans.clear();
        }
        mRentContractBeans.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * 添加数据
     */
    public void addData(List<RentContractListBean.RentContractBean> data) {
        // Appends after the current rows, with no check for duplicates.
        mRentContractBeans.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * 清除数据啦
     */
    public void clearData() {
        mRentContractBeans.clear();
        notifyDataSetChanged();
    }

    private RecyclerViewOnItemClickListener<RentContractListBean.RentContractBean> mItemClickListener;

    /**
     * set click
     */
    public void setOnItemClickListener(RecyclerViewOnItemClickListener<RentContractListBean.RentContractBean> itemClick) {
        mItemClickListener = itemClick;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rent_contract, parent, false);
        final ViewHolder viewHolder = new ViewHolder(view);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bean is looked up only when a listener is set, at one less than the adapter
                // position, so position 2 reads element 1.
                if (mItemClickListener != null) {
                    int position = viewHolder.getAdapterPosition();
                    RentContractListBean.RentContractBean bean = mRentContractBeans.get(position - 1);
                    mItemClickListener.onItemClick(bean, position);
                }
            }
        });
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        RentContractListBean.RentContractBean rentContractBean = mRentContractBeans.get(position);
        // Two spaces separate the contract code from the continuation flag, and a null field
        // prints as the word null.
        holder.mTvRentContractTitle.setText(String.format("%s  %s", rentContractBean.lesseeContractCode, rentContractBean.isContinue));
        holder.mTvRentContractState.setText(rentContractBean.contractProcess);
        holder.mTvRentHouseCode.setText(rentContractBean.houseCode);
        holder.mTvRentHouseName.setText(rentContractBean.projectName);
        holder.mTvRentName.setText(rentContractBean.tenantName);
    }

    @Override
    public int getItemCount() {
        return mRentContractBeans.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTvRentContractTitle;
        TextView mTvRentContractState;
        TextView mTvRentHouseCode;
        TextView mTvRentHouseName;
        TextView mTvRentName;

        public ViewHolder(View view) {
            super(view);
            mTvRentContractTitle = (TextView) view.findViewById(R.id.tv_rent_contract_title);
            mTvRentContractState = (TextView) view.findViewById(R.id.tv_rent_contract_state);
            mTvRentHouseCode = (TextView) view.findViewById(R.id.tv_rent_house_code);
            mTvRentHouseName = (TextView) view.findViewById(R.id.tv_rent_house_name);
            mTvRentName = (TextView) view.findViewById(R.id.tv_rent_name);
        }
    }
}
