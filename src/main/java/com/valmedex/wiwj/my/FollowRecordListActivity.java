/*
 * Lists the follow-up records of one business item in a pull-to-refresh XListView. From here the
 * user can add a record, call the customer, or open a record's detail. onResume calls onRefresh,
 * which resets to page 1 and calls initData. onLoadMore advances pageNum and calls initData again,
 * so pageNum is the state shared between paging and the request. initData posts the page request,
 * and its callback stops the list indicators through onFinish before passing the page to the
 * adapter. callOwner posts the caller's and the customer's numbers to a dial endpoint and reports
 * the outcome by toast.
 */
package com.valmedex.wiwj.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.valmedex.wiwj.R;
import com.valmedex.wiwj.adapter.FollowRecordAadapter;
import com.valmedex.wiwj.base.BaseActivity;
import com.valmedex.wiwj.bean.CallBeanResult;
import com.valmedex.wiwj.bean.CallOwnerBean;
import com.valmedex.wiwj.bean.FollowUpRecord;
import com.valmedex.wiwj.bean.GetFollowRecord;
import com.valmedex.wiwj.bean.SendFollowList;
import com.valmedex.wiwj.utils.CommonUtils;
import com.valmedex.wiwj.newversion.utils.LogUtil;
import com.valmedex.wiwj.utils.MyHttpRequest;
import com.valmedex.wiwj.widget.XListView;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.ArrayList;
import java.util.List;

