/*
 * Shows one viewing appointment and lets the user call the tenant, record how that call went, and
 * move on to signing. onCreate reads the "id" and "isFinish" extras and binds the page views. It
 * then starts two independent requests: getDictData fills the result choices (contactNameList and
 * contactMap), and getData loads the detail, which setData draws. setData also stores houseId,
 * roomId, yyId, customerId, isContacted and haveContactResult for later requests. Signing is gated
 * on two flags: isContacted must be "Y", which setData or contactCustomer sets, and
 * haveContactResult must be "Y", which setData or sendCommunicateResult sets. The dialog views
 * used by onClick, checkCommunication and sendCommunicateResult only exist after showMyDialog has
 * run.
 */
package com.valmedex.wiwj.my;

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
import com.valmedex.wiwj.bean.NewOrderDetail;
import com.valmedex.wiwj.bean.OrderSign;
import com.valmedex.wiwj.bean.PriceResult;
import com.valmedex.wiwj.bean.RobEntrusReq;
import com.valmedex.wiwj.empty.CommunicationActivity;
import com.valmedex.wiwj.housedevelop.ShikanInputActivity;
import com.valmedex.wiwj.housedevelop.ShikanSeeActivity;
import com.valmedex.wiwj.rob.SignChenckActvity;
import com.valmedex.wiwj.utils.AbDateUtil;
import com.valmedex.wiwj.utils.CommonUtils;
import com.valmedex.wiwj.newversion.utils.LogUtil;
import com.valmedex.wiwj.utils.MyHttpRequest;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.app.common.vo.GetDictDataRequest;
import org.app.followup.vo.DictTypeVO;
import org.app.houseKeeper.vo.CheckHouseTenantSignInVO;

import com.valmedex.wiwj.utils.Constant;
/**预约看房详情*/
public class OrderDetaiForMyActivity extends BaseActivity implements View.OnClickListener{
	// 控件
	private ImageView iv_icon,iv_communication_line,iv_communication_line_1;
	
	/**
	 * Set only in showMyDialog, so these stay null until the communication dialog has been opened
	 * once; their visibility decides which appointment fields are required and sent.
	 */
	private LinearLayout  ll_communication_date, ll_communication_time;
	private TextView community, tv_style, tv_area, tv_rent_style, houseInfoId,
							tv_price, tv_sub_are, tv_space, tv_name, tv_tel, tv_time,
							tv_house_address, tv_call;
	private TextView tv_accept,tv_input,tv_communication_date,tv_communication_time,tv_communication_result,tv_send_result,
								dialog_tv_startTime,dialog_tv_endtime;
	private EditText et_communication,et_communication_remark;
	
	/**
	 * calendar is captured once in initWidget, so the date and time pickers always open at the
	 * moment this screen was created, not at the moment they are shown.
	 */
	private Calendar cal;
	private String customerName;
	private Dialog communicationDialog;
	
	private Calendar calendar;
	private String timeStr;
	/**
	 * Name of the last result picked in the list dialog; dateStartSelect reads it to apply the
	 * three-day cap that only the 申请延期 result has.
	 */
	private String resultStr;
	/**
	 * Last picked date as "year-month-day" without zero padding, built in dateStartSelect.
	 */
	private String time;
	/**
	 * Sent by sendSign as the signing period.
	 */
	private String startTime, endTime;
	/**
	 * Reused across openings; showListDialog swaps its content for a list each time it is shown.
	 */
	private ProgressDialog listDialog;
	public List<DictTypeVO> contactList;
	/**
	 * Maps a result's display name to its dictionary id so sendCommunicateResult can send the id
	 * for the chosen text; a repeated name keeps only the last id seen.
	 */
	private Map<String, String> contactMap = new HashMap<String, String>();
	/**
	 * Display names in server order, shown by showListDialog; they are appended, never cleared.
	 */
	private List<String> contactNameList = new ArrayList<String>();

	/**
	 * id is the raw intent extra and is used for the detail, contact and sign calls; orderId is
	 * derived from it in onCreate and is used for check-in, records, registration and the
	 * communication result.
	 */
	private String id,orderId,  houseId,  roomId;
	private String customerId;
	private String tenantMobile;
	/**
	 * The appointment's own id from the detail response; priceCheck sends it and passes it to the
	 * signing screen.
	 */
	private String yyId;
	private String isFinish;
	/**
	 * "Y" once a communication result exists on the server or has just been saved; it unlocks the
	 * sign button.
	 */
	public String haveContactResult;
	/**
	 * "Y" once the tenant has been contacted; both the sign and the send-result buttons require
	 * it.
	 */
	private String isContacted;

