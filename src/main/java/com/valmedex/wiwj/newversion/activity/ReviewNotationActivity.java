/*
 * Submits a reviewer's verdict on a password application order. The order id and the verdict text,
 * "通过" or "不通过", come from intent extras, and the remark comes from an edit box capped at 50
 * characters. On commit a pass is sent at once, while a fail is sent only with a non-empty remark.
 * getHttpData turns the verdict into "1" or "0" and posts it; on success an EventBus event is
 * posted and the screen closes, otherwise the server error is shown.
 */
package com.valmedex.wiwj.newversion.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.valmedex.wiwj.R;
import com.valmedex.wiwj.net.callback.StringCallback;
import com.valmedex.wiwj.newversion.api.HttpHelper;
import com.valmedex.wiwj.newversion.base.BaseActivity;
import com.valmedex.wiwj.newversion.bean.MyEventBus;
import com.valmedex.wiwj.newversion.utils.GsonUtils;
import com.valmedex.wiwj.newversion.utils.ToastUtil;

import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class ReviewNotationActivity extends BaseActivity implements View.OnClickListener {

    private ImageView iv_human;
    private TextView tv_center;
    private ImageView iv_news;
    private TextView tv_right;
    private TextView mAuditResults;
    private EditText mContent;
    private Button mCommit;
    private String mOrderId;
    private String mExtra;
    private String mRemark;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_review_notation;
    }

    @Override
    protected void initTitle() {
        iv_human = (ImageView) findViewById(R.id.iv_human);
        iv_human.setImageResource(R.drawable.arrow_left);
        iv_human.setOnClickListener(this);

        tv_center = (TextView) findViewById(R.id.tv_center);
        tv_center.setText("特权密码审核");

        iv_news = (ImageView) findViewById(R.id.iv_news);
        iv_news.setVisibility(View.GONE);

        tv_right = (TextView) findViewById(R.id.tv_right);
        tv_right.setVisibility(View.GONE);
    }

    @Override
    protected void initView() {
        mAuditResults = (TextView) findViewById(R.id.tv_audit_results);
        mContent = (EditText) findViewById(R.id.et_content);
        // The length filter caps the remark at 50 characters for typed and pasted text alike.
        mContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50)});
        mCommit = (Button) findViewById(R.id.bt_commit);
        mCommit.setOnClickListener(this);

        mContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every change to the text, so each keystroke or paste reports this
                // event name once through onEvent.
                onEvent(mContext, "a_hp_todolist_review_list_tdown_comment");
            }
        });
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        mOrderId = intent.getStringExtra("orderId");
        mExtra = intent.getStringExtra("pass");
        // String concatenation turns a missing "pass" extra into the text "null".
        mAuditResults.setText("审核结果:"+mExtra);
    }

    /**
     * "通过" sends auditResult "1" and "不通过" sends "0"; any other text leaves auditResult out of the
     * request. The caller shows the loading view, and both callbacks hide it.
     */
    private void getHttpData(String orderId, String result, String remark) {
        Map<String, String> maps = HttpHelper.getParamMap();
        maps.put("orderId", orderId);
        if (result.equals("通过")) {
            maps.put("auditResult", "1");
        } else if (result.equals("不通过")) {
            maps.put("auditResult", "0");
        }
        maps.put("remark", remark);
        HttpHelper.postJson("/work/applyLockPwdAction/audit/applyorder", GsonUtils.toJsonString(maps), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                hideLoading();
                ToastUtil.showToast("提交失败,请稍后重试");
            }

            @Override
            public void onResponse(String response, int i) throws JSONException {
                hideLoading();
                JSONObject jb = new JSONObject(response);
                String success = jb.optString("success");
                if (success.equals("true")) {
                    // Subscribers receive the "刷新" event before this screen closes.
                    EventBus.getDefault().post(new MyEventBus("刷新"));
                    finish();
                } else {
                    ToastUtil.showToast(jb.optString("error"));
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_human:
                finish();
                break;
            case R.id.bt_commit:
                onEvent(mContext, "a_hp_todolist_review_list_tdown_submit");
                // Trimming makes a remark of only spaces count as empty in the fail check below.
                mRemark = mContent.getText().toString().trim();
                // A pass may be sent with an empty remark, a fail needs a remark, and any other
                // verdict text sends nothing.
                if (mExtra.equals("通过")) {
                    showLoading();
                    getHttpData(mOrderId, mExtra, mRemark);
                } else if (mExtra.equals("不通过")) {
                    if (!TextUtils.isEmpty(mRemark)) {
                        showLoading();
                        getHttpData(mOrderId, mExtra, mRemark);
                    } else {
                        ToastUtil.showToast("审核批注不能为空");
                    }
                }

                break;
        }
    }
}
