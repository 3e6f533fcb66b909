/*
 * Builds a pull-to-refresh list of appointment-style task items with a back button and row taps.
 * onRefresh resets pageNum and empties the list before calling initData, while onLoadMore advances
 * pageNum and marks the request as load-more. A tapped row is handled by its task status and
 * nameType: accepted entrust items open a detail screen and completed items show a toast.
 */
package com.valmedex.wiwj.myjourney;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.valmedex.wiwj.R;
import com.valmedex.wiwj.adapter.NewOrderAdpter;
import com.valmedex.wiwj.base.BaseActivity;
import com.valmedex.wiwj.rob.EntrustDetailActivity;
import com.valmedex.wiwj.utils.CommonUtils;
import com.valmedex.wiwj.widget.XListView;

import java.util.ArrayList;
import java.util.List;

import org.app.mytask.vo.MyTaskAppointmentVO;

/**
 * 新业主委托
 *
 */
public class MyqiangdanActivity extends BaseActivity implements View.OnClickListener,AdapterView.OnItemClickListener,XListView.IXListViewListener{ 
	private XListView lv_new_order; //主体view
	private List<MyTaskAppointmentVO> list = new ArrayList<MyTaskAppointmentVO>();//供数据
	private TextView emptyPage;// 暂无数据
	private NewOrderAdpter adapter; //适配器
	private int pageNum = 1; //当前页数（默认初始值）
	private boolean isRefreshFlg = false;//是否为加载更多
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_myqiangdan);
		super.onCreate(savedInstanceState);
		initView();
	}
	/**
	 * 初始化布局控件
	 */
	private void initView() { 
		TextView tv_title_middle = (TextView) findViewById(R.id.tv_title_middle);
		tv_title_middle.setText("新业主委托");
		ImageView iv_title_left = (ImageView) findViewById(R.id.iv_title_left);
		emptyPage = (TextView) findViewById(R.id.emptyPage);
		lv_new_order = (XListView) findViewById(R.id.lv_new_order);
		lv_new_order.setPullLoadEnable(true);
		lv_new_order.setPullRefreshEnable(true);
		// The adapter gets the same list instance that onRefresh clears and onItemClick reads rows
		// from.
		adapter = new NewOrderAdpter(mContext, list);//适配器
		lv_new_order.setAdapter(adapter);//添加适配器
		iv_title_left.setOnClickListener(this);//添加监听事件
		lv_new_order.setOnItemClickListener(this);//添加监听事件-listview
		lv_new_order.setXListViewListener(this);//添加监听事件-刷新
	}
	private void initData() {
		
	}
	/**
	 * 获取网络数据结束后操作
	 */
	private void onFinish() {
		lv_new_order.stopRefresh();
		lv_new_order.stopLoadMore();
		lv_new_order.setRefreshTime(CommonUtils.getCurrentTime(mContext));
	}
	/**
	 * 刷新
	 */
	@Override
	public void onRefresh() {
		pageNum = 1;
		list.clear();
		initData();
	}
		/**
	 * 上拉加载
	 */
	public void onLoadMore() {
		pageNum++;
		isRefreshFlg=true;
		initData();
	}
	/**
	 * 点击监听
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Position 0 is skipped and the rest shifted down by one, so position 1 maps to list index
		// 0.
		if (position>0) {
			position=position-1;
			// Only an item with status "已受理" and nameType "委托" opens EntrustDetailActivity,
			// passing its id as a string extra; an item with status "已完成" gets a toast, and any
			// other status does nothing.
			if ("已受理".equals(list.get(position).getTaskStatus())) {
				String nameType =  list.get(position).getNameType() ; 
				if("委托".equals(nameType)){
					Intent intent = new Intent(mContext, EntrustDetailActivity.class);
					intent.putExtra("id", list.get(position).getId() + "");
					mContext.startActivity(intent);
				}else if("需求".equals(nameType)){	
				}
			}
			else if("已完成".equals(list.get(position).getTaskStatus())){
				showToast("该行程已完成了");
			}
		}
		
	}
	/**
	 * 关闭Activity
	 */
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.iv_title_left:
			this.finish();;
			break;
		}
	}
	@Override
	protected void addToList() {
		if(app!=null){
			app.addActivity(this);
		}
	}

}
