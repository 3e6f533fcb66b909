/*
 * As the house head, searches colleagues by the four region levels and transfers entrustment 8201
 * to one of them, then logs in as that colleague and finds the house in their entrust list. The
 * search is refused until the large region is chosen.
 */
package com.valmedex.wiwj.older1;

import com.valmedex.wiwj.OlderScreens;

import android.widget.AdapterView;

import com.valmedex.wiwj.R;
import com.valmedex.wiwj.empty.BrokerListActivity;
import com.valmedex.wiwj.myjourney.OwnerEntrustActivity;

import org.junit.Test;

/** 经纪人: finding a colleague by region and handing an owner's entrustment over to them (转单). */
public class BrokerTransferTest extends OlderScreens {

    @Test
    public void entrustmentGoesToTheColleaguePicked() {
        loginAs("househead");
        BrokerListActivity brokers = start(BrokerListActivity.class,
                intent(BrokerListActivity.class).putExtra("id", "8201"));
        brokers.findViewById(R.id.tv_search).performClick();
        toast("请填写大区");
        // The region levels are picked from the large region down to the group, in this order.
        pickInListDialog(brokers, R.id.ll_dqRegion, "北区");
        pickInListDialog(brokers, R.id.ll_ztRegion, "海淀组团");
        pickInListDialog(brokers, R.id.ll_mdRegion, "示例门店");
        pickInListDialog(brokers, R.id.ll_dzRegion, "示例一组");
        brokers.findViewById(R.id.tv_search).performClick();
        AdapterView<?> list = brokers.findViewById(R.id.lv_broker_list);
        row(list, "王管家").findViewById(R.id.tv_zhuandan).performClick();
        toast("转单成功");
        // A successful transfer must go on to start the owner-entrust list.
        next(brokers, OwnerEntrustActivity.class);

        // Logging in as the receiving housekeeper, the new-order list must then contain the
        // transferred house's address.
        loginAs("housekeeper");
        OwnerEntrustActivity entrusts = start(OwnerEntrustActivity.class);
        row((AdapterView<?>) entrusts.findViewById(R.id.lv_new_order), "示例花园7号楼1单元301");
    }
}
