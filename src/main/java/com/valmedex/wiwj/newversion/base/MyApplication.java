package com.valmedex.wiwj.newversion.base;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import com.valmedex.wiwj.newversion.utils.SystemInfoUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The application: the static instance used as a Context by the utils, the image loader set-up, and the open activities of the older screens.
 */
public class MyApplication extends Application {

    public static MyApplication instance;

    private final List<Activity> activityList = new ArrayList<>();

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        saveDeviceInfo();
    }

    /**
     * The older screens read the common request fields from the "config" preferences.
     */
    private void saveDeviceInfo() {
        SharedPreferences.Editor editor = getSharedPreferences("config", Context.MODE_PRIVATE).edit();
        editor.putString("deviceType", SystemInfoUtils.getDeviceType());
        editor.putString("version", SystemInfoUtils.getVersionName());
        // The device id can only be read once READ_PHONE_STATE is granted (asked for on the login
        // screen), so it is stored from the next start on.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            editor.putString("deviceID", SystemInfoUtils.getDeviceId());
        }
        editor.apply();
    }

    /**
     * Keeps the activity in the list of open activities; finished ones are dropped.
     */
    public void addActivity(Activity activity) {
        Iterator<Activity> iterator = activityList.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().isFinishing()) {
                iterator.remove();
            }
        }
        if (!activityList.contains(activity)) {
            activityList.add(activity);
        }
    }
}
