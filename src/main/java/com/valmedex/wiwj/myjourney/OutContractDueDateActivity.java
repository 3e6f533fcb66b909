/*
 * Shows a paged, pull-to-refresh list of lease contracts that are due to expire, and opens
 * ContractDetailsActivity when a row is tapped. initView builds the list with an extra empty
 * header view and creates the adapter. onResume, onRefresh and onLoadMore set pageNum and
 * isRefreshFlg and then call initData, which requests the reminder list with type flag "CF". On a
 * reply, the handler stops the indicators through onFinish and then either fills the adapter or
 * shows the empty placeholder. A failed load-more rolls pageNum back so that page is requested
 * again.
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
import com.valmedex.wiwj.adapter.ContactDueDateAdapter;
import com.valmedex.wiwj.base.BaseActivity;
import com.valmedex.wiwj.bean.GetInContractDueDateList;
import com.valmedex.wiwj.my.ContractDetailsActivity;
import com.valmedex.wiwj.utils.CommonUtils;
import com.valmedex.wiwj.newversion.utils.LogUtil;
import com.valmedex.wiwj.utils.MyHttpRequest;
import com.valmedex.wiwj.widget.XListView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.app.mytask.vo.MyTaskExpirationReminderRequest;
import org.app.mytask.vo.MyTaskExpirationReminderVO;

/**
 * 我的任务->承租合同到期提醒
 */
