/*
 * Shows one renter's details. It reads ids from the launching Intent, loads the
 * communication-result dictionary once in onCreate, and reloads the renter detail on every
 * onResume, filling the views through handleResult and setData. What the sign button does depends
 * on the loaded customer's taskType. For the first type it needs a successful masked call
 * (callOwner setting isContacted to "Y") before it opens a communication dialog; for the other two
 * it starts an order or requirement screen. The dialog's views are created in showMyDialog and
 * held in fields, and showListDialog, dateStartSelect, setTime, checkCommunication and
 * sendCommunicateResult use those fields, so they rely on the dialog having been shown. onClick is
 * the single listener for both the activity's views and the dialog's views.
 */
package com.valmedex.wiwj.my;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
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
import com.valmedex.wiwj.bean.EntrustDetialResult;
import com.valmedex.wiwj.bean.MyOwnerInfoData;
import com.valmedex.wiwj.bean.MyRnterInfo;
import com.valmedex.wiwj.empty.CommunicationActivity;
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

import com.valmedex.wiwj.utils.Constant;
/**
 * 租客资料类
 */
public class RenterInfoActivity extends BaseActivity implements View.OnClickListener {

    private TextView tv_house_number;
    private TextView tv_renter_name;
    private TextView tv_renter_mobile;
    private TextView tv_house_address;
    private TextView tv_house_payment;
    private TextView tv_house_pay_money;
    private TextView tv_contractId;
    private TextView tv_house_name;
    private Button btn_my_sign;
    /**
     * Filled by getDictData. contactNameList supplies the names shown in the result picker, and
     * contactMap turns the chosen name back into the dictionary id sent as resultType. If two
     * entries share a name, the list shows it twice while the map keeps only the id of the later
     * entry.
     */
    private ArrayList<DictTypeVO> contactList;
    private Map<String, String> contactMap = new HashMap<String, String>();
    private List<String> contactNameList = new ArrayList<String>();
    /**
     * 状态
     */
    private TextView tv_sign_status;
    private ImageView iv_title_left;
    private TextView tv_title_middle;
    /**
     * list and customer come from the latest successful customerDetail response. customer stays
     * null until then, and onClick reads customer.taskType for the sign button.
     */
    private List<MyOwnerInfoData.Recoder> list = new ArrayList<MyOwnerInfoData.Recoder>();
    private MyOwnerInfoData.Customer customer;
    /**
     * Holds the customer's phone exactly as received, and callOwner uses it as the call target.
     * The screen only shows a masked form.
     */
    private String contact;
    //获取日历对象
    private Calendar calendar;
    private String id;
    private String type;

    /**
     * Ends up as "yes" or "no" from the signId check at the end of setData, and is passed on to
     * the order and requirement screens.
     */
    private String isFinish;
    /**
     * Never assigned in this class, so it stays 0. getRenterInfo evaluates 0 + 1 first and then
     * appends "", sending the page number "1".
     */
    private int pageNum;
    private String relationId;
    private String contractId;
    private String houseId;
    private String userType;
    private String customerId;

    /**
     * 我的负责沟通dialog
     */
    private Dialog communicationDialog;
    private TextView tv_communication_date;
    private TextView tv_communication_time;
    private EditText et_communication_remark;
    private TextView tv_communication_result;
    private ImageView iv_communication_line;
    private ImageView iv_communication_line_1;
    private LinearLayout ll_communication_date;
    private LinearLayout ll_communication_time;
    /**
     * The last date built in dateStartSelect, as year-month-day without zero padding. For example,
     * month index 2 and day 5 end in "-3-5".
     */
    private String time;
    /**
     * 选择结果
     */
    private String resultStr;
    private ProgressDialog listDialog;
    /**
     * Copied from customer.id in setData. It is separate from id, which comes from the Intent.
     */
    private String ID;
    /**
     * The last time picked in setTime, always two-digit hour and minute joined by a colon.
     */
    private String timeStr;
    /**
     * 是否已拨打电话
     */
    private String isContacted;

