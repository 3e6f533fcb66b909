package com.valmedex.wiwj.house;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.valmedex.wiwj.AppTest;

import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

/** What the house screens' tests do as a user besides AppTest's: log in, pick from list dialogs, tap texts in dialogs. */
@Config(qualifiers = "w360dp-h1600dp")
abstract class HouseScreens extends AppTest {

    /** Taps a field that opens a list dialog, waits for the list and picks the item showing this text. */
    static void pick(Activity screen, int field, String item) {
        screen.findViewById(field).performClick();
        await(() -> listDialog() != null && position(listDialog(), item) >= 0);
        int position = position(listDialog(), item);
        listDialog().performItemClick(null, position, position);
    }

    private static int position(ListView list, String item) {
        for (int i = 0; i < list.getCount(); i++) {
            if (texts(list.getAdapter().getView(i, null, list)).trim().equals(item)) {
                return i;
            }
        }
        return -1;
    }

    /** Taps the text view showing exactly this text under the root, once it shows. */
    static void tap(final View root, final String text) {
        await(() -> textView(root, text) != null);
        textView(root, text).performClick();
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

    /** Waits until the screen has finished itself. */
    static void finished(Activity screen) {
        await(screen::isFinishing);
    }
}
