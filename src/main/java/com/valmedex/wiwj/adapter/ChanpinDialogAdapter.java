/*
 * Shows each PeizhiChanpinBean.Data entry's configurename as a single-text row from
 * items_dialog_item. getItem returns null and getItemId returns 0, so selections are read from the
 * caller's list by position.
 */
package com.valmedex.wiwj.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valmedex.wiwj.R;
import com.valmedex.wiwj.bean.PeizhiChanpinBean;

import java.util.List;

public class ChanpinDialogAdapter extends BaseAdapter {
	private List<PeizhiChanpinBean.Data> list;
	private Context context;
	public ChanpinDialogAdapter(Context context,List<PeizhiChanpinBean.Data> list){
		this.list = list;
		this.context = context;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	/**
	 * Replaces the list without notifying observers, so visible rows change only after
	 * notifyDataSetChanged is called.
	 */
	public void setData(List<PeizhiChanpinBean.Data> list) {
		this.list = list;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHold hold = null;
		if(convertView==null){
			hold = new ViewHold();
			convertView = View.inflate(context, R.layout.items_dialog_item, null);
			hold.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
			convertView.setTag(hold);
		}else{
			hold = (ViewHold) convertView.getTag();
		}
		hold.tv_name.setText(list.get(position).configurename);
		return convertView;
	}

	class ViewHold{
		public TextView tv_name;
	}
	
}