    private TextView tv_call;
    private RelativeLayout tv_recoder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mycustomer_renterinfo);
        // All ids arrive as Intent extras. id is used by the detail request and the communication
        // submit, and the tv_recoder branch calls id.length().
        id = getIntent().getStringExtra("id");
        relationId = getIntent().getStringExtra("relationId");
        houseId = getIntent().getStringExtra("houseId");
        contractId = getIntent().getStringExtra("contractId");
        customerId = getIntent().getStringExtra("customerId");
        type = getIntent().getStringExtra("type");

        // Views are bound before any request starts. The dictionary is requested only here, once
        // per activity instance, while the detail is requested in onResume.
        initwidget();
        getDictData();
    }

    private void getDictData() {
        GetDictDataRequest getDictDataRequest = new GetDictDataRequest();
        // The request carries the dictionary parent id plus session fields from shared
        // preferences. A missing preference becomes an empty string.
        getDictDataRequest.setParentDictId(Constant.CF_COMMUNICTION);
        getDictDataRequest.setDeviceID(sp.getString("deviceID", ""));
        getDictDataRequest.setDeviceType(sp.getString("deviceType", ""));
        getDictDataRequest.setToken(sp.getString("token", ""));
        getDictDataRequest.setVersion(sp.getString("version", ""));
        String myjson = JSONObject.toJSONString(getDictDataRequest);
        // The request object is serialized to a JSON string and handed to sendNetVoRequest. Only a
        // success listener is supplied here.
        MyHttpRequest.sendNetVoRequest(mContext, "http://203.0.113.10:20005/api/getDictData", myjson, new MyHttpRequest.MyNetSuccessListener() {
            @Override
            public void onSuccess(String json) {
                LogUtil.d("TAG", "沟通记录字典值" + json);
                // An empty response leaves contactNameList empty, so the result picker will show
                // no choices.
                if (CommonUtils.isNull(json)) {
                    showToast("返回的json为空");
                    return;
                }
                try {
                ContactDictResult result = JSONObject.parseObject(json, ContactDictResult.class);
                if (result.success) {
                    // contactList is rebuilt, but the name list and map are only appended to. This
                    // method runs only from onCreate, so they are filled once.
                    contactList = new ArrayList<DictTypeVO>();
                    if (result.data != null && result.data.size() > 0) {
                        contactList.addAll(result.data);
                        // Entries are added in response order. For example, entries A (id 1) and B
                        // (id 2) give names [A, B] and the map {A→1, B→2}.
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
                } catch (Exception e) {
                    showToast("获取数据失败");
                }
            }
        });
    }

    @Override
    protected void onResume() {
        // The detail is reloaded on every resume, so returning from the order or communication
        // screens shows the current status and button state.
        getRenterInfo();
        super.onResume();
    }

    private void initwidget() {
        // Only the record row, back arrow, sign button and call button are bound here. The
        // dialog's views are found and bound each time showMyDialog runs.
        tv_recoder = (RelativeLayout) findViewById(R.id.tv_recoder);
        tv_recoder.setOnClickListener(this);

        iv_title_left = (ImageView) findViewById(R.id.iv_title_left);
        tv_title_middle = (TextView) findViewById(R.id.tv_title_middle);
        iv_title_left.setOnClickListener(this);
        tv_title_middle.setText("租客详情");
        tv_house_number = (TextView) findViewById(R.id.tv_house_number);
        tv_renter_name = (TextView) findViewById(R.id.tv_renter_name);
        tv_renter_mobile = (TextView) findViewById(R.id.tv_renter_mobile);
        tv_house_address = (TextView) findViewById(R.id.tv_house_address);
        tv_house_payment = (TextView) findViewById(R.id.tv_house_payment);
        tv_house_pay_money = (TextView) findViewById(R.id.tv_house_pay_money);
        tv_contractId = (TextView) findViewById(R.id.tv_contractId);
        tv_house_name = (TextView) findViewById(R.id.tv_house_name);
        tv_sign_status = (TextView) findViewById(R.id.tv_sign_status);
        btn_my_sign = (Button) findViewById(R.id.btn_my_sign);
        tv_call = (TextView) findViewById(R.id.tv_call);
        btn_my_sign.setOnClickListener(this);
        // The Calendar created just below is captured once. The date and time pickers therefore
        // open at the moment this activity was created, not at the moment of the click.
        tv_call.setOnClickListener(this);
        //获取日历对象
        calendar = Calendar.getInstance();

    }

    private void getRenterInfo() {
        // GET query built from the session fields, the Intent id, the page number and userType
        // fixed to "1".
        RequestParams params = new RequestParams();
        params.addQueryStringParameter("deviceType", sp.getString("deviceType", ""));
        params.addQueryStringParameter("deviceID", sp.getString("deviceID", ""));
        params.addQueryStringParameter("token", sp.getString("token", ""));
        params.addQueryStringParameter("version", sp.getString("version", ""));
        params.addQueryStringParameter("id", id);
        params.addQueryStringParameter("pageNum", pageNum + 1 + "");
        params.addQueryStringParameter("userType", "1");
        MyHttpRequest.sendNetRequest(mContext, HttpRequest.HttpMethod.GET, "http://203.0.113.10:20005/api/houseKeeper/my/customerDetail", params, new MyHttpRequest.MySuccessListener() {
            @Override
            public void onSuccess(String json) {
                LogUtil.d("TAG", "租客详情页面" + json);

                handleResult(json);
            }
        }, new MyHttpRequest.MyFailListener() {
            // Failures are ignored, so the views keep whatever the last successful load set, or
            // stay blank if none has succeeded.
            @Override
            public void onFail(HttpException error, String json) {
            }
        });

    }

    protected void handleResult(String json) {
        try {
            // A null parse result returns silently. A successful result with data stores the
            // contact list and customer, then fills the views. Any exception is only printed, and
            // the screen stays as it was.
            MyRnterInfo result = JSONObject.parseObject(json, MyRnterInfo.class);
            if (result == null) {
                return;
            }

            if (result.success && result.data != null) {
                list = result.data.contact;
                customer = result.data.customer;
                setData(customer);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setData(MyOwnerInfoData.Customer customer) {
        // ID and contact are stored before any view work, so callOwner has a target once a detail
        // load has succeeded.
        ID = customer.id;
        contact = customer.customPhone;
        // The mobile field shows jqStr of positions 0 to 3 and 7 to the end, joined by four
        // asterisks. The name falls back to that same masked text when customName is empty. With
        // no phone, neither view is updated.
        if (!CommonUtils.isNull(customer.customPhone)) {
            tv_renter_mobile.setText(CommonUtils.jqStr(customer.customPhone, 0, 3) + "****" + CommonUtils.jqStr(customer.customPhone, 7, customer.customPhone.length()));
            tv_renter_name.setText((CommonUtils.isNull(customer.customName)) ? CommonUtils.jqStr(customer.customPhone, 0, 3) + "****" + CommonUtils.jqStr(customer.customPhone, 7, customer.customPhone.length()) : customer.customName);
        }
        // An address containing that exact fragment is shown as empty. Any other non-empty address
        // is shown as received, and null or empty gives "".
        if (customer.adminAddress != null && customer.adminAddress.contains("号楼单元室")) {
            tv_house_address.setText("");
        } else {
            tv_house_address.setText((CommonUtils.isNull(customer.adminAddress)) ? "" : customer.adminAddress);
        }
        // Each of these fields shows an empty string when the value is null or empty, so stale
        // text from a previous load is overwritten.
        tv_house_number.setText((CommonUtils.isNull(customer.houseCode)) ? "" : customer.houseCode);
        tv_house_payment.setText((CommonUtils.isNull(customer.payType)) ? "" : customer.payType);
        tv_house_pay_money.setText((CommonUtils.isNull(customer.price)) ? "" : customer.price);
        tv_contractId.setText((CommonUtils.isNull(customer.contractId)) ? "" : customer.contractId);

        // Visibility is reset here first. The status branches below can then hide the button
        // again, so this must stay ahead of them. A taskStatus matching no branch leaves the
        // status label unchanged.
        if (Constant.INTERFACE_TIMEOUT.equals(customer.taskStatus)) {
            btn_my_sign.setVisibility(View.GONE);
        } else {
            btn_my_sign.setVisibility(View.VISIBLE);
        }

        //签约状态 1000200010001：已签约 1000200010002：已续约 1000200010003：已解约 1000200010004：已作废
        // 1000200010005：解约中 1000200010006：续约中
        if (Constant.CFCONTRACT_STATUS_YQY.equals(customer.taskStatus)) {
            tv_sign_status.setText("已签约");
            isFinish = "yes";/// 已签约
        } else if (Constant.CFCONTRACT_STATUS_YJY.equals(customer.taskStatus)) {
            tv_sign_status.setText("已解约");
            btn_my_sign.setVisibility(View.GONE);
        } else if (Constant.CFCONTRACT_STATUS_YXY.equals(customer.taskStatus)) {
            tv_sign_status.setText("已续约");
            btn_my_sign.setVisibility(View.GONE);
        } else if (Constant.SF_CONTRACT_TYPE_YZZ.equals(customer.taskStatus)) {
            tv_sign_status.setText("已终止");
            btn_my_sign.setVisibility(View.GONE);
        } else if (Constant.SF_CONTRACT_TYPE_QYZ.equals(customer.taskStatus)) {
            tv_sign_status.setText("签约中");
            isFinish = "yes";/// 签约中
        } else if (Constant.SF_CONTRACT_TYPE_YTZ.equals(customer.taskStatus)) {//// 已退租
            tv_sign_status.setText("已退租");
            btn_my_sign.setVisibility(View.GONE);
        } else if (Constant.CFCONTRACT_STATUS_YZF.equals(customer.taskStatus)) {////1000200010004：已作废
            tv_sign_status.setText("已作废");
            btn_my_sign.setVisibility(View.GONE);
        } else if (Constant.CFCONTRACT_STATUS_JYZ.equals(customer.taskStatus)) {
            tv_sign_status.setText("解约中");
            btn_my_sign.setVisibility(View.GONE);
        } else if (Constant.CFCONTRACT_STATUS_XYZ.equals(customer.taskStatus)) {
            tv_sign_status.setText("续约中");
            btn_my_sign.setVisibility(View.GONE);
        }
        // This overrides any isFinish value set in the status branches above. The value passed to
        // the order screens depends only on whether signId is empty.
        if (CommonUtils.isNull(customer.signId)) {  /// 不是签约订单
            isFinish = "no";
        } else {
            isFinish = "yes";
        }

    }

    @Override
    protected void addToList() {
        if (app != null) {
            app.addActivity(this);
        }
    }

    @Override
    public void onClick(View v) {
        // A single listener serves both the activity's views and the dialog's views. The dialog
        // ids can only be clicked after showMyDialog has inflated them.
        switch (v.getId()) {
            case R.id.btn_my_sign:
                // The three taskType checks are separate ifs, and nothing happens when none
                // matches. The first needs isContacted to be "Y"; otherwise it reveals the call
                // button and asks for a call first.
                if (Constant.INTERFACE_TASK_TENANTSIGN.equals(customer.taskType)) { ///委托
                    if ("Y".equals(isContacted)) {
                        showMyDialog();

                    } else {
                        tv_call.setVisibility(View.VISIBLE);
                        showToast("请先拨打电话");
                    }
                }
                if (Constant.INTERFACE_TASK_APPOINTMENT.equals(customer.taskType)) {/////带客订单(下定)
                    // Both screens receive the same Intent ids, type "1" and the current isFinish.
                    Intent intent = new Intent(mContext, OrderDetaiForMyActivity.class);
                    intent.putExtra("id", id);
                    intent.putExtra("relationId", relationId);
                    intent.putExtra("contractId", contractId);
                    intent.putExtra("houseId", houseId);
                    intent.putExtra("type", "1");
                    intent.putExtra("isFinish", isFinish);
                    startActivity(intent);
                }
                if (Constant.INTERFACE_TASK_REQUIREMENT.equals(customer.taskType)) {////需求订单(带客)
                    Intent intent = new Intent(mContext, NeedForMyActivity.class);
                    intent.putExtra("id", id);
                    intent.putExtra("relationId", relationId);
                    intent.putExtra("contractId", contractId);
                    intent.putExtra("houseId", houseId);
                    intent.putExtra("type", "1");
                    intent.putExtra("isFinish", isFinish);
                    startActivity(intent);
                }
                break;
            case R.id.iv_title_left:
                this.finish();
                break;
            // The time, date, result and save cases all belong to the communication dialog.
            case R.id.tv_communication_time:
                setTime(tv_communication_time);
                break;
            case R.id.tv_call://拨打电话
                callOwner();
                break;
            case R.id.tv_communication_date:
                dateStartSelect(tv_communication_date);
                break;
            case R.id.tv_communication_result:
                showListDialog(contactNameList, tv_communication_result);
                break;
            // A failed check only shows a toast and keeps the dialog open with its entries.
            case R.id.tv_communication_save: //提交结果
                if (checkCommunication()) {
                    sendCommunicateResult();
                }
                break;

            case R.id.tv_recoder:

                String orderId = "";
                Intent intent1 = new Intent(mContext, CommunicationActivity.class);
                // Cuts id from position 0 to its length minus 13. For example, a 20-character id
                // passes 7 as the end index. An id of 13 characters or fewer sends an empty
                // orderId.
                if (id.length() > 13) {
                    orderId = CommonUtils.jqStr(id, 0, id.length() - 13);
                }

                LogUtil.d("TAG", "单子id" + orderId);

                intent1.putExtra("id", orderId);
                intent1.putExtra("type", this.type);
                intent1.putExtra("customId", customerId);
                startActivity(intent1);
                break;
        }
    }

    private void callOwner() {
        // The call runs from the user's own number in preferences to the customer phone stored by
        // setData, together with the Intent houseId. companyId is always empty.
        CallOwnerBean callOwnerBean = new CallOwnerBean();
        callOwnerBean.fromPhone = sp.getString("phoneNumber", "");
        callOwnerBean.toPhone = contact;
        callOwnerBean.token = sp.getString("token", "");
        callOwnerBean.companyId = "";
        callOwnerBean.deviceType = sp.getString("deviceType", "");
        callOwnerBean.deviceID = sp.getString("deviceID", "");
        callOwnerBean.houseId = houseId;
        callOwnerBean.version = sp.getString("version", "");
        String myjson = JSONObject.toJSONString(callOwnerBean);
        RequestParams params = new RequestParams();
        // The whole bean is sent as one JSON string in a "data" query parameter on a POST.
        params.addQueryStringParameter("data", myjson);
        MyHttpRequest.sendNetRequest(mContext, HttpRequest.HttpMethod.POST, "http://203.0.113.10:20005/api/houseKeeper/dail", params, new MyHttpRequest.MySuccessListener() {
            @Override
            public void onSuccess(String json) {
                LogUtil.d("TAG", "隐式拨打" + json);
                try {
                CallBeanResult result = JSONObject.parseObject(json, CallBeanResult.class);
                if (result != null) {
                    if (result.success) {
                        // Only a success response sets this flag. It stays "Y" for the life of the
                        // activity, so later sign-button clicks open the dialog without calling
                        // again.
                        isContacted = "Y";
                        showToast("拨打成功，请耐心等待接听电话");
                    } else {
                        showToast(result.errorMsg);
                    }
                } else {
                    showToast("拨打失败");
                }
                } catch (Exception e) {
                    // A parse error shows the same failure toast as a null result.
                    showToast("拨打失败");
                }
            }

        });

    }


    /*****
     * 发送沟通结果
     */
    private void sendCommunicateResult() {
        CommunicateBean communicateBean = new CommunicateBean();
        // A null or empty customerId is sent as an empty customId.
        if (!CommonUtils.isNull(customerId)) {
            communicateBean.customId = customerId;
        } else {
            communicateBean.customId = "";
        }

        communicateBean.deviceID = sp.getString("deviceID", "");
        communicateBean.deviceType = sp.getString("deviceType", "");
        communicateBean.id = id;
        communicateBean.token = sp.getString("token", "");
        // type is fixed to "2", and houseId and roomId are sent empty for this submission.
        communicateBean.type = "2";
        communicateBean.version = sp.getString("version", "");
        communicateBean.result = et_communication_remark.getText().toString().trim();
        // The date is sent only when its row is visible and filled. A visible time is appended
        // after a space; for example, date d and time 09:30 give "d 09:30". Without the time, trim
        // removes the trailing space.
        if (ll_communication_date.getVisibility() == View.VISIBLE && !CommonUtils.isNull(tv_communication_date.getText().toString().trim())) {
            communicateBean.agreeddate = (tv_communication_date.getText().toString().trim() + " " + (ll_communication_time.getVisibility() == View.VISIBLE ? tv_communication_time.getText().toString().trim() : "")).trim();
        } else {
            communicateBean.agreeddate = "";
        }
        // resultType is looked up by the displayed name. A name missing from contactMap sends
        // null.
        communicateBean.resultType = contactMap.get(tv_communication_result.getText().toString().trim());
        communicateBean.houseId = "";
        communicateBean.roomId = "";
        String myjson = JSONObject.toJSONString(communicateBean);
        RequestParams params = new RequestParams();
        // Unlike callOwner, the JSON goes in a body parameter named "data".
        params.addBodyParameter("data", myjson);
        MyHttpRequest.sendNetRequest(mContext, HttpRequest.HttpMethod.POST, "http://203.0.113.10:20005/api/houseKeeper/v1/saveContactResult", params, new MyHttpRequest.MySuccessListener() {
            @Override
            public void onSuccess(String json) {
                try {
                    EntrustDetialResult result = JSONObject.parseObject(json, EntrustDetialResult.class);
                    if (result != null) {
                        if (result.success) {
                            // The dialog closes on success and on a server-reported failure. It
                            // stays open only when the response is null or cannot be parsed.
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
     * 检查字段的填充
     */
    private boolean checkCommunication() {
        // Checks run in the order result, date if its row is visible, time if its row is visible,
        // then remark. The first empty field shows its toast and returns false.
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

    /******
     * 设置时间
     */
    private void setTime(final TextView tv) {
        //时间选择器
        TimePickerDialog.OnTimeSetListener timeListener = new TimePickerDialog.OnTimeSetListener() {
            // Hour and minute are zero-padded to two digits, so 9 and 5 give "09:05".
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                String hour = "";
                String miniute = "";
                if (hourOfDay < 10) {
                    hour = "0" + hourOfDay;
                } else {
                    hour = "" + hourOfDay;
                }
                if (minute < 10) {
                    miniute = "0" + minute;
                } else {
                    miniute = "" + minute;
                }
                timeStr = hour + ":" + miniute;
                //将选择的时间显示到TextView中
                tv.setText(timeStr);
            }
        };
        //时间选择器对话框
        new TimePickerDialog(RenterInfoActivity.this,
                //监听器、小时、分钟、是否使用24小时制
                timeListener,
                calendar.get(Calendar.HOUR_OF_DAY),
                calendar.get(Calendar.MINUTE),
                true).show();
    }

    /****
     * 点击事件，显示框为listview
     */
    private void showListDialog(final List<String> list, final TextView tv) {
        // One ProgressDialog is reused as a plain container. Its content view and adapter are
        // replaced on every call, so it always shows the list passed in.
        if (listDialog == null) {
            listDialog = new ProgressDialog(mContext);
        }
        listDialog.setCanceledOnTouchOutside(true);
        listDialog.show();
        listDialog.setContentView(R.layout.items_dialog);
        ListView listViewDialog = (ListView) listDialog.findViewById(R.id.lv_dialog);
        listViewDialog.setAdapter(new DialogAdapter(mContext, list));
        listViewDialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Both rows and their dividers are hidden first, then shown again by the choice.
                // "申请延期" shows the date row only, "约定看房" shows date and time, and any other result
                // shows neither. Text already in a hidden row is kept, but the checks and the
                // submit read only visible rows.
                tv.setText(list.get(position));
                // resultStr is taken from tv_communication_result, which is the TextView onClick
                // passes in here. dateStartSelect later reads it.
                resultStr = tv_communication_result.getText().toString().trim();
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

                if (listDialog != null && listDialog.isShowing()) {
                    listDialog.dismiss();
                }
            }
        });
    }


    /****
     * 年月日日历选择
     */
    private void dateStartSelect(final TextView tv) {
        final DatePickerDialog.OnDateSetListener dateListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // The picker's month is zero-based, so 1 is added. Neither month nor day is
                // padded.
                time = year + "-" + (month + 1) + "-" + dayOfMonth;
                /******判断时间大小*****/
                String newTimes = AbDateUtil.getCurrentDate("yyyy-MM-dd");
                LogUtil.e("STARTTIME", time);
                Date timeStart = AbDateUtil.getDateByFormat(time, "yyyy-MM-dd");
                Date timeNew = AbDateUtil.getDateByFormat(newTimes, "yyyy-MM-dd");
                // The code treats days as how far the chosen date lies ahead of today. More than 3
                // is rejected only when the result is "申请延期", and a negative value is rejected for
                // every result. A rejected date leaves the TextView unchanged.
                int days = AbDateUtil.getOffectDay(timeStart.getTime(), timeNew.getTime());
                if ("申请延期".equals(resultStr) && days > 3) {
                    showToast("约定日期不能大于当前时间三天");
                    return;
                } else if (days < 0) {
                    showToast("约定日期不能早于当前日期");
                    return;
                }
                tv.setText(time);
            }
        };
        // The picker opens at the Calendar captured in initwidget.
        new DatePickerDialog(
                RenterInfoActivity.this,
                dateListener,
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)
        ).show();
    }

    /**
     * 展示弹框
     */
    private void showMyDialog() {
        // The Dialog object is reused, but a fresh view is inflated on every show. Earlier entries
        // are therefore cleared, and every dialog field is rebound to the new views.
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
        // The date row and its divider start hidden until a result that needs them is picked. The
        // time row keeps whatever visibility the layout gives it.
        ll_communication_date.setVisibility(View.GONE);//默认隐藏
        tv_communication_date.setHintTextColor(getResources().getColor(R.color.red));
        tv_communication_result = (TextView) communicationDialog.findViewById(R.id.tv_communication_result);
        tv_communication_result.setHintTextColor(getResources().getColor(R.color.red));
        et_communication_remark = (EditText) communicationDialog.findViewById(R.id.et_communication_remark);
        et_communication_remark.setHintTextColor(getResources().getColor(R.color.red));
        TextView tv_communication_save = (TextView) communicationDialog.findViewById(R.id.tv_communication_save);
        iv_communication_line = (ImageView) communicationDialog.findViewById(R.id.iv_communication_line);
        iv_communication_line_1 = (ImageView) communicationDialog.findViewById(R.id.iv_communication_line_1);
        iv_communication_line.setVisibility(View.GONE);//默认隐藏
        // The dialog's views use the activity's onClick, which routes them to the picker, time,
        // date and save cases.
        tv_communication_date.setOnClickListener(this);
        tv_communication_time.setOnClickListener(this);
        tv_communication_result.setOnClickListener(this);
        tv_communication_save.setOnClickListener(this);
        tv_communication_time.setHintTextColor(getResources().getColor(R.color.red));
    }
}
