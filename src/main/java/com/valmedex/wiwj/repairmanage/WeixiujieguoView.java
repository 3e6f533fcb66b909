/*
 * Compound view that inflates its layout into itself and shows the given repair order in a list
 * through WeixiujieguoAdapter.
 */
package com.valmedex.wiwj.repairmanage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.valmedex.wiwj.R;
import com.valmedex.wiwj.adapter.WeixiujieguoAdapter;

import org.app.repair.dto.RepairOrdersDto;

public class WeixiujieguoView extends LinearLayout{
	private View weixiujieguo_view;
	private ListView lv_weixiujieguo;
	private WeixiujieguoAdapter adapter;
	private RepairOrdersDto data;
	private Context ctx;
	/**
	 * Stores the order and the context before initView, which needs both to build the adapter.
	 */
	public WeixiujieguoView(Context context,RepairOrdersDto dataT) {
		super(context);
		data = dataT;
		ctx = context;
		initView();
	}
	
	private void initView() {
		LayoutInflater inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflating with this as the root attaches the layout to this view and returns it, so the
		// lookup searches the new children.
		weixiujieguo_view = inflater.inflate(R.layout.weixiujieguo_view, this);
		lv_weixiujieguo = (ListView) weixiujieguo_view.findViewById(R.id.lv_weixiujieguo);
		adapter = new WeixiujieguoAdapter(ctx,data);
		lv_weixiujieguo.setAdapter(adapter);
	}

}
