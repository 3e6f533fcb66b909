/*
 * Shows an order-dispatch detail screen whose main action is accepting the task. Tapping accept
 * posts a RobEntrusReq, built from stored device and session values plus the intent's id, as JSON.
 * A successful reply sets hasAccept, relabels the button and marks the call button selected. The
 * input and send buttons only check that the task was accepted and that the communication box is
 * not blank, showing a toast otherwise. The id is read from the intent in onCreate before any
 * request, and sp and mContext are inherited from BaseActivity.
 */
package com.valmedex.wiwj.moretask;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.valmedex.wiwj.R;
import com.valmedex.wiwj.base.BaseActivity;
import com.valmedex.wiwj.bean.OwnerEntrustResult;
import com.valmedex.wiwj.bean.RobEntrusReq;
import com.valmedex.wiwj.utils.CommonUtils;
import com.valmedex.wiwj.newversion.utils.LogUtil;
import com.valmedex.wiwj.utils.MyHttpRequest;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;

/**
 * 派单详情
 */
public class SendOrdersActivity extends BaseActivity implements View.OnClickListener {

	private TextView tv_style;
	private TextView tv_area;
	private TextView community;
	private TextView tv_rent_style;
	private TextView tv_price;
	private TextView tv_sub_are;
	private TextView tv_space;
	private ImageView iv_icon;
	private TextView tv_accept; // 受理
	private TextView tv_call; // 电话
	private EditText et_communication; // 沟通结果
	private TextView tv_input; // 输入协同内容
	private TextView tv_send_result; // 发送完成
	/**
	 * Task id from the launching intent's "id" extra; it is null if the extra is absent and is
	 * sent as-is in the accept request.
	 */
	private String id;
	/**
	 * Set true only by a successful accept reply; every failure path sets it back to false and
	 * deselects the call button.
	 */
	boolean hasAccept = false; // 判断是否已经受理了。默认为没有受理

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_send_orders);
		id = getIntent().getStringExtra("id");
		initView();
		getData();
	}

	private void initView() {
		ImageView iv_title_left = (ImageView) findViewById(R.id.iv_title_left);
		TextView title = (TextView) findViewById(R.id.tv_title_middle);
		title.setText("派单详情");
		tv_style = (TextView) findViewById(R.id.tv_style);
		tv_area = (TextView) findViewById(R.id.tv_area); // 区域
		tv_rent_style = (TextView) findViewById(R.id.tv_rent_style); // 租凭类型
		tv_price = (TextView) findViewById(R.id.tv_price);
		iv_icon = (ImageView) findViewById(R.id.iv_icon);
		tv_accept = (TextView) findViewById(R.id.tv_accept);
		tv_call = (TextView) findViewById(R.id.tv_call);
		tv_input = (TextView) findViewById(R.id.tv_input);
		et_communication = (EditText) findViewById(R.id.et_communication);
		tv_send_result = (TextView) findViewById(R.id.tv_send_result);
		iv_title_left.setOnClickListener(this);
		tv_call.setOnClickListener(this);
		tv_accept.setOnClickListener(this);
		tv_send_result.setOnClickListener(this);
		tv_input.setOnClickListener(this);
	}

	private void getData() {
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_title_left:
			finish();
			break;
		case R.id.tv_accept: // 受理按钮
			acceptRequest();
			break;
		case R.id.tv_input: // 输入协同内容
			// Without acceptance the user is told to accept first. After acceptance, a prompt
			// appears when the trimmed text is reported empty by CommonUtils.isNull.
			if (hasAccept) {
				if (CommonUtils.isNull(et_communication.getText().toString()
						.trim())) {
					showToast("请输入沟通结果");
				}
			} else {
				showToast("请先受理");
			}
			break;
		case R.id.tv_send_result: // 发送完成
			if (hasAccept) {
				if (CommonUtils.isNull(et_communication.getText().toString()
						.trim())) {
					showToast("请输入沟通结果");
				}
			} else {
				showToast("请先受理");
			}
			break;
		}
	}

	/**
	 * 受理
	 */
	private void acceptRequest() {
		// A tap after a successful accept sends nothing; it shows the toast and reselects the call
		// button.
		if (hasAccept) {
			showToast("您已经受理了该任务");
			tv_call.setSelected(true);
		} else {
			RequestParams params = new RequestParams();
			RobEntrusReq robReq = new RobEntrusReq();
			robReq.deviceType = sp.getString("deviceType", "");
			robReq.deviceID = sp.getString("deviceID", "");
			robReq.token = sp.getString("token", "");
			robReq.version = sp.getString("version", "");
			robReq.id = id;
			robReq.type = "1";
			// The whole request travels as one JSON string in the "data" body field rather than as
			// separate parameters.
			params.addBodyParameter("data", JSONObject.toJSONString(robReq));
			MyHttpRequest.sendNetRequest(mContext, HttpRequest.HttpMethod.POST,
					"http://203.0.113.10:20005/api/houseKeeper/grabOrder", params,
					new MyHttpRequest.MySuccessListener() {

						@Override
						public void onSuccess(String responseInfo) {
							try {
								LogUtil.e("TAG", "受理==>" + responseInfo);
								OwnerEntrustResult robEntrusResult = JSONObject
										.parseObject(responseInfo,
												OwnerEntrustResult.class);
								if (robEntrusResult != null) {
									if (robEntrusResult.success) {
										hasAccept = true; // 已经受理了
										tv_accept.setText("已受理");
										tv_call.setSelected(true);
									} else {
										// A refusal from the server shows its errorMsg and leaves
										// the task unaccepted.
										showToast(robEntrusResult.errorMsg);
										hasAccept = false;
										tv_call.setSelected(false);
									}
								} else {
									showToast("获取数据失败");
									hasAccept = false;
									tv_call.setSelected(false);
								}
							} catch (Exception e) {
								showToast("失败");
								hasAccept = false;
								tv_call.setSelected(false);
							}
						}
					}, new MyHttpRequest.MyFailListener() {

						@Override
						public void onFail(HttpException error, String msg) {
							// A network failure resets the state without any toast.
							hasAccept = false;
							tv_call.setSelected(false);
						}
					});
		}
	}

	@Override
	protected void addToList() {
	}
}
