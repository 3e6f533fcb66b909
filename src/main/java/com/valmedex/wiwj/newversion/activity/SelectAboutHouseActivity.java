/*
 * Lets the user tick several houses in a paged list from the wait-rent endpoint and return them to
 * the calling screen. Each request reuses mGetWaitHouseParam: pageNum is overwritten per request,
 * and projectId stays set once a community is picked in SelectPlotActivity. Tapping a row toggles
 * its position in mCountList, which is handed to the adapter. Commit returns the adapter's
 * selected rows with result code 223. A page-1 reply clears both the rows and the selection.
 */
package com.valmedex.wiwj.newversion.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valmedex.wiwj.R;
import com.valmedex.wiwj.net.callback.StringCallback;
import com.valmedex.wiwj.newversion.adapter.SelectRentHouseAdapter;
import com.valmedex.wiwj.newversion.api.HttpHelper;
import com.valmedex.wiwj.newversion.base.BaseActivity;
import com.valmedex.wiwj.newversion.bean.GetWaitHouseParam;
import com.valmedex.wiwj.newversion.bean.RentBean;
import com.valmedex.wiwj.newversion.interf.OnRecyclerViewItemClickListener;
import com.valmedex.wiwj.newversion.utils.JsonUtil;
import com.valmedex.wiwj.newversion.utils.RecyclerViewUtils;
import com.valmedex.wiwj.newversion.utils.ToastUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class SelectAboutHouseActivity extends BaseActivity implements View.OnClickListener, XRecyclerView.LoadingListener {

    private ImageView iv_human;
    private TextView tv_center;
    private ImageView iv_news;
    private TextView tv_right;
    private XRecyclerView mXrvReclist;
    /**
     * Page the last list request asked for; reset to 1 by onRefresh, raised by onLoadMore, lowered
     * again when a request fails.
     */
    private int mCurrentPageNum = 1;
    /**
     * Shared request body: getPostParam writes pageNum into it on every call, and onActivityResult
     * sets projectId, which all later requests then carry.
     */
    private GetWaitHouseParam mGetWaitHouseParam = new GetWaitHouseParam();
    private SelectRentHouseAdapter mSelectRentHouseAdapter;
    private List<RentBean.DataBean> mWaitRentHouseList = new ArrayList<>();
    private Button mBtCommit;
    /**
     * Matches the result code SelectPlotActivity passes to setResult, both when a row is picked
     * and when cancel is tapped.
     */
    public final static int RESULT_CODE_PLOT_NAME = 1;
    public final static int REQUEST_CODE_PLOT_NAME = 2;
    /**
     * Adapter positions of the ticked rows; a tap adds a position if absent and removes it if
     * present, so each appears at most once.
     */
    private List<Integer> mCountList = new ArrayList<>();
    private List<RentBean.DataBean> mData = new ArrayList<>();
    private RelativeLayout mNoData;

    @Override
    protected void initTitle() {
        iv_human = (ImageView) findViewById(R.id.iv_human);
        iv_human.setImageResource(R.drawable.arrow_left);
        iv_human.setOnClickListener(this);
        tv_center = (TextView) findViewById(R.id.tv_center);
        tv_center.setText("选择房源");
        iv_news = (ImageView) findViewById(R.id.iv_news);
        iv_news.setVisibility(View.GONE);
        tv_right = (TextView) findViewById(R.id.tv_right);
        tv_right.setVisibility(View.VISIBLE);
        tv_right.setText("搜索");
        tv_right.setOnClickListener(this);
    }

    @Override
    protected void initView() {
        mNoData = (RelativeLayout) findViewById(R.id.rl_no_data);
        mXrvReclist = (XRecyclerView) findViewById(R.id.xrv_reclist);
        RecyclerViewUtils.setAttribute(mXrvReclist, this);
        mSelectRentHouseAdapter = new SelectRentHouseAdapter(mContext, mWaitRentHouseList);
        mXrvReclist.setAdapter(mSelectRentHouseAdapter);
        mSelectRentHouseAdapter.notifyDataSetChanged();
        mSelectRentHouseAdapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object data) {
                if (mCountList.contains(position)) {
                    // Boxing makes this remove(Object), which deletes the value; remove(int) would
                    // treat the position as a list index.
                    mCountList.remove(new Integer(position));
                } else {
                    mCountList.add(position);
                }
                mSelectRentHouseAdapter.setPositionList(mCountList);
                mSelectRentHouseAdapter.notifyDataSetChanged();
            }
        });
        mBtCommit = (Button) findViewById(R.id.bt_commit);
        mBtCommit.setOnClickListener(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        onRefresh();
    }

    @Override
    protected void initData() {
        showLoading();
        String jsonParam = getPostParam(mCurrentPageNum);
        getHouseList(jsonParam);
    }

    /**
     * 封装post参数
     *
     * @param pageNum
     * @return postParamJson
     */
    private String getPostParam(int pageNum) {
        // Mutates the shared param object before serializing it, so the returned JSON always
        // carries the current projectId.
        mGetWaitHouseParam.pageNum = String.valueOf(pageNum);
        return JsonUtil.toJsonString(mGetWaitHouseParam);
    }

    /**
     * 请求待租房源列表
     *
     * @param paramJson
     */
    private void getHouseList(String paramJson) {
        String url = "/houseKeeper/v1/waitRentList";
        // Captured so the reply handler knows whether it answers page 1, even if load-more changed
        // the field meanwhile.
        final int requestPage = mCurrentPageNum;
        HttpHelper.postJson(url, paramJson, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                hideLoading();
                // Undoes onLoadMore's increment so the next scroll asks for the same page; page 1
                // stays at 1.
                if (mCurrentPageNum > 1) {
                    mCurrentPageNum--;
                }
                RecyclerViewUtils.setNoInterData(mXrvReclist, mNoData);
            }

            @Override
            public void onResponse(String response, int id) {
                hideLoading();
                // On page 1 the stored positions would point at rows about to be replaced, so the
                // selection is cleared along with the rows.
                if (requestPage == 1) {
                    mWaitRentHouseList.clear();
                    mCountList.clear();
                    mSelectRentHouseAdapter.setPositionList(mCountList);
                    mSelectRentHouseAdapter.notifyDataSetChanged();
                }
                RecyclerViewUtils.setHideHeader(mXrvReclist);
                setHouseListData(response);
            }
        });
    }

    /**
     * 解析服务器返回的待租房源数据
     *
     * @param response
     */
    private void setHouseListData(String response) {
        RentBean rentBean = JsonUtil.toObject(response, RentBean.class);
        if (rentBean.isSuccess()) {
            List<RentBean.DataBean> data = rentBean.getData();
            if (data == null || data.isEmpty()) {
                // An empty page returns early: rows already shown stay, and the adapter is not
                // notified again.
                RecyclerViewUtils.setNoData(mXrvReclist, mNoData, mCurrentPageNum);
                return;
            }
            RecyclerViewUtils.showData(mXrvReclist, mNoData);
            mWaitRentHouseList.addAll(data);
            mSelectRentHouseAdapter.notifyDataSetChanged();
        } else {
            //提示错误信息
            String errorMsg = rentBean.getErrorMsg();
            // On a failure reply the rows already shown are left unchanged.
            ToastUtil.showToast(errorMsg);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_about_house;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_human:
                finish();
                break;
            case R.id.tv_right:
                ShowSelectPlot();
                break;
            case R.id.bt_commit:
                mData = mSelectRentHouseAdapter.getSelectData();
                if (mData.size() > 0) {
                    Intent intent = new Intent();
                    // The selected rows are returned under the key mData with result code 223;
                    // with nothing ticked the screen stays open with a toast.
                    intent.putExtra("mData", (Serializable) mData);
                    this.setResult(223, intent);
                    finish();
                } else {
                    ToastUtil.showToast("请选择房源!");
                }

                break;
        }
    }

    /**
     * 搜索
     */
    private void ShowSelectPlot() {
        Intent intent = new Intent(mContext, SelectPlotActivity.class);
        startActivityForResult(intent, REQUEST_CODE_PLOT_NAME);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the result code is checked, not requestCode. A cancel in SelectPlotActivity also
        // returns 1, carrying the last picked projectId, or null if none was picked, and that
        // value replaces the stored filter.
        if (resultCode == RESULT_CODE_PLOT_NAME) {
            String projectId = data.getStringExtra("projectId");
            mGetWaitHouseParam.projectId = projectId;
            showLoading();
            // onRefresh does not show the loading indicator itself, so it is shown here first.
            onRefresh();
        }
    }

    /**
     * 下拉刷新回调事件
     */
    @Override
    public void onRefresh() {
        // Resets to page 1, so the reply clears the rows and the ticked positions.
        mCurrentPageNum = 1;
        String jsonParam = getPostParam(mCurrentPageNum);
        getHouseList(jsonParam);
    }

    /**
     * 上拉加载回调事件
     */
    @Override
    public void onLoadMore() {
        // The page advances before the request; a failed request steps it back.
        mCurrentPageNum++;
        String jsonParam = getPostParam(mCurrentPageNum);
        getHouseList(jsonParam);    //上拉加载
    }
}
