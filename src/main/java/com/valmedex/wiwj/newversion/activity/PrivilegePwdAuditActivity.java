/*
 * Shows one privilege password application, fetched by order id, so a reviewer can inspect it,
 * call the applicant, reveal a house's admin address, and open a pass or fail screen. initData
 * reads the order id from the launching Intent and calls getHttpData; its response fills the text
 * views, and setAudit switches between the pending buttons and the finished audit block. onRestart
 * runs the same request again, so the page reloads whenever the user comes back to it, for example
 * from ReviewNotationActivity. The loaded record is kept in mData, which stays null until the
 * first successful response, and the click handlers check it before use.
 */
package com.valmedex.wiwj.newversion.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valmedex.wiwj.R;
import com.valmedex.wiwj.net.callback.StringCallback;
import com.valmedex.wiwj.newversion.api.HttpHelper;
import com.valmedex.wiwj.newversion.base.BaseActivity;
import com.valmedex.wiwj.newversion.bean.PrivilegePwdAuditBean;
import com.valmedex.wiwj.newversion.utils.DateTimeUtils;
import com.valmedex.wiwj.newversion.utils.DialogUtils;
import com.valmedex.wiwj.newversion.utils.GsonUtils;
import com.valmedex.wiwj.newversion.utils.JsonUtil;
import com.valmedex.wiwj.newversion.utils.PhoneUtils;
import com.valmedex.wiwj.newversion.utils.TextMatterUtils;
import com.valmedex.wiwj.newversion.utils.ToastUtil;

