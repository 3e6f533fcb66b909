/*
 * Holds a success flag, error strings, a token and a list of MyCustomerOwnerData rows. Each row
 * carries customer, house, task and contract identifiers as strings.
 */
package com.valmedex.wiwj.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class MyCustomerOwnerResult implements Serializable{

	public boolean success;
	public String errorType;
	public String errorMsg;
	public ArrayList<MyCustomerOwnerData> data;
	public String token;
	/**
	 * A non-static inner class, so each row keeps a reference to its outer result and needs an
	 * outer instance to be created.
	 */
	public class MyCustomerOwnerData implements Serializable{

		public String id;
		public String taskType;
		public String projectName;
		public String customerId;
		public String customName;
		public String relationId;
		public String customType;
		public String houseId;
		public String houseKeeperId;
		/**
		 * Named with a capital C, unlike customPhone in the renter row, so code reading both row
		 * kinds must use each exact name.
		 */
		public String CustomPhone;
		public String price;
		public String taskStatus;
		public String projectId;
		public String updateTime;
		public String contractId;
		public String lastModifiedDate;
		/**
		 * The only private field, reached through the getter and setter below.
		 */
		private String taskTypeName;
		public String pkId;
		public String getTaskTypeName() {
			return taskTypeName;
		}
		public void setTaskTypeName(String taskTypeName) {
			this.taskTypeName = taskTypeName;
		}
		
		
	}
}
