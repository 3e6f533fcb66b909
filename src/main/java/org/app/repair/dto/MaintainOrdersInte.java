/*
 * Request bean holding a subset of MaintainOrdersDto's fields under the same names and types:
 * order numbers, the item, the supplier name, phone and type, the owner's remark and rating, and
 * the visit window. Because names and types match, values can be copied between the two classes
 * field by field. Nothing here does that copying or checks any value, so unset fields stay null.
 */
package org.app.repair.dto;

import org.app.common.dto.AppBaseRequest;

public class MaintainOrdersInte  extends AppBaseRequest {

	/**
	 * 维修单编号
	 */
	private String maintainNo;

	/**
	 * 年月日编号+四位顺序号
	 */
	private String repairOrderNo;

	/**
	 * 物品名称
	*/
	private String repairGoods;

	/**
	 * 供应商名称
	 */
	private String supplier;

	/**
	 * 供应商电话
	 */
	private String supplierPhone;

	/**
	 * 供应商类别
	 */
	private String supplierType;

	/**
	 * 业主备注
	 */
	private String userRemark;

	/**
	 * 评价等级
	 */
	private String userRemarkLv;

	// 上门开始时间
	private String gmtVisitingStart;

	// 上门结束时间
	private String gmtVisitingEnd;

	/**
	 * Unlike MaintainOrdersDto there is no supplierTypeName or supplierName here, so only the raw
	 * supplierType and supplier strings travel with this request.
	 */
	public String getSupplierType() {
		return supplierType;
	}

	public void setSupplierType(String supplierType) {
		this.supplierType = supplierType;
	}

	public String getSupplier() {
		return supplier;
	}

	public void setSupplier(String supplier) {
		this.supplier = supplier;
	}

	public String getSupplierPhone() {
		return supplierPhone;
	}

	public void setSupplierPhone(String supplierPhone) {
		this.supplierPhone = supplierPhone;
	}

	/**
	 * Visit window strings, stored with no format or ordering check.
	 */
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

	public String getRepairGoods() {
		return repairGoods;
	}

	public void setRepairGoods(String repairGoods) {
		this.repairGoods = repairGoods;
	}

	public String getMaintainNo() {
		return maintainNo;
	}

	public void setMaintainNo(String maintainNo) {
		this.maintainNo = maintainNo;
	}

	public String getRepairOrderNo() {
		return repairOrderNo;
	}

	public void setRepairOrderNo(String repairOrderNo) {
		this.repairOrderNo = repairOrderNo;
	}

}
