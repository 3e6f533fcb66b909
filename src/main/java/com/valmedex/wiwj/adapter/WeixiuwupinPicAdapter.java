/*
 * Shows each string in the list as a picture URL in a grid cell. The shared ImageLoader loads it
 * with options built once in the constructor.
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

import java.util.List;

/**
 * 维修物品图片: grid of the repair order's photos, one picture URL per cell.
 */
public class WeixiuwupinPicAdapter extends BaseAdapter {
	private Context ctx;
	private List<String> list;
	private DisplayImageOptions options;

	public WeixiuwupinPicAdapter(Context ctx, List<String> list) {
		this.ctx = ctx;
		this.list = list;
		// Memory and disk caching lets revisited cells load without fetching again, and a failed
		// load shows icon_default. Unlike ShiKanSeeGridViewAdapter, there is no fade-in or EXIF
		// handling.
		options = new DisplayImageOptions.Builder().cacheInMemory(true)
				.cacheOnDisk(true).showImageOnFail(R.drawable.icon_default).build();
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
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = View.inflate(ctx, R.layout.item_gridview_addphoto, null);
			holder.imageView = (ImageView) convertView.findViewById(R.id.iv);
			holder.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// The list entry is passed straight in as the URL. Each bind, new or recycled, reloads the
		// picture into this cell's ImageView.
		ImageLoader.getInstance().displayImage(list.get(position), holder.imageView, options);
		return convertView;
	}

	class ViewHolder {
		ImageView imageView;
	}
}
