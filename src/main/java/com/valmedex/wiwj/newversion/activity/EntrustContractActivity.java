/*
 * Shows entrust contracts in a paged pull-to-refresh list, with a search box whose text filters
 * the server query; tapping an item opens the contract's details. pageNum is the shared paging
 * state: refresh and a new search reset it to 1, load-more increments it, and getHttpData posts it
 * together with the current search text. A response for page 1 replaces the list, while later
 * pages append. A response for a page that is no longer current is dropped. A failure steps
 * pageNum back, so the next load-more asks for the same page again.
 */
package com.valmedex.wiwj.newversion.activity;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valmedex.wiwj.R;
import com.valmedex.wiwj.net.callback.StringCallback;
import com.valmedex.wiwj.newversion.adapter.EntrustAdapter;
import com.valmedex.wiwj.newversion.api.HttpHelper;
import com.valmedex.wiwj.newversion.base.BaseActivity;
import com.valmedex.wiwj.newversion.bean.EntrustContractBean;
import com.valmedex.wiwj.newversion.interf.OnRecyclerViewItemClickListener;
import com.valmedex.wiwj.newversion.utils.EditUtils;
import com.valmedex.wiwj.newversion.utils.GsonUtils;
import com.valmedex.wiwj.newversion.utils.RecyclerViewUtils;
import com.valmedex.wiwj.newversion.utils.SystemInfoUtils;
import com.valmedex.wiwj.newversion.utils.TextMatterUtils;
import com.valmedex.wiwj.newversion.utils.ToastUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 委托合同
 */
public class EntrustContractActivity extends BaseActivity implements View.OnClickListener, XRecyclerView.LoadingListener {
    private EditText mSearch;
    private ImageView mIvDel;
    private XRecyclerView mXrvEntrust;
    private EntrustAdapter mEntrustAdapter;
    private RelativeLayout mRlNoEntrust;
    /**
     * Search text read from the box when an editor action fires; it is null until then and is
     * reused by refresh and load-more.
     */
    private String mStrSearch;
    private int pageNum = 1;
    /**
     * Shared with EntrustAdapter by reference and changed in place, never reassigned, so
     * notifyDataSetChanged is enough for the adapter to see each change.
     */
    private List<EntrustContractBean.DataBean> list = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_entrust_contract;
    }

    @Override
    protected void initTitle() {
        //返回键
        ImageView iv_human = (ImageView) findViewById(R.id.iv_human);
        iv_human.setOnClickListener(this);

        //搜索框
        mSearch = (EditText) findViewById(R.id.et_search);
        mSearch.setOnClickListener(this);
    }

    @Override
    protected void initView() {
        //搜索框
        mSearch = (EditText) findViewById(R.id.et_search);
        mSearch.setOnClickListener(this);
        //清空搜索框
        mIvDel = (ImageView) findViewById(R.id.iv_del);
        mIvDel.setOnClickListener(this);
        EditUtils.setTextContentMonitoring(mSearch,mIvDel);
        //recycleView
        mXrvEntrust = (XRecyclerView) findViewById(R.id.xrv_entrust);
        RecyclerViewUtils.setAttribute(mXrvEntrust,this);
        mEntrustAdapter = new EntrustAdapter(this, list);
        mXrvEntrust.setAdapter(mEntrustAdapter);
        mEntrustAdapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object object) {
                // The adapter passes its whole data list as object, so position indexes into it;
                // this local list hides the field of the same name.
                List<EntrustContractBean.DataBean> list = (List<EntrustContractBean.DataBean>) object;
                //这是统计点击委托合同列表的
                onEvent(mContext,"a_hp_wtcon_list");
                Intent intent = new Intent(mContext, EntrustContractDetailsActivity.class);
                intent.putExtra("contractId", TextMatterUtils.isTextIsEmpty(list.get(position).contractId));
                startActivity(intent);
            }
        });
        //暂无数据内容
        mRlNoEntrust = (RelativeLayout) findViewById(R.id.rl_no_entrust);
    }

    @Override
    protected void initData() {
        showLoading();
        //点击搜索键的时候
        mSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The text is captured for every editor action, not only search, so a later
                // refresh or load-more uses whatever was in the box at that moment.
                mStrSearch = mSearch.getText().toString().trim();
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // A new search starts again at page 1, so its response replaces the list
                    // instead of appending to it.
                    pageNum=1;
                    showLoading();
                    getHttpData(mStrSearch);
                    //隐藏键盘
                    SystemInfoUtils.getHideKeyBoard(mContext);
                    return true;
                }
                return false;
            }
        });
        //初始化数据
        getHttpData(mStrSearch);
    }

    /**
     * 联网请求
     */
    private void getHttpData(String search) {
        Map map = HttpHelper.getParamMap();
        // Snapshot of the page this request is for. Example: load-more sets pageNum to 3, then a
        // refresh sets it to 1 before page 3 answers; that response carries requestPage 3, which
        // differs from 1, so it is dropped.
        final int requestPage = pageNum;
        map.put("pageNum", pageNum + "");
        map.put("searchCondition", search);
        HttpHelper.postJson("/work/sfContractAppAction/sfContractList", GsonUtils.toJsonString(map), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                hideLoading();
                // Step back only when this request is still current and past page 1: a failed page
                // 3 returns pageNum to 2, so the next onLoadMore asks for page 3 again.
                if (requestPage == pageNum && pageNum > 1) {
                    pageNum--;
                }
                RecyclerViewUtils.setNoInterData(mXrvEntrust,mRlNoEntrust);
            }

            @Override
            public void onResponse(String response, int id) {
                hideLoading();
                // The header is hidden before the stale check, so the refresh indicator stops even
                // when the response is dropped.
                RecyclerViewUtils.setHideHeader(mXrvEntrust);
                if (requestPage != pageNum) {
                    return;
                }
                EntrustContractBean entrustContractBean = GsonUtils.toObject(response, EntrustContractBean.class);
                if (entrustContractBean.success) {
                    // Page 1 comes from a refresh or a new search, so the old rows are removed
                    // before the new ones are added.
                    if (pageNum == 1) {
                        list.clear();
                    }
                    List<EntrustContractBean.DataBean> data = entrustContractBean.data;
                    if (data != null && data.size() > 0) {
                        RecyclerViewUtils.showData(mXrvEntrust,mRlNoEntrust);
                        list.addAll(data);
                        mEntrustAdapter.notifyDataSetChanged();
                    } else {
                        // An empty page adds nothing; on page 1 the list has already been cleared
                        // by this point.
                        RecyclerViewUtils.setNoData(mXrvEntrust,mRlNoEntrust,pageNum);
                    }
                } else {
                    // A reply with success false steps the page back just like onError, then shows
                    // the server's error text.
                    if (pageNum > 1) {
                        pageNum--;
                    }
                    ToastUtil.showToast(entrustContractBean.error);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_human://返回按钮
                finish();
                break;
            case R.id.iv_del://清空搜索框
                // A statistics event is logged before the box is cleared; clearing starts no
                // query, and mStrSearch keeps the old text until the next search action.
                onEvent(mContext,"a_hp_wtcon_search");
                mSearch.setText("");

                break;
            case R.id.et_search://搜索框
                EditUtils.getFocus(v);
                break;
        }
    }

    @Override
    public void onRefresh() {
        pageNum = 1;
        getHttpData(mStrSearch);
    }

    @Override
    public void onLoadMore() {
        // Incremented before the request; the callbacks roll it back if the request fails.
        pageNum++;
        getHttpData(mStrSearch);
    }

}
