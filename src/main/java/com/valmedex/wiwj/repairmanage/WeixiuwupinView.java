/*
 * Compound view showing a repair order's items in a list and its photos in a grid. It picks the
 * item adapter's mode from the order status, then gives the list the full height of all its rows.
 * The repairPics string is split on semicolons to fill the photo grid.
 */
package com.valmedex.wiwj.repairmanage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.valmedex.wiwj.R;
import com.valmedex.wiwj.adapter.WeixiuwupinAdapter;
import com.valmedex.wiwj.adapter.WeixiuwupinPicAdapter;
import com.valmedex.wiwj.utils.CommonUtils;
import com.valmedex.wiwj.utils.Constant;
import com.valmedex.wiwj.widget.MyGridView;

import java.util.ArrayList;
import java.util.List;

import org.app.repair.dto.RepairOrdersDto;

public class WeixiuwupinView extends LinearLayout{
	private View weixiuwupin_view;
	private ListView lv_weixiuwupin;
	private WeixiuwupinAdapter adapter;
	private RepairOrdersDto data;
	private Context ctx;
	private GridView gv_wxwp_pics;
	private WeixiuwupinPicAdapter picAdapter;
	private List<String> picList = new ArrayList<String>();
	public WeixiuwupinView(Context context,RepairOrdersDto dataT) {
		super(context);
		data = dataT;
		ctx = context;
		initView();
	}
	
	private void initView() {
		LayoutInflater inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		weixiuwupin_view = inflater.inflate(R.layout.weixiuwupin_view, this);
		lv_weixiuwupin = (ListView) weixiuwupin_view.findViewById(R.id.lv_weixiuwupin);
		// Mode 1 for the wait-for-accept, accept and wait-for-maintenance statuses, 2 for the
		// cancel and cancel-confirm statuses, and 0 for any other status; data must not be null.
		if(Constant.REPAIR_ORDER_WAIT_FOR_ACCEPT.equals(data.getStatus()) || Constant.REPAIR_ORDER_ACCEPT.equals(data.getStatus()) || Constant.REPAIR_ORDER_WAIT_FOR_MAINTENANCE.equals(data.getStatus())){
			 adapter = new WeixiuwupinAdapter(ctx,data,1);
			lv_weixiuwupin.setAdapter(adapter);
		}else if(Constant.REPAIR_ORDER_CANCEL.equals(data.getStatus()) || Constant.REPAIR_ORDER_CANCEL_CONFIRM.equals(data.getStatus())){
			 adapter = new WeixiuwupinAdapter(ctx,data,2);
			lv_weixiuwupin.setAdapter(adapter);
		}else{
			 adapter = new WeixiuwupinAdapter(ctx,data,0);
			lv_weixiuwupin.setAdapter(adapter);
		}
		// Must come after setAdapter, because the height is measured from the adapter's rows.
		setListViewHeightBasedOnChildren(lv_weixiuwupin);
		
		gv_wxwp_pics = (MyGridView) weixiuwupin_view.findViewById(R.id.gv_wxwp_pics);
		// Skipped when the picture string is empty per CommonUtils.isNull. For example
		// "a.jpg;b.jpg" gives two entries, and "a.jpg;b.jpg;" also gives two because split drops
		// trailing empty strings.
		if(!CommonUtils.isNull(data.getRepairPics())){
			String[]  pics = data.getRepairPics().split(";");
			for(int j= 0;j<pics.length;j++){
				picList.add(pics[j]);
			}
			picAdapter = new WeixiuwupinPicAdapter(ctx,picList);
			gv_wxwp_pics.setAdapter(picAdapter);
		}
		
	}
	
	   /**
	    * Sums each row's measured height plus the dividers between rows and sets that as the list
	    * height, so every row shows without internal scrolling. For example, 3 rows of 100 px with
	    * a 2 px divider give 300 + 2 * 2 = 304. Passing 0 to measure leaves both dimensions
	    * unconstrained, and getView with a null convertView builds a new row each time. The
	    * adapter must be a WeixiuwupinAdapter; with no adapter the height is left unchanged.
	    */
	   public void setListViewHeightBasedOnChildren(ListView listView) {
	        // 获取ListView对应的Adapter
	        WeixiuwupinAdapter listAdapter = (WeixiuwupinAdapter) listView.getAdapter();
	        if (listAdapter == null) {
	        return;
	        }

	        int totalHeight = 0;
	        for (int i = 0, len = listAdapter.getCount(); i < len; i++) { // listAdapter.getCount()返回数据项的数目
	            View listItem = listAdapter.getView(i, null, listView);
	            listItem.measure(0, 0); // 计算子项View 的宽高
	            totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
	        }

	        ViewGroup.LayoutParams params = listView.getLayoutParams();
	        params.height = totalHeight + (listView.getDividerHeight() * Math.max(0, listAdapter.getCount() - 1));
	        // listView.getDividerHeight()获取子项间分隔符占用的高度
	        // params.height最后得到整个ListView完整显示需要的高度
	        params.width = LayoutParams.MATCH_PARENT;
	        listView.setLayoutParams(params);
	    }
}
