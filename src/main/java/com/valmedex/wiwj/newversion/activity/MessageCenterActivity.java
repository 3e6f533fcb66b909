/*
 * Shows the user's push messages as a paged list fetched from the server, and lets the user delete
 * one message on long press, clear all of them, or open a lease contract from an audit message.
 * initData posts the current pageNum to the list endpoint. onRefresh, onLoadMore, onRestart and a
 * successful clear-all each set pageNum and then call initData again. The list field backs the
 * adapter directly, so every callback changes it in place and then calls notifyDataSetChanged. The
 * delete dialog and its click handler share the mId field.
 */
package com.valmedex.wiwj.newversion.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.valmedex.wiwj.R;
import com.valmedex.wiwj.net.callback.StringCallback;
import com.valmedex.wiwj.newversion.adapter.MessageCenterAdapter;
import com.valmedex.wiwj.newversion.api.HttpHelper;
import com.valmedex.wiwj.newversion.base.BaseActivity;
import com.valmedex.wiwj.newversion.bean.RecommendMessageBean;
import com.valmedex.wiwj.newversion.bean.RobRequestBean;
import com.valmedex.wiwj.newversion.constant.Constants;
import com.valmedex.wiwj.newversion.interf.OnRecyclerItemLongListener;
import com.valmedex.wiwj.newversion.interf.OnRecyclerViewItemClickListener;
import com.valmedex.wiwj.newversion.utils.RecyclerViewUtils;
import com.valmedex.wiwj.newversion.utils.ToastUtil;
import com.valmedex.wiwj.newversion.widght.MyDialog;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @function:消息中心
 * @language:JAVA
 */
