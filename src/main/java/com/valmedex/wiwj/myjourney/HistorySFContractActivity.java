/*
 * Shows a paged, pull-to-refresh list of contract records from the server's expiration reminder
 * list, requested with the type flag "SF". initView binds a HistoryContractDuetToDateAdapter over
 * the list field. onResume, onRefresh and onLoadMore set pageNum and call initData. initData's
 * callbacks stop the pull indicators and either pass the rows of a parsed GetHistoryContractList
 * to the adapter or show a toast. A failed request steps pageNum back.
 */
package com.valmedex.wiwj.myjourney;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.valmedex.wiwj.R;
import com.valmedex.wiwj.adapter.HistoryContractDuetToDateAdapter;
import com.valmedex.wiwj.base.BaseActivity;
import com.valmedex.wiwj.bean.GetHistoryContractList;
import com.valmedex.wiwj.utils.CommonUtils;
import com.valmedex.wiwj.newversion.utils.LogUtil;
import com.valmedex.wiwj.utils.MyHttpRequest;
import com.valmedex.wiwj.widget.XListView;

import java.util.ArrayList;
import java.util.List;

import org.app.myHistory.vo.MyHistoryExpirationReminderVO;
import org.app.mytask.vo.MyTaskExpirationReminderRequest;

/**
 * 收房合同签约即将到期合同列表
 *
 */
public class HistorySFContractActivity extends BaseActivity implements XListView.IXListViewListener, View.OnClickListener {
	/**
	 * One-based page of the reminder list; it is reset to 1 on resume and refresh, raised by
	 * load-more, and lowered by one on failure while above 1.
	 */
	private int pageNum = 1;
	private List<MyHistoryExpirationReminderVO> list = new ArrayList<MyHistoryExpirationReminderVO>();
	private XListView lv_new_order;
	private HistoryContractDuetToDateAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_history_order);
		initView();
	}

	@Override
	protected void onResume() {
		// onResume also follows onCreate, so this is where the first page is requested; the
		// adapter from initView must already exist.
		list.clear();
		adapter.notifyDataSetChanged();
		pageNum = 1;
		initData();
		super.onResume();
	}

	private void initView() {
		lv_new_order = (XListView) findViewById(R.id.lv_new_order);
		TextView tv_title_middle = (TextView) findViewById(R.id.tv_title_middle);
		tv_title_middle.setText("收房签约历史");
		ImageView iv_title_left = (ImageView) findViewById(R.id.iv_title_left);
		lv_new_order.setPullLoadEnable(true);
		lv_new_order.setPullRefreshEnable(true);
		adapter = new HistoryContractDuetToDateAdapter(mContext, "收房签约历史", list);
		lv_new_order.setAdapter(adapter);
		lv_new_order.setXListViewListener(this);
		iv_title_left.setOnClickListener(this);
	}

	@Override
	protected void addToList() {
		if (app != null) {
			/**
			 * 如果应用实例不为空,把当前activity对象添加至栈
			 */
			app.addActivity(this);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_title_left:
			finish();
			break;

		default:
			break;
		}
	}

	private void initData() {
		MyTaskExpirationReminderRequest obj = new MyTaskExpirationReminderRequest();
		obj.setDeviceID(sp.getString("deviceID", ""));
		obj.setDeviceType(sp.getString("deviceType", ""));
		obj.setToken(sp.getString("token", ""));
		obj.setVersion(sp.getString("version", ""));
		// Every page request carries the fixed type flag "SF" alongside the paging and session
		// fields; refresh and load-more never change it.
		obj.setTypeFlag("SF");
		obj.setPageNum(pageNum+"");
		MyHttpRequest.sendNetVoRequest(this, "http://203.0.113.10:20005/api/houseKeeper/historyTask/getExpirationReminderList", JSONObject.toJSONString(obj), new MyHttpRequest.MyNetSuccessListener() {
			@Override
			public void onSuccess(String result) {
				// Because the indicators are stopped before parsing, they stop on every success
				// callback, including when parsing throws.
				onFinish();
				LogUtil.e("TAG", "收房合同历史" + result);
				try {
					GetHistoryContractList bean = JSONObject.parseObject(result, GetHistoryContractList.class);
					if (bean != null) {
						if (bean.success) {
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
		}, new MyHttpRequest.MyNetFailListener() {
			@Override
			public void onFail() {
				// After a failed load-more from page 2 to 3, this sets pageNum back to 2 so the
				// next pull retries 3; a failed first page leaves it at 1.
				if (pageNum > 1) {
					pageNum--;
				}
				onFinish();
			}
		});
	}

	private void onFinish() {
		lv_new_order.stopRefresh();
		lv_new_order.stopLoadMore();
		lv_new_order.setRefreshTime(CommonUtils.getCurrentTime(mContext));
	}

	@Override
	public void onRefresh() {
		pageNum = 1;
		list.clear();
		adapter.notifyDataSetChanged();
		initData();
	}

	@Override
	public void onLoadMore() {
		pageNum++;
		initData();
	}
}
