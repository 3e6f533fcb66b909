/*
 * Collects the signing details for a house or room rental: start and end dates, payment cycle,
 * deposit type, rent and service fee. It then forwards them to ZXingActivity. On creation it
 * copies identifiers from the launching intent and requests pricing data; that data's minimum
 * rent, date bounds and option lists drive the later pickers and validation. Date pickers and a
 * list dialog fill the text views. On submit, check() runs first, then signOrPerproy() picks the
 * delivery flag from signingState, and jumpZXingTotal() turns the chosen option names back into
 * keys before starting the next screen and closing this one.
 */
package com.valmedex.wiwj.empty;

import android.app.DatePickerDialog;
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
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.valmedex.wiwj.R;
import com.valmedex.wiwj.adapter.DialogAdapter;
import com.valmedex.wiwj.base.BaseActivity;
import com.valmedex.wiwj.bean.PriceResult;
import com.valmedex.wiwj.bean.UserBaseInfo;
import com.valmedex.wiwj.utils.AbDateUtil;
import com.valmedex.wiwj.utils.CommonUtils;
import com.valmedex.wiwj.newversion.utils.LogUtil;
import com.valmedex.wiwj.utils.MyHttpRequest;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.app.common.dto.MapInfo;
import org.app.houseKeeper.vo.CfHousePricingDetailsVO;
import org.app.houseKeeper.vo.HouseKeeperBaseInVO;

import com.valmedex.wiwj.utils.Constant;
public class ChooseExpectTimeActivity extends BaseActivity implements View.OnClickListener{

	private LinearLayout ll_startTime,ll_endTime;
	private ImageView back;
	private TextView title,tv_startTime,tv_endTime,tv_house_rent_type,tv_house_rent_ya;//tv_house_rent_ya押金方式，tv_house_rent_type付款方式
	private EditText et_house_price,et_house_service_money;
	private Button btn_submit;
	private boolean hasDelivery,canFix;
	/**
	 * price, lastDate and startDate come from the pricing response and stay null until it arrives.
	 * While price is null, check() always fails. While startDate or lastDate is null, the matching
	 * date bound is simply not applied.
	 */
	private String type,houseId,fHouseId,contractId,rentType,roomsID,id,signingState,endTime,startTime,price,lastDate,startDate;
	private UserBaseInfo ownerBaseInfo;

