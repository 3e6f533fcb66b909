/*
 * Records a contact result with an owner or a tenant. The intent's flag picks the tenant side when
 * it equals AddSikeActivity and the owner side otherwise; that choice decides both the phone-list
 * request and whether the call button shows. The fetched phone entries fill a list in which at
 * most one row is marked selected through the adapter's click callback. The call button dials the
 * selected entry through the dial endpoint, while submitting posts the typed text with the
 * intent's ids, and a successful submit sends message 0 to the handler, which closes the screen.
 */
package com.valmedex.wiwj.empty;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.util.ArrayMap;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.valmedex.wiwj.R;
import com.valmedex.wiwj.adapter.AddCommAdapter;
import com.valmedex.wiwj.base.BaseActivity;
import com.valmedex.wiwj.bean.CallBeanResult;
import com.valmedex.wiwj.bean.CallOwnerBean;
import com.valmedex.wiwj.bean.CommunicateBean;
import com.valmedex.wiwj.bean.EntrustDetialResult;
import com.valmedex.wiwj.bean.GetListPhoneBean;
import com.valmedex.wiwj.bean.SubmitCommBean;
import com.valmedex.wiwj.net.callback.StringCallback;
import com.valmedex.wiwj.newversion.api.HttpHelper;
import com.valmedex.wiwj.utils.CommonUtils;
import com.valmedex.wiwj.newversion.utils.LogUtil;
import com.valmedex.wiwj.utils.MyHttpRequest;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.app.houseKeeper.vo.GetListOwnerPhoneRequest;
import org.app.houseKeeper.vo.GetListTenantPhoneRequest;
import org.json.JSONException;

public class AddCommActivity extends BaseActivity implements View.OnClickListener {

    private EditText input_comm;
    private TextView call_phone;
    private TextView submit_comm;
    /**
     * Phone entries shown in the list; a successful fetch replaces the whole list, and each
     * entry's flag field marks the selected row.
     */
    private List<GetListPhoneBean> data;
    private ListView list;

    private AddCommAdapter adapter;
    private String flag;
    /**
     * False only in the tenant flow; it must be set before initView because the adapter and the
     * call button's visibility depend on it.
     */
    private boolean isOwner;

    private String orderType;
    private String mstId;

