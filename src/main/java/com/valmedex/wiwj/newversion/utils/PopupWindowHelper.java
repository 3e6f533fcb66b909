/*
 * Builds touchable PopupWindow instances around a given content view. The two base builders differ
 * only in background colour, white or transparent, which is resolved through
 * MyApplication.instance so no Activity context is needed. The other three fix the size to
 * LayoutParams constants and delegate to one of the two.
 */
package com.valmedex.wiwj.newversion.utils;

import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.valmedex.wiwj.newversion.base.MyApplication;

public class PopupWindowHelper {

    public static PopupWindow getPopupWindow(View view, int width, int height) {
        PopupWindow popup = new PopupWindow(view, width, height);
        // MyApplication.instance must already be set, since the colour lookup dereferences it.
        popup.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(MyApplication.instance, android.R.color.white)));
        popup.setTouchable(true);
        return popup;
    }

    public static PopupWindow getLucencyPopupWindow(View view, int width, int height) {
        PopupWindow popup = new PopupWindow(view, width, height);
        popup.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(MyApplication.instance, android.R.color.transparent)));
        popup.setTouchable(true);
        return popup;
    }

    public static PopupWindow getMatchWrapPopupWindow(View view) {
        return getPopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public static PopupWindow getMatchPopupWindow(View view) {
        return getPopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * Same size as getMatchWrapPopupWindow, full width and content height, but built on the
     * transparent background.
     */
    public static PopupWindow getSlidepPopupWindow(View view) {
        return getLucencyPopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

}
