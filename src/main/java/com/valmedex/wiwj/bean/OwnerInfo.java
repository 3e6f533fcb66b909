/*
 * Carries token, device and version fields with one OwnerInfoData record describing an owner
 * signing. The record covers owner and agent identity, document numbers and pictures, sign price
 * and period, and the house's building, unit and room. Unlike PostBaseBean subclasses, nothing is
 * filled automatically, so the caller sets every field. Neither class is Serializable.
 */
package com.valmedex.wiwj.bean;

public class OwnerInfo {

	public String token;
	public String deviceID;
	public String deviceType;
	public String version;
	public OwnerInfoData data;
	
	
	/**
	 * A non-static inner class, so building one needs an OwnerInfo instance (info.new
	 * OwnerInfoData()) and it keeps that reference.
	 */
	public class OwnerInfoData{
		public String id;
		public String signatory;
		public String sex;
		public String photoUrl;
		public String payType;
		public String rentType;
		public String signType;
		public String signPrice;
		public String startTime;
		public String endTime;
		public String propertyType;
		public String insidePlant;
		public String otherRequirment;
		public String houseId;
		public String houseKeeperId;
		public String states;
		public String projectId;
		public String projectName;
		public String districtId;
		public String districtName;
		public String documentType;
		public String documentNo;
		public String documentPic3;
		public String documentPic4;
		public String documentPic5;
		public String documentPic6;
		public String documentPicBelow;
		public String documentPicUnder;
		public String agentCertificateNo;
		public String agentCertificateType;
		public String lauchTime;
		public String layout;
		public String buildingNo;
		public String unitNo;
		public String roomNo;
		public String roomId;
		public String contact;
		public String ownerAddress;
		public String ownerName;
		public String ownerId;
		public String houseKeeperName;
		public String ownerType;
		public String agentPeople;
	}
}
