package com.valmedex.wiwj.older1;

import com.valmedex.wiwj.OlderScreens;

import android.widget.AdapterView;

import com.valmedex.wiwj.R;
import com.valmedex.wiwj.empty.DealInfoActivity;

import org.junit.Test;

/** 成交管理: my entrustment and rental deals, and the rejected ones. */
public class DealsTest extends OlderScreens {

    @Test
    public void dealsByKindAndRejected() {
        loginAs("broker");
        DealInfoActivity deals = start(DealInfoActivity.class);
        AdapterView<?> list = deals.findViewById(R.id.lv_dealinfo);
        row(list, "周业主");
        gone(list, "陈业主");
        deals.findViewById(R.id.btn_mycustomer_right).performClick();
        row(list, "郑租客");
        deals.findViewById(R.id.ll_ck_isRejected).performClick();
        toast("没有更多数据了");
        gone(list, "郑租客");
        deals.findViewById(R.id.btn_mycustomer_left).performClick();
        row(list, "陈业主");
        gone(list, "周业主");
    }
}