	@Override
	public void onResume() {
		super.onResume();
		// Paired with MobclickAgent.onPause below so the analytics library can time this page's
		// session.
		MobclickAgent.onResume(OrderDetaiForMyActivity.this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(OrderDetaiForMyActivity.this);
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.order_detail);
		id = getIntent().getStringExtra("id");
		// orderId is only set when id is longer than 13 characters: jqStr is called with start 0
		// and end length minus 13, so a 20-character id gives 0 and 7. A shorter id leaves orderId
		// null for every action that uses it.
		if (id.length()> 13) {
			orderId = CommonUtils.jqStr(id, 0, id.length()-13);
		}
		isFinish = getIntent().getStringExtra("isFinish");
		initWidget();
		tv_accept.setText("已抢单");
		// Keeps the keyboard closed on entry even though the page holds an EditText.
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
		//获取沟通记录字典值
		getDictData();
		// Both requests are asynchronous with no ordering between them, so the detail may be drawn
		// before or after the result choices arrive.
		getData();
	}

	private void initWidget() {
		ImageView backView = (ImageView) this.findViewById(R.id.iv_title_left);
		TextView tv_title_middle = (TextView) this
				.findViewById(R.id.tv_title_middle);
		tv_title_middle.setText("预约看房详情");

		iv_icon = (ImageView) this.findViewById(R.id.iv_icon);
		community = (TextView) findViewById(R.id.community);
		tv_space = (TextView) findViewById(R.id.tv_space);
		tv_sub_are = (TextView) findViewById(R.id.tv_sub_are);
		houseInfoId = (TextView) findViewById(R.id.houseInfoId);

		tv_style = (TextView) this.findViewById(R.id.tv_style);
		tv_area = (TextView) this.findViewById(R.id.tv_area);
		tv_rent_style = (TextView) this.findViewById(R.id.tv_rent_style);

		tv_price = (TextView) this.findViewById(R.id.tv_price);
		tv_input = (TextView) this.findViewById(R.id.tv_input);
		tv_input.setText("签约");
		tv_name = (TextView) this.findViewById(R.id.tv_name);
		tv_tel = (TextView) this.findViewById(R.id.tv_tel);
		tv_time = (TextView) this.findViewById(R.id.tv_time);
		tv_house_address = (TextView) this.findViewById(R.id.tv_house_address);
		tv_call = (TextView) this.findViewById(R.id.tv_call);
		// Buttons are put in the selected state, which their drawables presumably use for the
		// active look; the code itself only relies on this for tv_call, which sendSign's failure
		// handler deselects.
		tv_call.setSelected(true);
		
		LinearLayout ll_see_time = (LinearLayout) findViewById(R.id.ll_see_time);
		TextView tv_title_right = (TextView) this.findViewById(R.id.tv_title_right);
		tv_title_right.setText("带看签到");
		//预约看房登记记录，事件
		TextView tv_order_record = (TextView) this.findViewById(R.id.tv_order_record);
		
		TextView tv_order_register = (TextView) this.findViewById(R.id.tv_order_register);
		
		tv_order_record.setSelected(true);
		tv_order_register.setSelected(true);
		
		tv_accept = (TextView) this.findViewById(R.id.tv_accept);
		tv_accept.setText("已抢单");
		// The grab button only labels the order as already grabbed: it is disabled, and onClick
		// has no case for it.
		tv_accept.setSelected(false);
		tv_accept.setEnabled(false);
		et_communication = (EditText) this
				.findViewById(R.id.et_communication);
		tv_send_result = (TextView) this.findViewById(R.id.tv_send_result);
		tv_send_result.setSelected(true);
		tv_input.setSelected(true);
		backView.setOnClickListener(this);
		tv_accept.setOnClickListener(this);
		tv_call.setOnClickListener(this);
		tv_send_result.setOnClickListener(this);
		tv_title_right.setOnClickListener(this);
		tv_input.setOnClickListener(this);
		tv_order_record.setOnClickListener(this);
		tv_order_register.setOnClickListener(this);
		// For a finished appointment the viewing time row and the sign button are hidden, so
		// signing cannot start from this screen.
		if ("yes".equals(isFinish)) {
			ll_see_time.setVisibility(View.GONE);
			tv_input.setVisibility(View.GONE);
		}
		calendar = Calendar.getInstance();
		
	}

