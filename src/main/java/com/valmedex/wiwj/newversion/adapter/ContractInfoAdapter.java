/*
 * Lays out a fixed set of key/value rows, taken from a string map, as a detail list in which each
 * row's position picks its layout. The constructor copies the map's entries into parallel key and
 * value lists in the map's iteration order, and every bind reads those lists by position. Because
 * getItemViewType returns the position itself, onCreateViewHolder can choose a title-only, a
 * two-field or a default key/value layout per row. Only the row at position 7 gets a click
 * listener on its value, and the address given through setAddress can replace that row's value
 * text when it is bound.
 */
package com.valmedex.wiwj.newversion.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valmedex.wiwj.R;
import com.valmedex.wiwj.newversion.interf.OnRecyclerViewItemClickListener;
import com.valmedex.wiwj.newversion.interf.OnViewOnClickListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ContractInfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context mContext;
    /**
     * getItemCount reads this map's size at call time, while the two lists below hold the entries
     * as they were copied in the constructor.
     */
    private final Map<String, String> mMap;
    private List<String> mListKey = new ArrayList<>();
    private List<String> mListValue = new ArrayList<>();
    private OnRecyclerViewItemClickListener mOnItemClickListener;
    private String mAddress;
    private OnViewOnClickListener mOnViewOnClickListener;

    public void setOnViewClickListener(OnViewOnClickListener onViewClickListener) {
        mOnViewOnClickListener = onViewClickListener;
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public ContractInfoAdapter(Context context, Map<String, String> map) {
        mContext = context;
        mMap = map;
        //获取键值对数据
        Set<Map.Entry<String, String>> entries = mMap.entrySet();
        Iterator<Map.Entry<String, String>> iterator = entries.iterator();
        // Keys and values are appended in the same step, so index i of both lists always comes
        // from the same entry; the order is whatever the map's entry set iterates, for example
        // insertion order for a LinkedHashMap.
        while (iterator.hasNext()) {
            Map.Entry<String, String> next = iterator.next();
            mListKey.add(next.getKey());
            mListValue.add(next.getValue());
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Every position becomes its own view type, so holders are never shared between positions
        // and onCreateViewHolder can branch on the position directly; position 25, for instance,
        // gets the two-field layout.
        return position;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        RecyclerView.ViewHolder viewHolder = null;
        View inflate = null;
        // Positions 0 and 20, and 8 below, use the layout with only a title, so their values are
        // never shown.
        if (viewType == 0 || viewType == 20) {
            inflate = inflater.inflate(R.layout.item_contract_details_type1, parent, false);
            viewHolder = new ItemType1ViewHolder(inflate);
        } else if (viewType == 25) {
            inflate = inflater.inflate(R.layout.item_housedetails_type2, parent, false);
            viewHolder = new ItemType2ViewHolder(inflate);
        } else if (viewType == 7) {
            inflate = inflater.inflate(R.layout.item_private_housedetails, parent, false);
            viewHolder = new DefaultViewHolder(inflate);
            // A local copy is needed because the anonymous listener may only read variables that
            // are effectively final.
            RecyclerView.ViewHolder finalViewHolder = viewHolder;
            ((DefaultViewHolder) viewHolder).mTvInfoValue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = finalViewHolder.getAdapterPosition();
                    // Passes the value from the copied list, not the address set through
                    // setAddress, even when that address is what the row displays.
                    String value = mListValue.get(position);
                    if (mOnViewOnClickListener != null) {
                        mOnViewOnClickListener.onViewClick(v, position, value);
                    }
                }
            });
        } else if (viewType == 8) {
            // 使用只有标题的布局
            inflate = inflater.inflate(R.layout.item_contract_details_type1, parent, false);
            viewHolder = new ItemType1ViewHolder(inflate);
            //其他
        } else {
            // Every other position, including any above 25, uses the default key/value layout with
            // no click handling.
            inflate = inflater.inflate(R.layout.item_private_housedetails, parent, false);
            viewHolder = new DefaultViewHolder(inflate);
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof DefaultViewHolder) {
            ((DefaultViewHolder) holder).mTvInfoKey.setText(mListKey.get(position));
            ((DefaultViewHolder) holder).mTvInfoValue.setText(mListValue.get(position));
            // Position 7 first gets the highlight colour; a non-empty address then overrides both
            // its text and its colour with opaque grey 0xff585858, while an empty or null address
            // keeps the list value in the highlight colour.
            if (position == 7) {
                ((DefaultViewHolder) holder).mTvInfoValue.setTextColor(mContext.getColor(R.color.text_f5a623));
                if (!TextUtils.isEmpty(mAddress)) {
                    ((DefaultViewHolder) holder).mTvInfoValue.setText(mAddress);
                    ((DefaultViewHolder) holder).mTvInfoValue.setTextColor(0xff585858);
                } else {
                    ((DefaultViewHolder) holder).mTvInfoValue.setText(mListValue.get(position));
                }
            }
        } else if (holder instanceof ItemType1ViewHolder) {
            ((ItemType1ViewHolder) holder).mTvInfoKey.setText(mListKey.get(position));
        } else if (holder instanceof ItemType2ViewHolder) {
            ((ItemType2ViewHolder) holder).mTvInfoKey.setText(mListKey.get(position));
            ((ItemType2ViewHolder) holder).mTvInfoValue.setText(mListValue.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return mMap.size();
    }


    /**
     * Only stores the address; it shows once position 7 is bound again, for example after
     * notifyDataSetChanged.
     */
    public void setAddress(String lastAddress) {
        mAddress = lastAddress;
    }

    public class DefaultViewHolder extends RecyclerView.ViewHolder {
        private final TextView mTvInfoKey;
        private final TextView mTvInfoValue;

        public DefaultViewHolder(View inflate) {
            super(inflate);
            mTvInfoKey = (TextView) inflate.findViewById(R.id.tv_info_key);
            mTvInfoValue = (TextView) inflate.findViewById(R.id.tv_info_value);
        }
    }


    public class ItemType1ViewHolder extends RecyclerView.ViewHolder {
        private final TextView mTvInfoKey;

        public ItemType1ViewHolder(View inflate) {
            super(inflate);
            mTvInfoKey = (TextView) inflate.findViewById(R.id.tv_info_key);
        }
    }

    public class ItemType2ViewHolder extends RecyclerView.ViewHolder {
        private final TextView mTvInfoKey;
        private final TextView mTvInfoValue;

        public ItemType2ViewHolder(View inflate) {
            super(inflate);
            mTvInfoKey = (TextView) inflate.findViewById(R.id.tv_info_key);
            mTvInfoValue = (TextView) inflate.findViewById(R.id.tv_info_value);
        }
    }
}
