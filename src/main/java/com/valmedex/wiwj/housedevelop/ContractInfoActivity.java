package com.valmedex.wiwj.housedevelop;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.valmedex.wiwj.R;
import com.valmedex.wiwj.adapter.AddPubAreaAdapter;
import com.valmedex.wiwj.adapter.AddRoomInfoAdapter;
import com.valmedex.wiwj.adapter.ChanpinDialogAdapter;
import com.valmedex.wiwj.adapter.ChoosePlaceAdapter;
import com.valmedex.wiwj.adapter.CofigureListAdapter;
import com.valmedex.wiwj.adapter.DialogAdapter;
import com.valmedex.wiwj.adapter.TxtRateDialogAdapter;
import com.valmedex.wiwj.base.BaseActivity;
import com.valmedex.wiwj.bean.AddPubAreaBean;
import com.valmedex.wiwj.bean.AddRoomInfoBean;
import com.valmedex.wiwj.bean.AreaBean;
import com.valmedex.wiwj.bean.ConfigureBean;
import com.valmedex.wiwj.bean.ConfigureVO;
import com.valmedex.wiwj.bean.ConfigureVOList;
import com.valmedex.wiwj.bean.ContactDictResult;
import com.valmedex.wiwj.bean.ContractSaveBean;
import com.valmedex.wiwj.bean.ContractSaveVO;
import com.valmedex.wiwj.bean.HouseInfoPublicRooms;
import com.valmedex.wiwj.bean.HouseInfoRooms;
import com.valmedex.wiwj.bean.PeizhiChanpinBean;
import com.valmedex.wiwj.bean.SFPriceAddBean;
import com.valmedex.wiwj.bean.ToQrCodeBean;
import com.valmedex.wiwj.bean.UserBaseInfo;
import com.valmedex.wiwj.empty.ZXingActivity;
import com.valmedex.wiwj.sign.SignNoAppActivity;
import com.valmedex.wiwj.utils.CommonUtils;
import com.valmedex.wiwj.utils.ConfigUtils;
import com.valmedex.wiwj.utils.Constant;
import com.valmedex.wiwj.utils.ContractProcessCodeEnum;
import com.valmedex.wiwj.newversion.utils.LogUtil;
import com.valmedex.wiwj.utils.MyHttpRequest;
import com.valmedex.wiwj.widget.AddHouseInfoDialog;
import com.valmedex.wiwj.widget.AddPubAreaDialog;
import com.valmedex.wiwj.widget.ClickAbleLayout;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.app.common.vo.GetDictDataRequest;
import org.app.followup.vo.DictTypeVO;

import com.valmedex.wiwj.newversion.constant.Constants;
/**
 * Implements View.OnClickListener so that a single onClick, switching on the view id, handles
 * every clickable view registered in initView; the fields below are the form state that checkInfo
 * and saveInfo later read and send.
 */
public class ContractInfoActivity extends BaseActivity implements View.OnClickListener{
    /**
     * Picker-backed fields whose text is the state itself: et_sign_period holds the year count,
     * tv_sign_period_month the month count, and tv_sign_star and tv_sign_end the dates that
     * checkInfo reads back before saving.
     */
    private TextView tv_payStyle, et_sign_period, tv_sign_period_month, tv_sign_star, tv_sign_end, rent_way,add_room_tv;
    private LinearLayout house_info_layout;
    private EditText et_house_acreage;
    /**
     * The et_few* views are TextViews filled from a picker rather than typed; their text is parsed
     * as integers by checkNum and copied into the save bean as fewRoom, fewHall, fewToilet and
     * fewKitchen.
     */
    private TextView peizhi_service_yes, peizhi_service_no, zhuangshi_service_yes, zhuangshi_service_no,et_fewroom,et_fewhall,et_fewtoilet,et_fewkitchen;
    private CheckBox ranqizao, ranqi_reshuiqi, youhua_kongjian, keep_geju;
    private Button saveContract, saveContractAnd, keep_on_look;
    private ListView house_info_list;

    /**
     * Display list for the room adapter, holding labels such as face and fangwuleixing next to the
     * matching *Dic codes. Index i must describe the same room as index i of listHouseInfoRooms,
     * because delete and edit use one position for both lists.
     */
    private ArrayList<AddRoomInfoBean> addRoomInfoList;
    private AddRoomInfoAdapter addRoomInfoAdapter;
    /**
     * A single ProgressDialog shared by every picker; each picker shows it again and replaces its
     * content with items_dialog, so only one picker is open at a time and the most recently opened
     * one owns the dialog.
     */
    private ProgressDialog dialog;
    private List<String> payStyleList = new ArrayList<String>();
    /**
     * Pay-style dictionary entries, filled by getPayStyleDictData on first use; an empty list
     * means not loaded yet, which makes the pay-style click fetch before showing the picker.
     */
    private List<DictTypeVO> mPayStyleList = new ArrayList<DictTypeVO>();
    /**
     * Mortgage dictionary requested once in onCreate. saveInfo looks up the ids for the names 是
     * and 否 in it, so until it has loaded the isMortgage value of the save bean is left untouched.
     */
    private List<DictTypeVO> mIsMortgageList = new ArrayList<DictTypeVO>();
    /**
     * homeTypeXY dictionary cached by getXYTypeDict after the entry equal to
     * Constant.XY_HOUSE_TYPE_GY has been removed.
     */
    private List<DictTypeVO> mXYTypeList;
    /**
     * Fixed label lists for chooseListDialog; the chosen labels are turned into dictionary codes
     * only later, in checkInfo.
     */
    private List<String> rentUseList = new ArrayList<String>();
    private List<String> zengzhiList = new ArrayList<String>();
    private List<String> rentWayList = new ArrayList<String>();
    /**
     * String flags sent as they are: zhuangshi 1 or empty, jiaju 0 or empty, youhua 1 or empty,
     * geju 0 or empty, ranqiZao 1 or -1, ranqiRsq 0 or -1, isZhengzu 1 for whole renting or 2 for
     * either way, isHanshui 1 with tax or 0 without. contractId is empty for a new house and takes
     * the id returned by a successful save.
     */
    private String zhuangshi = "", ranqiRsq = "", ranqiZao = "", geju = "", isZhengzu = "", isHanshui, startTime,
            endTime, yongtutxt, jiadiantxt,jiaju = "",zengzhifuwu,homeTypeXY,contractId = "";
    /**
     * yuezujin is the base monthly rent read in checkInfo; nian and yue are the year and month
     * counts as strings; fukanfangshitxt holds the chosen pay-style dictionary id. yongtutxt and
     * zengzhifuwu hold labels until checkInfo swaps them for codes just before saving.
     */
    private String yuezujin, nian = "0", yue, fukanfangshitxt, houseId, isPrint,youhua = "",ismortgageCode ="";
    private LinearLayout ll_yezhutongyi, ll_jdpz, ll_btn, keep_on_look_layout,price_add_layout;
    private ContractSaveBean contractSaveBean;
    private ImageView iv_title_left, add_room_info, add_pub_area;
    private TextView tv_title_middle, tv_xiangyu_type,price_add_yes,price_add_no,addvalue_service,rent_use,ismortgage_yes,ismortgage_no;
    /**
     * Month part of the signing period as an int, set when a month is picked or loaded;
     * ComputeEndDate and the fee-row counts use it only when it is above 0.
     */
    protected int months;
    private String yearString;
    private TextView shuilv, hanshui, buhanshui;
    ArrayList<String> shuilvList;
    /**
     * shuilvtxt mirrors the chosen rate without its percent sign; cwCheckStatus is only passed on
     * to SignNoAppActivity.
     */
    private String shuilvtxt, cwCheckStatus;
    private String customerType, id, contractProcessCode;
    private UserBaseInfo ownerBaseInfo;
    /**
     * Tax-inclusive monthly rent computed in checkInfo. It is null when the contract is not
     * tax-inclusive, and saveInfo and the first listCyclePrice entry then fall back to yuezujin.
     */
    private String hanshui_yuezu;
    private LinearLayout ll_hanshui_yuezujin, ll_shuilv, ll_empty;
    private TextView hanshui_yuezujin;
    private EditText jiadianpeizhi;
    private EditText tv_zujin;
    private String printCheckStateId;
    /**
     * Entry mode from the Intent: addNewHouse, chengjiao or chengjiaoPrint; it decides whether a
     * contract is loaded, the title, and where a save with continue leads.
     */
    private String whereFrom = "";
    /**
     * tingNum, shiNum, weiNum and chuNum are the hall, room, toilet and kitchen counts as strings;
     * getPubInfo generates one public area per hall, kitchen and toilet from them.
     */
    private String tingNum;
    /**
     * Building area as a string; checkNum requires the summed room and public-area areas to be no
     * larger than it.
     */
    private String sumArea;
    private ListView add_pub_area_list;
    private ArrayList<AddPubAreaBean> addPubAreaList;

    private AddPubAreaAdapter addPubAreaAdapter;
    private String shiNum;
    private String chuNum;
    private String weiNum;
    /**
     * Contract last loaded from the server; it stays null for a new house, and addPriceIncrease
     * checks it before prefilling yearly prices from data.listCyclePrice.
     */
    private ContractSaveVO.Data data;
    private String contractProcessName;
    /**
     * setFlg(false) is applied together with hiding the save buttons in view-only states, and
     * setFlg(true) in editable ones.
     */
    private ClickAbleLayout layout_table;
    private TextView configure_yes, configure_no;
    private TextView configure, configureVersion;
    private LinearLayout configure_version_layout, configure_layout;
    /**
     * Dictionary ids of the chosen configuration version and product; an empty string means none,
     * and checkInfo requires both when configure_yes is selected.
     */
    private String configureVersionCode = "",config = "";
    private View configure_line,configure_version_line;
    /**
     * Configuration versions, and in configureTypeList the products grouped per version id; both
     * are loaded the first time their picker is tapped.
     */
    private List<ConfigureVO> configureVersionList;
    private List<ConfigureVOList> configureTypeList;
    /**
     * Server-facing room lists holding dictionary codes; saveInfo puts these very objects into the
     * save bean, so the label lists beside them are for display only.
     */
    private List<HouseInfoPublicRooms> listHouseInfoPublicRooms;
    private List<HouseInfoRooms> listHouseInfoRooms;
    /**
     * Removes the same index from both room lists so they stay aligned, then resets the adapter
     * and recomputes the list height; a position past the end only shows a data-error toast.
     */
    private AddRoomInfoAdapter.DeleteHouseItem deleteListener = new AddRoomInfoAdapter.DeleteHouseItem() {

        @Override
        public void onClickDelete(int position) {
            if(position<addRoomInfoList.size()) {
                listHouseInfoRooms.remove(position);
                addRoomInfoList.remove(position);
                addRoomInfoAdapter.setGourp(addRoomInfoList);
                // The list is measured by hand because a ListView nested in a scroll view
                // otherwise shows only its first row, so this must follow every change to the
                // rows.
                setListViewHeightBasedOnChildren(house_info_list);
            }else{
                showToast("数据错误");
            }
        }
    };

    /**
     * Opens the edit dialog for an existing room; positions outside the list are ignored without a
     * message.
     */
    private AddRoomInfoAdapter.EditHouseItem editListener = new AddRoomInfoAdapter.EditHouseItem() {
        @Override
        public void onClickEdit(int position) {
            if(position<addRoomInfoList.size()) {
                showAddHouseInfoDialog2Edit(position,addRoomInfoList.get(position));
            }
        }
    };

    /**
     * Same paired removal as for rooms, applied to the public-area lists and their own height
     * helper.
     */
    private AddPubAreaAdapter.DeletePubAreaItem deletePubListener = new AddPubAreaAdapter.DeletePubAreaItem() {

        @Override
        public void onClickDelete(int position) {
            if(position<addPubAreaList.size()) {
                listHouseInfoPublicRooms.remove(position);
                addPubAreaList.remove(position);
                addPubAreaAdapter.setGourp(addPubAreaList);
                setListViewHeightBasedOnChildren1(add_pub_area_list);
            }else{
                showToast("数据错误");
            }
        }
    };

