/*
 * Shows one owner-recommended listing and walks the agent through calling the owner and recording
 * the outcome. onCreate reads the listing id, getDetailInfo fetches the details, and setData fills
 * the views and stores contact, ownerId, projectId and the two "Y" flags. Taps on tv_call run
 * contactCustomer, which asks the server for permission and then callOwner to place the hidden
 * call. The two submit buttons stay blocked until isContacted is "Y". A successful submit either
 * records the result in place or opens showHouseDialog, which hands the owner data to
 * AddNewHouseActivity.
 */
package com.valmedex.wiwj.moretask;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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
 * 业主推荐
 */
public class OwnerRecommendActivity extends BaseActivity implements View.OnClickListener {

    private TextView tv_name,tv_address, tv_call, tv_accept, tv_input,tv_tel,tv_face_to,tv_price,tv_style,tv_send_result;
    private EditText et_communication;
    private String id;
    /**
     * Set by setData and forwarded to AddNewHouseActivity by the save button in showHouseDialog.
     */
    private String ownerId;
    private String projectId;
    /**
     * Compared only against "Y"; once "Y", tv_input no longer needs text in et_communication.
     */
    private String haveContactResult;
    /**
     * Raw owner phone from the detail response. It gates the masked display, the contact request,
     * the dial target and the customId of the submitted result.
     */
    private String contact;
    /**
     * "Y" unlocks both submit buttons. It comes from the server in setData and is set locally
     * after a successful contact or dial.
     */
    private String isContacted;
    boolean hasAccept = false;
    /**
     * Full detail record, kept so the dialog can pass it on whole as "houseInfo".
     */
    private Edetail userInfo;

    @Override
    protected void addToList() {
        // Registers this screen with the application's activity list only when app has been set.
        if (app != null)
            app.addActivity(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.owner_recommend);
        // Views must be bound before getDetailInfo, because its callback writes into them through
        // setData.
        initWidget();
        // Read before the request because getDetailInfo and both later posts send this id.
        id = getIntent().getStringExtra("id");
        getDetailInfo();
    }

    /**
     * 初始化控件
     */
    private void initWidget() {

        ImageView iv_title_left = (ImageView) findViewById(R.id.iv_title_left);
        TextView tv_title_middle = (TextView) findViewById(R.id.tv_title_middle);

        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_tel = (TextView) findViewById(R.id.tv_tel);
        tv_address = (TextView) findViewById(R.id.tv_address);
        tv_style = (TextView) findViewById(R.id.tv_style);
        tv_face_to = (TextView) findViewById(R.id.tv_face_to);
        tv_price = (TextView) findViewById(R.id.tv_price);

        tv_accept = (TextView) findViewById(R.id.tv_accept);
        tv_call = (TextView) findViewById(R.id.tv_call);
        tv_input = (TextView) findViewById(R.id.tv_input);
        et_communication = (EditText) findViewById(R.id.et_communication);
        tv_send_result = (TextView)findViewById(R.id.tv_send_result);

        tv_accept.setText("已抢单");
        tv_call.setSelected(true);
        tv_accept.setSelected(false);
        tv_input.setSelected(true);
        tv_send_result.setSelected(true);

        tv_title_middle.setText("业主推荐");


        iv_title_left.setOnClickListener(this);
        tv_call.setOnClickListener(this);
        tv_accept.setOnClickListener(this);
        tv_send_result.setOnClickListener(this);
        tv_input.setOnClickListener(this);

    }

