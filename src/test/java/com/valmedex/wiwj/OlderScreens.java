package com.valmedex.wiwj;

import android.app.Activity;
import android.app.Dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

/**
 * What the tests of the older screens (my/, empty/, moretask/, myjourney/, publicorder/, rob/; property/ and money/
 * in older3; lock/, cleanmanage/, repairmanage/ in older4) do as a user. These screens are started as Android
 * starts them (they are in the manifest; nothing in the newer app opens them), after logging in. A tall
 * screen keeps every row of the short seed lists laid out.
 */
@Config(qualifiers = "w400dp-h4000dp")
public abstract class OlderScreens extends AppTest {

    /** GET from the stand-in with the session's token. */
    protected static String http(String path) throws Exception {
        String token = RuntimeEnvironment.getApplication().getSharedPreferences("config", 0).getString("token", "");
        String url = "http://127.0.0.1:" + server.port() + "/api" + path + (path.contains("?") ? "&" : "?") + "token=" + token;
        try (InputStream in = new URL(url).openStream(); Scanner s = new Scanner(in, "UTF-8")) {
            return s.useDelimiter("\\A").hasNext() ? s.next() : "";
        }
    }

    /** Waits until the list no longer shows this text. */
    protected static void gone(ViewGroup list, String text) {
        await(() -> !texts(list).contains(text));
    }

    /** Taps the row of a list showing this text. */
    protected static void tap(AdapterView<?> list, String text) {
        View row = row(list, text);
        int position = list.getPositionForView(row);
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
    }

    /** Waits until the view shows this text. */
    protected static void shows(View view, String text) {
        try {
            await(() -> texts(view).contains(text));
        } catch (AssertionError e) {
            throw new AssertionError("no " + text + " in: " + texts(view) + " toast=" + lastToast());
        }
    }

    /** Waits until the screen shows this text. */
    protected static void shows(Activity screen, String text) {
        shows(screen.getWindow().getDecorView(), text);
    }

    /** The showing dialog holding a view with this id. */
    protected static Dialog dialogWith(int id) {
        await(() -> showing(id) != null);
        return showing(id);
    }

    /** Picks the item showing this text from the showing list dialog (R.id.lv_dialog), once it shows. */
    protected static void pickInListDialog(String item) {
        tap((ListView) dialogWith(R.id.lv_dialog).findViewById(R.id.lv_dialog), item);
    }

    /** Taps a field that opens a list dialog and picks the item showing this text. */
    protected static void pickInListDialog(Activity screen, int field, String item) {
        screen.findViewById(field).performClick();
        pickInListDialog(item);
    }

    /** Taps a field whose list dialog opens at once, again until the list has arrived, and picks the item showing this text. */
    protected static void pickInLoadedListDialog(Activity screen, int field, String item) {
        await(() -> {
            screen.findViewById(field).performClick();
            return ((ListView) dialogWith(R.id.lv_dialog).findViewById(R.id.lv_dialog)).getCount() > 0;
        });
        pickInListDialog(item);
    }

    /** The showing dialog holding a view with this id, or null. */
    protected static Dialog showing(int id) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(id) != null) {
                return d;
            }
        }
        return null;
    }
}
