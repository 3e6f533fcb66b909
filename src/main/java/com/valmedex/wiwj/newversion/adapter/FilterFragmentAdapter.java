/*
 * Single-choice list of filter options where the selection is held as the option's value string,
 * not its position. A tap stores the tapped row's value and refreshes the list. The listener is
 * then called from onBindViewHolder when the row matching the value is bound, so it hears of a
 * choice only after the refresh. It is also called on every later bind of that row.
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
import com.valmedex.wiwj.newversion.bean.FilterModel;
import com.valmedex.wiwj.newversion.interf.RecyclerViewOnItemClickListener;
import com.valmedex.wiwj.newversion.widght.timeselector.utils.TextUtil;

import java.util.List;

public class FilterFragmentAdapter extends RecyclerView.Adapter<FilterFragmentAdapter.ViewHolder> {

    private RecyclerViewOnItemClickListener<FilterModel> mOnItemClickListener;
    private List<FilterModel>                            mFilterModels;
    /**
     * Starts null. setSelectedCondition must run before the first bind, because onBindViewHolder
     * calls equals on this field.
     */
    private String                                       mSelectedCondition = null;


    public FilterFragmentAdapter(
            List<FilterModel> mFilterModels
    ) {
        this.mFilterModels = mFilterModels;
    }


    public void setOnItemClickListener(
            RecyclerViewOnItemClickListener<FilterModel> mOnItemClickListener
    ) {
        this.mOnItemClickListener = mOnItemClickListener;
    }


    public void setSelectedCondition(String condition) {
        // Maps null or empty input to "", so an option whose value is "" shows as selected when no
        // condition is given.
        this.mSelectedCondition = TextUtil.isEmpty(condition) ? "" : condition;
    }


    @Override
    public ViewHolder onCreateViewHolder(
            ViewGroup parent,
            int viewType
    ) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_filter_fragment_adapter, parent, false);
        final ViewHolder viewHolder = new ViewHolder(view);
        // The whole row frame takes the tap, not just the label.
        viewHolder.mFlItemContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mOnItemClickListener) {
                    int pos = viewHolder.getAdapterPosition();
                    // A holder that is being removed reports NO_POSITION, and reading the list
                    // with it would go out of range.
                    if (pos == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // The listener is not called here; it is reached through the rebind that the
                    // refresh below triggers.
                    FilterModel filterModel = mFilterModels.get(pos);
                    mSelectedCondition = filterModel.value;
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

        // Rows are matched by value, so if two options share a value, both show as selected and
        // both are reported.
        if (mSelectedCondition.equals(filterModel.value)) {
            holder.mTvItemFilter.setSelected(true);
            holder.mIvItemFilterSelected.setVisibility(View.VISIBLE);
            //回调选中事件
            if (null != mOnItemClickListener) {
                // This runs on each bind of the selected row, including rebinds while scrolling,
                // so the listener can receive the same item more than once.
                mOnItemClickListener.onItemClick(filterModel, position);
            }
        } else {
            holder.mTvItemFilter.setSelected(false);
            holder.mIvItemFilterSelected.setVisibility(View.GONE);
        }

    }


    @Override
    public int getItemCount() {
        // Gives the same count as size(); the list must not be null.
        return mFilterModels.isEmpty() ? 0 : mFilterModels.size();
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
