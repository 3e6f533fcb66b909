/*
 * Shows short toasts through one shared Toast held in mToast, created on first use with the
 * application context and reused afterwards. A new message therefore replaces the text of the
 * toast already on screen instead of queuing another.
 */
package com.valmedex.wiwj.newversion.utils;

import android.support.annotation.StringRes;
import android.view.Gravity;
import android.widget.Toast;

import com.valmedex.wiwj.newversion.base.MyApplication;

public class ToastUtil {
    private static Toast mToast;

    /**
     * 显示吐司，复用同一个Toast
     *
     * @param text
     */
    public static void showToast(String text) {
        if (mToast == null) {
            mToast = Toast.makeText(MyApplication.getInstance(), text, Toast.LENGTH_SHORT);
        }
        mToast.setText(text);
        mToast.show();
    }

    public static void showToast(@StringRes int text) {
        if (mToast == null) {
            mToast = Toast.makeText(MyApplication.getInstance(), text, Toast.LENGTH_SHORT);
        }
        mToast.setText(text);
        mToast.show();
    }

    /**
     * 在中央显示
     *
     * @param text
     */
    public static void showCenterToast(String text) {
        if (mToast == null) {
            mToast = Toast.makeText(MyApplication.getInstance(), text, Toast.LENGTH_SHORT);
        } else {
            mToast.setText(text);
        }
        // Gravity is set on the shared toast and nothing here resets it, so once this has run,
        // later showToast calls also appear centred.
        mToast.setGravity(Gravity.CENTER, 0, 0);
        mToast.show();
    }
}
