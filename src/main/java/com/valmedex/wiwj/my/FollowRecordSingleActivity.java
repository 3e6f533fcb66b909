/*
 * Records one follow-up entry for a task and posts it to the server. On creation it reads the task
 * id and type from the intent and fetches the follow-up result options into list_result. The user
 * picks a result from a dialog built on that list. Some results reveal an intended-sign date row,
 * and some also load a list of not-renewing reasons whose checked state lives in checkedMap, keyed
 * by reason id. submit() checks only the fields that are visible. It then calls reallysubmit(),
 * which joins the checked ids, encodes the note and sends the record, closing the screen on
 * success.
 */
package com.valmedex.wiwj.my;

import android.app.DatePickerDialog;
import android.app.DatePickerDialog.OnDateSetListener;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.valmedex.wiwj.R;
import com.valmedex.wiwj.adapter.FollowResultAdapter;
import com.valmedex.wiwj.adapter.NoSignReasonAdapter;
import com.valmedex.wiwj.base.BaseActivity;
import com.valmedex.wiwj.bean.DeletResult;
import com.valmedex.wiwj.bean.GetFollowState;
import com.valmedex.wiwj.utils.AbDateUtil;
import com.valmedex.wiwj.utils.CommonUtils;
import com.valmedex.wiwj.newversion.utils.LogUtil;
import com.valmedex.wiwj.utils.MyHttpRequest;
import com.valmedex.wiwj.utils.MyHttpRequest.MyNetSuccessListener;
import com.valmedex.wiwj.widget.ListViewForScrollView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.app.followup.vo.FollowDictInte;
import org.app.followup.vo.FollowUpRecordDetailInte;

