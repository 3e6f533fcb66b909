/*
 * Shows one owner's entrustment, chosen by the "id" intent extra, and lets the agent accept it,
 * call the owner and go on to enter the house. Loading is chained: the detail request fills the
 * fields through setData, and only when it returns data is the dictionary request made. That
 * second request supplies id-to-name tables that turn the comma-separated furniture and appliance
 * ids into readable lists. A successful accept sets hasAccept, which gates calling, reveals the
 * unmasked phone number and enables the input button. Calling takes two POSTs: a permission check
 * on the entrustment, then a dial request from the agent's stored number to the owner's.
 */
package com.valmedex.wiwj.rob;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.valmedex.wiwj.bean.OwnerEntrustResult;
import com.valmedex.wiwj.bean.PostBaseBean;
import com.valmedex.wiwj.bean.PostRobHouseBean;
import com.valmedex.wiwj.bean.RobEntrusReq;
import com.valmedex.wiwj.bean.UserBaseInfo;
import com.valmedex.wiwj.net.callback.StringCallback;
import com.valmedex.wiwj.newversion.activity.AddNewHouseActivity;
import com.valmedex.wiwj.newversion.api.HttpHelper;
import com.valmedex.wiwj.newversion.utils.JsonUtil;
import com.valmedex.wiwj.newversion.utils.ToastUtil;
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

import okhttp3.Call;

import org.app.followup.vo.DictTypeVO;

public class EntrustDetailActivity extends BaseActivity implements View.OnClickListener {
	private static final String TAG = "EntrustDetailActivity";
	private TextView tv_name, tv_tel, tv_address, tv_style, tv_face_to, tv_price, tv_isrent,
	tv_accept, tv_call, tv_input_house;
	private String id;
	private String ownerId;
	private LinearLayout ll_isrent;

	// 住宅类型
	private TextView tv_wy_type;
	// 出租方式
	private TextView tv_rent_type;
	// 房子面积
	private TextView tv_house_area;
	// 房子设备 家具
	private TextView tv_house_facility;
	// 租户要求
	private TextView tv_house_requirement;

	// 台区
	private TextView tv_house_areaName;
	// 居委会
	private TextView tv_house_circleName;
	// 房子设备 家电
	private TextView tv_house_facility_jd;
	// 获取服务器的字典表id－content
	private Map<String, String> mapjj = new HashMap<String, String>();
	/**
	 * These maps are filled by setHouseInfo from the dictionary response: furniture ids map to
	 * names in mapjj, and appliance ids map to names in mapjd.
	 */
	private Map<String, String> mapjd = new HashMap<String, String>();
	/**
	 * These builders collect the translated furniture (sbjj) and appliance (sbjd) names in
	 * setHouseInfo. They are read after every id is appended.
	 */
	private StringBuilder sbjj = new StringBuilder();
	private StringBuilder sbjd = new StringBuilder();
	/**
	 * 房东电话
	 */
	private String contact;
	/**
	 * Holds the detail record from a successful response. inputHouseInfo builds the owner's name
	 * and phone from it.
	 */
	private Edetail ownerInfo;

	/**
	 * Keeps the whole detail response. setHouseInfo reads the facility id strings from it after
	 * the second request returns, and inputHouseInfo forwards its data.
	 */
	private EntrustDetialResult detialResult;


	private String projectId;


