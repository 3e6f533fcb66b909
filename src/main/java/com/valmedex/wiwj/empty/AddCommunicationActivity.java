/*
 * Lets the user write a free-text contact note and, for owners, place a call. Intent extras supply
 * the house, the owner phone and the tenant details. An isOwner value equal to the string "1"
 * shows the call button and sends the note against the house; any other value hides the button and
 * sends the note against the tenant. Saving posts the note as JSON and closes the screen when the
 * server reports success, while calling asks the dial endpoint to connect the agent to the owner.
 */
package com.valmedex.wiwj.empty;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.valmedex.wiwj.R;
import com.valmedex.wiwj.base.BaseActivity;
import com.valmedex.wiwj.bean.CallBeanResult;
import com.valmedex.wiwj.bean.CallOwnerBean;
import com.valmedex.wiwj.bean.CommunicateBean;
import com.valmedex.wiwj.bean.EntrustDetialResult;
import com.valmedex.wiwj.utils.CommonUtils;
import com.valmedex.wiwj.newversion.utils.LogUtil;
import com.valmedex.wiwj.utils.MyHttpRequest;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;

public class AddCommunicationActivity extends BaseActivity implements View.OnClickListener{

    private ImageView iv_title_left;
    private TextView tv_title_middle;
    private EditText et_communication_remark;
    private TextView tv_communication_save;
    /**
     * Call button; only visible and clickable when isOwner is "1".
     */
    private TextView tv_call_two;

    private String tenantId;
    private String tenantPhone;
    private String ownerPhone;

