/*
 * Shows the details of one viewing appointment from the public order pool and lets the agent act
 * on it. onCreate reads the appointment id and picture from the intent, binds the views, then
 * starts two independent requests: the communication-result dictionary and the appointment detail.
 * The detail response fills the views and stores houseId, roomId, tenantMobile and the customer
 * fields, which later actions read. All clicks go through one onClick: a call flow (contact check,
 * then a server-placed dial), a communication dialog with a result list, date and time pickers and
 * a save request, conversion to a private order, a sign check, and links to record and sign-in
 * screens.
 */
package com.valmedex.wiwj.publicorder;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.TimePicker;

import com.alibaba.fastjson.JSONObject;
import com.valmedex.wiwj.R;
import com.valmedex.wiwj.adapter.DialogAdapter;
import com.valmedex.wiwj.base.BaseActivity;
import com.valmedex.wiwj.bean.CallBeanResult;
import com.valmedex.wiwj.bean.CallOwnerBean;
import com.valmedex.wiwj.bean.CommunicateBean;
import com.valmedex.wiwj.bean.ContactDictResult;
import com.valmedex.wiwj.bean.CustomerNameResult;
import com.valmedex.wiwj.bean.EntrustDetialResult;
import com.valmedex.wiwj.bean.NewOrderDetail;
import com.valmedex.wiwj.bean.OwnerEntrustResult;
import com.valmedex.wiwj.bean.PriceResult;
import com.valmedex.wiwj.bean.RobEntrusReq;
import com.valmedex.wiwj.empty.CommunicationActivity;
import com.valmedex.wiwj.housedevelop.ShikanInputActivity;
import com.valmedex.wiwj.housedevelop.ShikanSeeActivity;
import com.valmedex.wiwj.rob.SignChenckActvity;
import com.valmedex.wiwj.utils.AbDateUtil;
import com.valmedex.wiwj.utils.CommonUtils;
import com.valmedex.wiwj.newversion.utils.LogUtil;
import com.valmedex.wiwj.utils.MyHttpRequest;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.app.common.vo.GetDictDataRequest;
import org.app.followup.vo.DictTypeVO;
import org.app.houseKeeper.vo.ApplyPrivateOrderRequest;
import org.app.houseKeeper.vo.CheckHouseTenantSignInVO;

import com.valmedex.wiwj.utils.Constant;
/**
 * Activity for one public-pool viewing appointment. It is its own View.OnClickListener, so the
 * page buttons and the views inside the communication dialog all reach onClick and are told apart
 * by view id.
 */
public class OrderDetailActivityForPublicOrder extends BaseActivity implements View.OnClickListener {
    private ImageView iv_icon;
    private TextView tv_style, tv_name, tv_time, tv_area, tv_space, tv_rent_style,
            tv_tel, tv_call, tv_input, tv_price, community, tv_house_address, tv_send_result, tv_order_record, tv_order_register, houseInfoId, tv_accept;
    /**
     * Views of the communication dialog. They stay null until showMyDialog binds them, and each
     * call to showMyDialog rebinds them to a freshly inflated layout.
     */
    private TextView tv_communication_date, tv_communication_time, tv_communication_result;
    private LinearLayout ll_communication_date, ll_communication_time;
    private EditText et_communication_remark, et_communication;
    private ImageView iv_communication_line, iv_communication_line_1;
    private String houseId;
    /**
     * Set only by the grab-order success handler in acceptRequest; once true, acceptRequest shows
     * a notice instead of sending the request again.
     */
    boolean hasAccept = false;
    /**
     * id is the appointment id from the launching intent and goes into every request here;
     * housePic is the image URL shown in iv_icon, with the default drawable used when it is empty.
     */
    private String id, housePic;
    /**
     * Copied from the detail response, and set to Y after a communication result is saved.
     */
    private String haveContactResult;
    private TextView tv_sub_are;
    /**
     * Raw tenant phone from the detail response. It is masked for display but passed unmasked to
     * the dial request and the sign-in screen.
     */
    private String tenantMobile;
    /**
     * Set to Y after a dial attempt that gets a response or fails at network level, and after a
     * communication result is saved.
     */
    private String isContacted;
    /**
     * Set to true once the contact check succeeds, just before callOwner runs.
     */
    private boolean isCall = false;
    private Dialog communicationDialog;
    /**
     * Communication-result dictionary entries from getDictData; contactNameList and contactMap are
     * built from it in the same order.
     */
    public List<DictTypeVO> contactList;
    /**
     * Maps a result display name to its dictionary id. sendCommunicateResult looks up the text
     * chosen in the dialog here, so a name that is not in the map gives a null resultType; when
     * two entries share a name, the later id wins.
     */
    private Map<String, String> contactMap = new HashMap<>();
    /**
     * Names shown in the result picker. The list stays empty until getDictData succeeds, and the
     * picker shows no items until then.
     */
    private List<String> contactNameList = new ArrayList<>();
    /**
     * Created on first use and reused by every later showListDialog call.
     */
    private ProgressDialog listDialog;
    /**
     * Captured once in initWidget, so the date and time pickers open at the moment the page was
     * built, not at the moment they are shown.
     */
    private Calendar calendar;
    /**
     * Text of the chosen result; dateStartSelect reads it to apply the three-day limit to an
     * extension request.
     */
    private String resultStr;
    /**
     * time holds the last picked date as year-month-day without zero padding; timeStr holds the
     * last picked time as HH:mm.
     */
    private String time, timeStr;
    /**
     * customerId and customerName come from the detail response; roomId is stored together with
     * houseId and sent with the contact result and the sign check.
     */
    private String customerId, customerName, roomId;

