/*
 * Drives a private customer's viewing booking through the broker's screens, one screen at a time.
 * openCustomer goes from a fresh login through the 私客 menu and the customer list to that
 * customer's details, and book goes one step further onto the viewing form. The first test adds a
 * house on the selection screen after filtering it to a plot, saves the viewing, then reopens the
 * same customer to find it in the records. The second saves with no house chosen. Each screen is
 * taken with next from the one that started it, so the steps must run in the order written.
 */
package com.valmedex.wiwj.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;

import com.valmedex.wiwj.R;
import com.valmedex.wiwj.newversion.activity.AboutRecordActivity;
import com.valmedex.wiwj.newversion.activity.AddYuekanForSikeActivity;
import com.valmedex.wiwj.newversion.activity.BrokerMainActivity;
import com.valmedex.wiwj.newversion.activity.PrivateGuestActivity;
import com.valmedex.wiwj.newversion.activity.PrivateGuestDetailsActivity;
import com.valmedex.wiwj.newversion.activity.SelectAboutHouseActivity;
import com.valmedex.wiwj.newversion.activity.SelectPlotActivity;

import org.junit.Test;

/** 约看: booking viewings of chosen houses for a private customer, then the customer's viewing records. */
public class ViewingTest extends CustomerScreens {

    /**
     * The row lookup on the details list, whose result is unused, checks that the customer's name
     * shows there before the details screen is returned.
     */
    private PrivateGuestDetailsActivity openCustomer(String name) {
        BrokerMainActivity home = loginAs("broker");
        menu(home, "私客");
        PrivateGuestActivity list = next(home, PrivateGuestActivity.class);
        row((ViewGroup) list.findViewById(R.id.xrv_sike_list), name).performClick();
        PrivateGuestDetailsActivity details = next(list, PrivateGuestDetailsActivity.class);
        row((ViewGroup) details.findViewById(R.id.rv_private_guest_info), name);
        return details;
    }

    /**
     * bt_about on the details screen is what starts the viewing form; book never returns the
     * details screen itself.
     */
    private AddYuekanForSikeActivity book(String name) {
        PrivateGuestDetailsActivity details = openCustomer(name);
        details.findViewById(R.id.bt_about).performClick();
        return next(details, AddYuekanForSikeActivity.class);
    }

    @Test
    public void bookedViewingShowsInTheCustomersRecords() {
        AddYuekanForSikeActivity book = book("林租客");
        // The form must arrive already filled with the customer's name and number, taken from the
        // details it was opened from.
        assertEquals("林租客", text(book, R.id.et_khxm));
        assertEquals("KH5002", text(book, R.id.et_khbh));
        book.findViewById(R.id.ll_add_house).performClick();
        SelectAboutHouseActivity select = next(book, SelectAboutHouseActivity.class);
        ViewGroup houses = select.findViewById(R.id.xrv_reclist);
        // GH3001 must show before the plot filter is applied, so its later disappearance in the
        // await proves the filter took effect.
        row(houses, "GH3001");
        select.findViewById(R.id.tv_right).performClick();
        SelectPlotActivity plots = next(select, SelectPlotActivity.class);
        type(plots, R.id.et_search, "西苑");
        clickRow(plots.findViewById(R.id.xrv_wait_houses), "示例西苑");
        // The plot picker's result is handed back by hand against the intent the picker was
        // started with; the house list then reloads asynchronously, hence the await that follows.
        deliverResult(select, plots.getIntent(), plots);
        await(() -> !texts(houses).contains("GH3001"));
        row(houses, "GH3003").performClick();
        select.findViewById(R.id.bt_commit).performClick();
        // The same hand-back returns the chosen house GH3003 to the form, where ll_action must
        // then list it.
        deliverResult(book, select.getIntent(), select);
        assertTrue(texts(book.findViewById(R.id.ll_action)).contains("GH3003"));
        // Tapping the time field opens a picker, and confirm accepts the value it offers.
        book.findViewById(R.id.tv_yksj).performClick();
        confirm();
        book.findViewById(R.id.saveYuekan).performClick();
        // The save counts as done only when the success toast has shown and the form is finishing;
        // openCustomer below then logs in again for a fresh path.
        await(() -> "保存成功".equals(lastToast()) && book.isFinishing());

        PrivateGuestDetailsActivity details = openCustomer("林租客");
        details.findViewById(R.id.tv_right).performClick();
        AboutRecordActivity records = next(details, AboutRecordActivity.class);
        // The GH3003 row in the records must name both the plot chosen earlier and the broker.
        View row = row((ViewGroup) records.findViewById(R.id.xrv_aboutlist), "GH3003");
        assertTrue(texts(row).contains("示例西苑"));
        assertTrue(texts(row).contains("李经纪"));
    }

    @Test
    public void bookingWithoutAHouseSaysSo() {
        AddYuekanForSikeActivity book = book("陈租客");
        // Saving straight away, with no house added, must be refused with a toast asking for house
        // information.
        book.findViewById(R.id.saveYuekan).performClick();
        assertEquals("请选择房源信息", lastToast());
    }
}
