package com.valmedex.wiwj;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valmedex.wiwj.newversion.activity.BrokerMainActivity;
import com.valmedex.wiwj.newversion.activity.LoginActivity;
import com.valmedex.wiwj.newversion.utils.SpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.StandInServer;

/**
 * Base of the tests that drive the app's screens against the stand-in backend (stubs/standin), which
 * each test starts anew; the app is pointed at it through the "server_test_url" setting.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected static StandInServer server;

    @Before
    public void pointAppAtServer() throws Exception {
        // each test gets the seed's records afresh
        server = StandInServer.start(0);
        // SpUtils keeps the preferences of the first test's application: point it at this one's
        SpUtils.remove("server_test_url");
        SpUtils.putString("server_test_url", "http://127.0.0.1:" + server.port() + "/api");
        // the user grants what LoginActivity asks for
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CALL_PHONE);
    }

    /** The screens a test opened; closed after it, so that no window of theirs is laid out in the next test. */
    private static final List<ActivityController<?>> opened = new ArrayList<>();

    @After
    public void stopServer() {
        server.stop();
        for (ActivityController<?> screen : opened) {
            try {
                screen.pause().stop().destroy();
            } catch (RuntimeException alreadyClosed) {
                // finished by the app itself
            }
        }
        opened.clear();
    }

    /** Runs the main looper until the condition holds (HTTP answers arrive on OkHttp's threads). */
    protected static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected static <T extends Activity> T start(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    protected static <T extends Activity> T start(Class<T> screen) {
        return start(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    /**
     * Runs the main looper until `from` has started the given screen (other intents it sent, such as
     * permission requests, are passed over) and opens it with the intent sent.
     */
    protected static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent[] sent = new Intent[1];
        await(() -> {
            for (Intent intent; (intent = shadowOf(from).getNextStartedActivity()) != null; ) {
                if (intent.getComponent() != null && intent.getComponent().getClassName().equals(expected.getName())) {
                    sent[0] = intent;
                    return true;
                }
            }
            return false;
        });
        return start(expected, sent[0]);
    }

    /** Logs in through the login screen and returns the home it opens. */
    protected static BrokerMainActivity loginAs(String user, String password) {
        LoginActivity login = start(LoginActivity.class);
        ((TextView) login.findViewById(R.id.et_username)).setText(user);
        ((TextView) login.findViewById(R.id.et_psw)).setText(password);
        login.findViewById(R.id.tv_login).performClick();
        return next(login, BrokerMainActivity.class);
    }

    protected static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The texts of the visible text views under a view, joined by newlines. */
    protected static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
