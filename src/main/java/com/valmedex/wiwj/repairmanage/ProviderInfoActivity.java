/*
 * Shows a repair work order's supplier details (supplier type, repair person, phone, visit window,
 * payments and keeper rating), with a supplier picker, two date-time dialogs and a save request.
 * onCreate reads the order number, goods, status and a MaintainOrdersDto from the Intent, binds
 * views in initView, fills them through setData and then sets which views are editable. onClick
 * routes taps to the list picker, the start or end time dialog, or the save path. The time dialogs
 * share the year to minute fields and write startTime and endTime, which checkText validates
 * before saveSupplierInter sends the form as JSON through MyHttpRequest. currentPoition carries
 * the supplier type code between setData, the picker and the request.
 */
package com.valmedex.wiwj.repairmanage;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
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
import com.valmedex.wiwj.bean.UpResult;
import com.valmedex.wiwj.utils.AbDateUtil;
import com.valmedex.wiwj.utils.CommonUtils;
import com.valmedex.wiwj.newversion.utils.LogUtil;
import com.valmedex.wiwj.utils.MyHttpRequest;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.app.repair.dto.MaintainOrdersDto;
import org.app.repair.dto.MaintainOrdersInte;

/**
 * 供应商信息页面
 */
public class ProviderInfoActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Shows the supplier type label: the short label from setData, or the full list entry when the
     * user picks one.
     */
    private TextView tv_repair_provider;//维修方选择
    private EditText et_repair_people;
    private EditText et_repair_phone_number;
    /**
     * Picker entries whose position plus one is the supplier type code, so their order must match
     * the codes 1 to 4 that setData decodes.
     */
    private List<String> list = new ArrayList<>();
    /**
     * Assigned only inside dialog(), so it stays null until the picker has been opened once.
     */
    private ListView lv_dialog;//选择维修方式对话框
    /**
     * A single ProgressDialog, created lazily and reused as the supplier list popup rather than as
     * a progress indicator.
     */
    private ProgressDialog dialog;
    private String maintainNo;//工单id
    private TextView tv_repair_inventory;
    private TextView tv_repair_goods;
    private TextView tv_repair_status;
    private TextView tv_repair_time_start;
    private Button btn_repair_save;
    private TextView tv_repair_time_end;
    private TextView tv_repair_complete_time;//完成时间
    private TextView tv_yezu_pay_type;//业主支付方式
    private TextView tv_yezu_pay_money;//业主支付金额
    private TextView tv_zuke_pay_type;//租客支付方式
    private TextView tv_zuke_pay_money;//租客支付金额
    private TextView tv_company_pay_money;//公司支付金额
    private TextView tv_repair_satisfaction;//维修满意度
    private TextView tv_keeper_access;//管家评价
    private TextView tv_company_pay_type;
    /**
     * Supplier type code "1" to "4" as a string, set by setData from the order or by the picker,
     * and sent as supplierType on save.
     */
    private String currentPoition;
    private ImageView iv_repair_satisfaction;//结果评星
    private String relatedOrderNo;
    private String repairGoods;
    /**
     * Compared literally against "已完成", "已取消" and "新建" to choose the page mode and whether a
     * successful save closes the page.
     */
    private String status;//状态 判断用
    private LinearLayout ll_repair_provider;//供应商选择布局
    private LinearLayout ll_repair_result;//付款信息布局
    private LinearLayout ll_provider;//供应商信息布局
    private String bxstatus;//报修状态
    /**
     * Replaced in onCreate by the Serializable "resultData" extra, so this initial empty instance
     * does not survive.
     */
    private MaintainOrdersDto resultData=new MaintainOrdersDto();
    /**
     * Visit start and end text, taken from the labels in setData or built by the pickers; the end
     * picker refuses to open while startTime is empty.
     */
    private String startTime;
    private String endTime;
    private AlertDialog timedialog;
    private View dateView;
    private int time = 0;
    private Calendar calendar;
    /**
     * Selection shared by both time dialogs; month is 1-based here, unlike Calendar and
     * DatePicker, so it can go straight into the time string.
     */
    private int year;
    private int month;
    private int day;
    private int hour;
    private int minute;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_provider_info);
        super.onCreate(savedInstanceState);
        maintainNo = getIntent().getStringExtra("maintainNo");
        relatedOrderNo = getIntent().getStringExtra("relatedOrderNo");
        repairGoods = getIntent().getStringExtra("repairGoods");
        status = getIntent().getStringExtra("status");
        bxstatus = getIntent().getStringExtra("bxstatus");
        resultData= (MaintainOrdersDto) getIntent().getSerializableExtra("resultData");
        initView();
        // A finished order also reveals the payment block; finished and cancelled orders both hide
        // save and show the stored data read-only.
        if ("已完成".equals(status)) {
            ll_repair_result.setVisibility(View.VISIBLE);
            btn_repair_save.setVisibility(View.GONE);
            setData(resultData);
            canNotPress();
        } else if ("已取消".equals(status)) {
            btn_repair_save.setVisibility(View.GONE);
            setData(resultData);
            canNotPress();
        } else {
            // A new order linked to another order hides the whole supplier block and skips
            // setData, so the labels keep their layout defaults.
            if (!CommonUtils.isNull(relatedOrderNo) && "新建".equals(status)) {
                ll_provider.setVisibility(View.GONE);
            } else {
                setData(resultData);
                canPress();
            }
        }
        // This runs after every branch above, so the page always ends read-only with the save
        // button hidden, whatever the status.
        canNotPress();
        btn_repair_save.setVisibility(View.GONE);
        // Filled after initView and setData, which do not read the list; only the picker in
        // onClick uses it.
        list.add("联系物业");
        list.add("外找");
        list.add("联系供应商");
        list.add("联系公司维修");
    }

    /**
     * 根据工单数据给控件设值
     */
    private void setData(MaintainOrdersDto resultData) {
        // Decodes the type code into a label, e.g. "3" shows "供应商"; a non-empty code outside 1 to
        // 4 leaves the label unchanged but still sets currentPoition.
        if (!CommonUtils.isNull(resultData.getSupplierType())) {
            currentPoition = resultData.getSupplierType();
            if ("1".equals(resultData.getSupplierType())) {
                tv_repair_provider.setText("物业");
            }
            if ("2".equals(resultData.getSupplierType())) {
                tv_repair_provider.setText("外找");
            }
            if ("3".equals(resultData.getSupplierType())) {
                tv_repair_provider.setText("供应商");
            }
            if ("4".equals(resultData.getSupplierType())) {
                tv_repair_provider.setText("公司维修");
            }
        } else {
            tv_repair_provider.setText("");
        }
        et_repair_people.setText(CommonUtils.isNull(resultData.getSupplier()) ? "" : resultData.getSupplier());
        et_repair_phone_number.setText(CommonUtils.isNull(resultData.getSupplierPhone()) ? "" : resultData.getSupplierPhone());
        tv_repair_time_start.setText(CommonUtils.isNull(resultData.getGmtVisitingStart()) ? "" : resultData.getGmtVisitingStart());
        tv_repair_time_end.setText(CommonUtils.isNull(resultData.getGmtVisitingEnd()) ? "" : resultData.getGmtVisitingEnd());
        // Finish time and company payment are written only when present; otherwise those views
        // keep their layout text.
        if (!CommonUtils.isNull(resultData.getGmtRepairFinish())) {
            tv_repair_complete_time.setText(resultData.getGmtRepairFinish());
        }
        if (!CommonUtils.isNull(resultData.getMyPayMoney())) {
            tv_company_pay_money.setText(resultData.getMyPayMoney());
            tv_company_pay_type.setText("公司支付");
        }
        tv_yezu_pay_money.setText(CommonUtils.isNull(resultData.getOwnerPayMoney()) ? "" : resultData.getOwnerPayMoney());
        tv_zuke_pay_money.setText(CommonUtils.isNull(resultData.getTenantPayMoney()) ? "" : resultData.getTenantPayMoney());
        // Owner pay way "0" means 收款 and "1" means 房租抵扣; any other non-empty value leaves the
        // label unchanged.
        if (!CommonUtils.isNull(resultData.getOwnerPayWay())) {
            if ("0".equals(resultData.getOwnerPayWay())) {
                tv_yezu_pay_type.setText("收款");
            } else if ("1".equals(resultData.getOwnerPayWay())) {
                tv_yezu_pay_type.setText("房租抵扣");
            }
        } else {
            tv_yezu_pay_type.setText("");
        }
        // Only tenant pay way "0" is mapped; other non-empty values leave the label as it was.
        if (!CommonUtils.isNull(resultData.getTenantPayWay())) {
            if ("0".equals(resultData.getTenantPayWay())) {
                tv_zuke_pay_type.setText("收款");
            }
        } else {
            tv_zuke_pay_type.setText("");
        }
        tv_keeper_access.setText(CommonUtils.isNull(resultData.getHkRemark()) ? "" : resultData.getHkRemark());
        // Reads the times back from the labels so that the end-time guard and checkText see times
        // that came from the order.
        startTime = tv_repair_time_start.getText().toString().trim();
        endTime = tv_repair_time_end.getText().toString().trim();
        //设置星数
        int starRes=1;
        // Maps rating levels "1" to "5" onto the star1 to star5 drawables.
        if ("1".equals(resultData.getHkRemarkLv())){
            starRes=R.drawable.star1;
        }else if ("2".equals(resultData.getHkRemarkLv())){
            starRes=R.drawable.star2;
        }else if ("3".equals(resultData.getHkRemarkLv())){
            starRes=R.drawable.star3;
        }else if ("4".equals(resultData.getHkRemarkLv())){
            starRes=R.drawable.star4;
        }else if ("5".equals(resultData.getHkRemarkLv())){
            starRes=R.drawable.star5;
        }
        iv_repair_satisfaction.setImageResource(starRes);
    }

    private void initView() {
        TextView tv_page_name = (TextView) findViewById(R.id.tv_title_middle);
        tv_page_name.setText("供应商信息");
        tv_repair_provider = (TextView) findViewById(R.id.tv_repair_provider);
        et_repair_people = (EditText) findViewById(R.id.et_repair_people);
        et_repair_phone_number = (EditText) findViewById(R.id.et_repair_phone_number);
        ImageView iv_back = (ImageView) findViewById(R.id.iv_title_left);
        tv_repair_inventory = (TextView) findViewById(R.id.tv_repair_inventory);
        // Order number, goods and status come straight from the Intent extras read just before
        // this call.
        tv_repair_inventory.setText(CommonUtils.isNull(maintainNo) ? "" : maintainNo);
        tv_repair_goods = (TextView) findViewById(R.id.tv_repair_goods);
        tv_repair_goods.setText(CommonUtils.isNull(repairGoods) ? "" : repairGoods);
        tv_repair_status = (TextView) findViewById(R.id.tv_repair_status);
        tv_repair_status.setText(CommonUtils.isNull(status) ? "" : status);
        tv_repair_time_start = (TextView) findViewById(R.id.tv_repair_time_start);
        tv_repair_time_end = (TextView) findViewById(R.id.tv_repair_time_end);
        btn_repair_save = (Button) findViewById(R.id.btn_repair_save);
        tv_repair_complete_time = (TextView) findViewById(R.id.tv_repair_complete_time);
        tv_yezu_pay_type = (TextView) findViewById(R.id.tv_yezu_pay_type);
        tv_yezu_pay_money = (TextView) findViewById(R.id.tv_yezu_pay_money);
        tv_company_pay_money= (TextView) findViewById(R.id.tv_company_pay_money);
        tv_zuke_pay_type = (TextView) findViewById(R.id.tv_zuke_pay_type);
        tv_zuke_pay_money = (TextView) findViewById(R.id.tv_zuke_pay_money);
        tv_repair_satisfaction = (TextView) findViewById(R.id.tv_repair_satisfaction);
        tv_keeper_access = (TextView) findViewById(R.id.tv_keeper_access);
        LinearLayout ll_repair_time = (LinearLayout) findViewById(R.id.ll_repair_time);
        ll_repair_provider = (LinearLayout) findViewById(R.id.ll_repair_provider);
        ll_provider = (LinearLayout) findViewById(R.id.ll_provider);
        tv_company_pay_type = (TextView) findViewById(R.id.tv_company_pay_type);
        ll_repair_result = (LinearLayout) findViewById(R.id.ll_repair_result);
        // ll_repair_time has no case in onClick, so taps on it fall to default and do nothing.
        iv_back.setOnClickListener(this);
        ll_repair_time.setOnClickListener(this);
        ll_repair_provider.setOnClickListener(this);
        tv_repair_time_end.setOnClickListener(this);
        tv_repair_time_start.setOnClickListener(this);
        btn_repair_save.setOnClickListener(this);
        // getInstance is static, so calling it through the still-null field does not dereference
        // it and returns a Calendar for the current time.
        calendar = calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        // Stored 1-based to match the text the dialogs build.
        month = calendar.get(Calendar.MONTH) + 1;
        day = calendar.get(Calendar.DAY_OF_MONTH);
        hour = calendar.get(Calendar.HOUR_OF_DAY);
        minute = calendar.get(Calendar.MINUTE);
        iv_repair_satisfaction= (ImageView) findViewById(R.id.iv_repair_satisfaction);
    }

    @Override
    protected void addToList() {
        if (app != null) {
            app.addActivity(this);
        }
    }

    @Override
    public void onClick(View v) {
        // A disabled view does not fire its click listener, so which of these cases can be reached
        // depends on canPress and canNotPress.
        switch (v.getId()) {
            case R.id.iv_title_left:
                finish();
                break;
            case R.id.ll_repair_provider:
                dialog(list);
                // Must follow dialog(list), because lv_dialog is only assigned inside it.
                lv_dialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int ps, long id) {
                        tv_repair_provider.setText(list.get(ps));
                        //受理方式有4种：1、物业2、外找3供应商4公司
                        currentPoition = (ps + 1) + "";
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }

                    }
                });
                break;
            case R.id.btn_repair_save:
                // Sends only when every required field passes checkText; otherwise checkText has
                // already shown a toast.
                if (checkText()) {
                    saveSupplierInter();
                }
                break;
            case R.id.tv_repair_time_start:
                dateSelectBeginTime();
                break;
            case R.id.tv_repair_time_end:
                dateSelectEndTime();
                break;
            default:
                break;
        }
    }

    /**
     * Opens a date and time dialog and, on confirm, writes startTime and shows it if it passes the
     * comparison against the current time.
     */
    private void dateSelectBeginTime() {
        AlertDialog.Builder mDialog = new AlertDialog.Builder(this);
        View v = View.inflate(this, R.layout.datetime_choose, null);
        DatePicker datePicker = (DatePicker) v.findViewById(R.id.provider_date);
        TimePicker timePicker = (TimePicker) v.findViewById(R.id.provider_time);
        mDialog.setView(v);
        // Starts the picker at the Calendar taken in initView; DatePicker.init takes the 0-based
        // month, unlike the month field.
        datePicker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH),
                new DatePicker.OnDateChangedListener() {
                    @Override
                    public void onDateChanged(DatePicker view, int year2, int monthOfYear2, int dayOfMonth2) {
                        // Only changes the user makes reach the shared fields, so confirming
                        // without touching a picker reuses the values from initView or the
                        // previous dialog.
                        year = year2;
                        month = monthOfYear2 + 1;
                        day = dayOfMonth2;
                    }
                });

        timePicker.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
            @Override
            public void onTimeChanged(TimePicker view, int hour2, int minute2) {
                hour = hour2;
                String minues = "";
                if (minute2 < 10) {
                    minues = "0" + minute2;
                } else {
                    minues = "" + minute2;
                }
                minute = Integer.parseInt(minues);
            }
        });

        // The confirm action is on the negative button; the dialog closes after this handler runs.
        mDialog.setNegativeButton("完成", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                //最小时间
                startTime = year + "-" + month + "-" + day + " " + hour + ":" + minute;
                //当前时间
                String currentTime=AbDateUtil.getCurrentDate("yyyy-MM-dd HH:mm");
                LogUtil.e("STR",currentTime);
                LogUtil.e("STARTTIME",startTime);


                //开始时间必须大于当前时间
                if(CommonUtils.compareTime(currentTime,startTime)){
                    tv_repair_time_start.setText(startTime);
                }else {
                    showToast("开始时间必须大于当前时间");
                }
            }
        }).show();
    }

    private void dateSelectEndTime() {
        // Requires a start time first, because the confirmed end time is compared against
        // startTime.
        if (CommonUtils.isNull(startTime)) {
            showToast("请先选择开始时间");
            return;
        }
        AlertDialog.Builder mDialog = new AlertDialog.Builder(this);
        AlertDialog.Builder d = new AlertDialog.Builder(this);
        View v = View.inflate(this, R.layout.datetime_choose, null);
        DatePicker datePicker = (DatePicker) v.findViewById(R.id.provider_date);
        TimePicker timePicker = (TimePicker) v.findViewById(R.id.provider_time);
        mDialog.setView(v);
        // Starts again at the initView Calendar, but the shared fields still hold the last start
        // selection until a picker change overwrites them.
        datePicker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH),
                new DatePicker.OnDateChangedListener() {
                    @Override
                    public void onDateChanged(DatePicker view, int year2, int monthOfYear2, int dayOfMonth2) {
                        year = year2;
                        month = monthOfYear2 + 1;
                        day = dayOfMonth2;
                    }
                });

        timePicker.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
            @Override
            public void onTimeChanged(TimePicker view, int hour2, int minute2) {
                hour = hour2;
                String minues = "";
                if (minute2 < 10) {
                    minues = "0" + minute2;
                } else {
                    minues = "" + minute2;
                }
                minute = Integer.parseInt(minues);
            }
        });

        mDialog.setNegativeButton("完成", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Built in the same unpadded format as startTime and assigned before validation,
                // so a rejected end time still replaces endTime.
                endTime = year + "-" + month + "-" + day + " " + hour + ":" + minute;
                LogUtil.e("STARTTIME",startTime);
                //结束时间必须大于开始时间
                if (CommonUtils.compareTime(startTime, endTime)) {
                    tv_repair_time_end.setText(endTime);
                } else {
                    showToast("截止时间必须大于开始时间");
                }
            }
        });
        mDialog.show();
    }

    /**
     * Shows the reused dialog with the items_dialog layout and binds the given list to its
     * ListView through DialogAdapter.
     */
    private void dialog(List<String> list) {
        if (dialog == null) {
            dialog = new ProgressDialog(mContext);
        }
        // Tapping outside closes the picker without changing the selection.
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        dialog.setContentView(R.layout.items_dialog);
        // The ListView is found inside the dialog's content, so it exists only after
        // setContentView has run.
        lv_dialog = (ListView) dialog.findViewById(R.id.lv_dialog);
        DialogAdapter adapter = new DialogAdapter(mContext, list);
        lv_dialog.setAdapter(adapter);
    }

    /**
     * Builds the request from the order number, stored credentials, supplier type, visit times and
     * the two text fields, then posts it as JSON.
     */
    private void saveSupplierInter() {
        MaintainOrdersInte maintainOrdersInte = new MaintainOrdersInte();
        maintainOrdersInte.setMaintainNo(maintainNo);
        // Credentials come from the shared preferences sp, with an empty string when a key is
        // missing.
        maintainOrdersInte.setDeviceID(sp.getString("deviceID", ""));
        maintainOrdersInte.setDeviceType(sp.getString("deviceID", ""));
        maintainOrdersInte.setToken(sp.getString("token", ""));
        maintainOrdersInte.setVersion(sp.getString("version", ""));
        maintainOrdersInte.setSupplierType(currentPoition);
        maintainOrdersInte.setGmtVisitingStart(startTime);
        maintainOrdersInte.setGmtVisitingEnd(endTime);
        try {
            // Only the supplier name is URL-encoded; the phone number is sent as typed, after
            // trimming.
            maintainOrdersInte.setSupplier(URLEncoder.encode(et_repair_people.getText().toString().trim(),"UTF-8"));
            maintainOrdersInte.setSupplierPhone(et_repair_phone_number.getText().toString().trim());
            // fastjson serialises the request bean's properties into the body string.
            String data = JSONObject.toJSONString(maintainOrdersInte);
            MyHttpRequest.sendNetVoRequest(mContext, "http://203.0.113.10:20005/api/saveSupplierInter", data, new MyHttpRequest.MyNetSuccessListener() {
                @Override
                public void onSuccess(String response) {
                    LogUtil.d("TAG", "保存供应商返回结果" + response);
                    UpResult result = JSONObject.parseObject(response, UpResult.class);
                    // The response is parsed as UpResult; on failure the server's errorMsg is
                    // shown as a toast.
                    if (result.success) {
                        showToast("保存成功");
                        // Only a save on a new order closes the page; in other states the user
                        // stays on the form.
                        if(status.equals("新建")){
                            finish();
                        }
                    } else {
                        showToast(result.errorMsg);
                    }
                }
            });
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is a charset every Java platform must support, so this catch is not expected
            // to run.
            e.printStackTrace();
        }


    }

    /**
     * 非空校验
     */
    private boolean checkText() {
        // Checks run in a fixed order and stop at the first gap: visit times, supplier type,
        // repair person, then phone, each with its own toast.
        if (CommonUtils.isNull(startTime) || CommonUtils.isNull(endTime)) {
            showToast("请选择上门时间");
            return false;
        } else if(CommonUtils.isNull(currentPoition)){
            showToast("请选择供应商");
            return false;
        }else if (CommonUtils.isNull(et_repair_people.getText().toString().trim())) {
            showToast("请填写维修人");
            return false;
        } else if (CommonUtils.isNull(et_repair_phone_number.getText().toString().trim())) {
            showToast("请填写维修人联系电话");
            return false;
        } else {
            return true;
        }
    }

    /**
     * 可以编辑
     */
    private void canPress() {
        // Turns on editing for the supplier label, both text fields and both time labels.
        tv_repair_provider.setEnabled(true);
        et_repair_people.setFocusableInTouchMode(true);
        et_repair_people.setEnabled(true);
        et_repair_phone_number.setFocusableInTouchMode(true);
        et_repair_phone_number.setEnabled(true);
        tv_repair_time_start.setEnabled(true);
        tv_repair_time_end.setEnabled(true);
    }

    /**
     * 不可编辑
     */
    private void canNotPress() {
        // Switches off the same views as canPress.
        tv_repair_provider.setEnabled(false);
        et_repair_people.setFocusableInTouchMode(false);
        et_repair_people.setEnabled(false);
        et_repair_phone_number.setFocusableInTouchMode(false);
        et_repair_phone_number.setEnabled(false);
        tv_repair_time_start.setEnabled(false);
        tv_repair_time_end.setEnabled(false);
        // Also disables the row that opens the supplier picker; canPress does not touch this row's
        // enabled state.
        ll_repair_provider.setEnabled(false);
    }
}
