/*
 * Shows a paginated, searchable list of private clients and lets the user open one, add a new one,
 * or filter by rent type and intention grade. Text from the search box and five toggle filters are
 * joined into one composite search word. getConditionSearchWord stores that word and restarts at
 * page 1, while refresh and load-more reuse the stored word and pageNum tracks the page to
 * request. getHttpData posts the word and page, and its callback fills the list the adapter
 * displays, replacing the contents only for page 1 responses. Each filter toggle keeps its on/off
 * state in its view's selected flag and its query fragment in a matching string field.
 */
package com.valmedex.wiwj.newversion.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.valmedex.wiwj.R;
import com.valmedex.wiwj.net.callback.StringCallback;
import com.valmedex.wiwj.newversion.adapter.SiKeAdapter;
import com.valmedex.wiwj.newversion.api.HttpHelper;
import com.valmedex.wiwj.newversion.base.BaseActivity;
import com.valmedex.wiwj.newversion.bean.PrivateGuestBean;
import com.valmedex.wiwj.newversion.interf.OnRecyclerViewItemClickListener;
import com.valmedex.wiwj.newversion.utils.EditUtils;
import com.valmedex.wiwj.newversion.utils.JsonUtil;
import com.valmedex.wiwj.newversion.utils.RecyclerViewUtils;
import com.valmedex.wiwj.newversion.utils.SystemInfoUtils;
import com.valmedex.wiwj.newversion.utils.ToastUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 私客
 */
