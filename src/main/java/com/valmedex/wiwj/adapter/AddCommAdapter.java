/*
 * Binds GetListPhoneBean records into item_submit_comm rows showing creator, creation time, a
 * phone number and a checked or unchecked flag icon. The isOwner flag is fixed at construction and
 * picks the row mode. Owner rows mask the phone and keep the flag icon. Other rows show the raw
 * phone and hide the icon. Taps on the icon go back through ClickImage with the row position, and
 * setGroup takes a replacement list and redraws.
 */
package com.valmedex.wiwj.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valmedex.wiwj.R;
import com.valmedex.wiwj.bean.GetListPhoneBean;
import com.valmedex.wiwj.utils.CommonUtils;

import java.util.List;

public class AddCommAdapter extends BaseAdapter {
	private Context mContext;
	private List<GetListPhoneBean> mList;
	private ClickImage mClickListener;
	private boolean mIsOwner;

	public AddCommAdapter(Context context, List<GetListPhoneBean> list,
			boolean isOwner, ClickImage listener) {
		mContext = context;
		mList = list;
		mIsOwner = isOwner;
		mClickListener = listener;
	}

	public int getCount() {
		return mList.size();
	}

	public Object getItem(int position) {
		return mList.get(position);
	}

	/**
	 * Keeps the given list reference itself, not a copy, and redraws every visible row at once.
	 */
	public void setGroup(List<GetListPhoneBean> list) {
		mList = list;
		notifyDataSetChanged();
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;

		if (convertView == null) {
			holder = new ViewHolder();
			convertView = View
					.inflate(mContext, R.layout.item_submit_comm, null);

			holder.select_flag = (ImageView) convertView
					.findViewById(R.id.select_flag);
			holder.tenant_phone = (TextView) convertView
					.findViewById(R.id.tenant_phone);
			holder.tenant_phone_tv = (TextView) convertView
					.findViewById(R.id.tenant_phone_tv);
			holder.tenant_luru_peeople = (TextView) convertView
					.findViewById(R.id.tenant_luru_peeople);
			holder.tenant_time = (TextView) convertView
					.findViewById(R.id.tenant_time);

			convertView.setTag(holder);

		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		holder.tenant_luru_peeople.setText(mList.get(position).creator);
		holder.tenant_time.setText(mList.get(position).createtime);
		if (mIsOwner) {
			holder.tenant_phone_tv.setText("业主电话：");
			if (!CommonUtils.isNull(mList.get(position).phone)) {
				int length = mList.get(position).phone.length();
				// For length 11, 13812345678 becomes 138****5678: the first three characters, four
				// asterisks, then everything from index 7 on. Shorter numbers instead pass 0 and 3
				// to CommonUtils.jqStr and append four asterisks.
				if (length >= 7) {
					holder.tenant_phone.setText(mList.get(position).phone
							.substring(0, 3)
							+ "****"
							+ mList.get(position).phone.substring(7, length));
				} else {
					holder.tenant_phone.setText(CommonUtils.jqStr(
							mList.get(position).phone, 0, 3) + "****");
				}
			} else {
				holder.tenant_phone.setText("");
			}

		} else {
			// The icon is hidden here and never shown again. This is consistent because mIsOwner
			// cannot change after construction, so every recycled row is in the same mode.
			holder.select_flag.setVisibility(View.GONE);
			holder.tenant_phone.setText(mList.get(position).phone);
		}
		if (mList.get(position).flag) {
			holder.select_flag.setImageResource(R.drawable.checked001);
		} else {
			holder.select_flag.setImageResource(R.drawable.uncheck001);
		}
		// The listener is rebuilt on each bind, so a recycled row reports its current position
		// rather than the one it was created for.
		holder.select_flag.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				if (mClickListener != null) {
					mClickListener.onClick(position);
				}
			}
		});
		return convertView;
	}

	class ViewHolder {
		private ImageView select_flag;
		private TextView tenant_phone_tv;
		private TextView tenant_phone;
		private TextView tenant_luru_peeople;
		private TextView tenant_time;
	}

	public interface ClickImage {
		public void onClick(int position);
	}

}
