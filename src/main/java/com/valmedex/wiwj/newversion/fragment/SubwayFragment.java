/*
 * Builds a two-pane subway filter with subway lines on one side and the stations of the chosen
 * line on the other. getInstance stores a preselected line id and comma-separated station ids as
 * arguments, initView wires both RecyclerViews to this fragment's own lists, and initData fetches
 * the line data and appends it through setSubwayLine. The adapters keep the mSubwayLines and
 * mSubwayStations references, so those lists are only changed in place and each change is followed
 * by notifyDataSetChanged. setFilterSelected must be called before the first click, because both
 * click handlers call the listener without a null check.
 */
package com.valmedex.wiwj.newversion.fragment;

import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.valmedex.wiwj.R;
import com.valmedex.wiwj.net.callback.StringCallback;
import com.valmedex.wiwj.newversion.adapter.FilterSubwayLineAdapter;
import com.valmedex.wiwj.newversion.adapter.FilterSubwayStationAdapter;
import com.valmedex.wiwj.newversion.api.HttpHelper;
import com.valmedex.wiwj.newversion.base.BaseFragment;
import com.valmedex.wiwj.newversion.bean.FilterModel;
import com.valmedex.wiwj.newversion.bean.SubwayInfo;
import com.valmedex.wiwj.newversion.bean.SubwayLine;
import com.valmedex.wiwj.newversion.bean.SubwayStation;
import com.valmedex.wiwj.newversion.interf.FilterSelectedListener;
import com.valmedex.wiwj.newversion.interf.RecyclerViewOnItemClickListener;
import com.valmedex.wiwj.newversion.utils.JsonUtil;
import com.valmedex.wiwj.newversion.utils.ToastUtil;
import com.valmedex.wiwj.newversion.widght.timeselector.utils.TextUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;

/** 地铁相关的 */
public class SubwayFragment extends BaseFragment {
    /**
     * Backs mLineAdapter; index 0 is the "不限" entry with id "" added in initView, and the server
     * lines are appended after it.
     */
    private List<SubwayLine> mSubwayLines;
    /**
     * Backs mStationAdapter; it is rebuilt on every line change with a "不限" entry with id "" at
     * index 0.
     */
    private List<SubwayStation> mSubwayStations;
    private FilterSubwayLineAdapter mLineAdapter;
    private FilterSubwayStationAdapter mStationAdapter;
    private FilterSelectedListener mFilterSelectedListener;
    /**
     * The preselected line id, or "" when none was given; it picks the first station list once the
     * lines arrive.
     */
    private String mSelectedSubwayLine;

    /**
     * Either argument may be null; initView reads both with Bundle.getString defaults, so a null
     * or missing value becomes "".
     */
    public static SubwayFragment getInstance(String subwayLine, String subwayStation) {
        SubwayFragment f = new SubwayFragment();
        Bundle bundle = new Bundle();
        bundle.putString("subwayLine", subwayLine);
        bundle.putString("subwayStation", subwayStation);
        f.setArguments(bundle);
        return f;
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_subway;
    }

    @Override
    protected void initView(View view) {
        // getArguments returns null unless the fragment was built through getInstance, so that
        // factory is required.
        Bundle bundle = getArguments();
        mSelectedSubwayLine = bundle.getString("subwayLine", "");
        // "12,15" becomes ["12","15"]; an empty string gives null, which is then passed to the
        // station adapter as the selection.
        List<String> selectedSubwayStation = getSelectedStation(bundle.getString("subwayStation", ""));

        mSubwayLines = new ArrayList<>();
        // The placeholder line has id "" and an empty station list, so choosing it reports "" and
        // leaves only the station placeholder.
        mSubwayLines.add(new SubwayLine("", new ArrayList<SubwayStation>(1), "不限"));
        mSubwayStations = new ArrayList<>();
        RecyclerView rvSubwayLine = (RecyclerView) view.findViewById(R.id.rv_subway_line);
        rvSubwayLine.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mLineAdapter = new FilterSubwayLineAdapter(mSubwayLines);
        // The selection is set by id before any lines are loaded, so the highlight can apply to
        // rows that are appended later.
        mLineAdapter.setSelectedItem(mSelectedSubwayLine);
        rvSubwayLine.setAdapter(mLineAdapter);
        mLineAdapter.setOnItemClickListener(new RecyclerViewOnItemClickListener<SubwayLine>() {
            @Override
            public void onItemClick(SubwayLine data, int position) {
                // The position is the index in mSubwayLines, where 0 is the placeholder rather
                // than a real line.
                mFilterSelectedListener.filterSelected(new FilterModel("subwayLine", data.id), position);
                // This replaces the station pane with the clicked line's stations, putting the
                // "不限" entry first.
                setSubwayStation(data.stationList);
            }
        });

        RecyclerView rvSubwayStation = (RecyclerView) view.findViewById(R.id.rv_subway_station);
        rvSubwayStation.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mStationAdapter = new FilterSubwayStationAdapter(mSubwayStations);
        mStationAdapter.setSelectedStations(selectedSubwayStation);
        rvSubwayStation.setAdapter(mStationAdapter);
        mStationAdapter.setOnItemClickListener(new RecyclerViewOnItemClickListener<SubwayStation>() {
            @Override
            public void onItemClick(SubwayStation data, int position) {
                // Only the station id is reported here; the placeholder reports id "".
                mFilterSelectedListener.filterSelected(new FilterModel("subwayStation", data.id), position);
            }
        });
    }

