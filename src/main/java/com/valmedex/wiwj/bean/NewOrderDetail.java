/*
 * Wraps one NewOrderData record with a success flag and error strings. The record holds house and
 * room ids, rent, measure, layout counts, appointment state and time, address, tenant contact and
 * contact status, all as strings.
 */
package com.valmedex.wiwj.bean;

public class NewOrderDetail {

	public boolean success;
	public String errorType;
	public String errorMsg;
	public NewOrderData data;
	
	public class NewOrderData{
		
		public String id;
		public String houseInfoId;
		public String roomId;
		public String customerId;
		public String rent;
		public String measure;
		public String fewHall;
		public String fewToilet;
		public String fewKitchen;
		public String fewRoom;
		public String inDistrict;
		/**
		 * State fields are strings compared as text; nothing here limits their values.
		 */
		public String stateAppointment;
		public String appointmentTime;
		public String projectName;
		public String address;
		public String tenantName;
		public String tenantMobile;
		public String rentType;
		public String housePic;
		public String circle;
		public String haveContactResult;
		public String isContacted;
	}
}
