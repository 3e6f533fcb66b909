/*
 * Collects a note for one contract audit task and submits the decision given by the flag. initData
 * reads the contract id, task id, process type, flag and isFalg from the Intent. Tapping commit
 * checks the note against the flag and calls passAudit, which posts everything to the audit
 * endpoint. On success the screen either posts a refresh event and closes, or opens
 * LeaseContractActivity and closes, depending on isFalg.
 */
package com.valmedex.wiwj.newversion.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.valmedex.wiwj.R;
import com.valmedex.wiwj.net.callback.StringCallback;
import com.valmedex.wiwj.newversion.api.HttpHelper;
import com.valmedex.wiwj.newversion.base.BaseActivity;
import com.valmedex.wiwj.newversion.bean.MyEventBus;
import com.valmedex.wiwj.newversion.constant.Constants;
import com.valmedex.wiwj.newversion.utils.GsonUtils;
import com.valmedex.wiwj.newversion.utils.ToastUtil;

import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class AuditPostilActivity extends BaseActivity implements View.OnClickListener {

    private ImageView iv_human;
    private ImageView iv_news;
    private TextView tv_center;
    private TextView tv_right;
    private EditText mEtContent;
    private TextView mTvCommit;
    private String mCfContractId;
    private String mTaskId;
    private String mProcessType;
    private String mFlag;
    /**
     * Chooses the success path: true posts a refresh event on the default EventBus, false opens
     * the lease-contract screen instead. Both paths then finish this screen.
     */
    private boolean mIsFalg;

    @Override
    protected void initTitle() {
        iv_human = findViewById(R.id.iv_human);
        iv_human.setImageResource(R.drawable.arrow_left);
        iv_human.setOnClickListener(this);
        tv_center = findViewById(R.id.tv_center);
        tv_center.setText("审核批注");
        iv_news = findViewById(R.id.iv_news);
        iv_news.setVisibility(View.GONE);
        tv_right = findViewById(R.id.tv_right);
        tv_right.setVisibility(View.GONE);

    }

    @Override
    protected void initView() {
        mEtContent = (EditText) findViewById(R.id.et_content);
        mTvCommit = (TextView) findViewById(R.id.tv_commit);
        mTvCommit.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        mCfContractId = intent.getStringExtra(Constants.CFCONTRACTID);
        mTaskId = intent.getStringExtra("taskId");
        mProcessType = intent.getStringExtra("processType");
        mFlag = intent.getStringExtra("flag");
        mIsFalg = intent.getBooleanExtra("isFalg", false);
    }

    /**
     * The reason is sent trimmed as typed and may be empty when the flag is Y.
     */
    private void passAudit(String reason) {
        showLoading();
        Map<String, String> map = HttpHelper.getParamMap();
        map.put(Constants.CFCONTRACTID, mCfContractId);
        map.put("taskId", mTaskId);
        map.put("processType", mProcessType);
        map.put("flag", mFlag);
        map.put("reason", reason);
        HttpHelper.postJson("/cfContract/cfContractWork/appWorkCfContractAuditProcess", GsonUtils.toJsonString(map), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                hideLoading();
                ToastUtil.showToast("提交失败,请稍后重试");
            }

            @Override
            public void onResponse(String response, int id) throws JSONException {
                // Loading is hidden before parsing, so a JSONException from a malformed body still
                // leaves the loader closed.
                hideLoading();
                JSONObject object = new JSONObject(response);
                // optString returns an empty string for a missing key. A reply without success is
                // therefore treated as a failure, and a missing error gives an empty string.
                String success = object.optString("success");
                object.optString("data");
                String error = object.optString("error");
                // The value is compared as text, so both a JSON boolean true and the string "true"
                // count as success.
                if (success.equals("true")) {
                    if (mIsFalg) {
                        EventBus.getDefault().post(new MyEventBus("刷新"));
                        finish();
                    } else {
                        Intent intent = new Intent(mContext, LeaseContractActivity.class);
                        startActivity(intent);
                        finish();
                    }
                } else {
                    ToastUtil.showToast(error);
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_audit_postil;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_human://返回
                finish();
                break;
            case R.id.tv_commit:
                String reason = mEtContent.getText().toString().trim();
                // Y submits with any note, even an empty one. N needs a non-empty note. Any other
                // flag makes the tap do nothing.
                if (mFlag.equals("Y")) {
                    passAudit(reason);
                } else if (mFlag.equals("N")) {
                    if (!TextUtils.isEmpty(reason)) {
                        passAudit(reason);
                    } else {
                        ToastUtil.showToast("请填写驳回原因!");
                    }
                }
                break;
        }
    }
}
