/*
 * Tests four screens that are started directly with the extras their callers would send. The
 * letters page is checked twice: once as the URL its WebView loads, and once as the HTML the test
 * server returns for that URL. Its JavaScript bridge is then called by reflection. The camera
 * screen is driven by firing its fake surface callbacks by hand. The photo viewer reads its
 * bitmaps from the static Constant.upLoadPics.
 */
package com.valmedex.wiwj.older4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.support.v4.view.ViewPager;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.webkit.WebView;

import com.valmedex.wiwj.R;
import com.valmedex.wiwj.newversion.activity.MessageWebViewActivity;
import com.valmedex.wiwj.newversion.activity.PrivateGuestEntryActivity;
import com.valmedex.wiwj.newversion.activity.RegionalReviewListActivity;
import com.valmedex.wiwj.utils.Constant;
import com.valmedex.wiwj.utils.ScanPhotoActivity;
import com.valmedex.wiwj.utils.TakePhotoActivity;

import org.junit.Test;

import java.io.File;
import java.util.ArrayList;

/** The leftover screens: private letters, 私客录入, viewing uploaded photos. */
public class LeftoversTest extends Older4Screens {

    @Test
    public void privateLettersPageListsTheUsersLetters() throws Exception {
        loginAs("regional");
        MessageWebViewActivity letters = start(MessageWebViewActivity.class);
        WebView web = letters.findViewById(R.id.wv_webview);
        String page = shadowOf(web).getLastLoadedUrl();
        // The URL must carry the token saved in the config preferences at login, so the letters
        // listed are those of the logged-in user.
        assertTrue(page, page.contains("/houseKeeper/privateLeter/privateLeterLists?token=" + config().getString("token", "")));
        // Only the path from /houseKeeper/ on is requested, so the test server answers whatever
        // host the URL names.
        String html = http(page.substring(page.indexOf("/houseKeeper/")));
        assertTrue(html, html.contains("特权密码申请") && !html.contains("评估单已通过"));
        // a letter's link: the page calls the bridge, which opens the privilege-password requests
        Object bridge = shadowOf(web).getJavascriptInterface("webView");
        // The bridge is reached by reflection, since only its registered name webView is known
        // here. An empty argument is enough to open the request list.
        bridge.getClass().getMethod("goLockPasswordApplyList", String.class).invoke(bridge, "");
        next(letters, RegionalReviewListActivity.class);
    }

    @Test
    public void privateGuestFormFoldsItsOptionalFields() {
        PrivateGuestEntryActivity entry = start(PrivateGuestEntryActivity.class, intent(PrivateGuestEntryActivity.class).putExtra("isFlag", true));
        assertEquals("私客录入", text(entry, R.id.tv_title_middle));
        // The first tap folds the optional fields and the second unfolds them, which shows they
        // start unfolded.
        entry.findViewById(R.id.ll_output).performClick();
        assertEquals(View.GONE, entry.findViewById(R.id.ll_select).getVisibility());
        assertEquals("展开选填项", text(entry, R.id.tv_output));
        entry.findViewById(R.id.ll_output).performClick();
        assertEquals(View.VISIBLE, entry.findViewById(R.id.ll_select).getVisibility());
        date(entry, R.id.tv_checkintime, 2030, 5, 1);
        // The picked day is shown as year-month-day, with the month padded to two digits.
        assertEquals("2030-05-01", text(entry, R.id.tv_checkintime));
    }

    @Test
    public void photoTakenIsSavedAndHandedBack() {
        TakePhotoActivity camera = start(TakePhotoActivity.class);
        SurfaceView preview = camera.findViewById(R.id.surfaceview);
        // The fake surface holder only records callbacks, so each one is called here as if the
        // surface had appeared.
        for (SurfaceHolder.Callback callback : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(preview.getHolder());
        }
        camera.findViewById(R.id.tv_take).performClick();
        // The camera hands back the saved photo's file path under result code 101, and that file
        // must not be empty.
        assertEquals(101, shadowOf(camera).getResultCode());
        assertTrue(new File(shadowOf(camera).getResultIntent().getStringExtra("photo")).length() > 0);
    }

    @Test
    public void uploadedPhotosShowFromTheOneTapped() {
        // The field is static, so a fresh list of three blank bitmaps replaces any left behind by
        // another test.
        Constant.upLoadPics = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            Constant.upLoadPics.add(Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888));
        }
        // ID 1 picks the second photo. The pager holds all three and starts on index 1, and the
        // screen has not finished itself on opening.
        ScanPhotoActivity photos = start(ScanPhotoActivity.class, intent(ScanPhotoActivity.class).putExtra("ID", 1));
        ViewPager pager = photos.findViewById(R.id.viewPager);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        assertFalse(photos.isFinishing());
    }
}
