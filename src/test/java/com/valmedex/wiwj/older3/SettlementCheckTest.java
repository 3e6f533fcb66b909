/*
 * Drives the housekeeper's settlement list, opened with whereClick SF, through two cases against
 * the test server. The OlderScreens helpers tap rows, follow the screens those taps start, and
 * read toasts. The first test rejects one settlement, then opens a fresh list to find the
 * rejection and its reason saved. The second switches tabs, comes back from a row, and checks that
 * the chosen tab reloads. It then checks that a refresh with the server stopped leaves no rows.
 * Each test logs in as the housekeeper before starting any screen.
 */
package com.valmedex.wiwj.older3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.content.Intent;
import android.widget.AdapterView;

import com.valmedex.wiwj.OlderScreens;
import com.valmedex.wiwj.R;
import com.valmedex.wiwj.property.GjPropertyDeliveryOrderDetailActivity;
import com.valmedex.wiwj.property.GjPropertyListActivity;
import com.valmedex.wiwj.property.HouseAppliancesActivity;
import com.valmedex.wiwj.property.PropertyDeliveryOrderDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** 管家物业交割: the settlements to confirm (委托新收, whereClick SF) and the housekeeper's check of one. */
public class SettlementCheckTest extends OlderScreens {

    /**
     * Starts a new list screen on each call. The second call in rejectSettlement depends on this
     * to see what the rejection changed on the server.
     */
    private static GjPropertyListActivity settlements() {
        Intent intent = intent(GjPropertyListActivity.class);
        return start(GjPropertyListActivity.class, intent.putExtra("whereClick", "SF"));
    }

    @Test
    public void rejectSettlement() {
        loginAs("housekeeper");
        GjPropertyListActivity settlements = settlements();
        AdapterView<?> list = settlements.findViewById(R.id.lv_property);
        tap(list, "SF-2024-7201");
        // The SF list holds 7201 but not 7203, so the settlement tapped is one still waiting for a
        // check.
        assertFalse(texts(list).contains("SF-2024-7203"));
        GjPropertyDeliveryOrderDetailActivity detail = next(settlements, GjPropertyDeliveryOrderDetailActivity.class);
        shows(detail, "待审核");
        // its parts are those of the settlement's room
        detail.findViewById(R.id.rl_houseappliances).performClick();
        // The appliances screen gets the room as a long extra; 0 is only the default for a missing
        // extra, so an absent room fails here too.
        assertEquals(720011L, next(detail, HouseAppliancesActivity.class).getIntent().getLongExtra("roomId", 0));
        detail.findViewById(R.id.bt_shbtg).performClick();
        // The reject button opens a reason dialog. The same dialog is used for both sends, so the
        // empty send must leave it open with its toast.
        Dialog reason = ShadowDialog.getLatestDialog();
        reason.findViewById(R.id.tv_sendResult).performClick();
        toast("请填写驳回原因");
        ((android.widget.TextView) reason.findViewById(R.id.et_shenpi_remark)).setText("钥匙数量不符");
        reason.findViewById(R.id.tv_sendResult).performClick();
        toast("已处理");
        // opened again from the list, it shows the check
        GjPropertyListActivity again = settlements();
        tap((AdapterView<?>) again.findViewById(R.id.lv_property), "SF-2024-7201");
        GjPropertyDeliveryOrderDetailActivity checked = next(again, GjPropertyDeliveryOrderDetailActivity.class);
        shows(checked, "审核未通过");
        shows(checked, "钥匙数量不符");
    }

    @Test
    public void backFromARowKeepsTheChosenTab() {
        loginAs("housekeeper");
        // Built through an ActivityController rather than start, so the test can later drive this
        // same screen through pause, stop, restart and resume.
        ActivityController<GjPropertyListActivity> screen = Robolectric.buildActivity(GjPropertyListActivity.class,
                intent(GjPropertyListActivity.class).putExtra("whereClick", "SF")).setup();
        GjPropertyListActivity settlements = screen.get();
        AdapterView<?> list = settlements.findViewById(R.id.lv_property);
        row(list, "SF-2024-7201");
        // The left button switches to the tab whose row CF-2024-7202 is tapped next; 7201 was
        // checked first to prove the SF tab was showing.
        settlements.findViewById(R.id.btn_mycustomer_left).performClick();
        tap(list, "CF-2024-7202");
        next(settlements, PropertyDeliveryOrderDetailActivity.class);
        // back from the hand-over: the list reloads
        ShadowDialog.reset();
        // These are the lifecycle calls a return from the hand-over screen makes, and they are
        // what triggers the reload.
        screen.pause().stop().restart().resume();
        await(() -> ShadowDialog.getLatestDialog() != null && !ShadowDialog.getLatestDialog().isShowing());
        row(list, "CF-2024-7202");
        assertFalse(texts(list).contains("SF-2024-7201"));
        // refreshed with the connection lost, the list keeps no old row to tap
        server.stop();
        settlements.onRefresh();
        gone(list, "CF-2024-7202");
        // Tears the controller's screen down so it does not outlive the test.
        screen.pause().stop().destroy();
    }
}
