package com.valmedex.wiwj.newversion.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.valmedex.wiwj.R;
import com.valmedex.wiwj.net.callback.StringCallback;
import com.valmedex.wiwj.newversion.adapter.AboutPasswordAdapter;
import com.valmedex.wiwj.newversion.api.HttpHelper;
import com.valmedex.wiwj.newversion.api.PortUrl;
import com.valmedex.wiwj.newversion.base.BaseActivity;
import com.valmedex.wiwj.newversion.bean.AboutPasswordBean;
import com.valmedex.wiwj.newversion.utils.JsonUtil;
import com.valmedex.wiwj.newversion.utils.RecyclerViewUtils;
import com.valmedex.wiwj.newversion.utils.ToastUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 约看密码: the broker's viewing appointments at smart-lock houses, one page at a time. Calling the
 * tenant is offered by the adapter on the phone number.
 */
public class AboutPasswordActivity extends BaseActivity implements View.OnClickListener, XRecyclerView.LoadingListener {

    private ImageView iv_human;
    private ImageView iv_news;
    private TextView tv_center;
    private TextView tv_right;

    private XRecyclerView mXrvPasswordList;
    private RelativeLayout mNoData;
    private AboutPasswordAdapter mPasswordAdapter;

    /**
     * The adapter holds this same list, so it is only cleared and appended to.
     */
    private List<AboutPasswordBean.DataBean> list = new ArrayList<>();
    private int pageNum = 1;

    @Override
    protected void initTitle() {
        iv_human = findViewById(R.id.iv_human);
        iv_human.setImageResource(R.drawable.arrow_left);
        iv_human.setOnClickListener(this);

        tv_center = findViewById(R.id.tv_center);
        tv_center.setText("约看密码");

        iv_news = findViewById(R.id.iv_news);
        iv_news.setVisibility(View.GONE);

        tv_right = findViewById(R.id.tv_right);
        tv_right.setVisibility(View.GONE);
    }

    @Override
    protected void initView() {
        mNoData = findViewById(R.id.rl_no_data);
        mXrvPasswordList = findViewById(R.id.xrv_password_list);
        RecyclerViewUtils.setAttribute(mXrvPasswordList, this);

        mPasswordAdapter = new AboutPasswordAdapter(mContext, list);
        mXrvPasswordList.setAdapter(mPasswordAdapter);
    }

    @Override
    protected void initData() {
        showLoading();
        getHttpData();
    }

    private void getHttpData() {
        Map<String, String> map = HttpHelper.getParamMap();
        map.put("pageNum", pageNum + "");
        HttpHelper.postJson(PortUrl.ABOUT_SMARTLOCK_LIST, JsonUtil.toJsonString(map), new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                hideLoading();
                RecyclerViewUtils.setHideHeader(mXrvPasswordList);
            }

            @Override
            public void onResponse(String response, int id) {
                hideLoading();
                RecyclerViewUtils.setHideHeader(mXrvPasswordList);
                AboutPasswordBean bean = new Gson().fromJson(response, AboutPasswordBean.class);
                if (bean.success) {
                    if (pageNum == 1) {
                        list.clear();
                    }
                    if (bean.data != null && bean.data.size() > 0) {
                        RecyclerViewUtils.showData(mXrvPasswordList, mNoData);
                        list.addAll(bean.data);
                    } else {
                        RecyclerViewUtils.setNoData(mXrvPasswordList, mNoData, pageNum);
                    }
                    mPasswordAdapter.notifyDataSetChanged();
                } else {
                    ToastUtil.showToast(bean.error);
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_password;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_human:
                finish();
                break;
        }
    }

    @Override
    public void onRefresh() {
        pageNum = 1;
        getHttpData();
    }

    @Override
    public void onLoadMore() {
        pageNum++;
        getHttpData();
    }
}
