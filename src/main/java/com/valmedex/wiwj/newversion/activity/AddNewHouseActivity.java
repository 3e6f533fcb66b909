/*
 * Runs a form for entering or editing a house listing. onCreate reads whereFrom and, for the
 * SiPan, GongPan, weituo and null cases, calls getDictInfo. Only that call's successful response
 * fills the furniture and appliance grids, binds the form in initView, and then loads the record
 * (edit mode) or the owner (weituo mode). Location is picked as a cascade of community, building,
 * unit, floor and room; each level comes from the server and appears in one shared list dialog,
 * and each pick clears the levels below it. Saving runs saveCheck or updateSave, then
 * saveAndLaunchSign builds a LaunchSignBean from the views and posts it.
 */
package com.valmedex.wiwj.newversion.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Html;
import android.util.ArrayMap;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.valmedex.wiwj.R;
import com.valmedex.wiwj.adapter.ChoosePlaceAdapter;
import com.valmedex.wiwj.adapter.ChoosePlaceOrientationaAdapter;
import com.valmedex.wiwj.adapter.DialogAdapter;
import com.valmedex.wiwj.adapter.GridViewAdapter;
import com.valmedex.wiwj.adapter.IndoorAdapter;
import com.valmedex.wiwj.base.BaseActivity;
import com.valmedex.wiwj.bean.AreaBean;
import com.valmedex.wiwj.bean.CommunicateBean;
import com.valmedex.wiwj.bean.DictInfoBean;
import com.valmedex.wiwj.bean.Edetail;
import com.valmedex.wiwj.bean.EntrustDetialResult;
import com.valmedex.wiwj.bean.HouseInfoBean;
import com.valmedex.wiwj.bean.HouseInfoResult;
import com.valmedex.wiwj.bean.LaunchSignBean;
import com.valmedex.wiwj.bean.OrientationBean;
import com.valmedex.wiwj.bean.UserBaseInfo;
import com.valmedex.wiwj.housedevelop.ContractInfoActivity;
import com.valmedex.wiwj.housedevelop.ShikanInputActivity;
import com.valmedex.wiwj.housedevelop.ShikanSeeActivity;
import com.valmedex.wiwj.net.callback.StringCallback;
import com.valmedex.wiwj.newversion.adapter.ClientAdapter;
import com.valmedex.wiwj.newversion.adapter.ClientAdapter2;
import com.valmedex.wiwj.newversion.adapter.ClientAdapter3;
import com.valmedex.wiwj.newversion.api.HttpHelper;
import com.valmedex.wiwj.newversion.bean.BaseRequestBean;
import com.valmedex.wiwj.newversion.bean.ClientSourceBean;
import com.valmedex.wiwj.newversion.bean.RobRequestBean;
import com.valmedex.wiwj.newversion.bean.SiPanHouseDetailBean;
import com.valmedex.wiwj.newversion.constant.Constants;
import com.valmedex.wiwj.newversion.interf.OnRecyclerViewItemClickListener;
import com.valmedex.wiwj.newversion.utils.DialogUtils;
import com.valmedex.wiwj.newversion.utils.JsonUtil;
import com.valmedex.wiwj.newversion.utils.ToastUtil;
import com.valmedex.wiwj.newversion.widght.MyDialog;
import com.valmedex.wiwj.photoview.Bimp;
import com.valmedex.wiwj.photoview.ImageItem;
import com.valmedex.wiwj.utils.CommonUtils;
import com.valmedex.wiwj.utils.Constant;
import com.valmedex.wiwj.newversion.utils.LogUtil;
import com.valmedex.wiwj.utils.MyHttpRequest;
import com.valmedex.wiwj.widget.ClickAbleLayout;
import com.valmedex.wiwj.widget.MyGridView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lidroid.xutils.http.RequestParams;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.Call;

import org.app.followup.vo.DictTypeVO;
import org.app.houseInfo.vo.GetHouseByAddressRequest;
import org.app.houseInfo.vo.HouseInfoVO;
import org.json.JSONException;

/**
 * One onClick switch serves every registered view. Most view fields are bound in initView, which
 * runs only inside the dictionary response, so they stay null until that request has succeeded.
 */
public class AddNewHouseActivity extends BaseActivity implements View.OnClickListener {

    private EditText et_propertyAddress;
    private EditText et_commissionPrice;

    private int photoSize;
    private TextView tv_right;
    private TextView tv_center;
    private ImageView iv_news;
    /**
     * Tags passed to alertChooseDiaglo so its switch knows which id field receives the picked
     * item's id. TYPE_HOUSEROOM also starts getRoomInfo for the chosen room.
     */
    private static final int TYPE_AREA = 17;
    private static final int TYPE_CIRCLE = 18;
    private static final int TYPE_COMMUNITY = 19;
    private static final int TYPE_FLOOR = 20;
    private static final int TYPE_UNIT = 21;
    private static final int TYPE_HOUSEROOM = 22;

    private static final int TYPE_HOUSEFLOOR = 23;
    /**
     * Request codes checked in onActivityResult. The community picker uses request code 2 instead,
     * matched together with result code 1.
     */
    private static final int TAKEPHOTO = 0x6f;// 拍照
    private static final int PHOTO_ALBUM = 1001;// 相册

    /**
     * Message codes that the upload runnable from loadToNet posts to handler. Their values equal
     * TYPE_HOUSEROOM and TYPE_HOUSEFLOOR, but the two sets never meet: these travel in
     * Message.what, the others through alertChooseDiaglo's type argument.
     */
    protected static final int LOADSUCCESS = 22;
    protected static final int LOADERR = 23;

    /**
     * Ids of the current cascade picks. COMMUNITY_ID comes from setPlotContent or setHouseInfo,
     * and FLOOR_ID and UNIT_ID from the building and unit pickers. HOUSEROOMID holds the picked
     * room's name, not its id, and getRoomInfo sends it as the house number.
     */
    private String CIRCLE_ID;
    private String COMMUNITY_ID;
    private String FLOOR_ID;
    private String HOUSEROOMID;
    private String HOUSE_FLOOR_ID;
    private String ORIENTATION_ID;
    private String UNIT_ID;
    /**
     * buildingHouseId comes from a loaded record and is sent back on save when non-empty.
     * buildingHouseId2 is the id of the room just picked and only goes into the getRoomInfo
     * request.
     */
    private String buildingHouseId;
    private String buildingHouseId2;
    String fangyuanId;
    String whereFrom;
    private String recordcreatorid;
    private String houseCode;
    /**
     * houseInfoId is set by setHouseInfo and cleared when a new room is picked. Save sends it as
     * data.houseId only when non-empty, and the inspection input screen receives it.
     */
    private String houseInfoId;
    /**
     * Taken from the intent extra "id" once the dictionary has loaded. Save prefers it over mstId
     * as the bean id.
     */
    private String id;
    /**
     * Holds "YES" after a camera result and "NO" after an album result. On an upload error the
     * handler drops the last aList entry only in the "YES" case.
     */
    private String isTakePhoto;
    private String loginRole;
    private String orderType;
    private UserBaseInfo ownerBaseInfo;
    private String ownerId;
    private String ownerType;
    private String pay;
    /**
     * Both flags are sent as strings in the save bean. onCreate sets isOfflineInput to "true" only
     * when the intent carries no whereFrom extra.
     */
    private String isOfflineInput = "false";
    public String isContentChanged = "true";

    private ImageView iv_human;

    private Button btn_add_shikan;
    private Button btn_chakan_shikan;


    private TextView tv_house_area;
    private TextView tv_house_community;
    private TextView tv_house_circle;
    private TextView tv_floor;
    private TextView tv_house_department;
    private TextView tv_house_num;

    private TextView tv_house_floor;
    private EditText et_house_acreage;
    private EditText et_house_traffic;
    private EditText et_house_rent;
    private EditText et_house_service_money;
    private TextView rb_rent_total;
    private TextView rb_rent_sub;
    private TextView et_fewroom;
    private TextView et_fewhall;
    private TextView et_fewkitchen;
    private TextView et_fewtoilet;
    private TextView et_sign_period;
    private EditText et_other_request;
    private TextView et_house_orientations;
    private ImageView iv_payStyle;
    private ImageView iv_sign_period;
    private ImageView iv_sign_star;
    private ImageView iv_sign_period_month;
    private ImageView iv_floor;
    private ImageView iv_house_department;
    private ImageView iv_house_num;

    private ImageView iv_house_floor;
    private ImageView iv_house_community;
    private ImageView iv_house_circle;
    private ImageView iv_house_orientations;
    private ClickAbleLayout input_layout;

    private EditText et_house_owner_name;
    private EditText et_house_owner_phone;
    private EditText et_house_owner_fixed_phone;

    /**
     * Labels for the furniture and appliance grids. getDictInfo inserts the
     * select-all entry "全选" at index 0, so dictionary item i sits at grid position i + 1. mapjj
     * and mapjd map the position string to a dictionary id, for saving. The Reserve maps map the
     * id back to the position string, for restoring a loaded record.
     */
    private List<String> furnitureLabels = new ArrayList<String>();
    private List<String> applianceLabels = new ArrayList<String>();
    private List<DictTypeVO> listjj = new ArrayList<DictTypeVO>();
    private List<DictTypeVO> listjd = new ArrayList<DictTypeVO>();
    private Map<String, String> mapjj = new HashMap<String, String>();
    private Map<String, String> mapjd = new HashMap<String, String>();
    private Map<String, String> mapjjReserve = new HashMap<String, String>();
    private Map<String, String> mapjdReserve = new HashMap<String, String>();
    private TextView tv_sign_star;
    private TextView tv_sign_end;
    private TextView tv_payStyle;
    private MyGridView gd_indoors;
    private MyGridView gd_indoors_jd;
    IndoorAdapter indoorAdapter1;
    IndoorAdapter indoorAdapter2;
    private Button btn_shoufangguan;
    private LinearLayout dailiren_name;
    private LinearLayout dailiren_phone;
    private TextView dengjiren_type;
    private EditText et_house_replacer_name;
    private EditText et_house_replacer_phone;

    private TextView tv_sign_period_month;
    private LinearLayout hidePart;

    private EditText et_communication_remark;
    private LinearLayout xzh_address_layout;
    private LinearLayout ll_housecode;


    /**
     * Set by addPicToPage once aList holds 9 pictures and bmp is no longer appended after them.
     */
    private boolean lastPic = false;
    int currentUpPic = 0;
    /**
     * URLs returned by successful uploads, in arrival order. The list is created only in the
     * dictionary response. Save joins the URLs with commas, and a null or empty list sends an
     * empty photoUrl.
     */
    private List<String> picUrls;
    /**
     * Comes from the intent in edit mode, or equals id in weituo mode. It is the bean id when id
     * is empty and the record id in the contact result.
     */
    private String mstId;


    /**
     * Names and ids of the three source levels picked in getClientSource. Once the third level is
     * chosen, the names are joined with dashes for display and the ids with commas into laiyuan.
     */
    private String mClientName1;
    private String mClientName2;
    private String mClientName3;

    private String mId1;
    private String mId2;
    private String mId3;

    public AddNewHouseActivity() throws UnsupportedEncodingException {
    }

