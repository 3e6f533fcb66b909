/*
 * Abstract base for screens built around an XListView. onCreate sets the layout from getLayoutId,
 * then calls initTitleBar, initView and initData in that order. The list's refresh and load-more
 * callbacks are forwarded to onRefreshData and onLoadMoreData.
 */
package com.valmedex.wiwj.rob;

import android.os.Bundle;

import com.valmedex.wiwj.base.BaseActivity;
import com.valmedex.wiwj.utils.CommonUtils;
import com.valmedex.wiwj.widget.XListView;

public abstract class BaseRobActivity extends BaseActivity implements XListView.IXListViewListener{
	protected static final String ORDER = "1000400020004";
	protected static final String RENTAL = "1000400020005";
	@Override
	protected void addToList() {
		if(app != null) {
			app.addActivity(this);
		}
		
	}
	
	protected XListView xListView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(getLayoutId());
		initTitleBar();

		initView();
	
		initData();
	}

	protected abstract void initTitleBar();
	
	protected abstract void initView();
	
	protected abstract void initData();
	
	protected abstract int getLayoutId();
	
	protected abstract void onRefreshData();
	
	protected abstract void onLoadMoreData();

	@Override
	public void onRefresh() {
		onRefreshData();
	}

	@Override
	public void onLoadMore() {
		onLoadMoreData();
	}
	
	/**
	 * Stops both indicators because either gesture may have started the load, and stamps the
	 * refresh time. It does nothing until a subclass sets xListView, or after onDestroy clears it.
	 */
	protected void onRefreshFinish() {
		if(xListView != null) {
			xListView.stopRefresh();
			xListView.stopLoadMore();
			xListView.setRefreshTime(CommonUtils.getCurrentTime(mContext));
		}
	}
	
	 @Override
	 protected void onDestroy() {
		super.onDestroy();
		xListView = null;
	}
}
