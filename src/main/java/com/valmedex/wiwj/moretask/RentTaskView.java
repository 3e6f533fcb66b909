/*
 * Shows the rent-out task list in a pull-to-refresh XListView and, when a row is tapped, opens a
 * screen or shows a toast chosen by that task's type and status. Pull-down and load-more both go
 * through getRentData, which asks the server for the next page by raising pageNum first. A
 * successful non-empty reply is merged into taskInfoList and pushed to the adapter. An empty,
 * refused, failed or unparseable reply rolls the page counter back, so the same page is asked for
 * again next time.
 */
package com.valmedex.wiwj.moretask;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.valmedex.wiwj.R;
import com.valmedex.wiwj.adapter.MoreTaskInfoAdapter;
import com.valmedex.wiwj.bean.RentOutList;
import com.valmedex.wiwj.bean.UserBaseInfo;
import com.valmedex.wiwj.property.PropertyDeliveryDetailsActivity;
import com.valmedex.wiwj.sign.ContractDetailActivity;
import com.valmedex.wiwj.sign.SignNoAppActivity;
import com.valmedex.wiwj.utils.CommonUtils;
import com.valmedex.wiwj.newversion.utils.LogUtil;
import com.valmedex.wiwj.utils.MyHttpRequest;
import com.valmedex.wiwj.widget.XListView;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.ArrayList;
import java.util.List;

import com.valmedex.wiwj.utils.Constant;
/**
 * 更多任务里面的出租任务的布局
 */
