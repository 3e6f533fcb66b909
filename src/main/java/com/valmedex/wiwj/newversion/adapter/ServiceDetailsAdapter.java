/*
 * Shows work order details as label/value rows built from a map, with fixed row indexes given
 * special layouts. The constructor copies the map's entries into two parallel lists in the map's
 * iteration order. getItemViewType returns the position itself, so onCreateViewHolder picks a
 * layout purely by row index. Rows 12 and 13 can show an image grid through ServiceImageAdapter,
 * and rows 11 and 12 switch layout on their value or key. onBindViewHolder then dispatches on the
 * holder class, and taps on a default row's value reach the view click listener with that row's
 * position and value.
 */
package com.valmedex.wiwj.newversion.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valmedex.wiwj.R;
import com.valmedex.wiwj.newversion.interf.OnRecyclerViewItemClickListener;
import com.valmedex.wiwj.newversion.interf.OnViewOnClickListener;
import com.valmedex.wiwj.newversion.utils.TextMatterUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * 工单详情
 */

public class ServiceDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Map<String, String> mMap;
    /**
     * Index i of this list and of mListValue come from the same map entry, and the fixed row
     * numbers in onCreateViewHolder refer to these indexes.
     */
    private List<String> mListKey = new ArrayList<>();
    private List<String> mListValue = new ArrayList<>();
    private Context mContext;
    private OnRecyclerViewItemClickListener mOnItemClickListener;
    private OnViewOnClickListener mOnViewOnClickListener;
    private String mAddress;

    public ServiceDetailsAdapter(Context context, Map<String, String> map) {
        this.mContext = context;
        this.mMap = map;

        // The order in which the map yields entries decides which entry lands at indexes 0, 1, 11,
        // 12 and 13, so the special layouts depend on that order.
        for (Map.Entry<String, String> entry : mMap.entrySet()) {
            mListKey.add(entry.getKey());
            mListValue.add(entry.getValue());
        }
    }

    public void setOnViewClickListener(OnViewOnClickListener listener) {
        this.mOnViewOnClickListener = listener;
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final RecyclerView.ViewHolder viewHolder;
        LayoutInflater inflater = LayoutInflater.from(mContext);
        switch (viewType) {
            case 0: {
                View contentView2 = inflater.inflate(R.layout.item_contract_details_type2, parent, false);
                viewHolder = new ItemType1ViewHolder(contentView2);
                break;
            }
            case 11:
                // An empty value at index 11 gets the plain layout with no click handling. A
                // non-empty one gets a default row whose value is clickable.
                if (TextUtils.isEmpty(mListValue.get(11))) {
                    View contentView3 = inflater.inflate(R.layout.item_contract_details_type2, parent, false);
                    viewHolder = new ItemType1ViewHolder(contentView3);
                } else {
                    View contentView = inflater.inflate(R.layout.item_private_housedetails, parent, false);
                    viewHolder = new DefaultViewHolder(contentView);

                    ((DefaultViewHolder) viewHolder).mTvInfoValue.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The position is read at tap time, so it follows the holder's current
                            // place in the adapter.
                            int position = viewHolder.getAdapterPosition();
                            String value = mListValue.get(position);
                            if (null != mOnViewOnClickListener) {
                                mOnViewOnClickListener.onViewClick(v, position, value);
                            }
                        }
                    });
                }
                break;
            case 12:
                //判断是否为故障图片
                if (mListKey.get(12).equals("故障图片")) {
                    View contentView2 = inflater.inflate(R.layout.item_contract_details_type2, null);
                    viewHolder = new ItemType1ViewHolder(contentView2);
                } else {
                    View contentView3 = inflater.inflate(R.layout.item_images, parent, false);
                    viewHolder = new ItemType2ViewHolder(contentView3);
                }
                break;
            case 13:
                View contentView3 = inflater.inflate(R.layout.item_images, null);
                viewHolder = new ItemType2ViewHolder(contentView3);
                break;
            default:
                View contentView = inflater.inflate(R.layout.item_private_housedetails, parent, false);
                viewHolder = new DefaultViewHolder(contentView);

                ((DefaultViewHolder) viewHolder).mTvInfoValue.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int position = viewHolder.getAdapterPosition();
                        String value = mListValue.get(position);
                        if (null != mOnViewOnClickListener) {
                            mOnViewOnClickListener.onViewClick(v, position, value);
                        }
                    }
                });
                break;
        }
        return viewHolder;
    }

    /**
     * Stores the text shown in place of row 1's value. Nothing is refreshed here, so it takes
     * effect on the next bind of that row.
     */
    public void setAddress(String address) {
        this.mAddress = address;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof DefaultViewHolder) {

            DefaultViewHolder viewHolder = (DefaultViewHolder) holder;
            viewHolder.mTvInfoKey.setText(mListKey.get(position));                                             //key
            viewHolder.mTvInfoValue.setText(TextMatterUtils.isTextBar(mListValue.get(position)));

            // Row 1 starts in the text_f5a623 color and shows the raw value without the isTextBar
            // step above. A non-empty mAddress replaces that text and switches to a fixed color.
            if (position == 1) {
                viewHolder.mTvInfoValue.setTextColor(mContext.getColor(R.color.text_f5a623));
                if (!TextUtils.isEmpty(mAddress)) {
                    viewHolder.mTvInfoValue.setText(mAddress);
                    viewHolder.mTvInfoValue.setTextColor(0xff585858);
                } else {
                    viewHolder.mTvInfoValue.setText(mListValue.get(position));
                }
            }
        } else if (holder instanceof ItemType1ViewHolder) {
            final ItemType1ViewHolder viewHolder = (ItemType1ViewHolder) holder;
            viewHolder.mTvInfoKey.setText(mListKey.get(position));
            // Only row 0 shows its value, with "单" appended, so "加急" becomes "加急单". It uses
            // text_ff3b30 for "紧急" or "加急" and text_333333 otherwise. Rows that reach this layout
            // through the 11 and 12 fallbacks show just their key.
            if (position == 0) {
                viewHolder.mTvInfoValue.setVisibility(View.VISIBLE);
                viewHolder.mTvInfoKey.setText(mListKey.get(position));                                             //key
                if (mListValue.get(position).equals("紧急") || mListValue.get(position).equals("加急")) {
                    viewHolder.mTvInfoValue.setTextColor(mContext.getColor(R.color.text_ff3b30));
                } else {
                    viewHolder.mTvInfoValue.setTextColor(mContext.getColor(R.color.text_333333));
                }
                viewHolder.mTvInfoValue.setText(mListValue.get(position) + "单");
            } else {
                viewHolder.mTvInfoValue.setVisibility(View.GONE);
            }
        } else if (holder instanceof ItemType2ViewHolder) {
            final ItemType2ViewHolder viewHolder = (ItemType2ViewHolder) holder;
            // A non-null value is split on ';' into image addresses, and a new ServiceImageAdapter
            // is attached on every bind, so "a.jpg;b.jpg" gives two cells. A null value hides the
            // whole image block.
            if (mListValue.get(position) != null) {
                viewHolder.mLlImages.setVisibility(View.VISIBLE);
                List<String> list = Arrays.asList(mListValue.get(position).split(";"));
                ServiceImageAdapter imageAdapter = new ServiceImageAdapter(mContext, list);
                viewHolder.mRvItemImages.setAdapter(imageAdapter);
            } else {
                viewHolder.mLlImages.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return mMap.size() > 0 ? mMap.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Each row becomes its own view type, so holders are only reused for the same row index.
        return position;
    }

    public class DefaultViewHolder extends RecyclerView.ViewHolder {

        private final TextView mTvInfoKey;                                  //key
        private final TextView mTvInfoValue;                              //value

        public DefaultViewHolder(View contentView) {
            super(contentView);

            mTvInfoKey = (TextView) contentView.findViewById(R.id.tv_info_key);
            mTvInfoValue = (TextView) contentView.findViewById(R.id.tv_info_value);
        }
    }

    public class ItemType1ViewHolder extends RecyclerView.ViewHolder {

        private final TextView mTvInfoKey;                                  //key
        private final TextView mTvInfoValue;                              //value

        public ItemType1ViewHolder(View contentView) {
            super(contentView);

            mTvInfoKey = (TextView) contentView.findViewById(R.id.tv_info_key);
            mTvInfoValue = (TextView) contentView.findViewById(R.id.tv_info_value);
        }
    }

    public class ItemType2ViewHolder extends RecyclerView.ViewHolder {

        public RecyclerView mRvItemImages;
        private final LinearLayout mLlImages;

        public ItemType2ViewHolder(View contentView) {
            super(contentView);

            mLlImages = (LinearLayout) contentView.findViewById(R.id.ll_images);
            mRvItemImages = (RecyclerView) contentView.findViewById(R.id.rv_item_images);
            // Each image holder gets its own four-column grid when created, so binding only has to
            // swap adapters.
            GridLayoutManager layoutManager = new GridLayoutManager(mContext, 4);
            mRvItemImages.setLayoutManager(layoutManager);
        }
    }
}
