/*
 * Supplies the option list for a single-choice filter keyed "houseBelongs". getInstance stores the
 * current value in the fragment arguments, and getFilterModels builds the options.
 * setSelectedCondition reads the stored value back and hands it to the inherited adapter so the
 * matching option can be marked. The base class decides when these hooks run.
 */
package com.valmedex.wiwj.newversion.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.valmedex.wiwj.newversion.base.BaseFilterFragment;
import com.valmedex.wiwj.newversion.bean.FilterModel;

import java.util.ArrayList;
import java.util.List;

public class HouseBelongFragment extends BaseFilterFragment {
    public static HouseBelongFragment getInstance(String param) {
        HouseBelongFragment fragment = new HouseBelongFragment();
        Bundle args = new Bundle();
        args.putString("houseBelongs", param);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void setSelectedCondition() {
        String houseBelongs = getSelectedCondition("houseBelongs");
        filterFragmentAdapter.setSelectedCondition(houseBelongs);
    }

    @NonNull
    @Override
    protected List<FilterModel> getFilterModels() {
        // List order is display order. The first option, "不限", carries an empty string as its
        // value, unlike the coded options that follow it.
        List<FilterModel> filterModels = new ArrayList<>();
        //不限 本组责任盘 组团责任盘 本区责任盘
//        dz 本组责任盘
//        zt 组团责任盘
//        dq 本区责任盘
        filterModels.add(new FilterModel("不限", "houseBelongs", ""));
        filterModels.add(new FilterModel("本组责任盘", "houseBelongs", "dz"));
        filterModels.add(new FilterModel("组团责任盘", "houseBelongs", "zt"));
        filterModels.add(new FilterModel("本区责任盘", "houseBelongs", "dq"));
        return filterModels;
    }
}
