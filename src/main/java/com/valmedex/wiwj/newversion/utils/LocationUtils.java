package com.valmedex.wiwj.newversion.utils;

import android.app.Activity;

import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;

public class LocationUtils {

    /**
     * Starts locating (bd09ll coordinates, a fix every second) and returns the client, which the
     * caller stops. With a map, its my-location layer is switched on.
     */
    public static LocationClient getLocation(Activity activity, BaiduMap baiduMap, BDLocationListener listener) {
        if (baiduMap != null) {
            baiduMap.setMyLocationEnabled(true);
        }
        LocationClient client = new LocationClient(activity);
        client.registerLocationListener(listener);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        option.setCoorType("bd09ll");
        option.setScanSpan(1000);
        client.setLocOption(option);
        client.start();
        return client;
    }
}
