/*
 * Shows one public-pool owner entrustment. On creation it reads the entrustment id from the
 * launching Intent and fetches its detail with a GET request. It then fills the labels and fetches
 * the furniture and appliance dictionaries, so that the stored facility ids can be shown as names.
 * The click handlers read fields that setData writes (houseInfoId, ownerId, projectId, contact,
 * ownerInfo), so before the detail request succeeds they see null values. Calling the owner takes
 * two requests: a POST check to the contact endpoint, then, only if that check succeeds, a dial
 * request carrying the stored phone number and the owner's number.
 */
package com.valmedex.wiwj.publicorder;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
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
import com.valmedex.wiwj.empty.CommunicationActivity;
import com.valmedex.wiwj.empty.HouseBaseInfoActivity;
import com.valmedex.wiwj.newversion.activity.AddNewHouseActivity;
import com.valmedex.wiwj.utils.CommonUtils;
import com.valmedex.wiwj.newversion.utils.LogUtil;
import com.valmedex.wiwj.utils.Constant;
import com.valmedex.wiwj.utils.MyHttpRequest;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.app.common.dto.AppBaseRequest;
import org.app.followup.vo.DictTypeVO;

/**
 * 公盘业主委托详情
 */
public class EntrustDetailActivityForPublicOrder extends BaseActivity implements View.OnClickListener {
	private TextView tv_name, tv_tel, tv_address, tv_style, tv_face_to, tv_price, tv_isrent, tv_accept, tv_call,
			tv_input;
	private EditText et_communication;
	private TextView tv_send_result;

	private TextView tv_wy_type, tv_rent_type, tv_house_area, tv_house_facility, tv_house_requirement, tv_house_areaName,
			tv_house_circleName, tv_house_facility_jd;

	private LinearLayout ll_isrent;
	private LinearLayout ll_btn;
	/**
	 * Entrustment id from the Intent extra "id". It is sent to the detail and contact endpoints
	 * and passed to the communication and new-house screens.
	 */
	private String id;
	private String ownerId;
	private EntrustDetialResult detialResult;
	/**
	 * Empty when no house record is linked to the entrustment. onClick uses this to choose between
	 * the add-house dialog and the house info screen.
	 */
	private String houseInfoId;
	private String haveContactResult; // 是否有沟通结果
	private String isContacted; // 是否拨打过电话
	/**
	 * The owner's full number. It is used for dialling, while the label shows only a masked form.
	 */
	private String contact;
	private String projectId;
	/**
	 * The whole detail data object. The dialog reuses its owner name and contact to prefill the
	 * new-house screen.
	 */
	private Edetail ownerInfo;
	private String customerName; //业主名称
	private String customerId; //业主id
	/**
	 * Replaced wholesale by the lists in the dictionary response.
	 */
	private List<DictTypeVO> listjj = new ArrayList<DictTypeVO>();
	private List<DictTypeVO> listjd = new ArrayList<DictTypeVO>();

	// 家居数据字典
	private Map<String, String> mapjj = new HashMap<String, String>();
	// 家电数据字典
	private Map<String, String> mapjd = new HashMap<String, String>();

	/**
	 * Buffers that appendNames fills with facility names. They are trimmed before display.
	 */
	private StringBuilder sbjj = new StringBuilder();
	private StringBuilder sbjd = new StringBuilder();
	boolean hasAccept = false;

	@Override
	protected void addToList() {
		// Registers with the app-wide activity list only when app is set.
		if (app != null) {
			app.addActivity(this);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.rob_owner_entrust);
		id = getIntent().getStringExtra("id");
		// Views must be bound before the detail request, because setData writes straight into
		// them.
		initWidget();
		getDetailInfo();
	};

