/*
 * Shows an owner's communication records as a pull-to-refresh, paged list loaded from the
 * customer-detail API. onCreate reads the owner id and user type from the launching intent, builds
 * the list, then requests the first page; onRefresh and onLoadMore reuse the same request method.
 * The shared pageNum counter and the accumulating list field tie these together: each request asks
 * for the next page, successful pages are appended, and a refresh empties the list and restarts
 * the count.
 */
package com.valmedex.wiwj.my;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.valmedex.wiwj.R;
import com.valmedex.wiwj.adapter.CustomerInfoAdapter;
import com.valmedex.wiwj.base.BaseActivity;
import com.valmedex.wiwj.bean.MyOwnerInfo;
import com.valmedex.wiwj.bean.MyOwnerInfoData;
import com.valmedex.wiwj.utils.CommonUtils;
import com.valmedex.wiwj.newversion.utils.LogUtil;
import com.valmedex.wiwj.utils.MyHttpRequest;
import com.valmedex.wiwj.widget.XListView;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.ArrayList;
import java.util.List;

public class RecoderActivity extends BaseActivity implements View.OnClickListener, XListView.IXListViewListener {
	
	private ImageView iv_title_left;
	private TextView tv_title_middle;
	
	private XListView lv_recoder;
	
	private String id;	//业主的id
	
	private CustomerInfoAdapter adapter;
	
	private MyOwnerInfo myOwnerInfo;
	
	private List<MyOwnerInfoData.Recoder> list = new ArrayList<MyOwnerInfoData.Recoder>();
	private MyOwnerInfoData data;
	
	/**
	 * Number of the last page requested; it starts at 0 so the first request, which pre-increments
	 * it, asks for page 1.
	 */
	private int pageNum;
	private String userType;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_recoder);
		super.onCreate(savedInstanceState);
		
		id = getIntent().getStringExtra("id");
		
		userType = getIntent().getStringExtra("userType");
		initView();
		
		getOwnerInfo();
	}

	private void initView() {
		iv_title_left = (ImageView) findViewById(R.id.iv_title_left);
		tv_title_middle = (TextView) findViewById(R.id.tv_title_middle);
		tv_title_middle.setText("沟通记录");
		
		iv_title_left.setOnClickListener(this);
		
		lv_recoder = (XListView) findViewById(R.id.lv_recoder);
		
		adapter = new CustomerInfoAdapter(mContext, list);
		lv_recoder.setAdapter(adapter);
		
		lv_recoder.setPullLoadEnable(true);
		lv_recoder.setPullRefreshEnable(true);
		lv_recoder.setXListViewListener(this);
		
		
	}
	
	private void getOwnerInfo(){
		RequestParams params = new RequestParams();
		params.addQueryStringParameter("deviceType", sp.getString("deviceType", ""));
		params.addQueryStringParameter("deviceID", sp.getString("deviceID", ""));
		params.addQueryStringParameter("token", sp.getString("token", ""));
		params.addQueryStringParameter("version", sp.getString("version", ""));
		params.addQueryStringParameter("id", id);
		// Pre-increment advances the page before it is sent, e.g. after pages 1 and 2 have loaded
		// the next call sends 3.
		params.addQueryStringParameter("pageNum", ++pageNum+"");
		params.addQueryStringParameter("userType", userType);
		MyHttpRequest.sendNetRequest(mContext, HttpRequest.HttpMethod.GET, "http://203.0.113.10:20005/api/houseKeeper/my/customerDetail", params, new MyHttpRequest.MySuccessListener() {
			
			@Override
			public void onSuccess(String result) {
				LogUtil.d("TAG", "业主详情页面++"+result);
				handleResult(result);
				// Indicators are stopped after handleResult, which catches its own exceptions, so
				// they stop even when the body cannot be parsed.
				onFinish();
			}
		}, new MyHttpRequest.MyFailListener() {
			
			@Override
			public void onFail(HttpException error, String msg) {
				// Rolls the counter back so a retry asks for the same page: a failed request for
				// page 3 leaves pageNum at 2, and the next load-more sends 3 again.
				pageNum--;
				onFinish();
			}
		});
	}

	/**
	 * Parses the response and appends its contact records to the shared list; a null parse, a
	 * false success flag or missing data leave the list as it is, and parse errors are only
	 * printed.
	 */
	protected void handleResult(String result) {
		try {
			myOwnerInfo = JSONObject.parseObject(result, MyOwnerInfo.class);
			if (myOwnerInfo == null) {
				return;
			}
			if (myOwnerInfo.success) {
				if (myOwnerInfo.data != null) {
					if (myOwnerInfo.data.contact != null && myOwnerInfo.data.contact.size() >0) {
						// Appends rather than replaces, so each loaded page extends the records
						// already shown.
						list.addAll(myOwnerInfo.data.contact);
					}
					adapter.setList(list);
					adapter.notifyDataSetChanged();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void addToList() {
		if (app != null) {
			app.addActivity(this);
		}
	}

	@Override
	public void onRefresh() {
		// Clearing the list and zeroing the counter before requesting makes the next request fetch
		// page 1 into an empty list.
		list.clear();
		adapter.notifyDataSetChanged();
		pageNum = 0;
		getOwnerInfo();
	}

	@Override
	public void onLoadMore() {
		getOwnerInfo();
	}
	
	private void onFinish(){
		lv_recoder.stopRefresh();
		lv_recoder.stopLoadMore();
		lv_recoder.setRefreshTime(CommonUtils.getCurrentTime(mContext));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_title_left:
			finish();
			break;
		}
	}
}
