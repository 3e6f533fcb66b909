/*
 * Shows one owner recommendation for the signed-in user and drives the call-then-record flow on
 * it. onCreate reads the record id and the isFinish flag from the Intent, binds the views, and
 * fetches the detail with getDetailInfo. That callback fills the screen through setData and caches
 * contact, ownerInfo, ownerId, projectId and the two "Y" flags. Those flags gate the buttons in
 * onClick: a call through contactCustomer and then callOwner comes first, a written result through
 * sendCommunicateResult second. Only after both does tv_input open the dialog that starts
 * AddNewHouseActivity. Every request carries deviceType, deviceID, token and version read from sp.
 */
package com.valmedex.wiwj.my;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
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
import com.valmedex.wiwj.bean.RobEntrusReq;
import com.valmedex.wiwj.bean.UserBaseInfo;
import com.valmedex.wiwj.newversion.activity.AddNewHouseActivity;
import com.valmedex.wiwj.utils.CommonUtils;
import com.valmedex.wiwj.newversion.utils.LogUtil;
import com.valmedex.wiwj.utils.MyHttpRequest;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;

/**
 * 我的 》 业主推荐
 */
public class OwnerRecommendForMyActivity extends BaseActivity implements View.OnClickListener{
    /**
     * Record id from the launching Intent; it is sent as id on every request and passed on to
     * AddNewHouseActivity.
     */
    private String id;
    /**
     * Intent extra; when it equals "yes", the recommended-price row and the house-entry button are
     * hidden.
     */
    private String isFinish;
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
     * Owner phone number from the detail response. It is the dial target, the customId of a
     * submitted result and, in the dialog, the value under the ownerId key.
     */
    private String contact;
    /**
     * Comes from the server detail and is set to "Y" locally after a successful contact or dial
     * request; onClick requires "Y" before a result can be sent or a house entered.
     */
    private String isContacted;// 是否已拨打 Y是
    boolean hasAccept = false;// 是否是已接单的状态
    private String ownerId;
    private String projectId;
    /**
     * Whole detail object from the last successful fetch; it stays null until then, and the dialog
     * then passes a null owner.
     */
    private Edetail ownerInfo;
    private LinearLayout ll_recommened_price;
    /**
     * "Y" once a communication result exists on the server or one was submitted here; this is the
     * second gate for house entry.
     */
    private String haveContactResult;

