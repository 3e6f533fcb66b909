/*
 * Shows a paged, pull-to-refresh list of pending new-owner entrustment tasks, and opens
 * EntrustDetailForTaskActivity when an accepted task is tapped. initView sets up the list, its
 * adapter and the listeners during onCreate. onResume, onRefresh and onLoadMore reset or advance
 * pageNum, set isRefreshFlg and call initData. initData posts the deposit-list request. Its reply
 * handler stops the indicators through onFinish, then either hands the rows to the adapter or
 * shows emptyPage. A failed load-more steps pageNum back.
 */
package com.valmedex.wiwj.myjourney;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.valmedex.wiwj.R;
import com.valmedex.wiwj.adapter.NewOrderAdpter;
import com.valmedex.wiwj.base.BaseActivity;
import com.valmedex.wiwj.bean.GetMyTaskOrderList;
import com.valmedex.wiwj.moretask.EntrustDetailForTaskActivity;
import com.valmedex.wiwj.utils.CommonUtils;
import com.valmedex.wiwj.newversion.utils.LogUtil;
import com.valmedex.wiwj.utils.MyHttpRequest;
import com.valmedex.wiwj.widget.XListView;

import java.util.ArrayList;
import java.util.List;

import org.app.mytask.vo.MyTaskAppointmentVO;
import org.app.mytask.vo.MyTaskWaitingToDoDepositRequest;

/***
 * 新业主委托
 *
 */
