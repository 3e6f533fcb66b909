/*
 * Shows one tenant requirement and lets the agent place a server-brokered call to the tenant and
 * record a follow-up result. onCreate reads the requirement id and binds the views, then
 * getDictData loads the list of communication results; its callback chains into getData, which
 * fills the screen through setData. A call runs contactCustomer then callOwner, and success sets
 * isContacted. The follow-up and recommend buttons check isContacted and haveContactResult before
 * acting. The dialog widgets used by checkCommunication, sendCommunicateResult, showListDialog and
 * the pickers are bound only in showMyDialog, so those paths depend on the dialog having been
 * shown first.
 */
package com.valmedex.wiwj.moretask;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.TimePicker;

import com.alibaba.fastjson.JSONObject;
import com.valmedex.wiwj.R;
import com.valmedex.wiwj.adapter.DialogAdapter;
import com.valmedex.wiwj.base.BaseActivity;
import com.valmedex.wiwj.bean.CallBeanResult;
import com.valmedex.wiwj.bean.CallOwnerBean;
import com.valmedex.wiwj.bean.CommunicateBean;
import com.valmedex.wiwj.bean.ContactDictResult;
import com.valmedex.wiwj.bean.EntrustDetialResult;
import com.valmedex.wiwj.bean.NewNeedDetail;
import com.valmedex.wiwj.bean.RobEntrusReq;
import com.valmedex.wiwj.empty.CommunicationActivity;
import com.valmedex.wiwj.housedevelop.ShikanInputActivity;
import com.valmedex.wiwj.housedevelop.ShikanSeeActivity;
import com.valmedex.wiwj.utils.AbDateUtil;
import com.valmedex.wiwj.utils.CommonUtils;
import com.valmedex.wiwj.newversion.utils.LogUtil;
import com.valmedex.wiwj.utils.MyHttpRequest;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.app.common.vo.GetDictDataRequest;
import org.app.followup.vo.DictTypeVO;

import com.valmedex.wiwj.utils.Constant;
/**
 * 租客详情
 */
