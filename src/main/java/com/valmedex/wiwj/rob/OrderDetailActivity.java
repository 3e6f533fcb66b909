/*
 * Shows the details of one appointment-viewing order and lets the agent grab it, then opens the
 * follow-up screens for it. onCreate reads the order id and source from the intent and fires two
 * requests at once: the communication-result dictionary and the order detail. Their responses fill
 * the name-to-id map and the views, and the map is later used when a result is submitted. The
 * hasAccept flag is the shared gate. It starts true when whereFrom is "wodeqiangdan" or becomes
 * true after a successful grab, and every navigation button checks it first. The
 * communication-dialog fields stay null until showMyDialog inflates the dialog and binds them.
 */
package com.valmedex.wiwj.rob;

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
import com.valmedex.wiwj.bean.OwnerEntrustResult;
import com.valmedex.wiwj.bean.PostGetDictData;
import com.valmedex.wiwj.bean.PriceResult;
import com.valmedex.wiwj.bean.RobEntrusReq;
import com.valmedex.wiwj.empty.CommunicationActivity;
import com.valmedex.wiwj.housedevelop.ShikanInputActivity;
import com.valmedex.wiwj.housedevelop.ShikanSeeActivity;
import com.valmedex.wiwj.net.callback.StringCallback;
import com.valmedex.wiwj.newversion.activity.AddSikeActivity;
import com.valmedex.wiwj.newversion.api.HttpHelper;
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

import okhttp3.Call;

import org.app.followup.vo.DictTypeVO;
import org.app.houseKeeper.vo.CheckHouseTenantSignInVO;
import org.json.JSONException;

import com.valmedex.wiwj.utils.Constant;
/**
 * One onClick handles both the screen's buttons and the views inside the communication dialog,
 * switching on the view id.
 */
