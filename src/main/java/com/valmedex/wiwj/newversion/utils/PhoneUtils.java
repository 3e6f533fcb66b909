/*
 * Places a phone call by building an ACTION_CALL intent for a tel: URI and starting it only when
 * CALL_PHONE is already granted.
 */
package com.valmedex.wiwj.newversion.utils;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.content.ContextCompat;

import com.valmedex.wiwj.newversion.constant.Constants;

/**
 * 拨打电话
 */
public class PhoneUtils {
    /**
     * 拨打电话
     *
     * @param context
     * @param phone
     */
    public static void call(Context context, String phone) {
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
        // Without the permission no call is placed; only the permission request goes out, tagged
        // with Constants.REQUEST_CALL_PERMISSION, so the caller has to call again once the grant
        // arrives.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            //先判断有没有权限 ，没有就在这里进行权限的申请
            PermissionUtils.requestPermissions(context, Constants.REQUEST_CALL_PERMISSION,
                    Manifest.permission.CALL_PHONE);
        } else {
            //说明已经获取到拨打电话权限了
            context.startActivity(intent);
        }
    }

}
