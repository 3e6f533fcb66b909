package com.valmedex.wiwj;

import android.app.Activity;
import android.app.Dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * What the tests of the older screens (my/, empty/, moretask/, myjourney/, publicorder/, rob/) do as a user. These screens are started as Android
 * starts them (they are in the manifest; nothing in the newer app opens them), after logging in. A tall
 * screen keeps every row of the short seed lists laid out.
 */
@Config(qualifiers = "w400dp-h4000dp")
public abstract class OlderScreens extends AppTest {

    /** Logs in through the login screen, until it has stored the token these screens send. */
    protected static void session(String user) {
        loginAs(user, "123456");
    }

    /** Waits until the list no longer shows this text. */
    protected static void gone(ViewGroup list, String text) {
        await(() -> !texts(list).contains(text));
    }

    /** The row (a direct child of the list) showing this text, once it shows. */
    protected static View row(ViewGroup list, String text) {
        try {
            await(() -> find(list, text) != null);
        } catch (AssertionError e) {
            throw new AssertionError("no row " + text + " in: " + texts(list) + " toast=" + lastToast()
                    + (list instanceof AdapterView ? " items=" + ((AdapterView<?>) list).getCount() + " shown=" + list.isShown() + " h=" + list.getHeight() : ""));
        }
        return find(list, text);
    }

    /** Taps the row of a list showing this text. */
    protected static void tap(AdapterView<?> list, String text) {
        View row = row(list, text);
        int position = list.getPositionForView(row);
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
    }

    private static View find(ViewGroup list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    protected static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    protected static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Waits until the screen shows this text. */
    protected static void shows(Activity screen, String text) {
        View root = screen.getWindow().getDecorView();
        try {
            await(() -> texts(root).contains(text));
        } catch (AssertionError e) {
            throw new AssertionError("no " + text + " in: " + texts(root) + " toast=" + lastToast());
        }
    }

    protected static void toast(String text) {
        try {
            await(() -> text.equals(lastToast()));
        } catch (AssertionError e) {
            throw new AssertionError("toast " + text + " expected, last was " + lastToast());
        }
    }

    /** The showing dialog holding a view with this id. */
    protected static Dialog dialogWith(int id) {
        Dialog[] found = new Dialog[1];
        await(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d.isShowing() && d.findViewById(id) != null) {
                    found[0] = d;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    protected static void clearToasts() {
        ShadowToast.reset();
    }
}
