/*
 * Shows house listings (HousereSourceListResult.HouseData) in rows inflated from
 * item_select_house. Each row has a cover image loaded through the Universal Image Loader
 * singleton, plus the project name, area, rent-type label and signing state. The login role is
 * read from the "config" SharedPreferences; for the broker role the row also gets the owner name
 * and a monthly price. When jumpType is "2", every row instead shows the room and hall counts and
 * hides price and name. The list is set in the constructor or by setData and must be non-null.
 */
package com.valmedex.wiwj.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valmedex.wiwj.R;
import com.valmedex.wiwj.bean.HousereSourceListResult;
import com.valmedex.wiwj.utils.CommonUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;

import java.util.List;

import com.valmedex.wiwj.newversion.constant.Constants;
public class SelectHouseAdapter extends BaseAdapter {
	
	private List<HousereSourceListResult.HouseData> list;
	private Context context;
	private DisplayImageOptions options;
	/**
	 * Fixed for the adapter's lifetime and compared with "2" in getView to choose the room-count
	 * layout over the price and name layout.
	 */
	private String jumpType;
	private SharedPreferences sp;
	
	public SelectHouseAdapter(Context context,List<HousereSourceListResult.HouseData> list,String jumpType){
		this.list = list;
		this.context = context;
		this.jumpType = jumpType;
		// Built once and shared by every row, so all images use the same placeholder drawable and
		// caching rules.
		options = new DisplayImageOptions
		.Builder()
		.showImageOnLoading(R.drawable.fangwupzh)       //设置图片下载期间显示的图片      
		.showImageForEmptyUri(R.drawable.fangwupzh)     //设置图片Uri为空或是错误的时候显示的图片               
		.showImageOnFail(R.drawable.fangwupzh)          //设置图片加载或解码过程中发生错误显示的图片   
	    .resetViewBeforeLoading(true)                   //加载前重置view（比如ListView中复用的view）  
	    .cacheOnDisk(true)                             //设置下载的图片是否缓存在SD卡中  
	    .cacheInMemory(true)                           //设置下载的图片是否缓存在内存中  
		.cacheOnDisc(true)                               //旧版磁盘缓存设置   
		.imageScaleType(ImageScaleType.EXACTLY)         //设置图片的缩放方式    
		.bitmapConfig(Bitmap.Config.RGB_565)            //设置图片的解码类型            
		.considerExifParams(true)                       //考虑图片的EXIF方向信息 
		.displayer(new SimpleBitmapDisplayer()) // default  
		.build();
		
	}
	@Override
	public int getCount() {
		return list.size();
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
		ViewHolder holder ;
		if(convertView==null){
			holder  = new ViewHolder();
			convertView = View.inflate(context, R.layout.item_select_house, null);
			holder.iv_icon = (ImageView) convertView.findViewById(R.id.iv_icon);
			holder.project_name = (TextView) convertView.findViewById(R.id.project_name);
			holder.area_tv = (TextView) convertView.findViewById(R.id.area_tv);
			holder.sign_type = (TextView) convertView.findViewById(R.id.sign_type);
			holder.house_status = (TextView) convertView.findViewById(R.id.house_status);
			holder.tv_ting_shi = (TextView) convertView.findViewById(R.id.tv_ting_shi);
			holder.price = (TextView) convertView.findViewById(R.id.price);
			holder.name = (TextView) convertView.findViewById(R.id.name);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		HousereSourceListResult.HouseData data = list.get(position);
		// Starts an asynchronous load of data.fmpica into the recycled ImageView; the shared
		// options put the placeholder in place while the image loads.
		ImageLoader.getInstance().displayImage(data.fmpica, holder.iv_icon,options);
		holder.project_name.setText(CommonUtils.isNull(data.projectName)?"":data.projectName);
		// The unit is appended even when space is missing, so a null space shows just "㎡" and "85"
		// shows "85㎡".
		holder.area_tv.setText((CommonUtils.isNull(data.space)?"":data.space)+"㎡");
		
		// Maps rentType codes to labels: "2" for whole or shared both allowed, "1" for whole rent
		// only, "0" for whole/shared rent; any other value clears the label.
		if("2".equals(data.rentType)){
			holder.sign_type.setText("整分皆可");
		}else if("1".equals(data.rentType)){
			holder.sign_type.setText("整租");
		}else if("0".equals(data.rentType)){
			holder.sign_type.setText("整租/分租");
		}else{
			holder.sign_type.setText("");
		}
		holder.house_status.setText(CommonUtils.isNull(data.signingStateName)?"":data.signingStateName);
		
		// Reads the login role again on every bind; only a role equal to Constants.BROKER_ROLE
		// fills the owner name and price.
		sp = context.getSharedPreferences("config", Context.MODE_PRIVATE);
		String roleStr = sp.getString("loginRole", "");
		if(Constants.BROKER_ROLE.equals(roleStr)){
			holder.name.setText(CommonUtils.isNull(data.ownerName)?"":data.ownerName);
			// A missing price and the literal "0.0" both show as "0元/月"; a value such as "1200"
			// shows as "1200元/月".
			if(!CommonUtils.isNull(data.rePriceCap)){
			if("0.0".equals(data.rePriceCap)){
				holder.price.setText("0元/月");
			}else{
				holder.price.setText(CommonUtils.isNull(data.rePriceCap)?"":(data.rePriceCap+"元/月"));
			}
			}else{
				holder.price.setText("0元/月");
			}
		}
		// With fewRoom 3 and fewHall 2 the text reads "3室2厅". Since jumpType cannot change after
		// construction, every row gets the same visibility and none needs restoring.
		if("2".equals(jumpType)){
			holder.tv_ting_shi.setText(data.fewRoom + "室"+data.fewHall+"厅");
			holder.tv_ting_shi.setVisibility(View.VISIBLE);
			holder.price.setVisibility(View.GONE);
			holder.name.setVisibility(View.GONE);
		}
		return convertView;
	}
	
	/**
	 * Replaces the list without notifying the list view; the caller must refresh it.
	 */
	public void setData(List<HousereSourceListResult.HouseData> list){
		this.list = list;
	}
	class ViewHolder{
		ImageView iv_icon;
		TextView project_name;
		TextView area_tv;
		TextView sign_type;
		TextView house_status;
		TextView tv_ting_shi;
		TextView price;
		TextView name;
	}
}
