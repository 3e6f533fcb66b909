/*
 * Single-choice list of product types, selected by position and labelled with productName. The
 * selection starts on the first row. A tap stores the tapped position and refreshes every row. The
 * listener is told about the selection from onBindViewHolder when the selected row is bound, not
 * from the click itself.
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
import com.valmedex.wiwj.newversion.bean.ProductType;
import com.valmedex.wiwj.newversion.interf.RecyclerViewOnItemClickListener;

import java.util.List;

/**
 * 产品类型
 *
 */
public class FilterProductTypeAdapter extends RecyclerView.Adapter<FilterProductTypeAdapter.ViewHolder> {

    private RecyclerViewOnItemClickListener<ProductType> mOnItemClickListener;
    private List<ProductType>                            mProductTypes;

    /**
     * Selected position; starting at 0 means the first product type is selected and reported on
     * its first bind.
     */
    private int mSelectItem = 0;


    public FilterProductTypeAdapter(
            List<ProductType> mProductTypes
    ) {
        this.mProductTypes = mProductTypes;
    }


    public void setOnItemClickListener(
            RecyclerViewOnItemClickListener<ProductType> mOnItemClickListener
    ) {
        this.mOnItemClickListener = mOnItemClickListener;
    }


    public void setSelectedItem(int selectedItem) {
    }


    @Override
    public ViewHolder onCreateViewHolder(
            ViewGroup parent,
            int viewType
    ) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_filter_product_type_adapter, parent, false);
        final ViewHolder viewHolder = new ViewHolder(view);
        viewHolder.mFlItemContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener, a tap does not move the selection.
                if (null != mOnItemClickListener) {
                    // The tapped position becomes the selection, and the refresh below rebinds the
                    // rows so the listener hears of it.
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
        ProductType productType = mProductTypes.get(position);
        holder.mTvItemFilter.setText(productType.productName);
        // Both branches set the text state and the icon's visibility, because holders are reused
        // across positions.
        if (mSelectItem == position) {
            holder.mTvItemFilter.setSelected(true);
            holder.mIvItemFilterSelected.setVisibility(View.VISIBLE);
            //回调选中事件
            if (null != mOnItemClickListener) {
                // Runs on every bind of the selected row, including rebinds while scrolling, so
                // the same item can arrive more than once.
                mOnItemClickListener.onItemClick(productType, position);
            }
        } else {
            holder.mTvItemFilter.setSelected(false);
            holder.mIvItemFilterSelected.setVisibility(View.GONE);
        }
    }


    @Override
    public int getItemCount() {
        // Gives the same count as size(); the list must not be null.
        return mProductTypes.isEmpty() ? 0 : mProductTypes.size();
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
