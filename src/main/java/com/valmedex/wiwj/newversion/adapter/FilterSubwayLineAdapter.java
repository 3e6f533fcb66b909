/*
 * Single-choice list of subway lines, where the selection is held as the line's id, not its
 * position. setSelectedItem presets the id before display. A tap stores the tapped line's id and
 * refreshes the list. The listener is called from onBindViewHolder when the row with the matching
 * id is bound, so it sees the choice after the refresh and again on later rebinds.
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
import com.valmedex.wiwj.newversion.bean.SubwayLine;
import com.valmedex.wiwj.newversion.interf.RecyclerViewOnItemClickListener;
import com.valmedex.wiwj.newversion.widght.timeselector.utils.TextUtil;

import java.util.List;

public class FilterSubwayLineAdapter extends RecyclerView.Adapter<FilterSubwayLineAdapter.ViewHolder> {

    private RecyclerViewOnItemClickListener<SubwayLine> mOnItemClickListener;
    private List<SubwayLine>                            mSubwayLines;
    /**
     * Stays null until setSelectedItem or a tap sets it. setSelectedItem must run before the first
     * bind, because onBindViewHolder calls equals on this field.
     */
    private String                                      mSelectedLine;


    public FilterSubwayLineAdapter(
            List<SubwayLine> mSubwayLines
    ) {
        this.mSubwayLines = mSubwayLines;
    }


    public void setOnItemClickListener(
            RecyclerViewOnItemClickListener<SubwayLine> mOnItemClickListener
    ) {
        this.mOnItemClickListener = mOnItemClickListener;
    }


    public void setSelectedItem(String selectedLine) {
        // Maps null or empty input to "", so a line whose id is "" shows as selected by default.
        mSelectedLine = TextUtil.isEmpty(selectedLine) ? "" : selectedLine;
    }


    @Override
    public ViewHolder onCreateViewHolder(
            ViewGroup parent,
            int viewType
    ) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_filter_subway_line_adapter, parent, false);
        final ViewHolder viewHolder = new ViewHolder(view);
        viewHolder.mFlItemContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener registered, a tap does not change the selected line.
                if (null != mOnItemClickListener) {
                    int pos = viewHolder.getAdapterPosition();
                    // NO_POSITION comes from a holder that is being removed; using it would read
                    // index -1.
                    if (pos == RecyclerView.NO_POSITION) {
                        return;
                    }
                    SubwayLine subwayLine = mSubwayLines.get(pos);
                    // Only the id is kept, so the selection follows the line even if the list is
                    // reordered.
                    mSelectedLine = subwayLine.id;
                    notifyDataSetChanged();
                }
            }
        });
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(ViewHolder holder,
            int position) {
        SubwayLine subwayLine = mSubwayLines.get(position);
        holder.mTvItemFilter.setText(subwayLine.lineName);

        // Matching is by id, so lines sharing an id are all marked and all reported.
        if (mSelectedLine.equals(subwayLine.id)) {
            holder.mTvItemFilter.setSelected(true);
            holder.mIvItemFilterSelected.setVisibility(View.VISIBLE);
            //回调选中事件
            if (null != mOnItemClickListener) {
                // Fires for each bind of the selected row, including scroll rebinds.
                mOnItemClickListener.onItemClick(subwayLine, position);
            }
        } else {
            holder.mTvItemFilter.setSelected(false);
            holder.mIvItemFilterSelected.setVisibility(View.GONE);
        }
    }


    @Override
    public int getItemCount() {
        // Gives the same count as size(); the list must not be null.
        return mSubwayLines.isEmpty() ? 0 : mSubwayLines.size();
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
