/*
 * Groups pictures by room like ShiKanSeeAdapter, but for editing. Each row's grid list ends with
 * one blank SeeSignPicInfo, so ShiKanInputGridViewAdapter draws an add button in the last cell. A
 * tap on that last cell calls onAddImage with the row index. A tap on an earlier cell calls
 * onClickImage with the picture URL, and a long press calls onLongClick with the item. setGourp
 * replaces the image and category lists together and redraws.
 */
package com.valmedex.wiwj.adapter;

import android.content.Context;
import android.util.Log;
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

public class ShikanInputAdapter extends BaseAdapter {

	private Context mContext;

	OnClickImageListener mListener;

	private List<SeeSignPicInfo> mImageList;

	private List<String[]> mCateList;

	/**
	 * A single blank placeholder with empty strings and room id 0. The same instance is appended
	 * to every row's list, so changing it changes the add cell of every row.
	 */
	private SeeSignPicInfo signPicInfo;

	private ShiKanInputGridViewAdapter gridViewAdapter;

	public ShikanInputAdapter(Context context,
			List<SeeSignPicInfo> imageList, List<String[]> cateList,
			OnClickImageListener listener) {
		this.mContext = context;
		this.mImageList = imageList;
		this.mCateList = cateList;
		this.mListener = listener;

		// The placeholder's fields are set once here, so no row needs to build its own.
		signPicInfo = new SeeSignPicInfo();
		signPicInfo.setCategory("");
		signPicInfo.setPicURL("");
		signPicInfo.setRoomId(0L);
		signPicInfo.setRoomName("");
	}

	@Override
	public int getCount() {
		return mCateList.size();
	}

	@Override
	public Object getItem(int postion) {
		return mCateList.get(postion);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int postion, View convertView, ViewGroup parent) {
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
		String[] category = mCateList.get(postion);
		// Each category entry needs at least three elements; element 2 is both the header text and
		// the room name used for filtering.
		hold.category_name.setText(category[2]);

		// A row with two matching pictures gets a list of 3, with the placeholder at index 2.
		final List<SeeSignPicInfo> displayList = new ArrayList<SeeSignPicInfo>();
		filterList(displayList, mCateList.get(postion)[2]);

		gridViewAdapter = new ShiKanInputGridViewAdapter(mContext, displayList);
		hold.gv_pics.setAdapter(gridViewAdapter);

		hold.gv_pics.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The last index is always the placeholder. In the 3-item example, position 2
				// calls onAddImage with the row index, while positions 0 and 1 call onClickImage.
				if (position == displayList.size() - 1) {
					mListener.onAddImage(postion);
					Log.e("TAG", "点击的第几条gridView" + postion);

				} else if (displayList.size() > 1 && position >= 0
						&& position < displayList.size() - 1) {
					mListener.onClickImage(displayList.get(position)
							.getPicURL());
				}

			}
		});

		hold.gv_pics
				.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

					@Override
					public boolean onItemLongClick(AdapterView<?> parent,
							View view, int position, long id) {

						// No position is excluded here, so long-pressing the add cell passes the
						// placeholder itself. Returning true consumes the press, so the item click
						// does not also fire.
						mListener.onLongClick(displayList.get(position));
						return true;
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

	public interface OnClickImageListener {
		void onClickImage(String picUrl);

		void onLongClick(SeeSignPicInfo signPicInfo);

		void onAddImage(int pos);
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
			list.add(signPicInfo);
		}
	}

}
