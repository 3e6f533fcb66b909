/*
 * Carries one repair work order as a flat set of private fields with public getters and setters.
 * The order's data covers identifiers for the order, submitter, contracts, customer and house,
 * plus the reported goods and their descriptions. It also holds a status code with its display
 * text, a visit window, remarks, and nested lists of maintenance and repair-goods records. Each
 * method only reads or writes its own field, so nothing is validated, converted or kept
 * consistent, and every field starts as null. Dates travel as preformatted strings, and codes such
 * as status, customer type and the return-repair flag are plain strings the caller must interpret.
 */
package org.app.repair.dto;

import java.util.List;

/**
 * 维修工单管理
 */
public class RepairOrdersDto {
	

	// 主键ID
	private String orderNo;

	// 提交人ID
	private String createrId;
	
	
	// 提交人人
	private String createrName;
	
	// 合同编号（民用合同号码）
	private String cfContractNo;
	
	// 公寓合同号
	private String contractNo;
	
	// 长租合同号
	private String sfContractNo;
	
	// 公寓合同ID
	private Long sfContactId;

	// 客户类型 1: 房客 2:二房东 3:房东或代理 4:分销商
	private String customerType;

	// 客户ID
	private Long customerId;

	// 客户姓名
	private String customerName;

	// 客户手机号
	private String customerMobile;

	// 报修物品类型
	private String repairGoods;

	// 报修物品类型说明
	private String repairDesc;

	// 工单来源
	private String hkId;

	// 客户备注
	private String customerRemark;

	// 工单状态
	private String status;

	// 工单状态说明
	private String statusName;

	// 创建时间    格式 yyyy-MM-dd
	private String gmtCtreatStr;

	// 预约上门时间  起
	private String gmtVisitingStartStr;

	// 预约上门时间 止
	private String gmtVisitingEndStr;

	// 地址
	private String address;
	
	// 维修工附加备注
	private String userRemark;
	
	// 维修工附加备注满意度
	private String userRemarkLv;

	// 订单归属于维修类别：1 是退租维修，0 是普通维修
	private String isRtnRepair;
	
	// 房源ID
	private Long houseId;
	
	// 房源编码
	private String houseCode;
	
	//联系人
	private String contactPeople;
	
	//联系电话
	private String contactTel;
	
	/**
	 * Nested maintenance records for this order; null until set, since no default list is created.
	 */
	private List<MaintainOrdersDto> maintainOrdersDtoList;
	
	/**
	 * Structured repair-goods entries, kept separately from the single repairGoods string; this
	 * class never derives one from the other.
	 */
	private List<RepairGoodDto> repairGoodsList;
	
	/**
	 * Plain description strings for the reported goods; nothing here keeps them in step with
	 * repairGoodsList or repairGoodDesc.
	 */
	private List<String> repairGoodsDescList;
	
	/**
	 * Free string with no format or code check in this class.
	 */
	private String rtnGoods;
	
	/** bp维修工id */
	private String repairUserId;
	
	/** bp维修工姓名 */
	private String repairUserName;
	
	private String repairGoodDesc;
	
	/**
	 * Held as one String, so any multi-picture encoding is left to whoever fills and reads it.
	 */
	private String repairPics;

	public String getUserRemarkLv() {
		return userRemarkLv;
	}

	public void setUserRemarkLv(String userRemarkLv) {
		this.userRemarkLv = userRemarkLv;
	}


	public String getUserRemark() {
		return userRemark;
	}


	public void setUserRemark(String userRemark) {
		this.userRemark = userRemark;
	}


	public String getCreaterId() {
		return createrId;
	}


	public void setCreaterId(String createrId) {
		this.createrId = createrId;
	}


