/*
 * Shows the details of one contract and links to its payment and follow-up records. onCreate reads
 * businessId, type and contractType from the Intent, then initWidget binds the views and click
 * listeners. initData fetches the detail with a GET request, and setData fills the views, choosing
 * the owner (SF) or tenant (CF) section from the response flag. setData also caches houseId, the
 * phone number and the person's name for later clicks. For CF contracts the address starts masked.
 * getAddress posts a JSON request for the administrative address, and a successful reply replaces
 * the mask and hides the button. getAddress depends on setData having already stored houseId.
 */
package com.valmedex.wiwj.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.valmedex.wiwj.R;
import com.valmedex.wiwj.base.BaseActivity;
import com.valmedex.wiwj.bean.AddressResult;
import com.valmedex.wiwj.bean.GetContractDetail;
import com.valmedex.wiwj.utils.AbDateUtil;
import com.valmedex.wiwj.utils.CommonUtils;
import com.valmedex.wiwj.newversion.utils.LogUtil;
import com.valmedex.wiwj.utils.MyHttpRequest;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;

import org.app.houseKeeper.vo.GetHouseSecretInfoRequest;

/**
 * 合同详情
 *
 */

public class ContractDetailsActivity extends BaseActivity implements View.OnClickListener{
	
	 
	private ImageView back;
	private TextView title;
	private TextView contract_id;  //合同编号
	private TextView contract_state;  //合同状态
	private TextView name; 
	private TextView house_address;  //房源地址
	private TextView contract_start; //开始时间
	private TextView contract_end;  //到期时间
	private TextView cycle;  //签合同周期
	private TextView payMode;  //付款方式
	private TextView tv_rent_type;  //租金类型
	private TextView tv_price_cap;  //调租价格上限比例或价值
	private RelativeLayout record_check;
	/**
	 * phoneNum and coustomerName are only assigned in setData. Until the detail response arrives
	 * they are null, and they are passed to the follow-record screen in that state.
	 */
	private String businessId,type,contractType,phoneNum,coustomerName;
	private TextView view_detail_addr;//查看行政地址按钮
	private TextView contract_peoplename,paymodeName;//业主姓名/客人姓名
	private TextView tv_sf_price; //租金
	private TextView tv_cf_contract_no,tv_sf_endtime; //承租合同编号,租房到期时间
	
	private TextView tv_sf_price_cf,tv_cf_price_cf,tv_sf_repair_free,tv_count_bx;
	private TextView tv_yongjin,tv_price_cap_cf; //佣金,(住客/业主)调价上限
	
