/*
 * Displays the photo cells of one grid from a list of SeeSignPicInfo. Each picture except the last
 * is loaded from its URL through the Universal Image Loader singleton, and the last cell shows the
 * add_pic drawable. Cell views are reused through a ViewHolder kept in the view's tag. setDate
 * swaps in a new list and asks the grid to redraw.
 */
package com.valmedex.wiwj.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.valmedex.wiwj.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

import java.util.List;

import org.app.contactresult.vo.SeeSignPicInfo;

public class ShiKanInputGridViewAdapter extends BaseAdapter {
	private DisplayImageOptions options;
	DisplayMetrics display;
	int tempPosition = 0;
	private Context context;
	private List<SeeSignPicInfo> arrayList;
	private int screenW;

	public ShiKanInputGridViewAdapter(Context context,
			List<SeeSignPicInfo> arrayList) {
		super();
		this.context = context;
		this.arrayList = arrayList;
		// A quarter of the screen width in pixels, for example 270 on a screen 1080 pixels wide.
		screenW = context.getResources().getDisplayMetrics().widthPixels / 4;
		// Options for every picture: memory and disk caching, EXIF orientation respected, add_pic
		// shown when loading fails, and a 500 ms fade-in.
		options = new DisplayImageOptions.Builder().cacheInMemory(true)
				.cacheOnDisk(true).considerExifParams(true)
				.showImageOnFail(R.drawable.add_pic)
				.displayer(new FadeInBitmapDisplayer(500)).build();
	}

	@Override
	public int getCount() {
		return arrayList.size();
	}

	/**
	 * Keeps the caller's list by reference. notifyDataSetChanged makes the grid call getView again
	 * for the new contents.
	 */
	public void setDate(List<SeeSignPicInfo> list) {
		this.arrayList = list;
		notifyDataSetChanged();
	}

	@Override
	public Object getItem(int position) {
		return arrayList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = View.inflate(context,
					R.layout.item_gridview_addphoto, null);
			holder.imageView = (ImageView) convertView
					.findViewById(R.id.iv);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();

		}
		// A cell is filled only when the number of children the grid already holds equals
		// position. On any other call the view is returned as it was.
		if (parent.getChildCount() == position) {

			holder.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

			// Clears the bitmap left by a recycled cell so that it shows nothing while the loader
			// fetches the new picture.
			holder.imageView.setImageBitmap(null);
			// The last item is treated as the add slot. With 3 items, positions 0 and 1 load their
			// URLs and position 2 shows add_pic. ShikanInputAdapter appends a blank entry to fill
			// this slot.
			if (position != arrayList.size() - 1) {
				ImageLoader.getInstance().displayImage(
						arrayList.get(position).getPicURL(), holder.imageView,
						options);
			} else {
				holder.imageView.setImageResource(R.drawable.add_pic);
			}
		}

		return convertView;
	}

	class ViewHolder {
		ImageView imageView;
	}
}
