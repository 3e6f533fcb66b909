package com.valmedex.wiwj.newversion.utils;

import android.app.Activity;

public class ScreenUtil {

    /**
     * 状态栏高度(px), 0 if the system does not define it.
     */
    public static int getStatusBarHeight(Activity activity) {
        int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? activity.getResources().getDimensionPixelSize(resourceId) : 0;
    }
}
