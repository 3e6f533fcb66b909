/*
 * Shows the track records of one maintenance order in a RecyclerView. initData reads the order
 * number from the "maintainNo" Intent extra and posts it to the server. A successful reply with
 * records is appended to mList, the list handed to RecordAdapter in initView, and the adapter is
 * told to redraw. The title bar keeps only the back icon and a centered title, and the back icon
 * closes the screen.
 */
package com.valmedex.wiwj.newversion.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valmedex.wiwj.R;
import com.valmedex.wiwj.net.callback.StringCallback;
import com.valmedex.wiwj.newversion.adapter.RecordAdapter;
import com.valmedex.wiwj.newversion.api.HttpHelper;
import com.valmedex.wiwj.newversion.base.BaseActivity;
import com.valmedex.wiwj.newversion.bean.RecordBean;
import com.valmedex.wiwj.newversion.utils.GsonUtils;
import com.valmedex.wiwj.newversion.utils.RecyclerViewUtils;
import com.valmedex.wiwj.newversion.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * Describe：物业维修记录
 */

public class RecordActivity extends BaseActivity implements View.OnClickListener {

    private RecyclerView mRvRecords;
    private RecordAdapter mRecordAdapter;
    private TextView tv_center, tv_right;
    private ImageView iv_human, iv_news;
    private String mMaintainNo;
    /**
     * Created with the field and given to the adapter in initView; replies are appended to this
     * same list, so the field must not be reassigned.
     */
    private List<RecordBean.DataBean> mList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_record;
    }

    @Override
    protected void initTitle() {
        iv_human = (ImageView) findViewById(R.id.iv_human);
        iv_human.setOnClickListener(this);
        tv_center = (TextView) findViewById(R.id.tv_center);
        tv_center.setText("履历");
        iv_news = (ImageView) findViewById(R.id.iv_news);
        iv_news.setVisibility(View.GONE);
        tv_right = (TextView) findViewById(R.id.tv_right);
        tv_right.setVisibility(View.GONE);
    }

    @Override
    protected void initView() {
        mRvRecords = (RecyclerView) findViewById(R.id.rv_records);
        RecyclerViewUtils.setDirection(mRvRecords, this);
        mRecordAdapter = new RecordAdapter(mContext, mList);
        mRvRecords.setAdapter(mRecordAdapter);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // A missing extra gives null, which is still put into the request as the maintainNo value.
        mMaintainNo = intent.getStringExtra("maintainNo");
        //获取数据
        getHttpData(mMaintainNo);

    }

    /**
     * Posts the order number to the tracking endpoint. Failures show a toast and leave the list
     * empty.
     */
    private void getHttpData(String maintainNo) {
        // Starts from HttpHelper's shared parameter map, adds the order number, and sends the
        // whole map as a JSON string.
        Map<String, String> paramMap = HttpHelper.getParamMap();
        paramMap.put("maintainNo", maintainNo);
        HttpHelper.postJson("/houseKeeper/houseManager/maintainOrdersTrack", GsonUtils.toJsonString(paramMap), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtil.showToast("获取数据失败，请稍后重试");
            }

            @Override
            public void onResponse(String response, int id) {
                // Uses mRecordAdapter, so initView must have created it by the time a reply
                // arrives.
                RecordBean recordBean = GsonUtils.toObject(response, RecordBean.class);
                // Three outcomes: success with records appends them, success with a null or empty
                // list only shows a toast, and a failed result shows the server's error text.
                if (recordBean.success) {
                    if (recordBean.data != null && recordBean.data.size() > 0) {
                        // Appends rather than replaces; notifyDataSetChanged then redraws the
                        // whole list.
                        mList.addAll(recordBean.data);
                        mRecordAdapter.notifyDataSetChanged();
                    } else {
                        ToastUtil.showToast("没有更多数据了!");
                    }
                } else {
                    ToastUtil.showToast(recordBean.error);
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
        }
    }
}
