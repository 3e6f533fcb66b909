/*
 * Feeds a photo grid from a list of image URIs loaded with Universal Image Loader. The last list
 * entry is a placeholder drawn as the add-photo button. setDate swaps in a new list and redraws
 * the grid.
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

public class AddRepairOrderAdapter extends BaseAdapter {

	DisplayMetrics display;
	int tempPosition = 0;

	private DisplayImageOptions options;
	private Context context;
	private int screenW;
	private List<String> arrayList;

	public AddRepairOrderAdapter(Context context, List<String> arrayList) {
		this.context = context;
		this.arrayList = arrayList;
		screenW = context.getResources().getDisplayMetrics().widthPixels / 4;

		// Images are cached in memory and on disk, rotated by their EXIF data and faded in over
		// 500 ms. If loading fails, add_pic is shown instead.
		options = new DisplayImageOptions.Builder()
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.considerExifParams(true)
				.showImageOnFail(R.drawable.add_pic)
				.displayer(new FadeInBitmapDisplayer(500))
				.build();
	}

	@Override
	public int getCount() {
		return arrayList.size();
	}

	public void setDate(List<String> arrayList) {
		this.arrayList = arrayList;
		this.notifyDataSetChanged();
	}

	public Object getItem(int item) {
		return arrayList.get(item);
	}

	public long getItemId(int id) {
		return id;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {
		final ViewHolder holder;
		if (convertView == null) {
			convertView = View.inflate(context,
					R.layout.item_gridview_addphoto, null);

			holder = new ViewHolder();
			holder.imageView = (ImageView) convertView.findViewById(R.id.iv);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Binding happens only when the parent holds exactly position children, that is, when this
		// view is being placed as the next child. Any other call returns the view with its image
		// untouched.
		if (parent.getChildCount() == position) {
			holder.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			// Clearing the bitmap first stops a recycled cell from showing the previous photo
			// while the new one loads.
			holder.imageView.setImageBitmap(null);
			// the last item is the "add photo" button
			if (position != arrayList.size() - 1) {
				// With three entries, positions 0 and 1 load their URIs and position 2 shows the
				// add_pic drawable.
				ImageLoader.getInstance().displayImage(arrayList.get(position),
						holder.imageView, options);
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
