/*
 * Shows a paged list of communication records for either one customer (resultType "ke", looked up
 * by tenant id and phone) or one house (looked up by house id), and lets the user add a record
 * through a dialog. Each fetch posts a JSON request built from stored session values and the next
 * page number, then appends the returned rows to the list that the adapter shows. Pulling down
 * resets the page counter and the list before fetching page 1. Loading more fetches the next page,
 * and a failed fetch steps the counter back. Saving posts the dialog text, then closes the dialog
 * and refreshes; tapping a row opens the details screen with that row's text.
 */
package com.valmedex.wiwj.empty;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.valmedex.wiwj.R;
import com.valmedex.wiwj.adapter.CommunicationAdapter;
import com.valmedex.wiwj.base.BaseActivity;
import com.valmedex.wiwj.bean.CommunicateBean;
import com.valmedex.wiwj.bean.CommunicationListResultBean;
import com.valmedex.wiwj.bean.EntrustDetialResult;
import com.valmedex.wiwj.net.callback.StringCallback;
import com.valmedex.wiwj.newversion.api.HttpHelper;
import com.valmedex.wiwj.utils.CommonUtils;
import com.valmedex.wiwj.newversion.utils.LogUtil;
import com.valmedex.wiwj.utils.MyHttpRequest;
import com.valmedex.wiwj.widget.XListView;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.app.followup.vo.DictTypeVO;
import org.app.houseKeeper.vo.ContactResultListRequest;
import org.app.houseKeeper.vo.ContactResultListVO;
import org.json.JSONException;

/**
 * 沟通记录
 */
public class CommunicationActivity extends BaseActivity implements View.OnClickListener, XListView.IXListViewListener {
    View header;
    private XListView listview;
    private ImageView iv_title_left;
    /**
     * Number of the last page requested. getCommunicationList increments it before sending,
     * onRefresh resets it to 0, and onError undoes the increment.
     */
    private int pageNum = 0;
    /**
     * Rows from every page loaded so far, in arrival order. The adapter is given this same object,
     * so it is cleared on refresh and appended to for each page.
     */
    private ArrayList<ContactResultListVO> list = new ArrayList<>();
    private CommunicationAdapter adapter;
    public List<DictTypeVO> contactList;
    private String houseId;
    /**
     * Only the value "ke" changes behaviour: tenant extras are read and the list and save requests
     * carry tenant data instead of filtering by house.
     */
    private String resultType;//接口类型，ke：客户
    private Dialog dialog;
    private EditText et_communication_remark;
    private ImageView iv_communication_line;
    private String id;
    private String roomId;
    /**
     * Only "Y" shows the add button; any other value, including a missing extra (null), hides it.
     */
    private String visibile = "";
    private String tenantId;
    private String tenantPhone;

    @Override
    protected void addToList() {
        if (app != null) {
            app.addActivity(this);
        }
    }

