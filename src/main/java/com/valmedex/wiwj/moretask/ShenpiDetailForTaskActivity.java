/*
 * Shows the approval details of one contract for a task. onCreate reads the contract id, task id,
 * process type id and customer type from the launching Intent, then runs initView and initData.
 * initView has to run first because the request callback writes into the views it binds. initData
 * sends a GET request with device and session values taken from the `sp` preferences, and
 * handleResult fills the text views from the parsed response. Tapping the contract-detail view
 * opens ContractPreViewActivity for a result, and any return under that request code closes this
 * screen too.
 */
package com.valmedex.wiwj.moretask;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.valmedex.wiwj.R;
import com.valmedex.wiwj.base.BaseActivity;
import com.valmedex.wiwj.bean.ContractDetailResult;
import com.valmedex.wiwj.sign.ContractPreViewActivity;
import com.valmedex.wiwj.newversion.utils.LogUtil;
import com.valmedex.wiwj.utils.MyHttpRequest;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;

import com.valmedex.wiwj.utils.Constant;
public class ShenpiDetailForTaskActivity extends BaseActivity implements View.OnClickListener{

	private TextView tv_wthtbh,tv_fybh,tv_xm,tv_xq,tv_wtjg,tv_wtqx,tv_cjr,tv_ssr,tv_htzt,tv_htdyzt,tv_spzt,tv_htxq;
	private TextView tv_title_middle,contract_num_tv,weituo_price_tv,weituo_qixian_tv;
	private ImageView iv_title_left;
	private String contractId,customerType="",taskId,processTypeId;
	private ContractDetailResult contractInfoResult;
	
