/*
 * Null-or-empty test for strings; whitespace still counts as content.
 */
package com.valmedex.wiwj.newversion.widght.timeselector.utils;

public class TextUtil {

    /** True for null or "". */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }
}
