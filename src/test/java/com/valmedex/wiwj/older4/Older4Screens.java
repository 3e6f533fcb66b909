package com.valmedex.wiwj.older4;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.TextView;

import com.valmedex.wiwj.AppTest;
import com.valmedex.wiwj.R;

import com.valmedex.wiwj.repairmanage.SelectHouseActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

/**
 * What the tests of the older lock/, cleanmanage/, repairmanage/ and leftover screens do as a user. These
 * screens are started as Android starts them (they are in the manifest), after logging in.
 */
@Config(qualifiers = "w400dp-h4000dp")
abstract class Older4Screens extends AppTest {

    static SharedPreferences config() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    /** Logs in through the login screen, until it has stored the token these screens send. */
    static void session(String user) {
        loginAs(user, "123456");
    }

    static Intent intent(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Waits until the view shows this text. */
    static void shows(View view, String text) {
        try {
            await(() -> texts(view).contains(text));
        } catch (AssertionError e) {
            throw new AssertionError("no " + text + " in: " + texts(view) + " toast=" + lastToast());
        }
    }

    static void shows(Activity screen, String text) {
        shows(screen.getWindow().getDecorView(), text);
    }

    static void toast(String text) {
        try {
            await(() -> text.equals(lastToast()));
        } catch (AssertionError e) {
            throw new AssertionError("toast " + text + " expected, last was " + lastToast());
        }
    }

    /** Taps the row of a list showing this text. */
    static void tap(AdapterView<?> list, String text) {
        shows(list, text);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (texts(row).contains(text)) {
                int position = list.getPositionForView(row);
                list.performItemClick(row, position, list.getItemIdAtPosition(position));
                return;
            }
        }
    }

    /** The showing dialog holding a view with this id. */
    static Dialog dialogWith(int id) {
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

    /** Taps a field that opens DateTimePickDialog and picks this day. */
    static void date(Activity screen, int field, int year, int month, int day) {
        screen.findViewById(field).performClick();
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        DatePicker date = find(picker.getWindow().getDecorView(), DatePicker.class);
        date.updateDate(year, month - 1, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @SuppressWarnings("unchecked")
    static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return (T) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** From a form: opens 选择房源 as the form does, taps the house and hands its choice back to the form. */
    static void pickHouse(Activity form, String project) {
        Intent sent = shadowOf(form).peekNextStartedActivity();
        SelectHouseActivity houses = next(form, SelectHouseActivity.class);
        tap((AdapterView<?>) houses.findViewById(R.id.lv_my_house_resource), project);
        await(houses::isFinishing);
        shadowOf(form).receiveResult(sent, shadowOf(houses).getResultCode(), shadowOf(houses).getResultIntent());
    }

    /** GET from the stand-in with the session's token. */
    static String http(String path) throws Exception {
        String url = "http://127.0.0.1:" + server.port() + "/api" + path + (path.contains("?") ? "&" : "?") + "token=" + config().getString("token", "");
        try (InputStream in = new URL(url).openStream(); Scanner s = new Scanner(in, "UTF-8")) {
            return s.useDelimiter("\\A").hasNext() ? s.next() : "";
        }
    }
}
