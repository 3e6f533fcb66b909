/*
 * Wraps a list of EntrustResult rows with a success flag, error strings, a msg string and a token.
 */
package com.valmedex.wiwj.bean;

import java.io.Serializable;
import java.util.List;

public class OwnerEntrustResult implements Serializable{

	public boolean success;
	public String errorType;
	public String errorMsg;
	public String msg;
	public List<EntrustResult> data;
	public String token;
	/**
	 * A separate int that defaults to 0 until set. Nothing here ties it to the size of data.
	 */
	public int totalCount;
	
	public class EntrustResult implements Serializable{
		public String id;
		public String photoUrl;
		public String ownerName;
		public String address;
		public String ordersTime;
		public String hopePrice;
		public String entrustTime;
		public String layout;
	}
}
