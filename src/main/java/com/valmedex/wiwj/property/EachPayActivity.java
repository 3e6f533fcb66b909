/*
 * Shows, edits and saves a contract's per-room utility and fee records: the reading, card state
 * and card balance for six metered items, and the price, status and payment date for four fee
 * items. onCreate reads the intent extras and binds the views, then fetches the cost list from the
 * server unless the caller's settlement state rules that out. setData copies the response into
 * list_result, fills the rows and keeps one WYCostVO reference per item. Tapping a row opens one
 * of three dialogs; confirming writes the values back to the row and, through addAdialogToList,
 * addBdialogtoList or addCDialogtoList, into the item's WYCostVO, which is created and appended
 * when absent. submit() sends the whole list_result, and a successful reply finishes the activity
 * through the handler. Items are matched by exact project name literals in setData, onClick, the
 * dialogs and the add methods, so these literals must stay identical.
 */
package com.valmedex.wiwj.property;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.DatePickerDialog.OnDateSetListener;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.valmedex.wiwj.R;
import com.valmedex.wiwj.base.BaseActivity;
import com.valmedex.wiwj.bean.GetEachPay;
import com.valmedex.wiwj.bean.UpResult;
import com.valmedex.wiwj.utils.AbDateUtil;
import com.valmedex.wiwj.utils.CommonUtils;
import com.valmedex.wiwj.utils.Constant;
import com.valmedex.wiwj.newversion.utils.LogUtil;
import com.valmedex.wiwj.utils.MyHttpRequest;
import com.valmedex.wiwj.utils.MyHttpRequest.MyNetSuccessListener;
import com.valmedex.wiwj.widget.ClickAbleLayout;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.app.wyDelivery.WYCostListVO;
import org.app.wyDelivery.WYCostVO;
import org.app.wyDelivery.WYDeliveryRequest;

