/*
 * Shows a repair request form as a fixed sequence of rows, one per entry of the map given to the
 * constructor. Its keys and values are copied into two parallel lists in the map's iteration
 * order. Because getItemViewType returns the position itself, onCreateViewHolder picks a layout
 * for each row index, and onBindViewHolder tells rows apart by holder class and index. Display
 * rows forward taps on their value to the view-click listener along with that row's value.
 * Editable rows 10, 12 and 13 write what the user types straight into the confirm map passed in,
 * under fixed keys, and an address set through setAddress replaces the value shown at row 3 when
 * that row is next bound.
 */
package com.valmedex.wiwj.newversion.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.valmedex.wiwj.R;
import com.valmedex.wiwj.newversion.interf.OnRecyclerViewItemClickListener;
import com.valmedex.wiwj.newversion.interf.OnViewOnClickListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 设备报修适配器
 */
public class IanToRepairAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context mContext;
    /**
     * Source of the row labels and values; getItemCount reads its size.
     */
    private final Map<String, String> mRepairMap;
    private OnViewOnClickListener mOnViewOnClickListener;
    private OnRecyclerViewItemClickListener mOnItemClickListener;
    /**
     * Row labels, index-aligned with mListValue; both lists are filled once in the constructor and
     * never rebuilt.
     */
    private List<String> mListKey = new ArrayList<>();
    private List<String> mListValue = new ArrayList<>();
    /**
     * The caller's map itself, held by reference, so edits typed into rows 10, 12 and 13 land in
     * the caller's object.
     */
    private Map<String, String> mConfirmRepairMap;
    /**
     * When non-empty, shown at row 3 in place of that row's map value.
     */
    private String mAddress;

    public IanToRepairAdapter(Context context, Map<String, String> repairMap, Map<String, String>
            confirmRepairMap) {
        this.mContext = context;
        this.mRepairMap = repairMap;
        this.mConfirmRepairMap = confirmRepairMap;
        // The map's iteration order decides which entry lands at which index, and every index
        // below is tied to a fixed layout, so the map must yield entries in the intended row order
        // (a LinkedHashMap keeps insertion order).
        for (Map.Entry<String, String> entry : mRepairMap.entrySet()) {
            mListKey.add (entry.getKey ());
            mListValue.add (entry.getValue ());
        }
    }

    public void setOnViewClickListener(OnViewOnClickListener listener) {
        this.mOnViewOnClickListener = listener;
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from (mContext);
        // Cases are row indices, since viewType equals position: for example row 7 gets
        // item_repair_text with a tap handler, row 12 an edit layout, and row 3 or any index above
        // 14 falls to the default layout.
        switch (viewType) {
            case 0:
            case 5:
            case 11:
                View layout_type_two = inflater.inflate (R.layout.item_contract_details_type2, parent, false);
                return new ItemType1ViewHolder (layout_type_two);
            case 6:
            case 7:
            case 8:
            case 9:
                View layout_type_three = inflater.inflate (R.layout.item_repair_text, parent, false);
                final ItemType1ViewHolder itemType3ViewHolder = new ItemType1ViewHolder (layout_type_three);
                // The position is read at tap time through getAdapterPosition, and the value
                // passed on is the raw map value for that row, not the text on screen.
                itemType3ViewHolder.mTvInfoValue.setOnClickListener (new View.OnClickListener () {
                    @Override
                    public void onClick(View v) {
                        int position = itemType3ViewHolder.getAdapterPosition ();
                        String value = mListValue.get (position);
                        if (mOnViewOnClickListener != null) {
                            mOnViewOnClickListener.onViewClick (v, position, value);
                        }
                    }
                });
                return itemType3ViewHolder;
            case 10:
            case 12:
                View layout_type_four = inflater.inflate (R.layout.item_repair_edit, parent, false);
                return new ItemType3ViewHolder (layout_type_four);
            case 13:
                View layout_type_five = inflater.inflate (R.layout.item_repair_edit1, parent, false);
                return new ItemType3ViewHolder (layout_type_five);
            case 14:
                View view14 = inflater.inflate (R.layout.item_image_group, parent, false);
                return new ItemType2ViewHolder (view14);
            // Rows 1 to 4 and any index above 14 use this layout; their value view forwards taps
            // the same way as rows 6 to 9.
            default://通用
                View v = inflater.inflate (R.layout.item_private_housedetails, parent, false);
                final DefaultViewHolder viewHolder = new DefaultViewHolder (v);
                viewHolder.mTvInfoValue.setOnClickListener (new View.OnClickListener () {
                    @Override
                    public void onClick(View v) {
                        int position = viewHolder.getAdapterPosition ();
                        String value = mListValue.get (position);
                        if (mOnViewOnClickListener != null) {
                            mOnViewOnClickListener.onViewClick (v, position, value);
                        }
                    }
                });
                return viewHolder;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Dispatch is by holder class, which follows from the view type onCreateViewHolder chose
        // for the row.
        if (holder instanceof DefaultViewHolder) {//通用
            final DefaultViewHolder viewHolder = (DefaultViewHolder) holder;
            viewHolder.mTvInfoKey.setText (mListKey.get (position));
            viewHolder.mTvInfoValue.setText (mListValue.get (position));
            // Row 3 is first painted in the accent colour with its map value; once setAddress has
            // given a non-empty address, that address is shown instead in grey 0xFF585858.
            if (position == 3) {
                viewHolder.mTvInfoValue.setTextColor (mContext.getColor (R.color.text_f5a623));
                if (!TextUtils.isEmpty (mAddress)) {
                    viewHolder.mTvInfoValue.setText (mAddress);
                    viewHolder.mTvInfoValue.setTextColor (0xFF585858);
                } else {
                    viewHolder.mTvInfoValue.setText (mListValue.get (position));
                }
            }

        } else if (holder instanceof ItemType1ViewHolder) {//0、5、11 及 6-9
            ItemType1ViewHolder viewHolder = (ItemType1ViewHolder) holder;
            // Only the label is set; the value view of these layouts keeps whatever the inflated
            // layout holds.
            viewHolder.mTvInfoKey.setText (mListKey.get (position));
        } else if (holder instanceof ItemType3ViewHolder) {//10、12、13
            ItemType3ViewHolder viewHolder = (ItemType3ViewHolder) holder;
            viewHolder.mTvInfoKey.setText (mListKey.get (position));
            // Length caps: row 10 accepts up to 200 characters and hides the star marker, row 12
            // up to 60 with the marker shown, row 13 up to 13; setFilters replaces any filters
            // already on the view.
            if (position == 10) {
                viewHolder.mTvStar.setVisibility (View.GONE);
                InputFilter[] contentFilters = new InputFilter[]{new InputFilter.LengthFilter (200)};
                viewHolder.mTvInfoValue.setFilters (contentFilters);
            } else if (position == 12) {
                viewHolder.mTvStar.setVisibility (View.VISIBLE);
                InputFilter[] contentFilters = new InputFilter[]{new InputFilter.LengthFilter (60)};
                viewHolder.mTvInfoValue.setFilters (contentFilters);
            } else if (position == 13) {
                InputFilter[] contentFilters = new InputFilter[]{new InputFilter.LengthFilter (13)};
                viewHolder.mTvInfoValue.setFilters (contentFilters);
            }
            // The watcher captures this bind's position, which selects the key it writes under.
            setEditText (viewHolder.mTvInfoValue, position);
        } else if (holder instanceof ItemType2ViewHolder) {//14
            ItemType2ViewHolder viewHolder = (ItemType2ViewHolder) holder;
            viewHolder.mTvInfoKey.setText (mListKey.get (position));
        }
    }

    /**
     * Adds a watcher that, after each change, copies the whole text into the confirm map, with the
     * key chosen by row: 10 gives message, 12 doorRelationPersonName, 13 doorRelationPersonPhone,
     * and any other position writes nothing. Each edit overwrites the earlier value under the same
     * key, so the map holds the latest text.
     */
    private void setEditText(EditText editText, final int position) {
        editText.addTextChangedListener (new TextWatcher () {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString ();
                if (position == 10) {
                    mConfirmRepairMap.put ("message", text);
                } else if (position == 12) {
                    mConfirmRepairMap.put ("doorRelationPersonName", text);
                } else if (position == 13) {
                    mConfirmRepairMap.put ("doorRelationPersonPhone", text);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Equal to mRepairMap.size(); an empty map gives 0 rows.
        return mRepairMap.size () > 0 ? mRepairMap.size () : 0;
    }


    /**
     * Only stores the address; row 3 shows it once that row is bound again, for example after
     * notifyDataSetChanged.
     */
    public void setAddress(String mAddress) {
        this.mAddress = mAddress;

    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Holder for the default layout; its value view is the tap target wired in onCreateViewHolder.
     */
    public class DefaultViewHolder extends RecyclerView.ViewHolder {
        private final TextView mTvInfoKey;
        private final TextView mTvInfoValue;

        public DefaultViewHolder(View view) {
            super (view);
            mTvInfoKey = (TextView) view.findViewById (R.id.tv_info_key);
            mTvInfoValue = (TextView) view.findViewById (R.id.tv_info_value);
        }
    }

    /**
     * Holder for row 14's image group layout; only its label is bound.
     */
    public class ItemType2ViewHolder extends RecyclerView.ViewHolder {
        private final TextView mTvInfoKey;
        private final TextView mTvInfoValue;

        public ItemType2ViewHolder(View view) {
            super (view);
            mTvInfoKey = (TextView) view.findViewById (R.id.tv_info_key);
            mTvInfoValue = (TextView) view.findViewById (R.id.tv_info_value);
        }
    }

    /**
     * Shared by rows 0, 5, 11 and 6 to 9 even though their layouts differ, so each of those
     * layouts needs tv_info_key and tv_info_value ids.
     */
    public class ItemType1ViewHolder extends RecyclerView.ViewHolder {
        private final TextView mTvInfoKey;
        private final TextView mTvInfoValue;

        public ItemType1ViewHolder(View view) {
            super (view);
            mTvInfoKey = (TextView) view.findViewById (R.id.tv_info_key);
            mTvInfoValue = (TextView) view.findViewById (R.id.tv_info_value);
        }
    }

    /**
     * Holder for edit rows; tv_star is the marker that rows 10 and 12 hide or show.
     */
    public class ItemType3ViewHolder extends RecyclerView.ViewHolder {
        private final EditText mTvInfoValue;
        private final TextView mTvInfoKey;
        private final TextView mTvStar;

        public ItemType3ViewHolder(View view) {
            super (view);
            mTvStar = (TextView) view.findViewById (R.id.tv_star);
            mTvInfoKey = (TextView) view.findViewById (R.id.tv_info_key);
            mTvInfoValue = (EditText) view.findViewById (R.id.tv_info_value);
        }
    }
}