    /**
     * Registers this activity in the application object's activity list, but only when the app
     * reference is set.
     */
    @Override
    protected void addToList() {
        if (app != null) {
            app.addActivity(this);
        }
    }

    /**
     * Reports the page start to Umeng analytics; it pairs with the onPause report to time the page
     * session.
     */
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    /**
     * Reports the page end to Umeng analytics, matching the onResume report.
     */
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * Reads the appointment id and picture, then binds the views before the two requests go out,
     * because their callbacks write into those views and lists. The dictionary and detail requests
     * run independently, so their responses may arrive in either order.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_detail);
        id = getIntent().getStringExtra("id");
        housePic = getIntent().getStringExtra("housePic");
        initWidget();
        // Keeps the soft keyboard hidden on entry even though the layout contains an EditText.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        getDictData();
        getData();
    }

    /**
     * Binds the page views, sets the fixed title and button labels, marks the action buttons
     * selected and makes this activity the click listener for each of them. The title reads as
     * viewing appointment details, the accept button as convert to private order, and the right
     * title as viewing sign-in.
     */
    private void initWidget() {
        TextView tv_title_middle, tv_title_right;
        ImageView iv_title_left;
        iv_title_left = (ImageView) findViewById(R.id.iv_title_left);
        tv_title_middle = (TextView) findViewById(R.id.tv_title_middle);
        tv_title_middle.setText("预约看房详情");
        iv_icon = (ImageView) findViewById(R.id.iv_icon);
        tv_style = (TextView) findViewById(R.id.tv_style);
        community = (TextView) findViewById(R.id.community);
        tv_space = (TextView) findViewById(R.id.tv_space);
        tv_sub_are = (TextView) findViewById(R.id.tv_sub_are);
        houseInfoId = (TextView) findViewById(R.id.houseInfoId);
        tv_area = (TextView) findViewById(R.id.tv_area);
        tv_rent_style = (TextView) findViewById(R.id.tv_rent_style);
        tv_price = (TextView) findViewById(R.id.tv_price);
        tv_input = (TextView) findViewById(R.id.tv_input);
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_tel = (TextView) findViewById(R.id.tv_tel);
        tv_time = (TextView) findViewById(R.id.tv_time);
        tv_call = (TextView) findViewById(R.id.tv_call);
        tv_house_address = (TextView) findViewById(R.id.tv_house_address);
        tv_accept = (TextView) findViewById(R.id.tv_accept);
        tv_accept.setSelected(true);
        tv_accept.setText("变为私单");
        et_communication = (EditText) findViewById(R.id.et_communication);
        tv_send_result = (TextView) findViewById(R.id.tv_send_result);
        tv_order_record = (TextView) findViewById(R.id.tv_order_record);
        tv_order_register = (TextView) findViewById(R.id.tv_order_register);
        tv_title_right = (TextView) findViewById(R.id.tv_title_right);
        tv_call.setSelected(true);
        tv_send_result.setSelected(true);
        tv_input.setSelected(true);
        tv_order_record.setSelected(true);
        tv_order_register.setSelected(true);
        tv_title_right.setText("带看签到");
        calendar = Calendar.getInstance();
        iv_title_left.setOnClickListener(this);
        tv_accept.setOnClickListener(this);
        tv_title_right.setOnClickListener(this);
        tv_call.setOnClickListener(this);
        tv_send_result.setOnClickListener(this);
        tv_input.setOnClickListener(this);
        tv_order_record.setOnClickListener(this);
        tv_order_register.setOnClickListener(this);
    }

    /**
     * Fetches the appointment detail by id, sending the device and session fields from shared
     * preferences as query parameters. On success with data, setData fills the views; a false
     * success flag shows the server message, a parse error shows a generic failure toast, and a
     * null parse result shows nothing.
     */
    private void getData() {
        RequestParams params = new RequestParams();
        params.addQueryStringParameter("deviceType", sp.getString("deviceType", ""));
        params.addQueryStringParameter("deviceID", sp.getString("deviceID", ""));
        params.addQueryStringParameter("version", sp.getString("version", ""));
        params.addQueryStringParameter("token", sp.getString("token", ""));
        params.addQueryStringParameter("id", id);
        MyHttpRequest.sendNetRequest(mContext, HttpRequest.HttpMethod.GET,
                "http://203.0.113.1:20005/api/houseKeeper/tenantTaskDetail", params, new MyHttpRequest.MySuccessListener() {

                    @Override
                    public void onSuccess(String response) {
                        LogUtil.e("TAG", "预约详情==>" + response);
                        try {
                            NewOrderDetail bean = JSONObject.parseObject(response, NewOrderDetail.class);
                            if (bean != null) {
                                if (bean.success) {
                                    if (bean.data != null) {
                                        setData(bean.data);
                                        // Stored after setData. Until this response arrives
                                        // houseId and roomId are null, and sendCommunicateResult
                                        // replaces them with empty strings.
                                        houseId = bean.data.houseInfoId;
                                        roomId = bean.data.roomId;
                                    } else {
                                        showToast("未查询到数据");
                                    }
                                } else {
                                    showToast(bean.errorMsg);
                                }
                            }
                        } catch (Exception e) {
                            showToast("失败");
                        }
                    }
                });
    }

    /**
     * Copies the detail fields into the views. Most text fields are set to an empty string when
     * the source value is empty, so stale text is cleared; the rent type, price, name and phone
     * views are left unchanged for unmatched or empty values.
     */
    protected void setData(NewOrderDetail.NewOrderData bean) {
        haveContactResult = bean.haveContactResult;
        tenantMobile = bean.tenantMobile;
        if (!CommonUtils.isNull(housePic)) {
            ImageLoader.getInstance().displayImage(housePic, iv_icon);
        } else {
            iv_icon.setImageResource(R.drawable.icon_default);
        }
        // Example: measure 85 shows as 85m²; an empty measure clears the field.
        tv_space.setText(CommonUtils.isNull(bean.measure) ? "" : bean.measure + "m²");
        customerName = bean.tenantName;
        community.setText(CommonUtils.isNull(bean.projectName) ? "" : bean.projectName);
        tv_area.setText(CommonUtils.isNull(bean.inDistrict) ? "" : bean.inDistrict);
        customerId = bean.customerId;
        // rentType 1 is whole rent, 2 is shared rent and 0 is either; any other value leaves the
        // label as it was.
        if ("1".equals(bean.rentType)) {
            tv_rent_style.setText("整租");
        } else if ("2".equals(bean.rentType)) {
            tv_rent_style.setText("分租");
        } else if ("0".equals((bean.rentType))) {
            tv_rent_style.setText("整租/分租");
        }
        tv_sub_are.setText(CommonUtils.isNull(bean.circle) ? "" : bean.circle);
        // The house id is shown with an FY prefix.
        houseInfoId.setText("FY" + bean.houseInfoId);
        tv_house_address.setText(CommonUtils.isNull(bean.address) ? "" : bean.address);
        // A rent whose text is exactly 0.0 shows as not yet priced, and an empty rent leaves the
        // price view untouched. Example: rent 3500 shows as 3500元/月.
        if (!CommonUtils.isNull(bean.rent)) {
            if ("0.0".equals(bean.rent)) {
                tv_price.setText("暂未定价");
            } else {
                tv_price.setText(bean.rent + "元/月");
            }
        }
        // The tenant name wins. Without it, an 11-character mobile is shown masked: the
        // CommonUtils.jqStr pieces for the ranges 0 to 3 and 7 to the end are joined with four
        // asterisks between them.
        if (!CommonUtils.isNull(bean.tenantName)) {
            tv_name.setText(bean.tenantName);
        } else if (!CommonUtils.isNull(tenantMobile) && tenantMobile.length() == 11) {
            tv_name.setText(CommonUtils.jqStr(tenantMobile, 0, 3) + "****" + CommonUtils.jqStr(tenantMobile, 7, tenantMobile.length()));
        }
        // Concatenates only the counts that are present; for example, fewRoom 2, fewHall 1 and an
        // empty fewToilet give 2室1厅.
        tv_style.setText((CommonUtils.isNull(bean.fewRoom) ? "" : bean.fewRoom + "室")
                + (CommonUtils.isNull(bean.fewHall) ? "" : bean.fewHall + "厅")
                + (CommonUtils.isNull(bean.fewToilet) ? "" : bean.fewToilet + "卫"));
        // The phone view is masked the same way; a number of any other length leaves it unchanged.
        if (!CommonUtils.isNull(tenantMobile) && tenantMobile.length() == 11) {
            tv_tel.setText(CommonUtils.jqStr(tenantMobile, 0, 3) + "****" + CommonUtils.jqStr(tenantMobile, 7, tenantMobile.length()));
        }
        // An empty appointment time is shown as anytime.
        if (CommonUtils.isNull(bean.appointmentTime)) {
            tv_time.setText("随时");
        } else {
            tv_time.setText(bean.appointmentTime);
        }
    }

    /**
     * Single dispatcher for the page buttons and the dialog views. The dialog cases only fire
     * after showMyDialog has set the dialog listeners, so the dialog fields they read are bound by
     * then.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_title_left:
                finish();
                break;
            // Saves only when checkCommunication passes all of its required-field checks.
            case R.id.tv_communication_save:
                if (checkCommunication()) {
                    sendCommunicateResult();
                }
                break;
            case R.id.tv_communication_date:
                dateStartSelect(tv_communication_date);
                break;
            case R.id.tv_communication_time:
                setTime(tv_communication_time);
                break;
            case R.id.tv_communication_result:
                showListDialog(contactNameList, tv_communication_result);
                break;
            case R.id.tv_accept:
                applyPrivateOrder();
                break;
            case R.id.tv_call:
                contactCustomer();
                break;
            case R.id.tv_order_record:
                // Opens the record list for this appointment with type 2, the same type value that
                // the contact and save requests send.
                Intent intent = new Intent(OrderDetailActivityForPublicOrder.this, CommunicationActivity.class);
                intent.putExtra("id", id);
                intent.putExtra("type", "2");
                startActivity(intent);
                break;
            case R.id.tv_order_register:
                // Opens the viewing record screen with the fixed source type code that the sign-in
                // screen and the private-order request also use.
                Intent intent2 = new Intent(OrderDetailActivityForPublicOrder.this, ShikanSeeActivity.class);
                intent2.putExtra("id", id);
                intent2.putExtra("sourceType", "1000300120004");
                startActivity(intent2);
                break;
            case R.id.tv_send_result:
                showMyDialog();
                break;
            // The sign-in screen gets the raw tenant name and phone from the detail response; both
            // are null if that response has not arrived yet.
            case R.id.tv_title_right:
                Intent intent4 = new Intent(this, ShikanInputActivity.class);
                intent4.putExtra("id", id);
                intent4.putExtra("name", customerName);
                intent4.putExtra("phone", tenantMobile);
                intent4.putExtra("sourceType", "1000300120004");
                startActivity(intent4);
                break;
            case R.id.tv_input:
                // Runs the server sign check first; the sign screen opens only if that check
                // passes.
                priceCheck();
                break;
        }
    }

    /**
     * First step of the call flow: asks the server whether this appointment may be contacted, with
     * type 2. Only a success flag leads to callOwner; a false flag, a null result and a parse
     * error all show the same dial-failed toast.
     */
    private void contactCustomer() {
        RequestParams params = new RequestParams();
        RobEntrusReq bean = new RobEntrusReq();
        bean.deviceType = sp.getString("deviceType", "");
        bean.deviceID = sp.getString("deviceID", "");
        bean.token = sp.getString("token", "");
        bean.version = sp.getString("version", "");
        bean.id = id;
        bean.type = "2";
        String data = JSONObject.toJSONString(bean);
        params.addBodyParameter("data", data);
        MyHttpRequest.sendNetRequest(mContext, HttpRequest.HttpMethod.POST,
                "http://203.0.113.1:20005/api/houseKeeper/contact", params,
                new MyHttpRequest.MySuccessListener() {

                    @Override
                    public void onSuccess(String response) {
                        LogUtil.e("TAG", "是否可以拨打电话==>" + response);
                        try {
                            EntrustDetialResult result = JSONObject.parseObject(response, EntrustDetialResult.class);
                            if (result != null) {
                                if (result.success) {
                                    isCall = true;
                                    callOwner();
                                } else {
                                    showToast("拨打失败");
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
     * Asks the server to place a call from the agent's stored phone number to the unmasked tenant
     * mobile, tagged with the house id. The JSON goes as a query parameter on a POST, whereas
     * contactCustomer sends it in the body.
     */
    private void callOwner() {
        CallOwnerBean bean = new CallOwnerBean();
        bean.fromPhone = sp.getString("phoneNumber", "");
        bean.toPhone = tenantMobile;
        bean.token = sp.getString("token", "");
        bean.companyId = "";
        bean.deviceType = sp.getString("deviceType", "");
        bean.deviceID = sp.getString("deviceID", "");
        bean.version = sp.getString("version", "");
        bean.houseId = houseId;
        String json = JSONObject.toJSONString(bean);
        RequestParams params = new RequestParams();
        params.addQueryStringParameter("data", json);
        MyHttpRequest.sendNetRequest(mContext, HttpRequest.HttpMethod.POST,
                "http://203.0.113.1:20005/api/houseKeeper/dail", params,
                new MyHttpRequest.MySuccessListener() {

                    @Override
                    public void onSuccess(String response) {
                        LogUtil.d("TAG", "隐式拨打" + response);
                        try {
                        // isContacted becomes Y whether the server accepts or rejects the dial,
                        // and also on a network failure; only a parse exception leaves it
                        // unchanged.
                        CallBeanResult result = JSONObject.parseObject(response, CallBeanResult.class);
                        if (result != null) {
                            if (result.success) {
                                isContacted = "Y";
                                showToast("拨打成功，请耐心等待接听电话");
                            } else {
                                isContacted = "Y";
                                showToast(result.errorMsg);
                            }
                        } else {
                            isContacted = "Y";
                            showToast("拨打失败");
                        }
                        } catch (Exception e) {
                            showToast("拨打失败");
                        }
                    }
                }, new MyHttpRequest.MyFailListener() {

                    @Override
                    public void onFail(HttpException error, String msg) {
                        LogUtil.e("隐式拨打失败", msg);
                        isContacted = "Y";
                    }
                });
    }


    /**
     * Grabs the order once. When hasAccept is already true it shows a notice; otherwise it posts
     * the grab request and, on success, relabels tv_accept as grabbed, deselects it and reselects
     * the other action buttons. A network failure produces no message.
     */
    private void acceptRequest() {
        if (hasAccept) {
            showToast("您已经受理了该任务");
            tv_call.setSelected(true);
        } else {
            RequestParams params = new RequestParams();
            RobEntrusReq bean = new RobEntrusReq();
            bean.deviceType = sp.getString("deviceType", "");
            bean.deviceID = sp.getString("deviceID", "");
            bean.token = sp.getString("token", "");
            bean.version = sp.getString("version", "");
            bean.id = id;
            bean.type = "2";
            String data = JSONObject.toJSONString(bean);
            params.addBodyParameter("data", data);
            MyHttpRequest.sendNetRequest(mContext, HttpRequest.HttpMethod.POST,
                    "http://203.0.113.1:20005/api/houseKeeper/grabOrder", params,
                    new MyHttpRequest.MySuccessListener() {

                        @Override
                        public void onSuccess(String response) {
                            try {
                                LogUtil.e("TAG", "受理==>" + response);
                                OwnerEntrustResult result = JSONObject.parseObject(response, OwnerEntrustResult.class);
                                if (result != null) {
                                    if (result.success) {
                                        hasAccept = true;
                                        tv_accept.setText("已抢单");
                                        tv_accept.setSelected(false);
                                        tv_call.setSelected(true);
                                        tv_send_result.setSelected(true);
                                        tv_input.setSelected(true);
                                        tv_order_record.setSelected(true);
                                        tv_order_register.setSelected(true);
                                    } else {
                                        showToast(result.errorMsg);
                                    }
                                } else {
                                    showToast("获取数据失败");
                                }
                            } catch (Exception e) {
                                showToast("失败");
                            }
                        }
                    }, new MyHttpRequest.MyFailListener() {

                        @Override
                        public void onFail(HttpException error, String msg) {
                        }
                    });
        }
    }

    /**
     * Builds the contact-result request from the dialog fields, so it relies on showMyDialog
     * having bound them and on checkCommunication having passed. Null ids are sent as empty
     * strings so the fastjson output keeps those keys.
     */
    private void sendCommunicateResult() {
        CommunicateBean bean = new CommunicateBean();
        if (!CommonUtils.isNull(customerId)) {
            bean.customId = customerId;
        } else {
            bean.customId = "";
        }
        bean.deviceID = sp.getString("deviceID", "");
        bean.deviceType = sp.getString("deviceType", "");
        bean.id = id;
        bean.token = sp.getString("token", "");
        bean.type = "2";
        bean.version = sp.getString("version", "");
        bean.result = et_communication_remark.getText().toString().trim();
        // The agreed date is sent only when the date row is visible and filled, and the time is
        // appended only when the time row is visible. Example: an extension dated Y-3-5 sends
        // Y-3-5 once the trailing space is trimmed; an agreed viewing with time 14:30 sends Y-3-5
        // 14:30.
        if (ll_communication_date.getVisibility() == View.VISIBLE && !CommonUtils.isNull(tv_communication_date.getText().toString().trim())) {
            bean.agreeddate = (tv_communication_date.getText().toString().trim() + " " + (ll_communication_time.getVisibility() == View.VISIBLE ? tv_communication_time.getText().toString().trim() : "")).trim();
        } else {
            bean.agreeddate = "";
        }
        // Looks up the dictionary id for the chosen display name.
        bean.resultType = contactMap.get(tv_communication_result.getText().toString().trim());
        if (CommonUtils.isNull(houseId)) {
            bean.houseId = "";
        } else {
            bean.houseId = houseId;
        }
        if (CommonUtils.isNull(roomId)) {
            bean.roomId = "";
        } else {
            bean.roomId = roomId;
        }
        String data = JSONObject.toJSONString(bean);
        RequestParams params = new RequestParams();
        params.addBodyParameter("data", data);
        MyHttpRequest.sendNetRequest(mContext, HttpRequest.HttpMethod.POST, "http://203.0.113.1:20005/api/houseKeeper/v1/saveContactResult", params,
                new MyHttpRequest.MySuccessListener() {

                    @Override
                    public void onSuccess(String response) {
                        LogUtil.e("TAG", "提交沟通结果==>" + response);
                        try {
                            EntrustDetialResult result = JSONObject.parseObject(response, EntrustDetialResult.class);
                            if (result != null) {
                                // On success both contact flags become Y and the dialog closes. On
                                // a server error the dialog also closes after the message is
                                // shown, but a null or unparsable response keeps it open.
                                if (result.success) {
                                    isContacted = "Y";
                                    haveContactResult = "Y";
                                    if (communicationDialog != null && communicationDialog.isShowing()) {
                                        communicationDialog.dismiss();
                                    }
                                    showToast("提交成功");
                                } else {
                                    showToast(result.errorMsg);
                                    if (communicationDialog != null && communicationDialog.isShowing()) {
                                        communicationDialog.dismiss();
                                    }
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
     * Back closes the activity, and the key event is still passed on to the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Asks the server whether the tenant signing step may go ahead for this appointment. On
     * success it opens SignChenckActvity with the house, room and appointment ids and finishes
     * this screen, so going back does not return here; otherwise it shows the server message, or a
     * notice when the response is empty.
     */
    private void priceCheck() {
        CheckHouseTenantSignInVO req = new CheckHouseTenantSignInVO();
        req.setDeviceID(sp.getString("deviceID", ""));
        req.setDeviceType(sp.getString("deviceType", ""));
        req.setToken(sp.getString("token", ""));
        req.setVersion(sp.getString("version", ""));
        req.setAppointmentId(id);
        String json = JSONObject.toJSONString(req);
        MyHttpRequest.sendNetVoRequest(mContext, "http://203.0.113.1:20005/api/houseKeeper/checkHouseTenantSign"
                , json,
                new MyHttpRequest.MyNetSuccessListener() {
                    @Override
                    public void onSuccess(String response) {
                        LogUtil.d("TAG", "是否前置定价" + response);
                        if (CommonUtils.isNull(response)) {
                            showToast("返回的json为空");
                        } else {
                            PriceResult result = JSONObject.parseObject(response, PriceResult.class);
                            if (result.success) {
                                Intent intent = new Intent(OrderDetailActivityForPublicOrder.this, SignChenckActvity.class);
                                intent.putExtra("houseId", houseId);
                                intent.putExtra("roomId", roomId);
                                intent.putExtra("id", id);
                                startActivity(intent);
                                finish();
                            } else {
                                showToast(result.errorMsg);
                            }
                        }
                    }
                });

    }

    /**
     * Creates the dialog once but inflates a fresh layout every time, so each opening starts with
     * empty fields and with the date row and first divider hidden. The activity fields are rebound
     * to the new views, and those are what the save, check and picker handlers read.
     */
    private void showMyDialog() {
        if (communicationDialog == null) {
            communicationDialog = new Dialog(mContext, R.style.dialog);
        }
        View view = View.inflate(mContext, R.layout.communication_dialog, null);
        communicationDialog.setContentView(view);
        communicationDialog.show();
        tv_communication_date = (TextView) communicationDialog.findViewById(R.id.tv_communication_date);
        tv_communication_time = (TextView) communicationDialog.findViewById(R.id.tv_communication_time);
        ll_communication_date = (LinearLayout) communicationDialog.findViewById(R.id.ll_communication_date);
        ll_communication_time = (LinearLayout) communicationDialog.findViewById(R.id.ll_communication_time);
        ll_communication_date.setVisibility(View.GONE);
        // The red hint colours mark the fields that checkCommunication can require.
        tv_communication_date.setHintTextColor(getResources().getColor(R.color.red));
        tv_communication_result = (TextView) communicationDialog.findViewById(R.id.tv_communication_result);
        tv_communication_result.setHintTextColor(getResources().getColor(R.color.red));
        et_communication_remark = (EditText) communicationDialog.findViewById(R.id.et_communication_remark);
        et_communication_remark.setHintTextColor(getResources().getColor(R.color.red));
        TextView tv_communication_save = (TextView) communicationDialog.findViewById(R.id.tv_communication_save);
        iv_communication_line = (ImageView) communicationDialog.findViewById(R.id.iv_communication_line);
        iv_communication_line_1 = (ImageView) communicationDialog.findViewById(R.id.iv_communication_line_1);
        iv_communication_line.setVisibility(View.GONE);
        tv_communication_date.setOnClickListener(this);
        tv_communication_time.setOnClickListener(this);
        tv_communication_result.setOnClickListener(this);
        tv_communication_time.setHintTextColor(getResources().getColor(R.color.red));
        tv_communication_save.setOnClickListener(this);
    }

    /**
     * Opens a date picker that starts at the captured calendar and validates the choice before
     * writing it to tv.
     */
    private void dateStartSelect(final TextView tv) {
        DatePickerDialog.OnDateSetListener listener = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker datePicker, int year,
                                  int month, int day) {
                // DatePicker months are zero-based, hence month + 1. The values are not
                // zero-padded: month index 2 and day 5 give Y-3-5, which is then parsed with
                // yyyy-MM-dd.
                time = year + "-" + (month + 1) + "-" + day;
                String currentDate = AbDateUtil.getCurrentDate("yyyy-MM-dd");
                LogUtil.e("STARTTIME", time);
                Date d1 = AbDateUtil.getDateByFormat(time, "yyyy-MM-dd");
                Date d2 = AbDateUtil.getDateByFormat(currentDate, "yyyy-MM-dd");
                // day1 is the day offset between the picked date and today, as returned by
                // AbDateUtil.getOffectDay; a negative value is rejected as earlier than today.
                int day1 = AbDateUtil.getOffectDay(d1.getTime(), d2.getTime());

                // An extension may be at most three days out, while other results have only the
                // not-before-today limit. A rejected pick leaves tv unchanged, though time already
                // holds the rejected value.
                if ("申请延期".equals(resultStr) && day1 > 3) {
                    showToast(
                            "约定日期不能大于当前时间三天");
                } else if (day1 < 0) {
                    showToast("约定日期不能早于当前日期");
                } else {
                    tv.setText(time);
                }

            }
        };
        new DatePickerDialog(this, listener,
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * Checks, in order, the result, the date if its row is visible, the time if its row is
     * visible, then the remark, and stops at the first empty one with its own toast. Hidden rows
     * are not required.
     */
    private boolean checkCommunication() {
        if (CommonUtils.isNull(tv_communication_result.getText().toString().trim())) {
            showToast("请填写沟通结论");
            return false;
        }
        if (ll_communication_date.getVisibility() == View.VISIBLE && CommonUtils.isNull(tv_communication_date.getText().toString().trim())) {
            showToast("请填写约定日期");
            return false;
        }
        if (ll_communication_time.getVisibility() == View.VISIBLE && CommonUtils.isNull(tv_communication_time.getText().toString().trim())) {
            showToast("请填写约定时间");
            return false;
        }
        if (CommonUtils.isNull(et_communication_remark.getText().toString().trim())) {
            showToast("请填写备注");
            return false;
        }
        return true;
    }

    /**
     * Shows list as a tappable list inside the reused ProgressDialog; tapping an item writes it to
     * tv and decides which optional dialog rows are shown.
     */
    private void showListDialog(final List<String> list, final TextView tv) {
        if (listDialog == null) {
            listDialog = new ProgressDialog(mContext);
        }
        listDialog.setCanceledOnTouchOutside(true);
        listDialog.show();
        // The content is set after show(), so it replaces the layout the progress dialog installs
        // when it is first shown.
        listDialog.setContentView(R.layout.items_dialog);
        ListView lv_dialog = (ListView) listDialog.findViewById(R.id.lv_dialog);
        DialogAdapter adapter = new DialogAdapter(mContext, list);
        lv_dialog.setAdapter(adapter);
        lv_dialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long itemId) {
                tv.setText(list.get(position));
                // resultStr is read from tv_communication_result, which is the tv that onClick
                // passes in.
                resultStr = tv_communication_result.getText().toString().trim();
                // All optional rows are hidden first, so switching from one result to another does
                // not leave earlier rows visible. An extension request then shows the date row,
                // and an agreed viewing shows both the date and time rows.
                ll_communication_date.setVisibility(View.GONE);
                iv_communication_line.setVisibility(View.GONE);
                ll_communication_time.setVisibility(View.GONE);
                iv_communication_line_1.setVisibility(View.GONE);
                if (!CommonUtils.isNull(resultStr)) {
                    if ("申请延期".equals(resultStr)) {
                        ll_communication_date.setVisibility(View.VISIBLE);
                        iv_communication_line.setVisibility(View.VISIBLE);
                    }
                    if ("约定看房".equals(resultStr)) {
                        ll_communication_date.setVisibility(View.VISIBLE);
                        iv_communication_line.setVisibility(View.VISIBLE);
                        ll_communication_time.setVisibility(View.VISIBLE);
                        iv_communication_line_1.setVisibility(View.VISIBLE);
                    }
                }
                // The list dialog closes after every pick, including one that changes no rows.
                if (listDialog != null && listDialog.isShowing()) {
                    listDialog.dismiss();
                }
            }
        });
    }

    /**
     * Loads the communication-result dictionary under Constant.CF_COMMUNICTION and fills
     * contactNameList and contactMap in response order. The name list is appended to and never
     * cleared, and onCreate is the only caller, so it is filled once per activity instance.
     */
    private void getDictData() {
        GetDictDataRequest req = new GetDictDataRequest();
        req.setParentDictId(Constant.CF_COMMUNICTION);
        req.setDeviceID(sp.getString("deviceID", ""));
        req.setDeviceType(sp.getString("deviceType", ""));
        req.setToken(sp.getString("token", ""));
        req.setVersion(sp.getString("version", ""));
        String json = JSONObject.toJSONString(req);
        MyHttpRequest.sendNetVoRequest(mContext, "http://203.0.113.1:20005/api/getDictData"
                , json,
                new MyHttpRequest.MyNetSuccessListener() {
                    @Override
                    public void onSuccess(String response) {
                        LogUtil.d("TAG", "沟通记录字典值" + response);
                        if (CommonUtils.isNull(response)) {
                            showToast("返回的json为空");
                        } else {
                            ContactDictResult result = JSONObject.parseObject(response, ContactDictResult.class);
                            if (result.success) {
                                // contactList is replaced on every successful response, even when
                                // the data is empty.
                                contactList = new ArrayList<DictTypeVO>();
                                if (result.data != null && result.data.size() > 0) {
                                    contactList.addAll(result.data);
                                    for (int i = 0; i < contactList.size(); i++) {
                                        contactNameList.add(contactList.get(i).getDictTypeName());
                                        contactMap.put(contactList.get(i).getDictTypeName(), contactList.get(i).getId());
                                    }
                                } else {
                                    showToast("未查询到数据");
                                }
                            } else {
                                showToast(result.errorMsg);
                            }
                        }

                    }
                });
    }

    /**
     * Converts this public appointment into the agent's private order, using the fixed source type
     * code. On success it closes the screen; otherwise it shows the server message, or a notice
     * when the response is empty.
     */
    private void applyPrivateOrder() {
        ApplyPrivateOrderRequest req = new ApplyPrivateOrderRequest();
        req.setDeviceID(sp.getString("deviceID", ""));
        req.setDeviceType(sp.getString("deviceType", ""));
        req.setToken(sp.getString("token", ""));
        req.setVersion(sp.getString("version", ""));
        req.setOrderId(id);
        req.setSourceType("1000300120004");
        String json = JSONObject.toJSONString(req);
        MyHttpRequest.sendNetVoRequest(mContext, "http://203.0.113.1:20005/api/houseKeeper/applyPrivateOrder"
                , json,
                new MyHttpRequest.MyNetSuccessListener() {
                    @Override
                    public void onSuccess(String response) {
                        LogUtil.d("TAG", "公单变私单" + response);
                        if (CommonUtils.isNull(response)) {
                            showToast("返回的json为空");
                        } else {
                            CustomerNameResult result = JSONObject.parseObject(response, CustomerNameResult.class);

                            if (result.success) {
                                showToast("成功");
                                finish();
                            } else {
                                showToast(result.errorMsg);
                            }
                        }

                    }
                });

    }

    /**
     * Opens a 24-hour time picker at the captured calendar time and writes the pick as zero-padded
     * HH:mm; for example, hour 9 and minute 5 give 09:05.
     */
    public void setTime(final TextView tv) {
        TimePickerDialog.OnTimeSetListener listener = new TimePickerDialog.OnTimeSetListener() {

            @Override
            public void onTimeSet(TimePicker picker, int hourOfDay, int minute) {
                String hour, min;
                if (hourOfDay < 10) {
                    hour = "0" + hourOfDay;
                } else {
                    hour = "" + hourOfDay;
                }
                if (minute < 10) {
                    min = "0" + minute;
                } else {
                    min = "" + minute;
                }
                timeStr = hour + ":" + min;
                tv.setText(timeStr);

            }
        };
        TimePickerDialog timeDialog = new TimePickerDialog(this, listener, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true);
        timeDialog.show();
    }

}