    /**
     * The list comes from Arrays.asList, so it is fixed-size; "3,,7" splits to ["3","","7"].
     */
    private List<String> getSelectedStation(String subwayStation) {
        if (!TextUtil.isEmpty(subwayStation))
            return Arrays.asList(subwayStation.split(","));
        return null;
    }

    /**
     * 根据地铁线路设置地铁站点
     * @param subwayStations 地铁站点
     */
    private void setSubwayStation(List<SubwayStation> subwayStations) {
        // The list is cleared and refilled in place, so the adapter keeps the same reference; the
        // placeholder goes first so index 0 always means no station filter.
        mSubwayStations.clear();
        mSubwayStations.add(new SubwayStation("", "不限"));  //第一个是不限
        mSubwayStations.addAll(subwayStations);
        mStationAdapter.notifyDataSetChanged();
    }

    @Override
    protected void initData() {
        // 获取地铁信息数据
        HttpHelper.get("/subway/getSubWayInfo", new ArrayMap<String, String>(), new StringCallback() {
            @Override
            public void onResponse(String json, int id) {
                // The result is used without a null check, so the parsed response and its data
                // must not be null.
                SubwayInfo subwayInfo = JsonUtil.toObject(json, SubwayInfo.class);
                if (subwayInfo.success) {
                    setSubwayLine(subwayInfo.data.lineList);
                } else {
                    ToastUtil.showToast(subwayInfo.errorMsg);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtil.showToast("获取地铁列表失败");
            }
        });
    }

    /**
     * 设置地铁线路
     * @param subwayLines 地铁线路数据
     */
    private void setSubwayLine(List<SubwayLine> subwayLines) {
        // The server lines go after the placeholder, so index 0 stays "不限".
        mSubwayLines.addAll(subwayLines);
        mLineAdapter.notifyDataSetChanged();

        List<SubwayStation> subwayStations;
        // With no preselected line, or an id that matches no line, the placeholder's empty list is
        // used and only "不限" is shown.
        if (TextUtil.isEmpty(mSelectedSubwayLine)) {
            subwayStations = mSubwayLines.get(0).stationList;
        } else {
            subwayStations = getInitStationList(mSubwayLines);
            if (subwayStations == null) {
                subwayStations = mSubwayLines.get(0).stationList;
            }
        }
        initSubwayStation(subwayStations);
    }

    /**
     * This is a linear search that returns the first line whose id matches; it returns null when
     * none matches.
     */
    private List<SubwayStation> getInitStationList(List<SubwayLine> subwayLines) {
        for (SubwayLine subwayLine : subwayLines) {
            if (mSelectedSubwayLine.equals(subwayLine.id)) {
                return subwayLine.stationList;
            }
        }
        return null;
    }

    public void setFilterSelected(FilterSelectedListener selected) {
        mFilterSelectedListener = selected;
    }

    /**
     * 设置初始地铁站点数据
     * @param subwayStations 初始使用的地铁站点数据
     */
    private void initSubwayStation(List<SubwayStation> subwayStations) {
        // Same rebuild as setSubwayStation, run once after the lines load to show the stations of
        // the preselected line.
        mSubwayStations.clear();
        mSubwayStations.add(new SubwayStation("", "不限"));
        mSubwayStations.addAll(subwayStations);
        mStationAdapter.notifyDataSetChanged();
    }
}
