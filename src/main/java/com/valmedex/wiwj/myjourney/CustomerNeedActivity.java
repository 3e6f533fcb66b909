/*
 * Lists pending customer rental requirements page by page in a pull-to-refresh XListView and opens
 * the task screen for accepted ones. onResume, onRefresh and onLoadMore set pageNum and
 * isRefreshFlg and then call initData, which posts a request built from values in sp and hands any
 * non-empty page to the adapter. Both network callbacks first call onFinish to stop the list's
 * refresh and load-more indicators. list is passed to the adapter's constructor, and onItemClick
 * reads rows from it by position.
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
import com.valmedex.wiwj.moretask.NeedForTaskActivity;
import com.valmedex.wiwj.utils.CommonUtils;
import com.valmedex.wiwj.newversion.utils.LogUtil;
import com.valmedex.wiwj.utils.MyHttpRequest;
import com.valmedex.wiwj.widget.XListView;

import java.util.ArrayList;
import java.util.List;

import org.app.mytask.vo.MyTaskAppointmentVO;
import org.app.mytask.vo.MyTaskWaitingToDoRequirementRequest;

/**
 * 待处理客户需求
 */
public class CustomerNeedActivity extends BaseActivity implements View.OnClickListener, XListView.IXListViewListener, AdapterView.OnItemClickListener {

    private XListView lv_new_order;
    private NewOrderAdpter adapter;
    private TextView emptyPage;
    private List<MyTaskAppointmentVO> list=new ArrayList<>();
    /**
     * 1-based page sent to the server as a string; onLoadMore raises it and a failed request
     * lowers it again.
     */
    private int pageNum=1;
    private String nameType;
    /**
     * Despite its name, this is true only while loading more pages, and it keeps the empty-page
     * view hidden when a later page comes back empty.
     */
    private boolean isRefreshFlg = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_new_order);
        super.onCreate(savedInstanceState);
        nameType = getIntent().getStringExtra("nameType");
        initView();
    }

    @Override
    protected void onResume() {
        // Each return to the screen starts over at page 1, so the old rows are cleared and the
        // adapter notified before reloading.
        list.clear();
        adapter.notifyDataSetChanged();
        pageNum=1;
        isRefreshFlg = false;
        // The reload runs on every resume, including the first one after onCreate, so onCreate
        // itself sends no request.
        initData();
        super.onResume();
    }

    private void initView() {
        lv_new_order = (XListView) findViewById(R.id.lv_new_order);

        TextView tv_title_middle = (TextView) findViewById(R.id.tv_title_middle);
        tv_title_middle.setText("新租房需求");
        ImageView iv_title_left = (ImageView) findViewById(R.id.iv_title_left);
        emptyPage = (TextView) findViewById(R.id.emptyPage);

        // Both pull gestures are enabled, which routes pull-down to onRefresh and pull-up to
        // onLoadMore.
        lv_new_order.setPullLoadEnable(true);
        lv_new_order.setPullRefreshEnable(true);
        adapter = new NewOrderAdpter(mContext, "新租房需求",list);
        lv_new_order.setAdapter(adapter);
        lv_new_order.setOnItemClickListener(this);
        lv_new_order.setXListViewListener(this);
        iv_title_left.setOnClickListener(this);
    }

    @Override
    protected void addToList() {
        if (app != null) {
            app.addActivity(this);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_title_left:
                finish();
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 is skipped and position-1 is the index into list, so tapping position 3 reads
        // list.get(2).
        if (position>0) {
            // An accepted task ("已受理") opens NeedForTaskActivity with its id as a string, a
            // completed one ("已完成") only shows a toast, and any other status does nothing.
            if ("已受理".equals(list.get(position - 1).getTaskStatus())) {
                Intent intent = new Intent(mContext, NeedForTaskActivity.class);
                intent.putExtra("id", "" + list.get(position - 1).getId());
                startActivity(intent);
            } else if ("已完成".equals(list.get(position - 1).getTaskStatus())
                    ) {
                showToast("该行程已完成了");
            }
        }
    }

    private void initData(){
        MyTaskWaitingToDoRequirementRequest request=new MyTaskWaitingToDoRequirementRequest();
        // Every request carries deviceID, deviceType, token and version from sp, each sent as ""
        // when nothing is stored.
        request.setDeviceID(sp.getString("deviceID",""));
        request.setDeviceType(sp.getString("deviceType",""));
        request.setToken(sp.getString("token",""));
        request.setVersion(sp.getString("version",""));
        request.setPageNum(""+pageNum);
        MyHttpRequest.sendNetVoRequest(this, "http://203.0.113.10:20005/api/houseKeeper/mytask/waiting/getWaitingToDoRequirementList", JSONObject.toJSONString(request), new MyHttpRequest.MyNetSuccessListener() {
            @Override
            public void onSuccess(String data) {
                // Stopping the indicators before parsing keeps them from spinning even if parsing
                // throws below.
                onFinish();
                LogUtil.e("TAG", "新租房列表"+data);
                try {
                    GetMyTaskOrderList dataList = JSONObject.parseObject(data, GetMyTaskOrderList.class);
                    if (dataList != null) {
                        if (dataList.success) {//请求数据成功
                            if (dataList.data != null && dataList.data.size() > 0) {
                                // A non-empty page goes to adapter.setData and hides the
                                // empty-page view.
                                adapter.setData(dataList.data);
                                emptyPage.setVisibility(View.GONE);
                            } else {
                                // The empty-page view is shown only for a page requested by
                                // onResume or onRefresh, where isRefreshFlg is false.
                                if(!isRefreshFlg){
                                    emptyPage.setVisibility(View.VISIBLE);
                                }
                                // The toast appears for any empty result, including an empty first
                                // page.
                                showToast("没有更多数据了");
                            }
                        } else {
                            showToast(dataList.errorMsg);
                        }
                    } else {
                        showToast("获取数据失败");
                    }
                } catch (Exception e) {
                    // Any exception from parsing or from updating the views ends here with a
                    // generic toast and a printed stack trace.
                    showToast("失败");
                    e.printStackTrace();
                }
            }
        }, new MyHttpRequest.MyNetFailListener() {
            @Override
            public void onFail() {
                onFinish();
                // Undoes the onLoadMore increment so the next pull asks for the same page; e.g. a
                // failed page 3 sets pageNum back to 2, and the next pull requests 3 again.
                // pageNum never drops below 1.
                if (pageNum > 1) {
                    pageNum--;
                }
            }
        });
    }

    private void onFinish(){
        lv_new_order.stopRefresh();
        lv_new_order.stopLoadMore();
        lv_new_order.setRefreshTime(CommonUtils.getCurrentTime(mContext));
    }

    @Override
    public void onRefresh() {
        // The same reset as onResume: page 1, empty-page view allowed, and rows cleared before the
        // request.
        pageNum=1;
        isRefreshFlg = false;
        list.clear();
        adapter.notifyDataSetChanged();
        initData();
    }

    @Override
    public void onLoadMore() {
        // Advances the page before initData reads pageNum, and sets the flag so that an empty
        // reply leaves existing rows visible.
        pageNum++;
        isRefreshFlg = true;
        initData();
    }
}
