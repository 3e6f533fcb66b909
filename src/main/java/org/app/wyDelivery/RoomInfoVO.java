/*
 * Holds the identifiers that pick out one room for a handover step, together with the task type,
 * all as strings with plain accessors and no checks.
 */
package org.app.wyDelivery;

import java.io.Serializable;

import org.app.common.dto.AppBaseRequest;

public class RoomInfoVO extends AppBaseRequest implements Serializable{


	/**
	 * A fixed version id keeps serialized copies readable after recompiling, as long as the fields
	 * stay compatible.
	 */
	private static final long serialVersionUID = 1L;
	private String decorationId;
	private String contractId;//项目id
	private String houseInfoId;//楼号?楼层id
	private String roomId;//房屋id
	private String tripType;//任务类型
	
	public String getDecorationId() {
		return decorationId;
	}
	public void setDecorationId(String decorationId) {
		this.decorationId = decorationId;
	}
	public String getContractId() {
		return contractId;
	}
	public void setContractId(String contractId) {
		this.contractId = contractId;
	}
	public String getHouseInfoId() {
		return houseInfoId;
	}
	public void setHouseInfoId(String houseInfoId) {
		this.houseInfoId = houseInfoId;
	}
	public String getRoomId() {
		return roomId;
	}
	public void setRoomId(String roomId) {
		this.roomId = roomId;
	}
	public String getTripType() {
		return tripType;
	}
	public void setTripType(String tripType) {
		this.tripType = tripType;
	}
}
