/*
 * Shows a paged list of new viewing appointments with pull-to-refresh, load-more and an empty-page
 * notice, and opens appointment details for accepted items. onResume and onRefresh reset pageNum
 * to 1 and isRefreshFlg to false, and onLoadMore increments pageNum and sets the flag. initData
 * then posts the request, and its callbacks pass non-empty pages to the adapter, toggle emptyPage,
 * and stop the list's indicators through onFinish. A failed request steps pageNum back so the next
 * load-more retries that page.
 */
package com.valmedex.wiwj.myjourney;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.valmedex.wiwj.R;
import com.valmedex.wiwj.adapter.NewOrderAdpter;
import com.valmedex.wiwj.base.BaseActivity;
import com.valmedex.wiwj.bean.GetMyTaskOrderList;
import com.valmedex.wiwj.moretask.OrderDetailForTaskActivity;
import com.valmedex.wiwj.utils.CommonUtils;
import com.valmedex.wiwj.newversion.utils.LogUtil;
import com.valmedex.wiwj.utils.MyHttpRequest;
import com.valmedex.wiwj.widget.XListView;

import java.util.ArrayList;
import java.util.List;

import org.app.mytask.vo.MyTaskAppointmentVO;
import org.app.mytask.vo.MyTaskWaitingToDoAppointmentRequest;

/**
 * 新预约看房
 *
 */
public class NewOrderActivity extends BaseActivity implements
		View.OnClickListener ,AdapterView.OnItemClickListener,XListView.IXListViewListener {
	private XListView lv_new_order; // 主体view
	private List<MyTaskAppointmentVO> list = new ArrayList<MyTaskAppointmentVO>();// 供数据
	private TextView emptyPage;// 暂无数据
	private NewOrderAdpter adapter; //适配器
	private int pageNum = 1; // 当前页数（默认初始值）
	private boolean isRefreshFlg = false;// 是否为加载更多
	private String nameType;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_new_order);
		super.onCreate(savedInstanceState);
		 // Read before initView because initView hands nameType to the adapter constructor; it is
		 // null if the launching Intent has no such extra.
		 nameType = this.getIntent().getStringExtra("nameType");
		initView();

	}
	@Override
	protected void onResume() {
		// Empties the list given to the adapter and restarts at page 1, so each return to the
		// screen reloads from the top; this relies on onCreate having built the adapter.
		list.clear();
		adapter.notifyDataSetChanged();
		pageNum=1;
		isRefreshFlg = false;
		initData();
		super.onResume();
	}
	/**
	 * 初始化布局控件
	 */
	private void initView() {
		lv_new_order = (XListView) findViewById(R.id.lv_new_order);
		emptyPage = (TextView) findViewById(R.id.emptyPage);
		TextView tv_title_middle = (TextView) findViewById(R.id.tv_title_middle);
		tv_title_middle.setText("新预约看房");
		ImageView iv_title_left = (ImageView) findViewById(R.id.iv_title_left);
		lv_new_order.setPullLoadEnable(true);
		lv_new_order.setPullRefreshEnable(true);
		adapter = new NewOrderAdpter(mContext, nameType,list); //适配器
		lv_new_order.setAdapter(adapter);//添加适配器
		lv_new_order.setOnItemClickListener(this);//添加监听事件-listview
		lv_new_order.setXListViewListener(this);//添加监听事件-刷新
		// 添加监听事件
		iv_title_left.setOnClickListener(this);
	}
	@Override
	protected void addToList() {
		if(app!=null){
			app.addActivity(this);
		}
	}
	/**
	 * 关闭Activity
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_title_left://返回
			this.finish();
			break;

		default:
			break;
		}

	}
	/**
	 * 获取网络数据
	 */
	private void initData() {
		MyTaskWaitingToDoAppointmentRequest newOrderRequest = new MyTaskWaitingToDoAppointmentRequest();
		newOrderRequest.setDeviceID(sp.getString("deviceID", ""));
		newOrderRequest.setDeviceType(sp.getString("deviceType", ""));
		newOrderRequest.setToken(sp.getString("token", ""));
		newOrderRequest.setVersion(sp.getString("version", ""));
		// Unlike the other request fields, which come from sp with empty-string defaults, the page
		// number is written as a string.
		newOrderRequest.setPageNum("" + pageNum);
		
		String str = JSONObject.toJSONString(newOrderRequest);

		MyHttpRequest.sendNetVoRequest(this,
			"http://203.0.113.10:20005/api/houseKeeper/mytask/waiting/getWaitingToDoAppointmentList", str,
			new MyHttpRequest.MyNetSuccessListener() {

			@Override
			public void onSuccess(String data) {
				// Stops both loading indicators before parsing, so they end even when the reply is
				// rejected, empty or throws.
				onFinish();
				LogUtil.e("TAG", "新预约列表" + data);

				try {
					GetMyTaskOrderList dataList = JSONObject.parseObject(data,GetMyTaskOrderList.class);
					if (dataList != null) {
						if (dataList.success == true) {
							if (dataList.data != null && dataList.data.size() > 0) {
								adapter.setData(dataList.data);
								emptyPage.setVisibility(View.GONE);
								} else {
									// An empty successful reply shows the empty notice only for
									// the first page after a resume or refresh; during load-more
									// the existing rows stay and just the toast appears.
									if (isRefreshFlg == false) {
										emptyPage.setVisibility(View.VISIBLE);
									} 
									showToast("没有更多数据了");
								}
							} else {
								showToast(dataList.errorMsg);
							}
						} else {
							showToast("获取数据失败");
						}
					} catch (Exception e) {
						showToast("失败");
						e.printStackTrace();
					}
				}
			}, new MyHttpRequest.MyNetFailListener() {

			@Override
			public void onFail() {
				onFinish();
				// Reverses the onLoadMore increment, e.g. a failed page 2 returns pageNum to 1,
				// while a failed page 1 leaves it at 1.
				if (pageNum > 1) {
					pageNum--;
				}
			}
		});
	}

	/**
	 * 获取网络数据完成操作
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
		isRefreshFlg = false;
		list.clear();
		adapter.notifyDataSetChanged();
		initData();
	}
	/**
	 * 上拉加载
	 */
	@Override
	public void onLoadMore() {
		pageNum++;
		isRefreshFlg=true;
		initData();
	}
	/**
	 * 跳转到看房详情
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Position 0 is not a data row, so positions are shifted down by one: position 1 maps to
		// list index 0.
		if (position>0) {
			position=position-1;
			// Only rows with status "已受理" open OrderDetailForTaskActivity with their id as a
			// string extra; "已完成" rows show a toast and other statuses are ignored.
			if ("已受理".equals(list.get(position).getTaskStatus())) {
				Intent intent = new Intent(mContext, OrderDetailForTaskActivity.class);
				intent.putExtra("id", list.get(position).getId() + "");
				startActivity(intent);
			}
			else if("已完成".equals(list.get(position).getTaskStatus())){
				showToast("该行程已完成了");
			}
		}
		
	}

}
