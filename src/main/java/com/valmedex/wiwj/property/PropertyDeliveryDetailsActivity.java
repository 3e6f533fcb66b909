/*
 * Collects and submits a property hand-over record covering rooms and their goods, meters, fees,
 * cards, remote controls and keys. onCreate wires the fixed controls, then getWyDictList loads
 * rooms, goods types, goods and brands into name-to-id and id-to-name maps. After that the form is
 * either built blank or, when hasDelivery is true, built to match saved data fetched by
 * getDataFromNet and filled in by the set* methods. canFix switches between an editable form and a
 * read-only view. On submit the get* methods walk the same views, map displayed names back to ids
 * and post the result as JSON.
 */
package com.valmedex.wiwj.property;

import static com.valmedex.wiwj.utils.CommonUtils.isNull;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.DatePickerDialog.OnDateSetListener;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valmedex.wiwj.R;
import com.valmedex.wiwj.adapter.DialogAdapter;
import com.valmedex.wiwj.base.BaseActivity;
import com.valmedex.wiwj.bean.Card;
import com.valmedex.wiwj.bean.Cost;
import com.valmedex.wiwj.bean.Fitment;
import com.valmedex.wiwj.bean.GasCost;
import com.valmedex.wiwj.bean.GoodsDetails;
import com.valmedex.wiwj.bean.HealthCost;
import com.valmedex.wiwj.bean.HouseGoods;
import com.valmedex.wiwj.bean.KeyCount;
import com.valmedex.wiwj.bean.Other;
import com.valmedex.wiwj.bean.OthersFacility;
import com.valmedex.wiwj.bean.RemoteControl;
import com.valmedex.wiwj.bean.SimpleResult;
import com.valmedex.wiwj.bean.WXpropertyBean;
import com.valmedex.wiwj.bean.WXpropertyBeanDetails;
import com.valmedex.wiwj.moretask.MoreTaskActivity;
import com.valmedex.wiwj.sign.ContractDetailActivity;
import com.valmedex.wiwj.utils.CommonUtils;
import com.valmedex.wiwj.utils.Constant;
import com.valmedex.wiwj.newversion.utils.LogUtil;
import com.valmedex.wiwj.utils.MyHttpRequest;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Acts as the click listener for the fixed controls on the page; dynamically inflated rows get
 * their own anonymous listeners. Choices such as yes/no or level 1 to 3 are held only in the
 * selected state of ImageViews, so the get* methods read isSelected() and the set* methods write
 * it.
 */
public class PropertyDeliveryDetailsActivity extends BaseActivity implements OnClickListener {

    /**
     * Taken from the intent and false by default, which means a blank form. When true, rows are
     * inflated to match saved data and saved values are restored after the dictionary load.
     */
    private boolean hasDelivery;
    private EditText et_limited_price;
    private EditText et_net_price;
    private EditText et_net_hour;
    private TextView tv_limited_time;
    private TextView tv_net_time;
    private ImageView iv_title_left;
    private TextView tv_title_middle;
    private EditText et_tv_remote_control;
    private EditText et_air_remot_control;
    private EditText et_box_remot_control;
    private EditText et_door_delivered;
    private EditText et_electric_delivered;
    private EditText et_water_delivered;
    private ImageView iv_parlour_1;
    private ImageView iv_parlour_2;
    private ImageView iv_parlour_3;
    private ImageView iv_bedroom_1;
    private ImageView iv_bedroom_2;
    private ImageView iv_bedroom_3;
    private ImageView iv_kitchen_1;
    private ImageView iv_kitchen_2;
    private ImageView iv_kitchen_3;
    private ImageView iv_window_1;
    private ImageView iv_window_2;
    private ImageView iv_window_3;

    private ImageView iv_limited_yes;
    private ImageView iv_limited_no;
    private ImageView iv_limited_pay;
    private ImageView iv_limited_not_pay;
    private ImageView iv_net_no;
    private ImageView iv_net_yes;
    private ImageView iv_net_hour;
    private ImageView iv_net_month;
    private ImageView iv_door_have;
    private ImageView iv_door_not_have;
    private ImageView iv_door_not_delivered;
    private ImageView iv_door_delivered;
    private ImageView iv_water_have;
    private ImageView iv_water_not_have;
    private ImageView iv_water_delivered;
    private ImageView iv_water_not_delivered;
    private ImageView iv_electric_have;
    private ImageView iv_electric_not_have;
    private ImageView iv_electric_delivered;
    private ImageView iv_electric_not_delivered;
    private LinearLayout ll_parlour;
    private LinearLayout ll_bedroom;
    private LinearLayout ll_others_facility;
    private LinearLayout ll_kitchen;
    private LinearLayout ll_other;
    private LinearLayout ll_health_charge;
    private LinearLayout ll_gas_cost;

    /**
     * Display names of goods types in dictionary order. The goods-type picker shows this list, so
     * a tapped position indexes straight into it.
     */
    private List<String> typesList = new ArrayList<String>();
    /**
     * One dialog reused for every picker. dialog() creates it on first use, and later calls
     * replace its content.
     */
    private ProgressDialog dialog;
    /**
     * Points at the list inside the most recently shown picker. Each caller sets its item listener
     * right after dialog() returns, so the last picker opened decides what a tap does.
     */
    private ListView lv_dialog;
    /**
     * Filled by handleGoodsResult with the goods names of one type. It is cleared before every
     * request so names from an earlier type do not pile up.
     */
    private List<String> namesList = new ArrayList<String>();
    private List<String> typeIdsList = new ArrayList<String>();
    /**
     * Brand display name to brand id, built from the dictionary's goodsBrand entries and used on
     * submit to send ids. A brand name repeated under another type keeps the last id seen.
     */
    private Map<String, String> brandMap = new HashMap<String, String>();
    /**
     * Brand id to display name, used when restoring saved rows whose brand is stored as an id.
     */
    private Map<String, String> brandMap1 = new HashMap<String, String>();
    /**
     * Goods name to goods id across all types, built in handleDeliveryData. It supplies the id
     * sent on submit and the id passed to getBrandAndStandard. A duplicate name keeps the id from
     * the type parsed last.
     */
    private Map<String, String> goodsInfoMap = new HashMap<String, String>();
    /**
     * Goods id to goods name, used to show saved goods that were stored by id.
     */
    private Map<String, String> goodsInfoMap1 = new HashMap<String, String>();
    /**
     * Room name to id for rooms whose isPublicArea is not "1". These rooms fill the bedroom
     * section, and their ids go into the submitted bedroom entries.
     */
    private Map<String, String> roomMap = new HashMap<String, String>();
    private Map<String, String> roomMap1 = new HashMap<String, String>();
    /**
     * Same pairing as roomMap, but for rooms with isPublicArea "1", which fill the parlour
     * section.
     */
    private Map<String, String> otherRoomMap = new HashMap<String, String>();
    private Map<String, String> otherRoomMap1 = new HashMap<String, String>();
    /**
     * Specification name to id. It is filled when a specification picker is opened (tag 1) and
     * cleared after each upload response, and getInputDataOthers reads it to send spec ids.
     */
    private Map<String, String> specificationMap = new HashMap<String, String>();
    /**
     * Fixed choices for a meter row, filled once by getData. The entry "电" is handled specially:
     * it shows the unit choice in GasFacilityPress and is the only name that sends a unit on
     * submit.
     */
    private List<String> gasList = new ArrayList<String>();
    /**
     * Names offered by the extra-facility name picker, rebuilt from goodsInfo each time it opens.
     */
    private List<String> otherNames = new ArrayList<String>();
    /**
     * Fixed choices for a fee row, filled once by getData. getInputData declares a local list with
     * the same name, which hides this field inside that method.
     */
    private List<String> healthList = new ArrayList<String>();
    public List<String> applianceBrandNameList = new ArrayList<String>();
    /**
     * Brand names from the last brand request (tag 2), plus a trailing empty entry. The click
     * handlers clear it before each request.
     */
    public List<String> brandNameList = new ArrayList<String>();
    /**
     * Names of non-public rooms in dictionary order. Its size sets how many bedroom blocks are
     * inflated, and its entries name blocks that have no saved data.
     */
    public List<String> roomNamesList = new ArrayList<String>();
    /**
     * Specification names from the last tag 1 request, plus a trailing empty entry. It is cleared
     * before each request.
     */
    public List<String> othersBrandList = new ArrayList<String>();
    /**
     * Names of public-area rooms in dictionary order. It sets the number and titles of the parlour
     * blocks.
     */
    public List<String> otherRoomNamesList = new ArrayList<String>();
    public List<String> roomIdsList = new ArrayList<String>();
    public List<String> otherRoomIdsList = new ArrayList<String>();
    /**
     * Goods type name to type id. bedroomPress uses it to request goods of the chosen type, and
     * getInputDataHouse uses it to send type ids.
     */
    public Map<String, String> typesMap = new HashMap<String, String>();
    /**
     * Key kind id to count, filled from saved data in setKeyCount. It is never cleared, so entries
     * stay for the life of the activity.
     */
    public Map<String, String> keyMap = new HashMap<String, String>();
    /**
     * Type id to type name, used to show the saved type of a restored goods row.
     */
    public Map<String, String> typesMap1 = new HashMap<String, String>();
    private String roomId;
    private String roomId1;
    /**
     * Taken from the dictionary response. After a successful submit with type "0", the value "Y"
     * routes to MoreTaskActivity and any other value routes to ContractDetailActivity.
     */
    private String isApp;
    private String contractId;
    private String houseId;
    private String id;
    /**
     * Passed unchanged to the dictionary and saved-data requests and into the record. On upload
     * success, "1" and "0" choose where the page goes next.
     */
    private String type;
    private String otherRoomId;
    private String otherRoomId1;
    /**
     * Saved room entries from getDataFromNet, each with a name and a goods array. They start empty
     * so the length checks in addBedroomItem and addParlourItem fail cleanly when nothing was
     * saved.
     */
    private JSONArray bedroomArray = new JSONArray();
    private JSONArray parlourArray = new JSONArray();
    /**
     * Saved entries for the extra-facility, meter, fee and free-text sections. Their lengths
     * decide how many rows are inflated when editing saved data, and rows are filled from them by
     * index.
     */
    private JSONArray otherFacilityArray = new JSONArray();
    private JSONArray gasArray = new JSONArray();
    private JSONArray healthArray = new JSONArray();
    private JSONArray otherArray = new JSONArray();
    /**
     * Assigned only when the saved data has a keyCount array.
     */
    private JSONArray keyCountArray;
    /**
     * goodsBrand and goodsInfo from the dictionary, both keyed by goods-type id. goodsInfo is read
     * again each time the extra-facility name picker opens.
     */
    private JSONObject goodsBrand;
    private JSONObject goodsInfo;
    private JSONObject fitmentObject;
    private JSONObject limitedCostObject;
    private JSONObject netCostObject;
    private JSONObject remoteControlObject;
    private JSONObject doorCardObject;
    private JSONObject electricCardObject;
    private JSONObject waterCardObject;
    private JSONObject keyCountObject;
    private Button btn_others_add;
    private Button btn_others_delete;
    private Button btn_other_add;
    private Button btn_other_delete;
    private Button btn_house_gas_delete;
    private Button btn_house_gas_add;
    private Button btn_house_health_add;
    private Button btn_house_health_delete;
    private Button btn_house_sign;
    private EditText et_key_door;
    private EditText et_key_house;
    private EditText et_key_others;
    private RelativeLayout rL_parlour_1;
    private RelativeLayout rL_parlour_2;
    private RelativeLayout rL_parlour_3;
    private RelativeLayout rl_bedroom_1;
    private RelativeLayout rl_bedroom_2;
    private RelativeLayout rl_bedroom_3;
    private RelativeLayout rl_balcony_1;
    private RelativeLayout rl_balcony_2;
    private RelativeLayout rl_balcony_3;
    private RelativeLayout rl_window_1;
    private RelativeLayout rl_window_2;
    private RelativeLayout rl_window_3;
    private RelativeLayout rl_kitchen_1;
    private RelativeLayout rl_kitchen_2;
    private RelativeLayout rl_kitchen_3;
    private ImageView iv_balcony_1;
    private ImageView iv_balcony_2;
    private ImageView iv_balcony_3;
    /**
     * Passed through unchanged into the submitted record.
     */
    private String isTask;
    private RelativeLayout rl_limited_no;
    private RelativeLayout rl_limited_yes;
    private RelativeLayout rl_limited_pay;
    private RelativeLayout rl_limited_not_pay;
    private RelativeLayout rl_net_no;
    private RelativeLayout rl_net_yes;
    private RelativeLayout rl_net_hour;
    private RelativeLayout rl_net_month;
    /**
     * From the intent, true by default. False makes the page read-only: controls are disabled or
     * lose touch focus, add, delete and submit buttons are hidden, and back needs no confirmation.
     */
    private boolean canFix;
    private int tag;
    /**
     * Flag for addOthersFacility. It stays 1 until the saved extra facilities have been inflated
     * once, then becomes 2 so later calls add a single blank row. otherCount plays the same role
     * for addOther.
     */
    private int othersCount = 1;
    private int otherCount = 1;

    /**
     * Reads the launch extras before building the views, because initView already depends on
     * canFix. getData then starts the dictionary request, whose callback fills the containers
     * looked up in initView, so initView must run first.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_property_delivery_details);
        super.onCreate(savedInstanceState);
        id = getIntent().getStringExtra("id");
        hasDelivery = getIntent().getBooleanExtra("hasDelivery", false);
        canFix = getIntent().getBooleanExtra("canFix", true);
        houseId = getIntent().getStringExtra("houseId");
        contractId = getIntent().getStringExtra("contractId");
        type = getIntent().getStringExtra("type");
        isTask = getIntent().getStringExtra("isTask");
        initView();
        getData();
    }

    /**
     * Fills the two fixed pick lists and starts the dictionary load. The lists are appended to
     * rather than replaced, which works because onCreate is the only caller.
     */
    private void getData() {
        gasList.add("厨房冷水");
        gasList.add("卫生间冷水");
        gasList.add("中水");
        gasList.add("热水");
        gasList.add("电");
        gasList.add("煤/燃气");

        healthList.add("卫生费");
        healthList.add("公用电费");

        getWyDictList();
    }

