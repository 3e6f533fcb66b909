/*
 * Checks how the app starts. The manifest's launcher activity must open LoginActivity after a
 * delay longer than 500 ms and no longer than 1100 ms. Logging in with an empty user name is
 * refused with a toast. A splash left with back must open nothing afterwards.
 */
package com.valmedex.wiwj.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.valmedex.wiwj.AppTest;
import com.valmedex.wiwj.R;
import com.valmedex.wiwj.newversion.activity.LoginActivity;
import com.valmedex.wiwj.newversion.activity.StartActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

public class StartTest extends AppTest {

    @Test
    public void launcherOpensTheSplashThenTheLoginScreen() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Resolved from the manifest, so the test follows whichever activity is declared as the
        // launcher.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> splash = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Activity start = Robolectric.buildActivity(splash, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // At 500 ms nothing has started yet; after 600 ms more, 1100 ms in all, the login screen
        // must have started.
        assertNull(shadowOf(start).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        LoginActivity login = next(start, LoginActivity.class);
        for (int id : new int[]{R.id.et_username, R.id.et_psw, R.id.tv_login, R.id.erweima_iv}) {
            assertNotNull(login.findViewById(id));
        }
    }

    @Test
    public void loginWithoutUserNameGivesTheCodesMessage() {
        LoginActivity login = start(LoginActivity.class);
        login.findViewById(R.id.tv_login).performClick();
        assertEquals("请输入账号", lastToast());
    }

    @Test
    public void backOnTheSplashOpensNoLoginLater() {
        ActivityController<StartActivity> splash = Robolectric.buildActivity(StartActivity.class, intent(StartActivity.class)).setup();
        splash.get().onBackPressed();
        // Destroyed before idling past 1100 ms, the point by which the first test sees the login
        // start, so a delayed start that survived back would be caught.
        splash.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertNull(shadowOf(splash.get()).peekNextStartedActivity());
    }
}