public class FollowRecordSingleActivity extends BaseActivity implements
		OnClickListener, OnItemClickListener {
	private ImageView back;
	private TextView title;
	private EditText followContent;
	private TextView wantSign_date;
	private TextView submit;
	private LinearLayout ll_follow_result;
	private LinearLayout ll_noSign_reason;
	private LinearLayout ll_want_to_sign_Date;
	/**
	 * Found by the same view id as ll_want_to_sign_Date, so both fields point at the same date
	 * row; submit() tests this one and the dialog toggles the other.
	 */
	private LinearLayout ll_want_to_sign_date;
	private TextView tv_follow_result;
	private Dialog dialog;
	private ListView lv_follow_result_dialog;
	private ListViewForScrollView lv_nosign_reason;
	private FollowResultAdapter dialogAdapter;
	private NoSignReasonAdapter nosignReasonadapter;
	private TextView cancel;
	/** 跟进状态id **/
	private String stateId;
	private long taskId;
	/**
	 * Scratch counter for submit(): how many reason entries were walked before the first checked
	 * one.
	 */
	private int count = 0;
	private String type;
	private List<GetFollowState.DictType> list_result = new ArrayList<GetFollowState.DictType>();
	private List<GetFollowState.DictType> list_reason = new ArrayList<GetFollowState.DictType>();
	/**
	 * Reason id to checked flag, shared by reference with NoSignReasonAdapter; a flag is added
	 * only when its row is clicked, so ids never clicked have no entry.
	 */
	private HashMap<String, Boolean> checkedMap = new HashMap<String, Boolean>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_follow_record_single);
		// The taskId extra must be a decimal string; a missing or non-numeric value makes
		// parseLong throw here.
		taskId = Long.parseLong(getIntent().getStringExtra("taskId"));
		type = getIntent().getStringExtra("type");
		initWidget();
		// Widgets are bound before the request starts, so the callbacks can safely touch the
		// adapters and views.
		initData();
	}

	/** 初始化控件 **/
	private void initWidget() {
		back = (ImageView) findViewById(R.id.iv_title_left);
		title = (TextView) findViewById(R.id.tv_title_middle);
		followContent = (EditText) findViewById(R.id.ed_follow_content);
		ll_want_to_sign_date = (LinearLayout) findViewById(R.id.ll_want_to_sign_date);
		wantSign_date = (TextView) findViewById(R.id.tv__want_to_sign_date);
		submit = (TextView) findViewById(R.id.tv_follow_record_submit);
		ll_noSign_reason = (LinearLayout) findViewById(R.id.ll_nosignseason);
		ll_follow_result = (LinearLayout) findViewById(R.id.ll_followup_result);
		tv_follow_result = (TextView) findViewById(R.id.tv_followup_result);
		ImageView rightArrow = (ImageView) findViewById(R.id.iv_right_arrow);
		ImageView timeRightArrow = (ImageView) findViewById(R.id.time_iv_right_arrow);
		rightArrow.setOnClickListener(this);
		timeRightArrow.setOnClickListener(this);
		ll_want_to_sign_Date = (LinearLayout) findViewById(R.id.ll_want_to_sign_date);
		lv_nosign_reason = (ListViewForScrollView) findViewById(R.id.lv_no_sign_reason);
		ll_follow_result.setOnClickListener(this);
		wantSign_date.setOnClickListener(this);
		back.setOnClickListener(this);
		submit.setOnClickListener(this);
		title.setText("跟进记录");
		nosignReasonadapter = new NoSignReasonAdapter(mContext, list_reason,
				checkedMap);
		lv_nosign_reason.setAdapter(nosignReasonadapter);
		lv_nosign_reason.setOnItemClickListener(this);
	}

	@Override
	protected void addToList() {
		if (app != null) {
			app.addActivity(this);
		}
	}

	/**
	 * 初始化数据，获取跟进结果列表
	 */
	private void initData() {
		// Device id, type, token and version come from shared preferences, with an empty string
		// when a key is absent; type narrows the options the server returns.
		FollowDictInte inte = new FollowDictInte();
		inte.setDeviceID(sp.getString("deviceID", ""));
		inte.setDeviceType(sp.getString("deviceType", ""));
		inte.setToken(sp.getString("token", ""));
		inte.setVersion(sp.getString("version", ""));
		inte.setType(type);
		String jsonString = JSONObject.toJSONString(inte);
		MyHttpRequest
				.sendNetVoRequest(
						mContext,
						"http://203.0.113.1:20005/api/houseKeeper/followup/followResult",
						jsonString, new MyNetSuccessListener() {

							@Override
							public void onSuccess(String json) {
								LogUtil.e("TAG", "跟进状态" + json);
								GetFollowState data = null;
								try {
									data = JSONObject
											.parseObject(json,
													GetFollowState.class);
									if (data != null) {
										if (data.success) {
											if (data.data != null
													&& data.data.size() > 0) {
												// Results are appended, not replaced; the dialog
												// only opens once this list is non-empty.
												list_result.addAll(data.data);
											} else {
												showToast("没有更多数据了");
											}
										} else {
											showToast(data.errorMsg);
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

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_right_arrow:
		case R.id.ll_followup_result:
			dialog();
			break;
		case R.id.iv_title_left:
			finish();
			break;
		case R.id.tv__want_to_sign_date:
		case R.id.time_iv_right_arrow:
			setTime();
			break;
		case R.id.tv_follow_record_submit:

			submit();
			break;
		default:
			break;
		}
	}

	/**
	 * Reuses one ProgressDialog and replaces its content with a list layout after show(), so the
	 * content view must be set again on each open; a new adapter is built over list_result each
	 * time.
	 */
	private void dialog() {
		if (dialog == null) {
			dialog = new ProgressDialog(mContext);
		}
		dialog.setCanceledOnTouchOutside(true);

		if (list_result.size() > 0) {
			dialog.show();
			dialog.setContentView(R.layout.item_dailog_lv);
			lv_follow_result_dialog = (ListView) dialog.findViewById(R.id.lv_dg);

			dialogAdapter = new FollowResultAdapter(mContext, list_result);
			lv_follow_result_dialog.setAdapter(dialogAdapter);
			lv_follow_result_dialog.setOnItemClickListener(new OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {

					stateId = FollowRecordSingleActivity.this.list_result.get(
							position).getId();
					tv_follow_result
							.setText(FollowRecordSingleActivity.this.list_result
									.get(position).getDictTypeName());
					// Every pick first hides both optional rows and empties the reason data, so
					// options left from an earlier pick never carry over.
					ll_noSign_reason.setVisibility(View.GONE);
					ll_want_to_sign_Date.setVisibility(View.GONE);
					list_reason.clear();
					nosignReasonadapter.setData(list_reason);
					if ("待续约".equals(FollowRecordSingleActivity.this.list_result
							.get(position).getDictTypeName())) {
						ll_want_to_sign_Date.setVisibility(View.VISIBLE);

					}
					// These two results need reasons and a date; the reason row becomes visible
					// later, and only if getReasonData() gets a non-empty list back.
					if ("待解约".equals(FollowRecordSingleActivity.this.list_result
							.get(position).getDictTypeName()) || "待延期".equals(FollowRecordSingleActivity.this.list_result
							.get(position).getDictTypeName())) {
						getReasonData();
						ll_want_to_sign_Date.setVisibility(View.VISIBLE);
					}
					// Clears every checked flag, so reasons chosen under an earlier result are not
					// sent with the new one.
					resetChecked();
					nosignReasonadapter.notifyDataSetChanged();
					dialog.dismiss();
				}
			});

		}

		else {
			showToast("获取服务器数据失败");
		}
	}

	/** 设置时间 **/
	private void setTime() {
		// 创建出dialog
		Calendar calendar = Calendar.getInstance();
		OnDateSetListener listener = new OnDateSetListener() {
			@Override
			public void onDateSet(DatePicker view, int year,
					int monthOfYear, int dayOfMonth) {
				String currentDate = AbDateUtil.getCurrentDate("yyyy-MM-dd");
				// monthOfYear is zero-based, so index 2 becomes month 3; months and days are not
				// zero padded, giving strings such as year-3-5.
				String time = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;

				// The pick is kept only when CommonUtils.compareTime(time, currentDate) returns
				// false; otherwise the date text stays as it was.
				boolean compareTime = !CommonUtils.compareTime(time,
						currentDate);
				if (compareTime) {
					wantSign_date.setText(year + "-" + (monthOfYear + 1) + "-"
							+ dayOfMonth);

				} else {
					showToast("意向签约时间必须大于等于当前时间");
				}

			}
		};
		// The picker opens on today's date, taken from the device calendar.
		DatePickerDialog dialog = new DatePickerDialog(this, listener,
				calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
				calendar.get(Calendar.DAY_OF_MONTH));
		dialog.show();

	}

	/**
	 * 校验跟进结果、不续约原因、意向签约日期和跟进记录后提交
	 */
	public void submit() {
		// Reset on every call because the loop below only counts upward.
		count = 0;
		if (CommonUtils.isNull(tv_follow_result.getText().toString())) {
			showToast("请输入跟进结果");
		} else {

			// The reason row is tested before the date row because both are shown together for
			// reason-bearing results, and this branch checks both.
			if (ll_noSign_reason.getVisibility() == View.VISIBLE) {
				Iterator<String> it = checkedMap.keySet().iterator();
				while (it.hasNext()) {

					// Walks entries until the first checked flag. For example, with flags false,
					// true, false, count stops at 1, which is below the size of 3, so validation
					// continues. If no flag is true, count reaches the size. An empty map gives 0
					// == 0 and is treated as nothing chosen.
					if (checkedMap.get(it.next())) {
						break;
					}
					count++;
				}
				if (count == checkedMap.keySet().size()) {
					showToast("请选择不续约原因");
					return;
				} else if (CommonUtils.isNull(wantSign_date.getText()
						.toString())) {
					showToast("请输入意向签约日期");
					return;
				}

				else if (CommonUtils.isNull(followContent.getText().toString())) {
					// Unlike the two branches above, this one falls through without return, but
					// the else-if chain already skips the submit.
					showToast("请输入跟进记录");
				} else {
					reallysubmit();
				}

			} else if (ll_want_to_sign_date.getVisibility() == View.VISIBLE) {
				if (CommonUtils.isNull(wantSign_date.getText().toString())) {
					showToast("请输入意向签约日期");
				} else if (CommonUtils.isNull(followContent.getText().toString())) {
					showToast("请输入跟进记录");
				} else {
					reallysubmit();
				}
			} else {
				if (CommonUtils.isNull(followContent.getText().toString())) {
					showToast("请输入跟进记录");
				} else {
					reallysubmit();
				}
			}

		}
	}

	/** 获取不续约原因的方法 **/
	public void getReasonData() {
		FollowDictInte inte = new FollowDictInte();
		inte.setDeviceID(sp.getString("deviceID", ""));
		inte.setDeviceType(sp.getString("deviceType", ""));
		inte.setToken(sp.getString("token", ""));
		inte.setVersion(sp.getString("version", ""));
		// Sends the same device fields and type as initData(), to a different endpoint.
		inte.setType(type);
		String jsonString = JSONObject.toJSONString(inte);
		MyHttpRequest
				.sendNetVoRequest(
						mContext,
						"http://203.0.113.1:20005/api/houseKeeper/followup/followResouse",
						jsonString, new MyNetSuccessListener() {

							@Override
							public void onSuccess(String json) {
								LogUtil.e("TAG", "不续约原因" + json);

								GetFollowState data = null;
								try {
									data = JSONObject
											.parseObject(json,
													GetFollowState.class);
									if (data != null) {
										if (data.success) {
											if (data.data != null
													&& data.data.size() > 0) {
												// The server list is handed straight to the adapter;
												// the row is shown only when the list is non-empty.
												nosignReasonadapter
														.setData(data.data);
												ll_noSign_reason
														.setVisibility(View.VISIBLE);
											} else {
												showToast("没有更多数据了");
											}
										} else {
											showToast(data.errorMsg);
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

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Reads the ListView's own checked state for the row and mirrors it into checkedMap under
		// the id of the list_reason entry at that position.
		boolean checked = lv_nosign_reason.isItemChecked(position);
		checkedMap.put(list_reason.get(position).getId(), checked);
		nosignReasonadapter.notifyDataSetChanged();
	}

	/** 清空跟进结果、意向签约时间、跟进记录和已选原因 **/
	private void reset() {
		followContent.setText("");
		tv_follow_result.setText("");
		wantSign_date.setText("");
		resetChecked();
		nosignReasonadapter.notifyDataSetChanged();
	}

	/**
	 * Sets existing keys to false rather than clearing the map, so the key set is unchanged and
	 * the adapter still sees every id.
	 */
	private void resetChecked() {
		Iterator<String> it = checkedMap.keySet().iterator();
		while (it.hasNext()) {
			checkedMap.put(it.next(), false);
		}
	}

	private void reallysubmit() {
		LogUtil.e("list", stateId.toString());
		FollowUpRecordDetailInte mInte = new FollowUpRecordDetailInte();
		mInte.setDeviceID(sp.getString("deviceID", ""));
		mInte.setDeviceType(sp.getString("deviceType", ""));
		mInte.setToken(sp.getString("token", ""));
		mInte.setVersion(sp.getString("version", ""));
		mInte.setTaskId(taskId);
		mInte.setType(type);
		// Each checked id is followed by a comma, so ids 3 and 7 give "3,7,"; the order follows
		// HashMap iteration, and no checked ids give an empty string.
		String followReson = "";
		Iterator<String> it = checkedMap.keySet().iterator();
		while (it.hasNext()) {
			String next = it.next();
			if (checkedMap.get(next)) {
				followReson += next + ",";
			}
		}
		LogUtil.e("不续约原因", followReson);
		LogUtil.e("followReson",followReson);
		mInte.setNotrenewalReason(followReson);
		mInte.setFollowupResult(stateId);
		mInte.setExpectSignDate(wantSign_date.getText().toString());
		try {
			// The note is URL-encoded as UTF-8 before it goes into the JSON body; if encoding
			// throws, the detail is left unset and the request is still sent.
			mInte.setFollowDetail(URLEncoder.encode(followContent
					.getText().toString(), "UTF-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		String jsonString = JSONObject.toJSONString(mInte);
		MyHttpRequest
				.sendNetVoRequest(
						mContext,
						"http://203.0.113.1:20005/api/houseKeeper/followup/addfollowUpRecord",
						jsonString, new MyNetSuccessListener() {

							@Override
							public void onSuccess(String json) {
								LogUtil.e("TAG", "添加跟进记录" + json);
								DeletResult data = null;
								try {
									data = JSONObject
											.parseObject(json,
													DeletResult.class);
									if (data != null) {
										if (data.success) {
											showToast("提交成功");
											// 清空所有数据
											reset();
											finish();
										} else {
											showToast(data.errorMsg);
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
}
