/*
 * Single-choice list of product subtypes, selected by position and labelled with dictTypeName. A
 * tap stores the tapped position and refreshes the list. The listener is called from
 * onBindViewHolder when the selected row is bound. setSelectedItem presets the position, and a
 * null list counts as empty.
 */
package com.valmedex.wiwj.newversion.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.valmedex.wiwj.R;
import com.valmedex.wiwj.newversion.bean.ProductSubType;
import com.valmedex.wiwj.newversion.interf.RecyclerViewOnItemClickListener;

import java.util.List;

/**
 * 产品类型
 *
 */
public class FilterProductSubTypeAdapter extends RecyclerView.Adapter<FilterProductSubTypeAdapter.ViewHolder> {

    private RecyclerViewOnItemClickListener<ProductSubType> mOnItemClickListener;
    private List<ProductSubType>                            mProductSubTypes;
    /**
     * Gets Java's default of 0, so the first row is selected and reported to the listener as soon
     * as it is bound.
     */
    private int                                             mSelectItem;


    public FilterProductSubTypeAdapter(
            List<ProductSubType> mProductSubTypes
    ) {
        this.mProductSubTypes = mProductSubTypes;
    }


    public void setOnItemClickListener(
            RecyclerViewOnItemClickListener<ProductSubType> mOnItemClickListener
    ) {
        this.mOnItemClickListener = mOnItemClickListener;
    }


    /**
     * Only stores the position; the caller must refresh the adapter before the change shows or is
     * reported.
     */
    public void setSelectedItem(int selectItem) {
        this.mSelectItem = selectItem;
    }


    @Override
    public ViewHolder onCreateViewHolder(
            ViewGroup parent,
            int viewType
    ) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_filter_product_sub_type_adapter, parent, false);
        final ViewHolder viewHolder = new ViewHolder(view);
        viewHolder.mFlItemContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener registered, a tap does not move the selection.
                if (null != mOnItemClickListener) {
                    // The listener does not hear of the tap here; it is told when the refreshed
                    // row at this position is bound.
                    mSelectItem = viewHolder.getAdapterPosition();
                    notifyDataSetChanged();
                }
            }
        });
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(ViewHolder holder,
            int position) {
        ProductSubType productSubType = mProductSubTypes.get(position);
        holder.mTvItemFilter.setText(productSubType.dictTypeName);
        // Both branches set the text state and the tick icon, so recycled holders never show a
        // stale tick.
        if (mSelectItem == position) {
            holder.mTvItemFilter.setSelected(true);
            holder.mIvItemFilterSelected.setVisibility(View.VISIBLE);
            //回调选中事件
            if (null != mOnItemClickListener) {
                // Runs on every bind of the selected row, including rebinds while scrolling, so
                // the same item may be reported repeatedly.
                mOnItemClickListener.onItemClick(productSubType, position);
            }
        } else {
            holder.mTvItemFilter.setSelected(false);
            holder.mIvItemFilterSelected.setVisibility(View.GONE);
        }
    }


    @Override
    public int getItemCount() {
        // A null list gives 0 items, so onBindViewHolder is never called against a null list.
        return null == mProductSubTypes || mProductSubTypes.isEmpty() ? 0 : mProductSubTypes.size();
    }


    static class ViewHolder extends RecyclerView.ViewHolder {

        FrameLayout mFlItemContent;
        TextView    mTvItemFilter;
        ImageView   mIvItemFilterSelected;


        public ViewHolder(View itemView) {
            super(itemView);
            mFlItemContent = (FrameLayout) itemView.findViewById(R.id.fl_item_content);
            mTvItemFilter = (TextView) itemView.findViewById(R.id.tv_item_filter);
            mIvItemFilterSelected = (ImageView) itemView.findViewById(R.id.iv_item_filter_selected);
        }

    }
}
