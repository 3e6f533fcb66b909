/*
 * Lets the user dial an owner and record a communication result for one contact record. The record
 * id and the number come straight from Intent extras; no detail is fetched, and only the back,
 * call and send-result views are bound. A call tap goes to callOwner and a non-blank result to
 * sendCommunicateResult. Unlike the recommendation screen, neither step waits for the other.
 * Session values for each request come from sp.
 */
package com.valmedex.wiwj.my;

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
import com.valmedex.wiwj.bean.CommunicateBean;
import com.valmedex.wiwj.bean.Edetail;
import com.valmedex.wiwj.bean.EntrustDetialResult;
import com.valmedex.wiwj.utils.CommonUtils;
import com.valmedex.wiwj.newversion.utils.LogUtil;
import com.valmedex.wiwj.utils.MyHttpRequest;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;

/**
 * 我的 》 业主联系
 */
public class OwnerSignRecoderForMyActivity extends BaseActivity implements View.OnClickListener{
    /**
     * Record id from the Intent, sent as the id of the submitted result.
     */
    private String id;
    private TextView tv_name;// 业主姓名
    private TextView tv_tel;// 业主电话
    private TextView tv_address;// 委托地址
    private TextView tv_style;// 房屋户型
    private TextView tv_face_to;// 朝向
    private TextView tv_price;// 推荐价格
    private TextView tv_accept;// 已接单
    private TextView tv_call;// 拨打电话
    private TextView tv_input;// 录入房源
    private EditText et_communication;
    private TextView tv_send_result;
    /**
     * Owner number from the "contact" extra, used as the dial target and as customId; null when
     * the extra is missing.
     */
    private String contact;
    private String isContacted;// 是否已拨打 Y是
    boolean hasAccept = false;// 是否是已接单的状态
    private String ownerId;
    private String projectId;
    private Edetail ownerInfo;
    private LinearLayout ll_recommened_price;



    @Override
    protected void addToList() {
        if (app != null) {
            app.addActivity(this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout differs from the recommendation screen; only the views bound in initWidget
        // are used.
        setContentView(R.layout.activity_owner_sign_recoder);
        id = getIntent().getStringExtra("id");
        contact = getIntent().getStringExtra("contact");
        // No request runs at start; the screen waits for a tap.
        initWidget();
    }

    private void initWidget() {
        ImageView iv_left = (ImageView) findViewById(R.id.iv_title_left);
        TextView tv_middle = (TextView) findViewById(R.id.tv_title_middle);
        tv_middle.setText("业主联系");
        et_communication = (EditText) findViewById(R.id.et_communication);// 沟通结果
        tv_call = (TextView) findViewById(R.id.tv_call);
        tv_send_result = (TextView) findViewById(R.id.tv_send_result);
        tv_call.setSelected(true);
        tv_send_result.setSelected(true);
        iv_left.setOnClickListener(this);
        tv_call.setOnClickListener(this);
        tv_send_result.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_title_left:
                finish();
                break;
            case R.id.tv_call:// 拨打电话
                // A tap here dials at once, with no preceding contact request and no check on
                // contact.
                isContacted = "Y";
                callOwner();
                break;
            case R.id.tv_send_result:// 提交沟通结果
                // The only gate is non-blank trimmed text; no call is required first.
                if (!CommonUtils.isNull(et_communication.getText().toString().trim())) {
                    sendCommunicateResult();
                } else {
                    showToast("请输入沟通结果");
                }
                break;
        }
    }

    /**
     * 拨打电话
     */
    private void callOwner() {
        // The caller is the agent's stored phoneNumber and the callee the contact extra; companyId
        // and houseId are sent empty.
        CallOwnerBean bean = new CallOwnerBean();
        bean.fromPhone = sp.getString("phoneNumber","");
        bean.toPhone = contact;
        bean.token = sp.getString("token","");
        bean.companyId = "";
        bean.houseId = "";
        bean.deviceType = sp.getString("deviceType", "");
        bean.deviceID = sp.getString("deviceID", "");
        bean.version = sp.getString("version", "");
        String data = JSONObject.toJSONString(bean);
        RequestParams params = new RequestParams();
        // The JSON rides in the query string of the POST, as in the recommendation screen's dial.
        params.addQueryStringParameter("data",data);
        MyHttpRequest.sendNetRequest(mContext, HttpRequest.HttpMethod.POST,
                "http://203.0.113.10:20005/api/houseKeeper/dail"
                , params, new MyHttpRequest.MySuccessListener() {

            @Override
            public void onSuccess(String result) {
                LogUtil.d("TAG", "隐式拨打"  + result);
                try {
                // Parse or UI exceptions end in the same failure toast as a null result.
                CallBeanResult model = JSONObject.parseObject(result, CallBeanResult.class);
                if (model != null) {
                    if (model.success) {
                        isContacted = "Y";
                        showToast("拨打成功，请耐心等待接听电话");
                    } else {
                        showToast(model.errorMsg);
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
     * 提交沟通结果
     */
    private void sendCommunicateResult(){
        CommunicateBean bean = new CommunicateBean();
        bean.customId = contact;
        bean.deviceID = sp.getString("deviceID", "");
        bean.deviceType = sp.getString("deviceType", "");
        bean.id = id;
        bean.token = sp.getString("token", "");
        // Type "1" sets these results apart from the "4" that the recommendation screen sends to
        // the same endpoint.
        bean.type = "1";
        bean.version = sp.getString("version", "");
        // The trimmed text, or ""; onClick has already rejected blank input.
        bean.result = CommonUtils.isNull(et_communication.getText().toString().trim())? "" : et_communication.getText()
                .toString().trim();
        String data = JSONObject.toJSONString(bean);
        RequestParams params = new RequestParams();
        params.addBodyParameter("data", data);
        MyHttpRequest.sendNetRequest(mContext, HttpRequest.HttpMethod.POST,
                "http://203.0.113.10:20005/api/houseKeeper/v1/saveContactResult",
                params, new MyHttpRequest.MySuccessListener() {

                    @Override
                    public void onSuccess(String result) {
                        try {
                            EntrustDetialResult model = JSONObject.parseObject(result, EntrustDetialResult.class);
                            if (model != null) {
                                if (model.success) {
                                    // Success clears the input, so a second tap then hits the
                                    // blank-input toast.
                                    isContacted = "Y";
                                    et_communication.setText("");
                                    showToast("提交成功");
                                } else {
                                    // The server's errorMsg is not shown here, only a generic
                                    // failure toast.
                                    showToast("提交失败");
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
}
