/*
 * Wraps a list of MyNewsData rows beside a success flag and error strings. Each row holds an id,
 * type, creation time, business id and alert text as strings.
 */
package com.valmedex.wiwj.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class MyNewsResult implements Serializable{

	public boolean success;
	public String errorType;
	public String errorMsg;
	public ArrayList<MyNewsData> data;
	
	public class MyNewsData implements Serializable{
		
		public String id;
		public String type;
		public String createTime;
		public String businessId;
		public String alert;
		
	}
}
