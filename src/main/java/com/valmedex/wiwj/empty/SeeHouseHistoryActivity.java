/*
 * Sets up a viewing-records screen whose list supports pull-to-refresh and load-more, with this
 * activity as the list's listener. The list shows entries from the list field through
 * SeeHouseHistoryAdapter. onRefresh, onLoadMore and initData have empty bodies as shown.
 */
package com.valmedex.wiwj.empty;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valmedex.wiwj.R;
import com.valmedex.wiwj.adapter.SeeHouseHistoryAdapter;
import com.valmedex.wiwj.base.BaseActivity;
import com.valmedex.wiwj.bean.SeeHouseHistoryResult;
import com.valmedex.wiwj.utils.CommonUtils;
import com.valmedex.wiwj.widget.XListView;

import java.util.ArrayList;
import java.util.List;

public class SeeHouseHistoryActivity extends BaseActivity implements
		XListView.IXListViewListener {
	private ImageView iv_title_left;
	private TextView tv_title_middle;
	private XListView lv_see_house_records;
	/**
	 * This list instance is handed to the adapter in initView, so the adapter is built over this
	 * list.
	 */
	private List<SeeHouseHistoryResult.SeeHouseHistoryInfo> list = new ArrayList<SeeHouseHistoryResult.SeeHouseHistoryInfo>() ;
	private SeeHouseHistoryAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_see_house_records);
		super.onCreate(savedInstanceState);

		initView();
		initData();
	}

	private void initView() {
		iv_title_left = (ImageView) findViewById(R.id.iv_title_left);
		iv_title_left.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		tv_title_middle = (TextView) findViewById(R.id.tv_title_middle);
		tv_title_middle.setText("看房记录");

		lv_see_house_records = (XListView) findViewById(R.id.lv_see_house_records);
		// With both pull gestures enabled and this activity set as the listener, the list calls
		// onRefresh and onLoadMore when the user pulls.
		lv_see_house_records.setPullLoadEnable(true);
		lv_see_house_records.setPullRefreshEnable(true);
		lv_see_house_records.setXListViewListener(this);
		
		adapter = new SeeHouseHistoryAdapter(mContext,
				list);
		lv_see_house_records.setAdapter(adapter);
	}
	
	@Override
	protected void addToList() {
		if(app!=null)app.addActivity(this);
	}

	/**
	 * Stops both the refresh and the load-more indicators, so one call ends whichever gesture is
	 * running. It also records the current time as the list's last refresh time.
	 */
	private void onFinish() {
		lv_see_house_records.stopRefresh();
		lv_see_house_records.stopLoadMore();
		lv_see_house_records.setRefreshTime(CommonUtils
				.getCurrentTime(mContext));
	}

	@Override
	public void onRefresh() {
		
	}

	@Override
	public void onLoadMore() {
		
	}

	private void initData() {
		
	}

}
