/*
 * Multi-select list of subway stations. The selected station ids are kept in mSelectedStations,
 * where the entry "" marks the choice with no restriction. A tap on a station with an empty id
 * resets the selection to that choice alone. Any other tap toggles the station and drops "", and
 * "" is put back if nothing is left. The listener is called from onBindViewHolder once for each
 * selected row as it is bound.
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
import com.valmedex.wiwj.newversion.bean.SubwayStation;
import com.valmedex.wiwj.newversion.interf.RecyclerViewOnItemClickListener;
import com.valmedex.wiwj.newversion.widght.timeselector.utils.TextUtil;

import java.util.ArrayList;
import java.util.List;

public class FilterSubwayStationAdapter extends RecyclerView.Adapter<FilterSubwayStationAdapter.ViewHolder> {

    private RecyclerViewOnItemClickListener<SubwayStation> mOnItemClickListener;
    private List<SubwayStation>                            mSubwayStations;
    /**
     * Starts empty, so no row shows as selected until setSelectedStations is called or a row is
     * tapped.
     */
    private List<String>                                   mSelectedStations = new ArrayList
            <String>();


    public FilterSubwayStationAdapter(
            List<SubwayStation> mSubwayStations
    ) {
        this.mSubwayStations = mSubwayStations;
    }


    public void setOnItemClickListener(
            RecyclerViewOnItemClickListener<SubwayStation> mOnItemClickListener
    ) {
        this.mOnItemClickListener = mOnItemClickListener;
    }


    /**
     * Copies the caller's ids into this adapter's own list. A null or empty input becomes [""],
     * which selects the unrestricted row. Only stores; the caller must refresh.
     */
    public void setSelectedStations(List<String> selectedStations) {
        if (selectedStations == null || selectedStations.isEmpty()) {
            mSelectedStations.clear();
            mSelectedStations.add("");
        } else {
            mSelectedStations.clear();
            mSelectedStations.addAll(selectedStations);
        }
    }


    @Override
    public ViewHolder onCreateViewHolder(
            ViewGroup parent,
            int viewType
    ) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_filter_subway_station_adapter, parent, false);
        final ViewHolder viewHolder = new ViewHolder(view);
        viewHolder.mFlItemContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener registered, taps leave the selection unchanged.
                if (null != mOnItemClickListener) {
                    int pos = viewHolder.getAdapterPosition();
                    if (pos == RecyclerView.NO_POSITION) {
                        return;
                    }
                    SubwayStation station = mSubwayStations.get(pos);
                    String stationId = station.id;
                    // Tapping the unrestricted row wipes every chosen station, e.g. ["A","B"]
                    // becomes [""].
                    if (TextUtil.isEmpty(stationId)) {//不限制
                        mSelectedStations.clear();
                        mSelectedStations.add("");
                    } else {//移除不限制
                        // Worked case: starting from [""], tapping A gives ["A"]; tapping B gives
                        // ["A","B"]; tapping A again gives ["B"]; tapping B again empties the
                        // list, and the check below restores [""].
                        mSelectedStations.remove("");
                        if (!mSelectedStations.contains(stationId)) {//不包含站点
                            mSelectedStations.add(stationId);//添加站点
                        } else {//包含站点
                            mSelectedStations.remove(stationId);//移除站点
                        }
                    }
                    // After any tap the list therefore holds either only "" or only real station
                    // ids, never both and never nothing.
                    if (mSelectedStations.isEmpty()) {//如果站点为空
                        mSelectedStations.add("");//添加不限制
                    }
                    notifyDataSetChanged();
                }
            }
        });
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(ViewHolder holder,
            int position) {
        SubwayStation station = mSubwayStations.get(position);

        holder.mTvItemFilter.setText(station.stationName);

        // A row shows as selected when its id is in the list, so with [""] the row whose id is ""
        // is the one marked.
        if (mSelectedStations.contains(station.id)) {
            holder.mTvItemFilter.setSelected(true);
            holder.mIvItemFilterSelected.setVisibility(View.VISIBLE);
            //回调选中事件
            if (null != mOnItemClickListener) {
                // Every selected row reports here when bound, so after a refresh the listener
                // receives one call per visible selected station and no call for stations that
                // were dropped.
                mOnItemClickListener.onItemClick(mSubwayStations.get(position), position);
            }
        } else {
            holder.mTvItemFilter.setSelected(false);
            holder.mIvItemFilterSelected.setVisibility(View.GONE);
        }
    }


    @Override
    public int getItemCount() {
        // Gives the same count as size(); the list must not be null.
        return mSubwayStations.isEmpty() ? 0 : mSubwayStations.size();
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
