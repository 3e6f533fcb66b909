/*
 * Shows the paged list of closed deals for the signed-in user. Two tabs switch the contract type
 * sent to the server between SF (委托) and CF (承租), and a checkbox asks for rejected records only.
 * Every fetch goes through initData, which advances pageNum, sends a GET with the stored session
 * values and passes the reply to handleResultData, which appends rows to one shared list.
 * Pull-to-refresh, a tab change, the checkbox and a RESULT_OK return from a detail screen all
 * clear the list, reset pageNum to 0 and fetch again, while pull-up only fetches the next page.
 * Tapping a row opens ContractInfoActivity for SF rows or SignInfoCFActivity for CF rows, passing
 * that row's ids and statuses.
 */
package com.valmedex.wiwj.empty;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.valmedex.wiwj.R;
import com.valmedex.wiwj.adapter.DaelInfoOwnerAdapter;
import com.valmedex.wiwj.adapter.DealInfoRenterAdapter;
import com.valmedex.wiwj.adapter.HasDealAdapter;
import com.valmedex.wiwj.base.BaseActivity;
import com.valmedex.wiwj.bean.DealInfo;
import com.valmedex.wiwj.customerdevelop.SignInfoCFActivity;
import com.valmedex.wiwj.housedevelop.ContractInfoActivity;
import com.valmedex.wiwj.utils.CommonUtils;
import com.valmedex.wiwj.newversion.utils.LogUtil;
import com.valmedex.wiwj.utils.MyHttpRequest;
import com.valmedex.wiwj.widget.XListView;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.ArrayList;
import java.util.List;

import com.valmedex.wiwj.newversion.constant.Constants;
import com.valmedex.wiwj.utils.Constant;
/**
 * @ClassName DealInfoActivity
 * @Description 成交管理界面
 */
public class DealInfoActivity extends BaseActivity implements View.OnClickListener, XListView.IXListViewListener {

    /**
     * 合同打印状态常量
     */
    public static final String CONTRACT_PRINT_CHECK_DSH = "1000200660001";//待审核
    public static final String CONTRACT_PRINT_CHECK_SHYTG = "1000200660002";//审核已通过
    public static final String CONTRACT_PRINT_CHECK_SHWTG = "1000200660003";//审核未通过
    public static final String CONTRACT_PRINT_CHECK_DBC = "1000200660004";//待补充

    private ImageView iv_title_left;
    private TextView tv_title_middle;
    private RadioButton btn_left, btn_right;
    private RadioButton[] radioButtons;
    private ImageView iv_dealInfo_left, iv_dealInfo_right;

    /**
     * Current tab's contract type, sent as contractType; each request captures it so that a reply
     * arriving after a tab switch can be ignored.
     */
    private String type = "SF";// SF：委托 CF：承租
    private LinearLayout ll_ck_isRejected;
    private CheckBox ck_isRejected;
    private XListView lv_dealinfo;

    /**
     * The same instance is given to every adapter and to the row click handler, and it is only
     * cleared in place, never reassigned after initView.
     */
    private List<DealInfo.DealData> list;
    private DealInfoRenterAdapter renterAdapter;
    private DaelInfoOwnerAdapter ownerAdapter;
    private HasDealAdapter adapter;

