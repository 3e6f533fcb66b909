/*
 * Shows one owner record fetched from the server and lets the user call the owner through the
 * server, log the result of the talk, and go on to the next task screen. onCreate reads the intent
 * extras, binds the views and loads the list of talk conclusions once. onResume fetches the record
 * every time, and handleResult passes it to setData, which fills the views and sets contact, ID
 * and isFinish. The sign button opens the talk dialog only after callOwner has succeeded. The
 * dialog's view fields exist only after showMyDialog has run, so the dialog's click cases in
 * onClick rely on that order.
 */
package com.valmedex.wiwj.my;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.valmedex.wiwj.R;
import com.valmedex.wiwj.adapter.CustomerInfoAdapter;
import com.valmedex.wiwj.adapter.DialogAdapter;
import com.valmedex.wiwj.base.BaseActivity;
import com.valmedex.wiwj.bean.CallBeanResult;
import com.valmedex.wiwj.bean.CallOwnerBean;
import com.valmedex.wiwj.bean.CommunicateBean;
import com.valmedex.wiwj.bean.ContactDictResult;
import com.valmedex.wiwj.bean.EntrustDetialResult;
import com.valmedex.wiwj.bean.MyOwnerInfo;
import com.valmedex.wiwj.bean.MyOwnerInfoData;
import com.valmedex.wiwj.empty.CommunicationActivity;
import com.valmedex.wiwj.utils.AbDateUtil;
import com.valmedex.wiwj.utils.CommonUtils;
import com.valmedex.wiwj.newversion.utils.LogUtil;
import com.valmedex.wiwj.utils.MyHttpRequest;
import com.valmedex.wiwj.widget.ListViewForScrollView;
import com.lidroid.xutils.exception.HttpException;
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
public class OwnerInfoActivity extends BaseActivity implements View.OnClickListener {

	private ImageView iv_title_left;
	private TextView tv_title_middle;
	private TextView tv_house_code;
	private TextView tv_owner_name;
	private TextView tv_owner_mobile;
	private TextView tv_house_address;
	private TextView tv_house_payment;
	private TextView tv_house_pay_money;
	private TextView tv_contractId;
	private TextView tv_house_name;
	private TextView tv_sign_status;
	private Button btn_my_sign;
	private RelativeLayout tv_recoder;
	private MyOwnerInfo myOwnerInfo;
	private CustomerInfoAdapter adapter;
	/**
	 * Starts empty and is handed to the adapter; handleResult later points this field at the
	 * server's contact records.
	 */
	private List<MyOwnerInfoData.Recoder> list = new ArrayList<>();
	private TextView tv_call;
	/**
	 * Set by handleResult. The sign button in onClick reads its taskType.
	 */
	private MyOwnerInfoData.Customer customer;
	/**
	 * The owner's unmasked phone, taken from setData and sent as toPhone by callOwner.
	 */
	private String contact;
	private String houseId; // 房源id。
	private String relationId; // 跟进关系id
	private String contractId;
	/**
	 * Becomes "Y" only when a call request in this screen succeeds. It gates the talk dialog
	 * behind the sign button.
	 */
	private String isContacted; // 是否已经联系业主
	private String userType;
	private LinearLayout ll_btn;

	// -----------------沟通记录相关-----------------

	private Dialog communicationDialog;
	/**
	 * This and the talk-dialog views below are bound anew in showMyDialog and stay null until the
	 * dialog first opens.
	 */
	private TextView tv_communication_date;
	private TextView tv_communication_result;
	private LinearLayout ll_communication_date;
	private ImageView iv_communication_line;
	private EditText et_communication_remark;
	/**
	 * Taken once in initwidget. The date picker always opens on this date.
	 */
	private Calendar calendar;
	/**
	 * Last picked date as "year-month-day" with no zero padding.
	 */
	private String time;
	/**
	 * A reused ProgressDialog whose layout is replaced by a list of choices.
	 */
	private ProgressDialog listDialog;
	private ListViewForScrollView lv_communication_record;
	/**
	 * Either "yes" or "no". Its final value comes from whether the customer has a houseId, and it
	 * is passed on to the next screens.
	 */
	private String isFinish;
	private String ID;
	private String id;
	private String customerId;
	private String type;
	/**
	 * Never assigned, so the detail request sends pageNum + 1 = 0 + 1, giving "1".
	 */
	private int pageNum;

