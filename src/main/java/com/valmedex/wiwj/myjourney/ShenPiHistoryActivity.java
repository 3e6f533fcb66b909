/*
 * Shows a paginated, pull-to-refresh list of past approval records fetched from the server.
 * onCreate reads the stored login role and the "jumpFlag" extra, then initView builds the list and
 * adapter before initData loads page 1. Each successful response is appended to the shared
 * dataList and pushed to the adapter. onRefresh empties the list and resets to page 1, and
 * onLoadMore advances pageNum before calling initData. A failed request steps pageNum back so the
 * next load asks for the same page again, and onFinish closes both pull indicators after either
 * outcome.
 */
package com.valmedex.wiwj.myjourney;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.valmedex.wiwj.R;
import com.valmedex.wiwj.adapter.ShenPiHistoryAdapter;
import com.valmedex.wiwj.base.BaseActivity;
import com.valmedex.wiwj.bean.WaitProjectConfirmBean;
import com.valmedex.wiwj.utils.CommonUtils;
import com.valmedex.wiwj.newversion.utils.LogUtil;
import com.valmedex.wiwj.utils.MyHttpRequest;
import com.valmedex.wiwj.widget.XListView;

import java.util.ArrayList;

import org.app.approval.vo.ApprovalInfoVO;
import org.app.approval.vo.ApprovalListRequest;

import com.valmedex.wiwj.newversion.constant.Constants;
/**
 * @description：审批历史
 */
public class ShenPiHistoryActivity extends BaseActivity implements View.OnClickListener, XListView.IXListViewListener {

	private ImageView iv_title_left;
	private TextView tv_title_middle;
	private XListView shenpi_history_list;
	private ArrayList<ApprovalInfoVO> dataList;
	private WaitProjectConfirmBean mDetailData;
	private ShenPiHistoryAdapter adapter;
	/**
	 * One-based page index sent with each request. onLoadMore raises it and the fail listener
	 * lowers it again.
	 */
	private int pageNum = 1;
	/**
	 * Also handed to the adapter. A null or empty value leaves the title text as the layout sets
	 * it.
	 */
	private String jumpFlag;//1：审核；其他：申请
	private String loginRole;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shenpi_history);
		// Must be read before initData, which calls equals on it. The empty default keeps it
		// non-null.
		loginRole = sp.getString("loginRole", "");
		jumpFlag = getIntent().getStringExtra("jumpFlag");
		initView();
		initData();
	}

	@Override
	protected void addToList() {
		
	}

	public void initView() {
		iv_title_left = (ImageView) findViewById(R.id.iv_title_left);
		tv_title_middle = (TextView) findViewById(R.id.tv_title_middle);
		dataList = new ArrayList<ApprovalInfoVO>();
		shenpi_history_list = (XListView) findViewById(R.id.shenpi_history_list);
		adapter = new ShenPiHistoryAdapter(this, dataList,jumpFlag);
		shenpi_history_list.setAdapter(adapter);		
		iv_title_left.setOnClickListener(this);
		if (!CommonUtils.isNull(jumpFlag)) {
			if (jumpFlag.equals("1")) {
				tv_title_middle.setText("历史审核");
			}else{
				tv_title_middle.setText("历史申请");
			}
		}
		shenpi_history_list.setXListViewListener(this);
		shenpi_history_list.setPullLoadEnable(true);
		shenpi_history_list.setPullRefreshEnable(true);
	}

	public void initData() {
		ApprovalListRequest approvalListRequest = new ApprovalListRequest();
		approvalListRequest.setDeviceID(sp.getString("deviceID", ""));
		approvalListRequest.setDeviceType(sp.getString("deviceType", ""));
		approvalListRequest.setToken(sp.getString("token", ""));
		approvalListRequest.setVersion(sp.getString("version", ""));
		// Managers ask for list type "1"; every other role, including an empty one, asks for "2".
		if (loginRole.equals(Constants.MANAGER_ROLE)) {
			approvalListRequest.setListType("1");
		}else{
			approvalListRequest.setListType("2");
		}
		approvalListRequest.setApprProcTypes("1000600010047,1000600010048,1000600010001,1000600010003");
		approvalListRequest.setPageNum(pageNum+"");
		String json = JSONObject.toJSONString(approvalListRequest);
		LogUtil.e("JOSN", json);
		String url = "http://10.1.73.83:8080/5i5j/api/approval/list";
		 MyHttpRequest.sendNetVoRequest(this, url, json, new MyHttpRequest.MyNetSuccessListener() {

		 @Override
		 public void onSuccess(String result) {
		 onFinish();
		 LogUtil.e("TAG", "历史审批" + result);
		 try {
		 mDetailData = JSONObject.parseObject(result, WaitProjectConfirmBean.class);

		 if (mDetailData != null) {
		 if (mDetailData.success) {
		 if (mDetailData.data != null &&mDetailData.data.size()>0) {
			 // Pages are appended rather than replaced, so the list grows page by page until
			 // onRefresh clears it.
			 dataList.addAll( mDetailData.data);
			adapter.setGourp(dataList);
		 }else{
		 // An empty page keeps the rows already shown and only shows a toast.
		 showToast("没有更多数据了");
		 }
		 }else{
		 showToast(mDetailData.errorMsg);
		 }
		 }else{
		 showToast("获取数据失败");
		 }
		 } catch (Exception e) {
		 showToast("失败");
		 e.printStackTrace();
		 }

		 }

		 },new MyHttpRequest.MyNetFailListener() {
			
			@Override
			public void onFail() {
				// Undoes the increment from onLoadMore: if page 3 fails, pageNum goes back to 2,
				// so the next pull requests 3 again. Page 1 never drops to 0.
				if (pageNum > 1) {
					pageNum--;
				}
				onFinish();
			}
		});

	}

	@Override
	public void onClick(View view) {
		if (view.getId() == R.id.iv_title_left) {
			finish();
		}
	}

	@Override
	public void onRefresh() {
		// Clearing and notifying before the request empties the view at once, so the new first
		// page is not appended after old rows.
		dataList.clear();
		adapter.notifyDataSetChanged();
		pageNum = 1;
		initData();
	}

	@Override
	public void onLoadMore() {
		pageNum++;
		initData();
	}
	
	
	private void onFinish() {
		shenpi_history_list.stopRefresh();
		shenpi_history_list.stopLoadMore();
		shenpi_history_list.setRefreshTime(CommonUtils
				.getCurrentTime(mContext));
	}
	

}
