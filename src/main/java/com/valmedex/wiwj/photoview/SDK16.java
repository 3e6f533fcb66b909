/*
 * Wraps View.postOnAnimation, which runs a Runnable on the next animation frame, under a Jelly
 * Bean target.
 */
package com.valmedex.wiwj.photoview;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
public class SDK16
{
    public static void postOnAnimation(View view, Runnable runnable)
    {
        view.postOnAnimation(runnable);
    }
}
