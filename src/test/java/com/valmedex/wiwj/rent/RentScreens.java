package com.valmedex.wiwj.rent;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.valmedex.wiwj.AppTest;
import com.valmedex.wiwj.R;
import com.valmedex.wiwj.newversion.activity.BrokerMainActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

/** The rent screens' tests: a tall screen so that whole lists are laid out, and clicks by visible text. */
@Config(qualifiers = "w360dp-h4000dp")
abstract class RentScreens extends AppTest {

    /** Clicks the nearest clickable view holding the visible text (a list row, a tab, a button). */
    static void click(View root, String text) {
        View view = textView(root, text);
        assertNotNull("no \"" + text + "\" in\n" + texts(root), view);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        tap(view);
    }

    /** Clicks the view; lists bind again (and report their selection) on the next layout pass. */
    static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Rows in a list (an XRecyclerView's header and footer left out). */
    static int rows(RecyclerView list) {
        return list.getAdapter().getItemCount() - 2;
    }

    /** The content of the popup window shown last. */
    static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** Opens an entry of the broker's home menu (the grid of BrokerFragment). */
    static void openMenu(BrokerMainActivity home, int position) {
        RecyclerView grid = home.findViewById(R.id.rv_gridview);
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
    }
}
