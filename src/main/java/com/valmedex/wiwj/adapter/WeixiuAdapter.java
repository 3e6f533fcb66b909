/*
 * Lists repair goods, showing each item's name, description and whether it is returned for repair,
 * plus a delete icon. Tapping the icon only reports the row index through DeleteItemListener. The
 * adapter removes nothing itself: the caller changes the list and passes it to setGroup, which
 * redraws.
 */
package com.valmedex.wiwj.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valmedex.wiwj.R;
import com.valmedex.wiwj.bean.AddRepairGoodsBean;

import java.util.List;

public class WeixiuAdapter extends BaseAdapter {
	private Context mContext;
	private List<AddRepairGoodsBean> mList;
	private DeleteItemListener mListener;

	public WeixiuAdapter(Context mContext, List<AddRepairGoodsBean> mList,
			DeleteItemListener listener) {
		super();
		this.mContext = mContext;
		this.mList = mList;
		this.mListener = listener;
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public Object getItem(int position) {

		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View view, ViewGroup parent) {
		// A fresh holder is made on every call; when the view is recycled it is replaced by the
		// one stored in the tag.
		ViewHolder holder = new ViewHolder();
		if (view == null) {
			view = LayoutInflater.from(mContext).inflate(
					R.layout.item_repair_goods, null);
			holder.goodName = (TextView) view.findViewById(R.id.goodName);
			holder.goodMiaoshu = (TextView) view.findViewById(R.id.goodMiaoshu);
			holder.isReturn = (TextView) view.findViewById(R.id.isReturn);
			holder.delete_good = (ImageView) view.findViewById(R.id.delete_good);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}
		// The delete listener is set on every bind, so a recycled row reports its current position
		// rather than the one it was first built for.
		holder.delete_good.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// mListener must be non-null when the icon is tapped.
				mListener.onClickDelete(position);
			}
		});

		holder.goodName.setText(mList.get(position).goodName);
		holder.goodMiaoshu.setText(mList.get(position).description);
		// "0" shows 否 (no), and any other value, including null, shows 是 (yes). "0".equals needs
		// no null check.
		holder.isReturn.setText("0".equals(mList.get(position).isRtnRepair) ? "否"
				: "是");
		return view;
	}

	/**
	 * Keeps the new list by reference and triggers getView for every visible row.
	 */
	public void setGroup(List<AddRepairGoodsBean> mList) {
		this.mList = mList;
		notifyDataSetChanged();
	}

	class ViewHolder {
		TextView goodName;
		TextView goodMiaoshu;
		TextView isReturn;
		ImageView delete_good;
	}

	public interface DeleteItemListener {
		void onClickDelete(int postion);
	}

}