	/**
	 * Request code that turnToPreview uses to start the preview and onActivityResult checks on
	 * return.
	 */
	public static int jumpConstantPriView = 0x64;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shenpi_detail);
		contractId = getIntent().getStringExtra("contractId");
		taskId = getIntent().getStringExtra("taskId");
		processTypeId = getIntent().getStringExtra("processTypeId");
		customerType = getIntent().getStringExtra("customerType");
		
		initView();
		initData();
	}

	private void initView() {
		tv_title_middle = (TextView) findViewById(R.id.tv_title_middle);
		iv_title_left = (ImageView) findViewById(R.id.iv_title_left);
		tv_title_middle.setText("审批详情");
		iv_title_left.setOnClickListener(this);
		
		contract_num_tv = (TextView) findViewById(R.id.contract_num_tv);
		weituo_price_tv = (TextView) findViewById(R.id.weituo_price_tv);
		weituo_qixian_tv = (TextView) findViewById(R.id.weituo_qixian_tv);
		// Only customer type "2" relabels the three header captions with the 承租 wording; for any
		// other value the captions keep their layout text.
		if(customerType.equals("2")){//承租
			contract_num_tv.setText("承租合同编号");
			weituo_price_tv.setText("承租价格");
			weituo_qixian_tv.setText("承租期限");
		} 
		
		tv_wthtbh = (TextView) findViewById(R.id.tv_wthtbh);
		tv_fybh = (TextView) findViewById(R.id.tv_fybh);
		tv_xm = (TextView) findViewById(R.id.tv_xm);
		tv_xq = (TextView) findViewById(R.id.tv_xq);
		tv_wtjg = (TextView) findViewById(R.id.tv_wtjg);
		tv_wtqx = (TextView) findViewById(R.id.tv_wtqx);
		tv_cjr = (TextView) findViewById(R.id.tv_cjr);
		tv_ssr = (TextView) findViewById(R.id.tv_ssr);
		tv_htzt = (TextView) findViewById(R.id.tv_htzt);
		tv_htdyzt = (TextView) findViewById(R.id.tv_htdyzt);
		tv_spzt = (TextView) findViewById(R.id.tv_spzt);
		
		tv_htxq =(TextView) findViewById(R.id.tv_htxq);
		tv_htxq.setOnClickListener(this);
	}

	private void initData() {
		RequestParams params = new RequestParams();
		params.addQueryStringParameter("deviceType", sp.getString("deviceType", ""));
		params.addQueryStringParameter("deviceID", sp.getString("deviceID", ""));
		params.addQueryStringParameter("token", sp.getString("token", ""));
		params.addQueryStringParameter("version", sp.getString("version", ""));
		params.addQueryStringParameter("customerType", customerType);
		params.addQueryStringParameter("id", contractId);
		
		// Sends the device, token and version values from preferences along with the customer type
		// and contract id as query parameters.
		MyHttpRequest.sendNetRequest(mContext, HttpRequest.HttpMethod.GET, "http://203.0.113.10:20005/api/houseKeeper/agreed/agreedDetail", params, new MyHttpRequest.MySuccessListener() {
			
			@Override
			public void onSuccess(String json) {
				LogUtil.d("TAG","店经理身份跳转来"+json);
				try {
					// A null parse result, success false, or null data each show their own toast.
					// An exception thrown while parsing or in handleResult is caught and shown as
					// a generic failure toast.
					contractInfoResult = JSONObject.parseObject(json, ContractDetailResult.class);		
					if(contractInfoResult==null){
						showToast("获取数据失败");
					} else if(contractInfoResult.success){
						if(contractInfoResult.data!=null){							
							handleResult(contractInfoResult.data);
						} else {
							showToast("没有更多数据了");
						}
					}else {
						showToast(contractInfoResult.errorMsg);
					}
				} catch (Exception e) {
					showToast("失败");
					e.printStackTrace();
				}
			}
		}, new MyHttpRequest.MyFailListener() {
			
			@Override
			public void onFail(HttpException e, String s) {
				
			}
		});
	}

	/**
	 * Most fields are joined to "" by string concatenation, so a null value appears as the text
	 * "null". Only customerName is mapped to an empty string.
	 */
	protected void handleResult(ContractDetailResult.ContractDetailBean t) {
		tv_wthtbh.setText(""+t.contractCode);
		tv_fybh.setText(""+t.houseCode);
		tv_xm.setText(t.customerName==null?"":t.customerName);
		tv_xq.setText(""+t.village);
		tv_wtjg.setText(t.rentPrice+"元/月");
		tv_wtqx.setText(t.startTime+"  至   "+t.endTime);
		tv_cjr.setText(""+t.housePeopleGJId);
		tv_ssr.setText(""+t.homeManagerGJSysId);
		// A null or empty contract, print or approval state shows a fixed placeholder instead: 草稿
		// for the contract state, 待补充 for the other two.
		if(!TextUtils.isEmpty(t.contractState)){
			tv_htzt.setText(""+t.contractState);
		} else {
			tv_htzt.setText("草稿");			
		}
		if(!TextUtils.isEmpty(t.printCheckState)){
			tv_htdyzt.setText(""+t.printCheckState);
		} else {
			tv_htdyzt.setText("待补充");			
		}	
		if(!TextUtils.isEmpty(t.checkState)){
			tv_spzt.setText(""+t.checkState);
		} else {
			tv_spzt.setText("待补充");			
		}			
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_title_left:
			finish();
			break;
		case R.id.tv_htxq:
			turnToPreview();
			break;

		default:
			break;
		}	
	}
	
	private void turnToPreview(){
		Intent intent = new Intent();
		intent.putExtra("contractId", contractId);
		// Only a process type equal to Constant.APPROVAL_PROC_TYPE47 opens the preview as contract
		// type SF; every other value, including one that does not match, opens it as CF.
		if((Constant.APPROVAL_PROC_TYPE47).equals(processTypeId)){
			intent.putExtra("contractType", "SF");
		}else{
			intent.putExtra("contractType", "CF");
		}
		// The preview receives the task id and process type id along with a fixed lastViewId of
		// "2".
		intent.putExtra("lastViewId", "2");
		intent.putExtra("taskId", taskId);
		intent.putExtra("processTypeId", processTypeId);
		intent.setClass(mContext, ContractPreViewActivity.class);
		startActivityForResult(intent, jumpConstantPriView);
	}

	@Override
	protected void addToList() {
		// Adds this activity to the app's activity list, but only when app is set.
		if (app != null) {
			app.addActivity(this);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Finishes on any result code once the preview started by turnToPreview returns, so the
		// user does not come back to this screen.
		if(requestCode==jumpConstantPriView){
			finish();
		}
	}

}
