/*
 * Lets the user choose house filter conditions, with a category list on one side and a
 * non-swipeable pager holding one content page per category. The pages report each pick through
 * filterSelected, which gathers values in conditionMap and a set of subway station IDs. Confirm
 * copies them into a GetWaitHouseParam and returns it, together with the reset flag, as result
 * code 4. The last chosen category and an "isClose" flag are kept in SpUtils, so the next opening
 * can return to that category or start again from the first one after a reset.
 */
package com.valmedex.wiwj.newversion.activity;

import android.content.Intent;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.valmedex.wiwj.R;
import com.valmedex.wiwj.newversion.adapter.FilterActivityAdapter;
import com.valmedex.wiwj.newversion.adapter.FilterContentAdapter;
import com.valmedex.wiwj.newversion.base.BaseActivity;
import com.valmedex.wiwj.newversion.bean.FilterModel;
import com.valmedex.wiwj.newversion.bean.GetWaitHouseParam;
import com.valmedex.wiwj.newversion.bean.MyEventBus;
import com.valmedex.wiwj.newversion.interf.FilterSelectedListener;
import com.valmedex.wiwj.newversion.interf.RecyclerViewOnItemClickListener;
import com.valmedex.wiwj.newversion.utils.AccountUtils;
import com.valmedex.wiwj.newversion.utils.LogUtil;
import com.valmedex.wiwj.newversion.utils.SpUtils;
import com.valmedex.wiwj.newversion.widght.CustomViewPager;
import com.valmedex.wiwj.newversion.widght.timeselector.utils.TextUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

public class FilterWaitHouseActivity extends BaseActivity implements View.OnClickListener,FilterSelectedListener {
    /**
     * Result extra key that tells the caller whether Reset was pressed before Confirm.
     */
    public static final String IS_RESET = "is_reset";

