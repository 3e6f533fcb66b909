/*
 * Shows a list of filter labels and highlights one row, tracked by its position in mSelectItem.
 * The owner passes in the list, may set the starting position with setSelectItem, and registers a
 * listener. A tap stores the tapped position, reports that item to the listener straight away, and
 * redraws every row so the old highlight is cleared.
 */
package com.valmedex.wiwj.newversion.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.valmedex.wiwj.R;
import com.valmedex.wiwj.newversion.bean.FilterModel;
import com.valmedex.wiwj.newversion.interf.RecyclerViewOnItemClickListener;

import java.util.List;

public class FilterActivityAdapter extends RecyclerView.Adapter<FilterActivityAdapter.ViewHolder> {

    private RecyclerViewOnItemClickListener<FilterModel> mOnItemClickListener;
    private List<FilterModel>                            mFilterModels;

    /**
     * Position of the highlighted row. It starts at 0, so the first row is highlighted until a tap
     * or setSelectItem changes it, and it is never checked against the list size.
     */
    private int mSelectItem = 0;


    public FilterActivityAdapter(
            List<FilterModel> mFilterModels
    ) {
        this.mFilterModels = mFilterModels;
    }


    public void setOnItemClickListener(
            RecyclerViewOnItemClickListener<FilterModel> mOnItemClickListener
    ) {
        this.mOnItemClickListener = mOnItemClickListener;
    }


    /**
     * Only stores the position; the caller must refresh the adapter before the new highlight
     * shows.
     */
    public void setSelectItem(int mSelectItem) {
        this.mSelectItem = mSelectItem;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent,
            int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_filter_adapter, parent, false);
        final ViewHolder viewHolder = new ViewHolder(view);
        // The click handler is attached once per holder, and it reads the position at tap time
        // because the holder is recycled across positions.
        viewHolder.mTvItemFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener registered, a tap does nothing, and the highlight does not move
                // either.
                if (null != mOnItemClickListener) {
                    int pos = viewHolder.getAdapterPosition();
                    // A holder that is being removed, or whose data changed but has not been laid
                    // out again, reports NO_POSITION; using it would index the list at -1.
                    if (pos == RecyclerView.NO_POSITION) {
                        return;
                    }
                    mSelectItem = pos;
                    mOnItemClickListener.onItemClick(mFilterModels.get(pos), pos);
                    // A full refresh rebinds both the row that lost the highlight and the row that
                    // gained it.
                    notifyDataSetChanged();
                }
            }
        });
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(ViewHolder holder,
            int position) {
        FilterModel filterModel = mFilterModels.get(position);
        holder.mTvItemFilter.setText(filterModel.text);

        // Each bound row sets both branches, so a recycled holder never keeps the background or
        // selected state of its last row.
        if (mSelectItem == position) {
            holder.mFlItemContent.setBackgroundColor(Color.parseColor("#f5f5f5"));
            holder.mTvItemFilter.setSelected(true);
        } else {
            holder.mFlItemContent.setBackgroundColor(Color.parseColor("#ffffff"));
            holder.mTvItemFilter.setSelected(false);
        }

    }


    @Override
    public int getItemCount() {
        // Gives the same count as size(), and an empty list yields 0.
        return mFilterModels.isEmpty() ? 0 : mFilterModels.size();
    }


    static class ViewHolder extends RecyclerView.ViewHolder {

        FrameLayout mFlItemContent;
        TextView    mTvItemFilter;


        public ViewHolder(View itemView) {
            super(itemView);
            mFlItemContent = (FrameLayout) itemView.findViewById(R.id.fl_item_content);
            mTvItemFilter = (TextView) itemView.findViewById(R.id.tv_item_filter);
        }

    }
}
