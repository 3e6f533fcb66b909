/*
 * Lists InsidePlantBean entries in a RecyclerView, each row showing the bean's name and using its
 * id as the background resource of an icon. The constructor copies the given list into the
 * adapter's own ArrayList and removes one entry from that copy, leaving the caller's list
 * unchanged.
 */
package com.valmedex.wiwj.newversion.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valmedex.wiwj.R;
import com.valmedex.wiwj.newversion.bean.InsidePlantBean;

import java.util.ArrayList;
import java.util.List;

public class MoreInsidePlantAdapter extends RecyclerView.Adapter<MoreInsidePlantAdapter.ViewHolder> {

    private final Context mContext;
    private List<InsidePlantBean> mPlantBeanList = new ArrayList<>();

    public MoreInsidePlantAdapter(Context context, List<InsidePlantBean> plantBeanList) {
        this.mContext = context;
        mPlantBeanList.addAll(plantBeanList);
        // Removes the element at index 4 of the copy, and later elements shift down by one. The
        // given list must hold at least five items, or this throws IndexOutOfBoundsException.
        mPlantBeanList.remove(4);
    }


    @Override
    public MoreInsidePlantAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_more_inside,
                parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        InsidePlantBean beanData = mPlantBeanList.get(position);

        holder.mTvInsideName.setText(beanData.name);
        // The bean's id is used directly as a drawable resource id.
        holder.mIvIcon.setBackgroundResource(beanData.id);
    }

    @Override
    public int getItemCount() {
        return mPlantBeanList.isEmpty() ? 0 : mPlantBeanList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView mTvInsideName;
        ImageView mIvIcon;

        public ViewHolder(View view) {
            super(view);

            mTvInsideName = (TextView) view.findViewById(R.id.tv_inside_name);
            mIvIcon = (ImageView) view.findViewById(R.id.iv_icon);
        }
    }
}
