/*
 * Binds a list of contact-result records to list rows, one row per record, showing its creation
 * time, result text and housekeeper name. getView inflates the row layout only when no recycled
 * view is passed in. It caches the three text views in a ViewHolder stored as the view's tag and
 * reuses that holder on later calls. The record list is held by reference and can be swapped
 * through setData.
 */
package com.valmedex.wiwj.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valmedex.wiwj.R;
import com.valmedex.wiwj.utils.CommonUtils;

import java.util.ArrayList;

import org.app.houseKeeper.vo.ContactResultListVO;

public class CommunicationAdapter extends BaseAdapter {

	private ArrayList<ContactResultListVO> data;
	private Context ctx;
	public CommunicationAdapter(Context ctx,ArrayList<ContactResultListVO> data) {
		this.ctx = ctx;
		this.data = data;
	}
	@Override
	public int getCount() {
		return data.size();
	}
	@Override
	public Object getItem(int position) {
		return data.get(position);
	}
	@Override
	public long getItemId(int position) {
		return position;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		
		if(convertView ==null){
			convertView = View.inflate(ctx, R.layout.item_communication, null);
			holder  = new ViewHolder();
			
			holder.createTime =(TextView) convertView.findViewById(R.id.communication_time);
			holder.result =(TextView) convertView.findViewById(R.id.communication_txt);
			holder.tv_houseKpeer_name=(TextView) convertView.findViewById(R.id.tv_houseKpeer_name);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		// Each field falls back to an empty string when CommonUtils.isNull reports it empty, so a
		// recycled row never keeps text from the record it showed before.
		holder.createTime.setText(CommonUtils.isNull(data.get(position).getCreateTime())?"":data.get(position).getCreateTime());
		holder.result.setText(CommonUtils.isNull(data.get(position).getResult())?"":data.get(position).getResult());
		holder.tv_houseKpeer_name.setText(CommonUtils.isNull(data.get(position).getHousekeeperName())?"":data.get(position).getHousekeeperName());
		
		return convertView;
	}
	class ViewHolder{
		public TextView createTime;
		public TextView result;
		public TextView tv_houseKpeer_name;
	}
	
	/**
	 * Replaces the list without calling notifyDataSetChanged, so the list view only redraws after
	 * the caller triggers a refresh.
	 */
	public void setData(ArrayList<ContactResultListVO> data ){
		this.data = data;
		
	}

}
