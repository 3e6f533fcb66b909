/*
 * Lets the user place a call to a renter through a server dial endpoint and submit a written note
 * of the conversation. The record id and the renter's contact number come from the launching
 * intent; the contact number is the callee in the call request and the customer id in the
 * submitted result. Both requests serialize a bean of session values from shared preferences into
 * one JSON string sent as the "data" parameter, and each success callback parses the reply and
 * reports the outcome with a toast.
 */
package com.valmedex.wiwj.my;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.valmedex.wiwj.R;
import com.valmedex.wiwj.base.BaseActivity;
import com.valmedex.wiwj.bean.CallBeanResult;
import com.valmedex.wiwj.bean.CallOwnerBean;
import com.valmedex.wiwj.bean.CommunicateBean;
import com.valmedex.wiwj.bean.EntrustDetialResult;
import com.valmedex.wiwj.utils.CommonUtils;
import com.valmedex.wiwj.newversion.utils.LogUtil;
import com.valmedex.wiwj.utils.MyHttpRequest;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;

public class RenterSignRecoderForMyActivity extends BaseActivity implements View.OnClickListener {

	// 控件变量
	private TextView tv_call;
	private TextView tv_send_result;
	private EditText et_communication;
	private TextView et_name;
	private TextView et_tel;
	private TextView et_address;
	private TextView et_style;
	private TextView et_price;
	private TextView tv_hope;
	private TextView tv_accept;
	private TextView tv_other;
	private TextView et_introduce;

	private String id;
	private String contact;
	private String isContacted;
	private String rentType;

	@Override
	protected void addToList() {
		if (app != null) {
			app.addActivity(this);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_renter_sign_recoder);
		id = getIntent().getStringExtra("id");
		contact = getIntent().getStringExtra("contact");
		
		initWidget();
		
		// Keeps the soft keyboard hidden on entry even though the screen holds an edit field.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);  

	}
	private void initWidget() {
		ImageView iv_title_left = (ImageView) findViewById(R.id.iv_title_left);
		TextView tv_title_middle = (TextView) findViewById(R.id.tv_title_middle);
		tv_title_middle.setText("租客沟通");

		et_communication = (EditText) findViewById(R.id.et_communication);

		tv_call = (TextView) findViewById(R.id.tv_call);
		tv_send_result = (TextView) findViewById(R.id.tv_send_result);
		
		// Both action buttons are put in the selected state here, and nothing in this class
		// changes that state.
		tv_send_result.setSelected(true);
		tv_call.setSelected(true);
		
		iv_title_left.setOnClickListener(this);

		tv_call.setOnClickListener(this);
		et_communication.setOnClickListener(this);
		tv_send_result.setOnClickListener(this);
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_title_left:
			this.finish();
			break;
		case R.id.tv_call:
			isContacted = "Y";
			callOwner();
			break;
		case R.id.tv_send_result:
			// The text is trimmed first, so input made only of spaces counts as empty and nothing
			// is sent.
			if (!CommonUtils.isNull(et_communication.getText().toString().trim())) {
				sendCommunicateResult();
			} else {
				showToast("请输入沟通结果");
			}
			break;
		default:
			break;
		}
	}
	
	/**
	 * 隐式拨打租客的电话
	 */
	private void callOwner() {
		// The caller is the phone number stored in preferences and the callee is the contact from
		// the intent; company and house ids are sent empty.
		CallOwnerBean bean = new CallOwnerBean();
		bean.fromPhone = sp.getString("phoneNumber", "");
		bean.toPhone = contact;
		bean.token = sp.getString("token", "");
		bean.companyId = "";
		bean.deviceType = sp.getString("deviceType", "");
		bean.deviceID = sp.getString("deviceID", "");
		bean.version = sp.getString("version", "");
		bean.houseId = "";

		String content = JSONObject.toJSONString(bean);

		RequestParams params = new RequestParams();
		// The JSON goes as a query-string parameter even though the method is POST, whereas
		// sendCommunicateResult puts it in the body.
		params.addQueryStringParameter("data", content);

		MyHttpRequest.sendNetRequest(mContext, HttpRequest.HttpMethod.POST, "http://203.0.113.10:20005/api/houseKeeper/dail", params, new MyHttpRequest.MySuccessListener() {

			@Override
			public void onSuccess(String result) {

				LogUtil.d("TAG", "隐式拨打" + result);
				// Any exception while parsing or reading the reply falls back to the generic
				// call-failed toast.
				try {
				CallBeanResult callBeanResult = JSONObject.parseObject(result, CallBeanResult.class);
				if (callBeanResult != null) {

					if (callBeanResult.success) {
						
						isContacted = "Y";
						
						showToast("拨打成功，请耐心等待接听电话");

					} else {
						// When the server rejects the call, its own error message is shown.
						showToast(callBeanResult.errorMsg);
					}

				} else {
					showToast("拨打失败");
				}
				} catch (Exception e) {
					showToast("拨打失败");
				}

			}
		});

	}

	/*
	 * 提交沟通结果
	 */
	private void sendCommunicateResult() {
		CommunicateBean bean = new CommunicateBean();
		// The renter's contact number from the intent is sent as the customer id, and the type is
		// fixed to "2".
		bean.customId = contact;
		bean.deviceID = sp.getString("deviceID", "");
		bean.deviceType = sp.getString("deviceType", "");
		bean.id = id;
		bean.token = sp.getString("token", "");
		bean.type = "2";
		bean.version = sp.getString("version", "");
		// onClick already refuses empty text, so this check only matters for other callers; the
		// stored value is the trimmed text.
		bean.result = CommonUtils.isNull(et_communication.getText().toString().trim()) ? "" : et_communication.getText()
				.toString().trim();

		String content = JSONObject.toJSONString(bean);

		RequestParams params = new RequestParams();
		params.addBodyParameter("data", content);

		MyHttpRequest.sendNetRequest(mContext, HttpRequest.HttpMethod.POST, "http://203.0.113.10:20005/api/houseKeeper/v1/saveContactResult", params,
				new MyHttpRequest.MySuccessListener() {

					@Override
					public void onSuccess(String result) {
						try {
							EntrustDetialResult resultBean = JSONObject.parseObject(result, EntrustDetialResult.class);
							if (resultBean != null) {
								if (resultBean.success) {
									// The input is cleared only after a successful submission, so
									// after a failure the typed note stays for another try.
									et_communication.setText("");
									showToast("提交成功");
								} else {
									showToast("提交失败");
								}
							} else {
								showToast("提交失败");
							}
						} catch (Exception e) {
							showToast("提交失败");
						}

					}
				});
	}
}
