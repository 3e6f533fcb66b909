/*
 * Shows the valuation recommendation list for one house. initView reads houseId and isPublic from
 * the host activity's intent and wires an XRecyclerView to a RecommendAdapter backed by mList.
 * initData then posts those two values to the list endpoint and appends the returned entries to
 * mList. Tapping an entry opens EvaluateWebViewActivity only when that entry is marked viewable.
 * initData uses the fields that initView sets, so initView has to run first.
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
import com.valmedex.wiwj.newversion.bean.RecommendBean.DataBean.EvaluateVOListBean;
import com.valmedex.wiwj.newversion.interf.OnRecyclerViewItemClickListener;
import com.valmedex.wiwj.newversion.utils.JsonUtil;
import com.valmedex.wiwj.newversion.utils.RecyclerViewUtils;
import com.valmedex.wiwj.newversion.utils.ToastUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class RecommendFragment extends BaseFragment {

    private Intent mIntent;
    private String mHouseId;
    private XRecyclerView mXrvReclist;
    private RecommendAdapter mRecommendAdapter;
    /**
     * Shared with RecommendAdapter by reference. The adapter is built on this list, so the
     * callbacks change it in place and call notifyDataSetChanged instead of handing over a new
     * list.
     */
    private ArrayList<EvaluateVOListBean> mList = new ArrayList<>();
    private boolean mIsPublic;
    private RelativeLayout mNoData;

    @Override
    protected void initView(View view) {
        mIntent = getActivity().getIntent();
        mHouseId = mIntent.getStringExtra("houseId");
        // Defaults to true when the extra is absent. The value is used both as a request parameter
        // and as an extra for the detail screen.
        mIsPublic = mIntent.getBooleanExtra("isPublic",true);

        mXrvReclist = (XRecyclerView) view.findViewById(R.id.xrv_reclist);
        mNoData = (RelativeLayout) view.findViewById(R.id.rl_no_data);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mXrvReclist.setLayoutManager(layoutManager);

        // Both pull gestures are off, so the list is filled only by the single request in initData
        // and never paged.
        mXrvReclist.setPullRefreshEnabled(false);
        mXrvReclist.setLoadingMoreEnabled(false);

        mRecommendAdapter = new RecommendAdapter(mContext, true,mList, null);

        mRecommendAdapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object object) {
                onEvent(mContext,"a_hp_pubh_list_valuation_recomlist");
                EvaluateVOListBean bean = (EvaluateVOListBean) object;
                // An entry whose isLook is not true only gets a toast asking the user to open
                // recommendation sheets in order, and no screen opens.
                Boolean isLookAble = Boolean.valueOf(bean.isLook);
                if (isLookAble) {
                    // evaluateId carries the tapped entry's id to the web view, and isFlag is
                    // always true from this screen.
                    int id = bean.id;
                    Intent intent = new Intent(mContext, EvaluateWebViewActivity.class);
                    intent.putExtra("isFlag", true);
                    intent.putExtra("evaluateId", id);
                    intent.putExtra("isPublic",mIsPublic);
                    startActivity(intent);
                } else {
                    ToastUtil.showToast("请按顺序查看推荐单!");
                }
            }
        });
        mXrvReclist.setAdapter(mRecommendAdapter);
        mRecommendAdapter.notifyDataSetChanged();

        // The spinner stays up until either initData callback calls hideLoading, whether an error
        // or a response arrives.
        showLoading();
    }

    @Override
    protected void initData() {
        Map<String, String> param = HttpHelper.getParamMap();
        param.put("houseId", mHouseId);
        // Concatenation sends the flag as the text "true" or "false", because the parameter map
        // holds strings.
        param.put("isPublic", "" + mIsPublic);
        HttpHelper.postJson("/houseKeeper/houseManager/getListEvaluate", JsonUtil.toJsonString(param), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                hideLoading();
                // A network failure shows the same no-data view as an empty result.
                RecyclerViewUtils.setNoInterData(mXrvReclist,mNoData);
            }

            @Override
            public void onResponse(String response, int id) {
                hideLoading();
                RecyclerViewUtils.setHideHeader(mXrvReclist);
                Gson gson = new Gson();
                RecommendBean recommendBean = gson.fromJson(response, RecommendBean.class);
                if (recommendBean.success) {
                    List<EvaluateVOListBean> evaluateVOList = recommendBean.data.evaluateVOList;
                    // A null list and an empty list are handled the same way: both switch to the
                    // no-data view. A non-empty result is appended, so three entries on an empty
                    // mList give three rows.
                    if(evaluateVOList != null && evaluateVOList.size() > 0){
                        RecyclerViewUtils.showData(mXrvReclist,mNoData);
                        mList.addAll(evaluateVOList);
                        mRecommendAdapter.notifyDataSetChanged();
                    }else {
                        RecyclerViewUtils.setNoInterData(mXrvReclist,mNoData);
                    }
                } else {
                    // On success=false, any rows already shown are cleared before the server's
                    // error text is toasted, so old rows do not stay next to the error.
                    if(!mList.isEmpty()){
                        mList.clear();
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