	private void initWidget() {
		ImageView iv_back = (ImageView) findViewById(R.id.iv_title_left);
		TextView tv_title = (TextView) findViewById(R.id.tv_title_middle);
		tv_title.setText("业主委托详情");
		tv_name = (TextView) findViewById(R.id.tv_name);
		tv_tel = (TextView) findViewById(R.id.tv_tel);
		tv_address = (TextView) findViewById(R.id.tv_address);
		tv_style = (TextView) findViewById(R.id.tv_style);
		tv_face_to = (TextView) findViewById(R.id.tv_face_to);
		tv_price = (TextView) findViewById(R.id.tv_price);
		tv_isrent = (TextView) findViewById(R.id.tv_isrent);
		tv_accept = (TextView) findViewById(R.id.tv_accept);
		// The accept button is reused here to open the communication records.
		tv_accept.setText("查看沟通记录");
		tv_call = (TextView) findViewById(R.id.tv_call);
		tv_input = (TextView) findViewById(R.id.tv_input);
		tv_accept.setSelected(true);
		et_communication = (EditText) findViewById(R.id.et_communication);
		ll_isrent = (LinearLayout) findViewById(R.id.ll_isrent);
		tv_send_result = (TextView) findViewById(R.id.tv_send_result);
		
		tv_wy_type = (TextView) findViewById(R.id.tv_wy_type);
		tv_rent_type = (TextView) findViewById(R.id.tv_rent_type);
		tv_house_area = (TextView) findViewById(R.id.tv_house_area);
		tv_house_facility = (TextView) findViewById(R.id.tv_house_facility);
		tv_house_requirement = (TextView) findViewById(R.id.tv_house_requirement);
		tv_house_areaName = (TextView) findViewById(R.id.tv_house_areaName);
		tv_house_circleName = (TextView) findViewById(R.id.tv_house_circleName);
		tv_house_facility_jd = (TextView) findViewById(R.id.tv_house_facility_jd);	

		tv_call.setSelected(true);
		tv_send_result.setSelected(true);
		tv_input.setSelected(true);

		// 点击事件
		iv_back.setOnClickListener(this);
		tv_call.setOnClickListener(this);
		tv_accept.setOnClickListener(this);
		tv_send_result.setOnClickListener(this);
		tv_input.setOnClickListener(this);
		// setData shows this bar only when a house record is linked.
		ll_btn = (LinearLayout) findViewById(R.id.ll_btn);
	}

