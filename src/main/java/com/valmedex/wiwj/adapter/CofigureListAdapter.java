/*
 * Shows the name of each ConfigureVO as a one-line row inflated from items_dialog_item, the same
 * layout ChanpinDialogAdapter uses. getItem returns the ConfigureVO at a position and getItemId is
 * the position itself, so a click handler can map a row straight back to its entry.
 */
package com.valmedex.wiwj.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valmedex.wiwj.R;
import com.valmedex.wiwj.bean.ConfigureVO;

import java.util.List;

public class CofigureListAdapter extends BaseAdapter {
	
	private Context mContext;
	private List<ConfigureVO> mList ;
	
	public CofigureListAdapter (Context context,List<ConfigureVO> list){
		mContext = context;
		mList = list;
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
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHold hold = null;
		if(convertView==null){
			hold = new ViewHold();
			convertView = View.inflate(mContext, R.layout.items_dialog_item, null);
			hold.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
			convertView.setTag(hold);
		}else{
			hold = (ViewHold) convertView.getTag();
		}
		
		hold.tv_name.setText(mList.get(position).name);
		
		return convertView;
	}
	class ViewHold{
		public TextView tv_name;
	}
}
