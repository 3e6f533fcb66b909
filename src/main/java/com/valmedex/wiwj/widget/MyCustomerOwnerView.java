/*
 * Shows a paged, pull-to-refresh list of owner customers loaded from a remote customer-list
 * endpoint, and opens an owner detail screen when a row is tapped. loadData and onRefresh reset
 * nowPage and ask for page 1, while onLoadMore asks for nowPage + 1. Each response goes through
 * handleResult, which replaces the shared data list or merges into it, hands the list to the
 * adapter and stops the list's refresh and load-more indicators. Toasts are routed to the main
 * thread.
 */
package com.valmedex.wiwj.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.valmedex.wiwj.R;
import com.valmedex.wiwj.adapter.MyCustomerOwnerAdapter;
import com.valmedex.wiwj.bean.MyCustomerOwnerResult;
import com.valmedex.wiwj.my.OwnerInfoActivity;
import com.valmedex.wiwj.utils.CommonUtils;
import com.valmedex.wiwj.utils.Constant;
import com.valmedex.wiwj.newversion.utils.LogUtil;
import com.valmedex.wiwj.utils.MyHttpRequest;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.ArrayList;
import java.util.List;

public class MyCustomerOwnerView extends LinearLayout implements
		AdapterView.OnItemClickListener, XListView.IXListViewListener{

	private XListView listview;
	private Context ctx;
	private View backlog_view;
	/**
	 * Backing list for the adapter. handleResult may swap in the response's own list, so it passes
	 * the current reference back to the adapter with setData.
	 */
	private MyCustomerOwnerAdapter adapter;
	private ArrayList<MyCustomerOwnerResult.MyCustomerOwnerData> data;
	/**
	 * Makes loadData fetch only once; refresh and load-more go around this flag.
	 */
	private boolean isLoad = false;
	/**
	 * Pages received since the last reset; 0 means the next response replaces the rows. Example:
	 * after loadData, page 1 arrives and nowPage becomes 1, so onLoadMore asks for page 2.
	 */
	private int nowPage;
	private int pageNum;
	public MyCustomerOwnerView(Context context) {
		super(context);
		this.ctx = context;

		LayoutInflater mInflater = (LayoutInflater) ctx
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// With this view as the root, the layout is attached as its children, and the returned
		// view is this LinearLayout itself.
		backlog_view = mInflater.inflate(R.layout.view_mycustomer_owner, this);
		data = new ArrayList<>();
		// data must exist before initWidget, because the adapter is built around it.
		initWidget(backlog_view);
		isLoad = false;
		pageNum = 0;
	}
	
	public void loadData() {
		if(!isLoad) {
			nowPage = 0;
			getMyCustomerOwnerList(1);
			isLoad = true;
		}
	}
	
	private void initWidget(View v) {
		listview = (XListView) v.findViewById(R.id.mycustomer_owner_xListView);
		listview.setPullLoadEnable(true);
		listview.setPullRefreshEnable(true);
		listview.setXListViewListener(this);
		adapter = new MyCustomerOwnerAdapter(ctx, data);
		listview.setAdapter(adapter);
		listview.setOnItemClickListener(this);
	}
	
	/**
	 * Builds a GET request from the device and session values saved in the "config" preferences; a
	 * missing key is sent as an empty string. The result or failure comes back through the two
	 * listeners below.
	 */
	public void getMyCustomerOwnerList(int pageNo) {
		RequestParams params = new RequestParams();
		SharedPreferences sp = ctx.getSharedPreferences(
				"config", Context.MODE_PRIVATE);
		params.addQueryStringParameter("deviceType",
				sp.getString("deviceType", ""));
		params.addQueryStringParameter("deviceID", sp.getString("deviceID", ""));
		params.addQueryStringParameter("token", sp.getString("token", ""));
		params.addQueryStringParameter("version", sp.getString("version", ""));
		// This view sends userType "2"; the renter view sends "1" to the same endpoint.
		params.addQueryStringParameter("userType", "2");
		// Page numbers start at 1: callers pass 1 after a reset and nowPage + 1 for later pages.
		params.addQueryStringParameter("pageNum", pageNo + "");
		LogUtil.d("TAG", "页数"+pageNo);
		MyHttpRequest.sendNetRequest(ctx, HttpRequest.HttpMethod.GET,
				"http://203.0.113.10:20005/api/houseKeeper/my/customerList", params,
				new MyHttpRequest.MySuccessListener() {

					@Override
					public void onSuccess(String result) {
						LogUtil.d("TAG", "业主页面"+result);
						handleResult(result);
					}
				}, new MyHttpRequest.MyFailListener() {

					// On failure only the indicators are stopped; data and nowPage are unchanged,
					// so a retry asks for the same page.
					@Override
					public void onFail(HttpException e, String msg) {
						listview.stopLoadMore();
						listview.stopRefresh();
					}
				});
		
	}

	/**
	 * Parses the body into MyCustomerOwnerResult. A null parse or any exception shows an error
	 * toast; a result whose success flag is false leaves the list untouched.
	 */
	protected void handleResult(String result) {
		try {
			MyCustomerOwnerResult mcr = JSONObject.parseObject(result,
					MyCustomerOwnerResult.class);
			// Returning here skips the stopLoadMore and stopRefresh calls at the end of the
			// method.
			if (mcr == null) {
				showToast("未知错误");
				return;
			} else {
				if (mcr.success) {
					if(data == null) {						
					showToast("未知错误");	
					}else {
						// First page after a reset: the old rows are dropped and the list is
						// refreshed at once, so it shows empty even if this page has no rows.
						if(nowPage == 0) {
							data.clear();
							adapter.notifyDataSetChanged();
						}
						// An empty or missing page leaves nowPage unchanged, so the next load-more
						// asks for the same page number again.
						if(mcr.data == null || mcr.data.size() <= 0) {
							showToast("没有更多数据了");
						}else{
							LogUtil.d("TAG", "业主集合"+mcr.data.size());
							// An empty list takes over the response list whole, with no id check;
							// otherwise the new rows are merged by id.
							if(data.isEmpty()) {
								data = mcr.data;
							} else {
								setMyCustomerOwnerDataView(mcr.data);
							}
							adapter.setData(data);
							adapter.notifyDataSetChanged();
							nowPage++;
						}
					}
				}
			}
		} catch (Exception e) {
			showToast("失败");
		}
		// Reached after success, after an unsuccessful result and after a caught exception, so the
		// indicators are reset in each of these cases.
		listview.stopLoadMore();
		listview.stopRefresh();
	}
	
	/**
	 * Appends each row of data2 whose id matches no row that was present before the call. Example:
	 * with rows a and b, a page of b and c appends only c. Since oldLen is fixed, two rows in
	 * data2 that share an id are both added. A null id in data2 throws, and handleResult reports
	 * that as a failure.
	 */
	protected void setMyCustomerOwnerDataView(
			List<MyCustomerOwnerResult.MyCustomerOwnerData> data2) {
		// 遍历获取数据判断添加
		int oldLen = data.size();
		int newLen = data2.size();
		for (int i = 0; i < newLen; i++) {
			MyCustomerOwnerResult.MyCustomerOwnerData newD = data2.get(i);
			boolean isNeedAdd = true;
			for (int j = 0; j < oldLen; j++) {
				MyCustomerOwnerResult.MyCustomerOwnerData oldD = data.get(j);
				if (newD.id.equals(oldD.id)) {
					isNeedAdd = false;
					break;
				}
			}
			if (isNeedAdd) {
				data.add(newD);
			}

		}

	}
	/**
	 * On the main thread the toast is shown directly. From any other thread it is posted with
	 * runOnUiThread, which requires ctx to be an Activity.
	 */
	public void showToast(String toast) {
		if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
			showToash(toast);
		} else {
			if (ctx != null) {
				((Activity) ctx).runOnUiThread(new Runnable() {
					@Override
					public void run() {
						showToash(toast);
					}
				});
			}
		}
	}

	/**
	 * Messages for which CommonUtils.isNull returns true are not shown.
	 */
	private void showToash(String toast) {
		if (!CommonUtils.isNull(toast)) {
			Toast.makeText(ctx, toast, Toast.LENGTH_SHORT).show();
		}
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
			// List positions are one ahead of data indexes, so position 0 and positions past the
			// data are ignored. Example: position 3 opens the row at index 2.
			if ((position > 0)&&(position <= data.size())) {
				int realPosition = position - 1;
				Intent intent_schedule = new Intent(
						ctx, OwnerInfoActivity.class);
				String pkId = data.get (realPosition).pkId;
                String houseId = data.get (realPosition).houseId;
				String customerId = data.get(realPosition).customerId;
				String contractId = data.get(realPosition).contractId;
				String relationId = data.get(realPosition).relationId;
				intent_schedule.putExtra("customerId", customerId);
				intent_schedule.putExtra("relationId", relationId);
				intent_schedule.putExtra("id", pkId);
                intent_schedule.putExtra("houseId", houseId);
                // The task type sets the type extra to "1", "4" or "5"; any other task type sends
                // no type extra.
                if(Constant.INTERFACE_TASK_DEPOSIT.equals(data.get(realPosition).taskType)) {
                	intent_schedule.putExtra("type", "1");
                }else if(Constant.INTERFACE_TASK_DEMAND.equals(data.get(realPosition).taskType)) {
                	intent_schedule.putExtra("type", "4");
                }else if(Constant.INTERFACE_TASK_OWNERSIGN.equals(data.get(realPosition).taskType)) {
                	intent_schedule.putExtra("type", "5");
                }
                intent_schedule.putExtra("contractId", contractId);
				ctx.startActivity(intent_schedule);
			}
	}

	/**
	 * Pull-to-refresh starts again from page 1, and the reset nowPage makes handleResult replace
	 * the rows.
	 */
	@Override
	public void onRefresh() {
		nowPage = 0;
		getMyCustomerOwnerList(1);
	}

	/**
	 * Asks for the page after the last one received.
	 */
	@Override
	public void onLoadMore() {
		getMyCustomerOwnerList(nowPage + 1);
	}
}
