/*
 * Lists at most the first five InsidePlantBean entries as name-and-icon cells, reusing row views
 * through a holder stored in each view's tag.
 */
package com.valmedex.wiwj.newversion.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valmedex.wiwj.R;
import com.valmedex.wiwj.newversion.bean.InsidePlantBean;

import java.util.ArrayList;
import java.util.List;

public class InsidePlantAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Held by reference; getCount reads its size on every call.
     */
    private List<InsidePlantBean> mData;

    public InsidePlantAdapter(Context context, List<InsidePlantBean> data) {
        this.mContext = context;
        this.mData = data;
    }

    @Override
    public int getCount() {
        // Caps the count at 5: seven entries give 5 cells, three give 3, and an empty list gives
        // 0.
        int size = mData.size ();
        if (size > 5) size = 5;
        return mData.isEmpty () ? 0 : size;
    }

    @Override
    public Object getItem(int position) {
        return mData.get (position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater layoutInflater = LayoutInflater.from (mContext);
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder ();
            convertView = layoutInflater.inflate (R.layout.item_insideplant, parent, false);
            viewHolder.tv_plant_name = (TextView) convertView.findViewById (R.id.tv_plant_name);
            viewHolder.iv_plant_icon = (ImageView) convertView.findViewById (R.id.iv_plant_icon);
            // Storing the holder as the tag lets a recycled view skip the findViewById lookups.
            convertView.setTag (viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag ();
        }
        InsidePlantBean insidePlantBean = mData.get (position);
        viewHolder.tv_plant_name.setText (insidePlantBean.name);
        // The bean's id field is used as a drawable resource id and set as the view's background,
        // not as its image.
        viewHolder.iv_plant_icon.setBackgroundResource (insidePlantBean.id);
        return convertView;
    }

    private static class ViewHolder {
        TextView tv_plant_name;
        ImageView iv_plant_icon;
    }
}