public class OwnerEntrustActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, XListView.IXListViewListener {
    private XListView lv_new_order;
    private NewOrderAdpter adapter;
    /**
     * Backing list given to the adapter. onItemClick looks rows up here at position minus one, and
     * each reload clears it first.
     */
    private List<MyTaskAppointmentVO> list = new ArrayList<MyTaskAppointmentVO>();
    /**
     * Page the next request asks for, starting at 1. It returns to 1 on resume and refresh.
     */
    private int pageNum = 1;
    private String nameType;
    /**
     * Set to true only by onLoadMore. While it is false, an empty reply reveals emptyPage.
     */
    private boolean isRefreshFlg = false;
    private TextView emptyPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_new_order);
        super.onCreate(savedInstanceState);
        nameType = getIntent().getStringExtra("nameType");
        initView();
    }

    @Override
    protected void onResume() {
        // Runs after onCreate and on every return to this screen, so the list is reloaded from
        // page one each time. initView must have created the adapter before this runs.
        list.clear();
        adapter.notifyDataSetChanged();
        pageNum = 1;
        isRefreshFlg = false;
        initData();
        super.onResume();
    }

    private void initView() {
        TextView tv_title_middle = (TextView) findViewById(R.id.tv_title_middle);
        tv_title_middle.setText("新业主委托");
        ImageView iv_title_left = (ImageView) findViewById(R.id.iv_title_left);
        // No placeholder text is set here, so emptyPage shows whatever text the layout gives it.
        emptyPage = (TextView) findViewById(R.id.emptyPage);
        lv_new_order = (XListView) findViewById(R.id.lv_new_order);
        lv_new_order.setPullLoadEnable(true);
        lv_new_order.setPullRefreshEnable(true);
        // The adapter must be built here, before onResume calls notifyDataSetChanged on it.
        adapter = new NewOrderAdpter(mContext, "新业主委托", list);
        lv_new_order.setAdapter(adapter);
        /****************************** 点击事件 ********************************/
        iv_title_left.setOnClickListener(this);
        lv_new_order.setOnItemClickListener(this);
        lv_new_order.setXListViewListener(this);
    }

    /**
     * 调用父类的方法，添加本Activity到List中去，当需要退出的时候，统一将所有Activity退出finish
     */
    @Override
    protected void addToList() {
        if (app != null) {
            app.addActivity(this);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_title_left:
                finish();
                break;
        }
    }

    /****
     * 获取新业主委托列表
     */
    private void initData() {
        MyTaskWaitingToDoDepositRequest request = new MyTaskWaitingToDoDepositRequest();
        // Session values are read from the shared preferences and default to empty strings when
        // absent.
        request.setDeviceID(sp.getString("deviceID", ""));
        request.setDeviceType(sp.getString("deviceType", ""));
        request.setToken(sp.getString("token", ""));
        request.setVersion(sp.getString("version", ""));
        // The page is sent as a string, so page 3 becomes "3".
        request.setPageNum("" + pageNum);
        MyHttpRequest.sendNetVoRequest(OwnerEntrustActivity.this,
                "http://203.0.113.1:20005/api/houseKeeper/mytask/waiting/getWaitingToDoDepositList",
                JSONObject.toJSONString(request), new MyHttpRequest.MyNetSuccessListener() {

                    @Override
                    public void onSuccess(String responseInfo) {
                        // The indicators are stopped first so that a parse failure cannot leave
                        // them spinning.
                        onFinish();
                        LogUtil.e("TAG", "新业主为委托列表" + responseInfo);
                        try {
                            GetMyTaskOrderList getMyTaskOrderList = JSONObject.parseObject(responseInfo,
                                    GetMyTaskOrderList.class);

                            if (getMyTaskOrderList != null) {
                                if (getMyTaskOrderList.success) {
                                    // When rows are present, they are handed to the adapter and
                                    // the placeholder is hidden.
                                    if (getMyTaskOrderList.data != null && getMyTaskOrderList.data.size() > 0) {
                                        adapter.setData(getMyTaskOrderList.data);
                                        emptyPage.setVisibility(View.GONE);
                                    } else {

                                        // The placeholder appears only for a first-page fetch. A
                                        // load-more that runs out of pages keeps the earlier rows
                                        // visible, and the toast below shows in both cases.
                                        if (!isRefreshFlg) {
                                            emptyPage.setVisibility(View.VISIBLE);
                                        }
                                        showToast("没有更多数据了");
                                    }
                                } else {
                                    showToast(getMyTaskOrderList.errorMsg);
                                }
                            } else {
                                showToast("获取数据失败");
                            }

                        } catch (Exception e) {
                            // Any exception raised while parsing or applying the reply ends here
                            // with a generic toast.
                            showToast("失败");
                            e.printStackTrace();
                        }
                    }
                }, new MyHttpRequest.MyNetFailListener() {
                    @Override
                    public void onFail() {
                        onFinish();
                        // Rolls back the increment from onLoadMore. For example, a failed request
                        // for page 4 sets pageNum back to 3, so the next pull-up requests page 4
                        // again. Page 1 is never lowered.
                        if (pageNum > 1) {
                            pageNum--;
                        }
                    }
                });
    }

    private void onFinish() {

        // Both indicators are stopped because one callback ends both a pull-down and a pull-up.
        lv_new_order.stopRefresh();
        lv_new_order.stopLoadMore();
        lv_new_order.setRefreshTime(CommonUtils.getCurrentTime(mContext));
    }

    @Override
    public void onRefresh() {

        // Pulling down clears the rows and restarts at page one, the same reset that onResume
        // performs.
        pageNum = 1;
        list.clear();
        adapter.notifyDataSetChanged();
        isRefreshFlg = false;
        initData();
    }

    @Override
    public void onLoadMore() {
        // The page is advanced before the request, and onFail undoes the increment if the request
        // fails.
        pageNum++;
        isRefreshFlg = true;
        initData();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position 0 is the list header
        if (position > 0) {
            // Only two statuses react to a tap. The accepted status opens the detail screen,
            // passing the id as a string. The completed status shows a toast, and any other status
            // is ignored.
            if ("已受理".equals(list.get(position - 1).getTaskStatus())) {
                Intent intent = new Intent(mContext, EntrustDetailForTaskActivity.class);
                intent.putExtra("id", "" + list.get(position - 1).getId());
                mContext.startActivity(intent);
            } else if ("已完成".equals(list.get(position - 1).getTaskStatus())) {
                showToast("该行程已完成了");
            }
        }
    }

}
