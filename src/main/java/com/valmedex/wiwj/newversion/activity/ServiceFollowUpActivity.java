/*
 * Lists repair orders page by page and lets the user narrow them by a search text, a type filter
 * and a status filter. initData fetches the filter options and an unfiltered first page. Every
 * later list request goes through getHttpData with the current pageNum, the last submitted search
 * and the keys of the chosen type and status beans. A page-1 response replaces the shared rows,
 * later pages append, and the adapter is notified. Each filter popup is built once, shown under
 * the filter bar and toggled by its tab, and tapping either tab closes the other popup.
 */
package com.valmedex.wiwj.newversion.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valmedex.wiwj.R;
import com.valmedex.wiwj.net.callback.StringCallback;
import com.valmedex.wiwj.newversion.adapter.PopBillsStatusAdapter;
import com.valmedex.wiwj.newversion.adapter.PopBillsTypeAdapter;
import com.valmedex.wiwj.newversion.adapter.ServiceFollowUpAdapter;
import com.valmedex.wiwj.newversion.api.HttpHelper;
import com.valmedex.wiwj.newversion.base.BaseActivity;
import com.valmedex.wiwj.newversion.bean.BillsBean;
import com.valmedex.wiwj.newversion.bean.MyEventBus;
import com.valmedex.wiwj.newversion.bean.ServiceListBean;
import com.valmedex.wiwj.newversion.interf.OnRecyclerViewItemClickListener;
import com.valmedex.wiwj.newversion.utils.EditUtils;
import com.valmedex.wiwj.newversion.utils.GsonUtils;
import com.valmedex.wiwj.newversion.utils.JsonUtil;
import com.valmedex.wiwj.newversion.utils.PopupWindowHelper;
import com.valmedex.wiwj.newversion.utils.RecyclerViewUtils;
import com.valmedex.wiwj.newversion.utils.SystemInfoUtils;
import com.valmedex.wiwj.newversion.utils.ToastUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 维修管家  服务中列表
 */

public class ServiceFollowUpActivity extends BaseActivity implements View.OnClickListener, XRecyclerView.LoadingListener{