    /**
     * 获取详情信息
     */
    private void getDetailInfo(){
        RequestParams params = new RequestParams();
        // Device, token and version come from the shared preferences, with an empty string when a
        // key is missing, the same as in every request here.
        params.addQueryStringParameter("deviceType", sp.getString("deviceType", ""));
        params.addQueryStringParameter("deviceID", sp.getString("deviceID", ""));
        params.addQueryStringParameter("token", sp.getString("token", ""));
        params.addQueryStringParameter("id", id);
        params.addQueryStringParameter("version", sp.getString("version", ""));

        MyHttpRequest.sendNetRequest(mContext, HttpRequest.HttpMethod.GET, "http://203.0.113.10:20005/api/houseKeeper/depositDetail", params, new MyHttpRequest.MySuccessListener() {
            @Override
            public void onSuccess(String json) {
                try {
                    LogUtil.e("TAG", "业主推荐==>" + json);
                    // A body that does not parse falls to the catch and shows a generic failure
                    // instead of crashing the callback.
                    EntrustDetialResult result = JSONObject.parseObject(json, EntrustDetialResult.class);
                    if (result != null) {
                        if (result.success) {
                            setData(result);
                        } else {
                            showToast(result.errorMsg);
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
     * Does nothing beyond a toast when data is null, so every field set here keeps its earlier
     * value.
     */
    protected void setData(EntrustDetialResult result) {
        if (result.data != null) {

            userInfo = result.data;
            haveContactResult = result.data.haveContactResult;
            contact = result.data.contact;

            // Only an 11-character contact is shown. The pieces jqStr returns for ranges 0–3 and
            // 7–end surround four asterisks, hiding positions 3 to 6. Any other length leaves both
            // name and phone views untouched.
            if (!CommonUtils.isNull(contact) && contact.length() == 11) {
                // With no owner name, the masked phone stands in as the name.
                tv_name.setText(CommonUtils.isNull(result.data.ownerName) ? CommonUtils.jqStr(contact, 0, 3) + "****" + CommonUtils.jqStr(contact, 7, contact.length()) : result.data.ownerName);
                tv_tel.setText(CommonUtils.jqStr(contact, 0, 3) + "****" + CommonUtils.jqStr(contact, 7, contact.length()));
            }

            isContacted = result.data.isContacted ;

            // An empty address, or one containing this fixed character sequence, is shown as
            // blank.
            if (!CommonUtils.isNull(result.data.address) && !result.data.address.contains("号楼单元室")) {
                tv_address.setText(result.data.address);
            } else {
                tv_address.setText("");
            }
            // Layout follows the same rule as address, but falls back to a fixed label instead of
            // blank.
            if (!CommonUtils.isNull(result.data.layout) && !result.data.layout.contains("室厅厨卫")) {
                tv_style.setText(result.data.layout);
            } else {
                tv_style.setText("未知户型");
            }
            tv_face_to.setText(CommonUtils.isNull(result.data.houseOrientation) ? "" : result.data.houseOrientation);
            tv_price.setText(CommonUtils.isNull(result.data.hopePrice) ? "" : result.data.hopePrice);

            // ownerId and projectId are only read later by showHouseDialog, so they stay null if
            // the detail call has not succeeded.
            ownerId = result.data.ownerId;
            projectId = result.data.projectId;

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
            case R.id.tv_call:
                contactCustomer();
                break;
            case R.id.tv_input:
                // Both submit paths require a completed contact step first.
                if (!"Y".equals(isContacted)) {
                    showToast("请先拨打电话");
                    return;
                }

                // An empty note is accepted here only after a result has already been sent once
                // through tv_send_result. A success then leads to the house dialog.
                if ("Y".equals(haveContactResult) || !CommonUtils.isNull(et_communication.getText().toString().trim())) {
                    sendCommunicateResult(true);
                } else {
                    showToast("请输入沟通结果");
                }
                break;
            case R.id.tv_send_result:
                if (!"Y".equals(isContacted)) {
                    showToast("请先拨打电话");
                    return;
                }
                // This path always needs non-empty text, and on success it marks haveContactResult
                // as "Y".
                if (!CommonUtils.isNull(et_communication.getText().toString().trim())) {
                    sendCommunicateResult(false);
                } else {
                    showToast("请输入沟通结果");
                }

                break;

        }
    }

    /**
     * Posts the trimmed note, or "" when empty, as a JSON "data" body with type "4". isLook picks
     * the success follow-up: true opens the save dialog, false clears the input and records that a
     * result exists.
     */
    private void sendCommunicateResult(final boolean isLook) {

        CommunicateBean entity = new CommunicateBean();
        entity.customId = contact;
        entity.deviceID = sp.getString("deviceID", "");
        entity.deviceType = sp.getString("deviceType", "");
        entity.id = id;
        entity.token = sp.getString("token", "");
        entity.type = "4";
        entity.version = sp.getString("version", "");
        entity.result = CommonUtils.isNull(et_communication.getText().toString().trim()) ? "" : et_communication.getText().toString().trim();

        String json = JSONObject.toJSONString(entity);
        RequestParams params = new RequestParams();
        params.addBodyParameter("data", json);
        MyHttpRequest.sendNetRequest(mContext, HttpRequest.HttpMethod.POST, "http://203.0.113.10:20005/api/houseKeeper/v1/saveContactResult", params, new MyHttpRequest.MySuccessListener() {
            @Override
            public void onSuccess(String json) {

                try {
                    EntrustDetialResult result = JSONObject.parseObject(json, EntrustDetialResult.class);
                    if (result != null) {
                        if (result.success) {
                            if (isLook) {
                                showHouseDialog();
                            } else {
                                // Setting this lets a later tv_input tap go through without new
                                // text.
                                haveContactResult = "Y";
                                et_communication.setText("");
                                showToast("提交成功");
                            }

                        } else {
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

    /**
     * 拨打电话
     */
    private void contactCustomer() {

        // Without a contact value no request is made at all.
        if (CommonUtils.isNull(contact)) {
            showToast("电话号码为空");
            return;
        }

        RequestParams params = new RequestParams();
        RobEntrusReq entity = new RobEntrusReq();
        entity.deviceType = sp.getString("deviceType", "");
        entity.deviceID = sp.getString("deviceID", "");
        entity.token = sp.getString("token", "");
        entity.version = sp.getString("version", "");
        entity.id = id;
        // Same type code as the result submission in sendCommunicateResult.
        entity.type = "4";

        String json = JSONObject.toJSONString(entity);
        LogUtil.e("TAG", "拨打电话");
        params.addBodyParameter("data", json);

        MyHttpRequest.sendNetRequest(this, HttpRequest.HttpMethod.POST, "http://203.0.113.10:20005/api/houseKeeper/contact", params, new MyHttpRequest.MySuccessListener() {
            @Override
            public void onSuccess(String json) {
                LogUtil.e("TAG", "是否可以拨打电话==>" + json);
                try {
                    EntrustDetialResult result = JSONObject.parseObject(json, EntrustDetialResult.class);
                    if (result != null) {
                        if (result.success) {
                            // callOwner runs asynchronously, so isContacted becomes "Y" right
                            // after this line, whether or not the dial request later succeeds.
                            callOwner();
                            isContacted = "Y";
                        } else {
                            showToast(result.errorMsg);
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
     * 打开隐式拨打电话
     */
    private void callOwner() {

        // Dials from the agent number stored under "phoneNumber" to the owner contact. companyId
        // and houseId are sent empty.
        CallOwnerBean bean = new CallOwnerBean();
        bean.fromPhone = sp.getString("phoneNumber", "");
        bean.toPhone = contact;
        bean.token = sp.getString("token", "");
        bean.companyId = "";
        bean.houseId = "";
        bean.deviceType = sp.getString("deviceType", "");
        bean.deviceID = sp.getString("deviceID", "");
        bean.version = sp.getString("version", "");

        String json = JSONObject.toJSONString(bean);
        RequestParams params = new RequestParams();
        // The JSON goes in the query string here, although the method is POST and the other posts
        // use a body parameter.
        params.addQueryStringParameter("data", json);
        MyHttpRequest.sendNetRequest(mContext, HttpRequest.HttpMethod.POST, "http://203.0.113.10:20005/api/houseKeeper/dail", params, new MyHttpRequest.MySuccessListener() {
            @Override
            public void onSuccess(String json) {
                LogUtil.d("TAG", "隐式拨打" + json);
                CallBeanResult result = null;
                // A parse error is turned into null so that it shares the "拨打失败" toast with an
                // empty result.
                try {
                    result = JSONObject.parseObject(json, CallBeanResult.class);
                } catch (Exception e) {
                    result = null;
                }
                if (result != null) {
                    if (result.success) {
                        // Repeats the flag already set in contactCustomer, so the submit buttons
                        // stay unlocked.
                        isContacted = "Y";
                        showToast("拨打成功，请耐心等待接听电话");

                    } else {
                        showToast(result.errorMsg);
                    }
                } else {
                    showToast("拨打失败");
                }
            }
        });
    }

    /**
     * 显示保存dialog
     */
    public void showHouseDialog() {

        // A ProgressDialog whose whole content is replaced by the custom layout.
        final Dialog dialog = new ProgressDialog(mContext);
        View view = View.inflate(mContext, R.layout.dialog_saveorsign, null);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        // The content is set after show(), and the buttons are looked up only after this, so
        // findViewById searches the inflated layout.
        dialog.setContentView(view);

        TextView tv_dialog_title = (TextView) dialog.findViewById(R.id.tv_dialog_title);
        TextView tv_dialog_save = (TextView) dialog.findViewById(R.id.tv_dialog_save);
        TextView tv_dialog_sign = (TextView) dialog.findViewById(R.id.tv_dialog_sign);
        TextView tv_dialog_cancle = (TextView) dialog.findViewById(R.id.tv_dialog_cancle);

        tv_dialog_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, AddNewHouseActivity.class);
                intent.putExtra("ownerId", ownerId);
                intent.putExtra("projectId", projectId);
                // Fixed owner type "2" and the listing id are passed along with the stored owner
                // and project ids.
                intent.putExtra("ownerType", "2");
                intent.putExtra("id", id);
                UserBaseInfo houseOwner = null;
                // Without loaded details, "ownerBaseInfo" is sent as null and no owner name or
                // phone is forwarded.
                if (userInfo != null) {
                    houseOwner = new UserBaseInfo();
                    houseOwner.setOwnerName(userInfo.ownerName);
                    houseOwner.setOwnerTel(userInfo.contact);
                }
                intent.putExtra("ownerBaseInfo", houseOwner);
                intent.putExtra("houseInfo", userInfo);
                startActivity(intent);
                if (dialog != null && dialog.isShowing())
                    dialog.dismiss();
                // This screen closes after handing off, so returning from AddNewHouseActivity
                // skips it.
                finish();
            }
        });

        tv_dialog_sign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sign button reuses the save action unchanged by simulating a click on it.
                tv_dialog_save.performClick();
            }
        });

        tv_dialog_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only dismisses; the submitted result stays recorded, and the screen stays
                // open.
                if (dialog != null && dialog.isShowing())
                    dialog.dismiss();
            }
        });
    }
}
