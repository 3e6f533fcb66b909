/*
 * Builds and submits a cleaning order for one house. The user picks a house in
 * SelectHouseActivity, and onActivityResult copies its address, area, codes and session fields
 * into the shared orderAppRequest and prices the job. Changing the clean type or the payer radio
 * group reprices the job; a payer change also fetches the applicants for the spinner through
 * updateCustomer. The commit button runs checkInfo and then saveHouseClean, which posts the
 * request as JSON and finishes the screen through myHandler on success. The flags
 * hasGetHourseInfo, hasSelectBillOwner and canBeChecked decide which of these steps may go ahead.
 */
package com.valmedex.wiwj.cleanmanage;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.valmedex.wiwj.R;
import com.valmedex.wiwj.base.BaseActivity;
import com.valmedex.wiwj.bean.HourseCleanWhoPayBill;
import com.valmedex.wiwj.bean.HousereSourceListResult;
import com.valmedex.wiwj.repairmanage.SelectHouseActivity;
import com.valmedex.wiwj.utils.AbDateUtil;
import com.valmedex.wiwj.utils.CommonUtils;
import com.valmedex.wiwj.utils.Constant;
import com.valmedex.wiwj.utils.MyHttpRequest;
import com.valmedex.wiwj.widget.DateTimePickDialog;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.app.cleaning.vo.AddCleaningOrderAppRequest;
import org.app.cleaning.vo.GetCustomerListAppRequest;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Listens for clicks, for radio changes in both the clean-type and payer groups, and for item
 * clicks; the item-click callback has an empty body.
 */
public class AddHourseCleanActivity extends BaseActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener, AdapterView.OnItemClickListener {

    /**
     * Request code for the house picker; onActivityResult acts only on results carrying this code.
     */
    public static final int REQUEST_CODE_SEARCH_ACTIVITY = 100;
    private TextView title;
    private ImageView back;

    private TextView hourseCleanAddAddress; // 房屋地址
    private Spinner hourseCleanAddApplicant; // 申请人
    private TextView tx_label_clean;
    private TextView hourseCleanAddArea; // 保洁区域
    private TextView hourseCleanAddConsume; // 消耗
    private TextView hourseCleanBill;
    private TextView hourseCleanAddTime; //期望上门时间
    private TextView hourseCleanAddNote; //备注
    private RadioButton hourseCleanNormalClean; //日常保洁
    private RadioButton hourseCleanDeepClean; //深度保洁
    private RadioButton hourseCleanPayerTenant; //租客
    private RadioButton hourseCleanPayerOwner; //业主
    private RadioButton hourseCleanPayerHousekeeper; //管家
    private RadioGroup hourseCleanCleanType; //保洁类型
    private RadioGroup hourseCleanPay;
    private TextView hourseCleanCommit; //提交订单
    private TextView hourseCleanPackage;
    private EditText contacts,contacts_phone;

    /**
     * One request object that the callbacks fill step by step and saveHouseClean serializes; a
     * value set earlier stays until some later step overwrites it.
     */
    private AddCleaningOrderAppRequest orderAppRequest; //提交订单请求实体

    /**
     * checkInfo refuses to submit while this count is above zero.
     */
    private int wrongHourseScrNum = 0; //保洁区域错误房源数量