public class OutContractDueDateActivity extends BaseActivity implements
		View.OnClickListener, XListView.IXListViewListener, AdapterView.OnItemClickListener {

	private XListView lv_contact_due_date;
	private ContactDueDateAdapter adapter;
	private List<MyTaskExpirationReminderVO> list = new ArrayList<MyTaskExpirationReminderVO>();
	/**
	 * One-based page for the next request. It is reset on resume and refresh, and advanced by
	 * load-more.
	 */
	private int pageNum = 1;
	/**
	 * True only while a load-more fetch is in progress. While it is false, an empty successful
	 * reply reveals emptyPage.
	 */
	private boolean isRefreshFlg = false;
	/**
	 * 无数据显示页面
	 */
	private TextView emptyPage;
	/**
	 * An empty view added as a list header, so every data row's position is shifted past it.
	 */
	View header;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_contact_due_date);
		initView();
	}

	@Override
	protected void onResume() {
		// Every return to the foreground, including the one right after onCreate, clears the list
		// and reloads it from page one. The adapter from initView must therefore already exist.
		list.clear();
		adapter.notifyDataSetChanged();
		pageNum = 1;
		isRefreshFlg = false;
		initData();
		super.onResume();
	}

	private void initView() {
		lv_contact_due_date = (XListView) findViewById(R.id.lv_contact_due_date);
		TextView tv_title = (TextView) findViewById(R.id.tv_title_middle);
		tv_title.setText("承租合同到期提醒");
		emptyPage = (TextView) findViewById(R.id.emptyPage);
		emptyPage.setText("亲， 30天内还没有合同到期哦~ 记得去维护好您的客户吧");
		ImageView iv_title_left = (ImageView) findViewById(R.id.iv_title_left);
		lv_contact_due_date.setPullLoadEnable(true);
		lv_contact_due_date.setPullRefreshEnable(true);
		adapter = new ContactDueDateAdapter(mContext, list, "承租合同到期提醒");
		// The header is added before the adapter is set.
		lv_contact_due_date.addHeaderView(header = new View(this));
		lv_contact_due_date.setAdapter(adapter);
		/****************************** 点击事件 ********************************/
		iv_title_left.setOnClickListener(this);
		lv_contact_due_date.setXListViewListener(this);
		lv_contact_due_date.setOnItemClickListener(this);
	}

	/**
	 * 调用父类的方法，添加本Activity到List中去，当需要退出的时候，统一将所有Activity退出finish
	 */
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
		}
	}

	/****
	 * 获取承租合同到期提醒列表
	 */
	private void initData() {
		MyTaskExpirationReminderRequest request = new MyTaskExpirationReminderRequest();
		request.setDeviceID(sp.getString("deviceID", ""));
		request.setDeviceType(sp.getString("deviceType", ""));
		request.setToken(sp.getString("token", ""));
		request.setVersion(sp.getString("version", ""));
		// "CF" is sent as the type flag for this request. The same value is passed on as
		// contractType when a row is opened.
		request.setTypeFlag("CF");
		request.setPageNum("" + pageNum);

		MyHttpRequest.sendNetVoRequest(OutContractDueDateActivity.this,
				"http://203.0.113.1:20005/api/houseKeeper/mytask/waiting/getExpirationReminderList",
				JSONObject.toJSONString(request),
				new MyHttpRequest.MyNetSuccessListener() {

					@Override
					public void onSuccess(String responseInfo) {
						LogUtil.e("TAG", "承租合同到期提醒" + responseInfo);
						// The indicators are stopped before parsing, so they end even when parsing
						// fails.
						onFinish();
						try {
							GetInContractDueDateList inContractDueDateLists = JSONObject
									.parseObject(responseInfo,
											GetInContractDueDateList.class);
							if (inContractDueDateLists != null) {
								if (inContractDueDateLists.success) {
									// An empty successful reply always shows a toast, but it
									// reveals the placeholder only for a first-page fetch.
									if (inContractDueDateLists.data != null
											&& inContractDueDateLists.data.size() > 0) {
										adapter.setData(inContractDueDateLists.data);
										emptyPage.setVisibility(View.GONE);
									} else {
										showToast("没有更多数据了");
										if (!isRefreshFlg) {
											emptyPage
													.setVisibility(View.VISIBLE);
										}
									}
								} else {
									showToast(inContractDueDateLists.errorMsg);
								}
							} else {
								showToast("获取数据失败");
							}

						} catch (Exception e) {
							// Any error while parsing or applying the reply ends with a generic
							// toast.
							showToast("失败");
							e.printStackTrace();
						}
					}
				}, new MyHttpRequest.MyNetFailListener() {
					@Override
					public void onFail() {
						onFinish();
						// Rolls back the load-more increment. For example, a failed fetch of page
						// 2 resets pageNum to 1, so the next pull-up asks for page 2 again.
						if (pageNum > 1) {
							pageNum--;
						}
					}
				});
	}

	private void onFinish() {
		lv_contact_due_date.stopRefresh();
		// Both indicators are stopped because the same callbacks serve refresh and load-more.
		lv_contact_due_date.stopLoadMore();
		lv_contact_due_date.setRefreshTime(CommonUtils
				.getCurrentTime(mContext));
	}

	@Override
	public void onRefresh() {
		pageNum = 1;
		isRefreshFlg = false;
		list.clear();
		adapter.notifyDataSetChanged();
		initData();
	}

	@Override
	public void onLoadMore() {
		pageNum++;
		isRefreshFlg = true;
		initData();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Rows are read at position minus two, and this bound keeps that index inside the list.
		// For example, with three rows, positions 2 to 4 map to indices 0 to 2, and any other
		// position is ignored.
		if (position > 1 && position - 1 <= list.size()) {
			try {
				Intent intent = new Intent(this,
						ContractDetailsActivity.class);
				intent.putExtra("businessId", ""
						+ list.get(position-2).getId());
				// The type label is URL-encoded as UTF-8 before it is passed, so the detail screen
				// receives the encoded form.
				intent.putExtra("type",
						URLEncoder.encode("出房合同到期", "UTF-8"));
				intent.putExtra("contractType", "CF");
				startActivity(intent);
			} catch (UnsupportedEncodingException e) {
				// Every Java platform must support UTF-8, so this catch exists only to handle the
				// checked exception.
				e.printStackTrace();
			}

		}
	}

}