	// 跟进记录字典值
	public List<DictTypeVO> contactList;
	private Map<String, String> contactMap = new HashMap<>();
	private List<String> contactNameList = new ArrayList<>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mycustomer_ownerinfo);

		// Extras are read once per creation. id keys both the detail request and the saved talk
		// result.
		id = getIntent().getStringExtra("id");
		houseId = getIntent().getStringExtra("houseId");
		relationId = getIntent().getStringExtra("relationId");
		contractId = getIntent().getStringExtra("contractId");
		customerId = getIntent().getStringExtra("customerId");
		type = getIntent().getStringExtra("type");

		// Views are bound before any request can answer. The conclusion list loads once, unlike
		// the details, which reload in onResume.
		initwidget();
		getDictData();
	}

	/**
	 * Posts a JSON body built from the conclusion parent id and the stored device/session values,
	 * then fills contactList, contactNameList and contactMap from the answer.
	 */
	private void getDictData() {
		GetDictDataRequest ddr = new GetDictDataRequest();
		ddr.setParentDictId(Constant.SF_COMMUNICTION);
		ddr.setDeviceID(sp.getString("deviceID", ""));
		ddr.setDeviceType(sp.getString("deviceType", ""));
		ddr.setToken(sp.getString("token", ""));
		ddr.setVersion(sp.getString("version", ""));
		String jsonVO2Str = JSONObject.toJSONString(ddr);
		MyHttpRequest.sendNetVoRequest(mContext, "http://203.0.113.10:20005/api/getDictData", jsonVO2Str, new MyHttpRequest.MyNetSuccessListener() {
			@Override
			public void onSuccess(String json) {
				LogUtil.d("TAG", "沟通记录字典值" + json);
				// An empty answer only shows a toast and leaves the conclusion lists empty, so the
				// conclusion picker would show nothing.
				if (CommonUtils.isNull(json)) {
					showToast("返回的json为空");
					return;
				}
				// A parse failure, or a null result read as .success, ends in the generic failure
				// toast below.
				try {
				ContactDictResult contactdictResult = JSONObject.parseObject(json, ContactDictResult.class);
				if (contactdictResult.success) {
					contactList = new ArrayList<>();
					if ((contactdictResult.data != null) && (contactdictResult.data.size() > 0)) {
						contactList.addAll(contactdictResult.data);
						for (int i = 0; i < contactList.size(); i++) {
							contactNameList.add(contactList.get(i).getDictTypeName());
							contactMap.put(contactList.get(i).getDictTypeName(), contactList.get(i).getId());
						}
					} else {
						showToast("未查询到数据");
					}
				} else {
					showToast(contactdictResult.errorMsg);
				}
				} catch (Exception e) {
					showToast("获取数据失败");
				}

			}
		});

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reloads on every resume, so the screen refreshes after returning from a screen it
		// opened.
		getOwnerInfo();
	}

	private void initwidget() {
		iv_title_left = (ImageView) findViewById(R.id.iv_title_left);
		tv_title_middle = (TextView) findViewById(R.id.tv_title_middle);
		iv_title_left.setOnClickListener(this);
		tv_title_middle.setText(getResources().getText(R.string.mycustomer_ownerinfo));

		tv_house_code = (TextView) findViewById(R.id.tv_house_code);
		tv_owner_name = (TextView) findViewById(R.id.tv_owner_name);
		tv_owner_mobile = (TextView) findViewById(R.id.tv_owner_mobile);
		tv_house_address = (TextView) findViewById(R.id.tv_house_address);
		tv_house_payment = (TextView) findViewById(R.id.tv_house_payment);
		tv_house_pay_money = (TextView) findViewById(R.id.tv_house_pay_money);
		tv_contractId = (TextView) findViewById(R.id.tv_contractId);
		tv_house_name = (TextView) findViewById(R.id.tv_house_name);
		tv_sign_status = (TextView) findViewById(R.id.tv_sign_status);
		btn_my_sign = (Button) findViewById(R.id.btn_my_sign);
		// Built over the initial empty list.
		adapter = new CustomerInfoAdapter(mContext, list);
		btn_my_sign.setOnClickListener(this);

		tv_recoder = (RelativeLayout) findViewById(R.id.tv_recoder);
		tv_call = (TextView) findViewById(R.id.tv_call);
		tv_recoder.setOnClickListener(this);
		tv_call.setOnClickListener(this);
		calendar = Calendar.getInstance(); // 获取日期对象

	}

	/**
	 *
	 * @Title: getOwnerInfo
	 * @Description: 获取业主详情
	 * @return: void
	 */
	private void getOwnerInfo() {
		// Query parameters are the stored device/session values plus id, page and a fixed userType
		// of "2".
		RequestParams reqParams = new RequestParams();
		reqParams.addQueryStringParameter("deviceType", sp.getString("deviceType", ""));
		reqParams.addQueryStringParameter("deviceID", sp.getString("deviceID", ""));
		reqParams.addQueryStringParameter("token", sp.getString("token", ""));
		reqParams.addQueryStringParameter("version", sp.getString("version", ""));
		reqParams.addQueryStringParameter("id", id);
		reqParams.addQueryStringParameter("pageNum", pageNum + 1 + "");
		reqParams.addQueryStringParameter("userType", "2");

		MyHttpRequest.sendNetRequest(mContext, HttpRequest.HttpMethod.GET, "http://203.0.113.10:20005/api/houseKeeper/my/customerDetail", reqParams, new MyHttpRequest.MySuccessListener() {
			@Override
			public void onSuccess(String json) {
				LogUtil.d("TAG", "业主详情页面++" + json);
				handleResult(json);
			}
		}, new MyHttpRequest.MyFailListener() {
			// Failures are ignored, so the views keep whatever they showed before.
			@Override
			public void onFail(HttpException e, String msg) {
			}
		});
	}

	/**
	 * Parses the detail JSON. A null result, success false, or missing data or customer leaves the
	 * views as they are, and any exception is printed and dropped.
	 */
	protected void handleResult(String json) {
		try {
			myOwnerInfo = JSONObject.parseObject(json, MyOwnerInfo.class);
			if (myOwnerInfo == null) {
				return;
			}

			if (myOwnerInfo.success) {
				if (myOwnerInfo.data != null) {
					// Replaces the list reference with the server's contact records.
					list = myOwnerInfo.data.contact;
					customer = myOwnerInfo.data.customer;
					if (customer != null) {
						setData(customer);
					}
				}

			}

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 *
	 * @Title: setData
	 * @Description: 根据业主详情，设置页面显示
	 * @param customer
	 * @return: void
	 */
	private void setData(MyOwnerInfoData.Customer customer) {
		// Fills the views from the customer record. The whole body sits in one try, so an
		// exception part-way leaves later views unchanged.
		try {
			ID = customer.id;
			contact = customer.customPhone;
			if (!CommonUtils.isNull(customer.customPhone)) {
				// Masks the phone: the piece jqStr returns for 0–3, then four asterisks, then the
				// piece from index 7 to the end.
				tv_owner_mobile.setText(CommonUtils.jqStr(customer.customPhone, 0, 3) + "****" + CommonUtils.jqStr(customer.customPhone, 7, customer.customPhone.length()));
				// With no name, the masked phone stands in as the name. With no phone, neither
				// view is set.
				if (CommonUtils.isNull(customer.customName)) {
					tv_owner_name.setText(CommonUtils.jqStr(customer.customPhone, 0, 3) + "****" + CommonUtils.jqStr(customer.customPhone, 7, customer.customPhone.length()));
				} else {
					tv_owner_name.setText(customer.customName);
				}

			}
			// An address containing this literal is shown as blank. A null or empty address also
			// shows blank.
			if (customer.adminAddress != null && customer.adminAddress.contains("号楼单元室")) {
				tv_house_address.setText("");
			} else {
				tv_house_address.setText(CommonUtils.isNull(customer.adminAddress) ? "" : customer.adminAddress);
			}
			// payType is checked against five constants. No match leaves the payment view
			// unchanged.
			if (Constant.PAYMENT_YUE.equals(customer.payType)) {
				tv_house_payment.setText("月付");
			}
			if (Constant.PAYMENT_JIFU.equals(customer.payType)) {
				tv_house_payment.setText("季付");
			}
			if (Constant.PAYMENT_HALF_YEAR.equals(customer.payType)) {
				tv_house_payment.setText("半年付");
			}
			if (Constant.PAYMENT_YEAR.equals(customer.payType)) {
				tv_house_payment.setText("年付");
			}
			if (Constant.PAYMENT_ALL.equals(customer.payType)) {
				tv_house_payment.setText("全款");
			}
			tv_house_pay_money.setText(CommonUtils.isNull(customer.price) ? "" : customer.price);
			tv_contractId.setText(CommonUtils.isNull(customer.contractId) ? "" : customer.contractId);
			// A timed-out task hides the button. Otherwise the button is shown, but the status
			// chain below may hide it again.
			if (Constant.INTERFACE_TIMEOUT.equals(customer.taskStatus)) {
				btn_my_sign.setVisibility(View.GONE);
			} else {
				btn_my_sign.setVisibility(View.VISIBLE);
			}
			tv_house_code.setText(CommonUtils.isNull(customer.houseCode) ? "" : customer.houseCode);

			// Each known status sets the label. Most of them also hide the button. An unknown
			// status leaves the label as it was.
			if (Constant.SF_CONTRACT_TYPE_YQY.equals(customer.taskStatus)) {
				tv_sign_status.setText("已签约");
				isFinish = "yes";
			} else if (Constant.SF_CONTRACT_TYPE_YYZ.equals(customer.taskStatus)) {
				tv_sign_status.setText("已解约");
				btn_my_sign.setVisibility(View.GONE);
			} else if (Constant.SF_CONTRACT_TYPE_YXY.equals(customer.taskStatus)) {
				tv_sign_status.setText("已续约");
				btn_my_sign.setVisibility(View.GONE);

			} else if (Constant.SF_CONTRACT_TYPE_YZZ.equals(customer.taskStatus)) {
				tv_sign_status.setText("已终止");
				btn_my_sign.setVisibility(View.GONE);

			} else if (Constant.SF_CONTRACT_TYPE_QYZ.equals(customer.taskStatus)) {
				tv_sign_status.setText("签约中");
				isFinish = "yes";
			} else if (Constant.SF_CONTRACT_TYPE_YTZ.equals(customer.taskStatus)) {
				tv_sign_status.setText("已退租");
				btn_my_sign.setVisibility(View.GONE);
			} else if (Constant.SF_CONTRACT_TYPE_YZF.equals(customer.taskStatus)) {
				tv_sign_status.setText("已作废");
				btn_my_sign.setVisibility(View.GONE);
			} else if (Constant.SF_CONTRACT_TYPE_JYZ.equals(customer.taskStatus)) {
				tv_sign_status.setText("解约中");
				btn_my_sign.setVisibility(View.GONE);
			} else if (Constant.SF_CONTRACT_TYPE_XYZ.equals(customer.taskStatus)) {
				tv_sign_status.setText("续约中");
				btn_my_sign.setVisibility(View.GONE);
			}
			// Overrides any isFinish set in the status chain. For example, a signed status with an
			// empty houseId ends as "no".
			if (CommonUtils.isNull(customer.houseId)) {
				isFinish = "no";
			} else {
				isFinish = "yes";
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Registers this screen with the application object, when it exists.
	 */
	@Override
	protected void addToList() {
		if (app != null) {
			app.addActivity(this);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_title_left:
			finish();
			break;

		case R.id.btn_my_sign:
			// An owner-sign task opens the talk dialog only after a successful call in this screen
			// instance. Otherwise it reveals the call button and asks for a call first.
			if (Constant.INTERFACE_TASK_OWNERSIGN.equals(customer.taskType)) {
				if ("Y".equals(isContacted)) {
					showMyDialog();
				} else {
					tv_call.setVisibility(View.VISIBLE);
					showToast("请先拨打电话");
				}
			}
			// A deposit task opens the entrust detail screen with type "0". This screen closes
			// only when isFinish is "yes", meaning the customer had a houseId.
			if (Constant.INTERFACE_TASK_DEPOSIT.equals(customer.taskType)) {
				Intent intent = new Intent(mContext, EntrustDetailForMyActivity.class);
				intent.putExtra("id", id);
				intent.putExtra("relationId", relationId);
				intent.putExtra("contractId", contractId);
				intent.putExtra("houseId", houseId);
				intent.putExtra("type", "0");
				intent.putExtra("isFinish", isFinish);
				startActivity(intent);
				if ("yes".equals(isFinish)) {
					finish();
				}

			}
			// A demand task opens the recommend screen and keeps this screen on the stack.
			if (Constant.INTERFACE_TASK_DEMAND.equals(customer.taskType)) {
				Intent intent = new Intent(mContext, OwnerRecommendForMyActivity.class);
				intent.putExtra("id", id);
				intent.putExtra("relationId", relationId);
				intent.putExtra("contractId", contractId);
				intent.putExtra("houseId", houseId);
				intent.putExtra("type", "0");
				intent.putExtra("isFinish", isFinish);
				startActivity(intent);
			}
			break;

		// 打电话
		case R.id.tv_call:
			callOwner();
			break;

		// 选择约定日期
		case R.id.tv_communication_date:
			// The dialog's date, conclusion and save views route here because showMyDialog sets
			// this screen as their listener.
			dateStartSelect(tv_communication_date);
			break;
		// 选择沟通结论
		case R.id.tv_communication_result:
			// The picker shows whatever names getDictData has loaded so far.
			showListDialog(contactNameList, tv_communication_result);
			break;
		// 提交沟通结果
		case R.id.tv_communication_save:
			// Validates first and sends only when every required field is filled.
			if (checkCommunication()) {
				sendCommunicateResult();
			}
			break;
		// Drops the last 13 characters of id. A 20-character id gives its first 7, and an id of 13
		// or fewer characters sends "".
		case R.id.tv_recoder:
			String orderId = "";
			Intent intent = new Intent(mContext, CommunicationActivity.class);
			if (id.length() > 13) {
				orderId = CommonUtils.jqStr(id, 0, id.length() - 13);
			}
			LogUtil.d("TAG", "单子id" + orderId);
			intent.putExtra("id", orderId);
			intent.putExtra("type", type);
			intent.putExtra("customId", customerId);
			startActivity(intent);
			break;

		default:
			break;
		}
	}

	/**
	 * Serializes the call request to JSON and sends it as the "data" query parameter of a POST. A
	 * success sets isContacted, which unlocks the talk dialog.
	 */
	private void callOwner() {
		CallOwnerBean callBean = new CallOwnerBean();
		callBean.fromPhone = sp.getString("phoneNumber", "");
		callBean.toPhone = contact;
		callBean.token = sp.getString("token", "");
		callBean.companyId = "";
		callBean.deviceType = sp.getString("deviceType", "");
		callBean.deviceID = sp.getString("deviceID", "");
		callBean.houseId = houseId;
		callBean.version = sp.getString("version", "");
		final String json = JSONObject.toJSONString(callBean);
		RequestParams reqParams = new RequestParams();
		reqParams.addQueryStringParameter("data", json);
		MyHttpRequest.sendNetRequest(mContext, HttpRequest.HttpMethod.POST, "http://203.0.113.10:20005/api/houseKeeper/dail", reqParams, new MyHttpRequest.MySuccessListener() {
			@Override
			public void onSuccess(String json) {
				LogUtil.d("TAG", "隐式拨打" + json);
				try {
				CallBeanResult callBeanResult = JSONObject.parseObject(json, CallBeanResult.class);
				if (callBeanResult != null) {
					if (callBeanResult.success) {
						// Only this branch unlocks the dialog. Server errors and parse failures
						// leave isContacted unchanged.
						isContacted = "Y";
						showToast("拨打成功，请耐心等待接听电话");
					} else {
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

	/**
	 * Builds the talk result with type "1" and the remark, and sends it as a "data" body
	 * parameter.
	 */
	private void sendCommunicateResult() {
		CommunicateBean communicate = new CommunicateBean();
		if (!CommonUtils.isNull(customerId)) {
			communicate.customId = customerId;
		} else {
			communicate.customId = "";
		}
		communicate.deviceID = sp.getString("deviceID", "");
		communicate.deviceType = sp.getString("deviceType", "");
		communicate.id = id;
		communicate.token = sp.getString("token", "");
		communicate.type = "1"; // 1业主
		communicate.version = sp.getString("version", "");
		communicate.result = et_communication_remark.getText().toString().trim();
		// The agreed date is sent only while the date row is visible. Otherwise it is "", even if
		// a date was picked earlier.
		if (ll_communication_date.getVisibility() == View.VISIBLE && !CommonUtils.isNull(tv_communication_date.getText().toString().trim())) {
			communicate.agreeddate = tv_communication_date.getText().toString().trim();

		} else {
			communicate.agreeddate = "";
		}

		// Maps the chosen conclusion name back to its dictionary id. A name not in the map gives
		// null.
		communicate.resultType = contactMap.get(tv_communication_result.getText().toString().trim());
		communicate.houseId = "";
		communicate.roomId = "";
		final String json = JSONObject.toJSONString(communicate);
		RequestParams reqParams = new RequestParams();
		reqParams.addBodyParameter("data", json);
		MyHttpRequest.sendNetRequest(mContext, HttpRequest.HttpMethod.POST, "http://203.0.113.10:20005/api/houseKeeper/v1/saveContactResult", reqParams, new MyHttpRequest.MySuccessListener() {
			@Override
			public void onSuccess(String json) {
				try {
					EntrustDetialResult entrustDetialResult = JSONObject.parseObject(json, EntrustDetialResult.class);
					if (entrustDetialResult != null) {
						if (entrustDetialResult.success) {
							showToast("提交成功");
							// The dialog closes after a server success or a server error. It stays
							// open when the answer is null or fails to parse, so the input can be
							// resent.
							if (communicationDialog != null) {
								if (communicationDialog.isShowing()) {
									communicationDialog.dismiss();
								}
							}
							showToast("提交成功");

						} else {
							showToast(entrustDetialResult.errorMsg);
							if (communicationDialog != null) {
								if (communicationDialog.isShowing()) {
									communicationDialog.dismiss();
								}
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
	 * Checks the fields in order (conclusion, then date if its row is visible, then remark) and
	 * toasts on the first empty one.
	 */
	private boolean checkCommunication() {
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

		if (CommonUtils.isNull(et_communication_remark.getText().toString().trim())) {
			showToast("请填写备注");
			return false;
		}

		return true;
	}

	// -----------------沟通记录相关-----------------

	/**
	 * 选择时间
	 *
	 * @param tv
	 */
	private void dateStartSelect(final TextView tv) {

		DatePickerDialog.OnDateSetListener startListener = new DatePickerDialog.OnDateSetListener() {
			@Override
			public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
				// monthOfYear counts from 0, hence the +1. Month index 2, day 5 gives "year-3-5".
				time = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
				String stringDate = AbDateUtil.getCurrentDate("yyyy-MM-dd");
				LogUtil.e("STARTTIME", time);

				Date startDate = AbDateUtil.getDateByFormat(time, "yyyy-MM-dd");
				Date currentDate = AbDateUtil.getDateByFormat(stringDate, "yyyy-MM-dd");
				// Only offsets 0 through 3 from getOffectDay are accepted. Any other value shows a
				// toast and leaves the field unchanged.
				int dayCount = AbDateUtil.getOffectDay(startDate.getTime(), currentDate.getTime());
				if (dayCount > 3) {
					showToast("约定日期不能大于当前时间三天");
					return;
				} else if (dayCount < 0) {
					showToast("约定日期不能早于当前日期");
					return;
				} else {
					tv.setText(time);
				}
			}
		};

		// Opens on the date captured in initwidget, not on the date already in the field.
		DatePickerDialog datePickerDialog = new DatePickerDialog(this, startListener, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
				calendar.get(Calendar.DAY_OF_MONTH));
		datePickerDialog.show();

	}

	// 沟通结论选择列表
	private void showListDialog(final List<String> list, final TextView tv) {

		// Reuses one ProgressDialog across openings. It is shown first and its content is then
		// replaced with the list layout, with a new adapter over the given names.
		if (listDialog == null) {
			listDialog = new ProgressDialog(mContext);
		}
		listDialog.setCanceledOnTouchOutside(true);
		listDialog.show();
		listDialog.setContentView(R.layout.items_dialog);
		ListView lv_dialog = (ListView) listDialog.findViewById(R.id.lv_dialog);
		DialogAdapter mAdapter = new DialogAdapter(mContext, list);
		lv_dialog.setAdapter(mAdapter);
		lv_dialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Puts the chosen name in the field, then shows the date row only for the four
				// conclusions listed below. Any other choice hides the row, so no date is required
				// or sent.
				tv.setText(list.get(position));
				String text = tv_communication_result.getText().toString().trim();
				ll_communication_date.setVisibility(View.GONE);
				iv_communication_line.setVisibility(View.GONE);
				if (!CommonUtils.isNull(text)) {
					if ("申请延期".equals(text) || "同意实勘".equals(text) || "约定签约".equals(text) || "约定面谈".equals(text)) {
						ll_communication_date.setVisibility(View.VISIBLE);
						iv_communication_line.setVisibility(View.VISIBLE);
					}
				}
				// Closes the picker once a choice is made.
				if (listDialog != null) {
					if (listDialog.isShowing()) {
						listDialog.dismiss();
					}
				}

			}
		});
	}

	/**
	 * Reuses the Dialog but inflates a fresh layout each time, so earlier input is cleared and
	 * every dialog field is rebound to the new views.
	 */
	private void showMyDialog() {
		if (communicationDialog == null) {
			communicationDialog = new Dialog(mContext, R.style.dialog);
		}

		View view = View.inflate(mContext, R.layout.communication_dialog, null);
		communicationDialog.setContentView(view);
		communicationDialog.show();

		tv_communication_date = (TextView) communicationDialog.findViewById(R.id.tv_communication_date);
		ll_communication_date = (LinearLayout) communicationDialog.findViewById(R.id.ll_communication_date);
		// The date row starts hidden until a conclusion that needs a date is picked.
		ll_communication_date.setVisibility(View.GONE);
		tv_communication_date.setHintTextColor(getResources().getColor(R.color.red));

		tv_communication_result = (TextView) communicationDialog.findViewById(R.id.tv_communication_result);
		tv_communication_result.setHintTextColor(getResources().getColor(R.color.red));

		et_communication_remark = (EditText) communicationDialog.findViewById(R.id.et_communication_remark);
		et_communication_remark.setHintTextColor(getResources().getColor(R.color.red));
		TextView saveButton = (TextView) communicationDialog.findViewById(R.id.tv_communication_save);

		iv_communication_line = (ImageView) communicationDialog.findViewById(R.id.iv_communication_line);
		iv_communication_line.setVisibility(View.GONE);

		// Routes the dialog's clicks to onClick, where the date, conclusion and save cases are
		// handled.
		tv_communication_date.setOnClickListener(this);
		tv_communication_result.setOnClickListener(this);
		saveButton.setOnClickListener(this);

	}

}
