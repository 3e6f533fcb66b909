/*
 * Checks the rent house details screen against the test server. A whole-house listing loads and
 * shows its sections and map image. The reason dialog then the six-digit lock password dialog
 * follow. Starting a contract opens a web page for that house. A second test shows that an unknown
 * house, or a session lost after a server restart, leaves the no-data view and no action buttons.
 * The GPS position is set before the details screen starts.
 */
package com.valmedex.wiwj.rent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.valmedex.wiwj.R;
import com.valmedex.wiwj.newversion.activity.ContractWebViewActivity;
import com.valmedex.wiwj.newversion.activity.RentHouseDetailsActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

/** A vacant house's details, its temporary lock password, the start of an APP rent contract. */
public class RentHouseDetailsTest extends RentScreens {

    @Test
    public void aVacantHouseShowsGivesItsLockPasswordNearbyAndStartsAContract() throws Exception {
        loginAs("broker");
        // The position is in place before the screen is created, so it is already there when the
        // screen asks for it.
        standAt(39.9021, 116.3801);
        // the intent ForRentMapActivity sends for 示例公寓 GY-5-1203 (13002)
        RentHouseDetailsActivity details = start(RentHouseDetailsActivity.class, house("13002", "", "1"));
        View sections = details.findViewById(R.id.ll_viewgroup);
        await(() -> texts(sections).contains("整租 • 示例公寓"));
        assertTrue(texts(sections), texts(sections).contains("¥ 3900元/月") && texts(sections).contains("1室1厅1厨1卫"));
        ImageView map = sections.findViewById(R.id.iv_mapView);
        await(() -> map.getDrawable() != null); // the stand-in's map image

        tap(details.findViewById(R.id.bt_knockdown));
        // The first dialog is the reason dialog, recognised by its tv_commit view. Committing it
        // leads to the password dialog, recognised by tv_pwd6.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_commit) != null);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_commit));
        await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_pwd6) != null);
        Dialog password = ShadowDialog.getLatestDialog();
        StringBuilder digits = new StringBuilder();
        // The six digit views are read in order, first to last, so the string keeps the password's
        // order.
        for (int id : new int[]{R.id.tv_pwd1, R.id.tv_pwd2, R.id.tv_pwd3, R.id.tv_pwd4, R.id.tv_pwd5, R.id.tv_pwd6}) {
            digits.append(((TextView) password.findViewById(id)).getText());
        }
        // The password must be exactly six digits: five digits, or a letter among them, fails.
        assertTrue(digits.toString(), digits.toString().matches("\\d{6}"));

        tap(details.findViewById(R.id.bt_make_bargain));
        await(() -> shadowOf(details).peekNextStartedActivity() != null);
        ContractWebViewActivity contract = next(details, ContractWebViewActivity.class);
        String url = shadowOf((WebView) contract.findViewById(R.id.wv_webview)).getLastLoadedUrl();
        // The contract page is opened for the same house id that the details were loaded with.
        assertTrue(url, url.contains("/cfContract/cfContractWork/addCfContractInfo?") && url.contains("houseid=13002"));
        // The URL is fetched again here, so this checks the server's HTML for the house code. The
        // WebView itself renders nothing.
        assertTrue(page(url).contains("GY-5-1203"));
    }

    @Test
    public void aHouseTheServerNoLongerHasShowsTheNoDataView() throws Exception {
        loginAs("broker");
        // H9999 is an id the server does not know. The screen must fall back to rl_no_data and
        // hide both action buttons.
        RentHouseDetailsActivity details = start(RentHouseDetailsActivity.class, house("H9999", "", "1"));
        await(() -> details.findViewById(R.id.rl_no_data).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, details.findViewById(R.id.sv_housedetails).getVisibility());
        assertEquals(View.GONE, details.findViewById(R.id.bt_knockdown).getVisibility());
        assertEquals(View.GONE, details.findViewById(R.id.bt_make_bargain).getVisibility());
        // the server restarted and the session is gone: no details come, and nothing is left to tap on
        server.stop();
        // The app is pointed at the server again after the stop, so requests still go out but
        // carry the old session.
        pointAppAtServer();
        RentHouseDetailsActivity refused = start(RentHouseDetailsActivity.class, house("13002", "", "1"));
        // The wait ends on the bargain button because it is the last to be settled; the knock-down
        // button is then checked at once.
        await(() -> refused.findViewById(R.id.bt_make_bargain).getVisibility() == View.GONE);
        assertEquals(View.GONE, refused.findViewById(R.id.bt_knockdown).getVisibility());
    }

    /**
     * Builds the three string extras the details screen reads. The tests pass an empty roomId for
     * the whole-house case and "1" for isLock.
     */
    private static Intent house(String houseId, String roomId, String isLock) {
        return intent(RentHouseDetailsActivity.class)
                .putExtra("houseId", houseId).putExtra("roomId", roomId).putExtra("isLock", isLock);
    }

    /** The phone's position, as Android's LocationManager holds it. */
    private static void standAt(double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // The GPS provider is enabled before the location is simulated, so code that checks the
        // provider finds it on.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).simulateLocation(location);
    }

    /** The page the WebView loads, as the server sends it. */
    private static String page(String url) throws Exception {
        // Both the stream and the Scanner are closed by the try block, even when reading throws.
        try (InputStream in = new URL(url).openStream(); Scanner all = new Scanner(in, StandardCharsets.UTF_8.name())) {
            // The \A delimiter matches only at the start of input, so next returns the whole body
            // as one token. An empty body throws NoSuchElementException rather than returning "".
            return all.useDelimiter("\\A").next();
        }
    }
}
