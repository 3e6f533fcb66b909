/*
 * Shows the details of an owner's listing that the current agent has already taken, and lets the
 * agent call the owner or go on to enter or view the matching house record. onCreate reads the
 * intent extras, binds the views, then calls getDetailInfo. Its GET response goes to setData,
 * which fills the text views and keeps the owner fields. If the response carries data, getDictInfo
 * then fetches the facility dictionaries and turns the stored facility codes into names. Calling
 * goes through two requests in order: contactCustomer asks the server whether a call is allowed,
 * and only on success does callOwner ask it to dial. Every request reads device, token and version
 * values from the shared preferences sp.
 */
package com.valmedex.wiwj.my;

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
import com.valmedex.wiwj.empty.HouseBaseInfoActivity;
import com.valmedex.wiwj.newversion.activity.AddNewHouseActivity;
import com.valmedex.wiwj.utils.CommonUtils;
import com.valmedex.wiwj.newversion.utils.LogUtil;
import com.valmedex.wiwj.utils.MyHttpRequest;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.app.common.dto.AppBaseRequest;
import org.app.followup.vo.DictTypeVO;

import com.valmedex.wiwj.utils.Constant;
public class EntrustDetailForMyActivity extends BaseActivity implements
        View.OnClickListener {

    private TextView tv_call;
    private TextView tv_name;
    private TextView tv_tel;
    private TextView tv_address;
    private TextView tv_style;
    private TextView tv_face_to;
    private TextView tv_price;
    private TextView tv_accept;
    private LinearLayout ll_price;
    private TextView tv_send_result;
    private TextView tv_input;
    private EditText et_communication;
    /**
     * Owner phone number from the detail response. It is masked for display, checked before
     * calling, and sent as the dial target.
     */
    private String contact;
    private TextView tv_wy_type;
    private TextView tv_rent_type;
    private TextView tv_house_area;
    private TextView tv_house_requirement;
    private String isContacted;
    private TextView tv_house_areaName;
    private TextView tv_house_circleName;
    private String selfOrderStatus;
    private String shiftCount;
    private String republishCount;
    private String ownerId;
    private String customerId;
    private String projectId;
    private LinearLayout ll_isrent;
    private TextView tv_isrent;
    /**
     * Detail id from the intent. It is sent to the detail and contact requests and forwarded to
     * AddNewHouseActivity. onCreate calls length() on it, so the caller must supply the "id"
     * extra.
     */
    private String id;
    private String orderId;
    /**
     * Last parsed detail response. getDictInfo reads its facility code strings, and the dialog
     * buttons pass its data on as "houseInfo".
     */
    private EntrustDetialResult detialResult;
    /**
     * Set by setData. When it is empty, the input button opens the add-house dialog; otherwise it
     * opens the existing house record.
     */
    private String houseInfoId;
    /**
     * Intent extra; the value "yes" hides the price row in initWidget.
     */
    private String isFinish;
    private TextView tv_house_facility;
    private TextView tv_house_facility_jd;
    /**
     * Furniture and appliance dictionary entries. getDictInfo replaces both lists with the
     * server's lists before building the maps below.
     */
    private List<DictTypeVO> listjj = new ArrayList<DictTypeVO>();
    private List<DictTypeVO> listjd = new ArrayList<DictTypeVO>();
    /**
     * Maps a dictionary id to its display name, so that a comma-free code string from the detail
     * can be turned into readable facility names.
     */
    private Map<String, String> mapjj = new HashMap<String, String>();
    private Map<String, String> mapjd = new HashMap<String, String>();
    /**
     * Buffers that collect the resolved facility names. They are trimmed and shown, or "未填写" is
     * shown when they are empty.
     */
    private StringBuilder sbjj = new StringBuilder();
    private StringBuilder sbjd = new StringBuilder();
    private Edetail ownerInfo; // 获取业主的基本信息
    private String customerName;
    /**
     * Button row, made visible by setData only when a house record already exists.
     */
    private LinearLayout ll_btn;

    /**
     * Reads the extras before initWidget, because initWidget uses isFinish to decide whether to
     * show the price row. Only after the views are bound does it start the detail request whose
     * callback fills them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rob_owner_entrust);
        id = getIntent().getStringExtra("id"); // 用于展示详情的Id
        // For an id longer than 13 characters, orderId comes from CommonUtils.jqStr over the range
        // 0 to length minus 13. For a 20-character id that range is 0 to 7. Shorter ids leave
        // orderId null.
        if (id.length() > 13) {
            orderId = CommonUtils.jqStr(id, 0, id.length() - 13);
        }
        isFinish = getIntent().getStringExtra("isFinish");
        initWidget();
        tv_accept.setText("已抢单");
        getDetailInfo();
    }

    /**
     * Binds every view the callbacks later write to, so it must run before getDetailInfo. It sets
     * the initial labels and selection states and registers this activity as the click listener.
     */
    private void initWidget() {
        ImageView iv_title_left = (ImageView) findViewById(R.id.iv_title_left);
        TextView tv_title_middle = (TextView) findViewById(R.id.tv_title_middle);
        tv_title_middle.setText("基本信息");

        tv_isrent = (TextView) findViewById(R.id.tv_isrent);
        ll_isrent = (LinearLayout) findViewById(R.id.ll_isrent);
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_tel = (TextView) findViewById(R.id.tv_tel);

        tv_address = (TextView) findViewById(R.id.tv_address);

        tv_style = (TextView) findViewById(R.id.tv_style);

        tv_face_to = (TextView) findViewById(R.id.tv_face_to);

        tv_price = (TextView) findViewById(R.id.tv_price);
        ll_price = (LinearLayout) findViewById(R.id.ll_price);
        tv_accept = (TextView) findViewById(R.id.tv_accept);

        tv_call = (TextView) findViewById(R.id.tv_call);
        tv_input = (TextView) findViewById(R.id.tv_input);
        tv_input.setText("录入房源");
        et_communication = (EditText) findViewById(R.id.et_communication);
        tv_send_result = (TextView) findViewById(R.id.tv_send_result);

        tv_wy_type = (TextView) findViewById(R.id.tv_wy_type);
        tv_rent_type = (TextView) findViewById(R.id.tv_rent_type);
        tv_house_area = (TextView) findViewById(R.id.tv_house_area);
        tv_house_facility = (TextView) findViewById(R.id.tv_house_facility);
        tv_house_requirement = (TextView) findViewById(R.id.tv_house_requirement);
        tv_house_areaName = (TextView) findViewById(R.id.tv_house_areaName);
        tv_house_circleName = (TextView) findViewById(R.id.tv_house_circleName);
        tv_house_facility_jd = (TextView) findViewById(R.id.tv_house_facility_jd);
        ll_btn = (LinearLayout) findViewById(R.id.ll_btn);

        // The selected state drives the button styling: call, send and input look active, while
        // the grab button looks inactive.
        tv_call.setSelected(true);
        tv_accept.setText("已抢单");
        tv_accept.setSelected(false);
        tv_send_result.setSelected(true);
        tv_input.setSelected(true);

        // The listing is already taken here, so the "已抢单" button is shown disabled and gets no
        // click listener.
        tv_accept.setEnabled(false);

        // 监听事件
        iv_title_left.setOnClickListener(this);
        tv_call.setOnClickListener(this);
        tv_send_result.setOnClickListener(this);
        tv_input.setOnClickListener(this);

        // Any other value of isFinish, including null, keeps the price row visible.
        if ("yes".equals(isFinish)) {
            ll_price.setVisibility(View.GONE);
        }
    }
    
    @Override
    protected void addToList(){
    }

    /**
     * 查询业主详情
     */
    private void getDetailInfo() {
        // Builds the GET query from the preference values plus the detail id. Missing preferences
        // are sent as empty strings.
        RequestParams params = new RequestParams();
        params.addQueryStringParameter("deviceType",
                sp.getString("deviceType", ""));
        params.addQueryStringParameter("deviceID", sp.getString("deviceID", ""));
        params.addQueryStringParameter("token", sp.getString("token", ""));
        params.addQueryStringParameter("id", id);
        params.addQueryStringParameter("version", sp.getString("version", ""));
        MyHttpRequest.sendNetRequest(mContext, HttpRequest.HttpMethod.GET,
                "http://203.0.113.10:20005/api/houseKeeper/depositDetail",
                params, new MyHttpRequest.MySuccessListener() {

                    @Override
                    public void onSuccess(String result) {
                        LogUtil.e("TAG", "委托详情==>" + result);
                        try {
                            // fastjson maps the body onto EntrustDetialResult. A malformed body
                            // throws and ends in the generic "失败" toast.
                            detialResult = JSONObject.parseObject(result,
                                    EntrustDetialResult.class);
                            if (detialResult != null) {
                                // On success, setData runs first. It stores detialResult.data
                                // fields that getDictInfo depends on, so the dictionary request is
                                // only started after that and only when data is present.
                                if(detialResult.success){
                                    setData(detialResult);
                                    if (detialResult.data != null) {
                                        getDictInfo(); // 获取基本配置信息
                                    }
                                }else{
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
     * Copies the owner fields into member state and the views. Blank text fields show as an empty
     * string, or "未填写" for the property details. With no data, it only shows "未查询到数据".
     */
    protected void setData(EntrustDetialResult result) {
        if (result.data != null) {
        	houseInfoId = result.data.houseInfoId;
        	// A non-empty houseInfoId means a house was already entered. The button then switches
        	// to "查看房源", and onClick opens that record instead of the dialog.
        	if(!CommonUtils.isNull(result.data.houseInfoId)){
        		tv_input.setText("查看房源");
        		ll_btn.setVisibility(View.VISIBLE);
        	}
            selfOrderStatus = result.data.selfOrderStatus;
            shiftCount = result.data.shiftCount;
            republishCount = result.data.republishCount;
            customerId = result.data.customerId;
            ownerInfo = result.data;
            // Only the codes "1" (rented) and "0" (vacant) reveal the rental-state row. Any other
            // value leaves its visibility as set in the layout.
            if ("1".equals(result.data.isRent)) {
                ll_isrent.setVisibility(View.VISIBLE);
                tv_isrent.setText("在租");
            } else if ("0".equals(result.data.isRent)) {
                ll_isrent.setVisibility(View.VISIBLE);
                tv_isrent.setText("空置");
            }
            contact = result.data.contact;
            customerName = result.data.ownerName;
            // Only an 11-character contact is displayed. It is masked as the first three
            // characters, "****", and the characters from index 7 on, so 12345678901 shows as
            // 123****8901. Without an ownerName, the masked number also stands in for the name.
            // Other lengths leave both views unchanged.
            if (!CommonUtils.isNull(contact) && contact.length() == 11) {
                tv_name.setText(CommonUtils.isNull(result.data.ownerName) ? CommonUtils
                        .jqStr(contact, 0, 3)
                        + "****"
                        + CommonUtils.jqStr(contact, 7, contact.length())
                        : result.data.ownerName);
                tv_tel.setText(CommonUtils.jqStr(contact, 0, 3)
                        + "****"
                        + CommonUtils.jqStr(contact, 7, contact.length()));
            }
            isContacted = result.data.isContacted;
            // An address containing the literal text "号楼单元室" is treated like a blank address and
            // cleared.
            if (!CommonUtils.isNull(result.data.address) && !result.data.address.contains("号楼单元室")) {
                tv_address.setText(result.data.address);
            } else {
                tv_address.setText("");
            }
            tv_style.setText(CommonUtils.isNull(result.data.layout) ? ""
                    : result.data.layout);
            tv_face_to.setText(CommonUtils.isNull(result.data.houseOrientation) ? ""
                    : result.data.houseOrientation);
            tv_price.setText(CommonUtils.isNull(result.data.hopePrice) ? ""
                    : result.data.hopePrice);

            // Kept for the add-house dialog, which forwards both as intent extras.
            ownerId = result.data.ownerId;
            projectId = result.data.projectId;

            // 住宅类型
            if (Constant.COMMONHOUSE.equals(result.data.propertyType)) {
                tv_wy_type.setText("普通住宅");
            } else if (Constant.APARTMENT.equals(result.data.propertyType)) {
                tv_wy_type.setText("公寓");
            } else if (Constant.TWOUSE.equals(result.data.propertyType)) {
                tv_wy_type.setText("商住两用");
            } else {
                // A propertyType matching none of the three Constant codes, including null, falls
                // through to "未填写".
                tv_wy_type.setText("未填写");
            }
            // 出租方式
            if ("1".equals(result.data.rentType)) {
                tv_rent_type.setText("整租");
            } else if ("2".equals(result.data.rentType)) {
                tv_rent_type.setText("分租");
            } else {
                // Only rentType "1" (whole) and "2" (shared) are recognised. Anything else shows
                // "未填写".
                tv_rent_type.setText("未填写");
            }
            // 面积
            tv_house_area
                    .setText(CommonUtils.isNull(result.data.houseSpace) ? "未填写"
                            : result.data.houseSpace + "m²");
            // 其它要求
            tv_house_requirement
                    .setText(CommonUtils.isNull(result.data.otherRequirement) ? "未填写"
                            : result.data.otherRequirement);
            // Area and circle names fall back to "未填写" when blank, as area and requirement do
            // above.
            tv_house_areaName
                    .setText(CommonUtils.isNull(result.data.areaName) ? "未填写"
                            : result.data.areaName);
            tv_house_circleName
                    .setText(CommonUtils.isNull(result.data.circleName) ? "未填写"
                            : result.data.circleName);
        } else {
            showToast("未查询到数据");
        }
    }

    /**
     * Dispatches by view id. Send-result has a listener but no case here, so clicks on it do
     * nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        // 返回
        case R.id.iv_title_left:
            finish();
            break;
        // 联系客户
        case R.id.tv_call:
            contactCustomer();
            break;
        case R.id.tv_input:
            // Uses houseInfoId as set by setData. Before the detail response arrives it is null,
            // so a click then opens the add-house dialog.
            if (CommonUtils.isNull(houseInfoId)) {
                showHouseDialog();
            } else {
                Intent intent = new Intent(mContext, HouseBaseInfoActivity.class);
                intent.putExtra("id", houseInfoId);
                intent.putExtra("isShowHasApp", true);
                intent.putExtra("type", "1");
                startActivity(intent);
            }
            break;
        }
    }

    /**
     * 先检测是否可以拨打电话
     */
    private void contactCustomer()  {
        // Calling takes two steps: this POST asks the server to allow contacting for this id, and
        // callOwner runs only when it reports success. An empty contact stops before any request
        // is made.
        if (!CommonUtils.isNull(contact)) {
            RequestParams params = new RequestParams();
            RobEntrusReq req = new RobEntrusReq();
            req.deviceType = sp.getString("deviceType", "");
            req.deviceID = sp.getString("deviceID", "");
            req.token = sp.getString("token", "");
            req.version = sp.getString("version", "");
            req.id = id;
            // Type "1" is sent with the detail id. This request carries its payload as a JSON
            // "data" body parameter.
            req.type = "1";
            params.addBodyParameter("data", JSONObject.toJSONString(req));
            MyHttpRequest.sendNetRequest(mContext, HttpRequest.HttpMethod.POST,
                    "http://203.0.113.10:20005/api/houseKeeper/contact", params,
                    new MyHttpRequest.MySuccessListener() {
                        @Override
                        public void onSuccess(String result) {
                            LogUtil.e("TAG", "是否可以拨打电话==>" + result);
                            try {
                                EntrustDetialResult rsult = JSONObject
                                        .parseObject(result,
                                                EntrustDetialResult.class);
                                if (rsult != null) {
                                    // A failure returned by the server is shown from errorMsg. A
                                    // null or unparsable body shows "拨打失败".
                                    if (rsult.success) {
                                        isContacted = "Y";
                                        callOwner();
                                    } else {
                                       showToast(rsult.errorMsg);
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
    }

    /**
     * 拨打电话
     */
    private void callOwner() {
        // Asks the server to place the call between the agent's stored phone number and the
        // owner's contact, rather than dialling on the device. The user is then told to wait for
        // the call.
        CallOwnerBean bean = new CallOwnerBean();
        bean.fromPhone = sp.getString("phoneNumber", "");
        bean.toPhone = contact;
        bean.token = sp.getString("token", "");
        // houseId and companyId are sent as empty strings.
        bean.houseId = "";
        bean.companyId = "";
        bean.deviceType = sp.getString("deviceType", "");
        bean.deviceID = sp.getString("deviceID", "");
        bean.version = sp.getString("version", "");
        String jstr = JSONObject.toJSONString(bean);
        RequestParams params = new RequestParams();
        // Unlike contactCustomer, the JSON is sent as a "data" query-string parameter on the POST.
        params.addQueryStringParameter("data", jstr);
        MyHttpRequest.sendNetRequest(mContext, HttpRequest.HttpMethod.POST,
                "http://203.0.113.10:20005/api/houseKeeper/dail", params,
                new MyHttpRequest.MySuccessListener() {

                    @Override
                    public void onSuccess(String result) {
                        LogUtil.d("TAG", "隐式拨打" + result);
                        try {
                        CallBeanResult callResult = JSONObject.parseObject(result,
                                CallBeanResult.class);
                        if (callResult != null) {
                            if (callResult.success) {
                                isContacted = "Y";
                                showToast("拨打成功，请耐心等待接听电话");
                            } else {
                                showToast(callResult.errorMsg);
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
     * Shows a two-choice dialog with a cancel option. Both choices start AddNewHouseActivity with
     * the same extras and then finish this activity. Touching outside, or cancel, only closes the
     * dialog.
     */
    public void showHouseDialog() {
        // A ProgressDialog is used as a plain container: its content is replaced by the inflated
        // layout.
        final Dialog dialog = new ProgressDialog(mContext);
        View view = View.inflate(mContext,
                R.layout.dialog_saveorsign, null);

        dialog.setCanceledOnTouchOutside(true);

        // The views are looked up through the dialog only after setContentView, since findViewById
        // on the dialog searches its content.
        dialog.show();
        dialog.setContentView(view);
        TextView tv_dialog_title = (TextView) dialog
                .findViewById(R.id.tv_dialog_title);
        TextView tv_dialog_save = (TextView) dialog
                .findViewById(R.id.tv_dialog_save);
        TextView tv_dialog_sign = (TextView) dialog
                .findViewById(R.id.tv_dialog_sign);
        TextView tv_dialog_cancle = (TextView) dialog
                .findViewById(R.id.tv_dialog_cancle);

        // Forwards the owner and project ids, the detail id, owner type "1", the raw detail data
        // and a name/phone UserBaseInfo. Either of the last two may be null if the detail has not
        // loaded.
        tv_dialog_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent livingNewIntent = new Intent(mContext,
                        AddNewHouseActivity.class);
                livingNewIntent.putExtra("ownerId", ownerId);
                livingNewIntent.putExtra("projectId", projectId);
                livingNewIntent.putExtra("id", id);
                livingNewIntent.putExtra("ownerType", "1");
                if(detialResult!=null){
                    livingNewIntent.putExtra("houseInfo", detialResult.data);
                }
                UserBaseInfo cuntomerInfo = null;
                if(ownerInfo!=null){
                    cuntomerInfo = new UserBaseInfo();
                    cuntomerInfo.setOwnerName(ownerInfo.ownerName);
                    cuntomerInfo.setOwnerTel(ownerInfo.contact);
                }
                livingNewIntent.putExtra("ownerBaseInfo",
                        cuntomerInfo);

                startActivity(livingNewIntent);
                // Dismisses the dialog before finish so that it is not left attached to a
                // finishing activity. The new screen is already started.
                if (dialog != null && dialog.isShowing())
                    dialog.dismiss();

                finish();
            }
        });

        // Builds exactly the same intent as the save button.
        tv_dialog_sign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent livingNewIntent = new Intent(mContext,
                        AddNewHouseActivity.class);
                livingNewIntent.putExtra("ownerId", ownerId);
                livingNewIntent.putExtra("projectId", projectId);
                livingNewIntent.putExtra("id", id);
                livingNewIntent.putExtra("ownerType", "1");
                if(detialResult!=null){
                    livingNewIntent.putExtra("houseInfo", detialResult.data);
                }
                UserBaseInfo cuntomerInfo = null;
                if(ownerInfo!=null){
                    cuntomerInfo = new UserBaseInfo();
                    cuntomerInfo.setOwnerName(ownerInfo.ownerName);
                    cuntomerInfo.setOwnerTel(ownerInfo.contact);
                }
                livingNewIntent.putExtra("ownerBaseInfo",
                        cuntomerInfo);
                startActivity(livingNewIntent);
                if (dialog != null && dialog.isShowing())
                    dialog.dismiss();

                finish();
            }
        });

        // Cancel closes only the dialog; the activity stays open.
        tv_dialog_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null && dialog.isShowing())
                    dialog.dismiss();
            }
        });
    }

    /**
     * 获取字典信息
     */
    private void getDictInfo() {
        // Fetches the furniture (JJ) and appliance (JD) dictionaries. It is called only from
        // getDetailInfo after data is present, because the callback reads detialResult.data to
        // resolve facility codes.
        AppBaseRequest newCusReq = new AppBaseRequest();
        newCusReq.setDeviceID(sp.getString("deviceID", ""));
        newCusReq.setDeviceType(sp.getString("deviceType", ""));
        newCusReq.setToken(sp.getString("token", ""));
        newCusReq.setVersion(sp.getString("version", ""));
        String jsonData = JSONObject.toJSONString(newCusReq);
        MyHttpRequest.sendNetVoRequest(mContext,
                "http://203.0.113.10:20005/api/owner/dictInfo", jsonData,
                new MyHttpRequest.MyNetSuccessListener() {

                    @Override
                    public void onSuccess(String obj) {
                        LogUtil.d("TAG", "室内配置信息" + obj);
                        // A null or blank body shows a toast and leaves the facility views as they
                        // are.
                        if (CommonUtils.isNull(obj)) {
                            showToast("返回的json为空");
                            return;
                        }
                        DictInfoBean baseResult = JSONObject.parseObject(obj,
                                DictInfoBean.class);
                        // The two lists are indexed into id-to-name maps. If an id appears twice,
                        // the later entry overwrites the earlier one in the map.
                        if (baseResult.success) {
                            if (baseResult.data != null) {
                                listjj = baseResult.data.getListJJ();
                                listjd = baseResult.data.getListJD();
                                for (int i = 0; i < listjj.size(); i++) {
                                    mapjj.put(listjj.get(i).getId(), listjj
                                            .get(i).getDictTypeName());
                                }
                                for (int i = 0; i < listjd.size(); i++) {
                                    mapjd.put(listjd.get(i).getId(), listjd
                                            .get(i).getDictTypeName());
                                }
                                // 获取配置
                                if (!CommonUtils
                                        .isNull(detialResult.data.indoorFacilitiesJJ)) {
                                    // The furniture codes come from indoorFacilitiesJJ and the
                                    // appliance codes from indoorFacilities. Each is handed to
                                    // CommonUtils.appendNames together with its map, to fill the
                                    // matching buffer.
                                    String indoorFacilities = detialResult.data.indoorFacilitiesJJ;
                                    if (!CommonUtils.isNull(indoorFacilities)) {
                                        CommonUtils.appendNames(sbjj, indoorFacilities, mapjj);
                                    }
                                }
                                if (!CommonUtils
                                        .isNull(detialResult.data.indoorFacilities)) {
                                    String indoorFacilities1 = detialResult.data.indoorFacilities;
                                    if (!CommonUtils.isNull(indoorFacilities1)) {
                                        CommonUtils.appendNames(sbjd, indoorFacilities1, mapjd);
                                    }
                                }
                                // The text is trimmed before the emptiness check, so a buffer
                                // holding only whitespace still shows "未填写".
                                String sbjjstr = sbjj.toString().trim();
                                if (!CommonUtils.isNull(sbjjstr)) {
                                    tv_house_facility.setText(sbjjstr);
                                } else {
                                    tv_house_facility.setText("未填写");
                                }
                                String sbjdstr = sbjd.toString().trim();
                                if (!CommonUtils.isNull(sbjdstr)) {
                                    tv_house_facility_jd.setText(sbjdstr);
                                } else {
                                    tv_house_facility_jd.setText("未填写");
                                }
                            } else {
                                showToast("没有数据");
                            }
                        } else {
                            // A reply the server marks as failed shows its errorMsg, and the
                            // facility views are left unchanged.
                            showToast(baseResult.errorMsg);
                        }
                    }

                });
    }
}