    @Override
    protected void addToList() {
        if (app != null) {
            app.addActivity(this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initWidget, since findViewById finds nothing until it is
        // inflated.
        setContentView(R.layout.owner_recommend);
        id = getIntent().getStringExtra("id");
        isFinish = getIntent().getStringExtra("isFinish");
        initWidget();
        // The fetch is asynchronous, so the fields stay empty and the flags null until setData
        // runs; a tap before then hits the call-first toast.
        getDetailInfo();
    }

    private void initWidget() {
        ImageView iv_left = (ImageView) findViewById(R.id.iv_title_left);
        TextView tv_middle = (TextView) findViewById(R.id.tv_title_middle);
        tv_middle.setText("业主推荐");
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_tel = (TextView) findViewById(R.id.tv_tel);
        tv_address = (TextView) findViewById(R.id.tv_address);
        tv_style = (TextView) findViewById(R.id.tv_style);
        tv_face_to = (TextView) findViewById(R.id.tv_face_to);
        tv_price = (TextView) findViewById(R.id.tv_price);
        tv_accept = (TextView) findViewById(R.id.tv_accept);
        tv_call = (TextView) findViewById(R.id.tv_call);
        tv_input = (TextView) findViewById(R.id.tv_input);
        ll_recommened_price = (LinearLayout) findViewById(R.id.ll_recommened_price);
        et_communication = (EditText) findViewById(R.id.et_communication);// 沟通结果
        tv_send_result = (TextView) findViewById(R.id.tv_send_result);
        // setSelected sets the selector state of each view: call, input and send are selected,
        // accept is not, and its text is fixed here rather than taken from the server.
        tv_accept.setText("已抢单");
        tv_call.setSelected(true);
        tv_accept.setSelected(false);
        tv_input.setSelected(true);
        tv_send_result.setSelected(true);
        iv_left.setOnClickListener(this);
        tv_call.setOnClickListener(this);
        tv_accept.setOnClickListener(this);
        tv_send_result.setOnClickListener(this);
        tv_input.setOnClickListener(this);
        // Writing "yes".equals(...) means a missing extra (null) just leaves both views visible.
        if("yes".equals(isFinish)){
            ll_recommened_price.setVisibility(View.GONE);
            tv_input.setVisibility(View.GONE);
        }
    }

    private void getDetailInfo(){
        RequestParams params = new RequestParams();
        // GET with query-string parameters; each session value becomes an empty string when it is
        // absent from sp.
        params.addQueryStringParameter("deviceType",sp.getString("deviceType",""));
        params.addQueryStringParameter("deviceID",sp.getString("deviceID",""));
        params.addQueryStringParameter("token",sp.getString("token",""));
        params.addQueryStringParameter("id",id);
        params.addQueryStringParameter("version",sp.getString("version",""));
        MyHttpRequest.sendNetRequest(mContext, HttpRequest.HttpMethod.GET,
                "http://203.0.113.10:20005/api/houseKeeper/depositDetail"
                , params, new MyHttpRequest.MySuccessListener() {

            @Override
            public void onSuccess(String result) {
                // Any parse or UI exception ends in a generic failure toast instead of escaping
                // the callback.
                try {
                    LogUtil.e("TAG", "业主推荐==>" + result);
                    EntrustDetialResult model = JSONObject.parseObject(result, EntrustDetialResult.class);
                    // A null parse result and a success=false response are reported separately;
                    // only the latter shows the server's errorMsg.
                    if (model != null) {
                        if (model.success) {
                            setData(model);
                        } else {
                            showToast(model.errorMsg);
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
     * Copies the detail into the views and fields; when data is null only a toast is shown, and
     * every cached field keeps its previous value.
     */
    protected void setData(EntrustDetialResult model) {
        if (model.data != null) {
            ownerInfo = model.data;
            haveContactResult = model.data.haveContactResult;
            contact = model.data.contact;
            // Masking runs only for an 11-character number; a 10-digit contact, for example,
            // leaves both the name and phone views untouched. When ownerName is empty, the masked
            // phone stands in as the name.
            if(!CommonUtils.isNull(contact)&& contact.length()==11){
                tv_name.setText(CommonUtils.isNull(model.data.ownerName)?
                        CommonUtils.jqStr(contact, 0, 3) + "****" + CommonUtils.jqStr(contact, 7, contact.length()):
                        model.data.ownerName);
                tv_tel.setText(CommonUtils.jqStr(contact, 0, 3) + "****" + CommonUtils.jqStr(contact, 7, contact.length()));
            }
            isContacted = model.data.isContacted;
            // The address is shown only when it is present and free of the fixed marker text;
            // otherwise the view is cleared.
            if(!CommonUtils.isNull(model.data.address)&&!model.data.address.contains("号楼单元室")){
                tv_address.setText(model.data.address);
            }else{
                tv_address.setText("");
            }
            // Same rule for layout, but the fallback is a fixed unknown-layout label rather than
            // blank.
            if(!CommonUtils.isNull(model.data.layout)&&!model.data.layout.contains("室厅厨卫")){
                tv_style.setText(model.data.layout);
            }else{
                tv_style.setText("未知户型");
            }
            // An empty orientation or price becomes "", so setText never receives null.
            tv_face_to.setText(CommonUtils.isNull(model.data.houseOrientation) ? "" : model.data.houseOrientation);
            tv_price.setText(CommonUtils.isNull(model.data.hopePrice) ? "" : model.data.hopePrice);
            ownerId = model.data.ownerId;
            projectId = model.data.projectId;
        } else {
            showToast("未查询到数据");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_title_left:
                finish();
                break;
            case R.id.tv_call:// 拨打电话
                contactCustomer();
                break;
            case R.id.tv_input:// 录入房源
                // Two gates in order: a call must be recorded first, then a result; each missing
                // step has its own toast.
                if ("Y".equals(isContacted)) {
                    if ("Y".equals(haveContactResult)) {
                        showHouseDialog();
                    } else {
                        showToast("请提交沟通结果");
                    }
                } else {
                    showToast("请先拨打电话");
                }
                break;
            case R.id.tv_send_result:// 提交沟通结果
                // Sending a result needs only the call gate and non-blank trimmed text.
                if ("Y".equals(isContacted)) {
                    if (!CommonUtils.isNull(et_communication.getText().toString().trim())) {
                        sendCommunicateResult(false);
                    } else {
                        showToast("请输入沟通结果");
                    }
                } else {
                    showToast("请先拨打电话");
                }
                break;
        }
    }

    /**
     * 拨打电话前的判断
     */
    private void contactCustomer() {
        // Neither the contact request nor the dial runs without a number.
        if(CommonUtils.isNull(contact)){
            showToast("电话号码为空");
            return;
        }
        RequestParams params = new RequestParams();
        RobEntrusReq robEntrusReq = new RobEntrusReq();
        robEntrusReq.deviceType = sp.getString("deviceType", "");
        robEntrusReq.deviceID = sp.getString("deviceID", "");
        robEntrusReq.token = sp.getString("token", "");
        robEntrusReq.version = sp.getString("version", "");
        robEntrusReq.id = id;
        // Same type value "4" as sendCommunicateResult here; the owner-contact screen sends "1".
        robEntrusReq.type = "4";
        String data = JSONObject.toJSONString(robEntrusReq);
        LogUtil.e("TAG", "拨打电话" + id);
        // The whole request object travels as one JSON string in the body field data.
        params.addBodyParameter("data", data);
        MyHttpRequest.sendNetRequest(this, HttpRequest.HttpMethod.POST,
                "http://203.0.113.10:20005/api/houseKeeper/contact"
                , params, new MyHttpRequest.MySuccessListener() {

            @Override
            public void onSuccess(String result) {
                LogUtil.e("TAG", "是否可以拨打电话==>" + result);
                try {
                    EntrustDetialResult model = JSONObject.parseObject(result, EntrustDetialResult.class);
                    if (model != null) {
                        // isContacted becomes "Y" as soon as this request succeeds, so the gates
                        // in onClick open from here on, whatever the dial request that follows
                        // returns.
                        if (model.success) {
                            isContacted = "Y";
                            callOwner();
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
     * 拨打电话
     */
    private void callOwner() {
        // Runs only after contactCustomer succeeds. It sends the agent's stored phoneNumber as
        // caller and contact as callee, with companyId and houseId left empty.
        CallOwnerBean bean = new CallOwnerBean();
        bean.fromPhone = sp.getString("phoneNumber","");
        bean.toPhone = contact;
        bean.token = sp.getString("token","");
        bean.companyId = "";
        bean.deviceType = sp.getString("deviceType", "");
        bean.deviceID = sp.getString("deviceID", "");
        bean.version = sp.getString("version", "");
        bean.houseId = "";
        String data = JSONObject.toJSONString(bean);
        RequestParams params = new RequestParams();
        // Unlike the other POSTs here, the JSON goes in the query string, not the body.
        params.addQueryStringParameter("data",data);
        MyHttpRequest.sendNetRequest(mContext, HttpRequest.HttpMethod.POST,
                "http://203.0.113.10:20005/api/houseKeeper/dail"
                , params, new MyHttpRequest.MySuccessListener() {

            @Override
            public void onSuccess(String result) {
                LogUtil.d("TAG", "隐式拨打"  + result);
                try {
                CallBeanResult model = JSONObject.parseObject(result, CallBeanResult.class);
                if (model != null) {
                    if (model.success) {
                        // This repeats the flag set in the contact step; a dial failure only
                        // toasts and leaves the flag as it was.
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
     * 录入房源的选择弹窗
     */
    public void showHouseDialog() {
        // The ProgressDialog serves only as the window; its content is replaced by the
        // dialog_saveorsign layout.
        final Dialog dialog = new ProgressDialog(mContext);
        View view = View.inflate(mContext, R.layout.dialog_saveorsign, null);
        dialog.setCanceledOnTouchOutside(true);
        // show() comes before setContentView because the dialog installs its own layout when first
        // shown, which would replace a view set earlier; the findViewById calls below depend on
        // this order.
        dialog.show();
        dialog.setContentView(view);
        TextView tv_dialog_title = (TextView) dialog.findViewById(R.id.tv_dialog_title);
        TextView tv_dialog_save = (TextView) dialog.findViewById(R.id.tv_dialog_save);
        TextView tv_dialog_sign = (TextView) dialog.findViewById(R.id.tv_dialog_sign);
        TextView tv_dialog_cancle = (TextView) dialog.findViewById(R.id.tv_dialog_cancle);
        // The save and sign buttons start AddNewHouseActivity with identical extras; both then
        // dismiss the dialog and close this screen.
        tv_dialog_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, AddNewHouseActivity.class);
                // The owner's phone number, not ownerId, goes under the ownerId key here, whereas
                // sendCommunicateResult(true) passes the server's ownerId.
                intent.putExtra("ownerId", contact);
                intent.putExtra("projectId", projectId);
                intent.putExtra("ownerType", "2");
                intent.putExtra("id", id);
                // houseOwner stays null when no detail has loaded, so a null extra is stored.
                // UserBaseInfo and Edetail must be Serializable or Parcelable for these putExtra
                // calls to compile.
                UserBaseInfo houseOwner = null;
                if (ownerInfo != null) {
                    houseOwner = new UserBaseInfo();
                    houseOwner.setOwnerName(ownerInfo.ownerName);
                    houseOwner.setOwnerTel(ownerInfo.contact);
                }
                intent.putExtra("ownerBaseInfo", houseOwner);
                intent.putExtra("houseInfo", ownerInfo);
                startActivity(intent);
                // The dialog is dismissed before finish, so its window does not outlive the
                // activity.
                if (dialog!=null&&dialog.isShowing()) {
                    dialog.dismiss();
                }
                finish();
            }
        });
        // Same as the save button, extra for extra.
        tv_dialog_sign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, AddNewHouseActivity.class);
                intent.putExtra("ownerId", contact);
                intent.putExtra("projectId", projectId);
                intent.putExtra("ownerType", "2");
                intent.putExtra("id", id);
                UserBaseInfo houseOwner = null;
                if (ownerInfo != null) {
                    houseOwner = new UserBaseInfo();
                    houseOwner.setOwnerName(ownerInfo.ownerName);
                    houseOwner.setOwnerTel(ownerInfo.contact);
                }
                intent.putExtra("ownerBaseInfo", houseOwner);
                intent.putExtra("houseInfo", ownerInfo);
                startActivity(intent);
                if (dialog!=null&&dialog.isShowing()) {
                    dialog.dismiss();
                }
                finish();
            }
        });
        tv_dialog_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only closes the dialog; a tap outside does the same through
                // setCanceledOnTouchOutside.
                if (dialog!=null&&dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * 提交沟通结果
     */
    private void sendCommunicateResult(final boolean goToAddHouse){
        // goToAddHouse picks the success path. When true, it opens AddNewHouseActivity with
        // ownerId and projectId and closes this screen. When false, it marks both flags "Y",
        // clears the input and toasts.
        CommunicateBean bean = new CommunicateBean();
        bean.customId = contact;
        bean.deviceID = sp.getString("deviceID", "");
        bean.deviceType = sp.getString("deviceType", "");
        bean.id = id;
        bean.token = sp.getString("token", "");
        bean.type = "4";
        bean.version = sp.getString("version", "");
        // The trimmed text, or "" when blank; onClick has already rejected blank input before
        // calling.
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
                                    if(goToAddHouse){
                                        Intent intent = new Intent(mContext, AddNewHouseActivity.class);
                                        intent.putExtra("ownerId", ownerId);
                                        intent.putExtra("projectId", projectId);
                                        intent.putExtra("id", id);
                                        intent.putExtra("ownerType", "2");
                                        startActivity(intent);
                                        finish();
                                    }else{
                                        isContacted = "Y";
                                        // This is what lets tv_input pass its second gate without
                                        // reloading the detail.
                                        haveContactResult = "Y";
                                        et_communication.setText("");
                                        showToast("提交成功");
                                    }

                                } else {
                                    // On success=false the server's errorMsg is not shown, only a
                                    // generic failure toast.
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
