/*
 * Shows one paged list of lease contracts, pending or reviewed depending on the content string
 * passed to the constructor; that string is also sent to the server as requestType. Data flows
 * from getHttpData into mList and the adapter, with pageNum holding the page last requested:
 * load-more increments it and refresh resets it to 1. A static search code set through
 * setSearchData travels with each request. Tapping a row opens the contract details for a result,
 * and either a matching result or a "刷新" event reloads the list from the first page.
 */
package com.valmedex.wiwj.newversion.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valmedex.wiwj.R;
import com.valmedex.wiwj.net.callback.StringCallback;
import com.valmedex.wiwj.newversion.activity.LeaseContractDetailsActivity;
import com.valmedex.wiwj.newversion.adapter.LeaseContractAdapter;
import com.valmedex.wiwj.newversion.api.HttpHelper;
import com.valmedex.wiwj.newversion.base.BaseFragment;
import com.valmedex.wiwj.newversion.bean.LeaseContractListBean;
import com.valmedex.wiwj.newversion.bean.MyEventBus;
import com.valmedex.wiwj.newversion.constant.Constants;
import com.valmedex.wiwj.newversion.interf.OnRecyclerViewItemClickListener;
import com.valmedex.wiwj.newversion.utils.GsonUtils;
import com.valmedex.wiwj.newversion.utils.JsonUtil;
import com.valmedex.wiwj.newversion.utils.RecyclerViewUtils;
import com.valmedex.wiwj.newversion.utils.ToastUtil;
import com.jcodecraeer.xrecyclerview.ProgressStyle;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*待审&&已审*/
public class LeaseContractFragment extends BaseFragment  implements XRecyclerView.LoadingListener {

    private TextView mTextHint;
    private RelativeLayout mNoAudit;
    private XRecyclerView mXrvAuditList;
    private LeaseContractAdapter mLeaseContractAdapter;
    /**
     * One-based index of the latest page requested. getHttpData reads it, so callers set it before
     * calling.
     */
    private int pageNum = 1;
    /**
     * "D" selects the pending-list hint and any other value selects the reviewed-list hint. The
     * value is sent unchanged as requestType.
     */
    private String content;
    public LeaseContractFragment(String content) {
        this.content = content;
    }
    /**
     * Static, so one search code is shared by every instance of this fragment and stays set until
     * setSearchData changes it.
     */
    private static String mCondition;

    private ArrayList<LeaseContractListBean.DataBean> mList = new ArrayList<>();

    private static final int CONTRACT_REQUEST = 0;
    /**
     * The details screen must return exactly this result code, 1, for the list to reload.
     */
    private static final int CONTRACT_RESULT = 1;

    @Override
    protected int getContentView() {
        return R.layout.fragment_leasecontract_list;
    }

