/*
 * Collects signing details for one order and submits them. onCreate reads id, houseId and roomId
 * from the intent, builds the views, then requests pricing info. The pricing response fills the
 * minimum rent, the earliest and latest date limits, and the deposit and payment option lists
 * together with their name-to-key maps. The user then picks dates, each checked against those
 * limits, chooses payment and deposit types from list dialogs, and types the price and service
 * fee. Submitting runs check and then sendSign, which turns the chosen names back into keys and
 * posts the order as JSON. Until the pricing response arrives, the option dialogs are empty and no
 * minimum rent applies.
 */
package com.valmedex.wiwj.rob;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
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
import com.valmedex.wiwj.bean.NewOrderDetail;
import com.valmedex.wiwj.bean.OrderSign;
import com.valmedex.wiwj.bean.PriceResult;
import com.valmedex.wiwj.bean.UserBaseInfo;
import com.valmedex.wiwj.utils.AbDateUtil;
import com.valmedex.wiwj.utils.CommonUtils;
import com.valmedex.wiwj.newversion.utils.LogUtil;
import com.valmedex.wiwj.utils.MyHttpRequest;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.app.common.dto.MapInfo;
import org.app.houseKeeper.vo.CfHousePricingDetailsVO;
import org.app.houseKeeper.vo.HouseKeeperBaseInVO;