public class RentTaskView extends LinearLayout implements
		XListView.IXListViewListener {
	/**
	 * Sent as the "type" extra; some targets get it as an int and others as the string "0" through
	 * rent + "", so each receiver must read the matching extra type.
	 */
	private final int rent = 0;
	/**
	 * Number of the last page requested; 0 means none yet, so the first getRentData asks for page
	 * 1. onRefresh resets it to 0 and rollBackPage lowers it when a request brings nothing.
	 */
	private int pageNum = 0;
	private View rent_view;
	private Context ctx;
	private MoreTaskInfoAdapter adapter;
	private XListView lv_rent_task;
	/**
	 * Rows in display order, kept free of repeated ids by setRentOutListView; the click handler
	 * indexes it with the list position minus one.
	 */
	private List<RentOutList.RentOutData> taskInfoList = new ArrayList<RentOutList.RentOutData>();

	public RentTaskView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public RentTaskView(Context context) {
		super(context);
		initView(context);
	}

	/**
	 * 初始化
	 * 
	 * @param context
	 */
	private void initView(Context context) {
		ctx = context;
		LayoutInflater mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Passing this as root attaches the inflated layout to this LinearLayout, so rent_view is
		// this view itself and findViewById searches its new children.
		rent_view = mInflater.inflate(R.layout.activity_rent_task, this);
		this.initWidget(rent_view);
		LogUtil.e("TAG", "==================initView======================");
	}

	private void initWidget(View view) {

		lv_rent_task = (XListView) view.findViewById(R.id.lv_rent_task);
		adapter = new MoreTaskInfoAdapter(ctx, taskInfoList);
		lv_rent_task.setAdapter(adapter);
		lv_rent_task.setPullLoadEnable(true);
		lv_rent_task.setPullRefreshEnable(true);
		// Both pull gestures are enabled above and report to this view's onRefresh and onLoadMore.
		lv_rent_task.setXListViewListener(this);
		lv_rent_task.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position,
					long arg3) {
				LogUtil.e("TAG", "点击的position==>"+ position + ",size==>"+ taskInfoList.size());
				// Position 0 is the header, and positions past the list size, such as a footer
				// row, are ignored; with 3 tasks, positions 1 to 3 map to indices 0 to 2.
				if (position > 0 && position <= taskInfoList.size()) {
					// 列表有头部，减一得到数据下标
					position -= 1;
					// Task type is checked first: deposit and demand tasks open their detail
					// screens only when accepted and show a toast when resolved. Any other type
					// falls through to the status checks below.
					if (Constant.INTERFACE_TASK_DEPOSIT.equals(taskInfoList.get(position).taskType)) {
						if (Constant.INTERFACE_APPOINTMENT_ACCEPT.equals(taskInfoList.get(position).taskStatus)) {
							Intent intent = new Intent(ctx,EntrustDetailForTaskActivity.class);
							intent.putExtra("id", taskInfoList.get(position).id);
							intent.putExtra("contractId",
									taskInfoList.get(position).contractId);
							intent.putExtra("houseId",
									taskInfoList.get(position).houseId);
							// type==0表示出租
							intent.putExtra("type", rent);
							ctx.startActivity(intent);
						} else if (Constant.INTERFACE_APPOINTMENT_RESOLVED
								.equals(taskInfoList.get(position).taskStatus)) {
							Toast.makeText(ctx, "该行程已完成了", Toast.LENGTH_SHORT)
									.show();
						}
					} else if (Constant.INTERFACE_TASK_DEMAND.equals(taskInfoList
							.get(position).taskType)) {
						if (Constant.INTERFACE_APPOINTMENT_ACCEPT
								.equals(taskInfoList.get(position).taskStatus)) {
							Intent intent = new Intent(ctx,OwnerRecommendActivity.class);
							intent.putExtra("id", taskInfoList.get(position).id);
							intent.putExtra("contractId",
									taskInfoList.get(position).contractId);
							intent.putExtra("houseId",
									taskInfoList.get(position).houseId);
							// type==0表示出租
							intent.putExtra("type", rent);
							ctx.startActivity(intent);

						} else if (Constant.INTERFACE_APPOINTMENT_RESOLVED
								.equals(taskInfoList.get(position).taskStatus)) {
							Toast.makeText(ctx, "该行程已完成了", Toast.LENGTH_SHORT)
									.show();
						}
					} else if (Constant.INTERFACE_WY_DELIVERY
							.equals(taskInfoList.get(position).taskStatus)) {
						// A delivery status opens the property delivery screen with hasDelivery
						// false; the reject branch below opens the same screen with hasDelivery
						// true. Both pass type as a string and isTask as "Y".
						Intent intent = new Intent(
								ctx,
								PropertyDeliveryDetailsActivity.class);
						intent.putExtra("id", taskInfoList.get(position).id);
						intent.putExtra("hasDelivery", false);
						intent.putExtra("id", taskInfoList.get(position).id);
						intent.putExtra("contractId",
								taskInfoList.get(position).contractId);
						intent.putExtra("houseId",
								taskInfoList.get(position).houseId);
						intent.putExtra("type", rent + "");
						intent.putExtra("isTask", "Y");
						ctx.startActivity(intent);
					} else if (Constant.INTERFACE_REJECT
							.equals(taskInfoList.get(position).taskStatus)) {
						Intent intent = new Intent(
								ctx,
								PropertyDeliveryDetailsActivity.class);
						intent.putExtra("id", taskInfoList.get(position).id);
						intent.putExtra("hasDelivery", true);
						intent.putExtra("id", taskInfoList.get(position).id);
						intent.putExtra("contractId",
								taskInfoList.get(position).contractId);
						intent.putExtra("houseId",
								taskInfoList.get(position).houseId);
						intent.putExtra("type", rent + "");
						intent.putExtra("isTask", "Y");
						ctx.startActivity(intent);
					} else if (Constant.INTERFACE_WAIT_SIGN
							.equals(taskInfoList.get(position).taskStatus)) {
						// A task waiting for signature opens the contract detail screen in owner
						// mode.
						Intent intent = new Intent(ctx,
								ContractDetailActivity.class);
						intent.putExtra("id", taskInfoList.get(position).id);
						intent.putExtra("contractId",
								taskInfoList.get(position).contractId);
						intent.putExtra("houseId",
								taskInfoList.get(position).houseId);
						intent.putExtra("type", rent);
						intent.putExtra("isOwner", true);
						ctx.startActivity(intent);
					} else if (Constant.INTERFACE_WAIT_RESPONSE
							.equals(taskInfoList.get(position).taskStatus)) {
						// An isApp of exactly "Y" only shows a toast. Any other value, null
						// included, opens the no-app signing screen, with the owner's name and
						// phone packed into a UserBaseInfo extra.
						if("Y".equals(taskInfoList.get(position).isApp)){
							Toast.makeText(ctx, "请等待用户响应", Toast.LENGTH_SHORT)
							.show();
						}else{
							Intent intent = new Intent(ctx,
									SignNoAppActivity.class);
							intent.putExtra("type", rent + "");
							intent.putExtra("id", taskInfoList.get(position).id);
							intent.putExtra("houseId",
									taskInfoList.get(position).houseId);
							UserBaseInfo ownerBaseInfo = new UserBaseInfo();
							ownerBaseInfo
									.setOwnerName(taskInfoList.get(position).ownerName);
							ownerBaseInfo
									.setOwnerTel(taskInfoList.get(position).ownerPhone);
							intent.putExtra("ownerBaseInfo", ownerBaseInfo);
							intent.putExtra("contractId",
									taskInfoList.get(position).contractId);
							ctx.startActivity(intent);
						}
						} else if (Constant.INTERFACE_WY_DELIVERY_CONFIRM
								.equals(taskInfoList.get(position).taskStatus)) {
							Toast.makeText(ctx, "请等待用户确认", Toast.LENGTH_SHORT)
									.show();
						} else if (Constant.INTERFACE_TERMINATION
								.equals(taskInfoList.get(position).taskStatus)) {
							Toast.makeText(ctx, "该合同已被终止", Toast.LENGTH_SHORT)
									.show();
						} else if (Constant.INTERFACE_FINISH
								.equals(taskInfoList.get(position).taskStatus)) {
							Toast.makeText(ctx, "该签约已完成了", Toast.LENGTH_SHORT)
									.show();
						} else if (Constant.INTERFACE_TIMEOUT
								.equals(taskInfoList.get(position).taskStatus)) {
							Toast.makeText(ctx, "该签约已经超时了", Toast.LENGTH_SHORT)
									.show();
						} else if (Constant.INTERFACE_APPOINTMENT_RESOLVED
								.equals(taskInfoList.get(position).taskStatus)) {
							// A resolved status reaches this branch only for types other than
							// deposit and demand, which handle it in their own branches above.
							Toast.makeText(ctx, "该行程已完成了", Toast.LENGTH_SHORT)
									.show();
						}
					
				}
			}
		});
	}

	@Override
	public void onRefresh() {
		// The counter is reset and the list emptied before the request, so the reply fills page 1
		// into an empty list; notifying first clears the screen at once.
		pageNum = 0;
		taskInfoList.clear();
		adapter.notifyDataSetChanged();
		getRentData();
	}

	@Override
	public void onLoadMore() {
		// Relies on pageNum still holding the last page that returned data, so this asks for the
		// one after it.
		getRentData();
	}

	/**
	 * 从服务器获取出租的数据
	 */
	private void getRentData() {
		RequestParams params = new RequestParams();
		// Device and session values come from the "config" preferences; a missing key is sent as
		// an empty string.
		SharedPreferences sp = ctx.getSharedPreferences("config", Context.MODE_PRIVATE);
			params.addQueryStringParameter("deviceType", sp.getString("deviceType", ""));
			params.addQueryStringParameter("deviceID", sp.getString("deviceID", ""));
			params.addQueryStringParameter("version", sp.getString("version", ""));
			params.addQueryStringParameter("token", sp.getString("token", ""));
		// The page is captured in requestPage so each callback rolls back only this request's
		// page. For example, after pages 1 and 2 have loaded, a load-more sends 3, and an empty
		// reply lowers pageNum back to 2.
		final int requestPage = ++pageNum;
		params.addQueryStringParameter("pageNum", requestPage + "");
		LogUtil.e("TAG", "==================getRentData======================");
		MyHttpRequest.sendNetRequest(ctx, HttpRequest.HttpMethod.GET, "http://203.0.113.10:20005/api/houseKeeper/rentOutTaskList", params,
				new MyHttpRequest.MySuccessListener() {

					@Override
					public void onSuccess(String responseInfo) {
						LogUtil.e("TAG", "出租任务列表==> "+responseInfo);
						// The indicators are stopped before parsing, so they stop even when
						// parsing throws.
						onFinish();
						try {
							RentOutList outList = JSONObject.parseObject(
									responseInfo, RentOutList.class);
							if (outList != null) {
								if (outList.success) {
									if (outList.data != null
											&& outList.data.size() > 0) {
										setRentOutListView(outList.data);
									} else {
										// An empty page means there is nothing more to load;
										// rolling back lets the next load-more ask for the same
										// page again.
										rollBackPage(requestPage);
										Toast.makeText(ctx, "没有更多数据了",
												Toast.LENGTH_SHORT).show();
									}

								} else {
									rollBackPage(requestPage);
									Toast.makeText(ctx, outList.errorMsg,
											Toast.LENGTH_SHORT).show();
								}
							} else {
								rollBackPage(requestPage);
								Toast.makeText(ctx, "获取数据失败",
										Toast.LENGTH_SHORT).show();
							}
						} catch (Exception e) {
							rollBackPage(requestPage);
							Toast.makeText(ctx, "失败", Toast.LENGTH_SHORT)
									.show();
						}

					}
				}, new MyHttpRequest.MyFailListener() {

					@Override
					public void onFail(HttpException error, String msg) {
						// A network failure rolls back and stops the indicators but shows no
						// message.
						rollBackPage(requestPage);
						onFinish();
					}
				});
	}

	/**
	 * 查询出租列表成功
	 * 
	 * @param list
	 */
	protected void setRentOutListView(List<RentOutList.RentOutData> list) {
		// Appends each incoming item whose id is not already in taskInfoList, keeping server
		// order, so a page fetched twice adds nothing. Each item costs a linear scan of the list.
		// A null incoming id throws inside onSuccess's try, where the catch rolls the page back
		// and shows a toast.
		for (RentOutList.RentOutData Outdata : list) {
			boolean isHas = false;
			for (RentOutList.RentOutData ListData : taskInfoList) {
				if (Outdata.id.equals(ListData.id)) {
					isHas = true;
					break;
				}
			}
			if (!isHas) {
				taskInfoList.add(Outdata);
			}
		}
		if (taskInfoList != null && adapter != null) {
			adapter.setData(taskInfoList);
			adapter.notifyDataSetChanged();
		}

	}

	/**
	 * Lowers pageNum only if it still equals the requested page. A late reply therefore leaves the
	 * counter alone when onRefresh has since reset it or a newer request has raised it.
	 */
	private void rollBackPage(int page) {
		if (pageNum == page) {
			pageNum--;
		}
	}

	/**
	 * Stops both indicators because either gesture may have started the request, then stamps the
	 * current time as the last refresh time.
	 */
	private void onFinish() {
		lv_rent_task.stopRefresh();
		lv_rent_task.stopLoadMore();
		lv_rent_task.setRefreshTime(CommonUtils.getCurrentTime(ctx));
	}
}
