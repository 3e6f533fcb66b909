/*
 * Request body for deleting push messages: session and device strings, a type value and a list of
 * string entries to act on.
 */
package com.valmedex.wiwj.bean;

import java.io.Serializable;
import java.util.List;

public class DeletPushMessageResult implements Serializable {

	// {"token":"","version":"","deviceID":"","deviceType":"","type":"2","list":["123","2","3","4"]}

	public String token;
	public String version;
	public String deviceID;
	public String deviceType;
	public String type;
	public List<String> list;

}
