/*
 * Shows a paged, pull-to-refresh history list filled from a JSON server endpoint. onCreate builds
 * the list view and adapter once. onResume, pull refresh and load-more all set the shared pageNum
 * and then call initData. Its success callback hands non-empty pages to the adapter and reports
 * empty pages or server errors as toasts, while the failure callback steps pageNum back; both end
 * the list's loading indicators through onFinish.
 */
package com.valmedex.wiwj.myjourney;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.valmedex.wiwj.R;
import com.valmedex.wiwj.adapter.HistorySignAdapter;
import com.valmedex.wiwj.base.BaseActivity;
import com.valmedex.wiwj.bean.GetHistorySignList;
import com.valmedex.wiwj.utils.CommonUtils;
import com.valmedex.wiwj.newversion.utils.LogUtil;
import com.valmedex.wiwj.utils.MyHttpRequest;
import com.valmedex.wiwj.widget.XListView;

import java.util.ArrayList;
import java.util.List;

import org.app.myHistory.vo.MyHistorySignVO;
import org.app.mytask.vo.MyTaskSignRequest;

import com.valmedex.wiwj.utils.Constant;
/**
 * 收房签约
 *
 */
public class HistorySFSignActivity extends BaseActivity implements XListView.IXListViewListener, View.OnClickListener {
	private XListView lv_new_order;
	/**
	 * Page sent with the next request: reset to 1 on resume and refresh, raised by load-more, and
	 * lowered again when a request fails.
	 */
	private int pageNum = 1;

	private HistorySignAdapter adapter; // 适配器

	private List<MyHistorySignVO> list = new ArrayList<MyHistorySignVO>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_history_order);
		initView();
	}

	@Override
	protected void onResume() {
		// Clears the list handed to the adapter and restarts at page 1, so each return to the
		// screen reloads from the top; the adapter must already exist, which initView in onCreate
		// ensures.
		list.clear();
		adapter.notifyDataSetChanged();
		pageNum = 1;
		initData();
		super.onResume();
	}

	/**
	 * 初始化布局控件
	 */
	private void initView() {
		lv_new_order = (XListView) findViewById(R.id.lv_new_order);
		TextView tv_title_middle = (TextView) findViewById(R.id.tv_title_middle);
		tv_title_middle.setText("收房签约历史");
		// 获取布局控件
		ImageView iv_title_left = (ImageView) findViewById(R.id.iv_title_left);

		// 开启上拉加载和下拉刷新
		lv_new_order.setPullLoadEnable(true);
		lv_new_order.setPullRefreshEnable(true);
		adapter = new HistorySignAdapter(mContext, "收房签约历史", list);

		lv_new_order.setAdapter(adapter);
		lv_new_order.setXListViewListener(this);
		// 添加监听事件
		iv_title_left.setOnClickListener(this);
	}

	@Override
	protected void addToList() {
		if (app != null) {
			app.addActivity(this);
		}
	}

	/**
	 * 监听事件
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_title_left:
			this.finish();
			break;
		default:
			break;
		}

	}

	private void initData() {
		MyTaskSignRequest request = new MyTaskSignRequest();
		// Request fields come from sp with empty-string defaults; the type constant and the page
		// number choose which task list and page the server returns.
		request.setDeviceID(sp.getString("deviceID", ""));
		request.setDeviceType(sp.getString("deviceType", ""));
		request.setToken(sp.getString("token", ""));
		request.setVersion(sp.getString("version", ""));
		request.setType(Constant.INTERFACE_TASK_OWNERSIGN);
		request.setPageNum("" + pageNum);
		String str = JSONObject.toJSONString(request);
		MyHttpRequest.sendNetVoRequest(this,
				"http://203.0.113.10:20005/api/houseKeeper/historyTask/getMyTaskSignList", str,
				new MyHttpRequest.MyNetSuccessListener() {
					@Override
					public void onSuccess(String data) {
						// Stops the refresh and load-more indicators before parsing, so they end
						// even when the reply is empty, rejected or unparsable.
						onFinish();
						LogUtil.e("TAG", "收房签约历史" + data);

						try {
							GetHistorySignList dataList = JSONObject.parseObject(data, GetHistorySignList.class);
							if (dataList != null) {

								if (dataList.success == true) {
									if (dataList.data != null && dataList.data.size() > 0) {
										adapter.setData(dataList.data);
									} else {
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
						// Undoes the increment from onLoadMore so the next pull asks for the same
						// page again, e.g. a failed page 2 puts pageNum back to 1; page 1 never
						// drops to 0.
						if (pageNum > 1) {
							pageNum--;
						}
						onFinish();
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
