/*
 * Gathers the summary for a room's handover home page: contract and room ids, per-category item
 * counts and the handover date, each held with a plain getter and setter.
 */
package org.app.wyDelivery;

import java.io.Serializable;
import java.util.Date;

import org.app.common.dto.AppBaseRequest;

public class WyDeliveryPageHomeVO  extends AppBaseRequest implements Serializable {
	/**
	 * A fixed version id keeps serialized copies readable after recompiling, as long as the fields
	 * stay compatible.
	 */
	private static final long serialVersionUID = 1L;
	
	private Long contractId;//合同id
	
	private Long roomId;//房屋id
	/**
	 * Counts use Integer, not int, so an unset count is null rather than 0, and unboxing it into
	 * an int throws NullPointerException.
	 */
	private Integer costCount;//费用数量
	private Integer domesticApplianceCount;//家电数量
	private Integer furnitureCount;//家俱数量
	private Integer ofAndFitmentCount;//办公及装修数量
	private Integer roomGoodsCount;//房间内物品数量
	private Integer otherCount;//其他数量
	/**
	 * java.util.Date is mutable and the getter and setter pass the same object, so changing it
	 * elsewhere changes this value.
	 */
	private Date propertyDate; //物业交割日期
	
	
	
	public Long getContractId() {
		return contractId;
	}
	public void setContractId(Long contractId) {
		this.contractId = contractId;
	}
	public Long getRoomId() {
		return roomId;
	}
	public void setRoomId(Long roomId) {
		this.roomId = roomId;
	}
	public Integer getCostCount() {
		return costCount;
	}
	public void setCostCount(Integer costCount) {
		this.costCount = costCount;
	}
	public Integer getDomesticApplianceCount() {
		return domesticApplianceCount;
	}
	public void setDomesticApplianceCount(Integer domesticApplianceCount) {
		this.domesticApplianceCount = domesticApplianceCount;
	}
	public Integer getFurnitureCount() {
		return furnitureCount;
	}
	public void setFurnitureCount(Integer furnitureCount) {
		this.furnitureCount = furnitureCount;
	}
	public Integer getOfAndFitmentCount() {
		return ofAndFitmentCount;
	}
	public void setOfAndFitmentCount(Integer ofAndFitmentCount) {
		this.ofAndFitmentCount = ofAndFitmentCount;
	}
	public Integer getRoomGoodsCount() {
		return roomGoodsCount;
	}
	public void setRoomGoodsCount(Integer roomGoodsCount) {
		this.roomGoodsCount = roomGoodsCount;
	}
	public Integer getOtherCount() {
		return otherCount;
	}
	public void setOtherCount(Integer otherCount) {
		this.otherCount = otherCount;
	}
	public Date getPropertyDate() {
		return propertyDate;
	}
	public void setPropertyDate(Date propertyDate) {
		this.propertyDate = propertyDate;
	}

}
