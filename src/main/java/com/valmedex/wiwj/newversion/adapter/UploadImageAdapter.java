/*
 * Shows a grid of uploaded image thumbnails plus an add tile, using item_repair_gridview cells,
 * with at most imgCount cells. Index 0 of the list is the entry whose icon is drawn on the add
 * tile, and the photos sit at index 1 onward. So cell p shows mData[p+1] through Glide, and the
 * last cell of an uncapped list is the add tile. A tap on the delete icon passes the position and
 * the whole list to the view listener. A tap on the cell passes an empty string and the position
 * to the item listener.
 */
package com.valmedex.wiwj.newversion.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.valmedex.wiwj.R;
import com.valmedex.wiwj.newversion.bean.GridBean;
import com.valmedex.wiwj.newversion.interf.OnViewOnClickListener;
import com.valmedex.wiwj.newversion.interf.RecyclerViewOnItemClickListener;

import java.util.ArrayList;

/**
 * 上传图片
 */
public class UploadImageAdapter extends RecyclerView.Adapter<UploadImageAdapter.ViewHolder> {
    private final Context mContext;
    /**
     * The caller's list. Entry 0 supplies the add-tile icon and later entries supply photo URLs.
     */
    private final ArrayList<GridBean> mData;
    private final LayoutInflater mInflater;
    /**
     * Upper limit on the number of cells, applied in getItemCount.
     */
    private final int imgCount;
    /**
     * Set through setIsDelete. When true, each bind first resets the image to add_pic, and the
     * size checks below then overwrite it.
     */
    private boolean mIsDelete;

    public UploadImageAdapter(Context context, ArrayList<GridBean> data, int imgCount) {
        mContext = context;
        mData = data;
        mInflater = LayoutInflater.from(mContext);
        this.imgCount = imgCount;
    }

    private RecyclerViewOnItemClickListener<String> mOnItemClickListener;

    public void setOnItemClickListener(RecyclerViewOnItemClickListener<String> onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }


    private OnViewOnClickListener<ArrayList<GridBean>> mOnViewClickListener;

    public void setOnViewClickListener(OnViewOnClickListener<ArrayList<GridBean>> onViewClickListener) {
        this.mOnViewClickListener = onViewClickListener;
    }


    @Override
    public UploadImageAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = mInflater.inflate(R.layout.item_repair_gridview, parent, false);
        final ViewHolder viewHolder = new ViewHolder(view);
        viewHolder.mDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnViewClickListener != null) {
                    final int position = viewHolder.getAdapterPosition();
                    // Hands the position and the whole list to the listener. This adapter removes
                    // nothing itself.
                    mOnViewClickListener.onViewClick(v, position, mData);
                }
            }
        });
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    final int position = viewHolder.getAdapterPosition();
                    // Cell taps carry "" as the value and only the position identifies the cell.
                    mOnItemClickListener.onItemClick("", position);
                }
            }
        });
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(UploadImageAdapter.ViewHolder holder, int position) {
        if (mIsDelete) {
            holder.mAddPicture.setImageResource(R.drawable.add_pic);
        }
        int size = mData.size();
        // Only the icon entry is present, so the single cell is the add tile with no delete
        // button.
        if (size == 1) {
            holder.mAddPicture.setImageResource(mData.get(0).getIcons());
            holder.mDelete.setVisibility(View.GONE);
        } else {
            if (size > 1) {
                // Example: size 3 (the icon plus two photos) with imgCount 9 gives 3 cells.
                // Positions 0 and 1 load mData[1] and mData[2], and position 2 shows the add tile.
                if (position == (size - 1)) {
                    holder.mDelete.setVisibility(View.GONE);
                    holder.mAddPicture.setImageResource(mData.get(0).getIcons());
                } else {
                    holder.mDelete.setVisibility(View.VISIBLE);
                    // The +1 skips the icon entry at index 0.
                    String urlpath = mData.get(position + 1).getUrlpath();
                    Glide.with(mContext).load(urlpath).into(holder.mAddPicture);
                }
            }
        }
    }

    public void setIsDelete(boolean isDelete) {
        mIsDelete = isDelete;
    }

    @Override
    public int getItemCount() {
        // Example: imgCount 3 with size 5 gives 3 cells showing mData[1] to mData[3]. The add
        // tile's position, 4, falls outside the count.
        if (mData.size() > imgCount) {
            return imgCount;
        } else {
            // An empty list gives 0 cells, so onBindViewHolder never runs and never reads
            // mData.get(0).
            return mData.isEmpty() ? 0 : mData.size();
        }
    }

    /**
     * Holds the thumbnail and the delete icon found once per inflated cell.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView mAddPicture;
        private final ImageView mDelete;

        public ViewHolder(View view) {
            super(view);
            mAddPicture = (ImageView) view.findViewById(R.id.iv_add_picture);
            mDelete = (ImageView) view.findViewById(R.id.iv_delete);
        }
    }
}
