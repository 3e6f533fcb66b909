/*
 * An Android screen for entering a new tenant customer record or editing an existing one, then
 * posting it to the server. onCreate reads the intent extras, builds the views and picks a mode:
 * "sikeList" loads the record through initData and handleData, and "xuqiudanXiangqing" ties the
 * record to an order. Field pickers fill two places at once. Readable labels go into the
 * TextViews, and codes or ids go into the shared request object saveReq. saveSike validates the
 * form, copies the typed fields into saveReq, posts it and then chooses which screen to open next.
 * Several pickers reuse the single ProgressDialog field as a list popup.
 */
package com.valmedex.wiwj.newversion.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valmedex.wiwj.R;
import com.valmedex.wiwj.adapter.ChooseBCPlaceAdapter;
import com.valmedex.wiwj.adapter.ChoosePlaceAdapter;
import com.valmedex.wiwj.adapter.KVadapter;
import com.valmedex.wiwj.base.BaseActivity;
import com.valmedex.wiwj.bean.AreaBean;
import com.valmedex.wiwj.bean.CallSikeInfoDicBean;
import com.valmedex.wiwj.customerdevelop.DitieConditionActivity;
import com.valmedex.wiwj.customerdevelop.KVbean;
import com.valmedex.wiwj.empty.CommunicationActivity;
import com.valmedex.wiwj.net.callback.StringCallback;
import com.valmedex.wiwj.newversion.adapter.ClientAdapter;
import com.valmedex.wiwj.newversion.adapter.ClientAdapter2;
import com.valmedex.wiwj.newversion.adapter.ClientAdapter3;
import com.valmedex.wiwj.newversion.adapter.PrivateAdapter;
import com.valmedex.wiwj.newversion.adapter.PrivateDateilsAdapter;
import com.valmedex.wiwj.newversion.api.HttpHelper;
import com.valmedex.wiwj.newversion.bean.ClientSourceBean;
import com.valmedex.wiwj.newversion.bean.OrderLookBean;
import com.valmedex.wiwj.newversion.bean.RobRequestBean;
import com.valmedex.wiwj.newversion.interf.OnRecyclerViewItemClickListener;
import com.valmedex.wiwj.newversion.utils.LogUtil;
import com.valmedex.wiwj.newversion.utils.SpUtils;
import com.valmedex.wiwj.newversion.utils.ToastUtil;
import com.valmedex.wiwj.newversion.widght.MyDialog;
import com.valmedex.wiwj.newversion.widght.timeselector.view.TimeSelector;
import com.valmedex.wiwj.utils.CommonUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.app.common.dto.AppBaseRequest;
import org.app.common.dto.AppResult;
import org.app.common.vo.BusinessCircleVO;
import org.app.tenantinfo.vo.GetTenantByIdRequest;
import org.app.tenantinfo.vo.LineInfoVO;
import org.app.tenantinfo.vo.SaveTenantInfoRequest;
import org.app.tenantinfo.vo.TenantInfoVO;

import com.valmedex.wiwj.utils.Constant;
/**
 * All clicks on the back icon, the rent-type toggles, the expand row, the save buttons and the
 * picker fields arrive here as the activity itself, registered in initView, and onClick tells them
 * apart by view id.
 */
public class AddSikeActivity extends BaseActivity implements View.OnClickListener {


    private TextView rb_rent_total, rb_rent_sub;
    /**
     * Holds "1" after rb_rent_total is chosen and "2" after rb_rent_sub is chosen, whether by a
     * click or by a loaded record; it stays "" until then, and saveSike sends it as the rent type.
     */
    private String isZhengzu = "";
    private LinearLayout yuekan_btn;
    private EditText et_name, et_tel;
    private EditText et_other_tel, et_other_request;
    private ImageView iv_title_left, jtPic;
    private TextView tv_title_middle, zhankaiTxt;
    private LinearLayout ll_btn_gt, ll_xuantian, contactRecord, top_layout;
    private Button saveSike, saveSikeAnd;
    private ProgressDialog dialog;
    private TextView tv_sexy, tv_fewroom, tv_fewToilet, tv_zukelaiyuan, tv_kanfangshijian, tv_yixiangzuqi,
            tv_shangquan, tv_xiaoqu, tv_ditieyanxian, tv_zukezhiye;
    private EditText et_qiwangjiage_1, et_qiwangjiage_2;
    private TextView yuekan_record_btn;
    private RelativeLayout rl_zhankai;
    private String whereFrom = "";
    /**
     * Record id, read in onCreate from the "tenantId" extra when logId is "1" and from
     * "tenantInfoId" otherwise; it is used as the lookup id in initData, parsed to a long as the
     * record id in saveSike, and passed on to the contact and appointment screens.
     */
    private String tenantInfoId = "";
    /**
     * Created in initView and shared by every loader and picker; each of them writes its chosen
     * code or id here, and saveSike adds the typed fields before serialising the whole object.
     */
    private SaveTenantInfoRequest saveReq;
    /**
     * Visit plans from the loaded record; this list backs PrivateDateilsAdapter, and handleData
     * appends to it.
     */
    private ArrayList<TenantInfoVO.DataBean> datas = new ArrayList<>();
    /**
     * The "ids" extra, or "" when that extra is absent; it is only compared with "1" to decide
     * which extra carries the record id.
     */
    private String logId = "";
    private List<LineInfoVO> lineInfoVo = new ArrayList<>();
    /**
     * Business-circle id as text; it is empty until a record is loaded or a circle is picked, and
     * the tv_xiaoqu click refuses to open the project list while it is empty.
     */
    private String areaId = "";

    /**
     * True while the optional section ll_xuantian is expanded; the rl_zhankai click flips it along
     * with the icon and the label.
     */
    private boolean isShow = false;
    private TextView tv_yuji_time;
    /**
     * One single-entry map per subway station, keyed by line id with the station id as value;
     * handleData builds it and the tv_ditieyanxian click hands it to DitieConditionActivity.
     */
    private ArrayList<Map<String, String>> lsList = new ArrayList<>();
    private String phone;
    /**
     * Scratch values used by handleData while it builds the station text; lineName carries the
     * "Line:" prefix and isFirstTime limits that prefix to the first station of each line.
     */
    private String lineName = "";
    private boolean isFirstTime = true;
    private String tenantName = "";
    private String tenantNum = "";
    private String loginRole;
    private LinearLayout mTenantCode;
    private ListView lv_list;
    private PrivateDateilsAdapter privateDateilsAdapter;
    private Intent mIntent;
    /**
     * Visit plans passed in the "mDatas" extra; they are shown through PrivateAdapter only in the
     * order-details mode when mIsHideControl is true.
     */
    private List<OrderLookBean.DataBean.VisitPlanListBean> mDatas;
    private View mLineBold;
    private String orderType;
    private String mstId;
    private String tenantPhone;
    private String rentName;
    private EditText mErpNum;
    private boolean mIsHomePage;
    /**
     * The "isHideControl" extra, false by default. When true, the visit-plan list is shown, the
     * second save button is hidden, name and phone are prefilled from SpUtils, and a plain save
     * finishes with result code 2.
     */
    private Boolean mIsHideControl;


