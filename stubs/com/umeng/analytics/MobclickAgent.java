// Stand-in for the Umeng analytics SDK: no analytics are collected, every call does nothing. The
// registry's com.umeng.sdk:common 1.5.3 jar (Android-only bytecode: class version 51 without stack map
// frames) fails the JVM's verifier (VerifyError on the first onResume), so it can't run under Robolectric.
package com.umeng.analytics;

import android.content.Context;

import java.util.Map;

public class MobclickAgent {

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void onPageStart(String pageName) {
    }

    public static void onPageEnd(String pageName) {
    }

    public static void onEvent(Context context, String eventId) {
    }

    public static void onEvent(Context context, String eventId, Map<String, String> map) {
    }
}
