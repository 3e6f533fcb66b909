/*
 * Renders one house record as a list of label/value rows taken from a map, with a different layout
 * and behaviour for certain row positions. The constructor flattens the map into parallel key and
 * value lists in iteration order. getItemViewType returns the position itself, so
 * onCreateViewHolder and onBindViewHolder both switch on the row index to pick layout, styling and
 * click handling. Phone rows become styled call buttons, address rows become buttons that request
 * the address through GetAdapterHttpUtils, and row 21 shows a recommendation count from the bean.
 * What each row means therefore depends entirely on the order of the supplied map.
 */
package com.valmedex.wiwj.newversion.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valmedex.wiwj.R;
import com.valmedex.wiwj.newversion.base.BaseActivity;
import com.valmedex.wiwj.newversion.bean.HouseDetailsBean;
import com.valmedex.wiwj.newversion.interf.OnRecyclerViewItemClickListener;
import com.valmedex.wiwj.newversion.interf.OnViewOnClickListener;
import com.valmedex.wiwj.newversion.utils.GetAdapterHttpUtils;
import com.valmedex.wiwj.newversion.utils.HouseInfoUtils;
import com.valmedex.wiwj.newversion.utils.TextMatterUtils;
import com.valmedex.wiwj.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class HouseInfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context mContext;
    /**
     * Receives the row index and map value when a tap lands on row 2, 3 or 6; it may be null.
     */
    private OnViewOnClickListener mOnViewOnClickListener;
    private final Map<String, String> mMap;
    /**
     * Receives taps on row 20 together with a key from mListKey; it may be null.
     */
    private OnRecyclerViewItemClickListener mOnItemClickListener;
    /**
     * mListKey and mListValue are parallel: index i in each comes from the same map entry, so they
     * must always be filled or changed together.
     */
    private List<String> mListKey = new ArrayList<>();
    private List<String> mListValue = new ArrayList<>();
    /**
     * Supplies evaluateNum for row 21, plus the secrecy fields and the bean that are passed along
     * when an address is requested.
     */
    private HouseDetailsBean.DataBean mData;
    public HouseInfoAdapter(Context mContext, Map<String, String> map, HouseDetailsBean.DataBean dataBean) {
        this.mContext = mContext;
        this.mMap = map;
        this.mData = dataBean;
        // Iteration order decides which entry lands at each index, and therefore which layout and
        // behaviour it gets. For example, the third entry becomes row 2, which shows the 拨打移动电话
        // button when its value is non-empty.
        Set<Map.Entry<String, String>> entries = mMap.entrySet();
        for (Map.Entry<String, String> entry : entries) {
            mListKey.add(entry.getKey());
            mListValue.add(entry.getValue());
        }
    }
    //设置接口实例化  item点击
    public void  setOnViewClickListener(OnViewOnClickListener listener) {
        this.mOnViewOnClickListener = listener;
    }
    //item点击事件
    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
       // The switch key is the row position, because getItemViewType returns it. Rows 0, 7 and 22
       // show only a key; 6, 19, 21 and 39 use type2; 35, 37 and 38 use type4; 20 uses type3. Rows
       // 2, 3, 33 and every other row use item_private_housedetails.
       RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(mContext);
        switch (viewType) {
            case 0:
                viewHolder = new ItemType1ViewHolder(inflater.inflate(R.layout.item_housedetails_type1, parent, false));
                break;
            case 7:
                viewHolder = new ItemType1ViewHolder(inflater.inflate(R.layout.item_housedetails_type1, parent, false));
                break;
            case 22:
                viewHolder = new ItemType1ViewHolder(inflater.inflate(R.layout.item_housedetails_type1, parent, false));
                break;
            case 19:
                viewHolder = new ItemType2ViewHolder(inflater.inflate(R.layout.item_housedetails_type2, parent, false));
                break;
            case 21:
                    viewHolder = new ItemType2ViewHolder(inflater.inflate(R.layout.item_housedetails_type2, parent, false));;
                break;
            case 39:
                    viewHolder = new ItemType2ViewHolder(inflater.inflate(R.layout.item_housedetails_type2, parent, false));;
                break;
            case 6:
                View view2 = LayoutInflater.from(mContext).inflate(R.layout.item_housedetails_type2, parent, false);
                final RecyclerView.ViewHolder viewHolder2 =  new ItemType2ViewHolder(view2);
                // Attached once per holder. The position is read at tap time, and the value at
                // that index is passed to mOnViewOnClickListener.
                view2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int position = viewHolder2.getAdapterPosition();
                        String value = mListValue.get(position);
                        if (mOnViewOnClickListener != null) {
                            mOnViewOnClickListener.onViewClick(view, position, value);
                        }
                    }
                });
                viewHolder = viewHolder2;
                break;
            case 33:
                    View view33 = LayoutInflater.from(mContext).inflate(R.layout.item_private_housedetails, parent, false);
                    viewHolder = new DefaultViewHolder(view33);
                break;
            case 2:
                case 3:
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_private_housedetails, parent, false);
                final RecyclerView.ViewHolder viewHolder1 =  new DefaultViewHolder(view);
                // Rows 2 and 3 share this branch. A tap hands their map value to the view
                // listener, the same way row 6 does.
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int position = viewHolder1.getAdapterPosition();
                        String value = mListValue.get(position);
                        if (mOnViewOnClickListener != null) {
                            mOnViewOnClickListener.onViewClick(view, position, value);
                        }
                    }
                });
                viewHolder = viewHolder1;
                break;
            case 20:
                View inflate = inflater.inflate(R.layout.item_housedetails_type3, parent, false);
                final RecyclerView.ViewHolder viewHolder02 = new ItemType3ViewHolder(inflate);
                // Nothing is bound to row 20. A tap reads a key from mListKey and reports it,
                // together with the adapter position, to the item click listener.
                inflate.setOnClickListener(new View.OnClickListener() {
                     @Override
                     public void onClick(View view) {
                         int position = viewHolder02.getAdapterPosition();
                         String key = mListKey.get(position-1);
                         if (mOnItemClickListener != null) {
                             mOnItemClickListener.onItemClick(view,position,key);
                         }
                     }
                 });
                viewHolder = viewHolder02;
                break;
                case 35:
                viewHolder = new ItemType4ViewHolder(inflater.inflate(R.layout.item_housedetails_type4, parent, false));
                break;
            case 37:
                viewHolder = new ItemType4ViewHolder(inflater.inflate(R.layout.item_housedetails_type4, parent, false));
                break;
            case 38:
                viewHolder = new ItemType4ViewHolder(inflater.inflate(R.layout.item_housedetails_type4, parent, false));
                break;
            // Rows not listed above, including 9 and 10, land here and get key/value views with no
            // click listener on the row itself.
            default:
                View viewDe = LayoutInflater.from(mContext).inflate(R.layout.item_private_housedetails, parent, false);
                viewHolder = new DefaultViewHolder(viewDe);
                break;
        }
        // Each position is its own view type, so holders are recycled only within the same row,
        // and styling set for a row during binding stays with that row.
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatch is by holder class first and then by position. ItemType3ViewHolder has no
        // branch, so row 20 stays exactly as inflated.
        if (holder instanceof DefaultViewHolder) {
            DefaultViewHolder holder2 = (DefaultViewHolder) holder;
                holder2.mTvInfoKey.setText(mListKey.get(position));
            // These position cases only take effect for rows that onCreateViewHolder gave a
            // DefaultViewHolder, which is the case for 2, 3, 9, 10 and 33.
            switch (position) {
                case 2:
                    // A non-empty number is replaced by a call-button label, so the number itself
                    // is not shown. An empty value just writes the empty string.
                    if (!TextUtils.isEmpty(mListValue.get(position))) {
                        setPhoneValue(holder2, position, "拨打移动电话");
                    } else {
                        holder2.mTvInfoValue.setText(mListValue.get(position));
                    }
                    break;
                case 3:
                    if (!TextUtils.isEmpty(mListValue.get(position))) {
                        setPhoneValue(holder2, position, "拨打固定电话");
                    } else {
                        holder2.mTvInfoValue.setText(mListValue.get(position));
                    }
                    break;
                case 9:
                    if (!TextUtils.isEmpty(mListValue.get(position))) {
                        // If the static GetAdapterHttpUtils.sEquityAddress is non-empty, it is
                        // shown as is and is shared by every adapter instance. Otherwise the row
                        // shows a 查看产权地址 button that requests the address when tapped.
                        if (!TextUtils.isEmpty(GetAdapterHttpUtils.sEquityAddress)) {
                            holder2.mTvInfoValue.setText(GetAdapterHttpUtils.sEquityAddress);
                        } else {
                            setInfoValue(holder2,position, "查看产权地址");
                        }
                    } else {
                        holder2.mTvInfoValue.setText(mListValue.get(position));
                    }
                    break;
                case 10:
                    if (!TextUtils.isEmpty(mListValue.get(position))) {
                        // Works the same way as row 9, but uses the sAdminAddress cache and the
                        // 查看行政地址 label.
                        if (!TextUtils.isEmpty(GetAdapterHttpUtils.sAdminAddress)) {
                            holder2.mTvInfoValue.setText(GetAdapterHttpUtils.sAdminAddress);
                        } else {
                            setInfoValue(holder2,position, "查看行政地址");
                        }
                    } else {
                        holder2.mTvInfoValue.setText(mListValue.get(position));
                    }
                    break;
                case  33:
                    // Row 33 holds a survey status code, which HouseInfoUtils.getSurveyState turns
                    // into display text.
                    String value = mListValue.get(position);
                    String surveyState = HouseInfoUtils.getSurveyState(value);
                    holder2.mTvInfoValue.setText(surveyState);
                    break;
                default:
                    holder2.mTvInfoValue.setText(mListValue.get(position));
                    break;
            }
        } else if (holder instanceof ItemType1ViewHolder) {
            ItemType1ViewHolder holder1 = (ItemType1ViewHolder) holder;
            holder1.mTvInfoKey.setText(mListKey.get(position));
        } else if (holder instanceof ItemType2ViewHolder) {
            ItemType2ViewHolder holder2 = (ItemType2ViewHolder) holder;
            //判断查看代理电话
            switch (position) {
                case 6:
                    // Row 6 mirrors rows 2 and 3: a non-empty agent number becomes the 拨打代理人电话
                    // button. The key is set afterwards in either case.
                    if (!TextUtils.isEmpty(mListValue.get(position))) {
                        setPhoneValue(holder2, position, "拨打代理人电话");
                    } else {
                        holder2.mTvInfoValue.setText(mListValue.get(position));
                    }
                    holder2.mTvInfoKey.setText(mListKey.get(position));
                    break;
                case 21:
                    // Row 21 ignores its map entry and builds its label from mData.evaluateNum,
                    // passed through TextMatterUtils.isTextBar. The value view is made INVISIBLE,
                    // so it still takes up its space in the layout.
                    holder2.mTvInfoKey.setText("本房源当前共有"+ TextMatterUtils.isTextBar( String.valueOf(mData.evaluateNum)) +"个推荐单");
                    holder2.mTvInfoValue.setVisibility(View.INVISIBLE);
                    break;
                default:
                    holder2.mTvInfoKey.setText(mListKey.get(position));
                    holder2.mTvInfoValue.setText(mListValue.get(position));
                    break;
            }
        } else if (holder instanceof ItemType4ViewHolder) {
            // Rows 35, 37 and 38 show their key and value unchanged.
            ItemType4ViewHolder holder4 = (ItemType4ViewHolder) holder;
            holder4.mTvInfoKey.setText(mListKey.get(position));
            holder4.mTvInfoValue.setText(mListValue.get(position));
        }
    }

    /**
     * For the phone rows, this puts the phone icon to the left of the text with 4px spacing. It
     * then shows jqStr(phone, 0, 3), "****" and jqStr(phone, 7, length) joined together, and hides
     * the view when the value is empty. The casts rely on rows 2 and 3 holding a DefaultViewHolder
     * and row 6 an ItemType2ViewHolder, as onCreateViewHolder arranges.
     */
    private void isNotPhone(int position, RecyclerView.ViewHolder holder) {
        switch (position) {
            case 2:
            case 3:
                DefaultViewHolder holder2 = (DefaultViewHolder) holder;
                if (!TextUtils.isEmpty(mListValue.get(position))) {
                    Drawable drawable = mContext.getResources().getDrawable(R.mipmap.icon_sipandetail_phone);
                    holder2.mTvInfoValue.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                    holder2.mTvInfoValue.setCompoundDrawablePadding(4);
                }
                if (!TextUtils.isEmpty(mListValue.get(position))) {
                    String phone = mListValue.get(position);
                    phone = CommonUtils.jqStr(phone, 0, 3) + "****" + CommonUtils.jqStr(phone, 7, phone.length());
                    holder2.mTvInfoValue.setText(phone);
                } else {
                    holder2.mTvInfoValue.setVisibility(View.GONE);
                }
                break;
            case 6:
                ItemType2ViewHolder holder3 = (ItemType2ViewHolder) holder;
                if (!TextUtils.isEmpty(mListValue.get(position))) {
                    Drawable drawable = mContext.getResources().getDrawable(R.mipmap.icon_sipandetail_phone);
                    holder3.mTvInfoValue.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                    holder3.mTvInfoValue.setCompoundDrawablePadding(4);
                }
                if (!TextUtils.isEmpty(mListValue.get(position))) {
                    String phone = mListValue.get(position);
                    phone = CommonUtils.jqStr(phone, 0, 3) + "****" + CommonUtils.jqStr(phone, 7, phone.length());
                    holder3.mTvInfoValue.setText(phone);
                } else {
                    holder3.mTvInfoValue.setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Makes the value text look like a button: text s, 20/10 px padding, the tv_look_address
     * background, and text colour 0xFF8E5CC8, whose FF alpha byte makes it opaque. Only rows 2, 3
     * and 6 are handled; any other position leaves the holder untouched. Each cast depends on the
     * holder type chosen for that row.
     */
    private void setPhoneValue(RecyclerView.ViewHolder holder, int position, String s) {
        switch (position) {
            case 2:
            case 3:
                DefaultViewHolder holderV = (DefaultViewHolder) holder;
                holderV.mTvInfoValue.setText(s);
                holderV.mTvInfoValue.setPadding(20, 10, 20, 10);
                holderV.mTvInfoValue.setBackgroundResource(R.drawable.tv_look_address);
                holderV.mTvInfoValue.setTextColor(0xFF8E5CC8);
                break;
            case 6:
                ItemType2ViewHolder holderV3 = (ItemType2ViewHolder) holder;
                holderV3.mTvInfoValue.setText(s);
                holderV3.mTvInfoValue.setPadding(20, 10, 20, 10);
                holderV3.mTvInfoValue.setBackgroundResource(R.drawable.tv_look_address);
                holderV3.mTvInfoValue.setTextColor(0xFF8E5CC8);
                break;
        }
    }

    /**
     * Styles the address row like the phone buttons and attaches the click listener to the value
     * view only, not to the whole row. position is declared final so the anonymous listener can
     * read it.
     */
    private void setInfoValue(final DefaultViewHolder viewHolder, final int position, String info) {
        viewHolder.mTvInfoValue.setText(info);
        viewHolder.mTvInfoValue.setPadding(20, 10, 20, 10);
        viewHolder.mTvInfoValue.setBackgroundResource(R.drawable.tv_look_address);
        viewHolder.mTvInfoValue.setTextColor(0xFF8E5CC8);
        viewHolder.mTvInfoValue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap is logged as an event before any request is made.
                BaseActivity.onEvent(mContext, "a_hp_pubh_list_address");
                // Row 9 sends propertyAddressSecrecy and row 10 sends adminAddressSecrecy. Any
                // other position only logs the event.
                if (position == 9) {
                    GetAdapterHttpUtils.getHttpAddress(mContext, position, viewHolder.mTvInfoValue, mData.propertyAddressSecrecy, mData);
                } else if(position == 10) {
                    GetAdapterHttpUtils.getHttpAddress(mContext, position, viewHolder.mTvInfoValue, mData.adminAddressSecrecy, mData);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count comes from the map, but binding reads the lists filled in the constructor.
        // Entries added to the map later would raise the count without matching list items, so the
        // map must not change after construction.
        return mMap.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Making each position its own view type lets onCreateViewHolder choose a layout per row
        // and keeps recycled holders within their own row.
        return position;
    }

    /**
     * Holder for key/value rows built from item_private_housedetails, used by the phone, address
     * and survey rows and all unlisted rows.
     */
    public class DefaultViewHolder extends RecyclerView.ViewHolder {
        private final TextView mTvInfoKey;
        private final TextView mTvInfoValue;

        public DefaultViewHolder(View view) {
            super(view);
            mTvInfoKey = (TextView) view.findViewById(R.id.tv_info_key);
            mTvInfoValue = (TextView) view.findViewById(R.id.tv_info_value);
        }
    }

    /**
     * Key-only holder for rows 0, 7 and 22.
     */
    public class ItemType1ViewHolder extends RecyclerView.ViewHolder {
        private final TextView mTvInfoKey;

        public ItemType1ViewHolder(View view) {
            super(view);
            mTvInfoKey = (TextView) view.findViewById(R.id.tv_info_key);
        }
    }

    /**
     * Key/value holder for item_housedetails_type2, used by rows 6, 19, 21 and 39.
     */
    public class ItemType2ViewHolder extends RecyclerView.ViewHolder {
        private final TextView mTvInfoKey;
        private final TextView mTvInfoValue;

        public ItemType2ViewHolder(View view) {
            super(view);
            mTvInfoKey = (TextView) view.findViewById(R.id.tv_info_key);
            mTvInfoValue = (TextView) view.findViewById(R.id.tv_info_value);
        }
    }

    /**
     * Holder for row 20; it keeps no view references because nothing is bound to it.
     */
    public class ItemType3ViewHolder extends RecyclerView.ViewHolder {
        public ItemType3ViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Key/value holder for item_housedetails_type4, used by rows 35, 37 and 38.
     */
    public class ItemType4ViewHolder extends RecyclerView.ViewHolder {
        private final TextView mTvInfoKey; //text
        private final TextView mTvInfoValue; //value
        public ItemType4ViewHolder(View view) {
            super(view);
            mTvInfoKey = (TextView) view.findViewById(R.id.tv_info_key);
            mTvInfoValue = (TextView) view.findViewById(R.id.tv_info_value);

        }
    }
}
