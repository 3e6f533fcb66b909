/*
 * Flat holder for one detail record: location, owner, house keeper, house layout and scheduling
 * fields. Every field is a public String, so values that read as numbers, dates or flags, such as
 * age, hopePrice, isRent, republishCount and startTime, arrive as text and must be parsed by
 * whoever uses them; an absent value stays null.
 */
package com.valmedex.wiwj.bean;

import java.io.Serializable;

public class Edetail implements Serializable {

	/**
	 * haveContactResult is a String like the rest, not a boolean, so a missing value is null
	 * rather than false.
	 */
	public String haveContactResult;

	public String address;
	public String age;

	public String area;

	public String areaName;

	public String circle;

	public String circleName;
	public String contact;

	public String createTime;

	public String customerId;

	public String designType;
	public String documentNo;
	public String documentPicBelow;
	public String documentPicUnder;
	public String endTime;
	public String entrustTime;
	public String floorNO;
	public String grabComment;
	public String hopePrice;
	public String houseInfoId;

	public String houseKeeperId;

	public String houseKeeperName;
	public String houseKeeperSex;
	public String houseNO;
	public String houseOrientation;
	public String houseSpace;
	public String id;
	public String indoorFacilities;
	public String indoorFacilitiesJJ;
	public String isContacted;
	public String isOwner;
	public String isRent;
	public String layout;
	public String ordersTime;
	public String otherRequirement;
	public String ownerId;
	public String ownerName;
	public String ownerSex;
	public String payType;
	public String photoUrl;
	public String projectId;
	public String projectName;
	public String propertyType;
	public String rentType;
	public String republishCount;
	public String rsMsg;
	public String selfOrderStatus;
	public String shiftCount;
	public String startTime;
	public String states;
	public String surroundingTraffic;
	public String type;
	public String unit;
	public String village;
}
