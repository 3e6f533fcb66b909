/*
 * Converts pixels to dp using the display density.
 */
package com.valmedex.wiwj.newversion.utils;

import android.content.Context;

public class DensityUtil {

    /**
     * 像素(px)转为 dp
     */
    public static int px2dip(Context context, int px) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to nearest: 100 px at density 3.0 gives 33.8, so 34.
        return (int) (px / scale + 0.5f);
    }
}