public class MessageCenterActivity extends BaseActivity implements View.OnClickListener,
        XRecyclerView.LoadingListener {

    private XRecyclerView mRecyclerView;
    private RelativeLayout mNoData;
    private MessageCenterAdapter messageAdapter;
    /**
     * One-based page index sent as "pageNum". onRefresh and clear-all reset it to 1 and onLoadMore
     * increments it before loading. initData empties the list only when it is 1, so later pages
     * append.
     */
    private int pageNum = 1;
    /**
     * The adapter is given this same list instance, so adding or removing here changes what it
     * shows once it is notified.
     */
    private List<RecommendMessageBean.DataBean> list;
    private ImageView iv_human, iv_news;
    private TextView tv_center, tv_right;
    private MyDialog mMyDialog;
    /**
     * Id of the message the open delete dialog targets. Each long press overwrites it, and the
     * delete button reads it when clicked.
     */
    private String mId;

    public MessageCenterActivity() {
        // Created in the constructor so the list already exists when initView hands it to the
        // adapter.
        this.list = new ArrayList<RecommendMessageBean.DataBean>();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads from page one whenever the activity comes back from the stopped state, so
        // deletions made elsewhere show up.
        onRefresh();
    }

    @Override
    protected void initTitle() {
        iv_human = this.findViewById(R.id.iv_human);
        iv_human.setOnClickListener(this);
        tv_center = this.findViewById(R.id.tv_center);
        tv_center.setText("消息中心");
        iv_news = this.findViewById(R.id.iv_news);
        iv_news.setVisibility(View.GONE);
        tv_right = this.findViewById(R.id.tv_right);
        tv_right.setVisibility(View.VISIBLE);
        tv_right.setText("清空");
        tv_right.setOnClickListener(this);
    }

    @Override
    protected void initView() {
        mNoData = this.findViewById(R.id.rl_no_data);

        mRecyclerView = ((XRecyclerView) this.findViewById(R.id.xrv_wait_houses));
        RecyclerViewUtils.setAttribute(mRecyclerView, this);
        messageAdapter = new MessageCenterAdapter(mContext, list);
        mRecyclerView.setAdapter(messageAdapter);
        messageAdapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object data) {
                RecommendMessageBean.DataBean dataBean = (RecommendMessageBean.DataBean) data;
                String parameter = dataBean.parameter;
                // Only messages with this msgId react to a tap. Their parameter is a JSON string
                // holding contractId and taskId; optString gives "" for a missing key. Malformed
                // JSON is caught and ignored, so the tap does nothing.
                if ("APP_AUDIT_PRINT_PROCESS".equals(dataBean.msgId)) {
                    try {
                        JSONObject jobj = new JSONObject(parameter);
                        String contractId = jobj.optString("contractId");
                        String taskId = jobj.optString("taskId");
                        contractDetails(taskId, contractId);
                    } catch (JSONException e) {

                    }
                }
            }
        });
        messageAdapter.setOnItemLongClickListener(new OnRecyclerItemLongListener() {
            @Override
            public void onItemLongClick(View view, int position, Object data) {
                onEvent(mContext, "a_hp_ic_list");
                // The position is passed unchanged; the delete callback later subtracts one from
                // it to index the list.
                singleDel(position, (RecommendMessageBean.DataBean) data);
            }
        });
    }

    /**
     * Opens the contract detail with the task id, the contract id under Constants.CFCONTRACTID and
     * isFalg false. It then finishes this screen, so pressing back does not return to the message
     * list.
     */
    private void contractDetails(String taskId, String contractId) {
        Intent intent = new Intent(mContext, LeaseContractDetailsActivity.class);
        intent.putExtra("taskId", taskId);
        intent.putExtra(Constants.CFCONTRACTID, contractId);
        intent.putExtra("isFalg", false);
        startActivity(intent);
        finish();
    }

    /**
     * 对某条信息删除的操作
     */
    private void singleDel(final int position, RecommendMessageBean.DataBean dataBean) {
        // The id is converted to a string by concatenation because the request bean takes the
        // message id as text.
        mId = dataBean.id + "";
        mMyDialog = new MyDialog(mContext);
        mMyDialog.setContentView(R.layout.message_del_cacel);

        Button btn_del = (Button) mMyDialog.findViewById(R.id.btn_del);
        Button btn_cancel = (Button) mMyDialog.findViewById(R.id.btn_cancel);

        btn_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RobRequestBean requestBean = new RobRequestBean();
                requestBean.setMessageId(mId);
                requestBean.setFirst_type(Constants.FIRST_TYPE_TJ);


                // Deletes on the server. On success only the local entry is removed; the page is
                // not reloaded.
                HttpHelper.postJson("/messageService/v1/deleteMyPushMessage", JSON.toJSONString(requestBean), new StringCallback() {
                    @Override
                    public void onResponse(String responseStr, int errCode) throws JSONException {
                        JSONObject object = new JSONObject(responseStr);
                        if (object.getString("success").equals("true")) {
                            // The list index is the click position minus one. For example,
                            // position 1 removes list entry 0 and position 3 removes entry 2.
                            list.remove(position-1);
                            // Removing the last item switches to the empty placeholder instead of
                            // showing a blank list.
                            if (list.size() == 0) {
                                mNoData.setVisibility(View.VISIBLE);
                                mRecyclerView.setVisibility(View.GONE);
                            }
                            messageAdapter.notifyDataSetChanged();
                        } else {
                            ToastUtil.showToast(object.getString("error"));
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int errCode) {

                    }
                });
                // Dismisses the dialog as soon as the request is sent, without waiting for the
                // server's reply.
                mMyDialog.dismiss();
            }
        });

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMyDialog.dismiss();
            }
        });
        mMyDialog.show();
    }

    @Override
    protected void initData() {
        // Every showLoading here is matched by hideLoading in both the success and the error
        // callback.
        showLoading();
        Map<String, String> paramMap = HttpHelper.getParamMap();
        paramMap.put("pageNum", pageNum + "");
        HttpHelper.postJson("/houseKeeper/houseManager/getAllMessageList", JSON.toJSONString(paramMap), new StringCallback() {
            @Override
            public void onResponse(String responseStr, int errCode) {
                hideLoading();
                RecommendMessageBean bean = new Gson().fromJson(responseStr, RecommendMessageBean.class);
                if (bean.success) {
                    // Page one replaces the current contents, while any later page is appended
                    // below them.
                    if (pageNum == 1) {
                        list.clear();
                    }
                    RecyclerViewUtils.setHideHeader(mRecyclerView);
                    List<RecommendMessageBean.DataBean> dataBeans = bean.data;
                    if (dataBeans != null && dataBeans.size() > 0) {
                        RecyclerViewUtils.showData(mRecyclerView, mNoData);
                        list.addAll(dataBeans);
                        messageAdapter.notifyDataSetChanged();
                    } else {
                        // An empty page is passed to setNoData together with pageNum, so how "no
                        // data" is shown can differ between the first page and later pages.
                        RecyclerViewUtils.setNoData(mRecyclerView, mNoData, pageNum);
                    }
                } else {
                    // When the server reports failure, the list keeps its current contents and
                    // errorMsg is shown as a toast.
                    messageAdapter.notifyDataSetChanged();
                    ToastUtil.showToast(bean.errorMsg);
                }
            }

            @Override
            public void onError(Call call, Exception e, int errCode) {
                hideLoading();
                RecyclerViewUtils.setHideHeader(mRecyclerView);
                ToastUtil.showToast("网络异常，请稍后重试");
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.lookmessage;
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_human:
                finish();
                break;
            case R.id.tv_right:
                onEvent(mContext, "a_hp_ic_clear");
                DelAllMessage();
                break;

        }
    }


    /**
     * 删除所有消息
     */
    private void DelAllMessage() {
        RobRequestBean requestBean = new RobRequestBean();
        // Uses "ALL" as the message id, which turns the single-delete endpoint into a clear-all
        // request.
        requestBean.setMessageId("ALL");
        requestBean.setFirst_type(Constants.FIRST_TYPE_TJ);
        HttpHelper.postJson("/messageService/v1/deleteMyPushMessage", JSON.toJSONString(requestBean), new StringCallback() {
            @Override
            public void onResponse(String responseStr, int errCode) throws JSONException {
                Log.e("res", responseStr);
                JSONObject object = new JSONObject(responseStr);
                if (object.optString("success").equals("true")) {
                    // After a successful clear-all the list is reloaded from page one instead of
                    // being emptied locally.
                    pageNum = 1;
                    initData();
                } else {
                    ToastUtil.showToast(object.optString("error"));
                }
            }

            @Override
            public void onError(Call call, Exception e, int errCode) {

            }
        });
    }

    @Override
    public void onRefresh() {
        pageNum = 1;
        initData();
    }

    @Override
    public void onLoadMore() {
        pageNum++;
        initData();
    }
}
