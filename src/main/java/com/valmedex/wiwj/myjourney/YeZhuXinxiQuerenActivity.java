/*
 * Sets up the owner-information confirmation screen: a title bar with a back button, a search box
 * and a pull-to-refresh list bound to a YeZhuXinXiQueRenAdapter over the list field. The
 * keyboard's search action and pull-to-load-more both pass the trimmed search text to refreshData.
 * Pull-to-refresh clears the list, resets pageNum to 0 and calls refreshData with an empty keyword
 * through RefreshData. onFinish stops both pull indicators and stamps the refresh time.
 */
package com.valmedex.wiwj.myjourney;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.valmedex.wiwj.R;
import com.valmedex.wiwj.adapter.YeZhuXinXiQueRenAdapter;
import com.valmedex.wiwj.base.BaseActivity;
import com.valmedex.wiwj.utils.CommonUtils;
import com.valmedex.wiwj.widget.XListView;

import java.util.ArrayList;

import org.app.houseKeeper.vo.GetListHouseGrabVO;

/**
 * 业主信息确认
 */
public class YeZhuXinxiQuerenActivity extends BaseActivity implements
		XListView.IXListViewListener, View.OnClickListener {

	private ImageView iv_title_left;
	private TextView tv_title_middle;
	private XListView listView;
	private EditText et_search;
	private YeZhuXinXiQueRenAdapter adapter;
	private ArrayList<GetListHouseGrabVO> list;// 业主信息集合
	/**
	 * Starts at 0, and onRefresh resets it to 0.
	 */
	private int pageNum = 0;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_yezhu_info_confirm);
		init();
	}

	@Override
	protected void addToList() {
		if(app != null){
			app.addActivity(this);
		}
	}

	/**
	 * 初始化界面
	 */
	public void init() {
		list = new ArrayList<GetListHouseGrabVO>();
		tv_title_middle = (TextView) findViewById(R.id.tv_title_middle);
		iv_title_left = (ImageView) findViewById(R.id.iv_title_left);
		tv_title_middle.setText("业主信息确认");
		iv_title_left.setOnClickListener(this);
		listView = (XListView) findViewById(R.id.lv_yezhuinfo_list);
		et_search = (EditText) findViewById(R.id.et_yezhuinfo_search);
		// The search icon is drawn at the left edge of the box at its intrinsic size.
		Drawable drawable = getResources().getDrawable(
				R.drawable.home_search_icon);
		et_search.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
		et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// Returning true consumes the search action. Other actions return false, so the
				// editor's default handling still runs.
				if (actionId == EditorInfo.IME_ACTION_SEARCH) {
					String keyWords = et_search.getText().toString().trim();
					refreshData(keyWords);// 以输入框内容为关键字刷新
					return true;
				}
				return false;
			}
		});

		adapter = new YeZhuXinXiQueRenAdapter(this, list);
		listView.setAdapter(adapter);
		listView.setXListViewListener(this);
		listView.setPullLoadEnable(true);
		listView.setPullRefreshEnable(true);
		
	}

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

	@Override
	public void onRefresh() {// 下拉刷新
		// The list is emptied here without notifying the adapter, and the keyword sent is always
		// empty, whatever is in the search box.
		pageNum = 0;
		list.clear();
		RefreshData();
	}

	@Override
	public void onLoadMore() {// 上拉加载更多
		// Load-more passes the current trimmed search text, the same argument the search action
		// uses.
		String keywords=et_search.getText().toString().trim();
		refreshData(keywords);
	}


	public void RefreshData() {
		refreshData("");
	}

	public void refreshData(String str) {

	}

	/**
	 * 结束刷新和加载
	 */
	private void onFinish() {
		listView.stopRefresh();
		listView.stopLoadMore();
		listView.setRefreshTime(CommonUtils.getCurrentTime(mContext));
	}

}
