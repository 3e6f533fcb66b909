/*
 * Offers a fixed list of survey-status filter options and passes the current choice in the
 * arguments under "surveyStatus", which setSelectedCondition reads back to mark it in the adapter.
 */
package com.valmedex.wiwj.newversion.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.valmedex.wiwj.newversion.base.BaseFilterFragment;
import com.valmedex.wiwj.newversion.bean.FilterModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 实勘状态筛选
 */
public class CanBeStateFragment extends BaseFilterFragment {

    public static CanBeStateFragment getInstance(String surveyStatus) {
        CanBeStateFragment fragment = new CanBeStateFragment();
        Bundle bundle = new Bundle();
        bundle.putString("surveyStatus", surveyStatus);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void setSelectedCondition() {
        String surveyStatus = getSelectedCondition("surveyStatus");
        filterFragmentAdapter.setSelectedCondition(surveyStatus);
    }

    @Override
    @NonNull
    protected List<FilterModel> getFilterModels() {
        List<FilterModel> models = new ArrayList<>();
        // An empty value means no restriction. The codes appear in the order 0, 2, 1, 3, so the
        // pending-review entry shows before the approved one even though its code is higher.
        models.add(new FilterModel("不限", "surveyStatus", ""));
        models.add(new FilterModel("未实勘", "surveyStatus", "0"));
        models.add(new FilterModel("已实勘(待审核)", "surveyStatus", "2"));
        models.add(new FilterModel("已实勘(审核通过)", "surveyStatus", "1"));
        models.add(new FilterModel("已实勘(审核拒绝)", "surveyStatus", "3"));
        return models;
    }
}
