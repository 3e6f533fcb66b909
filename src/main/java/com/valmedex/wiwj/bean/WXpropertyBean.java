/*
 * A serializable envelope of identifiers, token and device fields, wrapping a
 * WXpropertyBeanDetails as its data payload.
 */
package com.valmedex.wiwj.bean;

import java.io.Serializable;

public class WXpropertyBean implements Serializable {
	public String type;
	public String token;
	public String id;
	public String deviceID;
	public String isTask;
	public String contractId;
	public String version;
	public String deviceType;
	public WXpropertyBeanDetails data;
}