	/**
	 * Description:网络获取订单详情 void
	 */
	private void getData() {
		// Every request in this class carries the same deviceType, deviceID, version and token
		// values read from sp, each defaulting to "" when absent.
		RequestParams params = new RequestParams();
		params.addQueryStringParameter("deviceType", sp
				.getString("deviceType", ""));
		params.addQueryStringParameter("deviceID", sp.getString("deviceID", ""));
		params.addQueryStringParameter("version", sp.getString("version", ""));
		params.addQueryStringParameter("token", sp.getString("token", ""));
		params.addQueryStringParameter("id", id);

		MyHttpRequest.sendNetRequest(mContext, HttpRequest.HttpMethod.GET,
				"http://203.0.113.10:20005/api/houseKeeper/tenantTaskDetail", params,
				new MyHttpRequest.MySuccessListener() {

					@Override
					public void onSuccess(String result) {
						LogUtil.e("TAG", "预约详情==>" + result);

						try {
							// A null parse result does nothing; a parse or rendering exception
							// only shows the generic failure toast.
							NewOrderDetail orderDetail = JSONObject.parseObject(
									result, NewOrderDetail.class);
							if (orderDetail != null) {
								if (orderDetail.success) {
									if (null != orderDetail.data) {
										// setData runs before the ids are stored, so the views are
										// filled first; houseId and roomId stay null until a
										// successful response arrives.
										setData(orderDetail.data);
										yyId = orderDetail.data.id;
										houseId = orderDetail.data.houseInfoId;
										roomId = orderDetail.data.roomId;
									} else {
										showToast("未查询到数据");
									}
								} else {
									showToast(orderDetail.errorMsg);
								}
							}
						} catch (Exception e) {
							showToast("失败");
						}
					}

				});
	}

	protected void setData(NewOrderDetail.NewOrderData data) {
		// tenantMobile and customerId are kept for later calls, and haveContactResult and
		// isContacted are overwritten with whatever the server reports.
		tenantMobile = data.tenantMobile;
		customerName = data.tenantName;
		haveContactResult = data.haveContactResult;
		if (!CommonUtils.isNull(data.housePic)) {
			//房源图片
			ImageLoader.getInstance().displayImage(data.housePic, iv_icon);
		} else {
			iv_icon.setImageResource(R.drawable.icon_default);
		}
		if (null != data.measure) {
			// Appends a superscript two, so an area of 45 is shown as "45m²".
			tv_space.setText(data.measure + "m" + "\u00B2");
		} else {
			tv_space.setText(data.measure);
		}
		isContacted = data.isContacted;
		community.setText(CommonUtils.isNull(data.projectName) ? "" : data.projectName);
		tv_area.setText(CommonUtils.isNull(data.inDistrict) ? "" : data.inDistrict);
		// Only rentType "1" (整租) and "2" (分租) are shown; any other value leaves the view's
		// previous text untouched.
		if ("1".equals(data.rentType)) {
			tv_rent_style.setText("整租");
		} else if ("2".equals(data.rentType)) {
			tv_rent_style.setText("分租");
		}
		customerId = data.customerId;
		tv_sub_are.setText(CommonUtils.isNull(data.circle) ? "" : data.circle);
		houseInfoId.setText("FY" + data.houseInfoId);
		if (!CommonUtils.isNull(data.rent)) {
			// Only the exact string "0.0" shows 暂未定价; any other non-empty rent is shown followed
			// by 元/月, and an empty rent leaves the price view unchanged.
			if ("0.0".equals(data.rent)) {
				tv_price.setText("暂未定价");
			} else {
				tv_price.setText(data.rent + "元/月");
			}
		}
		// When there is no tenant name, an 11-character mobile is shown instead: the parts jqStr
		// returns for 0–3 and 7–end, with "****" between them. For any other length the name view
		// is left unchanged.
		if (!CommonUtils.isNull(data.tenantName)) {
			tv_name.setText(data.tenantName);
		} else if (!CommonUtils.isNull(tenantMobile) && tenantMobile.length() == 11) {
			tv_name.setText(CommonUtils.jqStr(tenantMobile, 0, 3) + "****"
					+ CommonUtils.jqStr(tenantMobile, 7, tenantMobile.length()));
		}
		tv_style.setText((CommonUtils.isNull(data.fewRoom) ? "" : data.fewRoom + "室")// 室
				+ (CommonUtils.isNull(data.fewHall) ? "" : data.fewHall + "厅")
				+ (CommonUtils.isNull(data.fewToilet) ? "" : data.fewToilet + "卫")// 几卫
				);
		tv_house_address.setText(CommonUtils.isNull(data.address) ? "" : data.address);
		// The phone view uses the same masking and the same 11-character rule; the full number
		// stays in tenantMobile for calls and intents.
		if (!CommonUtils.isNull(tenantMobile) && tenantMobile.length() == 11) {
			tv_tel.setText(CommonUtils.jqStr(tenantMobile, 0, 3) + "****"
					+ CommonUtils.jqStr(tenantMobile, 7, tenantMobile.length()));
		}

		// A missing appointment time is shown as 随时.
		tv_time.setText((CommonUtils.isNull(data.appointmentTime) ? "随时" : data.appointmentTime));
	}

