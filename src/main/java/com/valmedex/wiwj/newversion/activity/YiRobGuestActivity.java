/*
 * Shows a paged list of rows from the grab-list endpoint, titled by the stored login role.
 * initData posts a request holding only pageNum. A page-1 reply replaces the shared robDatas rows
 * and later pages append, while an empty later page steps the index back with a toast and an empty
 * first page shows an empty view chosen by role. Refresh and a return to this screen reload from
 * page 1, and tapping a row opens OrderLookHouseActivity with the row's id.
 */
package com.valmedex.wiwj.newversion.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.valmedex.wiwj.R;
import com.valmedex.wiwj.net.callback.StringCallback;
import com.valmedex.wiwj.newversion.adapter.RobGuestAdapter;
import com.valmedex.wiwj.newversion.api.HttpHelper;
import com.valmedex.wiwj.newversion.base.BaseActivity;
import com.valmedex.wiwj.newversion.bean.RobGuestListBean;
import com.valmedex.wiwj.newversion.bean.RobRequestBean;
import com.valmedex.wiwj.newversion.constant.Constants;
import com.valmedex.wiwj.newversion.interf.OnRecyclerViewItemClickListener;
import com.valmedex.wiwj.newversion.utils.RecyclerViewUtils;
import com.valmedex.wiwj.newversion.utils.SpUtils;
import com.valmedex.wiwj.newversion.utils.ToastUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 *   我的抢客 / 新客户列表
 *
 */
public class YiRobGuestActivity extends BaseActivity implements View.OnClickListener, XRecyclerView.LoadingListener{
    /**
     * Instance field, assigned in initView.
     */
    private RelativeLayout mNoData;
    private XRecyclerView mRecyclerView;
    private RobGuestAdapter robGuestAdapter;
    /**
     * Empty view used instead of mNoData when the broker role gets an empty first page.
     */
    private LinearLayout mLlNoGust;
    private ImageView iv_human,iv_news;
    /**
     * Page to request next. Load-more raises it, refresh resets it to 1, and an error or an empty
     * later page steps it back.
     */
    private int pageNum = 1;
    /**
     * Rows shown by the adapter, which is built on this list object, so the list is changed in
     * place.
     */
    private List<RobGuestListBean.DataBean> robDatas = new ArrayList<>();
    private TextView tv_center,tv_right;
    private TextView mTvGoGust;
    /**
     * Read once in initTitle, defaulting to "". It picks the title and the empty view. With
     * neither role the title is left as laid out, and an empty first page just hides the list.
     */
    private String loginRole;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_robguest_list;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        onRefresh();
    }

    @Override
    protected void initTitle() {
        loginRole = SpUtils.getString("loginRole", "");
        iv_human = (ImageView) findViewById(R.id.iv_human);
        //显示返回箭头
        iv_human.setImageResource(R.drawable.arrow_left);
        iv_human.setOnClickListener(this);
        tv_center = (TextView) findViewById(R.id.tv_center);
        selectRloe();
        iv_news = (ImageView)findViewById(R.id.iv_news);
        iv_news.setVisibility(View.GONE);
        tv_right = (TextView)findViewById(R.id.tv_right);
        tv_right.setVisibility(View.GONE);
    }

    private void selectRloe() {
        if (Constants.BROKER_ROLE.equals(loginRole)) {
            tv_center.setText("我的抢客");
        }else if(Constants.MANAGER_ROLE.equals(loginRole)){
            tv_center.setText("新客户");
        }
    }

    @Override
    protected void initView() {
        mRecyclerView = (XRecyclerView) findViewById(R.id.xrv_wait_houses);
        mLlNoGust = (LinearLayout) findViewById(R.id.ll_no_gust);
        mNoData = (RelativeLayout) findViewById(R.id.rl_no_data);
        mTvGoGust = (TextView) findViewById(R.id.tv_go_gust);
        mTvGoGust.setOnClickListener(this);

        RecyclerViewUtils.setAttribute(mRecyclerView,this);
        robGuestAdapter = new RobGuestAdapter(getApplicationContext(), false, robDatas);
        robGuestAdapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object data) {
                onEvent(mContext, "a_hp_cfa_pcs_list");
                String id = ((RobGuestListBean.DataBean) data).getId();
                Intent intent = new Intent(getApplicationContext(), OrderLookHouseActivity.class);
                intent.putExtra("id",id);
                startActivity(intent);
            }
        });
        mRecyclerView.setAdapter(robGuestAdapter);
        // The indicator is shown before the first load, and both callbacks of initData hide it.
        showLoading();
    }

    @Override
    protected void initData() {
        // Each call sends a new request holding only the page number, so refresh, load-more and
        // restart all come through here.
        RobRequestBean bean = new RobRequestBean();
        bean.setPageNum(pageNum + "");
        // Captures the page at send time for the clear check. If a refresh sends page 1 and a
        // load-more raises pageNum to 2 before the reply, the page-1 reply still clears the rows.
        // The other branches read the live pageNum.
        final int requestPage = pageNum;
        HttpHelper.postJson("/work/tenantManager/v1/myGrabTenantList", JSON.toJSONString(bean),
            new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    hideLoading();
                    // A failed load-more steps the index back so the next one retries the same
                    // page.
                    if (pageNum > 1) {
                        pageNum--;
                    }
                    RecyclerViewUtils.setNoInterData(mRecyclerView, mNoData);
                }

                @Override
                public void onResponse(String response, int id) {
                    hideLoading();
                    RecyclerViewUtils.setHideHeader(mRecyclerView);
                    RobGuestListBean bean = JSONObject.parseObject(response, RobGuestListBean.class);
                    // A reply that is not successful only hides the loading indicator and header,
                    // and the rows and pageNum stay as they were.
                    if (bean.isSuccess()) {
                        if (requestPage == 1) {
                            robDatas.clear();
                        }if (null != bean.getData() && bean.getData().size() > 0) {
                            mRecyclerView.setVisibility(View.VISIBLE);
                            mLlNoGust.setVisibility(View.GONE);
                            mNoData.setVisibility(View.GONE);
                            robDatas.addAll(bean.getData());
                            robGuestAdapter.notifyDataSetChanged();
                        }else if (pageNum>1) {
                            pageNum--;
                            ToastUtil.showToast("没有更多数据了!");
                        }else {
                            // An empty first page hides the list and shows the broker or manager
                            // empty view.
                            if (Constants.BROKER_ROLE.equals(loginRole)) {
                                mNoData.setVisibility(View.GONE);
                                mLlNoGust.setVisibility(View.VISIBLE);
                            }else if(Constants.MANAGER_ROLE.equals(loginRole)){
                                mNoData.setVisibility(View.VISIBLE);
                                mLlNoGust.setVisibility(View.GONE);
                            }
                            mRecyclerView.setVisibility(View.GONE);
                        }
                    }
                }
            });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_human:
                finish();
                break;
            // Closes this list before opening RobGuestActivity, so going back from there skips
            // this screen.
            case R.id.tv_go_gust:
                finish();
                startActivity(new Intent(this,RobGuestActivity.class));
                break;
        }
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        // Back to page 1, and the page-1 reply clears robDatas.
        pageNum = 1;
        initData();
    }

    /**
     * 上拉加载
     */
    @Override
    public void onLoadMore() {
        // Advanced before the request; a failed or empty load steps it back.
        pageNum++;
        initData();
    }
}
