/*
 * Shows a paged, pull-to-refresh list of renter customers from the same customer-list endpoint as
 * the owner view, and opens a renter detail screen when a row is tapped. Paging, merging by id and
 * toast handling follow the same flow. Here the adapter is refreshed after every successful
 * response, including an empty one.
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
import com.valmedex.wiwj.adapter.MyCustomerRenterAdapter;
import com.valmedex.wiwj.bean.MyCustomerRenterResult;
import com.valmedex.wiwj.my.RenterInfoActivity;
import com.valmedex.wiwj.utils.CommonUtils;
import com.valmedex.wiwj.utils.Constant;
import com.valmedex.wiwj.newversion.utils.LogUtil;
import com.valmedex.wiwj.utils.MyHttpRequest;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.ArrayList;
import java.util.List;

public class MyCustomerRenterView extends LinearLayout implements
		AdapterView.OnItemClickListener, XListView.IXListViewListener {
	private MyCustomerRenterAdapter adapter;
	/**
	 * Pages received since the last reset; 0 tells handleResult to clear the rows first. Example:
	 * a successful page 1 sets it to 1, so load-more asks for page 2.
	 */
	private int nowPage;
	private XListView listview;
	private Context ctx;
	private View backlog_view;
	/**
	 * Set up in the field so the list already exists when the constructor calls initWidget and the
	 * adapter is built around it.
	 */
	private ArrayList<MyCustomerRenterResult.MyCustomerRenterData> data = new ArrayList<MyCustomerRenterResult.MyCustomerRenterData>();
	/**
	 * Makes loadData fetch only once; onRefresh and onLoadMore go around it.
	 */
	private boolean isLoad = false;

	public MyCustomerRenterView(Context context) {
		super(context);
		this.ctx = context;

		LayoutInflater mInflater = (LayoutInflater) ctx
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		backlog_view = mInflater.inflate(R.layout.view_mycustomer_renter, this);
		initWidget(backlog_view);
		isLoad = false;
	}

	public void loadData() {
		if (!isLoad) {

			nowPage = 0;
			getMyCustomerRenterList(1);

			isLoad = true;
		}

	}

	private void initWidget(View v) {
		listview = (XListView) v
				.findViewById(R.id.mycustomer_renter_xListView);
		listview.setPullLoadEnable(true);
		listview.setPullRefreshEnable(true);
		listview.setXListViewListener(this);
		adapter = new MyCustomerRenterAdapter(ctx, data);
		listview.setAdapter(adapter);
		listview.setOnItemClickListener(this);
	}

	/**
	 * Sends a GET with the session values from the "config" preferences plus the page number,
	 * which starts at 1; the outcome arrives through the listeners.
	 */
	public void getMyCustomerRenterList(int pageNo) {

		RequestParams params = new RequestParams();
		SharedPreferences sp = ctx.getSharedPreferences(
				"config", Context.MODE_PRIVATE);
		params.addQueryStringParameter("deviceType",
				sp.getString("deviceType", ""));
		params.addQueryStringParameter("deviceID", sp.getString("deviceID", ""));
		params.addQueryStringParameter("token", sp.getString("token", ""));
		params.addQueryStringParameter("version", sp.getString("version", ""));
		// userType "1" is sent here, while the owner view sends "2".
		params.addQueryStringParameter("userType", "1");
		params.addQueryStringParameter("pageNum", pageNo + "");
		MyHttpRequest.sendNetRequest(ctx, HttpRequest.HttpMethod.GET,
				"http://203.0.113.10:20005/api/houseKeeper/my/customerList", params,
				new MyHttpRequest.MySuccessListener() {

					@Override
					public void onSuccess(String result) {
						LogUtil.d("TAG", "租客页面" + result);
						handleResult(result);
					}
				}, new MyHttpRequest.MyFailListener() {

					// A failed request only stops the indicators; nowPage stays put, so the same
					// page is asked for again next time.
					@Override
					public void onFail(HttpException e, String msg) {
						listview.stopLoadMore();
						listview.stopRefresh();
					}
				});
	}

	/**
	 * A null parse or a thrown exception shows an error toast; if the success flag is false
	 * nothing changes except the indicators being stopped.
	 */
	protected void handleResult(String result) {
		try {
			com.valmedex.wiwj.bean.MyCustomerRenterResult mcr = JSONObject
					.parseObject(result,
							com.valmedex.wiwj.bean.MyCustomerRenterResult.class);
			if (mcr == null) {
				showToast("未知错误");
				return;
			} else {
				if (mcr.success) {
					if (data != null) {
						// The rows are only cleared here; the adapter is told further down, after
						// either branch.
						if (nowPage == 0) {
							data.clear();
						}
						// nowPage grows only when rows arrive, so an empty page does not move
						// paging forward.
						if (mcr.data == null || mcr.data.size() <= 0) {
							showToast("没有更多数据了");
						} else {
							// An empty list takes the response list as it is; a non-empty one gets
							// only rows with new ids.
							if (data.isEmpty()) {
								data = mcr.data;
							} else {
								setMyCustomerRenterDataView(mcr.data);
							}
							nowPage++;
						}
						// 展示数据
						adapter.setData(data);
						// Runs for empty and non-empty pages alike, so a first page with no rows
						// shows as an empty list.
						adapter.notifyDataSetChanged();
					} else {
						showToast("未知错误");
					}
				}
			}
		} catch (Exception e) {
			showToast("失败");
		}
		// The early return on a null parse skips these two calls.
		listview.stopLoadMore();
		listview.stopRefresh();
	}

	/**
	 * Appends each row of data2 whose id is not among the rows present before the call; ids
	 * repeated inside data2 are all added. Example: rows x and y plus a page of y and z leave x,
	 * y, z.
	 */
	protected void setMyCustomerRenterDataView(
			List<com.valmedex.wiwj.bean.MyCustomerRenterResult.MyCustomerRenterData> data2) {
		// 遍历获取数据判断添加
		int oldLen = data.size();
		int newLen = data2.size();
		for (int i = 0; i < newLen; i++) {
			MyCustomerRenterResult.MyCustomerRenterData newD = data2.get(i);
			boolean isNeedAdd = true;
			for (int j = 0; j < oldLen; j++) {
				MyCustomerRenterResult.MyCustomerRenterData oldD = data.get(j);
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
	 * Off the main thread the toast is posted with runOnUiThread, so ctx must be an Activity.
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

	private void showToash(String toast) {
		if (!CommonUtils.isNull(toast)) {
			Toast.makeText(ctx, toast, Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Position 0 and positions past the data are ignored; position n opens the row at index n
		// - 1.
		if (position > 0 && position <= data.size()) {
			int realPosition = position - 1;
			Intent intent_schedule = new Intent(ctx, RenterInfoActivity.class);
			String pkId = data.get(realPosition).pkId;
			String relationId = data.get(realPosition).relationId;
			String houseId = data.get(realPosition).houseId;
			String customerId = data.get(realPosition).customerId;
			String contractId = data.get(realPosition).contractId;
			intent_schedule.putExtra("customerId", customerId);
			intent_schedule.putExtra("id", pkId);
			intent_schedule.putExtra("houseId", houseId);
			intent_schedule.putExtra("contractId", contractId);
			intent_schedule.putExtra("relationId", relationId);
			// Task types map to type "2", "3" or "6"; any other task type leaves the extra out.
			if (Constant.INTERFACE_TASK_APPOINTMENT
					.equals(data.get(realPosition).taskType)) {
				intent_schedule.putExtra("type", "2");
			} else if (Constant.INTERFACE_TASK_REQUIREMENT
					.equals(data.get(realPosition).taskType)) {
				intent_schedule.putExtra("type", "3");
			} else if (Constant.INTERFACE_TASK_TENANTSIGN
					.equals(data.get(realPosition).taskType)) {
				intent_schedule.putExtra("type", "6");
			}
			ctx.startActivity(intent_schedule);
		}
	}

	@Override
	public void onRefresh() {
		nowPage = 0;
		getMyCustomerRenterList(1);
	}

	/**
	 * Asks for the page after the last one received.
	 */
	@Override
	public void onLoadMore() {
		getMyCustomerRenterList(nowPage + 1);
	}
}