public class SignChenckActvity extends BaseActivity implements View.OnClickListener {
	private ImageView back;
	private TextView title;
	private TextView tv_startTime;
	private TextView tv_endTime;
	private Button btn_submit;
	private ListView lv_dialog;
	private String type;
	private LinearLayout ll_startTime;
	private LinearLayout ll_endTime;
	/**
	 * Holds the pricing response's latest rent day and is used as the limit for the chosen start
	 * date.
	 */
	private String startDate;
	/**
	 * Holds the pricing response's early-retreat day and is used as the limit for the chosen end
	 * date when present.
	 */
	private String lastDate;
	private String id;
	private int year, month, day, hour, minute;
	private Calendar calendar;
	/**
	 * Set only when a start pick passes validation, and the end-date picker stays locked until it
	 * is non-empty.
	 */
	private String startTime;
	private String endTime;
	private boolean hasDelivery;
	private TextView tv_house_rent_type;// 付款方式
	private TextView tv_house_rent_ya;// 押金方式
	private EditText et_house_price;// 签约价格
	private String min;
	private UserBaseInfo ownerBaseInfo;
	private String signingState;
	private EditText et_house_service_money;
	private boolean canFix;
	private String houseId;
	private String roomId;
	private String roomsID;
	/**
	 * Holds the minimum rent from the pricing response as a string, and check compares the entered
	 * price against it.
	 */
	private String price;// 最低租金
	private ProgressDialog dialog;
	private List<MapInfo> yaList = new ArrayList<MapInfo>();// 押类型
	private List<MapInfo> fuList = new ArrayList<MapInfo>();// 付类型
	private List<String> yaTypeList = new ArrayList<String>();
	private List<String> fuTypeList = new ArrayList<String>();
	/**
	 * Maps each option's display name to its server key so that sendSign can send keys while the
	 * views show names.
	 */
	private Map<String, String> yaMap = new HashMap<String, String>();
	private Map<String, String> fuMap = new HashMap<String, String>();
	private String rentType;
	private MapInfo maoInfo = new MapInfo();
	private String contractId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_choose_expect_time);
		id = getIntent().getStringExtra("id");
		houseId = getIntent().getStringExtra("houseId");
		roomId = getIntent().getStringExtra("roomId");
		initView();
		getPriceCheck();
	}

	/**
	 * 初始化控件
	 */
	private void initView() {
		back = (ImageView) findViewById(R.id.iv_title_left);
		title = (TextView) findViewById(R.id.tv_title_middle);
		ll_startTime = (LinearLayout) findViewById(R.id.visite_startTime);
		ll_endTime = (LinearLayout) findViewById(R.id.visite_endTime);
		tv_startTime = (TextView) findViewById(R.id.tv_startTime);
		tv_endTime = (TextView) findViewById(R.id.tv_endTime);
		btn_submit = (Button) findViewById(R.id.btn_submit);
		et_house_service_money = (EditText) findViewById(R.id.et_house_service_money);
		title.setText("请填写签约信息");
		tv_house_rent_ya = (TextView) findViewById(R.id.tv_house_rent_ya);
		back.setOnClickListener(this);
		ll_startTime.setOnClickListener(this);
		ll_endTime.setOnClickListener(this);
		btn_submit.setOnClickListener(this);
		et_house_price = (EditText) findViewById(R.id.et_house_price);
		tv_house_rent_type = (TextView) findViewById(R.id.tv_house_rent_type);
		calendar = Calendar.getInstance();
		tv_house_rent_type.setOnClickListener(this);
		tv_house_rent_ya.setOnClickListener(this);
	}

	/**
	 * 发送签约网络请求
	 */
	protected void sendSign() {
		final String fu = tv_house_rent_type.getText().toString().trim();
		// If the shown text is not a name from the pricing response, for example before it loads,
		// the lookup returns null.
		final String fuKey = fuMap.get(fu);
		final String ya = tv_house_rent_ya.getText().toString().trim();
		final String yaKey = yaMap.get(ya);
		final String houseRentPrice = et_house_price.getText().toString()
				.trim();// 价格
		final OrderSign orderSign = new OrderSign();
		orderSign.startTime = tv_startTime.getText().toString().trim();
		orderSign.serviceFee = et_house_service_money.getText().toString()
				.trim();
		orderSign.endTime = tv_endTime.getText().toString().trim();
		orderSign.priceType = fuKey;
		orderSign.depositType = yaKey;
		orderSign.price = houseRentPrice;
		// Session values come from shared preferences and default to empty strings when they are
		// absent.
		orderSign.deviceID = sp.getString("deviceID", "");
		orderSign.deviceType = sp.getString("deviceType", "");
		orderSign.token = sp.getString("token", "");
		orderSign.version = sp.getString("version", "");
		orderSign.id = id;
		orderSign.type = "2";
		RequestParams params = new RequestParams();
		// The whole OrderSign object is serialized by fastjson into a single form field named
		// "data".
		params.addBodyParameter("data", JSONObject.toJSONString(orderSign));
		LogUtil.d("TAG", "签约" + orderSign.id);
		MyHttpRequest.sendNetRequest(this, HttpRequest.HttpMethod.POST,
				"http://203.0.113.10:20005/api/houseKeeper/sign",
				params, new MyHttpRequest.MySuccessListener() {

					@Override
					public void onSuccess(String response) {
						LogUtil.e("TAG", "预约签约==>" + response);
						try {
							NewOrderDetail orderDetail = JSONObject
									.parseObject(response, NewOrderDetail.class);
							// On success a toast is shown and the activity closes; otherwise the
							// server's errorMsg is shown. A null parse result shows nothing, and a
							// parse exception shows a generic failure toast.
							if (orderDetail != null) {
								boolean success = orderDetail.success;
								if (success) {
									showToast("提交并签约成功");
									finish();
								} else {
									showToast(orderDetail.errorMsg);
								}
							}
						} catch (Exception e1) {
							showToast("失败");
						}
					}
				}, new MyHttpRequest.MyFailListener() {

					// Network failures take no action and show no message.
					@Override
					public void onFail(HttpException arg0, String arg1) {

					}
				});
	}

	/**
	 * 出房定价
	 */
	private void getPriceCheck() {
		HouseKeeperBaseInVO houseKeeperBaseInVO = new HouseKeeperBaseInVO();
		houseKeeperBaseInVO.setHosueId(houseId);
		// A null or empty roomId, or the value "0", is sent as an empty string; any other value is
		// passed through unchanged.
		if (CommonUtils.isNull(roomId) || "0".equals(roomId)) {
			houseKeeperBaseInVO.setRoomId("");
		} else {
			houseKeeperBaseInVO.setRoomId(roomId);
		}
		houseKeeperBaseInVO.setDeviceID(sp.getString("deviceID", ""));
		houseKeeperBaseInVO.setDeviceType(sp.getString("deviceType", ""));
		houseKeeperBaseInVO.setToken(sp.getString("token", ""));
		houseKeeperBaseInVO.setVersion(sp.getString("version", ""));
		String jsonString = JSONObject.toJSONString(houseKeeperBaseInVO);
		MyHttpRequest.sendNetVoRequest(mContext,
				"http://203.0.113.10:20005/api/houseKeeper/getCfPricingPriceInfo", jsonString,
				new MyHttpRequest.MyNetSuccessListener() {
					@Override
					public void onSuccess(String response) {
						LogUtil.d("TAG", "出房定价的相关信息" + response);
						// An empty response stops here with a toast, before parsing is attempted.
						if (CommonUtils.isNull(response)) {
							showToast("返回的json为空");
							return;
						}
						PriceResult priceResult = JSONObject.parseObject(response,
								PriceResult.class);
						boolean success = priceResult.success;
						if (success) {
							// With null data, the option lists, maps and date limits stay as they
							// were, and check skips the minimum-rent test.
							if (priceResult.data != null) {
								CfHousePricingDetailsVO houseDataInfoVO = new CfHousePricingDetailsVO();
								houseDataInfoVO = priceResult.data;// 拿到对象
								price = houseDataInfoVO.getMinRentPrice();// 取出最小金额
								lastDate = houseDataInfoVO
										.getTheEarlyRetreatDay(); // 提前退租日
								startDate = houseDataInfoVO
										.getTheLateRentDay();// 最晚出租日期
								maoInfo = houseDataInfoVO.getMinPaymentCycle();
								yaList = houseDataInfoVO.getDepositTypeList();
								fuList = houseDataInfoVO.getPaymentCycleList();
								// Names are appended to the existing lists without clearing them,
								// so a repeated response would duplicate entries. In the maps, a
								// repeated name keeps the last key seen.
								for (int i = 0; i < yaList.size(); i++) {
									String name = yaList.get(i).getName();
									yaTypeList.add(name);
									String key = yaList.get(i).getKey();
									yaMap.put(name, key);
								}
								for (int i = 0; i < fuList.size(); i++) {
									String name = fuList.get(i).getName();
									fuTypeList.add(name);
									String key = fuList.get(i).getKey();
									fuMap.put(name, key);
								}

							}
						} else {
							showToast(priceResult.errorMsg);
						}
					}

				});
	}

	@Override
	protected void addToList() {

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_title_left:
			finish();
			break;
		case R.id.visite_startTime:
			dateStartSelect(tv_startTime);
			break;
		case R.id.visite_endTime:
			// The end date can be picked only after a start date has been accepted into startTime.
			if (!CommonUtils.isNull(startTime)) {
				dateEndSelect(tv_endTime);
			} else {
				showToast("请先选择开始时间");
			}
			break;
		case R.id.btn_submit:
			if (check()) {
				sendSign();
			}
			break;
		case R.id.tv_house_rent_type:// 付款方式
			dialog(fuTypeList, tv_house_rent_type);
			break;
		case R.id.tv_house_rent_ya:// 押金方式
			dialog(yaTypeList, tv_house_rent_ya);
			break;
		default:
			break;
		}
	}

	private void dialog(final List<String> list, final TextView tv) {
		// One dialog is shared by both option lists. Each open rebinds the adapter and the
		// listener, so the chosen row is written into the TextView passed on that call.
		if (dialog == null) {
			dialog = new ProgressDialog(mContext);
		}
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();
		dialog.setContentView(R.layout.items_dialog);
		lv_dialog = (ListView) dialog.findViewById(R.id.lv_dialog);
		DialogAdapter adapter = new DialogAdapter(mContext, list);
		lv_dialog.setAdapter(adapter);
		lv_dialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				String text = list.get(position);// 根据里list坐标获取Text值
				tv.setText(text);// 赋值
				if (dialog != null && dialog.isShowing()) {
					dialog.dismiss();
				}
			}
		});
	}

	/**
	 * 选择开始时间
	 */
	private void dateStartSelect(final TextView tv) {
		DatePickerDialog.OnDateSetListener listener = new DatePickerDialog.OnDateSetListener() {
			@Override
			public void onDateSet(DatePicker view, int year, int monthOfYear,
					int dayOfMonth) {

				// The picker's month is zero-based, hence +1, and the parts are not zero-padded;
				// for example, month index 0 and day 5 give "<year>-1-5".
				String pickedTime = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
				AbDateUtil.getCurrentDate("yyyy-MM-dd");
				LogUtil.e("STARTTIME", pickedTime);
				// The pick is stored and shown only when CommonUtils.compareTime(pickedTime,
				// startDate) returns true; otherwise a toast names startDate and the previous
				// value stays.
				boolean compareTime = CommonUtils.compareTime(pickedTime,
						startDate);
				if (compareTime) {
					startTime = pickedTime;
					tv.setText(year + "-" + (monthOfYear + 1) + "-"
							+ dayOfMonth);
				} else {
					showToast("签约开始时间不能晚于定价签约的最早时间"+startDate);
				}
			}
		};
		// The picker opens at the date captured in initView, not at the last date picked.
		DatePickerDialog dialog = new DatePickerDialog(this, listener,
				calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
				calendar.get(Calendar.DAY_OF_MONTH));
		dialog.show();
	}

	/**
	 * 选择结束时间
	 */
	private void dateEndSelect(final TextView tv) {
		DatePickerDialog.OnDateSetListener listener = new DatePickerDialog.OnDateSetListener() {
			@Override
			public void onDateSet(DatePicker view, int year, int monthOfYear,
					int dayOfMonth) {
				// endTime is assigned before validation, so it holds the last pick even when that
				// pick is rejected.
				endTime = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
				// A true result from compareTime(endTime, startTime) rejects the pick. When
				// lastDate is present, compareTime(lastDate, endTime) must also be true before the
				// date is shown.
				boolean compareTime = CommonUtils
						.compareTime(endTime, startTime);
				if (compareTime) {
					showToast("结束时间不能早于开始时间");
				} else {
					if (!CommonUtils.isNull(lastDate)) {
						boolean dateTime = CommonUtils.compareTime(lastDate,
								endTime);
						if (!dateTime) {
							// 签约时间不能小于续约时间
							showToast("结束时间不能早于续约开始时间" + lastDate);
							return;
						}
						tv.setText(year + "-" + (monthOfYear + 1) + "-"
								+ dayOfMonth);
					} else {
						tv.setText(year + "-" + (monthOfYear + 1) + "-"
								+ dayOfMonth);
					}
				}
			}
		};
		DatePickerDialog dialog = new DatePickerDialog(this, listener,
				calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
				calendar.get(Calendar.DAY_OF_MONTH));
		dialog.show();
	}

	/**
	 * 进行逻辑判断
	 */
	private boolean check() {
		// 开始时间
		String startTime = tv_startTime.getText().toString().trim();
		// Fields are checked in order, and the first empty one stops the check with its own toast.
		if (CommonUtils.isNull(startTime)) {
			showToast("签约开始时间不能为空");
			return false;
		}
		String endTime = tv_endTime.getText().toString().trim();
		if (CommonUtils.isNull(endTime)) {
			showToast("签约结束时间不能为空");
			return false;
		}
		String fuType = tv_house_rent_type.getText().toString().trim();
		if (CommonUtils.isNull(fuType)) {
			showToast("付款方式不能为空");
			return false;
		}
		String yaType = tv_house_rent_ya.getText().toString().trim();
		if (CommonUtils.isNull(yaType)) {
			showToast("付款方式不能为空");
			return false;
		}
		String jia = et_house_price.getText().toString().trim();
		if (CommonUtils.isNull(jia)) {
			showToast("价格不能为空");
			return false;
		}
		String houseRentPrice = et_house_price.getText().toString().trim();
		if (CommonUtils.isNull(houseRentPrice)) {
			showToast("价格不能为空");
			return false;
		}
		String houseServicePrice = et_house_service_money.getText().toString()
				.trim();
		if (CommonUtils.isNull(houseServicePrice)) {
			showToast("请输入中介费");
			return false;
		}
		// 价格判断
		String jiage = et_house_price.getText().toString().trim();
		// The minimum-rent test runs only once the pricing response has supplied price; for
		// example, a minimum of 2000 rejects an entry of 1800.
		if (!CommonUtils.isNull(price)) {
			float jia_te = Float.parseFloat(jiage);
			float zuidi = Float.parseFloat(price);
			if (zuidi > jia_te) {
				showToast("价格不能小于最低租金" + zuidi + "元");
				return false;
			}
		}
		// 判断出 中介费用不能高于房租
		float zuJin = Float.parseFloat(et_house_price.getText().toString()
				.trim());
		float zhongjiefei = Float.parseFloat(et_house_service_money.getText()
				.toString().trim());
		// Both values are compared as floats; for example, a rent of 3000 with a fee of 3500 is
		// rejected, while equal values pass.
		if (zhongjiefei > zuJin) {
			showToast("中介费不能高于租金");
			return false;
		}
		return true;
	}
}
