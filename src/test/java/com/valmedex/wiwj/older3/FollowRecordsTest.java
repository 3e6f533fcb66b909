/*
 * Opens the follow-up records of payment plan 7301, first to read one record and then to add one.
 * The record list is always started with the plan's id under "planId". The add screen refuses to
 * submit without a follow-up method, and the method is picked from a list dialog. After a
 * successful submit, a freshly started record list must contain the new result text.
 */
package com.valmedex.wiwj.older3;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;
import android.widget.AdapterView;

import com.valmedex.wiwj.OlderScreens;
import com.valmedex.wiwj.R;
import com.valmedex.wiwj.money.HomeMoneyFolllowRecordDetailActivity;
import com.valmedex.wiwj.money.HouseMoneyAddFollowRecordActivity;
import com.valmedex.wiwj.money.HouseMoneyFollowUpRecordListActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** 催缴跟进记录 of a payment plan (started with its planId): the records, one record, and adding one. */
public class FollowRecordsTest extends OlderScreens {

    /**
     * Starts the record list for one plan. A new activity is started on each call, so its rows
     * reflect the server at that moment.
     */
    private static HouseMoneyFollowUpRecordListActivity records(String planId) {
        Intent intent = intent(HouseMoneyFollowUpRecordListActivity.class);
        return start(HouseMoneyFollowUpRecordListActivity.class, intent.putExtra("planId", planId));
    }

    @Test
    public void recordsAndOneRecord() {
        loginAs("housekeeper");
        HouseMoneyFollowUpRecordListActivity records = records("7301");
        AdapterView<?> list = records.findViewById(R.id.lv_house_money_follow);
        // The record is found by its result text and opened; its detail shows the method (电话) and
        // the same text.
        tap(list, "租客答应月底前补交房租");
        HomeMoneyFolllowRecordDetailActivity record = next(records, HomeMoneyFolllowRecordDetailActivity.class);
        shows(record, "电话");
        shows(record, "租客答应月底前补交房租");
    }

    @Test
    public void addRecord() {
        loginAs("housekeeper");
        HouseMoneyFollowUpRecordListActivity records = records("7301");
        records.findViewById(R.id.tv_house_money_addFollowRecord).performClick();
        HouseMoneyAddFollowRecordActivity add = next(records, HouseMoneyAddFollowRecordActivity.class);
        // Only the result is filled in, so submitting is refused because the follow-up method is
        // empty.
        type(add, R.id.house_money_followup_result, "上门催缴，租客已转账");
        add.findViewById(R.id.house_money_addfollowup_submit).performClick();
        toast("跟进方式不能为空");
        // The method field is tapped again on every poll until the newest dialog is showing and
        // contains the lv_dg list. A tap made before the options have arrived is thus simply
        // repeated.
        await(() -> {
            add.findViewById(R.id.house_money_followup_form).performClick();
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && d.findViewById(R.id.lv_dg) != null;
        });
        AdapterView<?> kinds = ShadowDialog.getLatestDialog().findViewById(R.id.lv_dg);
        tap(kinds, "上门");
        // Picking 上门 writes the choice straight into the method field.
        assertEquals("上门", ((android.widget.TextView) add.findViewById(R.id.house_money_followup_form)).getText().toString());
        add.findViewById(R.id.house_money_addfollowup_submit).performClick();
        toast("提交成功");
        // A new list for the same plan must show the just-added record.
        AdapterView<?> list = records("7301").findViewById(R.id.lv_house_money_follow);
        row(list, "上门催缴，租客已转账");
    }
}