	@Override
	protected void addToList() {

	}

	@Override
	public void onClick(View v) {
		// Page views and dialog views share this handler, because showMyDialog registers the
		// dialog's date, time, result and save views here too.
		switch (v.getId()) {
		case R.id.iv_title_left:
			finish();
			break;
		// 联系租客
		case R.id.tv_call:
			contactCustomer();
			
			break;
		// 通话记录约定日期
		case R.id.tv_communication_date:
			dateStartSelect(tv_communication_date);
			break;
		// 通话记录动态效果
		case R.id.tv_communication_result:
			showListDialog(contactNameList, tv_communication_result);
			break;
		// 提交
		case R.id.tv_communication_save:
			// checkCommunication must pass first; it toasts which field is missing and blocks the
			// request.
			if (checkCommunication()) {
				sendCommunicateResult();
			}
			break;
		// 通话记录约定时间
		case R.id.tv_communication_time:
			setTime(tv_communication_time);
			break;
			
		case R.id.tv_title_right:
			//带看签到
			Intent intent1 = new Intent(OrderDetaiForMyActivity.this,ShikanInputActivity.class);
			// orderId is null when id had 13 or fewer characters, and the check-in screen then
			// receives a null id.
			intent1.putExtra("id", orderId);
			intent1.putExtra("name", customerName);
			intent1.putExtra("phone", tenantMobile);
			intent1.putExtra("sourceType", "1000300120004");
			startActivity(intent1);
			break;
			
		// 签约按钮点击事件
		case R.id.tv_input:
			// The two checks run in order: first the tenant must have been called, then a
			// communication result must exist; only then does priceCheck ask the server before
			// signing opens.
			if (!"Y".equals(isContacted)) {
				showToast("请先拨打电话");
				return;
			}
			if ("Y".equals(haveContactResult)) {
				priceCheck();
			} else {
				showToast("请提交沟通结果");
			}
			break;
			
		//预约看房,操作记录	
		case R.id.tv_order_record:
			Intent intent2 = new Intent(OrderDetaiForMyActivity.this,CommunicationActivity.class);
			intent2.putExtra("id", orderId);
			intent2.putExtra("type", "2");
			startActivity(intent2);
			break;
		//预约看房，登记	
		case R.id.tv_order_register:
			Intent intent3 = new Intent(OrderDetaiForMyActivity.this,ShikanSeeActivity.class);
			intent3.putExtra("id", orderId);
			intent3.putExtra("sourceType", "1000300120004");
			startActivity(intent3);
			break;

		case R.id.tv_send_result:
			// The result dialog can only be opened after a call, which keeps every recorded result
			// tied to a contact.
			if (!"Y".equals(isContacted)) {
				showToast("请先拨打电话");
				return;
			}
			showMyDialog();
			break;
		default:
			break;
		}
	}

