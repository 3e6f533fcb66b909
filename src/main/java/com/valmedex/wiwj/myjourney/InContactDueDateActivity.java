/*
 * Lists expiring contracts (request typeFlag "SF") page by page, with pull-to-refresh, load-more,
 * an empty-page notice and a tap that opens contract details. onResume and onRefresh restart at
 * page 1 with isRefreshFlg false, and onLoadMore advances pageNum and sets it true. initData then
 * posts the request, and its callbacks fill the adapter, toggle emptyPage and end the list's
 * loading states through onFinish. A failed request steps pageNum back so the next load-more
 * retries that page.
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
 * 委托合同到期提醒
 *
 */
public class InContactDueDateActivity extends BaseActivity implements View.OnClickListener,
		XListView.IXListViewListener, AdapterView.OnItemClickListener {
	private XListView lv_contact_due_date; // 主体view
	private List<MyTaskExpirationReminderVO> list = new ArrayList<MyTaskExpirationReminderVO>();// 数据
	private TextView emptyPage;//显示在30天内没有合同到期
	private ContactDueDateAdapter adapter; // 适配器
	private int pageNum = 1; // 当前页数（默认初始值）
	/**
	 * Read in the success callback to tell an empty first page (false), which shows emptyPage,
	 * from a load-more past the last page (true), which keeps the current rows visible.
	 */
	private boolean isRefreshFlg = false;// 是否为加载更多

	View header;// 列表的header
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_contact_due_date);
		super.onCreate(savedInstanceState);
		initView();
	}

	@Override
	protected void onResume() {
		// Clears the list passed to the adapter and restarts paging, so returning to the screen
		// always reloads from page 1; initView must have run first because the adapter is used
		// here.
		list.clear();
		adapter.notifyDataSetChanged();
		pageNum = 1;
		isRefreshFlg = false;
		initData();
		super.onResume();
	}

	/**
	 * 初始化布局控件
	 */
	private void initView() {
		lv_contact_due_date = (XListView) findViewById(R.id.lv_contact_due_date);
		TextView tv_title_middle = (TextView) findViewById(R.id.tv_title_middle);
		tv_title_middle.setText("委托合同到期提醒");

		ImageView iv_title_left = (ImageView) findViewById(R.id.iv_title_left);
		emptyPage = (TextView) findViewById(R.id.emptyPage);
		emptyPage.setText("亲， 30天内还没有合同到期哦~ 记得去维护好业主吧");

		lv_contact_due_date.setPullLoadEnable(true);
		lv_contact_due_date.setPullRefreshEnable(true);
		lv_contact_due_date.setXListViewListener(this);

		adapter = new ContactDueDateAdapter(mContext, list, "委托合同到期提醒");

		// An empty View is added as a list header before setAdapter; it shifts data positions,
		// which onItemClick allows for.
		header = new View(this);
		lv_contact_due_date.addHeaderView(header);
		lv_contact_due_date.setAdapter(adapter);

		// 添加监听事件
		iv_title_left.setOnClickListener(InContactDueDateActivity.this);
		lv_contact_due_date.setOnItemClickListener(InContactDueDateActivity.this);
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

	/**
	 * 获取网络数据
	 */
	private void initData() {
		MyTaskExpirationReminderRequest contactDueDateRequest = new MyTaskExpirationReminderRequest();
		contactDueDateRequest.setDeviceID(sp.getString("deviceID", ""));
		contactDueDateRequest.setDeviceType(sp.getString("deviceType", ""));
		contactDueDateRequest.setToken(sp.getString("token", ""));
		contactDueDateRequest.setVersion(sp.getString("version", ""));
		// "SF" limits the reminder list to one contract type; the same value is sent as
		// contractType when a row is tapped.
		contactDueDateRequest.setTypeFlag("SF");
		contactDueDateRequest.setPageNum("" + pageNum);
		
		String str = JSONObject.toJSONString(contactDueDateRequest);
		LogUtil.d("TAG", "委托合同到期提醒" + pageNum);
		MyHttpRequest.sendNetVoRequest(this,
				"http://203.0.113.10:20005/api/houseKeeper/mytask/waiting/getExpirationReminderList", str,
				new MyHttpRequest.MyNetSuccessListener() {

					@Override
					public void onSuccess(String data) {
						// Ends the refresh and load-more indicators before parsing, so they stop
						// even when the reply is empty, rejected or throws.
						onFinish();
						LogUtil.e("TAG", "委托合同到期提醒" + data);

						try {
							GetInContractDueDateList InContactDueDataList = JSONObject.parseObject(data,
									GetInContractDueDateList.class);
							if (InContactDueDataList != null) {
								if (InContactDueDataList.success == true) {
									if (InContactDueDataList.data != null && InContactDueDataList.data.size() > 0) {
										adapter.setData(InContactDueDataList.data);
										// A page with rows always hides the empty notice, even if
										// an earlier empty reply had shown it.
										emptyPage.setVisibility(View.GONE);
									} else {
											// A successful reply with null or empty data gets the
											// no-more-data toast; the empty notice appears only
											// when this was the first page after a resume or
											// refresh.
											showToast("没有更多数据了");
											if (isRefreshFlg == false) {
												emptyPage.setVisibility(View.VISIBLE);
											}
									}
								} else {
									showToast(InContactDueDataList.errorMsg);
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
						// Rolls back the increment from onLoadMore, e.g. a failed page 3 sets
						// pageNum to 2; page 1 stays at 1.
						if (pageNum > 1) {
							pageNum--;
						}

					}
				});
	}

	/**
	 * 下拉刷新
	 */
	@Override
	public void onRefresh() {
		list.clear();
		adapter.notifyDataSetChanged();
		pageNum = 1;
		isRefreshFlg = false;
		initData();
	}

	/**
	 * 加载更多
	 */
	@Override
	public void onLoadMore() {
		pageNum++;
		isRefreshFlg = true;
		initData();
	}

	/**
	 * 获取网络数据完成操作
	 */
	private void onFinish() {
		lv_contact_due_date.stopRefresh();
		lv_contact_due_date.stopLoadMore();
		lv_contact_due_date.setRefreshTime(CommonUtils.getCurrentTime(mContext));
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The first two positions are treated as non-data rows, so position 2 maps to list index
		// 0; the upper check keeps the index inside list, e.g. with 3 items only positions 2 to 4
		// are accepted.
		if (position > 1 && position-1 <= list.size()){
			position = position - 2 ;
			// 跳转到合同详情页
			try {
				Intent intent = new Intent(InContactDueDateActivity.this, ContractDetailsActivity.class);
				intent.putExtra("businessId", "" + list.get(position).getId());
				// The type label is URL-encoded as UTF-8 before being stored in the extra, and the
				// catch handles the checked exception that URLEncoder.encode declares.
				intent.putExtra("type", URLEncoder.encode("收房合同到期", "UTF-8"));
				intent.putExtra("contractType", "SF");
				startActivity(intent);
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}

	}

}
