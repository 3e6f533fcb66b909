/*
 * Screen titled 历史承租 that sets up a pull-to-refresh list with a HistoryTenantInfoAdapter over an
 * empty list, and closes on the back arrow. onCreate runs initView before initDate, so the list
 * and adapter are in place before the data step.
 */
package com.valmedex.wiwj.empty;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valmedex.wiwj.R;
import com.valmedex.wiwj.adapter.HistoryTenantInfoAdapter;
import com.valmedex.wiwj.base.BaseActivity;
import com.valmedex.wiwj.bean.HistoryTenantResult;
import com.valmedex.wiwj.utils.CommonUtils;
import com.valmedex.wiwj.widget.XListView;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName HistoryTenantActivity
 * @Description 历史承租界面
 */
public class HistoryTenantActivity extends BaseActivity implements
        XListView.IXListViewListener {
    private ImageView iv_title_left;
    private TextView tv_title_middle;
    private HistoryTenantInfoAdapter adapter;
    /**
     * Initialized at declaration so that the adapter built in initView gets a non-null list
     * instance.
     */
    private List<HistoryTenantResult.HistoryTenantInfo> list = new ArrayList<>();
    private XListView lv_history_tenant;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_history_tenant);
        super.onCreate(savedInstanceState);
        initView();
        initDate();
    }

    /**
     * 描述：初始化控件
     */
    private void initView() {
        lv_history_tenant = (XListView) findViewById(R.id.lv_history_tenant);
        tv_title_middle = (TextView) findViewById(R.id.tv_title_middle);
        tv_title_middle.setText("历史承租");
        iv_title_left = (ImageView) findViewById(R.id.iv_title_left);
        // Pull-down and pull-up both report to this activity as its IXListViewListener.
        lv_history_tenant.setPullLoadEnable(true);
        lv_history_tenant.setPullRefreshEnable(true);
        lv_history_tenant.setXListViewListener(this);

        adapter = new HistoryTenantInfoAdapter(mContext, list);
        lv_history_tenant.setAdapter(adapter);

        iv_title_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void addToList() {
        // Adds this screen to the app object's activity list when app is not null.
        if (app != null) {
            app.addActivity(this);
        }

    }

    // 刷新
    @Override
    public void onRefresh() {
    }

    // 加载更多
    @Override
    public void onLoadMore() {

    }

    /**
     * Stops both pull indicators and sets the list's last refresh time to now.
     */
    private void onFinish() {
        lv_history_tenant.stopRefresh();
        lv_history_tenant.stopLoadMore();
        lv_history_tenant.setRefreshTime(CommonUtils.getCurrentTime(mContext));
    }

    private void initDate() {

    }
}
