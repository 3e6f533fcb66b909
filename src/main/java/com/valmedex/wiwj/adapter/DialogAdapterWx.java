/*
 * Fills a dialog list with RepairGoodInfoIn entries, one items_dialog_item row each showing the
 * entry's description. Rows are reused through a ViewHold kept in the view tag. setData replaces
 * the list without notifying, so the caller refreshes the view itself.
 */
package com.valmedex.wiwj.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valmedex.wiwj.R;

import java.util.List;

import org.app.repair.dto.RepairGoodInfoIn;

public class DialogAdapterWx extends BaseAdapter{

	private List<RepairGoodInfoIn> list;
	private Context context;
	
	public DialogAdapterWx(Context context,List<RepairGoodInfoIn> list) {
		this.list=list;
		this.context=context;
	}
	
	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		// Items are not exposed here, so callers read the list they passed in rather than using
		// getItem.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}
	
	public void setData(List<RepairGoodInfoIn> list){
		// The list is only swapped; no notifyDataSetChanged is sent from here.
		this.list=list;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHold viewhold=null;
		if (convertView==null) {
			viewhold = new ViewHold();
			convertView =View.inflate(context, R.layout.items_dialog_item, null);
			viewhold.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
			convertView.setTag(viewhold);
		}else{
			viewhold=(ViewHold) convertView.getTag();
		}
		
		// Text comes straight from getDescription for the row's position.
		viewhold.tv_name.setText(list.get(position).getDescription());
		return convertView;
	}

	class ViewHold{
		public TextView tv_name;
	}
	
}
