/*
 * Holds one listing row: house, owner, entry user, customer, project, layout, price range, floor
 * and status fields, all private strings. Every field has a getter and a setter that only reads or
 * assigns it, so any string, including null or empty, is accepted. Accessor names follow the field
 * spelling, so bean-style tools see properties such as projectname and housecode in lower case.
 */
package com.valmedex.wiwj.bean;

import java.io.Serializable;

public class SipanListBean implements Serializable {

	/**
	 * A fixed serialVersionUID keeps serialized instances readable across compatible class
	 * changes, as long as this value stays the same.
	 */
	private static final long serialVersionUID = -1030584480742081351L;
	private String id;
	private String houseId;// 房源id
	private String subId;
	private String orderType;
	private String mstId;
	private String houseStatus;// 房源状态
	private String totalfloor;// 总楼层

	private String ownerId;// 业主id
	private String ownerName;// 业主姓名
	private String ownerPhone;// 业主电话

	/**
	 * Paired with belongUserName; the two are set by separate calls and nothing keeps them
	 * consistent.
	 */
	private String recordcreatorid;// 录入人id
	private String belongUserName;// 录入人姓名

	private String customerId;// 客户id
	private String customerName;// 客户名字
	private String customerPhone;// 客户电话
	private String renttype;// 租赁类型
	private String selfOrdersStatus;// 单独房子预约状态
	private String ordersCameFrom;// 过来类型
	private String projectId;// 项目ID
	private String projectname;// 项目名称
	private String isAssess;// 是否评估 0未评估，1评估中，2已评估,9暂时返回null
	private String decorationStatus;// 装修情况

	private String fewroom;// 几室
	private String fewhall;// 几厅
	private String fewkitchen;// 厨房
	private String fewtoilet;// 厕所
	/**
	 * Prices are text, so nothing here checks that startprice is numeric or that it is not above
	 * endprice.
	 */
	private String startprice;// 价格区间开始
	private String endprice;// 价格区间截至
	private String floor;// 楼
	/**
	 * The default of 0 named in the comment is not applied here; the field starts as null until
	 * setSigningState is called.
	 */
	private String signingState;// 签约状态 默认0预约中
	private String signingStateName;// 签约状态名称默认预约中
	
	
	private String createtime;// 创建时间
	private String ordersLifeCycle;// 订单周期
	private String orderstime;// 结束时间
	/**
	 * Holds the status code as a string, and the setter accepts any value, not only the listed
	 * codes.
	 */
	private String surveystatus;// 房源调查状态，1已报盘2未报盘 3已调查4未调查
	private String businessCircleCd;// 围绕商圈
	private String housecode;// 房源编号
	private String priceTendency;// 价格走向

	public String getIsAssess() {
		return isAssess;
	}

	/**
	 * Accepts any string, so the 0, 1, 2 and 9 codes in the field comment are not enforced, and a
	 * null argument is stored as null.
	 */
	public void setIsAssess(String isAssess) {
		this.isAssess = isAssess;
	}

	public String getSigningState() {
		return signingState;
	}

	/**
	 * signingState and signingStateName are set by separate calls, so a caller that changes the
	 * code must also change the name to keep the two matching.
	 */
	public void setSigningState(String signingState) {
		this.signingState = signingState;
	}

	public String getSigningStateName() {
		return signingStateName;
	}

