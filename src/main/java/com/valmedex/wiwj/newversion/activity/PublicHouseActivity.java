/*
 * Shows a paged list of public houses, optionally filtered by a project id held in mStrSearch.
 * getHttpData posts the current pageNum and filter. Page 1 replaces the list and later pages
 * append, while an empty or failed reply switches to the no-data view. Pull-to-refresh, returning
 * to the screen, a keyboard search and a result from SelectPlotActivity all reset to page 1, while
 * load-more advances pageNum. Tapping a row opens HouseDetailsActivity for that house.
 */
package com.valmedex.wiwj.newversion.activity;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.valmedex.wiwj.R;
import com.valmedex.wiwj.bean.PublicBean;
import com.valmedex.wiwj.net.callback.StringCallback;
import com.valmedex.wiwj.newversion.adapter.GongPanAdapter;
import com.valmedex.wiwj.newversion.api.HttpHelper;
import com.valmedex.wiwj.newversion.base.BaseActivity;
import com.valmedex.wiwj.newversion.interf.OnRecyclerViewItemClickListener;
import com.valmedex.wiwj.newversion.utils.JsonUtil;
import com.valmedex.wiwj.newversion.utils.RecyclerViewUtils;
import com.valmedex.wiwj.newversion.utils.SystemInfoUtils;
import com.valmedex.wiwj.newversion.utils.ToastUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 公盘-当前界面
 */
public class PublicHouseActivity extends BaseActivity implements View.OnClickListener, XRecyclerView.LoadingListener{
    private XRecyclerView mXrvGongpanList;
    private GongPanAdapter mGongPanAdapter;
    /**
     * These are the result code expected back from SelectPlotActivity and the request code used to
     * start it. onActivityResult checks only the result code.
     */
    public static final int RESULT_CODE_PLOT_NAME = 1;
    public static final int REQUEST_CODE_PLOT_NAME = 2;
    private int pageNum = 1;
    /**
     * Holds the no-data view of this instance.
     */
    private RelativeLayout mNoData;
    /**
     * Null until a keyboard search or plot choice sets it, so the first load passes null as
     * projectId.
     */
    private String mStrSearch;
    private List<PublicBean.DataBean> list = new ArrayList<>();
    private EditText mEtSearch;
    private ImageView iv_human;
    private ImageView iv_news;
    private TextView tv_center;
    private TextView tv_right;

