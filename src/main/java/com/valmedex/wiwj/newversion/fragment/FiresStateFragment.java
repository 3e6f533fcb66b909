/*
 * A filter page offering three fire-state choices under the key "fireFlag": no limit with an empty
 * value, "0", and "1". getInstance stores the current selection in the fragment arguments under
 * that same key. setSelectedCondition reads it back through the base class's getSelectedCondition
 * and passes the value to the adapter, so the matching model's value can be selected.
 */
package com.valmedex.wiwj.newversion.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.valmedex.wiwj.newversion.base.BaseFilterFragment;
import com.valmedex.wiwj.newversion.bean.FilterModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 着火状态
 */
public class FiresStateFragment extends BaseFilterFragment {
    /**
     * The caller passes the value already chosen, which ends up in the arguments that
     * setSelectedCondition reads.
     */
    public static FiresStateFragment getInstance(String selectedCondition) {
        FiresStateFragment firesStateFragment = new FiresStateFragment();
        Bundle bundle = new Bundle();
        bundle.putString("fireFlag", selectedCondition);
        firesStateFragment.setArguments(bundle);
        return firesStateFragment;
    }


    /**
     * 给外部调用，设置当前已选择的
     */
    @Override
    protected void setSelectedCondition() {
        String fireFlagValue = getSelectedCondition("fireFlag");
        filterFragmentAdapter.setSelectedCondition(fireFlagValue);
    }

    @NonNull
    @Override
    protected List<FilterModel> getFilterModels() {
        List<FilterModel> filterModels = new ArrayList<>();
        // Every model carries the key "fireFlag", the same field that ForRentFragment copies from
        // a filter result.
        filterModels.add(new FilterModel("不限", "fireFlag", ""));
        filterModels.add(new FilterModel("未着火", "fireFlag", "0"));
        filterModels.add(new FilterModel("已着火", "fireFlag", "1"));
        return filterModels;
    }
}
