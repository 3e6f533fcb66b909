/*
 * Lists the follow-up records of one payment plan in a paged, pull-to-refresh list, with ways to
 * add a record and to open one. onCreate does not fetch; each onResume calls onRefresh, which
 * clears the shown records, resets pageNum to 1 and fetches, so a record added on the add screen
 * appears on return. onLoadMore increments pageNum and fetches again. initData posts the plan id
 * and page number, and its callback stops the list's indicators before handing the returned
 * records to the adapter. Tapping a row opens the detail screen with that record's result text and
 * type name.
 */
package com.valmedex.wiwj.money;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.valmedex.wiwj.R;
import com.valmedex.wiwj.adapter.HouseMoneyFollowRecordAdapter;
import com.valmedex.wiwj.base.BaseActivity;
import com.valmedex.wiwj.bean.GetPayRemindFollowRecrod;
import com.valmedex.wiwj.utils.CommonUtils;
import com.valmedex.wiwj.newversion.utils.LogUtil;
import com.valmedex.wiwj.utils.MyHttpRequest;
import com.valmedex.wiwj.widget.XListView;

import java.util.ArrayList;
import java.util.List;

import org.app.remindPlan.dto.RemindHisList;
import org.app.remindPlan.dto.SkPlanRemindHisDto;

public class HouseMoneyFollowUpRecordListActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, XListView.IXListViewListener {

	private TextView title;
	private ImageView back;
	private XListView lv_homeMoneyFollow;
	private TextView addFollowRecord;
	/**
	 * Taken from the "planId" extra, passed on to the add screen and sent as paymentId.
	 */
	private String planId;
	private HouseMoneyFollowRecordAdapter adapter;

	/**
	 * 1-based page number, reset by onRefresh and advanced by onLoadMore before each fetch.
	 */
	private int pageNum = 1;
	/**
	 * Given to the adapter when it is built; onRefresh clears this same list and onItemClick reads
	 * from it.
	 */
	private List<SkPlanRemindHisDto> data = new ArrayList<>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home_money__follow_list);
		planId = getIntent().getStringExtra("planId");
		initWidget();
	}

	@Override
	protected void onResume() {
		// Refreshing here covers the first display as well as each return from the add or detail
		// screen.
		onRefresh();
		super.onResume();
	}

	private void initWidget() {
		title = (TextView) findViewById(R.id.tv_title_middle);
		back = (ImageView) findViewById(R.id.iv_title_left);
		lv_homeMoneyFollow = (XListView) findViewById(R.id.lv_house_money_follow);
		addFollowRecord = (TextView) findViewById(R.id.tv_house_money_addFollowRecord);

		title.setText("跟进记录列表");

		back.setOnClickListener(this);
		addFollowRecord.setOnClickListener(this);

		adapter = new HouseMoneyFollowRecordAdapter(mContext, data);
		lv_homeMoneyFollow.setAdapter(adapter);
		lv_homeMoneyFollow.setOnItemClickListener(this);
		lv_homeMoneyFollow.setPullLoadEnable(true);
		lv_homeMoneyFollow.setPullRefreshEnable(true);
		lv_homeMoneyFollow.setXListViewListener(this);
	}

	public void initData() {

		RemindHisList requset = new RemindHisList();
		requset.setDeviceID(sp.getString("deviceID", ""));
		requset.setDeviceType(sp.getString("version", ""));
		requset.setToken(sp.getString("token", ""));
		requset.setVersion(sp.getString("version", ""));
		requset.setPageNum(pageNum + "");
		requset.setPaymentId(planId);
		String josn = JSONObject.toJSONString(requset);
		LogUtil.e("JOSN", josn);
		MyHttpRequest.sendNetVoRequest(HouseMoneyFollowUpRecordListActivity.this, "http://203.0.113.10:20005/api/houseKeeper/remind/remindHisListForHk", josn, new MyHttpRequest.MyNetSuccessListener() {
			@Override
			public void onSuccess(String result) {
				// Indicators stop on every success callback, whether the body reports failure or
				// cannot be parsed.
				onFinish();
				LogUtil.e("TAG", "催缴跟踪记录列表" + result);
				try {
					GetPayRemindFollowRecrod bean = JSONObject.parseObject(result, GetPayRemindFollowRecrod.class);
					if (bean != null) {
						if (bean.success) {
							// An empty page only toasts that there is no more data and leaves the
							// shown records unchanged.
							if (bean.data != null && bean.data.size() > 0) {
								adapter.setData(bean.data);
							} else {
								showToast("没有更多数据了");
							}
						} else {
							showToast(bean.errorMsg);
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
	protected void addToList() {
		if (app != null) {
			app.addActivity(this);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.iv_title_left:
				finish();
				break;
			case R.id.tv_house_money_addFollowRecord:
				Intent intent = new Intent(HouseMoneyFollowUpRecordListActivity.this, HouseMoneyAddFollowRecordActivity.class);
				intent.putExtra("planId", planId);
				startActivity(intent);
				break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(HouseMoneyFollowUpRecordListActivity.this, HomeMoneyFolllowRecordDetailActivity.class);
		// Position is reduced by one, so list position 1 maps to data index 0.
		intent.putExtra("result", data.get(position - 1).getReplyResult());
		intent.putExtra("form", data.get(position - 1).getRemindTypeName());
		startActivity(intent);
	}

	@Override
	public void onRefresh() {
		// Clears only when something is shown, then notifies the adapter so the emptied list
		// redraws before the new page arrives.
		if (data.size() > 0) {
			data.clear();
			adapter.notifyDataSetChanged();
		}
		pageNum = 1;
		initData();

	}

	@Override
	public void onLoadMore() {
		// Example: after the first page, pageNum goes from 1 to 2 and the next fetch requests page
		// "2".
		pageNum++;
		initData();
	}

	private void onFinish() {

		lv_homeMoneyFollow.stopRefresh();
		lv_homeMoneyFollow.stopLoadMore();
		// Stamps the pull header with the current time from CommonUtils.getCurrentTime.
		lv_homeMoneyFollow.setRefreshTime(CommonUtils.getCurrentTime(mContext));
	}

}
