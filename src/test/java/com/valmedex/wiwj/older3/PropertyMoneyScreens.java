package com.valmedex.wiwj.older3;

import android.app.Activity;


import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.valmedex.wiwj.AppTest;
import com.valmedex.wiwj.R;



import org.robolectric.annotation.Config;

/**
 * What the tests of the old hand-over (property/) and payment collection (money/) screens do as a user.
 * These screens are started as Android starts them (nothing in the newer app opens them), after logging
 * in as the housekeeper. A tall screen keeps every row of the short seed lists laid out.
 */
@Config(qualifiers = "w400dp-h4000dp")
abstract class PropertyMoneyScreens extends AppTest {

    /** Logs in through the login screen, until it has stored the token these screens send. */
    static void session(String user) {
        loginAs(user, "123456");
    }

    /** The row (a direct child of the list) showing this text, once it shows. */
    static View row(ViewGroup list, String text) {
        try {
            await(() -> find(list, text) != null);
        } catch (AssertionError e) {
            throw new AssertionError("no row " + text + " in: " + texts(list) + " toast=" + lastToast());
        }
        return find(list, text);
    }

    /** Taps the row of a list showing this text. */
    static void tap(AdapterView<?> list, String text) {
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

    static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    /** Waits until the screen shows this text. */
    static void shows(Activity screen, String text) {
        View root = screen.getWindow().getDecorView();
        try {
            await(() -> texts(root).contains(text));
        } catch (AssertionError e) {
            throw new AssertionError("no " + text + " in: " + texts(root) + " toast=" + lastToast());
        }
    }

    static void toast(String text) {
        try {
            await(() -> text.equals(lastToast()));
        } catch (AssertionError e) {
            throw new AssertionError("toast " + text + " expected, last was " + lastToast());
        }
    }
}