public class FollowRecordListActivity extends BaseActivity implements
		View.OnClickListener, XListView.IXListViewListener, AdapterView.OnItemClickListener {
	private ImageView back;
	private TextView title;
	private TextView name;
	private TextView call;
	private XListView lv_follow_record;
	private TextView addRecord;
	private int pageNum = 1;
	private View header;
	private String businessId;
	private String coustomerName;
	private String contact;
	private FollowRecordAadapter adapter;
	private List<FollowUpRecord> list = new ArrayList<FollowUpRecord>();
	private String type;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_follow_record);
		// businessId is sent as taskId in every list request and to the add-record screen.
		// phoneNum becomes the number that callOwner dials.
		businessId = getIntent().getStringExtra("businessId");
		contact = getIntent().getStringExtra("phoneNum");
		coustomerName = getIntent().getStringExtra("coustomerName");
		type = getIntent().getStringExtra("type");
		// No data is loaded here; the first request comes from onResume, which runs after
		// onCreate.
		initWidget();
	}

	@Override
	protected void addToList() {
		if (app != null) {
			app.addActivity(this);
		}
	}

	/**
	 * 控件初始化
	 */
	private void initWidget() {
		back = (ImageView) findViewById(R.id.iv_title_left);
		title = (TextView) findViewById(R.id.tv_title_middle);
		name = (TextView) findViewById(R.id.customer_name);
		call = (TextView) findViewById(R.id.call_phone);
		lv_follow_record = (XListView) findViewById(R.id.lv_follow_record);
		addRecord = (TextView) findViewById(R.id.tv_add_follow);
		title.setText("跟进记录列表");
		if (!CommonUtils.isNull(coustomerName)) {
			name.setText(coustomerName);
		}
		back.setOnClickListener(this);
		call.setOnClickListener(this);
		addRecord.setOnClickListener(this);
		lv_follow_record.setOnItemClickListener(this);

		adapter = new FollowRecordAadapter(FollowRecordListActivity.this, list);
		lv_follow_record.setAdapter(adapter);
		// Pull refresh and load-more are both enabled, and this activity is the listener, so those
		// gestures reach onRefresh and onLoadMore.
		lv_follow_record.setPullLoadEnable(true);
		lv_follow_record.setPullRefreshEnable(true);
		lv_follow_record.setXListViewListener(this);
	}

	@Override
	protected void onResume() {
		// Refreshing on every resume reloads page 1 when the user returns from the add-record or
		// detail screen, so a newly added record can appear.
		onRefresh();
		super.onResume();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_title_left:
			finish();
			break;
		case R.id.tv_add_follow:
			Intent intent = new Intent(FollowRecordListActivity.this,
					FollowRecordSingleActivity.class);
			// The new-record screen receives businessId under the key taskId, plus this screen's
			// type.
			intent.putExtra("taskId", businessId);
			intent.putExtra("type", type);
			startActivity(intent);
			break;
		case R.id.call_phone:
			callOwner();
			break;
		default:
			break;
		}
	}

	/**
	 * 拨打客户电话
	 */
	private void callOwner() {
		CallOwnerBean cob = new CallOwnerBean();
		cob.fromPhone = sp.getString("phoneNumber", "");
		// A null contact stops here before any request. An empty string passes this check and is
		// sent.
		if (contact != null) {
			cob.toPhone = contact;
		} else {
			showToast("客户电话为空");
			return;
		}
		// companyId and houseId are sent as empty strings.
		cob.token = sp.getString("token", "");
		cob.companyId = "";
		cob.houseId = "";
		cob.deviceType = sp.getString("deviceType", "");
		cob.deviceID = sp.getString("deviceID", "");
		cob.version = sp.getString("version", "");
		String data = JSONObject.toJSONString(cob);
		RequestParams rp = new RequestParams();
		// The whole JSON body travels as a single query-string parameter named data on a POST.
		rp.addQueryStringParameter("data", data);
		MyHttpRequest
				.sendNetRequest(
						mContext,
						HttpRequest.HttpMethod.POST,
						"http://203.0.113.10:20005/api/houseKeeper/dail",
						rp, new MyHttpRequest.MySuccessListener() {
							@Override
							public void onSuccess(String data) {
								LogUtil.e("TAG", "隐式拨打" + data);
								// A parse exception and a null result both show the same
								// dial-failure toast.
								try {
								CallBeanResult cbr = JSONObject.parseObject(
										data, CallBeanResult.class);
								if (cbr != null) {
									if (cbr.success) {
										showToast("拨打成功，请耐心等待接听电话");
									} else {
										showToast(cbr.errorMsg);
									}
								} else {
									showToast("拨打失败");
								}
								} catch (Exception e) {
									showToast("拨打失败");
								}
							}
						});

	}

	/**
	 * 初始化数据
	 */
	private void initData() {
		SendFollowList sfl = new SendFollowList();
		sfl.setDeviceID(sp.getString("deviceID", ""));
		sfl.setDeviceType(sp.getString("deviceType", ""));
		sfl.setToken(sp.getString("token", ""));
		// pageNum is sent as a string: after a refresh followed by two load-more gestures it is
		// "3".
		sfl.setPageNum(pageNum + "");
		sfl.setTaskId(businessId);
		sfl.setType(type);
		sfl.setVersion(sp.getString("version", ""));
		String json = JSONObject.toJSONString(sfl);
		MyHttpRequest
				.sendNetVoRequest(
						FollowRecordListActivity.this,
						"http://203.0.113.10:20005/api/houseKeeper/followup/followUpRecordList",
						json, new MyHttpRequest.MyNetSuccessListener() {
							@Override
							public void onSuccess(String voStr) {
								// onFinish runs first, so both indicators stop whichever branch
								// follows.
								onFinish();
								LogUtil.e("TAG", "跟踪记录列表" + voStr);
								try {
									GetFollowRecord gfr = JSONObject
											.parseObject(voStr,
													GetFollowRecord.class);
									if (gfr != null) {
										if (gfr.success) {
											// A null or empty page gives the end-of-data toast and
											// leaves the adapter untouched.
											if (gfr.data != null
													&& gfr.data.size() > 0) {
												adapter.setData(gfr.data);

											} else {
												showToast("没有更多数据了");
											}
										} else {
											// The server's no-data error message is shown as the
											// same end-of-data toast; any other error text is
											// shown as received.
											if ("没有数据".equals(gfr.errorMsg)) {
												showToast("没有更多数据了");
											} else {
												showToast(gfr.errorMsg);
											}
										}
									} else {
										showToast("获取数据失败");
									}
								} catch (Exception e) {
									showToast("失败");
									e.printStackTrace();
								}
							}
						});
	}

	@Override
	public void onRefresh() {
		// The list is cleared and the adapter notified before the request, so the screen empties
		// while page 1 loads. pageNum returns to 1, so the next load-more asks for page 2.
		list.clear();
		adapter.notifyDataSetChanged();
		pageNum = 1;
		initData();
	}

	@Override
	public void onLoadMore() {
		// pageNum is advanced before the request so that initData sends the next page number.
		pageNum++;
		initData();
	}

	/**
	 * xlistview刷新停止方法
	 */
	private void onFinish() {
		// Both indicators are stopped because one callback serves both refresh and load-more.
		lv_follow_record.stopRefresh();
		lv_follow_record.stopLoadMore();
		lv_follow_record.setRefreshTime(CommonUtils.getCurrentTime(mContext));
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The position counts header views, so they are subtracted: with one header, position 1
		// maps to index 0 of list.
		int index = position - lv_follow_record.getHeaderViewsCount();
		// Only records with a non-null followupResult open the detail screen, which gets the
		// record id and this screen's type. Taps on other records do nothing.
		if (list.get(index).getFollowupResult() != null) {
			Intent intent = new Intent(FollowRecordListActivity.this,
					FollowRecordDetailActivity.class);
			intent.putExtra("id", list.get(index).getId());
			intent.putExtra("type", type);
			startActivity(intent);
		}
	}

}
