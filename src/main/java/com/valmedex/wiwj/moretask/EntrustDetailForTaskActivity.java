/*
 * Shows the details of an owner's entrustment and lets the user contact the owner or enter a house
 * listing from it. onCreate reads the entrustment id, then getDictInfo loads the facility
 * dictionaries into mapjj and mapjd. Whether that succeeds or fails, getDictInfo then calls
 * getDetailInfo. getDetailInfo turns the detail's facility codes into names in sbjj and sbjd and
 * hands the result to setData, which fills the views and stores detialResult and contact. The call
 * button runs two requests in order: contactCustomer asks the server whether contact is allowed,
 * and only then does callOwner ask the server to place the call. The input button passes the
 * stored detail to AddNewHouseActivity and closes this screen.
 */
package com.valmedex.wiwj.moretask;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.valmedex.wiwj.R;
import com.valmedex.wiwj.base.BaseActivity;
import com.valmedex.wiwj.bean.CallBeanResult;
import com.valmedex.wiwj.bean.CallOwnerBean;
import com.valmedex.wiwj.bean.DictInfoBean;
import com.valmedex.wiwj.bean.Edetail;
import com.valmedex.wiwj.bean.EntrustDetialResult;
import com.valmedex.wiwj.bean.RobEntrusReq;
import com.valmedex.wiwj.bean.UserBaseInfo;
import com.valmedex.wiwj.newversion.activity.AddNewHouseActivity;
import com.valmedex.wiwj.utils.CommonUtils;
import com.valmedex.wiwj.newversion.utils.LogUtil;
import com.valmedex.wiwj.utils.MyHttpRequest;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.app.common.dto.AppBaseRequest;
import org.app.followup.vo.DictTypeVO;

import com.valmedex.wiwj.utils.Constant;
/**
 * 抢业主 委托详情
 */