public class OrderDetailActivity extends BaseActivity implements
		View.OnClickListener {
	private ImageView iv_icon;
	private TextView tv_area;
	private TextView tv_space;
	private TextView community;
	private TextView houseInfoId,tv_sub_are;
	private TextView tv_style;
	private TextView tv_rent_style;
	private TextView tv_price;
	private TextView tv_name;
	private TextView tv_tel;
	private TextView tv_time;
	private TextView tv_house_address;
	private TextView tv_accept;
	private TextView tv_add_client;
	private TextView tv_order_record;
	private TextView tv_order_register;
	/**
	 * Order id taken from the intent; it is sent as "id" in the detail, grab and contact calls and
	 * as "mstId" in inputOrder.
	 */
	private String id;
	/**
	 * Last date picked in the date dialog, in year-month-day form with no zero padding.
	 */
	private String time;
	private Calendar calendar;
	private LinearLayout ll_communication_date;
	private TextView tv_communication_date;
	private TextView tv_communication_time;
	private LinearLayout ll_communication_time;
	private TextView tv_communication_result;
	private EditText et_communication_remark;
	/**
	 * customerId, mstId, houseId and roomId are only set by the detail response, so they stay null
	 * until it arrives.
	 */
	private String customerId;
	private String mstId;
	private String houseId;
	private String roomId;
	/**
	 * Last time picked, always in zero-padded HH:mm form.
	 */
	private String timeStr;
	private String customerName;
	private String contact;
	/**
	 * Communication conclusion currently chosen; dateStartSelect uses it to apply the three-day
	 * limit for "申请延期".
	 */
	private String resultStr;
	private ImageView iv_communication_line;
	private String whereFrom;
	private ProgressDialog listDialog;
	private String housePic;
	/**
	 * Gates every follow-up action; set by the "wodeqiangdan" source in onCreate or by a
	 * successful grab.
	 */
	boolean hasAccept=false;
	/**
	 * Created once and reused; showMyDialog replaces its content on every show.
	 */
	private Dialog communicationDialog;
	private ImageView iv_communication_line_1;
	/**
	 * Maps each dictionary display name to its id; if two entries share a name, the later id wins.
	 */
	private Map<String, String> contactMap = new HashMap<>();
	/**
	 * Names shown in the conclusion picker, in server order; getDictData appends to it and never
	 * clears it.
	 */
	private List<String> contactNameList = new ArrayList<>();
	public List<DictTypeVO> contactList;
	/**
	 * Order type from the intent, sent as-is to inputOrder.
	 */
	private String orderType;

	@Override
	protected void addToList() {
		// app may be null here, so the activity is registered only when it exists.
		if (null != app) {
			app.addActivity(this);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Umeng session tracking; each onResume call is paired with the onPause call below.
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.order_detail);
		// Missing extras leave these fields null, and getData then sends a null id.
		id = getIntent().getStringExtra("id");
		orderType=getIntent().getStringExtra("orderType");
		housePic = getIntent().getStringExtra("housePic");
		whereFrom=getIntent().getStringExtra("whereFrom");
		// Views must be bound before any response callback writes to them.
		initWidget();
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
		// The dictionary request and the detail request below run in parallel; nothing makes one
		// wait for the other.
		getDictData();//获取字典数据   包括 根据字典数据查询详情  先获取意向才能获取详情
		getData();

		// Orders opened from the "wodeqiangdan" list are treated as already grabbed, so no grab
		// call is made and the button shows "已抢单" (grabbed).
		if ("wodeqiangdan".equals(whereFrom)) {
			hasAccept = true;
			tv_accept.setText("已抢单");
			tv_accept.setSelected(false);
			tv_add_client.setSelected(true);
		}
	}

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
		tv_name = (TextView) findViewById(R.id.tv_name);
		tv_tel = (TextView) findViewById(R.id.tv_tel);
		tv_time = (TextView) findViewById(R.id.tv_time);
		tv_house_address = (TextView) findViewById(R.id.tv_house_address);
		tv_accept = (TextView) findViewById(R.id.tv_accept);
		// The selected state marks the buttons that are active. Accept starts selected, and the
		// other actions are selected once the grab succeeds.
		tv_accept.setSelected(true);
		tv_add_client = (TextView) findViewById(R.id.tv_add_client);
		tv_order_record = (TextView) findViewById(R.id.tv_order_record);
		tv_order_register = (TextView) findViewById(R.id.tv_order_register);
		TextView tv_title_right = (TextView) findViewById(R.id.tv_title_right);
		tv_title_right.setText("带看签到");
		// Captured once, so both pickers open at the moment this screen was created, not the
		// current time.
		calendar = Calendar.getInstance();

		iv_title_left.setOnClickListener(this);
		tv_accept.setOnClickListener(this);
		tv_title_right.setOnClickListener(this);
		tv_add_client.setOnClickListener(this);
		tv_order_record.setOnClickListener(this);
		tv_order_register.setOnClickListener(this);
		
	}

	private void getData() {
		ArrayList<HttpHelper.Param> params = HttpHelper.getParamList();
		params.add(new HttpHelper.Param("id",id));
		// onError is empty, so a network failure shows nothing and the views keep their layout
		// defaults.
		HttpHelper.get("/houseKeeper/tenantTaskDetail", params, new StringCallback() {
			@Override
			public void onError(Call call, Exception e, int statusCode) {
			}

			@Override
			public void onResponse(String response, int statusCode) {
				try{
					// Any parse or binding exception falls into the catch and shows the generic
					// "失败" (failed) toast.
					NewOrderDetail detailResult = JSONObject.parseObject(response, NewOrderDetail.class);
					if (null != detailResult) {
						if (detailResult.success) {
							if (null != detailResult.data) {
								setData(detailResult.data);
								// Stored after setData; used later by the communication submission
								// and the pricing check.
								houseId = detailResult.data.houseInfoId;
								roomId = detailResult.data.roomId;
							} else {
								showToast("未查询到数据");
							}
						} else {
							showToast(detailResult.errorMsg);
						}
					}
				}catch(Exception e){
					showToast("失败");
				}
			}
		});
	}

	private String haveContactResult;
	private String tenantMobile;

	protected void setData(NewOrderDetail.NewOrderData detail) {
		// These values are cached in fields for the call, grab and communication requests made
		// after the detail loads.
		haveContactResult = detail.haveContactResult;
		tenantMobile = detail.tenantMobile;
		customerName = detail.tenantName;
		mstId = detail.id;
		contact = detail.tenantMobile;

		// The picture comes from the launching intent, not from the detail response; without one
		// the default icon is shown.
		if (!CommonUtils.isNull(housePic)) {
			ImageLoader.getInstance().displayImage(housePic, iv_icon);
		}else {
			iv_icon.setImageResource(R.drawable.icon_default);
		}

		// Each optional field shows an empty string when the server sends null or an empty value.
		tv_space.setText(CommonUtils.isNull(detail.measure)?"":detail.measure+"m²");
		community.setText(CommonUtils.isNull(detail.projectName)?"":detail.projectName);
		tv_area.setText(CommonUtils.isNull(detail.inDistrict)?"":detail.inDistrict);
		// Rent type codes: "1" means whole rent, "2" means shared, "0" means either. Any other
		// value leaves the view unchanged.
		if("1".equals(detail.rentType)){
			tv_rent_style.setText("整租");
		}else if("2".equals(detail.rentType)){
			tv_rent_style.setText("分租");
		}else if("0".equals(detail.rentType)){
			tv_rent_style.setText("整租/分租");
		}
		customerId = detail.customerId;
		tv_sub_are.setText(CommonUtils.isNull(detail.circle)?"":detail.circle);
		// The house id is always shown with the "FY" prefix.
		houseInfoId.setText("FY"+detail.houseInfoId);
		tv_house_address.setText(CommonUtils.isNull(detail.address)?"":detail.address);
		if(!CommonUtils.isNull(detail.rent)){
			// Only the exact string "0.0" counts as unpriced. Any other text, for example "3500",
			// is shown as "3500元/月".
			if("0.0".equals(detail.rent)){
				tv_price.setText("暂未定价");
			}else{
				tv_price.setText(detail.rent+"元/月");
			}
		}

		if(!CommonUtils.isNull(detail.tenantName)){
			tv_name.setText(detail.tenantName);
		}else {
			// With no tenant name, an 11-character mobile is shown with jqStr slices 0..3 and
			// 7..end around "****". Other lengths leave the name blank.
			if(!CommonUtils.isNull(tenantMobile) && tenantMobile.length() == 11) {
				tv_name.setText(CommonUtils.jqStr(tenantMobile, 0,3) + "****" + CommonUtils.jqStr(tenantMobile, 7,tenantMobile.length()));
			}
		}

		// Builds the layout text from the counts, for example 2, 1 and 1 give "2室1厅1卫"; a missing
		// count drops its part.
		StringBuilder fangxing = new StringBuilder();
		fangxing.append(CommonUtils.isNull(detail.fewRoom)?"":detail.fewRoom+"室");
		fangxing.append(CommonUtils.isNull(detail.fewHall)?"":detail.fewHall+"厅");
		fangxing.append(CommonUtils.isNull(detail.fewToilet)?"":detail.fewToilet+"卫");
		tv_style.setText(fangxing.toString());

		// The full number is shown only for orders from the "wodeqiangdan" list; otherwise it is
		// masked until a grab succeeds.
		if(!CommonUtils.isNull(tenantMobile) && tenantMobile.length() == 11) {
			if("wodeqiangdan".equals(whereFrom)){
				tv_tel.setText(tenantMobile);
			}else{
				tv_tel.setText(CommonUtils.getMaskedPhoneNum(tenantMobile));
			}

		}
		// An empty appointment time is shown as "随时" (any time).
		if (CommonUtils.isNull(detail.appointmentTime)) {
			tv_time.setText("随时");
		} else {
			tv_time.setText(detail.appointmentTime);
		}
	}



	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.iv_title_left:
			finish();
			break;
		case R.id.tv_accept:
			acceptRequest();
			break;
		case R.id.tv_add_client://录入意向客户
			// Asks the server to register the order as an intent-client entry before opening the
			// entry screen.
			JSONObject request = new JSONObject();
			request.put("mstId", id);
			request.put("orderType", orderType);
			request.put("token", sp.getString("token", ""));
			HttpHelper.postJson("/houseKeeper/tenantManager/inputOrder", request.toString(), new StringCallback() {
				@Override
				public void onError(Call call, Exception e, int statusCode) {
					
				}
				
				@Override
				public void onResponse(String response, int statusCode) {
					try {
						// Only a "data" value of "true" continues. A missing "data" or "error"
						// field throws JSONException and shows the failure toast.
						org.json.JSONObject json=new org.json.JSONObject(response);
						String data = json.getString("data");
						if(data.equals("true")){
							System.out.println(response);
							// enterRecordClientActivity checks hasAccept again, so without a grab
							// this only shows a toast.
							enterRecordClientActivity();
						}else {
							showToast(json.getString("error"));
						}
						
					} catch (JSONException e) {
						e.printStackTrace();
						showToast("失败");
					}
				}
			});
			break;
		case R.id.tv_title_right:
			// Each follow-up screen requires an accepted order and finishes this activity, so Back
			// does not return here.
			if(hasAccept){
				Intent intent = new Intent(this, ShikanInputActivity.class);
				intent.putExtra("id", id);
				intent.putExtra("name",customerName);
				intent.putExtra("phone",tenantMobile);
				intent.putExtra("sourceType","1000300120004");
				startActivity(intent);
				finish();
			}else{
				showToast("请先受理该单");
			}
			break;
		case R.id.tv_order_record:
			if(hasAccept){
				Intent communicationIntent = new Intent(this, CommunicationActivity.class);
				communicationIntent.putExtra("id", id);
				communicationIntent.putExtra("type", "2");
				startActivity(communicationIntent);
				finish();
			}else{
				showToast("请先受理该单");			
			}
			break;
		case R.id.tv_order_register:
			if(hasAccept){
				Intent registerIntent = new Intent(this, ShikanSeeActivity.class);
				registerIntent.putExtra("id", id);
				registerIntent.putExtra("sourceType","1000300120004");
				startActivity(registerIntent);
				finish();
			}else{
				showToast("请先受理该单");
			}
			break;
		// These four ids belong to views inside the communication dialog, so they only fire after
		// showMyDialog has bound and wired them.
		case R.id.tv_communication_time:// 联系时间
			setTime(tv_communication_time);
			break;
		case R.id.tv_communication_date:// 时间选择
			dateStartSelect(tv_communication_date);
			break;
		case R.id.tv_communication_result://沟通结论
			showListDialog(contactNameList, tv_communication_result);
			break;
		case R.id.tv_communication_save:
			// Validation runs first; nothing is sent if any visible required field is empty.
			if (checkCommunication()) {
				sendCommunicateResult();
			}
			break;
		}
	}

	private void enterRecordClientActivity() {
		// Passes the tenant name and phone from the detail response; if that response never
		// arrived, both are null.
		if (hasAccept) {
			Intent intent = new Intent(this, AddSikeActivity.class);
			intent.putExtra("tenantInfoId", "");
			intent.putExtra("whereFrom", "xuqiudanXiangqing");
			intent.putExtra("renterName", customerName);
			intent.putExtra("renterPhone", contact);
			intent.putExtra("mstId", mstId);
			// Sends the Constant appointment type rather than the orderType read from the intent.
			intent.putExtra("orderType", Constant.INTERFACE_TASK_APPOINTMENT);
			startActivity(intent);
			finish();
		} else {
			showToast("请先受理该单");
			return;
		}
	}


	/**
	 * isCall becomes true only after the contact endpoint succeeds. isContacted is set to "Y" by
	 * callOwner outcomes and by a saved communication result.
	 */
	private boolean isCall = false;
	private String isContacted;

	/**
	 * Two steps: the contact endpoint must report success before callOwner places the call.
	 */
	private void contactCustomer() {
		if (hasAccept) {
			RequestParams params = new RequestParams();
			RobEntrusReq detailReq = new RobEntrusReq();
			detailReq.deviceType = sp.getString("deviceType", "");
			detailReq.deviceID = sp.getString("deviceID", "");
			detailReq.token = sp.getString("token", "");
			detailReq.version = sp.getString("version", "");
			detailReq.id = id;
			detailReq.type = "2";
			// The request bean is sent as JSON in a form body field named "data".
			params.addBodyParameter("data", JSONObject.toJSONString(detailReq));
			MyHttpRequest.sendNetRequest(mContext, HttpRequest.HttpMethod.POST, "http://203.0.113.10:20005/api/houseKeeper/contact",
					params, new MyHttpRequest.MySuccessListener() {
						@Override
						public void onSuccess(String result) {
							LogUtil.e("TAG", "是否可以拨打电话==>" + result);
							try {
								EntrustDetialResult resultObj = JSONObject.parseObject(result,
										EntrustDetialResult.class);
								if (null != resultObj) {
									if (resultObj.success) {
										isCall = true;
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
		} else {
			showToast("请先受理");
		}
	}


	/**
	 * Asks the server to connect the agent's stored phone number (fromPhone) to the tenant's
	 * mobile (toPhone); companyId is always sent empty.
	 */
	private void callOwner() {
		CallOwnerBean ownerBean = new CallOwnerBean();
		ownerBean.fromPhone = sp.getString("phoneNumber", "");
		ownerBean.toPhone = tenantMobile;
		ownerBean.token = sp.getString("token", "");
		ownerBean.companyId = "";
		ownerBean.houseId = houseId;
		ownerBean.deviceType = sp.getString("deviceType", "");
		ownerBean.deviceID = sp.getString("deviceID", "");
		ownerBean.version = sp.getString("version", "");
		String json = JSONObject.toJSONString(ownerBean);

		RequestParams callParams = new RequestParams();
		// Unlike the other MyHttpRequest calls, this JSON travels as a query-string parameter.
		callParams.addQueryStringParameter("data", json);
		MyHttpRequest.sendNetRequest(mContext, HttpRequest.HttpMethod.POST, "http://203.0.113.10:20005/api/houseKeeper/dail",
				callParams, new MyHttpRequest.MySuccessListener() {
					@Override
					public void onSuccess(String result) {
						LogUtil.d("TAG", "隐式拨打" + result);
						try {
						CallBeanResult callResult = JSONObject.parseObject(result, CallBeanResult.class);
						if (null != callResult) {
							if (callResult.success) {
								// isContacted becomes "Y" on success, on a server error and on a
								// null result; only a parse exception leaves it unchanged.
								isContacted = "Y";
								showToast("拨打成功，请耐心等待接听电话");
							} else {
								isContacted = "Y";
								showToast(callResult.errorMsg);
							}
						} else {
							isContacted = "Y";
							showToast("拨打失败");
						}
						} catch (Exception e) {
							showToast("拨打失败");
						}
					}
				}, new MyHttpRequest.MyFailListener() {
					@Override
					public void onFail(HttpException error, String msg) {
						LogUtil.e("隐式拨打失败", msg);
						// A transport failure also marks the tenant as contacted, without a toast.
						isContacted = "Y";
					}
				});
	}

	// 抢单
	private void acceptRequest() {
		// A second tap after a successful grab only shows a toast; no new request is sent.
		if(hasAccept){
			showToast("您已经受理了该任务");
		}else{
			RobEntrusReq robReq = new RobEntrusReq();
			robReq.id = id;
			robReq.type = "2";
			robReq.token = sp.getString("token", "");
			// The grab request carries only id, type "2" and token, serialized as the single
			// "data" field.
			String data = JSONObject.toJSONString(robReq);

			ArrayList<HttpHelper.Param> params = new ArrayList<>();
			params.add(new HttpHelper.Param("data", data));
	     	HttpHelper.postString("/houseKeeper/grabOrder", params,new StringCallback() {
	     			
	     		@Override
	     			public void onError(Call call, Exception e, int statusCode) {
	     				showToast("失败");

	     			}
	     			@Override
	     			public void onResponse(String response, int statusCode) {
	     				try{
					OwnerEntrustResult resultObj = JSONObject.parseObject(response, OwnerEntrustResult.class);
					if (null != resultObj) {
						if (resultObj.success) {
							showToast("抢单成功");
							// Success unlocks the follow-up actions, reveals the full mobile
							// number and selects the action buttons.
							hasAccept = true;
							tv_accept.setText("已抢单");
							tv_accept.setSelected(false);
							tv_tel.setText(tenantMobile);
							tv_order_record.setSelected(true);
							tv_order_register.setSelected(true);
							tv_add_client.setSelected(true);
						} else {
							showToast(resultObj.errorMsg);
						}
					} else {
						showToast("获取数据失败");
					}
				}catch (Exception e){
					showToast("失败");
				}
			}
		});
		}
	}

	//提交沟通结果
	private void sendCommunicateResult() {
		CommunicateBean communicateBean = new CommunicateBean();
		// A null or empty customerId is sent as "" so the field is always present.
		if (!CommonUtils.isNull(customerId)) {
			communicateBean.customId = customerId;
		}else {
			communicateBean.customId = "";
		}
		communicateBean.deviceID = sp.getString("deviceID", "");
		communicateBean.deviceType = sp.getString("deviceType", "");
		communicateBean.id = id;
		communicateBean.token = sp.getString("token", "");
		communicateBean.type = "2";
		communicateBean.version = sp.getString("version", "");
		communicateBean.result = et_communication_remark.getText().toString().trim();
		// The date counts only when its row is visible. Time is added after a space only when the
		// time row is visible, and trim drops the space when it is not, so a date-only result has
		// no trailing space.
		if (ll_communication_date.getVisibility() == View.VISIBLE && !CommonUtils.isNull(tv_communication_date.getText().toString().trim())) {
			communicateBean.agreeddate = (tv_communication_date.getText().toString().trim()+" "+(ll_communication_time.getVisibility() == View.VISIBLE ? tv_communication_time.getText().toString().trim() : "")).trim();
		} else {
			communicateBean.agreeddate = "";
		}
		// Converts the displayed conclusion back to its dictionary id; a name not in the map gives
		// null.
		communicateBean.resultType = contactMap.get(tv_communication_result.getText().toString().trim());
		if (CommonUtils.isNull(houseId)) {
			communicateBean.houseId = "";
		} else {
			communicateBean.houseId = houseId;
		}
		if (CommonUtils.isNull(roomId)) {
			communicateBean.roomId = "";
		} else {
			communicateBean.roomId = roomId;
		}
		String json = JSONObject.toJSONString(communicateBean);
		RequestParams detailParams = new RequestParams();
		detailParams.addBodyParameter("data", json);
		MyHttpRequest.sendNetRequest(mContext, HttpRequest.HttpMethod.POST,
				"http://203.0.113.10:20005/api/houseKeeper/v1/saveContactResult", detailParams,
				new MyHttpRequest.MySuccessListener() {
					@Override
					public void onSuccess(String result) {
						LogUtil.e("TAG", "提交沟通结果==>" + result);
						try {
							EntrustDetialResult resultObj = JSONObject.parseObject(result,
									EntrustDetialResult.class);
							if (null != resultObj) {
								if (resultObj.success) {
									isContacted = "Y";
									haveContactResult = "Y";
									// The dialog closes on success and on a server error. A null
									// or unparsable result leaves it open with its inputs.
									if (communicationDialog != null && communicationDialog.isShowing()){
										communicationDialog.dismiss();
									}
									showToast("提交成功");
								}else {
									showToast(resultObj.errorMsg);
									if (communicationDialog != null && communicationDialog.isShowing()){
										communicationDialog.dismiss();
									}
								}
								
							}else {
								showToast("提交失败");
							}
						} catch (Exception e) {
							showToast("提交失败");
						}
					}
				});
	}

	/**
	 * Checks the appointment with the server and, on success, opens SignChenckActvity with the
	 * house, room and order ids, then finishes.
	 */
	private void priceCheck(){
		CheckHouseTenantSignInVO request = new CheckHouseTenantSignInVO();
		request.setDeviceID(sp.getString("deviceID", ""));
		request.setDeviceType(sp.getString("deviceType", ""));
		request.setToken(sp.getString("token", ""));
		request.setVersion(sp.getString("version", ""));
		request.setAppointmentId(id);
		String json = JSONObject.toJSONString(request);


		MyHttpRequest.sendNetVoRequest(mContext, "http://203.0.113.10:20005/api/houseKeeper/checkHouseTenantSign",
				json, new MyHttpRequest.MyNetSuccessListener() {
					@Override
					public void onSuccess(String response) {
						LogUtil.d("TAG","是否前置定价"+response);
						// An empty response stops here with a toast before parsing.
						if(CommonUtils.isNull(response)){
							showToast("返回的json为空");
							return;
						}
						PriceResult priceResult = JSONObject.parseObject(response,PriceResult.class);
						if(priceResult.success){
							Intent intent=new Intent(OrderDetailActivity.this,SignChenckActvity.class);
							intent.putExtra("houseId", houseId);
							intent.putExtra("roomId",roomId);
							intent.putExtra("id",id);
							startActivity(intent);
							finish();
						}else{
							showToast(priceResult.errorMsg);
						}
					}
				});
	}

	/**
	 * The dialog object is reused, but the layout is inflated again on every call. The fields
	 * below are rebound to the new views, so earlier inputs are dropped.
	 */
	private void showMyDialog() {
		if (communicationDialog == null) {
			communicationDialog = new Dialog(mContext,R.style.dialog);
		}
		View view = View.inflate(mContext, R.layout.communication_dialog, null);
		communicationDialog.setContentView(view);
		communicationDialog.show();

		tv_communication_date = (TextView) communicationDialog.findViewById(R.id.tv_communication_date);
		tv_communication_time = (TextView) communicationDialog.findViewById(R.id.tv_communication_time);
		ll_communication_date = (LinearLayout) communicationDialog.findViewById(R.id.ll_communication_date);
		ll_communication_time = (LinearLayout) communicationDialog.findViewById(R.id.ll_communication_time);
		// The date row and its divider start hidden; choosing a conclusion in showListDialog
		// decides which rows appear.
		ll_communication_date.setVisibility(View.GONE);
		// The required inputs show red hints.
		tv_communication_date.setHintTextColor(getResources().getColor(R.color.red));
		tv_communication_time.setHintTextColor(getResources().getColor(R.color.red));
		tv_communication_result = (TextView) communicationDialog.findViewById(R.id.tv_communication_result);
		tv_communication_result.setHintTextColor(getResources().getColor(R.color.red));
		et_communication_remark = (EditText) communicationDialog.findViewById(R.id.et_communication_remark);
		et_communication_remark.setHintTextColor(getResources().getColor(R.color.red));
		TextView tv_communication_save = (TextView) communicationDialog.findViewById(R.id.tv_communication_save);
		iv_communication_line = (ImageView) communicationDialog.findViewById(R.id.iv_communication_line);
		iv_communication_line_1 = (ImageView) communicationDialog.findViewById(R.id.iv_communication_line_1);
		iv_communication_line.setVisibility(View.GONE);

		tv_communication_date.setOnClickListener(this);
		tv_communication_time.setOnClickListener(this);
		tv_communication_result.setOnClickListener(this);
		tv_communication_save.setOnClickListener(this);
	}

	/**
	 * 设置时间
	 * @param tv  对应控件
	 */
	public void setTime(final TextView tv){
		TimePickerDialog.OnTimeSetListener listener = new TimePickerDialog.OnTimeSetListener() {
			@Override
			public void onTimeSet(TimePicker timePicker, int hour, int min) {
				// Zero-pads both parts, so hour 9 and minute 5 become "09:05".
				String hourStr = hour < 10 ? "0" + hour : "" + hour;
				String minStr = min < 10 ? "0" + min : "" + min;
				timeStr = hourStr + ":"+minStr;
				tv.setText(timeStr);
			}
		};
		// The last argument selects the 24-hour layout, matching the HH:mm text.
		TimePickerDialog dialog = new TimePickerDialog(this, listener, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true);
		dialog.show();
	}

	/**
	 * 选择时间
	 */
	private void dateStartSelect(final TextView tv) {
		DatePickerDialog.OnDateSetListener listener = new DatePickerDialog.OnDateSetListener() {
			@Override
			public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
				// The picker's month is zero-based, hence +1. Parts are not padded, so monthOfYear
				// 2 and day 7 give "-3-7".
				time = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
				String currenttime = AbDateUtil.getCurrentDate("yyyy-MM-dd");
				LogUtil.e("STARTTIME", time);

				Date date1 = AbDateUtil.getDateByFormat(time, "yyyy-MM-dd");
				Date date2 = AbDateUtil.getDateByFormat(currenttime,"yyyy-MM-dd");

				// The checks below read a negative offset as a date before today and, for "申请延期",
				// an offset above 3 as too far ahead.
				int days = AbDateUtil.getOffectDay(date1.getTime(),date2.getTime());
				// The extension limit is checked before the past-date check; either failure
				// returns without changing the view.
				if ("申请延期".equals(resultStr) && days >3) {
					showToast("约定日期不能大于当前时间三天");
					return;
				}
				if (days < 0) {
					showToast("约定日期不能早于当前日期");
					return;
				} else {
					tv.setText(time);
				}
			}
		};

		// Opens at the date captured in initWidget.
		DatePickerDialog dialog = new DatePickerDialog(this, listener, calendar.get(Calendar.YEAR),calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
		dialog.show();
	}


	/**
	 * 校验沟通结果的输入
	 */
	private boolean checkCommunication() {
		// Checks run in this order: conclusion, date if visible, time if visible, remark. The
		// first empty one shows a toast and stops.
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

	private void showListDialog(final List<String> list, final TextView textView) {

		// A ProgressDialog is reused as a plain container. Its content is set after show() because
		// the dialog installs its own layout when it is first created.
		if (listDialog == null) {
			listDialog = new ProgressDialog(mContext);
		}
		listDialog.setCanceledOnTouchOutside(true);
		listDialog.show();
		listDialog.setContentView(R.layout.items_dialog);
		ListView listView = (ListView) listDialog.findViewById(R.id.lv_dialog);
		DialogAdapter adapter = new DialogAdapter(mContext, list);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Selecting an item resets all optional rows to hidden and then shows only the
				// rows the chosen conclusion needs.
				textView.setText(list.get(position));
				// Reads the conclusion view directly; in the shown call that is the same view as
				// textView.
				resultStr = tv_communication_result.getText().toString().trim();
				ll_communication_date.setVisibility(View.GONE);
				iv_communication_line.setVisibility(View.GONE);
				ll_communication_time.setVisibility(View.GONE);
				iv_communication_line_1.setVisibility(View.GONE);
				if(!CommonUtils.isNull(resultStr)){
					// "申请延期" (apply for extension) needs only a date.
					if("申请延期".equals(resultStr)){
						ll_communication_date.setVisibility(View.VISIBLE);
						iv_communication_line.setVisibility(View.VISIBLE);
					}
					// "约定看房" (arrange a viewing) needs both a date and a time.
					if("约定看房".equals(resultStr)){
						ll_communication_date.setVisibility(View.VISIBLE);
						iv_communication_line.setVisibility(View.VISIBLE);
						ll_communication_time.setVisibility(View.VISIBLE);
						iv_communication_line_1.setVisibility(View.VISIBLE);
					}
				}
				// The picker closes after any choice.
				if (null != listDialog && listDialog.isShowing()) {
					listDialog.dismiss();
				}
			}
		});
	}

	/**
	 * 意向下拉
	 */
	private void getDictData() {
		PostGetDictData request = new PostGetDictData();
		// Requests the children of the communication dictionary entry named by
		// Constant.CF_COMMUNICTION.
		request.setParentDictId(Constant.CF_COMMUNICTION);
		HttpHelper.postJson("/getDictData", JSONObject.toJSONString(request), new StringCallback() {
			@Override
			public void onError(Call call, Exception e, int statusCode) {
				showToast("失败");
			}

			@Override
			public void onResponse(String response, int statusCode) {
				if(!CommonUtils.isNull(response)){
					ContactDictResult result = JSONObject.parseObject(response,ContactDictResult.class);
					// A successful reply replaces contactList, but names and ids are added to the
					// existing list and map.
					if(result.success){
						contactList = new ArrayList<>();
						if (null != result.data && result.data.size() > 0) {
							contactList.addAll(result.data);
							// Fills the picker names and the name-to-id lookup in one pass,
							// keeping the server's order.
							for (int i = 0; i < contactList.size(); i++) {
								contactNameList.add(contactList.get(i).getDictTypeName());
								contactMap.put(contactList.get(i).getDictTypeName(),contactList.get(i).getId());
							}
						} else {
							showToast("未查询到数据");
						}
					} else {
						showToast(result.errorMsg);
					}
				}else{
					// An empty response body only shows a toast, so the picker list stays empty.
					showToast("返回的json为空");
				}
			}
		});

	}



}
