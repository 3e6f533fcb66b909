/*
 * Shows one property handover record for a contract and room, taken from Intent extras. It fetches
 * a summary from the server whenever the screen resumes and lets the user open six category
 * sub-screens, pick a handover date and submit. onCreate reads the extras and renders the two
 * review statuses. onResume calls initData, which posts a request and passes the parsed result to
 * setData to fill the date label and the six marker icons. The date label is shared: setTime
 * writes it and sets dateChosen, setData stops overwriting it once that flag is set, and submit
 * reads it back as the date it sends.
 */
package com.valmedex.wiwj.property;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.valmedex.wiwj.R;
import com.valmedex.wiwj.base.BaseActivity;
import com.valmedex.wiwj.bean.GetRoomDetail;
import com.valmedex.wiwj.bean.UpResult;
import com.valmedex.wiwj.utils.AbDateUtil;
import com.valmedex.wiwj.utils.CommonUtils;
import com.valmedex.wiwj.utils.Constant;
import com.valmedex.wiwj.newversion.utils.LogUtil;
import com.valmedex.wiwj.utils.MyHttpRequest;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.app.wyDelivery.ConfirmWyDeliveryVO;
import org.app.wyDelivery.WYDeliveryRequest;
import org.app.wyDelivery.WyDeliveryPageHomeVO;

/**
 * 物业交割单详情
 */
public class PropertyDeliveryOrderDetailActivity extends BaseActivity implements View.OnClickListener{

