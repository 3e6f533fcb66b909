/*
 * Collects device and app details through MyApplication.instance and system services. It also
 * offers small helpers for hiding the soft keyboard, creating a folder in external public storage
 * and joining a list into a string. The methods are independent static calls. The version name and
 * the folder path come back as an empty string when they cannot be obtained.
 */
package com.valmedex.wiwj.newversion.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.valmedex.wiwj.newversion.base.MyApplication;

import java.io.File;
import java.util.List;

public class SystemInfoUtils {

    public static String getVersionName() {
        String versionName = "";
        try {
            PackageManager pm = MyApplication.instance.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(MyApplication.instance.getPackageName(), 0);
            versionName = pi.versionName;
            // A missing versionName and any lookup exception both yield "", and the exception is
            // only logged through LogUtil.
            if (versionName == null) {
                return "";
            }
        } catch (Exception e) {
            LogUtil.e("SystemInfoUtils", "VersionInfo Exception: " + e);
        }
        return versionName;
    }

    private static TelephonyManager getDeviceInfo() {
        return (TelephonyManager) MyApplication.instance.getSystemService(Context.TELEPHONY_SERVICE);
    }

    /**
     * 获取设备信息
     */

    @SuppressLint("MissingPermission")
    public static String getDeviceId() {
        // SuppressLint only silences the lint check; reading the id still needs the phone-state
        // permission at runtime.
        return getDeviceInfo().getDeviceId();
    }

    public static String getDeviceType() {
        return Build.MODEL; // 设备类型
    }

    /**
     * 隐藏虚拟键盘
     *
     * @param context
     */
    public static void getHideKeyBoard(Context context) {
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // With an Activity, the focused view's window token is used, falling back to the decor
        // view when nothing has focus. Any other context can only toggle the keyboard, which flips
        // its current state rather than only hiding it.
        if (context instanceof Activity) {
            View view = ((Activity) context).getCurrentFocus();
            if (view == null) {
                view = ((Activity) context).getWindow().getDecorView();
            }
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } else {
            inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    private static boolean isSDMounted() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    /**
     * 创建文件夹
     *
     * @param dir     Environment.DIRECTORY_PICTURES; 共有
     * @param dirName 您独有
     */
    public static String getExternalPublicPath(String dir, String dirName) {
        if (isSDMounted()) {
            File targetDir = Environment.getExternalStoragePublicDirectory(dir);
            targetDir = new File(targetDir.getAbsolutePath(), dirName);
            // An existing folder is returned as is; otherwise it is created along with any missing
            // parents. The result is "" when storage is not mounted or creation fails. For
            // example, DIRECTORY_PICTURES with dirName "photos" gives an absolute path ending in
            // Pictures/photos.
            if (targetDir.exists()) {
                return targetDir.getAbsolutePath();
            }
            if (targetDir.mkdirs()) {
                return targetDir.getAbsolutePath();
            }
        }
        return "";
    }

    /**
     * List转String，分隔符隔开
     *
     * @param stringList
     * @param separator
     * @return
     */
    public static String listToString(List stringList, char separator) {
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < stringList.size(); i++) {
            // The separator follows every element except the last, and elements are appended
            // through their string form. For example, ["a","b","c"] with ',' gives "a,b,c", a
            // single element gives just that element, and an empty list gives "".
            if (i == stringList.size() - 1) {
                stringBuilder.append(stringList.get(i));
            } else {
                stringBuilder.append(stringList.get(i));
                stringBuilder.append(separator);
            }
        }
        return stringBuilder.toString();
    }
}
