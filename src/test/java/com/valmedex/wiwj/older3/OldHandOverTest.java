/*
 * Covers the old property hand-over screens. The list has two tabs, and the right-hand button
 * switches it to the 承租 tab, where a row opens its hand-over order. The entry form is started with
 * the same extras the task lists pass: the id, contractId, houseId, type, hasDelivery and isTask.
 * The entry test fills keys, door cards, broadband, a utility and the balcony, confirms, and is
 * sent to the task centre. It then checks the list status and, with hasDelivery true, that every
 * value entered is loaded back.
 */
package com.valmedex.wiwj.older3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.valmedex.wiwj.OlderScreens;
import com.valmedex.wiwj.R;
import com.valmedex.wiwj.moretask.MoreTaskActivity;
import com.valmedex.wiwj.property.PropertyDeliveryActivity;
import com.valmedex.wiwj.property.PropertyDeliveryDetailsActivity;
import com.valmedex.wiwj.property.PropertyDeliveryOrderDetailActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/** The old 物业交割: my hand-overs (委托 / 承租 tabs) and entering one, started as the task lists start it. */
public class OldHandOverTest extends OlderScreens {

    /**
     * Builds the entry form for hand-over 7102. hasDelivery false starts a blank entry, and true
     * starts one that already has a saved hand-over to load.
     */
    private static PropertyDeliveryDetailsActivity entry(boolean hasDelivery) {
        Intent intent = intent(PropertyDeliveryDetailsActivity.class)
                .putExtra("id", "7102").putExtra("contractId", "7102001").putExtra("houseId", "71002")
                .putExtra("type", "1").putExtra("hasDelivery", hasDelivery).putExtra("isTask", "Y");
        return start(PropertyDeliveryDetailsActivity.class, intent);
    }

    @Test
    public void myHandOvers() {
        loginAs("housekeeper");
        PropertyDeliveryActivity handOvers = start(PropertyDeliveryActivity.class);
        AdapterView<?> list = handOvers.findViewById(R.id.lv_property);
        row(list, "SF-2024-7101");
        // The first tab lists SF-2024-7101 but not SF-2024-7103.
        assertFalse(texts(list).contains("SF-2024-7103"));
        // The right-hand button switches to the 承租 tab, where the SF row from the first tab must
        // not appear.
        handOvers.findViewById(R.id.btn_mycustomer_right).performClick();
        tap(list, "CF-2024-7102");
        assertFalse(texts(list).contains("SF-2024-7101"));
        // a row opens its hand-over order
        Intent opened = null;
        // Every intent the list has started is drained, keeping the last one aimed at
        // PropertyDeliveryOrderDetailActivity. If none was started, opened stays null and the next
        // line fails.
        for (Intent i; (i = shadowOf(handOvers).getNextStartedActivity()) != null; ) {
            opened = i.getComponent() != null && PropertyDeliveryOrderDetailActivity.class.getName().equals(i.getComponent().getClassName()) ? i : opened;
        }
        assertEquals("7102001", opened.getStringExtra("contractId"));
        assertEquals("1", opened.getStringExtra("type"));
        // refreshed with the connection lost, the list keeps no old row to tap
        server.stop();
        handOvers.onRefresh();
        gone(list, "CF-2024-7102");
    }

    @Test
    public void enterHandOver() {
        loginAs("housekeeper");
        PropertyDeliveryDetailsActivity form = entry(false);
        shows(form, "次卧");
        type(form, R.id.et_key_door, "2");
        type(form, R.id.et_tv_remote_control, "1");
        // two door cards handed over, and 有 tapped once more
        form.findViewById(R.id.rl_door_have).performClick();
        form.findViewById(R.id.rl_door_delivered).performClick();
        type(form, R.id.et_door_delivered, "2");
        form.findViewById(R.id.rl_door_have).performClick();
        // broadband by the hour, after first choosing none; 有 tapped once more
        form.findViewById(R.id.rl_net_no).performClick();
        form.findViewById(R.id.rl_net_yes).performClick();
        form.findViewById(R.id.rl_net_hour).performClick();
        assertTrue(form.findViewById(R.id.et_net_hour).isFocusable());
        type(form, R.id.et_net_hour, "3");
        form.findViewById(R.id.rl_net_yes).performClick();
        // the electricity: no card, paid by the unit; the balcony's state
        ViewGroup gas = (ViewGroup) ((ViewGroup) form.findViewById(R.id.ll_gas_cost)).getChildAt(0);
        gas.findViewById(R.id.ll_gas_name).performClick();
        pickInListDialog("电");
        gas.findViewById(R.id.rl_card_2).performClick();
        gas.findViewById(R.id.rl_unit_2).performClick();
        form.findViewById(R.id.rl_balcony_2).performClick();
        // Signing asks for confirmation in an AlertDialog; its positive button submits the
        // hand-over.
        form.findViewById(R.id.btn_house_sign).performClick();
        AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        toast("物业交割成功");
        // the task centre opens on the rent tasks (承租)
        assertEquals(1, ((ViewPager) next(form, MoreTaskActivity.class).findViewById(R.id.vp_my_news)).getCurrentItem());
        // the hand-over now waits for printing in the 承租 list, and shows what was entered
        PropertyDeliveryActivity handOvers = start(PropertyDeliveryActivity.class);
        handOvers.findViewById(R.id.btn_mycustomer_right).performClick();
        AdapterView<?> list = handOvers.findViewById(R.id.lv_property);
        assertEquals(true, texts(row(list, "CF-2024-7102")).contains("待打印"));
        PropertyDeliveryDetailsActivity again = entry(true);
        // The saved values are loaded after the form starts, so the test waits for the key count
        // before reading the other fields.
        await(() -> "2".equals(((TextView) again.findViewById(R.id.et_key_door)).getText().toString()));
        assertEquals("1", ((TextView) again.findViewById(R.id.et_tv_remote_control)).getText().toString());
        assertEquals("2", ((TextView) again.findViewById(R.id.et_door_delivered)).getText().toString());
        assertEquals("3", ((TextView) again.findViewById(R.id.et_net_hour)).getText().toString());
        // The reloaded utility row must keep the name 电, and both second options (card and unit)
        // must be selected, as picked before.
        ViewGroup gasAgain = (ViewGroup) ((ViewGroup) again.findViewById(R.id.ll_gas_cost)).getChildAt(0);
        assertEquals("电", ((TextView) gasAgain.findViewById(R.id.tv_gas_name)).getText().toString());
        assertTrue(gasAgain.findViewById(R.id.iv_card_2).isSelected());
        assertTrue(gasAgain.findViewById(R.id.iv_unit_2).isSelected());
        assertTrue(again.findViewById(R.id.iv_balcony_2).isSelected());
    }
}