    /**
     * Reports the page to the analytics agent. It is paired with onPause so each session is opened
     * and closed.
     */
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * Looks up all fixed controls, picks the title from canFix, locks everything in read-only mode
     * and registers this activity as the click listener. Listeners are attached even in read-only
     * mode; disabled views do not deliver clicks, so onClick is not reached for them.
     */
    private void initView() {
        iv_title_left = (ImageView) this.findViewById(R.id.iv_title_left);
        tv_title_middle = (TextView) this.findViewById(R.id.tv_title_middle);
        if (!canFix) {
            tv_title_middle.setText("配置详情");
        } else {
            tv_title_middle.setText("物业交割");
        }
        ll_parlour = (LinearLayout) this.findViewById(R.id.ll_parlour);
        ll_bedroom = (LinearLayout) this.findViewById(R.id.ll_bedroom);
        ll_kitchen = (LinearLayout) this.findViewById(R.id.ll_kitchen);
        ll_other = (LinearLayout) this.findViewById(R.id.ll_other);
        ll_health_charge = (LinearLayout) this.findViewById(R.id.ll_health_charge);
        ll_gas_cost = (LinearLayout) this.findViewById(R.id.ll_gas_cost);
        ll_others_facility = (LinearLayout) this.findViewById(R.id.ll_others_facility);
        btn_others_add = (Button) this.findViewById(R.id.btn_others_add);
        btn_others_delete = (Button) this.findViewById(R.id.btn_others_delete);
        btn_house_gas_add = (Button) this.findViewById(R.id.btn_house_gas_add);
        btn_house_gas_delete = (Button) this.findViewById(R.id.btn_house_gas_delete);
        btn_house_health_add = (Button) this.findViewById(R.id.btn_house_health_add);
        btn_house_health_delete = (Button) this.findViewById(R.id.btn_house_health_delete);
        btn_other_add = (Button) this.findViewById(R.id.btn_other_add);
        btn_other_delete = (Button) this.findViewById(R.id.btn_other_delete);
        btn_house_sign = (Button) this.findViewById(R.id.btn_house_sign);
        iv_parlour_1 = (ImageView) this.findViewById(R.id.iv_parlour_1);
        iv_parlour_2 = (ImageView) this.findViewById(R.id.iv_parlour_2);
        iv_parlour_3 = (ImageView) this.findViewById(R.id.iv_parlour_3);
        iv_bedroom_1 = (ImageView) this.findViewById(R.id.iv_bedroom_1);
        iv_bedroom_2 = (ImageView) this.findViewById(R.id.iv_bedroom_2);
        iv_bedroom_3 = (ImageView) this.findViewById(R.id.iv_bedroom_3);
        iv_kitchen_1 = (ImageView) this.findViewById(R.id.iv_kitchen_1);
        iv_kitchen_2 = (ImageView) this.findViewById(R.id.iv_kitchen_2);
        iv_kitchen_3 = (ImageView) this.findViewById(R.id.iv_kitchen_3);

        iv_window_1 = (ImageView) this.findViewById(R.id.iv_window_1);
        iv_window_2 = (ImageView) this.findViewById(R.id.iv_window_2);
        iv_window_3 = (ImageView) this.findViewById(R.id.iv_window_3);
        iv_balcony_1 = (ImageView) this.findViewById(R.id.iv_balcony_1);
        iv_balcony_2 = (ImageView) this.findViewById(R.id.iv_balcony_2);
        iv_balcony_3 = (ImageView) this.findViewById(R.id.iv_balcony_3);
        iv_limited_yes = (ImageView) this.findViewById(R.id.iv_limited_yes);
        iv_limited_no = (ImageView) this.findViewById(R.id.iv_limited_no);
        iv_limited_pay = (ImageView) this.findViewById(R.id.iv_limited_pay);
        iv_limited_not_pay = (ImageView) this.findViewById(R.id.iv_limited_not_pay);
        iv_net_no = (ImageView) this.findViewById(R.id.iv_net_no);
        iv_net_yes = (ImageView) this.findViewById(R.id.iv_net_yes);
        iv_net_hour = (ImageView) this.findViewById(R.id.iv_net_hour);
        iv_net_month = (ImageView) this.findViewById(R.id.iv_net_month);
        iv_door_have = (ImageView) this.findViewById(R.id.iv_door_have);
        iv_door_not_have = (ImageView) this.findViewById(R.id.iv_door_not_have);
        iv_door_not_delivered = (ImageView) this.findViewById(R.id.iv_door_not_delivered);
        iv_door_delivered = (ImageView) this.findViewById(R.id.iv_door_delivered);
        iv_water_have = (ImageView) this.findViewById(R.id.iv_water_have);
        iv_water_not_have = (ImageView) this.findViewById(R.id.iv_water_not_have);
        iv_water_delivered = (ImageView) this.findViewById(R.id.iv_water_delivered);
        iv_water_not_delivered = (ImageView) this.findViewById(R.id.iv_water_not_delivered);
        iv_electric_have = (ImageView) this.findViewById(R.id.iv_electric_have);
        iv_electric_not_have = (ImageView) this.findViewById(R.id.iv_electric_not_have);
        iv_electric_delivered = (ImageView) this.findViewById(R.id.iv_electric_delivered);
        iv_electric_not_delivered = (ImageView) this.findViewById(R.id.iv_electric_not_delivered);

        et_limited_price = (EditText) this.findViewById(R.id.et_limited_price);
        // Caps the cable fee at two decimal places while typing. The same watcher is used on the
        // broadband price and on the meter and fee amounts.
        setPricePoint(et_limited_price);
        tv_limited_time = (TextView) this.findViewById(R.id.tv_limited_time);
        et_door_delivered = (EditText) this.findViewById(R.id.et_door_delivered);
        // The three card-count fields start locked. onClick unlocks one only after both its "have"
        // and "delivered" options are chosen.
        et_door_delivered.setFocusableInTouchMode(false);
        et_water_delivered = (EditText) this.findViewById(R.id.et_water_delivered);
        et_water_delivered.setFocusableInTouchMode(false);
        et_electric_delivered = (EditText) this.findViewById(R.id.et_electric_delivered);
        et_electric_delivered.setFocusableInTouchMode(false);
        et_net_price = (EditText) this.findViewById(R.id.et_net_price);
        setPricePoint(et_net_price);
        et_net_hour = (EditText) this.findViewById(R.id.et_net_hour);
        tv_net_time = (TextView) this.findViewById(R.id.tv_net_time);
        et_tv_remote_control = (EditText) this.findViewById(R.id.et_tv_remote_control);
        et_air_remot_control = (EditText) this.findViewById(R.id.et_air_remot_control);
        et_box_remot_control = (EditText) this.findViewById(R.id.et_box_remot_control);

        et_key_door = (EditText) this.findViewById(R.id.et_key_door);
        et_key_house = (EditText) this.findViewById(R.id.et_key_house);
        et_key_others = (EditText) this.findViewById(R.id.et_key_others);

        rL_parlour_1 = (RelativeLayout) this.findViewById(R.id.rL_parlour_1);
        rL_parlour_2 = (RelativeLayout) this.findViewById(R.id.rL_parlour_2);
        rL_parlour_3 = (RelativeLayout) this.findViewById(R.id.rL_parlour_3);
        rl_bedroom_1 = (RelativeLayout) this.findViewById(R.id.rl_bedroom_1);
        rl_bedroom_2 = (RelativeLayout) this.findViewById(R.id.rl_bedroom_2);
        rl_bedroom_3 = (RelativeLayout) this.findViewById(R.id.rl_bedroom_3);
        rl_balcony_1 = (RelativeLayout) this.findViewById(R.id.rl_balcony_1);
        rl_balcony_2 = (RelativeLayout) this.findViewById(R.id.rl_balcony_2);
        rl_balcony_3 = (RelativeLayout) this.findViewById(R.id.rl_balcony_3);
        rl_window_1 = (RelativeLayout) this.findViewById(R.id.rl_window_1);
        rl_window_2 = (RelativeLayout) this.findViewById(R.id.rl_window_2);
        rl_window_3 = (RelativeLayout) this.findViewById(R.id.rl_window_3);
        rl_kitchen_1 = (RelativeLayout) this.findViewById(R.id.rl_kitchen_1);
        rl_kitchen_2 = (RelativeLayout) this.findViewById(R.id.rl_kitchen_2);
        rl_kitchen_3 = (RelativeLayout) this.findViewById(R.id.rl_kitchen_3);
        rl_limited_no = (RelativeLayout) this.findViewById(R.id.rl_limited_no);
        rl_limited_yes = (RelativeLayout) this.findViewById(R.id.rl_limited_yes);
        rl_limited_pay = (RelativeLayout) this.findViewById(R.id.rl_limited_pay);
        rl_limited_not_pay = (RelativeLayout) this.findViewById(R.id.rl_limited_not_pay);
        rl_net_no = (RelativeLayout) this.findViewById(R.id.rl_net_no);
        rl_net_yes = (RelativeLayout) this.findViewById(R.id.rl_net_yes);
        rl_net_hour = (RelativeLayout) this.findViewById(R.id.rl_net_hour);
        rl_net_month = (RelativeLayout) this.findViewById(R.id.rl_net_month);
        RelativeLayout rl_door_have = (RelativeLayout) this.findViewById(R.id.rl_door_have);
        RelativeLayout rl_door_not_have = (RelativeLayout) this.findViewById(R.id.rl_door_not_have);
        RelativeLayout rl_door_delivered = (RelativeLayout) this.findViewById(R.id.rl_door_delivered);
        RelativeLayout rl_door_not_delivered = (RelativeLayout) this.findViewById(R.id.rl_door_not_delivered);
        RelativeLayout rl_water_have = (RelativeLayout) this.findViewById(R.id.rl_water_have);
        RelativeLayout rl_water_not_have = (RelativeLayout) this.findViewById(R.id.rl_water_not_have);
        RelativeLayout rl_water_not_delivered = (RelativeLayout) this.findViewById(R.id.rl_water_not_delivered);
        RelativeLayout rl_water_delivered = (RelativeLayout) this.findViewById(R.id.rl_water_delivered);
        RelativeLayout rl_electric_have = (RelativeLayout) this.findViewById(R.id.rl_electric_have);
        RelativeLayout rl_electric_not_have = (RelativeLayout) this.findViewById(R.id.rl_electric_not_have);
        RelativeLayout rl_electric_not_delivered = (RelativeLayout) this.findViewById(R.id.rl_electric_not_delivered);
        RelativeLayout rl_electric_delivered = (RelativeLayout) this.findViewById(R.id.rl_electric_delivered);

        // Read-only mode disables the selectable rows and icons. Text fields lose touch focus, so
        // they still show text but cannot be edited.
        if (!canFix) {
            rl_door_have.setEnabled(false);
            rl_door_not_delivered.setEnabled(false);
            rl_door_not_have.setEnabled(false);
            rl_door_delivered.setEnabled(false);

            rl_water_have.setEnabled(false);
            rl_water_not_have.setEnabled(false);
            rl_water_delivered.setEnabled(false);
            rl_water_not_delivered.setEnabled(false);
            rl_electric_have.setEnabled(false);
            rl_electric_not_have.setEnabled(false);
            rl_electric_delivered.setEnabled(false);
            rl_electric_not_delivered.setEnabled(false);
            rl_limited_no.setEnabled(false);
            rl_limited_yes.setEnabled(false);
            rl_limited_not_pay.setEnabled(false);
            rl_limited_pay.setEnabled(false);
            rl_net_no.setEnabled(false);
            rl_net_yes.setEnabled(false);
            rl_net_hour.setEnabled(false);
            rl_net_month.setEnabled(false);
            rl_kitchen_1.setEnabled(false);
            rl_kitchen_2.setEnabled(false);
            rl_kitchen_3.setEnabled(false);
            rl_window_1.setEnabled(false);
            rl_window_2.setEnabled(false);
            rl_window_3.setEnabled(false);
            rl_balcony_1.setEnabled(false);
            rl_balcony_2.setEnabled(false);
            rl_balcony_3.setEnabled(false);
            rl_bedroom_1.setEnabled(false);
            rl_bedroom_2.setEnabled(false);
            rl_bedroom_3.setEnabled(false);
            rL_parlour_1.setEnabled(false);
            rL_parlour_2.setEnabled(false);
            rL_parlour_3.setEnabled(false);
            iv_parlour_1.setEnabled(false);
            iv_parlour_2.setEnabled(false);
            iv_parlour_3.setEnabled(false);
            iv_bedroom_1.setEnabled(false);
            iv_bedroom_2.setEnabled(false);
            iv_bedroom_3.setEnabled(false);
            iv_kitchen_1.setEnabled(false);
            iv_kitchen_2.setEnabled(false);
            iv_kitchen_3.setEnabled(false);

            iv_window_1.setEnabled(false);
            iv_window_2.setEnabled(false);
            iv_window_3.setEnabled(false);
            iv_balcony_1.setEnabled(false);
            iv_balcony_2.setEnabled(false);
            iv_balcony_3.setEnabled(false);

            et_limited_price.setFocusableInTouchMode(false);
            et_limited_price.setFocusable(false);
            tv_limited_time.setEnabled(false);
            iv_limited_no.setEnabled(false);
            iv_limited_yes.setEnabled(false);
            iv_limited_pay.setEnabled(false);
            iv_limited_not_pay.setEnabled(false);

            et_net_price.setFocusableInTouchMode(false);
            et_net_hour.setFocusableInTouchMode(false);
            iv_net_no.setEnabled(false);
            iv_net_yes.setEnabled(false);
            iv_net_hour.setEnabled(false);
            iv_net_yes.setEnabled(false);
            tv_net_time.setEnabled(false);

            et_tv_remote_control.setFocusableInTouchMode(false);
            et_air_remot_control.setFocusableInTouchMode(false);
            et_box_remot_control.setFocusableInTouchMode(false);

            et_door_delivered.setFocusableInTouchMode(false);
            iv_door_not_have.setEnabled(false);
            iv_door_have.setEnabled(false);
            iv_door_not_delivered.setEnabled(false);
            iv_door_delivered.setEnabled(false);

            et_electric_delivered.setFocusableInTouchMode(false);
            iv_electric_not_have.setEnabled(false);
            iv_electric_have.setEnabled(false);
            iv_electric_not_delivered.setEnabled(false);
            iv_electric_delivered.setEnabled(false);

            et_water_delivered.setFocusableInTouchMode(false);
            iv_water_not_have.setEnabled(false);
            iv_water_have.setEnabled(false);
            iv_water_not_delivered.setEnabled(false);
            iv_water_delivered.setEnabled(false);

            et_key_door.setFocusableInTouchMode(false);
            et_key_house.setFocusableInTouchMode(false);
            et_key_others.setFocusableInTouchMode(false);
        }

        // Read-only mode hides every add, delete and submit button, so section sizes cannot
        // change.
        if (!canFix) {
            btn_other_add.setVisibility(View.GONE);
            btn_other_delete.setVisibility(View.GONE);
            btn_others_add.setVisibility(View.GONE);
            btn_house_gas_add.setVisibility(View.GONE);
            btn_house_gas_delete.setVisibility(View.GONE);
            btn_house_health_add.setVisibility(View.GONE);
            btn_house_health_delete.setVisibility(View.GONE);
            btn_house_sign.setVisibility(View.GONE);
            btn_others_delete.setVisibility(View.GONE);
        }

        // Each option is registered twice, on its row container (rl_) and on its icon (iv_).
        // onClick handles both ids with the same code, so a tap anywhere on the row has the same
        // effect.
        rl_door_have.setOnClickListener(this);
        rl_door_not_delivered.setOnClickListener(this);
        rl_door_not_have.setOnClickListener(this);
        rl_door_delivered.setOnClickListener(this);

        rl_water_have.setOnClickListener(this);
        rl_water_not_have.setOnClickListener(this);
        rl_water_delivered.setOnClickListener(this);
        rl_water_not_delivered.setOnClickListener(this);
        rl_electric_have.setOnClickListener(this);
        rl_electric_not_have.setOnClickListener(this);
        rl_electric_delivered.setOnClickListener(this);
        rl_electric_not_delivered.setOnClickListener(this);
        rl_limited_no.setOnClickListener(this);
        rl_limited_yes.setOnClickListener(this);
        rl_limited_pay.setOnClickListener(this);
        rl_limited_not_pay.setOnClickListener(this);
        rl_net_no.setOnClickListener(this);
        rl_net_yes.setOnClickListener(this);
        rl_net_hour.setOnClickListener(this);
        rl_net_month.setOnClickListener(this);
        rl_kitchen_1.setOnClickListener(this);
        rl_kitchen_2.setOnClickListener(this);
        rl_kitchen_3.setOnClickListener(this);

        rl_balcony_1.setOnClickListener(this);
        rl_balcony_2.setOnClickListener(this);
        rl_balcony_3.setOnClickListener(this);

        rl_window_1.setOnClickListener(this);
        rl_window_2.setOnClickListener(this);
        rl_window_3.setOnClickListener(this);

        rl_balcony_1.setOnClickListener(this);
        rl_balcony_2.setOnClickListener(this);
        rl_balcony_3.setOnClickListener(this);

        rl_bedroom_1.setOnClickListener(this);
        rl_bedroom_2.setOnClickListener(this);
        rl_bedroom_3.setOnClickListener(this);
        rL_parlour_1.setOnClickListener(this);
        rL_parlour_2.setOnClickListener(this);
        rL_parlour_3.setOnClickListener(this);
        btn_other_add.setOnClickListener(this);
        btn_other_delete.setOnClickListener(this);
        btn_others_add.setOnClickListener(this);
        btn_others_delete.setOnClickListener(this);
        btn_house_gas_add.setOnClickListener(this);
        btn_house_gas_delete.setOnClickListener(this);
        btn_house_health_add.setOnClickListener(this);
        btn_house_health_delete.setOnClickListener(this);
        btn_house_sign.setOnClickListener(this);
        tv_net_time.setOnClickListener(this);
        tv_limited_time.setOnClickListener(this);
        iv_title_left.setOnClickListener(this);
        iv_parlour_1.setOnClickListener(this);
        iv_parlour_2.setOnClickListener(this);
        iv_parlour_3.setOnClickListener(this);
        iv_bedroom_1.setOnClickListener(this);
        iv_bedroom_2.setOnClickListener(this);
        iv_bedroom_3.setOnClickListener(this);
        iv_kitchen_1.setOnClickListener(this);
        iv_kitchen_2.setOnClickListener(this);
        iv_kitchen_3.setOnClickListener(this);

        iv_window_1.setOnClickListener(this);
        iv_window_2.setOnClickListener(this);
        iv_window_3.setOnClickListener(this);
        iv_balcony_1.setOnClickListener(this);
        iv_balcony_2.setOnClickListener(this);
        iv_balcony_3.setOnClickListener(this);
        iv_limited_yes.setOnClickListener(this);
        iv_limited_no.setOnClickListener(this);
        iv_limited_pay.setOnClickListener(this);
        iv_limited_not_pay.setOnClickListener(this);
        iv_net_no.setOnClickListener(this);
        iv_net_yes.setOnClickListener(this);
        iv_net_hour.setOnClickListener(this);
        iv_net_month.setOnClickListener(this);
        iv_door_have.setOnClickListener(this);
        iv_door_not_have.setOnClickListener(this);
        iv_door_not_delivered.setOnClickListener(this);
        iv_door_delivered.setOnClickListener(this);
        iv_water_have.setOnClickListener(this);
        iv_water_not_have.setOnClickListener(this);
        iv_water_delivered.setOnClickListener(this);
        iv_water_not_delivered.setOnClickListener(this);
        iv_electric_have.setOnClickListener(this);
        iv_electric_not_have.setOnClickListener(this);
        iv_electric_delivered.setOnClickListener(this);
        iv_electric_not_delivered.setOnClickListener(this);

    }

    /**
     * The three parlour icons form one exclusive group: onClick clears the group, then selects one
     * icon. The selected state is the only record of the choice, and getFitmentCondition reads it.
     */
    private void clearParlour() {
        iv_parlour_1.setSelected(false);
        iv_parlour_2.setSelected(false);
        iv_parlour_3.setSelected(false);
    }

    /**
     * The bedroom, kitchen, window and balcony groups below reset the same way as the parlour
     * group.
     */
    private void clearBedroom() {
        iv_bedroom_1.setSelected(false);
        iv_bedroom_2.setSelected(false);
        iv_bedroom_3.setSelected(false);
    }

    private void clearKitchen() {
        iv_kitchen_1.setSelected(false);
        iv_kitchen_2.setSelected(false);
        iv_kitchen_3.setSelected(false);

    }

    private void clearWindow() {

        iv_window_1.setSelected(false);
        iv_window_2.setSelected(false);
        iv_window_3.setSelected(false);
    }

    private void clearBalcony() {
        iv_balcony_1.setSelected(false);
        iv_balcony_2.setSelected(false);
        iv_balcony_3.setSelected(false);
    }

    /**
     * Runs when cable TV is marked as not connected. It wipes the price and date and disables the
     * dependent controls, so getLimitedCost has nothing stale to send.
     */
    private void limitedNotPress() {
        et_limited_price.setText("");
        et_limited_price.setEnabled(false);
        iv_limited_not_pay.setEnabled(false);
        iv_limited_pay.setEnabled(false);
        et_limited_price.setEnabled(false);
        tv_limited_time.setEnabled(false);
        tv_limited_time.setText("");
    }

    /**
     * Runs when cable TV is marked connected. It unlocks price, date and payment options and
     * selects the "pay" icon, which getLimitedCost sends as remark "0".
     */
    private void limitedYesPress() {
        et_limited_price.setEnabled(true);
        iv_limited_not_pay.setEnabled(true);
        iv_limited_pay.setEnabled(true);
        et_limited_price.setEnabled(true);
        tv_limited_time.setEnabled(true);
        iv_limited_pay.setSelected(true);
    }

    /**
     * Runs when broadband is marked connected. It unlocks price, date and billing options; if
     * hourly billing is not already chosen, monthly is selected, which getNetCost sends as remark
     * "1" with an empty count.
     */
    private void NetYesPress() {
        et_net_hour.setEnabled(true);
        et_net_price.setEnabled(true);
        iv_net_hour.setEnabled(true);
        iv_net_month.setEnabled(true);
        et_net_price.setEnabled(true);
        tv_net_time.setEnabled(true);
        et_net_hour.setFocusableInTouchMode(true);
        if (!iv_net_hour.isSelected()) {
            iv_net_month.setSelected(true);
        }
    }

    /**
     * Runs when broadband is marked not connected. It clears the hour count, price and date and
     * disables the dependent controls.
     */
    private void NetNotPress() {
        et_net_hour.setText("");
        et_net_price.setText("");
        et_net_hour.setFocusable(false);
        et_net_price.setEnabled(false);
        et_net_price.setEnabled(false);
        iv_net_hour.setEnabled(false);
        iv_net_month.setEnabled(false);
        et_net_price.setEnabled(false);
        tv_net_time.setEnabled(false);
        tv_net_time.setText("");
    }

    /**
     * Turns the shared ProgressDialog into a list picker. ProgressDialog installs its own layout
     * when first shown, so the list layout is set after show() to replace it. A new adapter is
     * built on each call, so the picker always shows the list passed in.
     */
    private void dialog(List<String> typesList) {
        if (dialog == null) {
            dialog = new ProgressDialog(mContext);
        }
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        dialog.setContentView(R.layout.items_dialog);
        // Stored in the shared field so the caller can attach an item listener that writes the
        // chosen entry to its own TextView.
        lv_dialog = (ListView) dialog.findViewById(R.id.lv_dialog);
        DialogAdapter dialogAdapter = new DialogAdapter(mContext, typesList);
        lv_dialog.setAdapter(dialogAdapter);
    }

