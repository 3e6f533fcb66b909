/*
 * Shows the user's pending approval tasks in a paged pull-to-refresh XListView, and the title's
 * right-hand button opens ShenPiHistoryActivity. initData sends an ApprTaskListRequest with fixed
 * task and process type codes and the current pageNum. It appends each non-empty page to dataList
 * and passes the growing list to the adapter through setGroup. onResume and onRefresh clear
 * dataList and restart at page 1, while onLoadMore moves to the next page and a failed request
 * moves pageNum back.
 */
package com.valmedex.wiwj.myjourney;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.valmedex.wiwj.R;
import com.valmedex.wiwj.adapter.DaiShenPiAdapter;
import com.valmedex.wiwj.base.BaseActivity;
import com.valmedex.wiwj.bean.WaitProjectConfirmBean;
import com.valmedex.wiwj.utils.CommonUtils;
import com.valmedex.wiwj.newversion.utils.LogUtil;
import com.valmedex.wiwj.utils.MyHttpRequest;
import com.valmedex.wiwj.widget.XListView;

import java.util.ArrayList;

import org.app.approval.vo.ApprTaskListRequest;
import org.app.approval.vo.ApprovalInfoVO;

/*
    待审批
 */
public class DaiShenPiSeeActivity extends BaseActivity implements View.OnClickListener, XListView.IXListViewListener {

    private TextView tv_title_middle;
    private ImageView iv_title_left;
    private TextView tv_title_right;
    private XListView listView;
    /**
     * Holds every row loaded since the last reset; pages are appended here, never replaced.
     */
    private ArrayList<ApprovalInfoVO> dataList;
    private DaiShenPiAdapter adapter;
    /**
     * Replaced by each parsed response; the empty instance made in initView is only a placeholder
     * until the first reply.
     */
    private WaitProjectConfirmBean mDetailData;
    private int pageNum=1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daishenpisee);

        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clearing on every resume keeps a return from another screen from appending a second copy
        // of page 1 to the rows already held.
        dataList.clear();
        adapter.notifyDataSetChanged();
        pageNum=1;
        initData();
    }

    public void initView() {
        tv_title_middle = (TextView) findViewById(R.id.tv_title_middle);
        iv_title_left = (ImageView) findViewById(R.id.iv_title_left);
        tv_title_right = (TextView) findViewById(R.id.tv_title_right);
        tv_title_right.setText("查看历史");
        tv_title_middle.setText("我的审批");
        iv_title_left.setOnClickListener(this);
        tv_title_right.setOnClickListener(this);
        mDetailData=new WaitProjectConfirmBean();
        // dataList must exist before the adapter is built from it on the next lines.
        dataList=new ArrayList<>();
        listView = (XListView) findViewById(R.id.listview);
        adapter = new DaiShenPiAdapter(this,dataList);
        listView.setAdapter(adapter);
        listView.setXListViewListener(this);
        listView.setPullLoadEnable(true);
        listView.setPullRefreshEnable(true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_title_left:
                finish();
                break;
            case R.id.tv_title_right:
                Intent intent = new Intent(this,ShenPiHistoryActivity.class);
                intent.putExtra("jumpFlag","1");
                startActivity(intent);
                break;
        }
    }

    public void initData(){
        ApprTaskListRequest request=new ApprTaskListRequest();
        request.setDeviceID(sp.getString("deviceID",""));
        request.setDeviceType(sp.getString("deviceType",""));
        request.setToken(sp.getString("token",""));
        request.setVersion(sp.getString("version",""));
        // Both values are fixed strings; the process types travel as one comma-separated string of
        // four codes.
        request.setTaskType("1000600020003");
        request.setApprProcTypes("1000600010047,1000600010048,1000600010001,1000600010003");
        // The page number is sent as text, e.g. 2 becomes "2".
        request.setPageNum(""+pageNum);
        String json = JSONObject.toJSONString(request);
        MyHttpRequest.sendNetVoRequest(this, "http://203.0.113.20:8080/example/api/approval/tasklist", json, new MyHttpRequest.MyNetSuccessListener() {
            @Override
            public void onSuccess(String data) {
                // Called before parsing so the list's indicators stop even when the reply cannot
                // be parsed.
                onFinish();
                LogUtil.e("TAG", "待审批"+data);
                try {
                    mDetailData = JSONObject.parseObject(data, WaitProjectConfirmBean.class);
                    if (mDetailData != null) {
                        if (mDetailData.success) {//请求数据成功
                            if (mDetailData.data != null && mDetailData.data.size() > 0) {
                                // Appending and then handing over the whole list means that page 1
                                // with 10 rows plus page 2 with 5 rows shows 15 rows.
                                dataList.addAll(mDetailData.data);
                                adapter.setGroup(dataList);
                            } else {
                                // An empty page only shows a toast, and rows already loaded stay
                                // on screen.
                                showToast("没有更多数据了");
                            }
                        } else {
                            showToast(mDetailData.errorMsg);
                        }
                    } else {
                        showToast("获取数据失败");
                    }
                } catch (Exception e) {
                    // Parsing or view errors fall back to a generic toast plus a printed stack
                    // trace.
                    showToast("失败");
                    e.printStackTrace();
                }
            }
        }, new MyHttpRequest.MyNetFailListener() {
            @Override
            public void onFail() {
                onFinish();
                // Rolls back the increment from onLoadMore so a retry requests the same page, and
                // never goes below page 1.
                if (pageNum > 1) {
                    pageNum--;
                }
            }
        });
    }

    /*下拉刷新*/
    @Override
    public void onRefresh() {
        pageNum=1;
        // Rows are cleared before the request, so the list stays empty until page 1 arrives.
        dataList.clear();
        adapter.notifyDataSetChanged();
        initData();
    }

    /*更多*/
    @Override
    public void onLoadMore() {
        // Increments before initData reads pageNum, so the request asks for the following page.
        pageNum++;
        initData();
    }

    private void onFinish(){
        // Both stop calls run whichever gesture started the load, and the refresh label is set to
        // the current time.
        listView.stopRefresh();
        listView.stopLoadMore();
        listView.setRefreshTime(CommonUtils.getCurrentTime(mContext));
    }

    @Override
    protected void addToList() {
        if (app != null) {
            app.addActivity(this);
        }
    }
}
