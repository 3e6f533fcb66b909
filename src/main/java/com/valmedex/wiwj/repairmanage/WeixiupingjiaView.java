/*
 * Compound view that inflates its layout into itself and shows the given repair order in a list
 * through WeixiupingjiaAdapter.
 */
package com.valmedex.wiwj.repairmanage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.valmedex.wiwj.R;
import com.valmedex.wiwj.adapter.WeixiupingjiaAdapter;

import org.app.repair.dto.RepairOrdersDto;

public class WeixiupingjiaView extends LinearLayout{
	private View weixiupingjia_view;
	private ListView lv_weixiupingjia;
	private WeixiupingjiaAdapter adapter;
	private RepairOrdersDto data;
	private Context ctx;
	/**
	 * Stores the order and the context before initView, which needs both to build the adapter.
	 */
	public WeixiupingjiaView(Context context,RepairOrdersDto dataT) {
		super(context);
		data = dataT;
		ctx = context;
		initView();
	}
	
	private void initView() {
		LayoutInflater inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflating with this as the root attaches the layout to this view and returns it, so the
		// lookup searches the new children.
		weixiupingjia_view = inflater.inflate(R.layout.weixiupingjia_view, this);
		lv_weixiupingjia = (ListView) weixiupingjia_view.findViewById(R.id.lv_weixiupingjia);
		adapter = new WeixiupingjiaAdapter(ctx,data);
		lv_weixiupingjia.setAdapter(adapter);
	}

}
