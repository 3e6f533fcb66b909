/*
 * Loads the pending-audit evaluations from the server page by page into a pull-to-refresh,
 * load-more list, and opens the audit web page when a row is tapped. initData shows the loading
 * indicator and requests the current page. onRefresh first resets pageNum to 1 and onLoadMore
 * first increments it, and both then call getHttpData. getHttpData records the page it asked for,
 * so its callbacks can tell a page-1 reply, which replaces mList, from a later page, which is
 * appended. A failed load-more rolls pageNum back, so the next load-more asks for the same page
 * again.
 */
package com.valmedex.wiwj.newversion.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.gson.Gson;
import com.valmedex.wiwj.R;
import com.valmedex.wiwj.net.callback.StringCallback;
import com.valmedex.wiwj.newversion.activity.EvaluateAduitWebViewActivity;
import com.valmedex.wiwj.newversion.adapter.EvaluateAduitAdapter;
import com.valmedex.wiwj.newversion.api.HttpHelper;
import com.valmedex.wiwj.newversion.base.BaseFragment;
import com.valmedex.wiwj.newversion.bean.EvaluteAduitBean;
import com.valmedex.wiwj.newversion.interf.OnViewOnClickListener;
import com.valmedex.wiwj.newversion.utils.JsonUtil;
import com.valmedex.wiwj.newversion.utils.RecyclerViewUtils;
import com.valmedex.wiwj.newversion.utils.ToastUtil;
import com.jcodecraeer.xrecyclerview.ProgressStyle;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 待审核的评估单
 */

public class EvaluateUnAduitFragment extends BaseFragment implements XRecyclerView.LoadingListener {
    /**
     * Page number of the most recent request. It starts at 1, and only a failed load-more moves it
     * backwards.
     */
    private int pageNum = 1;
    private EvaluateAduitAdapter mEvaluateAduitAdapter;
    /**
     * Backing list shared with the adapter. It is changed in place, and each change is followed by
     * notifyDataSetChanged.
     */
    private ArrayList<EvaluteAduitBean.DataBean> mList = new ArrayList<>();
    private XRecyclerView mXrvReclist;
    /**
     * 网络异常
     */
    private RelativeLayout mNoData;

    /**
     * 初始化 View 控件
     *
     * @param view
     */
    @Override
    protected void initView(View view) {
        mXrvReclist = view.findViewById(R.id.xrv_reclist);
        mNoData = view.findViewById(R.id.rl_no_data);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mXrvReclist.setLayoutManager(linearLayoutManager);
        mXrvReclist.setLoadingMoreEnabled(true);//加载
        mXrvReclist.setLoadingListener(this);
        mXrvReclist.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
        mXrvReclist.setLoadingMoreProgressStyle(ProgressStyle.BallSpinFadeLoader);

        mEvaluateAduitAdapter = new EvaluateAduitAdapter(mContext, mList);
        mXrvReclist.setAdapter(mEvaluateAduitAdapter);

        mEvaluateAduitAdapter.setOnViewClickListener(new OnViewOnClickListener() {
            @Override
            public void onViewClick(View v, int position, Object item) {
                Intent intent = new Intent(mContext, EvaluateAduitWebViewActivity.class);
                // The click position is one ahead of the index in mList, so position 1 reads
                // mList.get(0).
                intent.putExtra("evaluateId", mList.get(position - 1).evaluateId);
                intent.putExtra("estimateId", mList.get(position - 1).estimateId);
                intent.putExtra("visionOrder", mList.get(position - 1).visionOrder);
                intent.putExtra("isFalg", false);
                startActivity(intent);
            }
        });
    }

    /**
     * 业务逻辑处理
     */
    @Override
    protected void initData() {
        showLoading();
        getHttpData();
    }

    private void getHttpData() {
        Map<String, String> paramMap = HttpHelper.getParamMap();
        paramMap.put("isAudit", "waitAudit");
        // The page is captured in a final local so both callbacks know which page this request
        // asked for, even if a refresh or load-more changes pageNum before the reply arrives.
        final int requestPage = pageNum;
        paramMap.put("pageNum", requestPage + "");
        HttpHelper.postJson("/houseKeeper/houseManager/getListAuditEvaluate", JsonUtil.toJsonString(paramMap), new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                hideLoading();
                // The page is rolled back only for a load-more, and only if no newer request has
                // moved pageNum since. For example, if page 3 fails while pageNum is still 3,
                // pageNum returns to 2, and the next load-more asks for page 3 again.
                if (requestPage > 1 && pageNum == requestPage) {
                    pageNum--;
                }
                RecyclerViewUtils.setNoInterData(mXrvReclist, mNoData);
            }

            @Override
            public void onResponse(String response, int id) {
                hideLoading();
                RecyclerViewUtils.setHideHeader(mXrvReclist);
                EvaluteAduitBean evaluteAduitBean = new Gson().fromJson(response, EvaluteAduitBean.class);
                if (evaluteAduitBean.success) {
                    // Only a reply for page 1 clears the list, so a refresh replaces the content
                    // while later pages add to it.
                    if (requestPage == 1) {
                        mList.clear();
                        mEvaluateAduitAdapter.notifyDataSetChanged();
                    }
                    List<EvaluteAduitBean.DataBean> data = evaluteAduitBean.data;
                    if (data != null && data.size() > 0) {
                        RecyclerViewUtils.showData(mXrvReclist, mNoData);
                        mList.addAll(data);
                        mEvaluateAduitAdapter.notifyDataSetChanged();
                    } else {
                        // No rows came back, and the requested page number is passed along with
                        // both views.
                        RecyclerViewUtils.setNoData(mXrvReclist, mNoData, requestPage);
                    }
                } else {
                    // A reply with success false gets the same rollback as a network error, and
                    // the server's error text is shown as a toast.
                    if (requestPage > 1 && pageNum == requestPage) {
                        pageNum--;
                    }
                    ToastUtil.showToast(evaluteAduitBean.error);
                    mEvaluateAduitAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // Refresh always restarts from page 1, and that reply clears the old rows.
        pageNum = 1;
        getHttpData();
    }

    @Override
    public void onLoadMore() {
        // The page is advanced before the request. On failure the callbacks undo this step.
        pageNum++;
        getHttpData();
    }

    /**
     * 获取 布局
     *
     * @return 布局 ID
     */
    @Override
    protected int getContentView() {
        return R.layout.fragment_evaluate_aduit;
    }
}
