package com.valmedex.wiwj.older1;

import com.valmedex.wiwj.OlderScreens;

import android.content.Intent;
import android.widget.AdapterView;
import android.widget.ListView;

import com.valmedex.wiwj.R;
import com.valmedex.wiwj.empty.BrokerListActivity;
import com.valmedex.wiwj.myjourney.OwnerEntrustActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** 经纪人: finding a colleague by region and handing an owner's entrustment over to them (转单). */
public class BrokerTransferTest extends OlderScreens {

    private static void pickRegion(BrokerListActivity screen, int field, String name) {
        screen.findViewById(field).performClick();
        tap((ListView) dialogWith(R.id.lv_dialog).findViewById(R.id.lv_dialog), name);
    }

    @Test
    public void entrustmentGoesToTheColleaguePicked() {
        session("househead");
        BrokerListActivity brokers = start(BrokerListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BrokerListActivity.class).putExtra("id", "8201"));
        brokers.findViewById(R.id.tv_search).performClick();
        toast("请填写大区");
        pickRegion(brokers, R.id.ll_dqRegion, "北区");
        pickRegion(brokers, R.id.ll_ztRegion, "海淀组团");
        pickRegion(brokers, R.id.ll_mdRegion, "示例门店");
        pickRegion(brokers, R.id.ll_dzRegion, "示例一组");
        brokers.findViewById(R.id.tv_search).performClick();
        AdapterView<?> list = brokers.findViewById(R.id.lv_broker_list);
        row(list, "王管家").findViewById(R.id.tv_zhuandan).performClick();
        toast("转单成功");
        next(brokers, OwnerEntrustActivity.class);

        session("housekeeper");
        OwnerEntrustActivity entrusts = start(OwnerEntrustActivity.class);
        row((AdapterView<?>) entrusts.findViewById(R.id.lv_new_order), "示例花园7号楼1单元301");
    }
}