    private String ownerId;
    private String tenantId;
    private String houseId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_add_comm);

        flag = getIntent().getStringExtra("flag");

        // Reading flag comes first: equals is called on it without a null check, so the intent
        // must supply it, and isOwner has to be set before initView builds the adapter.
        if (flag.equals("AddSikeActivity")){
            isOwner = false;
        }else{
            isOwner = true;
        }

        initView();

        // These ids are read before the fetch below, which sends tenantId or ownerId, and are kept
        // for the call and submit requests.
        tenantId = getIntent().getStringExtra("tenantId");
        ownerId = getIntent().getStringExtra("ownerId");
        orderType = getIntent().getStringExtra("orderType");
        mstId = getIntent().getStringExtra("mstId");
        houseId = getIntent().getStringExtra("houseId");

        if (flag.equals("AddSikeActivity")){
            initTenantData();
        }else{
            initOwnerData();
        }
    }

    @Override
    protected void addToList() {

    }

    public void initView(){
        input_comm = (EditText) findViewById(R.id.input_comm);
        submit_comm = (TextView) findViewById(R.id.submit_comm);
        call_phone = (TextView) findViewById(R.id.call_phone);

        data = new ArrayList<>();
        list = (ListView) findViewById(R.id.list);
        // The adapter gets the same list object plus the selection callback; later fetches pass
        // the new list through setGroup rather than rebuilding the adapter.
        adapter = new AddCommAdapter(this,data,isOwner,clickListener);
        list.setAdapter(adapter);

        call_phone.setOnClickListener(this);
        // Only the owner flow can place a call; in the tenant flow the button is gone, though its
        // listener is still set.
        if (isOwner){
            call_phone.setVisibility(View.VISIBLE);
        }else{
            call_phone.setVisibility(View.GONE);
        }
        submit_comm.setOnClickListener(this);
    }

    /**
     * Toggles the selection so at most one entry is flagged: tapping the flagged row clears it,
     * and tapping another row clears every flag and then sets that row. With rows A (flagged) and
     * B, tapping B leaves only B flagged; tapping B again leaves none. setGroup then refreshes the
     * list.
     */
    AddCommAdapter.ClickImage clickListener = new AddCommAdapter.ClickImage() {
        @Override
        public void onClick(int pos) {

            if(data.get(pos).flag){
                data.get(pos).flag = false;
            }else{
                for (int i = 0; i < data.size(); i++) {
                    data.get(i).flag = false;
                }
                data.get(pos).flag = true;
            }

            adapter.setGroup(data);

        }
    };

    public void initOwnerData(){
        GetListOwnerPhoneRequest request = new GetListOwnerPhoneRequest();

        // Every request carries the device and session values stored in sp, each defaulting to an
        // empty string when absent.
        request.setDeviceType(sp.getString("deviceType",""));
        request.setDeviceID(sp.getString("deviceID",""));
        request.setToken(sp.getString("token",""));
        request.setVersion(sp.getString("version",""));

        request.setOwnerId(ownerId);

        HttpHelper.postJson("/houseKeeper/houseManager/getListOwnerPhone",
                JSONObject.toJSONString(request), new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showToast("请求失败");
                    }

                    @Override
                    public void onResponse(String response, int id) throws JSONException {
                        Log.e("TAG",response);
                        // The response is parsed into SubmitCommBean. On success its data list
                        // replaces the field, so the click callback and the selection lookup work
                        // on the new entries; otherwise the server's errormsg is shown.
                        SubmitCommBean bean = JSONObject.parseObject(response,SubmitCommBean.class);
                        if(bean.success){
                            data = bean.data;
                            adapter.setGroup(data);
                        }else{
                            showToast(bean.errormsg);
                        }
                    }
                });

    }

    /**
     * Same shape as initOwnerData, but keyed by tenantId and posted to the tenant phone endpoint.
     */
    public void initTenantData(){
        GetListTenantPhoneRequest request = new GetListTenantPhoneRequest();

        request.setDeviceType(sp.getString("deviceType",""));
        request.setDeviceID(sp.getString("deviceID",""));
        request.setToken(sp.getString("token",""));
        request.setVersion(sp.getString("version",""));

        request.setTenantId(tenantId);

        HttpHelper.postJson("/houseKeeper/tenantManager/getListTenantPhone",
                JSONObject.toJSONString(request), new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showToast("请求失败");
                    }

                    @Override
                    public void onResponse(String response, int id) throws JSONException {
                        Log.e("TAG",response);
                        SubmitCommBean bean = JSONObject.parseObject(response,SubmitCommBean.class);
                        if(bean.success){
                            data = bean.data;
                            adapter.setGroup(data);
                        }else{
                            showToast(bean.errormsg);
                        }
                    }
                });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.call_phone:
                // Dialing uses the flagged entry, not the first one; no selection, or an entry
                // with no phone, shows a toast and skips the call.
                GetListPhoneBean bean = getCurrentSelectComm();

                if(bean != null){
                    if(!CommonUtils.isNull(bean.phone)){
                        callOwner(bean.phone);
                    }else{
                        showToast("没有手机号");
                    }

                }else{
                    showToast("请选择");
                }

                break;
            case R.id.submit_comm:
                // Submitting needs at least one fetched entry and non-blank text. The first entry
                // is passed on, and its phone is only used in the tenant flow; with an empty list
                // the tap does nothing.
                if(data.size() > 0){
                    GetListPhoneBean commBean = data.get(0);

                    if(!CommonUtils.isNull(input_comm.getText().toString().trim())){
                        sendCommunicateResult(commBean);
                    }else{
                        showToast("请输入沟通记录");
                    }

                }
                break;

        }
    }

    /**
     * Scans the whole list and keeps the last flagged entry. Since the click callback leaves at
     * most one flag set, that is the selected row, or null when nothing is flagged or the list is
     * empty.
     */
    public GetListPhoneBean getCurrentSelectComm(){
        GetListPhoneBean phoneBean = null;
        if(data.size() > 0){
            for (int i = 0; i < data.size(); i++) {
                if(data.get(i).flag){
                    phoneBean = data.get(i);
                }
            }

        }
        return phoneBean;
    }

    /**
     * Asks the dial endpoint to connect the stored phoneNumber to ownerPhone, with the JSON sent
     * as a data query parameter. A null or unparsable reply, or a reply without success, shows a
     * toast; a transport failure is only logged.
     */
    private void callOwner(String ownerPhone) {
        CallOwnerBean callBean = new CallOwnerBean();
        callBean.fromPhone = sp.getString("phoneNumber", "");
        callBean.toPhone = ownerPhone;
        callBean.companyId = "";
        callBean.houseId = houseId;
        callBean.token = sp.getString("token", "");
        callBean.deviceType = sp.getString("deviceType", "");
        callBean.deviceID = sp.getString("deviceID", "");
        callBean.version = sp.getString("version", "");

        String json = JSONObject.toJSONString(callBean);
        RequestParams params = new RequestParams();
        params.addQueryStringParameter("data", json);
        MyHttpRequest.sendNetRequest(mContext, HttpRequest.HttpMethod.POST,
                "http://203.0.113.10:20005/api/houseKeeper/dail",
                params, new MyHttpRequest.MySuccessListener() {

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

    //提交沟通结果
    private void sendCommunicateResult(GetListPhoneBean commBean) {
        // Builds the contact record: type and id come from the intent's orderType and mstId, and
        // blank tenantId, ownerId and houseId are sent as empty strings rather than null.
        CommunicateBean communicateBean = new CommunicateBean();
        communicateBean.deviceID = sp.getString("deviceID","");
        communicateBean.deviceType = sp.getString("deviceType","");
        communicateBean.token = sp.getString("token","");
        communicateBean.version = sp.getString("version","");
        communicateBean.type = orderType;
        communicateBean.result = input_comm.getText().toString().trim();

        communicateBean.id = mstId;

        if (!CommonUtils.isNull(tenantId)) {
            communicateBean.tenantId = tenantId;
        } else {
            communicateBean.tenantId = "";
        }

        // The tenant's phone is only set in the tenant flow; the owner flow leaves tenantPhone
        // untouched here.
        if(!isOwner){
            communicateBean.tenantPhone = commBean.phone;
        }

        if (!CommonUtils.isNull(ownerId)) {
            communicateBean.customId = ownerId;
        } else {
            communicateBean.customId = "";
        }
        communicateBean.roomId = "";
        communicateBean.agreeddate = "";

        if (!CommonUtils.isNull(houseId)) {
            communicateBean.houseId = houseId;
        } else {
            communicateBean.houseId = "";
        }


        // The record is serialized to JSON and sent as a single data form field.
        String json = JSONObject.toJSONString(communicateBean);
        Map<String,String> map = new ArrayMap<String, String>();
        map.put("data",json);

        HttpHelper.postString("/houseKeeper/v1/saveContactResult",map,new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                showToast("提交失败");
            }

            @Override
            public void onResponse(String response, int id) throws JSONException {
                LogUtil.e("TAG", "提交沟通结果==>" + response);
                try {
                    EntrustDetialResult result = JSONObject.parseObject(response,
                            EntrustDetialResult.class);
                    if (result != null) {
                        if (result.success) {
                            showToast("提交成功");

                            // Closing goes through the handler with message 0 rather than calling
                            // finish here.
                            handler.sendEmptyMessage(0);
                        } else {
                            showToast(result.errorMsg);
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
     * Ends the activity on message 0; other message codes are ignored.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if(msg.what == 0){
                finish();
            }
        }
    };

}