    /**
     * Opens a date picker set to today and writes the chosen date into the given TextView as
     * year-month-day, without zero padding.
     */
    private void dateSelect(final TextView textView) {
        Calendar calendar = Calendar.getInstance();
        OnDateSetListener mDateListener = new OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // monthOfYear is zero-based, hence the +1. For example, year Y, monthOfYear 2 and
                // dayOfMonth 5 give "Y-3-5".
                textView.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
            }
        };
        DatePickerDialog mDatePickerDialog = new DatePickerDialog(PropertyDeliveryDetailsActivity.this, mDateListener,
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        mDatePickerDialog.show();

    }

    /**
     * 添加客厅条目
     *
     * @param ll_parlour
     */
    private void addParlourItem(final LinearLayout ll_parlour, int size) {
        // Builds one titled block per public-area room, each holding goods rows; callers pass
        // otherRoomNamesList.size() as size. names starts as a copy of the room names and loses
        // each name a saved entry takes, so rooms without saved data get the names left over.
        // Example: rooms A, B and C with one saved entry named B that has two goods. Block 0 is B
        // with two rows and names becomes [A, C], then block 1 is A and block 2 is C, each with
        // one blank row.
        final List<String> names = new ArrayList<String>();
        names.clear();
        names.addAll(otherRoomNamesList);
        for (int i = 0; i < size; i++) {
            // item_property_type supplies the title, the add and delete buttons and the goods
            // container. getInputDataHouse and setInputDataHouse later rely on that container
            // being the block's second child.
            View view_type = View.inflate(mContext, R.layout.item_property_type, null);
            ll_parlour.addView(view_type);
            final TextView tv_name = (TextView) view_type.findViewById(R.id.tv_name);
            LogUtil.d("TAG", "客厅" + otherRoomNamesList.get(i));
            LogUtil.d("TAG", "客厅" + size);
            Button btn_house_parlour_add = (Button) view_type.findViewById(R.id.btn_house_parlour_add);
            Button btn_house_parlour_delete = (Button) view_type.findViewById(R.id.btn_house_parlour_delete);
            if (!canFix) {
                btn_house_parlour_delete.setVisibility(View.GONE);
                btn_house_parlour_add.setVisibility(View.GONE);
            }
            final LinearLayout ll_parlour_type = (LinearLayout) view_type.findViewById(R.id.ll_type);
            // A blank row inflated in advance and used only by the branches that add a single row;
            // the saved-data branch inflates its own rows.
            View view = View.inflate(mContext, R.layout.items_property_delivery_details, null);

            try {
                // Blocks at positions covered by saved entries take the saved room name and one
                // row per saved good, so setInputDataHouse can fill rows by the same index. A
                // saved entry without a name leaves the block untitled and empty, and
                // setInputDataHouse skips untitled blocks.
                if (hasDelivery && parlourArray.length() > 0) {//本身有上传房屋数据并且存在已保存的数据
                    if (i < parlourArray.length()) {//避免不同的房间
                        JSONObject jsonObject = parlourArray.getJSONObject(i);
                        if (jsonObject.has("name")) {
                            String name = jsonObject.getString("name");
                            names.remove(name);
                            tv_name.setText(name);
                            JSONArray goods = jsonObject.getJSONArray("goods");
                            for (int j = 0; j < goods.length(); j++) {
                                view = View.inflate(mContext, R.layout.items_property_delivery_details, null);
                                ll_parlour_type.addView(view);
                                bedroomPress(view);
                            }
                        }
                    } else {//不同的房间
                        // When every name has already been used, the block stays untitled and has
                        // no rows.
                        if (!names.isEmpty()) {
                            tv_name.setText(names.remove(0));
                            ll_parlour_type.addView(view);
                            bedroomPress(view);
                        }
                    }

                } else {//没有保存的数据
                    // For a blank form, block i is named after room i and gets one empty row.
                    tv_name.setText(otherRoomNamesList.get(i));
                    ll_parlour_type.addView(view);
                    bedroomPress(view);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Passes this block's own goods container to the listeners below, so add and delete
            // act only on the block whose buttons were tapped.
            final LinearLayout finalView = ll_parlour_type;
            btn_house_parlour_add.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    View goodsView = View.inflate(mContext, R.layout.items_property_delivery_details, null);
                    finalView.addView(goodsView);
                    bedroomPress(goodsView);
                }

            });
            btn_house_parlour_delete.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    int childCount = finalView.getChildCount();
                    // At least one row is kept, so the delete button never empties a block.
                    if (childCount <= 1) {
                        return;
                    }
                    finalView.removeViewAt(childCount - 1);
                }

            });

        }
    }

    /**
     * 添加房间条目
     *
     * @param ll_bedroom
     */
    private void addBedroomItem(final LinearLayout ll_bedroom, int count) {
        // Same construction as addParlourItem, but for non-public rooms: count is
        // roomNamesList.size(), titles come from roomNamesList and saved rows from bedroomArray.
        // Each saved entry's name is removed from names so the leftover blocks do not repeat it.
        final List<String> names = new ArrayList<String>();
        names.clear();
        names.addAll(roomNamesList);
        for (int i = 0; i < count; i++) {

            View view_type = View.inflate(mContext, R.layout.item_property_type, null);
            ll_bedroom.addView(view_type);
            final TextView tv_name = (TextView) view_type.findViewById(R.id.tv_name);
            LogUtil.d("TAG", "卧室" + count);
            LogUtil.d("TAG", "房屋名字  " + roomNamesList.get(i));
            Button btn_house_parlour_add = (Button) view_type.findViewById(R.id.btn_house_parlour_add);
            Button btn_house_parlour_delete = (Button) view_type.findViewById(R.id.btn_house_parlour_delete);
            if (!canFix) {
                btn_house_parlour_add.setVisibility(View.GONE);
                btn_house_parlour_delete.setVisibility(View.GONE);

            }
            final LinearLayout ll_bedroom_type = (LinearLayout) view_type.findViewById(R.id.ll_type);

            View view = View.inflate(mContext, R.layout.items_property_delivery_details, null);

            try {
                if (hasDelivery && bedroomArray.length() > 0) {//本身有上传房屋数据房间保存数据大于0
                    if (i < bedroomArray.length()) {//同一个房间
                        JSONObject jsonObject = bedroomArray.getJSONObject(i);
                        if (jsonObject.has("name")) {
                            String name = (String) jsonObject.get("name");
                            tv_name.setText(name);
                            names.remove(name);
                            JSONArray goods = jsonObject.getJSONArray("goods");
                            for (int j = 0; j < goods.length(); j++) {
                                view = View.inflate(mContext, R.layout.items_property_delivery_details, null);
                                ll_bedroom_type.addView(view);
                                bedroomPress(view);
                            }
                        }
                    } else {//不同的房间
                        if (!names.isEmpty()) {
                            tv_name.setText(names.remove(0));
                            ll_bedroom_type.addView(view);
                            bedroomPress(view);
                        }
                    }
                } else {//没有保存的数据
                    tv_name.setText(roomNamesList.get(i));
                    ll_bedroom_type.addView(view);
                    bedroomPress(view);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            final LinearLayout finalView = ll_bedroom_type;
            btn_house_parlour_add.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    View goodsView = View.inflate(mContext, R.layout.items_property_delivery_details, null);
                    finalView.addView(goodsView);
                    bedroomPress(goodsView);
                }

            });
            btn_house_parlour_delete.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    int childCount = finalView.getChildCount();
                    if (childCount <= 1) {
                        return;
                    }
                    finalView.removeViewAt(childCount - 1);
                }

            });
        }
    }

    /**
     * 添加房间项后触发的点击事件
     */
    private void bedroomPress(View view_type) {
        // Wires one goods row so its fields are chosen in order: type from the dictionary, then
        // goods of that type from the server, then a brand of that goods from the server. In
        // read-only mode the pickers are disabled and the text inputs lose touch focus.
        LinearLayout ll_goods_type = (LinearLayout) view_type.findViewById(R.id.ll_goods_type);
        LinearLayout ll_goods_name = (LinearLayout) view_type.findViewById(R.id.ll_goods_name);
        LinearLayout ll_goods_condition = (LinearLayout) view_type.findViewById(R.id.ll_goods_condition);
        LinearLayout ll_goods_brand = (LinearLayout) view_type.findViewById(R.id.ll_goods_brand);
        LinearLayout ll_goods_count = (LinearLayout) view_type.findViewById(R.id.ll_goods_count);
        final EditText et_goods_condition = (EditText) view_type.findViewById(R.id.et_goods_condition);
        final EditText et_goods_count = (EditText) view_type.findViewById(R.id.et_goods_count);
        final TextView tv_goods_type = (TextView) view_type.findViewById(R.id.tv_goods_type);
        final TextView tv_goods_name = (TextView) view_type.findViewById(R.id.tv_goods_name);
        final TextView tv_goods_brand = (TextView) view_type.findViewById(R.id.tv_goods_brand);
        if (!canFix) {
            ll_goods_type.setEnabled(false);
            ll_goods_name.setEnabled(false);
            ll_goods_brand.setEnabled(false);
            ll_goods_count.setEnabled(false);
            et_goods_condition.setFocusableInTouchMode(false);
            et_goods_count.setFocusableInTouchMode(false);
        }
        ll_goods_type.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new type makes every other field in the row invalid, so all are cleared before
                // the picker opens. Closing the picker without a choice leaves the row empty.
                tv_goods_type.setText("");
                tv_goods_brand.setText("");
                tv_goods_name.setText("");
                et_goods_condition.setText("");
                et_goods_count.setText("");

                // The item listener must be set after dialog(), because dialog() replaces
                // lv_dialog with the newly laid-out list.
                dialog(typesList);
                lv_dialog.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        tv_goods_type.setText(typesList.get(position));
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }
                });

            }

        });

        ll_goods_name.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cleared here because handleGoodsResult only appends to namesList.
                namesList.clear();
                String goodsType = tv_goods_type.getText().toString().trim();
                if (TextUtils.isEmpty(goodsType)) {
                    showToast("请先选择物品类型");
                    return;
                }
                // Turns the shown type name into its id for the goods request; the chosen goods is
                // written to tv_goods_name when the reply arrives. The brand is cleared at once
                // because it belonged to the previous goods.
                String typesId = typesMap.get(goodsType);
                getGoods(typesId, tv_goods_name);
                tv_goods_brand.setText("");

            }

        });
        ll_goods_brand.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cleared here because handleBrandAndStandard only appends brand names.
                brandNameList.clear();
                String goodsName = tv_goods_name.getText().toString().trim();
                if (TextUtils.isEmpty(goodsName)) {
                    showToast("请先选择物品");
                    return;
                }
                // Tag 2 asks handleBrandAndStandard for the brand list. The goods id comes from
                // goodsInfoMap, which covers every type indexed from the dictionary.
                String goodsId = goodsInfoMap.get(goodsName);
                getBrandAndStandard(goodsId, tv_goods_brand, 2);

            }
        });
    }

    /**
     * 添加其他配置设施
     */
    private void addOthersFacility(final LinearLayout ll_others_facility) {
        // Adds extra-facility rows. On the first call while editing saved data, it inflates one
        // row per saved facility and sets othersCount to 2; every other call, including later add
        // taps, adds one blank row. Example: three saved facilities give three rows at load, and
        // each tap after that adds one.
        final View view_others = View.inflate(mContext, R.layout.items_property_others, null);
        if (hasDelivery && otherFacilityArray.length() > 0 && othersCount == 1) {
            othersCount = 2;
            for (int i = 0; i < otherFacilityArray.length(); i++) {
                View view_facility_other = View.inflate(mContext, R.layout.items_property_others, null);
                ll_others_facility.addView(view_facility_other);
                otherFacilityPress(view_facility_other);
            }
        } else {
            ll_others_facility.addView(view_others);
            otherFacilityPress(view_others);
        }
    }

    /**
     * 其他配置项的点击事件
     */
    private void otherFacilityPress(View view_others) {
        // Wires one extra-facility row. The name picker lists the goods stored in goodsInfo under
        // the key "1012703", and the brand (tag 2) and specification (tag 1) pickers query the
        // server for the chosen goods.
        LinearLayout ll_others_name = (LinearLayout) view_others.findViewById(R.id.ll_others_name);
        LinearLayout ll_others_type = (LinearLayout) view_others.findViewById(R.id.ll_others_type);
        LinearLayout ll_others_bands = (LinearLayout) view_others.findViewById(R.id.ll_others_bands);
        final TextView tv_others_name = (TextView) view_others.findViewById(R.id.tv_others_name);
        final TextView tv_others_bands = (TextView) view_others.findViewById(R.id.tv_others_bands);
        EditText et_others_count = (EditText) view_others.findViewById(R.id.et_others_count);
        final TextView tv_others_type = (TextView) view_others.findViewById(R.id.tv_others_type);

        if (!canFix) {
            ll_others_name.setEnabled(false);
            ll_others_bands.setEnabled(false);
            et_others_count.setFocusableInTouchMode(false);
            tv_others_type.setEnabled(false);
        }
        ll_others_name.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rebuilt from goodsInfo on every open, so the picker is empty if the dictionary
                // has no entry for that key. If goodsInfo was never set, the exception is caught
                // and the picker also opens empty.
                otherNames.clear();
                try {
                    if (goodsInfo.has("1012703")) {
                        JSONArray jsonArray = goodsInfo.getJSONArray("1012703");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            String goodsName = (String) jsonObject.get("goodsName");
                            otherNames.add(goodsName);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                dialog(otherNames);
                lv_dialog.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Choosing a new goods clears the brand and specification, which were
                        // chosen for the previous goods.
                        tv_others_name.setText(otherNames.get(position));
                        tv_others_bands.setText("");
                        tv_others_type.setText("");
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }
                });
            }

        });
        ll_others_bands.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cleared here because handleBrandAndStandard appends to brandNameList.
                brandNameList.clear();
                String goodsName = tv_others_name.getText().toString().trim();
                String goodsId = goodsInfoMap.get(goodsName);
                getBrandAndStandard(goodsId, tv_others_bands, 2);

            }
        });

        ll_others_type.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Specification picks go through tag 1, which also records name-to-id pairs in
                // specificationMap for getInputDataOthers.
                othersBrandList.clear();
                String goodsName = tv_others_name.getText().toString().trim();
                String goodsId = goodsInfoMap.get(goodsName);
                getBrandAndStandard(goodsId, tv_others_type, 1);

            }
        });
    }

    /**
     * 删减其他配置设施
     *
     * @param ll_others_facility
     */
    private void delOthersFacility(LinearLayout ll_others_facility) {
        // Removes the last row but never the only one, so the section always keeps at least one
        // row. delGasFacility, delHealthItem and delOther follow the same rule.
        int childCount = ll_others_facility.getChildCount();
        if (childCount <= 1) {
            return;
        }
        ll_others_facility.removeViewAt(childCount - 1);
    }

    /**
     * 添加用气费项
     *
     * @param ll_gas_cost
     */
    private void addGasFacility(final LinearLayout ll_gas_cost) {
        // Adds meter rows. When editing saved data and the container is still empty, it inflates
        // one row per saved entry so setInputDataGas can fill them by index; otherwise it adds one
        // blank row. The child-count check stops later add taps from repeating the saved rows.
        View view_gas = View.inflate(mContext, R.layout.items_gas_cost, null);
        if (hasDelivery && gasArray.length() > 0 && ll_gas_cost.getChildCount() == 0) {
            for (int i = 0; i < gasArray.length(); i++) {
                view_gas = View.inflate(mContext, R.layout.items_gas_cost, null);
                ll_gas_cost.addView(view_gas);
                GasFacilityPress(view_gas);
            }
        } else {
            ll_gas_cost.addView(view_gas);
            GasFacilityPress(view_gas);
        }
    }

    /**
     * 燃气费的点击事件
     *
     * @param view_gas
     */
    private void GasFacilityPress(View view_gas) {
        // Wires one meter row. It has a name picker, a two-way card option (iv_card_1 or
        // iv_card_2) and, for "电" only, a two-way unit option (iv_unit_1 or iv_unit_2). The option
        // icons start disabled; they are enabled once a name is picked, or straight away when
        // editing saved data in edit mode.
        LinearLayout ll_gas_name = (LinearLayout) view_gas.findViewById(R.id.ll_gas_name);
        final LinearLayout ll_cost_unit = (LinearLayout) view_gas.findViewById(R.id.ll_cost_unit);
        ll_cost_unit.setVisibility(View.GONE);
        final TextView tv_gas_name = (TextView) view_gas.findViewById(R.id.tv_gas_name);
        final TextView tv_table_unit = (TextView) view_gas.findViewById(R.id.tv_table_unit);
        final TextView tv_remainer_unit = (TextView) view_gas.findViewById(R.id.tv_remainer_unit);
        // Read when the row is inflated, so a new row still has its layout text here. Restored
        // rows get their name later, and setInputDataGas sets the unit section's visibility
        // itself.
        String  gasName= tv_gas_name.getText().toString().trim();
        final RelativeLayout rl_unit_1 = (RelativeLayout) view_gas.findViewById(R.id.rl_unit_1);
        final RelativeLayout rl_unit_2 = (RelativeLayout) view_gas.findViewById(R.id.rl_unit_2);
        final RelativeLayout rl_card_1 = (RelativeLayout) view_gas.findViewById(R.id.rl_card_1);
        final RelativeLayout rl_card_2 = (RelativeLayout) view_gas.findViewById(R.id.rl_card_2);
        if("电".equals(gasName)){
            ll_cost_unit.setVisibility(View.VISIBLE);
        }else{
            ll_cost_unit.setVisibility(View.GONE);
        }
        final ImageView cardOneView = (ImageView) view_gas.findViewById(R.id.iv_card_1);
        final ImageView cardTwoView = (ImageView) view_gas.findViewById(R.id.iv_card_2);
        final ImageView unitOneView = (ImageView) view_gas.findViewById(R.id.iv_unit_1);
        final ImageView unitTwoView = (ImageView) view_gas.findViewById(R.id.iv_unit_2);
        final EditText et_table_date = (EditText) view_gas.findViewById(R.id.et_table_date);
        final EditText et_now_remainer = (EditText) view_gas.findViewById(R.id.et_now_remainer);
        setPricePoint(et_table_date);
        setPricePoint(et_now_remainer);


        // Locked until a name is chosen, so a card or unit cannot be set on a row without a name.
        rl_unit_1.setEnabled(false);
        rl_unit_2.setEnabled(false);
        rl_card_1.setEnabled(false);
        rl_card_2.setEnabled(false);
        cardOneView.setEnabled(false);
        cardTwoView.setEnabled(false);
        unitTwoView.setEnabled(false);
        unitOneView.setEnabled(false);
        if (!canFix) {
            ll_gas_name.setEnabled(false);
            et_table_date.setFocusableInTouchMode(false);
            et_now_remainer.setFocusableInTouchMode(false);
            cardOneView.setEnabled(false);
            cardTwoView.setEnabled(false);
            unitTwoView.setEnabled(false);
            unitOneView.setEnabled(false);
            rl_unit_1.setEnabled(false);
            rl_unit_2.setEnabled(false);
            rl_card_1.setEnabled(false);
            rl_card_2.setEnabled(false);
        }
        // When editing saved data, the option icons are unlocked at once because the restored rows
        // already carry a name.
        if (hasDelivery && canFix) {
            cardOneView.setEnabled(true);
            cardTwoView.setEnabled(true);
            unitTwoView.setEnabled(true);
            unitOneView.setEnabled(true);
            rl_unit_1.setEnabled(true);
            rl_unit_2.setEnabled(true);
            rl_card_1.setEnabled(true);
            rl_card_2.setEnabled(true);
        }
        // Card option 1 clears and locks the reading and remainder inputs, and getInputDataGas
        // then sends cardCondition 0 with empty values. The row container and the icon behave the
        // same way.
        rl_card_1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                cardOneView.setSelected(true);
                cardTwoView.setSelected(false);
                if (cardOneView.isSelected()) {
                    et_now_remainer.setText("");
                    et_table_date.setText("");
                    et_now_remainer.setFocusableInTouchMode(false);
                    et_now_remainer.setEnabled(false);
                    et_table_date.setFocusableInTouchMode(false);
                    et_table_date.setEnabled(false);
                }
            }
        });
        OnClickListener onClickListener1 = new OnClickListener() {
            @Override
            public void onClick(View v) {
                cardOneView.setSelected(true);
                cardTwoView.setSelected(false);
                if (cardOneView.isSelected()) {
                    et_now_remainer.setText("");
                    et_table_date.setText("");
                    et_now_remainer.setFocusableInTouchMode(false);
                    et_now_remainer.setEnabled(false);
                    et_table_date.setFocusableInTouchMode(false);
                    et_table_date.setEnabled(false);
                }

            }
        };
        cardOneView.setOnClickListener(onClickListener1);
        // The unit choice is exclusive. getInputDataGas sends 0 for iv_unit_1 and 1 for iv_unit_2,
        // but only when the row name is "电".
        unitOneView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                unitOneView.setSelected(true);
                unitTwoView.setSelected(false);
            }
        });

        rl_unit_1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                unitOneView.setSelected(true);
                unitTwoView.setSelected(false);
            }
        });
        unitTwoView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                unitTwoView.setSelected(true);
                unitOneView.setSelected(false);
            }
        });
        rl_unit_2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                unitTwoView.setSelected(true);
                unitOneView.setSelected(false);
            }
        });
        // Card option 2 unlocks reading and remainder so they can be typed, and getInputDataGas
        // sends cardCondition 1.
        rl_card_2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                cardTwoView.setSelected(true);
                cardOneView.setSelected(false);
                {
                    et_now_remainer.setFocusableInTouchMode(true);
                    et_now_remainer.setEnabled(true);
                    et_table_date.setFocusableInTouchMode(true);
                    et_table_date.setEnabled(true);
                }
            }
        });

        OnClickListener onClickListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                cardTwoView.setSelected(true);
                cardOneView.setSelected(false);
                {
                    et_now_remainer.setFocusableInTouchMode(true);
                    et_now_remainer.setEnabled(true);
                    et_table_date.setFocusableInTouchMode(true);
                    et_table_date.setEnabled(true);
                }
            }
        };

        cardTwoView.setOnClickListener(onClickListener);

        // Choosing a name resets the row's options. "电" shows the unit choice with unit 1 selected
        // and clears the unit labels; any other name hides the unit choice and labels both amounts
        // "元". Either way card option 1 is selected and the amount inputs stay locked until option
        // 2 is chosen.
        ll_gas_name.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog(gasList);
                lv_dialog.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        tv_gas_name.setText(gasList.get(position));
                        if("电".equals(gasList.get(position))){
                            ll_cost_unit.setVisibility(View.VISIBLE);
                            unitOneView.setEnabled(true);
                            unitTwoView.setEnabled(true);
                            unitOneView.setSelected(true);
                            unitTwoView.setSelected(false);
                            rl_unit_1.setEnabled(true);
                            rl_unit_2.setEnabled(true);
                            rl_card_1.setEnabled(true);
                            rl_card_2.setEnabled(true);
                            tv_remainer_unit.setText("");
                            tv_table_unit.setText("");
                        }else{
                            ll_cost_unit.setVisibility(View.GONE);
                            tv_remainer_unit.setText("元");
                            tv_table_unit.setText("元");
                            rl_card_1.setEnabled(true);
                            rl_card_2.setEnabled(true);
                        }
                        cardOneView.setEnabled(true);
                        cardTwoView.setEnabled(true);
                        cardOneView.setSelected(true);
                        cardTwoView.setSelected(false);
                        if(cardOneView.isSelected()){
                        et_now_remainer.setFocusableInTouchMode(false);
                        et_now_remainer.setEnabled(false);
                        et_table_date.setFocusableInTouchMode(false);
                        et_table_date.setEnabled(false);}
                        if (dialog != null) {
                            dialog.dismiss();
                        }

                    }
                });
            }

        });
    }

    /**
     * 删除燃气费项
     *
     * @param ll_gas_cost
     */
    private void delGasFacility(LinearLayout ll_gas_cost) {
        int childCount = ll_gas_cost.getChildCount();
        if (childCount <= 1) {
            return;
        }
        ll_gas_cost.removeViewAt(childCount - 1);
    }

    /**
     * 添加卫生费项
     *
     * @param ll_health_charge
     */
    private void addHealthItem(final LinearLayout ll_health_charge) {
        // Same rule as addGasFacility, for fee rows: saved rows are inflated only into an empty
        // container, and otherwise one blank row is added.
        View view_health = View.inflate(mContext, R.layout.items_electric_charge, null);
        if (hasDelivery && healthArray.length() > 0 && ll_health_charge.getChildCount() == 0) {
            for (int i = 0; i < healthArray.length(); i++) {
                view_health = View.inflate(mContext, R.layout.items_electric_charge, null);
                ll_health_charge.addView(view_health);
                HealthItemPress(view_health);
            }
        } else {
            ll_health_charge.addView(view_health);
            HealthItemPress(view_health);
        }
    }

    /**
     * 卫生费项的点击事件
     *
     * @param view_health
     */
    private void HealthItemPress(View view_health) {
        // Wires one fee row: a name picked from healthList, an amount limited to two decimals and
        // a due date from the date picker.
        LinearLayout ll_health_name = (LinearLayout) view_health.findViewById(R.id.ll_health_name);
        final TextView tv_health_name = (TextView) view_health.findViewById(R.id.tv_health_name);
        final TextView tv_electric_time = (TextView) view_health.findViewById(R.id.tv_electric_time);
        final EditText et_electric_price = (EditText) view_health.findViewById(R.id.et_electric_price);
        setPricePoint(et_electric_price);
        if (!canFix) {
            ll_health_name.setEnabled(false);
            et_electric_price.setFocusableInTouchMode(false);
            tv_electric_time.setEnabled(false);
        }
        tv_electric_time.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dateSelect(tv_electric_time);
            }
        });

        ll_health_name.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog(healthList);
                lv_dialog.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        tv_health_name.setText(healthList.get(position));
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }
                });
            }

        });
    }

    /**
     * 删除卫生费项
     *
     * @param ll_health_charge
     */
    private void delHealthItem(LinearLayout ll_health_charge) {
        int childCount = ll_health_charge.getChildCount();
        if (childCount <= 1) {
            return;
        }
        ll_health_charge.removeViewAt(childCount - 1);
    }

    /**
     * 添加其他物品项
     *
     * @param ll_other
     */
    private void addOther(final LinearLayout ll_other) {
        // Adds free-text rows. The first call while editing saved data inflates one row per saved
        // entry and sets otherCount to 2; later calls add one row. These rows have no pickers, so
        // read-only mode only removes touch focus from the four inputs.
        if (hasDelivery && otherArray.length() > 0 && otherCount == 1) {
            otherCount = 2;
            for (int i = 0; i < otherArray.length(); i++) {
                View view_other = View.inflate(mContext, R.layout.items_other, null);
                ll_other.addView(view_other);
                if (!canFix) {
                    EditText et_other_brand = (EditText) view_other.findViewById(R.id.et_other_brand);
                    EditText et_other_count = (EditText) view_other.findViewById(R.id.et_other_count);
                    EditText et_other_name = (EditText) view_other.findViewById(R.id.et_other_name);
                    EditText et_other_type = (EditText) view_other.findViewById(R.id.et_other_type);
                    et_other_count.setFocusableInTouchMode(false);
                    et_other_brand.setFocusableInTouchMode(false);
                    et_other_name.setFocusableInTouchMode(false);
                    et_other_type.setFocusableInTouchMode(false);
                }
            }

        } else {
            View view = View.inflate(mContext, R.layout.items_other, null);
            ll_other.addView(view);
            if (!canFix) {
                EditText et_other_brand = (EditText) view.findViewById(R.id.et_other_brand);
                EditText et_other_count = (EditText) view.findViewById(R.id.et_other_count);
                EditText et_other_name = (EditText) view.findViewById(R.id.et_other_name);
                EditText et_other_type = (EditText) view.findViewById(R.id.et_other_type);
                et_other_count.setFocusableInTouchMode(false);
                et_other_brand.setFocusableInTouchMode(false);
                et_other_name.setFocusableInTouchMode(false);
                et_other_type.setFocusableInTouchMode(false);
            }
        }
    }

    /**
     * 删除其他物品项
     *
     * @param ll_other
     */
    private void delOther(LinearLayout ll_other) {
        int childCount = ll_other.getChildCount();
        if (childCount <= 1) {
            return;
        }
        ll_other.removeViewAt(childCount - 1);
    }

    @Override
    protected void addToList() {
        if (app != null) {
            app.addActivity(this);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_parlour_1:
                clearParlour();
                iv_parlour_1.setSelected(true);
                break;
            case R.id.iv_parlour_2:
                clearParlour();
                iv_parlour_2.setSelected(true);
                break;
            case R.id.iv_parlour_3:
                clearParlour();
                iv_parlour_3.setSelected(true);
                break;
            case R.id.iv_bedroom_1:
                clearBedroom();
                iv_bedroom_1.setSelected(true);
                break;
            case R.id.iv_bedroom_2:
                clearBedroom();
                iv_bedroom_2.setSelected(true);
                break;
            case R.id.iv_bedroom_3:
                clearBedroom();
                iv_bedroom_3.setSelected(true);
                break;
            case R.id.iv_kitchen_1:
                clearKitchen();
                iv_kitchen_1.setSelected(true);
                break;
            case R.id.iv_kitchen_2:
                clearKitchen();
                iv_kitchen_2.setSelected(true);
                break;
            case R.id.iv_kitchen_3:
                clearKitchen();
                iv_kitchen_3.setSelected(true);
                break;

            case R.id.iv_window_1:
                clearWindow();
                iv_window_1.setSelected(true);
                break;
            case R.id.iv_window_2:
                clearWindow();
                iv_window_2.setSelected(true);
                break;
            case R.id.iv_window_3:
                clearWindow();
                iv_window_3.setSelected(true);
                break;

            case R.id.iv_balcony_1:
                clearBalcony();
                iv_balcony_1.setSelected(true);
                break;
            case R.id.iv_balcony_2:
                clearBalcony();
                iv_balcony_2.setSelected(true);
                break;
            case R.id.iv_balcony_3:
                clearBalcony();
                iv_balcony_3.setSelected(true);
                break;
            // Marks cable TV as connected: unlocks the dependent fields, then selects yes over no.
            case R.id.iv_limited_yes:
                limitedYesPress();
                iv_limited_no.setSelected(false);
                iv_limited_yes.setSelected(true);
                break;
            // Marks cable TV as not connected and also clears both payment icons, so
            // getLimitedCost sends only dradge "0".
            case R.id.iv_limited_no:
                iv_limited_no.setSelected(true);
                iv_limited_yes.setSelected(false);
                iv_limited_not_pay.setSelected(false);
                iv_limited_pay.setSelected(false);
                limitedNotPress();
                break;
            // Payment options apply only while cable TV is marked connected.
            case R.id.iv_limited_pay:
                if (iv_limited_yes.isSelected()) {
                    iv_limited_not_pay.setSelected(false);
                    iv_limited_pay.setSelected(true);
                }
                break;
            case R.id.iv_limited_not_pay:
                if (iv_limited_yes.isSelected()) {
                    iv_limited_not_pay.setSelected(true);
                    iv_limited_pay.setSelected(false);
                }
                break;
            // Marks broadband as not connected: the billing icons are cleared before the dependent
            // fields are wiped.
            case R.id.iv_net_no:
                iv_net_yes.setSelected(false);
                iv_net_no.setSelected(true);
                iv_net_hour.setSelected(false);
                iv_net_month.setSelected(false);
                NetNotPress();
                break;
            case R.id.iv_net_yes:
                iv_net_no.setSelected(false);
                iv_net_yes.setSelected(true);
                NetYesPress();
                break;
            // Billing options apply only while broadband is marked connected.
            case R.id.iv_net_hour:
                if (iv_net_yes.isSelected()) {
                    iv_net_month.setSelected(false);
                    iv_net_hour.setSelected(true);
                }
                break;
            case R.id.iv_net_month:
                if (iv_net_yes.isSelected()) {
                    iv_net_hour.setSelected(false);
                    iv_net_month.setSelected(true);
                }
                break;
            // Having a door card defaults to "not delivered" unless "delivered" is already chosen,
            // so getDoorCard has a delivery value to send.
            case R.id.iv_door_have:
                iv_door_not_have.setSelected(false);
                iv_door_have.setSelected(true);
                if (!iv_door_delivered.isSelected()) {
                    iv_door_not_delivered.setSelected(true);
                }
                break;
            // No door card clears both delivery options and empties and locks the count.
            case R.id.iv_door_not_have:
                iv_door_not_have.setSelected(true);
                iv_door_have.setSelected(false);
                iv_door_delivered.setSelected(false);
                iv_door_not_delivered.setSelected(false);
                et_door_delivered.setEnabled(false);
                et_door_delivered.setText("");
                et_door_delivered.setFocusableInTouchMode(false);
                break;
            // Delivery options apply only after "have" is chosen. "Not delivered" empties and
            // locks the count.
            case R.id.iv_door_not_delivered:
                if (iv_door_have.isSelected()) {
                    iv_door_delivered.setSelected(false);
                    iv_door_not_delivered.setSelected(true);
                    et_door_delivered.setText("");
                    et_door_delivered.setFocusableInTouchMode(false);
                    et_door_delivered.setEnabled(false);
                }
                break;
            // "Delivered" unlocks the count field so the number of cards can be typed.
            case R.id.iv_door_delivered:
                if (iv_door_have.isSelected()) {
                    iv_door_delivered.setSelected(true);
                    iv_door_not_delivered.setSelected(false);
                    et_door_delivered.setFocusableInTouchMode(true);
                    et_door_delivered.setEnabled(true);
                }
                break;
            // The water and electric cards below follow the same rules as the door card.
            case R.id.iv_water_have:
                iv_water_not_have.setSelected(false);
                iv_water_have.setSelected(true);
                if (!iv_water_delivered.isSelected()) {
                    iv_water_not_delivered.setSelected(true);
                }
                break;
            case R.id.iv_water_not_have:
                iv_water_not_have.setSelected(true);
                iv_water_have.setSelected(false);
                iv_water_delivered.setSelected(false);
                iv_water_not_delivered.setSelected(false);
                et_water_delivered.setEnabled(false);
                et_water_delivered.setText("");
                et_water_delivered.setFocusableInTouchMode(false);
                break;
            case R.id.iv_water_not_delivered:
                if (iv_water_have.isSelected()) {
                    iv_water_delivered.setSelected(false);
                    iv_water_not_delivered.setSelected(true);
                    et_water_delivered.setEnabled(false);
                    et_water_delivered.setText("");
                    et_water_delivered.setFocusableInTouchMode(false);

                }
                break;
            case R.id.iv_water_delivered:
                if (iv_water_have.isSelected()) {
                    iv_water_delivered.setSelected(true);
                    iv_water_not_delivered.setSelected(false);
                    et_water_delivered.setEnabled(true);
                    et_water_delivered.setFocusableInTouchMode(true);

                }
                break;
            case R.id.iv_electric_have:
                iv_electric_not_have.setSelected(false);
                iv_electric_have.setSelected(true);
                if (!iv_electric_delivered.isSelected()) {
                    iv_electric_not_delivered.setSelected(true);
                }
                break;
            case R.id.iv_electric_not_have:
                iv_electric_not_have.setSelected(true);
                iv_electric_have.setSelected(false);
                iv_electric_delivered.setSelected(false);
                iv_electric_not_delivered.setSelected(false);
                et_electric_delivered.setEnabled(false);
                et_electric_delivered.setText("");
                et_electric_delivered.setFocusableInTouchMode(false);
                break;
            case R.id.iv_electric_not_delivered:
                if (iv_electric_have.isSelected()) {
                    iv_electric_delivered.setSelected(false);
                    iv_electric_not_delivered.setSelected(true);
                    et_electric_delivered.setEnabled(false);
                    et_electric_delivered.setText("");
                    et_electric_delivered.setFocusableInTouchMode(false);

                }
                break;
            case R.id.iv_electric_delivered:
                if (iv_electric_have.isSelected()) {
                    iv_electric_delivered.setSelected(true);
                    iv_electric_not_delivered.setSelected(false);
                    et_electric_delivered.setEnabled(true);
                    et_electric_delivered.setFocusableInTouchMode(true);

                }
                break;
            // The row containers below repeat the icon cases above, so tapping either gives the
            // same result.
            case R.id.rL_parlour_1:
                clearParlour();
                iv_parlour_1.setSelected(true);
                break;
            case R.id.rL_parlour_2:
                clearParlour();
                iv_parlour_2.setSelected(true);
                break;
            case R.id.rL_parlour_3:
                clearParlour();
                iv_parlour_3.setSelected(true);
                break;
            case R.id.rl_bedroom_1:
                clearBedroom();
                iv_bedroom_1.setSelected(true);
                break;
            case R.id.rl_bedroom_2:
                clearBedroom();
                iv_bedroom_2.setSelected(true);
                break;
            case R.id.rl_bedroom_3:
                clearBedroom();
                iv_bedroom_3.setSelected(true);
                break;
            case R.id.rl_kitchen_1:
                clearKitchen();
                iv_kitchen_1.setSelected(true);
                break;
            case R.id.rl_kitchen_2:
                clearKitchen();
                iv_kitchen_2.setSelected(true);
                break;
            case R.id.rl_kitchen_3:
                clearKitchen();
                iv_kitchen_3.setSelected(true);
                break;

            case R.id.rl_window_1:
                clearWindow();
                iv_window_1.setSelected(true);
                break;
            case R.id.rl_window_2:
                clearWindow();
                iv_window_2.setSelected(true);
                break;
            case R.id.rl_window_3:
                clearWindow();
                iv_window_3.setSelected(true);
                break;

            case R.id.rl_balcony_1:
                clearBalcony();
                iv_balcony_1.setSelected(true);
                break;
            case R.id.rl_balcony_2:
                clearBalcony();
                iv_balcony_2.setSelected(true);
                break;
            case R.id.rl_balcony_3:
                clearBalcony();
                iv_balcony_3.setSelected(true);
                break;
            case R.id.rl_limited_yes:
                limitedYesPress();
                iv_limited_no.setSelected(false);
                iv_limited_yes.setSelected(true);
                break;
            case R.id.rl_limited_no:
                iv_limited_no.setSelected(true);
                iv_limited_yes.setSelected(false);
                iv_limited_not_pay.setSelected(false);
                iv_limited_pay.setSelected(false);
                limitedNotPress();
                break;
            case R.id.rl_limited_pay:
                if (iv_limited_yes.isSelected()) {
                    iv_limited_not_pay.setSelected(false);
                    iv_limited_pay.setSelected(true);
                }
                break;
            case R.id.rl_limited_not_pay:
                if (iv_limited_yes.isSelected()) {
                    iv_limited_not_pay.setSelected(true);
                    iv_limited_pay.setSelected(false);
                }
                break;
            case R.id.rl_net_no:
                iv_net_yes.setSelected(false);
                iv_net_no.setSelected(true);
                iv_net_hour.setSelected(false);
                iv_net_month.setSelected(false);
                NetNotPress();
                break;
            case R.id.rl_net_yes:
                iv_net_no.setSelected(false);
                iv_net_yes.setSelected(true);
                NetYesPress();
                break;
            case R.id.rl_net_hour:
                if (iv_net_yes.isSelected()) {
                    iv_net_month.setSelected(false);
                    iv_net_hour.setSelected(true);
                }
                break;
            case R.id.rl_net_month:
                if (iv_net_yes.isSelected()) {
                    iv_net_hour.setSelected(false);
                    iv_net_month.setSelected(true);
                }
                break;
            case R.id.rl_door_have:
                iv_door_not_have.setSelected(false);
                iv_door_have.setSelected(true);
                if (!iv_door_delivered.isSelected()) {
                    iv_door_not_delivered.setSelected(true);
                }
                break;
            case R.id.rl_door_not_have:
                iv_door_not_have.setSelected(true);
                iv_door_have.setSelected(false);
                iv_door_delivered.setSelected(false);
                iv_door_not_delivered.setSelected(false);
                et_door_delivered.setEnabled(false);
                et_door_delivered.setText("");
                et_door_delivered.setFocusableInTouchMode(false);
                break;
            case R.id.rl_door_not_delivered:
                if (iv_door_have.isSelected()) {
                    iv_door_not_delivered.setSelected(true);
                    iv_door_delivered.setSelected(false);
                    et_door_delivered.setText("");
                    et_door_delivered.setEnabled(false);
                    et_door_delivered.setFocusableInTouchMode(false);

                }
                break;
            case R.id.rl_door_delivered:
                if (iv_door_have.isSelected()) {
                    iv_door_not_delivered.setSelected(false);
                    iv_door_delivered.setSelected(true);
                    et_door_delivered.setFocusableInTouchMode(true);
                    et_door_delivered.setEnabled(true);
                }
                break;
            case R.id.rl_water_have:
                iv_water_not_have.setSelected(false);
                iv_water_have.setSelected(true);
                if (!iv_water_delivered.isSelected()) {
                    iv_water_not_delivered.setSelected(true);
                }
                break;
            case R.id.rl_water_not_have:
                iv_water_not_have.setSelected(true);
                iv_water_have.setSelected(false);
                iv_water_delivered.setSelected(false);
                iv_water_not_delivered.setSelected(false);
                et_water_delivered.setEnabled(false);
                et_water_delivered.setText("");
                et_water_delivered.setFocusableInTouchMode(false);
                break;
            case R.id.rl_water_not_delivered:
                if (iv_water_have.isSelected()) {
                    iv_water_not_delivered.setSelected(true);
                    iv_water_delivered.setSelected(false);
                    et_water_delivered.setText("");
                    et_water_delivered.setEnabled(false);
                    et_water_delivered.setFocusableInTouchMode(false);

                }
                break;
            case R.id.rl_water_delivered:
                if (iv_water_have.isSelected()) {
                    iv_water_not_delivered.setSelected(false);
                    iv_water_delivered.setSelected(true);
                    et_water_delivered.setEnabled(true);
                    et_water_delivered.setFocusableInTouchMode(true);
                }
                break;
            case R.id.rl_electric_have:
                iv_electric_not_have.setSelected(false);
                iv_electric_have.setSelected(true);
                if (!iv_electric_delivered.isSelected()) {
                    iv_electric_not_delivered.setSelected(true);
                }
                break;
            case R.id.rl_electric_not_have:
                iv_electric_not_have.setSelected(true);
                iv_electric_have.setSelected(false);
                iv_electric_delivered.setSelected(false);
                iv_electric_not_delivered.setSelected(false);
                et_electric_delivered.setEnabled(false);
                et_electric_delivered.setText("");
                et_electric_delivered.setFocusableInTouchMode(false);
                break;
            case R.id.rl_electric_not_delivered:
                if (iv_electric_have.isSelected()) {
                    iv_electric_delivered.setSelected(false);
                    iv_electric_not_delivered.setSelected(true);
                    et_electric_delivered.setEnabled(false);
                    et_electric_delivered.setText("");
                    et_electric_delivered.setFocusableInTouchMode(false);

                }
                break;
            case R.id.rl_electric_delivered:
                if (iv_electric_have.isSelected()) {
                    iv_electric_delivered.setSelected(true);
                    iv_electric_not_delivered.setSelected(false);
                    et_electric_delivered.setEnabled(true);
                    et_electric_delivered.setFocusableInTouchMode(true);
                }
                break;
            // Add and delete buttons for the list sections; each delete keeps at least one row.
            case R.id.btn_others_add:
                addOthersFacility(ll_others_facility);
                break;
            case R.id.btn_others_delete:
                delOthersFacility(ll_others_facility);
                break;
            case R.id.btn_house_gas_add:
                addGasFacility(ll_gas_cost);
                break;
            case R.id.btn_house_gas_delete:
                delGasFacility(ll_gas_cost);
                break;
            case R.id.btn_house_health_add:
                addHealthItem(ll_health_charge);
                break;
            case R.id.btn_house_health_delete:
                delHealthItem(ll_health_charge);
                break;
            case R.id.btn_other_add:
                addOther(ll_other);
                break;
            case R.id.btn_other_delete:
                delOther(ll_other);
                break;
            // Submitting asks for confirmation first, and only the positive button collects and
            // uploads the form.
            case R.id.btn_house_sign:
                new AlertDialog.Builder(this).setMessage("是否提交物业交割").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        getInputData();
                    }
                }).setNegativeButton("取消", null).show();
                break;
            case R.id.tv_net_time:
                dateSelect(tv_net_time);
                break;
            case R.id.tv_limited_time:
                dateSelect(tv_limited_time);
                break;
            // The title back icon closes the page at once, without the confirmation onBackPressed
            // shows in edit mode.
            case R.id.iv_title_left:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 获取到所有输入的数据封装成通一上传给后台
     */
    private void getInputData() {
        // Collects every section into a WXpropertyBeanDetails, wraps it with the stored device and
        // token values, the intent ids and the type, serializes it with fastjson and uploads it.
        // Sections with nothing entered become empty lists or objects left as constructed; they
        // are not dropped.
        List<HouseGoods> parlour = new ArrayList<HouseGoods>();
        List<HouseGoods> bedroom = new ArrayList<HouseGoods>();
        List<HealthCost> healthList = new ArrayList<HealthCost>();
        List<KeyCount> keyCount = new ArrayList<KeyCount>();
        List<Other> otherList = new ArrayList<Other>();
        List<GasCost> gasList = new ArrayList<GasCost>();
        List<OthersFacility> otherfacility = new ArrayList<OthersFacility>();
        Fitment fitment = new Fitment();
        Cost limitedCost = new Cost();
        Cost netCost = new Cost();
        RemoteControl remoteControl = new RemoteControl();
        Card doorCard = new Card();
        Card waterCard = new Card();
        Card electricCard = new Card();
        KeyCount keyCount2 = new KeyCount();

        WXpropertyBean wXpropertyBean = new WXpropertyBean();
        WXpropertyBeanDetails details = new WXpropertyBeanDetails();
        // Both room sections share one reader; the name argument chooses which room-id map is
        // used.
        parlour = getInputDataHouse(ll_parlour, "ll_parlour");
        details.parlour = parlour;

        bedroom = getInputDataHouse(ll_bedroom, "ll_bedroom");
        details.bedroom = bedroom;

        otherfacility = getInputDataOthers(ll_others_facility);
        details.otherFacility = otherfacility;
        healthList = getInputDataHealth(ll_health_charge);
        details.healthList = healthList;
        otherList = getInputDataOther(ll_other);
        details.otherList = otherList;
        gasList = getInputDataGas(ll_gas_cost);
        details.gasList = gasList;
        details.fitment = getFitmentCondition(fitment);
        details.limitedCost = getLimitedCost(limitedCost);
        details.netCost = getNetCost(netCost);
        details.remoteControl = getRemoteControl(remoteControl);
        details.doorCard = getDoorCard(doorCard);
        details.waterCard = getWaterCard(waterCard);
        details.electricCard = getElectricCard(electricCard);
        keyCount = getKeyCount();
        details.keyCount = keyCount;
        wXpropertyBean.data = details;
        // The same four stored values that the GET requests in this class send as parameters.
        wXpropertyBean.deviceID = sp.getString("deviceID", "");
        wXpropertyBean.deviceType = sp.getString("deviceType", "");
        wXpropertyBean.token = sp.getString("token", "");
        wXpropertyBean.version = sp.getString("version", "");
        wXpropertyBean.isTask = isTask;
        wXpropertyBean.contractId = contractId;
        // A missing id from the intent is sent as "".
        if (isNull(id)) {
            wXpropertyBean.id = "";
        } else {
            wXpropertyBean.id = id;
        }
        // String concatenation sends a null type as the text "null".
        wXpropertyBean.type = type + "";

        // fastjson serializes the bean's public fields into the JSON text that becomes the upload
        // body.
        String jsonString = com.alibaba.fastjson.JSONObject.toJSONString(wXpropertyBean);

        LogUtil.d("TAG", "上传对象的字符串" + jsonString);
        uploadingData(jsonString);
    }

    /**
     * 获取钥匙的信息
     *
     * @return
     */
    private List<KeyCount> getKeyCount() {
        // Returns an empty list when all three key fields are empty. Otherwise it returns three
        // entries in the order door, house, other, with id and count set to "" for an empty field.
        // Example: door "2" with the rest empty gives [{Constant.DOOR, "2"}, {"", ""}, {"", ""}].
        List<KeyCount> keyCounts = new ArrayList<KeyCount>();
        if (!isNull(et_key_door.getText().toString().trim()) || !isNull(et_key_house.getText().toString().trim())
                || !isNull(et_key_others.getText().toString().trim())) {
            KeyCount keyCount = new KeyCount();
            if (isNull(et_key_door.getText().toString().trim())) {
                keyCount.id = "";
                keyCount.count = "";
            } else {
                keyCount.id = Constant.DOOR;
                keyCount.count = et_key_door.getText().toString().trim();
            }
            keyCounts.add(keyCount);
            keyCount = new KeyCount();

            if (isNull(et_key_house.getText().toString().trim())) {
                keyCount.id = "";
                keyCount.count = "";
            } else {
                keyCount.id = Constant.HOUSE;
                keyCount.count = et_key_house.getText().toString().trim();
            }
            keyCounts.add(keyCount);
            keyCount = new KeyCount();
            if (isNull(et_key_others.getText().toString().trim())) {
                keyCount.id = "";
                keyCount.count = "";
            } else {
                keyCount.id = Constant.OTHER;
                keyCount.count = et_key_others.getText().toString().trim();
            }
            keyCounts.add(keyCount);
        }
        return keyCounts;
    }

    /**
     * 输入的门卡信息
     *
     * @param doorCard
     * @return
     */
    private Card getDoorCard(Card doorCard) {
        // Encodes the door card as strings: have "1" or "0", delivery "1" or "0", and a count only
        // when delivered. If neither have option is selected, the Card is returned as constructed.
        // The "not have" branch runs last and blanks delivery and count, overriding anything set
        // above. Example: have and delivered with "3" typed gives have "1", delivery "1", count
        // "3".
        if (iv_door_have.isSelected() || iv_door_not_have.isSelected()) {
            if (iv_door_have.isSelected()) {
                doorCard.have = "1";
            }
            if (iv_door_delivered.isSelected() || iv_door_not_delivered.isSelected()) {
                if (iv_door_delivered.isSelected()) {
                    doorCard.delivery = "1";
                    doorCard.count = et_door_delivered.getText().toString().trim();
                }
                if (iv_door_not_delivered.isSelected()) {
                    doorCard.delivery = "0";
                    doorCard.count = "";
                }
            } else {

                doorCard.delivery = "";
                doorCard.count = "";
            }

            if (iv_door_not_have.isSelected()) {
                doorCard.have = "0";
                doorCard.delivery = "";
                doorCard.count = "";
            }
        }

        return doorCard;
    }

    /**
     * 输入的水卡信息
     *
     * @param waterCard
     * @return
     */
    private Card getWaterCard(Card waterCard) {
        // Same encoding as getDoorCard, for the water card.
        if (iv_water_have.isSelected() || iv_water_not_have.isSelected()) {
            if (iv_water_have.isSelected()) {
                waterCard.have = "1";
            }
            if (iv_water_delivered.isSelected() || iv_water_not_delivered.isSelected()) {
                if (iv_water_delivered.isSelected()) {
                    waterCard.delivery = "1";
                    waterCard.count = et_water_delivered.getText().toString().trim();
                }
                if (iv_water_not_delivered.isSelected()) {
                    waterCard.delivery = "0";
                    waterCard.count = "";
                }
            } else {
                waterCard.delivery = "";
                waterCard.count = "";
            }
            if (iv_water_not_have.isSelected()) {
                waterCard.have = "0";
                waterCard.delivery = "";
                waterCard.count = "";
            }

        }

        return waterCard;
    }

    /**
     * 输入的电卡信息
     *
     * @param electricCard
     * @return
     */
    private Card getElectricCard(Card electricCard) {
        // Same encoding as getDoorCard, for the electric card.
        if (iv_electric_have.isSelected() || iv_electric_not_have.isSelected()) {
            if (iv_electric_have.isSelected()) {
                electricCard.have = "1";
            }
            if (iv_electric_delivered.isSelected() || iv_electric_not_delivered.isSelected()) {
                if (iv_electric_delivered.isSelected()) {
                    electricCard.delivery = "1";
                    electricCard.count = et_electric_delivered.getText().toString().trim();
                }
                if (iv_electric_not_delivered.isSelected()) {
                    electricCard.delivery = "0";
                    electricCard.count = "";
                }
            } else {
                electricCard.delivery = "";
                electricCard.count = "";
            }
            if (iv_electric_not_have.isSelected()) {
                electricCard.have = "0";
                electricCard.delivery = "";
                electricCard.count = "";
            }

        }

        return electricCard;
    }

    /**
     * 获取到输入的遥控器信息
     *
     * @param remoteControl
     * @return
     */
    private RemoteControl getRemoteControl(RemoteControl remoteControl) {
        // All three counts are copied when any one is filled, so an empty field is sent as "".
        // When all are empty, the object stays as constructed.
        if (!isNull(et_tv_remote_control.getText().toString().trim())
                || !isNull(et_air_remot_control.getText().toString().trim())
                || !isNull(et_box_remot_control.getText().toString().trim())) {
            remoteControl.tv = et_tv_remote_control.getText().toString().trim();
            remoteControl.airCondition = et_air_remot_control.getText().toString().trim();
            remoteControl.box = et_box_remot_control.getText().toString().trim();
        }
        return remoteControl;
    }

    /**
     * 获取到输入的宽带费信息
     *
     * @param
     * @return
     */
    private Cost getNetCost(Cost netCost) {
        // Encodes broadband. dradge is "1" for connected or "0" for not; remark is "0" for hourly
        // with the typed hour count, "1" for monthly with an empty count, or "" when no billing is
        // chosen. Example: connected, hourly, 20 hours and price 50 give dradge "1", remark "0",
        // count "20", price "50".
        if (iv_net_no.isSelected() || iv_net_yes.isSelected()) {
            if (iv_net_yes.isSelected()) {
                netCost.dradge = "1";
                if (isNull(et_net_price.getText().toString().trim())) {
                    netCost.price = "";
                } else {
                    netCost.price = et_net_price.getText().toString().trim();
                }
                if (isNull(tv_net_time.getText().toString().trim())) {
                    netCost.time = "";
                } else {
                    netCost.time = tv_net_time.getText().toString().trim();
                }

                if (iv_net_hour.isSelected() || iv_net_month.isSelected()) {
                    if (iv_net_hour.isSelected()) {
                        netCost.remark = "0";
                        netCost.count = et_net_hour.getText().toString().trim();
                    }
                    if (iv_net_month.isSelected()) {
                        netCost.remark = "1";
                        netCost.count = "";
                    }
                } else {
                    netCost.remark = "";
                    netCost.count = "";
                }

            }
            // Runs after the connected branch, so a "not connected" choice wins and blanks every
            // other field.
            if (iv_net_no.isSelected()) {
                netCost.dradge = "0";
                netCost.remark = "";
                netCost.price = "";
                netCost.time = "";
                netCost.remark = "";
                netCost.count = "";
            }
        }

        return netCost;
    }

    /**
     * 获取输入的有线电视费信息
     *
     * @param limitedCost
     * @return
     */
    private Cost getLimitedCost(Cost limitedCost) {
        // Encodes cable TV the same way: dradge "1" or "0", remark "0" for pay or "1" for not pay,
        // plus price and date as typed. When not connected, price, date and remark are blanked;
        // count is never set here.
        if (iv_limited_yes.isSelected() || iv_limited_no.isSelected()) {
            if (iv_limited_yes.isSelected()) {
                limitedCost.dradge = "1";
                if (isNull(et_limited_price.getText().toString().trim())) {
                    limitedCost.price = "";
                } else {
                    limitedCost.price = et_limited_price.getText().toString().trim();
                }
                if (isNull(tv_limited_time.getText().toString().trim())) {
                    limitedCost.time = "";
                } else {
                    limitedCost.time = tv_limited_time.getText().toString().trim();
                }

                if (iv_limited_pay.isSelected() || iv_limited_not_pay.isSelected()) {
                    if (iv_limited_pay.isSelected() == true) {
                        limitedCost.remark = "0";
                    }
                    if (iv_limited_not_pay.isSelected() == true) {
                        limitedCost.remark = "1";
                    }
                } else {
                    limitedCost.remark = "";
                }

            }
            if (iv_limited_no.isSelected()) {
                limitedCost.dradge = "0";
                limitedCost.remark = "";
                limitedCost.price = "";
                limitedCost.time = "";
            }
        }

        return limitedCost;
    }

    /**
     * 获取到房屋条件的data
     *
     * @param fitment
     * @return
     */
    private Fitment getFitmentCondition(Fitment fitment) {
        // Turns each selected level icon into 1, 2 or 3 for parlour, bedroom, kitchen, window and
        // balcony. A group with nothing selected keeps the field's value as constructed. The
        // checks run in order 1, 2, 3, so if more than one icon is selected the highest level
        // wins.
        if (iv_parlour_1.isSelected()) {
            fitment.parlour = 1;
        }
        if (iv_parlour_2.isSelected()) {
            fitment.parlour = 2;
        }
        if (iv_parlour_3.isSelected()) {
            fitment.parlour = 3;
        }else if(!iv_parlour_1.isSelected()&&!iv_parlour_2.isSelected()){
            iv_parlour_3.isSelected();

        }

        if (iv_bedroom_1.isSelected()) {
            fitment.bedroom = 1;
        }
        if (iv_bedroom_2.isSelected()) {
            fitment.bedroom = 2;
        }
        if (iv_bedroom_3.isSelected()) {
            fitment.bedroom = 3;
        }else if(!iv_bedroom_1.isSelected()&&!iv_bedroom_2.isSelected()){
            iv_bedroom_3.isSelected();

        }

        if (iv_kitchen_1.isSelected()) {
            fitment.kitchen = 1;
        }
        if (iv_kitchen_2.isSelected()) {
            fitment.kitchen = 2;
        }
        if (iv_kitchen_3.isSelected()) {
            fitment.kitchen = 3;
        }else if(!iv_kitchen_1.isSelected()&&!iv_kitchen_2.isSelected()){
            iv_kitchen_3.isSelected();

        }

        if (iv_window_1.isSelected()) {
            fitment.window = 1;
        }
        if (iv_window_2.isSelected()) {
            fitment.window = 2;
        }
        if (iv_window_3.isSelected()) {
            fitment.window = 3;
        }else if(!iv_window_1.isSelected()&&!iv_window_2.isSelected()){
            iv_window_3.isSelected();

        }
        if (iv_balcony_1.isSelected()) {
            fitment.balcony = 1;
        }
        if (iv_balcony_2.isSelected()) {
            fitment.balcony = 2;
        }
        if (iv_balcony_3.isSelected()) {
            fitment.balcony = 3;
        }else if(!iv_balcony_1.isSelected()&&!iv_balcony_2.isSelected()){
            iv_balcony_3.isSelected();

        }
        return fitment;
    }

    /**
     * 获取到客厅和卧室的信息
     *
     * @param llName 用于判断客厅卧室
     * @return
     */
    private List<HouseGoods> getInputDataHouse(LinearLayout ll_house, String llName) {
        // Reads a room section back from the views; each child is a room block whose second child
        // holds the goods rows. A row with any field filled becomes a GoodsDetails, with name,
        // brand and type turned into ids through goodsInfoMap, brandMap and typesMap, while
        // condition and count stay as typed. Rooms with no filled rows are left out, and room ids
        // come from otherRoomMap for the parlour section and roomMap for the bedroom section.
        // Returns null only when the container is null.
        List<HouseGoods> list = new ArrayList<HouseGoods>();
        if (ll_house != null) {
            int childCount1 = ll_house.getChildCount();

            for (int i = 0; i < childCount1; i++) {
                LinearLayout parlour = (LinearLayout) ll_house.getChildAt(i);
                LinearLayout llgoods = (LinearLayout) parlour.getChildAt(1);
                TextView tv_name = (TextView) parlour.findViewById(R.id.tv_name);
                String roomName = tv_name.getText().toString().trim();
                int childCount2 = llgoods.getChildCount();
                List<GoodsDetails> goodsList = new ArrayList<GoodsDetails>();
                HouseGoods houseGoods = new HouseGoods();
                houseGoods.goods = new ArrayList<GoodsDetails>();
                for (int j = 0; j < childCount2; j++) {
                    View viewfacility = llgoods.getChildAt(j);
                    TextView tv_goods_name = (TextView) viewfacility.findViewById(R.id.tv_goods_name);
                    TextView tv_goods_type = (TextView) viewfacility.findViewById(R.id.tv_goods_type);
                    TextView tv_goods_brand = (TextView) viewfacility.findViewById(R.id.tv_goods_brand);
                    EditText et_goods_condition = (EditText) viewfacility.findViewById(R.id.et_goods_condition);
                    EditText et_goods_count = (EditText) viewfacility.findViewById(R.id.et_goods_count);
                    String goodsName = tv_goods_name.getText().toString().trim();
                    String goodsType = tv_goods_type.getText().toString().trim();
                    String brand = tv_goods_brand.getText().toString().trim();
                    String condition = et_goods_condition.getText().toString().trim();
                    String count = et_goods_count.getText().toString().trim();
                    LogUtil.e("property", "type==>" + goodsType + ",name==>" + goodsName + ",condition==>" + condition + ",count==>" + count);
                    if (!isNull(goodsName) || !isNull(brand) || !isNull(goodsType) || !isNull(condition)
                            || !isNull(count)) {
                        GoodsDetails goodsDetails = new GoodsDetails();
                        //封装物品名称
                        if (isNull(goodsName)) {
                            goodsDetails.name = "";
                        } else {
                            goodsDetails.name = goodsInfoMap.get(goodsName);
                        }
                        //封装品牌
                        if (isNull(brand)) {
                            goodsDetails.brand = "";
                        } else {
                            goodsDetails.brand = brandMap.get(brand);
                        }
                        //封装物品类型
                        if (isNull(goodsType)) {
                            goodsDetails.type = "";
                        } else {
                            goodsDetails.type = typesMap.get(goodsType);
                        }
                        //封装情况
                        if (isNull(condition)) {
                            goodsDetails.condition = "";
                        } else {
                            goodsDetails.condition = condition;
                        }
                        //封装数量
                        if (isNull(count)) {
                            goodsDetails.count = "";
                        } else {
                            goodsDetails.count = count;
                        }
                        goodsList.add(goodsDetails);
                    }
                }
                //判断是否是客厅并且输入内容不为空
                if ("ll_parlour".equals(llName) && goodsList.size() > 0) {
                    houseGoods.goods = goodsList;
                    houseGoods.id = otherRoomMap.get(roomName);
                    houseGoods.name = roomName;
                    list.add(houseGoods);
                } else if ("ll_bedroom".equals(llName) && goodsList.size() > 0) {
                    houseGoods.goods = goodsList;
                    houseGoods.id = roomMap.get(roomName);
                    houseGoods.name = roomName;
                    list.add(houseGoods);
                }

            }
            return list;
        } else {
            return null;
        }
    }

    /**
     * 获取到其他设施的记录
     *
     * @param ll_others_facility
     * @return
     */
    private List<OthersFacility> getInputDataOthers(LinearLayout ll_others_facility) {
        // Reads extra-facility rows. A row with any field filled becomes an OthersFacility, with
        // name and brand turned into ids through goodsInfoMap and brandMap and count kept as
        // typed. Returns null only for a null container.
        if (ll_others_facility != null) {
            int childCount3 = ll_others_facility.getChildCount();
            List<OthersFacility> facilities = new ArrayList<OthersFacility>();

            for (int k = 0; k < childCount3; k++) {
                LinearLayout view = (LinearLayout) ll_others_facility.getChildAt(k);
                TextView tv_others_name = (TextView) view.findViewById(R.id.tv_others_name);
                TextView tv_others_bands = (TextView) view.findViewById(R.id.tv_others_bands);
                EditText et_others_count = (EditText) view.findViewById(R.id.et_others_count);
                TextView tv_others_type = (TextView) view.findViewById(R.id.tv_others_type);
                String goodsName = tv_others_name.getText().toString().trim();
                String brand = tv_others_bands.getText().toString().trim();
                String count = et_others_count.getText().toString().trim();
                String spec = tv_others_type.getText().toString().trim();

                LogUtil.e("property", "type==>" + spec + ",name==>" + goodsName + ",bands==>" + brand + ",count==>" + count);
                if (!isNull(goodsName) || !isNull(brand) || !isNull(count) || !isNull(spec)) {
                    OthersFacility otherFacility = new OthersFacility();
                    if (isNull(goodsName)) {

                        otherFacility.name = "";
                    } else {

                        otherFacility.name = goodsInfoMap.get(goodsName);
                    }
                    if (isNull(brand)) {
                        otherFacility.brand = "";
                    } else {
                        otherFacility.brand = brandMap.get(brand);
                    }
                    if (isNull(count)) {
                        otherFacility.count = "";
                    } else {
                        otherFacility.count = count;
                    }
                    if (isNull(spec)) {
                        otherFacility.type = "";
                    } else {
                        // Takes the specification id from specificationMap when the shown name was
                        // picked this session. When editing saved data and it was not picked, the
                        // row falls back to the saved type at the same index, because restored
                        // rows show typeName with no id in the map; rows beyond the saved entries
                        // then get no type. Example: row 0 restored and left untouched sends
                        // otherFacilityArray[0].type.
                        if (hasDelivery) {
                            if (specificationMap.size() > 0 && specificationMap.containsKey(spec)) {
                                otherFacility.type = specificationMap.get(spec);
                            } else if (k < otherFacilityArray.length()) {
                                try {
                                    JSONObject facilityObject = otherFacilityArray.getJSONObject(k);
                                    if (facilityObject.has("type")) {
                                        otherFacility.type = (String) facilityObject.get("type");
                                    } else {
                                        otherFacility.type = "";
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } else {
                            otherFacility.type = specificationMap.get(spec);
                        }
                    }
                    facilities.add(otherFacility);
                }
            }
            return facilities;
        } else {
            return null;
        }
    }

    /**
     * 获取用气费的data
     *
     * @param ll_gas_cost
     * @return
     */
    private List<GasCost> getInputDataGas(LinearLayout ll_gas_cost) {
        // Reads meter rows; a row is sent when it has any text or a card option selected.
        // cardCondition is 0 for option 1 and 1 for option 2, and unit (0 or 1) is set only for
        // "电". Fields not set keep their constructed values.
        if (ll_gas_cost != null) {
            int childCount4 = ll_gas_cost.getChildCount();
            List<GasCost> gasCosts = new ArrayList<GasCost>();
            for (int m = 0; m < childCount4; m++) {
                LinearLayout gasView = (LinearLayout) ll_gas_cost.getChildAt(m);
                TextView tv_gas_name = (TextView) gasView.findViewById(R.id.tv_gas_name);
                EditText et_table_date = (EditText) gasView.findViewById(R.id.et_table_date);
                EditText et_now_remainer = (EditText) gasView.findViewById(R.id.et_now_remainer);
                ImageView iv_card_1 = (ImageView) gasView.findViewById(R.id.iv_card_1);
                ImageView iv_card_2 = (ImageView) gasView.findViewById(R.id.iv_card_2);
                ImageView iv_unit_1 = (ImageView) gasView.findViewById(R.id.iv_unit_1);
                ImageView iv_unit_2 = (ImageView) gasView.findViewById(R.id.iv_unit_2);

                String costName = tv_gas_name.getText().toString().trim();
                String tableDate = et_table_date.getText().toString().trim();
                String remainer = et_now_remainer.getText().toString().trim();
                if (!isNull(costName) || !isNull(remainer) || !isNull(tableDate) || iv_card_1.isSelected()
                        || iv_card_2.isSelected()) {
                    GasCost gasCost = new GasCost();
                    if (isNull(costName)) {
                        gasCost.name = "";
                    } else {
                        gasCost.name = costName;
                    }
                    if (isNull(remainer)) {
                        gasCost.remainer = "";
                    } else {
                        gasCost.remainer = remainer;
                    }
                    if (isNull(tableDate)) {
                        gasCost.tableDate = tableDate;
                    } else {
                        gasCost.tableDate = tableDate;
                    }
                    // Without a card choice, cardCondition keeps its constructed value.
                    if (iv_card_1.isSelected() || iv_card_2.isSelected()) {
                        if (iv_card_1.isSelected()) {
                            gasCost.cardCondition = 0;
                        }
                        if (iv_card_2.isSelected()) {
                            gasCost.cardCondition = 1;
                        }
                    }
                    if("电".equals(costName)){
                        if ( iv_unit_1.isSelected() || iv_unit_2.isSelected()) {
                            if (iv_unit_1.isSelected()) {
                                gasCost.unit = 0;
                            }
                            if (iv_unit_2.isSelected()) {
                                gasCost.unit = 1;
                            }
                        }
                    }
                   

                    gasCosts.add(gasCost);

                }

            }

            return gasCosts;
        }
        return null;
    }

    /**
     * 获取到卫生健康费的信息
     *
     * @param ll_health_charge
     * @return
     */
    private List<HealthCost> getInputDataHealth(LinearLayout ll_health_charge) {
        // Reads fee rows. A row with name, amount or date filled becomes a HealthCost with the
        // values as typed and "" for empty fields.
        if (ll_health_charge != null) {
            int childCount5 = ll_health_charge.getChildCount();
            List<HealthCost> healthCosts = new ArrayList<HealthCost>();
            for (int n = 0; n < childCount5; n++) {
                LinearLayout healthView = (LinearLayout) ll_health_charge.getChildAt(n);
                TextView tv_health_name = (TextView) healthView.findViewById(R.id.tv_health_name);
                EditText et_electric_price = (EditText) healthView.findViewById(R.id.et_electric_price);
                TextView tv_electric_time = (TextView) healthView.findViewById(R.id.tv_electric_time);
                String costName = tv_health_name.getText().toString().trim();
                String price = et_electric_price.getText().toString().trim();
                String deadLine = tv_electric_time.getText().toString().trim();
                if (!isNull(costName) || !isNull(price) || !isNull(deadLine)) {
                    HealthCost healthCost = new HealthCost();
                    if (isNull(costName)) {
                        healthCost.name = "";
                    } else {
                        healthCost.name = costName;
                    }
                    if (isNull(price)) {
                        healthCost.price = "";
                    } else {
                        healthCost.price = price;
                    }
                    if (isNull(deadLine)) {
                        healthCost.deadLine = "";
                    } else {
                        healthCost.deadLine = deadLine;
                    }
                    healthCosts.add(healthCost);

                }
            }
            return healthCosts;
        } else {
            return null;
        }
    }

    /**
     * 获取到其他信息的data
     *
     * @param ll_other
     * @return
     */
    private List<Other> getInputDataOther(LinearLayout ll_other) {
        // Reads free-text rows. Unlike the other sections, values are sent as typed with no id
        // lookup, and empty fields become "".
        if (ll_other != null) {
            int childCount6 = ll_other.getChildCount();
            List<Other> otherItems = new ArrayList<Other>();
            for (int i = 0; i < childCount6; i++) {
                LinearLayout otherview = (LinearLayout) ll_other.getChildAt(i);
                EditText et_other_name = (EditText) otherview.findViewById(R.id.et_other_name);
                EditText et_other_brand = (EditText) otherview.findViewById(R.id.et_other_brand);
                EditText et_other_count = (EditText) otherview.findViewById(R.id.et_other_count);
                EditText et_other_type = (EditText) otherview.findViewById(R.id.et_other_type);
                String goodsName = et_other_name.getText().toString().trim();
                String brand = et_other_brand.getText().toString().trim();
                String count = et_other_count.getText().toString().trim();
                String goodsType = et_other_type.getText().toString().trim();
                if (!isNull(goodsName) || !isNull(brand) || !isNull(goodsType) || !isNull(count)) {
                    Other other = new Other();
                    if (isNull(goodsName)) {
                        other.name = "";
                    } else {
                        other.name = goodsName;
                    }
                    if (isNull(brand)) {
                        other.brand = "";
                    } else {
                        other.brand = brand;
                    }
                    if (isNull(count)) {
                        other.count = "";
                    } else {
                        other.count = count;
                    }
                    if (isNull(goodsType)) {
                        other.type = "";
                    } else {
                        other.type = goodsType;
                    }
                    otherItems.add(other);
                }
            }

            return otherItems;
        } else {
            return null;
        }
    }

    /**
     * 获取到物业交割的页面字典值
     */
    private void getWyDictList() {
        // Requests the dictionary for this house, contract and type. The success callback parses
        // it before building any rows, because row counts and titles come from the room lists and
        // the pickers from the parsed maps. With saved data the rows are built later in
        // handleDataFromNet; otherwise a blank form is built here with one block per room and one
        // row in each list section.
        RequestParams params = new RequestParams();
        params.addQueryStringParameter("deviceType", sp.getString("deviceType", ""));
        params.addQueryStringParameter("deviceID", sp.getString("deviceID", ""));
        params.addQueryStringParameter("token", sp.getString("token", ""));
        params.addQueryStringParameter("version", sp.getString("version", ""));
        params.addQueryStringParameter("houseId", houseId);
        params.addQueryStringParameter("contractId", contractId);
        params.addQueryStringParameter("type", type);
        MyHttpRequest.sendNetRequest(this, HttpRequest.HttpMethod.GET,
                "http://203.0.113.10:20005/api/houseKeeper/wyDelivery/wyDictList", params,
                new MyHttpRequest.MySuccessListener() {
                    @Override
                    public void onSuccess(String json) {
                        LogUtil.d("TAG", "物业交割字典值" + json);
                        handleDeliveryData(json);
                        if (hasDelivery) {
                            getDataFromNet();//获取之前已上传的数据
                        } else {//没有上传过数据
                            addParlourItem(ll_parlour, otherRoomNamesList.size());
                            addBedroomItem(ll_bedroom, roomNamesList.size());
                            addOthersFacility(ll_others_facility);
                            addGasFacility(ll_gas_cost);
                            addHealthItem(ll_health_charge);
                            addOther(ll_other);

                        }
                    }

                });
    }

    /**
     * 处理服务器返回的字典值
     *
     * @param json
     */
    protected void handleDeliveryData(String json) {
        // Parses the dictionary. Rooms are split by isPublicArea: "1" goes to the parlour lists
        // and maps and anything else to the bedroom ones, each with name-to-id and id-to-name
        // maps. Each goods type adds its name and id, then the goods and brands listed under that
        // type id in goodsInfo and goodsBrand. Ids arrive as integers and are stored as strings. A
        // parse failure shows a toast and leaves the lists filled only up to that point.
        try {
            JSONObject jsonObject = new JSONObject(json);
            JSONObject dataObject = jsonObject.getJSONObject("data");
            if (dataObject.has("isApp")) {
                isApp = dataObject.getString("isApp");
            }
            goodsBrand = dataObject.getJSONObject("goodsBrand");
            goodsInfo = dataObject.getJSONObject("goodsInfo");
            //静态房屋
            if (dataObject.has("rooms")) {
                JSONArray rooms = dataObject.getJSONArray("rooms");
                for (int i = 0; i < rooms.length(); i++) {
                    JSONObject room = rooms.getJSONObject(i);
                    int id = (Integer) room.get("id");
                    String roomName = (String) room.get("roomName");
                    String isPublicArea = (String) room.get("isPublicArea");
                    if ("1".equals(isPublicArea)) {
                        otherRoomNamesList.add(roomName);
                        otherRoomIdsList.add("" + id);
                        otherRoomMap.put(roomName, "" + id);
                        otherRoomMap1.put("" + id, roomName);
                    } else {
                        roomNamesList.add(roomName);
                        roomIdsList.add("" + id);
                        roomMap.put(roomName, "" + id);
                        roomMap1.put("" + id, roomName);
                    }

                }
                LogUtil.d("TAG", "size" + roomNamesList.size());
                LogUtil.d("TAG", "size" + otherRoomNamesList.size());
            }

            //物品类型
            if (dataObject.has("goodsType")) {
                JSONArray goodsTypes = dataObject.getJSONArray("goodsType");
                for (int i = 0; i < goodsTypes.length(); i++) {
                    JSONObject goodTypes = goodsTypes.getJSONObject(i);
                    String typeId = (String) goodTypes.get("id");
                    String typeName = (String) goodTypes.get("name");
                    typesList.add(typeName);
                    typeIdsList.add(typeId);
                    LogUtil.d("Tag", "id" + typeId);
                    typesMap.put(typeName, typeId);
                    typesMap1.put(typeId, typeName);
                    //物品情况名称与id的封装
                    if (goodsInfo.has(typeId)) {
                        JSONArray goods = goodsInfo.getJSONArray(typeId);
                        for (int j = 0; j < goods.length(); j++) {
                            JSONObject goodsObject = goods.getJSONObject(j);
                            String goodsName = (String) goodsObject.get("goodsName");
                            int id = (Integer) goodsObject.get("id");
                            goodsInfoMap.put(goodsName, "" + id);
                            goodsInfoMap1.put("" + id, goodsName);

                        }
                    }
                    //品牌名称与id封装
                    if (goodsBrand.has(typeId)) {
                        JSONArray brands = goodsBrand.getJSONArray(typeId);
                        for (int j = 0; j < brands.length(); j++) {
                            JSONObject brand = brands.getJSONObject(j);
                            String brandName = (String) brand.get("brandName");
                            int brandId = (Integer) brand.get("id");
                            LogUtil.d("Tag", "brandId" + brandId + "brandName" + brandName);
                            applianceBrandNameList.add(brandName);
                            brandMap.put(brandName, "" + brandId);
                            brandMap1.put("" + brandId, brandName);
                        }
                    }

                }

            }

        } catch (Exception e) {
            e.printStackTrace();
            showToast("数据解析错误");
        }

    }

    /**
     * 上传页面的数据到服务器
     *
     * @param jsonString
     */
    private void uploadingData(String jsonString) {

        // Posts the serialized record as the "data" body field, and specificationMap is cleared on
        // every response. On success, type "1" opens MoreTaskActivity on index 1, and type "0"
        // opens MoreTaskActivity on index 0 when isApp is "Y" or ContractDetailActivity otherwise;
        // both close this page. Any other type stays here after the toast. A reply that is not
        // valid JSON, or that reports success false, shows a toast.
        RequestParams params = new RequestParams();
        params.addBodyParameter("data", jsonString);
        MyHttpRequest.sendNetRequest(this, HttpRequest.HttpMethod.POST,
                "http://203.0.113.10:20005/api/houseKeeper/wyDelivery/saveWyDelivery", params,
                new MyHttpRequest.MySuccessListener() {

                    @Override
                    public void onSuccess(String json) {
                        LogUtil.d("TAG", "上传数据后返回的数据" + json);
                        specificationMap.clear();
                        try {
                            SimpleResult error = com.alibaba.fastjson.JSONObject.parseObject(json, SimpleResult.class);
                            if (error != null) {
                                if (error.success) {
                                    showToast("物业交割成功");
                                    if ("1".equals(type)) {
                                        Intent intent = new Intent(PropertyDeliveryDetailsActivity.this, MoreTaskActivity.class);
                                        intent.putExtra("currentIndex", 1);
                                        startActivity(intent);
                                        finish();
                                    } else if ("0".equals(type)) {
                                        if ("Y".equals(isApp)) {
                                            LogUtil.d("Tag", "用户是否有APP" + isApp);
                                            Intent intent = new Intent(PropertyDeliveryDetailsActivity.this,
                                                    MoreTaskActivity.class);
                                            intent.putExtra("currentIndex", 0);
                                            startActivity(intent);
                                            finish();
                                        } else {
                                            Intent intent = new Intent(PropertyDeliveryDetailsActivity.this,
                                                    ContractDetailActivity.class);
                                            startActivity(intent);
                                            finish();
                                        }
                                    }

                                } else {
                                    showToast(error.errorMsg);
                                }
                            } else {
                                showToast("提交失败");
                            }
                        } catch (Exception e) {
                            showToast("提交失败");
                        }
                    }
                });

    }

    /**
     * 从服务器获取数据(已经保存过的数据)
     */
    private void getDataFromNet() {
        // Fetches the saved record with the same parameters as the dictionary request. It is
        // called only after the dictionary has been parsed, because the restore turns ids back
        // into names.
        RequestParams params = new RequestParams();
        params.addQueryStringParameter("deviceType", sp.getString("deviceType", ""));
        params.addQueryStringParameter("deviceID", sp.getString("deviceID", ""));
        params.addQueryStringParameter("token", sp.getString("token", ""));
        params.addQueryStringParameter("version", sp.getString("version", ""));
        params.addQueryStringParameter("houseId", houseId);
        params.addQueryStringParameter("contractId", contractId);
        params.addQueryStringParameter("type", "" + type);
        MyHttpRequest.sendNetRequest(this, HttpRequest.HttpMethod.GET,
                "http://203.0.113.10:20005/api/houseKeeper/wyDelivery/wyOldData", params,

                new MyHttpRequest.MySuccessListener() {
                    @Override
                    public void onSuccess(String json) {
                        LogUtil.d("TAG", "物业交割上传页面" + json);
                        handleDataFromNet(json);
                    }

                });
    }

    /**
     * 从网络获取数据后进行解析并进行数据填充
     *
     * @param json
     */
    protected void handleDataFromNet(String json) {
        // Restores a saved record. The section arrays are stored first because the add* calls read
        // their lengths to decide how many rows to inflate; the set* calls then fill those rows by
        // index. Missing sections keep their empty initial arrays. A failure outside the set*
        // methods' own handlers shows one toast and stops the rest of the restore.
        try {
            JSONObject jsonObject = new JSONObject(json);
            JSONObject data = jsonObject.getJSONObject("data");
            if (data.has("bedroom")) {
                bedroomArray = data.getJSONArray("bedroom");
            }
            if (data.has("parlour")) {
                parlourArray = data.getJSONArray("parlour");
            }

            if (data.has("otherFacility")) {
                otherFacilityArray = data.getJSONArray("otherFacility");
            }

            if (data.has("healthList")) {
                healthArray = data.getJSONArray("healthList");
            }

            if (data.has("gasList")) {
                gasArray = data.getJSONArray("gasList");
            }

            if (data.has("otherList")) {
                otherArray = data.getJSONArray("otherList");
            }
            // Room blocks are built only when the dictionary supplied rooms of that kind.
            if (otherRoomNamesList.size() > 0) {

                addParlourItem(ll_parlour, otherRoomNamesList.size());

            }
            if (roomNamesList.size() > 0) {

                addBedroomItem(ll_bedroom, roomNamesList.size());

            }
            // Each list section gets its rows here: one per saved entry, or one blank row when
            // nothing was saved.
            addOthersFacility(ll_others_facility);
            addOther(ll_other);
            addGasFacility(ll_gas_cost);
            addHealthItem(ll_health_charge);
            if (parlourArray.length() > 0) {
                setInputDataHouse(ll_parlour, "ll_parlour");
            }
            if (bedroomArray.length() > 0) {
                setInputDataHouse(ll_bedroom, "ll_bedroom");
            }
            if (otherFacilityArray.length() > 0) {
                setInputDataOthers(ll_others_facility);
            }

            if (data.has("fitment")) {
                fitmentObject = data.getJSONObject("fitment");
                setFitmentCondition();
            }
            if (gasArray.length() > 0) {
                setInputDataGas(ll_gas_cost);
            }
            if (otherArray.length() > 0) {
                setInputDataOther(ll_other);
            }

            if (data.has("limitedCost")) {
                limitedCostObject = data.getJSONObject("limitedCost");
                setLimitedCost();
            }

            if (healthArray.length() > 0) {
                setInputDataHealth(ll_health_charge);
            }
            if (data.has("netCost")) {
                netCostObject = data.getJSONObject("netCost");
                setNetCost();
            }
            if (data.has("remoteControl")) {
                remoteControlObject = data.getJSONObject("remoteControl");
                setRemoteControl();
            }
            if (data.has("doorCard")) {
                doorCardObject = data.getJSONObject("doorCard");
                setDoorCard();
            }

            if (data.has("electricCard")) {
                electricCardObject = data.getJSONObject("electricCard");
                setElectricCard();
            }

            if (data.has("waterCard")) {
                waterCardObject = data.getJSONObject("waterCard");

                setWaterCard();
            }
            if (data.has("keyCount")) {
                keyCountArray = data.getJSONArray("keyCount");
                setKeyCount();
            }
        } catch (Exception e) {
            e.printStackTrace();
            showToast("数据解析错误");
        }

    }

    /**
     * 填充房间内的数据
     *
     * @param ll_house
     * @param llName
     */
    private void setInputDataHouse(LinearLayout ll_house, String llName) {
        // Fills the goods rows of a room section from the saved entry with the same index.
        // Untitled blocks are skipped, which covers saved entries without a name and blocks left
        // untitled by addParlourItem or addBedroomItem. Saved ids are turned back into names
        // through brandMap1, goodsInfoMap1 and typesMap1, and an id missing from its map shows as
        // empty text.
        if (ll_house != null) {
            int childCount = ll_house.getChildCount();
            for (int i = 0; i < childCount; i++) {
                LinearLayout ll_parlour = (LinearLayout) ll_house.getChildAt(i);
                TextView tv_name = (TextView) ll_parlour.findViewById(R.id.tv_name);
                String roomName = tv_name.getText().toString().trim();
                LinearLayout ll_goods = (LinearLayout) ll_parlour.getChildAt(1);
                int childCount1 = ll_goods.getChildCount();
                if (CommonUtils.isNull(roomName)) {
                    continue;
                } else {
                    if ("ll_bedroom".equals(llName)) {
                        try {
                            // Only saved entries inside bedroomArray are applied; later blocks
                            // keep their blank row.
                            if (i < bedroomArray.length()) {

                                JSONObject roomObject = bedroomArray.getJSONObject(i);
                                if (roomObject.has("goods")) {
                                    JSONArray goodsArray = roomObject.getJSONArray("goods");

                                    for (int j = 0; j < goodsArray.length(); j++) {

                                        // Row j exists because addBedroomItem inflated one row per
                                        // saved good for this block.
                                        View facilityView = ll_goods.getChildAt(j);
                                        TextView tv_goods_name = (TextView) facilityView.findViewById(R.id.tv_goods_name);
                                        TextView tv_goods_type = (TextView) facilityView.findViewById(R.id.tv_goods_type);
                                        TextView tv_goods_brand = (TextView) facilityView
                                                .findViewById(R.id.tv_goods_brand);
                                        EditText et_goods_condition = (EditText) facilityView
                                                .findViewById(R.id.et_goods_condition);
                                        EditText et_goods_count = (EditText) facilityView
                                                .findViewById(R.id.et_goods_count);
                                        JSONObject goodsObject = goodsArray.getJSONObject(j);
                                        if (goodsObject.has("condition")) {
                                            String condition = (String) goodsObject.get("condition");

                                            et_goods_condition.setText(condition);
                                        }
                                        if (goodsObject.has("count")) {
                                            String count = (String) goodsObject.get("count");

                                            et_goods_count.setText(count);
                                        }
                                        if (goodsObject.has("brand")) {
                                            String brand = (String) goodsObject.get("brand");
                                            brand = brandMap1.get(brand);
                                            tv_goods_brand.setText(brand);
                                        }
                                        if (goodsObject.has("name")) {
                                            String name = (String) goodsObject.get("name");
                                            name = goodsInfoMap1.get(name);
                                            tv_goods_name.setText(name);
                                        }
                                        if (goodsObject.has("type")) {
                                            String type = (String) goodsObject.get("type");
                                            type = typesMap1.get(type);
                                            tv_goods_type.setText(type);
                                        }

                                    }

                                }
                            }
                        } catch (Exception e) {
                            showToast("卧室数据异常");
                            e.printStackTrace();
                        }

                    } else if ("ll_parlour".equals(llName)) {
                        try {
                            if (i < parlourArray.length()) {
                                JSONObject roomObject = parlourArray.getJSONObject(i);

                                if (roomObject.has("goods")) {
                                    JSONArray goodsArray = roomObject.getJSONArray("goods");

                                    for (int j = 0; j < goodsArray.length(); j++) {
                                        View facilityView = ll_goods.getChildAt(j);
                                        TextView tv_goods_name = (TextView) facilityView.findViewById(R.id.tv_goods_name);
                                        TextView tv_goods_type = (TextView) facilityView.findViewById(R.id.tv_goods_type);
                                        TextView tv_goods_brand = (TextView) facilityView
                                                .findViewById(R.id.tv_goods_brand);
                                        EditText et_goods_condition = (EditText) facilityView
                                                .findViewById(R.id.et_goods_condition);
                                        EditText et_goods_count = (EditText) facilityView
                                                .findViewById(R.id.et_goods_count);
                                        JSONObject goodsObject = goodsArray.getJSONObject(j);
                                        if (goodsObject.has("condition")) {
                                            String condition = (String) goodsObject.get("condition");

                                            et_goods_condition.setText(condition);
                                        }
                                        if (goodsObject.has("count")) {
                                            String count = (String) goodsObject.get("count");
                                            et_goods_count.setText(count);
                                        }
                                        if (goodsObject.has("brand")) {
                                            String brand = (String) goodsObject.get("brand");
                                            brand = brandMap1.get(brand);
                                            tv_goods_brand.setText(brand);
                                        }
                                        if (goodsObject.has("name")) {
                                            String name = (String) goodsObject.get("name");
                                            name = goodsInfoMap1.get(name);
                                            tv_goods_name.setText(name);
                                        }
                                        if (goodsObject.has("type")) {
                                            String type = (String) goodsObject.get("type");
                                            type = typesMap1.get(type);
                                            tv_goods_type.setText(type);
                                        }

                                    }
                                }
                            }
                        } catch (Exception e) {
                            showToast("客厅数据数据异常");
                            e.printStackTrace();
                        }

                    }

                }

            }
        }
    }

    /**
     * 填充其他数据
     *
     * @param ll_others_facility
     */
    private void setInputDataOthers(LinearLayout ll_others_facility) {
        // Fills extra-facility rows by index from otherFacilityArray. The specification shows the
        // saved typeName as text, while name and brand are mapped from ids. A row past the end of
        // the array throws, and the exception is caught with a toast for that row.
        if (ll_others_facility != null) {
            int childCount2 = ll_others_facility.getChildCount();
            for (int i = 0; i < childCount2; i++) {
                LinearLayout ll_others = (LinearLayout) ll_others_facility.getChildAt(i);
                TextView tv_others_name = (TextView) ll_others.findViewById(R.id.tv_others_name);
                TextView tv_others_bands = (TextView) ll_others.findViewById(R.id.tv_others_bands);
                EditText et_others_count = (EditText) ll_others.findViewById(R.id.et_others_count);
                TextView tv_others_type = (TextView) ll_others.findViewById(R.id.tv_others_type);
                try {
                    JSONObject facilityObject = otherFacilityArray.getJSONObject(i);

                    if (facilityObject.has("count")) {
                        String count = (String) facilityObject.get("count");
                        et_others_count.setText(count);
                    }
                    if (facilityObject.has("typeName")) {
                        String type = (String) facilityObject.get("typeName");
                        tv_others_type.setText(type);
                    }
                    if (facilityObject.has("brand")) {
                        String brand = (String) facilityObject.get("brand");
                        brand = brandMap1.get(brand);
                        tv_others_bands.setText(brand);
                    }
                    if (facilityObject.has("name")) {
                        String name = (String) facilityObject.get("name");
                        name = goodsInfoMap1.get(name);
                        tv_others_name.setText(name);
                    }
                } catch (Exception e) {
                    showToast("其他设施数据异常");
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 填充装修情况
     */

    private void setFitmentCondition() {
        // Selects the saved level for each group. Levels must be the strings "1" to "3"; any other
        // string selects nothing. A non-string value fails the cast, shows the toast and leaves
        // the later groups unset.
        try {
            if (fitmentObject.has("balcony")) {
                String balcony = (String) fitmentObject.get("balcony");
                if ("1".equals(balcony)) {
                    iv_balcony_1.setSelected(true);
                }
                if ("2".equals(balcony)) {
                    iv_balcony_2.setSelected(true);
                }
                if ("3".equals(balcony)) {
                    iv_balcony_3.setSelected(true);
                }

            }
            if (fitmentObject.has("bedroom")) {
                String bedroom = (String) fitmentObject.get("bedroom");
                if ("1".equals(bedroom)) {
                    iv_bedroom_1.setSelected(true);
                }
                if ("2".equals(bedroom)) {
                    iv_bedroom_2.setSelected(true);
                }
                if ("3".equals(bedroom)) {
                    iv_bedroom_3.setSelected(true);
                }

            }
            if (fitmentObject.has("kitchen")) {
                String kitchen = (String) fitmentObject.get("kitchen");
                if ("1".equals(kitchen)) {
                    iv_kitchen_1.setSelected(true);
                }
                if ("2".equals(kitchen)) {
                    iv_kitchen_2.setSelected(true);
                }
                if ("3".equals(kitchen)) {
                    iv_kitchen_3.setSelected(true);
                }

            }
            if (fitmentObject.has("parlour")) {
                String parlour = (String) fitmentObject.get("parlour");
                if ("1".equals(parlour)) {
                    iv_parlour_1.setSelected(true);
                }
                if ("2".equals(parlour)) {
                    iv_parlour_2.setSelected(true);
                }
                if ("3".equals(parlour)) {
                    iv_parlour_3.setSelected(true);
                }

            }
            if (fitmentObject.has("window")) {
                String window = (String) fitmentObject.get("window");
                if ("1".equals(window)) {
                    iv_window_1.setSelected(true);
                }
                if ("2".equals(window)) {
                    iv_window_2.setSelected(true);
                }
                if ("3".equals(window)) {
                    iv_window_3.setSelected(true);
                }

            }
        } catch (Exception e) {
            showToast("装修数据异常");
            e.printStackTrace();
        }
    }

    /**
     * 填充用气费项
     *
     * @param ll_gas_cost
     */
    private void setInputDataGas(LinearLayout ll_gas_cost) {
        // Fills meter rows by index: the name, the unit section's visibility and labels ("电"
        // clears the currency labels), the card and unit options from "0" or "1" strings, and the
        // remainder and reading values. Rows past the end of gasArray stay blank.
        if (ll_gas_cost != null) {
            int childCount = ll_gas_cost.getChildCount();
            List<String> imgList = new ArrayList<String>();
            for (int i = 0; i < childCount; i++) {
                LinearLayout ll_gas = (LinearLayout) ll_gas_cost.getChildAt(i);
                LinearLayout ll_cost = (LinearLayout) ll_gas.findViewById(R.id.ll_cost_unit);
                TextView tv_gas_name = (TextView) ll_gas.findViewById(R.id.tv_gas_name);
                final TextView tv_table_unit = (TextView) ll_gas.findViewById(R.id.tv_table_unit);
                final TextView tv_remainer_unit = (TextView) ll_gas.findViewById(R.id.tv_remainer_unit);
                EditText et_table_date = (EditText) ll_gas.findViewById(R.id.et_table_date);
                EditText et_now_remainer = (EditText) ll_gas.findViewById(R.id.et_now_remainer);
                ImageView iv_card_1 = (ImageView) ll_gas.findViewById(R.id.iv_card_1);
                ImageView iv_card_2 = (ImageView) ll_gas.findViewById(R.id.iv_card_2);
                ImageView iv_unit_1 = (ImageView) ll_gas.findViewById(R.id.iv_unit_1);
                ImageView iv_unit_2 = (ImageView) ll_gas.findViewById(R.id.iv_unit_2);
                try {

                    if (i < gasArray.length()) {
                        JSONObject gasObject = gasArray.getJSONObject(i);
                        if (gasObject.has("name")) {
                            String name = (String) gasObject.get("name");

                            tv_gas_name.setText(name);
                            if("电".equals(name)){
                                ll_cost.setVisibility(View.VISIBLE);
                                tv_table_unit.setText("");
                                tv_remainer_unit.setText("");
                            }else{
                                ll_cost.setVisibility(View.GONE);
                                tv_table_unit.setText("元");
                                tv_remainer_unit.setText("元");
                            }
                        }
                        // Card and unit options are stored as the strings "0" or "1"; any other
                        // value leaves both icons unselected.
                        if (gasObject.has("cardCondition")) {
                            String cardCondition = (String) gasObject.get("cardCondition");

                            if ("0".equals(cardCondition)) {
                                iv_card_1.setSelected(true);
                            }
                            if ("1".equals(cardCondition)) {
                                iv_card_2.setSelected(true);
                            }

                        }
                        if (gasObject.has("unit")) {
                            String unit = (String) gasObject.get("unit");

                            if ("0".equals(unit)) {
                                iv_unit_1.setSelected(true);
                            }
                            if ("1".equals(unit)) {
                                iv_unit_2.setSelected(true);
                            }

                        }
                        if (gasObject.has("remainer")) {
                            String remainer = (String) gasObject.get("remainer");
                            et_now_remainer.setText(remainer);
                        }
                        if (gasObject.has("tableDate")) {
                            String tableDate = (String) gasObject.get("tableDate");
                            et_table_date.setText(tableDate);

                        }
                    }
                } catch (Exception e) {
                    showToast("煤气费数据异常");
                    e.printStackTrace();
                }

            }

        }
    }

    /**
     * 填充卫生费数据
     *
     * @param ll_health_charge
     */
    private void setInputDataHealth(LinearLayout ll_health_charge) {
        // Fills fee rows by index with the saved name, amount and due date. Rows past the end of
        // healthArray stay blank.
        if (ll_health_charge != null) {
            int childCount = ll_health_charge.getChildCount();
            List<String> imgList = new ArrayList<String>();
            for (int i = 0; i < childCount; i++) {
                LinearLayout ll_health = (LinearLayout) ll_health_charge.getChildAt(i);
                TextView tv_health_name = (TextView) ll_health.findViewById(R.id.tv_health_name);
                EditText et_electric_price = (EditText) ll_health.findViewById(R.id.et_electric_price);
                TextView tv_electric_time = (TextView) ll_health.findViewById(R.id.tv_electric_time);
                try {

                    if (i < healthArray.length()) {
                        JSONObject healthObject = healthArray.getJSONObject(i);
                        if (healthObject.has("deadLine")) {
                            String deadLine = (String) healthObject.get("deadLine");
                            tv_electric_time.setText(deadLine);
                        }
                        if (healthObject.has("price")) {
                            String price = (String) healthObject.get("price");
                            et_electric_price.setText(price);
                        }
                        if (healthObject.has("name")) {
                            String name = (String) healthObject.get("name");
                            tv_health_name.setText(name);
                        }
                    }

                } catch (Exception e) {
                    showToast("卫生费数据异常");
                    e.printStackTrace();
                }

            }

        }
    }

    /**
     * 填充其他
     *
     * @param ll_other
     */
    private void setInputDataOther(LinearLayout ll_other) {
        // Fills free-text rows by index with the saved values exactly as stored.
        if (ll_other != null) {
            int childCount = ll_other.getChildCount();
            List<String> imgList = new ArrayList<String>();
            for (int i = 0; i < childCount; i++) {
                LinearLayout ll_othe = (LinearLayout) ll_other.getChildAt(i);
                EditText et_other_name = (EditText) ll_othe.findViewById(R.id.et_other_name);
                EditText et_other_brand = (EditText) ll_othe.findViewById(R.id.et_other_brand);
                EditText et_other_count = (EditText) ll_othe.findViewById(R.id.et_other_count);
                EditText et_other_type = (EditText) ll_othe.findViewById(R.id.et_other_type);
                try {

                    if (i < otherArray.length()) {
                        JSONObject otherObject = otherArray.getJSONObject(i);
                        if (otherObject.has("brand")) {
                            String brand = (String) otherObject.get("brand");
                            et_other_brand.setText(brand);
                        }
                        if (otherObject.has("count")) {
                            String count = (String) otherObject.get("count");
                            et_other_count.setText(count);
                        }
                        if (otherObject.has("name")) {
                            String name = (String) otherObject.get("name");
                            et_other_name.setText(name);

                        }
                        if (otherObject.has("type")) {
                            String type = (String) otherObject.get("type");
                            et_other_type.setText(type);

                        }
                    }

                } catch (Exception e) {
                    showToast("其他数据异常");
                    e.printStackTrace();
                }

            }

        }
    }

    /**
     * 填充有限收视费
     *
     * @param
     */
    private void setLimitedCost() {
        // Restores cable TV. An empty object selects "not connected"; dradge "1" selects connected
        // and restores price, payment option and date; dradge "0" selects not connected. Only
        // selection states and texts are set here; whether the dependent controls are enabled is
        // not changed.
        try {

            if (limitedCostObject.length() == 0 || limitedCostObject == null) {
                iv_limited_no.setSelected(true);
                return;
            }
            if (limitedCostObject.has("dradge")) {
                String dradge = (String) limitedCostObject.get("dradge");
                if ("1".equals(dradge)) {
                    iv_limited_yes.setSelected(true);
                    if (limitedCostObject.has("price")) {
                        String price = (String) limitedCostObject.get("price");
                        et_limited_price.setText(price);
                    }
                    if (limitedCostObject.has("remark")) {
                        String remark = (String) limitedCostObject.get("remark");
                        if ("0".equals(remark)) {
                            iv_limited_pay.setSelected(true);
                        }
                        if ("1".equals(remark)) {
                            iv_limited_not_pay.setSelected(true);
                        }

                    }
                    if (limitedCostObject.has("time")) {
                        String time = (String) limitedCostObject.get("time");
                        tv_limited_time.setText(time);

                    }
                }
                if ("0".equals(dradge)) {
                    iv_limited_no.setSelected(true);
                }

            }

        } catch (Exception e) {
            showToast("有限收视费数据异常");
            e.printStackTrace();
        }
    }

    /**
     * 填充网费
     */
    private void setNetCost() {

        // Restores broadband the same way. remark "0" selects hourly and shows the saved count,
        // and "1" selects monthly.
        try {
            if (netCostObject.length() == 0 || netCostObject == null) {
                iv_net_no.setSelected(true);
                return;
            }
            if (netCostObject.has("dradge")) {
                String dradge = (String) netCostObject.get("dradge");

                if ("1".equals(dradge)) {
                    iv_net_yes.setSelected(true);
                    if (netCostObject.has("price")) {
                        String price = (String) netCostObject.get("price");
                        et_net_price.setText(price);
                    }
                    if (netCostObject.has("remark")) {
                        String remark = (String) netCostObject.get("remark");
                        if ("0".equals(remark)) {
                            iv_net_hour.setSelected(true);
                            String count = (String) netCostObject.get("count");
                            et_net_hour.setText(count);
                        }
                        if ("1".equals(remark)) {
                            iv_net_month.setSelected(true);

                        }

                    }
                    if (netCostObject.has("time")) {
                        String time = (String) netCostObject.get("time");
                        tv_net_time.setText(time);

                    }
                }
                if ("0".equals(dradge)) {
                    iv_net_no.setSelected(true);
                }

            }

        } catch (Exception e) {
            showToast("网费数据异常");
            e.printStackTrace();
        }
    }

    /**
     * 填充遥控器
     */
    private void setRemoteControl() {
        // Restores the three remote-control counts from whichever keys are present.
        try {
            if (remoteControlObject.length() == 0 && remoteControlObject == null) {
                et_tv_remote_control.setText("");
                et_air_remot_control.setText("");
                et_box_remot_control.setText("");
            } else {
                if (remoteControlObject.has("tv")) {
                    String tv = (String) remoteControlObject.get("tv");
                    et_tv_remote_control.setText(tv);
                }
                if (remoteControlObject.has("airCondition")) {
                    String airCondition = (String) remoteControlObject.get("airCondition");
                    et_air_remot_control.setText(airCondition);
                }

                if (remoteControlObject.has("box")) {
                    String box = (String) remoteControlObject.get("box");
                    et_box_remot_control.setText(box);
                }
            }

        } catch (Exception e) {
            showToast("遥控器数据异常");
            e.printStackTrace();
        }

    }

    /**
     * 填充门卡以及门卡数量
     */
    private void setDoorCard() {
        // Restores the door card. An empty object selects "not have"; have "1" selects have, then
        // either delivered with its count or not delivered; have "0" selects not have.
        try {

            if (doorCardObject.length() == 0 || doorCardObject == null) {
                iv_door_not_have.setSelected(true);
                return;
            }
            if (doorCardObject.has("have")) {
                String have = (String) doorCardObject.get("have");

                if ("1".equals(have)) {
                    iv_door_have.setSelected(true);
                    if (doorCardObject.has("delivery")) {
                        String delivery = (String) doorCardObject.get("delivery");

                        if ("1".equals(delivery)) {
                            iv_door_delivered.setSelected(true);
                            if (doorCardObject.has("count")) {
                                String count = (String) doorCardObject.get("count");
                                et_door_delivered.setText(count);
                            }
                        }
                        if ("0".equals(delivery)) {
                            iv_door_not_delivered.setSelected(true);
                            et_door_delivered.setText("");
                        }

                    }
                }
                if ("0".equals(have)) {
                    iv_door_not_have.setSelected(true);
                }

            }

        } catch (Exception e) {
            showToast("门禁卡数据异常");
            e.printStackTrace();
        }
    }

    /**
     * 填充电卡以及电卡数量
     */
    private void setElectricCard() {
        // Same restore rules as setDoorCard, for the electric card.
        try {

            if (electricCardObject.length() == 0 || electricCardObject == null) {
                iv_electric_not_have.setSelected(true);
                return;
            }
            if (electricCardObject.has("have")) {
                String have = (String) electricCardObject.get("have");

                if ("1".equals(have)) {
                    iv_electric_have.setSelected(true);
                    if (electricCardObject.has("delivery")) {
                        String delivery = (String) electricCardObject.get("delivery");

                        if ("1".equals(delivery)) {
                            String count = (String) electricCardObject.get("count");
                            iv_electric_delivered.setSelected(true);
                            et_electric_delivered.setText(count);
                        }
                        if ("0".equals(delivery)) {
                            iv_electric_not_delivered.setSelected(true);
                            et_electric_delivered.setText("");
                        }

                    }
                }
                if ("0".equals(have)) {
                    iv_electric_not_have.setSelected(true);
                }

            }

        } catch (Exception e) {
            showToast("电卡数据异常");
            e.printStackTrace();
        }
    }

    /**
     * 填充水卡以及水卡数量
     */
    private void setWaterCard() {
        // Same restore rules as setDoorCard, for the water card.
        try {

            if (waterCardObject.length() == 0 || waterCardObject == null) {
                iv_water_not_have.setSelected(true);
                return;
            }
            if (waterCardObject.has("have")) {
                String have = (String) waterCardObject.get("have");

                if ("1".equals(have)) {
                    iv_water_have.setSelected(true);
                    if (waterCardObject.has("delivery")) {
                        String delivery = (String) waterCardObject.get("delivery");
                        if ("1".equals(delivery)) {
                            iv_water_delivered.setSelected(true);
                            if (waterCardObject.has("count")) {
                                String count = (String) waterCardObject.get("count");
                                et_water_delivered.setText(count);
                            }
                        }
                        if ("0".equals(delivery)) {
                            iv_water_not_delivered.setSelected(true);
                            et_water_delivered.setText("");
                        }

                    }
                }
                if ("0".equals(have)) {
                    iv_water_not_have.setSelected(true);
                }

            }

        } catch (Exception e) {
            showToast("水卡数据异常");
            e.printStackTrace();
        }
    }

    /**
     * 填充钥匙map
     */
    private void setKeyCount() {
        // Builds keyMap from the saved entries, then shows the door, house and other counts looked
        // up by their Constant ids; a kind with no entry shows an empty field. id and count are
        // declared outside the loop, so an entry missing either key reuses the value from the
        // entry before it.
        String id = "";
        String count = "";
        try {
            if (keyCountArray.length() == 0 || keyCountArray == null) {
                et_key_door.setText("");
                et_key_house.setText("");
                et_key_others.setText("");
            } else {
                for (int i = 0; i < keyCountArray.length(); i++) {
                    JSONObject jsonObject = keyCountArray.getJSONObject(i);

                    if (jsonObject.has("id")) {
                        id = (String) jsonObject.get("id");
                    }
                    if (jsonObject.has("count")) {
                        count = (String) jsonObject.get("count");
                    }
                    // Entries with an empty count are skipped, so that kind's field stays empty
                    // unless another entry supplies it.
                    if (!TextUtils.isEmpty(count)) {
                        keyMap.put(id, count);
                    }
                }
                String keyDoor = keyMap.get(Constant.DOOR);
                String keyHouse = keyMap.get(Constant.HOUSE);
                String keyOthers = keyMap.get(Constant.OTHER);
                // missing key types show an empty field rather than "null"
                et_key_door.setText(keyDoor == null ? "" : keyDoor);
                et_key_house.setText(keyHouse == null ? "" : keyHouse);
                et_key_others.setText(keyOthers == null ? "" : keyOthers);
            }

        } catch (Exception e) {
            showToast("钥匙数据异常");
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        if (canFix) {
            new AlertDialog.Builder(this).setTitle("是否退出物业交割").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                }
            }).setNegativeButton("取消", null).show();
        } else {
            super.onBackPressed();
        }


    }

    /**
     * Keeps an amount tidy while typing: at most two digits after the point, a lone "." becomes
     * "0.", and a leading zero followed by a digit is cut back to "0". Examples: "12.345" becomes
     * "12.34", "." becomes "0.", and "05" becomes "0".
     */
    public void setPricePoint(final EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Calling setText inside onTextChanged runs this watcher again with the corrected
                // text. That text passes every check, so the second round changes nothing. The
                // cursor is placed explicitly after each setText.
                if (s.toString().contains(".")) {
                    // The number of digits after the point is length - 1 - index. For "12.345"
                    // that is 6 - 1 - 2 = 3, which is more than 2, so the text is cut at index +
                    // 3, giving "12.34".
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
                        editText.setText(s);
                        editText.setSelection(s.length());
                    }
                }
                // substring(0) is the whole trimmed text, so this fires only when the entire input
                // is ".".
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    editText.setText(s);
                    editText.setSelection(2);
                }

                // For "05" the second character is not ".", so the text falls back to "0" with the
                // cursor at its end; "0.5" passes unchanged.
                if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        editText.setText(s.subSequence(0, 1));
                        editText.setSelection(1);
                        return;
                    }
                }

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * 获取品牌和规格
     *
     * @param goodsId
     */
    public void getBrandAndStandard(String goodsId, final TextView tv, final int tag) {
        // Asks the server for the brands and specifications bound to one goods. The tag and target
        // view are passed through, so the reply opens the right picker and writes the choice to
        // the right field.
        RequestParams params = new RequestParams();
        params.addQueryStringParameter("deviceType", sp.getString("deviceType", ""));
        params.addQueryStringParameter("deviceID", sp.getString("deviceID", ""));
        params.addQueryStringParameter("token", sp.getString("token", ""));
        params.addQueryStringParameter("version", sp.getString("version", ""));
        params.addQueryStringParameter("goodsId", goodsId);
        MyHttpRequest.sendNetRequest(this, HttpRequest.HttpMethod.GET,
                "http://203.0.113.10:20005/api/houseKeeper/wyDelivery/getBrandAndStandard", params,
                new MyHttpRequest.MySuccessListener() {
                    @Override
                    public void onSuccess(String json) {
                        LogUtil.d("TAG", "物品绑定的品牌和规格" + json);
                        handleBrandAndStandard(json, tv, tag);
                    }

                });
    }

    /**
     * 解析服务器返回的品牌和规格
     *
     * @param json
     * @param tv
     * @param tag 1 规格, 2 品牌
     */
    protected void handleBrandAndStandard(String json, final TextView tv, final int tag) {
        // Parses a brand or specification reply. Tag 1 collects standardName entries, records
        // name-to-id pairs in specificationMap and opens a picker over othersBrandList; tag 2
        // collects brandName entries into brandNameList and opens a picker over it. An empty
        // result shows a toast and opens nothing. Parse errors are only logged.
        try {
            JSONObject jsonObject = new JSONObject(json);
            if (jsonObject.has("data")) {
                JSONObject dataObject = jsonObject.getJSONObject("data");
                if (tag == 1) {
                    if (dataObject.has("standard")) {
                        JSONArray standard = dataObject.getJSONArray("standard");
                        for (int i = 0; i < standard.length(); i++) {
                            JSONObject standardObject = (JSONObject) standard.get(i);

                            if (standardObject.has("standardName")) {
                                String standardName = (String) standardObject.get("standardName");
                                int id = (Integer) standardObject.get("id");
                                specificationMap.put(standardName, "" + id);
                                othersBrandList.add(standardName);
                            }
                        }
                        if (othersBrandList.size() <= 0) {
                            showToast("请选择物品");
                            return;
                        }
                        // The trailing "" gives the user a blank entry to pick, which clears the
                        // field.
                        othersBrandList.add("");
                        dialog(othersBrandList);
                        lv_dialog.setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                tv.setText(othersBrandList.get(position));
                                if (dialog != null) {
                                    dialog.dismiss();
                                }
                            }
                        });
                    }
                }
                if (tag == 2) {
                    if (dataObject.has("brand")) {
                        JSONArray brand = dataObject.getJSONArray("brand");
                        for (int i = 0; i < brand.length(); i++) {
                            JSONObject brandObject = (JSONObject) brand.get(i);
                            if (brandObject.has("brandName")) {
                                String brandName = (String) brandObject.get("brandName");
                                brandNameList.add(brandName);
                            }
                        }
                        if (brandNameList.size() <= 0) {
                            showToast("请选择物品");
                            return;
                        }
                        brandNameList.add("");
                        dialog(brandNameList);
                        lv_dialog.setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                tv.setText(brandNameList.get(position));
                                if (dialog != null) {
                                    dialog.dismiss();
                                }
                            }
                        });
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks the server for the goods of one type. handleGoodsResult handles the reply and opens the
     * goods picker that writes into tv.
     */
    public void getGoods(String typesId, final TextView tv) {
        RequestParams params = new RequestParams();
        params.addQueryStringParameter("deviceType", sp.getString("deviceType", ""));
        params.addQueryStringParameter("deviceID", sp.getString("deviceID", ""));
        params.addQueryStringParameter("token", sp.getString("token", ""));
        params.addQueryStringParameter("version", sp.getString("version", ""));
        params.addQueryStringParameter("goodsType", typesId);
        MyHttpRequest.sendNetRequest(this, HttpRequest.HttpMethod.GET,
                "http://203.0.113.10:20005/api/houseKeeper/wyDelivery/getGoods", params,
                new MyHttpRequest.MySuccessListener() {
                    @Override
                    public void onSuccess(String json) {
                        LogUtil.d("TAG", "物品类型绑定的物品" + json);
                        handleGoodsResult(json, tv);
                    }

                });
    }

    /**
     * Appends goods names to namesList, which the caller has cleared, then opens a picker with an
     * extra empty entry for clearing the field; no goods shows a toast instead. Goods ids are not
     * stored here, so the id sent on submit comes from goodsInfoMap, built from the dictionary.
     */
    private void handleGoodsResult(String json, final TextView tv) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            if (jsonObject.has("data")) {
                JSONObject dataObject = jsonObject.getJSONObject("data");
                if (dataObject.has("goods")) {
                    JSONArray jsonArray = dataObject.getJSONArray("goods");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject goodsObject = (JSONObject) jsonArray.get(i);
                        String goodsName = goodsObject.getString("goodsName");
                        namesList.add(goodsName);
                    }
                    if (namesList.size() <= 0) {
                        showToast("请选择物品类型");
                        return;
                    }
                    namesList.add("");
                    dialog(namesList);
                    lv_dialog.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            tv.setText(namesList.get(position));
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                        }
                    });
                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
