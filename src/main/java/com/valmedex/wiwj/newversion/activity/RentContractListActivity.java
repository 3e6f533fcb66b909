/*
 * Shows a paged list of rent contracts with a search box, pull-to-refresh and load-more. Each
 * request goes through getRentList, which sends the page number and the trimmed search text and
 * tags the call with a sequence number so only the newest reply is applied. setData then replaces,
 * appends, clears or stops paging depending on the page and the result, and failed loads step
 * mPageNum back. Tapping a row opens ContractWebViewActivity on either the edit page or the detail
 * page for that contract.
 */
package com.valmedex.wiwj.newversion.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.valmedex.wiwj.R;
import com.valmedex.wiwj.net.callback.StringCallback;
import com.valmedex.wiwj.newversion.adapter.RentContractAdapter;
import com.valmedex.wiwj.newversion.api.HttpHelper;
import com.valmedex.wiwj.newversion.api.HttpParams;
import com.valmedex.wiwj.newversion.api.WebUrl;
import com.valmedex.wiwj.newversion.base.BaseActivity;
import com.valmedex.wiwj.newversion.bean.RentContractListBean;
import com.valmedex.wiwj.newversion.constant.Constants;
import com.valmedex.wiwj.newversion.interf.RecyclerViewOnItemClickListener;
import com.valmedex.wiwj.newversion.utils.GsonUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.yuyh.library.imgsel.widget.DividerGridItemDecoration;

import java.util.List;

import okhttp3.Call;

/**
 * 租约列表
 */
public class RentContractListActivity extends BaseActivity implements View.OnClickListener,
        XRecyclerView.LoadingListener{

    private EditText mEtRentContract;

    private RentContractAdapter mRentContractAdapter;
    private XRecyclerView mXrvContractList;
    /**
     * One-based page of the latest request: set to 1 by search and refresh, raised by load-more,
     * and lowered again when a later page fails.
     */
    private int mPageNum = 1;
    /**
     * Sequence number of the latest list request. Replies to older requests are dropped.
     */
    private int mRequestSeq;
    private View mRlNoData;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rent_contract_list;
    }

    @Override
    protected void initTitle() {
        ImageView ivTitleLeft = (ImageView) findViewById(R.id.iv_title_left);
        mEtRentContract = (EditText) findViewById(R.id.et_rent_contract);
        ivTitleLeft.setOnClickListener(this);
    }

    @Override
    protected void initView() {
        TextView tvRentContract = (TextView) findViewById(R.id.tv_search_rent_contract);
        mXrvContractList = (XRecyclerView) findViewById(R.id.xrv_contract_list);
        mRlNoData = findViewById(R.id.rl_no_data);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext, OrientationHelper.VERTICAL, false);
        mXrvContractList.setPullRefreshEnabled(true);
        mXrvContractList.setLoadingMoreEnabled(true);
        mXrvContractList.setLayoutManager(mLayoutManager);
        mXrvContractList.setLoadingListener(this);
        mRentContractAdapter = new RentContractAdapter();
        mXrvContractList.setAdapter(mRentContractAdapter);
        mXrvContractList.addItemDecoration(
                new DividerGridItemDecoration(mContext));
        mRentContractAdapter.setOnItemClickListener(new RecyclerViewOnItemClickListener<RentContractListBean.RentContractBean>() {
            @Override
            public void onItemClick(RentContractListBean.RentContractBean item, int position) {
                Intent intent = new Intent(mContext, ContractWebViewActivity.class);
                // "0" opens the add-contract page with only the contract id filled in; any other
                // value, null included, opens the detail page.
                if ("0".equals(item.isNeedModify)) {//继续编辑
                    intent.putExtra(Constants.URL, WebUrl.getAddRentContractUrl("", "", "",
                            item.cfContractId));
                } else {
                    intent.putExtra(Constants.URL, WebUrl.getRentContractDetailUrl(item.cfContractId));
                }
                startActivity(intent);
            }
        });
        tvRentContract.setOnClickListener(this);

    }

    @Override
    protected void initData() {
        // Only the first load and a search call showLoading; refresh and load-more do not.
        showLoading();
        getRentList(mPageNum);
    }

    private void getRentList(int pageNum) {
        // Each call takes a new number, and a callback whose number is no longer the latest
        // returns at once. For example, if load-more sends seq 4 and a refresh then sends seq 5,
        // the page-2 reply tagged 4 is dropped and only page 1 is applied. The search text is read
        // on every call, so load-more uses whatever is in the box now.
        final int requestSeq = ++mRequestSeq;
        HttpHelper.postJson("/cfContract/cfContractWork/appWorkCfContractList",
                HttpParams.getRentListParam(pageNum, mEtRentContract.getText().toString().trim()),
                new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (requestSeq != mRequestSeq) {
                            return;
                        }
                        hideLoading();
                        mXrvContractList.reset();
                        // Undoes load-more's increment so that the next load-more asks for the
                        // same page again: a failure on page 3 leaves mPageNum at 2, and the next
                        // load-more asks for 3.
                        if (mPageNum > 1) {
                            mPageNum--;
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (requestSeq != mRequestSeq) {
                            return;
                        }
                        hideLoading();
                        mXrvContractList.reset();
                        setData(response);
                    }
                });
    }

    private void setData(String response) {
        // mPageNum still matches the page of this reply, because replies to older requests were
        // already dropped in getRentList.
        RentContractListBean rentContractListBean = GsonUtils.toObject(response, RentContractListBean.class);
        if (rentContractListBean.success) {
            List<RentContractListBean.RentContractBean> rentContractBeen =
                    rentContractListBean.data;
            // An empty page 1 shows the no-data view and clears the adapter; an empty later page
            // only marks the end of the list.
            if (rentContractBeen == null || rentContractBeen.isEmpty()) {
                if (mPageNum > 1) {
                    mXrvContractList.setNoMore(true);

                } else {
                    mRlNoData.setVisibility(View.VISIBLE);
                    mRentContractAdapter.clearData();
                }
            } else {
                // Later pages are appended; page 1 replaces the rows and hides the no-data view.
                if (mPageNum > 1) {
                    mRentContractAdapter.addData(rentContractBeen);
                } else {
                    mRlNoData.setVisibility(View.GONE);
                    mRentContractAdapter.setData(rentContractBeen);
                }
            }
        } else if (mPageNum > 1) {
            // A server-side failure on a later page steps the page back like a network error does;
            // on page 1, the list is left as it was.
            mPageNum--;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_search_rent_contract://查询租约
                getSearchData();
                break;
            case R.id.iv_title_left:
                finish();
                break;
        }

    }

    private void getSearchData() {
        // A new search restarts from page 1, so setData replaces the old rows instead of appending
        // to them.
        mPageNum = 1;
        showLoading();
        getRentList(mPageNum);
    }

    @Override
    public void onRefresh() {
        // Refresh restarts from page 1 without the loading indicator.
        mPageNum = 1;
        getRentList(mPageNum);
    }

    @Override
    public void onLoadMore() {
        mPageNum++;
        getRentList(mPageNum);
    }
}