    /**
     * Number of the last page requested; initData pre-increments it, so the first request after a
     * reset to 0 sends 1, and a failed request for the current tab steps it back.
     */
    private int pageNum;
    /**
     * "1" when the rejected-only checkbox is checked and "0" otherwise; it is recomputed at the
     * start of every initData.
     */
    private String isRejected = "0";
    private String loginRole;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deal_info);
        // Read before initView, because initView uses the role to hide the rejected filter row for
        // managers.
        loginRole = sp.getString("loginRole", "");
        // initView must come first: initData reads the checkbox, and its callbacks stop the list
        // view that initView looks up.
        initView();
        initData();
        initRadioButton();
    }

    /**
     * Takes the first child of each tab layout as that tab's button, tags it with index 0 or 1 and
     * routes its clicks to letfPress or rightPress. It then marks tab 0 as selected without
     * fetching, since onCreate has already requested page 1 of SF.
     */
    private void initRadioButton() {
        LinearLayout layoutLeft = (LinearLayout) findViewById(R.id.info_ll_left);
        LinearLayout layoutRight = (LinearLayout) findViewById(R.id.info_ll_right);
        radioButtons = new RadioButton[2];
        for (int i = 0; i < 2; i++) {
            if (i == 0) {
                radioButtons[i] = (RadioButton) layoutLeft.getChildAt(0);
            } else {
                radioButtons[i] = (RadioButton) layoutRight.getChildAt(0);
            }
            radioButtons[i].setTag(i);
            radioButtons[i].setChecked(false);
            radioButtons[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch ((Integer) v.getTag()) {
                        case 0:
                            letfPress();
                            break;
                        case 1:
                            rightPress();
                            break;
                    }
                }
            });
        }
        radioButtons[0].setChecked(true);
        radioButtons[0].setTextColor(getResources().getColor(R.color.footer_text_color_pressed));
        iv_dealInfo_left.setBackgroundColor(getResources().getColor(R.color.blue));
        iv_dealInfo_right.setBackgroundColor(getResources().getColor(R.color.light_gray));
    }


    @Override
    protected void addToList() {

    }

    /**
     * 初始化ui
     */
    private void initView() {
        btn_left = (RadioButton) findViewById(R.id.btn_mycustomer_left);
        btn_left.setText("委托");
        btn_right = (RadioButton) findViewById(R.id.btn_mycustomer_right);
        btn_right.setText("承租");
        iv_dealInfo_left = (ImageView) findViewById(R.id.iv_mycustomer_left);
        iv_dealInfo_right = (ImageView) findViewById(R.id.iv_mycustomer_right);

        tv_title_middle = (TextView) findViewById(R.id.tv_title_middle);
        tv_title_middle.setText("成交管理");

        iv_title_left = (ImageView) findViewById(R.id.iv_title_left);
        iv_title_left.setOnClickListener(this);

        ck_isRejected = (CheckBox) findViewById(R.id.ck_isRejected);
        lv_dealinfo = (XListView) findViewById(R.id.lv_dealinfo);
        ll_ck_isRejected = (LinearLayout) findViewById(R.id.ll_ck_isRejected);
        ll_ck_isRejected.setOnClickListener(this);

        lv_dealinfo.setPullLoadEnable(true);
        lv_dealinfo.setPullRefreshEnable(true);
        lv_dealinfo.setXListViewListener(this);
        list = new ArrayList<>();
        adapter = new HasDealAdapter(mContext, list);
        ownerAdapter = new DaelInfoOwnerAdapter(mContext, list);
        // Starts on the owner adapter because type defaults to SF; renterAdapter is only built
        // when rightPress runs.
        lv_dealinfo.setAdapter(ownerAdapter);
        // Managers get no filter row, so with the checkbox left unchecked their requests send
        // isRejected "0".
        if (Constants.MANAGER_ROLE.equals(loginRole)) {
            ll_ck_isRejected.setVisibility(View.GONE);
        }
        lv_dealinfo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Row positions are offset by one for the list header, so position 1 maps to list
                // index 0; position 0 and anything past the last row are ignored.
                if (position > 0 && position <= list.size()) {
                    DealInfo.DealData data = list.get(position - 1);
                    if (type.equals("SF")) {
                        Intent intent = new Intent(mContext, ContractInfoActivity.class);
                        //传入委托id
                        intent.putExtra("contractId", data.contractId);
                        //传入房源id
                        intent.putExtra("houseId", data.houseId);
                        intent.putExtra("customerType", data.customerType);
                        intent.putExtra("id", data.id);
                        //透传合同打印状态
                        intent.putExtra("printCheckStateId", data.printStatus);
                        //判断是第一次显示合同信息，还是审核通过后回显合同信息
                        if(!"1011702".equals(data.printStatus)&&!"1".equals(data.isPrint)){
                            // Only when printStatus is not "1011702" and isPrint is not "1" does
                            // the screen get chengjiao; either of those values sends
                            // chengjiaoPrint instead.
                            intent.putExtra("whereFrom", "chengjiao");//第一次进入传chengjiao
                        }else{
                            intent.putExtra("whereFrom", "chengjiaoPrint");//审核通过后回显传chengjiaoPrint
                        }
                        //为1表示打印过
                        intent.putExtra("isPrint", data.isPrint);
                        //财务审核状态
                        intent.putExtra("cwCheckStatus", data.checkStatus);
                        intent.putExtra("contractProcessCode", data.contractProcessCode);
                        // Started with ACTIVITY_RESULT_4_FINISH so that onActivityResult reloads
                        // the list when this screen returns RESULT_OK.
                        startActivityForResult(intent, Constant.ACTIVITY_RESULT_4_FINISH);
                    } else if (type.equals("CF")) {
                        // CF rows pass the same ids plus roomId and a last_view marker naming this
                        // screen; unlike SF rows, no whereFrom is sent.
                        Intent intent = new Intent(mContext, SignInfoCFActivity.class);
                        //传入承租id
                        intent.putExtra("contractId", data.contractId);
                        intent.putExtra("last_view", "DealInfoActivity");
                        //传入房源id
                        intent.putExtra("houseId", data.houseId);
                        //传入客源类型
                        intent.putExtra("customerType", data.customerType);
                        intent.putExtra("id", data.id);
                        intent.putExtra("roomId", data.roomId);
                        //透传合同打印状态
                        intent.putExtra("printCheckStateId", data.printStatus);
                        //是否打印过
                        intent.putExtra("isPrint", data.isPrint);
                        //财务审核状态和合同进程
                        intent.putExtra("cwCheckStatus", data.checkStatus);
                        intent.putExtra("contractProcessCode", data.contractProcessCode);
                        startActivityForResult(intent, Constant.ACTIVITY_RESULT_4_FINISH);
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_title_left:
                finish();
                break;
            case R.id.ck_isRejected:
                onRefresh();
                break;
            // Tapping the row around the checkbox flips it by hand, then reloads from page 1 so
            // that the new isRejected value applies to the whole list.
            case R.id.ll_ck_isRejected:
                if (ck_isRejected.isChecked()) {
                    ck_isRejected.setChecked(false);
                } else {
                    ck_isRejected.setChecked(true);
                }
                onRefresh();
                break;
        }
    }

    /**
     * 初始化数据
     */
    private void initData() {
        if (ck_isRejected.isChecked()) {
            isRejected = "1";
        } else {
            isRejected = "0";
        }
        RequestParams params = new RequestParams();
        params.addQueryStringParameter("deviceType", sp.getString("deviceType", ""));
        params.addQueryStringParameter("deviceID", sp.getString("deviceID", ""));
        params.addQueryStringParameter("token", sp.getString("token", ""));
        params.addQueryStringParameter("version", sp.getString("version", ""));
        // Pre-increment: after a reset this sends pageNum=1, and a load-more after page 1 sends 2.
        params.addQueryStringParameter("pageNum", ++pageNum + "");
        params.addQueryStringParameter("contractType", type);
        params.addQueryStringParameter("isRejected", isRejected);
        // Snapshot of the tab at send time; both callbacks compare it with the current type and
        // drop the reply if the tab has changed, so a late SF page never lands in the CF list.
        final String requestType = type;

        MyHttpRequest.sendNetRequest(this, HttpRequest.HttpMethod.GET,
                "http://203.0.113.10:20005/api/houseKeeper/agreed/agreedList",
                params, new MyHttpRequest.MySuccessListener() {

                    @Override
                    public void onSuccess(String result) {
                        // Stops the pull animations whether or not the reply is used.
                        onFinish();
                        LogUtil.e("TAG", "已成交信息==>" + result);
                        if (requestType.equals(type)) {
                            handleResultData(result);
                        }
                    }
                }, new MyHttpRequest.MyFailListener() {
                    @Override
                    public void onFail(HttpException e, String msg) {
                        onFinish();
                        if (requestType.equals(type)) {
                            // Undoes the increment so the next load-more asks for the same page
                            // again; for a stale tab it is skipped because onRefresh has already
                            // reset the counter.
                            pageNum--;
                        }
                    }
                }
        );
    }

    /**
     * 处理返回来的数据
     *
     * @param response
     */
    public void handleResultData(String response) {
        // Parses the reply into DealInfo, appends its rows and notifies the adapter for the
        // current tab. An empty or missing data array shows a no-more-data toast and leaves
        // pageNum advanced. success=false shows the server's errorMsg, and a null parse result or
        // any exception shows a generic failure toast.
        try {
            DealInfo dealInfo = JSONObject.parseObject(response, DealInfo.class);
            if (dealInfo != null) {
                if (dealInfo.success) {
                    if (dealInfo.data != null && dealInfo.data.size() > 0) {
                        // Appends rather than replaces; callers that want a fresh list clear it
                        // before fetching.
                        list.addAll(dealInfo.data);
                        if (type.equals("SF")) {
                            if (list.size() > 0) {
                                ownerAdapter.setList(list);
                                ownerAdapter.notifyDataSetChanged();
                            } else {
                                lv_dealinfo.setVisibility(View.GONE);
                                ownerAdapter = new DaelInfoOwnerAdapter(mContext, list);
                                lv_dealinfo.setAdapter(ownerAdapter);
                                lv_dealinfo.setVisibility(View.VISIBLE);
                            }
                        } else if (type.equals("CF")) {
                            if (list.size() > 0) {
                                renterAdapter.setList(list);
                                renterAdapter.notifyDataSetChanged();
                            } else {
                                lv_dealinfo.setVisibility(View.GONE);
                                renterAdapter = new DealInfoRenterAdapter(mContext, list);
                                lv_dealinfo.setAdapter(renterAdapter);
                                lv_dealinfo.setVisibility(View.VISIBLE);
                            }
                        }
                    } else {
                        showToast("没有更多数据了");
                        (type.equals("SF") ? ownerAdapter : renterAdapter).notifyDataSetChanged();
                    }
                } else {
                    showToast(dealInfo.errorMsg);
                }
            } else {
                showToast("获取数据失败");
            }
        } catch (Exception e) {
            showToast("失败");
        }
    }

    @Override
    public void onRefresh() {
        // Resets paging and empties the list before fetching so the reply becomes page 1; the
        // adapter is notified at once so the old rows disappear while the request is in flight.
        pageNum = 0;
        if (list != null) {
            list.clear();
            (type.equals("SF") ? ownerAdapter : renterAdapter).notifyDataSetChanged();
        }
        initData();
    }

    @Override
    public void onLoadMore() {
        // Fetches the next page; pageNum is advanced inside initData.
        initData();
    }

    /**
     * Ends both pull indicators and stamps the refresh time; called from both request callbacks.
     */
    private void onFinish() {
        lv_dealinfo.stopRefresh();
        lv_dealinfo.stopLoadMore();
        lv_dealinfo.setRefreshTime(CommonUtils.getCurrentTime(mContext));
    }

    /**
     * 按下"委托"
     */
    private void letfPress() {
        // type is set before onRefresh so the reload requests SF; a new owner adapter is attached
        // to the shared list because the list view may still hold the renter adapter.
        type = "SF";
        btn_left.setChecked(true);
        btn_right.setChecked(false);
        btn_left.setTextColor(getResources().getColor(R.color.blue));
        btn_right.setTextColor(getResources().getColor(R.color.black));
        iv_dealInfo_left.setBackgroundColor(getResources().getColor(R.color.blue));
        iv_dealInfo_right.setBackgroundColor(getResources().getColor(R.color.light_gray));
        ownerAdapter = new DaelInfoOwnerAdapter(mContext, list);
        lv_dealinfo.setAdapter(ownerAdapter);
        onRefresh();//切换上方tab，用于重置页码和查询条件等
    }

    /**
     * 按下"承租"
     */
    private void rightPress() {
        // Mirror of letfPress for CF: renterAdapter is created here before onRefresh notifies it.
        type = "CF";
        btn_right.setChecked(true);
        btn_left.setChecked(false);
        btn_right.setTextColor(getResources().getColor(R.color.blue));
        btn_left.setTextColor(getResources().getColor(R.color.black));
        iv_dealInfo_right.setBackgroundColor(getResources().getColor(R.color.blue));
        iv_dealInfo_left.setBackgroundColor(getResources().getColor(R.color.light_gray));
        renterAdapter = new DealInfoRenterAdapter(mContext, list);
        lv_dealinfo.setAdapter(renterAdapter);
        onRefresh();//切换上方tab，用于重置页码和查询条件等
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return from a screen opened by a row tap reloads from page 1, so
        // changes made there appear; any other result leaves the list as it is.
        if (requestCode == Constant.ACTIVITY_RESULT_4_FINISH && resultCode == Activity.RESULT_OK) {
            /**刷新加载**/
            if (list != null) {
                list.clear();
                (type.equals("SF") ? ownerAdapter : renterAdapter).notifyDataSetChanged();
                pageNum = 0;
            }
            initData();
        }
    }
}
