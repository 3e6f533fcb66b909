/*
 * Shows a list of image addresses as image cells, one per string. Each cell is loaded through
 * BtimapUtils with R.mipmap.home_banner as the last argument. ServiceDetailsAdapter creates a
 * fresh instance on each bind of an image row, from that row's value split on ';', and supplies
 * the grid layout manager through its holder.
 */
package com.valmedex.wiwj.newversion.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.valmedex.wiwj.R;
import com.valmedex.wiwj.newversion.utils.BtimapUtils;

import java.util.List;

/**
 * 工单图片
 */

class ServiceImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context mContext;
    /**
     * Used as given: its size is the item count, and each element is passed as is to the image
     * loader.
     */
    private final List<String> mData;

    public ServiceImageAdapter(Context mContext, List<String> data) {
        this.mContext = mContext;
        this.mData = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.item_service_image, parent, false);
        return new ViewHolder(contentView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        BtimapUtils.displayImage(mContext, mData.get(position), viewHolder.mServiceImage, R.mipmap.home_banner);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView mServiceImage;

        public ViewHolder(View contentView) {
            super(contentView);
            mServiceImage = (ImageView) contentView.findViewById(R.id.iv_service_image);
        }
    }
}