public class EachPayActivity extends BaseActivity implements
		OnClickListener {
	/**
	 * Contract number from the intent. initData parses it with Long.parseLong, so it must be a
	 * numeric string there, or that call throws NumberFormatException before any request is built.
	 */
	private String contractId;
	/**
	 * Room id from the intent, 0 when the extra is absent. It is sent with the fetch request and
	 * copied as text into every WYCostVO the dialogs create.
	 */
	private Long roomId;
	/**
	 * When true, saveOrNotSave makes every row unclickable and hides the save button, so the fee
	 * list can only be viewed.
	 */
	private boolean hasDelivery;
	private TextView title;
	private ImageView back;
	private LinearLayout ll_kitchen_colderwater;
	private LinearLayout ll_toilet_colderwater;
	private LinearLayout ll_recycled_water;
	private LinearLayout ll_hot_water;
	private LinearLayout ll_electric;
	private LinearLayout ll_coal;
	private TextView tv_kitchen_colderwater_num;
	private TextView tv_kitchen_colderwater_endtime;
	private TextView tv_kitchen_colderwater_state;
	private TextView tv_kitchen_colderwater_rest;
	private TextView tv_toilet_colderwater_num;
	private TextView tv_toilet_colderwater_endtime;
	private TextView tv_toilet_colderwater_state;
	private TextView tv_toilet_colderwater_rest;
	private TextView tv_recycled_water_num;
	private TextView tv_recycled_water_endtime;
	private TextView tv_recycled_water_state;
	private TextView tv_recycled_water_rest;
	private TextView tv_hot_water_num;
	private TextView tv_hot_water_endtime;
	private TextView tv_hot_water_state;
	private TextView tv_hot_water_rest;
	private TextView tv_electric_num;
	private TextView tv_electric_endtime;
	private TextView tv_electric_state;
	private TextView tv_electric_rest;
	private TextView tv_coal_num;
	private TextView tv_coal_endtime;
	private TextView tv_coal_state;
	private TextView tv_coal_rest;
	/**
	 * Meter dialog, created once and reused. Each showADialog call inflates a fresh layout into it
	 * and rebinds the aDialog fields below to that layout's views.
	 */
	private Dialog aDialog;
	private TextView aDialogtitle;
	private TextView aDialog_cancel;
	private TextView aDialog_submit;
	private EditText aDialog_et_num;
	private EditText aDialog_et_rest;
	/**
	 * Electricity unit code, "0" or "1". setData takes it from the server record, using "0" when
	 * that is empty, and the meter dialog's confirm button rewrites it. It decides which of
	 * iv_kitchen3 and iv_kitchen4 starts selected.
	 */
	private String unit;
	private EditText tv_aDialog_endtime;
	/**
	 * Four toggles of the meter dialog. 1 and 2 form one exclusive pair for the card state, and 3
	 * and 4 another for the electricity unit; addAdialogToList reads their selected state.
	 */
	private ImageView iv_kitchen1;
	private ImageView iv_kitchen2;
	private ImageView iv_kitchen3;
	private ImageView iv_kitchen4;
	private LinearLayout ll_aDialog_unit;

	private LinearLayout ll_aDialog_endTime;
	private TextView dialog_clean;
	/**
	 * Read from the intent in onCreate, default true. When false, every dialog hides its confirm
	 * and clear buttons and disables its inputs, and the page hides the save button.
	 */
	private boolean canFix;
	/**
	 * Receives setFlg(true) in onCreate when canFix is false; its effect is defined inside
	 * ClickAbleLayout.
	 */
	private ClickAbleLayout clickable_layout;
	/**
	 * Trip type from the intent, sent unchanged as tripType in both the fetch and the save
	 * request.
	 */
	private String type;
	private TextView submit;
	/**
	 * Caller marker. Only the value "peizhixinxi" changes behaviour: with it, the initial fetch
	 * depends on settlementStateCW.
	 */
	private String whereFrom;
	/**
	 * Settlement state from the intent. It is compared with Constant.PROPERTY_SETTLEMENT_YTG only
	 * when whereFrom is "peizhixinxi".
	 */
	private String settlementStateCW;
	/**
	 * Reads the extras before initView, because saveOrNotSave inside initView already needs
	 * hasDelivery. The fetch runs when whereFrom is empty or holds any value other than
	 * "peizhixinxi". For that value it runs only if settlementStateCW is non-empty and equals
	 * Constant.PROPERTY_SETTLEMENT_YTG; otherwise the rows stay blank. canFix is applied
	 * afterwards, so a false value hides the save button even when hasDelivery left it visible.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_each_pay);
		contractId = getIntent().getStringExtra("contractId");//合同号
		roomId = getIntent().getLongExtra("roomId",0L);
		hasDelivery = getIntent().getBooleanExtra("hasDelivery",false);
		type = getIntent().getStringExtra("type");
		whereFrom = getIntent().getStringExtra("whereFrom");
		settlementStateCW = getIntent().getStringExtra("settlementStateCW");
		initView();
		if(!CommonUtils.isNull(whereFrom)){
			if(whereFrom.equals("peizhixinxi")){
				if(!CommonUtils.isNull(settlementStateCW)){
					if(Constant.PROPERTY_SETTLEMENT_YTG.equals(settlementStateCW)){
						initData();
					}
				}
			}else{
				initData();
			}
		}else{
			initData();
		}
		canFix = getIntent().getBooleanExtra("canFix", true);
		if(!canFix){
			clickable_layout.setFlg(true);
			submit.setVisibility(View.GONE);
		}
	}

	/**
	 * Binds every row and text view of the page and routes the row clicks, the back arrow and the
	 * save button to this activity's onClick. It ends by applying the hasDelivery lock, which
	 * needs submit and the row layouts to be bound already.
	 */
	private void initView() {
		title = (TextView) findViewById(R.id.tv_title_middle);
		back = (ImageView) findViewById(R.id.iv_title_left);
		back.setOnClickListener(this);
		title.setText("各项费用");
		
		clickable_layout = (ClickAbleLayout) findViewById(R.id.clickable_layout);
		submit = (TextView) findViewById(R.id.tv_eachpay_submit);
		submit.setOnClickListener(this);
		ll_kitchen_colderwater = (LinearLayout) findViewById(R.id.ll_kitchen_colderwater);
		ll_toilet_colderwater = (LinearLayout) findViewById(R.id.ll_toilet_colderwater);
		ll_recycled_water = (LinearLayout) findViewById(R.id.ll_recycled_water);
		ll_hot_water = (LinearLayout) findViewById(R.id.ll_hot_water);
		ll_electric = (LinearLayout) findViewById(R.id.ll_electric);
		ll_coal = (LinearLayout) findViewById(R.id.ll_coal);
		// These four fee rows are declared further down with the other fee fields. They must still
		// be bound here with the rest, because saveOrNotSave and onClick use them.
		ll_tvpay = (LinearLayout) findViewById(R.id.ll_tvpay);
		ll_intetnetpay = (LinearLayout) findViewById(R.id.ll_intetnetpay);
		ll_cleanpay = (LinearLayout) findViewById(R.id.ll_cleanpay);
		ll_publicelectricpay = (LinearLayout) findViewById(R.id.ll_publicelectricpay);

		tv_kitchen_colderwater_num = (TextView) findViewById(R.id.tv_kitchen_colderwater_num);
		tv_kitchen_colderwater_endtime = (TextView) findViewById(R.id.tv_kitchen_colderwater_endtime);
		tv_kitchen_colderwater_state = (TextView) findViewById(R.id.tv_kitchen_colderwater_state);
		tv_kitchen_colderwater_rest = (TextView) findViewById(R.id.tv_kitchen_colderwater_rest);
		tv_toilet_colderwater_num = (TextView) findViewById(R.id.tv_toilet_colderwater_num);
		tv_toilet_colderwater_endtime = (TextView) findViewById(R.id.tv_toilet_colderwater_endtime);
		tv_toilet_colderwater_state = (TextView) findViewById(R.id.tv_toilet_colderwater_state);
		tv_toilet_colderwater_rest = (TextView) findViewById(R.id.tv_toilet_colderwater_rest);
		tv_recycled_water_num = (TextView) findViewById(R.id.tv_recycled_water_num);
		tv_recycled_water_endtime = (TextView) findViewById(R.id.tv_recycled_water_endtime);
		tv_recycled_water_state = (TextView) findViewById(R.id.tv_recycled_water_state);
		tv_recycled_water_rest = (TextView) findViewById(R.id.tv_recycled_water_rest);
		tv_hot_water_num = (TextView) findViewById(R.id.tv_hot_water_num);
		tv_hot_water_endtime = (TextView) findViewById(R.id.tv_hot_water_endtime);
		tv_hot_water_state = (TextView) findViewById(R.id.tv_hot_water_state);
		tv_hot_water_rest = (TextView) findViewById(R.id.tv_hot_water_rest);
		tv_electric_num = (TextView) findViewById(R.id.tv_electric_num);
		tv_electric_endtime = (TextView) findViewById(R.id.tv_electric_endtime);
		tv_electric_state = (TextView) findViewById(R.id.tv_electric_state);
		tv_electric_rest = (TextView) findViewById(R.id.tv_electric_rest);
		tv_coal_num = (TextView) findViewById(R.id.tv_coal_num);
		tv_coal_endtime = (TextView) findViewById(R.id.tv_coal_endtime);
		tv_coal_state = (TextView) findViewById(R.id.tv_coal_state);
		tv_coal_rest = (TextView) findViewById(R.id.tv_coal_rest);

		tv_tvpay_price = (TextView) findViewById(R.id.tv_tvpay_price);
		tv_tvpay_state = (TextView) findViewById(R.id.tv_tvpay_state);
		tv_tvpay_from = (TextView) findViewById(R.id.tv_tvpay_from);
		tv_tvpay_time = (TextView) findViewById(R.id.tv_tvpay_time);

		tv_intetnetpay_price = (TextView) findViewById(R.id.tv_intetnetpay_price);
		tv_intetnetpay_state = (TextView) findViewById(R.id.tv_intetnetpay_state);
		tv_intetnetpay_from = (TextView) findViewById(R.id.tv_intetnetpay_from);
		tv_intetnetpay_time = (TextView) findViewById(R.id.tv_intetnetpay_time);

		tv_cleanpay_price = (TextView) findViewById(R.id.tv_cleanpay_price);
		tv_cleanpay_time = (TextView) findViewById(R.id.tv_cleanpay_time);
		tv_cleanpay_remark = (TextView) findViewById(R.id.tv_cleanpay_remark);
		tv_publicelectricpay_price = (TextView) findViewById(R.id.tv_publicelectricpayr_price);
		tv_publicelectricpay_time = (TextView) findViewById(R.id.tv_publicelectricpay_time);
		tv_publicelectricpay_remark = (TextView) findViewById(R.id.tv_publicelectripay_remark);

		ll_kitchen_colderwater.setOnClickListener(this);
		ll_toilet_colderwater.setOnClickListener(this);
		ll_recycled_water.setOnClickListener(this);
		ll_hot_water.setOnClickListener(this);
		ll_electric.setOnClickListener(this);
		ll_coal.setOnClickListener(this);
		ll_tvpay.setOnClickListener(this);
		ll_intetnetpay.setOnClickListener(this);
		ll_cleanpay.setOnClickListener(this);
		ll_publicelectricpay.setOnClickListener(this);
		
		//是否交割过来
		saveOrNotSave();
	}

	/**
	 * Sets the clickability of all ten rows and the visibility of the save button from hasDelivery
	 * in one place. A delivered record becomes read-only, and any other record stays editable.
	 */
	private void saveOrNotSave(){
		//如果为真，表示不可以编辑(就是交割过来的)
		if(hasDelivery){
			ll_kitchen_colderwater.setClickable(false);
			ll_toilet_colderwater.setClickable(false);
			ll_recycled_water.setClickable(false);
			ll_hot_water.setClickable(false);
			ll_electric.setClickable(false);
			ll_coal.setClickable(false);
			ll_tvpay.setClickable(false);
			ll_intetnetpay.setClickable(false);
			ll_cleanpay.setClickable(false);
			ll_publicelectricpay.setClickable(false);
			submit.setVisibility(View.GONE);
		}else{
			//可以编辑
			ll_kitchen_colderwater.setClickable(true);
			ll_toilet_colderwater.setClickable(true);
			ll_recycled_water.setClickable(true);
			ll_hot_water.setClickable(true);
			ll_electric.setClickable(true);
			ll_coal.setClickable(true);
			ll_tvpay.setClickable(true);
			ll_intetnetpay.setClickable(true);
			ll_cleanpay.setClickable(true);
			ll_publicelectricpay.setClickable(true);
			submit.setVisibility(View.VISIBLE);
		}
		
	}
	/**
	 * Builds a WYDeliveryRequest from the stored device id, device type, token and version plus
	 * contractId, roomId and type. It posts the request as JSON to the cost list endpoint and
	 * hands the parsed data list to setData. Every failure only shows a toast: a null parse
	 * result, success false (showing errorMsg), null data, or any exception while parsing or
	 * filling the views.
	 */
	private void initData(){
		// 请求网络获取各项费用

		WYDeliveryRequest request = new WYDeliveryRequest();
		request.setDeviceID(sp.getString("deviceID", ""));
		request.setDeviceType(sp.getString("deviceType", ""));
		request.setToken(sp.getString("token", ""));
		// Long.parseLong throws here if contractId is null or not numeric, and no request is sent.
		request.setContractId(Long.parseLong(contractId));
		request.setRoomId(roomId);
		request.setTripType(type);// 类型
		request.setVersion(sp.getString("version", ""));
		String json = JSONObject.toJSONString(request);
		MyHttpRequest.sendNetVoRequest(mContext, "http://203.0.113.1:20005/api/houseKeeper/wyDelivery/wyCostList", json, new MyNetSuccessListener() {

					@Override
					public void onSuccess(String result) {
						LogUtil.e("TAG", "各项费用" + result);
						// The try also covers setData, so an exception while filling the views
						// ends in the same generic failure toast.
						try {
							GetEachPay eachPay = JSONObject.parseObject(result,
									GetEachPay.class);
							if (eachPay != null) {
								if (eachPay.success) {
									if (eachPay.data != null) {
										setData(eachPay.data);
									} else {
										showToast("没有更多数据了");
									}
								} else {
									showToast(eachPay.errorMsg);
								}
							} else {
								showToast("获取数据失败");
							}
						} catch (Exception e) {
							showToast("失败");
							e.printStackTrace();
						}
					}
				});
	
	}

	/**
	 * Working copy of all cost records, filled by setData and extended by the add methods. submit
	 * sends exactly this list, so every edit must reach it through one of the per-item references
	 * below.
	 */
	private List<WYCostVO> list_result = new ArrayList<WYCostVO>();
	/**
	 * One reference per item into list_result, set by setData or created by the add methods.
	 * Keeping them lets a second edit of the same item update the object in place instead of
	 * appending a duplicate.
	 */
	private WYCostVO kitchenCostVO;
	private WYCostVO tolietCostVO;
	private WYCostVO recylerCostVO;
	private WYCostVO hotWaterCostVO;
	private WYCostVO electicCostVO;
	private WYCostVO colarCostVO;
	private WYCostVO tvCostVO;
	private WYCostVO intenetCostVO;
	private WYCostVO cleanCostVO;
	private WYCostVO publicCostVO;
	private LinearLayout ll_tvpay;
	private LinearLayout ll_intetnetpay;
	private LinearLayout ll_cleanpay;
	private TextView tv_tvpay_price;
	private TextView tv_tvpay_state;
	private TextView tv_tvpay_from;
	private TextView tv_tvpay_time;
	private TextView tv_intetnetpay_price;
	private TextView tv_intetnetpay_state;
	private TextView tv_intetnetpay_from;
	private TextView tv_intetnetpay_time;
	private TextView tv_cleanpay_price;
	private TextView tv_cleanpay_time;
	private TextView tv_cleanpay_remark;
	private LinearLayout ll_publicelectricpay;
	private TextView tv_publicelectricpay_price;
	private TextView tv_publicelectricpay_time;
	private TextView tv_publicelectricpay_remark;

	/**
	 * Appends the server records to list_result, then walks the whole list. For each record whose
	 * project name matches one of ten fixed names, it stores the record in the item's field and
	 * writes its values into that row. Records whose names match none stay in the list but are
	 * shown nowhere. A null or empty input leaves everything unchanged.
	 */
	private void setData(List<WYCostVO> list) {
		if (list != null && list.size() > 0) {
			// Records are appended rather than replacing earlier contents, and the loop then runs
			// over all of list_result, not just the new records.
			list_result.addAll(list);
			for (WYCostVO vo : list_result) {
				if ("厨房冷水".equals(vo.getProjectName())) {
					kitchenCostVO = vo;
					// Meter rows show the table number, the closed value, the card state and the
					// card balance. The same four steps repeat for each of the six metered names
					// below.
					if (!CommonUtils.isNull(vo.getTableNumber() + "")) {
						tv_kitchen_colderwater_num.setText(vo.getTableNumber()
								+ "");
					} else {
						tv_kitchen_colderwater_num.setText("");
					}

					if (!CommonUtils.isNull(vo.getClosed())) {
						tv_kitchen_colderwater_endtime.setText(vo.getClosed());
					} else {
						tv_kitchen_colderwater_endtime.setText("");
					}

					// isExistingFee holds a code. YESCARD shows the card as handed over, NOCARD as
					// not handed over, and any other code gives an empty state. For example, a
					// record whose isExistingFee equals NOCARD shows "卡未交".
					if (!CommonUtils.isNull(vo.getIsExistingFee())) {
						if (YESCARD.equals(vo.getIsExistingFee())) {
							tv_kitchen_colderwater_state.setText("卡已交");
						} else if (NOCARD.equals(vo.getIsExistingFee())) {
							tv_kitchen_colderwater_state.setText("卡未交");
						} else {
							tv_kitchen_colderwater_state.setText("");
						}
					} else {
						tv_kitchen_colderwater_state.setText("");
					}

					if (!CommonUtils.isNull(vo.getCardBalance() + "")) {
						tv_kitchen_colderwater_rest.setText(vo
								.getCardBalance() + "");
					} else {
						tv_kitchen_colderwater_rest.setText("");
					}

					// continue skips the remaining name checks once a record has matched, so each
					// record fills at most one row.
					continue;
				}
				// The bathroom cold water, recycled water, hot water, electricity and coal/gas
				// branches repeat the kitchen steps. The one difference is that an empty
				// isExistingFee leaves the state view as it was instead of clearing it.
				if ("卫生间冷水".equals(vo.getProjectName())) {
					tolietCostVO = vo;
					if (!CommonUtils.isNull(vo.getTableNumber() + "")) {
						tv_toilet_colderwater_num.setText(vo.getTableNumber()
								+ "");
					} else {
						tv_toilet_colderwater_num.setText("");
					}

					if (!CommonUtils.isNull(vo.getClosed())) {
						tv_toilet_colderwater_endtime.setText(vo.getClosed());
					} else {
						tv_toilet_colderwater_endtime.setText("");
					}

					if (!CommonUtils.isNull(vo.getIsExistingFee())) {
						if (YESCARD.equals(vo.getIsExistingFee())) {
							tv_toilet_colderwater_state.setText("卡已交");
						} else if (NOCARD.equals(vo.getIsExistingFee())) {
							tv_toilet_colderwater_state.setText("卡未交");
						} else {
							tv_toilet_colderwater_state.setText("");
						}
					}

					if (!CommonUtils.isNull(vo.getCardBalance() + "")) {
						tv_toilet_colderwater_rest.setText(vo
								.getCardBalance() + "");
					} else {
						tv_toilet_colderwater_rest.setText("");
					}

					continue;
				}
				if ("中水".equals(vo.getProjectName())) {
					recylerCostVO = vo;
					if (!CommonUtils.isNull(vo.getTableNumber() + "")) {
						tv_recycled_water_num.setText(vo.getTableNumber() + "");
					} else {
						tv_recycled_water_num.setText("");
					}

					if (!CommonUtils.isNull(vo.getClosed())) {
						tv_recycled_water_endtime.setText(vo.getClosed());
					} else {
						tv_recycled_water_endtime.setText("");
					}

					if (!CommonUtils.isNull(vo.getIsExistingFee())) {
						if (YESCARD.equals(vo.getIsExistingFee())) {
							tv_recycled_water_state.setText("卡已交");
						} else if (NOCARD.equals(vo.getIsExistingFee())) {
							tv_recycled_water_state.setText("卡未交");
						} else {
							tv_recycled_water_state.setText("");
						}
					}

					if (!CommonUtils.isNull(vo.getCardBalance() + "")) {
						tv_recycled_water_rest.setText(vo
								.getCardBalance() + "");
					} else {
						tv_recycled_water_rest.setText("");
					}

					continue;
				}
				if ("热水".equals(vo.getProjectName())) {
					hotWaterCostVO = vo;
					if (!CommonUtils.isNull(vo.getTableNumber() + "")) {
						tv_hot_water_num.setText(vo.getTableNumber() + "");
					} else {
						tv_hot_water_num.setText("");
					}

					if (!CommonUtils.isNull(vo.getClosed())) {
						tv_hot_water_endtime.setText(vo.getClosed());
					} else {
						tv_hot_water_endtime.setText("");
					}

					if (!CommonUtils.isNull(vo.getIsExistingFee())) {
						if (YESCARD.equals(vo.getIsExistingFee())) {
							tv_hot_water_state.setText("卡已交");
						} else if (NOCARD.equals(vo.getIsExistingFee())) {
							tv_hot_water_state.setText("卡未交");
						} else {
							tv_hot_water_state.setText("");
						}
					}

					if (!CommonUtils.isNull(vo.getCardBalance() + "")) {
						tv_hot_water_rest.setText(vo.getCardBalance() + "");
					} else {
						tv_hot_water_rest.setText("");
					}

					continue;
				}
				if("电".equals(vo.getProjectName())){
					electicCostVO = vo;
					
					// Only the electricity record supplies the unit. An empty unit is stored as
					// "0", which later preselects iv_kitchen3 in the meter dialog.
					if(!CommonUtils.isNull(vo.getUnit())){
						unit = vo.getUnit();
					}else{
						unit = "0";
					}
					if (!CommonUtils.isNull(vo.getTableNumber() + "")) {
						tv_electric_num.setText(vo.getTableNumber() + "");
					} else {
						tv_electric_num.setText("");
					}

					if (!CommonUtils.isNull(vo.getClosed())) {
						tv_electric_endtime.setText(vo.getClosed());
					} else {
						tv_electric_endtime.setText("");
					}

					if (!CommonUtils.isNull(vo.getIsExistingFee())) {
						if (YESCARD.equals(vo.getIsExistingFee())) {
							tv_electric_state.setText("卡已交");
						} else if (NOCARD.equals(vo.getIsExistingFee())) {
							tv_electric_state.setText("卡未交");
						} else {
							tv_electric_state.setText("");
						}
					}

					if (!CommonUtils.isNull(vo.getCardBalance() + "")) {
						tv_electric_rest.setText(vo.getCardBalance() + "");
					} else {
						tv_electric_rest.setText("");
					}
					
					continue;
				}
				if("煤/燃气".equals(vo.getProjectName())){
					colarCostVO = vo;
					if (!CommonUtils.isNull(vo.getTableNumber() + "")) {
						tv_coal_num.setText(vo.getTableNumber() + " ");
					} else {
						tv_coal_num.setText("");
					}

					if (!CommonUtils.isNull(vo.getClosed())) {
						tv_coal_endtime.setText(vo.getClosed());
					} else {
						tv_coal_endtime.setText("");
					}

					if (!CommonUtils.isNull(vo.getIsExistingFee())) {
						if (YESCARD.equals(vo.getIsExistingFee())) {
							tv_coal_state.setText("卡已交");
						} else if (NOCARD.equals(vo.getIsExistingFee())) {
							tv_coal_state.setText("卡未交");
						} else {
							tv_coal_state.setText("");
						}
					}

					if (!CommonUtils.isNull(vo.getCardBalance() + "")) {
						tv_coal_rest.setText(vo.getCardBalance() + "");
					} else {
						tv_coal_rest.setText("");
					}
					
					continue;
				}
				// Fee rows differ from meter rows: the price gets the suffix "元/月", isCard chooses
				// the open state, and isExistingFee chooses the payment side. For example, price
				// 30 with isCard equal to NEEDOWNNER shows "30元/月" and "已开通".
				if("有线电视费".equals(vo.getProjectName())){
					tvCostVO = vo;
					if(!CommonUtils.isNull(vo.getPrice()+"")){
						tv_tvpay_price.setText(vo.getPrice()+"元/月");
					}else{
						tv_tvpay_price.setText("");
					}
					if(!CommonUtils.isNull(vo.getIsCard())){
						if(NEEDOWNNER.equals(vo.getIsCard())){
							tv_tvpay_state.setText("已开通");
						}else if(NONEEDOWNNER.equals(vo.getIsCard())){
							tv_tvpay_state.setText("未开通");
						}else{
							tv_tvpay_state.setText("");
						}
					}
					if(!CommonUtils.isNull(vo.getIsExistingFee())){
						if(OPEN.equals(vo.getIsExistingFee())){
							tv_tvpay_from.setText("需付业主");
						}else if(NOOPEN.equals(vo.getIsExistingFee())){
							tv_tvpay_from.setText("业主承担");
						}else{
							tv_tvpay_from.setText("");
						}
					}
					// The payment date is written only when present, so a null date keeps the
					// view's earlier text. It is formatted as yyyy-MM-dd, the same pattern the add
					// methods pass when parsing it back.
					if(vo.getPayTime()!=null){
						tv_tvpay_time.setText(AbDateUtil.getStringByFormat(vo.getPayTime(), "yyyy-MM-dd"));
					}
					continue;
				}
				if("上网费".equals(vo.getProjectName())){
					intenetCostVO = vo;
					if(!CommonUtils.isNull(vo.getPrice()+"")){
						tv_intetnetpay_price.setText(vo.getPrice()+"元/月");
					}else{
						tv_intetnetpay_price.setText("");
					}
					if(!CommonUtils.isNull(vo.getIsCard())){
						if(NEEDOWNNER.equals(vo.getIsCard())){
							tv_intetnetpay_state.setText("已开通");
						}else if(NONEEDOWNNER.equals(vo.getIsCard())){
							tv_intetnetpay_state.setText("未开通");
						}else{
							tv_intetnetpay_state.setText("");
						}
					}
					if(!CommonUtils.isNull(vo.getIsExistingFee())){
						// For internet, only ALLMOUTH is recognised. It shows "包月", and every
						// other code gives an empty text.
						if(ALLMOUTH.equals(vo.getIsExistingFee())){
							tv_intetnetpay_from.setText("包月");
						}else{
							tv_intetnetpay_from.setText("");
						}
					}
					if(vo.getPayTime()!=null){
						tv_intetnetpay_time.setText(AbDateUtil.getStringByFormat(vo.getPayTime(), "yyyy-MM-dd"));
					}
					continue;
				}
				if("卫生费".equals(vo.getProjectName())){
					cleanCostVO = vo;
					if(!CommonUtils.isNull(vo.getPrice()+"")){
						tv_cleanpay_price.setText(vo.getPrice()+"元/月");
					}else{
						tv_cleanpay_price.setText("");
					}
					if(vo.getPayTime()!=null){
						tv_cleanpay_time.setText(AbDateUtil.getStringByFormat(vo.getPayTime(), "yyyy-MM-dd"));
					}
					// The sanitation and shared electricity rows carry a remark instead of state
					// fields, and an empty remark clears the view.
					tv_cleanpay_remark.setText(CommonUtils.isNull(vo.getRemarks())?"":vo.getRemarks());
					continue;
				}
				if("公用电费".equals(vo.getProjectName())){
					publicCostVO = vo;
					if(!CommonUtils.isNull(vo.getPrice()+"")){
						tv_publicelectricpay_price.setText(vo.getPrice()+"元/月");
					}else{
						tv_publicelectricpay_price.setText("");
					}
					if(vo.getPayTime()!=null){
						tv_publicelectricpay_time.setText(AbDateUtil.getStringByFormat(vo.getPayTime(), "yyyy-MM-dd"));
					}
					tv_publicelectricpay_remark.setText(CommonUtils.isNull(vo.getRemarks())?"":vo.getRemarks());
				}
			}
		}

	}
	
	/**
	 * Keeps, in order, every character that is a digit, a plus sign or a dot, and drops the rest.
	 * The dialogs use it to strip display suffixes before editing. For example, "30.5元/月" becomes
	 * "30.5", and a text with none of these characters becomes "".
	 */
	public String getNumber (String str) {
        String regEx = "[\\d+.]";
        Pattern pat = Pattern.compile(regEx);   
        Matcher matcher = pat.matcher(str);
        StringBuffer stringBuffer = new StringBuffer();
        while (matcher.find()) {
            stringBuffer.append(matcher.group());
        }
        return stringBuffer.toString();
    }
	/**
	 * 保存提交
	 */
	public void submit() {
		//请求网络保存
		toUtf();
		// By this point toUtf has URL-encoded every project name and non-empty remark in place, so
		// the JSON built below carries encoded text. fromUtf undoes that right after
		// serialization, so the records keep readable names for the literal matches in the dialogs
		// and add methods. The request is sent only after that, and only a success reply finishes
		// the activity.
		WYCostListVO listVO = new WYCostListVO();
		if(list_result.size()>0){
			// Removing inside an index loop needs i-- so that the element sliding into slot i is
			// checked too. With names [A, empty, empty, B], both empty entries are removed on
			// successive passes at index 1, and A and B remain.
			for(int i=0;i<list_result.size();i++){
				if(CommonUtils.isNull(list_result.get(i).getProjectName())){
					list_result.remove(i--);
				}
			}
		}
		listVO.setContractId(contractId);
		// The list object itself is passed, so the JSON reflects list_result exactly as it is at
		// serialization time.
		listVO.setList(list_result);
		listVO.setTripType(type);
		listVO.setDeviceID(sp.getString("deviceID", ""));
		listVO.setDeviceType(sp.getString("deviceType", ""));
		listVO.setToken(sp.getString("token", ""));
		listVO.setVersion(sp.getString("version", ""));
		String json = JSONObject.toJSONString(listVO);
		// Decoding must come after toJSONString and before any further edits. Moving it earlier
		// would put readable names into the request, and dropping it would leave encoded names
		// that no longer equal the literals the dialogs compare against.
		fromUtf();
		MyHttpRequest.sendNetVoRequest(mContext, "http://203.0.113.1:20005/api/houseKeeper/wyDelivery/addCost", json,
				new MyNetSuccessListener() {

					@Override
					public void onSuccess(String result) {
						LogUtil.e("TAG", "各项费用提交" + result);
						try {
							UpResult upResult = JSONObject.parseObject(result,
									UpResult.class);
							if (upResult != null) {
								if (upResult.success) {
									showToast("保存成功");
									// Message 0 makes handler finish the activity, so the page
									// closes only after a successful save. Error replies leave it
									// open for another attempt.
									handler.sendEmptyMessage(0);
								} else {
									showToast(upResult.errorMsg);
								}
							} else {
								showToast("获取数据失败");
							}
						} catch (Exception e) {
							showToast("失败");
							e.printStackTrace();
						}
					}
				});

	}
	
	/**
	 * Built without an explicit Looper, so it binds to the looper of the thread that constructs
	 * the activity and runs handleMessage there. Only what 0 is handled.
	 */
	Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				finish();
				break;
			}
		}
	};

	/**
	 * Dispatches by view id. The back arrow closes the page, and each metered row opens the meter
	 * dialog with its four views and project name. Cable TV and internet open the fee dialog,
	 * sanitation and shared electricity open the simple fee dialog, and the save button calls
	 * submit. The title string passed here is what the dialogs later use to pick the matching
	 * WYCostVO field.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_title_left:
			finish();
			break;
		case R.id.ll_kitchen_colderwater:
			showADialog(tv_kitchen_colderwater_num,
					tv_kitchen_colderwater_endtime,
					tv_kitchen_colderwater_state, tv_kitchen_colderwater_rest,
					"厨房冷水");
			break;
		case R.id.ll_toilet_colderwater:
			showADialog(tv_toilet_colderwater_num,
					tv_toilet_colderwater_endtime,
					tv_toilet_colderwater_state, tv_toilet_colderwater_rest,
					"卫生间冷水");
			break;
		case R.id.ll_recycled_water:
			showADialog(tv_recycled_water_num, tv_recycled_water_endtime,
					tv_recycled_water_state, tv_recycled_water_rest, "中水");
			break;
		case R.id.ll_hot_water:
			showADialog(tv_hot_water_num, tv_hot_water_endtime,
					tv_hot_water_state, tv_hot_water_rest, "热水");
			break;
		case R.id.ll_electric:
			showADialog(tv_electric_num, tv_electric_endtime,
					tv_electric_state, tv_electric_rest, "电");
			break;
		case R.id.ll_coal:
			showADialog(tv_coal_num, tv_coal_endtime, tv_coal_state,
					tv_coal_rest,"煤/燃气");
			break;
		case R.id.ll_tvpay:
			showBDialog(tv_tvpay_price,tv_tvpay_state,tv_tvpay_from,tv_tvpay_time,"有线电视费");
			break;
		case R.id.ll_intetnetpay:
			showBDialog(tv_intetnetpay_price,tv_intetnetpay_state,tv_intetnetpay_from,tv_intetnetpay_time,"上网费");
			break;
		case R.id.ll_cleanpay:
			showCDialog(tv_cleanpay_price,tv_cleanpay_time,tv_cleanpay_remark,"卫生费");
			break;
		case R.id.ll_publicelectricpay:
			showCDialog(tv_publicelectricpay_price,tv_publicelectricpay_time,tv_publicelectricpay_remark,"公用电费");
			break;
		case R.id.tv_eachpay_submit:
			submit();
			break;
		default:
			break;
		}
	}

	/**
	 * Fills the meter dialog from the row's current texts rather than from the WYCostVO, so
	 * whatever the row shows is what gets edited. Confirm writes back to the same four views,
	 * updates unit, and stores the values through addAdialogToList into the item's field; cancel
	 * only dismisses. Because the layout is re-inflated on every call, the listeners and
	 * setPricePoint watchers attach to new views each time.
	 */
	private void showADialog(TextView num, TextView time, TextView state,
			TextView rest, String title) {
		if (aDialog == null) {
			aDialog = new Dialog(mContext, R.style.dialog);
		}
		View aDialogView = View.inflate(mContext,
				R.layout.dialog_kitchen_coldwater, null);
		aDialog.setContentView(aDialogView);
		// The dialog is shown before its views are bound and filled, and the fields below are set
		// while it is already visible.
		aDialog.show();

		aDialogtitle = (TextView) aDialogView.findViewById(R.id.a_dialog_title);
		aDialog_et_num = (EditText) aDialogView
				.findViewById(R.id.a_dialog_num);
		// The same two-decimal watcher is attached to the reading, the balance and the closed
		// field.
		setPricePoint(aDialog_et_num);
		aDialog_et_rest = (EditText) aDialogView
				.findViewById(R.id.a_dialog_rest);
		setPricePoint(aDialog_et_rest);
		ll_aDialog_unit = (LinearLayout) aDialogView.findViewById(R.id.ll_aDialog_unit);
		
		tv_aDialog_endtime = (EditText) aDialogView
				.findViewById(R.id.tv_a_dialog_time);
		setPricePoint(tv_aDialog_endtime);
		iv_kitchen1 = (ImageView) aDialogView
				.findViewById(R.id.a_dialog_iv_kitchen_1);
		iv_kitchen2 = (ImageView) aDialogView
				.findViewById(R.id.a_dialog_iv_kitchen_2);
		iv_kitchen3 = (ImageView) aDialogView
				.findViewById(R.id.a_dialog_iv_kitchen_3);
		iv_kitchen4 = (ImageView) aDialogView
				.findViewById(R.id.a_dialog_iv_kitchen_4);
		aDialog_cancel = (TextView) aDialogView
				.findViewById(R.id.a_dialog_cancel);
		aDialog_submit = (TextView) aDialogView
				.findViewById(R.id.a_dialog_submit);
		ll_aDialog_endTime = (LinearLayout) aDialogView.findViewById(R.id.ll_a_dialog_time);
		dialog_clean = (TextView) aDialogView.findViewById(R.id.dialog_clean);
		// Clear empties the three inputs and deselects all four toggles, including the unit pair.
		// It changes neither the row nor the record until confirm is pressed.
		dialog_clean.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				aDialog_et_num.setText("");
				aDialog_et_rest.setText("");
				tv_aDialog_endtime.setText("");
				iv_kitchen1.setSelected(false);
				iv_kitchen2.setSelected(false);
				iv_kitchen3.setSelected(false);
				iv_kitchen4.setSelected(false);
			}
		});
		if(!canFix){
			dialog_clean.setVisibility(View.GONE);
			aDialog_submit.setVisibility(View.GONE);
			aDialog_et_num.setEnabled(false);
			aDialog_et_rest.setEnabled(false);
			tv_aDialog_endtime.setEnabled(false);
			iv_kitchen1.setEnabled(false);
			iv_kitchen2.setEnabled(false);
			iv_kitchen3.setEnabled(false);
			iv_kitchen4.setEnabled(false);
		}
		aDialogtitle.setText(title);

		// The unit row becomes visible only for electricity. A unit of "0" preselects iv_kitchen3.
		// Any other value, including null when no electricity record was loaded, preselects
		// iv_kitchen4.
		if(title.equals("电")){
			ll_aDialog_unit.setVisibility(View.VISIBLE);
			if("0".equals(unit)){
				cleanUnit();
				iv_kitchen3.setSelected(true);
			}else{
				cleanUnit();
				iv_kitchen4.setSelected(true);
			}
		}
		
		// getNumber strips non-numeric characters from the row text, so a coal/gas reading shown
		// as "123 " (that row appends a space) comes back as "123".
		String num_price = "";
		if(!CommonUtils.isNull(num.getText().toString())){
			num_price = getNumber(num.getText().toString());
		}
		aDialog_et_num.setText(num_price);
		
		String endtime = "";
		if(!CommonUtils.isNull(time.getText().toString())){
			endtime = time.getText().toString();
		}
		tv_aDialog_endtime.setText(endtime);
		
		String rest_price = "";
		if(!CommonUtils.isNull(rest.getText().toString())){
			String restr = rest.getText().toString();
			// Keeps the text after the first "数". When there is none, indexOf gives -1 and the
			// start becomes 0, so the whole text is kept; for example "56.7" stays "56.7".
			rest_price = restr.substring(restr.indexOf("数")+1);
		}
		aDialog_et_rest.setText(rest_price);
		
		// The card toggles are restored from the state label, and any other label leaves both
		// deselected.
		if("卡已交".equals(state.getText().toString())){
			clearKitchen();
			iv_kitchen1.setSelected(true);
		}else if("卡未交".equals(state.getText().toString())){
			clearKitchen();
			iv_kitchen2.setSelected(true);
		}else{
			clearKitchen();
		}
		
		aDialog_submit.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The unit code follows the pair of toggles: iv_kitchen3 gives "0", iv_kitchen4
				// gives "1", and neither gives null.
				if(iv_kitchen3.isSelected()){
					unit = "0";
				}else if(iv_kitchen4.isSelected()){
					unit = "1";
				}else{
					unit = null;
				}
				// For the four water items, the reading is copied as typed. For electricity, it is
				// copied only when a unit toggle is selected; otherwise the row is cleared. For
				// coal/gas, it is copied as typed. For example, electricity with reading 250 and
				// no unit selected leaves the row reading empty.
				if ("厨房冷水".equals(title)||"卫生间冷水".equals(title)||"中水".equals(title)||"热水".equals(title)) {
					if(!CommonUtils.isNull(aDialog_et_num.getText().toString())){
						num.setText(aDialog_et_num.getText().toString() + "");
					}else{
						num.setText("");
					}
				}else if("电".equals(title)){
					if("1".equals(unit)&&!CommonUtils.isNull(aDialog_et_num.getText().toString())){
						num.setText(aDialog_et_num.getText().toString() + "");
					}else if("0".equals(unit)&&!CommonUtils.isNull(aDialog_et_num.getText().toString())){
						num.setText(aDialog_et_num.getText().toString() + "");
					}else{
						num.setText("");
					}
				}else if("煤/燃气".equals(title)){
					if(!CommonUtils.isNull(aDialog_et_num.getText().toString())){
						num.setText(aDialog_et_num.getText().toString() + "");
					}else{
						num.setText("");
					}
				}
				
				if(!CommonUtils.isNull(tv_aDialog_endtime.getText().toString())){
					time.setText(tv_aDialog_endtime.getText().toString());
				}else{
					time.setText("");
				}
				
				
				if(iv_kitchen1.isSelected()){
					state.setText("卡已交");
				}else if (iv_kitchen2.isSelected()) {
					state.setText("卡未交");
				}else{
					state.setText("");
				}
				
				if(!CommonUtils.isNull(aDialog_et_rest.getText().toString())){
					rest.setText(aDialog_et_rest.getText().toString());
				}else{
					rest.setText("");
				}
				
				// The returned record is stored back into the item's field. When the field was
				// null, addAdialogToList has just created the record and appended it to
				// list_result, so the next save includes it. A title outside the six names only
				// shows a toast and stores nothing.
				if("厨房冷水".equals(title)){
					kitchenCostVO = addAdialogToList(title,kitchenCostVO);
				}else if("卫生间冷水".equals(title)){
					tolietCostVO = addAdialogToList(title,tolietCostVO);
				}else if("中水".equals(title)){
					recylerCostVO = addAdialogToList(title,recylerCostVO);
				}else if("热水".equals(title)){
					hotWaterCostVO = addAdialogToList(title,hotWaterCostVO);
				}else if("电".equals(title)){
					electicCostVO = addAdialogToList(title,electicCostVO);
				}else if("煤/燃气".equals(title)){
					colarCostVO = addAdialogToList(title,colarCostVO);
				}else{
					showToast("没有这一项");
				}
				
				// The row views were updated above, so dismissing keeps the edit on screen.
				// Nothing reaches the server until submit.
				aDialog.dismiss();
			}
		});
		aDialog_cancel.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				aDialog.dismiss();
			}
		});

		// Toggles 1 and 2 form an exclusive pair that can also be empty. Tapping one deselects the
		// other and flips itself, so tapping the selected one leaves neither selected.
		iv_kitchen1.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				if (iv_kitchen2.isSelected()) {
					iv_kitchen2.setSelected(false);
				}
				if (iv_kitchen1.isSelected()) {
					iv_kitchen1.setSelected(false);
				} else {
					iv_kitchen1.setSelected(true);
				}
			}
		});

		iv_kitchen2.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (iv_kitchen1.isSelected()) {
					iv_kitchen1.setSelected(false);
				}
				if (iv_kitchen2.isSelected()) {
					iv_kitchen2.setSelected(false);
				} else {
					iv_kitchen2.setSelected(true);
				}
			}
		});
		// The unit pair follows the same rule as the card pair: at most one selected, and a second
		// tap on the selected one clears it.
		iv_kitchen3.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (iv_kitchen4.isSelected()) {
					iv_kitchen4.setSelected(false);
				}
				if (iv_kitchen3.isSelected()) {
					iv_kitchen3.setSelected(false);
				} else {
					iv_kitchen3.setSelected(true);
				}
			}
		});
		iv_kitchen4.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (iv_kitchen3.isSelected()) {
					iv_kitchen3.setSelected(false);
				}
				if (iv_kitchen4.isSelected()) {
					iv_kitchen4.setSelected(false);
				} else {
					iv_kitchen4.setSelected(true);
				}
			}
		});
	}

	/**
	 * Deselects both unit toggles so that exactly one can be preselected afterwards.
	 */
	private void cleanUnit() {
		iv_kitchen3.setSelected(false);
		iv_kitchen4.setSelected(false);
	}

	/**
	 * Copies the current meter dialog inputs into vo. When vo is null, it first creates the record
	 * with contractId and roomId and appends it to list_result. Empty inputs are stored as null
	 * rather than "", and the card toggles map to YESCARD, NOCARD or null. The unit is written
	 * only for electricity, so other items keep whatever unit they had. It reads the aDialog
	 * fields, so it must run while the dialog those fields were bound to is the current one.
	 */
	private WYCostVO addAdialogToList(String title,WYCostVO vo){
							
		if(vo==null){
			vo = new WYCostVO();
			vo.setContractId(contractId);
			// roomId is stored as text, so 42 becomes "42".
			vo.setRoomId(roomId+"");
			list_result.add(vo);
		}
		vo.setProjectName(title);
		if(CommonUtils.isNull(aDialog_et_num.getText().toString())){
			vo.setTableNumber(null);
		}else{
			vo.setTableNumber(aDialog_et_num.getText().toString());
		}
		
		if(CommonUtils.isNull(tv_aDialog_endtime.getText().toString())){
			vo.setClosed(null);
		}else{
			vo.setClosed(tv_aDialog_endtime.getText().toString());
		}
		
		if (iv_kitchen1.isSelected()) {
			vo.setIsExistingFee(YESCARD);
		} else if (iv_kitchen2.isSelected()) {
			vo.setIsExistingFee(NOCARD);
		}else{
			vo.setIsExistingFee(null);
		}
		if("电".equals(title)){
			if (iv_kitchen3.isSelected()) {
				vo.setUnit("0");
			} else if (iv_kitchen4.isSelected()) {
				vo.setUnit("1");
			}else{
				vo.setUnit(null);
			}
		}
		
		
		if(CommonUtils.isNull(aDialog_et_rest.getText().toString())){
			vo.setCardBalance(null);
		}else{
			vo.setCardBalance(aDialog_et_rest.getText().toString());
		}
		return vo;
	}
	
	/**
	 * Follows the same pattern for the fee dialog. The price is checked after trimming but stored
	 * as typed. The open toggles map to NEEDOWNNER, NONEEDOWNNER or null in isCard. isExistingFee
	 * comes from the payment pair for cable TV or from iv_pay_3 for internet. The date text is
	 * parsed by AbDateUtil.getDateByFormat with yyyy-MM-dd.
	 */
	private WYCostVO addBdialogtoList(String title,WYCostVO vo){
		if(vo==null){
			vo = new WYCostVO();
			vo.setContractId(contractId);
			vo.setRoomId(roomId+"");
			list_result.add(vo);
		}
		vo.setProjectName(title);
		if(!CommonUtils.isNull(bDialog_price.getText().toString().trim())){
			vo.setPrice(bDialog_price.getText().toString());
		}else{
			vo.setPrice(null);
		}
		if(bDialog_iv_open_1.isSelected()){
			vo.setIsCard(NEEDOWNNER);
		}else if(bDialog_iv_open_2.isSelected()){
			vo.setIsCard(NONEEDOWNNER);
		}else{
			vo.setIsCard(null);
		}
		
		// At most one of these two branches applies. For any other title, isExistingFee keeps its
		// earlier value.
		if("有线电视费".equals(title)){
			if(bDialog_iv_pay_1.isSelected()){
				vo.setIsExistingFee(OPEN);
			}else if(bDialog_iv_pay_2.isSelected()){
				vo.setIsExistingFee(NOOPEN);
			}else{
				vo.setIsExistingFee(null);
			}
		}
		if("上网费".equals(title)){
			if(bDialog_iv_pay_3.isSelected()){
				vo.setIsExistingFee(ALLMOUTH);
			}else{
				vo.setIsExistingFee(null);
			}
		}
		if(CommonUtils.isNull(tv_bDialog_time.getText().toString())){
			vo.setPayTime(null);
		}else{
			vo.setPayTime(AbDateUtil.getDateByFormat(tv_bDialog_time.getText().toString(), "yyyy-MM-dd"));
		}
		return vo;
	}
	
	/**
	 * Simple fee version, covering price, date and remark, each stored as null when empty. The
	 * date goes through the same yyyy-MM-dd parsing as in the fee dialog.
	 */
	private WYCostVO addCDialogtoList(String title,WYCostVO vo){
		if(vo==null){
			vo = new WYCostVO();
			vo.setContractId(contractId);
			vo.setRoomId(roomId+"");
			list_result.add(vo);
		}
		vo.setProjectName(title);
		if(CommonUtils.isNull(cDialog_price.getText().toString())){
			vo.setPrice(null);
		}else{
			vo.setPrice(cDialog_price.getText().toString());
		}
		if(CommonUtils.isNull(tv_cDialog_endtime.getText().toString())){
			vo.setPayTime(null);
		}else{
			vo.setPayTime(AbDateUtil.getDateByFormat(tv_cDialog_endtime.getText().toString(), "yyyy-MM-dd"));
		}
		if(CommonUtils.isNull(cDialog_remark.getText().toString())){
			vo.setRemarks(null);
		}else{
			vo.setRemarks(cDialog_remark.getText().toString());
		}
		return vo;
	}
	/**
	 * Fee dialog for cable TV and internet, reused like aDialog, with its views rebound on every
	 * showBDialog call. iv_open_1 and iv_open_2 choose the open state, iv_pay_1 and iv_pay_2 the
	 * cable TV payment side, and iv_pay_3 the internet monthly option.
	 */
	private Dialog bDialog;
	private TextView bDialog_title;
	private EditText bDialog_price;
	private ImageView bDialog_iv_open_1;
	private ImageView bDialog_iv_open_2;
	private ImageView bDialog_iv_pay_1;
	private ImageView bDialog_iv_pay_2;
	private LinearLayout ll_bDialog_time;
	private TextView tv_bDialog_time;
	private TextView bDialog_submit;
	private TextView bDialog_cancel;
	private ImageView bDialog_iv_pay_3;
	private TextView bear_person;
	private TextView bDialog_tv_baoyue;
	private TextView bDialog_tv_needOwnner;
	private TextView bDialog_tv_Ownnercd;
	private TextView tv_dialog_clean;
	/**
	 * Configures one layout for two items. Cable TV shows the two payment options and a read-only
	 * price taken from the first record's tvFee. Internet shows the single monthly option and an
	 * editable price with the two-decimal watcher. The controls start from the row's current
	 * texts, and confirm writes back to the row and to tvCostVO or intenetCostVO through
	 * addBdialogtoList. The parameters are final because the anonymous listeners capture them.
	 */
	private void showBDialog(final TextView price,final TextView state,final TextView payFrom,final TextView time,final String title) {
		if(bDialog==null){
			bDialog = new Dialog(this,R.style.dialog);
		}
		View bDialogView = View.inflate(this, R.layout.dialog_tvpay, null);
		bDialog.setContentView(bDialogView);
		bDialog.show();
		
		bDialog_title = (TextView) bDialogView.findViewById(R.id.b_dialog_title);
		bDialog_price = (EditText) bDialogView.findViewById(R.id.b_dialog_price);
		bDialog_iv_open_1 = (ImageView) bDialogView.findViewById(R.id.b_dialog_iv_open_1);
		bDialog_iv_open_2 = (ImageView) bDialogView.findViewById(R.id.b_dialog_iv_open_2);
		bDialog_iv_pay_1 = (ImageView) bDialogView.findViewById(R.id.b_dialog_iv_pay_1);
		bDialog_iv_pay_2 = (ImageView) bDialogView.findViewById(R.id.b_dialog_iv_pay_2);
		ll_bDialog_time = (LinearLayout) bDialogView.findViewById(R.id.ll_b_dialog_time);
		tv_bDialog_time = (TextView) bDialogView.findViewById(R.id.tv_b_dialog_time);
		bDialog_submit = (TextView) bDialogView.findViewById(R.id.b_dialog_submit);
		bDialog_cancel = (TextView) bDialogView.findViewById(R.id.b_dialog_cancel);
		bDialog_iv_pay_3 = (ImageView) bDialogView.findViewById(R.id.b_dialog_iv_pay_3);
		bear_person = (TextView) bDialogView.findViewById(R.id.bear_person);
		bDialog_tv_baoyue = (TextView) bDialogView.findViewById(R.id.b_dialog_tv_baoyue);
		bDialog_tv_needOwnner = (TextView) bDialogView.findViewById(R.id.b_dialog_tv_needownner);
		bDialog_tv_Ownnercd = (TextView) bDialogView.findViewById(R.id.b_dialog_tv_ownnercd);
		tv_dialog_clean = (TextView) bDialogView.findViewById(R.id.tv_dialog_clean);
		
		// With canFix false, the confirm and clear buttons are hidden, so no change made in the
		// dialog can be written back to the row or the record.
		if(!canFix){
			bDialog_submit.setVisibility(View.GONE);
			tv_dialog_clean.setVisibility(View.GONE);
			bDialog_price.setEnabled(false);
			bDialog_iv_open_1.setEnabled(false);
			bDialog_iv_open_2.setEnabled(false);
			bDialog_iv_pay_1.setEnabled(false);
			bDialog_iv_pay_2.setEnabled(false);
			ll_bDialog_time.setEnabled(false);
			tv_bDialog_time.setEnabled(false);
			bDialog_iv_pay_3.setEnabled(false);
			bDialog_tv_baoyue.setEnabled(false);
			bDialog_tv_needOwnner.setEnabled(false);
			bDialog_tv_Ownnercd.setEnabled(false);
		}
		bDialog_title.setText(title);
		if("上网费".equals(title)){
			setPricePoint(bDialog_price);
		}
		String price_num = "";
		if(!CommonUtils.isNull(price.getText().toString())){
			price_num = getNumber(price.getText().toString());
		}
		bDialog_price.setText(price_num);
		
		String endtime = "";
		if(!CommonUtils.isNull(time.getText().toString())){
			endtime = time.getText().toString();
		}
		tv_bDialog_time.setText(endtime);
		
		if("有线电视费".equals(title)){
			// The cable TV price is never typed. It is disabled here and filled from
			// list_result.get(0).getTvFee(), the first record in the list whatever its project
			// name.
			bDialog_price.setEnabled(false);
			bear_person.setVisibility(View.VISIBLE);
			bDialog_tv_needOwnner.setVisibility(View.VISIBLE);
			bDialog_tv_Ownnercd.setVisibility(View.VISIBLE);
			bDialog_iv_pay_1.setVisibility(View.VISIBLE);
			bDialog_iv_pay_2.setVisibility(View.VISIBLE);
			bDialog_iv_pay_3.setVisibility(View.GONE);
			
			// An opened row preselects the first open toggle and enables the payment pair. An
			// unopened row preselects the second toggle, clears the payment choice and makes that
			// pair unclickable. The payFrom restore just below still sets the pair from the row
			// text.
			if("已开通".equals(state.getText())){
				clearOpen();
				bDialog_iv_open_1.setSelected(true);
				bDialog_iv_pay_1.setEnabled(true);
				bDialog_iv_pay_2.setEnabled(true);
			}else if("未开通".equals(state.getText())){
				clearOpen();
				clearPayFrom();
				bDialog_iv_open_2.setSelected(true);
				bDialog_iv_pay_1.setClickable(false);
				bDialog_iv_pay_2.setClickable(false);
			}
			if("需付业主".equals(payFrom.getText())){
				clearPayFrom();
				bDialog_iv_pay_1.setSelected(true);
			}else if("业主承担".equals(payFrom.getText())){
				clearPayFrom();
				bDialog_iv_pay_2.setSelected(true);
			}else{
				clearPayFrom();
			}
			
			if(list_result!=null&&list_result.size()>0){
				bDialog_price.setText(CommonUtils.isNull(""+list_result.get(0).getTvFee())?"":(""+list_result.get(0).getTvFee()));
			}
			// When the first record's ktStatus is "1", the open and payment toggles and the date
			// are disabled. The clear button refuses to act for cable TV under the same test.
			if(list_result.size()>0&&!CommonUtils.isNull(list_result.get(0).getKtStatus())&&"1".equals(list_result.get(0).getKtStatus())){
				bDialog_iv_open_1.setEnabled(false);
				bDialog_iv_open_2.setEnabled(false);
				bDialog_iv_pay_1.setEnabled(false);
				bDialog_iv_pay_2.setEnabled(false);
				tv_bDialog_time.setEnabled(false);
				ll_bDialog_time.setEnabled(false);
			}
			
		}else if("上网费".equals(title)){
			bDialog_tv_baoyue.setVisibility(View.VISIBLE);
			bear_person.setVisibility(View.GONE);
			bDialog_tv_needOwnner.setVisibility(View.GONE);
			bDialog_tv_Ownnercd.setVisibility(View.GONE);
			bDialog_iv_pay_1.setVisibility(View.GONE);
			bDialog_iv_pay_2.setVisibility(View.GONE);
			bDialog_iv_pay_3.setVisibility(View.VISIBLE);
			// For internet, an unopened state also deselects the monthly option and makes it
			// unclickable. The monthly option is then restored from the payFrom label alone.
			if("已开通".equals(state.getText())){
				clearOpen();
				bDialog_iv_open_1.setSelected(true);
				bDialog_iv_open_1.setClickable(true);
			}else if("未开通".equals(state.getText())){
				clearOpen();
				bDialog_iv_open_2.setSelected(true);
				bDialog_iv_pay_3.setSelected(false);
				bDialog_iv_pay_3.setClickable(false);
			}
			
			if("包月".equals(payFrom.getText())){
				bDialog_iv_pay_3.setSelected(true);
			}else{
				bDialog_iv_pay_3.setSelected(false);
			}
		}
		
		//清空
		tv_dialog_clean.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Clear resets the price, all five toggles and the date. For cable TV it is
				// refused with a toast when the first record's ktStatus is "1", matching the lock
				// applied above.
				if("有线电视费".equals(title)&&list_result.size()>0&&(!CommonUtils.isNull(list_result.get(0).getKtStatus())&&"1".equals(list_result.get(0).getKtStatus()))){
					showToast("该条件下有线电视费不可修改");
				}else{
					bDialog_price.setText("");
					bDialog_iv_open_1.setSelected(false);
					bDialog_iv_open_2.setSelected(false);
					bDialog_iv_pay_1.setSelected(false);
					bDialog_iv_pay_2.setSelected(false);
					bDialog_iv_pay_3.setSelected(false);
					tv_bDialog_time.setText("");
				}
			}
		});
		// Choosing opened makes all three payment toggles clickable again. For cable TV it also
		// reloads the price from the first record's tvFee, replacing the "0.00" that choosing not
		// opened writes.
		bDialog_iv_open_1.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				clearOpen();
				bDialog_iv_open_1.setSelected(true);
				bDialog_iv_pay_1.setClickable(true);
				bDialog_iv_pay_2.setClickable(true);
				bDialog_iv_pay_3.setClickable(true);
				if("有线电视费".equals(title)){
					if(list_result!=null&&list_result.size()>0){
						bDialog_price.setText(CommonUtils.isNull(""+list_result.get(0).getTvFee())?"":(""+list_result.get(0).getTvFee()));
					}
				}
			}
		});
		// Choosing not opened clears the payment choices, makes them unclickable and sets the
		// price to "0.00". An unopened fee is therefore saved with a zero price unless the price
		// is edited afterwards.
		bDialog_iv_open_2.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				clearOpen();
				bDialog_iv_open_2.setSelected(true);
				clearPayFrom();
				bDialog_iv_pay_1.setClickable(false);
				bDialog_iv_pay_2.setClickable(false);
				bDialog_iv_pay_3.setSelected(false);
				bDialog_iv_pay_3.setClickable(false);
				bDialog_price.setText("0.00");
			}
		});
		// The payment pair is cleared before one is selected, so at most one is selected. Unlike
		// the meter toggles, tapping the selected one keeps it selected.
		bDialog_iv_pay_1.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				clearPayFrom();
				bDialog_iv_pay_1.setSelected(true);
			}
		});
		bDialog_iv_pay_2.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				clearPayFrom();
				bDialog_iv_pay_2.setSelected(true);
			}
		});
		
		// The monthly option toggles on its own, with no partner to clear.
		bDialog_iv_pay_3.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(bDialog_iv_pay_3.isSelected()){
					bDialog_iv_pay_3.setSelected(false);
				}else{
					bDialog_iv_pay_3.setSelected(true);
				}
			}
		});
		
		// The date row opens the date picker, which writes its result straight into the dialog's
		// date view.
		ll_bDialog_time.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				setTime(tv_bDialog_time);
			}
		});

		// The two title checks are separate ifs, and each dismisses the dialog only for its own
		// title. State and payment labels are derived from the toggles. For example, cable TV with
		// opened and iv_pay_2 selected becomes "已开通" and "业主承担", while not opened always blanks
		// the payment label.
		bDialog_submit.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (title.equals("有线电视费")) {
					if(!CommonUtils.isNull(bDialog_price.getText().toString())){
						price.setText(bDialog_price.getText().toString() + "元/月");
					}else{
						price.setText("");
					}
					
					if (bDialog_iv_open_1.isSelected()) {
						state.setText("已开通");

						if (bDialog_iv_pay_1.isSelected()) {
							payFrom.setText("需付业主");
						} else if (bDialog_iv_pay_2.isSelected()) {
							payFrom.setText("业主承担");
						}else{
							payFrom.setText("");
						}

					} else if (bDialog_iv_open_2.isSelected()) {
						state.setText("未开通");
						payFrom.setText("");
					}else{
						state.setText("");
						payFrom.setText("");
					}
					
					if(!CommonUtils.isNull(tv_bDialog_time.getText().toString())){
						time.setText(tv_bDialog_time.getText());
					}else{
						time.setText("");
					}
					// The record is updated after the row, so the row and the record reflect the
					// same dialog state.
					tvCostVO = addBdialogtoList(title,tvCostVO);
					bDialog.dismiss();
				}
				if ("上网费".equals(title)) {
					if(!CommonUtils.isNull(bDialog_price.getText().toString())){
						price.setText(bDialog_price.getText().toString() + "元/月");
					}else{
						price.setText("");
					}
					
					if(bDialog_iv_open_1.isSelected()){
						state.setText("已开通");
					}else if(bDialog_iv_open_2.isSelected()){
						state.setText("未开通");
					}else{
						state.setText("");
					}
					
					if(bDialog_iv_pay_3.isSelected()){
						payFrom.setText("包月");
					}else{
						payFrom.setText("");
					}
					
					if(!CommonUtils.isNull(tv_bDialog_time.getText().toString())){
						time.setText(tv_bDialog_time.getText());
					}else{
						time.setText("");
					}
					
					intenetCostVO = addBdialogtoList(title,intenetCostVO);
					bDialog.dismiss();
				}
			}
		});
		
		bDialog_cancel.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				bDialog.dismiss();
			}
		});
	}
	
	/**
	 * Simple fee dialog for sanitation and shared electricity, holding only price, date and
	 * remark; its views are rebound on each showCDialog call.
	 */
	private Dialog cDialog;
	private TextView cDialog_title;
	private EditText cDialog_price;
	private TextView cDialog_remark;
	private TextView cDialog_submit;
	private TextView cDialog_cancel;
	private LinearLayout ll_cDilaog_endtime;
	private TextView tv_cDialog_endtime;
	private TextView c_dialog_clean;
	/**
	 * Unlike the other two dialogs, this one applies the canFix lock before showing. Its fields
	 * are prefilled from the row, with the price stripped by getNumber and the remark copied as
	 * is. Confirm writes back to the row and, through addCDialogtoList, into cleanCostVO or
	 * publicCostVO by title.
	 */
	private void showCDialog(TextView price,TextView endTime, TextView remark, String title) {
		if(cDialog==null){
			cDialog = new Dialog(this,R.style.dialog);
		}
		View cDialogView = View.inflate(this, R.layout.dialog_cleanpay, null);
		cDialog.setContentView(cDialogView);
		
		cDialog_title = (TextView) cDialogView.findViewById(R.id.c_dialog_title);
		cDialog_price = (EditText) cDialogView.findViewById(R.id.c_dialog_price);
		setPricePoint(cDialog_price);
		cDialog_remark = (TextView) cDialogView
				.findViewById(R.id.c_dialog_remark);
		cDialog_submit = (TextView) cDialogView
				.findViewById(R.id.c_dialog_submit);
		cDialog_cancel = (TextView) cDialogView
				.findViewById(R.id.c_dialog_cancel);
		ll_cDilaog_endtime = (LinearLayout) cDialogView.findViewById(R.id.ll_c_dialog_endtime);
		tv_cDialog_endtime = (TextView) cDialogView.findViewById(R.id.tv_c_dialog_endtime);
		
		c_dialog_clean = (TextView) cDialogView.findViewById(R.id.c_dialog_clean);
		
		if(!canFix){
			c_dialog_clean.setVisibility(View.GONE);
			cDialog_submit.setVisibility(View.GONE);
			cDialog_price.setEnabled(false);
			cDialog_remark.setEnabled(false);
			ll_cDilaog_endtime.setEnabled(false);
			tv_cDialog_endtime.setEnabled(false);
		}
		cDialog.show();
		
		cDialog_title.setText(title);
		String price_money = "";
		if(!CommonUtils.isNull(price.getText().toString())){
			price_money = getNumber(price.getText().toString());
		}
		cDialog_price.setText(price_money);
		
		String endtime = "";
		if(!CommonUtils.isNull(endTime.getText().toString())){
			endtime = endTime.getText().toString();
		}
		tv_cDialog_endtime.setText(endtime);
		// The remark is copied even when empty, so the dialog always starts with the row's current
		// remark text.
		cDialog_remark.setText(remark.getText());
/**
 * 卫生费和公用电费 时间选择
 */
		ll_cDilaog_endtime.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				setTime(tv_cDialog_endtime);
			}
		});
		c_dialog_clean.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				cDialog_price.setText("");
				tv_cDialog_endtime.setText("");
				cDialog_remark.setText("");
			}
		});
		cDialog_submit.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// 提交输入后的数据
				if(!CommonUtils.isNull(cDialog_price.getText().toString())){
					// The suffix is appended to whatever was typed, so "12.50" becomes "12.50元/月".
					// getNumber removes it again the next time the dialog opens.
					price.setText(cDialog_price.getText() + "元/月");
				}else{
					price.setText("");
				}
				
				if(!CommonUtils.isNull(tv_cDialog_endtime.getText().toString())){
					endTime.setText(tv_cDialog_endtime.getText());
				}else{
					endTime.setText("");
				}
				
				if(!CommonUtils.isNull(cDialog_remark.getText().toString())){
					remark.setText(cDialog_remark.getText().toString());
				}else{
					remark.setText("");
				}
				
				// A title other than the two fee names updates only the row, not a record.
				if("卫生费".equals(title)){
					cleanCostVO = addCDialogtoList(title,cleanCostVO);
				}else if("公用电费".equals(title)){
					publicCostVO = addCDialogtoList(title,publicCostVO);
				}
				cDialog.dismiss();
			}
		});
		cDialog_cancel.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				cDialog.dismiss();
			}
		});

	}
	/**
	 * 选择时间dialog
	 */
	private void setTime(final TextView time) {
		// Opens a date picker set to today and writes the chosen date as year-month-day without
		// zero padding. monthOfYear counts from 0, hence the +1: month index 3 with day 7 gives a
		// text ending in "-4-7".
		Calendar calendar = Calendar.getInstance();
		OnDateSetListener callBack = new OnDateSetListener() {

			@Override
			public void onDateSet(DatePicker view, int year, int monthOfYear,
					int dayOfMonth) {
				time.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
			}
		};

		DatePickerDialog dateDialog = new DatePickerDialog(this, callBack,
				calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
				calendar.get(Calendar.DAY_OF_MONTH));
		dateDialog.show();// 显示DatePickerDialog组件

	}


	/**
	 * Deselects the open pair so the caller can select exactly one afterwards.
	 */
	private void clearOpen() {
		bDialog_iv_open_1.setSelected(false);
		bDialog_iv_open_2.setSelected(false);
	}

	/**
	 * Clears only the cable TV payment pair. iv_pay_3 is managed separately by the internet
	 * branches.
	 */
	private void clearPayFrom() {
		bDialog_iv_pay_1.setSelected(false);
		bDialog_iv_pay_2.setSelected(false);
	}

	/**
	 * Clears only the card pair, not the unit pair, which cleanUnit handles.
	 */
	private void clearKitchen() {
		iv_kitchen1.setSelected(false);
		iv_kitchen2.setSelected(false);
	}

	// ————————————————————————————————————————————————条件——————————————————————————————————————————————————————————————————

	public static final String YESCARD = "1000100280001";
	/**
	 * Server codes compared with and written into record fields. YESCARD and NOCARD go into
	 * isExistingFee for metered items. NEEDOWNNER and NONEEDOWNNER go into isCard for the two fee
	 * items and are shown as opened and not opened. OPEN and NOOPEN go into isExistingFee for
	 * cable TV, and ALLMOUTH into isExistingFee for internet. setData and the add methods must use
	 * the same pairs for display and storage, so values survive a load-edit-save round trip.
	 */
	public static final String NOCARD = "1000100280002";
	public static final String NEEDOWNNER = "1010601";
	public static final String NONEEDOWNNER = "1010602";
	public static final String OPEN = "1000100290001";
	public static final String NOOPEN = "1000100290002";
	public static final String ALLMOUTH = "1000100300001";

	/**
	 * Hands this activity to app.addActivity, and does nothing when app is not set.
	 */
	@Override
	protected void addToList() {
		if(app!=null){
			app.addActivity(this);
		}
	}
	
	/**
	 * [编码转换]
	 */
	private void toUtf(){
		
		// URL-encodes each record's project name, and its remark when non-empty, as UTF-8, in
		// place. For example, a remark "a b" becomes "a+b". UTF-8 is a charset every Java platform
		// must support, so the catch only logs.
		for(WYCostVO wyCost:list_result){
			try {
				wyCost.setProjectName(URLEncoder.encode(wyCost.getProjectName()+"", "UTF-8"));
				if(!CommonUtils.isNull(wyCost.getRemarks())){
					wyCost.setRemarks(URLEncoder.encode(wyCost.getRemarks(), "UTF-8"));
				}
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Reverses toUtf with URLDecoder, so the remark "a+b" reads back as "a b". It must run over
	 * the same records toUtf encoded, or a name would end up decoded twice or not at all.
	 */
	private void fromUtf(){
		for(WYCostVO wyCost:list_result){
			try {
				wyCost.setProjectName(URLDecoder.decode(wyCost.getProjectName()+"", "UTF-8"));
				if(!CommonUtils.isNull(wyCost.getRemarks())){
					wyCost.setRemarks(URLDecoder.decode(wyCost.getRemarks(), "UTF-8"));
				}
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * 设置金额小数点后不能超过两位
	 * @param someET
	 */
	public static void setPricePoint(final EditText someET) {
		// Attaches a watcher that rewrites the text while typing. More than two digits after the
		// dot are cut to two, a lone "." becomes "0.", and a leading 0 followed by anything but a
		// dot is cut back to "0". For example, typing "1.234" leaves "1.23", and "05" leaves "0".
		// Each setText inside onTextChanged fires the watcher again on the new text, which then
		// passes the checks unchanged.
		someET.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				if (s.toString().contains(".")) {
					// The number of digits after the dot is the length minus 1 minus the dot's
					// index. For "1.234" that is 5 - 1 - 1 = 3, so the text is cut at the dot's
					// index + 3, giving "1.23".
					if (s.length() - 1 - s.toString().indexOf(".") > 2) {
						s = s.toString()
								.subSequence(
										0,
										s.toString().indexOf(".") + 3);
						someET.setText(s);
						someET.setSelection(s.length());
					}
				}
				// substring(0) returns the whole trimmed text, so this matches only when the text
				// is exactly ".".
				if (s.toString().trim().substring(0).equals(".")) {
					s = "0" + s;
					someET.setText(s);
					someET.setSelection(2);
				}

				// Runs on the possibly rewritten s, so "0." from the previous step passes because
				// its second character is a dot.
				if (s.toString().startsWith("0")
						&& s.toString().trim().length() > 1) {
					if (!s.toString().substring(1, 2).equals(".")) {
						someET.setText(s.subSequence(0, 1));
						someET.setSelection(1);
						return;
					}
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
	}

	/**
	 * Asks for confirmation before leaving and finishes the activity only on the positive button.
	 * The negative button just closes the prompt.
	 */
	private void back() {
		AlertDialog dialog = new AlertDialog.Builder(this)
				.setTitle("是否离开当前页面")
				.setPositiveButton("确定",
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								EachPayActivity.this.finish();
							}
						}).setNegativeButton("取消", null).show();
	}

	/**
	 * Back keeps the default behaviour and closes the page with no prompt and no save.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}
}
