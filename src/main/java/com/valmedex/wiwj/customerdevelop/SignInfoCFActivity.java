/*
 * Drives an Android form for entering, editing or viewing a 承租 contract. The contract JSON is
 * either passed in the Intent or fetched by initCFcontractInfo, and initData spreads it over the
 * views. The user edits rent, tax mode, dates, deposit and payment cycle, credit rental, yearly
 * rent increases and rent use. checkInfo then validates, and saveCFcontractInfo posts a
 * SaveCFContractBean. The caller named in "last_view" decides where the ids come from, what the
 * load request carries and which screen follows a save-and-submit. chooseListDialog, setHanShui,
 * setTime and the watchers share isHanshui, shuilvtxt, isAdd, the current deposit and payment
 * codes and the index-aligned option lists.
 */
package com.valmedex.wiwj.customerdevelop;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.valmedex.wiwj.R;
import com.valmedex.wiwj.adapter.DialogAdapter;
import com.valmedex.wiwj.base.BaseActivity;
import com.valmedex.wiwj.bean.BaseEntity;
import com.valmedex.wiwj.bean.CFContractBean;
import com.valmedex.wiwj.bean.CFContractVO;
import com.valmedex.wiwj.bean.SaveCFContractBean;
import com.valmedex.wiwj.empty.ZXingActivity;
import com.valmedex.wiwj.utils.AbDateUtil;
import com.valmedex.wiwj.utils.CommonUtils;
import com.valmedex.wiwj.utils.ContractProcessCodeEnum;
import com.valmedex.wiwj.utils.MyHttpRequest;
import com.valmedex.wiwj.widget.ClickAbleLayout;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.app.houseKeeper.vo.CfContractRequest;

import com.valmedex.wiwj.newversion.constant.Constants;
import com.valmedex.wiwj.utils.Constant;
/**
 * Handles clicks for every tappable field itself; onClick dispatches on the view id.
 */
