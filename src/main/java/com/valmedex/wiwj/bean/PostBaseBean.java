/*
 * Fills the common request fields each time an instance is built. Device type, device id and
 * version come from SystemInfoUtils, and the token comes from SpUtils under "token" with "" as the
 * default. Subclass construction runs these initializers too.
 */
package com.valmedex.wiwj.bean;

import com.valmedex.wiwj.newversion.utils.SystemInfoUtils;
import com.valmedex.wiwj.newversion.utils.SpUtils;

import java.io.Serializable;

/**
 * 每个请求bean都需要继承这个，所有通用字段在这里都有
 */
public class PostBaseBean implements Serializable {
	public String deviceType = SystemInfoUtils.getDeviceType();
	public String deviceID = SystemInfoUtils.getDeviceId();
	/**
	 * Read once at construction, so a token stored later is not seen by an existing instance.
	 */
	public String token = SpUtils.getString("token", "");
	public String version = SystemInfoUtils.getVersionName();
}
