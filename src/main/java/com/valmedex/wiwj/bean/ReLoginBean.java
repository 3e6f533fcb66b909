/*
 * Holds login credentials, a sign string, device details and a registrationID. Nothing here fills
 * them automatically.
 */
package com.valmedex.wiwj.bean;

public class ReLoginBean {

	public String userId;
	public String password;
	public String sign;
	public String deviceID;
	public String deviceType;
	public String registrationID;
	public String version;
}
