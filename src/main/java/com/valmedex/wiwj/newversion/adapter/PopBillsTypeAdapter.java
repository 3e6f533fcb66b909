/*
 * Shows bill maintenance type entries as a clickable list in which one row at a time is marked
 * selected. Each row gets a click listener once, when its holder is created in onCreateViewHolder.
 * On a click it records the row's current adapter position in mSelectPosition, hands the item to
 * the registered listener and redraws the list. onBindViewHolder then sets each row's label and
 * its selected state by comparing the row's position with mSelectPosition.
 */
package com.valmedex.wiwj.newversion.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valmedex.wiwj.R;
import com.valmedex.wiwj.newversion.bean.BillsBean;
import com.valmedex.wiwj.newversion.interf.OnRecyclerViewItemClickListener;

import java.util.List;

public class PopBillsTypeAdapter extends RecyclerView.Adapter{

    private final Context mContext;
    private final List<BillsBean.DataBean.MaintainTypeMapBean> mData;
    /**
     * -1 matches no row, so nothing shows as selected until the first click.
     */
    private int mSelectPosition = -1 ;
    private OnRecyclerViewItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(final OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public PopBillsTypeAdapter(Context context, List<BillsBean.DataBean.MaintainTypeMapBean> data) {
        mContext = context;
        mData = data;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_pop_bills, parent, false);
        final ViewHolder viewHolder = new ViewHolder(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // The position is read at click time rather than captured at creation, because a
                // recycled holder is later bound to other positions. NO_POSITION means the holder
                // has no valid place in the data, so the click is ignored.
                int position = viewHolder.getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                // The selection is stored even when no listener is set, but the redraw happens
                // only inside the listener branch. Without a listener, the new highlight appears
                // only when rows are next bound.
                mSelectPosition = position ;
                final BillsBean.DataBean.MaintainTypeMapBean itemBean = mData.get(position);
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, position, itemBean);
                    notifyDataSetChanged();
                }
            }
        });
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder)holder;
            viewHolder.mBills.setText(mData.get(position).value);
        }
        // Every bind sets or clears the selected state. For example, with mSelectPosition 2 only
        // row 2 is selected, and a recycled view that was selected before is cleared.
        if (mSelectPosition == position) {
            ((ViewHolder) holder).mBills.setSelected(true);
        } else {
            ((ViewHolder) holder).mBills.setSelected(false);
        }
    }

    @Override
    public int getItemCount() {
        // Gives the list size, and 0 for an empty list.
        return mData.size() > 0 ? mData.size() : 0 ;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView mBills;

        public ViewHolder(View view) {
            super(view);
            mBills = (TextView) view.findViewById(R.id.tv_bills);
        }
    }
}
