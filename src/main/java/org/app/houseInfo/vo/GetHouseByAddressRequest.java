/*
 * Request extending AppBaseRequest that locates a house by place: community id, building, unit,
 * house number and floor, plus a room id and a property id.
 */
package org.app.houseInfo.vo;

import org.app.common.dto.AppBaseRequest;

/**
 * 根据房屋地址获取房屋基本信息
 */
public class GetHouseByAddressRequest extends AppBaseRequest {

	/** 小区*/
	private String projectInfoId;
	
	/** 栋 */
	private String floorNO;

	/** 单元 */
	private String unit;

	/** 户 */
	private String houseNO;

	/** 层 */
	private String floor;

	/** 房间号*/
	private String depositId;
	
	/** 楼盘id */
	private String buildingHouseId;
	
	
	/**
	 * Every field is a String stored as given, so any of them may be null; nothing here requires a
	 * complete address.
	 */
	public String getProjectInfoId() {
		return projectInfoId;
	}

	public void setProjectInfoId(String projectInfoId) {
		this.projectInfoId = projectInfoId;
	}

	/**
	 * By the field comments, floorNO is the building and floor is the level; keep the two apart
	 * when mapping.
	 */
	public String getFloorNO() {
		return floorNO;
	}

	public void setFloorNO(String floorNO) {
		this.floorNO = floorNO;
	}

	public String getUnit() {
		return unit;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}

	public String getHouseNO() {
		return houseNO;
	}

	public void setHouseNO(String houseNO) {
		this.houseNO = houseNO;
	}

	public String getFloor() {
		return floor;
	}

	public void setFloor(String floor) {
		this.floor = floor;
	}

	public String getDepositId() {
		return depositId;
	}

	public void setDepositId(String depositId) {
		this.depositId = depositId;
	}

	public String getBuildingHouseId() {
		return buildingHouseId;
	}

	public void setBuildingHouseId(String buildingHouseId) {
		this.buildingHouseId = buildingHouseId;
	}

}
