/*
 * Common request fields inherited by request beans: device type, device id, the saved token and
 * the app version.
 */
package com.valmedex.wiwj.newversion.bean;

import com.valmedex.wiwj.newversion.utils.SystemInfoUtils;
import com.valmedex.wiwj.newversion.utils.SpUtils;

import java.io.Serializable;

public class BaseRequestBean implements Serializable {

    /**
     * Field initializers run on every construction, so a new bean reads the token saved at that
     * moment. The token falls back to an empty string when none is saved.
     */
    public String deviceType = SystemInfoUtils.getDeviceType();
    public String deviceID = SystemInfoUtils.getDeviceId();
    public String token = SpUtils.getString("token","");
    public String version = SystemInfoUtils.getVersionName();
}
