/*
 * Holds a success flag, an error type and message, and a list of RentOutData records, each a flat
 * set of public string fields that are never checked when set.
 */
package com.valmedex.wiwj.bean;

import java.util.List;

public class RentOutList {
	public String errorType;
	public String errorMsg;
	public boolean success;
	public List<RentOutData> data;

	/**
	 * A non-static inner class, so every instance is tied to an enclosing RentOutList instance.
	 */
	public class RentOutData {
		public String address;
		public String ownerName;
		public String ownerPhone;
		public String tenantName;
		public String tenantMobile;
		public String housePic;
		public String fewRoom;
		public String fewHall;
		public String fewKitchen;
		public String fewToilet;
		public String area;
		public String rent;
		public String createTime;
		public String taskStatus;
		public String stateAppointment;
		public String rentType;
		public String userPic;
		public String id;
		public String projectId;
		public String projectName;
		public String circle;
		public String layout;
		public String taskType;
		public String measure;
		public String appointmentTime;
		public String houseId;
		public String contractId;
		public String isApp;
		public String inDistrict;

	}

}
