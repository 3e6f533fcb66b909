/*
 * Shows one tenant requirement from the public order pool and lets the agent act on it. onCreate
 * loads the communication-result dictionary first, and getData is only started from that callback.
 * getData fills the screen through setData and stores the customer id, name, full phone and
 * contact flags that the later requests reuse. Buttons route through onClick to other screens, to
 * a contact check followed by a dial request, to a request that turns the order into a private
 * one, and to a dialog for recording a communication result. That dialog's widgets exist only
 * after showMyDialog inflates it, and the result picked in its list decides which date and time
 * rows are shown, checked and sent.
 */
package com.valmedex.wiwj.publicorder;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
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
import com.valmedex.wiwj.bean.NewNeedDetail;
import com.valmedex.wiwj.bean.OwnerEntrustResult;
import com.valmedex.wiwj.bean.RobEntrusReq;
import com.valmedex.wiwj.empty.CommunicationActivity;
import com.valmedex.wiwj.housedevelop.ShikanInputActivity;
import com.valmedex.wiwj.housedevelop.ShikanSeeActivity;
import com.valmedex.wiwj.utils.AbDateUtil;
import com.valmedex.wiwj.utils.CommonUtils;
import com.valmedex.wiwj.newversion.utils.LogUtil;
import com.valmedex.wiwj.utils.MyHttpRequest;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.app.common.vo.GetDictDataRequest;
import org.app.followup.vo.DictTypeVO;
import org.app.houseKeeper.vo.ApplyPrivateOrderRequest;

import com.valmedex.wiwj.utils.Constant;
/**
 * Implements View.OnClickListener itself, so every screen button and every communication dialog
 * widget shares the single onClick switch below.
 */
