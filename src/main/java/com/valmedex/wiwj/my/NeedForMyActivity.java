/*
 * Shows the detail of a tenant's rental requirement for an order already taken, and drives calling
 * that tenant and recording the outcome. On creation it first loads the communication-result
 * dictionary, and only that request's callback starts the detail request, so the result names and
 * ids are filled before the detail arrives. A call takes two server requests in a row: a contact
 * check, then a masked dial. Submitting a result needs isContacted to be "Y". It opens a dialog
 * whose date and time rows depend on the chosen result, then validates the input and posts it.
 * Flags, the picked result and the dialog's views are fields shared across these callbacks.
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
 * Acts as the click listener for both the screen's buttons and the views inside the communication
 * dialog.
 */
public class NeedForMyActivity extends BaseActivity implements View.OnClickListener {
	private TextView et_name,et_tel,et_introduce,et_address, et_style,et_price,tv_hope,tv_other,tv_call,tv_send_result,tv_accept;
	private ProgressDialog listDialog;
	/**
	 * isContacted and haveContactResult hold "Y" flags taken from the detail response; they are
	 * also set locally after a successful call or submission. customerName and contact keep the
	 * unmasked values, which are passed on to other screens.
	 */
	private String id,customerId,isContacted,customerName,contact,resultStr,isFinish,rentType;
	private Calendar calendar;
	private TextView tv_communication_date,tv_communication_time,tv_communication_result;
	public  String haveContactResult;
	private EditText et_communication,et_communication_remark;
	private Dialog communicationDialog;
	private LinearLayout ll_communication_date,ll_communication_time;
	private ImageView iv_communication_line,iv_communication_line_1;
	/**
	 * contactMap maps each dictionary display name to its id for submission, and contactNameList
	 * keeps the names in server order for the picker; a repeated name appears twice in the list,
	 * but the map keeps only the last id.
	 */
	private Map<String, String> contactMap=new HashMap<String, String>();
	private List<String> contactNameList=new ArrayList<String>();
	public List<DictTypeVO> contactList;
	/**
	 * time and timeStr hold the last picked date and time strings; orderId stays null when id has
	 * 13 or fewer characters.
	 */
	private String time,timeStr,orderId;
	@Override
	protected void addToList() {
		if (app != null) {
			app.addActivity(this);
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.rob_need);
		// The launching intent must supply an "id" extra, because the length check below
		// dereferences it.
		id=getIntent().getStringExtra("id");
		//the order id is the passed id without its last 13 characters
		if(id.length()>13){
			orderId=CommonUtils.jqStr(id, 0,id.length()-13);
		}
		isFinish=getIntent().getStringExtra("isFinish");
		initWidget();
		// Keeps the soft keyboard closed when the screen opens, even though an EditText is on it.
		this.getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
		// Only the dictionary request is started here; its callback calls getData when it
		// finishes.
		getDictData();
	}
	private void initWidget() {
		ImageView iv_title_left = (ImageView) findViewById(R.id.iv_title_left);
		TextView title_middle = (TextView) findViewById(R.id.tv_title_middle);
		title_middle.setText("租客需求详情");
		et_name=(TextView) findViewById(R.id.et_name);
		et_tel=(TextView) findViewById(R.id.et_tel);
		et_introduce=(TextView) findViewById(R.id.et_introduce);
		et_address=(TextView) findViewById(R.id.et_address);
		et_style=(TextView) findViewById(R.id.et_style);
		et_price=(TextView) findViewById(R.id.et_price);
		tv_hope=(TextView) findViewById(R.id.tv_hope);
		tv_other=(TextView) findViewById(R.id.tv_other);
		TextView tv_order_record = (TextView) findViewById(R.id.tv_order_record);
		TextView tv_order_register = (TextView) findViewById(R.id.tv_order_register);
		// The selected state here only changes how these buttons are drawn; their clicks are wired
		// below.
		tv_order_record.setSelected(true);
		tv_order_register.setSelected(true);
		calendar = Calendar.getInstance(); 
		TextView tv_title_right = (TextView) findViewById(R.id.tv_title_right);
		tv_title_right.setText("带看签到");
		TextView tv_recommend = (TextView) findViewById(R.id.tv_recommend);
		tv_send_result = (TextView) findViewById(R.id.tv_send_result);
		LinearLayout ll_hope_price = (LinearLayout) findViewById(R.id.ll_hope_price);
		LinearLayout ll_hope = (LinearLayout) findViewById(R.id.ll_hope);
		LinearLayout ll_others_hope = (LinearLayout) findViewById(R.id.ll_others_hope);
		tv_accept = (TextView) findViewById(R.id.tv_accept);
		// The accept button only shows the order as already taken: it is disabled and gets no
		// click listener.
		tv_accept.setText("已抢单");
		tv_accept.setSelected(false);
		tv_accept.setEnabled(false);
		tv_call = (TextView) findViewById(R.id.tv_call);
		tv_call.setSelected(true);
		tv_send_result.setSelected(true);
		tv_recommend.setSelected(true);
		et_communication = (EditText) findViewById(R.id.et_communication);
		iv_title_left.setOnClickListener(this);
		tv_call.setOnClickListener(this);
		tv_title_right.setOnClickListener(this);
		tv_send_result.setOnClickListener(this);
		tv_recommend.setOnClickListener(this);
		// A finished requirement hides the wanted-price, rent-type and other-needs rows and the
		// recommend button.
		if ("yes".equals(isFinish)) {
			ll_hope_price.setVisibility(View.GONE);
			ll_hope.setVisibility(View.GONE);
			ll_others_hope.setVisibility(View.GONE);
			tv_recommend.setVisibility(View.GONE);
		}
		tv_order_record.setOnClickListener(this);
		tv_order_register.setOnClickListener(this);
	}
	/**
	 * Sends the session fields stored in preferences together with the passed id as a GET query,
	 * then hands a successful non-empty payload to setData; an exception while parsing or filling
	 * the views ends in a generic toast.
	 */
	private void getData() {
		RequestParams rp=new RequestParams();
		rp.addQueryStringParameter("deviceType", sp.getString("deviceType",""));
		rp.addQueryStringParameter("deviceID", sp.getString("deviceID",""));
		rp.addQueryStringParameter("token", sp.getString("token",""));
		rp.addQueryStringParameter("id",id);
		rp.addQueryStringParameter("version",sp.getString("version",""));
		String url="http://203.0.113.10:20005/api/houseKeeper/requirementDetail";
		MyHttpRequest.sendNetRequest(mContext, HttpRequest.HttpMethod.GET, url,rp, new MyHttpRequest.MySuccessListener() {
			
			@Override
			public void onSuccess(String result) {
				LogUtil.e("TAG","新租房详情==>"+result);
				try{
				NewNeedDetail res=JSONObject.parseObject(result,NewNeedDetail.class);
				if(res!=null){
					if(res.success){
						if(res.data!=null){
							setData(res.data);
						}else{
							showToast("未查询到数据");
						}
					
					}else{
						showToast(res.errorMsg);
					}
				}else{
					showToast("获取数据失败");
				}
				}catch(Exception e){
					showToast("失败");
				}
			}
		});
		
	}
	/**
	 * Stores the ids and flags that the click handlers rely on, and fills the read-only views,
	 * masking the phone number.
	 */
	protected void setData(NewNeedDetail.NeedDataDetail data){
		isContacted=data.isContacted;
		haveContactResult=data.haveContactResult;
		contact=data.mobile;
		customerName=data.tenantName;
		// Masking applies only to an 11-character number: "13812345678" shows as "138****5678".
		// The name falls back to that masked number when tenantName is empty. Any other length
		// leaves both views untouched.
		if(!CommonUtils.isNull(contact)&&contact.length()==11){
			et_name.setText(CommonUtils.isNull(data.tenantName)?CommonUtils.jqStr(contact, 0, 3)+"****"+CommonUtils.jqStr(contact, 7, contact.length()):data.tenantName);
			et_tel.setText(CommonUtils.jqStr(contact, 0, 3)+"****"+CommonUtils.jqStr(contact, 7, contact.length()));
		}
		// An area that contains the placeholder text is shown as blank rather than printed.
		if(!CommonUtils.isNull(data.area)&&data.area.contains("号楼单元室")){
			et_address.setText("");
		}else{
			et_address.setText(CommonUtils.isNull(data.area)?"":data.area);
		}
		et_introduce.setText(CommonUtils.isNull(data.circle)?"":data.circle);
		et_style.setText((CommonUtils.isNull(data.fewRoom)?"":data.fewRoom+"室")+(CommonUtils.isNull(data.fewHall)?"":data.fewHall+"厅"));
		// The four checks cover all four combinations of an empty or set start and end price. For
		// example, start 2000 and end 3000 gives "2000元~3000元". End 3000 alone gives "3000元以下",
		// unless the end value is literally "不限", which is shown as it is.
		if(CommonUtils.isNull(data.startPrice)&&CommonUtils.isNull(data.endPrice)){
			et_price.setText("不限");
		}
		if(!CommonUtils.isNull(data.startPrice)&&CommonUtils.isNull(data.endPrice)){
			et_price.setText(data.startPrice+"元以上");
		}
		if(CommonUtils.isNull(data.startPrice)&&!CommonUtils.isNull(data.endPrice)){
			if(data.endPrice.equals("不限")){
				et_price.setText(data.endPrice);
			}else{
				et_price.setText(data.endPrice+"元以下");
			}
		}
		// The customer id is kept for the communication submission.
		customerId=data.customerId;
		if(!CommonUtils.isNull(data.startPrice)&&!CommonUtils.isNull(data.endPrice)){
			et_price.setText(data.startPrice+"元~"+data.endPrice+"元");
		}
		rentType=data.rentType;
		// Rent type codes "2", "1" and "0" pick the label; any other code leaves tv_hope as it
		// was.
		if(!CommonUtils.isNull(data.rentType)){
			if(data.rentType.equals("2")){
				tv_hope.setText("分租");
			}
			if(data.rentType.equals("1")){
				tv_hope.setText("整租");
			}
			if(data.rentType.equals("0")){
				tv_hope.setText("整租/分租");
			}
		}
		tv_other.setText(CommonUtils.isNull(data.otherRequirement)?"无":data.otherRequirement);
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_title_left:
			finish();
			break;
		case R.id.tv_call:
			contactCustomer();
			break;
		case  R.id.tv_send_result:
			// The result dialog opens only after a call, shown either by the detail's flag or by a
			// successful contact request in this session.
			if ("Y".equals(isContacted)) {
				showMyDialog();
			}else{
				showToast("请先拨打电话");
			}
			break;
		case R.id.tv_recommend:
			// Shows a prompt for whichever step is still missing: the call comes first, then a
			// submitted result.
			if ("Y".equals(isContacted)) {
				if (!"Y".equals(haveContactResult)) {
					showToast("请提交沟通结果");
				}
			}else{
				showToast("请先拨打电话");
			}
			break;
		case R.id.tv_title_right:
			// The check-in screen gets the order id and the unmasked name and phone, and this
			// screen closes once it is launched.
			Intent intent1 = new Intent(this, ShikanInputActivity.class);
			intent1.putExtra("id", orderId);
			intent1.putExtra("name", customerName);
			intent1.putExtra("phone", contact);
			intent1.putExtra("sourceType", "1000300120003");
			startActivity(intent1);
			finish();
			break;
		// The result is posted only after every visible field passes validation.
		case R.id.tv_communication_save:
			if(checkCommunication()){
			sendCommunicateResult();
			}
			break;
		case R.id.tv_communication_date:
			dateStartSelect(tv_communication_date);
			break;
		case R.id.tv_communication_time:
			setTime(tv_communication_time);
			break;
		case R.id.tv_communication_result:
			showListDialog(contactNameList,tv_communication_result);
			break;
		case R.id.tv_order_record:
			// The record and register screens are both keyed by the order id derived in onCreate.
			Intent intent = new Intent(this, CommunicationActivity.class);
			intent.putExtra("id", orderId);
			intent.putExtra("type", "3");
			startActivity(intent);
			break;
		case R.id.tv_order_register:
			Intent intent2 = new Intent(this, ShikanSeeActivity.class);
			intent2.putExtra("id", orderId);
			intent2.putExtra("sourceType", "1000300120003");
			startActivity(intent2);
			break;
		default:
			break;
		}
	}
	//asks the server whether the customer may be called, then places the call
	private void contactCustomer(){
		// The whole request object goes as one JSON "data" body field, with the passed id rather
		// than orderId.
		RequestParams params=new RequestParams();
		RobEntrusReq req=new RobEntrusReq();
		req.deviceType=sp.getString("deviceType",""); 
		req.deviceID=sp.getString("deviceID","");  
		req.token=sp.getString("token","");  
		req.version=sp.getString("version","");
		req.id=id;
		req.type="3";
		params.addBodyParameter("data", JSONObject.toJSONString(req));
		String url="http://203.0.113.10:20005/api/houseKeeper/contact";
		MyHttpRequest.sendNetRequest(mContext, HttpRequest.HttpMethod.POST, url, params, new MyHttpRequest.MySuccessListener() {
			
			@Override
			public void onSuccess(String result) {
				
				LogUtil.e("TAG","是否可以拨打电话==>"+result);
				try{
				EntrustDetialResult res=JSONObject.parseObject(result,EntrustDetialResult.class);
				if(res!=null){
					// The contact flag is set before dialing, so the result dialog becomes
					// available even if the dial request then fails.
					if(res.success){
						isContacted="Y";
						callOwner();
					}else{
						showToast("拨打失败");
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
	 * Asks the server to connect the stored phone number of the user of this app to the tenant's
	 * unmasked number. companyId and houseId are sent empty, and the JSON goes as a query
	 * parameter of the POST.
	 */
	private void callOwner() {
		CallOwnerBean owner=new CallOwnerBean();
		owner.fromPhone=sp.getString("phoneNumber", "");
		owner.toPhone=contact;
		owner.token=sp.getString("token", "");
		owner.companyId="";
		owner.houseId="";
		owner.deviceType=sp.getString("deviceType", "");
		owner.deviceID=sp.getString("deviceID", "");
		owner.version=sp.getString("version", "");
		String data=JSONObject.toJSONString(owner);
		RequestParams rp=new RequestParams();
		rp.addQueryStringParameter("data", data);
		String url = "http://203.0.113.10:20005/api/houseKeeper/dail";
		MyHttpRequest.sendNetRequest(mContext, HttpRequest.HttpMethod.POST, url,rp, new MyHttpRequest.MySuccessListener() {
			
			@Override
			public void onSuccess(String result) {
				LogUtil.d("TAG", "隐式拨打" + result);
				try{
				CallBeanResult res=JSONObject.parseObject(result, CallBeanResult.class);
				if(res!=null){
					if(res.success){
						isContacted="Y";
						showToast("拨打成功，请耐心等待接听电话");
					}else{
						showToast(res.errorMsg);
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
	//沟通结果提交
	private void sendCommunicateResult() {
		// Reads the dialog's views, so it can run only after showMyDialog has bound them and
		// checkCommunication has passed.
		CommunicateBean req=new CommunicateBean();
		if(!CommonUtils.isNull(customerId)){
			req.customId=customerId;
		}else{
			req.customId="";
		}
		
		req.deviceID=sp.getString("deviceID","");
		req.deviceType=sp.getString("deviceType","");
		req.id=orderId;
		req.token=sp.getString("token","");
		req.type="3";
		req.version=sp.getString("version","");
		req.result=et_communication_remark.getText().toString().trim();
		// The date is sent only while its row is visible and filled. With date text D and time
		// text T, this gives "D T"; with the time row hidden, it gives "D", because the trailing
		// space is trimmed.
		if(ll_communication_date.getVisibility()==View.VISIBLE&&!CommonUtils.isNull(tv_communication_date.getText().toString().trim())){
			req.agreeddate=(tv_communication_date.getText().toString().trim()+" "+(ll_communication_time.getVisibility()==View.VISIBLE?tv_communication_time.getText().toString().trim():"")).trim();
		}else{
			req.agreeddate="";
		}
		
		// The displayed result name is turned back into its dictionary id; a label that is not in
		// the map yields null.
		req.resultType=contactMap.get(tv_communication_result.getText().toString().trim());
		req.houseId="";
		req.roomId="";
		String data=JSONObject.toJSONString(req);
		RequestParams rp=new RequestParams();
		rp.addBodyParameter("data", data);
		String url="http://203.0.113.10:20005/api/houseKeeper/v1/saveContactResult";
		MyHttpRequest.sendNetRequest(mContext, HttpRequest.HttpMethod.POST, url, rp, new MyHttpRequest.MySuccessListener() {
			
			@Override
			public void onSuccess(String result) {
				try{
				EntrustDetialResult res=JSONObject.parseObject(result,EntrustDetialResult.class);
				if(res!=null){
					// A server-side success or failure both close the dialog, but only success
					// sets haveContactResult; a null or unparsable response leaves the dialog open
					// for another try.
					if(res.success){
						haveContactResult="Y";
						if (communicationDialog != null && communicationDialog.isShowing()) {
							communicationDialog.dismiss();
						}
						showToast("提交成功");
					}else{
						showToast(res.errorMsg);
						if (communicationDialog != null && communicationDialog.isShowing()) {
							communicationDialog.dismiss();
						}
					}
				}else{
					showToast("提交失败");
				}
				}catch(Exception e){
					showToast("提交失败");
				}
			
			}
		});
	}
	/**
	 * The Dialog object is reused, but a fresh layout is inflated on each open. The field
	 * references are rebound and earlier input is cleared. The date row and its divider start
	 * hidden, while the time row keeps the layout's own visibility until a result is picked.
	 */
	private void showMyDialog() {
		if (communicationDialog == null) {
			communicationDialog = new Dialog(mContext,
					R.style.dialog);
		}
		View view = View.inflate(mContext,
				R.layout.communication_dialog, null);
		communicationDialog.setContentView(view);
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
	
	/**
	 * The picker starts at the date captured when the screen was built, not at the current time.
	 */
	private void dateStartSelect(final TextView tv) {
		
		DatePickerDialog.OnDateSetListener listener = new DatePickerDialog.OnDateSetListener() {

			@Override
			public void onDateSet(DatePicker datePicker, int year, int month,
					int day) {
				// DatePicker months are zero-based, hence the +1. The parts are not zero-padded:
				// the third day of June gives year + "-6-3".
				time = year + "-" + (month + 1) + "-" + day;
				String timeNow=AbDateUtil.getCurrentDate("yyyy-MM-dd");
				LogUtil.e("STARTTIME", time);
				Date date1= AbDateUtil.getDateByFormat(time, "yyyy-MM-dd");
				Date date2= AbDateUtil.getDateByFormat(timeNow,"yyyy-MM-dd");
				// days compares the picked date with today at day precision; a rejected pick shows
				// a toast and leaves the view's text unchanged.
				int  days=AbDateUtil.getOffectDay(date1.getTime(), date2.getTime());
	
					// Only the result labelled "申请延期" has the upper limit of three days; the check
					// for a past date applies to every result.
					if("申请延期".equals(resultStr)&&days>3){
						showToast("约定日期不能大于当前时间三天");
						return;
					}
				if(days<0){
					showToast("约定日期不能早于当前日期");
					return;
				}
				tv.setText(time);
			}
		};
		DatePickerDialog dialog = new DatePickerDialog(this, listener,
				calendar.get(Calendar.YEAR),
				calendar.get(Calendar.MONTH),
				calendar.get(Calendar.DAY_OF_MONTH));
		dialog.show();
	
	}
	
	
	/**
	 * Checks run in a fixed order and stop at the first empty field; date and time are required
	 * only while their rows are visible, and the remark is always required.
	 */
	private boolean checkCommunication() {
		if (CommonUtils.isNull(tv_communication_result.getText().toString().trim())) {
			showToast("请填写沟通结论");
			return false;
		}
		if(ll_communication_date.getVisibility()==View.VISIBLE){
			if(CommonUtils.isNull(tv_communication_date.getText().toString().trim())){
				showToast("请填写约定日期");
				return false;
			}
			
		}
		if(ll_communication_time.getVisibility()==View.VISIBLE){
			if(CommonUtils.isNull(tv_communication_time.getText().toString().trim())){
				showToast("请填写约定时间");
				return false;
			}
			
		}
		if(CommonUtils.isNull(et_communication_remark.getText().toString().trim())){
			showToast("请填写备注");
			return false;
		}
		return true;
	}
	/**
	 * Reuses one ProgressDialog as a container for a list, replacing its content each time it is
	 * shown; tapping outside cancels it without changing the selection.
	 */
	private void showListDialog(final List<String> list,final TextView tv) {
		if (listDialog == null) {
			listDialog = new ProgressDialog(mContext);
		}
		listDialog.setCanceledOnTouchOutside(true);
		listDialog.show();
		listDialog.setContentView(R.layout.items_dialog);
		ListView lv = (ListView) listDialog.findViewById(R.id.lv_dialog);
		DialogAdapter adapter = new DialogAdapter(mContext, list);
		lv.setAdapter(adapter);
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1,
					int position, long arg3) {
				tv.setText(list.get(position));
				
				// Reads the result view rather than tv; the only caller passes that same view, so
				// they match.
				resultStr=tv_communication_result.getText().toString().trim();
				// All optional rows are hidden first, and then shown for the chosen result. "申请延期"
				// shows the date only, and "约定看房" shows both date and time. Any other result
				// leaves them hidden, so no agreed date is sent.
				ll_communication_date.setVisibility(View.GONE);
				iv_communication_line.setVisibility(View.GONE);
				ll_communication_time.setVisibility(View.GONE);
				iv_communication_line_1.setVisibility(View.GONE);
				if(!CommonUtils.isNull(resultStr)){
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
	//字典编号
	private void getDictData() {
		// Asks for the children of the communication dictionary parent, posting the serialized
		// request through the value-object request helper.
		GetDictDataRequest req=new GetDictDataRequest();
		req.setParentDictId(Constant.CF_COMMUNICTION);
		req.setDeviceID(sp.getString("deviceID",""));
		req.setDeviceType(sp.getString("deviceType",""));
		req.setToken(sp.getString("token",""));
		req.setVersion(sp.getString("version",""));
		String data=JSONObject.toJSONString(req);
		String url="http://203.0.113.10:20005/api/getDictData";
		MyHttpRequest.sendNetVoRequest(mContext, url, data, new MyHttpRequest.MyNetSuccessListener() {

			@Override
			public void onSuccess(String result) {
				LogUtil.d("TAG", "沟通记录字典值" + result);
				if (CommonUtils.isNull(result)) {
					showToast("返回的json为空");
				} else {
					ContactDictResult res;
					try {
						res = JSONObject.parseObject(result,
								ContactDictResult.class);
					} catch (Exception e) {
						res = null;
					}
					if (res == null) {
						showToast("获取数据失败");
					} else if (res.success) {
						// contactList is replaced, but the name list and map are only appended to;
						// onCreate is the sole caller, so they are filled once.
						contactList = new ArrayList<DictTypeVO>();
						if (res.data != null && res.data.size() > 0) {
							contactList.addAll(res.data);
							for(int i=0;i<contactList.size();i++){
								contactNameList.add(contactList.get(i).getDictTypeName());
								contactMap.put(contactList.get(i).getDictTypeName(), contactList.get(i).getId());
							}
						} else {
							showToast("未查询到数据");
						}
					} else {
						showToast(res.errorMsg);
					}
				}
				// The detail is loaded whatever the dictionary outcome, so a failed dictionary
				// request still shows the requirement but leaves the result picker empty.
				getData();
			}
		});
	}
	/**
	 * Opens a 24-hour picker that starts at the hour and minute captured when the screen was
	 * built.
	 */
	public void setTime(final TextView tv) {

		TimePickerDialog.OnTimeSetListener listener = new TimePickerDialog.OnTimeSetListener() {

			@Override
			public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
				String hour = null, min = null;

				// Both parts are zero-padded to two digits: 9 hours 5 minutes becomes "09:05".
				if (hourOfDay < 10) {
					hour = "0" + hourOfDay;
				} else {
					hour = hourOfDay + "";
				}

				if (minute < 10) {
					min = "0" + minute;
				} else {
					min = minute + "";
				}

				timeStr = hour + ":" + min;
				tv.setText(timeStr);
			}

		};
		TimePickerDialog dialog = new TimePickerDialog(this, listener,
				calendar.get(Calendar.HOUR_OF_DAY),
				calendar.get(Calendar.MINUTE), true);
		dialog.show();
	}
}