	private void getDetailInfo() {
		RequestParams params = new RequestParams();
		// Session values come from shared preferences, and each defaults to an empty string when
		// absent.
		params.addQueryStringParameter("deviceType", sp.getString("deviceType", ""));
		params.addQueryStringParameter("deviceID", sp.getString("deviceID", ""));
		params.addQueryStringParameter("token", sp.getString("token", ""));
		params.addQueryStringParameter("id", id);
		params.addQueryStringParameter("version", sp.getString("version", ""));
		MyHttpRequest.sendNetRequest(mContext, HttpRequest.HttpMethod.GET,
				"http://203.0.113.10:20005/api/houseKeeper/depositDetail", params,
				new MyHttpRequest.MySuccessListener() {

					@Override
					public void onSuccess(String response) {
						LogUtil.e("TAG", "委托详情==>" + response);
						try {
							// Kept in a field because the dialog passes detialResult.data on and
							// getDictInfo reads the facility id strings from it.
							detialResult = JSONObject.parseObject(response, EntrustDetialResult.class);
							if (detialResult != null) {
								if (detialResult.success) {
									setData(detialResult);
									// The dictionary is fetched only when detail data exists,
									// because its callback dereferences detialResult.data.
									if (detialResult.data != null) {
										getDictInfo();
									}
								} else {
									showToast(detialResult.errorMsg);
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
	 * 设置数据
	 * 
	 * @param result
	 *            返回的json
	 */
	protected void setData(EntrustDetialResult result) {
		if (result.data != null) {
			houseInfoId = result.data.houseInfoId;
			// A linked house turns the input button into "查看房源" and makes the button bar visible.
			if (!CommonUtils.isNull(houseInfoId)) {
				ll_btn.setVisibility(View.VISIBLE);
				tv_input.setText("查看房源");
			}
			customerName=result.data.ownerName;
			// isRent "1" means renting and "0" means not renting. Any other value leaves the row
			// in its layout default.
			if ("1".equals(result.data.isRent)) {
				ll_isrent.setVisibility(View.VISIBLE);
				tv_isrent.setText("在租");
			} else if ("0".equals(result.data.isRent)) {
				ll_isrent.setVisibility(View.VISIBLE);
				tv_isrent.setText("不在租");
			}
			ownerInfo = result.data;
			haveContactResult = result.data.haveContactResult;
			isContacted = result.data.isContacted;
			customerId=result.data.customerId;
			tv_name.setText(CommonUtils.isNull(result.data.ownerName) ? "" : result.data.ownerName);
			contact = result.data.contact;
			// Only 11-character numbers are shown, masked as the slices 0–3 and 7–end around four
			// stars, e.g. 13812345678 becomes 138****5678. Other lengths leave the label
			// unchanged.
			if (!CommonUtils.isNull(contact) && contact.length() == 11) {
				tv_tel.setText(
						CommonUtils.jqStr(contact, 0, 3) + "****" + CommonUtils.jqStr(contact, 7, contact.length()));
			}
			// An address containing the literal 号楼单元室, the unit markers with nothing filled
			// between them, is shown blank.
			if (result.data.address != null && result.data.address.contains("号楼单元室")) {
				tv_address.setText("");
			} else {
				tv_address.setText(CommonUtils.isNull(result.data.address) ? "" : result.data.address);
			}
			tv_style.setText(CommonUtils.isNull(result.data.layout) ? "" : result.data.layout);
			tv_face_to.setText(CommonUtils.isNull(result.data.houseOrientation) ? "" : result.data.houseOrientation);
			tv_price.setText(CommonUtils.isNull(result.data.hopePrice) ? "" : result.data.hopePrice);
			ownerId = result.data.ownerId;
			projectId = result.data.projectId;	
			
			//物业类型
			if (Constant.COMMONHOUSE.equals(result.data.propertyType)) {
				tv_wy_type.setText("普通住宅");
			} else if (Constant.APARTMENT.equals(result.data.propertyType)) {
				tv_wy_type.setText("公寓");
			} else if (Constant.TWOUSE.equals(result.data.propertyType)) {
				tv_wy_type.setText("商住两用");
			}else {
				tv_wy_type.setText("未填写");
			}
			
			// rentType "1" is a whole rental and "2" is a shared rental. Anything else shows
			// "未填写".
			if ("1".equals(result.data.rentType)) {
				tv_rent_type.setText("整租");
			} else if ("2".equals(result.data.rentType)) {
				tv_rent_type.setText("分租");
			}	else {
				tv_rent_type.setText("未填写");
			}
			
			// The area gets a unit suffix, e.g. "89" becomes "89m²".
			tv_house_area.setText(CommonUtils.isNull(result.data.houseSpace) ? "未填写" : result.data.houseSpace+"m²");
			tv_house_requirement.setText(
					CommonUtils.isNull(result.data.otherRequirement) ? "未填写" : result.data.otherRequirement);
			tv_house_areaName.setText(
					CommonUtils.isNull(result.data.areaName) ? "未填写" : result.data.areaName);
			tv_house_circleName.setText(
					CommonUtils.isNull(result.data.circleName) ? "未填写" : result.data.circleName);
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
		case R.id.tv_accept: {
			// Passes the entrustment id, not houseInfoId, with type "1".
			Intent intent = new Intent(mContext, CommunicationActivity.class);
			intent.putExtra("type", "1");
			intent.putExtra("id", id);
			startActivity(intent);
		}
			break;
		case R.id.tv_call:
			contactCustomer();
			break;
		case R.id.tv_input: {
			// With no linked house the user is sent to create one; otherwise the existing record
			// opens with isShowHasApp set.
			if (CommonUtils.isNull(houseInfoId)) {
				showHouseDialog();
			} else {
				Intent intent = new Intent(mContext, HouseBaseInfoActivity.class);
				intent.putExtra("id", houseInfoId);
				intent.putExtra("isShowHasApp", true);
				intent.putExtra("type", "1");
				startActivity(intent);
			}
		}
			break;
		}

	}

	

	/**
	 * 拨打电话前的验证
	 */
	private void contactCustomer() {
		// Asks the server whether this entrustment may be called. The request goes as a JSON body
		// field named "data", and only a success answer leads to callOwner.
		RequestParams params = new RequestParams();
		RobEntrusReq req = new RobEntrusReq();
		req.deviceType = sp.getString("deviceType", "");
		req.deviceID = sp.getString("deviceID", "");
		req.token = sp.getString("token", "");
		req.version = sp.getString("version", "");
		req.id = id;
		req.type = "1";
		params.addBodyParameter("data", JSONObject.toJSONString(req));
		MyHttpRequest.sendNetRequest(mContext, HttpRequest.HttpMethod.POST,
				"http://203.0.113.10:20005/api/houseKeeper/contact", params,
				new MyHttpRequest.MySuccessListener() {

					@Override
					public void onSuccess(String response) {
						LogUtil.e("TAG", "是否可以拨打电话==>" + response);
						try {
							EntrustDetialResult result = JSONObject.parseObject(response, EntrustDetialResult.class);
							if (result != null) {
								if (result.success) {
									// Dials the contact stored by setData. If the detail never
									// loaded, this is null.
									callOwner(contact);
								} else {
									showToast(result.errorMsg);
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
	 * 拨打电话，只管拨打。
	 * 
	 * @param toPhone
	 */
	private void callOwner(String toPhone) {
		CallOwnerBean bean = new CallOwnerBean();
		// The caller's number comes from the stored "phoneNumber" preference. companyId and
		// houseId are sent empty.
		bean.fromPhone = sp.getString("phoneNumber", "");
		bean.toPhone = toPhone;
		bean.token = sp.getString("token", "");
		bean.companyId = "";
		bean.deviceType = sp.getString("deviceType", "");
		bean.deviceID = sp.getString("deviceID", "");
		bean.version = sp.getString("version", "");
		bean.houseId = "";
		String s = JSONObject.toJSONString(bean);

		RequestParams params = new RequestParams();
		// Unlike the contact check, this JSON travels as a query parameter on a POST.
		params.addQueryStringParameter("data", s);
		MyHttpRequest.sendNetRequest(mContext, HttpRequest.HttpMethod.POST,
				"http://203.0.113.10:20005/api/houseKeeper/dail", params,
				new MyHttpRequest.MySuccessListener() {

					@Override
					public void onSuccess(String response) {
						LogUtil.d("TAG", "隐式拨打" + response);
						try {
						CallBeanResult result = JSONObject.parseObject(response, CallBeanResult.class);
						if (result != null) {
							if (result.success) {
								// isContacted becomes "Y" on success, on server error, on a null
								// parse and on network failure. Only a parse exception leaves it
								// unchanged.
								isContacted = "Y";
								showToast("拨打成功，请耐心等待接听电话");
							} else {
								isContacted = "Y";
								showToast(result.errorMsg);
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
					public void onFail(HttpException e, String s) {
						LogUtil.e("隐式拨打失败", s);
						isContacted = "Y";
					}
				});

	}

	/**
	 * 没有房源时弹出对话框，先填写房源信息。
	 */
	public void showHouseDialog() {
		// A ProgressDialog serves only as a container for the inflated layout.
		final Dialog dialog = new ProgressDialog(mContext);
		View view = View.inflate(mContext, R.layout.dialog_saveorsign, null);
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();
		// setContentView must follow show(), because ProgressDialog installs its own layout when
		// it is first shown and would otherwise replace the inflated view.
		dialog.setContentView(view);
		TextView tvTitle = (TextView) dialog.findViewById(R.id.tv_dialog_title);
		TextView tvSave = (TextView) dialog.findViewById(R.id.tv_dialog_save);
		TextView tvSign = (TextView) dialog.findViewById(R.id.tv_dialog_sign);
		TextView tvCancel = (TextView) dialog.findViewById(R.id.tv_dialog_cancle);
		// Save and sign run the same steps: open the new-house screen with the owner, project and
		// entrustment ids and ownerType "1", then close this screen.
		tvSave.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// 跳转到新房源页面
				Intent intent = new Intent(mContext, AddNewHouseActivity.class);
				intent.putExtra("ownerId", ownerId);// 业主id
				intent.putExtra("projectId", projectId);
				intent.putExtra("id", id);
				intent.putExtra("ownerType", "1");
				// The house detail is attached only once it has loaded. ownerBaseInfo is put as
				// null when ownerInfo is unset.
				if (detialResult != null) {
					intent.putExtra("houseInfo", detialResult.data);
				}
				UserBaseInfo userInfo = null;
				if (ownerInfo != null) {
					userInfo = new UserBaseInfo();
					userInfo.setOwnerName(ownerInfo.ownerName);
					userInfo.setOwnerTel(ownerInfo.contact);
				}
				intent.putExtra("ownerBaseInfo", userInfo);
				startActivity(intent);
				if (dialog != null) {
					if (dialog.isShowing()) {
						dialog.dismiss();
					}
				}
				// The dialog is dismissed before finish so it is not left attached to a finishing
				// activity.
				finish();
			}
		});

		tvSign.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// 跳转到新房源页面
				Intent intent = new Intent(mContext, AddNewHouseActivity.class);
				intent.putExtra("ownerId", ownerId);// 业主id
				intent.putExtra("projectId", projectId);
				intent.putExtra("id", id);
				intent.putExtra("ownerType", "1");
				if (detialResult != null) {
					intent.putExtra("houseInfo", detialResult.data);
				}
				UserBaseInfo userInfo = null;
				if (ownerInfo != null) {
					userInfo = new UserBaseInfo();
					userInfo.setOwnerName(ownerInfo.ownerName);
					userInfo.setOwnerTel(ownerInfo.contact);
				}
				intent.putExtra("ownerBaseInfo", userInfo);
				startActivity(intent);
				if (dialog != null) {
					if (dialog.isShowing()) {
						dialog.dismiss();
					}
				}
				finish();
			}
		});

		// Cancel only dismisses the dialog. Nothing is sent and no screen opens.
		tvCancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (dialog != null) {
					if (dialog.isShowing()) {
						dialog.dismiss();
					}
				}

			}
		});
	}
	
	private void getDictInfo() {
		// The body is just the session fields, serialised to JSON for sendNetVoRequest.
		AppBaseRequest req = new AppBaseRequest();
		req.setDeviceID(sp.getString("deviceID", ""));
		req.setDeviceType(sp.getString("deviceType", ""));
		req.setToken(sp.getString("token", ""));
		req.setVersion(sp.getString("version", ""));

		String s = JSONObject.toJSONString(req);

		MyHttpRequest.sendNetVoRequest(mContext, "http://203.0.113.10:20005/api/owner/dictInfo", s,
				new MyHttpRequest.MyNetSuccessListener() {

			@Override
			public void onSuccess(String s) {
				LogUtil.d("TAG", "室内配置信息" + s);
				// An empty response stops here and leaves both facility labels untouched.
				if (CommonUtils.isNull(s)) {
					showToast("返回的json为空");
					return;
				}
				DictInfoBean bean = JSONObject.parseObject(s, DictInfoBean.class);

				if (bean.success) {
					if (bean.data != null) {
						listjj = bean.data.getListJJ();
						listjd = bean.data.getListJD();
						// Builds id-to-name maps. For a duplicate id, the later entry's name wins.
						for (int i = 0; i < listjj.size(); i++) {
							mapjj.put(listjj.get(i).getId(), listjj.get(i).getDictTypeName());
						}
						for (int i = 0; i < listjd.size(); i++) {
							mapjd.put(listjd.get(i).getId(), listjd.get(i).getDictTypeName());
						}
						// indoorFacilitiesJJ holds furniture ids, resolved through mapjj. The id
						// string and map go to appendNames, which fills sbjj.
						if (!CommonUtils.isNull(detialResult.data.indoorFacilitiesJJ)) {
							String indoorJJ = detialResult.data.indoorFacilitiesJJ;
							if (!CommonUtils.isNull(indoorJJ)) {
								CommonUtils.appendNames(sbjj, indoorJJ, mapjj);
							}

						}
						// indoorFacilities holds appliance ids, resolved through mapjd into sbjd.
						if (!CommonUtils.isNull(detialResult.data.indoorFacilities)) {
							String indoorJD = detialResult.data.indoorFacilities;
							if (!CommonUtils.isNull(indoorJD)) {
								CommonUtils.appendNames(sbjd, indoorJD, mapjd);
							}
						}
						// Text that is blank after trimming means no id was resolved, so "未填写" is
						// shown instead.
						String jj = sbjj.toString().trim();
						if (!CommonUtils.isNull(jj)) {
							tv_house_facility.setText(jj);
						} else {
							tv_house_facility.setText("未填写");
						}
						String jd = sbjd.toString().trim();
						if (!CommonUtils.isNull(jd)) {
							tv_house_facility_jd.setText(jd);
						} else {
							tv_house_facility_jd.setText("未填写");
						}
					} else {
						showToast("没有数据");
					}

				} else {
					// A server-side failure shows its message and leaves the facility labels as
					// they were.
					showToast(bean.errorMsg);
				}

			}
		});
	}

}
