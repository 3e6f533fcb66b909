/*
 * Shows a paged, pull-to-refresh list of pending new-owner recommendation tasks, and opens a
 * detail screen when an accepted task is tapped. initView sets up the list, its adapter and the
 * listeners once, during onCreate. onResume, onRefresh and onLoadMore each set pageNum and
 * isRefreshFlg and then call initData, which posts the request. The reply handler stops the list's
 * loading indicators through onFinish before it reads the result. pageNum holds the page the next
 * request asks for, and isRefreshFlg tells the reply handler whether that request was for a
 * following page.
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
import com.valmedex.wiwj.adapter.OwnerRecommendAdapter;
import com.valmedex.wiwj.base.BaseActivity;
import com.valmedex.wiwj.bean.GetRecommandList;
import com.valmedex.wiwj.moretask.OwnerRecommendActivity;
import com.valmedex.wiwj.utils.CommonUtils;
import com.valmedex.wiwj.newversion.utils.LogUtil;
import com.valmedex.wiwj.utils.MyHttpRequest;
import com.valmedex.wiwj.widget.XListView;

import java.util.ArrayList;
import java.util.List;

import org.app.common.dto.AppBaseRequest;
import org.app.mytask.vo.MyTaskRecommendVO;

/**
 * 新业主推荐
 *
 */
public class NewOwnerRecommendActivity extends BaseActivity implements View.OnClickListener, XListView.IXListViewListener,
        AdapterView.OnItemClickListener {
    private XListView lv_new_recommand;
    private OwnerRecommendAdapter adapter;
    /**
     * Backing list handed to the adapter when it is built. onItemClick reads rows from it by
     * position, and each reload clears it first.
     */
    private List<MyTaskRecommendVO> list = new ArrayList<MyTaskRecommendVO>();
    /**
     * One-based page that the next initData call sends. It is reset to 1 on resume and refresh,
     * raised by onLoadMore, and lowered again when a load-more request fails.
     */
    private int pageNum = 1;
    /**
     * False while the first page is being fetched and true during a load-more fetch. An empty
     * reply shows emptyPage only in the false case, so running out of pages on load-more keeps the
     * rows already shown.
     */
    private boolean isRefreshFlg = false;
    private TextView emptyPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_new_order);
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    protected void onResume() {
        // Runs on every return to the foreground, including the first one right after onCreate, so
        // coming back from a detail screen reloads the list from page one. It relies on initView
        // having already created the adapter.
        list.clear();
        adapter.notifyDataSetChanged();
        pageNum = 1;
        isRefreshFlg = false;
        initData();
        super.onResume();
    }

    private void initView() {
        TextView tv_title_middle = (TextView) findViewById(R.id.tv_title_middle);
        tv_title_middle.setText("新业主推荐");

        ImageView iv_title_left = (ImageView) findViewById(R.id.iv_title_left);
        emptyPage = (TextView) findViewById(R.id.emptyPage);
        emptyPage.setText("亲， 快去维护客户吧， 多一份真诚，多一分惊喜哦");
        lv_new_recommand = (XListView) findViewById(R.id.lv_new_order);
        lv_new_recommand.setPullLoadEnable(true);
        lv_new_recommand.setPullRefreshEnable(true);
        lv_new_recommand.setXListViewListener(this);
        // The adapter must exist before setAdapter here and before onResume notifies it.
        adapter = new OwnerRecommendAdapter(list, mContext);
        lv_new_recommand.setAdapter(adapter);

        /****************************** 点击事件 ********************************/
        iv_title_left.setOnClickListener(this);
        lv_new_recommand.setOnItemClickListener(this);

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

    /**
     * 我的任务新业主推荐
     */
    private void initData() {
        AppBaseRequest request = new AppBaseRequest();
        // Session fields are read from the shared preferences, and any missing key is sent as an
        // empty string.
        request.setDeviceID(sp.getString("deviceID", ""));
        request.setDeviceType(sp.getString("deviceType", ""));
        request.setToken(sp.getString("token", ""));
        request.setVersion(sp.getString("version", ""));
        // The page number is sent as a string, so page 2 becomes "2".
        request.setPageNum("" + pageNum);
        MyHttpRequest.sendNetVoRequest(NewOwnerRecommendActivity.this,
                "http://203.0.113.1:20005/api/houseKeeper/mytask/waiting/getWaitingToDoRecommendList",
                JSONObject.toJSONString(request), new MyHttpRequest.MyNetSuccessListener() {

                    @Override
                    public void onSuccess(String responseInfo) {
                        LogUtil.e("TAG", "新业主推荐列表" + responseInfo);
                        // The indicators are stopped before parsing, so they stop even if parsing
                        // throws.
                        onFinish();
                        try {
                            GetRecommandList recommandList = JSONObject.parseObject(responseInfo,
                                    GetRecommandList.class);
                            if (recommandList != null) {
                                if (recommandList.success) {
                                    // A successful reply with no rows is treated as the end of the
                                    // data. It always shows a toast, but it shows the empty
                                    // placeholder only for a first-page fetch.
                                    if (recommandList.data != null && recommandList.data.size() > 0) {
                                        adapter.setData(recommandList.data);
                                        emptyPage.setVisibility(View.GONE);
                                    } else {
                                        showToast("没有更多数据了");
                                        if (!isRefreshFlg) {
                                            emptyPage.setVisibility(View.VISIBLE);
                                        }
                                    }
                                } else {
                                    showToast(recommandList.errorMsg);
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
                        // Undoes the increment made by onLoadMore so the same page is requested
                        // again. For example, a failed request for page 3 leaves pageNum at 2, and
                        // the next pull-up asks for page 3 again. Page 1 is never lowered.
                        if (pageNum > 1) {
                            pageNum--;
                        }
                    }
                });
    }


    private void onFinish() {
        // Both indicators are stopped because this one callback serves refresh and load-more
        // alike.
        lv_new_recommand.stopRefresh();
        lv_new_recommand.stopLoadMore();
        lv_new_recommand.setRefreshTime(CommonUtils.getCurrentTime(mContext));
    }

    @Override
    public void onRefresh() {
        // Pulling down does the same reset as onResume before reloading.
        pageNum = 1;
        isRefreshFlg = false;
        list.clear();
        adapter.notifyDataSetChanged();
        initData();
    }

    @Override
    public void onLoadMore() {
        // The page is advanced before the request is sent, and onFail rolls it back if the request
        // fails.
        pageNum++;
        isRefreshFlg = true;
        initData();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position 0 is the list header
        if (position > 0) {
            // Only two task statuses respond to a tap. The accepted status opens
            // OwnerRecommendActivity, passing the id as a string. The completed status shows a
            // toast, and any other status does nothing.
            if ("已受理".equals(list.get(position - 1).getTaskStatus())) {
                Intent intent = new Intent(mContext, OwnerRecommendActivity.class);
                intent.putExtra("id", "" + list.get(position - 1).getId());
                mContext.startActivity(intent);
            } else if ("已完成".equals(list.get(position - 1).getTaskStatus())) {
                showToast("该行程已完成了");
            }
        }
    }

}
