/*
 * Shows a paged, pull-to-refresh list of payment-collection plans fetched from the server,
 * filtered by the criteria in filterOption and by the name typed in the search box. onCreate sets
 * the default filters, and initView wires the list, search and buttons before initData sends the
 * first request. Each request sends the next pageNum, and a successful non-empty page is appended
 * to manageLists. onRefresh resets the page counter and the list, while onLoadMore just requests
 * the next page. The filter screen returns new criteria through onActivityResult, which replaces
 * filterOption and refreshes.
 */
package com.valmedex.wiwj.money;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.valmedex.wiwj.R;
import com.valmedex.wiwj.adapter.MoneyManageAdapter;
import com.valmedex.wiwj.base.BaseActivity;
import com.valmedex.wiwj.bean.HouseMoneyFilterOptionBean;
import com.valmedex.wiwj.bean.MoneyManageList;
import com.valmedex.wiwj.utils.CommonUtils;
import com.valmedex.wiwj.utils.Constant;
import com.valmedex.wiwj.utils.MyHttpRequest;
import com.valmedex.wiwj.widget.XListView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.app.mytask.vo.SkPlanForSkRequest;
import org.app.mytask.vo.SkPlanForSkVO;

/**
 * 房屋款项管理
 */
public class HouseMoneyManagementActivity extends BaseActivity implements View.OnClickListener, XListView.IXListViewListener {
	private XListView lv_housemoney_management;
	private TextView filter;//筛选按钮
	private HouseMoneyFilterOptionBean filterOption;
	private EditText et_search;// 搜索框
	private MoneyManageAdapter adapter;
	/**
	 * Last page requested. initData pre-increments it, so after onCreate or onRefresh (value 0)
	 * the request sends "1", and each load-more sends 2, 3 and so on.
	 */
	private int pageNum = 0;
	public static final int RESULT_VALUE = 100;
	private List<SkPlanForSkVO> manageLists;
	/**
	 * Never null after onCreate: it holds the intent extra, or "" when the extra is absent.
	 */
	private String cjTodoType;// 从代办那边过来的，带Type类型，区别处理
	private boolean isDaiBan=false;//用来记录是否代办过来的