    /**
     * Kept as a string; only the exact value "1" counts as the owner flow, and null or any other
     * value is the tenant flow.
     */
    private String isOwner;
    private String houseId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.activity_add_communication);

        // getExtras is dereferenced directly, so the activity must be started with extras; each
        // missing key just yields null.
        houseId = getIntent().getExtras().getString("houseId");
        isOwner = getIntent().getExtras().getString("isOwner");
        ownerPhone = getIntent().getExtras().getString("ownerPhone");
        tenantId = getIntent().getExtras().getString("tenantId");
        tenantPhone = getIntent().getExtras().getString("tenantPhone");

        initView();
    }

    @Override
    protected void addToList() {

    }

    public void initView(){
        iv_title_left = (ImageView) findViewById(R.id.iv_title_left);
        iv_title_left.setOnClickListener(this);

        tv_title_middle = (TextView) findViewById(R.id.tv_title_middle);
        tv_title_middle.setText("沟通");

        et_communication_remark = (EditText) findViewById(R.id.et_communication_remark);

        tv_communication_save = (TextView) findViewById(R.id.tv_communication_save);
        tv_communication_save.setOnClickListener(this);

        tv_call_two = (TextView) findViewById(R.id.tv_call_two);
        // The listener is attached only in the owner flow, so in the tenant flow the hidden button
        // never handles clicks.
        if("1".equals(isOwner)){
            tv_call_two.setVisibility(View.VISIBLE);
            tv_call_two.setOnClickListener(this);
        }else{
            tv_call_two.setVisibility(View.GONE);
        }


    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_title_left:
                finish();
                break;
            case R.id.tv_call_two:
                // When CommonUtils.isNull reports the owner phone as missing, a toast is shown in
                // place of the call.
                if(!CommonUtils.isNull(ownerPhone)){
                    callOwner(ownerPhone);
                }else{
                    showToast("暂无电话号码");
                }

                break;
            case R.id.tv_communication_save:
                // Blank input after trimming is rejected with a toast; otherwise the bean is
                // filled and posted.
                if(!CommonUtils.isNull(et_communication_remark.getText().toString().trim())){
                    CommunicateBean communicateBean = new CommunicateBean();
                    communicateBean.deviceID = sp.getString("deviceID","");
                    communicateBean.deviceType = sp.getString("deviceType","");
                    communicateBean.token = sp.getString("token","");
                    communicateBean.version = sp.getString("version","");
                    communicateBean.result = et_communication_remark.getText().toString().trim();

                    // Owner notes are tied to houseId; tenant notes send an empty houseId plus the
                    // tenant id and phone from the intent.
                    if ("1".equals(isOwner)){
                        communicateBean.houseId = houseId;
                    }else{
                        communicateBean.houseId = "";
                        communicateBean.tenantId = tenantId;
                        communicateBean.tenantPhone = tenantPhone;
                    }
                    // The remaining fields are set to empty strings, so the JSON carries them as
                    // empty values.
                    communicateBean.agreeddate = "";
                    communicateBean.customId = "";
                    communicateBean.resultType = "";
                    communicateBean.roomId = "";
                    communicateBean.id = "";


                    String json = JSONObject.toJSONString(communicateBean);

                    RequestParams params = new RequestParams();
                    // Unlike the dial request, the data JSON goes as a body parameter. No failure
                    // listener is passed, so transport errors get no toast here.
                    params.addBodyParameter("data", json);
                    MyHttpRequest.sendNetRequest(mContext, HttpRequest.HttpMethod.POST,
                            "http://203.0.113.10:20005/api/houseKeeper/v1/saveContactResult", params,
                            new MyHttpRequest.MySuccessListener() {

                                @Override
                                public void onSuccess(String responseInfo) {
                                    try {
                                        EntrustDetialResult entrustDetialResult = JSONObject.parseObject(
                                                responseInfo, EntrustDetialResult.class);
                                        if (entrustDetialResult != null) {
                                            // On success the note field is cleared before the
                                            // activity finishes. A reply without success shows the
                                            // server's errorMsg, and a null or unparsable reply
                                            // shows a generic failure toast.
                                            if (entrustDetialResult.success) {
                                                showToast("提交成功");
                                                et_communication_remark.setText("");
                                                finish();
                                            } else {
                                                showToast(entrustDetialResult.errorMsg);
                                            }
                                        } else {
                                            showToast("提交失败");
                                        }
                                    } catch (Exception e) {
                                        showToast("提交失败");
                                    }
                                }
                            });
                }else{
                    showToast("请填写沟通内容");
                }
                break;
        }

    }

    // 拨打房东电话
    private void callOwner(final String ownerPhone) {
        // Builds the same dial request as AddCommActivity: the stored phoneNumber calls
        // ownerPhone, with houseId and the session values, and the JSON travels as a data query
        // parameter.
        CallOwnerBean callBean = new CallOwnerBean();
        callBean.fromPhone = sp.getString("phoneNumber", "");
        callBean.toPhone = ownerPhone;
        callBean.token = sp.getString("token", "");
        callBean.companyId = "";
        callBean.deviceType = sp.getString("deviceType", "");
        callBean.deviceID = sp.getString("deviceID", "");
        callBean.version = sp.getString("version", "");
        callBean.houseId = houseId;

        String json = JSONObject.toJSONString(callBean);

        RequestParams params = new RequestParams();
        params.addQueryStringParameter("data", json);
        MyHttpRequest.sendNetRequest(mContext, HttpRequest.HttpMethod.POST,
                "http://203.0.113.10:20005/api/houseKeeper/dail",
                params, new MyHttpRequest.MySuccessListener() {

                    // Parsing errors and null replies end in a failure toast; a transport failure
                    // is only logged.
                    @Override
                    public void onSuccess(String responseInfo) {
                        LogUtil.d("TAG", "隐式拨打" + responseInfo);
                        try {
                        CallBeanResult callBeanResult = JSONObject.parseObject(
                                responseInfo, CallBeanResult.class);
                        if (callBeanResult != null) {
                            if (callBeanResult.success) {
                                showToast("拨打成功，请耐心等待接听电话");
                            } else {
                                showToast(callBeanResult.errorMsg);
                            }
                        } else {
                            showToast("拨打失败");
                        }
                        } catch (Exception e) {
                            showToast("拨打失败");
                        }
                    }
                }, new MyHttpRequest.MyFailListener() {

                    @Override
                    public void onFail(HttpException e, String error) {
                        LogUtil.e("隐式拨打失败", error);

                    }
                });



    }
}
