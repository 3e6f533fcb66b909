/*
 * Pairs one Customer record with a list of Recoder entries, each holding a result text and a
 * creation time. MyOwnerInfo and MyRnterInfo both use this class as their payload. Both inner
 * classes are non-static, so creating either needs an enclosing MyOwnerInfoData instance.
 */
package com.valmedex.wiwj.bean;

import java.io.Serializable;
import java.util.List;

public class MyOwnerInfoData implements Serializable{

	public Customer customer;
	public List<Recoder> contact;
	
	public class Customer implements Serializable{

		public String id;
		public String houseId;
		public String houseCode;
		public String projectId;
		public String projectName;
		public String payType;
		public String price;
		public String houseKeeperId;
		public String customPhone;
		public String customName;
		public String signId;
		public String relationId;
		public String adminAddress;
		public String taskStatus;
		public String taskType;
		public String customId;
		public String customType;
		public String contractId;
		public String rentType;
	}
	
	public class Recoder implements Serializable{
		
		public String result;
		public String createTime;
	}
}