	/**
	 * Description: 联系租客
	 *
	 */
	private void contactCustomer() {
		// Step one of a call: the server is told that contact is being made (type "2", with the
		// raw id), and only on success does callOwner ask the server to dial.
		RequestParams params = new RequestParams();
		
		RobEntrusReq req = new RobEntrusReq();
		req.deviceType = sp.getString("deviceType", "");
		req.deviceID = sp.getString("deviceID", "");
		req.token = sp.getString("token", "");
		req.version = sp.getString("version", "");
		req.id = id;
		req.type = "2";
		params.addBodyParameter("data", JSONObject.toJSONString(req));
		MyHttpRequest.sendNetRequest(mContext, HttpRequest.HttpMethod.POST,
				"http://203.0.113.10:20005/api/houseKeeper/contact",
				params, new MyHttpRequest.MySuccessListener() {

					@Override
					public void onSuccess(String result) {
						LogUtil.e("TAG", "是否可以拨打电话==>" + result);
						
						
						try {
							EntrustDetialResult contactResult = JSONObject.parseObject(
									result, EntrustDetialResult.class);
							if (contactResult != null) {
								if (contactResult.success) {
									// isContacted is set before callOwner is sent, so the
									// send-result and sign checks open even if the dial request
									// then fails.
									isContacted = "Y";
									callOwner();
									isContacted = "Y";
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
	 * Description:联系客户
	 * 
	 */
	 
	private void callOwner() {
		// The server dials between the user's number from sp ("phoneNumber") and the tenant's
		// number, so the phone app is never opened here; companyId is always sent empty.
		CallOwnerBean bean = new CallOwnerBean();
		
		bean.fromPhone= sp.getString("phoneNumber", "");
		bean.toPhone=tenantMobile;
		bean.token=sp.getString("token", "");
		bean.companyId = "";
		bean.houseId=houseId;
		bean.deviceType=  sp.getString("deviceType", "");
		bean.deviceID=  sp.getString("deviceID", "");
		bean.version=  sp.getString("version", "");
		String json = JSONObject.toJSONString(bean);
		RequestParams params = new RequestParams();
		// Although this request is a POST, the JSON goes in the query string, unlike
		// contactCustomer, which puts it in the body.
		params.addQueryStringParameter("data", json);

		MyHttpRequest.sendNetRequest(mContext, HttpRequest.HttpMethod.POST,
				"http://203.0.113.10:20005/api/houseKeeper/dail", params,
				new MyHttpRequest.MySuccessListener() {

					@Override
					public void onSuccess(String result) {
						LogUtil.d("TAG", "隐式拨打"+result);
						try {
						CallBeanResult callBeanResult = JSONObject.parseObject(result,
								CallBeanResult.class);
						if (callBeanResult != null) {
							if (callBeanResult.success) {
								isContacted = "Y";
								// The toast asks the user to wait for their phone to ring, so
								// success means the server accepted the call, not that it was
								// answered.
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
	 * Description:发送沟通结果
	 * 
	 */
	private void sendCommunicateResult() {
		CommunicateBean bean = new CommunicateBean();
		
		// customerId, houseId and roomId are sent as "" rather than null when the detail lacked
		// them, so every key is present in the JSON.
		if (!CommonUtils.isNull(customerId)) {
			bean.customId = customerId;
		} else {
			bean.customId = "";
		}
		
		bean.deviceID = sp.getString("deviceID", "");
		bean.deviceType = sp.getString("deviceType", "");
		// The result is recorded under orderId, not the raw id used by the detail and contact
		// calls.
		bean.id = orderId;
		
		bean.token = sp.getString("token", "");
		bean.type = "2";
		bean.version = sp.getString("version", "");
		bean.result = et_communication_remark.getText().toString().trim();
		// The date is only sent when its row is visible and filled; the time is added only when
		// its row is visible. A time of 09:05 gives the date, a space and 09:05, and a hidden time
		// row leaves just the date after trim.
		if (ll_communication_date.getVisibility() == View.VISIBLE && !CommonUtils.isNull(tv_communication_date.getText().toString().trim())) {
			bean.agreeddate = (tv_communication_date.getText().toString().trim() 
					+ " " + (ll_communication_time.getVisibility() == View.VISIBLE ? tv_communication_time.getText().toString().trim() : "")).trim();
		} else {
			bean.agreeddate = "";
		}
		// Looks up the dictionary id for the chosen text; the result is null if the text is not
		// one of the loaded names.
		bean.resultType = contactMap.get(tv_communication_result.getText().toString().trim());
		if (CommonUtils.isNull(houseId)) {
			bean.houseId = "";
		} else { 
			bean.houseId = houseId;
		}
		if (CommonUtils.isNull(roomId)) {
			bean.roomId = "";
		} else { 
			bean.roomId = roomId;
		}
		
		String json = JSONObject.toJSONString(bean);
		RequestParams params = new RequestParams();
		params.addBodyParameter("data", json);
		MyHttpRequest.sendNetRequest(mContext, HttpRequest.HttpMethod.POST,
				"http://203.0.113.10:20005/api/houseKeeper/v1/saveContactResult", params,
				new MyHttpRequest.MySuccessListener() {
					
					@Override
					public void onSuccess(String content) {
							try {
								EntrustDetialResult result = JSONObject.parseObject(content,
										EntrustDetialResult.class);
								if (result != null) {
									// Success sets haveContactResult locally so the sign button
									// works without reloading the detail. The dialog closes on
									// success and on a server error, but stays open when the
									// response is null or unparseable.
									if (result.success) {
										et_communication.setText("");
										haveContactResult = "Y";
										if (communicationDialog != null && communicationDialog.isShowing()) {
											communicationDialog.dismiss();
										}
										showToast("提交成功");
									} else {
										showToast(result.errorMsg);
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
	 * Submits signing for the raw id with the startTime and endTime fields and type "2"; success
	 * opens MyCustomerActivity.
	 */
	protected void sendSign() {
		OrderSign bean = new OrderSign();
		
		bean.deviceID = sp.getString("deviceID", "");
		bean.deviceType = sp.getString("deviceType", "");
		bean.token = sp.getString("token", "");
		bean.version = sp.getString("version", "");
		bean.id = id;
		bean.type = "2";
		bean.startTime = startTime;
		bean.endTime = endTime;
		RequestParams params = new RequestParams();
		params.addBodyParameter("data", JSONObject.toJSONString(bean));
		MyHttpRequest.sendNetRequest(this, HttpRequest.HttpMethod.POST,
				"http://203.0.113.10:20005/api/houseKeeper/sign", params,
				new MyHttpRequest.MySuccessListener() {

					@Override
					public void onSuccess(String result) {
						LogUtil.e("TAG", "预约签约==>" + result);
						try {
							NewOrderDetail bean = JSONObject.parseObject(result,
									NewOrderDetail.class);
							if (bean != null) {
								if (bean.success) {
									showToast("提交并签约成功");
									Intent intent = new Intent(mContext,
											MyCustomerActivity.class);
									startActivity(intent);
								} else {
									showToast(bean.errorMsg);
								}
							}
						} catch (Exception e) {
							showToast("失败");
						}
					}

				}, new MyHttpRequest.MyFailListener() {

					@Override
					public void onFail(HttpException e, String msg) {
						// On a network failure the call button is taken out of the selected state.
						tv_call.setSelected(false);
					}

				});
	}

	/**
	 * Description: 校验是否前置定价，通过后跳转签约页
	 *
	 */
	private void priceCheck() {
		// Asks the server whether the appointment (yyId) may be signed now; the toast for a
		// refusal is the server's errorMsg.
		CheckHouseTenantSignInVO vo = new CheckHouseTenantSignInVO();
		vo.setDeviceID(sp.getString("deviceID", ""));
		vo.setDeviceType(sp.getString("deviceType", ""));
		vo.setToken(sp.getString("token", ""));
		vo.setVersion(sp.getString("version", ""));
		vo.setAppointmentId(yyId);
		String json = JSONObject.toJSONString(vo);
		MyHttpRequest.sendNetVoRequest(mContext, "http://203.0.113.10:20005/api/houseKeeper/checkHouseTenantSign", json,
				new MyHttpRequest.MyNetSuccessListener() {
			
			@Override
			public void onSuccess(String result) {
				LogUtil.d("TAG", "是否前置定价"+result);
					// An empty response is reported and nothing else happens.
					if(CommonUtils.isNull(result)){
						showToast("返回的json为空");
						return;
					}
					PriceResult priceResult = JSONObject.parseObject(result, PriceResult.class);
					if (priceResult.success) {//校验通过则跳转至签约页
						// On approval the signing screen receives houseId, roomId and yyId, and
						// this screen finishes, so going back skips the detail.
						Intent intent = new Intent(OrderDetaiForMyActivity.this,SignChenckActvity.class);
						intent.putExtra("houseId", houseId);
						intent.putExtra("roomId", roomId);
						intent.putExtra("id", yyId);
						startActivity(intent);
						finish();
					} else {
						showToast(priceResult.errorMsg);
					} 
			}
		});
	}
	
	
	/**
	 * 显示沟通记录Dialog*/
	private void showMyDialog() {
		
			// The Dialog object is reused, but a fresh layout is inflated on every opening, so
			// earlier entries are cleared and every dialog field is rebound to the new views.
			if (communicationDialog == null) {
				communicationDialog = new Dialog(mContext, R.style.dialog);
			}
		
		View communicationView = View.inflate(mContext,
				R.layout.communication_dialog, null);
		communicationDialog.setContentView(communicationView);
		communicationDialog.show();

		tv_communication_date = (TextView) communicationDialog
				.findViewById(R.id.tv_communication_date);
		tv_communication_time = (TextView) communicationDialog
				.findViewById(R.id.tv_communication_time);
		ll_communication_date = (LinearLayout) communicationDialog
				.findViewById(R.id.ll_communication_date);
		ll_communication_time = (LinearLayout) communicationDialog
				.findViewById(R.id.ll_communication_time);
		// The date row starts hidden and only appears once a result that needs it is picked in
		// showListDialog.
		ll_communication_date.setVisibility(View.GONE);
		tv_communication_date.setHintTextColor(getResources().getColor(
				R.color.red));
		tv_communication_result = (TextView) communicationDialog
				.findViewById(R.id.tv_communication_result);
		tv_communication_result.setHintTextColor(getResources().getColor(
				R.color.red));
		
		et_communication_remark = (EditText) communicationDialog
				.findViewById(R.id.et_communication_remark);
		et_communication_remark.setHintTextColor(getResources().getColor(
				R.color.red));
		TextView tv_communication_save = (TextView) communicationDialog
				.findViewById(R.id.tv_communication_save);
		iv_communication_line = (ImageView) communicationDialog
				.findViewById(R.id.iv_communication_line);
		iv_communication_line_1 = (ImageView) communicationDialog
				.findViewById(R.id.iv_communication_line_1);
		iv_communication_line.setVisibility(View.GONE);
		// Registering the dialog views with this activity sends their clicks to the shared onClick
		// switch.
		tv_communication_date.setOnClickListener(this);
		tv_communication_time.setOnClickListener(this);
		tv_communication_result.setOnClickListener(this);
		tv_communication_save.setOnClickListener(this);
		tv_communication_time.setHintTextColor(getResources().getColor(
				R.color.red));
		
	}
	
	private void dateStartSelect(final TextView tv) {
		DatePickerDialog.OnDateSetListener dateListener = new DatePickerDialog.OnDateSetListener() {
			public void onDateSet(DatePicker view, int year, int monthOfYear,
					int dayOfMonth) {

				// Month is zero-based in the picker, so 1 is added; nothing is zero-padded, so
				// month index 0, day 5 becomes "-1-5" after the year.
				time = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
				String currenDate = AbDateUtil
						.getCurrentDate("yyyy-MM-dd");
				LogUtil.e("STARTTIME", time);

				Date time1 = AbDateUtil.getDateByFormat(time,
						"yyyy-MM-dd");
				Date date2 = AbDateUtil.getDateByFormat(currenDate,
						"yyyy-MM-dd");

				// The offset between the picked day and today comes from AbDateUtil.getOffectDay.
				// The code rejects a negative offset as earlier than today, and rejects more than
				// 3 only when the chosen result is 申请延期; a rejected pick leaves the field
				// unchanged.
				int days = AbDateUtil.getOffectDay(time1.getTime(),
						date2.getTime());

				if ("申请延期".equals(resultStr) && days > 3) {
					showToast("约定日期不能大于当前时间三天");
					return;
				}
				if (days < 0) {
					showToast("约定日期不能早于当前日期");
					return;
				}
				tv.setText(time);
			}
		};
		DatePickerDialog dateDialog = new DatePickerDialog(this,
				dateListener, calendar.get(Calendar.YEAR),
				calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
		dateDialog.show();
	}

//	约定时间
	public void setTime(final TextView tv) {
		// Pads both parts to two digits, so hour 9 and minute 5 become "09:05".
		TimePickerDialog.OnTimeSetListener listener = new TimePickerDialog.OnTimeSetListener() {

			@Override
			public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
				String hourOfDayTemp;
				if (hourOfDay < 10) {
					hourOfDayTemp = "0" + hourOfDay;
				} else {
					hourOfDayTemp = "" + hourOfDay;
				}
				String minuteTemp;
				if (minute < 10) {
					minuteTemp = "0" + minute;
				} else {
					minuteTemp = "" + minute;
				}
				timeStr = hourOfDayTemp + ":" + minuteTemp;
				tv.setText(timeStr);
			}
		};
		// The final true asks for a 24-hour picker, which matches the HH:mm text built above.
		TimePickerDialog dialog = new TimePickerDialog(this, listener,
				calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE),
				true);
		dialog.show();
	}
	
	/**
	 * Description:发送沟通记录判断必填
	 * 
	 * @return boolean
	 */
	private boolean checkCommunication() {
		// Checks run in a fixed order and stop at the first gap: result, then date and time only
		// if their rows are visible, then the remark. The dialog must have been opened first
		// because all these fields come from it.
		if (CommonUtils.isNull(tv_communication_result.getText().toString().trim())) {
			showToast("请填写沟通结论");
			return false;
		} else {
			if (ll_communication_date.getVisibility() == View.VISIBLE) {
				if (CommonUtils.isNull(tv_communication_date.getText().toString().trim())) {
					showToast("请填写约定日期") ;
					return false;
				} 
			} 
			
			if (ll_communication_time.getVisibility() == View.VISIBLE) {
				if (CommonUtils.isNull(tv_communication_time.getText().toString().trim())) {
					showToast("请填写约定时间") ;
					return false;
				} 
			}
		}
		if (CommonUtils.isNull(et_communication_remark.getText().toString().trim())) {
			showToast("请填写备注");
			return false;
		}
		return true;
	}
	
	/**
	 * Description:加载Dialog数据以及动态效果
	 * @param list
	 * @param tv void*/
	private void showListDialog(List<String> list, final TextView tv) {
		// The reused ProgressDialog serves only as a container: its content is replaced by a list
		// after show(). If the dictionary has not loaded, the list is simply empty.
		if (listDialog == null) {
			listDialog = new ProgressDialog(mContext);
		}
		listDialog.setCanceledOnTouchOutside(true);
		listDialog.show();
		listDialog.setContentView(R.layout.items_dialog);
		ListView listView = (ListView) listDialog.findViewById(R.id.lv_dialog);
		final List<String> nameList = list;
		final DialogAdapter adapter = new DialogAdapter(mContext, nameList);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Picking a result first hides both appointment rows and their dividers, then
				// shows them again as needed: 申请延期 shows the date only, and 约定看房 shows date and
				// time. Other results send no agreed date, since the hidden rows are skipped by
				// the check and the request.
				tv.setText(nameList.get(position));
				resultStr = tv_communication_result.getText().toString().trim();
				ll_communication_date.setVisibility(View.GONE);
				iv_communication_line.setVisibility(View.GONE);
				ll_communication_time.setVisibility(View.GONE);
				iv_communication_line_1.setVisibility(View.GONE);
				if ( !CommonUtils.isNull(resultStr) ) {
					//"申请延期"
					if ("申请延期".equals(resultStr)) {
						ll_communication_date.setVisibility(View.VISIBLE);
						iv_communication_line.setVisibility(View.VISIBLE);
					} 
					
					//"约定看房"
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
	 * Description:获取字典表数据
	 */
	private void getDictData() {
		// Loads the result choices under the Constant.CF_COMMUNICTION parent; onCreate calls this
		// once per screen.
		GetDictDataRequest vo = new GetDictDataRequest();
		vo.setParentDictId(Constant.CF_COMMUNICTION);
		vo.setDeviceID(sp.getString("deviceID", ""));
		vo.setDeviceType(sp.getString("deviceType", ""));
		vo.setToken(sp.getString("token", ""));
		vo.setVersion(sp.getString("version", ""));
		String json = JSONObject.toJSONString(vo);
		MyHttpRequest.sendNetVoRequest(mContext, "http://203.0.113.10:20005/api/getDictData", json,
				new MyHttpRequest.MyNetSuccessListener() {
			
			@Override
			public void onSuccess(String result) {
				LogUtil.d("TAG", "沟通记录字典值"+result);
					if(CommonUtils.isNull(result)){
						showToast("返回的json为空");
						return;
					}
					ContactDictResult dictResult = JSONObject.parseObject(result, ContactDictResult.class);
					if (dictResult.success) {
						// contactList is rebuilt, but contactNameList and contactMap are only
						// added to, so a second call would duplicate names in the list.
						contactList = new ArrayList<DictTypeVO>();
						if ( dictResult.data != null && dictResult.data.size() > 0) {
							contactList.addAll(dictResult.data);
							
							for(int i = 0; i < contactList.size(); i++) {
								contactNameList.add(contactList.get(i).getDictTypeName());
								// A name appearing twice is listed twice, but the map keeps only
								// the id of its last occurrence.
								contactMap.put(contactList.get(i).getDictTypeName(), contactList.get(i).getId());
							}
						} else {
							showToast("未查询到数据");
						}
					} else {
						showToast(dictResult.errorMsg);
					} 
			}
		});
	}


}
