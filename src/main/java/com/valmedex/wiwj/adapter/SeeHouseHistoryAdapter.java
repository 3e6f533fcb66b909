/*
 * Feeds SeeHouseHistoryInfo entries to rows inflated from items_see_house_history. Each row caches
 * its onlooker name, mobile and date views in a ViewHolder in the tag. The list may be null, and
 * setData may replace it at any time.
 */
package com.valmedex.wiwj.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valmedex.wiwj.R;
import com.valmedex.wiwj.bean.SeeHouseHistoryResult;

import java.util.List;

/**
 * Rows of a viewing history. The count follows the list size, and getView binds no data.
 */
public class SeeHouseHistoryAdapter extends BaseAdapter {

	private Context context;
	private List<SeeHouseHistoryResult.SeeHouseHistoryInfo> list;
	
	public SeeHouseHistoryAdapter(Context context,List<SeeHouseHistoryResult.SeeHouseHistoryInfo> list){
		this.list = list;
		this.context = context;
	}
	
	/**
	 * Accepts null, because getCount reports zero rows in that case; the list view is not notified
	 * here.
	 */
	public void setData(List<SeeHouseHistoryResult.SeeHouseHistoryInfo> list){
		this.list = list;
	}
	@Override
	public int getCount() {
		// A null list yields zero rows, so getView and getItem are not asked for any position
		// while no data is set.
		return list == null ? 0 : list.size();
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
		ViewHolder holdr;
		// Inflates and caches the three onlooker views only for a new row; a recycled row takes
		// its holder from the tag.
		if(convertView==null){
			convertView = View.inflate(context, R.layout.items_see_house_history, null);
			holdr  = new ViewHolder();
			holdr.tv_onlooker_name = (TextView) convertView.findViewById(R.id.tv_onlooker_name);
			holdr.tv_onlooker_mobile = (TextView) convertView.findViewById(R.id.tv_onlooker_mobile);
			holdr.tv_onlooker_date = (TextView) convertView.findViewById(R.id.tv_onlooker_date);
			convertView.setTag(holdr);
		}else{
			holdr = (ViewHolder) convertView.getTag();
		}
		return convertView;
	}
	
	class ViewHolder{
		public TextView tv_onlooker_name;
		public TextView tv_onlooker_mobile;
		public TextView tv_onlooker_date;
	}
}
