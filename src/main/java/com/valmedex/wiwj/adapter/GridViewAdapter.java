package com.valmedex.wiwj.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.valmedex.wiwj.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of the house photos picked so far, one bitmap per cell (the caller keeps its add-photo
 * bitmap as the last entry). Rows are inflated from the grid's own context.
 */
public class GridViewAdapter extends BaseAdapter {
	private List<Bitmap> list = new ArrayList<Bitmap>();

	/**
	 * Replaces the shown bitmaps; the caller notifies the view.
	 */
	public void setDate(List<Bitmap> list) {
		this.list = list;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView imageView;
		if (convertView == null) {
			convertView = View.inflate(parent.getContext(), R.layout.item_gridview_addphoto, null);
			imageView = (ImageView) convertView.findViewById(R.id.iv);
			imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			convertView.setTag(imageView);
		} else {
			imageView = (ImageView) convertView.getTag();
		}
		imageView.setImageBitmap(list.get(position));
		return convertView;
	}
}
