/*
 * Opens a contract's follow-up list with the extras its caller passes. It then adds a record,
 * going through the add screen's validation, the result dialog, the reason list and the date
 * picker, and checks the new row and its detail screen. The records screen, its controller and its
 * list view are shared across the whole test. The row checks at the end therefore read the same
 * list after the screen has been paused and resumed.
 */
package com.valmedex.wiwj.older1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.valmedex.wiwj.OlderScreens;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.AdapterView;
import android.widget.ListView;

import com.valmedex.wiwj.R;
import com.valmedex.wiwj.my.FollowRecordDetailActivity;
import com.valmedex.wiwj.my.FollowRecordListActivity;
import com.valmedex.wiwj.my.FollowRecordSingleActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/** 跟进记录: a contract's follow-up records, adding one, its details. */
public class FollowRecordsTest extends OlderScreens {

    @Test
    public void addedRecordShowsInTheListAndItsDetails() throws Exception {
        loginAs("broker");
        // as ContractDetailsActivity opens it (the type is the message's, URL-encoded by NewsDetailActivity)
        Intent intent = intent(FollowRecordListActivity.class)
                .putExtra("businessId", "9001").putExtra("phoneNum", "13911110001").putExtra("coustomerName", "周业主")
                .putExtra("type", URLEncoder.encode("收房合同到期", "UTF-8"));
        // setup takes the list screen through create, start and resume. The controller is kept so
        // the same instance can be paused and resumed later.
        ActivityController<FollowRecordListActivity> controller = Robolectric.buildActivity(FollowRecordListActivity.class, intent).setup();
        FollowRecordListActivity records = controller.get();
        AdapterView<?> list = records.findViewById(R.id.lv_follow_record);
        // An existing record is listed before anything is added.
        row(list, "已联系业主，下周面谈");

        records.findViewById(R.id.tv_add_follow).performClick();
        FollowRecordSingleActivity add = next(records, FollowRecordSingleActivity.class);
        // Submitting an empty form is refused first, with a request for the follow-up result.
        add.findViewById(R.id.tv_follow_record_submit).performClick();
        toast("请输入跟进结果");
        // The click is repeated inside the wait until the result dialog holding lv_dg is showing,
        // since a single click may land before the dialog can open.
        await(() -> { add.findViewById(R.id.ll_followup_result).performClick(); return showing(R.id.lv_dg) != null; });
        tap((ListView) dialogWith(R.id.lv_dg).findViewById(R.id.lv_dg), "待解约");
        // The no-sign reason list sits on the add screen itself, not in a dialog.
        tap((ListView) add.findViewById(R.id.lv_no_sign_reason), "租金过低");
        // the picker opens on today, which is allowed ("大于等于当前时间")
        add.findViewById(R.id.tv__want_to_sign_date).performClick();
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Calendar today = Calendar.getInstance();
        await(() -> !text(add, R.id.tv__want_to_sign_date).isEmpty());
        // Calendar.MONTH is zero-based, hence the +1, and the field shows month and day without
        // padding; January, for example, is month 0 and shows as 1.
        assertEquals(today.get(Calendar.YEAR) + "-" + (today.get(Calendar.MONTH) + 1) + "-" + today.get(Calendar.DAY_OF_MONTH),
                text(add, R.id.tv__want_to_sign_date));
        add.findViewById(R.id.tv__want_to_sign_date).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // updateDate also takes a zero-based month, so 0 and 15 pick January 15 of next year,
        // which reads back as year-1-15.
        date.updateDate(today.get(Calendar.YEAR) + 1, 0, 15);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> text(add, R.id.tv__want_to_sign_date).endsWith("-1-15"));
        assertEquals((today.get(Calendar.YEAR) + 1) + "-1-15", text(add, R.id.tv__want_to_sign_date));
        type(add, R.id.ed_follow_content, "业主考虑续签，月底答复");
        add.findViewById(R.id.tv_follow_record_submit).performClick();
        toast("提交成功");

        // The test relies on pausing and resuming the records screen to reload the list before it
        // looks for the new row.
        controller.pause().resume();
        String added = texts(row(list, "业主考虑续签，月底答复"));
        // The list row shows the follow-up date zero-padded as yyyy-MM-dd, unlike the picker
        // field, and names the logged-in broker as 跟进人.
        assertTrue(added, added.contains("跟进日期：" + new SimpleDateFormat("yyyy-MM-dd").format(new Date())) && added.contains("跟进人：李经纪"));
        tap(list, "业主考虑续签，月底答复");
        FollowRecordDetailActivity detail = next(records, FollowRecordDetailActivity.class);
        // The detail screen has to load its content before the result and reason are checked.
        await(() -> "业主考虑续签，月底答复".equals(text(detail, R.id.ed_follow_content)));
        shows(detail, "待解约");
        shows(detail, "租金过低");
    }
}
