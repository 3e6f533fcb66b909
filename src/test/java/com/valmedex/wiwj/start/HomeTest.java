/*
 * Checks the broker main screen for each login role. Each role gets its own home fragment, with
 * two banners from the server, a known menu entry and, for some roles, a count in the grid. A
 * second test switches the bottom tabs, checks that the keep-alive service runs in the foreground,
 * and confirms that back and the dialog's positive button log out. After that, login reaches the
 * home again.
 */
package com.valmedex.wiwj.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;

import com.valmedex.wiwj.AppTest;
import com.valmedex.wiwj.R;
import com.valmedex.wiwj.newversion.activity.BrokerMainActivity;
import com.valmedex.wiwj.newversion.fragment.BrokerFragment;
import com.valmedex.wiwj.newversion.fragment.ForRentFragment;
import com.valmedex.wiwj.newversion.fragment.HouseDirectorFragment;
import com.valmedex.wiwj.newversion.fragment.MyFragment;
import com.valmedex.wiwj.newversion.fragment.RegionalManagerFragment;
import com.valmedex.wiwj.newversion.fragment.ShopManagerFragment;
import com.valmedex.wiwj.newversion.service.ProtectService;
import com.valmedex.wiwj.newversion.utils.SpUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class HomeTest extends AppTest {

    @Test
    public void eachRoleGetsItsHomeWithTheServersBannersAndCounts() {
        // A null count means this role's grid shows no count to wait for.
        home("broker", BrokerFragment.class, "约看密码", null);
        home("househead", HouseDirectorFragment.class, "公盘", null);
        // The housekeeper shares the house head's fragment type; only the entry and count differ.
        home("housekeeper", HouseDirectorFragment.class, "确认送达", "2");
        home("manager", ShopManagerFragment.class, "新客户", "2");
        home("regional", RegionalManagerFragment.class, "待办总览", "1");
    }

    private void home(String user, Class<? extends Fragment> fragment, String entry, String count) {
        BrokerMainActivity main = loginAs(user);
        Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.fl_fragment);
        assertEquals(user, fragment, shown.getClass());
        View root = shown.getView();
        // The banner's ViewPager is searched for inside the banner container rather than looked up
        // by id.
        ViewPager banner = find(root.findViewById(R.id.fl_banner), ViewPager.class);
        await(() -> banner.getAdapter() != null && banner.getAdapter().getCount() == 2);
        RecyclerView grid = (RecyclerView) root.findViewById(R.id.rv_gridview);
        // The trailing newline requires the entry to end a text in texts' output, not merely
        // appear in the middle of one.
        assertTrue(user, texts(layout(grid)).contains(entry + "\n"));
        if (count != null) {
            // Counts come from a later server reply, so they are awaited, and the grid is laid out
            // again on each attempt.
            await(() -> texts(layout(grid)).contains(count + "\n"));
        }
    }

    @Test
    public void theTabsSwitchAndBackLogsOut() {
        BrokerMainActivity main = loginAs("broker");
        // Logging in starts ProtectService, and this call consumes that start.
        Intent service = shadowOf(main).getNextStartedService();
        assertEquals(ProtectService.class.getName(), service.getComponent().getClassName());
        // The service is built from the same intent and given one start command; it must then have
        // posted a foreground notification.
        assertNotNull(shadowOf(Robolectric.buildService(ProtectService.class, service).create().startCommand(0, 1).get()).getLastForegroundNotification());
        main.findViewById(R.id.rb_rent_fragment).performClick();
        assertTrue(visible(main, ForRentFragment.class));
        main.findViewById(R.id.rb_my_fragment).performClick();
        assertTrue(visible(main, MyFragment.class));
        main.findViewById(R.id.rb_home_fragment).performClick();
        assertTrue(visible(main, BrokerFragment.class));

        // Back does not leave at once: it opens a confirmation dialog.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work posted by the positive button before the results
        // are checked.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(main.isFinishing());
        // An empty string against a default of "" means the token and the role were cleared or
        // removed.
        assertEquals("", SpUtils.getString("token", ""));
        assertEquals("", SpUtils.getString("loginRole", ""));
        // the server chosen stays: logging in again reaches the home
        assertTrue(visible(loginAs("broker"), BrokerFragment.class));
    }

    private static boolean visible(BrokerMainActivity main, Class<? extends Fragment> type) {
        // Idling first commits pending fragment transactions, so the tab just clicked is counted.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.isVisible()) {
                return true;
            }
        }
        return false;
    }

    private static View layout(View view) {
        // The grid is measured and laid out at 1080 by 1920 so its rows are bound before their
        // texts are read.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
        return view;
    }
}
