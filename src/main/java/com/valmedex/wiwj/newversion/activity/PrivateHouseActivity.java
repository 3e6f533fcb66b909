/*
 * Shows a paged, searchable list of private listings. getHttpData posts the current page and
 * keyword to getListHousePrivate and fills the shared list field that backs SiPanAdapter in the
 * XRecyclerView. pageNum and mStrSearch are shared state: a search action, a pull-to-refresh and
 * onRestart reset pageNum to 1, and load-more increments it. A page-1 response replaces the list,
 * later pages append, and a failed request rolls pageNum back. Tapping a row opens
 * HouseDetailsActivity. The add button first asks checkHouseToplimit and opens AddNewHouseActivity
 * only if the server reports success.
 */
package com.valmedex.wiwj.newversion.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.valmedex.wiwj.R;
import com.valmedex.wiwj.bean.SiPanBean;
import com.valmedex.wiwj.bean.SipanListBean;
import com.valmedex.wiwj.bean.SipanListResult;
import com.valmedex.wiwj.net.callback.StringCallback;
import com.valmedex.wiwj.newversion.adapter.SiPanAdapter;
import com.valmedex.wiwj.newversion.api.HttpHelper;
import com.valmedex.wiwj.newversion.base.BaseActivity;
import com.valmedex.wiwj.newversion.interf.OnRecyclerViewItemClickListener;
import com.valmedex.wiwj.newversion.utils.EditUtils;
import com.valmedex.wiwj.newversion.utils.JsonUtil;
import com.valmedex.wiwj.newversion.utils.RecyclerViewUtils;
import com.valmedex.wiwj.newversion.utils.SystemInfoUtils;
import com.valmedex.wiwj.newversion.utils.ToastUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class PrivateHouseActivity extends BaseActivity implements View.OnClickListener, XRecyclerView.LoadingListener {
    private XRecyclerView mXrvSipanList;
    private RelativeLayout mNoData;
    private SiPanAdapter mAdapter;
    private EditText mEtSearch;
    private ImageView mIvDel;
    /**
     * One-based page number sent with each request. Refresh, search, load-more and the error
     * callback all adjust it.
     */
    private int pageNum = 1;
    /**
     * Keyword reused by refresh and load-more. It is updated only inside the editor-action
     * listener, so text typed without pressing an action key is not searched.
     */
    private String mStrSearch;
    /**
     * List given to SiPanAdapter. getHttpData clears it or appends to it, then calls
     * notifyDataSetChanged.
     */
    private List<SipanListBean> list = new ArrayList<>();
    private ImageView iv_human,iv_news;
    private TextView tv_center, tv_right;

    public static void actionStart(Context context) {
        Intent intent = new Intent(context, PrivateHouseActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initTitle() {
        iv_human = (ImageView) findViewById(R.id.iv_human);
        iv_human.setImageResource(R.drawable.arrow_left);
        iv_human.setOnClickListener(this);
        tv_center = (TextView) findViewById(R.id.tv_center);
        tv_center.setText("私盘");
        iv_news = (ImageView) findViewById(R.id.iv_news);
        iv_news.setVisibility(View.GONE);
        tv_right = (TextView) findViewById(R.id.tv_right);
        tv_right.setVisibility(View.VISIBLE);
        tv_right.setText("添加房源");
        tv_right.setOnClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sipan;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Coming back to this screen, for example after adding a house, reloads from page 1 with
        // the last keyword.
        onRefresh();
    }

    @Override
    protected void initView() {
        mNoData = (RelativeLayout) findViewById(R.id.rl_no_data);
        mEtSearch = (EditText) findViewById(R.id.et_search);
        mIvDel = (ImageView) findViewById(R.id.iv_del);
        mIvDel.setOnClickListener(this);
        //添加搜索框的监听
        EditUtils.setTextContentMonitoring(mEtSearch, mIvDel);
        mXrvSipanList = (XRecyclerView) findViewById(R.id.xrv_sipan_list);
        RecyclerViewUtils.setAttribute(mXrvSipanList, this);
        mAdapter = new SiPanAdapter(mContext, list);
        mXrvSipanList.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
        //        添加adapter监听
        mAdapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object obj) {
                onEvent(mContext, "a_hp_privh_list");
                SipanListBean bean = (SipanListBean) obj;
                Intent intent = new Intent(mContext, HouseDetailsActivity.class);
                intent.putExtra("houseId", bean.getHouseId());
                intent.putExtra("recordcreatorid", bean.getRecordcreatorid());
                intent.putExtra("isPublic", false);
                startActivity(intent);
            }
        });

    }

    @Override
    protected void initData() {
        showLoading();
        //        添加键盘监听
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                onEvent(mContext, "a_hp_privh_search");
                // The keyword is captured on any editor action, but a request is sent only for
                // IME_ACTION_SEARCH. Other actions return false, so the default handling still
                // runs.
                mStrSearch = mEtSearch.getText().toString().trim();
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    pageNum = 1;
                    showLoading();
                    getHttpData(mStrSearch);
                    SystemInfoUtils.getHideKeyBoard(mContext);
                    return true;
                }
                return false;
            }
        });
        // First load: mStrSearch is still null here, and getHttpData turns that into an empty
        // search word.
        getHttpData(mStrSearch);
    }

    /**
     * 拿到数据
     *
     * @param searchWord
     */
    private void getHttpData(String searchWord) {
        SiPanBean bean = new SiPanBean();
        bean.setPageNum("" + pageNum);
        // Copy of the page this request is for. pageNum may change before the callback runs, so
        // the decision to clear the list uses this copy.
        final int requestPage = pageNum;
        if (!TextUtils.isEmpty(searchWord))
            bean.setSearchWord(searchWord);
        else
            bean.setSearchWord("");
        HttpHelper.postJson("/houseKeeper/houseManager/getListHousePrivate", JsonUtil.toJsonString(bean), new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                hideLoading();
                // Undoes the increment made by onLoadMore. For example, if page 3 fails, pageNum
                // drops to 2 and the next load-more asks for page 3 again. Page 1 is never
                // decremented.
                if (pageNum > 1) {
                    pageNum--;
                }
                RecyclerViewUtils.setNoInterData(mXrvSipanList, mNoData);
            }

            @Override
            public void onResponse(String response, int id) {
                hideLoading();
                RecyclerViewUtils.setHideHeader(mXrvSipanList);
                Gson gson = new Gson();
                SipanListResult result = gson.fromJson(response, SipanListResult.class);
                // The data field is read before success is checked. The response must parse as a
                // SipanListResult, or the null checks that follow do not apply.
                List<SipanListBean> data = result.data;
                if (result.success) {
                    //清空集合里面的数据，重新加入
                    if (requestPage == 1) {
                        list.clear();
                    }
                    //        有数据则追加，否则显示无数据
                    if (null != data && data.size() > 0) {
                        RecyclerViewUtils.showData(mXrvSipanList, mNoData);
                        list.addAll(data);
                        mAdapter.notifyDataSetChanged();
                    } else {
                        // requestPage is passed along so the empty-result handling knows which
                        // page came back empty.
                        RecyclerViewUtils.setNoData(mXrvSipanList, mNoData, requestPage);
                    }
                } else {
                    // When success is false the list stays as it was and only the server's
                    // errorMsg is shown.
                    ToastUtil.showToast(result.errorMsg);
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
            case R.id.iv_del:
                mEtSearch.setText("");
                break;
            case R.id.tv_right:
                onEvent(mContext, "a_hp_privh_addh");
                addHouse();
                break;
        }
    }

    private void addHouse() {
        // optBoolean returns false when "success" is missing, so a reply without the flag is
        // treated as a refusal and shows errorMsg.
        HttpHelper.postJson("/houseKeeper/houseManager/checkHouseToplimit", JsonUtil.toJsonString(HttpHelper.getParamMap()), new StringCallback() {
            @Override
            public void onResponse(String response, int id) throws JSONException {
                JSONObject object = new JSONObject(response);
                boolean success = object.optBoolean("success");
                String errorMsg = object.optString("errorMsg");
                if (success) {
                    Intent intent = new Intent(mContext, AddNewHouseActivity.class);
                    startActivity(intent);
                } else {
                    ToastUtil.showToast(errorMsg);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // A network failure shows a generic retry toast and does not navigate anywhere.
                ToastUtil.showToast("网络异常，请稍后重试");
            }
        });

    }

    @Override
    public void onRefresh() {
        // Restarts at page 1 with the last submitted keyword. The page-1 response then clears the
        // list before refilling it.
        pageNum = 1;
        getHttpData(mStrSearch);
    }

    @Override
    public void onLoadMore() {
        // Incremented before the request is sent. onError rolls it back if the request fails.
        pageNum++;
        getHttpData(mStrSearch);
    }

}