	public void setSigningStateName(String signingStateName) {
		this.signingStateName = signingStateName;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getHouseStatus() {
		return houseStatus;
	}

	public void setHouseStatus(String houseStatus) {
		this.houseStatus = houseStatus;
	}

	public String getOrderType() {
		return orderType;
	}

	public void setOrderType(String orderType) {
		this.orderType = orderType;
	}

	public String getMstId() {
		return mstId;
	}

	public void setMstId(String mstId) {
		this.mstId = mstId;
	}

	/**
	 * houseId is a string here, while SeeSignBean keeps houseId as a Long, so moving a value
	 * between the two needs conversion.
	 */
	public String getHouseId() {
		return houseId;
	}

	public void setHouseId(String houseId) {
		this.houseId = houseId;
	}

	public String getSubId() {
		return subId;
	}

	public void setSubId(String subId) {
		this.subId = subId;
	}

	public String getRecordcreatorid() {
		return recordcreatorid;
	}

	public void setRecordcreatorid(String recordcreatorid) {
		this.recordcreatorid = recordcreatorid;
	}

	public String getOrdersCameFrom() {
		return ordersCameFrom;
	}

	public void setOrdersCameFrom(String ordersCameFrom) {
		this.ordersCameFrom = ordersCameFrom;
	}

	public String getSelfOrdersStatus() {
		return selfOrdersStatus;
	}

	public void setSelfOrdersStatus(String selfOrdersStatus) {
		this.selfOrdersStatus = selfOrdersStatus;
	}

	public String getProjectId() {
		return projectId;
	}

	public void setProjectId(String projectId) {
		this.projectId = projectId;
	}

	/**
	 * Named after the lowercase field, so the bean property is projectname, not projectName.
	 */
	public String getProjectname() {
		return projectname;
	}

	public void setProjectname(String projectname) {
		this.projectname = projectname;
	}

	/**
	 * Room, hall, kitchen and toilet counts are strings; a room count of "2" must be parsed before
	 * any arithmetic.
	 */
	public String getFewroom() {
		return fewroom;
	}

	public void setFewroom(String fewroom) {
		this.fewroom = fewroom;
	}

	public String getFewhall() {
		return fewhall;
	}

	public void setFewhall(String fewhall) {
		this.fewhall = fewhall;
	}

	public String getFewkitchen() {
		return fewkitchen;
	}

	public void setFewkitchen(String fewkitchen) {
		this.fewkitchen = fewkitchen;
	}

	public String getFewtoilet() {
		return fewtoilet;
	}

	public void setFewtoilet(String fewtoilet) {
		this.fewtoilet = fewtoilet;
	}

	public String getStartprice() {
		return startprice;
	}

	public void setStartprice(String startprice) {
		this.startprice = startprice;
	}

	public String getEndprice() {
		return endprice;
	}

	public void setEndprice(String endprice) {
		this.endprice = endprice;
	}

	public String getRenttype() {
		return renttype;
	}

	public void setRenttype(String renttype) {
		this.renttype = renttype;
	}

	public String getCreatetime() {
		return createtime;
	}

	/**
	 * createtime, ordersLifeCycle and orderstime are unparsed strings, and no format is checked
	 * when they are set.
	 */
	public void setCreatetime(String createtime) {
		this.createtime = createtime;
	}

	public String getOrdersLifeCycle() {
		return ordersLifeCycle;
	}

	public void setOrdersLifeCycle(String ordersLifeCycle) {
		this.ordersLifeCycle = ordersLifeCycle;
	}

	public String getOrderstime() {
		return orderstime;
	}

	public void setOrderstime(String orderstime) {
		this.orderstime = orderstime;
	}

	public String getBusinessCircleCd() {
		return businessCircleCd;
	}

	public void setBusinessCircleCd(String businessCircleCd) {
		this.businessCircleCd = businessCircleCd;
	}

	public String getOwnerId() {
		return ownerId;
	}

	public void setOwnerId(String ownerId) {
		this.ownerId = ownerId;
	}

	public String getOwnerName() {
		return ownerName;
	}

	public void setOwnerName(String ownerName) {
		this.ownerName = ownerName;
	}

	/**
	 * Owner and customer phone numbers are kept as strings, so leading zeros and formatting pass
	 * through unchanged.
	 */
	public String getOwnerPhone() {
		return ownerPhone;
	}

	public void setOwnerPhone(String ownerPhone) {
		this.ownerPhone = ownerPhone;
	}

	public String getCustomerId() {
		return customerId;
	}

	public void setCustomerId(String customerId) {
		this.customerId = customerId;
	}

	public String getCustomerName() {
		return customerName;
	}

	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}

	public String getCustomerPhone() {
		return customerPhone;
	}

	public void setCustomerPhone(String customerPhone) {
		this.customerPhone = customerPhone;
	}

	/**
	 * The property name here is housecode, matching the field, not houseCode as in SeeSignBean.
	 */
	public String getHousecode() {
		return housecode;
	}

	public void setHousecode(String housecode) {
		this.housecode = housecode;
	}

	public String getSurveystatus() {
		return surveystatus;
	}

	public void setSurveystatus(String surveystatus) {
		this.surveystatus = surveystatus;
	}

	/**
	 * floor and totalfloor are separate strings; nothing checks that floor does not exceed
	 * totalfloor.
	 */
	public String getFloor() {
		return floor;
	}

	public void setFloor(String floor) {
		this.floor = floor;
	}

	public String getTotalfloor() {
		return totalfloor;
	}

	public void setTotalfloor(String totalfloor) {
		this.totalfloor = totalfloor;
	}

	public String getPriceTendency() {
		return priceTendency;
	}

	public void setPriceTendency(String priceTendency) {
		this.priceTendency = priceTendency;
	}

	public String getDecorationStatus() {
		return decorationStatus;
	}

	/**
	 * Decoration status is free text, and any value is stored as given.
	 */
	public void setDecorationStatus(String decorationStatus) {
		this.decorationStatus = decorationStatus;
	}

	public String getBelongUserName() {
		return belongUserName;
	}

	public void setBelongUserName(String belongUserName) {
		this.belongUserName = belongUserName;
	}

}