	private TextView title;// 标题
	private ImageView back;//返回
	private String contractId;//合同ID
	private String houseId;//房屋ID
	private RelativeLayout rl_eachpay;//各项缴费
	private RelativeLayout rl_houseappliances;//家用电器
	private RelativeLayout rl_furniture;//家具
	private RelativeLayout rl_elsefacility;//公共部分和装修
	private RelativeLayout rl_goods;//物品
	private RelativeLayout rl_else;//其他
	private ImageView eachpay_iv;//各项缴费状态
	private ImageView goods_iv;//物品
	private ImageView houseappliances_iv;//家用电器
	private ImageView housefurniture_iv;//家具
	private ImageView elsefacility_iv;//公共与修饰
	private ImageView else_iv;//其他
	private TextView tv_wyjgrq;//物业交割日期/约定物业交割日期
	/**
	 * Parsed from a string extra in onCreate and set to 0 when that extra is empty. It is
	 * forwarded as a Long extra to every sub-screen and sent in the fetch request.
	 */
	private Long roomId;//房间ID
	private boolean hasDelivery;//是否完成
	private String type;//发起类型
	private String id;//物业交割任务ID
	/**
	 * The "" default is replaced in onCreate by the raw extra, which may be null. The
	 * constant-first equals calls below still work when it is.
	 */
	private String whereFrom = "";//从哪个页面来
	private TextView tv_gjshzt;//管家审核状态
	private TextView tv_gjshbz;//管家审核备注
	private TextView tv_cwshzt;//财务审核状态
	private TextView tv_cwshbz;//财务审核备注
	/**
	 * Defaults to true when the extra is absent. When false, the submit button is hidden, and the
	 * value is forwarded to each sub-screen.
	 */
	private boolean canFix;//是否可以修改
	private TextView tv_submit;//提交
	private LinearLayout ll_gjcw;//管家审核和财务审核
	private String propertySettlementState;//物业交割状态
	private String remark;//物业交割审核备注  物业交割状态附加的文本
	private String settlementStateCW;//物业交割结算状态
	private String remarkCW;//物业交割结算审核备注  物业交割结算状态附加的文本
	private LinearLayout ll_jiaogeriqi;//约定交割日期
	/**
	 * Set only by the date picker callback. Once true, setData no longer overwrites the date
	 * label, so a picked date survives the refetch that runs when a sub-screen closes.
	 */
	private boolean dateChosen;//用户是否已选择交割日期

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_property_delivery_detail);
		houseId = getIntent().getStringExtra("houseId");//房屋ID
		contractId = getIntent().getStringExtra("contractId");//合同ID
		String roomIdText = getIntent().getStringExtra("roomId");//房间ID
		if(!CommonUtils.isNull(roomIdText)){
			// The extra must hold decimal digits. parseLong throws on anything else, and nothing
			// here catches it.
			roomId = Long.parseLong(roomIdText);
		}else{
			roomId = 0l;
		}
		hasDelivery = getIntent().getBooleanExtra("hasDelivery", false);//是否完成
		type = getIntent().getStringExtra("type");//发起类型
		this.id = getIntent().getStringExtra("id");//物业交割任务ID
		whereFrom = getIntent().getStringExtra("whereFrom");//从哪个页面来
		canFix = getIntent().getBooleanExtra("canFix", true);//默认可编辑
		propertySettlementState = getIntent().getStringExtra("propertySettlementState");//物业交割状态
		remark = getIntent().getStringExtra("remark");//管家审核备注
		settlementStateCW = getIntent().getStringExtra("settlementStateCW");//物业交割结算状态
		remarkCW = getIntent().getStringExtra("remarkCW");//财务审核备注
		// Must run after the extras are read, because it checks whereFrom. Must run before the
		// status lines below, because it assigns the TextViews they write to.
		initView();
		// Maps the butler review code to a label. A code matching none of the four constants
		// leaves the view's text unchanged.
		if(!CommonUtils.isNull(propertySettlementState)){
			if(Constant.PROPERTY_SETTLEMENT_DSH.equals(propertySettlementState)){
				tv_gjshzt.setText("待审核");
			}else if(Constant.PROPERTY_SETTLEMENT_YTG.equals(propertySettlementState)){
				tv_gjshzt.setText("审核已通过");
			}else if(Constant.PROPERTY_SETTLEMENT_WTG.equals(propertySettlementState)){
				tv_gjshzt.setText("审核未通过");
			}else if(Constant.PROPERTY_SETTLEMENT_DBC.equals(propertySettlementState)){
				tv_gjshzt.setText("待补充");
			}
		}
		if(!CommonUtils.isNull(remark)){
			tv_gjshbz.setText(""+remark);
		}
		// Same mapping as above, applied to the finance settlement code.
		if(!CommonUtils.isNull(settlementStateCW)){
			if(Constant.PROPERTY_SETTLEMENT_DSH.equals(settlementStateCW)){
				tv_cwshzt.setText("待审核");
			}else if(Constant.PROPERTY_SETTLEMENT_YTG.equals(settlementStateCW)){
				tv_cwshzt.setText("审核已通过");
			}else if(Constant.PROPERTY_SETTLEMENT_WTG.equals(settlementStateCW)){
				tv_cwshzt.setText("审核未通过");
			}else if(Constant.PROPERTY_SETTLEMENT_DBC.equals(settlementStateCW)){
				tv_cwshzt.setText("待补充");
			}
		}
		if(!CommonUtils.isNull(remarkCW)){
			tv_cwshbz.setText(""+remarkCW);
		}
		if(!canFix){
			//不可修改时隐藏提交
			tv_submit.setVisibility(View.GONE);
		}
		// Launch type "1" hides the whole review block, whatever whereFrom holds.
		if ("1".equals(type)) {
			ll_gjcw.setVisibility(View.GONE);
		}
	}
	
	@Override
	protected void onResume() {
		// Refetches each time the screen comes back to the front, so marker icons reflect edits
		// made in a sub-screen. When opened from "peizhixinxi", it fetches only if the finance
		// status equals PROPERTY_SETTLEMENT_YTG; otherwise the date and icons keep their layout
		// state. A missing or other whereFrom always fetches.
		super.onResume();
		//获取数据
		if(!CommonUtils.isNull(whereFrom)){
			//有可能从其他界面来
			if("peizhixinxi".equals(whereFrom)){
				if(Constant.PROPERTY_SETTLEMENT_YTG.equals(settlementStateCW)){
					initData();
				}
			}else{
				initData();
			}
		}else{
			initData();
		}
		
	}
	
	@Override
	protected void addToList() {
		// Registers this activity with the application's list only when the app reference is set.
		if(app!=null){
			app.addActivity(this);
		}
	}
	
	/**
	 * 初始化控件
	 */
	private void initView() {
		title = (TextView)findViewById(R.id.tv_title_middle);
		tv_submit = (TextView)findViewById(R.id.tv_submit);//提交
		back = (ImageView)findViewById(R.id.iv_title_left);
		rl_eachpay = (RelativeLayout)findViewById(R.id.rl_eachpay);//各项缴费
		rl_houseappliances = (RelativeLayout)findViewById(R.id.rl_houseappliances);//家用电器
		rl_furniture = (RelativeLayout)findViewById(R.id.rl_furniture);//家具
		rl_elsefacility = (RelativeLayout)findViewById(R.id.rl_elsefacility);//公共和修饰
		rl_goods = (RelativeLayout)findViewById(R.id.rl_goods);//物品
		rl_else = (RelativeLayout)findViewById(R.id.rl_else);//其他
		eachpay_iv = (ImageView)findViewById(R.id.tv_eachpay_iv);//各项缴费状态
		houseappliances_iv = (ImageView)findViewById(R.id.tv_houseappliances_iv);//家用电器
		housefurniture_iv = (ImageView)findViewById(R.id.tv_furniture_iv);//家具
		elsefacility_iv = (ImageView)findViewById(R.id.tv_elsefacility_iv);//公共和修饰
		goods_iv = (ImageView)findViewById(R.id.tv_goods_iv);//物品
		else_iv = (ImageView)findViewById(R.id.tv_else_iv);//其他
		ll_gjcw = (LinearLayout)findViewById(R.id.ll_gjcw);//管家审核和财务审核
		ll_jiaogeriqi = (LinearLayout)findViewById(R.id.ll_jiaogeriqi);//约定交割日期
		tv_submit.setOnClickListener(this);//提交
		rl_eachpay.setOnClickListener(this);
		rl_houseappliances.setOnClickListener(this);
		rl_furniture.setOnClickListener(this);
		rl_elsefacility.setOnClickListener(this);
		rl_goods.setOnClickListener(this);
		rl_else.setOnClickListener(this);
		title.setText("物业交割录入");
		// Runs after the default title is set, so it overrides it. From this entry the date row
		// and the review block are hidden.
		if("peizhixinxi".equals(whereFrom)){
			title.setText("配置信息");
			ll_jiaogeriqi.setVisibility(View.GONE);
			ll_gjcw.setVisibility(View.GONE);
		}
		back.setOnClickListener(this);
		tv_wyjgrq = (TextView)findViewById(R.id.tv_wyjgrq);//物业交割日期
		tv_gjshzt = (TextView)findViewById(R.id.tv_gjshzt);//管家审核状态
		tv_gjshbz = (TextView)findViewById(R.id.tv_gjshbz);//管家审核备注
		tv_cwshzt = (TextView)findViewById(R.id.tv_cwshzt);//财务审核状态
		tv_cwshbz = (TextView)findViewById(R.id.tv_cwshbz);//财务审核备注
		// Tapping the date label opens the date picker via onClick.
		tv_wyjgrq.setOnClickListener(this);
	}
	

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_title_left:
			finish();
			break;
		// Each category row starts its sub-screen with the same context extras: contractId, roomId
		// as a Long, type, hasDelivery, canFix, whereFrom and settlementStateCW. Only the last
		// three rows also pass houseId.
		case R.id.rl_eachpay:
			//各项缴费
			Intent i1 = new Intent(PropertyDeliveryOrderDetailActivity.this,EachPayActivity.class);
			i1.putExtra("contractId", contractId);//合同ID
			i1.putExtra("roomId", roomId);//房间ID
			i1.putExtra("type", type);//发起类型
			i1.putExtra("hasDelivery", hasDelivery);//是否完成
			i1.putExtra("canFix", canFix);//是否可编辑
			i1.putExtra("whereFrom", whereFrom);//从哪来
			i1.putExtra("settlementStateCW", settlementStateCW);//结算状态（财务审核状态）
			startActivity(i1);
			break;
		case R.id.rl_houseappliances:
			//家用电器
			Intent i2 = new Intent(PropertyDeliveryOrderDetailActivity.this,HouseAppliancesActivity.class);
			i2.putExtra("contractId", contractId);//合同ID
			i2.putExtra("hasDelivery", hasDelivery);//是否完成
			i2.putExtra("type", type);//发起类型
			i2.putExtra("roomId", roomId);//房间ID
			i2.putExtra("canFix", canFix);//是否可编辑
			i2.putExtra("whereFrom", whereFrom);//从哪来
			i2.putExtra("settlementStateCW", settlementStateCW);//结算状态（财务审核状态）
			startActivity(i2);
			break;
		case R.id.rl_furniture:
			//家具
			Intent i3 = new Intent(PropertyDeliveryOrderDetailActivity.this,HouseFurnitureActivity.class);
			i3.putExtra("contractId", contractId);//合同ID
			i3.putExtra("type", type);//发起类型
			i3.putExtra("hasDelivery", hasDelivery);//是否完成
			i3.putExtra("roomId", roomId);//房间ID
			i3.putExtra("canFix", canFix);//是否可编辑
			i3.putExtra("whereFrom", whereFrom);//从哪来
			i3.putExtra("settlementStateCW", settlementStateCW);//结算状态（财务审核状态）
			startActivity(i3);
			break;
		case R.id.rl_elsefacility:
			//公共部分和装修
			Intent i4 = new Intent(PropertyDeliveryOrderDetailActivity.this,ElseAndRenovationActivity.class);
			i4.putExtra("houseId", houseId);//房屋ID
			i4.putExtra("contractId", contractId);//合同ID
			i4.putExtra("type", type);//发起类型
			i4.putExtra("hasDelivery", hasDelivery);//是否完成
			i4.putExtra("roomId", roomId);//房间ID
			i4.putExtra("canFix", canFix);//是否可编辑
			i4.putExtra("whereFrom", whereFrom);//从哪来
			i4.putExtra("settlementStateCW", settlementStateCW);//结算状态（财务审核状态）
			startActivity(i4);
			break;
		case R.id.rl_goods:
			//物品
			Intent i5 = new Intent(PropertyDeliveryOrderDetailActivity.this,GoodsActivity.class);
			i5.putExtra("houseId", houseId);//房屋ID
			i5.putExtra("contractId", contractId);//合同ID
			i5.putExtra("type", type);//发起类型
			i5.putExtra("hasDelivery", hasDelivery);//是否完成
			i5.putExtra("roomId", roomId);//房间ID
			i5.putExtra("canFix", canFix);//是否可编辑
			i5.putExtra("whereFrom", whereFrom);//从哪来
			i5.putExtra("settlementStateCW", settlementStateCW);//结算状态（财务审核状态）
			startActivity(i5);
			break;
		case R.id.rl_else:
			//其他
			Intent i6 = new Intent(PropertyDeliveryOrderDetailActivity.this,ElseActivity.class);
			i6.putExtra("houseId", houseId);//房屋ID
			i6.putExtra("contractId", contractId);//合同ID
			i6.putExtra("type", type);//发起类型
			i6.putExtra("hasDelivery", hasDelivery);//是否完成
			i6.putExtra("roomId", roomId);//房间ID
			i6.putExtra("canFix", canFix);//是否可编辑
			i6.putExtra("whereFrom", whereFrom);//从哪来
			i6.putExtra("settlementStateCW", settlementStateCW);//结算状态（财务审核状态）
			startActivity(i6);
			break;
		case R.id.tv_submit:
			//提交
			submit();
			break;
		case R.id.tv_wyjgrq:
			//物业交割日期
			setTime();
			break;
		default:
			break;
		}
	}
	
	/**
	 * 时间控件
	 */
	private void setTime() {
		// The dialog opens on today's year, month and day, taken from this Calendar.
		Calendar c = Calendar.getInstance();
		DatePickerDialog d = new DatePickerDialog(PropertyDeliveryOrderDetailActivity.this, new DatePickerDialog.OnDateSetListener() {
			@Override
			public void onDateSet(DatePicker datePicker, int year, int month,
					int dayOfMonth) {
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
				try {
					// DatePicker months are zero-based, hence the +1. Parsing and formatting again
					// pads single digits: month 2 and day 5 become the text "-3-5", which comes
					// back as "-03-05".
					Date date = sdf.parse(year + "-" + (month + 1) + "-" + dayOfMonth);
					tv_wyjgrq.setText(""+sdf.format(date));
					// Reached only after a successful format, so a ParseException leaves both the
					// label and the flag as they were.
					dateChosen = true;
				} catch (ParseException e) {
					e.printStackTrace();
				}
			}
			
		}, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
		d.show();
	}
	
	
	/**
	 * 提交
	 */
	private void submit(){
		// The label text is concatenated with "" to get a String. An empty label stops the submit.
		// That happens, for example, when no fetch has filled it, as on the configuration-info
		// path.
		if(CommonUtils.isNull(tv_wyjgrq.getText()+"")){
			showToast("请选择日期");
			return;
		}
		// Builds the confirm request: contract ID, task flag "Y", the task ID as signId, device
		// and session values from shared preferences (each defaulting to ""), launch type, and the
		// date.
		ConfirmWyDeliveryVO vo = new ConfirmWyDeliveryVO();
		vo.setContractId(contractId);//合同ID
		vo.setIsTask("Y");
		vo.setSignId(id);//物业交割单ID（任务单ID）
		vo.setDeviceID(sp.getString("deviceID", ""));
		vo.setDeviceType(sp.getString("deviceType", ""));
		vo.setToken(sp.getString("token", ""));
		vo.setVersion(sp.getString("version", ""));
		vo.setTripType(type);//发起类型
		// The early return above guarantees the label is not empty, so this ternary always yields
		// the label text.
		vo.setWyDeliveryDate(CommonUtils.isNull(tv_wyjgrq.getText()+"")?"":(tv_wyjgrq.getText()+""));//物业交割时间
		String json = JSONObject.toJSONString(vo);
		LogUtil.e("json", json);
		// The response is parsed as UpResult. On success the user gets a toast and the screen
		// closes. On failure the server's errorMsg is shown. If parsing throws, a generic failure
		// toast appears.
		MyHttpRequest.sendNetVoRequest(mContext, "http://203.0.113.10:20005/api/houseKeeper/wyDelivery/confirmWyDelivery", json, new MyHttpRequest.MyNetSuccessListener() {

			@Override
			public void onSuccess(String response) {
				LogUtil.e("TAG", "物业交割提交"+response);
				try {
					UpResult result = JSONObject.parseObject(response, UpResult.class);
					if (result != null) {
						if (result.success) {
							showToast("保存成功");
							finish();
						} else {
							showToast(result.errorMsg);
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
	 * 获取数据
	 */
	private void initData() {
		// Device and token values come from shared preferences with "" defaults, like the submit
		// request.
		WYDeliveryRequest wYDeliveryRequest = new WYDeliveryRequest();
		wYDeliveryRequest.setDeviceID(sp.getString("deviceID", ""));
		wYDeliveryRequest.setDeviceType(sp.getString("deviceType", ""));
		wYDeliveryRequest.setToken(sp.getString("token", ""));
		// With no contract ID only a toast is shown and no request is sent. A non-numeric ID makes
		// parseLong throw here, uncaught.
		if(contractId!=null){
			wYDeliveryRequest.setContractId(Long.parseLong(contractId));	
			wYDeliveryRequest.setRoomId(roomId);
			wYDeliveryRequest.setTripType(type);//发起类型
			wYDeliveryRequest.setVersion(sp.getString("version", ""));
			String json = JSONObject.toJSONString(wYDeliveryRequest);
			// Only a successful response with non-null data reaches setData. A null body,
			// success=false or an exception each end in a toast and leave the screen as it was.
			MyHttpRequest.sendNetVoRequest(mContext, "http://203.0.113.10:20005/api/houseKeeper/wyDelivery/wyDeliveryPageHome", json, new MyHttpRequest.MyNetSuccessListener() {

				@Override
				public void onSuccess(String response) {
					LogUtil.e("TAG", "物业交割单详情"+response);
					try {
						GetRoomDetail getRoomDetail = JSONObject.parseObject(response, GetRoomDetail.class);
						if (getRoomDetail != null) {
							if (getRoomDetail.success) {
								if (getRoomDetail.data != null) {
									setData(getRoomDetail.data);
								} else {
									showToast("没有更多数据了");
								}
							} else {
								showToast(getRoomDetail.errorMsg);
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
		}else{
			showToast("没有合同ID");
		}
	}
	
	/**
	 * 获取数据后的显示
	 * @param wyDeliveryPageHomeVo
	 */
	private void setData(WyDeliveryPageHomeVO wyDeliveryPageHomeVo){
		//设置物业交割日期
		if(dateChosen){
			//保留用户已选择的日期
		}else if(wyDeliveryPageHomeVo.getPropertyDate()!=null){
			// The date label follows a priority order: a date the user picked, then the server's
			// propertyDate formatted as yyyy-MM-dd, then today's short date from AbDateUtil.
			tv_wyjgrq.setText(AbDateUtil.getStringByFormat(wyDeliveryPageHomeVo.getPropertyDate(), "yyyy-MM-dd"));
		}else{
			tv_wyjgrq.setText(AbDateUtil.getStringDateShort());
		}
		//各项缴费
		if(wyDeliveryPageHomeVo.getCostCount()!=null){
			// Each of the six markers follows one rule: visible only when its count is non-null
			// and above 0. For example, a costCount of 3 shows eachpay_iv, while 0 or null hides
			// it.
			if(wyDeliveryPageHomeVo.getCostCount()>0){
				eachpay_iv.setVisibility(View.VISIBLE);
			}else{
				eachpay_iv.setVisibility(View.GONE);
			}
		}else{
			eachpay_iv.setVisibility(View.GONE);
		}
		//家用电器
		if(wyDeliveryPageHomeVo.getDomesticApplianceCount()!=null){
			// Appliance count drives houseappliances_iv, using the same visible-when-positive
			// rule.
			if(wyDeliveryPageHomeVo.getDomesticApplianceCount()>0){
				houseappliances_iv.setVisibility(View.VISIBLE);
			}else{
				houseappliances_iv.setVisibility(View.GONE);
			}
		}else{
			houseappliances_iv.setVisibility(View.GONE);
		}
		//家具
		if(wyDeliveryPageHomeVo.getFurnitureCount()!=null){
			// Furniture count drives housefurniture_iv.
			if(wyDeliveryPageHomeVo.getFurnitureCount()>0){
				housefurniture_iv.setVisibility(View.VISIBLE);
			}else{
				housefurniture_iv.setVisibility(View.GONE);
			}
		}else{
			housefurniture_iv.setVisibility(View.GONE);
		}
		//公共部分和装修
		if(wyDeliveryPageHomeVo.getOfAndFitmentCount()!=null){
			// Public-area and fitment count drives elsefacility_iv.
			if(wyDeliveryPageHomeVo.getOfAndFitmentCount()>0){
				elsefacility_iv.setVisibility(View.VISIBLE);
			}else{
				elsefacility_iv.setVisibility(View.GONE);
			}
		}else{
			elsefacility_iv.setVisibility(View.GONE);
		}
		//物品
		if(wyDeliveryPageHomeVo.getRoomGoodsCount()!=null){
			// Room goods count drives goods_iv.
			if(wyDeliveryPageHomeVo.getRoomGoodsCount()>0){
				goods_iv.setVisibility(View.VISIBLE);
			}else{
				goods_iv.setVisibility(View.GONE);
			}
		}else{
			goods_iv.setVisibility(View.GONE);
		}
		//其他
		if(wyDeliveryPageHomeVo.getOtherCount()!=null){
			// Other count drives else_iv, the last marker in the list.
			if(wyDeliveryPageHomeVo.getOtherCount()>0){
				else_iv.setVisibility(View.VISIBLE);
			}else{
				else_iv.setVisibility(View.GONE);
			}
		}else{
			else_iv.setVisibility(View.GONE);
		}
	}
	
}
