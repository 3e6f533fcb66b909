/*
 * Shows recommendation history as a paged list that reloads on resume and on pull-to-refresh and
 * grows on pull-to-load-more. Each path sets pageNum and calls initData. initData posts one page
 * request and hands a parsed GetHistoryOrderList to the HistoryOrderAdapter built in initView. The
 * failure callback compares pageNum with the page it requested before undoing the load-more
 * increment.
 */
package com.valmedex.wiwj.myjourney;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.valmedex.wiwj.R;
import com.valmedex.wiwj.adapter.HistoryOrderAdapter;
import com.valmedex.wiwj.base.BaseActivity;
import com.valmedex.wiwj.bean.GetHistoryOrderList;
import com.valmedex.wiwj.utils.CommonUtils;
import com.valmedex.wiwj.newversion.utils.LogUtil;
import com.valmedex.wiwj.utils.MyHttpRequest;
import com.valmedex.wiwj.widget.XListView;

import java.util.ArrayList;
import java.util.List;

import org.app.myHistory.vo.MyHistoryAppointmentVO;
import org.app.mytask.vo.MyTaskWaitingToDoAppointmentRequest;

/**
 * 推荐历史
 *
 */
public class HistoryRecommandActivity extends BaseActivity implements XListView.IXListViewListener, View.OnClickListener {
	/**
	 * Shared paging state, read by initData when the request is built and checked again by the
	 * failure callback after the reply.
	 */
	private int pageNum = 1;
	private List<MyHistoryAppointmentVO> list = new ArrayList<MyHistoryAppointmentVO>();
	private XListView lv_new_order;
	private HistoryOrderAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_history_order);
		initView();
	}

	@Override
	protected void onResume() {
		list.clear();
		adapter.notifyDataSetChanged();
		pageNum = 1;
		initData();
		super.onResume();
	}

	private void initView() {
		lv_new_order = (XListView) findViewById(R.id.lv_new_order);
		TextView tv_title_middle = (TextView) findViewById(R.id.tv_title_middle);
		tv_title_middle.setText("推荐历史");
		ImageView iv_title_left = (ImageView) findViewById(R.id.iv_title_left);
		lv_new_order.setPullLoadEnable(true);
		lv_new_order.setPullRefreshEnable(true);
		adapter = new HistoryOrderAdapter(mContext, "推荐历史", list);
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
		MyTaskWaitingToDoAppointmentRequest obj = new MyTaskWaitingToDoAppointmentRequest();
		obj.setDeviceID(sp.getString("deviceID", ""));
		obj.setDeviceType(sp.getString("deviceType", ""));
		obj.setToken(sp.getString("token", ""));
		obj.setVersion(sp.getString("version", ""));
		obj.setPageNum(pageNum+"");
		// Captures the page this request is for, because a refresh, a resume or another load-more
		// may change pageNum before the reply arrives.
		final int requestedPage = pageNum;
		String param = JSONObject.toJSONString(obj);
		MyHttpRequest.sendNetVoRequest(this, "http://203.0.113.10:20005/api/houseKeeper/historyTask/getRecommendHistoryList", param, new MyHttpRequest.MyNetSuccessListener() {
			@Override
			public void onSuccess(String result) {
				onFinish();
				LogUtil.e("TAG", "推荐历史" + result);
				try {
					GetHistoryOrderList bean = JSONObject.parseObject(result, GetHistoryOrderList.class);
					if (bean != null) {
						if (bean.success) {
							if (bean.data != null && bean.data.size() > 0) {
								adapter.setData(bean.data);
							} else {
								// An empty page only shows a toast; pageNum keeps the value that
								// was requested.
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
				// Rolls back only if nothing changed pageNum since this request was built. A
				// load-more to page 3 that fails sets it back to 2, but if a refresh reset it to 1
				// in the meantime, 1 is kept; a failure on page 1 never lowers it.
				if (requestedPage > 1 && pageNum == requestedPage) {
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
		// Resets to page 1 and empties the adapter's list before the request, so old rows go away
		// while the first page loads.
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
