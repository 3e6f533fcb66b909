/*
 * Shows a paged, pull-to-refresh list of visit-plan records for the tenant, house and room passed
 * in the launching Intent. initData reads those extras and makes the first request. onRefresh,
 * onLoadMore and onRestart all go through getHttpData. The shared pageNum field decides which page
 * is requested and whether the shared list is replaced or appended to. The adapter is built over
 * that same list object, so replies change the list in place and then notify the adapter.
 */
package com.valmedex.wiwj.newversion.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.valmedex.wiwj.R;
import com.valmedex.wiwj.net.callback.StringCallback;
import com.valmedex.wiwj.newversion.adapter.AboutRecordAdapter;
import com.valmedex.wiwj.newversion.api.HttpHelper;
import com.valmedex.wiwj.newversion.base.BaseActivity;
import com.valmedex.wiwj.newversion.bean.AboutRecordBean;
import com.valmedex.wiwj.newversion.interf.OnRecyclerViewItemClickListener;
import com.valmedex.wiwj.newversion.utils.JsonUtil;
import com.valmedex.wiwj.newversion.utils.RecyclerViewUtils;
import com.valmedex.wiwj.newversion.utils.ToastUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 约看记录
 */

public class AboutRecordActivity extends BaseActivity implements View.OnClickListener, XRecyclerView.LoadingListener {

    private ImageView iv_human;


    private ImageView iv_news;

    private TextView tv_center;
    private TextView tv_right;

    private XRecyclerView mXrvAboutlist;
    private AboutRecordAdapter mRecordAdapter;

    /**
     * Same instance handed to the adapter in initView; replies clear it and append to it in place,
     * then notify the adapter.
     */
    private List<AboutRecordBean.DataBean> list = new ArrayList<>();
    private RelativeLayout mNoData;
    private String tenantId, tenantPhone;
    private String houseId;
    private String roomId;
    /**
     * Page requested next, starting at 1. Refresh resets it to 1 and load-more increments it
     * before the request goes out.
     */
    private int pageNum = 1;


    @Override
    protected void initTitle() {
        iv_human = findViewById(R.id.iv_human);
        iv_human.setImageResource(R.drawable.arrow_left);
        iv_human.setOnClickListener(this);

        tv_center = findViewById(R.id.tv_center);
        tv_center.setText("约看记录");


        iv_news = findViewById(R.id.iv_news);
        iv_news.setVisibility(View.GONE);

        tv_right = findViewById(R.id.tv_right);
        tv_right.setVisibility(View.GONE);
    }

    @Override
    protected void initView() {
        mNoData = findViewById(R.id.rl_no_data);
        mXrvAboutlist = findViewById(R.id.xrv_aboutlist);
        RecyclerViewUtils.setAttribute(mXrvAboutlist, this);

        mRecordAdapter = new AboutRecordAdapter(mContext, list);
        // Item taps only pass a fixed event key to onEvent; they do not open another screen.
        mRecordAdapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position, Object item) {
                onEvent(mContext, "a_hp_appt_apptlist_list");
            }
        });
        mXrvAboutlist.setAdapter(mRecordAdapter);
        mRecordAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        onRefresh();
    }

    @Override
    protected void initData() {
        showLoading();
        tenantId = getIntent().getStringExtra("tenantId");
        tenantPhone = getIntent().getStringExtra("tenantPhone");
        houseId = getIntent().getStringExtra("houseId");
        roomId = getIntent().getStringExtra("roomId");
        getHttpData();
    }

    /**
     * Builds the request from the common parameter map plus the current page and the four
     * identifiers taken from the Intent. The reply is handled asynchronously, and both callbacks
     * read pageNum at reply time.
     */
    private void getHttpData() {
        Map<String, String> map = HttpHelper.getParamMap();
        map.put("pageNum", pageNum + "");
        map.put("tenantId", tenantId);
        map.put("tenantPhone", tenantPhone);
        map.put("houseId", houseId);
        map.put("roomId", roomId);
        HttpHelper.postJson("/houseKeeper/tenantManager/getListTenantVisitHousePlan", JsonUtil.toJsonString(map), new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                hideLoading();
                RecyclerViewUtils.setHideHeader(mXrvAboutlist);
                // Rolls back a failed load-more so the next attempt asks for the same page. If
                // loading page 3 fails, pageNum returns to 2 and the next onLoadMore requests 3
                // again. A failed page 1 stays at 1.
                if (pageNum > 1) {
                    pageNum--;
                }
            }

            @Override
            public void onResponse(String response, int id) {
                hideLoading();
                // The header is hidden on both the error and the response path, so the refresh
                // indicator stops whatever the outcome.
                RecyclerViewUtils.setHideHeader(mXrvAboutlist);
                AboutRecordBean aboutRecordBean = new Gson().fromJson(response, AboutRecordBean.class);
                if (aboutRecordBean.success) {
                    // Page 1 replaces the list; later pages append to it.
                    if (pageNum == 1) {
                        list.clear();
                    }
                    if (aboutRecordBean.data != null && aboutRecordBean.data.size() > 0) {
                        list.addAll(aboutRecordBean.data);
                        mRecordAdapter.notifyDataSetChanged();
                    } else {
                        // An empty or missing data array leaves the list as it is and passes the
                        // current page number to the no-data helper. On page 1 the list has
                        // already been cleared just above.
                        RecyclerViewUtils.setNoData(mXrvAboutlist, mNoData, pageNum);
                    }

                } else {
                    // On a business failure the server's message is toasted and pageNum keeps the
                    // value that was requested.
                    ToastUtil.showToast(aboutRecordBean.errorMsg);
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_record;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_human:
                finish();
                break;
        }
    }

    @Override
    public void onRefresh() {
        pageNum = 1;
        getHttpData();
    }

    @Override
    public void onLoadMore() {
        pageNum++;
        getHttpData();
    }
}
