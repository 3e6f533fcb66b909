/*
 * Debug-only logging facade over android.util.Log, in which every overload first checks the shared
 * static isDebug flag and does nothing when it is false.
 */
package com.valmedex.wiwj.newversion.utils;

import android.util.Log;

public class LogUtil {
    private static boolean isDebug;

    public static void d(String tag, String text) {
        if (isDebug) {
            Log.d(tag, text);
        }
    }

    /**
     * Tags with the simple class name of the passed object, so a null object throws
     * NullPointerException. A call with two String arguments resolves to the most specific
     * overload, d(String, String) or e(String, String).
     */
    public static void d(Object object, String text) {
        if (isDebug) {
            Log.d(object.getClass().getSimpleName(), text);
        }
    }

    public static void e(String tag, String error) {
        if (isDebug) {
            Log.e(tag, error);
        }
    }

    /**
     * Logs the value's string form.
     */
    public static void e(String tag, Object error) {
        if (isDebug) {
            Log.e(tag, String.valueOf(error));
        }
    }

    public static void e(Object object, String error) {
        if (isDebug) {
            Log.e(object.getClass().getSimpleName(), error);
        }
    }
}