    private RecyclerView mRvFilter;
    private CustomViewPager mVpFilterContent;
    private FilterActivityAdapter mFilterAdapter;
    private FilterContentAdapter mFilterContentAdapter;
    /**
     * Condition values from the content pages, keyed by field name; a later pick for the same key
     * replaces the earlier one.
     */
    private Map<String, String> conditionMap = new ArrayMap<>();
    /**
     * Subway stations are kept as a set, so several can be chosen at once and a repeated ID is
     * stored only once.
     */
    private Set<String> mSelectedStationSetIds = new HashSet<>();
    /**
     * True from a Reset until another category is tapped; it is returned to the caller and decides
     * whether Confirm clears "isClose".
     */
    public boolean mIsReset = false;
    private boolean mClose;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_filter_wait_house;
    }

    @Override
    protected void initTitle() {
        ImageView back = (ImageView) findViewById(R.id.iv_human);
        back.setBackgroundResource(R.drawable.arrow_left);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView title = (TextView) findViewById(R.id.tv_center);
        title.setText(R.string.filter);
        ImageView news = (ImageView) findViewById(R.id.iv_news);
        news.setVisibility(View.GONE);
        TextView rightTv = (TextView) findViewById(R.id.tv_right);
        rightTv.setVisibility(View.GONE);
    }

    @Override
    protected void initView() {
        mRvFilter = (RecyclerView) findViewById(R.id.rv_filter);
        mVpFilterContent = (CustomViewPager) findViewById(R.id.vp_filter_content);
        // Turns off swiping, so only the category list can change pages.
        mVpFilterContent.setScanScroll(false);
        Button btConfirm = (Button) findViewById(R.id.bt_filter_confirm);
        Button reset = (Button) findViewById(R.id.bt_reset);
        reset.setOnClickListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        mRvFilter.setLayoutManager(layoutManager);
        btConfirm.setOnClickListener(this);
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    protected void initData() {
        // The caller's current condition goes to the content adapter so that the pages can show
        // it.
        GetWaitHouseParam condition = (GetWaitHouseParam) getIntent()
                .getSerializableExtra("selected_condition");
        String[] titleArr = getResources().getStringArray(R.array.filter_items);
        List<FilterModel> filterModels = new ArrayList<>(titleArr.length);
        for (String s : titleArr) {
            filterModels.add(new FilterModel(s));
        }
        if (AccountUtils.isGetHouseDirector()) {
            // Director accounts drop the first category, so every later position, including the
            // stored "last_condition", points into the shorter list.
            filterModels.remove(0);
        }
        int position = SpUtils.getInt("last_condition", 0);
        mFilterAdapter = new FilterActivityAdapter(filterModels);
        mFilterAdapter.setSelectItem(position);
        mRvFilter.setAdapter(mFilterAdapter);
        mFilterAdapter.setOnItemClickListener(new RecyclerViewOnItemClickListener<FilterModel>() {
            @Override
            public void onItemClick(FilterModel entity, int position) {
                // The tapped position is stored so that the next opening starts on the same
                // category.
                SpUtils.putInt("last_condition", position);
                mIsReset = false;
                mVpFilterContent.setCurrentItem(position, false);
            }
        });

        mFilterContentAdapter = new FilterContentAdapter(getSupportFragmentManager(),
                this, filterModels, condition);
        mVpFilterContent.setAdapter(mFilterContentAdapter);
        // Keeping every page alive means a page's selection is not lost when the user moves to
        // another category.
        mVpFilterContent.setOffscreenPageLimit(filterModels.size());
        //所选项
        mVpFilterContent.setCurrentItem(position, false);
        //是否关闭
        mClose = SpUtils.getBoolean("isClose",false);
        // After a Reset confirmed with "isClose" still true, both lists go back to the first item
        // instead of the saved position.
        if(mClose) {
            initial();
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_reset://重置
                reset();
                break;
            case R.id.bt_filter_confirm://确定
                // Both branches submit the filter; only a confirm without a reset clears
                // "isClose", so Reset then Confirm leaves the next opening on the first category.
                if (mIsReset) {
                    setFilterCondition();
                } else {
                    setFilterCondition();
                    SpUtils.putBoolean("isClose",false);
                }
                break;
        }
    }

    /**
     * 重置
     */
    private void reset() {
        // Gives the pages an empty condition, returns to the first category, and posts a "重置"
        // event for listeners to clear their own state.
        mFilterContentAdapter.setCondition(new GetWaitHouseParam());
        initial();
        EventBus.getDefault().post(new MyEventBus("重置"));
        // The station set is not cleared here; it empties only when a page reports an empty
        // station ID.
        if(!conditionMap.isEmpty()) {
            conditionMap.clear();
        }
        mIsReset = true;
        SpUtils.putBoolean("isClose",true);
    }

    private void initial() {
        //默认一级为0
        mFilterAdapter.setSelectItem(0);
        //默认二级为0
        mVpFilterContent.setCurrentItem(0, false);
        // Redraws the category list so that the highlight follows the new selected item.
        mFilterAdapter.notifyDataSetChanged();
    }


    private void setFilterCondition() {
        GetWaitHouseParam param = new GetWaitHouseParam();
        param.houseBelongs = conditionMap.get("houseBelongs");
        param.subwayLine = conditionMap.get("subwayLine");
        // Stations come from the set rather than the map, joined by getSelectedSubwayStation.
        param.subwayStation = getSelectedSubwayStation();
        param.fireFlag = conditionMap.get("fireFlag");
        param.businessCircle = conditionMap.get("businessCircle");
        param.fewRoom = conditionMap.get("fewRoom");
        param.cfPricingStatus = conditionMap.get("cfPricingStatus");
        param.surveyStatus = conditionMap.get("surveyStatus");
        param.houseCode = conditionMap.get("houseCode");
        Intent data = new Intent();
        data.putExtra("result_filter_condition", param);
        data.putExtra(IS_RESET, mIsReset);
        // The caller must check for result code 4 to read "result_filter_condition" and IS_RESET.
        setResult(4, data);
        finish();
    }

    @Override
    public void filterSelected(FilterModel model, int position) {
        String key = model.key;
        String id = model.value;
        LogUtil.d("cq", key + "====" + id);
        // A house code pick clears all other map conditions and keeps only the code; the station
        // set is left as it is.
        if ("houseCode".equals(key)) {
            conditionMap.clear();
            conditionMap.put("houseCode", id);
            return;
        }
        if ("subwayStation".equals(key)) {
            // An empty station ID clears all chosen stations, while a non-empty one adds to them.
            if (!TextUtil.isEmpty(id)) {
                mSelectedStationSetIds.add(id);
            } else {
                mSelectedStationSetIds.clear();
            }
        } else {
            conditionMap.put(key, id);
        }
    }

    public String getSelectedSubwayStation() {
        // No stations gives null, and exactly one gives that ID unchanged.
        if (mSelectedStationSetIds.isEmpty() || 1 == mSelectedStationSetIds.size()) {
            String id = null;
            for (String sId : mSelectedStationSetIds) {
                id = sId;
            }
            return id;
        }
        String stationIds = null;
        boolean isFirst = true;
        // Several IDs are joined with commas in HashSet iteration order, so {"7","12"} may give
        // "7,12" or "12,7".
        for (String selectedStationSetId : mSelectedStationSetIds) {
            if (isFirst) {
                stationIds = selectedStationSetId;
                isFirst = false;
                continue;
            }
            stationIds = stationIds + "," + selectedStationSetId;
        }
        return stationIds;
    }
}
