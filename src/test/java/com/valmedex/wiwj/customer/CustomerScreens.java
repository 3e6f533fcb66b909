package com.valmedex.wiwj.customer;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.valmedex.wiwj.AppTest;
import com.valmedex.wiwj.R;

import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * What the customer screens' tests do as a user besides AppTest's: pick from dialogs and confirm them. A tall
 * screen keeps every row of the short seed lists laid out.
 */
@Config(qualifiers = "w400dp-h4000dp")
abstract class CustomerScreens extends AppTest {

    /** Taps a field that opens a list dialog, waits for the list and picks the item at this position. */
    static void pick(Activity screen, int field, int position) {
        screen.findViewById(field).performClick();
        await(() -> listDialog() != null && listDialog().getCount() > position);
        listDialog().performItemClick(null, position, position);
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
