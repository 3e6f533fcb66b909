/*
 * Shows a paged list of audited evaluations with pull-to-refresh and load-more. pageNum is the
 * shared page cursor: onRefresh resets it to 1, onLoadMore adds one, and both call getHttpData,
 * which posts that page with isAudit set to "audited". Page 1 replaces mList and later pages
 * append to it. When a later page fails or errors, pageNum steps back so the same page is
 * requested again. Tapping a row opens EvaluateAduitWebViewActivity with that row's ids.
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
import com.valmedex.wiwj.newversion.interf.OnRecyclerViewItemClickListener;
import com.valmedex.wiwj.newversion.utils.JsonUtil;
import com.valmedex.wiwj.newversion.utils.RecyclerViewUtils;
import com.valmedex.wiwj.newversion.utils.ToastUtil;
import com.jcodecraeer.xrecyclerview.ProgressStyle;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class EvaluateAduitFragment extends BaseFragment implements XRecyclerView.LoadingListener {

    private XRecyclerView mXrvReclist;
    private EvaluateAduitAdapter mEvaluateAduitAdapter;
    /**
     * Next page to request, starting at 1.
     */
    private int pageNum = 1;

    private RelativeLayout mNoData;

    /**
     * Handed to the adapter in initView and changed only in place, each change followed by
     * notifyDataSetChanged.
     */
    private ArrayList<EvaluteAduitBean.DataBean> mList = new ArrayList();


    @Override
    protected void initView(View rootView) {
        mXrvReclist = (XRecyclerView) rootView.findViewById(R.id.xrv_reclist);
        mNoData = (RelativeLayout) rootView.findViewById(R.id.rl_no_data);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);


        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mXrvReclist.setLayoutManager(linearLayoutManager);
        mXrvReclist.setLoadingMoreEnabled(true);

        mXrvReclist.setLoadingListener(this);
        //刷新和加载更多的进度样式
        mXrvReclist.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
        mXrvReclist.setLoadingMoreProgressStyle(ProgressStyle.BallSpinFadeLoader);
        mEvaluateAduitAdapter = new EvaluateAduitAdapter(mContext, mList);
        mXrvReclist.setAdapter(mEvaluateAduitAdapter);
        //条目点击监听
        mEvaluateAduitAdapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object item) {

                Intent intent = new Intent(mContext, EvaluateAduitWebViewActivity.class);

                // Subtracting one maps the position the listener reports onto mList, so position 1
                // reads mList.get(0); all three ids use the same offset.
                intent.putExtra("evaluateId", mList.get(position - 1).evaluateId);

                intent.putExtra("estimateId", mList.get(position - 1).estimateId);
                intent.putExtra("visionOrder", mList.get(position - 1).visionOrder);

                intent.putExtra("isFalg", true);

                //跳转页面
                startActivity(intent);
            }
        });

    }

    @Override
    protected void initData() {
        showLoading();
        //获取网络数据
        getHttpData();

    }

    private void getHttpData() {
        Map<String, String> paramMap = HttpHelper.getParamMap();
        paramMap.put("isAudit", "audited");
        // Captures the page this request is for, because pageNum may change before the reply
        // arrives.
        final int requestPage = pageNum;
        paramMap.put("pageNum", requestPage + "");
        HttpHelper.postJson("/houseKeeper/houseManager/getListAuditEvaluate", JsonUtil.toJsonString(paramMap), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                hideLoading();
                // Rolls back only a later page, and only if no newer refresh or load-more has
                // moved pageNum. With pageNum 3 and requestPage 3 it drops to 2, so the next
                // load-more asks for page 3 again; after a refresh in between, pageNum is 1 and
                // stays.
                if (requestPage > 1 && pageNum == requestPage) {
                    pageNum -= 1;
                }
                RecyclerViewUtils.setNoInterData(mXrvReclist, mNoData);

            }

            @Override
            public void onResponse(String response, int i) {
                hideLoading();
                RecyclerViewUtils.setHideHeader(mXrvReclist);
                EvaluteAduitBean evaluteAduitBean = new Gson().fromJson(response, EvaluteAduitBean.class);
                if (evaluteAduitBean.success) {
                    // The first page replaces the list, and clearing it before the new rows are
                    // added keeps a refresh from leaving old rows above the new ones.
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
                        // requestPage tells setNoData whether the empty answer is for the first
                        // page or a later one.
                        RecyclerViewUtils.setNoData(mXrvReclist, mNoData, requestPage);
                    }

                } else {
                    // Same rollback rule as in onError, applied when the server reports failure.
                    if (requestPage > 1 && pageNum == requestPage) {
                        pageNum -= 1;
                    }
                    ToastUtil.showToast(evaluteAduitBean.error);
                    mEvaluateAduitAdapter.notifyDataSetChanged();
                }

            }
        });
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_evaluate_aduit;
    }

    @Override
    public void onRefresh() {
        pageNum = 1;
        getHttpData();
    }

    @Override
    public void onLoadMore() {
        pageNum += 1;
        getHttpData();
    }
}
