/*
 * Shows a single-choice list of maintain-status values in a RecyclerView, each row a single
 * TextView whose selected state marks the chosen row. A tap records that row as selected, hands
 * its MaintainStatusMapBean to the listener and redraws all rows so the highlight moves. The
 * selection lives only in mSelectPosition, which onBindViewHolder compares with each row's
 * position.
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

/**
 * Extends the raw RecyclerView.Adapter, so onBindViewHolder has to cast the holder back to this
 * class's ViewHolder.
 */
public class PopBillsStatusAdapter extends RecyclerView.Adapter {

    private final Context mContext;
    private final List<BillsBean.DataBean.MaintainStatusMapBean> mData;
    /**
     * -1 means no row is chosen; positions start at 0, so no row matches it.
     */
    private int mSelectPosition = -1;

    private OnRecyclerViewItemClickListener mOnItemClickListener;

    public PopBillsStatusAdapter(Context context, List<BillsBean.DataBean.MaintainStatusMapBean> data) {
        this.mContext = context;
        this.mData = data;
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {

        this.mOnItemClickListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_pop_bills, parent, false);
        final ViewHolder viewHolder = new ViewHolder(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int position = viewHolder.getAdapterPosition();
                // NO_POSITION (-1) comes back when the holder's item has been removed or a layout
                // is pending. Going on would index mData with -1.
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                mSelectPosition = position;
                BillsBean.DataBean.MaintainStatusMapBean mapData = mData.get(position);
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(view, position, mapData);
                    // The full redraw sits inside the listener check. With no listener set,
                    // mSelectPosition still changes, but rows show it only when they are next
                    // bound.
                    notifyDataSetChanged();
                }
            }
        });
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        holder.mBills.setText(mData.get(position).value);
        // Selected state is set on every bind, so recycled rows drop an old highlight and only the
        // row at mSelectPosition shows it.
        if (mSelectPosition == position) {
            holder.mBills.setSelected(true);
        } else {
            holder.mBills.setSelected(false);
        }
    }

    @Override
    public int getItemCount() {
        // Returns mData.size(), which is 0 for an empty list.
        return mData.size() > 0 ? mData.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView mBills;

        public ViewHolder(View view) {
            super(view);
            mBills = (TextView) view.findViewById(R.id.tv_bills);
        }
    }
}