    private TextView tv_title_middle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_communication);
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        houseId = intent.getStringExtra("houseId");
        resultType = intent.getStringExtra("resultType");
        // For other screens tenantId and tenantPhone stay null.
        if ("ke".equals(resultType)) {
            tenantId = intent.getStringExtra("tenantId");
            tenantPhone = intent.getStringExtra("tenantPhone");
        }
        visibile = intent.getStringExtra("visibile");
        initwidget();
        // Loads page 1 as soon as the screen opens.
        getCommunicationList();
    }

    private void initwidget() {
        setImmerseLayout(findViewById(R.id.ly_title));
        listview = (XListView) findViewById(R.id.communication_xlistview);
        tv_title_middle = (TextView) findViewById(R.id.tv_title_middle);
        iv_title_left = (ImageView) findViewById(R.id.iv_title_left);
        tv_title_middle.setText("沟通记录");
        TextView tv_title_right = (TextView) findViewById(R.id.tv_title_right);
        tv_title_right.setText("添加");
        if (!"Y".equals(visibile)) {
            tv_title_right.setVisibility(View.GONE);
        }

        adapter = new CommunicationAdapter(mContext, list);
        // Pull-down and pull-up gestures reach onRefresh and onLoadMore through the listener set
        // below.
        listview.setPullLoadEnable(true);
        listview.setPullRefreshEnable(true);
        listview.setXListViewListener(this);
        iv_title_left.setOnClickListener(this);

        tv_title_right.setOnClickListener(this);
        listview.setAdapter(adapter);

        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                // Position 0 is the list's pull-down header, so row 1 is the first entry.
                if (position > 0 && position <= list.size()) {
                    Intent intentDetails = new Intent(mContext, CommunicationDetailsActivity.class);
                    intentDetails.putExtra("remark", list.get(position - 1).getResult());
                    startActivity(intentDetails);
                }
            }
        });
    }

    /**
     * 加载完成
     */
    private void onFinish() {
        // Ends both indicators whichever one started the request, so the response and error paths
        // can share it.
        listview.stopRefresh();
        listview.stopLoadMore();
        listview.setRefreshTime(CommonUtils.getCurrentTime(mContext));
    }

    /**
     * 获取沟通记录列表
     */
    public void getCommunicationList() {
        ContactResultListRequest request = new ContactResultListRequest();
        // Missing preference keys are sent as empty strings, not null.
        request.setDeviceID(sp.getString("deviceID", ""));
        request.setDeviceType(sp.getString("deviceType", ""));
        request.setToken(sp.getString("token", ""));
        request.setVersion(sp.getString("version", ""));

        if ("ke".equals(resultType)) {
            request.setTenantId(tenantId);
            request.setTenantPhone(tenantPhone);
        } else {
            request.setHouseid(houseId);
        }
        // Pre-increment: after onRefresh sets pageNum to 0 this sends "1", and a later load-more
        // sends "2".
        request.setPageNum(++pageNum + "");

        String data = JSONObject.toJSONString(request);
        HttpHelper.postJson("/houseKeeper/v1/contactResultList", data, new StringCallback() {

            @Override
            public void onResponse(String response, int id) throws JSONException {
                // Stops the indicators before the early return, so an empty response does not
                // leave a spinner running.
                onFinish();
                LogUtil.d("TAG", "沟通记录列表" + response);
                if (CommonUtils.isNull(response)) {
                    showToast("返回的json为空");
                    return;
                }
                CommunicationListResultBean bean = JSONObject.parseObject(response, CommunicationListResultBean.class);
                if (bean.success) {
                    // On an empty page the counter is not stepped back, so the next load-more asks
                    // for the page after it.
                    if (bean.data != null && bean.data.size() > 0) {
                        list.addAll(bean.data);
                        // The adapter is given the same list again, and notifyDataSetChanged
                        // redraws the rows.
                        adapter.setData(list);
                        adapter.notifyDataSetChanged();
                    } else {
                        showToast("没有更多数据了");
                    }
                } else {
                    showToast(bean.errorMsg);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                onFinish();
                // Lets a retry ask for the same page. For example, if the load-more for page 3
                // fails, pageNum returns to 2 and the next attempt sends 3 again.
                pageNum--;
                showToast("加载失败");
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Also receives clicks from the dialog's save button, because showMyDialog registers this
        // activity as that button's listener.
        switch (v.getId()) {
            case R.id.iv_title_left:
                finish();
                break;
            case R.id.tv_title_right:
                showMyDialog();
                break;
            case R.id.tv_communication_save://保存沟通

                if (check()) {
                    sendCommunicateResult();
                }
                break;
            default:
                break;
        }
    }

    private void showMyDialog() {
        // The dialog object is reused, but its content is inflated again on each opening, so the
        // remark field starts empty every time.
        if (dialog == null) {
            dialog = new Dialog(mContext, R.style.dialog);
        }
        View view = View.inflate(mContext, R.layout.communication_dialog, null);
        dialog.setContentView(view);
        dialog.show();
        // check and sendCommunicateResult read this field. It is looked up again here so that it
        // points at the newly inflated view.
        et_communication_remark = (EditText) dialog.findViewById(R.id.et_communication_remark);
        et_communication_remark.setHintTextColor(getResources().getColor(R.color.red));
        TextView tv_communication_save = (TextView) dialog.findViewById(R.id.tv_communication_save);
        iv_communication_line = (ImageView) dialog.findViewById(R.id.iv_communication_line);
        iv_communication_line.setVisibility(View.GONE);
        tv_communication_save.setOnClickListener(this);
    }

    @Override
    public void onRefresh() {
        // Also runs after a successful save. The list is cleared and redrawn before the request,
        // so old rows disappear while page 1 loads.
        pageNum = 0;
        list.clear();
        adapter.notifyDataSetChanged();
        getCommunicationList();
    }

    @Override
    public void onLoadMore() {
        // Requests the page after pageNum; the increment happens inside getCommunicationList.
        getCommunicationList();
    }

    private boolean check() {
        // Because of trim, a remark made only of spaces counts as empty.
        if (CommonUtils.isNull(et_communication_remark.getText().toString().trim())) {
            showToast("请填写备沟通");
            return false;
        }
        return true;
    }

    /**
     * 发送沟通信息
     */
    private void sendCommunicateResult() {
        CommunicateBean bean = new CommunicateBean();
        bean.customId = "";
        bean.deviceID = sp.getString("deviceID", "");
        bean.deviceType = sp.getString("deviceType", "");
        // This check and the houseId and roomId checks below send null values as empty strings.
        if (CommonUtils.isNull(id)) {
            bean.id = "";
        } else {
            bean.id = id;
        }
        bean.token = sp.getString("token", "");
        bean.type = "1";//操作类型，1:新增
        bean.version = sp.getString("version", "");
        bean.result = et_communication_remark.getText().toString().trim();
        // A customer's log ("ke") files the entry under that customer, so the log lists it.
        bean.tenantId = tenantId;
        bean.tenantPhone = tenantPhone;
        bean.agreeddate = "";
        bean.resultType = "";
        if (CommonUtils.isNull(houseId)) {
            bean.houseId = "";
        } else {
            bean.houseId = houseId;
        }
        if (!CommonUtils.isNull(roomId)) {
            bean.roomId = roomId;
        } else {
            bean.roomId = "";
        }
        String data = JSONObject.toJSONString(bean);

        // The JSON goes in as a single form field named "data", whereas the list request posts its
        // JSON as the body.
        RequestParams params = new RequestParams();
        params.addBodyParameter("data", data);
        MyHttpRequest.sendNetRequest(mContext, HttpRequest.HttpMethod.POST, "http://203.0.113.10:20005/api/houseKeeper/v1/saveContactResult", params, new MyHttpRequest.MySuccessListener() {
            @Override
            public void onSuccess(String json) {
                // A parse error, a null result and success=false all show the same failure toast.
                try {
                    EntrustDetialResult bean = JSONObject.parseObject(json, EntrustDetialResult.class);
                    if (bean != null) {
                        if (bean.success) {
                            if (dialog != null && dialog.isShowing()) {
                                dialog.dismiss();
                            }
                            showToast("提交成功");
                            // Reloads from page 1 so the new record appears in the server's order.
                            onRefresh();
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
     * 加载完成
     */
    private void onNeedFinish() {
        // Does the same as onFinish: stops both indicators and stamps the refresh time.
        listview.stopRefresh();
        listview.stopLoadMore();
        listview.setRefreshTime(CommonUtils.getCurrentTime(mContext));
    }
}
