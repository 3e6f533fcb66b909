/*
 * Shows a paged list fetched from the grab-tenant list endpoint and lets the user send a grab
 * request for one row by tapping it. The list lives in robDatas, which the adapter displays,
 * initData's response handler fills, and the item-click handler reads to find the tapped row's id.
 * Pull-to-refresh resets pageNum to 1, load-more advances it, and coming back to the screen
 * refreshes. A successful grab grays the tapped view, and if the server sends a message,
 * confirming its dialog opens OrderLookHouseActivity with the grabbed id.
 */
package com.valmedex.wiwj.newversion.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.valmedex.wiwj.R;
import com.valmedex.wiwj.net.callback.StringCallback;
import com.valmedex.wiwj.newversion.adapter.RobGuestAdapter;
import com.valmedex.wiwj.newversion.api.HttpHelper;
import com.valmedex.wiwj.newversion.base.BaseActivity;
import com.valmedex.wiwj.newversion.bean.RobGuestListBean;
import com.valmedex.wiwj.newversion.bean.RobRequestBean;
import com.valmedex.wiwj.newversion.interf.OnViewOnClickListener;
import com.valmedex.wiwj.newversion.utils.DialogUtils;
import com.valmedex.wiwj.newversion.utils.RecyclerViewUtils;
import com.valmedex.wiwj.newversion.utils.ToastUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class RobGuestActivity extends BaseActivity implements View.OnClickListener, XRecyclerView.LoadingListener {

    private ImageView iv_human;
    private TextView tv_center;
    private ImageView iv_news;
    private TextView tv_right;
    private XRecyclerView mRecyclerView;
    private RobGuestAdapter robGuestAdapter;
    /**
     * Page the last list request asked for, starting at 1; onRefresh resets it and onLoadMore
     * raises it before calling initData.
     */
    private int pageNum = 1;
    /**
     * Mutated in place: cleared when page 1 arrives and appended for later pages, then the adapter
     * is notified.
     */
    private List<RobGuestListBean.DataBean> robDatas = new ArrayList<>();
    private RobGuestListBean robGuestListBean;
    private RelativeLayout mNoData;
    private LinearLayout mLlNoGust;
    /**
     * Id sent by the latest grab request; the success dialog's click handler reads this field when
     * clicked rather than a captured copy.
     */
    private String mId;

    @Override
    protected void initTitle() {
        iv_human = ((ImageView) findViewById(R.id.iv_human));
        iv_human.setImageResource(R.drawable.arrow_left);
        iv_human.setOnClickListener(this);
        tv_center = ((TextView) findViewById(R.id.tv_center));
        tv_center.setText("抢客");
        iv_news = (ImageView) findViewById(R.id.iv_news);
        iv_news.setVisibility(View.GONE);
        tv_right = ((TextView) findViewById(R.id.tv_right));
        tv_right.setVisibility(View.VISIBLE);
        tv_right.setText("我的");
        tv_right.setOnClickListener(this);
    }

    @Override
    protected void initView() {
        mNoData = ((RelativeLayout) findViewById(R.id.rl_no_data));
        mLlNoGust = ((LinearLayout) findViewById(R.id.ll_no_gust));
        mRecyclerView = ((XRecyclerView) findViewById(R.id.xrv_wait_houses));
        RecyclerViewUtils.setAttribute(mRecyclerView, this);

        robGuestAdapter = new RobGuestAdapter(getApplicationContext(), true, robDatas);
        mRecyclerView.setAdapter(robGuestAdapter);
        robGuestAdapter.setOnViewClickListener(new OnViewOnClickListener() {
            @Override
            public void onViewClick(View view, int postion, Object data) {
                onEvent(mContext, "a_hp_cfa_list");
                // Only sends a grab request when rows are loaded; with an empty list the tap just
                // shows a data-error toast.
                if (robDatas.size() > 0) {
                    getRobGuest(view, postion);
                } else {
                    ToastUtil.showToast("数据异常");
                }

            }
        });
        // The loading indicator is hidden again by either callback in initData.
        showLoading();
    }


    private void getRobGuest(final View view, int pos) {
        //请求使用的参数封装对象类
        RobRequestBean robRequestBean = new RobRequestBean();
        //减去脚标
        mId = robDatas.get(pos - 1).getId();
        robRequestBean.setId(mId);
        robRequestBean.setType("2");

        String json = JSON.toJSONString(robRequestBean);
        ArrayMap<String, String> params = new ArrayMap<>();
        // The grab request sends the JSON as one form parameter named data, while the list request
        // posts its JSON as the body.
        params.put("data", json);
        String url = "/houseKeeper/v1/grabOrder";
        HttpHelper.postString(url, params, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtil.showToast("网络异常，请稍后重试");
            }

            @Override
            public void onResponse(String response, int id) throws JSONException {
                JSONObject jsonObject = new JSONObject(response);
                String success = jsonObject.optString("success");
                String errorMsg = jsonObject.optString("errorMsg");
                // Compared as text; optString gives an empty string for a missing field, which
                // counts as failure and shows errorMsg.
                if (success.equals("true")) {
                    // Only the tapped view changes; the list is not reloaded after a successful
                    // grab.
                    view.setFocusable(false);
                    view.setBackgroundResource(R.color.gray);
                    String msg = jsonObject.optString("msg");
                    // With no msg in the reply the success stays silent apart from the grayed
                    // view.
                    if (!TextUtils.isEmpty(msg)) {
                        DialogUtils.getCommitDialog(mContext, msg, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                Intent intent = new Intent(mContext, OrderLookHouseActivity.class);
                                intent.putExtra("id", mId);
                                mContext.startActivity(intent);
                            }
                        }).show();
                    }
                } else {
                    // errorMsg comes from optString, so a reply without it shows an empty toast.
                    ToastUtil.showToast(errorMsg);
                }
            }
        });

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Returning to this screen reloads from page 1, replacing the rows.
        onRefresh();
    }

    @Override
    protected void initData() {
        //请求使用的参数封装对象类
        RobRequestBean robRequestBean = new RobRequestBean();
        robRequestBean.setPageNum("" + pageNum);
        // Captured because pageNum can change before the reply arrives; the handler uses this
        // value to decide whether to clear the list.
        final int requestPage = pageNum;

        String json = JSON.toJSONString(robRequestBean);
        String url = "/work/tenantManager/v1/grabTenantList";
        HttpHelper.postJson(url, json, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                hideLoading();
                // Undoes the step taken by onLoadMore so the next load-more asks for the same page
                // again; page 1 is never lowered.
                if (pageNum > 1) {
                    pageNum--;
                }
                RecyclerViewUtils.setNoInterData(mRecyclerView, mNoData);
            }

            @Override
            public void onResponse(String response, int id) {
                hideLoading();
                RecyclerViewUtils.setHideHeader(mRecyclerView);
                // A reply whose success flag is false only hides the header; the list and views
                // are left as they were.
                robGuestListBean = com.alibaba.fastjson.JSONObject.parseObject(response, RobGuestListBean.class);
                boolean success = robGuestListBean.isSuccess();
                if (success) {
                    // Page 1 replaces the rows and later pages append: a refresh then one
                    // load-more shows page 1's rows followed by page 2's.
                    if (requestPage == 1) {
                        robDatas.clear();
                    }
                    if (robGuestListBean.getData() != null && robGuestListBean.getData().size() > 0) {
                        mRecyclerView.setVisibility(View.VISIBLE);
                        mNoData.setVisibility(View.GONE);
                        mLlNoGust.setVisibility(View.GONE);
                        robDatas.addAll(robGuestListBean.getData());
                    } else {
                        // An empty page keeps the no-customer view hidden and passes the requested
                        // page number to setNoData.
                        RecyclerViewUtils.setNoData(mRecyclerView, mNoData, requestPage);
                        mLlNoGust.setVisibility(View.GONE);
                    }
                    // Also runs after a page-1 clear with no new rows, so the adapter shows the
                    // emptied list.
                    robGuestAdapter.notifyDataSetChanged();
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
            case R.id.tv_right:
                onEvent(mContext, "a_hp_cfa_pcs");
                Intent intent = new Intent(this, YiRobGuestActivity.class);
                startActivity(intent);
                // This screen closes after opening the "my" list, so back does not return here.
                finish();
                break;

        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_robguest_list;
    }

    @Override
    public void onRefresh() {
        pageNum = 1;
        initData();
    }

    @Override
    public void onLoadMore() {
        // The page advances before the request; a failed request steps it back.
        pageNum++;
        initData();
    }
}
