package com.valmedex.wiwj.customer;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.valmedex.wiwj.AppTest;
import com.valmedex.wiwj.R;

import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * What the customer screens' tests do as a user: tap menu entries and rows, pick from dialogs. A tall
 * screen keeps every row of the short seed lists laid out.
 */
@Config(qualifiers = "w400dp-h4000dp")
abstract class CustomerScreens extends AppTest {

    /** Taps the home menu entry with this label. */
    static void menu(Activity home, String label) {
        row((ViewGroup) home.findViewById(R.id.rv_gridview), label).performClick();
    }

    /** The row (a direct child of the list) showing this text, once it shows. */
    static View row(final ViewGroup list, final String text) {
        try {
            await(() -> find(list, text) != null);
        } catch (AssertionError e) {
            throw new AssertionError("no row " + text + " in: " + texts(list) + " (last toast: " + lastToast() + ")");
        }
        return find(list, text);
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

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Taps a field that opens a list dialog, waits for the list and picks the item at this position. */
    static void pick(Activity screen, int field, int position) {
        screen.findViewById(field).performClick();
        await(() -> list() != null && list().getCount() > position);
        list().performItemClick(null, position, position);
    }

    private static ListView list() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null || !dialog.isShowing() ? null : (ListView) dialog.findViewById(R.id.lv_dialog);
    }

    /** Waits for the alert dialog with this message. */
    static void alert(String message) {
        await(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            View shown = dialog == null || !dialog.isShowing() ? null : dialog.findViewById(android.R.id.message);
            return shown instanceof TextView && message.equals(((TextView) shown).getText().toString());
        });
    }

    /** Confirms the alert dialog shown last (the time picker keeps the time it opens on). */
    static void confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog instanceof android.support.v7.app.AlertDialog) {
            ((android.support.v7.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        } else {
            ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        await(() -> !dialog.isShowing());
    }
}