	/**
	 * Captured once in initView, so both date pickers open on the day this screen was created.
	 */
	private Calendar calendar;
	private int year, month, day, hour, minute;
	private ProgressDialog dialog;
	private String min;
	private ListView lv_dialog;
	/**
	 * Raw option lists from the pricing response; the assignments in getPriceCheck replace these
	 * initial empty lists.
	 */
	private List<MapInfo> yaList = new ArrayList<MapInfo>();
	private List<MapInfo> fuList = new ArrayList<MapInfo>();
	/**
	 * Display names shown in the chooser dialog, plus maps from each name to its key. If two
	 * options share a name, the later key wins.
	 */
	private List<String> yaTypeList = new ArrayList<String>();
	private List<String> fuTypeList = new ArrayList<String>();
	private Map<String, String> yaMap = new HashMap<String, String>();
	private Map<String, String> fuMap = new HashMap<String, String>();
	private MapInfo maoInfo = new MapInfo();

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		setContentView(R.layout.activity_choose_expect_time);
		// jumpZXingTotal sends its own parameter and a fixed true for canFix, so these two fields
		// are not what gets forwarded.
		hasDelivery = getIntent().getBooleanExtra("hasDelivery", false);
		canFix = getIntent().getBooleanExtra("canFix",false);
		type = getIntent().getStringExtra("type");
		houseId = getIntent().getStringExtra("houseId");
		fHouseId = getIntent().getStringExtra("fHouseId");
		contractId = getIntent().getStringExtra("contractId");
		ownerBaseInfo = (UserBaseInfo) getIntent().getSerializableExtra("ownerBaseInfo");
		roomsID = getIntent().getStringExtra("roomsID");
		id = getIntent().getStringExtra("id");
		rentType = getIntent().getStringExtra("rentType");
		signingState = getIntent().getStringExtra("signingState");
		initView();
		// The pricing request runs once, asynchronously; a chooser opened before the response
		// arrives shows an empty list.
		getPriceCheck();
	}
	
	
	
	private void initView() {
		et_house_service_money = (EditText) findViewById(R.id.et_house_service_money);
		back = (ImageView) findViewById(R.id.iv_title_left);
		title = (TextView) findViewById(R.id.tv_title_middle);
		ll_startTime = (LinearLayout) findViewById(R.id.visite_startTime);
		ll_endTime = (LinearLayout) findViewById(R.id.visite_endTime);
		tv_startTime = (TextView) findViewById(R.id.tv_startTime);
		tv_endTime = (TextView) findViewById(R.id.tv_endTime);
		btn_submit = (Button) findViewById(R.id.btn_submit);
		et_house_price = (EditText) findViewById(R.id.et_house_price);
		tv_house_rent_type = (TextView) findViewById(R.id.tv_house_rent_type);
		
		title.setText("请填写签约信息");
		back.setOnClickListener(this);
		ll_startTime.setOnClickListener(this);
		ll_endTime.setOnClickListener(this);
		btn_submit.setOnClickListener(this);
		tv_house_rent_type.setOnClickListener(this);
		calendar = Calendar.getInstance();
		tv_house_rent_ya = (TextView) findViewById(R.id.tv_house_rent_ya);
		tv_house_rent_ya.setOnClickListener(this);
	}



	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_submit:
			if (check()) {
				signOrPerproy();
				
			}
			break;
		case R.id.iv_title_left:
			finish();
			break;
		case R.id.tv_house_rent_type:
			dialog(fuTypeList, tv_house_rent_type);
			break;
		case R.id.tv_house_rent_ya:
			dialog(yaTypeList,tv_house_rent_ya);
			break;
		case R.id.visite_endTime:
			// The end-date check compares against startTime, so the end picker is only offered
			// after a start date has been accepted.
			if(!CommonUtils.isNull(startTime)){
				dateEndSelect(tv_endTime);
			}
			else{
				showToast("请先选择开始时间");
			}
			
			break;
		case R.id.visite_startTime:
			dateStartSelect(tv_startTime);
			break;
		default:
			break;
		}
	}
	
	private void signOrPerproy() {
		// If signingState matches neither constant, nothing happens and the screen stays open.
		if (Constant.WAIT_RECEIVE.equals(signingState)) {
			jumpZXingTotal(false);
		} else if (Constant.WAIT_RENT.equals(signingState)) {
			jumpZXingTotal(true);
		} 
	}



	private void jumpZXingTotal(boolean hasDelivery) {
		Intent intent = new Intent(mContext,ZXingActivity.class);	
		intent.putExtra("hasDelivery", hasDelivery);
		intent.putExtra("canFix", true);
		intent.putExtra("type", type);
		intent.putExtra("houseId", houseId);
		intent.putExtra("contractId", contractId);
		intent.putExtra("serviceFee", et_house_service_money.getText().toString().trim());
		intent.putExtra("ownerBaseInfo", ownerBaseInfo);
		intent.putExtra("roomsID", roomsID);
		// Sends an empty id rather than the id extra this screen received.
		intent.putExtra("id", "");
		intent.putExtra("rentType", rentType);
		intent.putExtra("startTime", tv_startTime.getText().toString());
		intent.putExtra("endTime", tv_endTime.getText().toString());
		// Labels can only be set from option names, and check() has already required them to be
		// non-empty, so these lookups find the key that matches the name shown.
		String typeCode = fuMap.get(tv_house_rent_type.getText().toString().trim());
		String depositType = yaMap.get(tv_house_rent_ya.getText().toString().trim());
		LogUtil.d("TAG","付款的字典值"+typeCode);
		String prico = et_house_price.getText().toString().trim();
		intent.putExtra("typeCode", typeCode);
		intent.putExtra("depositType", depositType);
		intent.putExtra("typeCodeNm", tv_house_rent_type.getText().toString().trim());
		intent.putExtra("depositTypeNm", tv_house_rent_ya.getText().toString().trim());
		
		intent.putExtra("price",prico);
		startActivity(intent);
		// Closing here keeps this form out of the back stack behind ZXingActivity.
		finish();
	}
	private void dateStartSelect(final TextView tv) {
		DatePickerDialog.OnDateSetListener listener = new DatePickerDialog.OnDateSetListener() {
			
			@Override
			public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {  
				// DatePicker months are zero-based, hence month+1. Parts are not zero-padded, so
				// month index 2 with day 5 yields a string ending in "-3-5".
				String date = year+"-"+(month+1)+"-"+dayOfMonth;
				String currentDate = AbDateUtil.getCurrentDate("yyyy-MM-dd");
				// Without a pricing start bound, the date is accepted only when
				// compareTime(currentDate, date) is true; otherwise it must pass compareTime(date,
				// startDate). A rejected pick shows a toast and leaves startTime and the label
				// unchanged.
				if(CommonUtils.isNull(startDate)){
					if(CommonUtils.compareTime(currentDate, date)){
						startTime = date;
						tv.setText(startTime);
					}else {
						showToast("开始时间必须大于当前时间");
					}
				}else{
					if(CommonUtils.compareTime(date, startDate)){
						startTime = date;
						tv.setText(year+"-"+(month+1)+"-"+dayOfMonth);
					}else {
						showToast("签约开始时间不能晚于定价签约的最早时间"+startDate);
					}
				}
				
			}
		};
		DatePickerDialog dpd = new DatePickerDialog(this,listener,calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
	            calendar.get(Calendar.DAY_OF_MONTH));
		dpd.show();
	}
	private void dateEndSelect(final TextView tv) {
		DatePickerDialog.OnDateSetListener listener = new DatePickerDialog.OnDateSetListener() {
			
			@Override
			public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
				// endTime is assigned before the checks, so it holds the last picked date even
				// when the label is not updated. Submission reads the label, not this field.
				endTime = year+"-"+(month+1)+"-"+dayOfMonth;
				// A pick is rejected when compareTime(endTime, startTime) returns true. Otherwise
				// it must also pass compareTime(lastDate, endTime) whenever lastDate is known.
				if(CommonUtils.compareTime(endTime, startTime)){
					showToast("结束时间不能早于开始时间");
				}else{
					if(!CommonUtils.isNull(lastDate)){
						if(CommonUtils.compareTime(lastDate,endTime)){
							tv.setText(year+"-"+(month+1)+"-"+dayOfMonth);
						}else {
							showToast("结束时间不能早于续约开始时间"+lastDate);
						}
					}else{
						tv.setText(year+"-"+(month+1)+"-"+dayOfMonth);
					}
				}
				
			}
		};
		DatePickerDialog dpd = new DatePickerDialog(this,listener,calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
	            calendar.get(Calendar.DAY_OF_MONTH));
		dpd.show();
	}
	@Override
	protected void addToList() {
		// app may be null, so registration with it is skipped in that case.
		if (app != null) {
			app.addActivity(this);
		}
	}



	private void getPriceCheck() {
		HouseKeeperBaseInVO houseKeeperBaseInVO = new HouseKeeperBaseInVO();
		// houseId takes priority; fHouseId is only used when houseId is empty.
		if (!CommonUtils.isNull(houseId)) {
			houseKeeperBaseInVO.setHosueId(houseId);
		} else {
			houseKeeperBaseInVO.setHosueId(fHouseId);
		}

		// A roomsID of "0" is treated like a missing one and sent as an empty room id.
		if (!CommonUtils.isNull(roomsID) && !"0".equals(roomsID)) {
			houseKeeperBaseInVO.setRoomId(roomsID);
		}else {
			houseKeeperBaseInVO.setRoomId("");
		}
		// Session fields come from shared preferences and default to empty strings when absent.
		houseKeeperBaseInVO.setDeviceID(sp.getString("deviceID", ""));
		houseKeeperBaseInVO.setDeviceType(sp.getString("deviceType", ""));
		houseKeeperBaseInVO.setToken(sp.getString("token", ""));
		houseKeeperBaseInVO.setVersion(sp.getString("version", ""));

		String json = JSONObject.toJSONString(houseKeeperBaseInVO);
		MyHttpRequest.sendNetVoRequest(mContext,"http://203.0.113.10:20005/api/houseKeeper/getCfPricingPriceInfo", json,new MyHttpRequest.MyNetSuccessListener()
				{
			@Override
			public void onSuccess(String json) {
				LogUtil.d("TAG","出房定价的相关信息"+json);
				// An empty body and a response whose success flag is false each end in a toast,
				// leaving the pricing fields null.
				if(CommonUtils.isNull(json)){
					showToast("返回的json为空");
				}else{
					PriceResult priceResult = JSONObject.parseObject(json,PriceResult.class);
					if(priceResult.success){
						if(priceResult.data != null){
							CfHousePricingDetailsVO cfHousePricingDetailsVO  = new CfHousePricingDetailsVO();
							cfHousePricingDetailsVO = priceResult.data;
							price = cfHousePricingDetailsVO.getMinRentPrice();
							lastDate = cfHousePricingDetailsVO.getTheEarlyRetreatDay();
							startDate = cfHousePricingDetailsVO.getTheLateRentDay();
							maoInfo = cfHousePricingDetailsVO.getMinPaymentCycle();
							yaList = cfHousePricingDetailsVO.getDepositTypeList();
							fuList  = cfHousePricingDetailsVO.getPaymentCycleList();
					
							
							// These loops append rather than reset, which is consistent because
							// getPriceCheck is only called from onCreate.
							for (int i = 0; i < yaList.size(); i++) {
								yaTypeList.add(yaList.get(i).getName());
								yaMap.put(yaList.get(i).getName(), yaList.get(i).getKey());
							}
							for (int i = 0; i < fuList.size(); i++) {
								fuTypeList.add(fuList.get(i).getName());
								fuMap.put(fuList.get(i).getName(), fuList.get(i).getKey());
							}
							

						}
					}else{
						showToast(priceResult.errorMsg);
					}
				}
			}
				});
	}

	private boolean check() {
		if (CommonUtils.isNull(tv_startTime.getText().toString().trim())) {
			showToast("签约开始时间不能为空");
			return false;
		} else if (CommonUtils.isNull(tv_endTime.getText().toString().trim())) {
			showToast("签约结束时间不能为空");
			return false;
		} else if (CommonUtils.isNull(tv_house_rent_type.getText().toString().trim())) {
			showToast("付款方式不能为空");
			return false;
		} else if (CommonUtils.isNull(tv_house_rent_ya.getText().toString().trim())) {
			showToast("押金方式不能为空");
			return false;
		} else if (CommonUtils.isNull(et_house_price.getText().toString().trim())) {
			showToast("价格不能为空");
			return false;
		} else if (CommonUtils.isNull(et_house_service_money.getText().toString().trim())) {
			showToast("请输入中介费");
			return false;
		} 
		else{
			String prico = et_house_price.getText().toString().trim();
			// The minimum rent must have loaded. Both inputs are parsed as floats; with a minimum
			// of "1500", an input of 1200 is rejected and 1500 passes.
			if(!CommonUtils.isNull(price)){
				float inputPrice = Float.parseFloat(prico);
				float minPrice = Float.parseFloat(price);
				if (inputPrice < minPrice) {
					showToast("价格不能小于最低租金" + minPrice + "元");
					return false;
				}
				// Parses the same rent text again. A service fee equal to the rent is allowed:
				// rent 1500 with fee 1500 passes, while a fee of 2000 is rejected.
				float rent = Float.parseFloat(et_house_price.getText().toString().trim());
				float serviceFee = Float.parseFloat(et_house_service_money.getText().toString().trim());
				if (serviceFee > rent) {
					showToast("中介费不能高于租金");
					return false;
				}
				return true;
			}else{
				showToast("最低月租金为空");
				return false;
			}

		}
		
	}
	private void dialog(final List<String> list, final TextView tv) {
		// One dialog instance is reused for both choosers; each call shows it and installs a fresh
		// adapter for the requested list.
		if (dialog == null) {
			dialog = new ProgressDialog(mContext);
		}
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();
		// setContentView is called after show(), which replaces the progress layout with the list
		// layout.
		dialog.setContentView(R.layout.items_dialog);
		lv_dialog = (ListView) dialog.findViewById(R.id.lv_dialog);
		final DialogAdapter adapter = new DialogAdapter(mContext, list);
		lv_dialog.setAdapter(adapter);
		lv_dialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The label receives the chosen display name, which jumpZXingTotal later maps back
				// to its key through fuMap or yaMap.
				tv.setText(list.get(position));

				if (dialog != null && dialog.isShowing()) {
					dialog.dismiss();
				}
			}
		});

	}
}
