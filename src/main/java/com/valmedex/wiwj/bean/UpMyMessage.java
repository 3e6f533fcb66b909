/*
 * A serializable request envelope of device, version, type and token fields that wraps a nested
 * block of user contact details.
 */
package com.valmedex.wiwj.bean;

import java.io.Serializable;

public class UpMyMessage implements Serializable {

	public String id;

	public String version;

	public String type;

	public String deviceType;

	public String deviceID;

	public String tripType;

	public String token;

	public UPMessageInfo myInfo;

	/**
	 * Because this is a non-static inner class, serializing it also writes its enclosing
	 * UpMyMessage.
	 */
	public class UPMessageInfo implements Serializable {
		public String email;
		public String phone;
		public String qq;
		public String mobile;
		public String headPic;
		public String userId;
		public String userName;
	}

}
