/*
 * Builds a grid cell for each SeeSignPicInfo and has the shared ImageLoader fetch the entry's
 * picture URL into the cell's ImageView. A single DisplayImageOptions set, made in the
 * constructor, serves every cell.
 */
package com.valmedex.wiwj.adapter;

import android.content.Context;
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

/**
 * Read-only grid of one room's survey photos: every entry is loaded from its picture URL (no
 * add-photo cell, unlike ShiKanInputGridViewAdapter).
 */
public class ShiKanSeeGridViewAdapter extends BaseAdapter {
	private DisplayImageOptions options;
	private Context context;
	private List<SeeSignPicInfo> arrayList;

	public ShiKanSeeGridViewAdapter(Context context, List<SeeSignPicInfo> arrayList) {
		this.context = context;
		this.arrayList = arrayList;
		// Caches in memory and on disk so scrolling back reuses loaded photos. It honours EXIF
		// orientation, fades each image in over 500 ms, and shows icon_default when a load fails.
		options = new DisplayImageOptions.Builder().cacheInMemory(true)
				.cacheOnDisk(true).considerExifParams(true)
				.showImageOnFail(R.drawable.icon_default)
				.displayer(new FadeInBitmapDisplayer(500)).build();
	}

	@Override
	public int getCount() {
		return arrayList.size();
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
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = View.inflate(context, R.layout.item_gridview_addphoto, null);
			holder.imageView = (ImageView) convertView.findViewById(R.id.iv);
			// Center-crop fills the cell with the photo, cropping whatever does not fit instead of
			// leaving empty bands.
			holder.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Runs on every bind, including recycled cells, so the reused ImageView is pointed at this
		// position's URL rather than keeping the old one.
		ImageLoader.getInstance().displayImage(arrayList.get(position).getPicURL(),
				holder.imageView, options);
		return convertView;
	}

	class ViewHolder {
		ImageView imageView;
	}
}
