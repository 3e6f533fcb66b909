/*
 * Shows a paged, pull-to-refresh list of audit orders filtered by the status string passed to the
 * constructor. The list is loaded from "/work/applyLockPwdAction/applyorders". The shared pageNum
 * drives the flow: onRefresh resets it to 1, onLoadMore raises it, and getHttpData sends it. The
 * response then either replaces the list (page 1) or appends to it, and a failure rolls the page
 * back. Tapping a row opens PrivilegePwdAuditActivity for that order. A "刷新" event message reloads
 * the list from page 1.
 */
package com.valmedex.wiwj.newversion.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.RelativeLayout;

import com.valmedex.wiwj.R;
import com.valmedex.wiwj.net.callback.StringCallback;
import com.valmedex.wiwj.newversion.activity.PrivilegePwdAuditActivity;
import com.valmedex.wiwj.newversion.adapter.ManagerAuditAdapter;
import com.valmedex.wiwj.newversion.api.HttpHelper;
import com.valmedex.wiwj.newversion.base.BaseFragment;
import com.valmedex.wiwj.newversion.bean.ManagerAuditBean;
import com.valmedex.wiwj.newversion.bean.MyEventBus;
import com.valmedex.wiwj.newversion.interf.OnRecyclerViewItemClickListener;
import com.valmedex.wiwj.newversion.utils.GsonUtils;
import com.valmedex.wiwj.newversion.utils.RecyclerViewUtils;
import com.valmedex.wiwj.newversion.utils.ToastUtil;
import com.jcodecraeer.xrecyclerview.ProgressStyle;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ManagerAuditFragment extends BaseFragment implements XRecyclerView.LoadingListener {
    /**
     * 1-based page of the most recent request; it is changed before the request is sent and
     * decremented again if that request fails.
     */
    private int pageNum = 1;
    private XRecyclerView mXrvAuditList;
    private RelativeLayout mNoAudit;
    /**
     * The same list instance is handed to the adapter, so it is mutated in place and never
     * reassigned; notifyDataSetChanged then redraws from it.
     */
    private List<ManagerAuditBean.DataBean> list = new ArrayList<>();
    private ManagerAuditAdapter mManagerAuditAdapter;
    /**
     * Sent unchanged as the "status" request parameter, so each instance lists only orders in that
     * one status.
     */
    private String content;

    public ManagerAuditFragment(String content) {
        this.content = content;
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_manageraudit_list;
    }

    @Override
    protected void initView(View content) {
        mXrvAuditList = ((XRecyclerView) content.findViewById(R.id.xrv_audit_list));
        //设置方向
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        //设置布局管理器
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mXrvAuditList.setLayoutManager(manager);

        mXrvAuditList.setLoadingMoreEnabled(true);
        // Routes pull-down to onRefresh and scroll-to-end to onLoadMore below.
        mXrvAuditList.setLoadingListener(this);
        mXrvAuditList.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
        mXrvAuditList.setLoadingMoreProgressStyle(ProgressStyle.BallSpinFadeLoader);
        mNoAudit = (RelativeLayout) content.findViewById(R.id.rl_no_audit);

        mManagerAuditAdapter = new ManagerAuditAdapter(mContext, list);
        mManagerAuditAdapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object o) {
                onEvent(mContext, "a_hp_todolist_review_list");
                // The clicked item arrives as Object and is cast back to the row bean; its int id
                // travels as a String extra named "orderId".
                int orderId = ((ManagerAuditBean.DataBean) o).id;
                Intent intent = new Intent(mContext, PrivilegePwdAuditActivity.class);
                intent.putExtra("orderId", orderId + "");
                startActivity(intent);
            }
        });
        mXrvAuditList.setAdapter(mManagerAuditAdapter);
    }

    @Override
    protected void initData() {
        showLoading();
        getHttpData();
    }

    private void getHttpData() {
        Map paramMap = HttpHelper.getParamMap();
        paramMap.put("pageNum", pageNum + "");
        paramMap.put("status", content);
        HttpHelper.postJson("/work/applyLockPwdAction/applyorders",
                GsonUtils.toJsonString(paramMap), new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        hideLoading();
                        // Undoes the increment made by onLoadMore so the failed page is requested
                        // again next time, e.g. page 3 fails, pageNum returns to 2, and the next
                        // load-more asks for 3 again; page 1 never drops to 0.
                        if (pageNum > 1) {
                            pageNum--;
                        }
                        RecyclerViewUtils.setNoInterData(mXrvAuditList, mNoAudit);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        hideLoading();
                        RecyclerViewUtils.setHideHeader(mXrvAuditList);
                        ManagerAuditBean managerAuditBean = GsonUtils.toObject(response,ManagerAuditBean.class);
                        if (managerAuditBean.success) {
                            // Page 1 replaces whatever was shown before; every later page is
                            // appended after it.
                            if (pageNum == 1) {
                                list.clear();
                            }
                            List<ManagerAuditBean.DataBean> data = managerAuditBean.data;
                            if (data != null && data.size() > 0) {
                                RecyclerViewUtils.showData(mXrvAuditList, mNoAudit);
                                list.addAll(data);
                                mManagerAuditAdapter.notifyDataSetChanged();
                            } else {
                                // An empty or missing data array leaves the list unextended and
                                // passes pageNum on to the helper.
                                RecyclerViewUtils.setNoData(mXrvAuditList, mNoAudit, pageNum);
                            }
                        } else {
                            ToastUtil.showToast(managerAuditBean.error);
                        }
                    }
                });
    }

    @Override
    public void onRefresh() {
        // Restarting at page 1 makes the response handler clear the list before adding the fresh
        // rows.
        pageNum = 1;
        getHttpData();
    }

    @Override
    public void onLoadMore() {
        // Incremented before the request; onError rolls it back if the call fails.
        pageNum++;
        getHttpData();
    }

    /**
     * 指定了方法的线程反应模式，收到刷新消息时重新加载列表
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(MyEventBus message) {
        if (message.getMessage().equals("刷新")) {
            onRefresh();
        }
    }
}
