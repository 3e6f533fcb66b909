/*
 * Serializable bean for one room entry, holding state codes next to their display names, area,
 * orientation, rent and a selection flag. Every value is kept as a String, so callers parse
 * numbers such as area or rent themselves. VacantRoomVO carries a list of these in roomList.
 */
package com.valmedex.wiwj.customerdevelop;

import java.io.Serializable;

/**
 * 关联的份床位列表和要选择的份床位列表中item的存储
 *
 */
public class HouseInfoLinkRoomsCFVO implements Serializable{

	/**
	 * Fixed serial version so instances serialized by one build can be read by another while the
	 * fields stay compatible; change it only when the stored form must break.
	 */
	private static final long serialVersionUID = 1287790464551049838L;

	private String roomId;// 份房间id
	private String roomName;// 份房间名称
	private String roomArea;// 面积
	/**
	 * Each state is a code and a matching name in separate fields; setting one does not update the
	 * other.
	 */
	private String signingState;// 签约状态码
	private String signingStateName;// 签约状态名称
	private String houseStates;// 份床位状态码
	private String roomsStates;// 虚拟房间状态码
	private String roomOrientation;// 朝向
	private String reserveState;// 预定状态码
	private String reserveStateName;// 预定状态名称
	private String displayStatus;// 展示状态码
	private String pricingStatus; // 定价状态码
	private String pricingStatusName;// 定价状态名称
	private String rentPrice;// 租金标准
	/**
	 * Selection flag, separate from the data fields above; defaults to false.
	 */
	private boolean isChecked;

	public String getRoomId() {
		return roomId;
	}

	public void setRoomId(String roomId) {
		this.roomId = roomId;
	}

	public String getRoomName() {
		return roomName;
	}

	public void setRoomName(String roomName) {
		this.roomName = roomName;
	}

	public String getRoomArea() {
		return roomArea;
	}

	public void setRoomArea(String roomArea) {
		this.roomArea = roomArea;
	}

	public String getSigningState() {
		return signingState;
	}

	public void setSigningState(String signingState) {
		this.signingState = signingState;
	}

	public String getSigningStateName() {
		return signingStateName;
	}

	public void setSigningStateName(String signingStateName) {
		this.signingStateName = signingStateName;
	}

	public String getHouseStates() {
		return houseStates;
	}

	public void setHouseStates(String houseStates) {
		this.houseStates = houseStates;
	}

	public String getRoomsStates() {
		return roomsStates;
	}

	public void setRoomsStates(String roomsStates) {
		this.roomsStates = roomsStates;
	}

	public String getRoomOrientation() {
		return roomOrientation;
	}

	public void setRoomOrientation(String roomOrientation) {
		this.roomOrientation = roomOrientation;
	}

	public String getReserveState() {
		return reserveState;
	}

	public void setReserveState(String reserveState) {
		this.reserveState = reserveState;
	}

	public String getReserveStateName() {
		return reserveStateName;
	}

	public void setReserveStateName(String reserveStateName) {
		this.reserveStateName = reserveStateName;
	}

	public String getDisplayStatus() {
		return displayStatus;
	}

	public void setDisplayStatus(String displayStatus) {
		this.displayStatus = displayStatus;
	}

	public String getPricingStatus() {
		return pricingStatus;
	}

	public void setPricingStatus(String pricingStatus) {
		this.pricingStatus = pricingStatus;
	}

	public String getPricingStatusName() {
		return pricingStatusName;
	}

	public void setPricingStatusName(String pricingStatusName) {
		this.pricingStatusName = pricingStatusName;
	}

	public String getRentPrice() {
		return rentPrice;
	}

	public void setRentPrice(String rentPrice) {
		this.rentPrice = rentPrice;
	}

	/**
	 * The is/set naming gives bean tools a boolean property named checked.
	 */
	public boolean isChecked() {
		return isChecked;
	}

	public void setChecked(boolean isChecked) {
		this.isChecked = isChecked;
	}

}