public class PrivateGuestActivity extends BaseActivity implements View.OnClickListener, XRecyclerView.LoadingListener {
    private TextView tv_center;
    private ImageView iv_human;
    private ImageView iv_news;
    private TextView tv_right;
    private EditText mEtSearch;
    private RelativeLayout mNoData;
    private XRecyclerView mXrvSikeList;
    private SiKeAdapter mSiKeAdapter;
    /**
     * Next page to request. It is reset to 1 for each new search, refresh or restart, raised by
     * load-more, and rolled back by one when a later page fails.
     */
    private int pageNum = 1;  // 页数
    private ImageView mIvDel;//删除输入的字符
    private LinearLayout mLlCondition;//筛选条件
    private LinearLayout mLlScreen;//筛选条件
    private ImageView mIvScreen;//筛选条件
    private TextView mTvScreen;//筛选条件
    private TextView tv_zhengzu;
    private TextView tv_hezu;
    /**
     * The list handed to the adapter. Responses append to it or replace its contents, and item
     * clicks index into it to build the details intent.
     */
    private List<PrivateGuestBean.DataBean> list = new ArrayList<>();
    private View mVPrivateLine;
    /**
     * True while the filter conditions panel is expanded; the screen button flips it.
     */
    private boolean isZhankai = false;
    /**
     * Trimmed search box text from the last search. It is null until the first search, so the
     * first load sends an empty search word.
     */
    private String mStrSearch;//搜索输入框的文字
    /**
     * Filter fragments: each holds just the separator when its filter is off, or a code followed
     * by the separator when on, and all five are appended into mSearchWord.
     */
    private String zhengzu = "/pinjie";
    private String hezu = "/pinjie";
    private String gao = "/pinjie";
    private String zhong = "/pinjie";
    private String di = "/pinjie";
    private LinearLayout ll_gao;
    private LinearLayout ll_zhong;
    private LinearLayout ll_di;
    /**
     * Composite query built by getConditionSearchWord and reused by refresh, load-more and
     * restart. It is null before the first search, and getHttpData sends that as an empty string.
     */
    private String mSearchWord;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sike_list;
    }

    @Override
    protected void initTitle() {
        iv_human = (ImageView) findViewById(R.id.iv_human);
        iv_human.setImageResource(R.drawable.arrow_left);
        iv_human.setOnClickListener(this);

        tv_center = (TextView) findViewById(R.id.tv_center);
        tv_center.setText("私客");

        iv_news = (ImageView) findViewById(R.id.iv_news);
        iv_news.setVisibility(View.GONE);

        tv_right = (TextView) findViewById(R.id.tv_right);
        tv_right.setVisibility(View.VISIBLE);
        tv_right.setText("录入客户");
        tv_right.setOnClickListener(this);
    }

    @Override
    protected void initView() {
        mIvDel = (ImageView) findViewById(R.id.iv_del);
        mIvDel.setOnClickListener(this);

        mNoData = (RelativeLayout) findViewById(R.id.rl_no_data);
        mEtSearch = (EditText) findViewById(R.id.et_search);
        EditUtils.setTextContentMonitoring(mEtSearch, mIvDel);

        mLlScreen = (LinearLayout) findViewById(R.id.ll_screen);
        mLlScreen.setOnClickListener(this);
        mIvScreen = (ImageView) findViewById(R.id.iv_screen);
        mTvScreen = (TextView) findViewById(R.id.tv_screen);
        mLlCondition = (LinearLayout) findViewById(R.id.ll_condition);

        tv_zhengzu = (TextView) findViewById(R.id.tv_zhengzu);
        tv_hezu = (TextView) findViewById(R.id.tv_hezu);
        ll_gao = (LinearLayout) findViewById(R.id.ll_gao);
        ll_zhong = (LinearLayout) findViewById(R.id.ll_zhong);
        ll_di = (LinearLayout) findViewById(R.id.ll_di);

        tv_zhengzu.setOnClickListener(this);
        tv_hezu.setOnClickListener(this);
        ll_gao.setOnClickListener(this);
        ll_zhong.setOnClickListener(this);
        ll_di.setOnClickListener(this);

        mVPrivateLine = (View) findViewById(R.id.v_private_line);

        /**私客列表*/
        mXrvSikeList = (XRecyclerView) findViewById(R.id.xrv_sike_list);
        //设置线性布局
        RecyclerViewUtils.setAttribute(mXrvSikeList, this);
        // The adapter gets the same list object that the request callback later fills, followed by
        // notifyDataSetChanged.
        mSiKeAdapter = new SiKeAdapter(mContext, list);
        mXrvSikeList.setAdapter(mSiKeAdapter);

        mSiKeAdapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            public void onItemClick(View view, int position, Object o) {
               onEvent(mContext,"a_hp_pcs_list");
                Intent intent = new Intent(mContext, PrivateGuestDetailsActivity.class);
                // The click position is treated as one past the list index, so position 1 opens
                // list element 0.
                intent.putExtra("tenantInfoId", list.get(position - 1).tenantinfoid + "");//私客ID
                intent.putExtra("tenantPhone", list.get(position - 1).tenantPhone);//私客的电话号码
                intent.putExtra("whereFrom", "sikeList");
                intent.putExtra("orderType", list.get(position - 1).orderType);
                intent.putExtra("mstId", list.get(position - 1).mstId + "");
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initData() {
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
              // The event is logged for every editor action, but only the keyboard's search action
              // runs a query and consumes the event; other actions return false so default
              // handling continues.
              onEvent(mContext,"a_hp_pcs_search");
                if(actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //隐藏键盘
                    SystemInfoUtils.getHideKeyBoard(mContext);
                    //根据筛选条件搜索
                    getConditionSearchWord();
                    return true;
                }
                return false;
            }
        });

        showLoading();
        // mStrSearch is still null here, so the first page is fetched with an empty search word
        // and no filter fragments.
        getHttpData(mStrSearch);
    }

    private void getHttpData(String searchWord) {
        Map<String, String> map = HttpHelper.getParamMap();
        // Null and empty both become an empty string, so the request always carries the searchWord
        // key.
        if (! TextUtils.isEmpty(searchWord)) {
            map.put("searchWord", searchWord);
        } else {
            map.put("searchWord", "");
        }
        map.put("regionId", "");
        map.put("pageNum", pageNum + "");
        // Captures the page this request asks for, because pageNum may change before the callback
        // runs; the callback uses this copy to decide whether to clear the list.
        final int requestPage = pageNum;
        HttpHelper.postJson("/houseKeeper/tenantManager/getListTenantPrivate", JsonUtil.toJsonString(map), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                hideLoading();
                // Undoes the increment from onLoadMore so the next load-more asks for the same
                // page again; page 1 is never decremented.
                if (pageNum > 1) {
                    pageNum--;
                }
                RecyclerViewUtils.setNoInterData(mXrvSikeList, mNoData);
            }

            @Override
            public void onResponse(String response, int id) {
                hideLoading();
                RecyclerViewUtils.setHideHeader(mXrvSikeList);
                PrivateGuestBean privateGuestBean = new Gson().fromJson(response, PrivateGuestBean.class);
                if (privateGuestBean.success) {
                    // Only a first-page response replaces the list; later pages append to it.
                    if (requestPage == 1) {
                        list.clear();
                    }
                    List<PrivateGuestBean.DataBean> sikeData = privateGuestBean.data;
                    if (sikeData == null || sikeData.isEmpty()) {
                        // An empty page leaves the list unchanged, and the helper gets requestPage
                        // to choose the empty-state view.
                        RecyclerViewUtils.setNoData(mXrvSikeList, mNoData, requestPage);
                    } else {
                        RecyclerViewUtils.showData(mXrvSikeList, mNoData);
                        list.addAll(sikeData);
                        mSiKeAdapter.notifyDataSetChanged();
                    }
                } else {
                    ToastUtil.showToast(privateGuestBean.errorMsg);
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
               onEvent(mContext,"a_hp_pcs_add");
                //录入私客
                Intent intent = new Intent(this, AddSikeActivity.class);
                intent.putExtra("whereFrom", "xuqiudanXiangqing");
                intent.putExtra("isHideControl", false);
                startActivity(intent);
                break;
            case R.id.ll_screen:
                onEvent(mContext,"a_hp_pcs_filter");
                // Expanding shows the conditions panel and hides the divider line; collapsing
                // reverses both and restores the filter label and icon.
                if (!isZhankai) {
                    isZhankai = true;
                    mIvScreen.setImageResource(R.drawable.shouqitiaojian);
                    mLlCondition.setVisibility(View.VISIBLE);
                    mTvScreen.setText("收起");
                    mVPrivateLine.setVisibility(View.GONE);
                } else {
                    isZhankai = false;
                    mIvScreen.setImageResource(R.drawable.shaixuanzhankai);
                    mLlCondition.setVisibility(View.GONE);
                    mTvScreen.setText("筛选");
                    mVPrivateLine.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_zhengzu://整租
                // The view's selected flag is the toggle state. Each toggle rebuilds the query and
                // reloads from page 1, so a filter applies as soon as it is tapped, together with
                // the current search box text.
                if (tv_zhengzu.isSelected()) {
                    tv_zhengzu.setSelected(false);
                    zhengzu = "/pinjie";
                } else {
                    tv_zhengzu.setSelected(true);
                    zhengzu = "1/pinjie";//1代表整租
                }

                getConditionSearchWord();
                break;
            case R.id.tv_hezu://合租
                if (tv_hezu.isSelected()) {
                    tv_hezu.setSelected(false);
                    hezu = "/pinjie";
                } else {
                    tv_hezu.setSelected(true);
                    hezu = "2/pinjie";//2代表合租
                }

                getConditionSearchWord();
                break;
            // The three grade toggles are independent, so any mix of high, medium and low can be
            // on at once, each adding its own fragment.
            case R.id.ll_gao://高（意向档次）
                if (ll_gao.isSelected()) {
                    ll_gao.setSelected(false);
                    gao = "/pinjie";
                } else {
                    ll_gao.setSelected(true);
                    gao = "gao/pinjie";//gao代表高（意向档次：高）
                }

                getConditionSearchWord();
                break;
            case R.id.ll_zhong://中（意向档次）
                if (ll_zhong.isSelected()) {
                    ll_zhong.setSelected(false);
                    zhong = "/pinjie";
                } else {
                    ll_zhong.setSelected(true);
                    zhong = "zhong/pinjie";//zhong代表中（意向档次：中）
                }

                getConditionSearchWord();
                break;
            case R.id.ll_di://低（意向档次）
                if (ll_di.isSelected()) {
                    ll_di.setSelected(false);
                    di = "/pinjie";
                } else {
                    ll_di.setSelected(true);
                    di = "di/pinjie";//di代表低（意向档次：的“低”）
                }

                getConditionSearchWord();
                break;
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads from page 1 with the composite mSearchWord, including filter slots.
        pageNum = 1;
        getHttpData(mSearchWord);
        // This redraws the current list straight away; the reloaded first page replaces it when
        // the response arrives.
        mSiKeAdapter.notifyDataSetChanged();
    }


    @Override
    public void onRefresh() {
        // Pull-to-refresh restarts at page 1 with the stored composite query, so the last searched
        // text and filters stay applied; text typed but not yet searched is ignored.
        pageNum = 1;
        getHttpData(mSearchWord);
    }

    @Override
    public void onLoadMore() {
        // Advances before requesting; onError rolls this back if the request fails.
        pageNum++;
        getHttpData(mSearchWord);
    }

    /**根据筛选条件搜索*/
    private void getConditionSearchWord() {
        /**搜索输入框的文字*/
        String editTextStr = mEtSearch.getText().toString().trim();
        // The trimmed text is kept separately as the bare search text.
        mStrSearch = editTextStr;
        // Slot order is text, high, medium, low, whole rent, shared rent, each ending in the
        // separator. Example: text abc with high and whole rent on gives
        // abc/pinjiegao/pinjie/pinjie/pinjie1/pinjie/pinjie. An empty box with nothing selected
        // gives six separators in a row.
        mSearchWord = mStrSearch + "/pinjie" + gao + zhong + di + zhengzu + hezu;
        pageNum = 1;
        getHttpData(mSearchWord);
    }
}