    @Override
    protected void initView(View parent) {
        mXrvAuditList = (XRecyclerView) parent.findViewById(R.id.xrv_audit_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mXrvAuditList.setLayoutManager(layoutManager);
        // Only loading more pages is enabled. With pull-to-refresh off, the list reloads only
        // through onRefresh, called from a returned result or an event.
        mXrvAuditList.setLoadingMoreEnabled(true);//上拉加载
        mXrvAuditList.setLoadingListener(this);
        mXrvAuditList.setPullRefreshEnabled(false);//下拉刷新
        mXrvAuditList.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
        mXrvAuditList.setLoadingMoreProgressStyle(ProgressStyle.BallSpinFadeLoader);
        mLeaseContractAdapter = new LeaseContractAdapter(mContext, mList);
        mXrvAuditList.setAdapter(mLeaseContractAdapter);

        mLeaseContractAdapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object o) {
                LeaseContractListBean.DataBean appBill = (LeaseContractListBean.DataBean) o;
                String taskId = appBill.taskId;
                String cfContractId = appBill.cfContractId;
                contractDetails(taskId,cfContractId);
            }
        });
        mNoAudit = (RelativeLayout) parent.findViewById(R.id.rl_no_audit);
        mTextHint = (TextView) parent.findViewById(R.id.tv_text_hint);
        if(content.equals("D")){
            mTextHint.setText("暂无待审合同");
        }else{
            mTextHint.setText("暂无已审合同");
        }

    }

    private void contractDetails(String taskId,String cfContractId) {
        Intent intent = new Intent(mContext, LeaseContractDetailsActivity.class);
        intent.putExtra("taskId",taskId);
        intent.putExtra(Constants.CFCONTRACTID,cfContractId);
        // The screen is opened for a result so onActivityResult can reload the list when it comes
        // back with CONTRACT_RESULT.
        intent.putExtra("isFalg", true);
        startActivityForResult(intent,CONTRACT_REQUEST);
    }

    @Override
    protected void initData() {
        showLoading();
        getHttpData();
    }

    private void getHttpData() {
        Map paramMap = HttpHelper.getParamMap();
        // searchCode is null until setSearchData has been called at least once.
        paramMap.put("searchCode", mCondition);
        paramMap.put("pageNum", "" + pageNum);
        paramMap.put("requestType", content);
        String json = JsonUtil.toJsonString(paramMap);
        HttpHelper.postJson("/cfContract/cfContractWork/appWorkCfContractApprovalTaskList", json, new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
            hideLoading();
                // Rolls back the page that failed, so the next load-more asks for it again. For
                // example, a failed page 3 leaves pageNum at 2, and the next load-more requests
                // page 3 once more. Page 1 is never rolled back.
                if (pageNum > 1) {
                    pageNum--;
                }
                /*没有网络-刷新*/
                RecyclerViewUtils.setNoInterData(mXrvAuditList,mNoAudit);

            }

            @Override
            public void onResponse(String json, int id) {
                hideLoading();
                RecyclerViewUtils.setHideHeader(mXrvAuditList);
                LeaseContractListBean bean = GsonUtils.toObject(json, LeaseContractListBean.class);
                if (bean.success) {
                    // A first-page response replaces the whole list, which keeps the initial load
                    // and onRefresh from duplicating rows; later pages append.
                    if (pageNum == 1) {
                        mList.clear();
                    }
                    List<LeaseContractListBean.DataBean> data = bean.data;
                    if (data != null && data.size() > 0) {
                        RecyclerViewUtils.showData(mXrvAuditList,mNoAudit);
                        mList.addAll(data);
                        mLeaseContractAdapter.notifyDataSetChanged();
                    } else {
                        // An empty or null data list lands here on any page. pageNum is not rolled
                        // back, so a further load-more moves on to the next page number.
                        RecyclerViewUtils.setNoData(mXrvAuditList, mNoAudit, pageNum);
                    }
                } else {
                    // A failed response keeps the existing rows and only shows the server's error
                    // text.
                    ToastUtil.showToast(bean.error);
                    mLeaseContractAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the pair CONTRACT_REQUEST and CONTRACT_RESULT triggers a reload from page 1. Any
        // other result code, such as 0 from a cancelled screen, leaves the list unchanged.
        super.onActivityResult(requestCode, resultCode, data);
        /*刷新*/
        if (requestCode == CONTRACT_REQUEST && resultCode == CONTRACT_RESULT) onRefresh();
    }

    /*筛选*/
    public static void setSearchData(String condition) {
        // Only stores the code; the list changes on the next request, such as an onRefresh.
        mCondition = condition;
    }

    @Override
    public void onRefresh() {
        pageNum = 1;
        getHttpData();
    }

    @Override
    public void onLoadMore() {
        // Incremented before the request, so onError undoes it when that page cannot be fetched.
        pageNum++;
        getHttpData();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(MyEventBus event) {
        // Any "刷新" message reloads from page 1, including the one this class posts from onDestroy.
        if (event.getMessage().equals("刷新")) {
            onRefresh();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Posts "刷新" to the default bus as this fragment is destroyed, so other subscribers
        // handling that message reload their data.
        EventBus.getDefault().post(new MyEventBus("刷新"));
    }
}