public class NeedActivityForPublicOrder extends BaseActivity implements
        View.OnClickListener {

    /**
     * Order id read from the launching intent; it is the key sent by the requests and passed to
     * each screen opened from here.
     */
    private String id;
    private TextView et_name, et_tel, et_introduce, et_address, et_style,
            et_price, tv_hope, tv_other;
    private TextView tv_send_result, tv_order_record, tv_order_register, tv_recommend;
    /**
     * tv_accept is relabeled in initWidget and starts applyPrivateOrder when clicked; tv_call
     * starts the contact check and dial sequence.
     */
    private TextView tv_accept, tv_call;
    /**
     * Communication result dialog, created on first use and then reused; its child views are
     * rebound each time it opens.
     */
    private Dialog communicationDialog;
    private EditText et_communication;
    private Calendar calendar;
    private TextView tv_communication_date, tv_communication_result, tv_communication_time;
    private EditText et_communication_remark;
    private LinearLayout ll_communication_time, ll_communication_date;
    private ImageView iv_communication_line, iv_communication_line_1;
    private ProgressDialog listDialog;
    /**
     * timeStr holds the last picked time as HH:mm; resultStr holds the result last picked in the
     * list dialog, which dateStartSelect reads to apply its three-day limit.
     */
    private String timeStr, resultStr;
    /**
     * Dictionary entries for communication results, replaced on each successful getDictData
     * response.
     */
    public List<DictTypeVO> contactList;
    /**
     * Copied from the detail response in setData; contact is the full phone number used for
     * dialing and for the walk-through screen, while the view shows only a masked form.
     * isContacted and haveContactResult are flag strings that later callbacks set to Y.
     */
    private String contact, rentType, customerId, customerName, isContacted, haveContactResult;
    /**
     * Maps each result's display name to its dictionary id, so the name shown in the dialog can be
     * turned back into the resultType sent on save; a repeated name keeps the last id.
     */
    private Map<String, String> contactMap = new HashMap<String, String>();
    /**
     * Display names in server order, used as the rows of the result picker.
     */
    private List<String> contactNameList = new ArrayList<String>();

    boolean hasAccept = false;
    private String time;
    private boolean isCall = false;

    @Override
    protected void addToList() {
        // Registers this screen with the application object only when that object is available.
        if (app != null) {
            app.addActivity(this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rob_need);
        // Read before any request is made, so every later click and callback sees the order id.
        id = getIntent().getStringExtra("id");
        initWidget();
        // Keeps the keyboard hidden when the screen opens; the dictionary request that follows in
        // turn starts the detail load.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // 初始化沟通字典值
        getDictData();
    }

    /**
     * Binds the detail views and action buttons, sets the fixed titles, marks every action button
     * selected so they start in the same state, and routes all their clicks to this activity.
     */
    private void initWidget() {
        ImageView iv_title_return = (ImageView) findViewById(R.id.iv_title_left);
        TextView tv_title = (TextView) findViewById(R.id.tv_title_middle);
        tv_title.setText("租客需求详情");
        et_name = (TextView) findViewById(R.id.et_name);
        et_tel = (TextView) findViewById(R.id.et_tel);
        et_introduce = (TextView) findViewById(R.id.et_introduce);
        et_address = (TextView) findViewById(R.id.et_address);
        et_style = (TextView) findViewById(R.id.et_style);
        et_price = (TextView) findViewById(R.id.et_price);
        tv_hope = (TextView) findViewById(R.id.tv_hope);
        tv_other = (TextView) findViewById(R.id.tv_other);
        // Captured once here, so the date and time pickers open on this moment rather than on the
        // time of the click.
        calendar = Calendar.getInstance();
        tv_recommend = (TextView) findViewById(R.id.tv_recommend);
        tv_send_result = (TextView) findViewById(R.id.tv_send_result);
        TextView tv_title_right = (TextView) findViewById(R.id.tv_title_right);
        tv_title_right.setText("带看签到");
        tv_order_record = (TextView) findViewById(R.id.tv_order_record);
        tv_order_register = (TextView) findViewById(R.id.tv_order_register);
        tv_accept = (TextView) findViewById(R.id.tv_accept);
        tv_accept.setText("变为私单");
        tv_call = (TextView) findViewById(R.id.tv_call);
        et_communication = (EditText) findViewById(R.id.et_communication);
        tv_accept.setSelected(true);
        tv_call.setSelected(true);
        tv_send_result.setSelected(true);
        tv_recommend.setSelected(true);
        tv_order_record.setSelected(true);
        tv_order_register.setSelected(true);
        iv_title_return.setOnClickListener(this);
        tv_title_right.setOnClickListener(this);
        tv_accept.setOnClickListener(this);
        tv_call.setOnClickListener(this);
        tv_send_result.setOnClickListener(this);
        tv_recommend.setOnClickListener(this);
        tv_order_record.setOnClickListener(this);
        tv_order_register.setOnClickListener(this);
    }

    /**
     * Loads the requirement detail by GET, with the stored device type, device id, token and
     * version plus the order id as query parameters.
     */
    private void getData() {
        RequestParams params = new RequestParams();
        params.addQueryStringParameter("deviceType", sp.getString("deviceType", ""));
        params.addQueryStringParameter("deviceID", sp.getString("deviceID", ""));
        params.addQueryStringParameter("token", sp.getString("token", ""));
        params.addQueryStringParameter("id", id);
        params.addQueryStringParameter("version", sp.getString("version", ""));
        MyHttpRequest.sendNetRequest(mContext, HttpRequest.HttpMethod.GET,
                "http://203.0.113.10:20005/api/houseKeeper/requirementDetail", params,
                new MyHttpRequest.MySuccessListener() {

                    @Override
                    public void onSuccess(String result) {
                        LogUtil.e("TAG", "新租房详情==>" + result);
                        try {
                            // A parse error falls into the catch and shows a generic toast; a
                            // success flag with no data is reported apart from a server error
                            // message.
                            NewNeedDetail data = JSONObject.parseObject(result, NewNeedDetail.class);
                            if (data != null) {
                                if (data.success) {
                                    if (data.data != null) {
                                        setData(data.data);
                                    } else {
                                        showToast("未查询到数据");
                                    }
                                } else {
                                    showToast(data.errorMsg);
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
     * Fills the detail views and keeps the values later requests need; each successful detail load
     * overwrites the stored contact fields.
     */
    protected void setData(NewNeedDetail.NeedDataDetail needDataDetail) {
        this.customerId = needDataDetail.customerId;
        et_name.setText(CommonUtils.isNull(needDataDetail.tenantName) ? "" : needDataDetail.tenantName);
        this.haveContactResult = needDataDetail.haveContactResult;
        this.isContacted = needDataDetail.isContacted;
        this.contact = needDataDetail.mobile;
        this.customerName = needDataDetail.tenantName;
        // Only an 11-character number is masked: the 0 to 3 and 7 to end slices are joined around
        // four asterisks, giving 3 + 4 + 4 = 11 characters; other lengths leave the phone view
        // unchanged.
        if (!CommonUtils.isNull(contact) && contact.length() == 11) {
            et_tel.setText(CommonUtils.jqStr(contact, 0, 3) + "****" + CommonUtils.jqStr(contact, 7, contact.length()));
        }
        // An area containing the literal text 号楼单元室 is shown blank instead of as text.
        if (!CommonUtils.isNull(needDataDetail.area) && needDataDetail.area.contains("号楼单元室")) {
            et_address.setText("");
        } else {
            et_address.setText(CommonUtils.isNull(needDataDetail.area) ? "" : needDataDetail.area);
        }
        et_introduce.setText(CommonUtils.isNull(needDataDetail.circle) ? "" : needDataDetail.circle);
        // Each part is appended only when present, so fewRoom 2 and fewHall 1 give 2室1厅, while a
        // missing fewHall gives just 2室.
        et_style.setText((CommonUtils.isNull(needDataDetail.fewRoom) ? "" : needDataDetail.fewRoom + "室")
                + (CommonUtils.isNull(needDataDetail.fewHall) ? "" : needDataDetail.fewHall + "厅"));
        // The four price checks cover every mix of present and missing bounds, so exactly one
        // runs: neither gives 不限, start 2000 alone gives 2000元以上, end 3000 alone gives 3000元以下
        // unless the end is already 不限, and both give 2000~3000元.
        if (CommonUtils.isNull(needDataDetail.startPrice) && CommonUtils.isNull(needDataDetail.endPrice)) {
            et_price.setText("不限");
        }
        if (!CommonUtils.isNull(needDataDetail.startPrice) && CommonUtils.isNull(needDataDetail.endPrice)) {
            et_price.setText(needDataDetail.startPrice + "元以上");
        }
        if (CommonUtils.isNull(needDataDetail.startPrice) && !CommonUtils.isNull(needDataDetail.endPrice)) {
            if (needDataDetail.endPrice.equals("不限")) {
                et_price.setText(needDataDetail.endPrice);
            } else {
                et_price.setText(needDataDetail.endPrice + "元以下");
            }
        }
        if (!CommonUtils.isNull(needDataDetail.startPrice) && !CommonUtils.isNull(needDataDetail.endPrice)) {
            et_price.setText(needDataDetail.startPrice + "~" + needDataDetail.endPrice + "元");
        }
        this.rentType = needDataDetail.rentType;
        // Codes 0, 1 and 2 pick the combined, whole and shared labels; any other value leaves
        // tv_hope as it was.
        if (!CommonUtils.isNull(needDataDetail.rentType)) {
            if (needDataDetail.rentType.equals("2")) {
                tv_hope.setText("分租");
            }
            if (needDataDetail.rentType.equals("1")) {
                tv_hope.setText("整租");
            }
            if (needDataDetail.rentType.equals("0")) {
                tv_hope.setText("整租/分租");
            }
        }
        tv_other.setText(CommonUtils.isNull(needDataDetail.otherRequirement) ? "无" : needDataDetail.otherRequirement);
    }

    @Override
	public void onClick(View v) {
        // The dialog cases can only fire after showMyDialog has created and bound those views.
        switch (v.getId()) {
            case R.id.iv_title_left:
                finish();
                break;
            case R.id.tv_title_right:
                // Passes the unmasked phone and customer name stored by setData, which are still
                // null if the detail has not loaded yet.
                Intent intent = new Intent(this, ShikanInputActivity.class);
                intent.putExtra("id", id);
                intent.putExtra("name", customerName);
                intent.putExtra("phone", contact);
                intent.putExtra("sourceType", "1000300120003");
                startActivity(intent);
                break;
            case R.id.tv_order_record:
                // Opens the communication record list with type 3, the same type code the contact
                // and save requests send.
                Intent intent2 = new Intent(this, CommunicationActivity.class);
                intent2.putExtra("id", id);
                intent2.putExtra("type", "3");
                startActivity(intent2);
                break;
            case R.id.tv_order_register:
                Intent intent3 = new Intent(this, ShikanSeeActivity.class);
                intent3.putExtra("id", id);
                intent3.putExtra("sourceType", "1000300120003");
                startActivity(intent3);
                break;
            case R.id.tv_send_result:
                // Opens a new, empty communication result form.
                showMyDialog();
                break;
            case R.id.tv_call:
                contactCustomer();
                break;
            case R.id.tv_accept:
                applyPrivateOrder();
                break;
            case R.id.tv_recommend:
                // 不做推荐功能
                recommendHouse();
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
            case R.id.tv_communication_save:
                // Saves only when checkCommunication accepts the form; otherwise that method has
                // already shown a toast for the first missing field.
                boolean checkCommunication = checkCommunication();
                if (checkCommunication) {
                    sendCommunicateResult();
                }
                break;
        }
    }

    private void acceptRequest() {
        if (hasAccept) {
            showToast("您已经受理了该任务");
            tv_call.setSelected(true);
            return;
        }
        RequestParams params = new RequestParams();
        RobEntrusReq req = new RobEntrusReq();
        req.deviceType = sp.getString("deviceType", "");
        req.deviceID = sp.getString("deviceID", "");
        req.token = sp.getString("token", "");
        req.version = sp.getString("version", "");
        req.id = id;
        req.type = "3";
        params.addBodyParameter("data", JSONObject.toJSONString(req));
        MyHttpRequest.sendNetRequest(mContext, HttpRequest.HttpMethod.POST,
                "http://203.0.113.10:20005/api/houseKeeper/grabOrder", params,
                new MyHttpRequest.MySuccessListener() {

                    @Override
                    public void onSuccess(String result) {
                        try {
                            LogUtil.e("TAG", "受理==>" + result);
                            OwnerEntrustResult data = JSONObject.parseObject(result, OwnerEntrustResult.class);
                            if (data != null) {
                                if (data.success) {
                                    hasAccept = true;
                                    tv_accept.setText("已抢单");
                                    tv_accept.setSelected(false);
                                    tv_call.setSelected(true);
                                    tv_send_result.setSelected(true);
                                    tv_recommend.setSelected(true);
                                    tv_order_record.setSelected(true);
                                    tv_order_register.setSelected(true);
                                } else {
                                    showToast(data.errorMsg);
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

    /**
     * Asks the server whether this order may be contacted and starts the dial request only on a
     * success response; every other outcome shows the same dial-failed toast and no call is
     * placed.
     */
    private void contactCustomer() {
        RequestParams params = new RequestParams();
        RobEntrusReq req = new RobEntrusReq();
        req.deviceType = sp.getString("deviceType", "");
        req.deviceID = sp.getString("deviceID", "");
        req.token = sp.getString("token", "");
        req.version = sp.getString("version", "");
        req.id = id;
        req.type = "3";
        params.addBodyParameter("data", JSONObject.toJSONString(req));
        MyHttpRequest.sendNetRequest(mContext, HttpRequest.HttpMethod.POST,
                "http://203.0.113.10:20005/api/houseKeeper/contact", params,
                new MyHttpRequest.MySuccessListener() {

                    @Override
                    public void onSuccess(String result) {
                        LogUtil.e("TAG", "是否可以拨打电话==>" + result);
                        try {
                            EntrustDetialResult data = JSONObject.parseObject(result,
                                    EntrustDetialResult.class);
                            if (data != null) {
                                if (data.success) {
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
     * Requests a server-placed call from the agent's stored phoneNumber to the customer's full
     * number, sending the JSON as a query parameter of the POST.
     */
    private void callOwner() {
        CallOwnerBean bean = new CallOwnerBean();
        bean.fromPhone = sp.getString("phoneNumber", "");
        bean.toPhone = contact;
        bean.token = sp.getString("token", "");
        bean.companyId = "";
        bean.deviceType = sp.getString("deviceType", "");
        bean.deviceID = sp.getString("deviceID", "");
        bean.version = sp.getString("version", "");
        bean.houseId = "";
        String data = JSONObject.toJSONString(bean);
        RequestParams params = new RequestParams();
        params.addQueryStringParameter("data", data);
        MyHttpRequest.sendNetRequest(mContext, HttpRequest.HttpMethod.POST,
                "http://203.0.113.10:20005/api/houseKeeper/dail", params,
                new MyHttpRequest.MySuccessListener() {

                    @Override
                    public void onSuccess(String result) {
                        LogUtil.d("TAG", "隐式拨打" + result);
                        try {
                        CallBeanResult data = JSONObject.parseObject(result, CallBeanResult.class);
                        if (data != null) {
                            if (data.success) {
                                // isContacted becomes Y on success, on a server rejection, on an
                                // empty parse result and in onFail, so any attempt counts as
                                // contact; only a parse exception leaves it unchanged.
                                isContacted = "Y";
                                showToast("拨打成功，请耐心等待接听电话");
                            } else {
                                isContacted = "Y";
                                showToast(data.errorMsg);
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

    // 发送沟通结果
    private void sendCommunicateResult() {
        // Builds the record from the dialog: the customer id falls back to empty, the remark is
        // trimmed, and resultType is the dictionary id looked up by the shown result name.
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
        bean.type = "3";
        bean.version = sp.getString("version", "");
        bean.result = et_communication_remark.getText().toString().trim();
        // The date is sent only when its row is visible and filled; the time is added after a
        // space only when its row is visible, and the outer trim drops the trailing space
        // otherwise, so 约定看房 sends date plus HH:mm and 申请延期 sends the date alone.
        if (ll_communication_date.getVisibility() == View.VISIBLE && !CommonUtils.isNull(tv_communication_date.getText().toString().trim())) {
            bean.agreeddate = (tv_communication_date.getText().toString().trim() + " " + (ll_communication_time.getVisibility() == View.VISIBLE ? tv_communication_time.getText().toString().trim() : "")).trim();
        } else {
            bean.agreeddate = "";
        }
        // contactMap.get returns null when the shown name is not in the dictionary, for example
        // when the dictionary load returned nothing.
        bean.resultType = contactMap.get(tv_communication_result.getText().toString().trim());
        bean.houseId = "";
        bean.roomId = "";
        String data = JSONObject.toJSONString(bean);
        RequestParams params = new RequestParams();
        params.addBodyParameter("data", data);
        MyHttpRequest.sendNetRequest(mContext, HttpRequest.HttpMethod.POST,
                "http://203.0.113.10:20005/api/houseKeeper/v1/saveContactResult", params,
                new MyHttpRequest.MySuccessListener() {

                    @Override
                    public void onSuccess(String result) {
                        try {
                            EntrustDetialResult data = JSONObject.parseObject(result,
                                    EntrustDetialResult.class);
                            if (data != null) {
                                // On success both contact flags become Y and the dialog closes; a
                                // server error also closes it, while an empty or unparsable
                                // response leaves it open.
                                if (data.success) {
                                    showToast("提交成功");
                                    isContacted = "Y";
                                    haveContactResult = "Y";
                                    if (communicationDialog != null) {
                                        if (communicationDialog.isShowing()) {
                                            communicationDialog.dismiss();
                                        }
                                    }
                                    showToast("提交成功");
                                } else {
                                    showToast(data.errorMsg);
                                    if (communicationDialog != null) {
                                        if (communicationDialog.isShowing()) {
                                            communicationDialog.dismiss();
                                        }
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

    // 显示沟通结果录入框
    private void showMyDialog() {
        // The Dialog object is kept, but a new layout is inflated on each open, so the form starts
        // empty and every dialog field is rebound to the new views.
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
        // The date row and its divider start hidden; showListDialog shows them only for results
        // that need a date.
        ll_communication_date.setVisibility(View.GONE);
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
        tv_communication_save.setOnClickListener(this);
        tv_communication_time.setHintTextColor(getResources().getColor(R.color.red));
    }

    // 选择开始日期
    private void dateStartSelect(final TextView tv) {

        // 日期
        DatePickerDialog.OnDateSetListener listener = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                // monthOfYear is zero-based, hence the +1; month and day are not zero-padded, and
                // the string is parsed back with yyyy-MM-dd for the comparison.
                time = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;

                String nowTime = AbDateUtil.getCurrentDate("yyyy-MM-dd");
                LogUtil.e("STARTTIME", time);
                Date ds_write = AbDateUtil.getDateByFormat(time,
                        "yyyy-MM-dd");
                Date ds_compare = AbDateUtil.getDateByFormat(nowTime,
                        "yyyy-MM-dd");
                // The day offset between the picked date and today decides acceptance; a rejected
                // pick leaves the previous text in tv.
                int offectDay = AbDateUtil.getOffectDay(ds_write.getTime(),
                        ds_compare.getTime());
                // The three-day upper limit only applies while the picked result is 申请延期, so the
                // result has to be chosen before the date for the limit to take effect; a negative
                // offset is refused for every result.
                if (("申请延期".equals(resultStr)) && (offectDay > 3)) {
                    showToast("约定日期不能大于当前时间三天");
                } else if (offectDay < 0) {
                    showToast("约定日期不能早于当前日期");
                } else {
                    tv.setText(time);
                }
            }
        };

        // Opens on the date captured in initWidget.
        new DatePickerDialog(this, listener, calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * Checks the fields in display order and stops at the first gap: the result, then the date and
     * time only when their rows are visible, then the remark; true means every required field is
     * filled.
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

    // 显示一个集合的dialog;
    private void showListDialog(final List<String> list, final TextView tv) {
        // One ProgressDialog is reused as a plain list popup that closes on an outside touch.
        if (listDialog == null) {
            listDialog = new ProgressDialog(mContext);
        }

        listDialog.setCanceledOnTouchOutside(true);
        listDialog.show();
        // The content view is set after show() because ProgressDialog installs its own layout when
        // first shown, which would replace a layout set earlier.
        listDialog.setContentView(R.layout.items_dialog);
        ListView lv_dialog = (ListView) listDialog.findViewById(R.id.lv_dialog);
        //设置加载的数据
        DialogAdapter adapter = new DialogAdapter(mContext, list);
        lv_dialog.setAdapter(adapter);
        lv_dialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long rowId) {
                // Writes the picked name into the target view and reads it back as resultStr, so
                // the row rules and the date limit work on exactly what is shown.
                tv.setText(list.get(position));

                resultStr = tv_communication_result.getText().toString().trim();
                // 动态显示约定日期、约定时间的方法;
                ll_communication_date.setVisibility(View.GONE);
                // All optional rows are hidden first and then shown for the picked result, so
                // switching from 约定看房 to another result also hides the time row; text left in
                // hidden rows is ignored by the check and the save.
                iv_communication_line.setVisibility(View.GONE);
                ll_communication_time.setVisibility(View.GONE);
                iv_communication_line_1.setVisibility(View.GONE);
                if (!CommonUtils.isNull(resultStr)) {
                    // 申请延期 needs a date only; 约定看房 needs both a date and a time.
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
                if (listDialog != null) {
                    if (listDialog.isShowing()) {
                        listDialog.dismiss();
                    }
                }
            }
        });
    }


    /**
     * Loads the communication result dictionary for the parent id in Constant.CF_COMMUNICTION,
     * then calls getData after an empty response, a server error or a success, so the detail load
     * waits on this request.
     */
    private void getDictData() {
        GetDictDataRequest request = new GetDictDataRequest();
        request.setParentDictId(Constant.CF_COMMUNICTION);
        request.setDeviceID(sp.getString("deviceID", ""));
        request.setDeviceType(sp.getString("deviceType", ""));
        request.setToken(sp.getString("token", ""));
        request.setVersion(sp.getString("version", ""));
        String s = JSONObject.toJSONString(request);
        MyHttpRequest.sendNetVoRequest(mContext, "http://203.0.113.10:20005/api/getDictData", s, new MyHttpRequest.MyNetSuccessListener() {
            @Override
            public void onSuccess(String result) {
                LogUtil.d("TAG", "沟通记录字典值" + result);
                if (CommonUtils.isNull(result)) {
                    showToast("返回的json为空");
                    getData();
                    return;
                }
                ContactDictResult data = JSONObject.parseObject(result, ContactDictResult.class);
                if (data.success) {
                    // contactList is replaced on each success, while contactNameList and
                    // contactMap are appended to, so a second load repeats names in the picker.
                    contactList = new ArrayList<>();
                    if (data.data != null && data.data.size() > 0) {
                        contactList.addAll(data.data);
                        for (int i = 0; i < contactList.size(); i++) {
                            contactNameList.add(contactList.get(i).getDictTypeName());
                            contactMap.put(contactList.get(i).getDictTypeName(), contactList.get(i).getId());
                        }
                    } else {
                        showToast("未查询到数据");
                    }

                } else {
                    showToast(data.errorMsg);
                }
                getData();
            }
        });
    }
    // 公单变私单
    private void applyPrivateOrder() {
        // Converts this public order into a private one, identified by the order id and the same
        // fixed source type passed to the walk-through screens.
        ApplyPrivateOrderRequest request = new ApplyPrivateOrderRequest();
        request.setDeviceID(sp.getString("deviceID", ""));
        request.setDeviceType(sp.getString("deviceType", ""));
        request.setToken(sp.getString("token", ""));
        request.setVersion(sp.getString("version", ""));
        request.setOrderId(id);
        request.setSourceType("1000300120003");
        String s = JSONObject.toJSONString(request);
        MyHttpRequest.sendNetVoRequest(mContext, "http://203.0.113.10:20005/api/houseKeeper/applyPrivateOrder", s, new MyHttpRequest.MyNetSuccessListener() {
            @Override
            public void onSuccess(String result) {
                LogUtil.d("TAG", "公单变私单" + result);
                if (CommonUtils.isNull(result)) {
                    showToast("返回的json为空");
                    return;
                }
                CustomerNameResult data = JSONObject.parseObject(result, CustomerNameResult.class);
                if (data.success) {
                    showToast("成功");
                    // On success the screen is finished; on failure the server message is shown
                    // and the screen stays open.
                    finish();
                } else {
                    showToast(data.errorMsg);
                }
            }
        });
    }


    /**
     * Opens a 24-hour time picker at the time captured in initWidget; the result is zero-padded,
     * so hour 9 and minute 5 become 09:05, stored in timeStr and shown in tv.
     */
    public void setTime(final TextView tv) {

        TimePickerDialog.OnTimeSetListener listener = new TimePickerDialog.OnTimeSetListener() {

            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                String hour = hourOfDay < 10 ? "0" + hourOfDay : "" + hourOfDay;
                String min = minute < 10 ? "0" + minute : "" + minute;
                timeStr = hour + ":" + min;
                tv.setText(timeStr);
            }
        };
        new TimePickerDialog(this, listener,
                calendar.get(Calendar.HOUR_OF_DAY),
                calendar.get(Calendar.MINUTE), true).show();
    }

    private void recommendHouse() {
    }
}
