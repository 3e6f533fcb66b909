/*
 * Supplies the pager with one fragment page per entry in list. FilterFragmentUtils builds each
 * page from its index, the owning activity and the current condition. setCondition swaps in a new
 * condition and, because getItemPosition reports every page as gone, the pager throws away its
 * pages and rebuilds them all with it.
 */
package com.valmedex.wiwj.newversion.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.valmedex.wiwj.newversion.activity.FilterWaitHouseActivity;
import com.valmedex.wiwj.newversion.bean.FilterModel;
import com.valmedex.wiwj.newversion.bean.GetWaitHouseParam;
import com.valmedex.wiwj.newversion.utils.AccountUtils;
import com.valmedex.wiwj.newversion.utils.FilterFragmentUtils;

import java.util.List;

public class FilterContentAdapter extends FragmentStatePagerAdapter {
    private FilterWaitHouseActivity mActivity;
    private List<FilterModel> list;
    private GetWaitHouseParam mSelectedCondition;

    public FilterContentAdapter(FragmentManager fm,
                                FilterWaitHouseActivity activity,
                                List<FilterModel> list,
                                GetWaitHouseParam condition) {
        super(fm);
        mActivity = activity;
        this.list = list;
        mSelectedCondition = condition;
    }

    /**
     * Rebuilds the existing pages so they pick up the new condition.
     */
    public void setCondition(GetWaitHouseParam param) {
        mSelectedCondition = param;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        // When the account check is true, each index is moved up by one, so pager page 0 builds
        // fragment index 1 and page 2 builds index 3.
        if (AccountUtils.isGetHouseDirector()) {
            position++;
        }
        return FilterFragmentUtils.getFilterFragment(position, mActivity, mSelectedCondition);
    }

    @Override
    public int getCount() {
        return list.isEmpty() ? 0 : list.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE for every page makes notifyDataSetChanged recreate all
        // fragments; otherwise the pages already built would keep the old condition.
        return POSITION_NONE;
    }
}
