package com.valmedex.wiwj;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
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
        return start(screen, intent(screen));
    }

    /** An intent to open this screen of the app. */
    protected static Intent intent(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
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

    /** Answers `from`'s startActivityForResult (the intent it sent) with what the screen it opened returned. */
    protected static void deliverResult(Activity from, Intent sent, Activity opened) {
        shadowOf(from).receiveResult(sent, shadowOf(opened).getResultCode(), shadowOf(opened).getResultIntent());
    }

    /** Answers the image picker the screen opened last with one photo picked from the album (a copy of a seed image named after `name`). */
    protected static void pickPhoto(Activity screen, String name) throws Exception {
        File photo = File.createTempFile(name, ".png");
        Files.copy(new File("stubs/standin/files/banner-1.png").toPath(), photo.toPath(), StandardCopyOption.REPLACE_EXISTING);
        ArrayList<String> picked = new ArrayList<>();
        picked.add(photo.getPath());
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("result", picked));
    }

    /** Logs in as this seed account (the seed's password, 123456) and returns the home; the app then holds the session's token. */
    protected static BrokerMainActivity loginAs(String user) {
        return loginAs(user, "123456");
    }

    protected static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Forgets the toasts shown so far. */
    protected static void clearToasts() {
        ShadowToast.reset();
    }

    /** Waits for this toast; a failure names the toast shown last. */
    protected static void toast(String expected) {
        try {
            await(() -> expected.equals(lastToast()));
        } catch (AssertionError e) {
            throw new AssertionError("toast " + expected + " expected, last was " + lastToast());
        }
    }

    protected static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    protected static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The row (a direct child of the list, or of any view group) showing this text, once it shows. */
    protected static View row(View list, String text) {
        ViewGroup group = (ViewGroup) list;
        try {
            await(() -> childShowing(group, text) != null);
        } catch (AssertionError e) {
            throw new AssertionError("no row " + text + " in: " + texts(list) + " toast=" + lastToast()
                    + (list instanceof AdapterView ? " items=" + ((AdapterView<?>) list).getCount() + " shown=" + list.isShown() + " h=" + list.getHeight() : ""));
        }
        return childShowing(group, text);
    }

    /** Clicks the row (a direct child of the list, grid or flow layout) showing this text, once it shows. */
    protected static void clickRow(View list, String text) {
        row(list, text).performClick();
    }

    /** Taps the home menu entry with this label. */
    protected static void menu(Activity home, String label) {
        clickRow(home.findViewById(R.id.rv_gridview), label);
    }

    private static View childShowing(ViewGroup group, String text) {
        for (int i = 0; i < group.getChildCount(); i++) {
            if (texts(group.getChildAt(i)).contains(text)) {
                return group.getChildAt(i);
            }
        }
        return null;
    }

    /** The visible text view showing exactly this text under the root, or null. */
    protected static TextView textView(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = textView(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first view of this type under the root (the root included), or null. */
    protected static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The list of the list dialog (R.id.lv_dialog) shown last, while it shows. */
    protected static ListView listDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null || !dialog.isShowing() ? null : (ListView) dialog.findViewById(R.id.lv_dialog);
    }

    /** A private field of an object, read by reflection. */
    protected static Object field(Object owner, String name) {
        try {
            Field field = owner.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return field.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** GET (form == null) or POST the form, as the WebView would; the answer must be an HTML page. */
    protected static String fetch(String url, String form) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        if (form != null) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(form.getBytes("UTF-8"));
            }
        }
        assertTrue(connection.getContentType(), connection.getContentType().startsWith("text/html"));
        try (InputStream in = connection.getInputStream(); Scanner s = new Scanner(in, "UTF-8")) {
            return s.useDelimiter("\\A").hasNext() ? s.next() : "";
        }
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
