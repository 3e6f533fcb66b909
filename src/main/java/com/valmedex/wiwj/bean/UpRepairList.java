/*
 * A serializable request holding version, device type and ID, token, and the page number as a
 * string.
 */
package com.valmedex.wiwj.bean;

import java.io.Serializable;

public class UpRepairList implements Serializable {

	public String version;
	public String deviceType;
	public String deviceID;
	public String token;
	public String pageNum;

}