    /**
     * Opens the room dialog prefilled with the display bean. On save the result is copied field by
     * field into the existing entries at position in both lists instead of replacing them, so the
     * objects the lists already hold are updated in place.
     */
    private void showAddHouseInfoDialog2Edit(final int position, AddRoomInfoBean addRoomInfoBean) {
        final AddHouseInfoDialog addHouseInfoDialog = new AddHouseInfoDialog(this,addRoomInfoBean);
        addHouseInfoDialog.show();
        addHouseInfoDialog.setOnSaveListener(new AddHouseInfoDialog.OnSaveListener() {

            @Override
            public void onSaveFinish(AddRoomInfoBean result) {
                // The server copy takes the dictionary codes (*Dic) and the price, matching what
                // showAddHouseInfoDialog stores for a new room.
                listHouseInfoRooms.get(position).roomName = result.roomName;
                listHouseInfoRooms.get(position).roomArea = result.area;
                listHouseInfoRooms.get(position).roomOrientation = result.faceDic;
                listHouseInfoRooms.get(position).roomType = result.fangwuleixingDic;
                listHouseInfoRooms.get(position).isWindow = result.youwuchuanghuDic;
                listHouseInfoRooms.get(position).housePrice = result.price;
                listHouseInfoRooms.get(position).isBalcony = result.duliyangtaiDic;
                listHouseInfoRooms.get(position).isToilet = result.duliwsjDic;

                // The display copy needs both the labels for the adapter and the codes, so that a
                // later edit opens with both filled.
                addRoomInfoList.get(position).roomName = result.roomName;
                addRoomInfoList.get(position).area = result.area;
                addRoomInfoList.get(position).faceDic = result.faceDic;
                addRoomInfoList.get(position).fangwuleixingDic = result.fangwuleixingDic;
                addRoomInfoList.get(position).youwuchuanghuDic = result.youwuchuanghuDic;
                addRoomInfoList.get(position).price = result.price;
                addRoomInfoList.get(position).face = result.face;
                addRoomInfoList.get(position).fangwuleixing = result.fangwuleixing;
                addRoomInfoList.get(position).youwuchuanghu = result.youwuchuanghu;
                addRoomInfoList.get(position).duliyangtai = result.duliyangtai;
                addRoomInfoList.get(position).duliyangtaiDic = result.duliyangtaiDic;
                addRoomInfoList.get(position).duliwsj = result.duliwsj;
                addRoomInfoList.get(position).duliwsjDic = result.duliwsjDic;
                // Adapter reset and height recomputation come before dismissing, so the edited row
                // is shown with its new size when the dialog closes.
                addRoomInfoAdapter.setGourp(addRoomInfoList);
                setListViewHeightBasedOnChildren(house_info_list);
                addHouseInfoDialog.dismiss();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contract_info);
        // loginRole is read first because the manager-role check at the end of onCreate overrides
        // whatever layout the mode branches chose.
        loginRole = sp.getString("loginRole","");
        contractProcessCode = getIntent().getStringExtra("contractProcessCode");
        printCheckStateId = getIntent().getStringExtra("printCheckStateId");
        // initView must come before everything else: it finds every view and creates the lists and
        // adapters that the branches below fill.
        initView();
        // Starts the asynchronous mortgage dictionary load; nothing waits for it, and saveInfo
        // simply uses whatever has arrived by the time the user saves.
        getIsMortgage("100010061");//是否抵押
        // The soft keyboard stays hidden on entry even though the form contains EditTexts.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);//隐藏键盘
        ownerBaseInfo = new UserBaseInfo();
        whereFrom = getIntent().getStringExtra("whereFrom");
        isPrint = getIntent().getStringExtra("isPrint");
        cwCheckStatus = getIntent().getStringExtra("cwCheckStatus");
        contractProcessName = getIntent().getStringExtra("contractProcessName");
        // New house: counts and area come from the Intent and show 0 when missing, then
        // initService sets the default service flags and getPubInfo builds one public area per
        // hall, kitchen and toilet.
        if("addNewHouse".equals(whereFrom)){
            tv_title_middle.setText("委托合同录入");
            shiNum = getIntent().getStringExtra("fewRoom");
            tingNum = getIntent().getStringExtra("fewHall");
            weiNum = getIntent().getStringExtra("fewToilet");
            chuNum = getIntent().getStringExtra("fewKitchen");
            sumArea = getIntent().getStringExtra("houseArea");
            et_fewroom.setText(CommonUtils.isNull(shiNum)?"0":shiNum);
            et_fewhall.setText(CommonUtils.isNull(tingNum)?"0":tingNum);
            et_fewtoilet.setText(CommonUtils.isNull(weiNum)?"0":weiNum);
            et_fewkitchen.setText(CommonUtils.isNull(chuNum)?"0":chuNum);
            et_house_acreage.setText(CommonUtils.isNull(sumArea)?"0":sumArea);
            initService();//服务
            getPubInfo();
        }
        // Existing contract: the buttons and editability depend on contractProcessCode. Codes not
        // listed in either group leave the layout as initView set it.
        if("chengjiao".equals(whereFrom) || "chengjiaoPrint".equals(whereFrom)){
            contractId = getIntent().getStringExtra("contractId");
            customerType = getIntent().getStringExtra("customerType");
            id = getIntent().getStringExtra("id");
            // These states only allow viewing and moving on through keep_on_look, so the save
            // buttons are hidden.
            if(ContractProcessCodeEnum.CONTRACT_PROCESS_DDYSPTG.getValue().equals(contractProcessCode)
                    ||ContractProcessCodeEnum.CONTRACT_PROCESS_DDY.getValue().equals(contractProcessCode)
                    ||ContractProcessCodeEnum.CONTRACT_PROCESS_DTJSP.getValue().equals(contractProcessCode)){
                ll_btn.setVisibility(View.GONE);
                keep_on_look_layout.setVisibility(View.VISIBLE);
                layout_table.setFlg(false);
            }else if(ContractProcessCodeEnum.CONTRACT_PROCESS_DTJDYSP.getValue().equals(contractProcessCode)
                    ||ContractProcessCodeEnum.CONTRACT_PROCESS_DYSPWTG.getValue().equals(contractProcessCode)){
                ll_btn.setVisibility(View.VISIBLE);
                keep_on_look_layout.setVisibility(View.GONE);
                layout_table.setFlg(true);
                et_fewroom.setClickable(false);
                et_fewhall.setClickable(false);
                et_fewtoilet.setClickable(false);
                et_fewkitchen.setClickable(false);
            }
            // initData fetches the contract asynchronously; getXYTypeDict(false) only caches the
            // type list so the picker can open at once later.
            initData();
            getXYTypeDict(false);
        }
        // The manager role always ends in view-only mode with a continue-browsing button, whatever
        // the process code allowed.
        if(Constants.MANAGER_ROLE.equals(loginRole)){
            ll_btn.setVisibility(View.GONE);
            keep_on_look_layout.setVisibility(View.VISIBLE);
            layout_table.setFlg(false);
            keep_on_look.setText("继续浏览");
        }
        // The receiver closes this screen when a UPDATA_WEITUO_CONTRACT broadcast arrives;
        // onDestroy unregisters it.
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConfigUtils.UPDATA_WEITUO_CONTRACT);
        registerReceiver(receive,filter);
    }

    /**
     * Defaults for a new contract: decoration and furniture services off, partition choices
     * cleared and both boxes unchecked, and whole renting; these match the no branches of the same
     * toggles in onClick.
     */
    public void initService() {
        zhuangshi_service_yes.setSelected(false);
        zhuangshi_service_no.setSelected(true);
        zhuangshi = "";
        ll_yezhutongyi.setVisibility(View.GONE);
        youhua = "";
        geju = "";
        youhua_kongjian.setChecked(false);
        keep_geju.setChecked(false);
        peizhi_service_yes.setSelected(false);
        peizhi_service_no.setSelected(true);
        ll_jdpz.setVisibility(View.GONE);
        jiaju = "";
        isZhengzu = "1";
        rent_way.setText("整租");
    }

    /**
     * Rebuilds both public-area lists from tingNum, chuNum and weiNum, discarding any public areas
     * entered by hand. For counts of 1 hall, 1 kitchen and 2 toilets the result is 客厅, 厨房, 卫生间,
     * 卫生间 in that order. A null or empty count adds nothing, and a non-numeric one makes
     * Integer.valueOf throw.
     */
    private void getPubInfo() {
        listHouseInfoPublicRooms.clear();
        addPubAreaList.clear();
        if(!CommonUtils.isNull(tingNum)) {
            for (int i = 0; i < Integer.valueOf(tingNum); i++) {
                AddPubAreaBean addPubAreaBean = new AddPubAreaBean();
                HouseInfoPublicRooms houseInfoPublic = new HouseInfoPublicRooms();
                houseInfoPublic.roomName = "客厅";
                houseInfoPublic.roomArea = "";
                houseInfoPublic.roomOrientation = "";
                // The type codes written here are the ones getHouseTypeByDic turns back into 客厅,
                // 厨房 and 卫生间, so the two places must change together.
                houseInfoPublic.houseType = "1000300050001";
                houseInfoPublic.isWindow = "";
                listHouseInfoPublicRooms.add(houseInfoPublic);

                addPubAreaBean.areaName = "客厅";
                addPubAreaBean.area = "";
                addPubAreaBean.face = "";
                addPubAreaBean.fangwuleixing = "客厅";
                addPubAreaBean.youwuchuanghu = "";
                addPubAreaList.add(addPubAreaBean);
            }
        }
        if(!CommonUtils.isNull(chuNum)) {
            for (int i = 0; i < Integer.valueOf(chuNum); i++) {
                AddPubAreaBean addPubAreaBean = new AddPubAreaBean();
                HouseInfoPublicRooms houseInfoPublic = new HouseInfoPublicRooms();
                houseInfoPublic.roomName = "厨房";
                houseInfoPublic.roomArea  = "";
                houseInfoPublic.roomOrientation = "";
                houseInfoPublic.houseType = "1000300050002";
                houseInfoPublic.isWindow = "";
                listHouseInfoPublicRooms.add(houseInfoPublic);

                addPubAreaBean.areaName = "厨房";
                addPubAreaBean.area = "";
                addPubAreaBean.face = "";
                addPubAreaBean.fangwuleixing = "厨房";
                addPubAreaBean.youwuchuanghu = "";
                addPubAreaList.add(addPubAreaBean);
            }
        }
        if(!CommonUtils.isNull(weiNum)) {
            for (int i = 0; i < Integer.valueOf(weiNum); i++) {
                AddPubAreaBean addPubAreaBean = new AddPubAreaBean();
                HouseInfoPublicRooms houseInfoPublic = new HouseInfoPublicRooms();
                houseInfoPublic.roomName = "卫生间";
                houseInfoPublic.roomArea = "";
                houseInfoPublic.roomOrientation = "";
                houseInfoPublic.houseType = "1000300050003";
                houseInfoPublic.isWindow = "";
                listHouseInfoPublicRooms.add(houseInfoPublic);

                addPubAreaBean.areaName = "卫生间";
                addPubAreaBean.area = "";
                addPubAreaBean.face = "";
                addPubAreaBean.fangwuleixing = "卫生间";
                addPubAreaBean.youwuchuanghu = "";
                addPubAreaList.add(addPubAreaBean);
            }
        }
        // The adapter is reset once after all three loops, followed by the height recomputation
        // the nested list needs.
        addPubAreaAdapter.setGourp(addPubAreaList);
        setListViewHeightBasedOnChildren1(add_pub_area_list);
    }

    /**
     * Role from shared preferences, compared with Constants.MANAGER_ROLE in onCreate.
     */
    private String loginRole;
    /**
     * GET request for the contract detail, built from the device and session values in shared
     * preferences plus customerType and contractId sent as id. Success goes to handleResult; the
     * failure callback does nothing, so the form keeps its initView defaults.
     */
    private void initData() {
        RequestParams params = new RequestParams();
        params.addQueryStringParameter("deviceType", sp.getString("deviceType", ""));
        params.addQueryStringParameter("deviceID", sp.getString("deviceID", ""));
        params.addQueryStringParameter("token", sp.getString("token", ""));
        params.addQueryStringParameter("version", sp.getString("version", ""));
        params.addQueryStringParameter("customerType", customerType);
        params.addQueryStringParameter("id", contractId);
        String url = "http://203.0.113.10:20005/api/houseKeeper/agreed/agreedDetail";
        MyHttpRequest.sendNetRequest(mContext, HttpRequest.HttpMethod.GET, url, params, new MyHttpRequest.MySuccessListener() {
            @Override
            public void onSuccess(String result) {
                LogUtil.d("TAG", "合同详情页面" + result);
                handleResult(result);
            }
        }, new MyHttpRequest.MyFailListener() {
            @Override
            public void onFail(HttpException e, String s) {

            }
        });
    }

    /**
     * Parses the response into ContractSaveVO and fills the form. Any exception, including one
     * thrown inside setData, shows a data-error toast and hides the save buttons so a half-filled
     * form is not saved from them.
     */
    protected void handleResult(String result) {
        try {
            data = JSONObject.parseObject(result, ContractSaveVO.class).data;
            setData(data);
        } catch (Exception e) {
            e.printStackTrace();
            showToast("数据错误");
            ll_btn.setVisibility(View.GONE);
        }
    }

    /**
     * Pushes a loaded contract into the views and string flags. Order matters: rent before
     * setHanShui, setConfigure before the configuration values, the period before the fee rows,
     * and the increase block last because it reads the period, the tax state and
     * data.listCyclePrice.
     */
    private void setData(ContractSaveVO.Data data) {
        // Filled first because setHanShui(true) refuses with a toast while this field is empty.
        tv_zujin.setText(data.rentPrice);

        // Only the value 1 counts as tax-inclusive; anything else, including null, selects the
        // untaxed mode.
        if ("1".equals(data.isHanshui)) {
            setHanShui(true);
            hanshui_yuezujin.setText(data.entrustRent);
        } else {
            setHanShui(false);
        }
        // setConfigure(true) clears config and configureVersionCode, so the loaded values can only
        // be written after it.
        if (CommonUtils.isNull(data.configure) && CommonUtils.isNull(data.configureVersion)) {//为空
            setConfigure(false);
        } else {//不为空
            setConfigure(true);
            config = CommonUtils.isNull(data.configure) ? "" : data.configure;
            configure.setText(CommonUtils.isNull(data.configureName) ? "" : data.configureName);
            configureVersionCode = CommonUtils.isNull(data.configureVersion) ? "" : data.configureVersion;
            configureVersion.setText(CommonUtils.isNull(data.configureVersionName) ? "" : data.configureVersionName);
        }
        // Replaces the blank rate that setHanShui(true) leaves behind. A null rate would first
        // render as null%, which the next check turns into 0%.
        shuilv.setText(data.shuilv + "%");
        if (CommonUtils.isNull(data.shuilv)) {
            shuilv.setText("0%");
        }

        jiadianpeizhi.setText(data.jiadianpeizhi);

        // Reverse of the label-to-code mapping in checkInfo, so both must list the same codes. An
        // unknown code leaves yongtutxt at its previous value, which is null on first load.
        if ("1000300200001".equals(data.rentUse)) {
            yongtutxt = "居住";
        } else if ("1000300200002".equals(data.rentUse)) {
            yongtutxt = "经营";
        } else if ("1000300200003".equals(data.rentUse)) {
            yongtutxt = "办公";
        } else if ("1000300200004".equals(data.rentUse)) {
            yongtutxt = "其他";
        }else if ("1000300200005".equals(data.rentUse)) {
            yongtutxt = "商住两用";
        }
        rent_use.setText(yongtutxt);

        // Uses the cached pay-style list when present; otherwise the dictionary is fetched with
        // isSetData true so the label is filled once it arrives instead of a picker opening.
        if (!CommonUtils.isNull(data.payType)) {
            if (mPayStyleList != null && mPayStyleList.size() > 0) {
                for (int i = 0; i < mPayStyleList.size(); i++) {
                    if (data.payType.equals(mPayStyleList.get(i).getId())) {
                        tv_payStyle.setText(mPayStyleList.get(i).getDictTypeName());
                    }
                }
            } else {
                getPayStyleDictData("1010007", true);
            }
        }

        // Without a stored type the default homeTypeXY code and its label are used, the same pair
        // initView sets.
        if (!CommonUtils.isNull(data.homeTypeXY)) {
            homeTypeXY = data.homeTypeXY;
            tv_xiangyu_type.setText(CommonUtils.isNull(data.homeTypeXYName)?"":data.homeTypeXYName);
        }else {
            homeTypeXY = "1000100550004";
            tv_xiangyu_type.setText("普宅相寓");
        }

        // Selection goes by the name in isMortgageName, not by the code, so any non-empty code
        // whose name is not 是 shows as not mortgaged.
        if (!CommonUtils.isNull(data.isMortgage)) {
            if ("是".equals(data.isMortgageName)) {
                ismortgage_yes.setSelected(true);
                ismortgage_no.setSelected(false);
            }else{
                ismortgage_yes.setSelected(false);
                ismortgage_no.setSelected(true);
            }
        }else{
            ismortgage_yes.setSelected(false);
            ismortgage_no.setSelected(true);
        }

        // Year and month fields are only overwritten when the server sent them; months is parsed
        // so that the fee rows and end date can count a partial year.
        if (!CommonUtils.isNull(data.cycle_years)) {
            nian = data.cycle_years;
            et_sign_period.setText(nian);
        }
        if (!CommonUtils.isNull(data.cycle_months)) {
            yue = data.cycle_months;
            tv_sign_period_month.setText(yue);
            months = Integer.parseInt(yue);
        }
        // One fee row per full year plus one for a partial year: 2 years and 3 months gives 3
        // rows, while 2 years and 0 months gives 2. Each row is prefilled from rentFreeDays at the
        // same index when that index exists.
        int count = 0;
        ll_empty.removeAllViews();
        if (CommonUtils.isNull(nian)) {
            nian = "0";
            count = 0;
        } else {
            count = Integer.parseInt(nian);
        }
        if (months > 0) {
            count = count + 1;
        }
        // Rows are inflated fresh each time because ll_empty was emptied above; checkInfo later
        // reads them back in this order.
        for (int i = 0; i < count; i++) {
            View view = View.inflate(mContext, R.layout.item_sign, null);
            TextView tv_house_serve = (TextView) view.findViewById(R.id.tv_year);
            tv_house_serve.setText("第"+(i+1) + "年管理服务费天数：");
            EditText et_house_serve_cost = (EditText) view.findViewById(R.id.et_house_serve_cost);
            if (data.rentFreeDays != null && data.rentFreeDays.size() > i) {
                et_house_serve_cost.setText(CommonUtils.isNull(data.rentFreeDays.get(i)) ? "" : data.rentFreeDays.get(i));
            }
            ll_empty.addView(view);
        }

        tv_sign_star.setText(data.startTime);
        tv_sign_end.setText(data.endTime);
        // Any rentType other than 1 is treated as 2, either way renting.
        if("1".equals(data.rentType)){
            isZhengzu = "1";
            rent_way.setText("整租");
        }else{
            isZhengzu = "2";
            rent_way.setText("整分皆可");
        }
        // youhua and geju encode two exclusive partition choices: keep_geju checked means youhua
        // 1, youhua_kongjian checked means geju 0.
        if ("1".equals(data.youhua)){
            keep_geju.setChecked(true);
            youhua = "1";
        }else {
            youhua = "";
        }
        // Only the value 0 checks youhua_kongjian; other values leave it as it was and clear geju.
        if ("0".equals(data.geju)){
            youhua_kongjian.setChecked(true);
            geju = "0";
        }else {
            geju = "";
        }
        // Gas stove and gas water heater use different on values, 1 and 0, with -1 for off in
        // both; onClick writes the same encoding.
        if ("1".equals(data.ranqiZao)) {
            ranqizao.setChecked(true);
            ranqiZao = "1";
        } else {
            ranqiZao = "-1";
        }
        if ("0".equals(data.ranqiRsq)) {
            ranqi_reshuiqi.setChecked(true);
            ranqiRsq = "0";
        } else {
            ranqiRsq = "-1";
        }
        if ("0".equals(data.jiaju)) {
            peizhi_service_yes.setSelected(true);
            peizhi_service_no.setSelected(false);
            ll_jdpz.setVisibility(View.VISIBLE);
            jiaju = "0";
        } else {
            peizhi_service_yes.setSelected(false);
            peizhi_service_no.setSelected(true);
            ll_jdpz.setVisibility(View.GONE);
            jiaju = "";
        }
        // This block runs after the partition block: without decoration service both partition
        // flags and boxes are reset, whatever the server sent.
        if ("1".equals(data.zhuangshi)) {
            zhuangshi_service_yes.setSelected(true);
            zhuangshi_service_no.setSelected(false);
            ll_jdpz.setVisibility(View.VISIBLE);
            zhuangshi = "1";
            ll_yezhutongyi.setVisibility(View.VISIBLE);
        } else {
            zhuangshi_service_yes.setSelected(false);
            zhuangshi_service_no.setSelected(true);
            zhuangshi = "";
            ll_yezhutongyi.setVisibility(View.GONE);
            youhua = "";
            geju = "";
            youhua_kongjian.setChecked(false);
            keep_geju.setChecked(false);
        }
        // Only the single known code is turned into its label; any other non-empty code leaves the
        // view's current text unchanged.
        if (CommonUtils.isNull(data.zengzhiService)) {
            addvalue_service.setText("无");
        } else {
            if(data.zengzhiService.equals("1000900190002")){
                addvalue_service.setText("玖富");
            }
        }
        // Counts are kept in the fields as well as shown, because the public-area rebuild below
        // and later picker changes read the fields.
        shiNum = data.fewRoom;
        tingNum = data.fewHall;
        weiNum = data.fewToilet;
        chuNum = data.fewKitchen;
        et_fewroom.setText(CommonUtils.isNull(shiNum)?"0":shiNum);
        et_fewhall.setText(CommonUtils.isNull(tingNum)?"0":tingNum);
        et_fewtoilet.setText(CommonUtils.isNull(weiNum)?"0":weiNum);
        et_fewkitchen.setText(CommonUtils.isNull(chuNum)?"0":chuNum);
        et_house_acreage.setText(CommonUtils.isNull(data.area)?"":data.area);
        // Server lists replace the ones from initView only when present; a missing list keeps the
        // empty list, so the loops below simply add nothing.
        if(data.listHouseInfoPublicRooms != null){
            listHouseInfoPublicRooms= data.listHouseInfoPublicRooms;
        }
        if(data.listHouseInfoRooms != null){
            listHouseInfoRooms = data.listHouseInfoRooms;
        }
        // Split renting: the public areas are taken from the server with their names and types
        // only, and rooms are translated from codes to labels with the get*ByDic helpers while
        // name, area and price are copied unchanged.
        if("2".equals(data.rentType)){
            house_info_layout.setVisibility(View.VISIBLE);
            //显示分租录入板块
            for(HouseInfoPublicRooms houseInfoPublicRooms:listHouseInfoPublicRooms ){
                AddPubAreaBean addPubAreaBean = new AddPubAreaBean();
                addPubAreaBean.areaName = houseInfoPublicRooms.roomName;
                addPubAreaBean.area = "";
                addPubAreaBean.face = "";
                addPubAreaBean.fangwuleixing = getHouseTypeByDic(houseInfoPublicRooms.houseType);
                addPubAreaBean.youwuchuanghu = "";
                addPubAreaList.add(addPubAreaBean);
            }
            addPubAreaAdapter.setGourp(addPubAreaList);
            setListViewHeightBasedOnChildren1(add_pub_area_list);
            // Display beans are appended to addRoomInfoList in server order, so index i still
            // matches listHouseInfoRooms index i.
            for(HouseInfoRooms houseInfoRooms:listHouseInfoRooms){
                AddRoomInfoBean addRoomInfoBean = new AddRoomInfoBean();
                addRoomInfoBean.roomName = houseInfoRooms.roomName;
                addRoomInfoBean.area = houseInfoRooms.roomArea;
                addRoomInfoBean.face = getOrientationByDic(houseInfoRooms.roomOrientation);
                addRoomInfoBean.fangwuleixing = getHouseTypeByDic(houseInfoRooms.roomType);
                addRoomInfoBean.youwuchuanghu = getChuanghuByDic(houseInfoRooms.isWindow);
                addRoomInfoBean.price = houseInfoRooms.housePrice;
                addRoomInfoBean.duliyangtai = getBalconyName(houseInfoRooms.isBalcony);
                addRoomInfoBean.duliwsj = getToiletName(houseInfoRooms.isToilet);
                addRoomInfoList.add(addRoomInfoBean);
            }
            addRoomInfoAdapter.setGourp(addRoomInfoList);
            setListViewHeightBasedOnChildren(house_info_list);
        }else{
            listHouseInfoPublicRooms.clear();
            addPubAreaList.clear();
            if(!CommonUtils.isNull(tingNum)) {
                for (int i = 0; i < Integer.valueOf(tingNum); i++) {
                    AddPubAreaBean addPubAreaBean = new AddPubAreaBean();
                    HouseInfoPublicRooms houseInfoPublic = new HouseInfoPublicRooms();
                    houseInfoPublic.roomName = "客厅";
                    houseInfoPublic.roomArea = "";
                    houseInfoPublic.roomOrientation = "";
                    houseInfoPublic.houseType = "1000300050001";
                    houseInfoPublic.isWindow = "";
                    listHouseInfoPublicRooms.add(houseInfoPublic);

                    addPubAreaBean.areaName = "客厅";
                    addPubAreaBean.area = "";
                    addPubAreaBean.face = "";
                    addPubAreaBean.fangwuleixing = "客厅";
                    addPubAreaBean.youwuchuanghu = "";
                    addPubAreaList.add(addPubAreaBean);
                }
            }
            if(!CommonUtils.isNull(chuNum)) {
                for (int i = 0; i < Integer.valueOf(chuNum); i++) {
                    AddPubAreaBean addPubAreaBean = new AddPubAreaBean();
                    HouseInfoPublicRooms houseInfoPublic = new HouseInfoPublicRooms();
                    houseInfoPublic.roomName = "厨房";
                    houseInfoPublic.roomArea  = "";
                    houseInfoPublic.roomOrientation = "";
                    houseInfoPublic.houseType = "1000300050002";
                    houseInfoPublic.isWindow = "";
                    listHouseInfoPublicRooms.add(houseInfoPublic);

                    addPubAreaBean.areaName = "厨房";
                    addPubAreaBean.area = "";
                    addPubAreaBean.face = "";
                    addPubAreaBean.fangwuleixing = "厨房";
                    addPubAreaBean.youwuchuanghu = "";
                    addPubAreaList.add(addPubAreaBean);
                }
            }
            if(!CommonUtils.isNull(weiNum)) {
                for (int i = 0; i < Integer.valueOf(weiNum); i++) {
                    AddPubAreaBean addPubAreaBean = new AddPubAreaBean();
                    HouseInfoPublicRooms houseInfoPublic = new HouseInfoPublicRooms();
                    houseInfoPublic.roomName = "卫生间";
                    houseInfoPublic.roomArea = "";
                    houseInfoPublic.roomOrientation = "";
                    houseInfoPublic.houseType = "1000300050003";
                    houseInfoPublic.isWindow = "";
                    listHouseInfoPublicRooms.add(houseInfoPublic);

                    addPubAreaBean.areaName = "卫生间";
                    addPubAreaBean.area = "";
                    addPubAreaBean.face = "";
                    addPubAreaBean.fangwuleixing = "卫生间";
                    addPubAreaBean.youwuchuanghu = "";
                    addPubAreaList.add(addPubAreaBean);
                }
            }
            addPubAreaAdapter.setGourp(addPubAreaList);
            setListViewHeightBasedOnChildren1(add_pub_area_list);
            // Rooms are only shown when the server sent some; the list is then built with both
            // labels and codes.
            if(listHouseInfoRooms != null && listHouseInfoRooms.size() >0) {
                for (HouseInfoRooms houseInfoRooms : listHouseInfoRooms) {
                    AddRoomInfoBean addRoomInfoBean = new AddRoomInfoBean();
                    addRoomInfoBean.roomName = houseInfoRooms.roomName;
                    addRoomInfoBean.area = houseInfoRooms.roomArea;
                    addRoomInfoBean.face = getOrientationByDic(houseInfoRooms.roomOrientation);
                    addRoomInfoBean.fangwuleixing = getHouseTypeByDic(houseInfoRooms.roomType);
                    addRoomInfoBean.youwuchuanghu = getChuanghuByDic(houseInfoRooms.isWindow);
                    addRoomInfoBean.price = houseInfoRooms.housePrice;
                    addRoomInfoBean.duliyangtaiDic = houseInfoRooms.isBalcony;
                    addRoomInfoBean.duliyangtai = getBalconyName(houseInfoRooms.isBalcony);
                    addRoomInfoBean.duliwsj = getToiletName(houseInfoRooms.isToilet);
                    addRoomInfoBean.duliwsjDic = houseInfoRooms.isToilet;
                    addRoomInfoList.add(addRoomInfoBean);
                }
                addRoomInfoAdapter.setGourp(addRoomInfoList);
                setListViewHeightBasedOnChildren(house_info_list);
            }
        }
        // Runs last because setPriceAdd(true) reads the period fields, isHanshui, the rate and
        // data.listCyclePrice, all set above; a missing isIncrease leaves the initView default of
        // no increase.
        if(!CommonUtils.isNull(data.isIncrease)){
            if(Constant.SF_PRICE_ADD_YES.equals(data.isIncrease)){
                setPriceAdd(true);
            }else{
                setPriceAdd(false);
            }
        }
    }

    /**
     * Window code to 有 or 无; an unknown or null code gives an empty string.
     */
    private String getChuanghuByDic(String isWindow) {
        if("1000300240001".equals(isWindow)){
            return "有";
        }
        if("1000300240002".equals(isWindow)){
            return "无";
        }
        return "";
    }

    /**
     * Covers both the public-area type codes used by getPubInfo and the room type codes; anything
     * else, including null, returns an empty string and shows as a blank type.
     */
    private String getHouseTypeByDic(String roomType) {
        if("1000300050001".equals(roomType)){
            return "客厅";
        }
        if("1000300050002".equals(roomType)){
            return "厨房";
        }
        if("1000300050003".equals(roomType)){
            return "卫生间";
        }
        if("1000300050008".equals(roomType)){
            return "存储室";
        }
        if("1000300070001".equals(roomType)){
            return "主卧";
        }
        if("1000300070002".equals(roomType)){
            return "次卧";
        }
        if("1000300070003".equals(roomType)){
            return "优化间";
        }
        return "";
    }

    /**
     * Orientation code to a direction label, with one code meaning no window; unknown or null
     * codes give an empty string. It is static and reads no instance state.
     */
    public static String getOrientationByDic(String roomOrientation) {
        if("101280001".equals(roomOrientation)){
            return "东";
        }
        if("101280002".equals(roomOrientation)){
            return "南";
        }
        if("101280003".equals(roomOrientation)){
            return "西";
        }
        if("101280004".equals(roomOrientation)){
            return "北";
        }
        if("101280005".equals(roomOrientation)){
            return "东南";
        }
        if("101280006".equals(roomOrientation)){
            return "西南";
        }
        if("101280007".equals(roomOrientation)){
            return "东北";
        }
        if("101280008".equals(roomOrientation)){
            return "西北";
        }
        if("101280009".equals(roomOrientation)){
            return "东西";
        }
        if("101280010".equals(roomOrientation)){
            return "南北";
        }
        if("101280011".equals(roomOrientation)){
            return "无窗户";
        }
        return "";
    }


    /**
     * Balcony code to 有 or 无; anything else gives an empty string.
     */
    public String getBalconyName(String isBalcony){
        if ("1000300290001".equals(isBalcony)){
            return "有";
        }else if ("1000300290002".equals(isBalcony)){
            return "无";
        }
        return "";
    }
    /**
     * Toilet code to 有 or 无; anything else gives an empty string.
     */
    public String getToiletName(String isToilet){
        if ("1000300300001".equals(isToilet)){
            return "有";
        }else if ("1000300300002".equals(isToilet)){
            return "无";
        }
        return "";
    }

    /**
     * Binds every view and listener, creates the lists and adapters, and applies the initial
     * defaults; onCreate depends on all of this before it reads any mode-specific extras.
     */
    public void initView() {
        iv_title_left = (ImageView) findViewById(R.id.iv_title_left);
        iv_title_left.setOnClickListener(this);
        tv_title_middle = (TextView) findViewById(R.id.tv_title_middle);
        tv_title_middle.setText("委托合同详情");
        layout_table = (ClickAbleLayout)findViewById(R.id.layout_table);
        et_fewroom = (TextView) findViewById(R.id.et_fewroom);
        et_fewhall= (TextView) findViewById(R.id.et_fewhall);
        et_fewtoilet= (TextView) findViewById(R.id.et_fewtoilet);
        et_fewkitchen= (TextView) findViewById(R.id.et_fewkitchen);
        et_house_acreage = (EditText) findViewById(R.id.et_house_acreage);
        ll_yezhutongyi = (LinearLayout) findViewById(R.id.ll_yezhutongyi);
        ll_jdpz = (LinearLayout) findViewById(R.id.ll_jdpz);
        tv_xiangyu_type = (TextView) findViewById(R.id.tv_xiangyu_type);
        price_add_layout = (LinearLayout) findViewById(R.id.price_add_layout);
        price_add_yes = (TextView) findViewById(R.id.price_add_yes);
        price_add_no = (TextView) findViewById(R.id.price_add_no);
        tv_xiangyu_type.setOnClickListener(this);
        price_add_yes.setOnClickListener(this);
        price_add_no.setOnClickListener(this);
        et_fewroom.setOnClickListener(this);
        et_fewhall.setOnClickListener(this);
        et_fewtoilet.setOnClickListener(this);
        et_fewkitchen.setOnClickListener(this);

        ll_btn = (LinearLayout) findViewById(R.id.ll_btn);
        keep_on_look_layout = (LinearLayout) findViewById(R.id.keep_on_look_layout);
        keep_on_look = (Button) findViewById(R.id.keep_on_look);
        keep_on_look.setOnClickListener(this);

        // These lists are created here rather than at declaration, so nothing may touch them
        // before initView has run.
        listHouseInfoRooms = new ArrayList<>();
        listHouseInfoPublicRooms = new ArrayList<>();
        // The save bean's own lists are initialised so that checkInfo can clear and fill
        // rentFreeDays straight away.
        contractSaveBean = new ContractSaveBean();
        contractSaveBean.rentFreeDays = new ArrayList<>();
        contractSaveBean.listHouseInfoRooms = new ArrayList<>();
        contractSaveBean.listHouseInfoPublicRooms = new ArrayList<>();
        configureVersionList = new ArrayList<>();
        configureTypeList = new ArrayList<>();
        mXYTypeList = new ArrayList<>();
        //获取房源ID
        houseId = getIntent().getStringExtra("houseId");
        payStyleList.add("月付");
        payStyleList.add("季付");
        payStyleList.add("半年付");
        payStyleList.add("年付");
        rentUseList.add("居住");
        rentUseList.add("办公");
        rentUseList.add("商住两用");
        zengzhiList.add("玖富");
        zengzhiList.add("无");
        rentWayList.add("整租");
        rentWayList.add("整分皆可");

        ll_empty = (LinearLayout) findViewById(R.id.ll_empty);
        tv_zujin = (EditText) findViewById(R.id.wtyuezujin);
        hanshui = (TextView) findViewById(R.id.hanshui);
        buhanshui = (TextView) findViewById(R.id.buhanshui);
        ll_shuilv = (LinearLayout) findViewById(R.id.ll_shuilv);
        shuilv = (TextView) findViewById(R.id.shuilv);
        configure_version_layout = (LinearLayout) findViewById(R.id.configure_version_layout);
        configure_layout = (LinearLayout) findViewById(R.id.configure_layout);
        configure_yes = (TextView) findViewById(R.id.configure_yes);
        configure_no = (TextView) findViewById(R.id.configure_no);
        configure = (TextView) findViewById(R.id.configure);
        configureVersion = (TextView) findViewById(R.id.configureVersion);
        configure_version_line = (View) findViewById(R.id.configure_version_line);
        configure_line = (View) findViewById(R.id.configure_line);
        ismortgage_yes = (TextView) findViewById(R.id.ismortgage_yes);
        ismortgage_no = (TextView) findViewById(R.id.ismortgage_no);
        ll_hanshui_yuezujin = (LinearLayout) findViewById(R.id.ll_hanshui_yuezujin);
        hanshui_yuezujin = (TextView) findViewById(R.id.hanshui_yuezujin);
        jiadianpeizhi = (EditText) findViewById(R.id.jiadianpeizhi);
        addvalue_service = (TextView) findViewById(R.id.addvalue_service);
        rent_use = (TextView) findViewById(R.id.rent_use);
        peizhi_service_yes = (TextView) findViewById(R.id.peizhi_service_yes);
        peizhi_service_no = (TextView) findViewById(R.id.peizhi_service_no);
        zhuangshi_service_yes = (TextView) findViewById(R.id.zhuangshi_service_yes);
        zhuangshi_service_no = (TextView) findViewById(R.id.zhuangshi_service_no);
        peizhi_service_no.setSelected(false);
        ranqizao = (CheckBox) findViewById(R.id.ranqizao);
        ranqi_reshuiqi = (CheckBox) findViewById(R.id.ranqi_reshuiqi);
        youhua_kongjian = (CheckBox) findViewById(R.id.youhua_kongjian);
        keep_geju = (CheckBox) findViewById(R.id.keep_geju);
        tv_payStyle = (TextView) findViewById(R.id.tv_payStyle);
        et_sign_period = (TextView) findViewById(R.id.et_sign_period);
        tv_sign_period_month = (TextView) findViewById(R.id.tv_sign_period_month);
        tv_sign_star = (TextView) findViewById(R.id.tv_sign_star);
        tv_sign_end = (TextView) findViewById(R.id.tv_sign_end);
        rent_way = (TextView) findViewById(R.id.rent_way);
        saveContract = (Button) findViewById(R.id.saveContract);
        saveContractAnd = (Button) findViewById(R.id.saveContractAnd);
        ismortgage_yes.setOnClickListener(this);
        ismortgage_no.setOnClickListener(this);
        saveContract.setOnClickListener(this);
        saveContractAnd.setOnClickListener(this);
        tv_zujin.setOnClickListener(this);
        hanshui.setOnClickListener(this);
        buhanshui.setOnClickListener(this);
        shuilv.setOnClickListener(this);
        jiadianpeizhi.setOnClickListener(this);
        addvalue_service.setOnClickListener(this);
        rent_use.setOnClickListener(this);
        peizhi_service_yes.setOnClickListener(this);
        peizhi_service_no.setOnClickListener(this);
        zhuangshi_service_yes.setOnClickListener(this);
        zhuangshi_service_no.setOnClickListener(this);
        ranqizao.setOnClickListener(this);
        ranqi_reshuiqi.setOnClickListener(this);
        youhua_kongjian.setOnClickListener(this);
        keep_geju.setOnClickListener(this);
        tv_payStyle.setOnClickListener(this);
        et_sign_period.setOnClickListener(this);
        tv_sign_period_month.setOnClickListener(this);
        tv_sign_star.setOnClickListener(this);
        tv_sign_end.setOnClickListener(this);
        rent_way.setOnClickListener(this);
        configure_yes.setOnClickListener(this);
        configure_no.setOnClickListener(this);
        configure.setOnClickListener(this);
        configureVersion.setOnClickListener(this);
        shuilvList = new ArrayList<>();
        shuilvList.add("5%");
        shuilvList.add("7%");

        house_info_layout = (LinearLayout)findViewById(R.id.house_info_layout);
        add_room_info = (ImageView)findViewById(R.id.add_room_info);
        add_room_tv = (TextView) findViewById(R.id.add_room_tv);
        add_pub_area = (ImageView)findViewById(R.id.add_pub_area);
        house_info_list = (ListView)findViewById(R.id.house_info_list);
        add_pub_area_list = (ListView)findViewById(R.id.add_pub_area_list);

        add_room_info.setOnClickListener(this);
        add_room_tv.setOnClickListener(this);
        add_pub_area.setOnClickListener(this);
        addRoomInfoList = new ArrayList<>();
        addPubAreaList = new ArrayList<>();
        // Both adapters receive the same list objects as the fields; each change still calls
        // setGourp and then recomputes the height.
        addRoomInfoAdapter = new AddRoomInfoAdapter(this,addRoomInfoList,deleteListener,editListener);
        house_info_list.setAdapter(addRoomInfoAdapter);
        addPubAreaAdapter = new AddPubAreaAdapter(this,addPubAreaList,deletePubListener);
        add_pub_area_list.setAdapter(addPubAreaAdapter);
        //设置是否含税的相关数据
        setHanShui(false);
        setConfigure(false);
        setPriceAdd(false);
        ismortgage_yes.setSelected(false);
        ismortgage_no.setSelected(true);
        homeTypeXY = "1000100550004";
        tv_xiangyu_type.setText("普宅相寓");
    }

    @Override
    public void onClick(View v) {
        // Most cases either set a string flag from a toggle or open a picker; pickers backed by a
        // dictionary use the cached list when it is not empty and fetch it otherwise.
        switch (v.getId()) {
            case R.id.iv_title_left://返回键
                finish();
                break;
            case R.id.rent_way://出租方式
                chooseListDialog(rent_way, rentWayList);
                break;
            // Checking keep_geju unchecks the other partition box and moves the choice to youhua
            // 1; unchecking it clears only youhua.
            case R.id.keep_geju://保留隔断
                if(keep_geju.isChecked()){
                    youhua_kongjian.setChecked(false);
                    geju = "";
                    youhua = "1";
                }else{
                    youhua = "";
                }
                break;
            // Mirror of keep_geju: geju 0 when checked, with youhua cleared and the other box
            // unchecked.
            case R.id.youhua_kongjian://隔断优化空间
                if(youhua_kongjian.isChecked()){
                    keep_geju.setChecked(false);
                    youhua = "";
                    geju = "0";
                }else{
                    geju = "";
                }
                break;
            // Moves on to SignNoAppActivity with the identifiers and states of this contract; it
            // is started for a result so onActivityResult can close this screen when the next one
            // asks for it.
            case R.id.keep_on_look://继续浏览
                Intent intent = new Intent(mContext, SignNoAppActivity.class);
                intent.putExtra("id", id);
                intent.putExtra("contractId", contractId);
                intent.putExtra("type", "0");
                if("chengjiaoPrint".equals(whereFrom)) {
                    intent.putExtra("whereFrom", "fromConInfoPrint");
                }else{
                    intent.putExtra("whereFrom","fromConInfo");
                }
                intent.putExtra("houseId",houseId);
                intent.putExtra("customerType",customerType);
                intent.putExtra("hasValue","hasValue");
                intent.putExtra("printCheckStateId", printCheckStateId);
                intent.putExtra("contractProcessCode",contractProcessCode);
                intent.putExtra("isPrint",isPrint);
                intent.putExtra("cwCheckStatus",cwCheckStatus);
                startActivityForResult(intent,Constant.ACTIVITY_RESULT_4_FINISH);
                break;
            // Opens the picker from the cache or fetches with isFirst true so the picker opens
            // once the list arrives.
            case R.id.tv_xiangyu_type:
                if(mXYTypeList != null && mXYTypeList.size() > 0) {
                    chooseXYType(mXYTypeList);
                }else{
                    getXYTypeDict(true);
                }
                break;
            case R.id.price_add_yes:
                setPriceAdd(true);
                break;
            case R.id.price_add_no:
                setPriceAdd(false);
                break;
            // The room count does not affect public areas, so no previous value is recorded for
            // it.
            case R.id.et_fewroom://室
                alertChooseDiagForFew(new AreaBean().getDataForFew(1, 9), et_fewroom);
                break;
            // The previous hall count is recorded before the picker opens; the picker rebuilds
            // public areas only when the new count is larger than this one.
            case R.id.et_fewhall://厅
                if(CommonUtils.isNull(""+ et_fewhall.getText())){
                    hallNum = 0;
                }else{
                    hallNum = Integer.valueOf(""+ et_fewhall.getText());
                }
                alertChooseDiagForFew(new AreaBean().getDataForFew(0, 9), et_fewhall);
                break;
            case R.id.et_fewtoilet://卫
                if(CommonUtils.isNull(""+ et_fewtoilet.getText())){
                    tolNum = 0;
                }else{
                    tolNum = Integer.valueOf(""+ et_fewtoilet.getText());
                }
                alertChooseDiagForFew(new AreaBean().getDataForFew(0, 9), et_fewtoilet);
                break;
            case R.id.et_fewkitchen://厨
                if(CommonUtils.isNull(""+ et_fewkitchen.getText())){
                    kitNum = 0;
                }else{
                    kitNum = Integer.valueOf(""+ et_fewkitchen.getText());
                }
                alertChooseDiagForFew(new AreaBean().getDataForFew(0, 9), et_fewkitchen);
                break;
            // The month text is cleared because the month picker rebuilds the fee rows, the end
            // date and the increase rows from both values.
            case R.id.et_sign_period://周期(年)
                tv_sign_period_month.setText("");
                alertChooseDiagForPeriodYear(new AreaBean().getDataForFew(0, 10), et_sign_period);
                break;
            // When the pay style is 全款 the picker is built with 1 instead of 0 as its first
            // argument.
            case R.id.tv_sign_period_month://周期(月)
                int isZero = 0;
                if("全款".equals(pay)){
                    isZero = 1;
                }
                alertChooseDiagForPeriod(new AreaBean().getDataForFew(isZero, 11), tv_sign_period_month);
                break;
            // Changing pay style clears the whole period: years, months, fee rows and both dates,
            // so they are entered again in order after the new style.
            case R.id.tv_payStyle://付款方式
                if (mPayStyleList != null && mPayStyleList.size() > 0) {
                    choosePayStyle(mPayStyleList);
                } else {
                    getPayStyleDictData("1010007", false);
                }
                et_sign_period.setText("");
                nian = "";
                tv_sign_period_month.setText("");
                ll_empty.removeAllViews();
                tv_sign_star.setText("");
                tv_sign_end.setText("");
                yearString = "";
                break;
            // Picking the start date also computes the end date from the current period.
            case R.id.tv_sign_star://开始时间
                setTime();
                break;
            // The appliance amount row is opened and emptied only while decoration service is off;
            // with decoration on the row is already visible and keeps its value.
            case R.id.peizhi_service_yes:
                peizhi_service_yes.setSelected(true);
                peizhi_service_no.setSelected(false);
                jiaju = "0";
                if(zhuangshi_service_no.isSelected()){
                    jiadianpeizhi.setText("");
                    ll_jdpz.setVisibility(View.VISIBLE);
                }
                break;
            // The amount row stays visible while decoration service is on, since either service
            // needs the amount.
            case R.id.peizhi_service_no:
                peizhi_service_yes.setSelected(false);
                peizhi_service_no.setSelected(true);
                jiaju = "";
                if(zhuangshi_service_no.isSelected()){
                    ll_jdpz.setVisibility(View.GONE);
                }
                break;
            case R.id.configure_no:
                setConfigure(false);
                break;
            case R.id.configure_yes:
                setConfigure(true);
                break;
            // Choosing decoration defaults the partition to youhua_kongjian (geju 0), shows the
            // owner-consent block, and opens an emptied amount row if it was hidden.
            case R.id.zhuangshi_service_yes:
                zhuangshi_service_yes.setSelected(true);
                zhuangshi_service_no.setSelected(false);
                zhuangshi = "1";
                youhua_kongjian.setChecked(true);
                keep_geju.setChecked(false);
                youhua = "";
                geju = "0";
                ll_yezhutongyi.setVisibility(View.VISIBLE);
                if(ll_jdpz.getVisibility() == View.GONE){
                    jiadianpeizhi.setText("");
                    ll_jdpz.setVisibility(View.VISIBLE);
                }
                break;
            // Turning decoration off clears both partition choices and keeps the amount row only
            // if furniture service is still selected.
            case R.id.zhuangshi_service_no:
                zhuangshi_service_yes.setSelected(false);
                zhuangshi_service_no.setSelected(true);
                zhuangshi = "";
                ll_yezhutongyi.setVisibility(View.GONE);
                youhua = "";
                geju = "";
                youhua_kongjian.setChecked(false);
                keep_geju.setChecked(false);
                if(peizhi_service_yes.isSelected()){
                    ll_jdpz.setVisibility(View.VISIBLE);
                }else {
                    ll_jdpz.setVisibility(View.GONE);
                }
                break;
            // The checkbox state has already changed when the click arrives, so isChecked gives
            // the new value.
            case R.id.ranqizao:
                if (ranqizao.isChecked()) {
                    ranqiZao = "1";
                } else {
                    ranqiZao = "-1";
                }
                break;
            // Same pattern as the stove, but the on value is 0.
            case R.id.ranqi_reshuiqi:
                if (ranqi_reshuiqi.isChecked()) {
                    ranqiRsq = "0";
                } else {
                    ranqiRsq = "-1";
                }
                break;
            // The label chosen here is mapped to its code in checkInfo.
            case R.id.rent_use://出租用途
                chooseListDialog(rent_use, rentUseList);
                break;
            case R.id.addvalue_service:
                chooseListDialog(addvalue_service, zengzhiList);
                break;
            // false saves and stays with a toast; true saves and then moves on to the next screen.
            case R.id.saveContract://保存合同信息
                saveInfo(false);
                break;
            case R.id.saveContractAnd://保存合同信息并继续
                saveInfo(true);
                break;
            // When the tax mode actually changes while increases are on, the increase rows are
            // emptied because their tax-inclusive values were computed under the old mode.
            case R.id.hanshui://含税
                if(buhanshui.isSelected() && price_add_yes.isSelected()){
                    cleanPriceAdd();
                }
                setHanShui(true);
                break;
            case R.id.buhanshui://不含税
                if(hanshui.isSelected() && price_add_yes.isSelected()){
                    cleanPriceAdd();
                }
                setHanShui(false);
                break;
            // Always fetches the tax-rate dictionary; the list is not cached.
            case R.id.shuilv://税率
                getDictData("100010051");
                break;
            // Only the selection state changes here; saveInfo turns it into a dictionary id.
            case R.id.ismortgage_yes://是否抵押
                ismortgage_yes.setSelected(true);
                ismortgage_no.setSelected(false);
                break;
            case R.id.ismortgage_no:
                ismortgage_yes.setSelected(false);
                ismortgage_no.setSelected(true);
                break;
            // The image and the text beside it open the same dialog.
            case R.id.add_room_info://房间信息录入
            case R.id.add_room_tv:
                showAddHouseInfoDialog();
                break;
            case R.id.add_pub_area://添加公区信息
                showAddPubInfoDialog();
                break;
            // Versions are cached after the first fetch; the fetch opens the picker itself.
            case R.id.configureVersion:
                if(configureVersionList != null && configureVersionList.size()>0) {
                    chooseConfigure(configureVersion, configureVersionList);
                }else {
                    getDictConfigureVersion();
                }
                break;
            // Products can only be picked after a version: the picker shows the group whose id
            // equals configureVersionCode. If products are cached but no version is set, or no
            // group matches, nothing opens.
            case R.id.configure:
                if(configureTypeList != null && configureTypeList.size()>0) {
                    if(!CommonUtils.isNull(configureVersionCode)) {
                        for (int i = 0; i < configureTypeList.size(); i++) {
                            if(configureTypeList.get(i).id.equals(configureVersionCode)) {
                                chooseConfigure(configure, configureTypeList.get(i).configureList);
                                break;
                            }
                        }
                    }
                }else {
                    getDictConfigure();
                }
                break;
        }
    }

    /**
     * A new public area is appended to both lists: the server copy with the dialog's codes, the
     * display copy as the dialog returned it.
     */
    public void showAddPubInfoDialog(){
        final AddPubAreaDialog addPubAraeDialog = new AddPubAreaDialog(this);
        addPubAraeDialog.show();
        addPubAraeDialog.setOnSaveListener(new AddPubAreaDialog.OnSaveInfoListener() {

            @Override
            public void onSaveFinish(AddPubAreaBean addPubAreaBean) {
                HouseInfoPublicRooms houseInfoPublic = new HouseInfoPublicRooms();
                houseInfoPublic.roomName = addPubAreaBean.areaName;
                houseInfoPublic.roomArea = addPubAreaBean.area;
                houseInfoPublic.roomOrientation = addPubAreaBean.faceDic;
                houseInfoPublic.houseType = addPubAreaBean.fangwuleixingDic;
                houseInfoPublic.isWindow = addPubAreaBean.youwuchuanghuDic;
                listHouseInfoPublicRooms.add(houseInfoPublic);

                addPubAreaList.add(addPubAreaBean);
                addPubAreaAdapter.setGourp(addPubAreaList);
                setListViewHeightBasedOnChildren1(add_pub_area_list);
                addPubAraeDialog.dismiss();
            }
        });
    }

    /**
     * Rebuilds the rows for years 2 and later from year and month strings; empty strings count as
     * 0.
     */
    public void addPriceIncrease(String numY,String numM){
        price_add_layout.removeAllViews();
        int num = 0;
        if(CommonUtils.isNull(numY)){
            num = 0;
        }else {
            num = Integer.parseInt(numY);
        }
        int months = 0;
        if(CommonUtils.isNull(numM)){
            months = 0;
        }else{
            months = Integer.parseInt(numM);
        }
        // A partial year adds a row just as in the fee rows: 2 years and 3 months gives num 3.
        if(months>0){
            num = num + 1;
        }
        // The loop runs num-1 times because year 1 uses the base rent already on the form, so num
        // 3 gives rows labelled 第2年 and 第3年.
        for (int i = 0; i < num-1; i++) {
            View view  = View.inflate(mContext,R.layout.item_sfprice_add, null);
            TextView tv_house_serve = (TextView) view.findViewById(R.id.year_tv);
            final EditText price_add_et = (EditText) view.findViewById(R.id.price_add_et);
            TextView hanshui_years_tv = (TextView) view.findViewById(R.id.hanshui_years_tv);
            final TextView hanshui_price_add_et = (TextView) view.findViewById(R.id.hanshui_price_add_et);
            tv_house_serve.setText("第"+(i+2) + "年委托月租金(不含税)");
            hanshui_years_tv.setText("第"+(i+2) + "年委托月租金(含税)");
            // Prefills from data.listCyclePrice at index i+1 (index 0 is year 1) only while the
            // form still matches the loaded contract: in tax mode the shown rate must equal
            // data.shuilv, otherwise data.isHanshui must equal isHanshui.
            if("1".equals(isHanshui)){
                String shuilvtxt = shuilv.getText().toString().trim().split("%")[0];
                if (data != null && !CommonUtils.isNull(data.shuilv) && shuilvtxt.equals(data.shuilv)) {
                    if (data != null && data.listCyclePrice != null) {
                        int size = data.listCyclePrice.size();
                        int x = i;
                        if (size > x + 1) {
                            if (!CommonUtils.isNull(data.listCyclePrice.get(x + 1).baseRent)) {
                                price_add_et.setText(data.listCyclePrice.get(x + 1).baseRent);
                            }
                            if (!CommonUtils.isNull(data.listCyclePrice.get(x + 1).netPrice)) {
                                hanshui_price_add_et.setText(data.listCyclePrice.get(x + 1).netPrice);
                            }
                        }
                    }
                }
            }else{
                // Untaxed branch: here the tax-inclusive value from the server is shown as loaded.
                if (data != null && !CommonUtils.isNull(data.isHanshui) && data.isHanshui.equals(isHanshui)) {
                    if (data != null && data.listCyclePrice != null) {
                        int size = data.listCyclePrice.size();
                        int x = i;
                        if (size > x + 1) {
                            if (!CommonUtils.isNull(data.listCyclePrice.get(x + 1).baseRent)) {
                                price_add_et.setText(data.listCyclePrice.get(x + 1).baseRent);
                            }
                            if (!CommonUtils.isNull(data.listCyclePrice.get(x + 1).netPrice)) {
                                hanshui_price_add_et.setText(data.listCyclePrice.get(x + 1).netPrice);
                            }
                        }
                    }
                }
            }
            // Keeps the tax-inclusive column in step with typing. In tax mode it is
            // culateEntrustRent(base, rate), so 4750 at 5% gives 4750/0.95 = 5000.00; otherwise
            // the base rent is copied unchanged.
            price_add_et.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // In tax mode an empty rate shows a toast on every keystroke and leaves the
                    // tax-inclusive value untouched.
                    if("1".equals(isHanshui)) {
                        String shuilv = ContractInfoActivity.this.shuilv.getText().toString().trim().split("%")[0];
                        if (CommonUtils.isNull(shuilv)) {
                            showToast("请选择税率！");
                            return;
                        }
                        if (CommonUtils.isNull(price_add_et.getText().toString().trim()) || CommonUtils.isNull(shuilv)) {
                            hanshui_price_add_et.setText("");
                        } else {
                            BigDecimal bigDecimal = culateEntrustRent(new BigDecimal(price_add_et.getText().toString().trim())
                                    , new BigDecimal(shuilv));
                            hanshui_price_add_et.setText("" + bigDecimal);
                        }
                    }else{
                        hanshui_price_add_et.setText(""+price_add_et.getText().toString().trim());
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            // Rows are added in year order; checkInfo reads them back by position to build
            // listCyclePrice.
            price_add_layout.addView(view);
        }
    }

    /**
     * Adds a new room: the server copy is built from the dialog result's codes and the result bean
     * itself is the display copy, both appended at the end so the indexes stay paired.
     */
    public void showAddHouseInfoDialog(){
        final AddHouseInfoDialog addHouseInfoDialog = new AddHouseInfoDialog(this);
        addHouseInfoDialog.show();
        addHouseInfoDialog.setOnSaveListener(new AddHouseInfoDialog.OnSaveListener() {

            @Override
            public void onSaveFinish(AddRoomInfoBean result) {
                HouseInfoRooms houseInfoRoom = new HouseInfoRooms();
                houseInfoRoom.roomName = result.roomName;
                houseInfoRoom.roomArea = result.area;
                houseInfoRoom.roomOrientation = result.faceDic;
                houseInfoRoom.roomType = result.fangwuleixingDic;
                houseInfoRoom.isWindow = result.youwuchuanghuDic;
                houseInfoRoom.housePrice = result.price;
                houseInfoRoom.isBalcony = result.duliyangtaiDic;
                houseInfoRoom.isToilet = result.duliwsjDic;
                listHouseInfoRooms.add(houseInfoRoom);

                addRoomInfoList.add(result);
                addRoomInfoAdapter.setGourp(addRoomInfoList);
                setListViewHeightBasedOnChildren(house_info_list);
                addHouseInfoDialog.dismiss();
            }
        });
    }


    /**
     * Validates, copies form state into contractSaveBean and posts it as JSON in the saveContract
     * body field. isTrun is kept in a field because the success callback runs later and needs to
     * know whether to continue.
     */
    private void saveInfo(boolean isTrun) {
        boolean check = checkInfo();
        if (!check) return;
        // Room-level checks apply only to split renting, isZhengzu 2.
        if ("2".equals(isZhengzu)){
            if(!checkNum()) return;
        }
        // checkInfo has already converted labels to codes and read rent, period and dates into
        // fields, so the assignments below only copy them.
        this.isTrun = isTrun;
        contractSaveBean.deviceID = sp.getString("deviceID", "");
        contractSaveBean.deviceType = sp.getString("deviceType", "");
        contractSaveBean.version = sp.getString("version", "");
        contractSaveBean.token = sp.getString("token", "");
        contractSaveBean.rentPrice = yuezujin;
        contractSaveBean.payType = fukanfangshitxt;
        contractSaveBean.cycle_years = nian;
        contractSaveBean.cycle_months = yue;
        contractSaveBean.rentType = isZhengzu;
        contractSaveBean.startTime = startTime;
        contractSaveBean.endTime = endTime;
        contractSaveBean.isHanshui = isHanshui;
        // The rate is sent without its percent sign, so 5% becomes 5; a text without % sends 0.
        String shuilv = this.shuilv.getText().toString();//带%
        if(shuilv.contains("%")) {
            contractSaveBean.shuilv = shuilv.substring(0, shuilv.indexOf("%"));//不带%
        }else{
            contractSaveBean.shuilv = "0";
        }
        // The tax-inclusive rent when computed, otherwise the base rent, the same fallback as the
        // first listCyclePrice entry.
        contractSaveBean.entrustRent = hanshui_yuezu==null?yuezujin:hanshui_yuezu;
        contractSaveBean.jiadianpeizhi = jiadiantxt;
        contractSaveBean.rentUse = yongtutxt;
        contractSaveBean.geju = geju;
        contractSaveBean.ranqiZao = ranqiZao;
        contractSaveBean.ranqiRsq = ranqiRsq;
        contractSaveBean.houseId = houseId;
        contractSaveBean.jiaju = jiaju;
        contractSaveBean.zhuangshi = zhuangshi;
        contractSaveBean.youhua = youhua;
        contractSaveBean.signType = "1";
        contractSaveBean.zengzhiService = zengzhifuwu;
        contractSaveBean.contractId = contractId;
        // The lists with dictionary codes are sent, not the display lists.
        contractSaveBean.listHouseInfoPublicRooms = listHouseInfoPublicRooms;
        contractSaveBean.listHouseInfoRooms = listHouseInfoRooms;
        contractSaveBean.configure = config;
        contractSaveBean.configureVersion = configureVersionCode;
        // Counts and area are read from the views at save time rather than from the count fields.
        contractSaveBean.fewRoom = ""+ et_fewroom.getText();
        contractSaveBean.fewHall = ""+ et_fewhall.getText();
        contractSaveBean.fewKitchen = ""+ et_fewkitchen.getText();
        contractSaveBean.fewToilet = ""+ et_fewtoilet.getText();
        contractSaveBean.area = ""+ et_house_acreage.getText();
        contractSaveBean.homeTypeXY = homeTypeXY;
        // Finds the dictionary id whose name is 是 or 否 to match the selection; if the dictionary
        // has not loaded, isMortgage keeps whatever value the bean already had.
        if (mIsMortgageList != null && mIsMortgageList.size() > 0) {
            if (ismortgage_yes.isSelected()) {//是否抵押
                for (int i = 0; i < mIsMortgageList.size(); i++) {
                    if (mIsMortgageList.get(i).getDictTypeName().equals("是")) {
                        contractSaveBean.isMortgage = mIsMortgageList.get(i).getId();
                    }
                }
            }else if(ismortgage_no.isSelected()) {
                for (int i = 0; i < mIsMortgageList.size(); i++) {
                    if (mIsMortgageList.get(i).getDictTypeName().equals("否")) {
                        contractSaveBean.isMortgage = mIsMortgageList.get(i).getId();
                    }
                }
            }

        }

        // The whole bean travels as one JSON string parameter.
        RequestParams params = new RequestParams();
        String json = JSONObject.toJSONString(contractSaveBean);
        params.addBodyParameter("saveContract", json);
        String url = "http://203.0.113.10:20005/api/houseKeeper/saveSFContract";
        MyHttpRequest.sendNetRequest(mContext, HttpRequest.HttpMethod.POST, url, params, new MyHttpRequest.MySuccessListener() {
            @Override
            public void onSuccess(String result) {
                Log.e("TAG","保存合同信息接口"+result);
                // The success flag is cast to a String and compared with true; any other value
                // takes the error branch and shows errorMsg.
                String success = (String) JSONObject.parseObject(result).get("success");
                if ("true".equals(success)) {
                    ToQrCodeBean bean = JSONObject.parseObject(result, ToQrCodeBean.class);
                    // The returned ids replace id and contractId, so a later save from this screen
                    // sends the returned contractId.
                    id = bean.data.id;//线上合同ID
                    contractId = bean.contractid;
                    if (ContractInfoActivity.this.isTrun) {
                        // A new house goes to ZXingActivity with the owner details from the
                        // response; other modes go to SignNoAppActivity and close this screen.
                        if("addNewHouse".equals(whereFrom)) {
                            Intent it = new Intent(mContext, ZXingActivity.class);
                            it.putExtra("houseId",bean.houseid);
                            it.putExtra("startTime",tv_sign_star.getText().toString().trim());
                            it.putExtra("endTime",tv_sign_end.getText().toString().trim());
                            it.putExtra("id",bean.data.id);
                            it.putExtra("contractId",bean.contractid);
                            it.putExtra("type","0");
                            ownerBaseInfo.setOwnerName(bean.customername);
                            ownerBaseInfo.setOwnerTel(bean.customerphone);
                            it.putExtra("ownerBaseInfo",ownerBaseInfo);
                            it.putExtra("ownerId",bean.customerid);
                            it.putExtra("fewRoom",""+et_fewroom.getText());
                            it.putExtra("printCheckStateId", printCheckStateId);
                            // rentType is derived from the visible label, 1 for 整租 and 2
                            // otherwise, matching isZhengzu.
                            it.putExtra("rentType",rent_way.getText().toString().equals("整租")?"1":"2");
                            startActivity(it);
                        }else {
                            // Unlike the new-house path, this one calls finish after starting the
                            // next screen.
                            Intent it = new Intent(mContext, SignNoAppActivity.class);
                            it.putExtra("id", id);
                            it.putExtra("contractId", contractId);
                            it.putExtra("type", "0");
                            it.putExtra("whereFrom", "fromConInfo");
                            it.putExtra("houseId", houseId);
                            it.putExtra("customerType",customerType);
                            it.putExtra("hasValue","hasValue");
                            it.putExtra("printCheckStateId", printCheckStateId);
                            it.putExtra("contractProcessCode", contractProcessCode);
                            it.putExtra("fewRoom",""+et_fewroom.getText());
                            startActivity(it);
                            finish();
                        }
                    }else{
                        showToast("保存成功");
                    }
                }else{
                    String errorMsg = (String) JSONObject.parseObject(result).get("errorMsg");
                    showToast(errorMsg);
                }
            }
        }, new MyHttpRequest.MyFailListener() {
            @Override
            public void onFail(HttpException error, String msg) {
                // Network failure shows a generic toast; the form and fields stay as they were, so
                // the user can save again.
                showToast("失败".toString());
            }
        });
    }

    /**
     * Split-renting checks: the room list is not empty, there are at least as many rooms as
     * bedrooms, room prices add up to the monthly rent, and room plus public areas do not exceed
     * the building area.
     */
    private boolean checkNum() {
        shiNum = ""+ et_fewroom.getText();
        tingNum = ""+ et_fewhall.getText();
        weiNum = ""+ et_fewtoilet.getText();
        chuNum = ""+ et_fewkitchen.getText();
        sumArea = ""+ et_house_acreage.getText();
        // Rooms are counted from the server-facing list, which always has the same size as the
        // display list.
        int rentWayNum = listHouseInfoRooms.size();
        if(rentWayNum <= 0){
            showToast("请完善房间信息后再提交打印申请！");
            return false;
        }
        // Rooms entered must be at least the bedroom count: 3 bedrooms with 2 rooms fails, 3 with
        // 4 passes.
        if(rentWayNum < Integer.valueOf(shiNum)){
            showToast("房间信息的房间数需大于等于合同的卧室数！");
            return false;
        }
        // Prices are summed exactly with BigDecimal; empty prices add nothing. Rooms priced 1500
        // and 1500.50 give 3000.50.
        BigDecimal priceTotal = BigDecimal.ZERO;
        int areaTotal = 0;
        for (HouseInfoRooms houseInfoRooms:listHouseInfoRooms) {
            if (!TextUtils.isEmpty(houseInfoRooms.housePrice)) {
                priceTotal = priceTotal.add(new BigDecimal(houseInfoRooms.housePrice.trim()));
            }
            if(!CommonUtils.isNull(houseInfoRooms.roomArea)){
                // Areas are truncated to their integer part before summing, so 12.8 counts as 12
                // and 10.5 as 10.
                int roomArea = Integer.valueOf(houseInfoRooms.roomArea.contains(".") ? houseInfoRooms.roomArea.substring(0,
                        houseInfoRooms.roomArea.lastIndexOf(".")) : houseInfoRooms.roomArea);
                areaTotal += roomArea;
            }
        }
        // compareTo ignores scale, so a total of 3000.50 matches a rent of 3000.5; any other
        // difference fails.
        if(priceTotal.compareTo(new BigDecimal(yuezujin)) != 0){
            showToast("房间价格之和必须等于委托月租金！");
            return false;
        }
        // Public areas may be left empty, in which case they add nothing to the area total.
        for (HouseInfoPublicRooms houseInfoRooms:listHouseInfoPublicRooms) {
            //公区面积可不填
            if(CommonUtils.isNull(houseInfoRooms.roomArea)){
                areaTotal += 0;
            }else {
                int roomArea = Integer.valueOf(houseInfoRooms.roomArea.contains(".") ? houseInfoRooms.roomArea.substring(0,
                        houseInfoRooms.roomArea.lastIndexOf(".")) : houseInfoRooms.roomArea);
                areaTotal += roomArea;
            }
        }
        // The truncated total may not exceed the building area: rooms 12.8 and 10.5 plus a public
        // area of 5.9 sum to 12 + 10 + 5 = 27, which passes against 27.5.
        if(BigDecimal.valueOf(areaTotal).compareTo(new BigDecimal(sumArea.trim())) > 0){
            showToast("房间面积之和必须小于等于房源面积！");
            return false;
        }
        return true;
    }

    /**
     * Validates the form in screen order and stops at the first problem with a toast. On the way
     * it converts labels to codes, reads rent, period and dates into fields, and fills
     * rentFreeDays and listCyclePrice, so it changes state even when it returns false partway.
     */
    private boolean checkInfo() {
        yuezujin = tv_zujin.getText().toString().trim();
        if (CommonUtils.isNull(yuezujin)) {
            showToast("请填写委托月租金（不含税）！");
            return false;
        }
        if(CommonUtils.isNull(isHanshui)){
            showToast("请确认是否含税！");
            return false;
        }
        if("1".equals(isHanshui) && CommonUtils.isNull(shuilv.getText().toString())){
            showToast("请选择税率！");
            return false;
        }

        // An empty appliance amount becomes 0 and is refused when either furniture or decoration
        // service is selected.
        jiadiantxt = jiadianpeizhi.getText().toString().trim();
        if (CommonUtils.isNull(jiadiantxt)) {
            jiadiantxt = "0";
            if(peizhi_service_yes.isSelected() || zhuangshi_service_yes.isSelected()) {
                showToast("选择了业主授权【配置家具家电服务】【装饰装修服务】的同时，请录入大于0的家电金额！");
                return false;
            }
        }
        // With a configuration product chosen, both the version id and the product id are
        // required.
        if(configure_yes.isSelected()){
            if(CommonUtils.isNull(configureVersionCode)){
                showToast("请选择配置产品！");
                return false;
            }
            if(CommonUtils.isNull(config)){
                showToast("请选择配置产品！");
                return false;
            }
        }

        // The tax-inclusive rent is recomputed here from the current rent and rate rather than
        // trusting the shown value, and stored in hanshui_yuezu for saveInfo.
        if("1".equals(isHanshui)){
            hanshui_yuezujin.setText(culateEntrustRent(new BigDecimal(yuezujin), new BigDecimal(shuilv.getText().toString().trim().split("%")[0])).toString());
            hanshui_yuezu = hanshui_yuezujin.getText().toString().trim();
        }else{
            hanshui_yuezu = null;
        }

        // Label to code mapping, the reverse of setData; a label not listed here is sent as the
        // label itself.
        yongtutxt = rent_use.getText().toString().trim();
        if (CommonUtils.isNull(yongtutxt)) {
            showToast("请选择出租用途！");
            return false;
        } else {
            if ("居住".equals(yongtutxt)) {
                yongtutxt = "1000300200001";
            } else if ("经营".equals(yongtutxt)) {
                yongtutxt = "1000300200002";
            } else if ("办公".equals(yongtutxt)) {
                yongtutxt = "1000300200003";
            } else if ("其他".equals(yongtutxt)) {
                yongtutxt = "1000300200004";
            }else if("商住两用".equals(yongtutxt)){
                yongtutxt = "1000300200005";
            }
        }

        // fukanfangshitxt is set only by the pay-style picker or by the pay-style dictionary load
        // for a saved contract; the loop below then re-derives it from the shown label when the
        // dictionary is cached.
        if (CommonUtils.isNull(fukanfangshitxt)) {
            showToast("请选择给业主付款方式！");
            return false;
        }

        // If several dictionary entries share the shown name, the last match wins.
        if (mPayStyleList != null && mPayStyleList.size() > 0) {
            for (int i = 0; i < mPayStyleList.size(); i++) {
                if (tv_payStyle.getText().toString().trim().equals(mPayStyleList.get(i).getDictTypeName())) {
                    fukanfangshitxt = mPayStyleList.get(i).getId();
                }
            }
        }

        // nian is the year field's value set by the pickers or setData, not read from the view
        // here.
        if (CommonUtils.isNull(nian)) {
            showToast("请填写签约周期（年）！");
            return false;
        }

        yue = tv_sign_period_month.getText().toString().trim();
        if (CommonUtils.isNull(yue)) {
            showToast("请填写签约周期（月）！");
            return false;
        }

        // Both parse as ints; 0 years with fewer than 6 months fails, so 0 years 5 months fails
        // while 0 years 6 months passes.
        int year = Integer.parseInt(nian);
        int month = Integer.parseInt(yue);

        // The same half-year minimum is enforced in the month picker; this catches values that
        // reached the fields another way.
        if (year==0 && month < 6) {
            showToast("委托期间至少半年！");
            return false;
        }

        // Assumes each fee row is a LinearLayout whose first child is a LinearLayout containing
        // et_house_serve_cost. Every row must be filled, and the row order becomes the order of
        // rentFreeDays.
        int count = ll_empty.getChildCount();
        contractSaveBean.rentFreeDays.clear();
        for (int i = 0; i < count; i++) {
            LinearLayout ll_item = (LinearLayout) ll_empty.getChildAt(i);
            LinearLayout ll_item1 = (LinearLayout) ll_item.getChildAt(0);
            EditText et_house_serve_cost = (EditText) ll_item1.findViewById(R.id.et_house_serve_cost);
            String text = et_house_serve_cost.getText().toString().trim();
            if (CommonUtils.isNull(text)) {
                showToast("请填写管理服务费天数！");
                return false;
            }
            contractSaveBean.rentFreeDays.add(text);
        }

        // The start date is required; the end date is read later without a check, so it may be
        // empty if the period was never completed.
        startTime = tv_sign_star.getText().toString().trim();
        if (CommonUtils.isNull(startTime)) {
            showToast("请选择合同开始日期！");
            return false;
        }

        // All four counts must be present before the value-added service is translated.
        if(CommonUtils.isNull(""+ et_fewroom.getText()) || CommonUtils.isNull(""+ et_fewhall.getText())
                || CommonUtils.isNull(""+ et_fewtoilet.getText())|| CommonUtils.isNull(""+ et_fewkitchen.getText())){
            showToast("请完善户型信息！");
            return false;
        }else{
            // 无 or empty means no service and sends an empty string; the one known option is
            // turned into its code, and any other text is sent as it is.
            zengzhifuwu = addvalue_service.getText().toString().trim();
            if("无".equals(zengzhifuwu)  || zengzhifuwu == null || "".equals(zengzhifuwu)) {
                zengzhifuwu = "";
            }else {
                if(zengzhifuwu.equals("玖富")){
                    zengzhifuwu = "1000900190002";
                }
            }
        }

        // The end date is read from the view as ComputeEndDate left it.
        endTime = tv_sign_end.getText().toString().trim();
        // With furniture service the appliance amount must parse as an integer above 0.
        if(peizhi_service_yes.isSelected() ){
            int jdpzPrice = Integer.valueOf(CommonUtils.isNull(""+ jiadianpeizhi.getText())?"0":""+ jiadianpeizhi.getText());
            if(jdpzPrice <=0){
                showToast("选择了业主授权【配置家具家电服务】【装饰装修服务】的同时，请录入大于0的家电金额！");
                return false;
            }
        }
        if(CommonUtils.isNull(isZhengzu)){
            showToast("请选择出租方式!");
            return false;
        }
        if(CommonUtils.isNull(""+ tv_sign_star.getText())){
            showToast("请选择签约起始时间！");
            return false;
        }
        if(CommonUtils.isNull(""+ et_house_acreage.getText())){
            showToast("请填写建筑面积！");
            return false;
        }

        // With increases, listCyclePrice holds year 1 followed by one entry per increase row, so a
        // 3-year term gives 3 entries; without, it holds only year 1.
        if(price_add_yes.isSelected()){
            contractSaveBean.isIncrease = Constant.SF_PRICE_ADD_YES;
            int childCount = price_add_layout.getChildCount();
            if(contractSaveBean.listCyclePrice == null){
                contractSaveBean.listCyclePrice = new ArrayList<>();
            }
            contractSaveBean.listCyclePrice.clear();

            // Year 1 always uses the base rent and the same tax-inclusive fallback as saveInfo.
            SFPriceAddBean firstYearPrice = new SFPriceAddBean();
            firstYearPrice.baseRent = yuezujin;
            firstYearPrice.netPrice = hanshui_yuezu==null?yuezujin:hanshui_yuezu;
            contractSaveBean.listCyclePrice.add(firstYearPrice);

            // Each row must have a base rent; the tax-inclusive value is taken as shown, even if
            // empty.
            for (int i = 0; i < childCount; i++) {
                SFPriceAddBean sfPriceAddBean = new SFPriceAddBean();
                View ll_item1 = price_add_layout.getChildAt(i);
                EditText et_house_serve_cost = (EditText) ll_item1.findViewById(R.id.price_add_et);
                TextView hanshui_price_add_et = (TextView) ll_item1.findViewById(R.id.hanshui_price_add_et);
                String text = et_house_serve_cost.getText().toString().trim();
                String hanshui = hanshui_price_add_et.getText().toString().trim();
                if(CommonUtils.isNull(text)){
                    showToast("请填写第"+(i+2)+"年委托月租金（不含税）！");
                    return false;
                }
                sfPriceAddBean.baseRent = text;
                sfPriceAddBean.netPrice = hanshui;
                contractSaveBean.listCyclePrice.add(sfPriceAddBean);
            }
        }else{
            // The list is cleared and refilled here too, so a previous attempt with increases
            // leaves no extra years behind.
            contractSaveBean.isIncrease = Constant.SF_PRICE_ADD_NO;
            if(contractSaveBean.listCyclePrice == null){
                contractSaveBean.listCyclePrice = new ArrayList<>();
            }
            contractSaveBean.listCyclePrice.clear();

            SFPriceAddBean firstYearPrice = new SFPriceAddBean();
            firstYearPrice.baseRent = yuezujin;
            firstYearPrice.netPrice = hanshui_yuezu==null?yuezujin:hanshui_yuezu;
            contractSaveBean.listCyclePrice.add(firstYearPrice);
        }
        return true;
    }

    /**
     * Empties both columns of every increase row but keeps the rows, so the user re-enters amounts
     * under the new tax setting.
     */
    public void cleanPriceAdd(){
        int childCount = price_add_layout.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View ll_item1 = price_add_layout.getChildAt(i);
            EditText et_house_serve_cost = (EditText)ll_item1.findViewById(R.id.price_add_et);
            TextView hanshui_price_add_et = (TextView) ll_item1.findViewById(R.id.hanshui_price_add_et);
            et_house_serve_cost.setText("");
            hanshui_price_add_et.setText("");
        }
    }

    /**选择相寓类型
     */
    private void chooseXYType(final List<DictTypeVO> XYTypeList) {
        // homeTypeXY picker: the chosen entry's id becomes homeTypeXY and its name the label.
        if (dialog == null) {
            dialog = new ProgressDialog(this);
        }
        dialog.show();
        dialog.setContentView(R.layout.items_dialog);
        ListView lv_items = (ListView) dialog.findViewById(R.id.lv_dialog);
        lv_items.setAdapter(new TxtRateDialogAdapter(this, XYTypeList));
        lv_items.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                String name = XYTypeList.get(position).getDictTypeName();
                homeTypeXY = XYTypeList.get(position).getId();
                tv_xiangyu_type.setText(name);
            }
        });
    }

    /**
     * Pay-style picker: stores the name in pay and the id in fukanfangshitxt. 全款 forces nian to 0
     * and disables the year field; any other style re-enables it.
     */
    private void choosePayStyle(final List<DictTypeVO> paySty) {
        if (dialog == null) {
            dialog = new ProgressDialog(this);
        }
        dialog.show();
        dialog.setContentView(R.layout.items_dialog);
        ListView lv_items = (ListView) dialog.findViewById(R.id.lv_dialog);
        lv_items.setAdapter(new TxtRateDialogAdapter(this, paySty));
        lv_items.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                pay = paySty.get(position).getDictTypeName();
                fukanfangshitxt = paySty.get(position).getId();
                // pay is compared again by the month picker and by chooseListDialog, so it has to
                // be set before the label is shown.
                if("全款".equals(pay)){
                    nian = "0";
                    et_sign_period.setEnabled(false);
                }else{
                    et_sign_period.setEnabled(true);
                }
                tv_payStyle.setText(pay);
            }
        });
    }

    /**
     * Counts recorded in onClick just before the count pickers open, used to decide whether public
     * areas must be regenerated.
     */
    private int hallNum;
    private int kitNum;
    private int tolNum;

    /**
     * Count picker for room, hall, toilet and kitchen. For hall, kitchen and toilet it updates the
     * matching count field and calls getPubInfo only when the new count is larger than the one
     * recorded before the picker opened.
     */
    protected void alertChooseDiagForFew(final List<AreaBean.AreaData> data, final TextView view) {
        if (dialog == null) {
            dialog = new ProgressDialog(this);
        }
        dialog.show();
        dialog.setContentView(R.layout.items_dialog);
        ListView lv_items = (ListView) dialog.findViewById(R.id.lv_dialog);
        lv_items.setAdapter(new ChoosePlaceAdapter(this, data));
        lv_items.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
                // The label is set first because the count is read back from the view just below.
                view.setText(data.get(position).name);
                switch (view.getId()) {
                    case R.id.et_fewhall:
                        tingNum = ""+ et_fewhall.getText();
                        if(CommonUtils.isNull(tingNum)){
                            tingNum = "0";
                        }
                        // Going from 1 to 2 halls rebuilds every public area from all three
                        // counts, replacing manual entries; going from 2 to 1 keeps the existing
                        // list as it is.
                        if (hallNum < Integer.valueOf(tingNum)) {
                            getPubInfo();
                        }
                        break;
                    case R.id.et_fewkitchen:
                        chuNum = ""+ et_fewkitchen.getText();
                        if(CommonUtils.isNull(chuNum)){
                            chuNum = "0";
                        }
                        if (kitNum < Integer.valueOf(chuNum)) {
                            getPubInfo();
                        }
                        break;
                    case R.id.et_fewtoilet:
                        weiNum = ""+ et_fewtoilet.getText();
                        if(CommonUtils.isNull(weiNum)){
                            weiNum = "0";
                        }
                        if (tolNum < Integer.valueOf(weiNum)) {
                            getPubInfo();
                        }
                        break;
                }

                // The dialog is closed after the list work so a rebuild is finished before the
                // picker disappears.
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * 选择配置产品
     */
    protected void dealData(final List<PeizhiChanpinBean.Data> configurelist) {
        // Product picker fed by PeizhiChanpinBean data: shows configurename and stores configureid
        // in config.
        if (dialog == null) {
            dialog = new ProgressDialog(this);
        }
        dialog.show();
        dialog.setContentView(R.layout.items_dialog);
        ListView lv_items = (ListView) dialog.findViewById(R.id.lv_dialog);
        lv_items.setAdapter(new ChanpinDialogAdapter(this, configurelist));
        lv_items.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                configure.setText(configurelist.get(position).configurename);
                config = configurelist.get(position).configureid;
            }
        });
    }

    /**
     * Month picker: checks the half-year minimum against the shown year, then rebuilds fee rows,
     * the end date and the increase rows from the new month count.
     */
    private void alertChooseDiagForPeriod(final List<AreaBean.AreaData> data, final TextView view) {
        if (dialog == null) {
            dialog = new ProgressDialog(this);
        }
        dialog.show();
        dialog.setContentView(R.layout.items_dialog);
        ListView lv_items = (ListView) dialog.findViewById(R.id.lv_dialog);
        lv_items.setAdapter(new ChoosePlaceAdapter(this, data));
        lv_items.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
                // If the year is 0 and the month under 6 the month text is cleared and the picker
                // closed, leaving months and the fee rows as they were.
                if(!CommonUtils.isNull(et_sign_period.getText().toString())) {
                    int year = Integer.parseInt(et_sign_period.getText().toString());
                    int month = Integer.parseInt(data.get(position).name);
                    if(year==0 && month < 6){
                        showToast("委托期间至少半年！");
                        view.setText("");
                        dialog.dismiss();
                        return;
                    }
                }
                view.setText(data.get(position).name);
                // Fee rows for years plus one partial year: 1 year and 6 months gives 2 rows, 3
                // years and 0 months gives 3. New rows start empty, so earlier entries are lost.
                ll_empty.removeAllViews();
                months =Integer.parseInt(data.get(position).name);
                yearString = et_sign_period.getText().toString();
                int count = 0;
                if(CommonUtils.isNull(yearString)){
                    count = 0;
                }else {
                    count = Integer.parseInt(yearString);
                }
                // months is set before the rows and the end date so that both use the new value.
                if(months>0){
                    count = count + 1;
                }
                LogUtil.e("TAG","签约周期==>"+ count);
                for (int i = 0; i < count; i++) {
                    View itemView  = View.inflate(mContext,R.layout.item_sign, null);

                    TextView tv_house_serve = (TextView) itemView.findViewById(R.id.tv_year);
                    tv_house_serve.setText("第"+(i+1) + "年管理服务费天数：");
                    ll_empty.addView(itemView);
                }
                // The end date is recomputed only when a start date already exists; a parse error
                // is only logged.
                String startTime = ""+tv_sign_star.getText().toString();
                if(!CommonUtils.isNull(startTime)){
                    try {
                        ComputeEndDate(startTime);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                // Reapplying the current increase choice rebuilds its rows for the new period
                // length.
                if(price_add_yes.isSelected()){
                    setPriceAdd(true);
                }else {
                    setPriceAdd(false);
                }
            }
        });
    }

    /**
     * Year picker: stores nian, builds one fee row per year (the month picker adds the extra
     * partial-year row), and clears the end date because onClick cleared the month as well.
     */
    private void alertChooseDiagForPeriodYear(final List<AreaBean.AreaData> data, final TextView view) {
        if(dialog == null) {
            dialog = new ProgressDialog(this);
        }
        dialog.show();
        dialog.setContentView(R.layout.items_dialog);
        ListView lv_items = (ListView)dialog.findViewById(R.id.lv_dialog);
        lv_items.setAdapter(new ChoosePlaceAdapter(this, data));
        lv_items.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
                // nian is set from the data, not the view, and is what checkInfo later validates.
                nian = data.get(position).name;
                view.setText(data.get(position).name);
                ll_empty.removeAllViews();
                yearString = data.get(position).name;
                int count = Integer.parseInt(yearString);
                LogUtil.e("TAG","签约周期==>"+ count);
                for (int i = 0; i < count; i++) {
                    View itemView  = View.inflate(mContext,R.layout.item_sign, null);
                    TextView tv_house_serve = (TextView) itemView.findViewById(R.id.tv_year);
                    tv_house_serve.setText("第"+(i+1) + "年管理服务费天数：");
                    ll_empty.addView(itemView);
                }
                // The end date is cleared rather than recomputed, since the month has not been
                // chosen again yet.
                tv_sign_end.setText("");
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * Set by saveInfo before posting and read in its success callback: true continues to the next
     * screen, false only shows a toast.
     */
    private Boolean isTrun;

    /**
     * Generic picker writing the chosen label into tv, with extra rules for the value-added
     * service and the rent way.
     */
    private void chooseListDialog(final TextView tv, final List<String> list) {
        if (dialog == null) {
            dialog = new ProgressDialog(this);
        }
        dialog.show();
        dialog.setContentView(R.layout.items_dialog);
        ListView lv_items = (ListView) dialog.findViewById(R.id.lv_dialog);
        lv_items.setAdapter(new DialogAdapter(this, list));
        lv_items.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                // The value-added option other than 无 is refused unless the pay-style text equals
                // 年付 and nian is at least 3; a refusal shows a toast and leaves the view's old
                // text.
                if("玖富".equals(list.get(position).toString())){
                    if(!"年付".equals(tv_payStyle.getText())){
                        showToast("玖富的付款方式必须为年付！");
                        return;
                    }
                    String years = ContractInfoActivity.this.nian;
                    int nian = CommonUtils.isNull(years) ? 0 : Integer.valueOf(years);
                    if(nian<3){
                        showToast("玖富的租期不能小于3年！");
                        return;
                    }
                    tv.setText(list.get(position).toString());
                }
                // Every accepted choice ends here, so the label is written even for choices
                // without extra rules.
                tv.setText(list.get(position).toString());
                if(R.id.shuilv == tv.getId() && "1".equals(isHanshui)){
                    String shuilv = ContractInfoActivity.this.shuilv.getText().toString().trim().split("%")[0];
                    BigDecimal bigDecimal = culateEntrustRent(new BigDecimal(tv_zujin.getText().toString().trim())
                            , new BigDecimal(shuilv));
                    hanshui_yuezujin.setText(bigDecimal.toString());
                }
                // Rent way sets isZhengzu to 1 or 2 and hides or shows the room entry section to
                // match; the room lists themselves are kept either way.
                if (R.id.rent_way == tv.getId()) {
                    if(list.get(position).toString().equals("整租")) {
                        isZhengzu = "1";
                        house_info_layout.setVisibility(View.GONE);
                    }else{
                        isZhengzu = "2";
                        house_info_layout.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    /**
     * 选择相应的产品服务套餐
     */
    public void chooseConfigure(final TextView tv, final List<ConfigureVO> configList) {
        // Picker used for both versions and products. Choosing a version sets configureVersionCode
        // and clears the product, since products are grouped per version; choosing a product sets
        // config.
        if(dialog == null) {
            dialog = new ProgressDialog(this);
        }
        dialog.show();
        dialog.setContentView(R.layout.items_dialog);
        ListView lv_items = (ListView) dialog.findViewById(R.id.lv_dialog);
        lv_items.setAdapter(new CofigureListAdapter(this, configList));
        lv_items.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
                if(dialog != null && dialog.isShowing()){
                    dialog.dismiss();
                }
                tv.setText(configList.get(position).name);
                // The view id decides which id is stored, so the same method serves both pickers.
                if(tv.getId() == R.id.configureVersion) {
                    configureVersionCode = configList.get(position).dictId;
                    configure.setText("");
                    config = "";
                }
                if(tv.getId() == R.id.configure) {
                    config = configList.get(position).dictId;
                }
            }
        });
    }

    /**
     * Name of the chosen pay style; 全款 changes the year field and the month picker's first
     * argument.
     */
    private String pay;

    /**选择开始时间**/
    private void setTime() {
        // Date picker starting at today's date; the chosen date becomes the start date and the end
        // date is derived from it.
        final Calendar calendar = Calendar.getInstance();
        new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                SimpleDateFormat s = new SimpleDateFormat("yyyy-MM-dd");
                try {
                    // DatePicker months are zero-based, hence month + 1; parsing and formatting
                    // again zero-pads a single-digit month or day.
                    tv_sign_star.setText(s.format(s.parse(year + "-" + (month + 1) + "-" + dayOfMonth)));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                try {
                    ComputeEndDate(s.format(s.parse(year + "-" + (month + 1) + "-" + dayOfMonth)));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE)).show();
    }

    /**根据开始时间和签约周期计算结束时间**/
    private void ComputeEndDate(String startTime) throws ParseException {
        // End date = start date + the year field + months, minus one day, so a start on the 1st
        // with 1 year and 0 months ends on the last day of the previous month one year later.
        SimpleDateFormat s = new SimpleDateFormat("yyyy-MM-dd");
        Calendar cal1 = Calendar.getInstance();
        cal1.setTime(s.parse(startTime));
        try {
            // Years come from the year view, not nian; a non-numeric value throws and the outer
            // catch shows a toast instead of setting a date.
            cal1.add(Calendar.YEAR, CommonUtils.isNull(et_sign_period.getText().toString().trim())?0:Integer.parseInt(et_sign_period.getText().toString().trim()));
            //计算月
            if(months>0){
                cal1.add(Calendar.MONTH, months);
            }
            // The day is subtracted last, after years and months, so the term ends the day before
            // the same calendar day.
            cal1.add(Calendar.DATE, -1);
            int year1 = cal1.get(Calendar.YEAR);
            int month1 = cal1.get(Calendar.MONTH);
            int date1 = cal1.get(Calendar.DATE);

            try {
                // The date is built from its parts and parsed again only to reuse the yyyy-MM-dd
                // format.
                long time = s.parse(year1 + "-" + (month1 + 1) + "-" + date1).getTime();
                tv_sign_end.setText(s.format(new Date(time)));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            showToast("请输入正确的签约周期！");
        }
    }

    /**
     * Depth-first search of a view tree that returns the first DatePicker found, or null when the
     * group is null or holds none.
     */
    private DatePicker findDatePicker(ViewGroup group) {
        if (group != null) {
            for (int i = 0, j = group.getChildCount(); i < j; i++) {
                View child = group.getChildAt(i);
                if (child instanceof DatePicker) {
                    return (DatePicker) child;
                } else if (child instanceof ViewGroup) {
                    DatePicker result = findDatePicker((ViewGroup) child);
                    if (result != null) {
                        return result;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Registers this screen with the application object when it exists.
     */
    @Override
    protected void addToList() {
        if(app != null) {
            app.addActivity(this);
        }
    }

    /**
     * 解决listview与scrollView嵌套后只显示第一行的问题
     */
    public void setListViewHeightBasedOnChildren(ListView listView) {
        // 获取ListView对应的Adapter
        AddRoomInfoAdapter listAdapter = (AddRoomInfoAdapter) listView.getAdapter();
        // Sums the natural height of every row, measured with unspecified size, plus one divider
        // between each pair: 3 rows of 100 px with 2 px dividers give 304 px.
        if (listAdapter == null) {
            return;
        }
        int totalHeight = 0;
        for (int i = 0, len = listAdapter.getCount(); i < len; i++) { // listAdapter.getCount()返回数据项的数目
            View listItem = listAdapter.getView(i, null, listView);
            listItem.measure(0, 0); // 计算子项View 的宽高
            totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Width is forced to match the parent, so only the height is derived from the rows.
        params.height = (totalHeight + (listView.getDividerHeight() * Math.max(0, listAdapter.getCount() - 1)));
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        listView.setLayoutParams(params);
    }
    /**
     * 解决listview与scrollView嵌套后只显示第一行的问题
     */
    public void setListViewHeightBasedOnChildren1(ListView listView) {
        // 获取ListView对应的Adapter
        AddPubAreaAdapter listAdapter = (AddPubAreaAdapter) listView.getAdapter();
        // Same measurement as the room list helper, but for the public-area adapter.
        if (listAdapter == null) {
            return;
        }
        int totalHeight = 0;
        for (int i = 0, len = listAdapter.getCount(); i < len; i++) { // listAdapter.getCount()返回数据项的数目
            View listItem = listAdapter.getView(i, null, listView);
            listItem.measure(0, 0); // 计算子项View 的宽高
            totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = (totalHeight + (listView.getDividerHeight() * Math.max(0, listAdapter.getCount() - 1)));
        // listView.getDividerHeight()获取子项间分隔符占用的高度
        // params.height最后得到整个ListView完整显示需要的高度
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        listView.setLayoutParams(params);
    }

    /**
     * Toggles the configuration product section. Turning it on clears both ids and labels, so
     * callers restoring saved values must set them afterwards; turning it off only hides the views
     * and keeps the ids.
     */
    private void setConfigure(boolean flg) {
        if(flg){
            configure_yes.setSelected(true);
            configure_no.setSelected(false);
            configure_version_layout.setVisibility(View.VISIBLE);
            configure_layout.setVisibility(View.VISIBLE);
            configure_line.setVisibility(View.VISIBLE);
            configure_version_line.setVisibility(View.VISIBLE);
            // Clearing here is why setData writes config and configureVersionCode after calling
            // this method.
            config = "";
            configure.setText("");
            configureVersionCode = "";
            configureVersion.setText("");
        }else{
            configure_yes.setSelected(false);
            configure_no.setSelected(true);
            configure_version_layout.setVisibility(View.GONE);
            configure_layout.setVisibility(View.GONE);
            configure_line.setVisibility(View.GONE);
            configure_version_line.setVisibility(View.GONE);
        }
    }

    /**
     * Turning increases on requires both period fields; if either is empty a toast appears and the
     * selection is not changed, although the layout has already been made visible. Turning them
     * off removes every row.
     */
    public void setPriceAdd(boolean flg){
        if(flg){
            price_add_layout.setVisibility(View.VISIBLE);
            String numY = et_sign_period.getText().toString();
            String numM = tv_sign_period_month.getText().toString();
            // The period is read from the views, so this must follow any code that sets the year
            // and month text.
            if(CommonUtils.isNull(numY)){
                showToast("请填写签约周期（年）！");
                return;
            }
            if(CommonUtils.isNull(numM)){
                showToast("请填写签约周期（月）！");
                return;
            }
            price_add_yes.setSelected(true);
            price_add_no.setSelected(false);
            addPriceIncrease(numY,numM);
        }else{
            price_add_yes.setSelected(false);
            price_add_no.setSelected(true);
            price_add_layout.removeAllViews();
            price_add_layout.setVisibility(View.GONE);
        }
    }
    /**
     * Switches the tax mode. Tax-inclusive requires a base rent and then shows an empty rate for
     * the user to choose; untaxed sets the rate to 0% and hides the tax-inclusive rent.
     */
    private void setHanShui(boolean flg) {
        if(flg){
            if (CommonUtils.isNull(tv_zujin.getText().toString().trim())){
                showToast("请填写委托月租金（不含税）！");
                return;
            }
            isHanshui = "1";
            hanshui.setSelected(true);
            buhanshui.setSelected(false);
            ll_shuilv.setVisibility(View.VISIBLE);
            // The rate is emptied on entering tax mode, so the user has to pick one; setData
            // writes the loaded rate after calling this.
            shuilv.setText("");
            shuilv.setEnabled(true);
            ll_hanshui_yuezujin.setVisibility(View.VISIBLE);
            if(!CommonUtils.isNull(shuilv.getText().toString().trim())){
                String shuilv = this.shuilv.getText().toString().trim().split("%")[0];
                BigDecimal bigDecimal = culateEntrustRent(new BigDecimal(tv_zujin.getText().toString().trim())
                        , new BigDecimal(shuilv));
                hanshui_yuezujin.setText(bigDecimal.toString());
            }
        }else{
            // Untaxed mode fixes the rate at 0%, which saveInfo then sends as 0.
            isHanshui = "0";
            hanshui.setSelected(false);
            buhanshui.setSelected(true);
            ll_shuilv.setVisibility(View.GONE);
            shuilv.setEnabled(false);
            shuilvtxt = "0";
            shuilv.setText("0%");
            hanshui_yuezujin.setText("");
            ll_hanshui_yuezujin.setVisibility(View.GONE);
        }
    }

    /**
     * Fetches the pay-style dictionary for the given parent id and caches it. isSetData true fills
     * the label from the loaded contract's payType; false opens the picker.
     */
    private void getPayStyleDictData(String parentDictId, final boolean isSetData) {
        GetDictDataRequest getDictDataRequest = new GetDictDataRequest();
        getDictDataRequest.setParentDictId(parentDictId);
        getDictDataRequest.setDeviceID(sp.getString("deviceID", ""));
        getDictDataRequest.setDeviceType(sp.getString("deviceType", ""));
        getDictDataRequest.setToken(sp.getString("token", ""));
        getDictDataRequest.setVersion(sp.getString("version", ""));
        String param = JSONObject.toJSONString(getDictDataRequest);
        MyHttpRequest.sendNetVoRequest(mContext, "http://203.0.113.20:8080/portal/api/getDictDataPaymentType", param, new MyHttpRequest.MyNetSuccessListener() {
            @Override
            public void onSuccess(String result) {
                LogUtil.d("TAG", "付款方式字典值" + result);
                if (CommonUtils.isNull(result)) {
                    showToast("返回的json为空");
                } else {
                    ContactDictResult dictResult = JSONObject.parseObject(result, ContactDictResult.class);
                    if (dictResult.success) {
                        mPayStyleList = dictResult.data;
                        // The first mode is used by setData when the dictionary was not yet
                        // cached.
                        if (isSetData) {
                            /*==给界面赋值=*/
                            fukanfangshitxt = data.payType;
                            if (data != null || !CommonUtils.isNull(data.payType)) {
                                for (int i = 0; i < mPayStyleList.size(); i++) {
                                    if (data.payType.equals(mPayStyleList.get(i).getId())) {
                                        tv_payStyle.setText(mPayStyleList.get(i).getDictTypeName());
                                    }
                                }
                            }
                        } else {
                            choosePayStyle(mPayStyleList);
                        }
                    } else {
                        showToast(dictResult.errorMsg);
                    }
                }
            }
        });
    }

    /**
     * Fetches the homeTypeXY dictionary, drops the first entry whose id equals
     * Constant.XY_HOUSE_TYPE_GY, and caches the rest; isFirst true also opens the picker.
     */
    private void getXYTypeDict(final boolean isFirst) {
        GetDictDataRequest getDictDataRequest = new GetDictDataRequest();
        getDictDataRequest.setParentDictId("100010055");
        getDictDataRequest.setDeviceID(sp.getString("deviceID", ""));
        getDictDataRequest.setDeviceType(sp.getString("deviceType", ""));
        getDictDataRequest.setToken(sp.getString("token", ""));
        getDictDataRequest.setVersion(sp.getString("version", ""));
        String param = JSONObject.toJSONString(getDictDataRequest);
        MyHttpRequest.sendNetVoRequest(mContext, "http://203.0.113.20:8080/portal/api/v1/getDictData", param, new MyHttpRequest.MyNetSuccessListener() {
            @Override
            public void onSuccess(String result) {
                LogUtil.d("TAG", "相寓种类字典值" + result);
                if (CommonUtils.isNull(result)) {
                    showToast("返回的json为空");
                } else {
                    ContactDictResult dictResult = JSONObject.parseObject(result, ContactDictResult.class);
                    if (dictResult.success) {
                        mXYTypeList = dictResult.data;
                        if (mXYTypeList != null) {
                            for (int i = 0; i < mXYTypeList.size(); i++) {
                                // Only the first matching entry is removed, then the loop stops.
                                if (Constant.XY_HOUSE_TYPE_GY.equals(mXYTypeList.get(i).getId())) {
                                    mXYTypeList.remove(i);
                                    break;
                                }
                            }
                        }
                        // false is used from onCreate to preload the list for a loaded contract.
                        if(isFirst) {
                            chooseXYType(mXYTypeList);
                        }
                    } else {
                        showToast(dictResult.errorMsg);
                    }
                }
            }
        });
    }

    /**
     * Fetches the tax-rate dictionary every time and opens the picker; the list is not cached.
     */
    private void getDictData(String parentDictId) {
        GetDictDataRequest getDictDataRequest = new GetDictDataRequest();
        getDictDataRequest.setParentDictId(parentDictId);
        getDictDataRequest.setDeviceID(sp.getString("deviceID", ""));
        getDictDataRequest.setDeviceType(sp.getString("deviceType", ""));
        getDictDataRequest.setToken(sp.getString("token", ""));
        getDictDataRequest.setVersion(sp.getString("version", ""));
        String param = JSONObject.toJSONString(getDictDataRequest);
        MyHttpRequest.sendNetVoRequest(mContext, "http://203.0.113.20:8080/portal/api/getDictDataTaxRate", param, new MyHttpRequest.MyNetSuccessListener() {
            @Override
            public void onSuccess(String result) {
                LogUtil.d("TAG", "税率字典值" + result);
                if (CommonUtils.isNull(result)) {
                    showToast("返回的json为空");
                } else {
                    ContactDictResult dictResult = JSONObject.parseObject(result, ContactDictResult.class);
                    if (dictResult.success) {
                        for (int i = 0; i < dictResult.data.size(); i++) {
                            // Entry ids are the rate numbers themselves, since the picker shows id
                            // + %; the entry with id 0 is removed.
                            if(dictResult.data.get(i).getId().equals("0")){
                                dictResult.data.remove(i);
                            }
                        }
                        chooseTaxRateListDialog(dictResult.data);
                    } else {
                        showToast(dictResult.errorMsg);
                    }
                }
            }
        });
    }

    /**
     * Tax-rate picker: shows the id with a percent sign, stores it in shuilvtxt, and in tax mode
     * recomputes the tax-inclusive rent from the current base rent.
     */
    private void chooseTaxRateListDialog(final List<DictTypeVO> list) {
        if (dialog == null) {
            dialog = new ProgressDialog(this);
        }
        dialog.show();
        dialog.setContentView(R.layout.items_dialog);
        ListView lv_items = (ListView) dialog.findViewById(R.id.lv_dialog);
        lv_items.setAdapter(new TxtRateDialogAdapter(this, list));
        lv_items.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                // The rate label is written first because the recomputation below reads it back
                // from the view.
                shuilv.setText(list.get(position).getId() + "%");
                shuilvtxt = list.get(position).getId();
                if("1".equals(isHanshui)){
                    String shuilv = ContractInfoActivity.this.shuilv.getText().toString().trim().split("%")[0];
                    BigDecimal bigDecimal = culateEntrustRent(new BigDecimal(tv_zujin.getText().toString().trim())
                            , new BigDecimal(shuilv));
                    hanshui_yuezujin.setText(bigDecimal.toString());
                }
                // A new rate makes the tax-inclusive values of existing increase rows out of date,
                // so they are emptied.
                if(hanshui.isSelected() && price_add_yes.isSelected()){
                    cleanPriceAdd();
                }
            }
        });
    }

    /**
     * 配置版本字典值
     */
    private void getDictConfigureVersion() {
        // Fetches configuration versions, caches them, and opens the version picker.
        GetDictDataRequest getDictDataRequest = new GetDictDataRequest();
        getDictDataRequest.setParentDictId("10000");
        getDictDataRequest.setDeviceID(sp.getString("deviceID", ""));
        getDictDataRequest.setDeviceType(sp.getString("deviceType", ""));
        getDictDataRequest.setToken(sp.getString("token", ""));
        getDictDataRequest.setVersion(sp.getString("version", ""));
        String param = JSONObject.toJSONString(getDictDataRequest);
        MyHttpRequest.sendNetVoRequest(mContext, "http://203.0.113.20:8080/portal/api/getDictDataConfigureVersion", param, new MyHttpRequest.MyNetSuccessListener() {
            @Override
            public void onSuccess(String result) {
                LogUtil.d("TAG", "配置版本字典值" + result);
                if (CommonUtils.isNull(result)) {
                    showToast("返回的json为空");
                } else {
                    ConfigureBean dictResult = JSONObject.parseObject(result, ConfigureBean.class);
                    if (dictResult.success) {
                        configureVersionList = dictResult.data;
                        chooseConfigure(configureVersion,configureVersionList);
                    } else {
                        showToast(dictResult.errorMsg);
                    }
                }
            }
        });
    }
    /**
     * Fetches all configuration products and groups them by version, then opens the product picker
     * for the current version if one is chosen.
     */
    private void getDictConfigure() {
        GetDictDataRequest getDictDataRequest = new GetDictDataRequest();
        getDictDataRequest.setParentDictId("10000");
        getDictDataRequest.setDeviceID(sp.getString("deviceID", ""));
        getDictDataRequest.setDeviceType(sp.getString("deviceType", ""));
        getDictDataRequest.setToken(sp.getString("token", ""));
        getDictDataRequest.setVersion(sp.getString("version", ""));
        String param = JSONObject.toJSONString(getDictDataRequest);
        MyHttpRequest.sendNetVoRequest(mContext, "http://203.0.113.20:8080/portal/api/getDictDataConfigure", param, new MyHttpRequest.MyNetSuccessListener() {
            @Override
            public void onSuccess(String result) {
                LogUtil.d("TAG", "配置字典值" + result);
                if (CommonUtils.isNull(result)) {
                    showToast("返回的json为空");
                } else {
                    ConfigureBean dictResult = JSONObject.parseObject(result, ConfigureBean.class);
                    if (dictResult.success) {
                        if(configureTypeList != null) {
                            configureTypeList.clear();
                        }
                        // 按配置版本对配置产品分组
                        for (int i = 0; i < configureVersionList.size(); i++) {
                            // Groups are built only for versions already in configureVersionList;
                            // a product is put in a group when its id equals the version's dictId,
                            // so before the versions load no product can be offered.
                            ConfigureVOList configureVOList = new ConfigureVOList();
                            configureVOList.id = configureVersionList.get(i).dictId;
                            configureVOList.configureList = new ArrayList<>();
                            for (int j = 0; j < dictResult.data.size(); j++) {
                                if(configureVersionList.get(i).dictId.equals(dictResult.data.get(j).id)){
                                    configureVOList.configureList.add(dictResult.data.get(j));
                                }
                            }
                            configureTypeList.add(configureVOList);
                        }
                        // The picker opens only when a version is chosen and its group exists;
                        // otherwise the groups are only cached.
                        if(configureTypeList != null && configureTypeList.size() >0 && !CommonUtils.isNull(configureVersionCode)) {
                            for (int i = 0; i < configureTypeList.size(); i++) {
                                if(configureTypeList.get(i).id.equals(configureVersionCode)) {
                                    chooseConfigure(configure, configureTypeList.get(i).configureList);
                                    break;
                                }
                            }
                        }
                    } else {
                        showToast(dictResult.errorMsg);
                    }
                }
            }
        });
    }

    /**
     * 获取抵押类型
     */
    private void getIsMortgage(String parentDictId) {
        // Fetches the mortgage dictionary into mIsMortgageList without opening any picker.
        GetDictDataRequest getDictDataRequest = new GetDictDataRequest();
        getDictDataRequest.setParentDictId(parentDictId);
        getDictDataRequest.setDeviceID(sp.getString("deviceID", ""));
        getDictDataRequest.setDeviceType(sp.getString("deviceType", ""));
        getDictDataRequest.setToken(sp.getString("token", ""));
        getDictDataRequest.setVersion(sp.getString("version", ""));
        String param = JSONObject.toJSONString(getDictDataRequest);
        MyHttpRequest.sendNetVoRequest(mContext, "http://203.0.113.20:8080/portal/api/v1/getDictData", param, new MyHttpRequest.MyNetSuccessListener() {
            @Override
            public void onSuccess(String result) {
                LogUtil.d("TAG", "是否抵押字典值" + result);
                if (CommonUtils.isNull(result)) {
                    showToast("返回的json为空");
                } else {
                    ContactDictResult dictResult = JSONObject.parseObject(result, ContactDictResult.class);
                    if (dictResult.success) {
                        mIsMortgageList = dictResult.data;

                    } else {
                        showToast(dictResult.errorMsg);
                    }
                }
            }
        });
    }

    /**
     * Tax-inclusive rent = base rent / (1 - rate/100), rounded half-up to 2 decimals. A null rate,
     * or one equal to ZERO by BigDecimal.equals, returns the base rent unchanged.
     */
    public static BigDecimal culateEntrustRent(BigDecimal entrustRent, BigDecimal shuilv) {
        BigDecimal rent = new BigDecimal(1);
        if (shuilv == null || shuilv.equals(BigDecimal.ZERO)) {
            return entrustRent;
        }
        // Dividing by 100 always gives an exact result, so no scale is needed for this step: 5
        // becomes 0.05.
        BigDecimal taxRateDeno = shuilv.divide(new BigDecimal(100));
        // 5000 at 5 gives 5000 / 0.95 = 5263.157…, rounded half-up to 5263.16; the final setScale
        // at the same scale keeps that value.
        BigDecimal result = entrustRent.divide(rent.subtract(taxRateDeno), 2, BigDecimal.ROUND_HALF_UP);
        entrustRent.divide(shuilv, 2, BigDecimal.ROUND_HALF_UP);
        return result.setScale(2, BigDecimal.ROUND_DOWN);
    }

    /**
     * Closes this screen when the UPDATA_WEITUO_CONTRACT broadcast arrives; other actions are
     * ignored.
     */
    private BroadcastReceiver receive = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if(intent!=null && intent.getAction().equals(ConfigUtils.UPDATA_WEITUO_CONTRACT)){
                ContractInfoActivity.this.finish();
            }
        }
    };

    /**
     * Unregisters the receiver registered in onCreate so it is not left attached after this screen
     * is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(receive!=null){
            unregisterReceiver(receive);
        }
    }

    /**
     * Closes this screen when the screen started from keep_on_look returns RESULT_OK with
     * self_finish_flg true; any other result keeps it open.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode==Constant.ACTIVITY_RESULT_4_FINISH&&resultCode==RESULT_OK){
            if(data!=null&&data.getBooleanExtra("self_finish_flg",false)){
                finish();
            }
        }
    }
}
