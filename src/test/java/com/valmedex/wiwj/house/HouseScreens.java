package com.valmedex.wiwj.house;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.valmedex.wiwj.AppTest;
import com.valmedex.wiwj.R;
import com.valmedex.wiwj.newversion.activity.BrokerMainActivity;

import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

/** What the house screens' tests do as a user: log in, tap menu entries and rows, pick from list dialogs. */
@Config(qualifiers = "w360dp-h1600dp")
abstract class HouseScreens extends AppTest {

    /** Logs in as this seed account (password 123456); returns the home. */
    static BrokerMainActivity home(String user) {
        return loginAs(user, "123456");
    }

    static void menu(Activity home, String label) {
        row((ViewGroup) home.findViewById(R.id.rv_gridview), label).performClick();
    }

    /** The row (a direct child of the list) showing this text, once it shows. */
    static View row(final ViewGroup list, final String text) {
        await(() -> find(list, text) != null);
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

    /** Taps a field that opens a list dialog, waits for the list and picks the item showing this text. */
    static void pick(Activity screen, int field, String item) {
        screen.findViewById(field).performClick();
        await(() -> list() != null && position(list(), item) >= 0);
        int position = position(list(), item);
        list().performItemClick(null, position, position);
    }

    private static int position(ListView list, String item) {
        for (int i = 0; i < list.getCount(); i++) {
            if (texts(list.getAdapter().getView(i, null, list)).trim().equals(item)) {
                return i;
            }
        }
        return -1;
    }

    private static ListView list() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null || !dialog.isShowing() ? null : (ListView) dialog.findViewById(R.id.lv_dialog);
    }

    /** Taps the text view showing exactly this text under the root, once it shows. */
    static void tap(final View root, final String text) {
        await(() -> view(root, text) != null);
        view(root, text).performClick();
    }

    private static View view(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = view(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The dialog shown last, while it shows. */
    static View dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null || !dialog.isShowing() ? null : dialog.getWindow().getDecorView();
    }

    /** The intent of the screen `from` started last, once it has started one. */
    static Intent nextIntent(Activity from) {
        Intent[] sent = new Intent[1];
        try {
            await(() -> {
                for (Intent intent; sent[0] == null && (intent = shadowOf(from).getNextStartedActivity()) != null; ) {
                    sent[0] = intent.getComponent() == null ? null : intent;
                }
                return sent[0] != null;
            });
        } catch (AssertionError e) {
            throw new AssertionError("no screen started; last toast " + lastToast());
        }
        return sent[0];
    }

    /** Answers the screen's last startActivityForResult with what the screen it opened returned. */
    static void returned(Activity from, Intent sent, Activity opened) {
        shadowOf(from).receiveResult(sent, shadowOf(opened).getResultCode(), shadowOf(opened).getResultIntent());
    }

    /** Waits for this toast; a failure names the toast shown last. */
    static void toast(String expected) {
        try {
            await(() -> expected.equals(lastToast()));
        } catch (AssertionError e) {
            throw new AssertionError("expected toast " + expected + ", last was " + lastToast());
        }
    }

    /** Waits until the screen has finished itself. */
    static void finished(Activity screen) {
        await(screen::isFinishing);
    }
}
