/*
 * Shows one viewing-appointment task and lets the agent call the tenant through a server-placed
 * call, record the call's outcome, and then move on to sign-in or signing screens. onCreate reads
 * the task id from the intent and sends two requests that do not wait on each other: getDictData
 * fills the outcome name list and the name-to-id map, and getData fills the screen and stores
 * yyId, houseId and roomId for later requests. The flags isContacted and haveContactResult are set
 * from the detail response and updated by the call and save callbacks, and they gate the
 * send-result and input buttons in onClick. The outcome dialog's widgets are bound in
 * showMyDialog, and they must exist before the picker, list and save handlers that read them run.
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
/**
 * 任务详情
 */
public class OrderDetailForTaskActivity extends BaseActivity implements
		View.OnClickListener {
	/**
	 * Divider images inside the outcome dialog. Both are null until showMyDialog binds them, and
	 * showListDialog shows or hides them together with the date and time rows.
	 */
	private ImageView iv_icon, iv_communication_line,iv_communication_line_1;
	private TextView tv_style, tv_area,tv_rent_style, tv_price, tv_input, tv_name,
			tv_tel, tv_space, tv_order_record, tv_order_register, tv_send_result,
			tv_sub_are, tv_accept, tv_call, tv_communication_date,
			tv_communication_result, tv_communication_time,tv_house_address,tv_time;
	/**
	 * et_communication is bound from the main layout in initWidget. et_communication_remark is
	 * bound from the dialog in showMyDialog and is read by checkCommunication and
	 * sendCommunicateResult.
	 */
	private EditText et_communication, et_communication_remark;
	private TextView houseInfoId, community;
	/**
	 * Created on first use and reused for every list selection after that.
	 */
	private ProgressDialog listDialog;
	/**
	 * Created once and kept. Each showMyDialog call replaces its content view, so the outcome
	 * fields start empty every time it opens.
	 */
	private Dialog communicationDialog;
	/**
	 * id comes from the launching intent, while yyId, houseId and roomId come from the detail
	 * response and stay null until it arrives. isContacted and haveContactResult hold "Y" once
	 * that step is done. reultStr holds the chosen outcome name, which dateStartSelect reads to
	 * cap the date.
	 */
	private String id, time, tenantMobile, yyId, houseId, roomId, timeStr,
			reultStr,customerId,startTime,endTime,isContacted,haveContactResult,customerName;
	/**
	 * calendar is created in initWidget, so both pickers open at the moment the screen was built,
	 * not the moment they are opened.
	 */
	private Calendar cal, calendar;
	/**
	 * Outcome dialog rows. Their visibility decides whether the date and time are validated in
	 * checkCommunication and included in agreeddate.
	 */
	private LinearLayout ll_communication_time,ll_communication_date;

	@Override
	protected void addToList() {

	}
	/**
	 * Reports the page start to the analytics agent; onPause reports the matching stop.
	 */
	public void onResume() {
	    super.onResume();
	    MobclickAgent.onResume(this);
	}
	public void onPause() {
	    super.onPause();
	    MobclickAgent.onPause(this);
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.order_detail);
		
		// The task id keys every request below and is forwarded to the screens opened from
		// onClick.
		id = getIntent().getStringExtra("id");
		initWidget();
		// Keeps the soft keyboard hidden when the screen opens, even though the layout holds an
		// edit field.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

		// Both requests are in flight together. If the outcome list is opened before getDictData's
		// response arrives, it shows an empty list.
		getDictData();
		getData();
	}

	/**
	 * Binds the main layout, sets the titles and routes every clickable view to onClick. The
	 * accept button is shown as already taken and disabled, so its listener never fires.
	 */
	private void initWidget() {
		ImageView iv_title_left = (ImageView) findViewById(R.id.iv_title_left);
		TextView tv_title_middle = (TextView) findViewById(R.id.tv_title_middle);
		tv_title_middle.setText("预约看房详情");
		iv_icon = (ImageView) findViewById(R.id.iv_icon);
		tv_style = (TextView) findViewById(R.id.tv_style);
		community = (TextView) findViewById(R.id.community);
		tv_space = (TextView) findViewById(R.id.tv_space);
		tv_sub_are = (TextView) findViewById(R.id.tv_sub_are);
		houseInfoId = (TextView) findViewById(R.id.houseInfoId);
		tv_area = (TextView) findViewById(R.id.tv_area);
		tv_rent_style = (TextView) findViewById(R.id.tv_rent_style);
		tv_price = (TextView) findViewById(R.id.tv_price);
		tv_input = (TextView) findViewById(R.id.tv_input);
		tv_name = (TextView) findViewById(R.id.tv_name);
		tv_tel = (TextView) findViewById(R.id.tv_tel);
		tv_time = (TextView) findViewById(R.id.tv_time);

		tv_house_address = (TextView) findViewById(R.id.tv_house_address);
		tv_call = (TextView) findViewById(R.id.tv_call);
		tv_call.setSelected(true);
		TextView tv_title_right = (TextView) findViewById(R.id.tv_title_right);
		tv_title_right.setText("带看签到");
		tv_order_record = (TextView) findViewById(R.id.tv_order_record);
		tv_order_register = (TextView) findViewById(R.id.tv_order_register);
		tv_order_record.setSelected(true);
		tv_order_register.setSelected(true);
		calendar = Calendar.getInstance();
		tv_accept = (TextView) findViewById(R.id.tv_accept);
		tv_accept.setText("已抢单");
		tv_accept.setSelected(false);
		tv_accept.setEnabled(false);
		et_communication = (EditText) findViewById(R.id.et_communication);
		tv_send_result = (TextView) findViewById(R.id.tv_send_result);
		tv_send_result.setSelected(true);
		tv_input.setSelected(true);
		iv_title_left.setOnClickListener(this);
		tv_accept.setOnClickListener(this);
		tv_title_right.setOnClickListener(this);
		tv_call.setOnClickListener(this);
		tv_send_result.setOnClickListener(this);
		tv_input.setOnClickListener(this);
		tv_order_record.setOnClickListener(this);//沟通记录
		tv_order_register.setOnClickListener(this);//有效录入

	}

	/**
	 * Requests the task detail, passing the device and session values saved in preferences as
	 * query parameters; a missing value is sent as an empty string. On success it fills the screen
	 * and keeps the appointment, house and room ids needed by priceCheck, callOwner and
	 * sendCommunicateResult. A failed flag shows the server's message, and a parse error shows a
	 * generic toast.
	 */
	private void getData() {
		RequestParams params = new RequestParams();
		params.addQueryStringParameter("deviceType",
				sp.getString("deviceType", ""));
		params.addQueryStringParameter("deviceID", sp.getString("deviceID", ""));
		params.addQueryStringParameter("version", sp.getString("version", ""));
		params.addQueryStringParameter("token", sp.getString("token", ""));
		params.addQueryStringParameter("id", id);
		MyHttpRequest.sendNetRequest(mContext, HttpRequest.HttpMethod.GET,
				"http://203.0.113.10:20005/api/houseKeeper/tenantTaskDetail", params,
				new MyHttpRequest.MySuccessListener() {
					@Override
					public void onSuccess(String json) {
						LogUtil.e("TAG", "预约详情==>" + json);
						try {
							NewOrderDetail newOrderDetail = JSONObject
									.parseObject(json, NewOrderDetail.class);
							// A null parse result shows nothing at all.
							if (null != newOrderDetail) {
								if (newOrderDetail.success) {
									if (newOrderDetail.data != null) {
										setData(newOrderDetail.data);
										yyId = newOrderDetail.data.id;
										houseId = newOrderDetail.data.houseInfoId;
										roomId = newOrderDetail.data.roomId;
									} else {
										showToast("未查询到数据");
									}

								} else {
									showToast(newOrderDetail.errorMsg);
								}
							}
						} catch (Exception e) {
							showToast("失败");
						}
					}
				});
	}

	/**
	 * Copies the detail into the views and keeps tenantMobile, customerName, haveContactResult,
	 * isContacted and customerId for later clicks and requests.
	 */
	protected void setData(NewOrderDetail.NewOrderData data) {
		tenantMobile = data.tenantMobile;
		customerName = data.tenantName;
		haveContactResult = data.haveContactResult;//是否填了沟通记录
		if (!CommonUtils.isNull(data.housePic)) {
			ImageLoader.getInstance().displayImage(data.housePic, iv_icon);
		} else {
			iv_icon.setImageResource(R.drawable.icon_default);
		}
		// Only a non-null area gets the square-metre suffix.
		if (null != data.measure) {
			tv_space.setText(data.measure + "m²");
		} else {
			tv_space.setText(data.measure);
		}
		isContacted = data.isContacted;
		community.setText(CommonUtils.isNull(data.projectName) ? "" : data.projectName);//小区名称
		tv_area.setText(CommonUtils.isNull(data.inDistrict) ? "" : data.inDistrict);
		// Rent type "1", "2" or "0" selects the label. Any other value leaves the view's existing
		// text unchanged.
		if ("1".equals(data.rentType)) {
			tv_rent_style.setText("整租");
		} else if ("2".equals(data.rentType)) {
			tv_rent_style.setText("分租");
		} else if ("0".equals(data.rentType)) {
			tv_rent_style.setText("整租/分租");
		}
		tv_sub_are.setText(CommonUtils.isNull(data.circle) ? "" : data.circle);
		houseInfoId.setText("FY" + data.houseInfoId);
		if (!CommonUtils.isNull(data.rent)) {
			// The exact string "0.0" means no price has been set. An empty rent leaves the price
			// view untouched.
			if ("0.0".equals(data.rent)) {
				tv_price.setText("暂未定价");
			} else {
				tv_price.setText(data.rent + "元/月");
			}
		}
		// With no tenant name, an 11-character mobile is shown as the jqStr piece from 0 to 3,
		// then four stars, then the piece from 7 to the end. Any other length leaves the name
		// empty.
		if (!CommonUtils.isNull(data.tenantName)) {
			tv_name.setText(data.tenantName);
		} else {
			if (!CommonUtils.isNull(tenantMobile)) {
				if (tenantMobile.length() == 11) {
					tv_name.setText(CommonUtils.jqStr(tenantMobile, 0, 3)
							+ "****"
							+ CommonUtils.jqStr(tenantMobile, 7,
									tenantMobile.length()));
				}
			}
		}
		customerId = data.customerId;
		tv_house_address.setText(CommonUtils.isNull(data.address)?"":data.address);
		tv_style.setText((CommonUtils.isNull(data.fewRoom)?"":data.fewRoom+"室")
				                +(CommonUtils.isNull(data.fewHall)?"":data.fewHall+"厅")
				                +(CommonUtils.isNull(data.fewToilet)?"":data.fewToilet+"卫"));
		// The same masking is applied to the phone view. A mobile that is not 11 characters long
		// leaves the view unset.
		if (!CommonUtils.isNull(tenantMobile)) {
			if (tenantMobile.length() == 11) {
				tv_tel.setText(CommonUtils.jqStr(tenantMobile, 0, 3)
						+ "****"
						+ CommonUtils.jqStr(tenantMobile, 7,
								tenantMobile.length()));
			}
		}
		// A null or empty appointment time is shown as "随时".
		if(null == data.appointmentTime || data.appointmentTime.equals("")){
			tv_time.setText("随时");
		}else{
			tv_time.setText(data.appointmentTime);
		}
		
	}

	/**
	 * Handles clicks from the main layout and also from the outcome dialog, whose widgets register
	 * this same listener in showMyDialog.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_title_left:
			finish();
			break;
		// Opens sign-in input with the task id, tenant name, phone and a fixed source type. It
		// then closes this screen, so going back does not return here.
		case R.id.tv_title_right:// 跳转到看房录入
			Intent intent = new Intent(OrderDetailForTaskActivity.this,
					ShikanInputActivity.class);
			intent.putExtra("id", id);
			intent.putExtra("name", customerName);
			intent.putExtra("phone", tenantMobile);
			intent.putExtra("sourceType", "1000300120004");
			startActivity(intent);
			finish();
			break;
		case R.id.tv_call:// 打电话
			contactCustomer();
			break;
		case R.id.tv_send_result:
			// The outcome dialog opens only after isContacted is "Y". That flag comes from the
			// detail response or from a successful contact request.
			if (!"Y".equals(isContacted)) {
				showToast("请先拨打电话");
			}else{
			//填写通信结果
			showMyDialog();
			}
			break;
		case R.id.tv_communication_date:
			dateStartSelect(tv_communication_date);
			break;
		case R.id.tv_communication_result:
			showListDialog(contactNameList, tv_communication_result);
			break;
		case R.id.tv_communication_time:
			setTime(tv_communication_time);
			break;
		case R.id.tv_communication_save:
			// Nothing is sent unless every field that checkCommunication requires is filled.
			if (checkCommunication()) {
				sendCommunicateResult();
			}
			break;
		case R.id.tv_input:
			// Both a call and a saved outcome are needed before priceCheck runs. The call check
			// comes first, so its message wins when both are missing.
			if (!"Y".equals(isContacted)) {
				showToast("请先拨打电话");
			}else{
				if("Y".equals(haveContactResult)){
					priceCheck();
				}else{
					showToast("请输入沟通结果");
				}
			}
			
			break;

		case R.id.tv_order_record:
			// 沟通记录
			Intent intenttocommunication = new Intent(OrderDetailForTaskActivity.this,
					CommunicationActivity.class);
			intenttocommunication.putExtra("id", id);
			// Type "2" is the same value that contactCustomer and sendCommunicateResult send for
			// this task.
			intenttocommunication.putExtra("type", "2");
			startActivity(intenttocommunication);

			break;

		case R.id.tv_order_register:
			// 有效录入
			Intent intenttoshikanjl = new Intent(OrderDetailForTaskActivity.this,
					ShikanSeeActivity.class);
			intenttoshikanjl.putExtra("id", id);
			intenttoshikanjl.putExtra("sourceType", "1000300120004");
			startActivity(intenttoshikanjl);

			break;
		default:
			break;
		}

	}

	/**
	 * First step of a call: posts a JSON body under "data" with the task id and type "2". Only
	 * when the server answers success does it start callOwner and mark isContacted. A failed flag,
	 * a null parse result and an exception all show the same toast, and no call is placed.
	 */
	private void contactCustomer() {
		RequestParams params = new RequestParams();
		RobEntrusReq contactRequest = new RobEntrusReq();
		contactRequest.deviceType = sp.getString("deviceType", "");
		contactRequest.deviceID = sp.getString("deviceID", "");
		contactRequest.token = sp.getString("token", "");
		contactRequest.version = sp.getString("version", "");
		contactRequest.id = id;
		contactRequest.type = "2";
		params.addBodyParameter("data",
				JSONObject.toJSONString(contactRequest));
		MyHttpRequest.sendNetRequest(mContext, HttpRequest.HttpMethod.POST,
				"http://203.0.113.10:20005/api/houseKeeper/contact",
				params, new MyHttpRequest.MySuccessListener() {

					@Override
					public void onSuccess(String json) {
						LogUtil.e("TAG", "是否可以拨打电话==>" + json);
						try {
							EntrustDetialResult entrustDetialResult = JSONObject
									.parseObject(json,
											EntrustDetialResult.class);
							if (null != entrustDetialResult) {
								if (entrustDetialResult.success) {
									// callOwner only sends its request here, so isContacted
									// becomes "Y" before the dial response is known, and the
									// outcome button unlocks whatever that response says.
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
	 * Asks the server to place a call from the agent's stored phone number to the tenant's mobile
	 * for this house. The JSON is sent as a query parameter named data on a POST, and companyId is
	 * always empty. On success the flag is set again and the agent is told to wait; otherwise the
	 * server's message or a generic toast is shown.
	 */
	private void callOwner() {
    	CallOwnerBean callOwnerBean = new CallOwnerBean();
		callOwnerBean.fromPhone = sp.getString("phoneNumber", "");
		callOwnerBean.toPhone = tenantMobile;
		callOwnerBean.token = sp.getString("token", "");
		callOwnerBean.companyId = "";
		callOwnerBean.deviceType = sp.getString("deviceType", "");
		callOwnerBean.deviceID = sp.getString("deviceID", "");
		callOwnerBean.houseId = houseId;
		callOwnerBean.version = sp.getString("version", "");
    	String data = JSONObject.toJSONString(callOwnerBean);
    	RequestParams params=new RequestParams();
    	params.addQueryStringParameter("data", data);
    	MyHttpRequest.sendNetRequest(mContext, HttpRequest.HttpMethod.POST,
    			"http://203.0.113.10:20005/api/houseKeeper/dail", params, new MyHttpRequest.MySuccessListener() {
			@Override
			public void onSuccess(String json) {
				LogUtil.d("TAG", "隐式拨打"+json);
				try{
				CallBeanResult callBeanResult=JSONObject.parseObject(json, CallBeanResult.class);
				if(callBeanResult!=null){
					if(callBeanResult.success){
						isContacted="Y";
						showToast("拨打成功，请耐心等待接听电话");
					}else{
						showToast(callBeanResult.errorMsg);
					}
				}else{
					showToast("拨打失败");
				}
				}catch(Exception e){
					showToast("拨打失败");
				}
				
			}
		});
    	
    }

	
	/**
	 * 沟通记录
	 */
	private void sendCommunicateResult() {
		// Builds the outcome record from the dialog's current views. A null or empty customer,
		// house or room id is sent as an empty string.
		CommunicateBean communicateBean = new CommunicateBean();
		if(!CommonUtils.isNull(customerId)){
			communicateBean.customId = customerId;
		}else{
		communicateBean.customId = "";
		}
		communicateBean.deviceID = sp.getString("deviceID", "");
		communicateBean.deviceType = sp.getString("deviceType", "");
		communicateBean.id = id;
		communicateBean.token = sp.getString("token", "");
		communicateBean.type = "2";
		communicateBean.version = sp.getString("version", "");
		communicateBean.result = et_communication_remark.getText().toString()
				.trim();
		// The date is sent only when its row is visible and filled. It becomes the date, a space,
		// then the time when the time row is visible. When the time row is hidden, the outer trim
		// drops the trailing space, leaving the date alone.
		if(ll_communication_date.getVisibility()==View.VISIBLE&&!CommonUtils.isNull(tv_communication_date.getText().toString().trim())){
		communicateBean.agreeddate = (tv_communication_date.getText().toString()
				.trim()+" "+(ll_communication_time.getVisibility()==View.VISIBLE?tv_communication_time.getText().toString().trim():"")).trim();
		}else{
		communicateBean.agreeddate = "";	
		}
		// The outcome id is looked up by its displayed name. Because getDictData fills the map by
		// name, duplicate names resolve to the id put last.
		communicateBean.resultType = contactMap.get(tv_communication_result
				.getText().toString().trim());
		if(CommonUtils.isNull(houseId)){
			communicateBean.houseId = "";
			}else{
			communicateBean.houseId = houseId;	
			}
		if(CommonUtils.isNull(roomId)){
			communicateBean.roomId = "";
			}else{
			communicateBean.roomId = roomId;	
			}
		
		String json = JSONObject.toJSONString(communicateBean);
		RequestParams params = new RequestParams();
		params.addBodyParameter("data", json);
		MyHttpRequest.sendNetRequest(mContext, HttpRequest.HttpMethod.POST,
				"http://203.0.113.10:20005/api/houseKeeper/v1/saveContactResult", params,
				new MyHttpRequest.MySuccessListener() {

					@Override
					public void onSuccess(String json) {
						try {
							EntrustDetialResult entrustDetialResult = JSONObject
									.parseObject(json,
											EntrustDetialResult.class);
							if (null != entrustDetialResult) {
								if (entrustDetialResult.success) {
									// Setting both flags here lets the input button proceed to
									// priceCheck without reloading the detail.
									isContacted = "Y";//已拨打
									haveContactResult = "Y";//填写了沟通结果
									if (null != communicationDialog
											&& communicationDialog.isShowing()) {
										communicationDialog.dismiss();
									}
									showToast("提交成功");
								} else {
									// On a server-side failure the dialog still closes. A null
									// parse result or an exception leaves it open so the entry can
									// be resent.
									showToast(entrustDetialResult.errorMsg);
									if (null != communicationDialog
											&& communicationDialog.isShowing()) {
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
	 * Posts the task id, type "2" and the startTime and endTime fields as a JSON body. On success
	 * it closes the screen; a failed flag shows the server's message.
	 */
	protected void sendSign() {
		OrderSign orderSign = new OrderSign();
		orderSign.deviceID = sp.getString("deviceID", "");
		orderSign.deviceType = sp.getString("deviceType", "");
		orderSign.token = sp.getString("token", "");
		orderSign.version = sp.getString("version", "");
		orderSign.id = id;
		orderSign.type = "2";
		orderSign.startTime = startTime;
		orderSign.endTime = endTime;

		RequestParams params = new RequestParams();
		params.addBodyParameter("data", JSONObject.toJSONString(orderSign));
		MyHttpRequest.sendNetRequest(this, HttpRequest.HttpMethod.POST,
				"http://203.0.113.10:20005/api/houseKeeper/sign",
				params, new MyHttpRequest.MySuccessListener() {

					@Override
					public void onSuccess(String json) {
						LogUtil.e("TAG", "预约签约==>" + json);
						try {
							NewOrderDetail order = JSONObject.parseObject(json,
									NewOrderDetail.class);
							if (null != order) {
								if (order.success) {
									showToast("提交并签约成功");
									finish();
								} else {
									showToast(order.errorMsg);
								}
							}

						} catch (Exception e) {
							showToast("失败");
						}

					}
				}, new MyHttpRequest.MyFailListener() {

					@Override
					public void onFail(HttpException error, String msg) {
						// A transport failure only deselects the call button; no toast is shown.
						tv_call.setSelected(false);

					}
				});
	}
	/**
	 * 是否前置定价
	 */
	private void priceCheck(){
		// Sends the appointment id kept from getData to the signing pre-check. On success it opens
		// the signing check with the house, room and appointment ids and closes this screen. An
		// empty response or a failed flag shows a toast instead.
		CheckHouseTenantSignInVO checkHouseTenantSignInVO = new CheckHouseTenantSignInVO();
		checkHouseTenantSignInVO.setDeviceID(sp.getString("deviceID", ""));
		checkHouseTenantSignInVO.setDeviceType(sp.getString("deviceType", ""));
		checkHouseTenantSignInVO.setToken(sp.getString("token", ""));
		checkHouseTenantSignInVO.setVersion(sp.getString("version", ""));
		checkHouseTenantSignInVO.setAppointmentId(yyId);
		String json = JSONObject.toJSONString(checkHouseTenantSignInVO);
		MyHttpRequest.sendNetVoRequest(mContext,
				"http://203.0.113.10:20005/api/houseKeeper/checkHouseTenantSign", json,
				new MyHttpRequest.MyNetSuccessListener() {

					@Override
					public void onSuccess(String json) {
						LogUtil.d("TAG", "是否前置定价"+json);
						if (CommonUtils.isNull(json)) {
							showToast("返回的json为空");
						} else {
							PriceResult priceResult = JSONObject.parseObject(
									json, PriceResult.class);
							if (priceResult.success) {
								Intent intent = new Intent(OrderDetailForTaskActivity.this,SignChenckActvity.class);
								intent.putExtra("houseId", houseId);
								intent.putExtra("roomId", roomId);
								intent.putExtra("id", yyId);
								startActivity(intent);
								finish();
							} else {
								showToast(priceResult.errorMsg);
							}
						}
						

					}
				});
	}

	/**
	 * Inflates a fresh layout on every open, so earlier entries are cleared, and rebinds all
	 * dialog fields to the new views. The date row and first divider start hidden. The time row is
	 * not hidden here, so its starting visibility comes from the layout until an outcome is
	 * picked.
	 */
	private void showMyDialog() {
		if (null == communicationDialog) {
			communicationDialog = new Dialog(mContext, R.style.dialog);
		}
		View contentView = View.inflate(mContext,
				R.layout.communication_dialog, null);
		communicationDialog.setContentView(contentView);
		communicationDialog.show();
		tv_communication_date = (TextView) communicationDialog
				.findViewById(R.id.tv_communication_date);
		tv_communication_time = (TextView) communicationDialog
				.findViewById(R.id.tv_communication_time);
		ll_communication_date = (LinearLayout) communicationDialog
				.findViewById(R.id.ll_communication_date);
		ll_communication_time = (LinearLayout) communicationDialog
				.findViewById(R.id.ll_communication_time);
		ll_communication_date.setVisibility(View.GONE);
		tv_communication_date.setHintTextColor(getResources().getColor(R.color.red));
		tv_communication_result = (TextView) communicationDialog
				.findViewById(R.id.tv_communication_result);
		tv_communication_result.setHintTextColor(getResources().getColor(R.color.red));
		et_communication_remark = (EditText) communicationDialog
				.findViewById(R.id.et_communication_remark);
		et_communication_remark.setHintTextColor(getResources().getColor(R.color.red));
		TextView tv_communication_save = (TextView) communicationDialog
				.findViewById(R.id.tv_communication_save);
		iv_communication_line = (ImageView) communicationDialog
				.findViewById(R.id.iv_communication_line);
		iv_communication_line_1 = (ImageView) communicationDialog
				.findViewById(R.id.iv_communication_line_1);
		iv_communication_line.setVisibility(View.GONE);
		tv_communication_date.setOnClickListener(this);
		tv_communication_time.setOnClickListener(this);
		tv_communication_result.setOnClickListener(this);
		tv_communication_save.setOnClickListener(this);
		tv_communication_time.setHintTextColor(getResources().getColor(R.color.red));
		
		

	}

	private void dateStartSelect(final TextView timeTextView) {

		DatePickerDialog.OnDateSetListener pickerListener = new DatePickerDialog.OnDateSetListener() {

			@Override
			public void onDateSet(DatePicker view, int year, int monthOfYear,
					int dayOfMonth) {
				// The picker's month is zero-based, so 1 is added, and no zero padding is applied.
				// For example, month index 0 and day 9 give "1" and "9".
				time = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
				String timeNow = AbDateUtil.getCurrentDate("yyyy-MM-dd");
				LogUtil.e("STARTTIME", time);
				Date myTime = AbDateUtil.getDateByFormat(time, "yyyy-MM-dd");
				Date nowTime = AbDateUtil.getDateByFormat(timeNow,
						"yyyy-MM-dd");
				// The text is parsed back and compared with today's date at day precision.
				int days = AbDateUtil.getOffectDay(
						myTime.getTime(), nowTime.getTime());
					// For 申请延期, a days value above 3 is rejected first with the three-day message.
					// For any outcome, a negative value is rejected with the
					// not-earlier-than-today message. Only an accepted date is written into the
					// view.
					if ("申请延期".equals(reultStr) && days >3) {
						showToast("约定日期不能大于当前时间三天");
					} else {
						if(days<0){
							showToast("约定日期不能早于当前日期");
						}else{
							timeTextView.setText(time);
						}
					}

			}
		};
		// Opens at the date held in calendar.
		new DatePickerDialog(this, pickerListener, calendar.get(Calendar.YEAR),
				calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH))
				.show();
	}

	/**
	 * Returns at the first missing field and shows a toast for it. The outcome and remark are
	 * always required; the date and time are required only while their rows are visible.
	 */
	private boolean checkCommunication() {
		if (CommonUtils.isNull(tv_communication_result.getText().toString().trim())) {
			showToast("请填写沟通结论");
			return false;
		}
		if(ll_communication_date.getVisibility()==View.VISIBLE){
		if (CommonUtils.isNull(tv_communication_date.getText().toString()
				.trim())) {
			showToast("请填写约定日期");
			return false;
		}
		}
		
		if(ll_communication_time.getVisibility()==View.VISIBLE){
			if (CommonUtils.isNull(tv_communication_time.getText().toString()
					.trim())) {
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
	 * getDictData fills the name list and the map together, in server order. Entries are appended
	 * and never cleared.
	 */
	private List<String> contactNameList = new ArrayList<String>();
	public List<DictTypeVO> contactList;
	private Map<String, String> contactMap = new HashMap<String, String>();

	
	/**
	 * Reuses one ProgressDialog as a list popup and replaces its content with the list layout
	 * after it is shown. Each open gets a new adapter over the given list.
	 */
	private void showListDialog(final List<String> list, final TextView tv) {
		if (null == listDialog) {
			listDialog = new ProgressDialog(mContext);
		}
		listDialog.setCanceledOnTouchOutside(true);
		listDialog.show();
		listDialog.setContentView(R.layout.items_dialog);
		ListView lv_dialog = (ListView) listDialog
				.findViewById(R.id.lv_dialog);
		DialogAdapter adapter = new DialogAdapter(mContext, list);
		lv_dialog.setAdapter(adapter);
		lv_dialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Writes the picked name, hides all rows and dividers, and then shows the date row
				// for 申请延期, or the date and time rows for 约定看房. Other outcomes need neither row.
				// This choice also decides what checkCommunication checks and what agreeddate
				// sends.
				tv.setText(list.get(position));
				// reultStr is read from the outcome view. The only call site in onClick passes
				// that same view as tv.
				reultStr = tv_communication_result.getText().toString().trim();
				ll_communication_date.setVisibility(View.GONE);
				iv_communication_line.setVisibility(View.GONE);
				ll_communication_time.setVisibility(View.GONE);
				iv_communication_line_1.setVisibility(View.GONE);
				if(!CommonUtils.isNull(reultStr)){//沟通结论
					if("申请延期".equals(reultStr)){
						ll_communication_date.setVisibility(View.VISIBLE);
						iv_communication_line.setVisibility(View.VISIBLE);
					}
					if("约定看房".equals(reultStr)){
						ll_communication_date.setVisibility(View.VISIBLE);
						iv_communication_line.setVisibility(View.VISIBLE);
						ll_communication_time.setVisibility(View.VISIBLE);
						iv_communication_line_1.setVisibility(View.VISIBLE);
					}
				}
				if (null != listDialog && listDialog.isShowing()) {
					listDialog.dismiss();
				}
			}
		});
	}
	/**
	 * 获取沟通结论字典值
	 */
	private void getDictData(){
		// Asks for the dictionary entries under the outcome parent id. On success each entry's
		// name is added to the list and mapped to its id. An empty list shows a toast, and an
		// empty response or a failed flag shows a message.
		GetDictDataRequest getDictDataRequest = new GetDictDataRequest();
		getDictDataRequest.setParentDictId(Constant.CF_COMMUNICTION);
		getDictDataRequest.setDeviceID(sp.getString("deviceID", ""));
		getDictDataRequest.setDeviceType(sp.getString("deviceType", ""));
		getDictDataRequest.setToken(sp.getString("token", ""));
		getDictDataRequest.setVersion(sp.getString("version", ""));
		String json = JSONObject.toJSONString(getDictDataRequest);
		MyHttpRequest.sendNetVoRequest(mContext, "http://203.0.113.10:20005/api/getDictData", json,
				new MyHttpRequest.MyNetSuccessListener() {

					@Override
					public void onSuccess(String json) {
						LogUtil.d("TAG", "沟通记录字典值"+json);
						if (CommonUtils.isNull(json)) {
							showToast("返回的json为空");
						} else {
							ContactDictResult dictResult = JSONObject
									.parseObject(json, ContactDictResult.class);
							if (dictResult.success) {
								// contactList is replaced on each success, but the names and the
								// map keep accumulating.
								contactList = new ArrayList<DictTypeVO>();
								if(null != dictResult.data && dictResult.data.size()>0){
									contactList.addAll(dictResult.data);
									for (int i = 0; i < contactList.size(); i++) {
										contactNameList.add(contactList.get(i)
												.getDictTypeName());
										contactMap.put(contactList.get(i)
												.getDictTypeName(),
												contactList.get(i).getId());
									}
								}else{
									showToast("未查询到数据");
								}
								
							} else {
								showToast(dictResult.errorMsg);
							}
						}

					}
				});
	}
	
	/**
	 * Shows a 24-hour picker that opens at calendar's hour and minute.
	 */
	public void setTime(final TextView textView) {
		TimePickerDialog.OnTimeSetListener timeSetListener = new TimePickerDialog.OnTimeSetListener() {

			@Override
			public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
				// Zero-pads the hour and minute to two digits each. For example, 9 and 5 become
				// "09:05", while 14 and 30 stay "14:30".
				String hourStr = null, minuteStr = null;
				if (hourOfDay < 10) {
					hourStr = "0" + hourOfDay;
				} else {
					hourStr = "" + hourOfDay;
				}

				if (minute < 10) {
					minuteStr = "0" + minute;
				} else {
					minuteStr = "" + minute;
				}
				// timeStr keeps the last picked time, and the view shows the same text.
				timeStr = hourStr + ":" + minuteStr;
				textView.setText(timeStr);
			}
		};
		TimePickerDialog dialog = new TimePickerDialog(this, timeSetListener,
				calendar.get(Calendar.HOUR_OF_DAY),
				calendar.get(Calendar.MINUTE), true);
		dialog.show();
	}

}