    public static void actionStart(Context context) {
        Intent intent = new Intent(context, PublicHouseActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initTitle() {
        iv_human = (ImageView) findViewById(R.id.iv_human);
        iv_human.setImageResource(R.drawable.arrow_left);
        iv_human.setOnClickListener(this);

        tv_center = (TextView) findViewById(R.id.tv_center);
        tv_center.setText("公盘");

        iv_news = (ImageView) findViewById(R.id.iv_news);
        iv_news.setVisibility(View.GONE);

        tv_right = (TextView) findViewById(R.id.tv_right);
        tv_right.setVisibility(View.GONE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_public_house;
    }

    @Override
    protected void initView() {
        mNoData = (RelativeLayout) findViewById(R.id.rl_no_data);

        mEtSearch = (EditText) findViewById(R.id.et_search);
        // Tapping the search field opens plot selection, and the chosen project comes back through
        // onActivityResult.
        mEtSearch.setOnClickListener(new View.OnClickListener() {//公盘搜索按钮
            @Override
            public void onClick(View v) {
                //事件统计
                onEvent(mContext, "a_hp_pubh_search");
                Intent intent = new Intent(mContext, SelectPlotActivity.class);
                startActivityForResult(intent, PublicHouseActivity.REQUEST_CODE_PLOT_NAME);
            }
        });

        mXrvGongpanList = (XRecyclerView) findViewById(R.id.xrv_gongpan_list);

        // this is passed as the LoadingListener, so refresh and load-more call onRefresh and
        // onLoadMore below.
        RecyclerViewUtils.setAttribute(mXrvGongpanList, this);

        // The adapter holds the same list instance that getHttpData clears and fills, so only
        // notifyDataSetChanged is needed after changes.
        mGongPanAdapter = new GongPanAdapter(mContext, list);
        mXrvGongpanList.setAdapter(mGongPanAdapter);
        mGongPanAdapter.notifyDataSetChanged();

        mGongPanAdapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {//公盘item点击事件
            @Override
            public void onItemClick(View v, int position, Object o) {
                //事件统计
                onEvent(mContext, "a_hp_pubh_list");
                PublicBean.DataBean dataBean = ( PublicBean.DataBean)o;
                Intent intent = new Intent(mContext, HouseDetailsActivity.class);
                intent.putExtra("houseId", dataBean.getHouseId());
                // An empty creator id and isPublic true are passed for every house opened from
                // this list.
                intent.putExtra("recordcreatorid", "");
                intent.putExtra("isPublic", true);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads page 1 each time the activity restarts after being stopped.
        onRefresh();
    }

    @Override
    protected void initData() {
        showLoading();
        //键盘搜索监听
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The typed text replaces the filter on every editor action, but only the search
                // action reloads. Other actions return false and leave the default handling in
                // place.
                mStrSearch = mEtSearch.getText().toString().trim();
                if (actionId == EditorInfo.IME_ACTION_SEARCH){
                    //重新请求数据
                    pageNum = 1;
                    showLoading();
                    getHttpData(mStrSearch);
                   //隐藏键盘
                    SystemInfoUtils.getHideKeyBoard(mContext);
                    return true;
                }
                return false;
            }
        });
        // First load uses page 1 and the current filter.
        getHttpData(mStrSearch);
    }

    private void getHttpData(String mStrSearch) {
        Map<String, String> paramsMap = HttpHelper.getParamMap();
        // requestPage keeps the page this request asked for, because pageNum can change before the
        // reply arrives.
        final int requestPage = pageNum;
        paramsMap.put("pageNum", pageNum + "");
        paramsMap.put("projectId", mStrSearch);
        HttpHelper.postJson("/house/listHousePublic", JsonUtil.toJsonString(paramsMap), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                hideLoading();
                // The load-more increment is undone only for pages after the first, and only if no
                // newer request moved pageNum. Example: load-more raises 2 to 3 and the request
                // fails, so pageNum returns to 2. If a refresh meanwhile set it to 1, it stays 1.
                if (requestPage > 1 && pageNum == requestPage) {
                    pageNum--;
                }
                RecyclerViewUtils.setNoInterData(mXrvGongpanList, mNoData);
            }

            @Override
            public void onResponse(String response, int id) {
                hideLoading();
                RecyclerViewUtils.setHideHeader(mXrvGongpanList);
                Gson gson = new Gson();
                PublicBean publicBean = gson.fromJson(response, PublicBean.class);
                if (publicBean.isSuccess()) {
                    // Only a page-1 reply clears the list, so refreshes replace the data and
                    // load-more appends to it.
                    if (requestPage == 1) {
                        list.clear();
                    }
                    List<PublicBean.DataBean> data = publicBean.getData();
                    if (data != null && data.size() > 0) {
                        RecyclerViewUtils.showData(mXrvGongpanList, mNoData);
                        list.addAll(data);
                        mGongPanAdapter.notifyDataSetChanged();
                    } else {
                        // requestPage is passed so the no-data handling knows which page came back
                        // empty.
                        RecyclerViewUtils.setNoData(mXrvGongpanList, mNoData, requestPage);
                    }

                } else {
                    ToastUtil.showToast(publicBean.getError());
                }
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // When isCancel is true the returned projectId becomes the filter; when it is false the
        // filter is cleared to "". Both cases reload page 1.
        if (resultCode == RESULT_CODE_PLOT_NAME) {
            String projectId = data.getStringExtra("projectId");
            boolean isCancel = data.getBooleanExtra("isCancel", false);
            if (isCancel) {
                mStrSearch = projectId;
                showLoading();
                onRefresh();
            }else{
                mStrSearch = "";
                showLoading();
                onRefresh();
            }
        }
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
        // Resetting to page 1 makes the reply replace the list rather than append.
        pageNum = 1;
        getHttpData( mStrSearch);
    }

    @Override
    public void onLoadMore() {
        // pageNum goes up before the request and is lowered again if the request fails.
        pageNum++;
        getHttpData(mStrSearch);
    }

}