    /**
     * Set once a house result has been received; checkInfo rejects submission until then.
     */
    private boolean hasGetHourseInfo; // 是否获得房源信息
    /**
     * Set when a payer radio is accepted and cleared when that choice is undone; it also decides
     * whether picking a new house refetches applicants.
     */
    private boolean hasSelectBillOwner; // 是否已选过 付款方
    /**
     * Parallel to payNames: the same index refers to the same customer, which the spinner callback
     * relies on to map a position back to ids.
     */
    private List<HourseCleanWhoPayBill> whoPayBills; //申请人list
    private List<String> payNames; //付款人名字list
    /**
     * Backed by payNames, so clearing that list and calling notifyDataSetChanged empties the
     * spinner.
     */
    private ArrayAdapter<String> pillBillAdapter;
    /**
     * Area of the last picked house, kept so a change of clean type can reprice without a new
     * pick; it stays 0 before any pick, which prices at "0.0".
     */
    private float tmpSrcArea;
    /**
     * signingState of the picked house, compared with Constant.WAIT_RENT when a tenant payer has
     * no applicants.
     */
    private String houseState = null;
    /**
     * Sent as clnOrderType and matched in updateConsumeMoney to choose the price table.
     */
    private static final String NORMAL_CLEAN = "10011000300010001"; //日常保洁
    private static final String DEEP_CLEAN = "10011000300010002"; //深度保洁
    private TextView tv_house_clean_end_time;
    private Map<Integer, String> areaMap = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_hourse_clean);
        initViewAndData();
    }

    private void initViewAndData() {
        TextView tv_label = (TextView) findViewById(R.id.tv_label);
        // Red asterisk legend for required fields, rendered from HTML.
        tv_label.setText(Html.fromHtml("“<font color='#FF0000'>*</font>” 为必填项"));
        title = (TextView) findViewById(R.id.tv_title_middle);
        back = (ImageView) findViewById(R.id.iv_title_left);

        hourseCleanAddAddress = (TextView) findViewById(R.id.hourse_clean_add_address);
        hourseCleanAddApplicant = (Spinner) findViewById(R.id.hourse_clean_add_applicant);
        tx_label_clean = (TextView) findViewById(R.id.tx_label_clean);
        hourseCleanAddArea = (TextView) findViewById(R.id.hourse_clean_add_area);
        hourseCleanAddConsume = (TextView) findViewById(R.id.hourse_clean_add_consume);
        hourseCleanBill = (TextView) findViewById(R.id.hourse_clean_add_money);
        hourseCleanAddTime = (TextView) findViewById(R.id.hourse_clean_add_time);
        tv_house_clean_end_time = (TextView) findViewById(R.id.tv_house_clean_end_time);
        hourseCleanAddNote = (TextView) findViewById(R.id.hourse_clean_add_note);
        hourseCleanNormalClean = (RadioButton) findViewById(R.id.hourse_clean_normal_clean);
        hourseCleanDeepClean = (RadioButton) findViewById(R.id.hourse_clean_deep_clean);
        hourseCleanCleanType = (RadioGroup) findViewById(R.id.hourse_clean_clean_type);
        hourseCleanPayerTenant = (RadioButton) findViewById(R.id.hourse_clean_pay_tenant);
        hourseCleanPayerOwner = (RadioButton) findViewById(R.id.hourse_clean_pay_owner);
        hourseCleanPayerHousekeeper = (RadioButton) findViewById(R.id.hourse_clean_pay_housekeeper);
        hourseCleanPay = (RadioGroup) findViewById(R.id.hourse_clean_pay);
        hourseCleanCommit = (TextView) findViewById(R.id.hourse_clean_commit);
        hourseCleanPackage = (TextView) findViewById(R.id.hourse_clean_add_package);
        contacts=(EditText)findViewById(R.id.contacts);
        contacts_phone=(EditText)findViewById(R.id.contacts_phone);

        title.setText("新增保洁单");
        back.setOnClickListener(this);
        orderAppRequest = new AddCleaningOrderAppRequest();

        hourseCleanAddAddress.setOnClickListener(this);
        // The listener is attached before the next line checks normal clean, so that check fires
        // onCheckedChanged and sets clnOrderType to NORMAL_CLEAN. updateConsumeMoney calls equals
        // on clnOrderType, so a null type would throw there.
        hourseCleanCleanType.setOnCheckedChangeListener(this);
        hourseCleanNormalClean.setChecked(true);
        hourseCleanCommit.setOnClickListener(this);
        hourseCleanAddTime.setOnClickListener(this);
        tv_house_clean_end_time.setOnClickListener(this);
        // Registered after the initial check, so the payer branch of onCheckedChanged runs only on
        // user choices.
        hourseCleanPay.setOnCheckedChangeListener(this);
        hourseCleanPackage.setOnClickListener(this);

        payNames = new ArrayList<>();
        whoPayBills = new ArrayList<>();
        pillBillAdapter = new ArrayAdapter<>(this, R.layout.item_hourse_clean_whopaybill_name, payNames);
        pillBillAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        hourseCleanAddApplicant.setAdapter(pillBillAdapter);
        hourseCleanAddApplicant.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Positions whose customer name is empty or null leave the request unchanged.
                // Otherwise the target user id, the UTF-8 URL-encoded name and, when it is
                // non-empty, the contract id are copied into the request.
                if ("".equals(whoPayBills.get(position).getCustomerName()) || whoPayBills.get(position).getCustomerName() == null) {
                    return;
                } else {
                    orderAppRequest.setClnTargetUserid(whoPayBills.get(position).getCustomerId());
                    try {
                        orderAppRequest.setClnTargetUsername(URLEncoder.encode(whoPayBills.get(position).getCustomerName(), "utf-8"));
                        if (!"".equals(whoPayBills.get(position).getContractId())) {
                            orderAppRequest.setClnContractId(whoPayBills.get(position).getContractId());
                        }
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_title_left:
                // The back arrow returns currentIndex 1 with RESULT_OK, the same result that
                // onBackPressed sets.
                Intent intent = new Intent();
                intent.putExtra("currentIndex", 1);
                setResult(RESULT_OK, intent);
                finish();
                break;

            case R.id.hourse_clean_add_address:
                // Opens the house picker with jumpType 1; the chosen house comes back in
                // onActivityResult.
                startActivityForResult(new Intent(AddHourseCleanActivity.this, SelectHouseActivity.class).putExtra("jumpType", 1), REQUEST_CODE_SEARCH_ACTIVITY);
                break;
            case R.id.hourse_clean_add_time:

                // The picker starts at the current time and writes the chosen value into the
                // TextView in yyyy-MM-dd HH:mm, the same pattern checkInfo later parses.
                String initStartDateTime = AbDateUtil.getStringByFormat(System.currentTimeMillis(), "yyyy-MM-dd HH:mm");
                DateTimePickDialog dialog1 = new DateTimePickDialog(AddHourseCleanActivity.this, initStartDateTime);
                dialog1.dateTimePicKDialog("yyyy-MM-dd HH:mm", hourseCleanAddTime);
                break;

            case R.id.tv_house_clean_end_time:

                String initEndDateTime = AbDateUtil.getStringByFormat(System.currentTimeMillis(), "yyyy-MM-dd HH:mm");
                DateTimePickDialog dialog2 = new DateTimePickDialog(AddHourseCleanActivity.this, initEndDateTime);
                dialog2.dateTimePicKDialog("yyyy-MM-dd HH:mm", tv_house_clean_end_time);
                break;

            case R.id.hourse_clean_commit:
                // Nothing is sent unless every validation passes.
                if (checkInfo()){
                    saveHouseClean();
                }
                break;
            default:
                break;
        }
    }


    /**
     * 提交前检查订单信息
     */
    public boolean checkInfo() {
        // Checks run in a fixed order; the first failure shows its toast and returns false, so
        // later checks are skipped.
        if (!hasGetHourseInfo) {
            showToast("请先获取房源信息");
            return false;
        }
        if (!hasSelectBillOwner) {
            showToast("当前没有选择费用承担方");
            return false;
        }

        // A tenant payer needs at least one applicant loaded by updateCustomer.
        if(Constant.CLN_RENTER_PAYS_THE_BILL.equals(orderAppRequest.getClnWhoPayTheBill())){
            if(payNames.size()==0){
                showToast("当前房屋没有租客信息,不能提交保洁单");
                return false;
            }
        }

        // 保洁区域包含错误房源时不能提交
        if (wrongHourseScrNum > 0) {
            showToast("当前保洁区域包含错误房源,不能提交请取消");
            return false;
        }

        if (CommonUtils.isNull(hourseCleanAddTime.getText().toString())) {
            showToast("请设置期望上门时间");
            return false;
        }

        if (CommonUtils.isNull(tv_house_clean_end_time.getText().toString())) {
            showToast("请设置期望上门时间");
            return false;
        }

        // Both times are parsed with the picker's pattern. Only an end earlier than the start is
        // rejected, so 10:00 to 10:00 passes.
        long endStamp = CommonUtils.getTimeStamp("yyyy-MM-dd HH:mm",tv_house_clean_end_time.getText()+"");
        long startStamp = CommonUtils.getTimeStamp("yyyy-MM-dd HH:mm",hourseCleanAddTime.getText()+"");
        if(endStamp<startStamp){
            showToast("结束时间必须大于开始时间");
            return false;
        }

        if (CommonUtils.isNull(contacts.getText().toString() + "")) {
            showToast("请填写上门联系人");
            return false;
        }
        // The phone must be non-empty and also pass CommonUtils.isPhone.
        String phone=contacts_phone.getText().toString();
        if( CommonUtils.isNull(phone)){
            showToast("请输入联系电话");
            return false;
        }else if(!CommonUtils.isPhone(phone)){
            showToast("请输入正确的电话号码！");
            return false;
        }

        return true;
    }


    /**
     * 保存保洁单
     */
    public void saveHouseClean() {
        orderAppRequest.setClnExpectedTimeStart(hourseCleanAddTime.getText() + " ");
        orderAppRequest.setClnExpectedTimeEnd(tv_house_clean_end_time.getText() + "");
        // name stays null if encoding throws; the isNull branch then sends an empty contact
        // person.
        String name = null;
        try {
            name = URLEncoder.encode(contacts.getText() + "", "utf-8");
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }
        if(!CommonUtils.isNull(name)){
            orderAppRequest.setClnContactPerson(name);
        }else{
            orderAppRequest.setClnContactPerson("");
        }
        // The phone is sent as typed, without URL encoding, unlike the name and remark.
        orderAppRequest.setClnContactPhone( contacts_phone.getText() + "");
        try {
            orderAppRequest.setClnRemark(URLEncoder.encode(hourseCleanAddNote.getText() + "", "utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // fastjson serializes every field collected so far, including the session, house and payer
        // values set by the other callbacks.
        String requestJson = JSON.toJSONString(orderAppRequest);
        MyHttpRequest.sendNetVoRequest(AddHourseCleanActivity.this, "http://203.0.113.10:8080/app/api/addCleaningOrderForHkeeper", requestJson, new MyHttpRequest.MyNetSuccessListener() {
            @Override
            public void onSuccess(String json) {
                Log.e("TAG","提交保洁单 = "+json);
                try {
                    JSONObject jo = new JSONObject(json);
                    String isSuccess = jo.getString("success");
                    // The success field is read with getString and compared with the text "true";
                    // any other value, or a missing field that throws, shows a failure toast.
                    if ("true".equals(isSuccess)) {
                        showToast("订单提交成功");
                        Intent intent = new Intent();
                        intent.putExtra("currentIndex", 1);
                        setResult(RESULT_OK, intent);
                        // The result is set first and the handler then finishes the screen, so the
                        // caller receives currentIndex 1.
                        myHandler.sendEmptyMessage(0);
                    } else {
                        showToast("订单提交失败");
                    }
                } catch (JSONException e) {
                    showToast("数据错误");
                    e.printStackTrace();
                }
            }
        }, new MyHttpRequest.MyNetFailListener() {
            @Override
            public void onFail() {
                showToast("订单提交失败");
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // 按保洁类型更新费用
        if (hourseCleanDeepClean.isChecked()) {
            orderAppRequest.setClnOrderType(DEEP_CLEAN);
            hourseCleanAddConsume.setText(updateConsumeMoney(tmpSrcArea));
            hourseCleanBill.setText(updateConsumeMoney(tmpSrcArea));
        } else {
            orderAppRequest.setClnOrderType(NORMAL_CLEAN);
            hourseCleanAddConsume.setText(updateConsumeMoney(tmpSrcArea));
            hourseCleanBill.setText(updateConsumeMoney(tmpSrcArea));
        }

        // The payer logic runs only for the payer group.
        if (group.getId() == R.id.hourse_clean_pay) {
            hasSelectBillOwner = true;
            String payerId = null;
            switch (checkedId) {
                //付款人为租客
                case R.id.hourse_clean_pay_tenant:
                    // A tenant is accepted only while canBeChecked is 1. Otherwise the radio is
                    // unchecked, the payer is cleared, and the method returns before the address
                    // check and the applicant fetch.
                    if (canBeChecked == 1) {
                        payerId = Constant.CLN_RENTER_PAYS_THE_BILL;
                        // Only a tenant payer leaves the applicant spinner clickable; owner and
                        // housekeeper disable it.
                        hourseCleanAddApplicant.setClickable(true);
                        hourseCleanPayerTenant.setChecked(true);
                        hourseCleanPayerHousekeeper.setChecked(false);
                        hourseCleanPayerOwner.setChecked(false);
                    } else {
                        hourseCleanPayerTenant.setChecked(false);
                        hasSelectBillOwner = false;
                        orderAppRequest.setClnWhoPayTheBill("");
                        showToast("该房源尚未出租！");
                        return;
                    }

                    break;
                //付款方是业主
                case R.id.hourse_clean_pay_owner:
                    payerId = Constant.CLN_OWNER_PAYS_THE_BILL;
                    hourseCleanAddApplicant.setClickable(false);
                    hourseCleanPayerTenant.setChecked(false);
                    hourseCleanPayerHousekeeper.setChecked(false);
                    hourseCleanPayerOwner.setChecked(true);

                    break;
                //付款方是管家
                case R.id.hourse_clean_pay_housekeeper:
                    payerId = Constant.CLN_5I5J_PAYS_THE_BILL;
                    hourseCleanAddApplicant.setClickable(false);
                    hourseCleanPayerTenant.setChecked(false);
                    hourseCleanPayerOwner.setChecked(false);
                    hourseCleanPayerHousekeeper.setChecked(true);

                    break;
                default:

                    break;
            }
            // The payer is stored before the address check, so the check below can clear it again.
            orderAppRequest.setClnWhoPayTheBill(payerId);
            // 未选择房屋地址时不能选择费用承担方
            if (CommonUtils.isNull(orderAppRequest.getClnHouseAddr())) {
                showToast("请先选择房屋地址");
                RadioButton radioButton = (RadioButton) findViewById(checkedId);
                radioButton.setSelected(false);
                radioButton.setPressed(false);
                radioButton.setChecked(false);
                hasSelectBillOwner = false;
                orderAppRequest.setClnWhoPayTheBill("");
                return;
            }
            // Reloads the applicants for the newly chosen payer and house.
            updateCustomer();
        }
    }

    // 租客能否被选为付款方(1 可选, 0 不可选)
    int canBeChecked = 1;

    // 更新申请人列表
    public void updateCustomer() {
        GetCustomerListAppRequest getCustomerListAppRequest = new GetCustomerListAppRequest();
        getCustomerListAppRequest.setDeviceType(sp.getString("deviceType", ""));
        getCustomerListAppRequest.setDeviceID(sp.getString("deviceID", ""));
        getCustomerListAppRequest.setToken(sp.getString("token", ""));
        getCustomerListAppRequest.setVersion(sp.getString("version", ""));
        getCustomerListAppRequest.setClnWhoPayTheBill(orderAppRequest.getClnWhoPayTheBill());
        if (orderAppRequest.getClnHouseId() != null && orderAppRequest.getClnHouseId() != "") {
            getCustomerListAppRequest.setClnHouseId(orderAppRequest.getClnHouseId());
        }
        String requestJson = JSON.toJSONString(getCustomerListAppRequest);
        MyHttpRequest.sendNetVoRequest(this, "http://203.0.113.10:8080/app/api/getCustomerListForHkeeper", requestJson, new MyHttpRequest.MyNetSuccessListener() {
            @Override
            public void onSuccess(String json) {
                Log.e("tag","获取申请人信息"+json);
                // The lists are cleared before parsing, so old names disappear even if parsing
                // then throws.
                payNames.clear();
                pillBillAdapter.notifyDataSetChanged();
                whoPayBills.clear();
                try {
                    JSONObject returnResult = new JSONObject(json);
                    String data = returnResult.getJSONArray("data").toString();
                    List<HourseCleanWhoPayBill> hourseCleanWhoPayBills = JSON.parseArray(data, HourseCleanWhoPayBill.class);
                    whoPayBills.addAll(hourseCleanWhoPayBills);
                    for (int i = 0; i < whoPayBills.size(); i++) {
                        payNames.add(whoPayBills.get(i).getCustomerName());
                    }
                    // The first applicant's contract id becomes the default until a spinner
                    // selection replaces it.
                    if (whoPayBills.size() != 0 && (!"".equals(whoPayBills.get(0).getContractId()))) {
                        orderAppRequest.setClnContractId(whoPayBills.get(0).getContractId());
                    }
                    canBeChecked = 1;
                    // A tenant payer with no applicants on a house still waiting to be rented is
                    // rolled back, and the tenant radio is locked out through canBeChecked.
                    if (payNames.size() == 0 && Constant.CLN_RENTER_PAYS_THE_BILL.equals(orderAppRequest.getClnWhoPayTheBill())) {
                        if (Constant.WAIT_RENT.equals(houseState)) {
                            canBeChecked = 0;
                            hourseCleanPayerTenant.setChecked(false);
                            hasSelectBillOwner = false;
                            orderAppRequest.setClnWhoPayTheBill("");
                            showToast("该房源尚未出租！");
                        }
                    }
                    // Shows the spinner in place of the label and re-attaches the adapter.
                    hourseCleanAddApplicant.setVisibility(View.VISIBLE);
                    tx_label_clean.setVisibility(View.GONE);
                    hourseCleanAddApplicant.setAdapter(pillBillAdapter);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Only the house-picker result is handled; other request codes fall through.
        switch (requestCode) {
            case REQUEST_CODE_SEARCH_ACTIVITY:
                if (resultCode == RESULT_OK) {
                    Bundle bundle = data.getExtras();
                    if (bundle != null) {
                        hasGetHourseInfo = true;
                        // The house arrives as a HouseData extra under the key "HouseData".
                        HousereSourceListResult.HouseData resultData = (HousereSourceListResult.HouseData) bundle.get("HouseData");
                        houseState = resultData.signingState;
                        // A new house clears any earlier tenant lock-out.
                        canBeChecked = 1;
                        hourseCleanAddAddress.setText(resultData.adminAddress);
                        hourseCleanAddArea.setText(resultData.space + "m²");
                        orderAppRequest.setClnAreaSize(resultData.space + "");
                        orderAppRequest.setClnHouseCode(resultData.houseCode + "");
                        // Float.parseFloat throws if space is null or not numeric; for example
                        // "85" prices normal cleaning at 160.0.
                        tmpSrcArea = Float.parseFloat(resultData.space);
                        String updateConsumeMoney = updateConsumeMoney(tmpSrcArea);
                        hourseCleanAddConsume.setText(updateConsumeMoney);
                        hourseCleanBill.setText(updateConsumeMoney);
                        payNames.clear();
                        pillBillAdapter.notifyDataSetChanged();
                        // The session values are copied from sp so the order carries them when
                        // saveHouseClean serializes it.
                        orderAppRequest.setDeviceType(sp.getString("deviceType", ""));
                        orderAppRequest.setDeviceID(sp.getString("deviceID", ""));
                        orderAppRequest.setToken(sp.getString("token", ""));
                        orderAppRequest.setVersion(sp.getString("version", ""));
                        orderAppRequest.setClnContractId(resultData.contractId);
                        orderAppRequest.setClnHouseId(resultData.id);
                        Log.e("houseId", orderAppRequest.getClnHouseId());
                        // If a payer was already chosen, its applicants are refetched for the new
                        // house; otherwise the fetch waits for the payer choice.
                        if (hasSelectBillOwner) {
                            updateCustomer();
                        }

                        try {
                            // The address is URL-encoded, and a null or empty address encodes the
                            // empty string. Setting clnHouseAddr lifts the payer block in
                            // onCheckedChanged.
                            if (!CommonUtils.isNull(resultData.adminAddress)) {
                                orderAppRequest.setClnHouseAddr(URLEncoder.encode(resultData.adminAddress, "utf-8"));
                            } else {
                                orderAppRequest.setClnHouseAddr(URLEncoder.encode("", "utf-8"));
                            }
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }

                    }
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Same result as the title back arrow, so the caller reads currentIndex 1 on both paths.
        Intent intent = new Intent();
        intent.putExtra("currentIndex", 1);
        setResult(RESULT_OK, intent);
        super.onBackPressed();
    }

    /**
     * 根据面积和保洁类型计算费用
     */
    private String updateConsumeMoney(float area) {
        String money = "";
        if (orderAppRequest.getClnOrderType().equals(NORMAL_CLEAN)) {
            if (area == 0) {
                money = "0.0";
            } else if (area <= 60 && area > 0) {
                money = "100.0";
            } else if (area > 60 && area <= 80) {
                money = "140.0";
            } else if (area > 80 && area <= 120) {
                money = "160.0";
            } else if (area > 120 && area <= 150) {
                money = "180.0";
            } else if (area > 150 && area <= 300) {
                money = "250.0";
            } else if (area > 300) {
                money = "310.0";
            }
        } else if (orderAppRequest.getClnOrderType().equals(DEEP_CLEAN)) {
            if (area == 0) {
                money = "0.0";
            } else if (area <= 60 && area > 0) {
                money = "140.0";
            } else if (area > 60 && area <= 80) {
                money = "170.0";
            } else if (area > 80 && area <= 120) {
                money = "190.0";
            } else if (area > 120 && area <= 150) {
                money = "220.0";
            } else if (area > 150 && area <= 300) {
                money = "280.0";
            } else if (area > 300) {
                money = "400.0";
            }
        }

        orderAppRequest.setClnAutoFee(money);
        return money;
    }

    /**
     * Message 0 finishes the screen on the main thread once submission succeeds.
     */
    Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                finish();
            }
            super.handleMessage(msg);
        }
    };

    @Override
    protected void addToList() {
        if (app != null)
            app.addActivity(this);
    }
}
