/*
 * Holds a house's id, layout counts, area, code, record creator details and two picture lists.
 * Every field is private and is reached only through plain getters and setters that neither
 * validate nor copy anything.
 */
package com.valmedex.wiwj.bean;

import java.io.Serializable;
import java.util.List;

import org.app.contactresult.vo.SeeSignPicInfo;

public class SeeSignBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long houseId;
	private String fewRoom;
	private String fewHall;
	private String fewKitchen;
	private String fewToilet;
	private String area;
	private String houseCode;
	/**
	 * Stored independently of picInfoList; no setter keeps picNum equal to picInfoList.size(), so
	 * callers must set both themselves.
	 */
	private Integer picNum;//图片分类个数
	private String recordcreatetime;
	private String recordcreatorname;
	
	private List<SeeSignPicInfo> picInfoList;
	/**
	 * Each element is a String array, and the code places no limit on that array's length.
	 */
	private List<String[]> displayRoomList;//K:V

	public List<SeeSignPicInfo> getPicInfoList() {
		return picInfoList;
	}

	/**
	 * Stores the caller's list itself, so later changes to that list show through getPicInfoList.
	 */
	public void setPicInfoList(List<SeeSignPicInfo> picInfoList) {
		this.picInfoList = picInfoList;
	}

	public List<String[]> getDisplayRoomList() {
		return displayRoomList;
	}

	public void setDisplayRoomList(List<String[]> displayRoomList) {
		this.displayRoomList = displayRoomList;
	}

	public Long getHouseId() {
		return houseId;
	}

	public void setHouseId(Long houseId) {
		this.houseId = houseId;
	}

	public Integer getPicNum() {
		return picNum;
	}

	public void setPicNum(Integer picNum) {
		this.picNum = picNum;
	}

	public String getHouseCode() {
		return houseCode;
	}

	public void setHouseCode(String houseCode) {
		this.houseCode = houseCode;
	}

	public String getFewRoom() {
		return fewRoom;
	}

	public void setFewRoom(String fewRoom) {
		this.fewRoom = fewRoom;
	}

	public String getFewHall() {
		return fewHall;
	}

	public void setFewHall(String fewHall) {
		this.fewHall = fewHall;
	}

	public String getFewKitchen() {
		return fewKitchen;
	}

	public void setFewKitchen(String fewKitchen) {
		this.fewKitchen = fewKitchen;
	}

	public String getFewToilet() {
		return fewToilet;
	}

	public void setFewToilet(String fewToilet) {
		this.fewToilet = fewToilet;
	}

	public String getArea() {
		return area;
	}

	public void setArea(String area) {
		this.area = area;
	}

	/**
	 * A static accessor for the serialization constant, so bean-style tools do not treat it as an
	 * instance property.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	public String getRecordcreatetime() {
		return recordcreatetime;
	}

	public void setRecordcreatetime(String recordcreatetime) {
		this.recordcreatetime = recordcreatetime;
	}

	public String getRecordcreatorname() {
		return recordcreatorname;
	}

	public void setRecordcreatorname(String recordcreatorname) {
		this.recordcreatorname = recordcreatorname;
	}

}
