/*
 * Loads the approval history of one process and lists its task entries. onCreate takes the process
 * id from the intent, sets up an empty list bound to the adapter, then sends a single JSON detail
 * request; the success callback appends the returned tasks and hands the list back to the adapter.
 */
package com.valmedex.wiwj.myjourney;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.valmedex.wiwj.R;
import com.valmedex.wiwj.adapter.ApprovalHistoryAdapter;
import com.valmedex.wiwj.base.BaseActivity;
import com.valmedex.wiwj.bean.ActTaskInfo;
import com.valmedex.wiwj.bean.ApprovalHistoryBean;
import com.valmedex.wiwj.utils.CommonUtils;
import com.valmedex.wiwj.utils.MyHttpRequest;

import java.util.ArrayList;

import org.app.approval.vo.DetailApprovalRequest;

public class ApprovalHistoryActivity extends BaseActivity implements View.OnClickListener {

	private ImageView iv_title_left;
	private TextView tv_title_middle;

	private ListView approval_history_list;

	private String processId;

	private ArrayList<ActTaskInfo> approHistoryList;

	private ApprovalHistoryAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_approval_history);
		// 获取当前行程的ID
		processId = getIntent().getStringExtra("processId");
		initView();
		initData();
	}

	public void initView() {
		iv_title_left = (ImageView) findViewById(R.id.iv_title_left);
		tv_title_middle = (TextView) findViewById(R.id.tv_title_middle);
		iv_title_left.setOnClickListener(this);
		tv_title_middle.setText("任务进度");
		approval_history_list = (ListView) findViewById(R.id.approval_history_list);

		approHistoryList = new ArrayList<ActTaskInfo>();
		adapter = new ApprovalHistoryAdapter(ApprovalHistoryActivity.this, approHistoryList);
		approval_history_list.setAdapter(adapter);

	}

	/**
	 * Left empty, so unlike the other screens this one is not added to the app's activity list.
	 */
	@Override
	protected void addToList() {
	}

	public void initData() {

		DetailApprovalRequest request = new DetailApprovalRequest();
		request.setDeviceType(sp.getString("deviceType", ""));
		request.setDeviceID(sp.getString("deviceID", ""));
		request.setToken(sp.getString("token", ""));
		request.setVersion(sp.getString("version", ""));
		// A null or blank process id is sent as an empty string rather than left unset.
		if(!CommonUtils.isNull(processId)){
			request.setProcessId(processId);
		}else{
			request.setProcessId("");
		}
		
		MyHttpRequest.sendNetVoRequest(ApprovalHistoryActivity.this, "http://203.0.113.20:8080/app/api/approval/detail", JSON.toJSONString(request),
				new MyHttpRequest.MyNetSuccessListener() {

					@Override
					public void onSuccess(String result) {
						
						Log.e("TAG", "审批历史==》" + result);
						
						ApprovalHistoryBean approHistoryBean = JSONObject.parseObject(result, ApprovalHistoryBean.class);
						if (approHistoryBean == null) {
							return;
						}
						// A false success flag shows the server's error message and leaves the
						// list unchanged; a null parse result shows nothing at all.
						if (approHistoryBean.success) {
							if (approHistoryBean.data != null) {
								// Tasks are appended, but because the request runs once per
								// onCreate the list starts empty and ends up holding just the
								// returned entries.
								approHistoryList.addAll(approHistoryBean.data);
							}
							adapter.setGourp(approHistoryList);
						} else {
							showToast(approHistoryBean.errorMsg);
						}
					}
				});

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