public class SignInfoCFActivity extends BaseActivity implements
		View.OnClickListener {
	private ImageView iv_title_left;
	private TextView tv_title_middle;
	/**
	 * Parsed contract response. addChildPriceLayout reads it to prefill the year-2 and year-3
	 * rows, so initData must have set it before any increase rows are built.
	 */
	CFContractBean requestBean;
	/**
	 * Holds the source contract id for new entries, or the contract's own id when the caller is
	 * DealInfoActivity (initData overwrites it there).
	 */
	private String contractId = "";
	private String houseId, roomId, houseKeepId;
	private String isAdd,loginRole;
	/**
	 * Stored without a percent sign, e.g. "5"; setHanShui shows it as "5%" and saveCFcontractInfo
	 * sends it as taxRate.
	 */
	private String shuilvtxt = "0"; // 拿合同成交记录税率
	private VacantRoomVO roomVo;
	private TextView project_name, tingshi_area_tv, county_tv,
			zhengfen_type_tv, price_tv, hanshui, buhanshui, shuilv_num,
			contract_start_date, contract_end_date, sign_cycle_month,
			sign_cycle_day, cf_contract_price, ya_num, fu_num, yajin_num,
			fenqi_yes, fenqi_no, price_add_yes, price_add_no, save_btn,
			submit_btn, look_tv,rent_use;
	private EditText people_num, yuezujin_num, yongjin_num;
	private LinearLayout price_add_list, shuilv_layout, save_submit_layout,look_layout;

	private Dialog confirmDialog;
	private ProgressDialog dialog;
	/**
	 * Display labels for the deposit picker; index-aligned with yaCodeList, so a picked position
	 * maps straight to a code.
	 */
	private ArrayList<String> yaList;
	private ArrayList<String> yaCodeList;
	private ArrayList<String> shuilvList;
	/**
	 * Payment-cycle labels currently offered; initData may trim this list, and it must stay
	 * index-aligned with fuCodeList2.
	 */
	private ArrayList<String> fuList;
	/**
	 * Full table of 13 payment-cycle codes, positions 0 to 11 for cycles 1 to 12 and position 12
	 * for "全部"; initData indexes into it by cycle number.
	 */
	private ArrayList<String> fuCodeList;
	/**
	 * Codes matching whatever fuList currently shows; chooseListDialog maps the picked position
	 * through this list, not fuCodeList.
	 */
	private ArrayList<String> fuCodeList2;
	private ArrayList<String> fenqiList;
	private ArrayList<String> priceAddList;
	private ArrayList<String> firstBuyList;
	private ArrayList<String> payWayList;
	private ArrayList<String> rentUseList;
	private String cwCheckStatus;
	CFContractVO contractParamas;
	/**
	 * last_view names the calling screen and selects the branches in onCreate, initData,
	 * initCFcontractInfo and the save callback; isZhengzu is "1" for whole rent and "2" otherwise.
	 */
	private String last_view = "", isZhengzu = "", outRoomPeopleId;
	/**
	 * Id of this 承租 record; empty until loaded or saved, and passed on as "contractId" to the
	 * detail and scan screens.
	 */
	private String chengzuId = "";
	private ClickAbleLayout layout_table;

	/** 保存合同参数 **/
	SaveCFContractBean saveBean;
	// 支付方式
	public static final String PAY_WAY_XIANJIN = "1000200690001"; // 现金
	public static final String PAY_WAY_ZHIPIAO = "1000200690002"; // 转帐支票
	public static final String PAY_WAY_HUIKUAN = "1000200690003"; // 银行汇款
	// 押金
	public static final String CF_DEPOSIT_0 = "1000200350001"; // 0月
	public static final String CF_DEPOSIT_1 = "1000200350002"; // 1月
	public static final String CF_DEPOSIT_2 = "1000200350003"; // 2月

	// 分期
	public static final String CF_PAYCYCLE_1 = "1000200360001";
	public static final String CF_PAYCYCLE_2 = "1000200360006";
	public static final String CF_PAYCYCLE_3 = "1000200360002";
	public static final String CF_PAYCYCLE_4 = "1000200360007";
	public static final String CF_PAYCYCLE_5 = "1000200360008";
	public static final String CF_PAYCYCLE_6 = "1000200360003";
	public static final String CF_PAYCYCLE_7 = "1000200360009";
	public static final String CF_PAYCYCLE_8 = "1000200360010";
	public static final String CF_PAYCYCLE_9 = "1000200360011";
	public static final String CF_PAYCYCLE_10 = "1000200360012";
	public static final String CF_PAYCYCLE_11 = "1000200360013";
	public static final String CF_PAYCYCLE_12 = "1000200360004";

	public static final String CF_PAYCYCLE_ALL = "1000200360005"; // 全部
	// 出房价格递增
	public static final String CZ_PRICE_ADD_NO = "1000200610001"; // 非递增模式
	public static final String CZ_PRICE_ADD_YES = "1000200610002"; // 递增模式

	// 信用租房
	public static final String CZ_FENQI_NO = "1000200600001";// 不是
	public static final String CZ_FENQI_YES = "1000200600002";// 是

	// 承租类型
	public static final String CFCONTRACT_SIGNTYPE_FZ = "1000200100002";// 非整租
	public static final String CFCONTRACT_SIGNTYPE_ZZ = "1000200100001";// 整租

	// 出租用途
	public static final String RENT_USE_JUZHU = "1000300200001";// 居住
	public static final String RENT_USE_OFFICE = "1000300200003";// 办公
	public static final String RENT_USE_TWO = "1000300200005";// 商住两用

	/**
	 * Upper bound on residents taken from the loaded contract; checkInfo compares the entered
	 * count against it.
	 */
	private long maxPeopleNum;
	/**
	 * maxRentPrice is a decimal string that checkInfo parses as the highest allowed rent;
	 * minPaymentTypeName is the shortest allowed payment cycle, used by initData to trim the cycle
	 * picker.
	 */
	private String maxRentPrice,minPaymentTypeName;// 出房户过来的最高限价
	/**
	 * Recomputes the contract price on every keystroke in the monthly rent by rerunning setHanShui
	 * in the current tax mode, e.g. 950 typed with a 5% rate gives 1000.00.
	 */
	private TextWatcher watcher = new TextWatcher() {

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			// initView sets isHanshui to "0" right after attaching this watcher and before any
			// text can change, so it is set by the first callback.
			if (isHanshui.equals("0")) {
				setHanShui(false);
			} else if (isHanshui.equals("1")) {
				setHanShui(true);
			}

		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {

		}

		@Override
		public void afterTextChanged(Editable s) {

		}
	};
	private String isPrint;
	/**
	 * Set by the save and submit buttons; only "1" makes the save callback open the next screen.
	 */
	private String isJump; // 0：保存不跳转合同协议页面，1：保存并跳转到合同协议页面
	private String tenantId;
	private String tanantName;
	private String tanantPhone;
	/**
	 * Passed through to the detail screen, where one specific value sets CheckStatus to "1".
	 */
	private String printCheckStateId = "";// 预览后的合同状态
	/**
	 * Read in onCreate to decide whether the form is editable or view-only.
	 */
	private String contractProcessCode = "";// 签约申请后的合同状态
	private String isHanshui; // 0:不含税，1：含税
	/**
	 * Deposit and payment codes to be saved. Both start empty, initData restores them from the
	 * loaded contract and the pickers replace them; saveCFcontractInfo refuses to send while
	 * either is empty.
	 */
	private String currentYaCode = "", currentFuCode = "";

	/**
	 * Message 0 closes the screen; the failed-load path posts it after its toast so the error is
	 * shown first.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				finish();
				break;
			}
		}

	};
	/**
	 * Reference rent taken from the contract's minimum rent price; checkInfo rejects an entered
	 * rent below it and skips the price-range check when it is empty.
	 */
	private String weituoZujin = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Pans the window instead of resizing it when the soft keyboard opens.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
		setContentView(R.layout.activity_sign_cf);
		loginRole = sp.getString("loginRole", "");
		houseKeepId = sp.getString("houseKeepId", "");// 当前登录用户id
		saveBean = new SaveCFContractBean();
		// Must run before initData, which writes into the views and trims the option lists that
		// initView creates.
		initView();
		last_view = getIntent().getStringExtra("last_view");
		contractProcessCode = getIntent().getStringExtra(
				"contractProcessCode");
		printCheckStateId = getIntent().getStringExtra("printCheckStateId");
		isPrint = getIntent().getStringExtra("isPrint");
		cwCheckStatus = getIntent().getStringExtra("cwCheckStatus");
		tenantId = getIntent().getStringExtra("tenantId");
		tanantName = getIntent().getStringExtra("tenantName");
		tanantPhone = getIntent().getStringExtra("tenantPhone");
		// For a new entry started from a vacant room, the ids come from the VacantRoomVO extra and
		// the contract JSON arrives ready-made in "ContractInfoStr", so no load request is sent.
		if (last_view.equals("SelectSFContractActivity")) {
			tv_title_middle.setText("承租合同录入");
			roomVo = (VacantRoomVO) getIntent().getSerializableExtra(
					"VacantRoomVO");
			if (!TextUtils.isEmpty(roomVo.getHouseId())) {
				houseId = roomVo.getHouseId();
			}

			if (!TextUtils.isEmpty(roomVo.getContractId())) {
				contractId = roomVo.getContractId();
			}
			roomId = getIntent().getStringExtra("roomId");
			if (!TextUtils.isEmpty(roomVo.getRentType())) {
				// A rent type of "1" means whole rent; any other non-empty value means shared.
				// initData may later reset isZhengzu from the sign-type name.
				if (roomVo.getRentType().equals("1")) {
					isZhengzu = "1";
				} else {
					isZhengzu = "2";
				}
			}
			initData(getIntent().getStringExtra("ContractInfoStr"));
		} else if (last_view.equals("HouseBaseInfoActivity")) {
			tv_title_middle.setText("承租合同录入");
			houseId = getIntent().getStringExtra("houseId");
			roomId = getIntent().getStringExtra("roomId");
			contractId = getIntent().getStringExtra("contractId");
			initData(getIntent().getStringExtra("ContractInfoStr"));

		} else {
			contractId = getIntent().getStringExtra("contractId");
			houseId = getIntent().getStringExtra("houseId");
			roomId = getIntent().getStringExtra("roomId");
			chengzuId = getIntent().getStringExtra("id");
			initCFcontractInfo();
		}

		// 判断权限控制
		if (ContractProcessCodeEnum.CONTRACT_PROCESS_DDYSPTG.getValue().equals(
				contractProcessCode)
				|| ContractProcessCodeEnum.CONTRACT_PROCESS_DDY.getValue()
						.equals(contractProcessCode)
				|| ContractProcessCodeEnum.CONTRACT_PROCESS_DTJSP.getValue()
						.equals(contractProcessCode)) {
			// These three process codes make the form view-only and show only the look button. The
			// next branch makes two other codes editable, and any other code leaves the layout's
			// own defaults.
			layout_table.setFlg(false);
			save_submit_layout.setVisibility(View.GONE);
			look_layout.setVisibility(View.VISIBLE);
		} else if (ContractProcessCodeEnum.CONTRACT_PROCESS_DTJDYSP.getValue()
				.equals(contractProcessCode)
				|| ContractProcessCodeEnum.CONTRACT_PROCESS_DYSPWTG.getValue()
						.equals(contractProcessCode)) {
			layout_table.setFlg(true);
			save_submit_layout.setVisibility(View.VISIBLE);
			look_layout.setVisibility(View.GONE);
		}
		// 角色权限控制
		if (loginRole.equals(Constants.MANAGER_ROLE)) {
			layout_table.setFlg(false);
			save_submit_layout.setVisibility(View.GONE);
			look_layout.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 初始化控件
	 */
	public void initView() {

		yaList = new ArrayList<String>();
		yaList.add("0");
		yaList.add("1");
		yaList.add("2");

		yaCodeList = new ArrayList<String>();
		yaCodeList.add(CF_DEPOSIT_0);
		yaCodeList.add(CF_DEPOSIT_1);
		yaCodeList.add(CF_DEPOSIT_2);

		fuList = new ArrayList<String>();
		fuList.add("1"); // 月付
		fuList.add("2"); // 双月付
		fuList.add("3"); // 季付
		fuList.add("4");
		fuList.add("5");
		fuList.add("6"); // 半年付
		fuList.add("7");
		fuList.add("8");
		fuList.add("9");
		fuList.add("10");
		fuList.add("11");
		fuList.add("12"); // 年付
		// "全部" is the 13th label, matching CF_PAYCYCLE_ALL at position 12 of fuCodeList, which
		// initData fetches with get(12).
		fuList.add("全部");
		fuCodeList = new ArrayList<String>();
		fuCodeList.add(CF_PAYCYCLE_1); // 月付
		fuCodeList.add(CF_PAYCYCLE_2); // 双月付
		fuCodeList.add(CF_PAYCYCLE_3); // 季付
		fuCodeList.add(CF_PAYCYCLE_4);
		fuCodeList.add(CF_PAYCYCLE_5);
		fuCodeList.add(CF_PAYCYCLE_6);
		fuCodeList.add(CF_PAYCYCLE_7);
		fuCodeList.add(CF_PAYCYCLE_8);
		fuCodeList.add(CF_PAYCYCLE_9);
		fuCodeList.add(CF_PAYCYCLE_10);
		fuCodeList.add(CF_PAYCYCLE_11);
		fuCodeList.add(CF_PAYCYCLE_12);
		fuCodeList.add(CF_PAYCYCLE_ALL);

		fuCodeList2 = new ArrayList<String>();
		// Starts as a full copy so that, without a minimum payment cycle, picker positions map one
		// to one onto fuCodeList.
		fuCodeList2.addAll(fuCodeList);

		priceAddList = new ArrayList<String>();
		priceAddList.add("是");
		priceAddList.add("否");

		fenqiList = new ArrayList<String>();
		fenqiList.add("否");
		fenqiList.add("信用租房");

		shuilvList = new ArrayList<String>();
		shuilvList.add("5%");
		shuilvList.add("7%");

		rentUseList = new ArrayList<String>();
		rentUseList.add("居住");
		rentUseList.add("办公");
		rentUseList.add("商住两用");

		firstBuyList = new ArrayList<String>();
		firstBuyList.add("放弃");
		firstBuyList.add("不放弃");

		payWayList = new ArrayList<String>();
		payWayList.add("现金");
		payWayList.add("转帐支票");
		payWayList.add("银行汇款");
		layout_table = (ClickAbleLayout) findViewById(R.id.layout_table);
		iv_title_left = (ImageView) findViewById(R.id.iv_title_left);
		iv_title_left.setOnClickListener(this);
		tv_title_middle = (TextView) findViewById(R.id.tv_title_middle);
		tv_title_middle.setText("承租合同详情");
		project_name = (TextView) findViewById(R.id.project_name);
		tingshi_area_tv = (TextView) findViewById(R.id.tingshi_area_tv);
		county_tv = (TextView) findViewById(R.id.county_tv);
		zhengfen_type_tv = (TextView) findViewById(R.id.zhengfen_type_tv);
		price_tv = (TextView) findViewById(R.id.price_tv);
		people_num = (EditText) findViewById(R.id.people_num);
		yuezujin_num = (EditText) findViewById(R.id.yuezujin_num);
		hanshui = (TextView) findViewById(R.id.hanshui);
		buhanshui = (TextView) findViewById(R.id.buhanshui);
		shuilv_layout = (LinearLayout) findViewById(R.id.shuilv_layout);
		shuilv_num = (TextView) findViewById(R.id.shuilv_num);
		cf_contract_price = (TextView) findViewById(R.id.cf_contract_price);
		sign_cycle_month = (TextView) findViewById(R.id.sign_cycle_month);
		sign_cycle_day = (TextView) findViewById(R.id.sign_cycle_day);
		contract_start_date = (TextView) findViewById(R.id.contract_start_date);
		contract_end_date = (TextView) findViewById(R.id.contract_end_date);
		ya_num = (TextView) findViewById(R.id.ya_num);
		fu_num = (TextView) findViewById(R.id.fu_num);
		yajin_num = (TextView) findViewById(R.id.yajin_num);
		yongjin_num = (EditText) findViewById(R.id.yongjin_num);
		fenqi_yes = (TextView) findViewById(R.id.fenqi_yes);
		fenqi_no = (TextView) findViewById(R.id.fenqi_no);
		price_add_yes = (TextView) findViewById(R.id.price_add_yes);
		price_add_no = (TextView) findViewById(R.id.price_add_no);
		price_add_list = (LinearLayout) findViewById(R.id.price_add_list);
		save_submit_layout = (LinearLayout) findViewById(R.id.save_submit_layout);
		save_btn = (TextView) findViewById(R.id.save_btn);
		submit_btn = (TextView) findViewById(R.id.submit_btn);
		look_layout = (LinearLayout) findViewById(R.id.look_layout);
		rent_use = (TextView) findViewById(R.id.rent_use);
		rent_use.setOnClickListener(this);
		look_tv = (TextView) findViewById(R.id.look_tv);
		look_tv.setOnClickListener(this);
		hanshui.setOnClickListener(this);
		buhanshui.setOnClickListener(this);
		shuilv_num.setOnClickListener(this);

		contract_start_date.setOnClickListener(this);
		contract_end_date.setOnClickListener(this);
		ya_num.setOnClickListener(this);
		fu_num.setOnClickListener(this);
		fenqi_yes.setOnClickListener(this);
		fenqi_no.setOnClickListener(this);
		price_add_no.setOnClickListener(this);
		price_add_yes.setOnClickListener(this);
		save_btn.setOnClickListener(this);
		submit_btn.setOnClickListener(this);
		// The watcher is attached before isHanshui is set on the next line, which is safe only
		// because no text changes in between.
		yuezujin_num.addTextChangedListener(watcher);
		isHanshui = "0";
		hanshui.setSelected(false);
		buhanshui.setSelected(true);
		shuilv_layout.setVisibility(View.GONE);

	}

	/**
	 * Parses the contract JSON and fills the whole form; when the response's success flag is false
	 * nothing is changed.
	 */
	public void initData(String requestInfo) {
		requestBean = JSONObject.parseObject(requestInfo, CFContractBean.class);
		if (requestBean.success) {
			outRoomPeopleId = requestBean.data.getOutRoomPeopleId();
			// 在房源头页面，跳转承租合同信息根据出房人员判断页面显示权限
			if ("DealInfoActivity".equals(last_view)) {
				if (!CommonUtils.isNull(outRoomPeopleId)) {
					if (!outRoomPeopleId.equals(houseKeepId)) {
						// 当前用户为非出房人员，只允许查看，不允许编辑
						layout_table.setFlg(false);
						save_submit_layout.setVisibility(View.GONE);
						look_layout.setVisibility(View.VISIBLE);
					}
				} else {
					layout_table.setFlg(false);
					save_submit_layout.setVisibility(View.GONE);
					look_layout.setVisibility(View.VISIBLE);
				}
			}
			// These ids are turned into strings by concatenation, so the fields hold text even
			// when the source values are numbers.
			chengzuId = requestBean.data.getId() + "";
			tenantId = requestBean.data.getTenantId() + "";
			if (!CommonUtils.isNull(requestBean.data.getTenantName())) {
				tanantName = requestBean.data.getTenantName();
			}
			if (!CommonUtils.isNull(requestBean.data.getTenantPhone())) {
				tanantPhone = requestBean.data.getTenantPhone();
			}
			// Only the DealInfoActivity path takes the contract id from the response; the other
			// callers keep the id they got from the Intent.
			if (last_view.equals("DealInfoActivity")) {
				contractId = requestBean.data.getContractId() + "";
			}
			if (CommonUtils.isNull(requestBean.data.getRoomId() + "")) {
				roomId = "";
			} else {
				roomId = requestBean.data.getRoomId() + "";
			}
			if (!CommonUtils.isNull(requestBean.data.getSfTaxRate())) {
				shuilvtxt = requestBean.data.getSfTaxRate() + "";
			}

			maxRentPrice = requestBean.data.getMaxRentPrice();
			minPaymentTypeName = requestBean.data.getMinPaymentTypeName();
			// Trims the payment-cycle picker to cycles at or above the minimum. For example "3"
			// gives labels 3 to 12 plus "全部" (11 entries), with codes from fuCodeList positions 2
			// to 11 plus 12. "全部" leaves only that one entry, and any other non-numeric value
			// makes Integer.parseInt throw NumberFormatException.
			if (!CommonUtils.isNull(minPaymentTypeName)) {
				fuList.clear();
				fuCodeList2.clear();
				if (minPaymentTypeName.equals("全部")) {
					fuList.add("全部");
					fuCodeList2.add(fuCodeList.get(12));
				} else {
					int fuCode = Integer.parseInt(minPaymentTypeName);
					// A minimum above 12 adds no numbered cycles, so only "全部" remains.
					if (fuCode <= 12) {
						for (int i = fuCode; i <= 12; i++) {
							fuList.add(i + "");
							fuCodeList2.add(fuCodeList.get(i - 1));
						}
					}
					fuList.add("全部");
					fuCodeList2.add(fuCodeList.get(12));
				}
			}
			// 小区名称
			project_name.setText(CommonUtils
					.isNull(requestBean.data.getAdminAddress()) ? ""
					: requestBean.data.getAdminAddress());

			// Missing counts are replaced by a space, e.g. room 3, hall 1, no kitchen value,
			// toilet 1 and measure 89 give "3室1厅 厨1卫  89m²".
			String tingShi = (CommonUtils.isNull(requestBean.data
					.getNewFewRoom()) ? " " : requestBean.data.getNewFewRoom())
					+ "室"
					+ (CommonUtils.isNull(requestBean.data.getNewFewHall()) ? " "
							: requestBean.data.getNewFewHall())
					+ "厅"
					+ (CommonUtils.isNull(requestBean.data.getNewFewKitchen()) ? " "
							: requestBean.data.getNewFewKitchen())
					+ "厨"
					+ (CommonUtils.isNull(requestBean.data.getNewFewToilet()) ? " "
							: requestBean.data.getNewFewToilet())
					+ "卫  "
					+ requestBean.data.getMeasure() + "m²";

			// 户型
			tingshi_area_tv.setText(tingShi);
			// 栋号
			county_tv.setText(CommonUtils.isNull(requestBean.data.getHouseCode()) ? ""
					: requestBean.data.getHouseCode());
			// 整租房
			String signType = "";
			if (!CommonUtils.isNull(requestBean.data.getSignTypeName())) {
				signType = requestBean.data.getSignTypeName();
			}
			String zhengfen_type = "";
			if (!CommonUtils.isNull(requestBean.data.getRoomName())) {
				zhengfen_type = signType + "(" + requestBean.data.getRoomName()
						+ ")";
			} else {
				zhengfen_type = signType;
			}
			zhengfen_type_tv.setText(zhengfen_type);

			// 参考价格
			price_tv.setText(CommonUtils.isNull(requestBean.data
					.getMinRentPrice()) ? ""
					: requestBean.data.getMinRentPrice() + "元/月");

			// Resets the rent type from the sign-type name; this overrides the value onCreate
			// derived from the room's rent type.
			if ("整租".equals(signType)) {
				isZhengzu = "1";
			} else {
				isZhengzu = "2";
			}
			// 居住人数
			if (requestBean.data.getPeopleNum() != null) {
				// 居住人数
				Long contractPersonNum = requestBean.data.getPeopleNum();
				// 非整租
				if ("2".equals(isZhengzu)) {
					// Shared rent allows at most two residents, so a stored count of 4 is shown as
					// 2.
					if (contractPersonNum > 2) {
						contractPersonNum = 2L;

					}
				}
				// 居住人数置空
				if (last_view.equals("SelectSFContractActivity")
						|| last_view.equals("HouseBaseInfoActivity")) {
					people_num.setText("");
				} else {
					people_num.setText(contractPersonNum + "");
				}
			}

			maxPeopleNum = requestBean.data.getCountPeople();

			// Assigned again without the emptiness check used above, so this value is what
			// setHanShui and the save later see.
			shuilvtxt = requestBean.data.getSfTaxRate();// 默认税率

			weituoZujin = CommonUtils.isNull(requestBean.data.getMinRentPrice() + "") ? ""
					: requestBean.data.getMinRentPrice() + "";
			// 托管租金
			yuezujin_num.setText(CommonUtils.isNull(requestBean.data
					.getNetPrice() + "") ? "" : requestBean.data
					.getNetPrice() + "");

			// 是否可以设置含税，有不有含税属性
			if (!CommonUtils.isNull(requestBean.data.getSfTaxFlag())
					&& requestBean.data.getSfTaxFlag().equals("1")) {
				hanshui.setClickable(true);
				buhanshui.setClickable(true);
			} else {
				hanshui.setClickable(false);
				buhanshui.setClickable(false);
			}

			// 是否含税
			if (!CommonUtils.isNull(requestBean.data.getTaxFlag())) {
				// Tax-inclusive contracts rerun setHanShui(true), which recomputes the contract
				// price and deposit from the loaded rate.
				if ("1".equals(requestBean.data.getTaxFlag())) {
					isHanshui = "1";
					setHanShui(true);
					hanshui.setSelected(true);
					buhanshui.setSelected(false);
					// 税率
					shuilv_num
							.setText(CommonUtils.isNull(requestBean.data
									.getSfTaxRate() + "") ? "0%"
									: requestBean.data.getSfTaxRate() + "%");

				} else {
					isHanshui = "0";
					setHanShui(false);
					hanshui.setSelected(false);
					buhanshui.setSelected(true);

				}
			} else {
				isHanshui = "0";
				setHanShui(false);
				hanshui.setSelected(false);
				buhanshui.setSelected(true);
			}

			// 合同日期
			contract_start_date
					.setText(CommonUtils
							.isNull(requestBean.data.getContractStartDate()) ? ""
							: requestBean.data.getContractStartDate().split(
									" ")[0]);
			contract_end_date
					.setText(CommonUtils
							.isNull(requestBean.data.getContractEndDate()) ? ""
							: requestBean.data.getContractEndDate()
									.split(" ")[0]);
			sign_cycle_month
					.setText(CommonUtils.isNull(requestBean.data
							.getSigningCycle() + "") ? "" : requestBean.data
							.getSigningCycle() + "");
			sign_cycle_day
					.setText(CommonUtils.isNull(requestBean.data
							.getSigningCycleDay() + "") ? ""
							: requestBean.data.getSigningCycleDay() + "");

			// 付款方式
			if (!CommonUtils.isNull(requestBean.data.getDepositType())) {
				currentYaCode = requestBean.data.getDepositType();
			}
			if (!CommonUtils.isNull(requestBean.data.getPaymentType())) {
				currentFuCode = requestBean.data.getPaymentType();
			}

			// 押
			ya_num.setText(CommonUtils.isNull(requestBean.data
					.getDepositTypeDisp() + "") ? "请选择" : requestBean.data
					.getDepositTypeDisp() + "");
			// 付
			fu_num.setText(CommonUtils.isNull(requestBean.data
					.getPaymentTypeDisp() + "") ? "请选择" : requestBean.data
					.getPaymentTypeDisp() + "");

			// 押金
			String yjs = requestBean.data.getPayDeposit() + "";
			// 如果返回的界面金额为空,则设置文本框内容为空串
			if (CommonUtils.isNull(yjs))
				yjs = "";
			String temp = "";
			if (yjs.contains(".")) {
				temp = yjs.substring(0, yjs.indexOf("."));

			} else {
				temp = yjs + "";
			}
			yajin_num.setText(temp);

			yongjin_num
					.setText(CommonUtils.isNull(requestBean.data
							.getServiceFee()) ? "" : requestBean.data
							.getServiceFee());

			// 是否分期
			if (!CommonUtils.isNull(requestBean.data.getFinanceProperty())
					&& requestBean.data.getFinanceProperty().equals(
							CZ_FENQI_YES)) {
				fenqi_yes.setSelected(true);
				fenqi_no.setSelected(false);
			} else if (!CommonUtils.isNull(requestBean.data
					.getFinanceProperty())
					&& requestBean.data.getFinanceProperty().equals(CZ_FENQI_NO)) {
				fenqi_yes.setSelected(false);
				fenqi_no.setSelected(true);
			} else {
				fenqi_yes.setSelected(false);
				fenqi_no.setSelected(true);
			}

			// 承租价格是否递增
			if (!CommonUtils.isNull(requestBean.data.getIsIncrease())
					&& requestBean.data.getIsIncrease().equals(
							CZ_PRICE_ADD_YES)) {
				price_add_yes.setSelected(true);
				price_add_no.setSelected(false);
				// 承租期限等于大于一年，才能设置月租金递增
				if (!CommonUtils.isNull(requestBean.data.getSigningCycle() + "")
						&& !CommonUtils.isNull(requestBean.data
								.getSigningCycleDay() + "")) {
					int nextPrice = setNextPrice(requestBean.data
							.getSigningCycle() + "", requestBean.data
							.getSigningCycleDay() + "");
					addChildPriceLayout(nextPrice);
				}
			} else if (!CommonUtils.isNull(requestBean.data.getIsIncrease())
					&& requestBean.data.getIsIncrease().equals(
							CZ_PRICE_ADD_NO)) {
				price_add_yes.setSelected(false);
				price_add_no.setSelected(true);
			} else {
				price_add_yes.setSelected(false);
				price_add_no.setSelected(true);
			}

			// The contract's own rent use wins; the 收房 contract's rent use is only a fallback, and
			// unknown codes show an empty label.
			if (!CommonUtils.isNull(requestBean.data.getRentUse())) {
				if (RENT_USE_JUZHU.equals(requestBean.data.getRentUse())) {
					rent_use.setText("居住");
				} else if (RENT_USE_OFFICE.equals(requestBean.data.getRentUse())) {
					rent_use.setText("办公");
				} else if (RENT_USE_TWO.equals(requestBean.data.getRentUse())) {
					rent_use.setText("商住两用");
				} else {
					rent_use.setText("");
				}
			} else if(!CommonUtils.isNull(requestBean.data.getSfRentUse())){
				String sfRentUse = requestBean.data.getSfRentUse();
				if (RENT_USE_JUZHU.equals(sfRentUse)) {
					rent_use.setText("居住");
				} else if (RENT_USE_OFFICE.equals(sfRentUse)) {
					rent_use.setText("办公");
				} else if (RENT_USE_TWO.equals(sfRentUse)) {
					rent_use.setText("商住两用");
				} else {
					rent_use.setText("");
				}
			}
			
			
			// When the 收房 contract carries one of the three known rent uses, the picker is
			// disabled, so the user cannot change the use.
			if (!CommonUtils.isNull(requestBean.data.getSfRentUse())){
				String sfRentUse = requestBean.data.getSfRentUse();
				if (RENT_USE_JUZHU.equals(sfRentUse)
						|| RENT_USE_OFFICE.equals(sfRentUse)
						|| RENT_USE_TWO.equals(sfRentUse)) {
					rent_use.setEnabled(false);
				} else {
					rent_use.setEnabled(true);
				}
			}else{
				rent_use.setEnabled(true);
			}

		}
	}

	/**
	 * Routes taps by view id; the save and submit buttons differ only in isJump.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_title_left:
			finish();
			break;
		// Opens the detail screen for this record in view mode, passing the record id as
		// "contractId"; onActivityResult may close this screen on return.
		case R.id.look_tv:
			Intent i = new Intent(SignInfoCFActivity.this,
					ChengZuDetailActivity.class);
			i.putExtra("tenantId", tenantId);
			i.putExtra("tenantName", tanantName);
			i.putExtra("tenantPhone", tanantPhone);
			i.putExtra("houseId", houseId);
			i.putExtra("contractId", chengzuId);
			i.putExtra("roomsID", roomId);
			i.putExtra("printCheckStateId", printCheckStateId);
			i.putExtra("contractProcessCode", contractProcessCode);
			i.putExtra("isPrint", isPrint);
			i.putExtra("cwCheckStatus", cwCheckStatus);
			if ("1000200660002".equals(printCheckStateId)) {
				i.putExtra("CheckStatus", "1");
			} else {
				i.putExtra("CheckStatus", "0");
			}
			i.putExtra("last_view", "DealInfoActivity");
			 i.putExtra("outRoomPeopleId",outRoomPeopleId );
			startActivityForResult(i, Constant.ACTIVITY_RESULT_4_FINISH);
			break;
		case R.id.rent_use:

			chooseListDialog(rent_use, rentUseList);
			break;
		case R.id.contract_start_date:

			setTime(contract_start_date);
			break;
		case R.id.contract_end_date:// 合同到期日
			// The end date needs a start date because picking it computes the months and days
			// between the two.
			if (TextUtils.isEmpty(contract_start_date.getText().toString())) {
				showToast("请先选择合同开始日期！");
				return;
			}
			setTime(contract_end_date);
			break;
		case R.id.ya_num:
			chooseListDialog(ya_num, yaList);
			break;
		case R.id.fu_num:
			chooseListDialog(fu_num, fuList);
			break;
		case R.id.fenqi_yes:
			fenqi_yes.setSelected(true);
			fenqi_no.setSelected(false);
			break;
		case R.id.fenqi_no:
			fenqi_yes.setSelected(false);
			fenqi_no.setSelected(true);
			break;
		case R.id.price_add_yes:
			// Price increase needs a contract length; under 12 months it is forced back to "no",
			// isAdd is reset and any increase rows are removed.
			if (CommonUtils.isNull(sign_cycle_month.getText().toString())
					|| CommonUtils.isNull(sign_cycle_day.getText().toString())) {
				showToast("请选择合同日期！");
				return;
			}

			int cycleMonthNum = Integer.parseInt(sign_cycle_month.getText()
					.toString());
			if (cycleMonthNum < 12) {
				showToast("租期不足一年，不能选择承租价格递增！");
				price_add_no.setSelected(true);
				price_add_yes.setSelected(false);
				isAdd = "0";
				price_add_list.removeAllViews();
				return;
			}
			price_add_no.setSelected(false);
			price_add_yes.setSelected(true);
			isAdd = "1";
			// Builds as many yearly rows as the length allows (capped at two), e.g. 24 months 5
			// days gives two rows.
			int nextPrice = setNextPrice(sign_cycle_month.getText().toString(),
					sign_cycle_day.getText().toString());
			addChildPriceLayout(nextPrice);
			break;
		// Choosing no increase drops every yearly row so that none of them is read at save time.
		case R.id.price_add_no:
			price_add_no.setSelected(true);
			price_add_yes.setSelected(false);
			if (price_add_no.isSelected()) {
				isAdd = "0";
				price_add_list.removeAllViews();
			}
			break;
		// Saves and stays on this screen. A zero-month deposit without credit rental first asks
		// for confirmation, and the dialog's confirm button then saves.
		case R.id.save_btn:// 保存
			isJump = "0";
			if (!checkInfo()) {
				return;
			}
			if (Integer.parseInt(ya_num.getText().toString()) == 0
					&& fenqi_no.isSelected()) {
				showConfirmDialog();
			} else {
				saveCFcontractInfo();
			}
			break;
		// Same checks as save, but isJump "1" makes the save callback open the next screen.
		case R.id.submit_btn:// 保存并提交
			isJump = "1";
			if (!checkInfo()) {
				return;
			}
			if (Integer.parseInt(ya_num.getText().toString()) == 0
					&& fenqi_no.isSelected()) {
				showConfirmDialog();
			} else {
				saveCFcontractInfo();
			}
			break;

		// Switches tax mode, then setValue rebuilds the yearly rows when increase is on; the
		// rebuilt rows are refilled from requestBean.
		case R.id.buhanshui:// 不含税

			setHanShui(false);
			setValue(buhanshui);
			break;
		case R.id.hanshui:
			setHanShui(true);

			setValue(hanshui);

			break;

		default:
			break;
		}
	}

	/**
	 * Loads the contract for callers that did not pass it in. DealInfoActivity sends only the
	 * modify id, a vacant-room entry sends contract, house, room, tenant and sign type, and every
	 * other caller sends only the stored credentials.
	 */
	public void initCFcontractInfo() {

		CfContractRequest cfContractRequest = new CfContractRequest();
		cfContractRequest.setDeviceID(sp.getString("deviceID", ""));
		cfContractRequest
				.setDeviceType(sp.getString("deviceType", ""));
		cfContractRequest.setToken(sp.getString("token", ""));
		cfContractRequest.setVersion(sp.getString("version", ""));
		if (last_view.equals("DealInfoActivity")) {
			cfContractRequest.setModifyId(contractId);
		} else if (last_view.equals("SelectSFContractActivity")) {
			cfContractRequest.setContractId(contractId);
			cfContractRequest.setHouseId(houseId);
			// Whole rent sends room id "0" instead of the room.
			if (isZhengzu.equals("1")) {
				cfContractRequest.setRoomId("0");
			} else {
				cfContractRequest.setRoomId(roomId);
			}
			cfContractRequest.setTenantId(tenantId);
			cfContractRequest.setSignType(isZhengzu);
		}
		String params = JSONObject.toJSONString(cfContractRequest);
		MyHttpRequest.sendNetVoRequest(mContext,
				"http://203.0.113.10:8080/app//api/houseKeeper/addCFContract", params,
				new MyHttpRequest.MyNetSuccessListener() {

					@Override
					public void onSuccess(String result) {
						Log.e("TAG", "获取合同信息" + result);
						// A successful load fills the form; a failure shows the server's message
						// and closes the screen through the handler.
						if (JSONObject.parseObject(result).getString("success")
								.equals("true")) {
							initData(result);
						} else {
							showToast(JSONObject.parseObject(result)
									.getString("errorMsg"));
							handler.sendEmptyMessage(0);
						}
					}
				});

	}

	/**
	 * The dialog object is reused, but a fresh layout is inflated on every call so the listeners
	 * bind to the views actually shown.
	 */
	public void showConfirmDialog() {
		if (confirmDialog == null) {
			confirmDialog = new Dialog(mContext, R.style.dialog);
		}
		View layout = View.inflate(mContext, R.layout.confirm_dialog, null);
		confirmDialog.setContentView(layout);
		confirmDialog.show();
		TextView sureView = (TextView) layout.findViewById(R.id.tv_sure);
		TextView cancelView = (TextView) layout.findViewById(R.id.tv_cacel);
		sureView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Saves before dismissing; the save runs the same path as a direct save.
				saveCFcontractInfo();
				confirmDialog.dismiss();
			}
		});
		cancelView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				confirmDialog.dismiss();
			}
		});
	}

	/**
	 * Copies the form into saveBean and posts it. It must run after checkInfo, because the
	 * resident count and cycle fields are parsed here without checks and empty or non-numeric text
	 * would throw NumberFormatException.
	 */
	public void saveCFcontractInfo() {
		saveBean.deviceID = sp.getString("deviceID", "");
		saveBean.deviceType = sp.getString("deviceType", "");
		saveBean.token = sp.getString("token", "");
		saveBean.version = sp.getString("version", "");
		if (!CommonUtils.isNull(chengzuId)) {
			saveBean.id = chengzuId;
		} else {
			saveBean.id = "";
		}
		if (!CommonUtils.isNull(contractId)) {
			saveBean.contractId = contractId;
		} else {
			saveBean.contractId = "";
		}
		if (!CommonUtils.isNull(houseId)) {
			saveBean.houseId = houseId;
		} else {
			saveBean.houseId = "";
		}
		if (CommonUtils.isNull(roomId)) {
			saveBean.roomId = "";
		} else {
			saveBean.roomId = roomId;
		}
		if (isZhengzu.equals("1")) {
			saveBean.signType = CFCONTRACT_SIGNTYPE_ZZ;
		} else {
			saveBean.signType = CFCONTRACT_SIGNTYPE_FZ;
		}
		// Tenant details are sent only for new entries from a vacant room; every other caller
		// sends them empty.
		if (last_view.equals("SelectSFContractActivity")) {
			if (!CommonUtils.isNull(tenantId)) {
				saveBean.tenantId = tenantId;
			} else {
				saveBean.tenantId = "";
			}
			if (!CommonUtils.isNull(tanantName)) {
				saveBean.tenantName = tanantName;
			} else {
				saveBean.tenantName = "";
			}
			if (!CommonUtils.isNull(tanantPhone)) {
				saveBean.tenantPhone = tanantPhone;
			} else {
				saveBean.tenantPhone = "";
			}
		} else {
			saveBean.tenantId = "";
			saveBean.tenantName = "";
			saveBean.tenantPhone = "";
		}
		saveBean.peopleNum = Long.parseLong(people_num.getText().toString());
		saveBean.netPrice = yuezujin_num.getText().toString();
		saveBean.taxFlag = isHanshui;
		if (!CommonUtils.isNull(shuilvtxt)) {
			saveBean.taxRate = shuilvtxt;
		} else {
			saveBean.taxRate = "";
		}
		// The saved monthly rent is the displayed contract price, i.e. the tax-inclusive amount
		// when tax applies.
		saveBean.monthRent = cf_contract_price.getText().toString();
		saveBean.signingCycle = Integer.parseInt(sign_cycle_month.getText()
				.toString());
		saveBean.signingCycleDay = Integer.parseInt(sign_cycle_day.getText()
				.toString());

		saveBean.contractStartDate = contract_start_date.getText().toString();
		saveBean.contractEndDate = contract_end_date.getText().toString();
		saveBean.signingCycle = Integer.parseInt(sign_cycle_month.getText()
				.toString());
		saveBean.signingCycleDay = Integer.parseInt(sign_cycle_day.getText()
				.toString());
		// Missing deposit or payment codes stop the save with a toast before any request is sent.
		if (!CommonUtils.isNull(currentYaCode)) {
			saveBean.depositType = currentYaCode;
		} else {

			showToast("请选择付款方式！");
			return;
		}
		if (!CommonUtils.isNull(currentFuCode)) {
			saveBean.paymentType = currentFuCode;
		} else {
			showToast("请选择付款方式!");
			return;
		}

		saveBean.payDeposit = yajin_num.getText().toString();
		saveBean.serviceFee = yongjin_num.getText().toString();
		if (fenqi_yes.isSelected()) {
			saveBean.financeProperty = CZ_FENQI_YES;
		} else if (fenqi_no.isSelected()) {
			saveBean.financeProperty = CZ_FENQI_NO;
		}
		if (price_add_yes.isSelected()) {
			saveBean.isIncrease = CZ_PRICE_ADD_YES;
		} else if (price_add_no.isSelected()) {
			saveBean.isIncrease = CZ_PRICE_ADD_NO;
		}
		// Each yearly row is a LinearLayout whose first child holds the input and total views; row
		// index i maps to year i+2, so row 0 fills the Y2 fields and an empty row 0 asks for
		// "第2年".
		if (price_add_yes.isSelected()) {
			int priceAddLayoutCount = price_add_list.getChildCount();
			for (int i = 0; i < priceAddLayoutCount; i++) {

				TextView totalPripceView = (TextView) ((LinearLayout) ((LinearLayout) price_add_list
						.getChildAt(i)).getChildAt(0))
						.findViewById(R.id.total_price);
				EditText addPriceNum = (EditText) ((LinearLayout) ((LinearLayout) price_add_list
						.getChildAt(i)).getChildAt(0))
						.findViewById(R.id.add_price_num);
				if (CommonUtils.isNull(addPriceNum.getText().toString())) {
					showToast("请填写第" + (i + 2) + "年月租金！");
					return;
				}
				String addPriceNumText = addPriceNum.getText().toString();
				String totalPriceText = totalPripceView.getText().toString();
				if (i == 0) {
					saveBean.netPriceY2 = addPriceNumText;
					saveBean.monthRentY2 = totalPriceText;
				} else if (i == 1) {
					saveBean.netPriceY3 = addPriceNumText;
					saveBean.monthRentY3 = totalPriceText;
				} else if (i == 2) {
					saveBean.netPriceY4 = addPriceNumText;
					saveBean.monthRentY4 = totalPriceText;
				}
			}
		} else {
			// Without increase, all yearly prices are sent as null.
			saveBean.netPriceY2 = null;
			saveBean.monthRentY2 = null;
			saveBean.netPriceY3 = null;
			saveBean.monthRentY3 = null;
			saveBean.netPriceY4 = null;
			saveBean.monthRentY4 = null;
		}

		// 出租用途
		String rentUseStr = rent_use.getText().toString().trim();
		if ("居住".equals(rentUseStr)) {
			rentUseStr = RENT_USE_JUZHU;
		} else if ("办公".equals(rentUseStr)) {
			rentUseStr = RENT_USE_OFFICE;
		} else if ("商住两用".equals(rentUseStr)) {
			rentUseStr = RENT_USE_TWO;
		}
		saveBean.rentUse = rentUseStr;
		RequestParams params = new RequestParams();
		String json = JSONObject.toJSONString(saveBean);
		// The whole bean travels as one JSON string in the form body parameter "saveCFContract".
		params.addBodyParameter("saveCFContract", json);
		MyHttpRequest.sendNetRequest(mContext, HttpRequest.HttpMethod.POST,
				"http://203.0.113.11:20005/api/houseKeeper/saveCFContract", params,
				new MyHttpRequest.MySuccessListener() {

					@Override
					public void onSuccess(String result) {
						Log.e("TAG", "保存合同信息" + result);
						if ("true".equals(JSONObject.parseObject(result)
								.getString("success"))) {
							CFContractBean bean = JSON.parseObject(result,
									CFContractBean.class);
							showToast("保存成功");
							// Keeps the returned record id so that later saves and the look screen
							// refer to the saved record.
							chengzuId = bean.data.getId() + "";
							// After save-and-submit, new entries go to ZXingActivity with type "1"
							// and DealInfoActivity goes to the detail screen; each uses
							// ACTIVITY_SUBMIT_RESULT_FINISH so onActivityResult closes this screen
							// on return.
							if (isJump.equals("1")) {
								if (last_view
										.equals("SelectSFContractActivity")) {
									Intent intent = new Intent(
											SignInfoCFActivity.this,
											ZXingActivity.class);
									intent.putExtra("tenantId", tenantId);
									intent.putExtra("tenantName", tanantName);
									intent.putExtra("tenantPhone", tanantPhone);
									intent.putExtra("houseId", houseId);
									intent.putExtra("contractId", chengzuId);
									intent.putExtra("roomsID", roomId);
									intent.putExtra("outRoomPeopleId", outRoomPeopleId);

									intent.putExtra("type", "1");
									startActivityForResult(intent, Constant.ACTIVITY_SUBMIT_RESULT_FINISH);
								} else if (last_view
										.equals("DealInfoActivity")) {
									Intent intent = new Intent(
											SignInfoCFActivity.this,
											ChengZuDetailActivity.class);
									intent.putExtra("tenantId", tenantId);
									intent.putExtra("tenantName", tanantName);
									intent.putExtra("tenantPhone", tanantPhone);
									intent.putExtra("houseId", houseId);
									intent.putExtra("contractId", chengzuId);
									intent.putExtra("roomsID", roomId);
									intent.putExtra("last_view",
											"DealInfoActivity");
									intent.putExtra("printCheckStateId",
											printCheckStateId);
									intent.putExtra("contractProcessCode",
											contractProcessCode);
									intent.putExtra("outRoomPeopleId", outRoomPeopleId);
									if ("1011702".equals(printCheckStateId)) {
										intent.putExtra("CheckStatus", "1");
									} else {
										intent.putExtra("CheckStatus", "0");
									}
									startActivityForResult(intent, Constant.ACTIVITY_SUBMIT_RESULT_FINISH);
								} else if (last_view
										.equals("HouseBaseInfoActivity")) {
									Intent intent = new Intent(
											SignInfoCFActivity.this,
											ZXingActivity.class);
									intent.putExtra("tenantId", tenantId);
									intent.putExtra("tenantName", tanantName);
									intent.putExtra("tenantPhone", tanantPhone);
									intent.putExtra("houseId", houseId);
									intent.putExtra("contractId", chengzuId);
									intent.putExtra("roomsID", roomId);
									intent.putExtra("type", "1");
									intent.putExtra("outRoomPeopleId", outRoomPeopleId);
									startActivityForResult(intent, Constant.ACTIVITY_SUBMIT_RESULT_FINISH);

								}
							}
						} else {

							BaseEntity data = JSON.parseObject(result,
									BaseEntity.class);
							showToast(JSONObject.parseObject(result)
									.getString("errorMsg"));
						}
					}
				});
	}

	/**
	 * Follow-up after a tax toggle or a date reset: tax toggles rebuild the yearly rows when
	 * increase is on, and date resets clear the months, days and rows.
	 */
	public void setValue(TextView tv) {

		switch (tv.getId()) {

		case R.id.buhanshui:// 不含税
			if (!TextUtils.isEmpty(isAdd) && isAdd.equals("1")) {
				int addPriceNum = setNextPrice(sign_cycle_month.getText()
						.toString(), sign_cycle_day.getText().toString());
				addChildPriceLayout(addPriceNum);
			}
			break;
		case R.id.hanshui:
			if (!TextUtils.isEmpty(isAdd) && isAdd.equals("1")) {
				int addPriceNum = setNextPrice(sign_cycle_month.getText()
						.toString(), sign_cycle_day.getText().toString());
				addChildPriceLayout(addPriceNum);
			}

			break;
		// Clearing the months and days blocks both the increase button and checkInfo until valid
		// dates are picked again.
		case R.id.contract_start_date:
			sign_cycle_month.setText("");
			sign_cycle_day.setText("");

			price_add_list.removeAllViews();
			break;
		case R.id.contract_end_date:
			sign_cycle_month.setText("");
			sign_cycle_day.setText("");

			price_add_list.removeAllViews();

			break;
		default:
			break;

		}
	}

	/**
	 * 判空检测
	 */
	public boolean checkInfo() {
		if (CommonUtils.isNull(people_num.getText().toString())) {
			showToast("请填写居住人数！");
			return false;
		}
		int contractPeopleNum = Integer.parseInt(people_num.getText()
				.toString());
		// Whole rent is limited by maxPeopleNum alone; shared rent is also limited to 2, e.g. with
		// a maximum of 4, entering 3 is rejected.
		if (isZhengzu.equals("1")) {
			if (contractPeopleNum > maxPeopleNum) {
				showToast("居住人数超过最大居住人数（" + maxPeopleNum + "）！");
				return false;
			}
		} else if (isZhengzu.equals("2")) {
			if (contractPeopleNum > maxPeopleNum || contractPeopleNum > 2) {
				showToast("居住人数超过最大居住人数（2）！");
				return false;
			}
		}
		if (CommonUtils.isNull(yuezujin_num.getText().toString())) {
			showToast("请填写承租月租金！");
			return false;
		}
		else {
			// The rent must lie between the reference price and maxRentPrice, e.g. with 2000 and
			// 2600, 1900 and 2700 fail and 2300 passes.
			BigDecimal outRoomPrice = new BigDecimal(yuezujin_num.getText()
					.toString());
			if (!CommonUtils.isNull(weituoZujin)) {
				BigDecimal weituoPrice = new BigDecimal(weituoZujin);
				BigDecimal maxRentPrice = new BigDecimal(this.maxRentPrice);
				if (outRoomPrice.compareTo(weituoPrice) < 0) {
					showToast("出房价格低于定价（" + weituoPrice + "），请先调价！");
					return false;
				} else {

					if (outRoomPrice.compareTo(maxRentPrice) > 0) {
						showToast("出房价格不能高于收房价格加上家电配置价格之和（"
								+ maxRentPrice + "元）！");
						return false;
					}
				}
			}

		}
		if (CommonUtils.isNull(this.isHanshui)) {
			showToast("请确认是否含税");
			return false;
		}

		if (TextUtils.isEmpty(sign_cycle_month.getText().toString())
				|| TextUtils.isEmpty(sign_cycle_day.getText().toString())) {
			showToast("请选择合同开始日！");
			return false;
		}

		if (TextUtils.isEmpty(yajin_num.getText().toString())) {
			showToast("请选择押金收取方式！");
			return false;
		}

		if (TextUtils.isEmpty(yongjin_num.getText().toString())) {
			showToast("请填写佣金！");
			return false;
		} else {
			// The commission may equal but not exceed the monthly rent, e.g. 2500 against 2300
			// fails.
			Double commissionMoney = Double.parseDouble(yongjin_num.getText()
					.toString());
			Double outroomMoney = Double.parseDouble(yuezujin_num.getText()
					.toString());
			if (commissionMoney > outroomMoney) {
				showToast("房管佣金不能高于月租金！");
				return false;
			}
		}
		if (!fenqi_yes.isSelected() && !fenqi_no.isSelected()) {
			showToast("请选择是否分期！");
			return false;
		}

		// Credit-rental rules: under 3 months is rejected, under 12 months must pay "全部", and more
		// than 12 months (or 12 months plus days) must pay every 12 months; exactly 12 months 0
		// days accepts any cycle. For example, 12 months 5 days with cycle 6 fails.
		if (fenqi_yes.isSelected()) {
			if (!CommonUtils.isNull(sign_cycle_month.getText().toString())
					&& !CommonUtils.isNull(sign_cycle_day.getText().toString())) {
				Integer fenqiNum = null;

				// fenqiNum stays null for "全部", so the rule below tests that label separately.
				if (!"全部".equals(fu_num.getText().toString())) {
					fenqiNum = Integer.parseInt(fu_num.getText().toString());
				}
				int contractCycleYears = Integer.parseInt(sign_cycle_month
						.getText().toString());
				if (contractCycleYears < 3) {
					showToast("信用租房时，租期至少为3个月！");
					return false;
				}
				if (contractCycleYears < 12) { // 租期小于一年
					if (!"全部".equals(fu_num.getText().toString())) {

						showToast("信用租房且租期不超过一年时，房租收款方式只能为付全部！");
						return false;
					}
				} else if (contractCycleYears >= 12) {
					int contractCycleDays = Integer.parseInt(sign_cycle_day
							.getText().toString());
					if (contractCycleYears == 12 && contractCycleDays > 0
							|| contractCycleYears > 12) {
						if (fenqiNum != null && fenqiNum != 12
								|| "全部".equals(fu_num.getText().toString())) {

							showToast("信用租房且租期超过一年时，房租收款方式只能为付12！");
							return false;
						}
					}

				}
			}
		}
		if (!price_add_yes.isSelected() && !price_add_no.isSelected()) {
			showToast("请选择价格是否递增！");
			return false;
		}
		if (CommonUtils.isNull(rent_use.getText().toString().trim())) {
			showToast("请选择出租用途！");
			return false;
		}
		// Repeats the under-one-year increase check, because the dates may have changed after
		// increase was chosen.
		if (Integer.parseInt(sign_cycle_month.getText().toString()) < 12) {
			if (price_add_yes.isSelected()) {
				showToast("租期不足一年，不能选择承租价格递增！");
				return false;
			}
		}
		return true;
	}

	/**
	 * 设置时间
	 * 
	 * @param tv
	 */
	private void setTime(final TextView tv) {
		Calendar calendar = Calendar.getInstance();

		DatePickerDialog date_picker_dialog = new DatePickerDialog(
				SignInfoCFActivity.this, new DatePickerDialog.OnDateSetListener() {

					@Override
					public void onDateSet(DatePicker view, int year,
							int monthOfYear, int dayOfMonth) {

						SimpleDateFormat formatter = new SimpleDateFormat(
								"yyyy-MM-dd");
						Date date = null;
						try {
							// monthOfYear is zero-based, hence +1; formatting the parsed date pads
							// it, e.g. month 3 becomes "03".
							date = formatter.parse(year + "-"
									+ (monthOfYear + 1) + "-" + dayOfMonth);

							if (tv.getId() == R.id.contract_start_date) {
								// Today's string is parsed with the same pattern so the comparison
								// is between dates at midnight, not times of day.
								Date nowDate = formatter.parse(AbDateUtil
										.getStringDateShort());
								if (date.getTime() < nowDate.getTime()) {
									contract_start_date.setText("");
									showToast("请重新选择合同日期");
									// An invalid start date clears the cycle fields and yearly
									// rows through setValue.
									setValue(contract_start_date);
								} else {
									tv.setText(formatter.format(date));
									if (!CommonUtils.isNull(contract_end_date
											.getText().toString())) {

										String[] monthAndDays = AbDateUtil
												.getMonthAndDays(
														contract_start_date
																.getText()
																.toString(),
														contract_end_date
																.getText()
																.toString());
										if (monthAndDays[0].equals("0")
												&& monthAndDays[1].equals("0")) {
											contract_start_date.setText("");
											showToast("请重新选择合同日期");
											setValue(contract_start_date);
										} else {
											sign_cycle_month
													.setText(monthAndDays[0]);
											sign_cycle_day
													.setText(monthAndDays[1]);
											// 如果递增
											if (!TextUtils.isEmpty(isAdd)) {
												if (isAdd.equals("1")) {
													int nextPrice = setNextPrice(
															sign_cycle_month
																	.getText()
																	.toString(),
															sign_cycle_day
																	.getText()
																	.toString());
													addChildPriceLayout(nextPrice);
												}
											}
										}
									}
								}

							}
							// The end date is not compared with today; an invalid range keeps the
							// text but clears the cycle fields, which checkInfo then rejects.
							if (tv.getId() == R.id.contract_end_date) {
								contract_end_date.setText(formatter
										.format(date));

								String[] monthAndDays = AbDateUtil
										.getMonthAndDays(
												contract_start_date.getText()
														.toString(),
												contract_end_date.getText()
														.toString());
								if (monthAndDays[0].equals("0")
										&& monthAndDays[1].equals("0")) {
									showToast("请重新选择合同日期");
									setValue(contract_end_date);
								} else {
									sign_cycle_month.setText(monthAndDays[0]);
									sign_cycle_day.setText(monthAndDays[1]);
									// 如果递增
									if (!TextUtils.isEmpty(isAdd)) {
										if (isAdd.equals("1")) {
											int nextPrice = setNextPrice(
													sign_cycle_month.getText()
															.toString(),
													sign_cycle_day.getText()
															.toString());
											addChildPriceLayout(nextPrice);
										}
									}
								}
							}

						} catch (ParseException e) {
							e.printStackTrace();
						}
						Calendar instance = Calendar.getInstance();
						instance.setTime(new Date(year, monthOfYear, dayOfMonth));

					}
				}, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
				calendar.get(Calendar.DAY_OF_MONTH));
		date_picker_dialog.show();

	}

	private DatePicker findDatePicker(ViewGroup group) {
		if (group != null) {
			for (int i = 0, j = group.getChildCount(); i < j; i++) {
				View child = group.getChildAt(i);
				if (child instanceof DatePicker) {
					return (DatePicker) child;
				} else if (child instanceof ViewGroup) {
					DatePicker result = findDatePicker((ViewGroup) child);
					if (result != null)
						return result;
				}
			}
		}
		return null;
	}

	/**
	 * Shows a list picker for the given label view. One ProgressDialog is reused, and its content
	 * is replaced after show() so the item list replaces the dialog's own layout.
	 */
	private void chooseListDialog(final TextView tv, final List<String> list) {
		if (dialog == null) {
			dialog = new ProgressDialog(this);
		}
		dialog.show();
		dialog.setContentView(R.layout.items_dialog);
		ListView dialogListView = (ListView) dialog
				.findViewById(R.id.lv_dialog);
		DialogAdapter adapter = new DialogAdapter(this, list);
		dialogListView.setAdapter(adapter);
		dialogListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				if (dialog != null && dialog.isShowing()) {
					dialog.dismiss();
				}
				// The label is written first; the branches below read it back, e.g. the deposit
				// branch parses ya_num.
				tv.setText(list.get(position).toString());
				if (R.id.shuilv_num == tv.getId()) {

					if ("1".equals(isHanshui)) {
						String shuilv = shuilv_num.getText().toString().trim()
								.split("%")[0];
						BigDecimal monthRent = culateEntrustRent(
								new BigDecimal(yuezujin_num.getText()
										.toString().trim()),
								new BigDecimal(shuilv));
						cf_contract_price.setText(monthRent.toString());
					} else {
						cf_contract_price.setText(yuezujin_num.getText()
								.toString());
					}
				}
				// Deposit equals contract price times deposit months, cut at the dot, e.g. 2500.5
				// times 2 gives "5001.0" and shows "5001"; without a contract price the deposit is
				// blanked.
				if (R.id.ya_num == tv.getId()) {

					if (!CommonUtils.isNull(cf_contract_price.getText().toString())) {
					String yajin_nums = ""
							+ Double.parseDouble(cf_contract_price.getText()
									.toString())
							* Integer.parseInt(ya_num.getText().toString());
					String temp = "";
					if (yajin_nums.contains(".")) {
						temp = yajin_nums.substring(0, yajin_nums.indexOf("."));
					} else {
						temp = yajin_nums;
					}
					yajin_num.setText(temp);
					} else {
						yajin_num.setText("");
					}
					// yaList and yaCodeList share positions, so the picked row indexes the code
					// directly.
					currentYaCode = yaCodeList.get(position);
				}
				if(R.id.fu_num == tv.getId()){
					// fuCodeList2 was trimmed together with fuList, so the position matches the
					// label shown.
					currentFuCode = fuCodeList2.get(position);
				}

			}

		});

	}

	/**
	 * 设置是否含税
	 */
	private void setHanShui(boolean flag) {
		if (flag) {
			// Without a rent the mode stays as it was, so the previous selection remains.
			if (CommonUtils.isNull(yuezujin_num.getText().toString().trim())) {
				showToast("请填写承租月租金！");
				return;
			}
			isHanshui = "1";
			hanshui.setSelected(true);
			buhanshui.setSelected(false);
			shuilv_layout.setVisibility(View.VISIBLE);
			if (!TextUtils.isEmpty(shuilvtxt)) {
				shuilv_num.setText(shuilvtxt + "%");
			}

			if (!CommonUtils.isNull(shuilvtxt)) {
				// The rate is read back from its label by cutting at "%", e.g. "5%" gives "5".
				String shuilv = shuilv_num.getText().toString().trim()
						.split("%")[0];
				BigDecimal monthRent = culateEntrustRent(
						new BigDecimal(yuezujin_num.getText().toString().trim()),
						new BigDecimal(shuilv));
				cf_contract_price.setText(monthRent.toString());
				if (!CommonUtils.isNull(ya_num.getText().toString())
						&& !ya_num.getText().toString().equals("请选择")) {
					if (!CommonUtils.isNull(cf_contract_price.getText()
							.toString())) {
						String yajin_nums = ""
								+ Double.parseDouble(cf_contract_price
										.getText().toString())
								* Integer.parseInt(ya_num.getText().toString());
						String temp = "";
						if (yajin_nums.contains(".")) {
							temp = yajin_nums.substring(0,
									yajin_nums.indexOf("."));
						} else {
							temp = yajin_nums;
						}
						yajin_num.setText("" + temp);
					} else {
						yajin_num.setText("");
					}
				}
			} else {
				showToast("税率为空!");
			}
		} else {
			isHanshui = "0";
			hanshui.setSelected(false);
			buhanshui.setSelected(true);

			// The rate row is shown in both modes; here it reads "0%".
			shuilv_layout.setVisibility(View.VISIBLE);
			shuilv_num.setText("0%");
			cf_contract_price.setText(yuezujin_num.getText().toString().trim());
			if (!CommonUtils.isNull(ya_num.getText().toString())
					&& !ya_num.getText().toString().equals("请选择")) {
				if (!CommonUtils.isNull(cf_contract_price.getText().toString())) {
					String yajin_nums = ""
							+ Double.parseDouble(cf_contract_price.getText()
									.toString())
							* Integer.parseInt(ya_num.getText().toString());
					String temp = "";
					if (yajin_nums.contains(".")) {
						temp = yajin_nums.substring(0, yajin_nums.indexOf("."));
					} else {
						temp = yajin_nums;
					}
					yajin_num.setText(temp);
				} else {
					yajin_num.setText("");
				}
			}
		}

	}

	/**
	 * 反推计算月租金
	 * 
	 * @param netPrice
	 *            ：净价
	 * @param taxRate
	 *            ：税率
	 * @return 月租金
	 */
	public static BigDecimal culateEntrustRent(BigDecimal netPrice,
			BigDecimal taxRate) {
		// Grosses up a net rent: net / (1 − rate/100), rounded half-up to 2 decimals, e.g. 1000 at
		// 5 gives 1052.63. A null or zero rate returns net unchanged; since equals is
		// scale-sensitive, "0.00" skips that shortcut but divides by 1 and gives the same amount.
		// A rate of 100 divides by zero and throws ArithmeticException.
		BigDecimal monthRent = new BigDecimal(1);
		if (null == taxRate || taxRate.equals(BigDecimal.ZERO)) {
			return netPrice;
		}
		monthRent = netPrice.divide(
				(monthRent.subtract(taxRate.divide(new BigDecimal(100)))), 2,
				BigDecimal.ROUND_HALF_UP);
		netPrice.divide(taxRate, 2, BigDecimal.ROUND_HALF_UP);

		return monthRent.setScale(2, BigDecimal.ROUND_DOWN);
	}

	/**
	 * 计算出出房递增价格个数
	 * 
	 * @param monthNum
	 * @param monthDays
	 */
	public int setNextPrice(String monthNum, String monthDays) {
		int nextPrice = 0;
		if (!TextUtils.isEmpty(monthNum) && !TextUtils.isEmpty(monthDays)) {
			int cycleMonthNum = Integer.parseInt(monthNum);
			int cycleDayNum = Integer.parseInt(monthDays);

			if (cycleMonthNum >= 12) {
				int frontNum = cycleMonthNum / 12;
				int behindNum = cycleMonthNum % 12;

				if (frontNum >= 1 && behindNum > 0) {
					nextPrice = frontNum;
				} else if (frontNum >= 1 && behindNum == 0 && cycleDayNum == 0) {
					nextPrice = frontNum - 1;
				} else if (frontNum >= 1 && behindNum == 0 && cycleDayNum > 0) {
					nextPrice = frontNum;
				}
				return nextPrice;
			} else {
				return nextPrice;
			}
		} else {
			return nextPrice;
		}

	}

	/**
	 * 添加递增年份的月租金输入项（最多两项）
	 * 
	 * @param nextPriceNum
	 *            递增年份个数
	 */
	public void addChildPriceLayout(int nextPriceNum) {
		price_add_list.removeAllViews();
		if (nextPriceNum > 2) {
			nextPriceNum = 2;
		}
		for (int i = 0; i < nextPriceNum; i++) {
			int count = i + 2;
			View view = View.inflate(mContext, R.layout.item_add_price, null);
			TextView year = (TextView) view.findViewById(R.id.jiage_tv);
			year.setText("第" + count + "年月租金:");

			TextView total_year = (TextView) view.findViewById(R.id.year_tv);
			total_year.setText("第" + count + "年合同价：");

			EditText add_price_num = (EditText) view
					.findViewById(R.id.add_price_num);
			// Digits-only input keeps the text parseable by new BigDecimal in the watcher below.
			add_price_num.setInputType(InputType.TYPE_CLASS_NUMBER);

			TextView total_price = (TextView) view
					.findViewById(R.id.total_price);

			if (count == 2) {
				add_price_num.setText(CommonUtils.isNull(requestBean.data
						.getNetPriceY2()) ? "" : requestBean.data.getNetPriceY2());
				total_price.setText(CommonUtils.isNull(requestBean.data
						.getMonthRentY2() + "") ? "" : requestBean.data
						.getMonthRentY2() + "");
			} else if (count == 3) {
				add_price_num.setText(CommonUtils.isNull(requestBean.data
						.getNetPriceY3()) ? "" : requestBean.data.getNetPriceY3());
				total_price.setText(CommonUtils.isNull(requestBean.data
						.getMonthRentY3() + "") ? "" : requestBean.data
						.getMonthRentY3() + "");
			} else if (count == 4) {
				add_price_num.setText(CommonUtils.isNull(requestBean.data
						.getNetPriceY4()) ? "" : requestBean.data.getNetPriceY4());
				total_price.setText(CommonUtils.isNull(requestBean.data
						.getMonthRentY4() + "") ? "" : requestBean.data
						.getMonthRentY4() + "");
			}
			add_price_num.addTextChangedListener(new TextWatcher() {// 月租金

						@Override
						public void onTextChanged(CharSequence s, int start,
								int before, int count) {
							// Uses the rate shown at the time of each keystroke, e.g. 2100 at 5%
							// shows 2210.53; an empty input shows 0.
							if (isHanshui.equals("1")) {
								String shuilv = shuilv_num.getText().toString()
										.trim().split("%")[0];

								if (CommonUtils.isNull(add_price_num.getText()
										.toString().trim())) {
									total_price.setText("" + 0);
								} else {
									BigDecimal monthRent = culateEntrustRent(
											new BigDecimal(add_price_num
													.getText().toString()
													.trim()), new BigDecimal(
													shuilv));
									total_price.setText(""
											+ monthRent.toString());

								}

							} else {
								if (CommonUtils.isNull(add_price_num.getText()
										.toString().trim())) {
									total_price.setText("" + 0);
								} else {
									total_price.setText(""
											+ add_price_num.getText().toString()
													.trim());
								}
							}
						}

						@Override
						public void beforeTextChanged(CharSequence s,
								int start, int count, int after) {

						}

						@Override
						public void afterTextChanged(Editable s) {

						}
					});

			// Rows are added in year order, which saveCFcontractInfo relies on when it maps row
			// index to Y2 and Y3.
			price_add_list.addView(view);

		}
	}

	@Override
	protected void addToList() {

	}

	public void setALLEnable() {

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// The detail screen asks this screen to close by returning RESULT_OK with self_finish_flg
		// set.
		if (requestCode == Constant.ACTIVITY_RESULT_4_FINISH && resultCode == RESULT_OK && data != null) {
			boolean is_need_finish = data.getBooleanExtra("self_finish_flg",
					false);
			if (is_need_finish) {
				finish();
			}

		}
		// Returning from the submit flow closes this screen whatever the result code; a
		// vacant-room entry also passes the submit code to its own caller.
		if (requestCode == Constant.ACTIVITY_SUBMIT_RESULT_FINISH) {
			if (last_view.equals("SelectSFContractActivity")) {
				setResult(Constant.ACTIVITY_SUBMIT_RESULT_FINISH);
				finish();
			} else {
				finish();
			}

		}

	}
}