	/**
	 * ll_sf holds the owner-side (YZ) fields and ll_cf the tenant-side (ZK) fields. setData makes
	 * only the one that matches the flag visible. ll_jkjl opens the money records.
	 */
	private LinearLayout ll_sf,ll_cf,ll_jkjl;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_contract_details);
		businessId =  this.getIntent().getStringExtra("businessId");
		type = getIntent().getStringExtra("type");
		contractType = getIntent().getStringExtra("contractType");  //SF 还是  CF
		initWidget();
		initData();
	}

	private void initWidget() {
		back = (ImageView) findViewById(R.id.iv_title_left);
		title = (TextView) findViewById(R.id.tv_title_middle);
		contract_id = (TextView) findViewById(R.id.tv_contract_id);
		house_address = (TextView) findViewById(R.id.tv_house_address);
		view_detail_addr = (TextView) findViewById(R.id.view_detail_addr);
		view_detail_addr.setOnClickListener(this);
		
		// Only CF contracts make the administrative-address button visible; for other types its
		// visibility stays as the layout sets it.
		if("CF".equals(contractType)){
			view_detail_addr.setVisibility(View.VISIBLE);
		}
		
		contract_state = (TextView) findViewById(R.id.tv_contract_state);
		name = (TextView) findViewById(R.id.tv_owner_name);
		contract_start = (TextView) findViewById(R.id.tv_contract_start);
		contract_end = (TextView) findViewById(R.id.tv_contract_end);
		cycle = (TextView) findViewById(R.id.tv_signcontract_cycle);
		payMode = (TextView) findViewById(R.id.pay_mode);
		tv_sf_price = (TextView) findViewById(R.id.tv_sf_price);
		tv_cf_contract_no = (TextView) findViewById(R.id.tv_cf_contract_no);
		tv_rent_type = (TextView) findViewById(R.id.tv_rent_type);
		tv_price_cap = (TextView) findViewById(R.id.tv_price_cap);
		
		record_check = (RelativeLayout) findViewById(R.id.trace_record);
		
		contract_peoplename = (TextView) findViewById(R.id.tv_contract_name);
		tv_sf_endtime = (TextView) findViewById(R.id.tv_sf_endtime);
		tv_sf_price_cf = (TextView) findViewById(R.id.tv_sf_price_cf);
		tv_cf_price_cf = (TextView) findViewById(R.id.tv_cf_price_cf);
		tv_yongjin = (TextView) findViewById(R.id.tv_yongjin);
		tv_price_cap_cf = (TextView) findViewById(R.id.tv_price_cap_cf);
		tv_count_bx = (TextView) findViewById(R.id.tv_count_bx);
		tv_sf_repair_free = (TextView) findViewById(R.id.tv_sf_repair_free);
		
		title.setText("合同详情");
		ll_sf = (LinearLayout) findViewById(R.id.ll_sf);
		ll_cf = (LinearLayout) findViewById(R.id.ll_cf);
		ll_jkjl = (LinearLayout) findViewById(R.id.ll_jkjl);
		
		payMode = (TextView) findViewById(R.id.pay_mode);
		paymodeName = (TextView) findViewById(R.id.pay_mode_name);
		record_check.setOnClickListener(this);
		ll_jkjl.setOnClickListener(this);
		back.setOnClickListener(this);
		
		
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.view_detail_addr:  //行政地址
			getAddress();
			break;
			 // The payment-record screen receives businessId under the key "contractId".
			 case R.id.ll_jkjl:      //收付款记录
				 Intent intent = new Intent(mContext,MoneyActivity.class);
				 intent.putExtra("contractId", businessId);
				 startActivity(intent);
				 break;
			 // Passes the cached phone and name from setData. If the user taps before the detail
			 // loads, these values are null.
			 case R.id.trace_record: //追踪记录
				 Intent intent2 = new Intent(ContractDetailsActivity.this,FollowRecordListActivity.class);
				 intent2.putExtra("businessId", businessId);
				 intent2.putExtra("phoneNum", phoneNum);
				 intent2.putExtra("coustomerName", coustomerName);
				 intent2.putExtra("type", type);
				 startActivity(intent2);
				 break;
			 case R.id.iv_title_left:  //返回
			  finish();
				 break;
			
		default:
			break;
		}	
	}
	/**
	 * 
	 * 获取行政地址  接口
	 */
	private String houseId;
	/**
	 * Builds a GetHouseSecretInfoRequest from the cached houseId and the device and session values
	 * in preferences. If setData has not run yet, houseId is still null.
	 */
	private void getAddress(){
		GetHouseSecretInfoRequest request = new GetHouseSecretInfoRequest();
		request.setHouseId(houseId);
		request.setDeviceID(sp.getString("deviceID", ""));
		request.setDeviceType(sp.getString("deviceType", ""));
		request.setToken(sp.getString("token", ""));
		request.setVersion(sp.getString("version", ""));
		// fastjson serializes the request object into the JSON body that sendNetVoRequest sends.
		String json = JSONObject.toJSONString(request);
		
		MyHttpRequest.sendNetVoRequest(mContext, "http://203.0.113.10:20005/api/houseKeeper/getHouseSecretInfo", json, new MyHttpRequest.MyNetSuccessListener() {
			
			@Override
			public void onSuccess(String result) {
				LogUtil.d("TAG","行政地址"+result);
				// An empty reply shows a toast and returns before parsing, so parseObject never
				// receives it.
				if (CommonUtils.isNull(result)) {
					showToast("返回的json为空");
					return;
				}
				AddressResult addressResult = JSONObject.parseObject(result, AddressResult.class);
				// On success, any errorMsg is still shown as a toast. The button is then hidden
				// and the masked "****" text is replaced by the admin address, or by an empty
				// string if there is none.
				if (addressResult.success ) {
					if (!CommonUtils.isNull(addressResult.errorMsg)) {
						showToast(addressResult.errorMsg);
					}
					view_detail_addr.setVisibility(View.GONE);
					house_address.setText(CommonUtils.isNull(addressResult.data.getAdminAddress())?"":addressResult.data.getAdminAddress());
				}else {
					showToast(addressResult.errorMsg);
				}
				
			}
		});
	}
	@Override
	protected void addToList() {
		if (app != null) {
			app.addActivity(this);
		}
	}
	
	/**
	 * 请求网络数据
	 */
	public void initData() {
		RequestParams params = new RequestParams();
		params.addQueryStringParameter("businessId", businessId);//合同ID
		params.addQueryStringParameter("type", type);
		// Only businessId and type are sent as query parameters; this request carries no device or
		// token values.
		MyHttpRequest.sendNetRequest(this, HttpRequest.HttpMethod.GET, "http://203.0.113.10:20005/api/houseKeeper/contractDetail", params, new MyHttpRequest.MySuccessListener() {
			@Override
			public void onSuccess(String t) {
				LogUtil.e("TAG", t);
				try {
					GetContractDetail getContractDetail = JSONObject.parseObject(t, GetContractDetail.class);
					// setData runs inside the try block, so an exception while filling views is
					// also caught and reported as the generic failure toast.
					if(getContractDetail==null){
						showToast("获取数据失败");
					} else if(getContractDetail.success){
						setData(getContractDetail.data);
					}else {
						showToast(getContractDetail.errorMsg);
					}
				} catch (Exception e) {
					showToast("失败");
					e.printStackTrace();
				}
			}
		}, new MyHttpRequest.MyFailListener() {

			@Override
			public void onFail(HttpException e, String s) {
				// A network failure is only logged; the views keep their layout defaults.
				LogUtil.e("FAIL", s);

			}
		});
	}
	
	/**
	 * Fields checked with CommonUtils.isNull show an empty string in place of a missing value. The
	 * start and end dates are formatted as yyyy-MM-dd.
	 */
	public void setData(GetContractDetail.ContractDetail t){
		
		// Stored so getAddress can request the administrative address for this house.
		houseId = t.houseId;
		contract_id.setText(CommonUtils.isNull(t.getContractCode())?"":t.getContractCode());//合同编号
		contract_state.setText(CommonUtils.isNull(t.getContractState())?"":t.getContractState());//合同状态
		
		// CF contracts show a masked address until getAddress fills it in. Other types show the
		// address from the detail directly.
		if("CF".equals(contractType)){ //承租合同类型
			house_address.setText("****");  //房源地址
		}else{                        // 非承租合同类型
			house_address.setText(CommonUtils.isNull(t.getAddress())?"":t.getAddress());
		}
		
		// Flag "YZ" shows the owner section with the 业主姓名 and 付款方式 captions, and flag "ZK" shows
		// the tenant section with 租客姓名 and 收款方式. A missing or different flag leaves both sections
		// and all captions as the layout sets them.
		if(!CommonUtils.isNull(t.getFlag())){ //YZ：业主 ZK：租客
			if("YZ".equals(t.getFlag())){
				
				ll_sf.setVisibility(View.VISIBLE);
				contract_peoplename.setText("业主姓名");  
				paymodeName.setText("付款方式");
				tv_sf_price.setText(CommonUtils.isNull(t.baseRent)?"":t.baseRent); //租金
				tv_sf_repair_free.setText(CommonUtils.isNull(t.repairFee)?"":t.repairFee);//维修基金
				tv_cf_contract_no.setText(CommonUtils.isNull(t.cfContractCode)?"":t.cfContractCode); //承租合同编号
				tv_rent_type.setText(CommonUtils.isNull(t.rentType)?"":t.rentType); //租金类型
				tv_price_cap.setText(CommonUtils.isNull(t.priceCap)?"":t.priceCap); //调价上限
				
			}else if("ZK".equals(t.getFlag())){
				
				contract_peoplename.setText("租客姓名");  
				paymodeName.setText("收款方式");
				ll_cf.setVisibility(View.VISIBLE);
				// The tenant-side end date uses the same null check and yyyy-MM-dd format as the
				// general end date below it.
				tv_sf_endtime.setText(t.getEndTime()==null||CommonUtils.isNull(t.getEndTime().toString())?"":AbDateUtil.getStringByFormat(t.getEndTime(), "yyyy-MM-dd")); //租房到期时间
				tv_sf_price_cf.setText(CommonUtils.isNull(t.baseRent)?"":t.baseRent);// 基础租金
				tv_cf_price_cf.setText(CommonUtils.isNull(t.cfPrice)?"":t.cfPrice);  //承租价格
				tv_yongjin.setText(CommonUtils.isNull(t.serviceFee)?"":t.serviceFee);  //佣金
				tv_price_cap_cf.setText(CommonUtils.isNull(t.priceCap)?"":t.priceCap); //调价上限
				tv_count_bx.setText(CommonUtils.isNull(t.repairNum)?"":t.repairNum);
			}
		}

		name.setText(CommonUtils.isNull(t.getPeopleName())?"":t.getPeopleName());  //姓名
		contract_start.setText(t.getStartTime()==null||CommonUtils.isNull(t.getStartTime().toString())?"":AbDateUtil.getStringByFormat(t.getStartTime(), "yyyy-MM-dd"));//开始时间
		contract_end.setText(t.getEndTime()==null||CommonUtils.isNull(t.getEndTime().toString())?"":AbDateUtil.getStringByFormat(t.getEndTime(), "yyyy-MM-dd"));//结束时间
		payMode.setText(CommonUtils.isNull(t.getPaymentType())?"":t.getPaymentType());  //付款方式
		cycle.setText(CommonUtils.isNull(t.cycle)?"":t.cycle);//签合同周期
		// Cached here so the trace_record click can pass them to FollowRecordListActivity.
		phoneNum = CommonUtils.isNull(t.getPhone())?"":t.getPhone();
		coustomerName = CommonUtils.isNull(t.getPeopleName())?"":t.getPeopleName();
	}
}