public class NeedForTaskActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * Detail views written by setData from the requirement response; they are bound as TextView,
	 * so they are display-only here.
	 */
	private TextView et_name;
	private TextView et_tel;
	private TextView et_introduce;
	private TextView et_style;
	private TextView et_address;
	private TextView et_price;
	private TextView tv_hope;
	private TextView tv_other;
	private TextView tv_call;
	private EditText et_communication;
	private TextView tv_send_result;
	private TextView tv_accept;

	/**
	 * Requirement id from the launching intent; it is sent with every request and passed on to the
	 * sign-in, follow-up record and booking screens.
	 */
	private String id;
	/**
	 * Created on first use in showMyDialog and reused afterwards; its content is re-inflated on
	 * each show, so the dialog widget fields below always point at the newest layout.
	 */
	private Dialog communicationDialog;
	private TextView tv_communication_date;
	private TextView tv_communication_result;
	private TextView tv_communication_time;
	private EditText et_communication_remark;
	private LinearLayout ll_communication_date;
	private ImageView iv_communication_line;
	/**
	 * Captured once in initWidget and never refreshed; it only seeds the starting values of the
	 * date and time pickers.
	 */
	private Calendar calendar;
	/**
	 * Name of the last result chosen in the list dialog; it decides which optional rows appear and
	 * whether the date picker applies the three-day limit.
	 */
	private String resultStr;
	/**
	 * Last picked date as year-month-day without zero padding, built in dateStartSelect.
	 */
	private String time;
	private LinearLayout ll_communication_time;
	private String timeStr;
	/**
	 * Full mobile number from the detail; the screen shows it masked, but callOwner and the
	 * sign-in screen receive it unmasked.
	 */
	private String contact;
	private String customerId;
	private String customerName;
	/**
	 * Dictionary entries for communication results, replaced each time getDictData succeeds.
	 */
	public List<DictTypeVO> contactList;
	/**
	 * Reused across result picks and only created when still null.
	 */
	private ProgressDialog listDialog;

	/**
	 * Names shown in the result picker; contactMap maps the same names to dictionary ids sent as
	 * resultType, and a repeated name keeps only the last id in the map while the list shows it
	 * twice.
	 */
	private List<String> contactNameList = new ArrayList<String>();
	private Map<String, String> contactMap = new HashMap<String, String>();
	private String rentType;
	/**
	 * "Y" once a follow-up result exists, either from the server detail or after a successful
	 * save; recommend requires it.
	 */
	private String haveContactResult;
	/**
	 * "Y" when the tenant counts as contacted, from the server detail, a successful call or a
	 * saved result; follow-up and recommend both require it.
	 */
	private String isContacted;
	private ImageView iv_communication_line_1;

	@Override
	protected void addToList() {
		// Registers this screen with the application's activity list only when the application
		// object is available.
		if (app != null) {
			app.addActivity(NeedForTaskActivity.this);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The order matters: id must be read before getDictData, because its callback calls
		// getData, which sends id, and views must be bound before any response reaches setData.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.rob_need);
		id = getIntent().getStringExtra("id");
		initWidget();
		// Keeps the soft keyboard hidden on open even though the layout holds an EditText.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
		// getData is not called directly; it runs from getDictData's callback so the result
		// dictionary is requested before the detail.
		getDictData();
	}

	/**
	 * 初始化控件
	 */
	private void initWidget() {
		ImageView iv_title_left = (ImageView) findViewById(R.id.iv_title_left);
		TextView tv_title_middle = (TextView) findViewById(R.id.tv_title_middle);
		tv_title_middle.setText("租客需求详情");
		et_name = (TextView) findViewById(R.id.et_name); // 客户姓名
		et_tel = (TextView) findViewById(R.id.et_tel); // 手机号码
		et_introduce = (TextView) findViewById(R.id.et_introduce);
		et_address = (TextView) findViewById(R.id.et_address); // 期望位置
		et_style = (TextView) findViewById(R.id.et_style); // 户型
		et_price = (TextView) findViewById(R.id.et_price); // 期望租金
		tv_hope = (TextView) findViewById(R.id.tv_hope); // 期望
		tv_other = (TextView) findViewById(R.id.tv_other); // 其他需求说明
		TextView tv_title_right = (TextView) findViewById(R.id.tv_title_right); // 带看签到
		tv_title_right.setText("带看签到");
		TextView tv_recommend = (TextView) findViewById(R.id.tv_recommend); // 推荐
		tv_send_result = (TextView) findViewById(R.id.tv_send_result); // 填写跟进结果
		TextView tv_order_record = (TextView) findViewById(R.id.tv_order_record); // 跟进记录
		TextView tv_order_register = (TextView) findViewById(R.id.tv_order_register); // 订房登记
		// Selected buttons show their active look; the grab button is set unselected and disabled
		// because the order is already taken.
		tv_order_record.setSelected(true);
		tv_order_register.setSelected(true);
		calendar = Calendar.getInstance();
		tv_accept = (TextView) findViewById(R.id.tv_accept); // 已抢单
		tv_accept.setText("已抢单");
		tv_accept.setSelected(false);
		tv_accept.setEnabled(false);
		tv_call = (TextView) findViewById(R.id.tv_call); // 拨打电话
		tv_call.setSelected(true);
		tv_send_result.setSelected(true);// 默认填写跟进结果为可点击
		tv_recommend.setSelected(true); // 默认推荐为可点击
		et_communication = (EditText) findViewById(R.id.et_communication); // 沟通内容
		iv_title_left.setOnClickListener(this);
		tv_call.setOnClickListener(this);
		tv_title_right.setOnClickListener(this);
		tv_send_result.setOnClickListener(this);
		tv_recommend.setOnClickListener(this);
		tv_order_record.setOnClickListener(this);
		tv_order_register.setOnClickListener(this);
	}

	/**
	 * 获取详情数据
	 */
	private void getData() {
		// Builds a GET with the session values stored in sp, each defaulting to an empty string
		// when missing.
		RequestParams params = new RequestParams();
		params.addQueryStringParameter("deviceType", sp.getString("deviceType", ""));
		params.addQueryStringParameter("deviceID", sp.getString("deviceID", ""));
		params.addQueryStringParameter("token", sp.getString("token", ""));
		params.addQueryStringParameter("id", id);
		params.addQueryStringParameter("version", sp.getString("version", ""));
		MyHttpRequest.sendNetRequest(mContext, HttpRequest.HttpMethod.GET,
				"http://203.0.113.10:20005/api/houseKeeper/requirementDetail", params,
				new MyHttpRequest.MySuccessListener() {

					@Override
					public void onSuccess(String result) {
						LogUtil.e("TAG", "新租房详情==>" + result);
						// Only a non-null, successful response with data reaches setData;
						// otherwise the server message or a fixed toast is shown, and a parse
						// exception shows "失败".
						try {
							NewNeedDetail fromJson = JSONObject.parseObject(result, NewNeedDetail.class);
							if (fromJson != null) {
								if (fromJson.success) {
									if (fromJson.data != null) {
										setData(fromJson.data);
									} else {
										showToast("未查询到数据");
									}
								} else {
									showToast(fromJson.errorMsg);
								}
							} else {
								showToast("获取数据失败");
							}
						} catch (Exception e) {
							showToast("失败");
						}
					}
				});
	}

	/**
	 * Copies the detail into the views and keeps mobile, tenantName, customerId, rentType and both
	 * contact flags in fields for later requests and button checks.
	 */
	protected void setData(NewNeedDetail.NeedDataDetail data) {
		et_name.setText(CommonUtils.isNull(data.tenantName) ? "" : data.tenantName);
		haveContactResult = data.haveContactResult;
		contact = data.mobile;
		customerName = data.tenantName;
		// Masking applies only to 11-character numbers: 13812345678 keeps its first three
		// characters and everything from index 7, giving 138****5678. It is shown as the phone and
		// also as the name when tenantName is empty; other lengths leave the phone view unset.
		if (!CommonUtils.isNull(contact) && contact.length() == 11) {
			et_name.setText(CommonUtils.isNull(data.tenantName) ? (CommonUtils.jqStr(contact, 0, 3) + "****"
					+ CommonUtils.jqStr(contact, 7, contact.length())) : data.tenantName);
			et_tel.setText(CommonUtils.jqStr(contact, 0, 3) + "****"
					+ CommonUtils.jqStr(contact, 7, contact.length()));
		}
		// An area containing the literal text 号楼单元室 is shown blank, the same as an empty area.
		if (CommonUtils.isNull(data.area) || data.area.contains("号楼单元室")) {
			et_address.setText("");
		} else {
			et_address.setText(data.area);
		}
		customerId = data.customerId;
		et_introduce.setText(CommonUtils.isNull(data.circle) ? "" : data.circle);
		// Room and hall counts each get their unit only when present: fewRoom 2 and fewHall 1 give
		// "2室1厅", and a missing part is dropped.
		et_style.setText((CommonUtils.isNull(data.fewRoom) ? "" : data.fewRoom + "室")
				+ (CommonUtils.isNull(data.fewHall) ? "" : data.fewHall + "厅")); // 户型=室+厅
		isContacted = data.isContacted;
		// The four price checks exclude each other, so exactly one applies: neither bound gives
		// 不限; start 3000 alone gives "3000元以上"; end alone gets 元以下 unless it is the literal 不限;
		// start 2000 with end 4000 gives "2000元~4000元".
		if (CommonUtils.isNull(data.startPrice) && CommonUtils.isNull(data.endPrice)) {
			et_price.setText("不限");
		}
		if (!CommonUtils.isNull(data.startPrice) && CommonUtils.isNull(data.endPrice)) {
			et_price.setText(data.startPrice + "元以上");
		}
		if (CommonUtils.isNull(data.startPrice) && !CommonUtils.isNull(data.endPrice)) {
			if (data.endPrice.equals("不限")) {
				et_price.setText(data.endPrice);
			} else {
				et_price.setText(data.endPrice + "元以下");
			}
		}
		if (!CommonUtils.isNull(data.startPrice) && !CommonUtils.isNull(data.endPrice)) {
			et_price.setText(data.startPrice + "元~" + data.endPrice + "元");
		}
		rentType = data.rentType;
		// Codes 0, 1 and 2 set the rent-type text; any other non-empty code leaves tv_hope
		// unchanged.
		if (!CommonUtils.isNull(data.rentType)) {
			if (data.rentType.equals("2")) { // 分租=2
				tv_hope.setText("分租");
			}
			if (data.rentType.equals("1")) { // 整租=1
				tv_hope.setText("整租");
			}
			if (data.rentType.equals("0")) { // 不限=0
				tv_hope.setText("整租/分租");
			}
		}
		tv_other.setText(CommonUtils.isNull(data.otherRequirement) ? "" : data.otherRequirement);
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		case R.id.iv_title_left: // 返回
			finish();
			break;
		case R.id.tv_title_right: // 带看签到
			// The sign-in screen gets the id, name and unmasked phone, and this screen finishes so
			// back navigation skips it.
			intent = new Intent(this, ShikanInputActivity.class);
			intent.putExtra("id", id);
			intent.putExtra("name", customerName);
			intent.putExtra("phone", contact);
			intent.putExtra("sourceType", "1000300120003");
			startActivity(intent);
			finish();
			break;
		case R.id.tv_call: // 拨打电话
			contactCustomer();
			break;
		case R.id.tv_send_result: // 填写跟进结果
			// A follow-up result can be entered only after a call has succeeded or the server
			// reported the tenant as contacted.
			if (!"Y".equals(isContacted)) {
				showToast("请先拨打电话");
				return;
			}
			showMyDialog();
			break;
		case R.id.tv_recommend: // 推荐
			if (!"Y".equals(isContacted)) {
				showToast("请先拨打电话");
				return;
			}
			// Recommending needs both a contact and a saved result; contact alone only prompts for
			// the result.
			if ("Y".equals(haveContactResult)) {
				recommendHouse();
			} else {
				showToast("请输入沟通结果");
			}
			break;
		case R.id.tv_communication_date: // 沟通结果弹框选择日期
			dateStartSelect(tv_communication_date);
			break;
		case R.id.tv_communication_result: // 沟通结果
			showListDialog(contactNameList, tv_communication_result);
			break;
		case R.id.tv_communication_time: // 选择预计时间
			setTime(tv_communication_time);
			break;
		case R.id.tv_communication_save: // 保存沟通结果
			// Sends the result only when every required visible field is filled.
			if (checkCommunication()) {
				sendCommunicateResult();
			}
			break;
		case R.id.tv_order_record: // 跟进记录
			intent = new Intent(this, CommunicationActivity.class);
			intent.putExtra("id", id);
			intent.putExtra("type", "3"); // 租客
			startActivity(intent);
			break;
		case R.id.tv_order_register: // 订房登记
			intent = new Intent(this, ShikanSeeActivity.class);
			intent.putExtra("id", id);
			intent.putExtra("sourceType", "1000300120003");
			startActivity(intent);
			break;
		}
	}

	/**
	 * 判断是否可以拨打电话
	 */
	private void contactCustomer() {
		RequestParams params = new RequestParams();
		RobEntrusReq robEntrusReq = new RobEntrusReq();
		robEntrusReq.deviceType = sp.getString("deviceType", "");
		robEntrusReq.deviceID = sp.getString("deviceID", "");
		robEntrusReq.token = sp.getString("token", "");
		robEntrusReq.version = sp.getString("version", "");
		robEntrusReq.id = id;
		robEntrusReq.type = "3";
		String jsonString = JSONObject.toJSONString(robEntrusReq);
		params.addBodyParameter("data", jsonString);
		MyHttpRequest.sendNetRequest(mContext, HttpRequest.HttpMethod.POST,
				"http://203.0.113.10:20005/api/houseKeeper/contact", params,
				new MyHttpRequest.MySuccessListener() {

					@Override
					public void onSuccess(String result) {
						LogUtil.e("TAG", "是否可以拨打电话==>" + result);
						try {
							EntrustDetialResult fromJson = JSONObject.parseObject(result, EntrustDetialResult.class);
							if (fromJson != null) {
								if (fromJson.success) {
									callOwner();
								} else {
									showToast("拨打失败");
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

	/**
	 * 通话请求
	 */
	private void callOwner() {
		CallOwnerBean callOwnerBean = new CallOwnerBean();
		callOwnerBean.fromPhone = sp.getString("phoneNumber", ""); // 员工电话
		callOwnerBean.toPhone = contact; // 客户电话
		callOwnerBean.token = sp.getString("token", "");// 登录的随机数
		callOwnerBean.companyId = "";// 公司ID
		callOwnerBean.houseId = "";// 房源ID
		callOwnerBean.deviceType = sp.getString("deviceType", "");
		callOwnerBean.deviceID = sp.getString("deviceID", "");
		callOwnerBean.version = sp.getString("version", "");
		String jsonString = JSONObject.toJSONString(callOwnerBean);
		RequestParams params = new RequestParams();
		params.addQueryStringParameter("data", jsonString);
		MyHttpRequest.sendNetRequest(mContext, HttpRequest.HttpMethod.POST,
				"http://203.0.113.10:20005/api/houseKeeper/dail", params,
				new MyHttpRequest.MySuccessListener() {

					@Override
					public void onSuccess(String result) {
						LogUtil.d("TAG", "隐式拨打" + result);
						try {
						CallBeanResult fromJson = JSONObject.parseObject(result, CallBeanResult.class);
						if (fromJson != null) {
							if (fromJson.success) {
								// Marks the tenant contacted locally, so the follow-up button
								// works without reloading the detail.
								isContacted = "Y";
								showToast("拨打成功，请耐心等待接听电话");
							} else {
								showToast(fromJson.errorMsg);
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

	/**
	 * 提交沟通结果
	 */
	private void sendCommunicateResult() {
		CommunicateBean communicateBean = new CommunicateBean();
		if (!CommonUtils.isNull(customerId)) {
			communicateBean.customId = customerId;
		} else {
			communicateBean.customId = "";
		}
		communicateBean.deviceID = sp.getString("deviceID", "");
		communicateBean.deviceType = sp.getString("deviceType", "");
		communicateBean.id = id;
		communicateBean.token = sp.getString("token", "");
		communicateBean.type = "3";
		communicateBean.version = sp.getString("version", "");
		communicateBean.result = et_communication_remark.getText().toString().trim();
		// Agreed date is sent only when its row is visible and filled; the time is appended only
		// when the time row is visible, and the final trim removes the trailing space when no time
		// is added.
		if (ll_communication_date.getVisibility() == View.VISIBLE && !CommonUtils.isNull(tv_communication_date.getText().toString().trim())) {
			communicateBean.agreeddate = (tv_communication_date.getText().toString().trim() + " "
					+ (ll_communication_time.getVisibility() == View.VISIBLE ? tv_communication_time.getText().toString().trim() : "")).trim();
		} else {
			communicateBean.agreeddate = "";
		}
		// Looks up the dictionary id by the displayed name; a name missing from contactMap yields
		// null.
		communicateBean.resultType = contactMap.get(tv_communication_result.getText().toString().trim()); // 沟通结果
		communicateBean.houseId = "";
		communicateBean.roomId = "";
		String jsonString = JSONObject.toJSONString(communicateBean);
		RequestParams params = new RequestParams();
		params.addBodyParameter("data", jsonString);
		MyHttpRequest.sendNetRequest(mContext, HttpRequest.HttpMethod.POST,
				"http://203.0.113.10:20005/api/houseKeeper/v1/saveContactResult", params,
				new MyHttpRequest.MySuccessListener() {

					@Override
					public void onSuccess(String result) {
						try {
							EntrustDetialResult fromJson = JSONObject.parseObject(result, EntrustDetialResult.class);
							if (fromJson != null) {
								// Success sets both flags so recommend is unlocked. The dialog
								// closes on success and on a server error, but stays open on an
								// empty or unparsable reply so the entry can be resent.
								if (fromJson.success) {
									isContacted = "Y"; // 沟通结果点击保存，可以推荐房源
									haveContactResult = "Y";
									if (communicationDialog != null && communicationDialog.isShowing()) {
										communicationDialog.dismiss();
									}
									showToast("提交成功");
								} else {
									showToast(fromJson.errorMsg);
									if (communicationDialog != null && communicationDialog.isShowing()) {
										communicationDialog.dismiss();
									}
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

	/**
	 * 填写跟进结果对话框
	 */
	private void showMyDialog() {
		// Re-inflating on every show discards earlier entries. The date row starts hidden, while
		// the time row keeps the layout's own visibility until a result is picked.
		if (communicationDialog == null) {
			communicationDialog = new Dialog(mContext, R.style.dialog);
		}
		View view = View.inflate(mContext, R.layout.communication_dialog, null);
		communicationDialog.setContentView(view);
		communicationDialog.show();
		// 初始化沟通结果对话框数据
		tv_communication_date = (TextView) communicationDialog.findViewById(R.id.tv_communication_date);
		ll_communication_date = (LinearLayout) communicationDialog.findViewById(R.id.ll_communication_date);
		ll_communication_date.setVisibility(View.GONE);
		ll_communication_time = (LinearLayout) communicationDialog.findViewById(R.id.ll_communication_time);
		tv_communication_date.setHintTextColor(getResources().getColor(R.color.red));
		tv_communication_result = (TextView) communicationDialog.findViewById(R.id.tv_communication_result);
		tv_communication_result.setHintTextColor(getResources().getColor(R.color.red));
		et_communication_remark = (EditText) communicationDialog.findViewById(R.id.et_communication_remark);
		et_communication_remark.setHintTextColor(getResources().getColor(R.color.red));
		TextView tv_communication_save = (TextView) communicationDialog.findViewById(R.id.tv_communication_save);
		iv_communication_line = (ImageView) communicationDialog.findViewById(R.id.iv_communication_line);
		iv_communication_line = (ImageView) communicationDialog.findViewById(R.id.iv_communication_line);
		iv_communication_line_1 = (ImageView) communicationDialog.findViewById(R.id.iv_communication_line_1);
		tv_communication_time = (TextView) communicationDialog.findViewById(R.id.tv_communication_time);
		// The divider under the date row is hidden together with that row.
		iv_communication_line.setVisibility(View.GONE);
		tv_communication_date.setOnClickListener(this);
		tv_communication_result.setOnClickListener(this);
		tv_communication_time.setOnClickListener(this);
		tv_communication_save.setOnClickListener(this);
		tv_communication_time.setHintTextColor(getResources().getColor(R.color.red));
	}

	/**
	 * 日期选择器
	 */
	private void dateStartSelect(final TextView tv) {
		// 时间选择器
		DatePickerDialog.OnDateSetListener dateListener = new DatePickerDialog.OnDateSetListener() {
			/**
			 * params：view：该事件关联的对象 year：选择的年 monthOfYear：选择的月份 dayOfMonth：选择的日期
			 */
			@Override
			public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
				// The picker month is zero-based, so it is incremented; the text has no zero
				// padding, so month 3 and day 5 become "…-3-5".
				monthOfYear++;
				time = year + "-" + monthOfYear + "-" + dayOfMonth;
				String curentDate = AbDateUtil.getCurrentDate("yyyy-MM-dd"); // 获取当前时间
				LogUtil.e("STARTTIME", time);
				Date date = AbDateUtil.getDateByFormat(time, "yyyy-MM-dd");
				Date currentDate = AbDateUtil.getDateByFormat(curentDate, "yyyy-MM-dd");
				// 判断时间差
				int offectDay = AbDateUtil.getOffectDay(date.getTime(), currentDate.getTime());
				if ("申请延期".equals(resultStr) && offectDay > 3) {
					showToast("约定日期不能大于当前时间三天");
					return;
				}
				if (offectDay < 0) {
					showToast("约定日期不能早于当前日期");
					return;
				}
				tv.setText(time);
			}
		};
		// 绑定监听器
		new DatePickerDialog(NeedForTaskActivity.this, dateListener, calendar.get(Calendar.YEAR),
				calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
	}

	/**
	 * 判断沟通字段是否为空
	 */
	private boolean checkCommunication() {
		// Checks run in a fixed order and the first empty field stops with a toast; the date and
		// time are required only while their rows are visible.
		if (CommonUtils.isNull(tv_communication_result.getText().toString().trim())) {
			showToast("请填写沟通结论");
			return false;
		}
		if (ll_communication_date.getVisibility() == View.VISIBLE) {
			if (CommonUtils.isNull(tv_communication_date.getText().toString().trim())) {
				showToast("请填写约定日期");
				return false;
			}
		}
		if (ll_communication_time.getVisibility() == View.VISIBLE) {
			if (CommonUtils.isNull(tv_communication_time.getText().toString().trim())) {
				showToast("请填写约定时间");
				return false;
			}
		}
		if (CommonUtils.isNull(et_communication_remark.getText().toString().trim())) {
			showToast("请填写备注");
			return false;
		}
		return true;
	}

	/**
	 * 列表对话框
	 */
	private void showListDialog(final List<String> list, final TextView tv) {
		// A ProgressDialog is reused as a plain container; setContentView is called after show,
		// and the list gets a new adapter on every open.
		if (listDialog == null) {
			listDialog = new ProgressDialog(mContext);
		}
		listDialog.setCanceledOnTouchOutside(true);
		listDialog.show();
		listDialog.setContentView(R.layout.items_dialog);
		ListView listview = (ListView) listDialog.findViewById(R.id.lv_dialog);
		listview.setAdapter(new DialogAdapter(mContext, list));
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// resultStr is read back from tv_communication_result, which is the view that
				// onClick passes in.
				tv.setText(list.get(position));
				resultStr = tv_communication_result.getText().toString().trim();
				// All optional rows are hidden first, then 申请延期 shows the date row and 约定看房 shows
				// both date and time; any other result shows neither. Hidden rows keep their old
				// text, but the save skips a hidden date.
				ll_communication_date.setVisibility(View.GONE);
				iv_communication_line.setVisibility(View.GONE);
				ll_communication_time.setVisibility(View.GONE);
				iv_communication_line_1.setVisibility(View.GONE);
				if (!CommonUtils.isNull(resultStr)) {
					if ("申请延期".equals(resultStr)) {
						ll_communication_date.setVisibility(View.VISIBLE);
						iv_communication_line.setVisibility(View.VISIBLE);
					}
					if ("约定看房".equals(resultStr)) {
						ll_communication_date.setVisibility(View.VISIBLE);
						iv_communication_line.setVisibility(View.VISIBLE);
						ll_communication_time.setVisibility(View.VISIBLE);
						iv_communication_line_1.setVisibility(View.VISIBLE);
					}
				}
				if (listDialog != null && listDialog.isShowing()) {
					listDialog.dismiss();
				}
			}
		});
	}

	/**
	 * 从服务器获取字典中沟通结果
	 */
	private void getDictData() {
		// Requests the communication-result dictionary under the parent id
		// Constant.CF_COMMUNICTION.
		GetDictDataRequest getDictDataRequest = new GetDictDataRequest();
		getDictDataRequest.setParentDictId(Constant.CF_COMMUNICTION);
		getDictDataRequest.setDeviceID(sp.getString("deviceID", ""));
		getDictDataRequest.setDeviceType(sp.getString("deviceType", ""));
		getDictDataRequest.setToken(sp.getString("token", ""));
		getDictDataRequest.setVersion(sp.getString("version", ""));
		String jsonString = JSONObject.toJSONString(getDictDataRequest);
		MyHttpRequest.sendNetVoRequest(mContext, "http://203.0.113.10:20005/api/getDictData", jsonString,
				new MyHttpRequest.MyNetSuccessListener() {

					@Override
					public void onSuccess(String result) {
						LogUtil.d("TAG", "沟通记录字典值" + result);
						// An empty reply still loads the detail, so the screen fills even without
						// result options.
						if (CommonUtils.isNull(result)) {
							showToast("返回的json为空");
							getData();
							return;
						}
						ContactDictResult fromJson = JSONObject.parseObject(result, ContactDictResult.class);
						if (fromJson.success) {
							contactList = new ArrayList<DictTypeVO>(); // 沟通记录
							if (fromJson.data != null && fromJson.data.size() > 0) {
								contactList.addAll(fromJson.data);
								// Names are appended to contactNameList without clearing it, so
								// each name appears once for each successful load; only onCreate
								// calls this method.
								for (int i = 0; i < contactList.size(); i++) {
									contactNameList.add(contactList.get(i).getDictTypeName());
									contactMap.put(contactList.get(i).getDictTypeName(), contactList.get(i).getId());
								}
							} else {
								showToast("未查询到数据");
							}
						} else {
							showToast(fromJson.errorMsg);
						}
						// The detail is loaded after both a successful and a failed dictionary
						// reply.
						getData();
					}
				});
	}

	/**
	 * 约定看房时间
	 */
	public void setTime(final TextView tv) {
		// Uses a 24-hour picker and pads hour and minute to two digits, so 9 and 5 become "09:05",
		// the form appended to the agreed date on save.
		TimePickerDialog.OnTimeSetListener timeListener = new TimePickerDialog.OnTimeSetListener() {
			/**
			 * params：view：该事件关联的对象 hourOfDay：选择的小时
			 * minute：选择的分钟
			 */
			@Override
			public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
				String strHour;
				String strMinute;
				if (hourOfDay < 10) {
					strHour = "0" + hourOfDay;
				} else {
					strHour = "" + hourOfDay;
				}
				if (minute < 10) {
					strMinute = "0" + minute;
				} else {
					strMinute = "" + minute;
				}
				timeStr = strHour + ":" + strMinute;
				tv.setText(timeStr);
			}
		};
		// 绑定监听器
		new TimePickerDialog(NeedForTaskActivity.this, timeListener, calendar.get(Calendar.HOUR_OF_DAY),
				calendar.get(Calendar.MINUTE), true).show();
	}

	/**
	 * 推荐房源
	 */
	private void recommendHouse() {
	}

}
