/*
 * Shows the evaluation list for one house, loaded once with no refresh or paging. initView takes
 * houseId and isPublic from the host activity's intent, with isPublic true when the extra is
 * absent, and shows the loading state. initData posts both values and, on success, appends the
 * estimateVOList rows to mList. Tapping a row opens EvaluateWebViewActivity only when that row's
 * isLook value is true, passing its id and the same isPublic flag; otherwise a toast asks for the
 * order to be followed. A server failure empties any rows shown and toasts the error.
 */
package com.valmedex.wiwj.newversion.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.gson.Gson;
import com.valmedex.wiwj.R;
import com.valmedex.wiwj.net.callback.StringCallback;
import com.valmedex.wiwj.newversion.activity.EvaluateWebViewActivity;
import com.valmedex.wiwj.newversion.adapter.RecommendAdapter;
import com.valmedex.wiwj.newversion.api.HttpHelper;
import com.valmedex.wiwj.newversion.base.BaseFragment;
import com.valmedex.wiwj.newversion.bean.RecommendBean;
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
 * 评估列表
 */
public class EvaluateFragment extends BaseFragment {

    private String mHouseId;
    private Intent mIntent;
    private XRecyclerView mXrvReclist;
    private RecommendAdapter mRecommendAdapter;
    private RelativeLayout mNoData;
    private ArrayList<RecommendBean.DataBean.EstimateVOListBean> mList = new ArrayList<>();
    /**
     * Read once from the intent and sent both in the request and to the web view, so the two
     * always match.
     */
    private boolean mIsPublic;

    @Override
    protected void initView(View rootView) {
        // Both values come from the host activity's intent, not from fragment arguments.
        mIntent = getActivity().getIntent();
        //房源id
        mHouseId = mIntent.getStringExtra("houseId");
        //是否公盘，请求时使用
        mIsPublic = mIntent.getBooleanExtra("isPublic", true);
        mXrvReclist = (XRecyclerView) rootView.findViewById(R.id.xrv_reclist);
        mNoData = (RelativeLayout) rootView.findViewById(R.id.rl_no_data);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);

        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mXrvReclist.setLayoutManager(linearLayoutManager);

        //设置禁止刷新和自动加载
        mXrvReclist.setPullRefreshEnabled(false);
        mXrvReclist.setLoadingMoreEnabled(false);

        // mList is handed to the adapter here and is only changed in place later.
        mRecommendAdapter = new RecommendAdapter(mContext, false, null, mList);
        mRecommendAdapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object item) {
                onEvent(mContext, "a_hp_pubh_list_valuation_vallist");
                //未到顺序的条目不可查看
                RecommendBean.DataBean.EstimateVOListBean estimateVOListBean = (RecommendBean.DataBean.EstimateVOListBean) item;
                Boolean isLook = Boolean.valueOf(estimateVOListBean.isLook);
                if (isLook) {
                    int id = estimateVOListBean.id;
                    Intent intent = new Intent(mContext, EvaluateWebViewActivity.class);
                    intent.putExtra("isFlag", true);
                    intent.putExtra("evaluateId", id);
                    intent.putExtra("isPublic", mIsPublic);
                    startActivity(intent);
                } else {
                    ToastUtil.showToast("请按顺序查看推荐单!");
                }
            }
        });
        mXrvReclist.setAdapter(mRecommendAdapter);
        mRecommendAdapter.notifyDataSetChanged();
        // Loading is shown here and hidden in both request callbacks in initData.
        showLoading();

    }

    @Override
    protected void initData() {
        Map<String, String> paramMap = HttpHelper.getParamMap();
        paramMap.put("houseId", mHouseId);
        // isPublic is sent as the text "true" or "false".
        paramMap.put("isPublic", mIsPublic + "");

        HttpHelper.postJson("/houseKeeper/houseManager/getListEvaluate", JsonUtil.toJsonString(paramMap), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                hideLoading();
                RecyclerViewUtils.setNoInterData(mXrvReclist, mNoData);
            }

            @Override
            public void onResponse(String response, int i) {
                hideLoading();
                RecyclerViewUtils.setHideHeader(mXrvReclist);
                RecommendBean recommendBean = new Gson().fromJson(response, RecommendBean.class);
                if (recommendBean.success) {
                    List<RecommendBean.DataBean.EstimateVOListBean> estimateVOList = recommendBean.data.estimateVOList;
                    // A missing or empty list shows the same hint as a network error.
                    if (estimateVOList != null && estimateVOList.size() > 0) {
                        RecyclerViewUtils.showData(mXrvReclist, mNoData);
                        mList.addAll(estimateVOList);
                        mRecommendAdapter.notifyDataSetChanged();
                    } else {
                        //无数据时显示空提示
                        RecyclerViewUtils.setNoInterData(mXrvReclist, mNoData);
                    }

                } else {
                    // The list is cleared only when it has rows, so a failure on the first load
                    // skips the adapter refresh.
                    if (!mList.isEmpty()) {
                        //清空列表
                        mList.clear();
                        //更新适配器
                        mRecommendAdapter.notifyDataSetChanged();
                    }
                    ToastUtil.showToast(recommendBean.error);
                }
            }
        });
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_recommend_list;
    }


}
