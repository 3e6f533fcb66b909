/*
 * Supplies the room-count options for a single-choice filter keyed "fewRoom". getInstance keeps
 * the current value in the arguments, setSelectedCondition passes it to the inherited adapter so
 * the chosen option can be marked, and getFilterModels lists the choices in display order.
 */
package com.valmedex.wiwj.newversion.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.valmedex.wiwj.newversion.base.BaseFilterFragment;
import com.valmedex.wiwj.newversion.bean.FilterModel;

import java.util.ArrayList;
import java.util.List;

public class HouseTypeFragment extends BaseFilterFragment {

    public static HouseTypeFragment getInstance(String param) {
        HouseTypeFragment fragment = new HouseTypeFragment();
        Bundle args = new Bundle();
        args.putString("fewRoom", param);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void setSelectedCondition() {
        String fewRoom = getSelectedCondition("fewRoom");
        filterFragmentAdapter.setSelectedCondition(fewRoom);
    }

    @NonNull
    @Override
    protected List<FilterModel> getFilterModels() {
        List<FilterModel> filterModels = new ArrayList<>();
        // The unrestricted option carries an empty string rather than a number.
        filterModels.add(new FilterModel("不限", "fewRoom", ""));
        filterModels.add(new FilterModel("1居", "fewRoom", "1"));
        filterModels.add(new FilterModel("2居", "fewRoom", "2"));
        filterModels.add(new FilterModel("3居", "fewRoom", "3"));
        // The last option sends "4", the same shape as the other codes, even though its label
        // covers four rooms or more.
        filterModels.add(new FilterModel("4居及以上", "fewRoom", "4"));
        return filterModels;
    }
}