    private EditText et_search;
    private ImageView mIvDel;
    private ServiceFollowUpAdapter mFollowUpAdapter;
    /**
     * Pull refresh is switched off in initView, so new pages come from load-more.
     */
    private XRecyclerView mServiceList;
    private ImageView iv_human;
    /**
     * Empty-state layout, handed together with the list to the RecyclerViewUtils calls that react
     * to empty, failed and filled responses.
     */
    private RelativeLayout mNoData;
    private TextView mTvNoData;
    private TextView mTvBillsType,mTvBillsState;
    //分页下标
    private int pageNum = 1;
    /**
     * Last text submitted with the search key. It stays null until the first search, so the
     * opening request sends null as repairTelOrName, and typing without pressing search changes
     * nothing that is sent.
     */
    private String mStrSearch;
    /**
     * Taken from the "source" intent extra in initData before the first request, and sent
     * unchanged with every list request.
     */
    private String mSource;
    //维修管家账单
    private List<ServiceListBean.DataBean.ListBean> list = new ArrayList<>();
    /**
     * Type options, filled in place from the conditions response. The type popup's adapter is
     * built on this list object the first time the popup opens.
     */
    private List<BillsBean.DataBean.MaintainTypeMapBean> typeList = new ArrayList<>();
    /**
     * Status options, kept the same way as typeList for the status popup.
     */
    private List<BillsBean.DataBean.MaintainStatusMapBean> statusList = new ArrayList<>();
    /**
     * Holds the chosen type filter. Its key goes into every list request after the first one, and
     * only a tap in the type popup or an event bus event replaces it.
     */
    private BillsBean.DataBean.MaintainTypeMapBean mTypeMapBean = new BillsBean.DataBean.MaintainTypeMapBean();
    /**
     * Chosen status filter, used like mTypeMapBean: its key goes into every list request after the
     * first, and only a status popup tap or the refresh event replaces it.
     */
    private BillsBean.DataBean.MaintainStatusMapBean mStatusMapBean = new BillsBean.DataBean.MaintainStatusMapBean();
    /**
     * Filter bar under which showPpw places both popups.
     */
    private LinearLayout mBoills;
    /**
     * Created on the first tap of the type tab and reused afterwards, so its rows and click
     * handling are set up once.
     */
    private PopupWindow mBillsTypePop;
    /**
     * Same lazy setup for the status popup.
     */
    private PopupWindow mBillsStatePop;
    /**
     * True means the next tap on the type tab opens its popup. Only taps on that tab and picks in
     * its popup flip it, so closing the popup any other way leaves it false.
     */
    private boolean isBillStype=true;
    /**
     * Open/close toggle for the status tab, kept the same way as isBillStype.
     */
    private boolean isBillSStatus=true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_service_followup;
    }
    @Override
    protected void initTitle() {
        iv_human = (ImageView) findViewById(R.id.iv_human);
        iv_human.setOnClickListener(this);
        et_search = (EditText) findViewById(R.id.et_search);
        //设置输入提示文字
        SpannableString msp = new SpannableString("请输入要查询的报修人/报修电话");
        et_search.setHint(msp);
        mIvDel = (ImageView) findViewById(R.id.iv_del);
        mIvDel.setOnClickListener(this);
        // The field and the clear icon are passed to EditUtils. Tapping the icon empties the field
        // through onClick but leaves mStrSearch as it was, so later pages still use the old
        // search.
        EditUtils.setTextContentMonitoring(et_search,mIvDel);
    }

    @Override
    protected void initView() {
        mNoData = (RelativeLayout) findViewById(R.id.rl_no_data);
        mTvNoData = (TextView) findViewById(R.id.tv_no_data);
        mTvNoData.setText("暂无维修单");
        //筛选类型
        mTvBillsType = (TextView) findViewById(R.id.tv_bills_type);
        mTvBillsType.setOnClickListener(this);
        //筛选状态
        mTvBillsState = (TextView) findViewById(R.id.tv_bills_state);
        mTvBillsState.setOnClickListener(this);
        //筛选
        mBoills = (LinearLayout) findViewById(R.id.ll_boills);

        mServiceList = (XRecyclerView) findViewById(R.id.xrv_service_list);
        RecyclerViewUtils.setAttribute(mServiceList,this);
        mServiceList.setPullRefreshEnabled(false);
        mFollowUpAdapter = new ServiceFollowUpAdapter(mContext, list);
        mServiceList.setAdapter(mFollowUpAdapter);
        mFollowUpAdapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object data) {
                //跳转详情界面
                String maintainNo = ((ServiceListBean.DataBean.ListBean)data).maintainNo;
                Intent intent = new Intent(mContext,ServiceDetailsActivity.class);
                intent.putExtra("maintainNo",maintainNo);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initData() {
        // 搜索框后面虚拟键盘的回车监听事件
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The event is logged for every editor action, not only for search.
                onEvent(mContext, "a_hp_privh_search");
                // The text is read only for the search action, so later load-more and filter
                // requests reuse the last submitted search.
                if(actionId == EditorInfo.IME_ACTION_SEARCH) {
                    mStrSearch = et_search.getText().toString().trim();
                    // A new search restarts at page 1 so its response replaces the rows, while the
                    // chosen filters are kept.
                    pageNum = 1;
                    showLoading();
                    getHttpData(mStrSearch,mTypeMapBean.key,mStatusMapBean.key);
                    SystemInfoUtils.getHideKeyBoard(mContext);
                    return true;
                }
                // Returning false leaves other editor actions to their default handling.
                return false;
            }
        });
        // Read before the first getHttpData, so the opening request already carries the source.
        mSource = getIntent().getStringExtra("source");
        //获取筛选条件
        getBillsHttpData();
        // The first page is requested with empty type and status, whatever the filter beans hold.
        getHttpData(mStrSearch,"","");
    }

    /**
     * Posts the base parameter map to the conditions endpoint. On success both option lists are
     * replaced in place with the response's type and status maps. A failed result shows its error,
     * and a network error is ignored, so the lists stay as they were.
     */
    private void getBillsHttpData() {
        HttpHelper.postJson("/houseKeeper/houseManager/searchConditions", JsonUtil.toJsonString(HttpHelper.getParamMap()),
                new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {

                        BillsBean bean = GsonUtils.toObject(response, BillsBean.class);
                        if (bean.success) {
                            BillsBean.DataBean data = bean.data;
                            List<BillsBean.DataBean.MaintainTypeMapBean> maintainTypeMap = data.maintainTypeMap;
                            typeList.clear();
                            typeList.addAll(maintainTypeMap);

                            List<BillsBean.DataBean.MaintainStatusMapBean> maintainStatusMap = data.maintainStatusMap;
                            statusList.clear();
                            statusList.addAll(maintainStatusMap);
                        } else {
                            ToastUtil.showToast(bean.error);
                        }
                    }
                });
    }

    /**
     * Sends one list page by adding pageNum, search text, status key, type key and source to the
     * base parameter map. Callers set pageNum first, and the callbacks read pageNum when the reply
     * arrives to decide between replacing and appending.
     */
    private void getHttpData(String strSearch,String typeKey,String stateKey) {
        Map<String, String> map = HttpHelper.getParamMap();
        map.put("pageNum",pageNum+"");
        map.put("repairTelOrName",strSearch);
        map.put("status",stateKey);
        map.put("maintainType",typeKey);
        map.put("source", mSource);
        HttpHelper.postJson("/houseKeeper/houseManager/maintainOrdersList", JsonUtil.toJsonString(map),
            new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    hideLoading();
                    // After a failed load-more the index steps back, so the next load-more asks
                    // for the same page again: a failed request for page 3 leaves pageNum at 2,
                    // and the retry sends 3.
                    if(pageNum>1){
                        pageNum--;
                    }
                    RecyclerViewUtils.setNoInterData(mServiceList, mNoData);
                }

                @Override
                public void onResponse(String response, int id) {
                    hideLoading();
                    // The header is hidden on every reply, whether it succeeded or not.
                    RecyclerViewUtils.setHideHeader(mServiceList);
                    ServiceListBean serviceListBean = GsonUtils.toObject(response, ServiceListBean.class);
                    if (serviceListBean.success) {
                        ServiceListBean.DataBean data = serviceListBean.data;
                        List<ServiceListBean.DataBean.ListBean> dataList = data.list;
                        // A page-1 reply clears the rows before adding, so a new search, filter or
                        // refresh replaces the list, while later pages append.
                        if(pageNum==1){
                            list.clear();
                        }
                        if(dataList!=null && dataList.size()>0){
                            RecyclerViewUtils.showData(mServiceList, mNoData);
                            list.addAll(dataList);
                            mFollowUpAdapter.notifyDataSetChanged();
                        }else{
                            // An empty or missing page adds no rows (page 1 was already cleared)
                            // and passes pageNum on to setNoData.
                            RecyclerViewUtils.setNoData(mServiceList, mNoData, pageNum);
                        }
                    } else {
                        // A failed result only shows its error, and the rows and pageNum stay as
                        // they were.
                        ToastUtil.showToast(serviceListBean.error);
                    }
                }
            });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_human:
                finish();
                break;
            case R.id.iv_del:
                et_search.setText("");
                break;
            case R.id.tv_bills_type:
                // Tapping either tab first dismisses the other popup if it exists, so at most one
                // is showing.
                if(mBillsStatePop!=null){
                    mBillsStatePop.dismiss();
                }
                if(isBillStype){
                    showBillsTypePop();
                    isBillStype = false;
                }else{
                    mBillsTypePop.dismiss();
                    isBillStype = true;
                }
                break;
            case R.id.tv_bills_state:
                if(mBillsTypePop!=null){
                    mBillsTypePop.dismiss();
                }
                if(isBillSStatus){
                    showBillsStatePop();
                    isBillSStatus = false;
                }else{
                    mBillsStatePop.dismiss();
                    isBillSStatus = true;
                }
                break;
        }
    }
    //单据类型
    private void showBillsTypePop(){
        // Built on the first call only, and later calls reuse the same window and adapter.
        if (mBillsTypePop == null) {
            View view = View.inflate(mContext, R.layout.popwindow_bills, null);
            initPopBillsTypeView(view,typeList);
            mBillsTypePop = PopupWindowHelper.getMatchWrapPopupWindow(view);
        }
        showPpw(mBillsTypePop);
    }
    //单据状态
    private void showBillsStatePop(){
        if (mBillsStatePop == null) {
            View view = View.inflate(mContext, R.layout.popwindow_bills, null);
            initPopBillsStateView(view,statusList);
            mBillsStatePop = PopupWindowHelper.getMatchWrapPopupWindow(view);
        }
        showPpw(mBillsStatePop);
    }

    private void initPopBillsTypeView(View view, List<BillsBean.DataBean.MaintainTypeMapBean> typeList) {

        RecyclerView itemView = (RecyclerView) view.findViewById(R.id.rv_bills_type);

        itemView.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL, false));
        PopBillsTypeAdapter billsTypeAdapter = new PopBillsTypeAdapter(mContext, typeList);
        itemView.setAdapter(billsTypeAdapter);
        billsTypeAdapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object data) {
                mTypeMapBean = (BillsBean.DataBean.MaintainTypeMapBean) data;
                // The "全部" option puts back the tab's default label, but its key is still sent as
                // the type filter.
                if(mTypeMapBean.value.equals("全部")){
                    mTvBillsType.setText("单据类型");
                }else{
                    mTvBillsType.setText(mTypeMapBean.value);
                }

                // Dismissing here resets isBillStype, so the next tap on the type tab opens the
                // popup again.
                mBillsTypePop.dismiss();
                isBillStype = true;
                // Reset page and rows before the filtered request, and tell the adapter right away.
                pageNum = 1;
                list.clear();
                mFollowUpAdapter.notifyDataSetChanged();
                // The status key is kept, so the type filter combines with the status filter and
                // the last submitted search.
                getHttpData(mStrSearch,mTypeMapBean.key,mStatusMapBean.key);
            }
        });
    }

    private void initPopBillsStateView(View view, List<BillsBean.DataBean.MaintainStatusMapBean> typeList) {

        RecyclerView itemView = (RecyclerView) view.findViewById(R.id.rv_bills_type);

        itemView.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL, false));
        PopBillsStatusAdapter billsStatusAdapter = new PopBillsStatusAdapter(mContext, typeList);
        itemView.setAdapter(billsStatusAdapter);
        billsStatusAdapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object data) {
                mStatusMapBean = (BillsBean.DataBean.MaintainStatusMapBean) data;
                // Same label rule as the type popup for the "全部" option.
                if(mStatusMapBean.value.equals("全部")){
                    mTvBillsState.setText("单据状态");
                }else{
                    mTvBillsState.setText(mStatusMapBean.value);
                }
                mBillsStatePop.dismiss();
                isBillSStatus = true;
                // Same reset as the type popup: page 1, empty rows and a request carrying both
                // filter keys.
                pageNum = 1;
                list.clear();
                mFollowUpAdapter.notifyDataSetChanged();
                getHttpData(mStrSearch,mTypeMapBean.key,mStatusMapBean.key);
            }
        });
    }

    @SuppressLint("NewApi")
    private void showPpw(PopupWindow pop) {
        // Below Android N the popup drops under mBoills. From N on it is placed at mBoills' screen
        // position, shifted down by the bar's height: a 100 px bar at (0, 300) puts the popup's
        // top-left at (0, 400).
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            pop.showAsDropDown(mBoills);
        } else {
            int[] location = new int[2];
            mBoills.getLocationOnScreen(location);
            pop.showAtLocation(mBoills, Gravity.NO_GRAVITY, location[0], location[1]+mBoills.getHeight());
        }
    }

    @Override
    public void onRefresh() {
        // Starts again at page 1 with the current search and filters, and the reply clears the
        // rows.
        pageNum = 1;
        getHttpData(mStrSearch,mTypeMapBean.key,mStatusMapBean.key);
    }

    @Override
    public void onLoadMore() {
        // Incremented before the request, and rolled back if the request fails.
        pageNum++;
        getHttpData(mStrSearch,mTypeMapBean.key,mStatusMapBean.key);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        pageNum = 1;
    }

    @Override
    public void onMoonEvent(MyEventBus event) {
        super.onMoonEvent(event);
        // Only "刷新" reloads the list unfiltered (through initData), so only then the labels,
        // filters and page index reset, and the next request is unfiltered. "关闭" keeps the list.
        if ("刷新".equals(event.getMessage())) {
            mTypeMapBean = new BillsBean.DataBean.MaintainTypeMapBean();
            mStatusMapBean = new BillsBean.DataBean.MaintainStatusMapBean();
            mTvBillsType.setText("单据类型");
            mTvBillsState.setText("单据状态");
            pageNum = 1;
        }
    }
}
