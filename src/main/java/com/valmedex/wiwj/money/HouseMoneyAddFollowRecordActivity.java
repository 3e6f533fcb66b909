/*
 * Screen for adding one follow-up record to the payment plan named by the "planId" extra. onCreate
 * binds the views and calls initData, which fetches the follow-up types into list_result. Tapping
 * the form field opens a dialog built from that list, and picking a type stores its id in stateId
 * and its name in the field. submit checks that both the form and the result text are filled
 * before reallySubmit posts an AddRemindHis built from shared-preference device values, the plan
 * id, the encoded result and stateId. A successful response clears the inputs and closes the
 * screen.
 */
package com.valmedex.wiwj.money;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.valmedex.wiwj.R;
import com.valmedex.wiwj.adapter.FollowResultAdapter;
import com.valmedex.wiwj.base.BaseActivity;
import com.valmedex.wiwj.bean.DeletResult;
import com.valmedex.wiwj.bean.GetFollowState;
import com.valmedex.wiwj.utils.CommonUtils;
import com.valmedex.wiwj.newversion.utils.LogUtil;
import com.valmedex.wiwj.utils.MyHttpRequest;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.app.common.dto.AppBaseRequest;
import org.app.remindPlan.dto.AddRemindHis;

public class HouseMoneyAddFollowRecordActivity extends BaseActivity implements View.OnClickListener {
	private TextView title;
	private ImageView back;
	private TextView followupdate;
	private TextView followupform;
	private EditText followupresult;

	/**
	 * Payment plan id read from the intent; reallySubmit sends it as paymentId.
	 */
	private String planId;
	private Button btn_submit;
	private Button btn_clear;
	private ImageView iv_followup_form;
	/**
	 * Created on the first showDialog call and reused afterwards; each open replaces its content
	 * with a list layout instead of a progress view.
	 */
	private ProgressDialog dialog;
	/**
	 * Follow-up types from initData; this class only appends to it, and the dialog's item click
	 * reads it by position.
	 */
	private List<GetFollowState.DictType> list_result = new ArrayList<>();

	private ListView lv_follow_result_dialog;
	private TextView tv_title_folllow_up_form;

	private FollowResultAdapter dialogAdapter;

