/*
 * Wraps one MyInfo record of the user's profile, with contact, position, level and store details,
 * beside a success flag and error strings.
 */
package com.valmedex.wiwj.bean;

import java.io.Serializable;

public class MyInfoResult implements Serializable{

	public boolean success;
	public String errorType;
	public String errorMsg;
	public MyInfo data;
	
	public class MyInfo implements Serializable{
		
		public String userId;
		public String email;
		public String headPic;
		public String mobile;
		public String phone;
		public String qq;
		public String position;
		/**
		 * Uses an underscore unlike its camel-case siblings, so code must use this exact name.
		 */
		public String level_num;
		public String deptname;
		public String store;
		public String area;
		public String storeId;		
		public String username;
		
	
		
	}
}
