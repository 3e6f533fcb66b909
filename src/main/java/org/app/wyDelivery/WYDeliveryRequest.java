/*
 * Identifies a room and contract by numeric id, plus the task type, for a handover request.
 */
package org.app.wyDelivery;

import org.app.common.dto.AppBaseRequest;

public class WYDeliveryRequest extends AppBaseRequest {
	
	/**
	 * 房屋id
	 */
	private long roomId;
	
	/**
	 * 项目id
	 */
	private long contractId;
	
	
	/**
	 * 任务类型
	 */
	private String tripType;

	
	public long getRoomId() {
		return roomId;
	}

	public void setRoomId(long roomId) {
		this.roomId = roomId;
	}

	public long getContractId() {
		return contractId;
	}

	public void setContractId(long contractId) {
		this.contractId = contractId;
	}

	public String getTripType() {
		return tripType;
	}

	public void setTripType(String tripType) {
		this.tripType = tripType;
	}

}
