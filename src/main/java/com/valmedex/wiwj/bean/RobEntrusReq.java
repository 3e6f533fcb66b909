/*
 * Groups device, version and token fields with an id and a type code.
 */
package com.valmedex.wiwj.bean;

public class RobEntrusReq {
	public String version;
	public String deviceType;
	public String deviceID;
	public String token;
	public String id;
	public String type;//0:自由抢100%  1:派单
}
