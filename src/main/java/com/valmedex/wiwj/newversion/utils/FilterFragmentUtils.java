/*
 * Maps a filter tab index from 0 to 7 to a new filter fragment. The fragment is seeded from the
 * matching field of param, and the activity is registered as its selection listener, so
 * FilterWaitHouseActivity must serve as the listener type each setFilterSelected accepts. Any
 * index outside 0–7 returns null.
 */
package com.valmedex.wiwj.newversion.utils;

import android.support.v4.app.Fragment;

import com.valmedex.wiwj.newversion.activity.FilterWaitHouseActivity;
import com.valmedex.wiwj.newversion.base.BaseFragment;
import com.valmedex.wiwj.newversion.bean.GetWaitHouseParam;
import com.valmedex.wiwj.newversion.fragment.BusinessCircleFragment;
import com.valmedex.wiwj.newversion.fragment.CanBeStateFragment;
import com.valmedex.wiwj.newversion.fragment.FiresStateFragment;
import com.valmedex.wiwj.newversion.fragment.HouseBelongFragment;
import com.valmedex.wiwj.newversion.fragment.HouseCodeFragment;
import com.valmedex.wiwj.newversion.fragment.HouseTypeFragment;
import com.valmedex.wiwj.newversion.fragment.PricingStateFragment;
import com.valmedex.wiwj.newversion.fragment.SubwayFragment;

/**
 * 通过筛选项的索引，获取筛选对应的Fragment
 */

public class FilterFragmentUtils {

    /**
     * 通过position和筛选传递过来的数据，获取对应的Fragment
     * @param position 筛选项的索引
     * @param selectedListener 筛选接口
     * @param param  筛选参数实体类
     * @return Fragment
     */
    public static Fragment getFilterFragment(int position, FilterWaitHouseActivity selectedListener, GetWaitHouseParam param) {
        // Declared as BaseFragment, so each case casts back to its concrete type to reach
        // setFilterSelected.
        BaseFragment fragment = null;
        switch (position) {
            case 0:  // 权属
                // Each case creates a new fragment; nothing is cached between calls.
                fragment = HouseBelongFragment.getInstance(param.houseBelongs);
                ((HouseBelongFragment)fragment).setFilterSelected(selectedListener);
                break;
            case 1: // 地铁
                // The subway tab is the only case here that takes two fields: the line id and the
                // comma-separated station ids.
                fragment = SubwayFragment.getInstance(param.subwayLine, param.subwayStation);
                ((SubwayFragment)fragment).setFilterSelected(selectedListener);
                break;
            case 2:  // 消防
                fragment = FiresStateFragment.getInstance(param.fireFlag);
                ((FiresStateFragment)fragment).setFilterSelected(selectedListener);
                break;
            case 3: // 商圈
                fragment = BusinessCircleFragment.getInstance(param.businessCircle);
                ((BusinessCircleFragment)fragment).setFilterSelected(selectedListener);
                break;
            case 4:   // 户型
                fragment = HouseTypeFragment.getInstance(param.fewRoom);
                ((HouseTypeFragment)fragment).setFilterSelected(selectedListener);
                break;
            case 5: // 定价状态
                fragment = PricingStateFragment.getInstance(param.cfPricingStatus);
                ((PricingStateFragment)fragment).setFilterSelected(selectedListener);
                break;
            case 6: // 可上状态
                fragment = CanBeStateFragment.getInstance(param.surveyStatus);
                ((CanBeStateFragment)fragment).setFilterSelected(selectedListener);
                break;
            case 7: // 房源编号
                fragment = HouseCodeFragment.getInstance(param.houseCode);
                ((HouseCodeFragment)fragment).setFilterSelected(selectedListener);
                break;
        }
        // Null for any unmatched position, so callers must handle that.
        return fragment;
    }
}
