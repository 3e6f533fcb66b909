/*
 * Wraps a list of Owner rows with a success flag and error strings. Each row pairs a customer and
 * task with house, project and contract details, including contract state, state name, code and
 * dates.
 */
package com.valmedex.wiwj.bean;

import java.io.Serializable;
import java.util.List;

public class OwnerInfoBean implements Serializable{

	public boolean success;
	public String errorType;
	public String errorMsg;
	public List<Owner> data;
	
	/**
	 * A non-static inner class, so each row holds a reference to its enclosing OwnerInfoBean.
	 */
	public class Owner implements Serializable{
		public String id;
		public String taskType;
		public String taskStatus;
		public String customType;
		public String customPhone;
		public String customName;
		public String customId;
		public String payType;
		public String price;
		public String houseId;
		public String houseKeeperId;
		public String projectId;
		public String projectName;
		public String adminAddress;
		public String relationId;
		public String updateTime;
		public String contractId;
		public String contractState;
		public String contractStateName;
		public String contractCode;
		/**
		 * The contract dates are strings, so ordering or comparing them needs parsing first.
		 */
		public String contractDateStart;
		public String contractDateEnd;
		
	}
}
