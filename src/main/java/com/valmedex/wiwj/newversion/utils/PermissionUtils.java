package com.valmedex.wiwj.newversion.utils;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import com.valmedex.wiwj.newversion.base.MyApplication;

/**
 * Runtime permissions: check, request (the result arrives in the activity's or fragment's
 * onRequestPermissionsResult) and read the result.
 */
public class PermissionUtils {

    public static boolean isHasPermissions(String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(MyApplication.instance, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * @param object the Activity or support Fragment that receives the result; any other object
     *               can't ask, so nothing is requested for it
     */
    public static void requestPermissions(Object object, int requestCode, String... permissions) {
        if (object instanceof Activity) {
            ActivityCompat.requestPermissions((Activity) object, permissions, requestCode);
        } else if (object instanceof Fragment) {
            ((Fragment) object).requestPermissions(permissions, requestCode);
        }
    }

    /**
     * True when every requested permission was granted.
     */
    public static boolean isPermissionGranted(int[] grantResults) {
        if (grantResults.length == 0) {
            return false;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