	public String getOrderNo() {
		return orderNo;
	}


	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}


	public String getContractNo() {
		return contractNo;
	}


	public void setContractNo(String contractNo) {
		this.contractNo = contractNo;
	}


	public Long getSfContactId() {
		return sfContactId;
	}


	public void setSfContactId(Long sfContactId) {
		this.sfContactId = sfContactId;
	}


	public String getCustomerType() {
		return customerType;
	}


	/**
	 * Accepts any string; the 1 to 4 customer codes listed on the field are a convention only, so
	 * an unknown code such as "9" is stored as given.
	 */
	public void setCustomerType(String customerType) {
		this.customerType = customerType;
	}


	public Long getCustomerId() {
		return customerId;
	}


	public void setCustomerId(Long customerId) {
		this.customerId = customerId;
	}


	public String getCustomerName() {
		return customerName;
	}


	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}


	public String getCustomerMobile() {
		return customerMobile;
	}


	public void setCustomerMobile(String customerMobile) {
		this.customerMobile = customerMobile;
	}


	public String getRepairGoods() {
		return repairGoods;
	}


	public void setRepairGoods(String repairGoods) {
		this.repairGoods = repairGoods;
	}


	public String getRepairDesc() {
		return repairDesc;
	}


	public void setRepairDesc(String repairDesc) {
		this.repairDesc = repairDesc;
	}


	public String getHkId() {
		return hkId;
	}


	public void setHkId(String hkId) {
		this.hkId = hkId;
	}


	public String getCustomerRemark() {
		return customerRemark;
	}


	public void setCustomerRemark(String customerRemark) {
		this.customerRemark = customerRemark;
	}


	public String getStatus() {
		return status;
	}


	/**
	 * Changes only the code; statusName is a separate field, so the two can disagree unless the
	 * caller sets both, e.g. status "2" with a statusName written for another code.
	 */
	public void setStatus(String status) {
		this.status = status;
	}


	public String getGmtCtreatStr() {
		return gmtCtreatStr;
	}


	/**
	 * Stored exactly as passed; the yyyy-MM-dd shape noted on the field is not checked, so
	 * "2024/1/5" or an empty string is kept too.
	 */
	public void setGmtCtreatStr(String gmtCtreatStr) {
		this.gmtCtreatStr = gmtCtreatStr;
	}


	public String getGmtVisitingStartStr() {
		return gmtVisitingStartStr;
	}


	/**
	 * Start and end of the visit window are set independently; nothing here checks that the start
	 * comes before the end or that both are present.
	 */
	public void setGmtVisitingStartStr(String gmtVisitingStartStr) {
		this.gmtVisitingStartStr = gmtVisitingStartStr;
	}


	public String getGmtVisitingEndStr() {
		return gmtVisitingEndStr;
	}


	public void setGmtVisitingEndStr(String gmtVisitingEndStr) {
		this.gmtVisitingEndStr = gmtVisitingEndStr;
	}


	public String getAddress() {
		return address;
	}


	public void setAddress(String address) {
		this.address = address;
	}


	/**
	 * Returns the stored list itself, so a caller adding or removing entries changes this order's
	 * data directly.
	 */
	public List<MaintainOrdersDto> getMaintainOrdersDtoList() {
		return maintainOrdersDtoList;
	}


	/**
	 * Keeps the caller's list reference without copying; passing null clears it.
	 */
	public void setMaintainOrdersDtoList(List<MaintainOrdersDto> maintainOrdersDtoList) {
		this.maintainOrdersDtoList = maintainOrdersDtoList;
	}


	public List<String> getRepairGoodsDescList() {
		return repairGoodsDescList;
	}


	public void setRepairGoodsDescList(List<String> repairGoodsDescList) {
		this.repairGoodsDescList = repairGoodsDescList;
	}


	/**
	 * Same list instance as held in the field; may be null if never set.
	 */
	public List<RepairGoodDto> getRepairGoodsList() {
		return repairGoodsList;
	}


	public void setRepairGoodsList(List<RepairGoodDto> repairGoodsList) {
		this.repairGoodsList = repairGoodsList;
	}


	public String getStatusName() {
		return statusName;
	}


	public void setStatusName(String statusName) {
		this.statusName = statusName;
	}


	public String getRepairGoodDesc() {
		return repairGoodDesc;
	}


	public void setRepairGoodDesc(String repairGoodDesc) {
		this.repairGoodDesc = repairGoodDesc;
	}


	public String getRepairPics() {
		return repairPics;
	}


	public void setRepairPics(String repairPics) {
		this.repairPics = repairPics;
	}


	public String getIsRtnRepair() {
		return isRtnRepair;
	}


	/**
	 * Any string is accepted; the 1 for return repair and 0 for normal repair meanings come from
	 * the field comment, and values like null or "Y" pass through unchanged.
	 */
	public void setIsRtnRepair(String isRtnRepair) {
		this.isRtnRepair = isRtnRepair;
	}


	public Long getHouseId() {
		return houseId;
	}


	public void setHouseId(Long houseId) {
		this.houseId = houseId;
	}


	public String getHouseCode() {
		return houseCode;
	}


	public void setHouseCode(String houseCode) {
		this.houseCode = houseCode;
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


	public String getRtnGoods() {
		return rtnGoods;
	}


	public void setRtnGoods(String rtnGoods) {
		this.rtnGoods = rtnGoods;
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

	public String getCreaterName() {
		return createrName;
	}

	public void setCreaterName(String createrName) {
		this.createrName = createrName;
	}

	public String getCfContractNo() {
		return cfContractNo;
	}

	public void setCfContractNo(String cfContractNo) {
		this.cfContractNo = cfContractNo;
	}

	public String getSfContractNo() {
		return sfContractNo;
	}

	public void setSfContractNo(String sfContractNo) {
		this.sfContractNo = sfContractNo;
	}
	
	
	
	
	
}