public class EntrustDetailForTaskActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Null until setData runs, and inputHouseInfo refuses to continue while it is null.
	 */
	private EntrustDetialResult detialResult;
	private TextView tv_isrent;
	private LinearLayout ll_isrent; // 是否在租LL
	private String houseInfoId;
	/**
	 * Set in setData. contactCustomer requires it to be non-empty, and callOwner dials it.
	 */
	private String contact;//委托的联系人电话
	private TextView tv_name, tv_address, tv_style, tv_face_to, tv_price,tv_accept,tv_call,tv_input_house;//录入房源
	private TextView tv_wy_type,tv_rent_type,tv_house_area,tv_house_facility,tv_house_requirement,tv_house_areaName,//物业类型
	tv_house_circleName,tv_house_facility_jd;//配套设施
	
	private TextView tv_tel;//联系电话
	private LinearLayout ll_btn;//底部操作按钮
	
	/**
	 * These start empty and are replaced by the server's lists when the dictionary request
	 * succeeds.
	 */
	private List<DictTypeVO> listjj = new ArrayList<DictTypeVO>();
	private List<DictTypeVO> listjd = new ArrayList<DictTypeVO>();
	/**
	 * Maps a facility id to its display name. If an id appears twice, the later entry wins.
	 */
	private Map<String, String> mapjj = new HashMap<String, String>();
	private Map<String, String> mapjd = new HashMap<String, String>();
	/**
	 * Name buffers filled once by getDetailInfo. They are never cleared, so a second detail load
	 * would append to the old text.
	 */
	private StringBuilder sbjj = new StringBuilder();
	private StringBuilder sbjd = new StringBuilder();
	
	private String id;
	private Object ownerInfo;
	private Edetail userInfo;
	@Override
	protected void addToList() {
		if (app != null)
			app.addActivity(this);// 加入退出管理list
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.rob_owner_entrust);
		initWidget();
		
		// Read before getDictInfo because getDetailInfo, reached through it, sends this id. It is
		// null if the extra is missing.
		id = getIntent().getStringExtra("id");//委托详情id
		getDictInfo();
	}

	// 设施名称字典: the detail's facility codes are looked up in mapjj and mapjd, so it is read first
	private void getDictInfo() {
		AppBaseRequest req = new AppBaseRequest();
		req.setDeviceID(sp.getString("deviceID", ""));
		req.setDeviceType(sp.getString("deviceType", ""));
		req.setToken(sp.getString("token", ""));
		req.setVersion(sp.getString("version", ""));
		MyHttpRequest.sendNetVoRequest(mContext, "http://203.0.113.10:20005/api/owner/dictInfo", JSONObject.toJSONString(req),
				new MyHttpRequest.MyNetSuccessListener() {
					@Override
					public void onSuccess(String s) {
						DictInfoBean bean = JSONObject.parseObject(s, DictInfoBean.class);
						// On a failed or empty dictionary response the maps stay empty, and every
						// code lookup later yields null.
						if (bean.success && bean.data != null) {
							listjj = bean.data.getListJJ();
							listjd = bean.data.getListJD();
							for (int i = 0; i < listjj.size(); i++) {
								mapjj.put(listjj.get(i).getId(), listjj.get(i).getDictTypeName());
							}
							for (int i = 0; i < listjd.size(); i++) {
								mapjd.put(listjd.get(i).getId(), listjd.get(i).getDictTypeName());
							}
						}
						// The detail is requested in both the success and failure paths, so the
						// screen still loads without facility names.
						getDetailInfo();
					}
				}, new MyHttpRequest.MyNetFailListener() {
					@Override
					public void onFail() {
						getDetailInfo();
					}
				});
	}

	private void initWidget() {
		ImageView iv_back = (ImageView) findViewById(R.id.iv_title_left);
		TextView tv_title = (TextView) findViewById(R.id.tv_title_middle);
		tv_title.setText("委托详情");
		tv_isrent = (TextView) findViewById(R.id.tv_isrent);
		ll_isrent = (LinearLayout) findViewById(R.id.ll_isrent);
		tv_name = (TextView) findViewById(R.id.tv_name);
		ll_btn = (LinearLayout) findViewById(R.id.ll_btn);
		tv_tel = (TextView) findViewById(R.id.tv_tel);
		tv_address = (TextView) findViewById(R.id.tv_address);
		tv_style = (TextView) findViewById(R.id.tv_style);
		tv_face_to = (TextView) findViewById(R.id.tv_face_to);
		tv_price = (TextView) findViewById(R.id.tv_price);
		tv_accept = (TextView) findViewById(R.id.tv_accept);
		
		tv_call = (TextView) findViewById(R.id.tv_call);
		tv_input_house = (TextView) findViewById(R.id.tv_input_house);
		tv_wy_type = (TextView) findViewById(R.id.tv_wy_type);
		tv_rent_type = (TextView) findViewById(R.id.tv_rent_type);
		tv_house_area = (TextView) findViewById(R.id.tv_house_area);
		tv_house_facility = (TextView) findViewById(R.id.tv_house_facility);
		tv_house_requirement = (TextView) findViewById(R.id.tv_house_requirement);
		tv_house_areaName = (TextView) findViewById(R.id.tv_house_areaName);
		tv_house_circleName = (TextView) findViewById(R.id.tv_house_circleName);
		tv_house_facility_jd = (TextView) findViewById(R.id.tv_house_facility_jd);
		
		//状态
		tv_call.setSelected(true);
		// Initial button state: the accept button shows 已抢单 and is disabled. setData may change
		// its text but never re-enables it.
		tv_accept.setText("已抢单");
		tv_accept.setSelected(false);
		tv_input_house.setSelected(true);
		tv_accept.setEnabled(false);
		iv_back.setOnClickListener(this);
		tv_call.setOnClickListener(this);
		tv_input_house.setOnClickListener(this);
	}
	
	private void getDetailInfo() {
		RequestParams params = new RequestParams();
		// 公参设置
		params.addQueryStringParameter("deviceType", sp.getString("deviceType", ""));// 设备类型
		params.addQueryStringParameter("deviceID", sp.getString("deviceID", ""));// 设备ID
		params.addQueryStringParameter("token", sp.getString("token", ""));// token
		params.addQueryStringParameter("id", id);
		params.addQueryStringParameter("version", sp.getString("version", ""));// 版本号
		
		MyHttpRequest.sendNetRequest(mContext, HttpRequest.HttpMethod.GET, "http://203.0.113.10:20005/api/houseKeeper/depositDetail", params,
				new MyHttpRequest.MySuccessListener() {
					@Override
					public void onSuccess(String response) {
						LogUtil.e("TAG","委托详情==>"+response);
						try {
							EntrustDetialResult entrustResult = JSONObject.parseObject(response, EntrustDetialResult.class);
							if (entrustResult != null) {
								if (entrustResult.success) {
									//室内设施
									if(!CommonUtils.isNull(entrustResult.data.indoorFacilitiesJJ)){
										// Each code is looked up in mapjj, with a comma after
										// every name except the last. For example, "a,b" with only
										// a mapped to 床 gives "床,null". setData later strips
										// "null" and the commas, leaving "床".
										String[] split = entrustResult.data.indoorFacilitiesJJ.split(",");
										for (int i = 0; i < split.length; i++) {
											if(i==split.length-1){
												sbjj.append(mapjj.get(split[i]));
											}else{
												sbjj.append((mapjj.get(split[i])+","));
											}
										}
									}
									//家电
									if(!CommonUtils.isNull(entrustResult.data.indoorFacilities)){
										// Appliance codes go through CommonUtils.appendNames with
										// mapjd, so sbjd gets its names from the second
										// dictionary.
										CommonUtils.appendNames(sbjd, entrustResult.data.indoorFacilities, mapjd);
									}
									setData(entrustResult);
								}else{
									showToast(entrustResult.errorMsg);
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
	
	protected void setData(EntrustDetialResult entrustResult) {
		this.detialResult = entrustResult;
		if (entrustResult.data != null) {
			houseInfoId = entrustResult.data.houseInfoId;
			// The bottom action buttons appear only when the entrustment has a houseInfoId.
			if(!CommonUtils.isNull(houseInfoId)){
				ll_btn.setVisibility(View.VISIBLE);
			}
			//是否在租 1在租 0空置
			if("1".equals(entrustResult.data.isRent)){
				ll_isrent.setVisibility(View.VISIBLE);
				tv_isrent.setText("在租");
			}else if("0".equals(entrustResult.data.isRent)){
				ll_isrent.setVisibility(View.VISIBLE);
				tv_isrent.setText("空置");
			}
			contact=entrustResult.data.contact;
			// The number is displayed only when it is exactly 11 characters long. contact is still
			// stored for any length, so calling works even when nothing is displayed.
			if(!CommonUtils.isNull(contact)&&contact.length()==11){
				tv_tel.setText(contact);
			}
			//室内设施
			String sbjjstr = sbjj.toString().trim();
			if(!CommonUtils.isNull(sbjjstr)){
				// Removing "null" drops unmapped codes, and removing "," drops every separator, so
				// the names are joined with no delimiter.
				tv_house_facility.setText(sbjjstr.replace("null", "").replace(",", ""));
			}else{
				tv_house_facility.setText("未填写");
			}
			//街道设施
			String sbjdstr = sbjd.toString().trim();
			if(!CommonUtils.isNull(sbjdstr)){
				tv_house_facility_jd.setText(sbjdstr.replace("null", "").replace(",", ""));
			}else{
				tv_house_facility_jd.setText("未填写");
			}
			
			tv_name.setText(CommonUtils.isNull(entrustResult.data.ownerName)?"":entrustResult.data.ownerName);
			if(CommonUtils.isNull(entrustResult.data.address)){
				tv_address.setText("委托单未填写完整的行政地址");
			}else{
				tv_address.setText(CommonUtils.isNull(entrustResult.data.address)?"":entrustResult.data.address);
			}
			
			tv_style.setText(CommonUtils.isNull(entrustResult.data.layout)?"":entrustResult.data.layout);
			tv_face_to.setText(CommonUtils.isNull(entrustResult.data.houseOrientation)?"":entrustResult.data.houseOrientation);
			tv_price.setText(CommonUtils.isNull(entrustResult.data.hopePrice)?"":entrustResult.data.hopePrice);
			// For a state matching none of these constants, the text set in initWidget stays.
			if(Constant.INTERFACE_APPOINTMENT_INIT.equals(entrustResult.data.states)){
				tv_accept.setText("抢单");
			}else if(Constant.INTERFACE_APPOINTMENT_ACCEPT.equals(entrustResult.data.states)){
				tv_accept.setText("已抢单");
			}else if(Constant.INTERFACE_APPOINTMENT_RESOLVED.equals(entrustResult.data.states)){
				tv_accept.setText("已处理");
			}
			//物业类型
			if(Constant.COMMONHOUSE.equals(entrustResult.data.propertyType)){
				tv_wy_type.setText("普通住宅");
			}else if(Constant.APARTMENT.equals(entrustResult.data.propertyType)){
				tv_wy_type.setText("公寓");
			}else if(Constant.TWOUSE.equals(entrustResult.data.propertyType)){
				tv_wy_type.setText("商住两用");
			}else{
				tv_wy_type.setText("未填写");
			}
			
			//1整租;2分租
			if("1".equals(entrustResult.data.rentType)){
				tv_rent_type.setText("整租");
			}else if("2".equals(entrustResult.data.rentType)){
				tv_rent_type.setText("分租");
			}else{
				tv_rent_type.setText("未填写");
			}
			// The unit is appended only when an area value is present.
			tv_house_area.setText(CommonUtils.isNull(entrustResult.data.houseSpace)?"未填写":entrustResult.data.houseSpace+"m²");
			tv_house_requirement.setText(CommonUtils.isNull(entrustResult.data.otherRequirement)?"未填写":entrustResult.data.otherRequirement);
			tv_house_areaName.setText(CommonUtils.isNull(entrustResult.data.areaName)?"未填写":entrustResult.data.areaName);
			tv_house_circleName.setText(CommonUtils.isNull(entrustResult.data.circleName)?"未填写":entrustResult.data.circleName);
		} else {
			showToast("未查询到数据");
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_title_left:
			finish();
			break;
		case R.id.tv_call://联系
			contactCustomer();
			break;
		case R.id.tv_input_house://录入房源
			inputHouseInfo();
			break;
		default:
			break;
		}
	}

	//录入房源
	private void inputHouseInfo() {
		// Guards against a click before the detail has loaded or after it failed to load.
		if(detialResult==null){
			showToast("查询失败");
			return;
		}
		Intent intent = new Intent(mContext,AddNewHouseActivity.class);//录入房源
		intent.putExtra("whereFrom", "weituoTask");// 来源
		intent.putExtra("ownerId", detialResult.data.ownerId);
		intent.putExtra("projectId", detialResult.data.projectId);
		intent.putExtra("id", id);
		intent.putExtra("ownerType", "1");
		UserBaseInfo baseInfo=null;
		// baseInfo stays null when the detail has no data, and the extra is then put as null.
		userInfo = detialResult.data;
		if(userInfo!=null){
			baseInfo = new UserBaseInfo();
			baseInfo.setOwnerName(userInfo.ownerName);
			baseInfo.setOwnerTel(userInfo.contact);
		}
		intent.putExtra("ownerBaseInfo",baseInfo);//业主信息
		intent.putExtra("houseInfo", userInfo);//房源信息
		startActivity(intent);
		// This screen closes after the new one starts, so going back from the input screen skips
		// it.
		finish();
	}
	//联系业主
	private void contactCustomer() {
		// Only emptiness is checked; the 11-character display rule does not apply here.
		if(CommonUtils.isNull(contact)){
			showToast("电话号码为空");
			return;
		}
		RequestParams params = new RequestParams();
		RobEntrusReq req=new RobEntrusReq();
		req.deviceType = sp.getString("deviceType", "");
		req.deviceID = sp.getString("deviceID", "");
		req.token = sp.getString("token", "");
		req.version = sp.getString("version", "");
		req.id = id;
		req.type = "1";
		// The request JSON goes in a single form body field named "data".
		params.addBodyParameter("data", JSONObject.toJSONString(req));
		MyHttpRequest.sendNetRequest(mContext, HttpRequest.HttpMethod.POST,"http://203.0.113.10:20005/api/houseKeeper/contact", params, new MyHttpRequest.MySuccessListener() {
			@Override
			public void onSuccess(String result) {
				LogUtil.e("TAG", "是否可以拨打电话==>" + result);
				try {
					EntrustDetialResult contactResult = JSONObject.parseObject(result, EntrustDetialResult.class);
					if (contactResult != null) {
						// Only a successful permission response leads to the actual call request.
						if(contactResult.success){
							callOwner();
						}else{
							showToast(contactResult.errorMsg);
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
	
	private void callOwner() {
		CallOwnerBean bean = new CallOwnerBean();
		// The server is asked to connect the user's stored phone number to the owner's contact.
		// companyId and houseId are sent empty.
		bean.fromPhone = sp.getString("phoneNumber", "");
		bean.toPhone = contact;
		bean.token = sp.getString("token", "");
		bean.companyId = "";
		bean.deviceType = sp.getString("deviceType", "");
		bean.deviceID = sp.getString("deviceID", "");
		bean.version = sp.getString("version", "");
		bean.houseId = "";
		String json=JSONObject.toJSONString(bean);
		RequestParams params=new RequestParams();
		// Unlike contactCustomer, the JSON is sent as a query-string parameter on this POST.
		params.addQueryStringParameter("data",json);
		MyHttpRequest.sendNetRequest(mContext, HttpRequest.HttpMethod.POST,"http://203.0.113.10:20005/api/houseKeeper/dail",params, new MyHttpRequest.MySuccessListener() {
			@Override
			public void onSuccess(String result) {
				LogUtil.d("TAG",  "隐式拨打"+result);
				try{
				CallBeanResult callBeanResult=JSONObject.parseObject(result, CallBeanResult.class);
				if(callBeanResult!=null){
					if(callBeanResult.success){
						// Success means the server has started the call, and the user is told to
						// wait for the phone to ring.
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

}
