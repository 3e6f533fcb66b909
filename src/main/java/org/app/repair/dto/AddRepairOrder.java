/*
 * Request bean for creating a repair order: owner and contract identifiers, a visiting window, the
 * item and its fault description, pictures, the party that bears the cost, a return-repair flag,
 * contact and reporter details, and the owner's own description. All fields are strings with no
 * defaults, so absent values read as null. Nothing here parses a value, checks that the visiting
 * end follows the start, or checks that required fields are present. The names gmtVisitingStart
 * and gmtVisitingEnd also appear with the same type in MaintainOrdersDto and MaintainOrdersInte,
 * so those values can be copied across without conversion.
 */
package org.app.repair.dto;

import org.app.common.dto.AppBaseRequest;

public class AddRepairOrder  extends AppBaseRequest {

	/**
	 * Address string with no comment or format rule of its own; like the other fields it is stored
	 * exactly as passed.
	 */
	private String adminAddress;

	// 业主ID
	private String customerId;

	// 业主姓名
	private String customerName;

	// 所属合同CODE
	private String contractCode;

	// 所属合同ID
	private String sfContractId;

	// 上门开始时间
	private String gmtVisitingStart;

	// 上门结束时间
	private String gmtVisitingEnd;

	// 维修的物品
	private String repairGoods;

	// 物品的维修描述
	private String repairGoodDesc;

	// 物品的图片
	private String repairPics;

	// 应维费用的承担方
	private String customerType;

	// 是否是返修
	private String isRtnRepair;

	// 联系人
	private String contactPeople;

	// 联系电话
	private String contactTel;

	// 报修人姓名
	private String repairUserName;

	// 报修人手机号
	private String repairUserId;
	
    // 业主报修描述
	private String repairDesc;

	public String getAdminAddress() {
		return adminAddress;
	}

	public void setAdminAddress(String adminAddress) {
		this.adminAddress = adminAddress;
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

	public String getContractCode() {
		return contractCode;
	}

	public void setContractCode(String contractCode) {
		this.contractCode = contractCode;
	}

	public String getSfContractId() {
		return sfContractId;
	}

	public void setSfContractId(String sfContractId) {
		this.sfContractId = sfContractId;
	}

	public String getGmtVisitingStart() {
		return gmtVisitingStart;
	}

	public void setGmtVisitingStart(String gmtVisitingStart) {
		this.gmtVisitingStart = gmtVisitingStart;
	}

	public String getGmtVisitingEnd() {
		return gmtVisitingEnd;
	}

	public void setGmtVisitingEnd(String gmtVisitingEnd) {
		this.gmtVisitingEnd = gmtVisitingEnd;
	}

	public String getRepairGoods() {
		return repairGoods;
	}

	public void setRepairGoods(String repairGoods) {
		this.repairGoods = repairGoods;
	}

	public String getRepairGoodDesc() {
		return repairGoodDesc;
	}

	public void setRepairGoodDesc(String repairGoodDesc) {
		this.repairGoodDesc = repairGoodDesc;
	}

	/**
	 * A single string, so several pictures have to be packed into it by the caller; this class
	 * neither splits nor joins them.
	 */
	public String getRepairPics() {
		return repairPics;
	}

	public void setRepairPics(String repairPics) {
		this.repairPics = repairPics;
	}

	public String getCustomerType() {
		return customerType;
	}

	public void setCustomerType(String customerType) {
		this.customerType = customerType;
	}

	/**
	 * Kept as a string rather than a boolean, so the true/false encoding is left to whoever sets
	 * and reads it.
	 */
	public String getIsRtnRepair() {
		return isRtnRepair;
	}

	public void setIsRtnRepair(String isRtnRepair) {
		this.isRtnRepair = isRtnRepair;
	}

	public String getContactPeople() {
		return contactPeople;
	}

	public void setContactPeople(String contactPeople) {
		this.contactPeople = contactPeople;
	}

	public String getContactTel() {
		return contactTel;
	}

	public void setContactTel(String contactTel) {
		this.contactTel = contactTel;
	}

	public String getRepairUserName() {
		return repairUserName;
	}

	public void setRepairUserName(String repairUserName) {
		this.repairUserName = repairUserName;
	}

	public String getRepairUserId() {
		return repairUserId;
	}

	public void setRepairUserId(String repairUserId) {
		this.repairUserId = repairUserId;
	}

	public String getRepairDesc() {
		return repairDesc;
	}

	public void setRepairDesc(String repairDesc) {
		this.repairDesc = repairDesc;
	}

}
