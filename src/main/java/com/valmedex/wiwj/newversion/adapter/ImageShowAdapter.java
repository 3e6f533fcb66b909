/*
 * Feeds a picture grid from a list of GridBean in which entry 0 holds the add-picture icon and
 * entries 1 onward hold image URLs. Grid cell i shows entry i+1 loaded through Glide with a delete
 * button, while the last cell shows entry 0's icon with no delete button; a one-entry list shows
 * just that icon. Tapping delete removes the list entry behind that cell and refreshes the grid.
 */
package com.valmedex.wiwj.newversion.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.valmedex.wiwj.R;
import com.valmedex.wiwj.newversion.bean.GridBean;

import java.util.ArrayList;

public class ImageShowAdapter extends BaseAdapter {
    /**
     * The caller's list by reference; the delete handler removes from it directly.
     */
    private ArrayList<GridBean> gridlist;
    private Context mContext;

    public ImageShowAdapter(Context context,
            ArrayList<GridBean> gridlist) {
        this.mContext = context;
        this.gridlist = gridlist;
    }

    @Override
    public int getCount() {
        return gridlist.size ();
    }

    @Override
    public Object getItem(int position) {
        return gridlist.get (position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder ();
            convertView = View.inflate (mContext, R.layout.item_gridview, null);
            viewHolder.iv_add_picture =
                    (ImageView) convertView.findViewById (R.id.iv_add_picture);

            viewHolder.iv_delete = (ImageView) convertView.findViewById (R.id.iv_delete);

            // The holder is kept on the view as its tag, so a recycled cell skips the findViewById
            // lookups.
            convertView.setTag (viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag ();
        }
        int size = gridlist.size ();
        viewHolder.iv_add_picture.setScaleType (ImageView.ScaleType.CENTER_CROP);
        // With only entry 0 present, the single cell is the add-picture icon and offers no delete.
        if (size == 1) {
            viewHolder.iv_add_picture.setImageResource (gridlist.get (0).getIcons ());
            viewHolder.iv_delete.setVisibility (View.GONE);

        } else if (size > 1) {
            // With three entries, cells 0 and 1 show the URLs of entries 1 and 2, and cell 2 shows
            // entry 0's icon.
            if (position == size - 1) {
                viewHolder.iv_add_picture.setImageResource (gridlist.get (0).getIcons ());
                viewHolder.iv_delete.setVisibility (View.GONE);
            } else {
                viewHolder.iv_delete.setVisibility (View.VISIBLE);

                String urlpath = gridlist.get (position + 1).getUrlpath ();
                Glide.with (mContext).load (urlpath).into (viewHolder.iv_add_picture);

            }
        }
        notifyDataSetChanged ();
        viewHolder.iv_delete.setOnClickListener (new View.OnClickListener () {
            @Override
            public void onClick(View v) {
                if (gridlist.size () > 0) {
                    // position + 1 is the entry this cell displays, since entry 0 is the icon and
                    // is never shown at its own index.
                    gridlist.remove (position + 1);
                } else {
                    // Reached only when the list is empty; the cell falls back to the add_pic
                    // drawable.
                    viewHolder.iv_add_picture.setImageResource (R.drawable.add_pic);
                }

                notifyDataSetChanged ();
            }
        });

        return convertView;
    }

    class ViewHolder {
        ImageView iv_add_picture, iv_delete;

    }
}