	/**
	 * Id of the chosen follow-up type, sent as remindType; it is null until a type is picked and
	 * blank after reset.
	 */
	private String stateId;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_house_money_add_follow_record);
		planId = getIntent().getStringExtra("planId");
		initWidget();
		// initData is called only here, so the type list is fetched once for each instance of this
		// screen.
		initData();
	}

	private void initWidget() {
		followupform = (TextView) findViewById(R.id.house_money_followup_form);
		followupresult = (EditText) findViewById(R.id.house_money_followup_result);
		btn_submit = (Button) findViewById(R.id.house_money_addfollowup_submit);
		btn_clear = (Button) findViewById(R.id.house_money_addfollowup_clear);

		iv_followup_form = (ImageView) findViewById(R.id.iv_house_area);

		iv_followup_form.setVisibility(View.VISIBLE);
		btn_submit.setVisibility(View.VISIBLE);
		btn_clear.setVisibility(View.VISIBLE);

		title = (TextView) findViewById(R.id.tv_title_middle);
		back = (ImageView) findViewById(R.id.iv_title_left);


		title.setText("新增跟进记录");

		btn_submit.setOnClickListener(this);
		btn_clear.setOnClickListener(this);
		back.setOnClickListener(this);
		followupform.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.house_money_followup_form:
				showDialog();
				break;
			case R.id.house_money_addfollowup_submit:
				submit();
				break;
			case R.id.house_money_addfollowup_clear:
				reset();

				break;
			case R.id.iv_title_left:
				finish();
				break;
		}
	}

	/**
	 * Posts a request holding only device, token and version values, with an empty page number. A
	 * successful response with data appends the types to list_result; an empty list toasts that
	 * there is no more data, a failed response toasts the server's errorMsg, and a parse exception
	 * toasts a generic failure.
	 */
	public void initData() {


		AppBaseRequest requset = new AppBaseRequest();

		requset.setDeviceID(sp.getString("deviceID", ""));
		requset.setDeviceType(sp.getString("deviceType", ""));
		requset.setPageNum("");
		requset.setToken(sp.getString("token", ""));
		requset.setVersion(sp.getString("version", ""));
		String josn = JSONObject.toJSONString(requset);
		LogUtil.e("JOSN", josn);

		MyHttpRequest.sendNetVoRequest(HouseMoneyAddFollowRecordActivity.this, "http://203.0.113.10:20005/api/houseKeeper/remind/addRemingHis", josn, new MyHttpRequest.MyNetSuccessListener() {
			@Override
			public void onSuccess(String result) {
				LogUtil.e("TAG", "跟进方式" + result);
				try {
					GetFollowState bean = JSONObject.parseObject(result, GetFollowState.class);
					if (bean != null) {
						if (bean.success) {
							if (bean.data != null && bean.data.size() > 0) {
								list_result.addAll(bean.data);
							} else {
								showToast("没有更多数据了");
							}
						} else {
							showToast(bean.errorMsg);
						}
					} else {
						showToast("获取数据失败");
					}
				} catch (Exception e) {
					showToast("失败");
					e.printStackTrace();
				}
			}
		});
	}

	public void submit() {
		// Checking the form text also ensures stateId was chosen, because only the dialog's item
		// click fills this field, and it sets stateId at the same time.
		if (CommonUtils.isNull(followupform.getText().toString())) {
			showToast("跟进方式不能为空");
			return;
		}

		if (CommonUtils.isNull(followupresult.getText().toString())) {
			showToast("跟进结果不能为空");
			return;
		}

		reallySubmit();
	}

	public void reallySubmit() {
		AddRemindHis base = new AddRemindHis();
		base.setDeviceID(sp.getString("deviceID", ""));
		base.setDeviceType(sp.getString("deviceType", ""));
		base.setToken(sp.getString("token", ""));
		base.setVersion(sp.getString("version", ""));
		base.setPaymentId(planId);
		// The result text is URL-encoded as UTF-8 before going into the JSON body. If encoding
		// throws, replayResult stays unset and the request is still sent.
		try {
			base.setReplayResult(URLEncoder.encode(followupresult.getText().toString(), "UTF-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		base.setRemindType(stateId);
		String josn = JSONObject.toJSONString(base);
		LogUtil.e("提交的json字符串", josn);
		LogUtil.e("url", "http://203.0.113.10:20005/api/houseKeeper/remind/addRemindHisForHk");
		MyHttpRequest.sendNetVoRequest(HouseMoneyAddFollowRecordActivity.this, "http://203.0.113.10:20005/api/houseKeeper/remind/addRemindHisForHk", josn, new MyHttpRequest.MyNetSuccessListener() {
			@Override
			public void onSuccess(String result) {
				LogUtil.e("TAG", "添加跟进记录" + result);
				try {
					DeletResult bean = JSONObject.parseObject(result, DeletResult.class);
					if (bean != null) {
						if (bean.success) {

							showToast("提交成功");
							// The inputs and stateId are cleared before finishing, so nothing
							// stale remains if the screen lingers.
							reset();
							finish();
						} else {
							showToast(bean.errorMsg);
						}
					} else {
						showToast("获取数据失败");
					}
				} catch (Exception e) {
					showToast("失败");
					e.printStackTrace();
				}

			}
		});

	}

	/**
	 * Clears both inputs and the chosen type id, so the next submit fails validation until a new
	 * type is picked.
	 */
	private void reset() {
		followupform.setText("");
		followupresult.setText("");
		stateId = "";
	}

	/**
	 * Only toasts if the type list is still empty, which happens when the fetch has not finished
	 * or has failed. Otherwise the dialog is shown first, so that the list layout set afterwards
	 * replaces the ProgressDialog's own view, and a new adapter is built on every open.
	 */
	public void showDialog() {
		if (dialog == null) {
			dialog = new ProgressDialog(mContext);
		}
		dialog.setCanceledOnTouchOutside(true);
		if (list_result.size() > 0) {
			dialog.show();
			dialog.setContentView(R.layout.item_dailog_lv);
			lv_follow_result_dialog = (ListView) dialog.findViewById(R.id.lv_dg);
			tv_title_folllow_up_form = (TextView) dialog.findViewById(R.id.tv_title_followup);
			tv_title_folllow_up_form.setText("请选择跟进方式");
			dialogAdapter = new FollowResultAdapter(mContext, list_result);
			lv_follow_result_dialog.setAdapter(dialogAdapter);
			lv_follow_result_dialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					lv_follow_result_dialog.isItemChecked(position);
					// Position indexes list_result directly, the same list the adapter displays.
					stateId = list_result.get(position).getId();
					dialogAdapter.notifyDataSetChanged();
					followupform.setText(list_result.get(position).getDictTypeName());
					dialog.dismiss();
				}
			});
		} else {
			showToast("获取服务器数据失败");
		}


	}

	@Override
	protected void addToList() {

	}
}