    private TextView tenant_code;
    /**
     * Check-in date at day precision, set by the time picker; it stays null until a date is picked
     * and then takes priority over the loaded date in saveSike.
     */
    private Date dateToSave;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_sike);
        loginRole = SpUtils.getString("loginRole", "");

        mIntent = getIntent();
        mDatas = (List<OrderLookBean.DataBean.VisitPlanListBean>) mIntent.getSerializableExtra("mDatas");
        String ids = mIntent.getStringExtra("ids");
        mIsHomePage = mIntent.getBooleanExtra("isHomePage", false);
        // A missing "ids" extra becomes "" so the equals check below does not need a null guard.
        logId = ids == null ? "" : ids;
        // Keeps the keyboard closed when the screen opens, even though the first field is an
        // EditText.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        whereFrom = mIntent.getStringExtra("whereFrom");
        mIsHideControl = mIntent.getBooleanExtra("isHideControl", false);
        // Callers may send the record id under either key; the choice depends only on logId.
        if (logId.equals("1")) {
            tenantInfoId = mIntent.getStringExtra("tenantId");
        } else {
            tenantInfoId = mIntent.getStringExtra("tenantInfoId");
        }

        // initView must run before the mode branches, because it creates saveReq and binds every
        // view they change.
        initView();
        // Edit mode hides the visit list and the save-and-book button and shows the tenant code
        // row. The ERP field is made non-focusable and the source field non-clickable, so those
        // two keep their loaded values. The record is fetched only after orderType, mstId and
        // tenantPhone are read.
        if ("sikeList".equals(whereFrom)) {
            tv_title_middle.setText("私客修改");
            lv_list.setVisibility(View.GONE);
            saveSikeAnd.setVisibility(View.GONE);
            mTenantCode.setVisibility(View.VISIBLE);
            mLineBold.setVisibility(View.VISIBLE);
            mErpNum.setFocusable(false);
            tv_zukelaiyuan.setClickable(false);
            orderType = getIntent().getStringExtra("orderType");
            mstId = getIntent().getStringExtra("mstId");
            tenantPhone = getIntent().getStringExtra("tenantPhone");//为了写跟进记录传过去的参数
            initData();

        } else if ("xuqiudanXiangqing".equals(whereFrom)) {    //从需求单详情跳过来的
            tv_title_middle.setText("私客录入");
            lv_list.setVisibility(View.VISIBLE);
            if (mIsHideControl) {   //如果是true不显示
                // With hidden controls and an empty plan list, the list and the divider are hidden
                // and the name and phone fields are cleared, overriding what initView copied from
                // SpUtils; otherwise PrivateAdapter shows the passed plans and also receives
                // saveReq.
                if (mDatas.size() == 0) {
                    mLineBold.setVisibility(View.GONE);
                    lv_list.setVisibility(View.GONE);
                    et_name.setText("");
                    et_tel.setText("");
                } else {
                    PrivateAdapter privateAdapter = new PrivateAdapter(mContext, mDatas,saveReq);
                    lv_list.setAdapter(privateAdapter);
                    privateAdapter.notifyDataSetChanged();
                }
            }
            mstId = getIntent().getStringExtra("mstId");
            orderType = getIntent().getStringExtra("orderType");
            // The order id is set only when mstId is present, and it must be numeric for
            // Long.parseLong; the order type is always copied, even when it is null.
            if (!CommonUtils.isNull(mstId)) {
                saveReq.setOrderId(Long.parseLong(mstId));
            }
            saveReq.setOrderType(orderType);

        }

    }

    /**
     * Fetches the record by id, sending the session values kept in SpUtils. On success the data
     * goes to handleData; a server failure shows its errorMsg. onError is empty, so a network
     * failure leaves the form blank.
     */
    private void initData() {
        GetTenantByIdRequest getTenantByIdRequest = new GetTenantByIdRequest();

        getTenantByIdRequest.setDeviceType(SpUtils.getString("deviceType",""));
        getTenantByIdRequest.setDeviceID(SpUtils.getString("deviceID",""));
        getTenantByIdRequest.setToken(SpUtils.getString("token",""));
        getTenantByIdRequest.setVersion(SpUtils.getString("version",""));
        getTenantByIdRequest.setTenantId(tenantInfoId);
        HttpHelper.postJson("/houseKeeper/tenantManager/v1/getTenantById", JSON.toJSONString(getTenantByIdRequest), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {

            }

            @Override
            public void onResponse(String s, int i) {
                Log.e("tag", "获取该私客信息" + s);
                try {
                    // The TypeToken makes Gson build the data field as a TenantInfoVO rather than
                    // a generic map.
                    AppResult result = new Gson().fromJson(s, new TypeToken<AppResult<TenantInfoVO>>() {
                    }.getType());
                    if (result.isSuccess()) {
                        TenantInfoVO data = (TenantInfoVO) result.getData();
                        handleData(data);

                    } else {
                        showToast(result.getErrorMsg());
                    }
                } catch (Exception e) {
                    showToast("数据错误");
                }
            }
        });
    }

    /**
     * Copies one loaded record into the form. Labels go into the TextViews and the matching codes
     * into saveReq, so saving without changes resends the same codes. Empty values show as "",
     * except the room and toilet counts, which show "0".
     */
    protected void handleData(TenantInfoVO data) throws ParseException {
        tenantName = data.getTenantName();
        tenantNum = data.getTenantNum();
        mErpNum.setText(data.getErpTenantNo());

        List<TenantInfoVO.DataBean> visitPlan = data.getVisitPlan();
        // The loaded plans are appended, not swapped in, so datas holds whatever it held before
        // plus this record's plans.
        datas.addAll(visitPlan);

        // Each loaded visit plan is mirrored into saveReq as (id, time, place), so the adapter and
        // the completeness check in saveSike see the same entries.
        List<SaveTenantInfoRequest.DataBean> requestVisitPlan = saveReq.getVisitPlan();
        for (TenantInfoVO.DataBean dataBean : visitPlan) {
            LogUtil.d("cq","AddSikeActivity:"+dataBean.getId()+dataBean.getMeetingPlace()+dataBean.getVisitPlanTime());
            requestVisitPlan.add(new SaveTenantInfoRequest.DataBean(dataBean.getId(),dataBean.getVisitPlanTime(),dataBean.getMeetingPlace()));
        }


        // The adapter receives both the display list and saveReq.
        privateDateilsAdapter = new PrivateDateilsAdapter(mContext, datas,saveReq);
        lv_list.setAdapter(privateDateilsAdapter);


        tenant_code.setText(CommonUtils.isNull(data.getTenantNum()) ? "" : data.getTenantNum());
        et_name.setText(CommonUtils.isNull(data.getTenantName()) ? "" : data.getTenantName());
        et_tel.setText(CommonUtils.isNull(data.getTenantPhone()) ? "" : data.getTenantPhone());
        tv_sexy.setText(CommonUtils.isNull(data.getTenantSexName()) ? "" : data.getTenantSexName());
        saveReq.setTenantSex(CommonUtils.isNull(data.getTenantSex()) ? "" : data.getTenantSex());
        // A missing room count shows as "0", and checkInfo rejects "0", so such a record cannot be
        // saved until a room count is picked.
        tv_fewroom.setText(CommonUtils.isNull(data.getFewRoom()) ? "0" : data.getFewRoom());
        tv_fewToilet.setText(CommonUtils.isNull(data.getFewToilet()) ? "0" : data.getFewToilet());
        // Prices are turned into text with + "" before the emptiness check, because the getters do
        // not return strings.
        et_qiwangjiage_1.setText(CommonUtils.isNull(data.getStartPrice() + "") ? "" : data.getStartPrice() + "");
        et_qiwangjiage_2.setText(CommonUtils.isNull(data.getEndPrice() + "") ? "" : data.getEndPrice() + "");
        tv_zukelaiyuan.setText(CommonUtils.isNull(data.getTenantSourceTypeName()) ? "" : data.getTenantSourceTypeName());
        saveReq.setTenantSourceType(CommonUtils.isNull(data.getTenantSourceType()) ? "" : data.getTenantSourceType());
        // Only "1" and "2" select a toggle; any other rent type leaves both unselected and
        // isZhengzu at "".
        if ("1".equals(data.getRentType())) {
            isZhengzu = "1";
            rb_rent_total.setSelected(true);
            rb_rent_sub.setSelected(false);
        } else if ("2".equals(data.getRentType())) {
            isZhengzu = "2";
            rb_rent_total.setSelected(false);
            rb_rent_sub.setSelected(true);
        }

        tv_kanfangshijian.setText(CommonUtils.isNull(data.getSeeHouseExpectedTimeName()) ? "" : data.getSeeHouseExpectedTimeName());
        saveReq.setSeeHouseExpectedTime(CommonUtils.isNull(data.getSeeHouseExpectedTime()) ? "" : data.getSeeHouseExpectedTime());


        tv_yixiangzuqi.setText(CommonUtils.isNull(data.getIntentionLeaseTimeName()) ? "" : data.getIntentionLeaseTimeName());
        saveReq.setIntentionLeaseTime(CommonUtils.isNull(data.getIntentionLeaseTime()) ? "" : data.getIntentionLeaseTime());

        tv_shangquan.setText(CommonUtils.isNull(data.getBusinessCircleName()) ? "" : data.getBusinessCircleName());
        // The circle id is kept twice: as a long in saveReq for saving, and as text in areaId,
        // which enables the project picker.
        saveReq.setBusinessCircleId(CommonUtils.isNull(data.getBusinessCircleId() + "") ? null : data.getBusinessCircleId());
        areaId = CommonUtils.isNull(data.getBusinessCircleId() + "") ? "" : data.getBusinessCircleId() + "";


        tv_xiaoqu.setText(CommonUtils.isNull(data.getProjectName()) ? "" : data.getProjectName());
        saveReq.setProjectInfoId(CommonUtils.isNull(data.getProjectInfoId() + "") ? null : data.getProjectInfoId());

        // When a formatted check-in date exists it is shown as is and parsed with the pattern
        // yyyy-MM-dd into saveReq; a parse failure leaves handleData at this point.
        if (CommonUtils.isNull(data.getCheckInExpectedTimeFmt())) {
            tv_yuji_time.setText("");
        } else {
            tv_yuji_time.setText(data.getCheckInExpectedTimeFmt());
            saveReq.setCheckInExpectedTime(new SimpleDateFormat("yyyy-MM-dd").parse(data.getCheckInExpectedTimeFmt()));
        }
        et_other_tel.setText(CommonUtils.isNull(data.getBackupPhone()) ? "" : data.getBackupPhone());
        tv_zukezhiye.setText(CommonUtils.isNull(data.getTenantOccupationName()) ? "" : data.getTenantOccupationName());
        saveReq.setTenantOccupation(CommonUtils.isNull(data.getTenantOccupation()) ? "" : data.getTenantOccupation());

        et_other_request.setText(CommonUtils.isNull(data.getRemark()) ? "" : data.getRemark());
        // The loaded line info is sent back unchanged unless the subway picker later replaces it.
        saveReq.setLineInfo(data.getLineInfo().size() > 0 ? data.getLineInfo() : new ArrayList<LineInfoVO>());
        // Station text is built line by line. The first station of a line gets the "Line:" prefix,
        // stations are joined with ",", and the last station of each line ends with ";". For line
        // A with stations s1 and s2 and line B with s3, this gives "A:s1,s2;B:s3;".
        String stationStr = "";
        if (data.getLineInfo().size() > 0) {
            for (LineInfoVO lineInfoVO : data.getLineInfo()) {
                lineName = lineInfoVO.getLineName() + ":";
                // isFirstTime is reset at the start of each line, so each line's first station
                // carries that line's prefix.
                isFirstTime = true;
                for (int i = 0; i < lineInfoVO.getStationInfo().size(); i++) {
                    if (!isFirstTime) {
                        lineName = "";
                    }
                    isFirstTime = false;
                    if (i + 1 == lineInfoVO.getStationInfo().size()) {
                        stationStr += lineName + lineInfoVO.getStationInfo().get(i).getStationName() + ";";
                    } else {
                        stationStr += lineName + lineInfoVO.getStationInfo().get(i).getStationName() + ",";
                    }

                    // The map is raw-typed; it holds one line-id to station-id pair, which is
                    // added to lsList for the subway picker.
                    Map map = new HashMap<String, String>();
                    map.put(lineInfoVO.getId(), lineInfoVO.getStationInfo().get(i).getId());
                    lsList.add(map);

                }
            }
            // The trailing ";" is removed, so the example "A:s1,s2;B:s3;" is shown as
            // "A:s1,s2;B:s3".
            tv_ditieyanxian.setText(stationStr.substring(0, stationStr.lastIndexOf(";")));
        } else {
            tv_ditieyanxian.setText("");
        }
    }

    /**
     * Binds the views and wires their listeners. The analytics onEvent calls fired by clicks on
     * the text fields do not change any input. saveReq is created first because later code and the
     * mode branches in onCreate write into it.
     */
    private void initView() {
        saveReq = new SaveTenantInfoRequest();

        mTenantCode = (LinearLayout) findViewById(R.id.ll_tenant_code);
        iv_title_left = (ImageView) findViewById(R.id.iv_title_left);
        tv_title_middle = (TextView) findViewById(R.id.tv_title_middle);
        iv_title_left.setOnClickListener(this);
        TextView tv_attention = (TextView) findViewById(R.id.tv_attention);
        // Html.fromHtml colours only the asterisk red in the required-fields note.
        tv_attention.setText(Html.fromHtml("“<font color='#FF0000'>*</font>” 为必填项"));

        jtPic = (ImageView) findViewById(R.id.jtPic);
        tenant_code = (TextView) findViewById(R.id.tenant_code);
        zhankaiTxt = (TextView) findViewById(R.id.zhankaiTxt);

        tv_sexy = (TextView) findViewById(R.id.tv_sexy);
        tv_sexy.setFocusable(true);
        tv_fewroom = (TextView) findViewById(R.id.tv_fewroom);
        tv_fewToilet = (TextView) findViewById(R.id.tv_fewToilet);
        et_qiwangjiage_1 = (EditText) findViewById(R.id.et_qiwangjiage_1);
        // Clicking a price field only reports an analytics event; typing still goes through the
        // EditText as usual.
        et_qiwangjiage_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onEvent(mContext, "a_hp_appt_tprice");
            }
        });
        et_qiwangjiage_2 = (EditText) findViewById(R.id.et_qiwangjiage_2);
        et_qiwangjiage_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onEvent(mContext, "a_hp_appt_tprice");
            }
        });
        tv_zukelaiyuan = (TextView) findViewById(R.id.tv_zukelaiyuan);
        tv_kanfangshijian = (TextView) findViewById(R.id.tv_kanfangshijian);
        tv_yixiangzuqi = (TextView) findViewById(R.id.tv_yixiangzuqi);
        tv_shangquan = (TextView) findViewById(R.id.tv_shangquan);
        tv_xiaoqu = (TextView) findViewById(R.id.tv_xiaoqu);
        tv_ditieyanxian = (TextView) findViewById(R.id.tv_ditieyanxian);
        tv_zukezhiye = (TextView) findViewById(R.id.tv_zukezhiye);
        rb_rent_total = (TextView) findViewById(R.id.rb_rent_total);
        rb_rent_sub = (TextView) findViewById(R.id.rb_rent_sub);
        tv_yuji_time = (TextView) findViewById(R.id.tv_yuji_time);
        ll_xuantian = (LinearLayout) findViewById(R.id.ll_xuantian);
        rl_zhankai = (RelativeLayout) findViewById(R.id.rl_zhankai);
        // ll_yuekan is bound here although it is declared further down; Java field order does not
        // matter for this.
        ll_yuekan = (LinearLayout) findViewById(R.id.ll_yuekan);
        rl_zhankai.setOnClickListener(this);
        tv_yuji_time.setOnClickListener(this);
        et_name = (EditText) findViewById(R.id.et_name);
        et_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onEvent(mContext, "a_hp_appt_tname");
            }
        });
        et_tel = (EditText) findViewById(R.id.et_tel);
        et_tel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onEvent(mContext, "a_hp_appt_tphone");
            }
        });
        et_other_tel = (EditText) findViewById(R.id.et_other_tel);
        et_other_request = (EditText) findViewById(R.id.et_other_request);
        saveSike = (Button) findViewById(R.id.saveSike);
        saveSike.setOnClickListener(this);
        saveSikeAnd = (Button) findViewById(R.id.saveSikeAnd);
        saveSikeAnd.setOnClickListener(this);
        contactRecord = (LinearLayout) findViewById(R.id.contactRecord);
        yuekan_record_btn = (TextView) findViewById(R.id.yuekan_record_btn);
        yuekan_record_btn.setOnClickListener(this);
        top_layout = (LinearLayout) findViewById(R.id.top_layout);
        rb_rent_total.setOnClickListener(this);
        rb_rent_sub.setOnClickListener(this);

        tv_sexy.setOnClickListener(this);
        tv_fewroom.setOnClickListener(this);
        tv_fewToilet.setOnClickListener(this);
        tv_zukelaiyuan.setOnClickListener(this);
        tv_kanfangshijian.setOnClickListener(this);
        tv_yixiangzuqi.setOnClickListener(this);
        tv_shangquan.setOnClickListener(this);
        tv_xiaoqu.setOnClickListener(this);
        tv_ditieyanxian.setOnClickListener(this);
        tv_zukezhiye.setOnClickListener(this);


        lv_list = (ListView) findViewById(R.id.lv_list);
        mLineBold = findViewById(R.id.v_line_bold);
        mErpNum = (EditText) findViewById(R.id.et_erp_num);
        mErpNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onEvent(mContext, "a_hp_appt_tERPid");
            }
        });


        // Layout depends on mIsHideControl: the hidden-control case shows the visit list and
        // divider, drops the save-and-book button, and reads the default name and phone from
        // SpUtils; otherwise the list and divider are hidden and both save buttons stay.
        if (mIsHideControl) {
            lv_list.setVisibility(View.VISIBLE);

            saveSikeAnd.setVisibility(View.GONE);
            mLineBold.setVisibility(View.VISIBLE);
            //租客
            rentName = SpUtils.getString("rentName", "");
            phone = SpUtils.getString("phone", "");

        } else {
            mLineBold.setVisibility(View.GONE);
            lv_list.setVisibility(View.GONE);
            saveSikeAnd.setVisibility(View.VISIBLE);
        }
        // rentName and phone are read only in the hidden-control case, so in the other case both
        // fields are set to ""; onCreate may still overwrite them afterwards.
        et_name.setText(CommonUtils.isNull(rentName) ? "" : rentName);
        et_tel.setText(CommonUtils.isNull(phone) ? "" : phone);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Opens the contact log for this customer with its phone, its id and the result type
            // "ke".
            case R.id.contactRecord://记录联系信息
                Intent intentC = new Intent(mContext, CommunicationActivity.class);
                intentC.putExtra("tenantPhone", tenantPhone);
                intentC.putExtra("tenantId", tenantInfoId);
                intentC.putExtra("resultType", "ke");
                // Shows the log's 添加 button, so entries can be added for this customer.
                intentC.putExtra("visibile", "Y");
                startActivity(intentC);
                break;
            case R.id.iv_title_left:
                finish();
                break;

            // The two rent toggles act as a pair: selecting one always clears the other, and
            // isZhengzu follows the selection.
            case R.id.rb_rent_sub://合租
                isZhengzu = "2";
                rb_rent_total.setSelected(false);
                rb_rent_sub.setSelected(true);


                break;
            case R.id.rb_rent_total://整租
                isZhengzu = "1";
                rb_rent_total.setSelected(true);
                rb_rent_sub.setSelected(false);

                break;
            // Toggles the optional section and swaps the arrow icon and label to match the new
            // state in isShow.
            case R.id.rl_zhankai:    //展开
                onEvent(mContext, "a_hp_appt_tmore");
                if (!isShow) {
                    ll_xuantian.setVisibility(View.VISIBLE);
                    jtPic.setImageResource(R.mipmap.btn_fold);
                    zhankaiTxt.setText("收起选填项");
                    isShow = true;
                } else {
                    ll_xuantian.setVisibility(View.GONE);
                    jtPic.setImageResource(R.mipmap.btn_unfold);
                    zhankaiTxt.setText("展开选填项");
                    isShow = false;
                }
                break;
            case R.id.saveSike:
                onEvent(mContext, "a_hp_appt_tsave");
                // Both buttons share saveSike; the flag only decides whether the appointment
                // screen opens after a successful save.
                saveSike(false);
                break;
            case R.id.saveSikeAnd:
                onEvent(mContext, "a_hp_appt_tsappt");
                saveSike(true);
                break;
            // The current line and station pairs are passed so the subway screen can start from
            // them. The result comes back in onActivityResult, which does not check request code
            // 666.
            case R.id.tv_ditieyanxian://地铁线路
                Intent intent = new Intent(mContext, DitieConditionActivity.class);
                intent.putExtra("lsList", lsList);
                startActivityForResult(intent, 666);
                break;
            // Room and toilet counts use the options from AreaBean.getDataForFew(0, 9). Only the
            // label is set, and saveSike later copies that label text into saveReq.
            case R.id.tv_fewToilet://预定厕数
            {
                onEvent(mContext, "a_hp_appt_troom");
                alertChooseDiagForFew(new AreaBean().getDataForFew(0, 9), tv_fewToilet);
            }
            break;
            case R.id.tv_fewroom://预定房数
            {
                onEvent(mContext, "a_hp_appt_troom");
                alertChooseDiagForFew(new AreaBean().getDataForFew(0, 9), tv_fewroom);
            }
            break;
            case R.id.tv_kanfangshijian://看房时间
                // Each dictionary picker passes a parent dictionary id and a type number. The type
                // decides which saveReq field receives the chosen id, for example type 1 for the
                // sex picker, which calls setTenantSex.
                getDicInfo("100020064", tv_kanfangshijian, 3);
                break;
            case R.id.tv_sexy://租客性别
                onEvent(mContext, "a_hp_appt_tsex");
                getDicInfo("1010001", tv_sexy, 1);
                break;
            // Changing the circle clears the project label and its id as soon as the tap happens,
            // before the circle list arrives, because a project belongs to a circle.
            case R.id.tv_shangquan://商圈
                getAreaInfo();
                tv_xiaoqu.setText("");
                saveReq.setProjectInfoId(null);

                break;
            case R.id.tv_xiaoqu://小区
                // The project list opens only after a circle is known; the return leaves onClick
                // without doing anything else.
                if (CommonUtils.isNull(areaId)) {
                    showToast("请先选择商圈");
                    return;
                }
                getXiqouInfo();
                break;
            case R.id.tv_yixiangzuqi://意向租期
                getDicInfo("100020065", tv_yixiangzuqi, 4);
                break;
            case R.id.tv_yuji_time://预计入住时间
                // setTime builds a new selector on every tap, so its lower bound is always the
                // current time.
                setTime();
                timeSelector.show();
                break;
            case R.id.tv_zukelaiyuan://租客来源

                onEvent(mContext, "a_hp_appt_tsource");
                getClientSource();

                break;
            case R.id.tv_zukezhiye://租客职业

                getDicInfo("10136", tv_zukezhiye, 5);
                break;
            // Opens the appointment history for this customer with "kehu" as the source and empty
            // house and room ids.
            case R.id.yuekan_record_btn:
                onEvent(mContext, "a_hp_appt_apptlist");
                Intent intent1 = new Intent(mContext, AboutRecordActivity.class);
                intent1.putExtra("whereFrom", "kehu");
                intent1.putExtra("tenantPhone", tenantPhone);
                intent1.putExtra("tenantId", tenantInfoId);
                intent1.putExtra("houseId", "");
                intent1.putExtra("roomId", "");
                startActivity(intent1);

                break;
        }
    }

    /**
     * Views of the three-level source dialog; getClientSource rebinds them each time it runs, so
     * they always point at the dialog currently open.
     */
    private LinearLayout ll_layout1;
    private LinearLayout ll_layout2;
    private LinearLayout ll_layout3;
    private TextView tv_text1;
    private TextView tv_text2;
    private TextView tv_text3;
    private View v_line1;
    private View v_line2;
    private View v_line3;
    private XRecyclerView xrv_list1;
    private XRecyclerView xrv_list2;
    private XRecyclerView xrv_list3;
    private LinearLayout ll_yuekan;

    /**
     * Builds a three-level picker for the tenant source. Level 1 comes from the server into
     * mData1. Picking a level-1 item fills mData2 and shows list 2, and picking a level-2 item
     * fills mData3 and shows list 3. A level-3 pick writes the joined label and that item's id,
     * then closes the dialog.
     */
    private void getClientSource() {
        final MyDialog dialog = new MyDialog(this);
        dialog.setContentView(R.layout.pop_client_source);
        // The dialog cannot be cancelled with Back or an outside tap; only iv_hidden or a final
        // level-3 pick closes it.
        dialog.setCancelable(false);
        ll_layout1 = (LinearLayout) dialog.findViewById(R.id.ll_layout1);

        ImageView iv_hidden = (ImageView) dialog.findViewById(R.id.iv_hidden);
        iv_hidden.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Tapping tab 1 returns to level 1. It resets the tab 2 label to the prompt and hides the
        // deeper tabs and lists. The tv_text and v_line fields it uses are bound below, which
        // works because clicks only happen after binding.
        ll_layout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                xrv_list1.setVisibility(View.VISIBLE);

                v_line1.setVisibility(View.VISIBLE);
                v_line1.setBackgroundColor(0xFF601986);

                tv_text2.setText("请选择");
                tv_text1.setTextColor(0xFF601986);
                xrv_list2.setVisibility(View.GONE);
                xrv_list3.setVisibility(View.GONE);
                ll_layout2.setVisibility(View.GONE);
                ll_layout3.setVisibility(View.GONE);

            }
        });
        // Tapping tab 2 returns to level 2, resets the tab 3 label and hides level 3, keeping the
        // level-1 choice.
        ll_layout2 = (LinearLayout) dialog.findViewById(R.id.ll_layout2);
        ll_layout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                xrv_list1.setVisibility(View.GONE);
                xrv_list2.setVisibility(View.VISIBLE);

                v_line1.setVisibility(View.INVISIBLE);
                v_line2.setVisibility(View.VISIBLE);
                v_line2.setBackgroundColor(0xFF601986);

                tv_text3.setText("请选择");
                tv_text2.setTextColor(0xFF601986);
                xrv_list3.setVisibility(View.GONE);
                ll_layout3.setVisibility(View.GONE);


            }
        });
        ll_layout3 = (LinearLayout) dialog.findViewById(R.id.ll_layout3);
        // Tapping tab 3 shows the level-3 list again without changing any label.
        ll_layout3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                v_line2.setVisibility(View.INVISIBLE);
                xrv_list1.setVisibility(View.GONE);
                xrv_list2.setVisibility(View.GONE);
                xrv_list3.setVisibility(View.VISIBLE);


            }
        });
        tv_text1 = (TextView) dialog.findViewById(R.id.tv_text1);
        tv_text2 = (TextView) dialog.findViewById(R.id.tv_text2);
        tv_text3 = (TextView) dialog.findViewById(R.id.tv_text3);

        v_line1 = (View) dialog.findViewById(R.id.v_line1);
        v_line2 = (View) dialog.findViewById(R.id.v_line2);
        v_line3 = (View) dialog.findViewById(R.id.v_line3);

        xrv_list1 = (XRecyclerView) dialog.findViewById(R.id.xrv_list1);
        xrv_list2 = (XRecyclerView) dialog.findViewById(R.id.xrv_list2);
        xrv_list3 = (XRecyclerView) dialog.findViewById(R.id.xrv_list3);
        // Only list 1 gets a layout manager here; lists 2 and 3 get theirs when getXrv_ListData2
        // and getXrv_ListData3 run.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);

        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xrv_list1.setLayoutManager(layoutManager);

        xrv_list1.setPullRefreshEnabled(false);
        xrv_list2.setPullRefreshEnabled(false);
        xrv_list3.setPullRefreshEnabled(false);
        // The adapter is created before the request and bound to mData1 below. The response fills
        // that same list in place, and notifyDataSetChanged refreshes the rows even if they arrive
        // after the dialog is shown.
        mClientAdapter = new ClientAdapter(this);
        RobRequestBean robRequestBean = new RobRequestBean();

        HttpHelper.postJson("/work/tenantManager/v1/getTenantSource", JSON.toJSONString(robRequestBean), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {

            }

            @Override
            public void onResponse(String s, int i) {
                Log.e("response=", s);
                Gson gson = new Gson();
                // The body is parsed straight into ClientSourceBean, with no success flag checked
                // in this callback.
                ClientSourceBean clientSourceBean = gson.fromJson(s, ClientSourceBean.class);
                List<ClientSourceBean.DataBean> data = clientSourceBean.getData();
                // Clearing first keeps reopened dialogs from showing level-1 items twice, since
                // mData1 is a field shared across openings.
                mData1.clear();
                mData1.addAll(data);
                mClientAdapter.notifyDataSetChanged();
                Log.e("mData1=", mData1.toString());
            }
        });
        mClientAdapter.setmList(mData1);
        xrv_list1.setAdapter(mClientAdapter);
        mClientAdapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object object) {
                // A level-1 pick clears mData2, reveals and highlights tab 2, greys tab 1 with the
                // chosen name, and builds a new level-2 adapter over mData2.
                mData2.clear();
                ll_layout2.setVisibility(View.VISIBLE);

                v_line1.setVisibility(View.INVISIBLE);
                v_line2.setVisibility(View.VISIBLE);
                v_line2.setBackgroundColor(0xFF601986);

                tv_text2.setTextColor(0xFF601986);

                tv_text1.setTextColor(0xFF787878);

                ClientSourceBean.DataBean dataBean = (ClientSourceBean.DataBean) object;
                mClientName1 = dataBean.getDictTypeName();
                tv_text1.setText(mClientName1);

                mData2.addAll(dataBean.getGetTenantSource());
                ClientAdapter2 clientAdapter2 = getXrv_ListData2(xrv_list1, xrv_list2, mData2);
                clientAdapter2.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position, Object object) {
                        // A level-2 pick works like level 1, one step deeper: it clears mData3,
                        // reveals tab 3 with the prompt text, and builds a new level-3 adapter.
                        mData3.clear();
                        ll_layout3.setVisibility(View.VISIBLE);

                        v_line2.setVisibility(View.INVISIBLE);
                        v_line3.setBackgroundColor(0xFF601986);

                        tv_text3.setTextColor(0xFF601986);
                        tv_text2.setTextColor(0xFF787878);

                        tv_text3.setText("请选择");
                        ClientSourceBean.DataBean.GetTenantSourceBeanX getTenantSourceBeanX = (ClientSourceBean.DataBean.GetTenantSourceBeanX) object;
                        mClientName2 = getTenantSourceBeanX.getDictTypeName();
                        tv_text2.setText(mClientName2);
                        mData3.addAll(getTenantSourceBeanX.getGetTenantSource());
                        ClientAdapter3 clientAdapter3 = getXrv_ListData3(xrv_list2, xrv_list3, mData3);

                        clientAdapter3.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position, Object object) {
                                ClientSourceBean.DataBean.GetTenantSourceBeanX.GetTenantSourceBean getTenantSourceBean = (ClientSourceBean.DataBean.GetTenantSourceBeanX.GetTenantSourceBean) object;
                                mClientName3 = getTenantSourceBean.getDictTypeName();
                                tv_text3.setText(mClientName3);

                                // The label joins the three names, for example "A-B-C", but only
                                // the level-3 id is stored in saveReq as the source type.
                                tv_zukelaiyuan.setText(mClientName1 + "-" + mClientName2 + "-" + mClientName3);
                                saveReq.setTenantSourceType(getTenantSourceBean.getId());

                                dialog.dismiss();
                            }
                        });
                    }
                });

            }
        });
        dialog.show();

    }

    /**
     * Lists shared by the three levels across openings of the source dialog; each level is cleared
     * before it is refilled.
     */
    private ArrayList<ClientSourceBean.DataBean> mData1 = new ArrayList<>();
    private ArrayList<ClientSourceBean.DataBean.GetTenantSourceBeanX> mData2 = new ArrayList<>();
    private ArrayList<ClientSourceBean.DataBean.GetTenantSourceBeanX.GetTenantSourceBean> mData3 = new ArrayList<>();
    private String mClientName1;
    private String mClientName2;
    private String mClientName3;
    private ClientAdapter mClientAdapter;

    /**
     * Switches the dialog from list 2 to list 3 and gives list 3 a new vertical layout manager and
     * adapter over mData3. The adapter is returned so the caller can attach the level-3 click
     * handler.
     */
    private ClientAdapter3 getXrv_ListData3(XRecyclerView xrv_list2, XRecyclerView xrv_list3, ArrayList<ClientSourceBean.DataBean.GetTenantSourceBeanX.GetTenantSourceBean> mData3) {
        xrv_list2.setVisibility(View.GONE);
        xrv_list3.setVisibility(View.VISIBLE);
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(getApplicationContext());
        layoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        xrv_list3.setLayoutManager(layoutManager2);
        ClientAdapter3 clientAdapter3 = new ClientAdapter3(getApplicationContext());
        clientAdapter3.setmList(mData3);
        xrv_list3.setAdapter(clientAdapter3);
        return clientAdapter3;
    }

    @NonNull
    private ClientAdapter2 getXrv_ListData2(XRecyclerView xrv_list1, XRecyclerView xrv_list2, ArrayList<ClientSourceBean.DataBean.GetTenantSourceBeanX> mData2) {
        xrv_list1.setVisibility(View.GONE);
        xrv_list2.setVisibility(View.VISIBLE);
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(getApplicationContext());
        layoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        xrv_list2.setLayoutManager(layoutManager1);
        ClientAdapter2 clientAdapter2 = new ClientAdapter2(getApplicationContext());

        clientAdapter2.setmList(mData2);
        xrv_list2.setAdapter(clientAdapter2);
        return clientAdapter2;
    }

    /**
     * Replaced by setTime on every tap of tv_yuji_time.
     */
    private TimeSelector timeSelector;

    /**
     * 预计入住时间
     */
    private void setTime() {
        // The current time, formatted as yyyy-MM-dd HH:mm, becomes the earliest time the selector
        // allows; java.sql.Date is used here only as a Date.
        Long tsLong = System.currentTimeMillis();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String now_date = sdf.format(new java.sql.Date(tsLong));  //格式化系统时间

        timeSelector = new TimeSelector(this, new TimeSelector.ResultHandler() {
            @Override
            public void handle(String time) {
                // The picked value has the form yyyy-MM-dd HH:mm, and its first 10 characters keep
                // only the yyyy-MM-dd part. If parsing fails, dateToSave keeps its previous value
                // while the label already shows the new text.
                String dateStr = time.substring(0, 10);
                tv_yuji_time.setText(dateStr);
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                try {
                    dateToSave = sdf.parse(dateStr);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }, now_date, "2050-12-31 00:00");
    }

    /**
     * Validates the form, fills saveReq and posts it. When openAppointment is true, a successful save opens the
     * appointment screen with the new client's code and id.
     */
    private void saveSike(final boolean openAppointment) {
        //1判断信息是否为空
        //  2.提交请求

        if (!checkInfo()) {
            return;
        }

        // The ERP number is required only in the order-details mode; in the other modes saveSike
        // does not set it on saveReq.
        if ("xuqiudanXiangqing".equals(whereFrom)) {//私客录入才有这个属性
            String erpNum = mErpNum.getText().toString().trim();
            if (TextUtils.isEmpty(erpNum)) {
                ToastUtil.showToast("请填写ERP客户编号!");
                return;
            } else {
                saveReq.setErpTenantNo(mErpNum.getText().toString().trim());//erp客户编号
            }
        }

        // Visit plans are checked only while the list is visible. Every entry needs both a time
        // and a place, and the first incomplete one stops the save.
        if (lv_list.getVisibility() == View.VISIBLE) {
            if (saveReq.getVisitPlan() != null && saveReq.getVisitPlan().size() > 0) {
                List<SaveTenantInfoRequest.DataBean> visitPlan = saveReq.getVisitPlan();
                for (int i = 0; i < visitPlan.size(); i++) {
                    if (TextUtils.isEmpty(visitPlan.get(i).getVisitPlanTime()) || TextUtils.isEmpty(visitPlan.get(i).getMeetingPlace())) {
                        ToastUtil.showToast("约看时间或约看地点为必填项!");
                        return;
                    }
                }
            }
        }
        // Session values are reread from SpUtils on each save, so a refreshed token is used.
        saveReq.setDeviceType(SpUtils.getString("deviceType", ""));
        saveReq.setDeviceID(SpUtils.getString("deviceID", ""));
        saveReq.setToken(SpUtils.getString("token", ""));
        saveReq.setVersion(SpUtils.getString("version", ""));

        // An id is set only when a record id came in; otherwise saveReq is posted without one.
        if (!CommonUtils.isNull(tenantInfoId)) {
            saveReq.setId(Long.parseLong(tenantInfoId));
        }
        saveReq.setTenantName(et_name.getText().toString());//租客姓名
        saveReq.setTenantPhone(et_tel.getText().toString());//租客电话
        saveReq.setFewRoom(tv_fewroom.getText() + "");//预定房数
        saveReq.setFewToilet(tv_fewToilet.getText() + "");//预定厕数
        // checkInfo has already made sure both prices are non-empty integers, so "3000" becomes
        // BigDecimal 3000.
        saveReq.setStartPrice(new BigDecimal("" + et_qiwangjiage_1.getText()));//意向租赁价格开始
        saveReq.setEndPrice(new BigDecimal("" + et_qiwangjiage_2.getText()));//意向租赁价格结束
        // Rent type is sent as "" when neither toggle was chosen.
        saveReq.setRentType(CommonUtils.isNull(isZhengzu) ? "" : isZhengzu);//租赁类型
        saveReq.setBackupPhone(et_other_tel.getText() + "");
        saveReq.setRemark(et_other_request.getText() + "");
        // The check-in date is taken from dateToSave, the value set by the time picker, when one was picked.
        if (dateToSave != null) {
            saveReq.setCheckInExpectedTime(dateToSave);
        }


        String jsonString = JSONObject.toJSONString(saveReq);

        // The loading dialog is dismissed in both callbacks, so a failed request does not leave it
        // on screen.
        showLoading("保存中...");
        HttpHelper.postJson("/houseKeeper/tenantManager/v1/saveTenantInfo", jsonString, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                dismissLoading();
            }

            @Override
            public void onResponse(String s, int i) throws JSONException {
                dismissLoading();
                try {
                    // The success flag is read with optString, so both a JSON true and the string
                    // "true" match.
                    org.json.JSONObject jsonObject = new org.json.JSONObject(s);
                    String statu = jsonObject.optString("success");
                    if (statu.equals("true")) {
                        // tenantCode and tenantId from the data object are only used if the
                        // appointment screen is opened.
                        org.json.JSONObject dataObject = jsonObject.optJSONObject("data");
                        String tenantNum = dataObject.optString("tenantCode");
                        String tenantId = dataObject.optString("tenantId");
                        // After a successful save, openAppointment opens the appointment screen
                        // with the name, code, id, order id and type, and the home-page flag.
                        // Without it, hidden-control mode returns result code 2 with the original
                        // intent. Home-page mode opens PrivateGuestActivity, and every other case
                        // simply finishes.
                        if (openAppointment) {
                            ToastUtil.showToast("保存成功,跳转约看页面!");
                            Intent intent = new Intent(mContext, AddYuekanForSikeActivity.class);
                            intent.putExtra("tenantName", et_name.getText().toString().trim());
                            intent.putExtra("tenantNum", tenantNum);
                            intent.putExtra("tenantId", tenantId);
                            intent.putExtra("orderId", mstId);
                            intent.putExtra("orderType", orderType);
                            intent.putExtra("isHomePage", mIsHomePage);
                            startActivity(intent);
                            finish();
                        } else {
                            ToastUtil.showToast("保存成功!");
                            if (mIsHideControl) {
                                setResult(2, mIntent);
                                finish();
                            } else {
                                if (mIsHomePage) {
                                    Intent intent = new Intent(mContext, PrivateGuestActivity.class);
                                    startActivity(intent);
                                    finish();
                                } else {
                                    finish();
                                }
                            }
                        }

                    } else {
                        // Any success value other than "true" shows the server's errorMsg and
                        // keeps the form open for correction.
                        String errorMsg = jsonObject.optString("errorMsg");
                        ToastUtil.showToast(errorMsg);

                    }


                } catch (org.json.JSONException e) {
                    e.printStackTrace();
                }

            }
        });

    }

    /**
     * Checks run in a fixed order: name, phone, sex, phone format, room count other than "0", both
     * prices, minimum not above maximum, then source. The first failure shows its toast and
     * returns false.
     */
    private boolean checkInfo() {

        if (CommonUtils.isNull(et_name.getText() + "")) {
            showToast("请填写租客姓名！");
            return false;
        }
        if (CommonUtils.isNull(et_tel.getText() + "")) {
            showToast("请填写租客电话！");
            return false;
        }

        if (CommonUtils.isNull(tv_sexy.getText() + "")) {
            showToast("请选择租客性别！");
            return false;
        }

        if (!CommonUtils.isPhone(et_tel.getText() + "")) {
            showToast("租客电话号码格式不正确！");
            return false;
        }
        if (CommonUtils.isNull(tv_fewroom.getText() + "") || "0".equals(tv_fewroom.getText().toString())) {
            showToast("预定户型（几室）不能为0！");
            return false;
        }
        if (CommonUtils.isNull(et_qiwangjiage_1.getText() + "")) {
            showToast("请填写预定价格！");
            return false;
        }

        if (CommonUtils.isNull(et_qiwangjiage_2.getText() + "")) {
            showToast("请填写预定价格！");
            return false;
        }

        // Prices are compared as integers: "3000" and "2500" give 3000 > 2500, so the form is
        // rejected; equal prices pass.
        if (!CommonUtils.isNull(et_qiwangjiage_1.getText() + "") && !CommonUtils.isNull(et_qiwangjiage_2.getText() + "")) {
            if (Integer.parseInt(et_qiwangjiage_1.getText().toString()) > Integer.parseInt(et_qiwangjiage_2.getText().toString())) {
                showToast("最低预定价格不能高于最高预定价格！");
                return false;
            }
        }

        if (CommonUtils.isNull(tv_zukelaiyuan.getText() + "")) {
            showToast("请选择租客来源！");
            return false;
        }
        return true;
    }

    /**
     * Reuses the shared ProgressDialog as a list popup. show() runs first so that ProgressDialog
     * builds its own layout before setContentView replaces it with items_dialog. A tap writes the
     * chosen name into the given TextView and closes the popup.
     */
    protected void alertChooseDiagForFew(final List<AreaBean.AreaData> data,
                                         final TextView tv) {
        if (dialog == null)
            dialog = new ProgressDialog(this);
        dialog.show();
        dialog.setContentView(R.layout.items_dialog);

        ListView lv = (ListView) dialog.findViewById(R.id.lv_dialog);

        lv.setAdapter(new ChoosePlaceAdapter(this,
                data));
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view,
                                    int i, long l) {
                tv.setText(data.get(i).name);
                if (dialog != null && dialog.isShowing())
                    dialog.dismiss();
            }
        });
    }


    @Override
    protected void addToList() {

    }

    /**
     * A result equal to Constant.ACTIVITY_SUBMIT_RESULT_FINISH closes this screen whatever the
     * request was; a null intent changes nothing. Otherwise the station text and line info come
     * from the subway picker's result.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Constant.ACTIVITY_SUBMIT_RESULT_FINISH) {
            finish();
            return;
        }
        if (data == null)
            return;
        String from = data.getStringExtra("whereFrom");
        String stationName = data.getStringExtra("selectStationName");
        // A non-empty station name is shown only when whereFrom is also set, with the part after
        // the last "," cut off, so "x,y," becomes "x,y"; an empty name clears the label.
        if (!TextUtils.isEmpty(stationName)) {
            if (!CommonUtils.isNull(from)) {
                tv_ditieyanxian.setText(stationName.substring(0, stationName.lastIndexOf(",")));
            }
        } else {
            tv_ditieyanxian.setText("");
        }


        // The returned line info replaces saveReq's line info; lsList is not rebuilt from it here.
        lineInfoVo = (List<LineInfoVO>) data.getSerializableExtra("lineInfo");


        saveReq.setLineInfo(lineInfoVo);


    }

    /**
     * Loads the business circles with the session values. On success it opens showBCDialog; a
     * server failure shows errorMsg, and parse errors are only printed.
     */
    private void getAreaInfo() {

        AppBaseRequest appBaseRequest = new AppBaseRequest();
        appBaseRequest.setDeviceType(SpUtils.getString("deviceType",""));
        appBaseRequest.setDeviceID(SpUtils.getString("deviceID",""));
        appBaseRequest.setToken(SpUtils.getString("token",""));
        appBaseRequest.setVersion(SpUtils.getString("version",""));
        HttpHelper.postJson("/common/businessCircle/getBusinessCircleForHousekeeper", JSON.toJSONString(appBaseRequest), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {

            }

            @Override
            public void onResponse(String s, int i) {
                try {
                    AppResult result = new Gson().fromJson(s, new TypeToken<AppResult<List<BusinessCircleVO>>>() {
                    }.getType());
                    if (result.isSuccess()) {
                        showBCDialog((List<BusinessCircleVO>) result.getData());
                    } else {
                        ToastUtil.showToast(result.getErrorMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Same popup reuse as alertChooseDiagForFew. A pick sets the circle label, areaId and the
     * circle id parsed as a long in saveReq, which enables the project picker.
     */
    private void showBCDialog(final List<BusinessCircleVO> data) {
        if (dialog == null)
            dialog = new ProgressDialog(this);
        dialog.show();
        dialog.setContentView(R.layout.items_dialog);
        ListView lv = (ListView) dialog.findViewById(R.id.lv_dialog);
        lv.setAdapter(new ChooseBCPlaceAdapter(this,
                data));
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view,
                                    int i, long l) {
                tv_shangquan.setText(data.get(i).getBuscirName());
                areaId = data.get(i).getId();
                saveReq.setBusinessCircleId(Long.parseLong(areaId));
                if (dialog != null && dialog.isShowing())
                    dialog.dismiss();
            }
        });
    }

    /**
     * Project popup using the same reuse. A pick shows the project name and stores its id, parsed
     * as a long, as the project id in saveReq.
     */
    protected void alertChooseDiaglo(final List<AreaBean.AreaData> data,
                                     final TextView tv, final int type) {
        if (dialog == null)
            dialog = new ProgressDialog(this);
        dialog.show();
        dialog.setContentView(R.layout.items_dialog);

        ListView lv = (ListView) dialog.findViewById(R.id.lv_dialog);

        lv.setAdapter(new ChoosePlaceAdapter(this,
                data));
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view,
                                    int i, long l) {
                tv.setText(data.get(i).name);
                saveReq.setProjectInfoId(Long.parseLong(data.get(i).id));

                if (dialog != null && dialog.isShowing())
                    dialog.dismiss();
            }
        });
    }

    /**
     * Fetches the project list with the shared parameter map from HttpHelper. An empty body or a
     * null data list shows the not-found toast, a false success flag shows errorMsg, and parse
     * errors are only printed.
     */
    private void getXiqouInfo() {
        Map<String, String> paramMap = HttpHelper.getParamMap();
        HttpHelper.get("/getProjectList", paramMap, new StringCallback() {
            @Override
            public void onResponse(String s, int i) {
                LogUtil.e("TAG", "获取到的小区==>" + s);
                if (CommonUtils.isNull(s)) {
                    showToast("未查询到小区信息");
                    return;
                }
                try {
                    AreaBean areaBean = JSONObject.parseObject(s, AreaBean.class);
                    if (areaBean.success) {
                        if (areaBean.data != null)
                            alertChooseDiaglo(areaBean.data, tv_xiaoqu, 2);
                        else
                            showToast("未查询到小区信息");
                    } else {
                        showToast(areaBean.errorMsg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Call call, Exception e, int i) {

            }
        });
    }

    /**
     * 1 性别
     * 2租客来源
     * 3预约看房时间
     * 4意向租期
     * 5租客职业
     */
    private void getDicInfo(String parentDictId, final TextView view, final int type) {
        // The dictionary request carries the session values plus the parent id that selects which
        // dictionary comes back.
        CallSikeInfoDicBean bean = new CallSikeInfoDicBean();
        bean.token = SpUtils.getString("token","");
        bean.deviceType = SpUtils.getString("deviceType","");
        bean.deviceID = SpUtils.getString("deviceID","");
        bean.version = SpUtils.getString("version","");
        bean.parentDictId = parentDictId;
        HttpHelper.postJson("/v1/getDictData", JSONObject.toJSONString(bean), new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int i) {

            }

            @Override
            public void onResponse(String s, int i) {

                try {
                    // Any exception here, including one thrown while handleResult builds the
                    // popup, shows the data-error toast.
                    KVbean kVbean = JSONObject.parseObject(s, KVbean.class);
                    handleResult(kVbean.data, view, type);

                } catch (Exception e) {
                    showToast("数据错误");
                }

            }
        });
    }

    /**
     * Shows the dictionary entries in the shared popup. A pick writes dictTypeName into the given
     * view and stores the entry id in the saveReq field chosen by type; an unknown type only
     * changes the label.
     */
    private void handleResult(final List<KVbean.KeyValueBean> data, final TextView view, final int type) {

        if (dialog == null)
            dialog = new ProgressDialog(this);
        dialog.show();
        dialog.setContentView(R.layout.items_dialog);
        ListView lv = (ListView) dialog.findViewById(R.id.lv_dialog);

        lv.setAdapter(new KVadapter(this,
                data));
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view1,
                                    int i, long l) {
                view.setText(data.get(i).dictTypeName);
                switch (type) {
                    case 1:
                        saveReq.setTenantSex(data.get(i).id);
                        break;
                    case 2:
                        saveReq.setTenantSourceType(data.get(i).id);
                        break;
                    case 3:
                        saveReq.setSeeHouseExpectedTime(data.get(i).id);
                        break;
                    case 4:
                        saveReq.setIntentionLeaseTime(data.get(i).id);
                        break;
                    case 5:
                        saveReq.setTenantOccupation(data.get(i).id);
                        break;
                    default:
                        break;
                }
                if (dialog != null && dialog.isShowing())
                    dialog.dismiss();
            }
        });
    }

}