import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class PrivilegePwdAuditActivity extends BaseActivity implements View.OnClickListener {

    private ImageView iv_human;
    private TextView tv_center;
    private ImageView iv_news;
    private TextView tv_right;
    private TextView mApplayNumber;
    private TextView mPwdDate;
    private TextView mApplicant;
    private TextView mApplyReason;
    private TextView mApplyTime;
    private TextView mContractNumber;
    private TextView mLeaseContractNum;
    private TextView mLeaseContractStart;
    private TextView mLeaseContractEnd;
    private TextView mRentName;
    private TextView mAdminAddress;
    private Button mNoPass;
    private Button mPass;
    private TextView mAuditRemark;
    private LinearLayout mLlPass;
    private TextView mAuditPerson;
    private TextView mAuditTime;
    private TextView mAuditResults;
    /**
     * Read once from the "orderId" Intent extra, then reused for every reload and passed on to
     * ReviewNotationActivity.
     */
    private String mOrderId;
    private View mAuditLine;
    private LinearLayout mAuditTitle;
    private LinearLayout mAuditInfo;
    private View mAuditLine10;
    /**
     * Replaced only when a response has success true and non-null data; failed or empty responses
     * leave the previous record in place.
     */
    private PrivilegePwdAuditBean.DataBean mData;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_privilegedpwd_audit;
    }

    /**
     * Reuses the shared title bar: the left icon becomes a back arrow handled in onClick, and the
     * right-side icon and text are hidden.
     */
    @Override
    protected void initTitle() {
        iv_human = (ImageView)findViewById(R.id.iv_human);
        iv_human.setImageResource(R.drawable.arrow_left);
        iv_human.setOnClickListener(this);
        tv_center = (TextView)findViewById(R.id.tv_center);
        tv_center.setText("特权密码审核");
        iv_news = (ImageView)findViewById(R.id.iv_news);
        iv_news.setVisibility(View.GONE);
        tv_right = (TextView)findViewById(R.id.tv_right);
        tv_right.setVisibility(View.GONE);
    }

    /**
     * Only the applicant, the admin address and the two buttons get this listener; together with
     * iv_human these are the ids onClick handles.
     */
    @Override
    protected void initView() {
        mApplayNumber = (TextView)findViewById(R.id.tv_applay_number);
        mPwdDate = (TextView)findViewById(R.id.tv_pwd_date);
        mApplicant = (TextView)findViewById(R.id.tv_applicant);
        mApplicant.setOnClickListener(this);
        mApplyReason = (TextView)findViewById(R.id.tv_apply_reason);
        mApplyTime = (TextView)findViewById(R.id.tv_apply_time);
        mContractNumber = (TextView)findViewById(R.id.tv_contract_number);
        mLeaseContractNum = (TextView)findViewById(R.id.tv_lease_contract_num);
        mLeaseContractStart = (TextView)findViewById(R.id.tv_lease_contract_start);
        mLeaseContractEnd = (TextView)findViewById(R.id.tv_lease_contract_end);
        mRentName = (TextView)findViewById(R.id.tv_rent_name);
        mAdminAddress = (TextView)findViewById(R.id.tv_admin_address);
        mAdminAddress.setOnClickListener(this);
        mNoPass = (Button)findViewById(R.id.bt_no_pass);
        mNoPass.setOnClickListener(this);
        mPass = (Button)findViewById(R.id.bt_pass);
        mPass.setOnClickListener(this);
        mAuditLine10 = findViewById(R.id.v_audit_line10);
        mAuditLine = findViewById(R.id.v_audit_line);
        mAuditTitle = (LinearLayout)findViewById(R.id.ll_audit_title);
        mAuditInfo = (LinearLayout)findViewById(R.id.ll_audit_info);
        mLlPass = (LinearLayout)findViewById(R.id.ll_pass);
        mAuditPerson = (TextView)findViewById(R.id.tv_audit_person);
        mAuditTime = (TextView)findViewById(R.id.tv_audit_time);
        mAuditResults = (TextView)findViewById(R.id.tv_audit_results);
        mAuditRemark = (TextView)findViewById(R.id.tv_audit_remark);
    }

    @Override
    protected void initData() {
        mOrderId = getIntent().getStringExtra("orderId");
        getHttpData(mOrderId);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloading here lets the screen pick up a changed audit state, which decides through
        // setAudit which section is visible.
        getHttpData(mOrderId);
    }


    /**
     * Sends the map from HttpHelper.getParamMap with orderId added, as JSON, and on success writes
     * each field of the returned record into its view.
     */
    private void getHttpData(String orderId) {
        Map<String, String> paramMap = HttpHelper.getParamMap();
        paramMap.put("orderId", orderId);

        HttpHelper.postJson("/work/applyLockPwdAction/applyorder", GsonUtils.toJsonString(paramMap), new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                // Only a toast is shown, so the views keep whatever a previous load put in them.
                ToastUtil.showToast("亲,网络有问题,请检查网络!");
            }

            @Override
            public void onResponse(String response, int id) {
                PrivilegePwdAuditBean bean = GsonUtils.toObject(response, PrivilegePwdAuditBean.class);
                if (bean.success) {
                    mData = bean.data;

                    if (mData != null) {
                        // Visibility is set from the audit flag before the texts, so the right
                        // section is shown for the data being filled in.
                        setAudit(mData.audit);
                        mApplayNumber.setText(TextMatterUtils.isTextIsEmpty(mData.orderNo));
                        mPwdDate.setText(TextMatterUtils.isTextIsEmpty(mData.pwdEndTime));
                        mApplicant.setText(TextMatterUtils.isTextIsEmpty(mData.applyUserName));
                        mApplyReason.setText(TextMatterUtils.isTextIsEmpty(mData.applyReason));
                        mApplyTime.setText(TextMatterUtils.isTextIsEmpty(mData.applyTime));
                        mContractNumber.setText(TextMatterUtils.isTextIsEmpty(mData.contractCode));
                        mLeaseContractNum.setText(TextMatterUtils.isTextIsEmpty(mData.cfContractCode));
                        // Unlike the other fields, the start and end dates are set only when
                        // non-empty, so on a reload with an empty date the view keeps its earlier
                        // text. The value is parsed and formatted again with the same yyyy-MM-dd
                        // pattern.
                        if (!TextUtils.isEmpty(mData.contractStartDate)){
                            String startDate = DateTimeUtils.DateToStr(DateTimeUtils.StrToDate(mData.contractStartDate, "yyyy-MM-dd"), "yyyy-MM-dd"
                            );
                            mLeaseContractStart.setText(startDate);
                        }
                        if (!TextUtils.isEmpty(mData.contractEndDate)){
                            String endDate = DateTimeUtils.DateToStr(DateTimeUtils.StrToDate(mData.contractEndDate, "yyyy-MM-dd"), "yyyy-MM-dd");
                            mLeaseContractEnd.setText(endDate);
                        }
                        mRentName.setText(TextMatterUtils.isTextIsEmpty(mData.tenantName));
                        mAuditPerson.setText(TextMatterUtils.isTextIsEmpty(mData.auditUser));
                        mAuditTime.setText(TextMatterUtils.isTextIsEmpty(mData.auditTime));
                        mAuditResults.setText(TextMatterUtils.isTextIsEmpty(mData.auditResult));
                        mAuditRemark.setText(TextMatterUtils.isTextIsEmpty(mData.remark));
                    }
                } else {
                    // The failure case shows the server's error text and leaves mData and the
                    // views unchanged.
                    ToastUtil.showToast(bean.error);
                }
            }
        });
    }

    // "1": pending, show the pass buttons; "2": audited, show the audit info
    private void setAudit(String audit) {
        // Any value other than "1" or "2", including null, matches neither branch and leaves every
        // section's visibility as it was.
        if ("1".equals(audit)) {
            mLlPass.setVisibility(View.VISIBLE);
            mAuditLine10.setVisibility(View.GONE);
            mAuditLine.setVisibility(View.GONE);
            mAuditTitle.setVisibility(View.GONE);
            mAuditInfo.setVisibility(View.GONE);
        } else if ("2".equals(audit)) {
            mAuditLine10.setVisibility(View.VISIBLE);
            mAuditLine.setVisibility(View.VISIBLE);
            mAuditTitle.setVisibility(View.VISIBLE);
            mAuditInfo.setVisibility(View.VISIBLE);
            mLlPass.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        // Each case except the back arrow first records a tracking event through onEvent and then
        // does its action.
        switch (view.getId()){
            case R.id.iv_human:
                finish();
                break;
            case R.id.tv_applicant:
                onEvent(mContext, "a_hp_todolist_review_list_sqphone");
                // The phone is checked here, before the dialog opens, so callPhone can rely on
                // mData and a non-empty number.
                if (mData != null && !TextUtils.isEmpty(mData.applyUserPhone)){
                    callPhone();
                } else {
                    ToastUtil.showToast("该管家没有电话");
                }
                break;
            case R.id.tv_admin_address:
                onEvent(mContext, "a_hp_todolist_review_list_address");
                getHttpAddress();
                break;
            case R.id.bt_no_pass:
                onEvent(mContext, "a_hp_todolist_review_list_tdown");

                // Both buttons open the same screen with the same orderId. They differ only in the
                // "pass" extra, which carries the chosen label.
                Intent intentNo = new Intent(PrivilegePwdAuditActivity.this, ReviewNotationActivity.class);
                intentNo.putExtra("orderId", mOrderId);
                intentNo.putExtra("pass", "不通过");
                startActivity(intentNo);
                break;
            case R.id.bt_pass:
                onEvent(mContext, "a_hp_todolist_review_list_okbutton");

                Intent intentPass = new Intent(PrivilegePwdAuditActivity.this, ReviewNotationActivity.class);
                intentPass.putExtra("orderId", mOrderId);
                intentPass.putExtra("pass", "通过");
                startActivity(intentPass);
                break;
        }
    }

    /**
     * The number is read from mData again when the positive button is pressed, so a reload while
     * the dialog is open would dial the newer record's number. Both buttons dismiss the dialog,
     * and only the positive one dials through PhoneUtils.
     */
    private void callPhone() {
        DialogUtils.getConfirmDialog(mContext, "确认要拨打该电话 " + mData.applyUserPhone, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                call(mData.applyUserPhone);
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).show();
    }

    private void call(String phone) {
        PhoneUtils.call(mContext, phone);
    }

    /**
     * Requests the secret info for the current house. It returns at once when no record has loaded
     * yet, so no request is sent before the first successful load.
     */
    private void getHttpAddress() {
        if (mData == null) {
            return;
        }

        Map paramMap = HttpHelper.getParamMap();
        // Concatenating with an empty string turns houseId into a String whatever its declared
        // type.
        paramMap.put("houseId", "" + mData.houseId);
        paramMap.put("tabInfo", mData.adminAddress);

        HttpHelper.postJson("/houseKeeper/getHouseSecretInfo", JsonUtil.toJsonString(paramMap), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // On a network error the view is left clickable, so the user can tap again to
                // retry.
                mAdminAddress.setClickable(true);

            }

            @Override
            public void onResponse(String response, int id) throws JSONException {
                JSONObject jobject = new JSONObject(response);
                // Success is decided by whether a "data" object is present, not by a success flag.
                if (jobject.optJSONObject("data") != null) {
                    JSONObject dataObject = jobject.optJSONObject("data");
                    String info = dataObject.optString("info");
                    String msg = dataObject.optString("msg");
                    ToastUtil.showToast(msg);
                    // After the address is revealed, the view is made unclickable, its background
                    // is removed and its text turns opaque grey, so it reads as plain text and
                    // cannot start another request.
                    mAdminAddress.setClickable(false);
                    mAdminAddress.setText(info);
                    mAdminAddress.setBackgroundResource(0);
                    mAdminAddress.setTextColor(0xFF585858);
                } else {
                    // optString returns an empty string when "errorMsg" is absent, so the dialog
                    // can open with no message; both of its buttons only dismiss it.
                    String errorMsg = jobject.optString("errorMsg");
                    DialogUtils.getConfirmDialog(mContext, errorMsg, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).show();
                }
            }
        });
    }
}
