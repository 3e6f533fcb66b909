package com.valmedex.wiwj.older3;

import static org.junit.Assert.assertFalse;

import android.widget.AdapterView;

import com.valmedex.wiwj.OlderScreens;
import com.valmedex.wiwj.R;
import com.valmedex.wiwj.money.FilterHouseMoneyActivity;
import com.valmedex.wiwj.money.HouseMoneyDetialsactivity;
import com.valmedex.wiwj.money.HouseMoneyManagementActivity;

import org.junit.Test;

/** 收款管理: my payment plans (出房 by default), one plan's details, and the filter. */
public class PaymentPlansTest extends OlderScreens {

    @Test
    public void myPlansAndTheirDetails() {
        loginAs("housekeeper");
        HouseMoneyManagementActivity plans = start(HouseMoneyManagementActivity.class);
        AdapterView<?> list = plans.findViewById(R.id.lv_housemoney_management);
        row(list, "押金");
        assertFalse(texts(list).contains("别人的租客"));
        assertFalse(texts(list).contains("示例业主陈"));
        tap(list, "押金");
        HouseMoneyDetialsactivity detail = next(plans, HouseMoneyDetialsactivity.class);
        shows(detail, "CF-2024-7102");
        shows(detail, "2099-01-10 至 2099-04-09");
        shows(detail, "预计收款(3500.00元)+滞纳金(0.00元)");
    }

    @Test
    public void filterByTradeType() {
        loginAs("housekeeper");
        HouseMoneyManagementActivity plans = start(HouseMoneyManagementActivity.class);
        AdapterView<?> list = plans.findViewById(R.id.lv_housemoney_management);
        row(list, "示例租客林");
        plans.findViewById(R.id.filter).performClick();
        FilterHouseMoneyActivity filter = next(plans, FilterHouseMoneyActivity.class);
        filter.findViewById(R.id.shoufang_type).performClick();
        filter.findViewById(R.id.sure).performClick();
        deliverResult(plans, filter.getIntent(), filter);
        row(list, "示例业主陈");
        assertFalse(texts(list).contains("示例租客林"));
    }
}
