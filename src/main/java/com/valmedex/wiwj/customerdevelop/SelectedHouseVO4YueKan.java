/*
 * Serializable record of one house picked on the selection page: house and bed ids, house code,
 * project name, and a deleted flag.
 */
package com.valmedex.wiwj.customerdevelop;

import java.io.Serializable;

public class SelectedHouseVO4YueKan implements Serializable {
	/**
	 * 选房页面选择的房间
	 */
	private static final long serialVersionUID = 3623977530043607097L;
	private String houseId;// 房间id
	private String roomId;// 份床位ID
	private String houseCode;// 房间编号
	private String projectName;// 项目名字
	private boolean isDel = false;// 标志是否删除,默认未删除，选房页面可以删除,根据该字段记录是否删除了

	public String getHouseId() {
		return houseId;
	}

	public void setHouseId(String houseId) {
		this.houseId = houseId;
	}

	public String getRoomId() {
		return roomId;
	}

	public void setRoomId(String roomId) {
		this.roomId = roomId;
	}

	public String getHouseCode() {
		return houseCode;
	}

	public void setHouseCode(String houseCode) {
		this.houseCode = houseCode;
	}

	public String getProjectName() {
		return projectName;
	}

	public void setProjectName(String projectName) {
		this.projectName = projectName;
	}

	public boolean isDel() {
		return isDel;
	}

	/**
	 * Only marks the entry; the object stays in whatever list holds it.
	 */
	public void setDel(boolean isDel) {
		this.isDel = isDel;
	}
}
