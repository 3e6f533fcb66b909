/*
 * Carries the request for confirming a property handover: five text fields, each read and written
 * through a plain getter and setter pair, on top of whatever the base request class holds. No
 * field is checked or converted here.
 */
package org.app.wyDelivery;

import org.app.common.dto.AppBaseRequest;

/**
 * 确认物业交割实体类
 */
public class ConfirmWyDeliveryVO extends AppBaseRequest {

	/**
	 *交割日期
	 */
	private String wyDeliveryDate;
	
	/**
	 *物业交割标志Id 
	 */
	private String signId;
	
	/**
	 *协议Id 
	 */
	private String contractId;
	
	/**
	 *任务标志 shifou
	 */
	private String isTask;
	
	/**
	 *当前任务类型 
	 */
	private String tripType;

	/**
	 * The date stays the raw string the caller sent, so any parsing or format check falls to the
	 * code that reads it.
	 */
	public String getWyDeliveryDate() {
		return wyDeliveryDate;
	}

	public void setWyDeliveryDate(String wyDeliveryDate) {
		this.wyDeliveryDate = wyDeliveryDate;
	}

	public String getSignId() {
		return signId;
	}

	public void setSignId(String signId) {
		this.signId = signId;
	}

	public String getContractId() {
		return contractId;
	}

	public void setContractId(String contractId) {
		this.contractId = contractId;
	}

	public String getIsTask() {
		return isTask;
	}

	public void setIsTask(String isTask) {
		this.isTask = isTask;
	}

	public String getTripType() {
		return tripType;
	}

	public void setTripType(String tripType) {
		this.tripType = tripType;
	}
}
