/*
 * Searches communities by name as the user types and returns the chosen one to the calling screen.
 * Each text change clears mDatas and posts the text to the project search endpoint. A sequence
 * number makes only the newest reply update the list or show a toast. Tapping a row fills mIntent
 * with the project id, name, district and isCancel true, and finishes with result code 1. Cancel
 * finishes with the same code, isCancel false, and the previously picked values (null if none).
 */
package com.valmedex.wiwj.newversion.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.valmedex.wiwj.R;
import com.valmedex.wiwj.net.callback.StringCallback;
import com.valmedex.wiwj.newversion.adapter.PlotAdapter;
import com.valmedex.wiwj.newversion.api.HttpHelper;
import com.valmedex.wiwj.newversion.base.BaseActivity;
import com.valmedex.wiwj.newversion.bean.PlotBean;
import com.valmedex.wiwj.newversion.bean.RobRequestBean;
import com.valmedex.wiwj.newversion.interf.OnRecyclerViewItemClickListener;
import com.valmedex.wiwj.newversion.utils.EditUtils;
import com.valmedex.wiwj.newversion.utils.RecyclerViewUtils;
import com.valmedex.wiwj.newversion.utils.ToastUtil;
import com.valmedex.wiwj.newversion.widght.timeselector.utils.TextUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class SelectPlotActivity extends BaseActivity implements View.OnClickListener {


    private ImageView iv_human;
    private TextView tv_center;
    private ImageView iv_news;
    private TextView tv_right;
    private EditText et_search;
    private ImageView iv_del;
    private TextView tv_cancle;
    private XRecyclerView mRecyclerView;
    private List<PlotBean.DataBean> mDatas = new ArrayList<>();
    private PlotAdapter plotAdapter;
    private Intent mIntent;
    private String mProjectInfoId;
    private String mProjectName;
    /**
     * Count of searches sent so far; each callback compares its captured number with the current
     * value to drop out-of-date replies.
     */
    private int mRequestSeq;

    @Override
    protected void initTitle() {
        iv_human = (ImageView) findViewById(R.id.iv_human);
        iv_human.setImageResource(R.drawable.arrow_left);
        iv_human.setOnClickListener(this);
        tv_center = (TextView) findViewById(R.id.tv_center);
        tv_center.setText("选择小区");
        iv_news = (ImageView) findViewById(R.id.iv_news);
        iv_news.setVisibility(View.GONE);
        tv_right = (TextView) findViewById(R.id.tv_right);
        tv_right.setVisibility(View.GONE);
    }

    @Override
    protected void initView() {
        et_search = (EditText) findViewById(R.id.et_search);
        EditUtils.getFocus(et_search);
        et_search.addTextChangedListener(textWatcher);
        iv_del = (ImageView) findViewById(R.id.iv_del);
        iv_del.setOnClickListener(this);
        tv_cancle = (TextView) findViewById(R.id.tv_cancle);
        tv_cancle.setOnClickListener(this);

        mRecyclerView = ((XRecyclerView) findViewById(R.id.xrv_wait_houses));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        plotAdapter = new PlotAdapter(this, mDatas);
        mRecyclerView.setAdapter(plotAdapter);
        // Only scrolling is used: pull-to-refresh is off and no loading listener is attached, so
        // the list changes only through the text watcher.
        mRecyclerView.setPullRefreshEnabled(false);
        plotAdapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object data) {
                PlotBean.DataBean item = (PlotBean.DataBean) data;
                mProjectInfoId = item.getProjectInfoId();
                mProjectName = item.getProjectName();
                // mIntent is created in initData; both this handler and cancel write extras into
                // that shared intent.
                mIntent.putExtra("projectId", mProjectInfoId);
                mIntent.putExtra("projectName", mProjectName);
                mIntent.putExtra("isCancel", true);
                mIntent.putExtra("inDistrictNm",item.inDistrictNm);
                // Result code 1 is the value SelectAboutHouseActivity checks for in
                // onActivityResult.
                setResult(1, mIntent);
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        // One result intent for the whole screen; a pick and cancel both fill it before calling
        // setResult.
        mIntent = new Intent();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_plot;
    }

    private TextWatcher textWatcher = new TextWatcher() {
        /**
         * 编辑框的内容发生改变之前的回调方法
         */
        @Override
        public void beforeTextChanged(CharSequence s, int start,
                                      int count, int after) {
        }

        /**
         * 编辑框的内容正在发生改变时的回调方法
         */
        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {

        }

        /**
         * 编辑框的内容改变以后的回调方法
         */
        @Override
        public void afterTextChanged(Editable s) {
            // INVISIBLE rather than GONE keeps the delete icon's layout space when the box is
            // empty.
            if (!TextUtils.isEmpty(s.toString())) {
                iv_del.setVisibility(View.VISIBLE);
            } else {
                iv_del.setVisibility(View.INVISIBLE);
            }
            // Every text change clears the list and sends a new request. Only the reply to the
            // latest request is appended; replies to earlier keystrokes are ignored.
            mDatas.clear();
            plotAdapter.notifyDataSetChanged();
            getHttpRequest(s);
        }
    };

    private void getHttpRequest(Editable s) {
        String text = s.toString();

        // 请求使用的参数封装对象类
        RobRequestBean robRequestBean = new RobRequestBean();
        // Empty text leaves name unset, so clearing the box still sends a search, just without a
        // name.
        if (!TextUtil.isEmpty(text)) {
            robRequestBean.setName(text);
        }

        String json = JSON.toJSONString(robRequestBean);
        String url = "/houseKeeper/v1/getProjectListByName";
        // Typing "a" then "ab" sends seq 1 and 2; if the reply to 1 arrives after 2 was sent, both
        // of its callbacks return early.
        final int seq = ++mRequestSeq;
        HttpHelper.postJson(url, json, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (seq != mRequestSeq) {
                    return;
                }
                RecyclerViewUtils.setHideHeader(mRecyclerView);
                ToastUtil.showToast("网络请求失败");
            }

            @Override
            public void onResponse(String response, int id) {
                if (seq != mRequestSeq) {
                    return;
                }
                RecyclerViewUtils.setHideHeader(mRecyclerView);
                // Parsed with Gson here, while the request body is built with fastjson.
                PlotBean plotBean = new Gson().fromJson(response, PlotBean.class);
                boolean success = plotBean.isSuccess();
                String errorMsg = plotBean.getErrorMsg();
                if (success) {
                    List<PlotBean.DataBean> data = plotBean.getData();
                    if (data != null && data.size() > 0) {
                        mDatas.addAll(data);
                    } else {
                        // An empty result leaves the list cleared and shows a no-more-data toast.
                        ToastUtil.showToast("没有更多数据了!");
                    }
                    plotAdapter.notifyDataSetChanged();

                } else {
                    ToastUtil.showToast(errorMsg);
                }
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_human:
                this.finish();
                break;
            case R.id.iv_del:
                // Setting empty text fires the watcher, which clears the list, hides the icon and
                // sends a new search without a name.
                et_search.setText("");
                break;
            case R.id.tv_cancle:
                // mProjectInfoId and mProjectName are only set by a row tap, so a cancel with no
                // earlier pick returns null for both.
                mIntent.putExtra("projectId", mProjectInfoId);
                mIntent.putExtra("projectName", mProjectName);
                mIntent.putExtra("isCancel", false);
                setResult(1, mIntent);
                finish();
                break;
        }
    }
}