    /**
     * Runs on the main thread for each message from the upload runnable. Every message, success or
     * error, counts toward currentUpPic. With photoSize 3, the third message closes pdialog and
     * resets both counters to 0, so a batch ends after as many messages as pictures even when some
     * fail. On error the last aList entry is removed when isTakePhoto is "YES", and bmp is then
     * appended in every error case.
     */
    private Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            currentUpPic++;
            if (currentUpPic >= photoSize && pdialog != null && pdialog.isShowing()) {
                pdialog.dismiss();
                LogUtil.e("TAG", "消失了???==>" + currentUpPic + ",,=>" + photoSize);
                currentUpPic = 0;
                photoSize = 0;
            }
            switch (msg.what) {
                case LOADSUCCESS:
                    byte[] data = (byte[]) msg.obj;
                    addPicToPage(data);
                    break;
                case LOADERR:
                    showToast("图片上传失败");
                    if ("YES".equals(isTakePhoto))
                        aList.remove(aList.size() - 1);
                    aList.add(bmp);
                    break;
            }
        }
    };
    /**
     * Filled in initView. A pick's position plus one becomes payIndex, so "月付" gives 1 and "全款"
     * gives 5. payIndex stays -1 until a pick is made, and save then sends "-1" as payType.
     */
    private List<String> payStyleList = new ArrayList<String>();
    private int payIndex = -1;
    /**
     * Full owner numbers behind the masked text in the two phone fields. The validators and save
     * read these instead of the field whenever the field text contains "*".
     */
    private String phone = "";
    private String fixedPhone = "";

    private HouseInfoBean houseInfoBean;
    private HouseInfoVO fyData;
    /**
     * Comma-joined source ids, set by the third level of getClientSource or copied from a loaded
     * record. Save stops with a toast while it is empty.
     */
    private String laiyuan = "";
    /**
     * Agent phone sent on save. It is refreshed from the agent phone field whenever that text has
     * no "*", which includes an empty field.
     */
    private String dlrPhone = "";
    private Edetail houseInfo;

    private GridViewAdapter adapter;
    /**
     * Bitmaps handed to adapter. bmp is kept as the last entry while there are fewer than 9
     * pictures, and addPicToPage inserts each uploaded picture in front of it.
     */
    private List<Bitmap> aList;
    /**
     * One ProgressDialog shared by every list picker. Each picker replaces its content, adapter
     * and item listener, so the picker opened last decides what a tap does.
     */
    private ProgressDialog dialog;
    private Dialog communicationDialog;
    private TextView look_xzh_address;
    private TextView tv_housecode;
    private TextView tv_xzh_address;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_house_resource);
        initTitle();
        TextView attention_tx = (TextView) findViewById(R.id.attention_tx);
        attention_tx.setText(Html.fromHtml("“<font color='#FF0000'>*</font>” 为必填项"));


        loginRole = sp.getString("loginRole", "");
        houseInfoBean = new HouseInfoBean();
        gd_indoors = (MyGridView) findViewById(R.id.gd_indoors);
        gd_indoors_jd = (MyGridView) findViewById(R.id.gd_indoors_jd);
        hidePart = (LinearLayout) findViewById(R.id.hidePart);
        xzh_address_layout = (LinearLayout) findViewById(R.id.xzh_address_layout);
        tv_xzh_address = (TextView) findViewById(R.id.tv_xzh_address);
        look_xzh_address = (TextView) findViewById(R.id.look_xzh_address);
        look_xzh_address.setPadding(20,10,20,10);
        look_xzh_address.setBackgroundResource(R.drawable.tv_look_address);
        look_xzh_address.setTextColor(0xff8e5cc8);
        ll_housecode = (LinearLayout) findViewById(R.id.ll_housecode);
        tv_housecode = (TextView) findViewById(R.id.tv_housecode);
        look_xzh_address.setOnClickListener(this);
        input_layout = (ClickAbleLayout) findViewById(R.id.input_layout);
        // The adapters are created over the still-empty label lists. getDictInfo later appends to
        // these same lists and calls notifyDataSetChanged on these adapters.
        indoorAdapter1 = new IndoorAdapter(this, furnitureLabels);
        indoorAdapter2 = new IndoorAdapter(this, applianceLabels);

        gd_indoors.setAdapter(indoorAdapter1);
        gd_indoors_jd.setAdapter(indoorAdapter2);
        ownerBaseInfo = new UserBaseInfo();

        // whereFrom selects the mode. SiPan or GongPan edits an existing house, weituoTask or
        // weituoHome prefills the owner, and null is an offline entry. Any other value matches
        // none of the branches, so getDictInfo is never called and initView never binds the form.
        whereFrom = getIntent().getStringExtra("whereFrom");
        recordcreatorid = getIntent().getStringExtra("recordcreatorid");

        // Edit mode: showEditRows shows the house code and address-reveal rows, and the house is
        // fetched by id after the dictionary arrives.
        if ("SiPan".equals(whereFrom) || "GongPan".equals(whereFrom)) {
            isOfflineInput = "false";
            showEditRows();
            tv_center.setText("修改房源");
            fangyuanId = getIntent().getStringExtra("houseId");
            mstId = getIntent().getStringExtra("mstId");
            orderType = getIntent().getStringExtra("orderType");
            // The extra defaults to true when absent, and getFyData sends it as the string "true"
            // or "false".
            mIsPublic = getIntent().getBooleanExtra("isPublic",true);
            getDictInfo();

            if (Constants.MANAGER_ROLE.equals(loginRole)) {
                input_layout.setFlg(false);
            }

        }

        if ("weituoTask".equals(whereFrom)
                || "weituoHome".equals(whereFrom)) {
            isOfflineInput = "false";
            getDictInfo();
        }

        if (whereFrom == null) {
            isOfflineInput = "true";
            getDictInfo();
        }

    }

    /**
     * Binds the title bar before the mode checks so onCreate can retitle it for editing. The back
     * arrow goes through onClick, which finishes the activity.
     */
    protected void initTitle() {
        this.iv_human = (ImageView) findViewById(R.id.iv_human);
        this.iv_human.setImageResource(R.drawable.arrow_left);
        this.iv_human.setOnClickListener(this);
        this.tv_center = ((TextView) findViewById(R.id.tv_center));
        this.tv_center.setText("添加房源");
        this.iv_news = ((ImageView) findViewById(R.id.iv_news));
        this.iv_news.setVisibility(View.GONE);
        this.tv_right = ((TextView) findViewById(R.id.tv_right));
    }

    /**
     * Called from onCreate in edit mode, and again after any successful save, before the screen
     * finishes or moves on to the contract screen.
     */
    private void showEditRows() {
        xzh_address_layout.setVisibility(View.VISIBLE);
        ll_housecode.setVisibility(View.VISIBLE);
        hidePart.setVisibility(View.GONE);
    }

    /**
     * Loads the house for edit mode. The whole response replaces houseInfoBean, whose data the
     * inspection button reads later, and setHouseInfo runs only when data is present. Network
     * errors are ignored, so the form keeps what initView set.
     */
    private void getFyData(String fangyuanId) {
        SiPanHouseDetailBean bean = new SiPanHouseDetailBean();
        bean.setHouseId(fangyuanId);
        bean.setRecordcreatorid(recordcreatorid);
        bean.setIsPublic(mIsPublic+"");
        HttpHelper.postJson("/houseKeeper/houseManager/getHouseById", JSONObject.toJSONString(bean), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) throws JSONException {
                // houseInfoBean is replaced even when data is null, so the inspection button then
                // finds no record.
                houseInfoBean = JSONObject.parseObject(response, HouseInfoBean.class);
                fyData = houseInfoBean.data;
                if (fyData != null)
                    setHouseInfo(fyData);
            }
        });
    }

    private String[] ownershipStr;
    private TextView chanquan_type,yezhulaiyuan;
    private LinearLayout ll_othersuoyouquan_type;
    private EditText othersuoyouquan;
    Button btn_add_communication;
    Button btn_check_communication;
    private int months;
    private String yearString;
    private LinearLayout ll_empty;

    /**
     * Binds the form and its listeners. It runs inside the dictionary response, so none of these
     * views exist until that call succeeds. Each call adds five more payment labels, so it must
     * run once per screen.
     */
    private void initView() {
        // Labels offered by the ownership picker. saveAndLaunchSign maps each of these exact texts
        // to a server code, so a renamed label here would reach the server unmapped.
        ownershipStr = new String[]{"商品房", "已购公房", "经济适用房管理", "其他", "央产","二类"};

        payStyleList.add("月付");
        payStyleList.add("季付");
        payStyleList.add("半年付");
        payStyleList.add("年付");
        payStyleList.add("全款");

        //产权类型
        chanquan_type = (TextView) findViewById(R.id.chanquan_type);
        yezhulaiyuan = (TextView) findViewById(R.id.yezhulaiyuan);
        chanquan_type.setOnClickListener(this);
        yezhulaiyuan.setOnClickListener(this);
        ll_othersuoyouquan_type = (LinearLayout) findViewById(R.id.ll_othersuoyouquan_type);
        othersuoyouquan = (EditText) findViewById(R.id.othersuoyouquan);


        et_propertyAddress = (EditText) findViewById(R.id.et_propertyAddress);
        et_commissionPrice = (EditText) findViewById(R.id.et_commissionPrice);
        // Clicks on these text fields only pass an event key to BaseActivity.onEvent; typing and
        // validation are not affected.
        et_commissionPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseActivity.
                        onEvent(mContext, "a_hp_privh_list_erent");
            }
        });

        et_house_service_money = (EditText) findViewById(R.id.et_house_service_money);


        btn_add_communication = (Button) findViewById(R.id.btn_add_communication);
        btn_shoufangguan = (Button) findViewById(R.id.btn_shoufangguan);
        btn_shoufangguan.setOnClickListener(this);
        btn_check_communication = (Button) findViewById(R.id.btn_check_communication);
        tv_floor = (TextView) findViewById(R.id.tv_floor);
        tv_house_department = (TextView) findViewById(R.id.tv_house_department);
        tv_house_num = (TextView) findViewById(R.id.tv_house_num);

        iv_floor = (ImageView) findViewById(R.id.iv_floor);
        iv_house_department = (ImageView) findViewById(R.id.iv_house_department);
        iv_house_num = (ImageView) findViewById(R.id.iv_house_num);
        iv_house_floor = (ImageView) findViewById(R.id.iv_house_floor);

        tv_sign_period_month = (TextView) findViewById(R.id.tv_sign_period_month);
        iv_sign_period_month = (ImageView) findViewById(R.id.iv_sign_period_month);

        tv_floor.setOnClickListener(this);
        iv_floor.setOnClickListener(this);
        tv_house_department.setOnClickListener(this);
        iv_house_department.setOnClickListener(this);
        tv_house_num.setOnClickListener(this);
        iv_house_num.setOnClickListener(this);

        et_house_owner_name = (EditText) findViewById(R.id.et_house_owner_name);
        et_house_owner_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseActivity.
                        onEvent(mContext, "a_hp_privh_list_yzname");
            }
        });
        et_house_owner_phone = (EditText) findViewById(R.id.et_house_owner_phone);
        et_house_owner_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseActivity.
                        onEvent(mContext, "a_hp_privh_list_mb");
            }
        });
        et_house_owner_fixed_phone = (EditText) findViewById(R.id.et_house_owner_fixed_phone);
        et_house_owner_fixed_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseActivity.
                        onEvent(mContext, "a_hp_privh_list_tele");
            }
        });
        et_house_traffic = (EditText) findViewById(R.id.et_house_traffic);
        et_house_acreage = (EditText) findViewById(R.id.et_house_acreage);
        et_house_acreage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseActivity.
                        onEvent(mContext, "a_hp_privh_list_area");
            }
        });
        et_house_acreage.clearFocus();
        CommonUtils.setPricePoint(et_house_acreage);

        et_house_rent = (EditText) findViewById(R.id.et_house_rent);
        et_house_orientations = (TextView) findViewById(R.id.et_house_orientations);
        et_sign_period = (TextView) findViewById(R.id.et_sign_period);

        tv_house_floor = (TextView) findViewById(R.id.tv_house_floor);
        iv_house_floor = (ImageView) findViewById(R.id.iv_house_floor);

        et_fewroom = (TextView) findViewById(R.id.et_fewroom);
        et_fewhall = (TextView) findViewById(R.id.et_fewhall);
        et_fewtoilet = (TextView) findViewById(R.id.et_fewtoilet);
        et_fewkitchen = (TextView) findViewById(R.id.et_fewkitchen);
        rb_rent_total = (TextView) findViewById(R.id.rb_rent_total);
        rb_rent_sub = (TextView) findViewById(R.id.rb_rent_sub);
        tv_sign_star = (TextView) findViewById(R.id.tv_sign_star);
        tv_sign_end = (TextView) findViewById(R.id.tv_sign_end);
        tv_payStyle = (TextView) findViewById(R.id.tv_payStyle);
        tv_house_area = (TextView) findViewById(R.id.tv_house_area);
        tv_house_community = (TextView) findViewById(R.id.tv_house_community);
        tv_house_circle = (TextView) findViewById(R.id.tv_house_circle);

        tv_house_floor.setOnClickListener(this);
        iv_house_floor.setOnClickListener(this);
        rb_rent_total.setOnClickListener(this);
        rb_rent_sub.setOnClickListener(this);
        tv_house_community.setOnClickListener(this);
        tv_house_circle.setOnClickListener(this);
        tv_payStyle.setOnClickListener(this);
        et_fewroom.setOnClickListener(this);
        et_fewhall.setOnClickListener(this);
        et_fewtoilet.setOnClickListener(this);
        et_fewkitchen.setOnClickListener(this);
        et_sign_period.setOnClickListener(this);
        et_house_orientations.setOnClickListener(this);

        iv_payStyle = (ImageView) findViewById(R.id.iv_payStyle);
        iv_house_community = (ImageView) findViewById(R.id.iv_house_community);
        iv_house_circle = (ImageView) findViewById(R.id.iv_house_circle);
        iv_house_orientations = (ImageView) findViewById(R.id.iv_house_orientations);
        iv_sign_star = (ImageView) findViewById(R.id.iv_sign_star);
        iv_sign_period = (ImageView) findViewById(R.id.iv_sign_period);

        // Whole rent is the default choice. Save sends rentType "1" when rb_rent_total is selected
        // and "2" otherwise.
        selectRentTotal();

        iv_payStyle.setOnClickListener(this);
        iv_house_community.setOnClickListener(this);
        iv_house_circle.setOnClickListener(this);
        iv_house_orientations.setOnClickListener(this);
        iv_sign_star.setOnClickListener(this);
        iv_sign_period.setOnClickListener(this);
        iv_sign_period_month.setOnClickListener(this);
        tv_sign_period_month.setOnClickListener(this);

        et_other_request = (EditText) findViewById(R.id.et_other_request);
        et_other_request.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseActivity.
                        onEvent(mContext, "a_hp_privh_list_remark");
            }
        });

        // Selection lives only in the selected flag of each cell's first child. Save reads it back
        // with getChildAt(i) for label index i, so child order must match label order. Position 0
        // is the select-all cell: tapping it sets every cell to the opposite of its own current
        // state. Clearing any other cell also clears select-all, but setting the last unset cell
        // does not set it; setHouseInfo's restore does set it in that case.
        gd_indoors.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        BaseActivity.
                                onEvent(mContext, "a_hp_privh_list_furniture");
                        RelativeLayout v = (RelativeLayout) view;

                        ImageView pic = (ImageView) v.getChildAt(0);
                        int childCount = gd_indoors.getChildCount();

                        if (position == 0) {
                            if (((RelativeLayout) gd_indoors.getChildAt(0)).getChildAt(0).isSelected()) {
                                for (int i = 0; i < childCount; i++) {
                                    ((RelativeLayout) gd_indoors.getChildAt(i)).getChildAt(0).setSelected(false);
                                }
                            } else {
                                for (int i = 0; i < childCount; i++) {
                                    ((RelativeLayout) gd_indoors.getChildAt(i)).getChildAt(0).setSelected(true);
                                }
                            }
                        } else {
                            if (pic.isSelected()) {
                                pic.setSelected(false);
                                ((RelativeLayout) gd_indoors.getChildAt(0)).getChildAt(0).setSelected(false);

                            } else {
                                pic.setSelected(true);
                            }
                        }

                    }
                }

        );

        // Same select-all rules as the furniture grid, applied to the appliance grid that save
        // turns into insidePlant.
        gd_indoors_jd.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                                                 @Override
                                                 public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                                     BaseActivity.
                                                             onEvent(mContext, "a_hp_privh_list_household");
                                                     RelativeLayout v = (RelativeLayout) view;

                                                     ImageView pic = (ImageView) v.getChildAt(0);

                                                     int childCount = gd_indoors_jd.getChildCount();

                                                     if (position == 0) {
                                                         if (((RelativeLayout) gd_indoors_jd.getChildAt(0)).getChildAt(0).isSelected()) {

                                                             for (int i = 0; i < childCount; i++) {
                                                                 ((RelativeLayout) gd_indoors_jd.getChildAt(i)).getChildAt(0).setSelected(false);
                                                             }
                                                         } else {
                                                             for (int i = 0; i < childCount; i++) {
                                                                 ((RelativeLayout) gd_indoors_jd.getChildAt(i)).getChildAt(0).setSelected(true);
                                                             }
                                                         }
                                                     } else {
                                                         if (pic.isSelected()) {
                                                             pic.setSelected(false);
                                                             ((RelativeLayout) gd_indoors_jd.getChildAt(0)).getChildAt(0).setSelected(false);

                                                         } else {
                                                             pic.setSelected(true);
                                                         }
                                                     }
                                                 }
                                             }

        );
        // Registrar picker. A pick at position 1 shows the agent name and phone rows, and any
        // other pick hides them.
        dengjiren_type = (TextView) findViewById(R.id.dengjiren_type);
        dengjiren_type.setOnClickListener(this);

        dailiren_name = (LinearLayout) findViewById(R.id.dailiren_name);
        dailiren_phone = (LinearLayout) findViewById(R.id.dailiren_phone);
        et_house_replacer_name = (EditText) findViewById(R.id.et_house_replacer_name);
        et_house_replacer_phone = (EditText) findViewById(R.id.et_house_replacer_phone);
        Button btn_ok = (Button) findViewById(R.id.btn_ok);
        btn_ok.setOnClickListener(this);


        ll_empty = (LinearLayout) findViewById(R.id.ll_empty);

        tv_sign_star.setOnClickListener(this);

        // Room counts start at "0". Both validators reject a room count of "0", so at least one
        // room must be picked before saving.
        et_fewroom.setText("0");
        et_fewhall.setText("0");
        et_fewtoilet.setText("0");
        et_fewkitchen.setText("0");

    }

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
    private ClientAdapter mClientAdapter;

    /**
     * Backing lists for the three levels of getClientSource. Each level's list is cleared and
     * refilled when an item one level up is tapped.
     */
    private ArrayList<ClientSourceBean.DataBean> mData1 = new ArrayList<>();
    private ArrayList<ClientSourceBean.DataBean.GetTenantSourceBeanX> mData2 = new ArrayList<>();
    private ArrayList<ClientSourceBean.DataBean.GetTenantSourceBeanX.GetTenantSourceBean> mData3 = new ArrayList<>();
    private boolean mIsPublic;

    /**
     * Shows a non-cancelable three-level source picker. The first list is bound to mData1 before
     * the request returns, and the response refills it. Tapping an item swaps in the next list
     * with that item's children. The third pick writes "name1-name2-name3" into yezhulaiyuan and
     * "id1,id2,id3" into laiyuan, so ids 3, 12 and 40 give "3,12,40", then closes the dialog.
     * Before that, only the close icon dismisses it.
     */
    private void getClientSource() {

        final MyDialog myDialog = new MyDialog(this);
        myDialog.setContentView(R.layout.pop_client_source);
        myDialog.setCancelable(false);

        ll_layout1 = (LinearLayout) myDialog.findViewById(R.id.ll_layout1);
        ImageView iv_hidden = (ImageView) myDialog.findViewById(R.id.iv_hidden);
        iv_hidden.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myDialog.dismiss();
            }
        });
        // The header tabs step back. Tab 1 shows the first list again and hides the deeper tabs
        // and lists, so the choice starts over from level one. Tab 2 does the same from level two.
        ll_layout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                xrv_list1.setVisibility(View.VISIBLE);
                v_line1.setVisibility(View.VISIBLE);
                v_line1.setBackgroundColor(0xff601986);
                tv_text2.setText("请选择");
                tv_text1.setTextColor(0xff601986);

                xrv_list2.setVisibility(View.GONE);
                xrv_list3.setVisibility(View.GONE);
                ll_layout2.setVisibility(View.GONE);
                ll_layout3.setVisibility(View.GONE);
            }
        });
        ll_layout2 = (LinearLayout) myDialog.findViewById(R.id.ll_layout2);
        ll_layout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                xrv_list1.setVisibility(View.GONE);
                xrv_list2.setVisibility(View.VISIBLE);
                v_line1.setVisibility(View.INVISIBLE);
                v_line2.setVisibility(View.VISIBLE);
                v_line2.setBackgroundColor(0xff601986);
                tv_text3.setText("请选择");
                tv_text2.setTextColor(0xff601986);

                xrv_list3.setVisibility(View.GONE);
                ll_layout3.setVisibility(View.GONE);
            }
        });
        ll_layout3 = (LinearLayout) myDialog.findViewById(R.id.ll_layout3);
        ll_layout3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v_line2.setVisibility(View.INVISIBLE);
                xrv_list1.setVisibility(View.GONE);
                xrv_list2.setVisibility(View.GONE);
                xrv_list3.setVisibility(View.VISIBLE);

            }
        });

        tv_text1 = (TextView) myDialog.findViewById(R.id.tv_text1);
        tv_text2 = (TextView) myDialog.findViewById(R.id.tv_text2);
        tv_text3 = (TextView) myDialog.findViewById(R.id.tv_text3);
        v_line1 = (View) myDialog.findViewById(R.id.v_line1);
        v_line2 = (View) myDialog.findViewById(R.id.v_line2);
        v_line3 = (View) myDialog.findViewById(R.id.v_line3);

        xrv_list1 = (XRecyclerView) myDialog.findViewById(R.id.xrv_list1);
        xrv_list2 = (XRecyclerView) myDialog.findViewById(R.id.xrv_list2);
        xrv_list3 = (XRecyclerView) myDialog.findViewById(R.id.xrv_list3);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xrv_list1.setLayoutManager(linearLayoutManager);
        xrv_list1.setPullRefreshEnabled(false);

        xrv_list2.setPullRefreshEnabled(false);

        xrv_list3.setPullRefreshEnabled(false);

        // 获取一级菜单
        mClientAdapter = new ClientAdapter(this);

        // A failed request leaves mData1 empty and the first list blank. The dialog then stays
        // open until the close icon is tapped.
        HttpHelper.postJson("/work/tenantManager/v1/getTenantSource", JSON.toJSONString(new RobRequestBean()), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("response=", response);
                Gson gson = new Gson();
                ClientSourceBean clientSourceBean = gson.fromJson(response, ClientSourceBean.class);
                List<ClientSourceBean.DataBean> data = clientSourceBean.getData();
                mData1.clear();
                mData1.addAll(data);
                mClientAdapter.notifyDataSetChanged();
                Log.e("mData1=", mData1.toString());
            }

        });

        mClientAdapter.setmList(this.mData1);
        xrv_list1.setAdapter(mClientAdapter);
        mClientAdapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object object) {
                mData2.clear();
                ll_layout2.setVisibility(View.VISIBLE);
                v_line1.setVisibility(View.INVISIBLE);
                v_line2.setVisibility(View.VISIBLE);
                v_line2.setBackgroundColor(0xff601986);
                tv_text2.setTextColor(0xff601986);
                tv_text1.setTextColor(0xff787878);
                ClientSourceBean.DataBean data = (ClientSourceBean.DataBean) object;
                mClientName1 = data.getDictTypeName();
                mId1 = data.getId();
                tv_text1.setText(mClientName1);
                mData2.addAll(data.getGetTenantSource());
                // A new level-2 adapter is built on every level-1 tap, so its click listener has
                // to be set on the returned adapter each time. The same holds for level 3 below.
                ClientAdapter2 clientAdapter2 = getXrv_ListData2(xrv_list1, xrv_list2, mData2);
                clientAdapter2.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position, Object object) {
                        mData3.clear();
                        ll_layout3.setVisibility(View.VISIBLE);
                        v_line2.setVisibility(View.INVISIBLE);
                        v_line3.setBackgroundColor(0xff601986);
                        tv_text3.setTextColor(0xff601986);
                        tv_text2.setTextColor(0xff787878);
                        tv_text3.setText("请选择");

                        ClientSourceBean.DataBean.GetTenantSourceBeanX data = (ClientSourceBean.DataBean.GetTenantSourceBeanX) object;
                        mClientName2 = data.getDictTypeName();
                        mId2 = data.getId();
                        tv_text2.setText(mClientName2);
                        mData3.addAll(data.getGetTenantSource());
                        ClientAdapter3 clientAdapter3 = getXrv_ListData3(xrv_list2, xrv_list3, mData3);
                        clientAdapter3.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position, Object object) {
                                ClientSourceBean.DataBean.GetTenantSourceBeanX.GetTenantSourceBean data = (ClientSourceBean.DataBean.GetTenantSourceBeanX.GetTenantSourceBean) object;
                                mClientName3 = data.getDictTypeName();
                                tv_text3.setText(mClientName3);
                                yezhulaiyuan.setText(mClientName1 + "-" + mClientName2 + "-" + mClientName3);
                                mId3= data.getId();

                                String sourceIds = mId1+","+mId2+","+mId3;
                                laiyuan = sourceIds;
                                myDialog.dismiss();
                            }
                        });
                    }
                });
            }
        });

        myDialog.show();
    }

    /**
     * Hides the level-2 list, shows level 3, and binds a fresh ClientAdapter3 over the given list
     * with its own LinearLayoutManager. The caller attaches the click listener to the returned
     * adapter.
     */
    private ClientAdapter3 getXrv_ListData3(XRecyclerView xrv_list2, XRecyclerView xrv_list3, ArrayList<ClientSourceBean.DataBean.GetTenantSourceBeanX.GetTenantSourceBean> mData3) {
        xrv_list2.setVisibility(View.GONE);
        xrv_list3.setVisibility(View.VISIBLE);

        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this.getApplicationContext());
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xrv_list3.setLayoutManager(mLinearLayoutManager);

        ClientAdapter3 cAdapter = new ClientAdapter3(this.getApplicationContext());

        cAdapter.setmList(mData3);
        xrv_list3.setAdapter(cAdapter);

        return cAdapter;
    }

    /**
     * Hides the level-1 list, shows level 2, and binds a fresh ClientAdapter2 over the given list
     * with its own layout manager. The caller attaches the click listener.
     */
    @NonNull
    private ClientAdapter2 getXrv_ListData2(XRecyclerView xrv_list1, XRecyclerView xrv_list2, ArrayList<ClientSourceBean.DataBean.GetTenantSourceBeanX> mData2) {
        xrv_list1.setVisibility(View.GONE);
        xrv_list2.setVisibility(View.VISIBLE);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.getApplicationContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xrv_list2.setLayoutManager(linearLayoutManager);

        ClientAdapter2 cAdapter = new ClientAdapter2(this.getApplicationContext());

        cAdapter.setmList(mData2);
        xrv_list2.setAdapter(cAdapter);

        return cAdapter;
    }

    /**
     * onActivityResult routes request code 2 with result code 1 to setPlotContent, which applies
     * the picked community.
     */
    private void getCommunity() {
        Intent intent = new Intent(AddNewHouseActivity.this, SelectPlotActivity.class);
        startActivityForResult(intent, 2);
    }

    /**
     * Reads fyData, so it needs getFyData to have returned first. It is only reachable from
     * look_xzh_address, which showEditRows shows in edit mode.
     */
    public void requestAdminAddress() {
        if (fyData == null) {
            return;
        }
        Map<String, String> paramsMap = HttpHelper.getParamMap();
        paramsMap.put("houseId", fangyuanId);
        // tabInfo carries the loaded record's adminAddressSecrecy value back to the server along
        // with the house id.
        paramsMap.put("tabInfo", fyData.adminAddressSecrecy);
        HttpHelper.postJson("/houseKeeper/getHouseSecretInfo",
                JsonUtil.toJsonString(paramsMap), new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) throws JSONException {
                        org.json.JSONObject jsonObject = new org.json.JSONObject(response);
                        // A present data object means success: its info becomes the shown address,
                        // its msg is toasted, and the reveal link hides. Otherwise errorMsg is
                        // shown in a confirm dialog whose two buttons both just close it.
                        if (jsonObject.optJSONObject("data") != null) {
                            org.json.JSONObject data = jsonObject.optJSONObject("data");
                            String realAddress = data.optString("info");
                            String msg = data.optString("msg");
                            ToastUtil.showToast(msg);

                            tv_xzh_address.setVisibility(View.VISIBLE);
                            tv_xzh_address.setText(realAddress);
                            look_xzh_address.setVisibility(View.GONE);
                        } else {
                            String errorMsg = jsonObject.optString("errorMsg");
                            DialogUtils.getConfirmDialog(mContext,
                                    errorMsg,
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    },
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).show();
                        }
                    }
                });
    }

    /**
     * Lists the labels passed in. The tapped position, not the text, decides whether the agent
     * rows show, while save later maps the shown text to registrarType.
     */
    private void chooseDengjirenType(final List<String> list) {
        if (dialog == null) {
            dialog = new ProgressDialog(this);
        }
        dialog.show();
        dialog.setContentView(R.layout.items_dialog);
        ListView listView = (ListView) dialog.findViewById(R.id.lv_dialog);
        listView.setAdapter(new DialogAdapter(this, list));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (dialog != null && dialog.isShowing())
                    dialog.dismiss();
                dengjiren_type.setText(list.get(position));
                DENGJIREN_TYPE = position;
                if (DENGJIREN_TYPE == 1) {
                    dailiren_name.setVisibility(View.VISIBLE);
                    dailiren_phone.setVisibility(View.VISIBLE);
                } else {
                    dailiren_name.setVisibility(View.GONE);
                    dailiren_phone.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Fetches floors for the current community, building and unit. ProjectInfoId is put first. If
     * FLOOR_ID or UNIT_ID is null, URLEncoder.encode throws, the empty catch swallows it, and the
     * request goes out without the keys after that point.
     */
    private void getHouseFloor() {
        Map<String, String> paramsMap = HttpHelper.getParamMap();
        try {
            paramsMap.put("ProjectInfoId", COMMUNITY_ID);
            paramsMap.put("floorNO", URLEncoder.encode(FLOOR_ID, "UTF-8"));
            paramsMap.put("unit", URLEncoder.encode(UNIT_ID, "UTF-8"));
        } catch (Exception e) {
        }
        HttpHelper.get("/getLouCengList", paramsMap,
                new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            AreaBean bean = JSONObject.parseObject(response, AreaBean.class);
                            // An empty list is reported like a failure. A non-empty one opens the
                            // picker tagged TYPE_HOUSEFLOOR, which stores the pick in
                            // HOUSE_FLOOR_ID.
                            if (bean.success) {
                                if (bean.data != null && bean.data.size() > 0) {
                                    alertChooseDiaglo(bean.data, tv_house_floor, TYPE_HOUSEFLOOR);
                                } else {ToastUtil.showToast("获取楼层失败");
                                }
                            } else {
                                ToastUtil.showToast(bean.errorMsg);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Fetches the orientation options on every tap of the field and opens the orientation picker.
     * Unlike the floor list, an empty but non-null list still opens an empty picker.
     */
    protected void getOrientation() {
        HttpHelper.get("/houseKeeper/getOrientation", HttpHelper.getParamMap(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    OrientationBean bean = JSONObject.parseObject(response, OrientationBean.class);
                    if (bean.success) {
                        if (bean.data != null) {
                            alertChooseDiagForOrientation(bean.data, et_house_orientations);
                        } else {ToastUtil.showToast("获取朝向失败");
                        }
                    } else {showToast(bean.errorMsg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * The picked text goes into the field and its id into ORIENTATION_ID, which save sends as
     * houseOrientation. Both validators only check that the text is non-empty.
     */
    protected void alertChooseDiagForOrientation(final List<OrientationBean.OrientationaData> data, final TextView view) {
        if (dialog == null) {
            dialog = new ProgressDialog(this);
        }
        // show() comes before setContentView, as in every picker here, so the dialog has already
        // built its own progress layout when the list layout replaces it.
        dialog.show();
        dialog.setContentView(R.layout.items_dialog);
        ListView listView = (ListView) dialog.findViewById(R.id.lv_dialog);
        listView.setAdapter(new ChoosePlaceOrientationaAdapter(this, data));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view1, int position, long id) {
                view.setText(data.get(position).text);
                ORIENTATION_ID = data.get(position).id;
                if (dialog != null && dialog.isShowing())
                    dialog.dismiss();
            }
        });
    }

    /**
     * Month picker for the signing period. The picked name is parsed with Integer.parseInt, so
     * every item name must be an integer string.
     */
    protected void alertChooseDiagForPeriod(final List<AreaBean.AreaData> data, final TextView view) {
        if (dialog == null) {
            dialog = new ProgressDialog(this);
        }
        dialog.show();
        dialog.setContentView(R.layout.items_dialog);
        ListView listView = (ListView) dialog.findViewById(R.id.lv_dialog);
        listView.setAdapter(new ChoosePlaceAdapter(this, data));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view1, int position, long id) {
                view.setText(data.get(position).name);
                ll_empty.removeAllViews();

                // One year row is built per year, and a partial year counts as a whole one.
                // yearString "2" with months 6 gives 3 rows; months 0 gives 2 rows; an empty
                // yearString with months 0 gives none.
                months = Integer.parseInt(data.get(position).name);
                int v_year;
                if (CommonUtils.isNull(yearString)) {
                    v_year = 0;
                } else {
                    v_year = Integer.parseInt(yearString);
                }

                if (months > 0) {
                    v_year = v_year + 1;
                }
                LogUtil.e("TAG", "签约周期==>" + v_year);
                for (int i = 0; i < v_year; i++) {
                    View v = View.inflate(mContext, R.layout.item_sign, null);
                    TextView tv_year = (TextView) v.findViewById(R.id.tv_year);
                    tv_year.setText("第" + (i+1) + "年");

                    ll_empty.addView(v);
                }


                // Start and end dates are cleared because the period they belonged to has changed.
                tv_sign_star.setText("");
                tv_sign_end.setText("");
                if (dialog != null && dialog.isShowing())
                    dialog.dismiss();
            }
        });
    }
    /**
     * Year picker for the signing period. It stores the pick in yearString and rebuilds exactly
     * that many year rows, so "3" gives rows 1 to 3. onClick cleared the month text before opening
     * it, so months adds no row here.
     */
    protected void alertChooseDiagForPeriodYear(final List<AreaBean.AreaData> data, final TextView view) {
        if (dialog == null) {
            dialog = new ProgressDialog(this);
        }
        dialog.show();
        dialog.setContentView(R.layout.items_dialog);
        ListView listView = (ListView) dialog.findViewById(R.id.lv_dialog);
        listView.setAdapter(new ChoosePlaceAdapter(this, data));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view1, int position, long id) {
                view.setText(data.get(position).name);
                ll_empty.removeAllViews();

                yearString = data.get(position).name;
                int v_year = Integer.parseInt(yearString);
                LogUtil.e("TAG", "签约周期==>" + v_year);
                for (int i = 0; i < v_year; i++) {
                    View v = View.inflate(mContext, R.layout.item_sign, null);
                    TextView tv_year = (TextView) v.findViewById(R.id.tv_year);
                    tv_year.setText("第" + (i+1) + "年");

                    ll_empty.addView(v);
                }


                tv_sign_star.setText("");
                tv_sign_end.setText("");
                if (dialog != null && dialog.isShowing())
                    dialog.dismiss();
            }
        });
    }

    /**
     * Writes the picked name into the given layout-count field. No id is kept, because save builds
     * the layout string from the field texts.
     */
    protected void alertChooseDiagForFew(final List<AreaBean.AreaData> data, final TextView view) {
        if (dialog == null) {
            dialog = new ProgressDialog(this);
        }
        dialog.show();
        dialog.setContentView(R.layout.items_dialog);
        ListView listView = (ListView) dialog.findViewById(R.id.lv_dialog);
        listView.setAdapter(new ChoosePlaceAdapter(this, data));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view1, int position, long id) {
                view.setText(data.get(position).name);
                if (dialog != null && dialog.isShowing())
                    dialog.dismiss();
            }
        });
    }


    /**
     * Picking "全款" disables the year field and its icon, and makes onClick start the month options
     * at 1. Any other pick enables them again. The chosen label is also kept in pay.
     */
    private void choosePayStyle(final List<String> list) {
        if (dialog == null) {
            dialog = new ProgressDialog(this);
        }
        dialog.show();
        dialog.setContentView(R.layout.items_dialog);
        ListView listView = (ListView) dialog.findViewById(R.id.lv_dialog);
        listView.setAdapter(new DialogAdapter(this, list));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (dialog != null && dialog.isShowing())
                    dialog.dismiss();
                pay = payStyleList.get(position);
                if ("全款".equals(payStyleList.get(position))) {
                    et_sign_period.setEnabled(false);
                    iv_sign_period.setEnabled(false);
                } else {
                    et_sign_period.setEnabled(true);
                    iv_sign_period.setEnabled(true);
                }
                tv_payStyle.setText((payStyleList.get(position)));
                payIndex = position + 1;
            }
        });
    }

    /**
     * Generic picker for the location cascade. The type tag decides which field gets the item's
     * id. For a room it keeps the name in HOUSEROOMID and the id in buildingHouseId2, then
     * getRoomInfo loads that room. Tags the switch does not list only set the text.
     */
    protected void alertChooseDiaglo(final List<AreaBean.AreaData> data, final TextView view, final int type) {
        if (dialog == null) {
            dialog = new ProgressDialog(this);
        }
        dialog.show();
        dialog.setContentView(R.layout.items_dialog);
        ListView listView = (ListView) dialog.findViewById(R.id.lv_dialog);
        listView.setAdapter(new ChoosePlaceAdapter(this, data));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view1, int position, long id) {
                view.setText(data.get(position).name);
                switch (type) {
                    case TYPE_CIRCLE:
                        CIRCLE_ID = data.get(position).id;
                        break;
                    case TYPE_COMMUNITY:
                        COMMUNITY_ID = data.get(position).id;
                        break;
                    case TYPE_FLOOR:
                        FLOOR_ID = data.get(position).id;
                        break;
                    case TYPE_UNIT:
                        UNIT_ID = data.get(position).id;
                        break;
                    case TYPE_HOUSEROOM:
                        HOUSEROOMID = data.get(position).name;
                        buildingHouseId2 = data.get(position).id;
                        getRoomInfo();
                        break;
                    case TYPE_HOUSEFLOOR:
                        HOUSE_FLOOR_ID = data.get(position).id;
                        break;
                }
                if (dialog != null && dialog.isShowing())
                    dialog.dismiss();
            }
        });
    }

    // 按地址查询房间信息
    private void getRoomInfo() {
        // Looks up the chosen room by address. The "无单元号" and "无楼层号" labels are sent as "NoCard",
        // and other texts are URL-encoded as UTF-8. A success with data fills the form through
        // setHouseInfo; a failure shows errorMsg and clears the room field so it must be picked
        // again.
        GetHouseByAddressRequest getHouseByAddressRequest = new GetHouseByAddressRequest();
        getHouseByAddressRequest.setDeviceID(sp.getString("deviceID", ""));
        getHouseByAddressRequest.setDeviceType(sp.getString("deviceType", ""));
        getHouseByAddressRequest.setToken(sp.getString("token", ""));
        getHouseByAddressRequest.setVersion(sp.getString("version", ""));
        try {
            if ("无单元号".equals(this.tv_house_department.getText().toString()
                    .trim())) {
                getHouseByAddressRequest.setUnit("NoCard");
            } else {
                getHouseByAddressRequest.setUnit(URLEncoder.encode(
                        this.tv_house_department.getText().toString().trim(),
                        "UTF-8"));
            }

            if ("无楼层号".equals(this.tv_house_floor.getText().toString().trim())) {
                getHouseByAddressRequest.setFloor("NoCard");
            } else {
                getHouseByAddressRequest.setFloor(URLEncoder.encode(
                        this.tv_house_floor.getText().toString().trim(), "UTF-8"));
            }
            getHouseByAddressRequest.setFloorNO(URLEncoder.encode(FLOOR_ID,
                    "UTF-8"));

            getHouseByAddressRequest.setHouseNO(URLEncoder.encode(
                    HOUSEROOMID, "UTF-8"));
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }

        getHouseByAddressRequest.setProjectInfoId(COMMUNITY_ID);
        getHouseByAddressRequest.setBuildingHouseId(buildingHouseId2);
        HttpHelper.postJson(
                "/getBuildingHouseMsg",
                JSONObject.toJSONString(getHouseByAddressRequest),
                new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        HouseInfoResult houseInfoResult = JSONObject.parseObject(response, HouseInfoResult.class);
                        if (houseInfoResult.success)
                            if (houseInfoResult.data != null) {
                                setHouseInfo(houseInfoResult.data);
                            } else {ToastUtil.showToast("没有房间信息");
                            }
                        else {
                            ToastUtil.showToast(houseInfoResult.errorMsg);
                            tv_house_num.setText("");
                        }
                    }
                });
    }

    /**
     * Copied from the loaded room or record by setHouseInfo and sent back unchanged on save. No
     * field on this form edits them.
     */
    private String totalFloor;
    private String elevatorInfo;
    private String heating;



    /**
     * Builds and posts the listing. Each failed check shows a toast and returns before any
     * request. On the reply, errorType "1" toasts rsMsg and finishes whatever success says.
     * Otherwise, success either opens ContractInfoActivity with the new house id and layout
     * figures (isSign true) or toasts and finishes (isSign false).
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private void saveAndLaunchSign(final boolean isSign) {
        // The checks below return without a request, so loading is shown again only before it.
        dismissLoading();
        RequestParams params = new RequestParams();

        LaunchSignBean bean = new LaunchSignBean();
        bean.deviceID = sp.getString("deviceID", "");
        bean.deviceType = sp.getString("deviceType", "");
        bean.version = sp.getString("version", "");
        bean.token = sp.getString("token", "");
        // The bean id prefers id and falls back to mstId.
        if (!CommonUtils.isNull(this.id))
            bean.id = this.id;
        else {
            bean.id = this.mstId;
        }

        bean.data = bean.new LaunchData();

        bean.data.totalFloor = this.totalFloor;
        bean.data.elevatorInfo = this.elevatorInfo;
        bean.data.heating = this.heating;

        bean.data.customerId = ownerId;
        bean.data.ownerId = ownerId;

        bean.isContentChanged = isContentChanged;
        bean.isOfflineInput = isOfflineInput;

        // The registrar is read from its label: "业主" sends 1 and "代理人" sends 2. Anything else,
        // including the empty text left after a room reset, stops the save.
        String dType = "" + this.dengjiren_type.getText();
        if ("业主".equals(dType)) {
            bean.data.registrarType = "1";
        } else if ("代理人".equals(dType)) {
            bean.data.registrarType = "2";
        } else {
            showToast("请选择登记人类型！");
            return;
        }

        // For an agent, dlrPhone is taken from the field unless the text is masked. setHouseInfo
        // leaves that field empty for a loaded agent, so the phone must be typed again before the
        // empty check passes.
        if ("2".equals(bean.data.registrarType)) {
            if (!(("" + this.et_house_replacer_phone.getText()).contains("*")))
                this.dlrPhone = "" + this.et_house_replacer_phone.getText();
            if (CommonUtils.isNull("" + this.et_house_replacer_name.getText())) {
                showToast("请填写代理人姓名！");
                return;
            } else {
                bean.data.agencyName = "" + this.et_house_replacer_name.getText();
            }
            if (CommonUtils.isNull("" + this.et_house_replacer_phone.getText())) {
                showToast("请填写代理人电话！");
                return;
            } else {
                bean.data.agencyPhone = this.dlrPhone;
                if (!CommonUtils.isPhone(this.dlrPhone) && !CommonUtils.isFixedPhone(this.dlrPhone)) {
                    showToast("请填写正确的代理人电话！");
                    return;
                }
            }
        }

        // The ownership label is mapped to its fixed server code. Text matching none of the six
        // labels is sent as it is, and only empty text stops the save.
        String chanquanType = String.valueOf(chanquan_type.getText());

        if ("商品房".equals(chanquanType)){
            chanquanType = "1000300140001";
        }else if ("已购公房".equals(chanquanType)){
            chanquanType = "1000300140002";
        }else if ("经济适用房管理".equals(chanquanType)){
            chanquanType = "1000300140003";
        }else if ("其他".equals(chanquanType)){
            chanquanType = "1000300140004";
        }else if ("央产".equals(chanquanType)){
            chanquanType = "1000300140005";
        }else if ("二类".equals(chanquanType)){
            chanquanType = "1000300140006";
        }

        if (CommonUtils.isNull(chanquanType)){
            showToast("请选择产权类型！");
            return;
        }
        bean.data.ownershipType = chanquanType;

        if (CommonUtils.isNull(laiyuan)){
            showToast("请选择业主来源！");
            return;
        }
        bean.data.houseCreator = laiyuan;

        bean.saveType = "1";
        // For each phone, an empty field sends "", a field without "*" sends its text, and a
        // masked field sends the full number kept in phone or fixedPhone.
        bean.ownerName = this.et_house_owner_name.getText().toString().trim();
        if (CommonUtils.isNull(this.et_house_owner_phone.getText().toString()))
            bean.ownerPhone = "";
        else if (!this.et_house_owner_phone.getText().toString().contains("*"))
            bean.ownerPhone = this.et_house_owner_phone.getText().toString();
        else
            bean.ownerPhone = this.phone;
        if (CommonUtils.isNull(this.et_house_owner_fixed_phone.getText()
                .toString()))
            bean.homePhone = "";
        else if (!this.et_house_owner_fixed_phone.getText().toString()
                .contains("*"))
            bean.homePhone = this.et_house_owner_fixed_phone.getText()
                    .toString();
        else
            bean.homePhone = this.fixedPhone;

        bean.data.districtName = "" + this.tv_house_area.getText();
        bean.data.projectName = "" + this.tv_house_community.getText();
        bean.data.propertyAddress = "" + this.et_propertyAddress.getText();
        bean.data.commissionPrice = this.et_commissionPrice.getText().toString().trim();
        bean.data.projectId = COMMUNITY_ID;

        // Empty room, building, unit or floor texts fall back to fyData, which getFyData loads in
        // edit mode. The "无单元号" and "无楼层号" labels are sent as "NoCard", the reverse of how
        // setHouseInfo shows a "NoCard" floor.
        bean.data.roomNo = "".equals(
                this.tv_house_num.getText().toString().trim()) ? this.fyData
                .getHouseNO() : this.tv_house_num.getText().toString()
                .trim();
        bean.data.buildingNo = "".equals(this.tv_floor.getText().toString()
                .trim()) ? this.fyData.getFloorNO() : this.tv_floor
                .getText().toString().trim();
        if ("无单元号".equals(this.tv_house_department.getText().toString()
                .trim())) {
            bean.data.unitNo = "NoCard";
        } else {
            bean.data.unitNo = "".equals(
                    this.tv_house_department.getText().toString().trim()) ? this.fyData
                    .getUnit() : this.tv_house_department.getText()
                    .toString().trim();
        }

        bean.data.houseOrientation = ORIENTATION_ID;
        LogUtil.d("TAG", "ORIENTATION_ID" + ORIENTATION_ID);
        if ("无楼层号".equals(this.tv_house_floor.getText().toString().trim()))
            bean.data.floor = "NoCard";
        else
            bean.data.floor = "".equals(this.tv_house_floor.getText()
                    .toString().trim()) ? this.fyData.getFloor()
                    : this.tv_house_floor.getText().toString().trim();

        // The layout is assembled from the four counts. Rooms 2, halls 1, toilets 1 and kitchens 1
        // give "2室1厅1卫1厨".
        bean.data.layout = this.et_fewroom.getText().toString().trim() + "室"
                + this.et_fewhall.getText().toString().trim()
                + "厅"
                + this.et_fewtoilet.getText().toString().trim()
                + "卫"
                + this.et_fewkitchen.getText().toString().trim() + "厨";


        bean.data.arroundTraffic = (this.et_house_traffic.getText().toString().trim());
        bean.data.space = (this.et_house_acreage.getText().toString().trim());
        bean.data.rentPrice = (this.et_house_rent.getText().toString().trim());
        bean.data.payType = payIndex+"";
        bean.data.cycle_years = this.et_sign_period.getText().toString().trim();
        bean.data.cycle_months = this.tv_sign_period_month.getText().toString().trim();

        // There is one entry per year row built by the period pickers. Each row's
        // et_house_serve_cost text is required and added in row order, so three rows give a list
        // of three day counts.
        int childCount = ll_empty.getChildCount();

        bean.data.rentFreeDays = new ArrayList<>();

        for (int i = 0; i < childCount; i++) {
            View child = ll_empty.getChildAt(i);
            LinearLayout ll_yearnumb = (LinearLayout) ((LinearLayout) child).getChildAt(0);
            View tv_serve_cost = ll_yearnumb.findViewById(R.id.et_house_serve_cost);
            String serveCost = ((EditText) tv_serve_cost).getText().toString().trim();

            if (CommonUtils.isNull(serveCost)) {
                showToast("请补齐签约周期的空置天数");
                return;
            }
            bean.data.rentFreeDays.add(serveCost);
        }


        bean.data.rentType = rb_rent_total.isSelected() ? "1" : "2";

        bean.data.otherRequirement = (this.et_other_request.getText()
                .toString().trim());

        // URLs "a" and "b" become "a,b"; the trailing comma is cut by taking the length minus one.
        if (picUrls != null && picUrls.size() > 0) {
            StringBuffer pics = new StringBuffer();
            for (int i = 0; i < picUrls.size(); i++) {
                pics.append(picUrls.get(i) + ",");
            }
            bean.data.photoUrl = pics.toString().substring(0,
                    pics.length() - 1);
        } else {
            bean.data.photoUrl = ("");
        }

        // 家电
        StringBuffer indoors = new StringBuffer();
        // Index 0 is the select-all cell and is skipped. For each other selected cell, mapjd turns
        // the position into a dictionary id. With cells 2 and 4 selected and mapjd
        // {"2":"17","4":"19"}, insidePlant is "17,19".
        for (int i = 0; i < applianceLabels.size(); i++) {
            if (i > 0) {

                RelativeLayout rl = (RelativeLayout) this.gd_indoors_jd.getChildAt(i);

                ImageView pic = (ImageView) rl.getChildAt(0);
                if (pic.isSelected()) {
                    indoors.append(this.mapjd.get("" + i) + ",");
                    LogUtil.e("TAG", "选择的家电==>" + applianceLabels.get(i));

                }
            }
        }
        if (indoors.toString().length() > 0) {
            bean.data.insidePlant = indoors.toString().substring(0,
                    indoors.length() - 1);
        } else {
            bean.data.insidePlant = "";
        }

        // 家具
        StringBuffer indoors_jj = new StringBuffer();
        // Same as the appliance loop, using mapjj and the furniture grid to build insidePlantJJ.
        for (int i = 0; i < furnitureLabels.size(); i++) {
            if (i > 0) {

                RelativeLayout rl = (RelativeLayout) this.gd_indoors.getChildAt(i);

                ImageView pic = (ImageView) rl.getChildAt(0);
                if (pic.isSelected()) {
                    indoors_jj.append(this.mapjj.get("" + i) + ",");
                    LogUtil.e("TAG", "选择的家具==>" + furnitureLabels.get(i));

                }
            }
        }
        if (indoors_jj.toString().length() > 0) {
            bean.data.insidePlantJJ = indoors_jj.toString().substring(0,
                    indoors_jj.length() - 1);
        } else {
            bean.data.insidePlantJJ = "";
        }

        bean.data.signType = "1";
        bean.data.startTime = this.tv_sign_star.getText().toString().trim();
        bean.data.endTime = this.tv_sign_end.getText().toString().trim();

        // houseId and buildingHouseId are set only when known, so a fresh entry leaves them at the
        // bean's defaults.
        if (!CommonUtils.isNull(houseInfoId)) {
            bean.data.houseId = houseInfoId;
        }
        if (!CommonUtils.isNull(buildingHouseId)) {
            bean.data.buildingHouseId = buildingHouseId;
        }

        String content = JSONObject.toJSONString(bean);

        params.addBodyParameter("data", content);
        ArrayMap<String, String> param = new ArrayMap<>();
        param.put("data", content);
        // Loading is shown only once every check has passed, and both callbacks dismiss it.
        showLoading("正在加载中,请稍后…");

        HttpHelper.postString("/houseKeeper/lauchSign", param, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                dismissLoading();
            }

            @Override
            public void onResponse(String response, int id) {
                dismissLoading();
                EntrustDetialResult newHouseResult = new Gson().fromJson(response, EntrustDetialResult.class);
                if(newHouseResult.errorType.equals("1")){
                    showToast(newHouseResult.rsMsg);
                    finish();
                }else if (newHouseResult.success) {
                    showEditRows();
                    if (isSign) {
                        Intent intent = new Intent(mContext,
                                ContractInfoActivity.class);
                        intent.putExtra("houseId", newHouseResult.houseId);
                        intent.putExtra("whereFrom", "addNewHouse");
                        intent.putExtra("fewRoom", "" + et_fewroom.getText());
                        intent.putExtra("fewHall", "" + et_fewhall.getText());
                        intent.putExtra("fewToilet",
                                "" + et_fewtoilet.getText());
                        intent.putExtra("fewKitchen",
                                "" + et_fewkitchen.getText());
                        intent.putExtra("houseArea", "" + et_house_acreage.getText());
                        startActivity(intent);
                    } else {
                        ToastUtil.showToast("保存成功");
                        finish();
                    }
                } else {
                    showToast(newHouseResult.errorMsg);
                }
            }
        });
    }

    public List<DictTypeVO> contactList;

    /**
     * Validation for edit mode, stopping at the first failure. It matches saveCheck except that
     * community, building, unit and room are not checked, and the fixed phone format is tested on
     * fixedPhone rather than on the field text. Each failure shows a toast, some move focus to the
     * field, and the method returns false.
     */
    private boolean updateSave() {
        if (CommonUtils.isNull("" + this.et_house_orientations.getText())) {
            showToast("请选择朝向！");
            return false;
        }
        if (CommonUtils.isNull("" + this.et_fewroom.getText())
                || CommonUtils.isNull("" + this.et_fewhall.getText())
                || CommonUtils.isNull("" + this.et_fewtoilet.getText())
                || CommonUtils.isNull("" + this.et_fewkitchen.getText())) {
            showToast("请完善户型信息！");
            return false;
        }
        if ("0".equals(this.et_fewroom.getText().toString())) {
            showToast("户型（几室）不能为0 ！");
            return false;
        }
        if (CommonUtils.isNull("" + this.et_house_acreage.getText())) {
            showToast("建筑面积请填写大于0的数字！");
            focusDeal(this.et_house_acreage);
            return false;
        }
        // "85.5" passes. "0", "-3" and "abc" all give the same toast; "abc" reaches it through
        // NumberFormatException.
        try {
            float area = Float.valueOf(this.et_house_acreage.getText()
                    .toString());
            if (area <= 0) {
                showToast("建筑面积请填写大于0的数字！");
                return false;
            }

        } catch (NumberFormatException e) {
            showToast("建筑面积请填写大于0的数字！");
            return false;
        }
        if (CommonUtils.isNull("" + this.et_commissionPrice.getText())) {
            showToast("请填写预计委托价格！");
            focusDeal(this.et_commissionPrice);
            return false;
        }

        if (CommonUtils.isNull(this.et_house_owner_name.getText().toString()
                .trim())) {
            showToast("请填写业主姓名！");
            focusDeal(this.et_house_owner_name);
            return false;
        }

        if (CommonUtils.isNull("" + this.et_house_owner_phone.getText())
                && CommonUtils.isNull(et_house_owner_fixed_phone.getText()
                .toString())) {
            showToast("业主手机和固话，至少填写一个！");
            focusDeal(this.et_house_owner_phone);
            return false;
        }
        // A masked field leaves phone as loaded, so the check runs on the full number. An edited
        // field first copies its text into phone.
        if (!CommonUtils.isNull(et_house_owner_phone.getText().toString())) {
            if (!(("" + this.et_house_owner_phone.getText()).contains("*"))) {
                this.phone = "" + this.et_house_owner_phone.getText();
            }
            if (!CommonUtils.isPhone(this.phone)) {
                showToast("请填写正确的移动电话！");
                focusDeal(this.et_house_owner_phone);
                return false;
            }
        }

        // fixedPhone is updated only from unmasked text. The format check runs on fixedPhone.
        if (!CommonUtils.isNull(this.et_house_owner_fixed_phone.getText()
                .toString())) {
            if (!(this.et_house_owner_fixed_phone.getText().toString()
                    .contains("*")))
                this.fixedPhone = this.et_house_owner_fixed_phone.getText()
                        .toString();
            if (!CommonUtils.isFixedPhone(this.fixedPhone)) {
                showToast("请填写正确的固定电话！");
                focusDeal(this.et_house_owner_fixed_phone);
                return false;
            }
        }

        return true;
    }

    /**
     * Validation for new entries, in form order, stopping at the first failure. Apart from the
     * location checks it repeats updateSave, but the fixed phone format is tested on the field
     * text itself.
     */
    private boolean saveCheck() {

        if (CommonUtils.isNull(this.tv_house_community.getText().toString()
                .trim())) {
            showToast("请选择小区！");
            return false;
        }
        if (CommonUtils.isNull(this.tv_floor.getText().toString().trim())) {
            showToast("请选择楼号！");
            return false;
        }
        if (CommonUtils.isNull(this.tv_house_department.getText().toString()
                .trim())) {
            showToast("请选择单元！");
            return false;
        }
        if (CommonUtils.isNull(this.tv_house_num.getText().toString().trim())) {
            showToast("请选择房号！");
            return false;
        }
        if (CommonUtils.isNull("" + this.et_house_orientations.getText())) {
            showToast("请选择朝向！");
            return false;
        }
        if (CommonUtils.isNull("" + this.et_fewroom.getText())
                || CommonUtils.isNull("" + this.et_fewhall.getText())
                || CommonUtils.isNull("" + this.et_fewtoilet.getText())
                || CommonUtils.isNull("" + this.et_fewkitchen.getText())) {
            showToast("请完善户型信息！");
            return false;
        }
        if ("0".equals(this.et_fewroom.getText().toString())) {
            showToast("户型（几室）不能为0 ！");
            return false;
        }

        if (CommonUtils.isNull("" + this.et_house_acreage.getText())) {
            showToast("建筑面积请填写大于0的数字！");
            focusDeal(this.et_house_acreage);
            return false;
        }

        try {
            float area = Float.valueOf(this.et_house_acreage.getText()
                    .toString());
            if (area <= 0) {
                showToast("建筑面积请填写大于0的数字！");
                return false;
            }

        } catch (NumberFormatException e) {
            showToast("建筑面积请填写大于0的数字！");
            return false;
        }

        if (CommonUtils.isNull("" + this.et_commissionPrice.getText())) {
            showToast("请填写预计委托价格！");
            focusDeal(this.et_commissionPrice);
            return false;
        }

        if (CommonUtils.isNull(this.et_house_owner_name.getText().toString()
                .trim())) {
            showToast("请填写业主姓名！");
            focusDeal(this.et_house_owner_name);
            return false;
        }

        if (CommonUtils.isNull("" + this.et_house_owner_phone.getText())
                && CommonUtils.isNull(et_house_owner_fixed_phone.getText()
                .toString())) {
            showToast("业主手机和固话，至少填写一个！");
            focusDeal(this.et_house_owner_phone);
            return false;
        }

        if (!CommonUtils.isNull(et_house_owner_phone.getText().toString())) {
            if (!(("" + this.et_house_owner_phone.getText()).contains("*"))) {
                this.phone = "" + this.et_house_owner_phone.getText();
            }
            if (!CommonUtils.isPhone(this.phone)) {
                showToast("请填写正确的移动电话！");
                focusDeal(this.et_house_owner_phone);
                return false;
            }
        }

        if (!CommonUtils.isNull(this.et_house_owner_fixed_phone.getText()
                .toString())) {
            if (!(this.et_house_owner_fixed_phone.getText().toString()
                    .contains("*")))
                this.fixedPhone = this.et_house_owner_fixed_phone.getText()
                        .toString();
            if (!CommonUtils.isFixedPhone(this.et_house_owner_fixed_phone
                    .getText().toString())) {
                showToast("请填写正确的固定电话！");
                focusDeal(this.et_house_owner_fixed_phone);
                return false;
            }
        }


        return true;
    }

    /**
     * Focuses the field and toggles the soft keyboard with HIDE_NOT_ALWAYS so the value can be
     * corrected at once.
     */
    private void focusDeal(EditText editText) {
        editText.setFocusable(true);
        editText.requestFocus();
        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    // 获取楼号
    private void getFloor() {
        // Lists the buildings of COMMUNITY_ID; onClick makes sure it is set first. A null data
        // list gives a toast, while an empty list opens an empty picker tagged TYPE_FLOOR.
        Map<String, String> params = HttpHelper.getParamMap();
        params.put("id", COMMUNITY_ID);
        HttpHelper.get("/getBuildingInfoList", params,
                new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            AreaBean bean = JSONObject.parseObject(response, AreaBean.class);
                            if (bean.success) {
                                if (bean.data != null) {
                                    alertChooseDiaglo(bean.data, tv_floor, TYPE_FLOOR);
                                } else {
                                    ToastUtil.showToast("未查询楼号信息");
                                }
                            } else {
                                ToastUtil.showToast(bean.errorMsg);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    // 获取单元号
    private void getUnit() {
        // Lists units for the community and building. A success with no units opens nothing and
        // shows nothing. A null FLOOR_ID is swallowed by the catch, as in getHouseFloor, and
        // floorNO is then left out.
        Map<String, String> params = HttpHelper.getParamMap();
        try {
            params.put("ProjectInfoId", COMMUNITY_ID);
            params.put("floorNO", URLEncoder.encode(FLOOR_ID, "UTF-8"));
        } catch (Exception e) {
        }

        HttpHelper.get("/getUnitList", params, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) throws JSONException {
                try {
                    AreaBean bean = JSONObject.parseObject(response, AreaBean.class);
                    if (bean.success) {
                        if (bean.data != null && bean.data.size() > 0) {
                            alertChooseDiaglo(bean.data, tv_house_department, TYPE_UNIT);
                        }
                    } else {
                        ToastUtil.showToast(bean.errorMsg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Lists room numbers for the community, building, unit and floor. Unit and floor are sent as
     * their plain label texts, or "NoCard" for the "无" labels, without the URL encoding
     * getRoomInfo uses.
     */
    private void getHouseRoomId() {
        Map<String, String> params = HttpHelper.getParamMap();
        try {
            params.put("ProjectInfoId", COMMUNITY_ID);
            params.put("floorNO", URLEncoder.encode(FLOOR_ID, "UTF-8"));
        } catch (Exception e) {
        }
        if ("无单元号".equals(tv_house_department.getText().toString().trim())) {
            params.put("unit", "NoCard");
        } else {
            params.put("unit",
                    tv_house_department.getText().toString().trim());
        }
        if ("无楼层号".equals(tv_house_floor.getText().toString().trim())) {
            params.put("floor", "NoCard");
        } else {
            params.put("floor",
                    tv_house_floor.getText().toString().trim());
        }

        HttpHelper.get("/getHouseNOList", params, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) throws JSONException {
                try {
                    AreaBean bean = JSONObject.parseObject(response, AreaBean.class);
                    if (bean.success) {
                        if (bean.data != null && bean.data.size() > 0) {
                            alertChooseDiaglo(bean.data, tv_house_num, TYPE_HOUSEROOM);
                        } else {
                            showToast("未查询房屋号信息");
                        }
                    } else {
                        ToastUtil.showToast(bean.errorMsg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Fills the form from a HouseInfoVO, both for a loaded edit record and for a picked room. It
     * also sets the ids that save depends on (orientation, community, house, owner, building
     * house), each only when the record has a value, so a blank value keeps the previous one. Grid
     * selections are restored last and need the grid cells to exist.
     */
    private void setHouseInfo(HouseInfoVO houseInfoVO) {
        heating = houseInfoVO.getHeating();
        totalFloor = houseInfoVO.getTotalFloor();
        elevatorInfo = houseInfoVO.getElevatorInfo();
        if (!CommonUtils.isNull(houseInfoVO.getHouseOrientation())) {
            ORIENTATION_ID = houseInfoVO.getHouseOrientation();
        }
        if (!CommonUtils.isNull(String.valueOf(houseInfoVO.getProjectInfoId()))) {
            COMMUNITY_ID = "" + houseInfoVO.getProjectInfoId();
        }
        tv_housecode.setText(CommonUtils.isNull(houseInfoVO.getHouseCode()) ? "" : houseInfoVO.getHouseCode());
        // Registrar "1" shows the owner label, and "2" shows the agent label with its rows. The
        // agent phone is kept in dlrPhone while its field is left empty.
        if ("1".equals(houseInfoVO.getRegistrarType())) {
            dengjiren_type.setText("业主");
        }
        if ("2".equals(houseInfoVO.getRegistrarType())) {
            dengjiren_type.setText("代理人");
            dailiren_name.setVisibility(View.VISIBLE);
            dailiren_phone.setVisibility(View.VISIBLE);
            et_house_replacer_name.setText(houseInfoVO.getAgencyName());
            et_house_replacer_phone.setText("");
            dlrPhone = "" + houseInfoVO.getAgencyPhone();
        }
        et_house_orientations.setText(CommonUtils.isNull(houseInfoVO.getHouseOrientationName()) ? ""
                : houseInfoVO.getHouseOrientationName());
        // A floor of "NoCard" is shown as "无楼层号", which save turns back into "NoCard".
        if (!CommonUtils.isNull(houseInfoVO.getFloor())) {
            if (houseInfoVO.getFloor().equals("NoCard")) {
                tv_house_floor.setText("无楼层号");
            } else {
                tv_house_floor.setText(houseInfoVO.getFloor());
            }
        }
        chanquan_type.setText(CommonUtils.isNull(houseInfoVO.getOwnershipTypeName()) ? "" : houseInfoVO.getOwnershipTypeName());
        yezhulaiyuan.setText(CommonUtils.isNull(houseInfoVO.getHouseCreatorName()) ? "" : houseInfoVO.getHouseCreatorName());
        laiyuan = CommonUtils.isNull(houseInfoVO.getHouseCreator()) ? "" : houseInfoVO.getHouseCreator();
        et_fewroom.setText(CommonUtils.isNull(houseInfoVO.getFewRoom()) ? "" : houseInfoVO.getFewRoom());
        et_fewhall.setText(CommonUtils.isNull(houseInfoVO.getFewHall()) ? "" : houseInfoVO.getFewHall());
        et_fewtoilet.setText(CommonUtils.isNull(houseInfoVO.getFewToilet()) ? "" : houseInfoVO.getFewToilet());
        et_fewkitchen.setText(CommonUtils.isNull(houseInfoVO.getFewKitchen()) ? "" : houseInfoVO.getFewKitchen());
        // An area of "0" is shown as empty, so the validators ask for a real value.
        if (!CommonUtils.isNull(houseInfoVO.getArea())) {
            if (houseInfoVO.getArea().equals("0")) {
                et_house_acreage.setText("");
            } else {
                et_house_acreage.setText(houseInfoVO.getArea());
            }
        }
        et_propertyAddress.setText(houseInfoVO.getPropertyAddress());
        et_commissionPrice.setText(CommonUtils.isNull("" + houseInfoVO.getCommissionPrice()) ? ""
                : "" + houseInfoVO.getCommissionPrice());
        et_house_owner_name.setText(CommonUtils.isNull(houseInfoVO.getOwnerName()) ? "" : houseInfoVO.getOwnerName());
        // 电话号码中间四位用*号遮挡显示
        if (!CommonUtils.isNull(houseInfoVO.getHomePhone())) {
            // "01012345678" is shown as "010****5678": the first three characters, four stars,
            // then everything from index 7. A number shorter than 7 is kept in fixedPhone but not
            // shown.
            fixedPhone = houseInfoVO.getHomePhone();
            if (fixedPhone.length() >= 7) {
                et_house_owner_fixed_phone.setText(fixedPhone.substring(0, 3) + "****"
                        + fixedPhone.substring(7, fixedPhone.length()));
            }
        }
        // Only an 11-character mobile is masked and kept in phone. Other lengths leave both the
        // field and phone unchanged.
        if (!CommonUtils.isNull(houseInfoVO.getOwnerPhone()) && houseInfoVO.getOwnerPhone().length() == 11) {
            phone = houseInfoVO.getOwnerPhone();
            et_house_owner_phone.setText(CommonUtils.jqStr(houseInfoVO.getOwnerPhone(), 0, 3) + "****"
                    + CommonUtils.jqStr(houseInfoVO.getOwnerPhone(), 7, houseInfoVO.getOwnerPhone().length()));
        }
        // On focus, a masked mobile is swapped for the full number so it can be edited, while a
        // masked fixed phone is cleared to be typed again. A cleared fixed field keeps fixedPhone
        // set, but save then sends "" for the empty field.
        et_house_owner_phone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus && et_house_owner_phone.getText().toString().trim().contains("*")) {
                    et_house_owner_phone.setText(phone);
                }
            }
        });
        et_house_owner_fixed_phone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus && et_house_owner_fixed_phone.getText().toString().trim().contains("*")) {
                    et_house_owner_fixed_phone.setText("");
                }
            }
        });
        // houseInfoId also becomes fangyuanId, which the view-inspection button passes on.
        if (!CommonUtils.isNull("" + houseInfoVO.getId())) {
            houseInfoId = "" + houseInfoVO.getId();
            fangyuanId = houseInfoId;
        }
        if (!CommonUtils.isNull(houseInfoVO.getHouseCode())) {
            houseCode = houseInfoVO.getHouseCode();
        }
        if (!CommonUtils.isNull(String.valueOf(houseInfoVO.getOwnerInfoId()))) {
            ownerId = String.valueOf(houseInfoVO.getOwnerInfoId());
        }
        if (!CommonUtils.isNull(houseInfoVO.getBuildingHouseId())) {
            buildingHouseId = houseInfoVO.getBuildingHouseId();
        }
        // 家具
        if (!CommonUtils.isNull(houseInfoVO.getIndoorsJJ())) {
            // Each saved id is turned back into a grid position through the Reserve map. An id the
            // dictionary no longer has gives null and is skipped. Ids "17,19" with mapjjReserve
            // {"17":"2","19":"4"} select cells 2 and 4.
            String[] ids = houseInfoVO.getIndoorsJJ().split(",");
            List<String> positions = new ArrayList<>();
            for (int i = 0; i < ids.length; i++) {
                positions.add(mapjjReserve.get(ids[i]));
            }
            try {
                if (positions.size() > 0) {
                    int childCount = gd_indoors.getChildCount();
                    for (int i = 0; i < positions.size(); i++) {
                        String position = positions.get(i);
                        LogUtil.e("TAG", "===" + childCount + "=====");
                        if (!CommonUtils.isNull(position) && childCount > 0) {
                            ((RelativeLayout) gd_indoors.getChildAt(Integer.parseInt(position))).getChildAt(0)
                                    .setSelected(true);
                        }
                    }
                    // Select-all is set when every cell from 1 on is selected. Any exception in
                    // this block is printed, and the appliance grid below is still restored.
                    boolean allSelected = true;
                    for (int i = 1; i < childCount; i++) {
                        if (!((RelativeLayout) gd_indoors.getChildAt(i)).getChildAt(0).isSelected()) {
                            allSelected = false;
                        }
                    }
                    if (allSelected) {
                        ((RelativeLayout) gd_indoors.getChildAt(0)).getChildAt(0).setSelected(true);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // 家电
        if (!CommonUtils.isNull(houseInfoVO.getIndoors())) {
            String[] ids = houseInfoVO.getIndoors().split(",");
            List<String> positions = new ArrayList<>();
            for (int i = 0; i < ids.length; i++) {
                positions.add(mapjdReserve.get(ids[i]));
            }
            try {
                if (positions.size() > 0) {
                    int childCount = gd_indoors_jd.getChildCount();
                    for (int i = 0; i < positions.size(); i++) {
                        String position = positions.get(i);
                        LogUtil.e("TAG", "===" + childCount + "=====");
                        if (childCount > 0 && !CommonUtils.isNull(position)) {
                            ((RelativeLayout) gd_indoors_jd.getChildAt(Integer.parseInt(position))).getChildAt(0)
                                    .setSelected(true);
                        }
                    }
                    boolean allSelected = true;
                    for (int i = 1; i < childCount; i++) {
                        if (!((RelativeLayout) gd_indoors_jd.getChildAt(i)).getChildAt(0).isSelected()) {
                            allSelected = false;
                        }
                    }
                    if (allSelected) {
                        ((RelativeLayout) gd_indoors_jd.getChildAt(0)).getChildAt(0).setSelected(true);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Rebuilt with the two registrar labels on each tap; DENGJIREN_TYPE holds the last picked
     * position.
     */
    private ArrayList<String> dengjirenList = new ArrayList<>();
    private int DENGJIREN_TYPE = 0;

    @Override
    public void onClick(View v) {

        // Each location case clears every field below the tapped level, so no pick made under an
        // old choice survives a change higher up the cascade.
        switch (v.getId()) {
            case R.id.btn_add_shikan:
                Intent intent = new Intent(AddNewHouseActivity.this, ShikanInputActivity.class);

                // Edit mode passes the loaded record's values, so houseInfoBean.data must already
                // be present. Other modes pass the current form values with an empty house code.
                if ("SiPan".equals(whereFrom) || "GongPan".equals(whereFrom)) {
                    intent.putExtra("houseId", houseInfoId);
                    intent.putExtra("housecode", "" + houseInfoBean.data.getHouseCode());
                    intent.putExtra("area", "" + houseInfoBean.data.getArea());
                    intent.putExtra("fewroomnm", "" + houseInfoBean.data.getFewRoomNm());
                    intent.putExtra("fewhall", "" + houseInfoBean.data.getFewHall());
                    intent.putExtra("fewkitchen", "" + houseInfoBean.data.getFewKitchen());
                    intent.putExtra("fewtoilet", "" + houseInfoBean.data.getFewToilet());
                    startActivity(intent);
                    break;
                }

                intent.putExtra("houseId", houseInfoId);
                intent.putExtra("housecode", "");
                intent.putExtra("area", "" + et_house_acreage.getText().toString());
                intent.putExtra("fewroomnm", "" + et_fewroom.getText().toString());
                intent.putExtra("fewhall", "" + et_fewhall.getText().toString());
                intent.putExtra("fewkitchen", "" + et_fewkitchen.getText().toString());
                intent.putExtra("fewtoilet", "" + et_fewtoilet.getText().toString());
                startActivity(intent);
                break;

            case R.id.btn_chakan_shikan:
                // fangyuanId is the edit-mode extra, or the id of the last record applied by
                // setHouseInfo.
                Intent intent2 = new Intent(AddNewHouseActivity.this, ShikanSeeActivity.class);
                intent2.putExtra("houseId",fangyuanId);
                startActivity(intent2);
                break;

            case R.id.iv_human:
                finish();
                break;

            case R.id.chanquan_type:
                onEvent(mContext, "a_hp_privh_list_ptype");
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                // The picked label is only shown here; save maps it to a server code.
                builder.setItems(ownershipStr, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        chanquan_type.setText(ownershipStr[which]);
                    }
                });
                builder.create().show();
                break;
            case R.id.tv_house_community:
            case R.id.iv_house_community:
                onEvent(mContext, "a_hp_privh_list_comm");
                getCommunity();
                break;
            case R.id.yezhulaiyuan:
                onEvent(mContext, "a_hp_privh_list_origin");

                // In edit mode the source picker does not open, so laiyuan keeps the value loaded
                // by setHouseInfo.
                if("SiPan".equals(whereFrom) || "GongPan".equals(whereFrom)){
                    break;
                }else {
                    getClientSource();
                }

                break;
            case R.id.tv_floor:
            case R.id.iv_floor:
                onEvent(mContext, "a_hp_privh_list_building");
                // A building needs a community. Tapping it resets unit, floor, room, orientation,
                // layout counts, UNIT_ID, HOUSEROOMID and the agent rows. FLOOR_ID is replaced
                // when a building is picked from the list.
                if (CommonUtils.isNull(COMMUNITY_ID)) {
                    showToast("请先选择小区");
                    return;
                }
                getFloor();

                tv_house_department.setEnabled(true);
                tv_house_department.setBackgroundDrawable(getResources().getDrawable(R.color.white));
                tv_house_floor.setBackgroundDrawable(getResources().getDrawable(R.color.white));
                tv_house_floor.setEnabled(true);

                tv_house_department.setEnabled(true);
                tv_house_department.setBackgroundDrawable(getResources().getDrawable(R.color.white));
                tv_house_floor.setBackgroundDrawable(getResources().getDrawable(R.color.white));
                tv_house_floor.setEnabled(true);


                tv_house_floor.setText("");
                tv_house_department.setText("");
                tv_house_num.setText("");
                et_house_orientations.setText("");
                et_fewhall.setText("0");
                et_fewkitchen.setText("0");
                et_fewroom.setText("0");
                et_fewtoilet.setText("0");

                UNIT_ID = "";
                HOUSEROOMID = "";
                dailiren_name.setVisibility(View.GONE);
                dailiren_phone.setVisibility(View.GONE);
                et_house_replacer_name.setText("");
                et_house_replacer_phone.setText("");

                break;
            case R.id.tv_house_department:
            case R.id.iv_house_department:
                onEvent(mContext, "a_hp_privh_list_unit");
                // A unit needs a building. Tapping it resets floor, room, orientation, layout
                // counts and the agent rows, and clears HOUSEROOMID.
                if (CommonUtils.isNull(tv_floor.getText().toString().trim())) {
                    showToast("请先选择楼号");
                    return;
                }
                getUnit();
                dailiren_name.setVisibility(View.GONE);
                dailiren_phone.setVisibility(View.GONE);
                et_house_replacer_name.setText("");
                et_house_replacer_phone.setText("");

                tv_house_floor.setBackgroundDrawable(getResources().getDrawable(R.color.white));
                tv_house_floor.setEnabled(true);

                tv_house_floor.setText("");
                tv_house_num.setText("");
                et_house_orientations.setText("");
                et_fewhall.setText("0");
                et_fewkitchen.setText("0");
                et_fewroom.setText("0");
                et_fewtoilet.setText("0");

                HOUSEROOMID = "";
                break;

            case R.id.tv_house_floor:
            case R.id.iv_house_floor:
                onEvent(mContext, "a_hp_privh_list_floor");
                // A floor needs a building and a unit. Tapping it resets room, orientation and
                // layout counts, and clears HOUSE_FLOOR_ID until a new floor is picked.
                if (CommonUtils.isNull(tv_floor.getText().toString().trim())) {
                    showToast("请先选择楼号");
                    return;
                }
                if (CommonUtils.isNull(tv_house_department.getText().toString()
                        .trim())) {
                    showToast("请先选择单元号");
                    return;
                }

                getHouseFloor();

                tv_house_num.setText("");
                et_house_orientations.setText("");
                et_fewhall.setText("0");
                et_fewkitchen.setText("0");
                et_fewroom.setText("0");
                et_fewtoilet.setText("0");

                HOUSE_FLOOR_ID = "";

                break;
            case R.id.tv_house_num:
            case R.id.iv_house_num:
                onEvent(mContext, "a_hp_privh_list_roome");
                // A room needs a unit and a building. Since the room fetched next may belong to
                // another house, this clears houseInfoId, ownerId, the owner's name and mobile,
                // both grids and the registrar label before getRoomInfo fills in the new room.
                if (CommonUtils.isNull(tv_house_department.getText().toString()
                        .trim())) {
                    showToast("请先选择单元号");
                    return;
                }
                if (CommonUtils.isNull(tv_floor.getText().toString().trim())) {
                    showToast("请先选择楼号");
                    return;
                }
                dailiren_name.setVisibility(View.GONE);
                dailiren_phone.setVisibility(View.GONE);
                et_house_replacer_name.setText("");
                et_house_replacer_phone.setText("");

                houseInfoId = "";
                ownerId = "";
                et_house_orientations.setText("");
                et_fewhall.setText("0");
                et_fewkitchen.setText("0");
                et_fewroom.setText("0");
                et_fewtoilet.setText("0");

                et_house_owner_name.setText("");
                et_house_owner_phone.setText("");

                int childCount = gd_indoors.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    ((RelativeLayout) gd_indoors.getChildAt(i)).getChildAt(0).setSelected(false);
                }

                int childCount1 = gd_indoors_jd.getChildCount();
                for (int i = 0; i < childCount1; i++) {
                    ((RelativeLayout) gd_indoors_jd.getChildAt(i)).getChildAt(0).setSelected(false);
                }

                dengjiren_type.setText("");
                getHouseRoomId();
                break;

            case R.id.rb_rent_total:
                selectRentTotal();
                break;
            case R.id.rb_rent_sub:
                selectRentSub();
                break;
            case R.id.dengjiren_type:
                onEvent(mContext, "a_hp_privh_list_register");
                dengjirenList.clear();
                dengjirenList.add("业主");
                dengjirenList.add("代理人");
                chooseDengjirenType(dengjirenList);
                break;
            case R.id.et_house_orientations:
            case R.id.iv_house_orientations:
                onEvent(mContext, "a_hp_privh_list_orientation");
                getOrientation();
                break;
            case R.id.tv_payStyle:
            case R.id.iv_payStyle:
                choosePayStyle(payStyleList);
                // The period fields are cleared as soon as the payment picker opens, whatever gets
                // picked, because the year field's state and the month options depend on the
                // payment type.
                et_sign_period.setText("");
                tv_sign_period_month.setText("");


                ll_empty.removeAllViews();

                tv_sign_star.setText("");
                tv_sign_end.setText("");
                yearString = "";

                break;
            case R.id.iv_sign_period:
            case R.id.et_sign_period:
                // Choosing years clears the month text, so a month count adds a row only when it
                // is picked afterwards.
                tv_sign_period_month.setText("");

                alertChooseDiagForPeriodYear(new AreaBean().getDataForFew(1, 10), et_sign_period);

                break;
            case R.id.tv_sign_period_month:
            case R.id.iv_sign_period_month:

                // With pay "全款", the start value given to getDataForFew is 1 instead of 0.
                int firstMonth = "全款".equals(pay) ? 1 : 0;
                alertChooseDiagForPeriod(new AreaBean().getDataForFew(firstMonth, 11), tv_sign_period_month);
                break;

            case R.id.et_fewroom:
                onEvent(mContext, "a_hp_privh_list_htype");
                alertChooseDiagForFew(new AreaBean().getDataForFew(0, 9), et_fewroom);
                break;
            case R.id.et_fewhall:
                onEvent(mContext, "a_hp_privh_list_htype");


                alertChooseDiagForFew(new AreaBean().getDataForFew(0, 9), et_fewhall);
                break;
            case R.id.et_fewtoilet:
                onEvent(mContext, "a_hp_privh_list_htype");
                alertChooseDiagForFew(new AreaBean().getDataForFew(0, 9), et_fewtoilet);
                break;
            case R.id.et_fewkitchen:
                onEvent(mContext, "a_hp_privh_list_htype");
                alertChooseDiagForFew(new AreaBean().getDataForFew(0, 9), et_fewkitchen);
                break;
            case R.id.btn_ok:
                BaseActivity.
                        onEvent(mContext, "a_hp_privh_list_save");
                // Loading shows before validation. A failed check hides it here, and
                // saveAndLaunchSign hides it again before its own checks.
                showLoading("正在加载中,请稍后…");
                // Edit mode uses updateSave, which skips the location checks; every other mode
                // uses saveCheck.
                if ("SiPan".equals(whereFrom) || "GongPan".equals(whereFrom)) {

                    if (updateSave())
                        saveAndLaunchSign(false);
                    else
                        dismissLoading();

                } else {
                    if (saveCheck()) {
                        saveAndLaunchSign(false);
                    } else {
                        dismissLoading();
                    }
                }
                break;
            case R.id.tv_communication_save:
                if (checkCommunication()) {
                    sendCommunicateResult();
                }
                break;
            case R.id.look_xzh_address:
                requestAdminAddress();
                break;
        }
    }

    /**
     * Posts a contact note tied to mstId, orderType and ownerId, sending an empty houseInfoId as
     * "". On success the contact dialog closes with a toast; a failure shows errorMsg and keeps
     * the dialog open.
     */
    private void sendCommunicateResult() {
        CommunicateBean bean = new CommunicateBean();
        bean.type = orderType;
        bean.result = et_communication_remark.getText().toString().trim();
        bean.agreeddate = "";
        if(CommonUtils.isNull(houseInfoId)){
            bean.houseId = "";
        }else{
            bean.houseId = houseInfoId;
        }
        bean.roomId =  "";
        bean.id = mstId;
        bean.customId = ownerId;

        String data = JSONObject.toJSONString(bean);
        ArrayMap<String, String> paramsMap = new ArrayMap<>();
        paramsMap.put("data", data);
        HttpHelper.postString("/houseKeeper/v1/saveContactResult", paramsMap, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) throws JSONException {
                try {
                    EntrustDetialResult newHouseResult = JSONObject.parseObject(response,
                            EntrustDetialResult.class);
                    if (newHouseResult.success) {
                        if (communicationDialog != null && communicationDialog.isShowing())
                            communicationDialog.dismiss();
                        ToastUtil.showToast("提交成功");
                    } else {
                        ToastUtil.showToast(newHouseResult.errorMsg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Rejects only a note that is empty after trimming.
     */
    private boolean checkCommunication() {
        if(CommonUtils.isNull(et_communication_remark.getText().toString().trim())){
            showToast("请填写沟通内容");
            return false;
        }
        return true;
    }

    /**
     * The two rent options act as a radio pair through their selected flags; save reads only
     * rb_rent_total.
     */
    private void selectRentTotal() {
        rb_rent_total.setSelected(true);
        rb_rent_sub.setSelected(false);
    }

    private void selectRentSub() {
        rb_rent_total.setSelected(false);
        rb_rent_sub.setSelected(true);
    }

    /**
     * The community result (request 2, result 1) is handled first and needs no network. Other
     * results need a network and a single-thread executor, created once and stopped in onDestroy.
     * The album result goes to checkPics, and a camera result with data goes to handlePic.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode == 2 && resultCode == 1) {
            setPlotContent(intent);
            return;
        }
        if (!CommonUtils.isNetworkAvailable(this)) {
            showToast("请检查您的网络配置");
            return;
        }
        if (executor == null) {
            //开启一个线程池
            executor = Executors.newSingleThreadExecutor();
        }
        if (requestCode == PHOTO_ALBUM) {
            isTakePhoto = "NO";
            checkPics();
        } else if (requestCode == TAKEPHOTO) {
            if (intent == null) {
                return;
            }
            isTakePhoto = "YES";
            String path = intent.getStringExtra("photo");
            handlePic(path);
        }
    }

    /**
     * Applies a picked community: stores projectId as COMMUNITY_ID, shows its name and district,
     * and resets every lower level, the layout counts, area, price and agent rows, together with
     * FLOOR_ID, UNIT_ID and HOUSEROOMID.
     */
    private void setPlotContent(Intent intent) {
        COMMUNITY_ID = intent.getStringExtra("projectId");
        tv_house_community.setText(intent.getStringExtra("projectName"));
        tv_house_area.setText(intent.getStringExtra("inDistrictNm"));
        tv_house_department.setEnabled(true);
        tv_house_department.setBackgroundDrawable(getResources().getDrawable(R.color.white));
        tv_house_floor.setBackgroundDrawable(getResources().getDrawable(R.color.white));
        tv_house_floor.setEnabled(true);
        tv_house_floor.setText("");
        tv_floor.setText("");
        tv_house_department.setText("");
        tv_house_num.setText("");
        et_house_orientations.setText("");
        et_fewhall.setText("0");
        et_fewkitchen.setText("0");
        et_fewroom.setText("0");
        et_fewtoilet.setText("0");
        et_house_acreage.setText("");
        et_commissionPrice.setText("");
        dailiren_name.setVisibility(View.GONE);
        dailiren_phone.setVisibility(View.GONE);
        et_house_replacer_name.setText("");
        et_house_replacer_phone.setText("");
        FLOOR_ID = "";
        UNIT_ID = "";
        HOUSEROOMID = "";
    }

    /**
     * The entry kept at the end of aList. addPicToPage and checkPics remove it before adding
     * pictures.
     */
    private Bitmap bmp;
    /**
     * Prepares decode options for the camera file, clamping inSampleSize to at least 1, decodes
     * the file and shows the upload progress dialog.
     */
    private void handlePic(String path) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        opts.inSampleSize = (int) (opts.outWidth / 300f);
        if (opts.inSampleSize <= 0) {
            opts.inSampleSize = 1;
        }
        opts.inJustDecodeBounds = false;
        BitmapFactory.decodeFile(path, opts);
        pdialog = ProgressDialog.show(this, "", "图片上传中...");
    }

    private List<ImageItem> tempSelectBitmap;
    private ProgressDialog pdialog;
    private ExecutorService executor;
    /**
     * Takes the shared album selection from Bimp.tempSelectBitmap and records its size as
     * photoSize, so the handler knows when the batch is done. It shows one progress dialog for the
     * whole batch. Nothing happens when aList or the selection is null or empty.
     */
    @SuppressLint("NewApi")
    private void checkPics() {
        if (aList != null && Bimp.tempSelectBitmap != null) {
            if (Bimp.tempSelectBitmap.size() > 0) {
                tempSelectBitmap = Bimp.tempSelectBitmap;
                aList.remove(bmp);
                photoSize = tempSelectBitmap.size();
                for (int i = 0; i < tempSelectBitmap.size(); i++) {
                    if (i == 0) {
                        pdialog = ProgressDialog.show(this, "", "图片上传中...");
                    }
                }
            }
        }
    }

    /**
     * Clears the static picture lists in Constant and Bimp so the next screen starts empty, and
     * calls shutdownNow on the executor to stop any upload still queued or running.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (Constant.upLoadPics != null) {
            Constant.upLoadPics.clear();
        }
        Bimp.tempSelectBitmap.clear();
        tempSelectBitmap = null;

        if (executor != null && !executor.isShutdown()) {
            executor.shutdownNow();
        }
        System.gc();
    }

    @Override
    protected void addToList() {

    }

    /**
     * Wraps one upload as a Runnable. At the end of a run it posts one message: LOADSUCCESS with
     * the bytes when the parsed "success" value is the string "true", or LOADERR when the reply is
     * empty, not successful or fails to parse. A success also appends the returned data to
     * picUrls.
     */
    private Runnable loadToNet(final byte[] data) {
        return new Thread() {
            @Override
            public void run() {
                String picresult = MyHttpRequest.load("http://203.0.113.10:20005/api/uploadPics", data);
                Message message = Message.obtain();
                try {
                    Map map = JSON.parseObject(picresult);
                    if (map != null && map.size() > 0) {
                        if ("true".equals((String) map.get("success"))) {
                            picUrls.add((String) map.get("data"));
                            message.what = LOADSUCCESS;
                            message.obj = data;
                        } else {
                            message.what = LOADERR;
                        }
                    } else {
                        message.what = LOADERR;
                    }
                } catch (Exception e) {
                    message.what = LOADERR;
                }
                handler.sendMessage(message);
            }
        };
    }

    /**
     * Shows an uploaded picture: decodes the bytes into Constant.upLoadPics and into aList in
     * front of bmp. With 8 pictures after the add, bmp is appended again; at 9 it is left off and
     * lastPic is set.
     */
    private void addPicToPage(byte[] data) {
        if (Constant.upLoadPics == null) {
            Constant.upLoadPics = new ArrayList<>();
        }

        Constant.upLoadPics.add(BitmapFactory.decodeByteArray(data, 0, data.length));

        if (aList != null) {
            aList.remove(bmp);
            aList.add(BitmapFactory.decodeByteArray(data, 0, data.length));
        }

        if (aList != null && aList.size() < 9) {
            lastPic = false;
            aList.add(bmp);
        } else {lastPic = true;
        }
        if (adapter != null) {
            adapter.setDate(aList);
            adapter.notifyDataSetChanged();
        }

    }

    /**
     * Loads the furniture and appliance dictionaries, then starts everything else. "全选" is added
     * to both label lists before the response is checked, so it is there even on failure. initView
     * and the mode-specific loading run only when success is true and data is present. A network
     * error only shows a toast, and the form stays unbound.
     */
    private void getDictInfo() {
        HttpHelper.postJson("/owner/dictInfo", JSONObject.toJSONString(new BaseRequestBean()), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showToast("获取数据失败");

            }

            @Override
            public void onResponse(String response, int id) throws JSONException {
                furnitureLabels.add("全选");
                applianceLabels.add("全选");
                DictInfoBean bean = JSONObject.parseObject(
                        response, DictInfoBean.class);
                if (bean.success) {
                    if (bean.data != null) {
                        listjj = bean.data.getListJJ();
                        listjd = bean.data.getListJD();
                        for (int i = 0; i < listjj.size(); i++) {
                            furnitureLabels.add(listjj.get(i).getDictTypeName());
                            mapjj.put("" + (i + 1), listjj.get(i)
                                    .getId());
                            mapjjReserve.put(listjj.get(i).getId(), "" + (i + 1));
                        }
                        indoorAdapter1.notifyDataSetChanged();
                        for (int i = 0; i < listjd.size(); i++) {
                            applianceLabels.add(listjd.get(i).getDictTypeName());
                            mapjd.put("" + (i + 1), listjd.get(i)
                                    .getId());
                            mapjdReserve.put(listjd.get(i).getId(), "" + (i + 1));
                        }
                        indoorAdapter2.notifyDataSetChanged();
                        // picUrls and id are set here because this response is where the form
                        // becomes usable. getFyData starts only now, so setHouseInfo finds the
                        // grids and Reserve maps already filled.
                        picUrls = new ArrayList<String>();
                        AddNewHouseActivity.this.id = getIntent().getStringExtra("id");
                        initView();
                        if ("SiPan".equals(whereFrom) || "GongPan".equals(whereFrom)) {
                            // 查询房源信息
                            getFyData(fangyuanId);
                        }
                        // Weituo mode copies ownerId, id (also stored as mstId), the order type
                        // from houseInfo, the owner's name and phone, and ownerType from the
                        // intent extras.
                        if ("weituoTask".equals(whereFrom) || "weituoHome".equals(whereFrom)) {
                            ownerId = getIntent().getStringExtra("ownerId");
                            AddNewHouseActivity.this.id = getIntent().getStringExtra("id");
                            mstId = AddNewHouseActivity.this.id;
                            houseInfo = (Edetail) getIntent()
                                    .getSerializableExtra("houseInfo");
                            if(houseInfo != null)
                                orderType = houseInfo.type;
                            ownerBaseInfo = (UserBaseInfo) getIntent()
                                    .getSerializableExtra("ownerBaseInfo");
                            // 如果存在客户基本信息
                            if (ownerBaseInfo != null) {
                                et_house_owner_name
                                        .setText(ownerBaseInfo
                                                .getOwnerName());
                                // The phone field gets the masked number, and phone keeps the
                                // full one.
                                phone = ownerBaseInfo.getOwnerTel();
                                et_house_owner_phone
                                        .setText(CommonUtils
                                                .getMaskedPhoneNum(ownerBaseInfo
                                                        .getOwnerTel()));
                            }
                            ownerType = getIntent()
                                    .getStringExtra("ownerType");
                        }
                    } else {
                        showToast("没有数据");
                    }
                } else {
                    showToast(bean.errorMsg);
                }
            }
        });
    }

}
