/*
 * Lets the user type a place name, asks the Baidu suggestion search for matches in Beijing on
 * every text change, and lists them. Tapping a suggestion that has coordinates returns its
 * latitude and longitude to the caller with result code 2 and closes the screen. initView and
 * initData both use mEtSearch, which initTitle looks up. The search object made in initView is
 * released in onDestroy.
 */
package com.valmedex.wiwj.newversion.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.baidu.mapapi.search.sug.SuggestionSearchOption;
import com.valmedex.wiwj.R;
import com.valmedex.wiwj.newversion.adapter.MapPoiAdapter;
import com.valmedex.wiwj.newversion.base.BaseActivity;
import com.valmedex.wiwj.newversion.interf.OnRecyclerViewItemClickListener;
import com.valmedex.wiwj.newversion.utils.EditUtils;
import com.valmedex.wiwj.newversion.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class MapPoiActivity extends BaseActivity implements View.OnClickListener, OnGetSuggestionResultListener {
    private MapPoiAdapter mMapPoiAdapter;
    private RecyclerView mRvMapPoi;
    /**
     * A single list, cleared and refilled on each suggestion result.
     */
    private List<SuggestionResult.SuggestionInfo> mDatas = new ArrayList<>();
    private String mSearchName;
    private EditText mEtSearch;
    /**
     * Made once in initView; it carries the latitude and longitude extras back to the caller.
     */
    private Intent mIntent;
    //检索对象
    private SuggestionSearch mSuggestionSearch = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_map_poi;
    }

    @Override
    protected void initTitle() {
        ImageView iv_human = (ImageView) findViewById(R.id.iv_human);
        iv_human.setOnClickListener(this);
        mEtSearch = (EditText) findViewById(R.id.et_search);
        mEtSearch.setOnClickListener(this);
        TextView tv_filter = (TextView) findViewById(R.id.tv_filter);
        tv_filter.setVisibility(View.GONE);
    }

    @Override
    protected void initView() {
        mIntent = new Intent();
        //创建搜索实例
        mSuggestionSearch = SuggestionSearch.newInstance();
        //设置检索监听器,用于获取建议搜索的结果
        mSuggestionSearch.setOnGetSuggestionResultListener(this);
        mRvMapPoi = (RecyclerView) findViewById(R.id.rv_map_poi);
        LinearLayoutManager llm = new LinearLayoutManager(this);
        //设置布局管理器
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        mRvMapPoi.setLayoutManager(llm);
        // Opens the keyboard on the search box right away.
        EditUtils.showSoftInputFromWindow(this, mEtSearch);
    }


    @Override
    protected void initData() {
        TextWatcher MyTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //发起搜索
                mSuggestionSearch.requestSuggestion(new SuggestionSearchOption().keyword(s.toString()).city("北京"));
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        mEtSearch.addTextChangedListener(MyTextWatcher);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_human:
                finish();
                break;
            case R.id.et_search:
                EditUtils.getFocus(mEtSearch);
                break;
        }
    }


    @Override
    protected void onDestroy() {
        //释放检索实例
        mSuggestionSearch.destroy();
        super.onDestroy();
    }

    @Override
    public void onGetSuggestionResult(SuggestionResult suggestionResult) {
        // Old rows are dropped first, so an empty result leaves the list backing empty.
        mDatas.clear();
        mSearchName = mEtSearch.getText().toString().trim();
        List<SuggestionResult.SuggestionInfo> allSuggestions = suggestionResult.getAllSuggestions();
        if (allSuggestions != null && !(allSuggestions.size() < 1)) {
            mDatas.addAll(allSuggestions);
            // Each result builds a new adapter with the current trimmed search text and attaches a
            // new click listener.
            mMapPoiAdapter = new MapPoiAdapter(mContext, mDatas, mSearchName);
            mRvMapPoi.setAdapter(mMapPoiAdapter);
            mMapPoiAdapter.notifyDataSetChanged();
            mMapPoiAdapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
                @Override
                public void onItemClick(View view, int postion, Object object) {
                    SuggestionResult.SuggestionInfo suggestionInfo = (SuggestionResult.SuggestionInfo) object;
                    // Suggestions without a point are refused with a message, and the screen stays
                    // open.
                    if (suggestionInfo.pt != null) {
                        LatLng latLng = suggestionInfo.pt;
                        double latitude = latLng.latitude;
                        double longitude = latLng.longitude;
                        mIntent.putExtra("latitude", latitude);
                        mIntent.putExtra("longitude", longitude);
                        setResult(2, mIntent);
                        finish();
                    } else {
                        ToastUtil.showToast("搜索位置不存在");
                    }
                }
            });
        } else {
            // With no suggestions, a blank box asks for input; any other text is reported as not
            // valid.
            if (mEtSearch.getText().toString().trim().equals("")) {
                ToastUtil.showToast("请输入搜索条件");
            } else {
                ToastUtil.showToast("搜索条件无效");
            }
        }
    }
}
