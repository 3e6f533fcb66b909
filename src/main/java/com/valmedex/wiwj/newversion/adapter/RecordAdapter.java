/*
 * Shows follow-up records as a vertical timeline, one row per record with four text fields. The
 * connector line above the first row and the one below the last row are hidden. Each position is
 * its own view type, so a holder whose line was hidden is not reused at another position.
 */
package com.valmedex.wiwj.newversion.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valmedex.wiwj.R;
import com.valmedex.wiwj.newversion.bean.RecordBean;

import java.util.List;

/**
 * 跟进记录adapter
 */
public class RecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context mContext;
    private final List<RecordBean.DataBean> mData;

    public RecordAdapter(Context context, List<RecordBean.DataBean> data) {
        mContext = context;
        mData = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_record, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        //绑定数据
        ViewHolder itemHolder = (ViewHolder) holder;
        itemHolder.mOrderTime.setText(mData.get(position).trackTime);
        itemHolder.mServiceTitle.setText(mData.get(position).trackAction);
        itemHolder.mCallCause.setText(mData.get(position).trackRemark);
        itemHolder.mCallTime.setText(mData.get(position).bookOnDoorTime);

        if (position == 0) {//首条
            itemHolder.mLine1.setVisibility(View.INVISIBLE);
        } else if (position == mData.size() - 1) {//尾条
            itemHolder.mLine2.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // Both branches give the list size, so an empty list gives zero rows.
        return mData.size() > 0 ? mData.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position keeps each recycled holder at its own row, so a line made
        // invisible above never reaches a middle row, and nothing has to reset it to visible.
        return position;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView mOrderTime;
        private final View mLine1;
        private final TextView mServiceTitle;
        private final TextView mCallCause;
        private final View mLine2;
        private final TextView mCallTime;

        public ViewHolder(View itemView) {
            super(itemView);
            mLine1 = itemView.findViewById(R.id.v_line1);
            mLine2 = itemView.findViewById(R.id.v_line2);
            mOrderTime = (TextView) itemView.findViewById(R.id.tv_order_time);
            mServiceTitle = (TextView) itemView.findViewById(R.id.tv_service_title);
            mCallCause = (TextView) itemView.findViewById(R.id.tv_call_cause);
            mCallTime = (TextView) itemView.findViewById(R.id.tv_call_time);
        }
    }
}
