/*
 * Checks the viewing-password screen for a lock house. The test first books a viewing for today.
 * From a private customer's details it opens the booking form, picks the lock house in the house
 * selector and returns that choice as a result, confirms the time picker and saves. standAt then
 * sets the phone's position. After that, the password list shows only this broker's viewing,
 * offers a call to the tenant after a confirming alert, gives a six-digit password after a reason
 * dialog, and reveals the house address.
 */
package com.valmedex.wiwj.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valmedex.wiwj.R;
import com.valmedex.wiwj.newversion.activity.AboutPasswordActivity;
import com.valmedex.wiwj.newversion.activity.AddYuekanForSikeActivity;
import com.valmedex.wiwj.newversion.activity.BrokerMainActivity;
import com.valmedex.wiwj.newversion.activity.PrivateGuestActivity;
import com.valmedex.wiwj.newversion.activity.PrivateGuestDetailsActivity;
import com.valmedex.wiwj.newversion.activity.SelectAboutHouseActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** 约看密码: my viewings at smart-lock houses, calling the tenant, a viewing's lock password and its house's address. */
public class ViewingPasswordTest extends CustomerScreens {

    @Test
    public void listsMyLockViewingsCallsTheTenantAndGetsTodaysPassword() {
        BrokerMainActivity home = loginAs("broker");
        // a viewing booked for today at the lock house GH3001, by whose door the phone stands
        menu(home, "私客");
        PrivateGuestActivity guests = next(home, PrivateGuestActivity.class);
        row((ViewGroup) guests.findViewById(R.id.xrv_sike_list), "陈租客").performClick();
        PrivateGuestDetailsActivity guest = next(guests, PrivateGuestDetailsActivity.class);
        row((ViewGroup) guest.findViewById(R.id.rv_private_guest_info), "陈租客");
        guest.findViewById(R.id.bt_about).performClick();
        AddYuekanForSikeActivity book = next(guest, AddYuekanForSikeActivity.class);
        book.findViewById(R.id.ll_add_house).performClick();
        SelectAboutHouseActivity select = next(book, SelectAboutHouseActivity.class);
        row((ViewGroup) select.findViewById(R.id.xrv_reclist), "GH3001").performClick();
        select.findViewById(R.id.bt_commit).performClick();
        // The selected house returns to the booking form as the reply to the form's request for a
        // result.
        deliverResult(book, shadowOf(book).getNextStartedActivityForResult().intent, select);
        book.findViewById(R.id.tv_yksj).performClick();
        // Accepting the picker unchanged books the viewing for the current time, which makes it
        // today's viewing.
        confirm();
        book.findViewById(R.id.saveYuekan).performClick();
        // The form finishing marks the booking as saved.
        await(book::isFinishing);
        standAt(39.9150, 116.4041);

        menu(home, "约看密码");
        AboutPasswordActivity passwords = next(home, AboutPasswordActivity.class);
        ViewGroup list = passwords.findViewById(R.id.xrv_password_list);
        View row = row(list, "陈租客");
        // A viewing of another broker's tenant must stay out of this list.
        assertFalse(texts(list).contains("他人租客"));
        row.findViewById(R.id.tv_rent_num).performClick();
        alert("确认要拨打该电话 13922220001");
        confirm();
        Intent call = shadowOf(passwords).getNextStartedActivity();
        // Opening the call can start other screens first; intents are taken off in order until the
        // ACTION_CALL one or the end of the queue.
        while (call != null && !Intent.ACTION_CALL.equals(call.getAction())) {
            call = shadowOf(passwords).getNextStartedActivity();
        }
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13922220001", call.getDataString());

        // 获取密码 on today's viewing: a reason, then the lock's six digits
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_get_pwd).getVisibility());
        row.findViewById(R.id.tv_get_pwd).performClick();
        // The first dialog is the one holding tv_commit; the password dialog replaces it as the
        // latest once tv_pwd6 exists.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_commit) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_commit).performClick();
        await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_pwd6) != null);
        Dialog password = ShadowDialog.getLatestDialog();
        StringBuilder digits = new StringBuilder();
        // The six digit views are read in order and joined, and the assertion message shows what
        // was read.
        for (int id : new int[]{R.id.tv_pwd1, R.id.tv_pwd2, R.id.tv_pwd3, R.id.tv_pwd4, R.id.tv_pwd5, R.id.tv_pwd6}) {
            digits.append(((TextView) password.findViewById(id)).getText());
        }
        assertTrue(digits.toString(), digits.toString().matches("\\d{6}"));
        // 查看地址 shows the house's address
        row.findViewById(R.id.tv_look_admin_address).performClick();
        await(() -> texts(row).contains("示例花园1栋101"));
    }

    /** The phone's position, as Android's LocationManager holds it. */
    private static void standAt(double latitude, double longitude) {
        // Builds a GPS fix at the given coordinates, enables the GPS provider on the shadow
        // LocationManager and then delivers the fix through simulateLocation.
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).simulateLocation(location);
    }
}
