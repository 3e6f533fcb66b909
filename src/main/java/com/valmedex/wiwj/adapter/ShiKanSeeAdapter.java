/*
 * Lists picture categories, one row per String[] entry, with the entry's element at index 2 shown
 * as the row header. Each row holds a nested grid of the pictures from the shared image list whose
 * room name matches that header. getView filters the images for its row, builds a fresh
 * ShiKanSeeGridViewAdapter for the row's grid and forwards taps to ClickImageListener with the
 * picture URL. setGourp replaces both lists together and redraws.
 */
package com.valmedex.wiwj.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valmedex.wiwj.R;
import com.valmedex.wiwj.widget.MyGridView;

import java.util.ArrayList;
import java.util.List;

import org.app.contactresult.vo.SeeSignPicInfo;

public class ShiKanSeeAdapter extends BaseAdapter {
	/**
	 * 上下文对象
	 */
	private Context mContext;
	/**
	 * 点击图片监听
	 */
	private ClickImageListener mListener;
	/**
	 * 图片列表
	 */
	private List<SeeSignPicInfo> mImageList;
	/**
	 * 房间列表
	 */
	private List<String[]> mCateList;

	/**
	 * Holds only the adapter built by the latest getView call, while each row's grid keeps its own
	 * adapter.
	 */
	private ShiKanSeeGridViewAdapter gridViewAdapter;

	public ShiKanSeeAdapter(Context context,
			List<SeeSignPicInfo> imageList, List<String[]> cateList,
			ClickImageListener listener) {
		this.mContext = context;
		this.mImageList = imageList;
		this.mCateList = cateList;
		mListener = listener;
	}

	@Override
	public int getCount() {
		return mCateList.size();
	}

	@Override
	public Object getItem(int position) {
		return mCateList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder hold;
		if (convertView == null) {
			hold = new ViewHolder();
			convertView = View.inflate(mContext, R.layout.item_shikansee, null);
			hold.category_name = (TextView) convertView
					.findViewById(R.id.category_name);
			hold.gv_pics = (MyGridView) convertView.findViewById(R.id.gv_pics);
			convertView.setTag(hold);
		} else {
			hold = (ViewHolder) convertView.getTag();
		}
		// Every category entry needs at least three elements, or indexing it throws
		// ArrayIndexOutOfBoundsException.
		String[] category = mCateList.get(position);
		hold.category_name.setText(category[2]);
		// A new list is built on every bind. The click listener captures it, so a tap position in
		// this row's grid maps to the same picture the grid shows.
		final List<SeeSignPicInfo> displayList = new ArrayList<SeeSignPicInfo>();
		filterList(displayList, mCateList.get(position)[2]);
		gridViewAdapter = new ShiKanSeeGridViewAdapter(mContext, displayList);
		hold.gv_pics.setAdapter(gridViewAdapter);

		// The listener is replaced on every bind, so a recycled row does not keep the list of the
		// row it showed before.
		hold.gv_pics.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// mListener must be non-null by the time a picture is tapped.
				mListener.onClickImage(displayList.get(position).getPicURL());
			}
		});

		return convertView;
	}

	private class ViewHolder {
		private TextView category_name;
		private MyGridView gv_pics;
	}

	public void setGourp(List<SeeSignPicInfo> imageList,
			List<String[]> cateList) {
		this.mImageList = imageList;
		this.mCateList = cateList;
		notifyDataSetChanged();
	}

	public interface ClickImageListener {
		void onClickImage(String picUrl);
	}

	/**
	 * 过滤图片列表
	 */
	public void filterList(List<SeeSignPicInfo> list, String roomName) {
		list.clear();
		if (mImageList != null) {
			for (int i = 0; i < mImageList.size(); i++) {
				if (mImageList.get(i).getRoomName().equals(roomName)) {
					list.add(mImageList.get(i));
				}
			}
		}
	}

}
