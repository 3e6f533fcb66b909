/*
 * Holds a success flag, error strings and a list of MyCustomerRenterData rows, with no token
 * field. Each row has the owner-side row's fields plus rentType, and spells its phone field
 * customPhone.
 */
package com.valmedex.wiwj.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class MyCustomerRenterResult implements Serializable{

	public boolean success;
	public String errorType;
	public String errorMsg;
	public ArrayList<MyCustomerRenterData> data;
	/**
	 * A non-static inner class, so each row keeps a reference to its outer result and needs an
	 * outer instance to be created.
	 */
	public class MyCustomerRenterData implements Serializable{
		
		public String id;
		public String projectId;
		public String projectName;
		public String customerId;
		public String customName;
		public String relationId;
		public String customType;
		public String houseId;
		public String houseKeeperId;
		public String customPhone;
		public String price;
		public String taskStatus;
		public String updateTime;
		public String contractId;
		public String taskType;
		public String lastModifiedDate;
		public String rentType;
		/**
		 * Private with accessors, while every other row field is public.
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
