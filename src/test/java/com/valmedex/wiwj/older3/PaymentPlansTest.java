/*
 * Checks the housekeeper's payment-plan list, one plan's detail, and the filter screen. The list
 * starts on 出房 plans and excludes other people's plans and plans of the other trade type. The
 * filter is set on its own activity through the 收房 type and two date pickers. Its result is then
 * delivered back to the list, which must show only the matching plan.
 */
package com.valmedex.wiwj.older3;

import static org.junit.Assert.assertFalse;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.widget.AdapterView;

import com.valmedex.wiwj.OlderScreens;
import com.valmedex.wiwj.R;
import com.valmedex.wiwj.money.FilterHouseMoneyActivity;
import com.valmedex.wiwj.money.HouseMoneyDetialsactivity;
import com.valmedex.wiwj.money.HouseMoneyManagementActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** 收款管理: my payment plans (出房 by default), one plan's details, and the filter. */
public class PaymentPlansTest extends OlderScreens {

    @Test
    public void myPlansAndTheirDetails() {
        loginAs("housekeeper");
        HouseMoneyManagementActivity plans = start(HouseMoneyManagementActivity.class);
        AdapterView<?> list = plans.findViewById(R.id.lv_housemoney_management);
        row(list, "押金");
        // The default list must leave out another broker's tenant and the 收房 owner 示例业主陈.
        assertFalse(texts(list).contains("别人的租客"));
        assertFalse(texts(list).contains("示例业主陈"));
        tap(list, "押金");
        HouseMoneyDetialsactivity detail = next(plans, HouseMoneyDetialsactivity.class);
        shows(detail, "CF-2024-7102");
        shows(detail, "2099-01-10 至 2099-04-09");
        // The amount line combines the expected payment and the late fee, each with two decimals.
        shows(detail, "预计收款(3500.00元)+滞纳金(0.00元)");
        // the plan falls due in 2099: days are left, it is not due today
        shows(detail, "剩余");
    }

    @Test
    public void filterByTradeTypeAndPayDates() {
        loginAs("housekeeper");
        HouseMoneyManagementActivity plans = start(HouseMoneyManagementActivity.class);
        AdapterView<?> list = plans.findViewById(R.id.lv_housemoney_management);
        row(list, "示例租客林");
        plans.findViewById(R.id.filter).performClick();
        FilterHouseMoneyActivity filter = next(plans, FilterHouseMoneyActivity.class);
        // Choosing the 收房 type is what lets 示例业主陈 appear after filtering.
        filter.findViewById(R.id.shoufang_type).performClick();
        // The date range covers the whole of 2099, which is where the plans' due dates fall.
        payDate(filter, R.id.contract_start_date, 2099, 1, 1);
        payDate(filter, R.id.contract_end_date, 2099, 12, 31);
        filter.findViewById(R.id.sure).performClick();
        // The filter screen's intent is handed back as its result, as if it had finished, and the
        // list reloads with it.
        deliverResult(plans, filter.getIntent(), filter);
        row(list, "示例业主陈");
        // The 出房 tenant seen before the filter must now be gone.
        assertFalse(texts(list).contains("示例租客林"));
    }

    /** Taps a pay-date field and picks this day in the date picker it opens. */
    private static void payDate(FilterHouseMoneyActivity filter, int field, int year, int month, int day) {
        filter.findViewById(field).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months start at 0, so the calendar month is reduced by one; for example,
        // month 12 is passed as 11.
        picker.updateDate(year, month - 1, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The expected field text pads the month and day to two digits: 2099, 1, 1 becomes
        // 2099-01-01. The test then waits until the field shows it.
        String date = String.format("%d-%02d-%02d", year, month, day);
        await(() -> date.equals(text(filter, field)));
    }
}
