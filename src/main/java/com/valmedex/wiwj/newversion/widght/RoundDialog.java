package com.valmedex.wiwj.newversion.widght;

import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;

/**
 * Centered dialog of a fixed size showing the given view. width and height are in dp; style is
 * the dialog theme (the callers pass R.style.DialogTheme).
 */
public class RoundDialog extends Dialog {

    public RoundDialog(Context context, int width, int height, View layout, int style) {
        super(context, style);
        setContentView(layout);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        window.setLayout(dp(context, width), dp(context, height));
    }

    private static int dp(Context context, int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics());
    }
}
