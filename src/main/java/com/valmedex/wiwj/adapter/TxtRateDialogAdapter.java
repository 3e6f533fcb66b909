/*
 * Shows a list of DictTypeVO entries as single text rows, each displaying the entry's dictionary
 * type name. Rows are inflated from items_dialog_item and reused through a ViewHold kept in the
 * tag. The adapter keeps the list passed to its constructor by reference.
 */
package com.valmedex.wiwj.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valmedex.wiwj.R;

import java.util.List;

import org.app.followup.vo.DictTypeVO;

public class TxtRateDialogAdapter extends BaseAdapter {

	private Context mContext;
	private List<DictTypeVO> mList;

	public TxtRateDialogAdapter(Context mContext, List<DictTypeVO> mList) {
		super();
		this.mContext = mContext;
		this.mList = mList;
	}

	@Override
	public int getCount() {

		// The list must be non-null; its size is the number of rows.
		return mList.size();
	}

	@Override
	public Object getItem(int postion) {

		return mList.get(postion);
	}

	@Override
	public long getItemId(int position) {

		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The holder found at inflation is reused so that findViewById runs only once per row
		// view.
		ViewHold hold;
		if (convertView == null) {
			hold = new ViewHold();
			convertView = View.inflate(mContext, R.layout.items_dialog_item,
					null);
			hold.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
			convertView.setTag(hold);
		} else {
			hold = (ViewHold) convertView.getTag();
		}

		// Only the type name is displayed; the rest of each entry is reachable through getItem.
		hold.tv_name.setText(mList.get(position).getDictTypeName());
		return convertView;
	}

	class ViewHold {
		public TextView tv_name;
	}

}
