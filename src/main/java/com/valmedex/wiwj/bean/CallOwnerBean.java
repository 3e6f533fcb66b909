/*
 * Call request holding fromPhone, toPhone, fromSerNum, companyId and device fields; dailType
 * defaults to "2" and houseId to empty.
 */
package com.valmedex.wiwj.bean;

import java.io.Serializable;

public class CallOwnerBean implements Serializable {
	public String deviceType;
	public String deviceID;
	public String version;
	public String token;
	public String dailType = "2";
	public String fromPhone;
	public String toPhone;
	public String fromSerNum;
	public String houseId = "";
	public String companyId;
}
