/*
 * Supplies the pricing-status filter options, three entries all keyed "cfPricingStatus".
 * getInstance stores the initial status in the fragment arguments. setSelectedCondition lets the
 * base class look that value up by key and tells the adapter which option to highlight.
 */
package com.valmedex.wiwj.newversion.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.valmedex.wiwj.newversion.base.BaseFilterFragment;
import com.valmedex.wiwj.newversion.bean.FilterModel;

import java.util.ArrayList;
import java.util.List;

import com.valmedex.wiwj.utils.Constant;
public class PricingStateFragment extends BaseFilterFragment {

    /**
     * Fragment arguments are kept by Android when the fragment is recreated, so the initial status
     * survives configuration changes.
     */
    public static PricingStateFragment getInstance(String cfPricingStatus) {
        PricingStateFragment fragment = new PricingStateFragment();
        Bundle bundle = new Bundle();
        bundle.putString("cfPricingStatus", cfPricingStatus);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void setSelectedCondition() {
        String selectedCondition = getSelectedCondition("cfPricingStatus");
        filterFragmentAdapter.setSelectedCondition(selectedCondition);
    }

    @NonNull
    @Override
    protected List<FilterModel> getFilterModels() {
        List<FilterModel> filterModels = new ArrayList<>();
        // The first option carries an empty value, which the filter uses for no pricing
        // restriction.
        filterModels.add(new FilterModel("不限", "cfPricingStatus", ""));
        filterModels.add(new FilterModel("已定价", "cfPricingStatus", Constant.CF_PRICING_STATUS_YDJ));
        filterModels.add(new FilterModel("未定价", "cfPricingStatus", Constant.CF_PRICING_STATUS_WDJ));
        return filterModels;
    }
}
