/*
 * Shows the entries of a string map as key/value rows in a RecyclerView, in the map's iteration
 * order. The constructor copies keys and values into two parallel lists, and binding reads those
 * lists by position, while the row count comes from the map itself. The view type is the row
 * position, so rows 2, 6 and 15 use the second layout and every other row uses the default one.
 * When the value at row 1 is not empty it gets a phone icon, and tapping it logs an event, asks
 * for confirmation in a dialog and then dials that value.
 */
package com.valmedex.wiwj.newversion.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valmedex.wiwj.R;
import com.valmedex.wiwj.newversion.base.BaseActivity;
import com.valmedex.wiwj.newversion.utils.DialogUtils;
import com.valmedex.wiwj.newversion.utils.PhoneUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PrivateGustAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context mContext;
    private final Map<String, String> mMap;
    /**
     * The key and value lists stay index-aligned: index i of each comes from the same map entry.
     */
    private List<String> mListKey = new ArrayList<>();
    private List<String> mListValue = new ArrayList<>();

    public PrivateGustAdapter(Context context, Map<String, String> map) {
        mContext = context;
        mMap = map;

        // The map is read only once, here. Entries added or removed later change getItemCount but
        // not these lists, so the map must not change after construction.
        for (Map.Entry<String, String> entry : mMap.entrySet()) {
            mListKey.add(entry.getKey());
            mListValue.add(entry.getValue());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        RecyclerView.ViewHolder holder;

        // viewType equals the position (see getItemViewType), so this switch picks a layout per
        // row: rows 2, 6 and 15 get item_housedetails_type2 and all other rows get
        // item_private_housedetails.
        switch (viewType) {
            case 2:
            case 6:
            case 15:
                holder = new ItemTypeViewHolder(inflater.inflate(R.layout.item_housedetails_type2, parent, false));
                break;
            case 1:
            default:
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_private_housedetails, parent, false);
                holder = new DefaultViewHolder(view);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        //设置数据
        if (holder instanceof DefaultViewHolder) {
            DefaultViewHolder holder1 = (DefaultViewHolder) holder;
            holder1.mTvInfoKey.setText(mListKey.get(position));
            holder1.mTvInfoValue.setText(mListValue.get(position));

            // Only the second row gets the dial action. Each position has its own view type, so a
            // holder bound here is only reused for position 1, and the icon and listener never
            // carry over to another row.
            if (position == 1 && !TextUtils.isEmpty(mListValue.get(position))) {
                Drawable callDrawable = mContext.getResources().getDrawable(R.mipmap.icon_sipandetail_phone);
                holder1.mTvInfoValue.setCompoundDrawablesWithIntrinsicBounds(callDrawable, null, null, null);
                holder1.mTvInfoValue.setCompoundDrawablePadding(4);
                holder1.mTvInfoValue.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        BaseActivity.onEvent(mContext, "a_hp_pcs_list_tphone");
                        showAlert();
                    }
                });
            }
        } else if (holder instanceof ItemTypeViewHolder) {
            ItemTypeViewHolder holder1 = (ItemTypeViewHolder) holder;
            holder1.mTvInfoKey.setText(mListKey.get(position));
            holder1.mTvInfoValue.setText(mListValue.get(position));
        }
    }

    /**
     * 拨打电话弹框
     */
    private void showAlert() {
        // The positive button dismisses the dialog and then dials; the negative button only
        // dismisses it.
        DialogUtils.getConfirmDialog(mContext, "确认要拨打该电话吗?",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        call();
                    }
                },
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                }).show();
    }

    private void call() {
        // Dials the value at index 1, the same entry the click listener was attached to.
        PhoneUtils.call(mContext, mListValue.get(1));
    }


    @Override
    public int getItemCount() {
        return mMap.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position makes every row its own view type, which keeps each recycled
        // holder at its own position.
        return position;
    }

    /**
     * 默认
     */
    public class DefaultViewHolder extends RecyclerView.ViewHolder {
        private final TextView mTvInfoKey;
        private final TextView mTvInfoValue;

        public DefaultViewHolder(View itemView) {
            super(itemView);
            mTvInfoKey = (TextView) itemView.findViewById(R.id.tv_info_key);
            mTvInfoValue = (TextView) itemView.findViewById(R.id.tv_info_value);
        }
    }

    public class ItemTypeViewHolder extends RecyclerView.ViewHolder {
        private final TextView mTvInfoKey;
        private final TextView mTvInfoValue;

        public ItemTypeViewHolder(View itemView) {
            super(itemView);
            mTvInfoKey = (TextView) itemView.findViewById(R.id.tv_info_key);
            mTvInfoValue = (TextView) itemView.findViewById(R.id.tv_info_value);
        }
    }

}
