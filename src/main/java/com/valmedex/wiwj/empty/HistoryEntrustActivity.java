/*
 * Screen titled 历史委托 that builds a pull-to-refresh list with a HistoryEntrustInfoAdapter over an
 * empty list, and closes on the back arrow. onCreate runs initView before reading the id extra and
 * calling initData, so the list view and adapter exist before any data step.
 */
package com.valmedex.wiwj.empty;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valmedex.wiwj.R;
import com.valmedex.wiwj.adapter.HistoryEntrustInfoAdapter;
import com.valmedex.wiwj.base.BaseActivity;
import com.valmedex.wiwj.bean.HistoryEntrustResult;
import com.valmedex.wiwj.utils.CommonUtils;
import com.valmedex.wiwj.widget.XListView;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName HistoryEntrustActivity
 * @Description 查询历史委托界面
 */
public class HistoryEntrustActivity extends BaseActivity implements XListView.IXListViewListener {
    private ImageView iv_title_left;
    private TextView tv_title_middle;
    private String id;
    private HistoryEntrustInfoAdapter adapter;
    /**
     * Created with the field so that the adapter built in initView receives a non-null list; the
     * adapter is built on this same instance.
     */
    private List<HistoryEntrustResult.HistoryEntrustInfo> list = new ArrayList<>();
    private XListView lv_history_entrust;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_history_entrust);
        super.onCreate(savedInstanceState);
        initView();
        id = getIntent().getStringExtra("id");
        initData();
    }

    /**
     * 描述：初始化控件
     */
    private void initView() {
        lv_history_entrust = (XListView) findViewById(R.id.lv_history_entrust);
        tv_title_middle = (TextView) findViewById(R.id.tv_title_middle);
        tv_title_middle.setText("历史委托");
        iv_title_left = (ImageView) findViewById(R.id.iv_title_left);
        iv_title_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Both pull gestures are enabled and report to this activity's onRefresh and onLoadMore.
        lv_history_entrust.setPullLoadEnable(true);
        lv_history_entrust.setPullRefreshEnable(true);
        lv_history_entrust.setXListViewListener(this);
        adapter = new HistoryEntrustInfoAdapter(mContext, list);
        lv_history_entrust.setAdapter(adapter);
    }

    @Override
    protected void addToList() {
        // Registers this screen with the app object only when app is set.
        if (app != null) {
            app.addActivity(this);
        }
    }


    @Override
    public void onRefresh() {//刷新加载

    }

    @Override
    public void onLoadMore() {//更多加载

    }

    /**
     * Ends both pull indicators and records the current time as the last refresh time shown by the
     * list.
     */
    private void onFinish() {
        lv_history_entrust.stopRefresh();
        lv_history_entrust.stopLoadMore();
        lv_history_entrust.setRefreshTime(CommonUtils.getCurrentTime(mContext));
    }

    /**
     * 描述：初始化数据
     */
    private void initData() {

    }
}
