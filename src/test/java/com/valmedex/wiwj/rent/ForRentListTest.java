/*
 * Tests the rent tab of the broker home against the test server's houses that are waiting for a
 * tenant. The @Before method opens the tab and keeps its view and list in fields for every test.
 * The plot and filter screens start as separate activities, and answer() hands their results back
 * through the home so the fragment can apply them. Rent ranges are typed in a popup, and paging is
 * driven by scrolling the list to its end.
 */
package com.valmedex.wiwj.rent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.valmedex.wiwj.R;
import com.valmedex.wiwj.newversion.activity.BrokerMainActivity;
import com.valmedex.wiwj.newversion.activity.FilterWaitHouseActivity;
import com.valmedex.wiwj.newversion.activity.RentHouseDetailsActivity;
import com.valmedex.wiwj.newversion.activity.SelectPlotActivity;

import org.junit.Before;
import org.junit.Test;

/** The 待租 tab - the list of houses waiting for a tenant, its filters and paging. */
public class ForRentListTest extends RentScreens {

    /**
     * Set before each test: home is the logged-in broker screen, tab is the root view of
     * ForRentFragment, and list is the house list inside it.
     */
    private BrokerMainActivity home;
    private View tab;
    private XRecyclerView list;

    @Before
    public void openTheRentTab() {
        home = loginAs("broker");
        home.findViewById(R.id.rb_rent_fragment).performClick();
        // The fragment is only found by its tag some time after the tab click, and its list fills
        // later still, hence two awaits.
        await(() -> home.getSupportFragmentManager().findFragmentByTag("ForRentFragment") != null);
        tab = home.getSupportFragmentManager().findFragmentByTag("ForRentFragment").getView();
        list = tab.findViewById(R.id.xrv_wait_houses);
        await(() -> rows(list) > 0);
    }

    @Test
    public void theListShowsTheServersHousesAndThePlotSearchNarrowsIt() {
        // The first page holds ten rows.
        assertEquals(10, rows(list));
        assertTrue(texts(list), texts(list).contains("次卧") && texts(list).contains("示例公寓"));
        tab.findViewById(R.id.ll_rent_polt).performClick();
        SelectPlotActivity plots = next(home, SelectPlotActivity.class);
        ((EditText) plots.findViewById(R.id.et_search)).setText("西");
        await(() -> texts(plots.findViewById(R.id.xrv_wait_houses)).contains("示例西苑"));
        click(plots.findViewById(R.id.xrv_wait_houses), "示例西苑");
        answer(plots);
        // Only the chosen plot's two houses are left, and the plot's name becomes the tab's plot
        // label.
        await(() -> rows(list) == 2);
        assertEquals("示例西苑", ((TextView) tab.findViewById(R.id.tv_rent_plot)).getText().toString());
        assertFalse(texts(list).contains("示例花园"));
        click(list, "2800");
        RentHouseDetailsActivity details = next(home, RentHouseDetailsActivity.class);
        // The row tapped by its rent opens the details for that house; the id arrives as a string
        // extra.
        assertEquals("11007", details.getIntent().getStringExtra("houseId"));
    }

    @Test
    public void eachFilterNarrowsTheListAndResetLiftsTheFilterScreensChoices() {
        tab.findViewById(R.id.ll_filter).performClick();
        FilterWaitHouseActivity filter = next(home, FilterWaitHouseActivity.class);
        View items = filter.findViewById(R.id.rv_filter);
        View pages = filter.findViewById(R.id.vp_filter_content);
        click(items, "商圈");
        await(() -> texts(pages).contains("示例西商圈"));
        click(pages, "示例西商圈");
        click(items, "户型");
        click(pages, "1居");
        filter.findViewById(R.id.bt_filter_confirm).performClick();
        answer(filter);
        // business circle 302 and one bedroom: 13002 (示例公寓) and 11007 (示例西苑)
        await(() -> rows(list) == 2);
        assertTrue(texts(list), texts(list).contains("示例公寓") && texts(list).contains("示例西苑"));
        // Once any filter is applied, the filter label reads 已选.
        assertEquals("已选", ((TextView) tab.findViewById(R.id.tv_filter)).getText().toString());

        // a typed rent range: 3000 to 5000 leaves 13002 (3900)
        tab.findViewById(R.id.ll_prince).performClick();
        ((EditText) popup().findViewById(R.id.et_prince_start)).setText("3000");
        ((EditText) popup().findViewById(R.id.et_prince_end)).setText("5000");
        popup().findViewById(R.id.tv_confirm).performClick();
        await(() -> rows(list) == 1);
        assertTrue(texts(list).contains("3900"));

        // reset, then subway line 1 (示例花园, 示例家园): 11001 (4500) and 11003 (3200) are in the range
        tab.findViewById(R.id.ll_filter).performClick();
        FilterWaitHouseActivity again = next(home, FilterWaitHouseActivity.class);
        View pagesAgain = again.findViewById(R.id.vp_filter_content);
        // The reset clears only the filter screen's own choices. The rent range typed in the popup
        // still limits the next list.
        tap(again.findViewById(R.id.bt_reset));
        click(again.findViewById(R.id.rv_filter), "地铁");
        await(() -> texts(pagesAgain).contains("1号线"));
        click(pagesAgain, "1号线");
        again.findViewById(R.id.bt_filter_confirm).performClick();
        answer(again);
        await(() -> rows(list) == 2);
        assertTrue(texts(list), texts(list).contains("4500") && texts(list).contains("3200"));
    }

    @Test
    public void loadingMoreAppendsTheNextPageUntilTheServerHasNoMore() {
        assertEquals(10, rows(list));
        // The first scroll to the end loads the second page, which adds five rows.
        scrollToEnd(list);
        await(() -> rows(list) == 15);
        scrollToEnd(list);
        // Scrolling past the last page shows the no-more-data toast and leaves the count at 15.
        toast("没有更多数据了");
        assertEquals(15, rows(list));
    }

    @Test
    public void aPriceRangeWithOneEndMissingIsRefused() {
        tab.findViewById(R.id.ll_prince).performClick();
        View popup = popup();
        ((EditText) popup.findViewById(R.id.et_prince_start)).setText("2000");
        // The confirm is refused while the end price is blank, so the list does not reload and
        // keeps its first ten rows.
        popup.findViewById(R.id.tv_confirm).performClick();
        assertEquals("价格不能为空", lastToast());
        assertEquals(10, rows(list));
    }

    /** The screen finished: its result goes back to the home, which hands it to the tab. */
    private void answer(Activity screen) {
        // The screen must have finished itself. Its own intent is passed as the request, since the
        // home started it with that intent.
        assertTrue(screen.isFinishing());
        deliverResult(home, screen.getIntent(), screen);
    }

    /** The user scrolls the list to its last row and lets go. */
    private static void scrollToEnd(XRecyclerView list) {
        // Scrolls to the last adapter position and lets the main looper lay the list out. The idle
        // scroll state is then reported by hand, since that is when XRecyclerView checks whether
        // to load more.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
    }
}