	@Override
	protected void addToList() {
		if(app != null) {
			app.addActivity(this);
		}
		
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.rob_owner_entrust);
		// The entrustment id from the launching intent is sent by the detail, contact-check and
		// accept requests, and is passed on to the input screen.
		id = getIntent().getStringExtra("id");
		initWidget();
		getDetailInfo();
		// The call button starts unselected; processRobResponse selects it once acceptance
		// succeeds.
		tv_call.setSelected(false);
	}

	private void initWidget() {
		ImageView iv_title_left = (ImageView) findViewById(R.id.iv_title_left);
		TextView tv_titlt_middle = (TextView) findViewById(R.id.tv_title_middle);
		tv_titlt_middle.setText("业主委托详情");

		tv_name = (TextView) findViewById(R.id.tv_name);
		tv_tel = (TextView) findViewById(R.id.tv_tel);
		tv_address = (TextView) findViewById(R.id.tv_address);
		tv_input_house = (TextView) findViewById(R.id.tv_input_house);
		tv_style = (TextView) findViewById(R.id.tv_style);

		tv_face_to = (TextView) findViewById(R.id.tv_face_to);
		tv_price = (TextView) findViewById(R.id.tv_price);
		tv_isrent = (TextView) findViewById(R.id.tv_isrent);

		tv_accept = (TextView) findViewById(R.id.tv_accept);
		tv_call = (TextView) findViewById(R.id.tv_call);
		tv_accept.setSelected(true);
		tv_input_house.setSelected(true);
		// 是否在租
		ll_isrent = (LinearLayout) findViewById(R.id.ll_isrent);

		// 物业类型
		tv_wy_type = (TextView) findViewById(R.id.tv_wy_type);
		// 租赁方式
		tv_rent_type = (TextView) findViewById(R.id.tv_rent_type);
		// 面积
		tv_house_area = (TextView) findViewById(R.id.tv_house_area);
		// 室内设备家具
		tv_house_facility = (TextView) findViewById(R.id.tv_house_facility);
		// 租户要求
		tv_house_requirement = (TextView) findViewById(R.id.tv_house_requirement);
		// 台区
		tv_house_areaName = (TextView) findViewById(R.id.tv_house_areaName);
		// 居委会
		tv_house_circleName = (TextView) findViewById(R.id.tv_house_circleName);
		// 室内设备家电
		tv_house_facility_jd = (TextView) findViewById(R.id.tv_house_facility_jd);
		iv_title_left.setOnClickListener(this);
		tv_call.setOnClickListener(this);
		tv_accept.setOnClickListener(this);
		tv_input_house.setOnClickListener(this);

		// Input stays unselected and disabled until acceptance succeeds, overriding the selection
		// set above.
		tv_input_house.setSelected(false);
		tv_input_house.setEnabled(false);

	}

	/**
	 * 获取详情
	 */
	private void getDetailInfo() {
		// The loader is dismissed in both callbacks. When data is present, getDictInfo shows it
		// again for the second request.
		showLoading(null);
		ArrayList<HttpHelper.Param> params = HttpHelper.getParamList();
		params.add(new HttpHelper.Param("id", id));
		// This is a GET with the id as a parameter. Network errors and empty bodies only toast,
		// leaving the fields at their layout defaults.
		HttpHelper.get("/houseKeeper/depositDetail", params,
				new StringCallback() {

			@Override
			public void onError(Call call, Exception e, int id) {
				dismissLoading();
				showToast("请检查网络");
			}

			@Override
			public void onResponse(String response, int id) {
				dismissLoading();
				if (!TextUtils.isEmpty(response)) {
					detialResult = JsonUtil.toObject(response,
							EntrustDetialResult.class);
					if (detialResult.success) {
						setData(detialResult);
						// The dictionary request runs only when data exists, so setHouseInfo can
						// rely on detialResult.data being set.
						if (detialResult.data != null) {
							getDictInfo();
						}
					} else {
						showToast(detialResult.errorMsg);
					}
				} else {
					showToast("获取数据失败");
				}
			}
		});
	}

	/**
	 * 设置房屋数据
	 *
	 * @param result
	 */
	protected void setData(EntrustDetialResult result) {
		if (result.data != null) {
			// isRent "1" shows the row as rented and "0" as vacant. Any other value leaves the
			// row's visibility as the layout set it.
			if ("1".equals(result.data.isRent)) {
				ll_isrent.setVisibility(View.VISIBLE);
				tv_isrent.setText("在租");
			} else {
				if ("0".equals(result.data.isRent)) {
					ll_isrent.setVisibility(View.VISIBLE);
					tv_isrent.setText("空置");
				}
			}
			ownerInfo = result.data;
			tv_name.setText((CommonUtils.isNull(result.data.ownerName)) ? ""
					: result.data.ownerName);
			contact = result.data.contact;
			// The number is shown masked only when it has exactly 11 characters. Otherwise tv_tel
			// keeps its layout text until acceptance shows the raw number.
			if (!CommonUtils.isNull(contact)) {
				if (contact.length() == 11) {
					String phoneNum = CommonUtils.getMaskedPhoneNum(contact);
					tv_tel.setText(phoneNum);
				}
			}
			// An address containing the building/unit/room template text without numbers is
			// treated like a missing one and shows the same placeholder.
			if (result.data.address != null
					&& result.data.address.contains("号楼单元室")) {
				tv_address.setText("委托单未填写完整的行政地址");
			} else {
				tv_address
						.setText((CommonUtils.isNull(result.data.address)) ? "委托单未填写完整的行政地址"
								: result.data.address);
			}
			tv_style.setText((CommonUtils.isNull(result.data.layout)) ? ""
					: result.data.layout);
			tv_face_to.setText((CommonUtils.isNull(result.data.houseOrientation)) ? ""
					: result.data.houseOrientation);
			tv_price.setText((CommonUtils.isNull(result.data.hopePrice)) ? ""
					: result.data.hopePrice);

			// Both ids are kept for inputHouseInfo, which passes them to the input screen.
			ownerId = result.data.ownerId;
			projectId = result.data.projectId;
			// 10100020001 --》普通住宅 10100020002 --》公寓 10100020003 --》商住两用
			if (Constant.COMMONHOUSE.equals(result.data.propertyType)) {
				tv_wy_type.setText("普通住宅");
			} else if (Constant.APARTMENT.equals(result.data.propertyType)) {
				tv_wy_type.setText("公寓");
			} else if (Constant.TWOUSE.equals(result.data.propertyType)) {
				tv_wy_type.setText("商住两用");
			} else {
				tv_wy_type.setText("未填写");
			}

			// 1 --》整租 2 --》分租
			if ("1".equals(result.data.rentType)) {
				tv_rent_type.setText("整租");
			} else if ("2".equals(result.data.rentType)) {
				tv_rent_type.setText("分租");
			} else {
				tv_rent_type.setText("未填写");
			}
			if (CommonUtils.isNull(result.data.houseSpace)) {
				tv_house_area.setText("未填写");
			} else {
				tv_house_area.setText(result.data.houseSpace + "m²");
			}

			if (CommonUtils.isNull(result.data.otherRequirement)) {
				tv_house_requirement.setText("未填写");
			} else {
				tv_house_requirement.setText(result.data.otherRequirement);
			}

			if (CommonUtils.isNull(result.data.areaName)) {
				tv_house_areaName.setText("未填写");
			} else {
				tv_house_areaName.setText(result.data.areaName);
			}
			if (CommonUtils.isNull(result.data.circleName)) {
				tv_house_circleName.setText("未填写");
			} else {
				tv_house_circleName.setText(result.data.circleName);
			}
		} else {
			// When there is no data the screen only toasts; ownerId, contact and projectId stay
			// null.
			showToast("未查询到数据");
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_title_left:
			finish();
			break;
		case R.id.tv_call:
			// 联系业主
			contactCustomer();
			break;
		case R.id.tv_accept:
			// 受理
			robHouse();
			break;
		case R.id.tv_input_house:
			// 录入信息
			inputHouseInfo();
			break;

		default:
			break;
		}
	}

	/**
	 * Opens the house input screen with the ids and the detail record. Owner name and phone are
	 * added only when details loaded; otherwise ownerBaseInfo is sent as null. This screen then
	 * finishes, so back does not return here. The button is enabled only after a successful
	 * accept.
	 */
	private void inputHouseInfo() {
		Intent intent = new Intent(mContext, AddNewHouseActivity.class);
		intent.putExtra("ownerId", ownerId);
		intent.putExtra("whereFrom","weituoHome");
		intent.putExtra("projectId",projectId);
		intent.putExtra("id", id);
		intent.putExtra("ownerType", "1");
		if (detialResult != null) {
			intent.putExtra("houseInfo", detialResult.data);
		}
		UserBaseInfo info = null;
		// 传递用户基础数据
		if (ownerInfo != null) {
			// 设置基础数据
			info = new UserBaseInfo();
			info.setOwnerName(ownerInfo.ownerName);
			info.setOwnerTel(ownerInfo.contact);
		}
		intent.putExtra("ownerBaseInfo", info);

		startActivity(intent);
		finish();

	}

	/**
	 * Set only by a successful accept response. It gates contactCustomer and turns a second accept
	 * tap into a reminder.
	 */
	boolean hasAccept = false;

	private void contactCustomer() {
		if (hasAccept) {
			// 先校验是否可拨打，再发起隐式拨打
			if (!CommonUtils.isNull(contact)) {
				// The data body parameter carries the device fields and token from shared
				// preferences, plus the entrustment id and type "1". Only a success result from
				// this check leads to callOwner.
				RequestParams params = new RequestParams();
				RobEntrusReq req = new RobEntrusReq();
				req.deviceType = sp.getString("deviceType",
						"");
				req.deviceID = sp.getString("deviceID", "");
				req.token = sp.getString("token", "");
				req.version = sp.getString("version", "");
				req.id = id;
				req.type = "1";
				String json = JSONObject.toJSONString(req);
				params.addBodyParameter("data", json);
				MyHttpRequest.sendNetRequest(mContext, HttpRequest.HttpMethod.POST,
						"http://203.0.113.10:20005/api/houseKeeper/contact", params,
						new MyHttpRequest.MySuccessListener() {

					@Override
					public void onSuccess(String result) {
						LogUtil.e("TAG", "是否可以拨打电话==>" + result);
						// A parse exception is shown as a call failure, the same as a null result.
						try {
							EntrustDetialResult checkResult;
							checkResult = JSONObject.parseObject(
									result, EntrustDetialResult.class);
							if (checkResult != null) {
								if (checkResult.success) {
									callOwner(contact);
								} else {
									showToast(checkResult.errorMsg);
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
				showToast("电话号码为空");
			}
		} else {
			showToast("请先受理");
		}
	}

	/**
	 * Asks the server to dial between the agent's stored phone number and toPhone, with companyId
	 * and houseId sent empty. Unlike the check request, the JSON goes as a query-string parameter.
	 */
	private void callOwner(String toPhone) {
		CallOwnerBean bean = new CallOwnerBean();
		bean.fromPhone = sp.getString("phoneNumber", "");
		bean.toPhone = toPhone;
		bean.token = sp.getString("token", "");
		bean.companyId = "";
		bean.deviceType = sp.getString("deviceType", "");
		bean.deviceID = sp.getString("deviceID", "");
		bean.version = sp.getString("version", "");
		bean.houseId = "";
		String json = JSONObject.toJSONString(bean);
		RequestParams params = new RequestParams();
		params.addQueryStringParameter("data", json);
		MyHttpRequest.sendNetRequest(mContext, HttpRequest.HttpMethod.POST,
				"http://203.0.113.10:20005/api/houseKeeper/dail", params,
				new MyHttpRequest.MySuccessListener() {

			@Override
			public void onSuccess(String result) {
				LogUtil.d("TAG", "隐式拨打"+result);
				try {
				CallBeanResult bean = JSONObject.parseObject(result,
						CallBeanResult.class);
				if (bean != null) {
					if (bean.success) {
						showToast("拨打成功，请耐心等待接听电话");
					} else {
						showToast(bean.errorMsg);
					}
				} else {
					showToast("拨打失败");
				}
				} catch (Exception e) {
					showToast("拨打失败");
				}
			}
		}, new MyHttpRequest.MyFailListener() {

			@Override
			public void onFail(HttpException error, String result) {
				showToast("拨打失败");
				LogUtil.e("隐式拨打失败", result);
			}
		});
	}

	/**
	 * 受理方法
	 */
	private void robHouse() {
		// A repeated tap only re-selects the call button and sends no request.
		if (hasAccept) {
			showToast("您已经受理了该任务");
			tv_call.setSelected(true);
			return;
		}
		showLoading(null);
		PostRobHouseBean bean = new PostRobHouseBean();
		bean.id = id;
		bean.type = "1";
		String jsonString = JsonUtil.toJsonString(bean);

		ArrayList<HttpHelper.Param> params = new ArrayList<HttpHelper.Param>();
		params.add(new HttpHelper.Param("data", jsonString));
		// Posts the bean as JSON in the data parameter; processRobResponse handles the returned
		// body.
		HttpHelper.postString("/houseKeeper/grabOrder", params, new StringCallback() {

			@Override
			public void onError(Call call, Exception e, int id) {
				LogUtil.e(TAG, e.toString());
				dismissLoading();
				showToast("请检查网络");
			}

			@Override
			public void onResponse(String response, int id) {
				dismissLoading();
				processRobResponse(response);
			}
		});

	}

	/**
	 * 处理抢单结果
	 *
	 * @param response
	 */
	private void processRobResponse(String response) {
		// On success, the full unmasked contact replaces the masked one and the accept button
		// changes to the grabbed label and is deselected. The call and input buttons also become
		// active. Failures leave hasAccept false, so the agent can try again.
		OwnerEntrustResult result;
		result = JSONObject.parseObject(response, OwnerEntrustResult.class);
		if (result != null) {
			if (result.success) {
				hasAccept = true;
				tv_tel.setText(contact);
				tv_accept.setText("已抢单");
				tv_accept.setSelected(false);
				tv_call.setSelected(true);

				tv_input_house.setSelected(true);
				tv_input_house.setEnabled(true);
				showToast(result.msg);
			} else {
				showToast(result.errorMsg);
			}
		} else {
			showToast("获取数据失败");
		}
	}

	/**
	 * Fetches the furniture and appliance dictionaries with a default PostBaseBean body. It runs
	 * only after the detail response, so setHouseInfo has the ids to translate.
	 */
	private void getDictInfo() {
		showLoading(null);
		String data = JsonUtil.toJsonString(new PostBaseBean());
		HttpHelper.postJson("/owner/dictInfo", data,
				new StringCallback() {
			@Override
			public void onError(Call call, Exception e, int i) {
				dismissLoading();
				showToast("请检查网络");
			}

			@Override
			public void onResponse(String s, int i) {
				dismissLoading();
				if (TextUtils.isEmpty(s)) {
					ToastUtil.showToast("获取数据失败");
				} else {
					setHouseInfo(s);
				}
			}
		});
	}

	private void setHouseInfo(String result) {
		DictInfoBean dictInfoBean = JsonUtil.toObject(result, DictInfoBean.class);
		if (dictInfoBean.success) {
			if (dictInfoBean.data != null) {
				List<DictTypeVO> lsitjj = dictInfoBean.data.getListJJ();
				List<DictTypeVO> lsitjd = dictInfoBean.data.getListJD();
				// When an id appears twice, the later entry overwrites the earlier one in the map.
				for (int i = 0; i < lsitjj.size(); i++) {
					mapjj.put(lsitjj.get(i).getId(), lsitjj.get(i).getDictTypeName());
				}
				for (int i = 0; i < lsitjd.size(); i++) {
					mapjd.put(lsitjd.get(i).getId(), lsitjd.get(i)
							.getDictTypeName());
				}
				if (!CommonUtils.isNull(detialResult.data.indoorFacilitiesJJ)) {

					String indoorJJ = detialResult.data.indoorFacilitiesJJ;
					if (!CommonUtils.isNull(indoorJJ)) {
						// Ids are split on commas and joined back with commas, with no trailing
						// one. An id missing from the map appends the text null, which is stripped
						// at display. For example, ids 5,9 with only 5 mapped to Bed build
						// "Bed,null", shown as "Bed,".
						String[] split = indoorJJ.split(",");
						for (int i = 0; i < split.length; i++) {
							if (i == split.length - 1) {
								sbjj.append(mapjj.get(split[i]));
							} else {
								sbjj.append(mapjj.get(split[i])).append(",");

							}
						}
					}

				}
				if (!CommonUtils.isNull(detialResult.data.indoorFacilities)) {
					String indoorJD = detialResult.data.indoorFacilities;
					if (!CommonUtils.isNull(indoorJD)) {
						// Appliance ids go through the same join as the furniture ids above, but
						// are looked up in mapjd.
						String[] split = indoorJD.split(",");
						for (int k = 0; k < split.length; k++) {
							if (k == split.length - 1) {
								sbjd.append(mapjd.get(split[k]));
							} else {
								sbjd.append(mapjd.get(split[k])).append(",");
							}
						}
					}
				}
				// When the trimmed result is empty, the field shows the not-filled text; otherwise
				// it shows the list with "null" removed.
				String finalIndoor = sbjj.toString().trim();
				if (!CommonUtils.isNull(finalIndoor)) {
					tv_house_facility.setText(finalIndoor.replace("null", ""));
				} else {
					tv_house_facility.setText("未填写");
				}
				String finalWholeHome = sbjd.toString().trim();
				if (!CommonUtils.isNull(finalWholeHome)) {
					tv_house_facility_jd.setText(finalWholeHome.replace("null",
							""));
				} else {
					tv_house_facility_jd.setText("未填写");
				}
			} else {
				showToast("获取数据失败");
			}
		} else {
			showToast(dictInfoBean.errorMsg);
		}

	}
}
