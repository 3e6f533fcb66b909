/*
 * Shows one follow-up record as a read-only form. onCreate takes the record id and type from the
 * launching Intent, and initWidget binds the views, hides the submit button and disables the
 * content field. initData then posts those values, with the stored device and token fields, as
 * JSON. Its callback parses the reply into FollowRecordDetail and hands the record to setData,
 * which fills in the result, the no-sign reasons, the expected sign date and the follow content.
 * initWidget must run before initData because the callback writes into the views and the adapter
 * that initWidget creates.
 */
package com.valmedex.wiwj.my;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.valmedex.wiwj.R;
import com.valmedex.wiwj.adapter.DialogAdapter;
import com.valmedex.wiwj.base.BaseActivity;
import com.valmedex.wiwj.bean.FollowRecordDetail;
import com.valmedex.wiwj.bean.FollowUpRecord;
import com.valmedex.wiwj.bean.SendFollowRecordDetail;
import com.valmedex.wiwj.utils.CommonUtils;
import com.valmedex.wiwj.newversion.utils.LogUtil;
import com.valmedex.wiwj.utils.MyHttpRequest;
import com.valmedex.wiwj.widget.ListViewForScrollView;

import java.util.ArrayList;
import java.util.List;

public class FollowRecordDetailActivity extends BaseActivity implements
		View.OnClickListener {
	private ImageView back;
	private TextView title;
	private EditText followContent;
	private TextView wantSign_date;
	private LinearLayout ll_want_to_sign_date;
	private ListViewForScrollView lv_nosign_reason;
	private LinearLayout ll_noSign_reason;
	private TextView tv_follow_result;
	private TextView submit;
	private String id;
	private String type;
	private int pageNum = 1;
	private List<String> noSignReasons = new ArrayList<String>();
	private DialogAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_follow_record_detail);
		// id and type are read before initData runs, because the request body is built from them.
		id = getIntent().getStringExtra("id");
		type = getIntent().getStringExtra("type");
		initWidget();
		initData();
	}

	/**
	 * 初始化控件
	 */
	private void initWidget() {
		back = (ImageView) findViewById(R.id.iv_title_left);
		title = (TextView) findViewById(R.id.tv_title_middle);
		followContent = (EditText) findViewById(R.id.ed_follow_content);
		wantSign_date = (TextView) findViewById(R.id.tv_want_to_sign_date);
		ll_want_to_sign_date = (LinearLayout) findViewById(R.id.ll_want_to_sign_date);
		ll_noSign_reason = (LinearLayout) findViewById(R.id.ll_nosignseason);
		tv_follow_result = (TextView) findViewById(R.id.tv_followup_result);
		lv_nosign_reason = (ListViewForScrollView) findViewById(R.id.lv_no_sign_reason);
		submit = (TextView) findViewById(R.id.tv_follow_record_submit);
		// Hiding submit and disabling the content field turn the shared form layout into a
		// display-only screen.
		submit.setVisibility(View.GONE);
		followContent.setEnabled(false);
		back.setOnClickListener(this);
		title.setText("跟踪记录详情");
		// The adapter is given noSignReasons itself, so setData only has to append to that list
		// and call notifyDataSetChanged for rows to appear.
		adapter = new DialogAdapter(mContext, noSignReasons);
		lv_nosign_reason.setAdapter(adapter);
	}

	/**
	 * 获取数据
	 */
	private void initData() {
		SendFollowRecordDetail sfrd = new SendFollowRecordDetail();
		// Session values come from shared preferences with empty-string defaults, so an absent
		// value is sent as an empty string.
		sfrd.setDeviceID(sp.getString("deviceID", ""));
		sfrd.setDeviceType(sp.getString("deviceType", ""));
		sfrd.setToken(sp.getString("token", ""));
		sfrd.setVersion(sp.getString("version", ""));
		sfrd.setType(type);
		sfrd.setId(id);
		String json = JSONObject.toJSONString(sfrd);
		MyHttpRequest
				.sendNetVoRequest(
						FollowRecordDetailActivity.this,
						"http://203.0.113.10:20005/api/houseKeeper/followup/followUpRecordDetail",
						json, new MyHttpRequest.MyNetSuccessListener() {
							@Override
							public void onSuccess(String voStr) {
								LogUtil.e("TAG", "跟踪记录详情" + voStr);
								try {
									FollowRecordDetail frd = JSONObject
											.parseObject(voStr,
													FollowRecordDetail.class);
									// Each failure case ends in a toast: an unparsed reply,
									// success false (the server's errorMsg is shown), or null
									// data. Any exception thrown while parsing or in setData goes
									// to the catch toast.
									if (frd != null) {
										if (frd.success) {
											if (frd.data != null) {
												setData(frd.data);

											} else {
												showToast("没有更多数据了");
											}
										} else {
											showToast(frd.errorMsg);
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
	 * 数据处理
	 * 
	 * @param fur
	 *            跟进记录
	 */
	private void setData(FollowUpRecord fur) {
		// The result text and the reason section are only updated when followupResult is
		// non-empty. Visibility is decided by the display name, and the reason section is shown
		// only for the two names listed here.
		if (!CommonUtils.isNull(fur.getFollowupResult())) {
			tv_follow_result.setText(fur.getFollowupResultName());
			if ("待解约".equals(fur.getFollowupResultName())
					|| "待延期".equals(fur.getFollowupResultName())) {
				ll_noSign_reason.setVisibility(View.VISIBLE);
			} else {
				ll_noSign_reason.setVisibility(View.GONE);
			}
		}
		if (!CommonUtils.isNull(fur.getNotrenewalReasonName())) {
			LogUtil.e("不续约原因", fur.getNotrenewalReasonName());
			// Reasons arrive as one comma-separated string, so "a,b" yields the two rows "a" and
			// "b". They are appended to the list, not used to replace it.
			String[] reasons = fur.getNotrenewalReasonName().split(",");
			for (String s : reasons) {
				LogUtil.e("单条不续约原因", s);
				noSignReasons.add(s);
				
			}
			adapter.notifyDataSetChanged();
		}
		String sign_date = fur.getExpectSignDate();
		// The expected-sign-date row is made visible only when a value exists.
		if(!CommonUtils.isNull(sign_date)){
		String want_sign_date = sign_date.trim();
		ll_want_to_sign_date.setVisibility(View.VISIBLE);
		// After trimming, everything from the first space on is dropped, so "d t" shows "d", and a
		// value with no space is shown whole.
		if (want_sign_date.contains(" ")) {
			int spaceIndex = want_sign_date.indexOf(" ");
			wantSign_date.setText(want_sign_date.substring(0, spaceIndex));
		} else {
			wantSign_date.setText(want_sign_date);
		} 
		}
		// The content field keeps whatever the layout gave it when followDetail is empty.
		if(!CommonUtils.isNull(fur.getFollowDetail())){
			followContent.setText(fur.getFollowDetail());
		}
	}

	@Override
	public void onClick(View v) {
		// Only the back arrow is registered with this listener, and it closes the screen.
		switch (v.getId()) {
		case R.id.iv_title_left:
			finish();
			break;

		default:
			break;
		}
	}

	@Override
	protected void addToList() {
		// Registers this screen with the application object when one is present.
		if (app != null) {
			app.addActivity(this);
		}
	}

}
