/*
 * Shows Baidu map search suggestions as rows in a RecyclerView, each row with its key text and its
 * district, and reports a tapped row's SuggestionInfo to a registered listener. The adapter keeps
 * the caller's list and search string by reference, so the rows change only after the owner
 * changes that list and notifies the adapter. During binding, the search string decides whether
 * the key is passed to TextMatterUtils.richText or set as plain text. Each created holder gets one
 * click listener, which reads the holder's current adapter position when the click fires, so it
 * stays correct as rows are recycled.
 */
package com.valmedex.wiwj.newversion.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.mapapi.search.sug.SuggestionResult;
import com.valmedex.wiwj.R;
import com.valmedex.wiwj.newversion.interf.OnRecyclerViewItemClickListener;
import com.valmedex.wiwj.newversion.utils.TextMatterUtils;
import com.valmedex.wiwj.newversion.utils.ToastUtil;

import java.util.List;

public class MapPoiAdapter extends RecyclerView.Adapter<MapPoiAdapter.ViewHolder> {

    private final Context mContext;
    private final List<SuggestionResult.SuggestionInfo> mData;
    private final String mSearchName;
    /**
     * Stays null until setOnItemClickListener is called, so a tap on a non-null row does nothing
     * until then.
     */
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;

    public MapPoiAdapter(Context context, List<SuggestionResult.SuggestionInfo> data, String searchName) {

        this.mContext = context;
        this.mData = data;
        this.mSearchName = searchName;
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        mOnItemClickListener = listener;
    }


    @Override
    public MapPoiAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.map_poi_item,
                parent, false);
        final ViewHolder viewHolder = new ViewHolder(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at click time, not captured when the holder is created,
                // because the same holder is rebound to other rows.
                int position = viewHolder.getAdapterPosition();
                if (mData.get(position) != null) {
                    SuggestionResult.SuggestionInfo info = mData.get(position);
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(view, position, info);
                    }
                } else {
                    // A null entry in the list shows a toast instead of calling the listener.
                    ToastUtil.showToast("城市位置有误,请重新搜索");
                }
            }
        });
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // A row is bound only when the key or the district has text; when both are empty the
        // holder's texts are reset.
        if (!TextUtils.isEmpty(mData.get(position).key) || !TextUtils.isEmpty(mData.get(position).district)) {
            // When the key contains the search string, the key and the search string both go to
            // richText. For example, key "Central Park" with search "Park" takes this branch.
            // Otherwise the key is set as text after passing through isTextIsEmpty.
            if (mData.get(position).key != null && mData.get(position).key.contains(mSearchName)) {
                TextMatterUtils.richText(holder.mTvSearchName, mData.get(position).key, mSearchName);
            } else {
                holder.mTvSearchName.setText(TextMatterUtils.isTextIsEmpty(mData.get(position).key));
            }
            holder.mTvDistrict.setText(TextMatterUtils.isTextIsEmpty(mData.get(position).district));
        } else {
            holder.mTvSearchName.setText(TextMatterUtils.isTextIsEmpty(mData.get(position).key));
            holder.mTvDistrict.setText(TextMatterUtils.isTextIsEmpty(mData.get(position).district));
        }
    }

    @Override
    public int getItemCount() {
        // Returns the same number as mData.size(), which is 0 for an empty list.
        return mData.isEmpty() ? 0 : mData.size();
    }





    public class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView mTvSearchName;
        private final TextView mTvDistrict;

        public ViewHolder(View view) {
            super(view);
            mTvSearchName = (TextView) view.findViewById(R.id.tv_search_name);
            mTvDistrict = (TextView) view.findViewById(R.id.tv_district);
        }
    }
}