	@Override
	protected void addToList() {
		if (app != null)
			app.addActivity(this);// 加入退出管理list
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_housemoneymanagement);
		filterOption=new HouseMoneyFilterOptionBean();
		cjTodoType = getIntent().getStringExtra("cjTodoType");
		// 代办过来的预设资金类型
		if (!CommonUtils.isNull(cjTodoType)) {
			isDaiBan=true;
			filterOption.capitalType="1000200330002";
		}else{
			cjTodoType="";
		}
		// tradeType always starts as Constant.CHUFANG_TYPE; onActivityResult restores this default
		// when the filter screen returns an empty value.
		filterOption.tradeType = Constant.CHUFANG_TYPE;
		// initView must run first: initData reads et_search, and its success callback appends to
		// manageLists and the adapter that initView creates.
		initView();
		initData();
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
	//请求网络获取数据
	private void initData() {
		SkPlanForSkRequest vo = new SkPlanForSkRequest();
		vo.setDeviceType(sp.getString("deviceType", ""));
		vo.setDeviceID(sp.getString("deviceID", ""));
		vo.setToken(sp.getString("token", ""));
		vo.setVersion(sp.getString("version", ""));
		vo.setPageNum((++pageNum) + "");
		vo.setUserName(et_search.getText().toString());
		vo.setCjTodoType(cjTodoType);
		vo.setCapitalType(filterOption.capitalType);
		// equals is called on the constant, so an empty cjTodoType is fine. When it matches
		// cjTodoType_2, isOverdue is left unset in the request.
		if(!Constant.cjTodoType_2.equals(cjTodoType)){//cjTodoType为2时不设isOverdue的值
			vo.setIsOverdue(filterOption.isOverdue);
		}
		vo.setTradeType(filterOption.tradeType);
		vo.setContractNo(filterOption.contractNo);
		vo.setAgreePayDateStart(filterOption.agreePayDateStart);
		vo.setAgreePayDateEnd(filterOption.agreePayDateEnd);
		String json = JSONObject.toJSONString(vo);
		MyHttpRequest.sendNetVoRequest(this,"http://203.0.113.10:20005/api/houseKeeper//mytask/waiting/getSkPlanForSkList", json, new MyHttpRequest.MyNetSuccessListener() {
			@Override
			public void onSuccess(String result) {
				// Both list spinners are stopped before the body is inspected, so they stop
				// whether the page has data, is empty or reports an error.
				onFinish();
				Log.e("TAG",result);
				MoneyManageList manageList=JSONObject.parseObject(result, MoneyManageList.class);
				if (manageList.success) {
					if (manageList.data != null&&manageList.data.getSkPlanForSkVO()!=null&&manageList.data.getSkPlanForSkVO().size()>0) {
						// The query values the server sends back overwrite filterOption. Later
						// pages and the filter screen then use the criteria the server actually
						// applied. This happens only when the page has rows.
						filterOption.tradeType=manageList.data.getQueryTradeType();
						filterOption.capitalType=manageList.data.getQueryCapitalType();
						filterOption.isOverdue=manageList.data.getQueryIsOverdue();
						filterOption.contractNo=manageList.data.getQueryContractNo();
						filterOption.agreePayDateEnd=manageList.data.getQueryAgreePayDateEnd();
						filterOption.agreePayDateStart=manageList.data.getQueryAgreePayDateStart();
						// Rows accumulate across pages; only onRefresh clears them.
						manageLists.addAll(manageList.data.getSkPlanForSkVO());
						adapter.setManageLists(manageLists);
					} else {
						// An empty page appends nothing and only tells the user there is no more
						// data.
						adapter.notifyDataSetChanged();
						showToast("没有更多数据了");
					}
				} else {
					showToast(manageList.errorMsg);
				}
			}
		}, new MyHttpRequest.MyNetFailListener() {
			@Override
			public void onFail() {
				onFinish();
			}
		});
	}
	private void initView() {
		ImageView iv_back = (ImageView) findViewById(R.id.iv_title_left);
		TextView tv_title = (TextView) findViewById(R.id.tv_title_middle);
		tv_title.setText("收款管理");
		filter=(TextView) findViewById(R.id.filter);
		filter.setOnClickListener(this);
		lv_housemoney_management = (XListView) findViewById(R.id.lv_housemoney_management);
		iv_back.setOnClickListener(this);

		et_search = (EditText) findViewById(R.id.et_search);
		et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				if (actionId == EditorInfo.IME_ACTION_SEARCH
						|| (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
					onRefresh();
					return true;
				}
				return false;
			}
		});
		manageLists = new ArrayList<SkPlanForSkVO>();
		adapter = new MoneyManageAdapter(mContext, manageLists);// 适配器
		lv_housemoney_management.setAdapter(adapter);
		lv_housemoney_management.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// List positions are offset by one, so position 1 maps to manageLists index 0.
				// Position 0 and any position past the data are ignored.
				if (position > 0 && position <= manageLists.size()) {
					Intent intent = new Intent(mContext, HouseMoneyDetialsactivity.class);
					intent.putExtra("moneyDetail", manageLists.get(position - 1));
					startActivity(intent);
				}
			}
		});
		lv_housemoney_management.setPullLoadEnable(true);// 可上拉
		lv_housemoney_management.setPullRefreshEnable(true);// 可下拉
		lv_housemoney_management.setXListViewListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_title_left:
			finish();
			break;
		case R.id.filter:
			Intent intent=new Intent(this,FilterHouseMoneyActivity.class);
			// The current criteria are passed so the filter screen can show them, along with
			// whether the screen was opened from a to-do item.
			intent.putExtra("filterOption", filterOption);//把筛选的条件带过去
			intent.putExtra("isDaiBan", isDaiBan);
			// RESULT_VALUE serves as the request code here, but onActivityResult compares it
			// against resultCode, so the filter screen must finish with that result code.
			startActivityForResult(intent, RESULT_VALUE);
			overridePendingTransition(R.anim.enter_form_right,R.anim.enter_form_right);
			break;
		}
	}

	@Override
	public void onRefresh() {
		// Resetting pageNum to 0 makes the next request ask for page 1. The list is cleared and
		// the adapter notified so that old rows disappear before the new page arrives.
		pageNum = 0;
		manageLists.clear();
		adapter.notifyDataSetChanged();
		initData();
	}

	@Override
	public void onLoadMore() {
		initData();
	}

	private void onFinish() {
		lv_housemoney_management.stopRefresh();// 停止刷新
		lv_housemoney_management.stopLoadMore();// 停止加载更多
		lv_housemoney_management.setRefreshTime(CommonUtils.getCurrentTime(mContext));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if(resultCode==RESULT_VALUE){
			// The returned bean replaces the old criteria wholesale. The filter screen is expected
			// to put it under the "data" extra.
			filterOption=(HouseMoneyFilterOptionBean)data.getSerializableExtra("data");
			if(CommonUtils.isNull(filterOption.tradeType)){
				filterOption.tradeType = Constant.CHUFANG_TYPE;
			}
			onRefresh();//重新请求数据
		}
    }
}
