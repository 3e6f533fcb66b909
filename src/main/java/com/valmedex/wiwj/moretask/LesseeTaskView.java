/*
 * A LinearLayout that inflates activity_lessee_task into itself and connects its XListView to a
 * MoreTaskInfoAdapter built over a list this view owns. Both constructors run the same setup
 * through initView. Callers reach the list view, the adapter and the list through the getters.
 */
package com.valmedex.wiwj.moretask;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.valmedex.wiwj.R;
import com.valmedex.wiwj.adapter.MoreTaskInfoAdapter;
import com.valmedex.wiwj.bean.RentOutList;
import com.valmedex.wiwj.widget.XListView;

import java.util.ArrayList;
import java.util.List;

/**
 *@describer  绑定xml 加载listview 数据
 */
public class LesseeTaskView extends LinearLayout{
	private XListView lv_lessee_task;
	private View lessee_view;
	private MoreTaskInfoAdapter adapter;
	/**
	 * The list is created during field initialization, which runs before the constructor body
	 * calls initView, so it is non-null when it is handed to the adapter.
	 */
	private List<RentOutList.RentOutData> taskInfoList = new ArrayList<RentOutList.RentOutData>();
	private Context ctx;
	public LesseeTaskView(Context context) {
		super(context);
		initView(context);
	}
	public LesseeTaskView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}
	private void initView(Context context){
		ctx = context;
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflating with this as the root attaches the layout to this view and returns the root,
		// so lessee_view is this LinearLayout itself.
		lessee_view = inflater.inflate(R.layout.activity_lessee_task, this);
		initWidget(lessee_view);
	}
	
	private void initWidget(View v){
		lv_lessee_task = (XListView) v.findViewById(R.id.lv_lessee_task);
		adapter = new MoreTaskInfoAdapter(ctx, taskInfoList);
		lv_lessee_task.setAdapter(adapter);
		// Pull-to-load-more and pull-to-refresh are both switched on, but this class sets no
		// listener for them.
		lv_lessee_task.setPullLoadEnable(true);
		lv_lessee_task.setPullRefreshEnable(true);
	}
	
	public XListView getLv_lessee_task() {
		return lv_lessee_task;
	}

	public MoreTaskInfoAdapter getAdapter() {
		return adapter;
	}

	public List<RentOutList.RentOutData> getTaskInfoList() {
		return taskInfoList;
	}
	
}
