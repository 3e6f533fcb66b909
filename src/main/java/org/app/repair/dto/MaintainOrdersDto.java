/*
 * Serializable bean carrying one maintenance order: its numbers and the item, the supplier's
 * identity and type with their display names, a status code and name, a deferral flag and end
 * time, visit times, before, after, order and receipt images, ratings and remarks, and the payment
 * amounts and ways for owner, tenant, our side and supplier. Each field is a plain string except
 * maintainDetailList, which nests further instances of this class. The class only stores values
 * and derives nothing: a name field is never filled from its code field, and amounts are never
 * summed. Setters are independent and may be called in any order.
 */
package org.app.repair.dto;

import java.io.Serializable;
import java.util.List;

public class MaintainOrdersDto  implements Serializable {

	/**
	 * Fixed at 1L, so Java serialization accepts streams written with this value as compatible
	 * even after fields are added or removed.
	 */
	private static final long serialVersionUID = 1L;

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
	 * 物品名称CODE
	 */
	private String repairGoodsCode;

	/**
	 * 物品的维修描述
	 */
	private String repairGoodDesc;

	/**
	 * 供应商名称
	 */
	private String supplier;
	
	/**
	 * 供应商名称
	 */
	private String supplierName;

	/**
	 * 供应商电话
	 */
	private String supplierPhone;

	/**
	 * 供应商类别
	 */
	private String supplierType;

	/**
	 * 供应商类别
	 */
	private String supplierTypeName;

	/**
	 * 状态：
	0:等待维修
	1:已取消
	2.:已有供应商
	3:已上门
	4:已维修完成
	5:我方支付给供应商
	6:已完成:DB定义
	 */
	private String status;

	/**
	 * 确认是否缓维：
	 */
	private String isHoursAfter;
	/**
	 * 实际上门日期
	 */
	private String realOndoorDate;
	/**
	 * 修改等维修前的图片
	 */
	private String maintainBeforeImg;

	/**
	 * 修改维修后的图片
	 */
	private String maintainAfterImg;

	/**
	 * 供应商提供的维修订单的图片
	 */
	private String maintainOrderImg;

	/**
	 * 供应商提供的维护费用费用清单
	 */
	private String receiptImg;

	/**
	 * 创建人
	 */
	private String createrId;

	/**
	 * 更新人
	 */
	private String modifierId;

	/**
	 * 业主备注
	 */
	private String userRemark;

	/**
	 * 评价等级
	 */
	private String userRemarkLv;

	/**
	 * 对业主的评价
	 */
	private String hkRemark;

	/**
	 * 对业主的评价等级
	 */
	private String hkRemarkLv;

	/**
	 * 对供应商维修后的服务态度的评价
	 */
	private String hkVisitAttLv;

	/**
	 * 对供应商维修后的维修质量的评价
	 */
	private String hkVisitQuaLv;

	/**
	 * 对供应商维修后的服务评价
	 */
	private String hkVisitRemark;

	/**
	 * 维修结束后的付款一方：0：业主付款 1：业主负责付款，代收代付 2：账单抵扣
	 */
	private String ownerPayWay;
	
	/**
	 * 业主支付金额
	 */
	private String ownerPayMoney;
	
	/**
	 * 租客支付金额
	 */
	private String tenantPayMoney;
	
	/**
	 * 租客支付方式
	 */
	private String tenantPayWay;
	
	/**
	 * 我方支付金额
	 */
	private String myPayMoney;
	
	/**
	 * 除租客和业主应该支出的所有费用
	 */
	private String allPayForSup;
	
	/**
	 *重新开启原因
	 */
	private String cancelReason;
	
	/**
	 * 费用组成
	 */
	private String feeDetail;
	
	/**
	 * 维修费
	 */
	private String maintainFee;
	
	/**
	 * 缓维结束时间
	 */
	private String afterHours;
	
	/**
	 * 紧急程度
	 */
	private String urgency;
	
	/**
	 * 供应商上门开始时间
	 */
	private String gmtVisitingStart;

	/**
	 * 供应商上门结束时间
	 */
	private String gmtVisitingEnd;
	
	/**
	 * Has no doc comment; like the other time fields it is a string whose format is set by whoever
	 * fills it and is not parsed here.
	 */
	private String gmtRepairFinish;
	
    //来源
    private String relatedOrderNo;
    
    //状态的名称
    private String statusName;
    
    private List<MaintainOrdersDto> maintainDetailList;

	/**
	 * This amount and ownerPayMoney, tenantPayMoney, maintainFee and allPayForSup are never
	 * cross-checked here: setting maintainFee to "300" leaves allPayForSup unchanged, so callers
	 * must keep the totals consistent.
	 */
	public String getMyPayMoney() {
		return myPayMoney;
	}

	public void setMyPayMoney(String myPayMoney) {
		this.myPayMoney = myPayMoney;
	}

	/**
	 * Holds one of the codes listed on the field as a string, so compare with "0", "1" or "2"
	 * using equals; any other string is stored without complaint.
	 */
	public String getOwnerPayWay() {
		return ownerPayWay;
	}

	public void setOwnerPayWay(String ownerPayWay) {
		this.ownerPayWay = ownerPayWay;
	}

	public String getRepairGoodDesc() {
		return repairGoodDesc;
	}

	public void setRepairGoodDesc(String repairGoodDesc) {
		this.repairGoodDesc = repairGoodDesc;
	}

	public String getOwnerPayMoney() {
		return ownerPayMoney;
	}

	public void setOwnerPayMoney(String ownerPayMoney) {
		this.ownerPayMoney = ownerPayMoney;
	}

	public String getTenantPayWay() {
		return tenantPayWay;
	}

	public void setTenantPayWay(String tenantPayWay) {
		this.tenantPayWay = tenantPayWay;
	}

	public String getTenantPayMoney() {
		return tenantPayMoney;
	}

	public void setTenantPayMoney(String tenantPayMoney) {
		this.tenantPayMoney = tenantPayMoney;
	}

	public String getGmtRepairFinish() {
		return gmtRepairFinish;
	}

	public void setGmtRepairFinish(String gmtRepairFinish) {
		this.gmtRepairFinish = gmtRepairFinish;
	}

	/**
	 * supplierType and supplierTypeName are separate strings set independently; changing one does
	 * not update the other.
	 */
	public String getSupplierType() {
		return supplierType;
	}

	public void setSupplierType(String supplierType) {
		this.supplierType = supplierType;
	}

	public String getSupplierTypeName() {
		return supplierTypeName;
	}

	public void setSupplierTypeName(String supplierTypeName) {
		this.supplierTypeName = supplierTypeName;
	}

	/**
	 * supplier and supplierName share the same field comment but are independent values; this
	 * class neither copies one into the other nor checks that they agree.
	 */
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
	 * Visit window strings; nothing checks that the end falls after the start or that either
	 * follows a fixed time format.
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

	/**
	 * This rating and hkRemarkLv, hkVisitAttLv and hkVisitQuaLv are strings, so no numeric range
	 * is enforced on them.
	 */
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

	public String getRepairGoodsCode() {
		return repairGoodsCode;
	}

	public void setRepairGoodsCode(String repairGoodsCode) {
		this.repairGoodsCode = repairGoodsCode;
	}

	/**
	 * status is a string code, so compare with equals against the values listed on the field, for
	 * example "4". setStatus does not touch statusName, so callers must keep the two in step.
	 */
	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	/**
	 * Each image field holds one string; this class does not split, validate or resolve it.
	 */
	public String getMaintainBeforeImg() {
		return maintainBeforeImg;
	}

	public void setMaintainBeforeImg(String maintainBeforeImg) {
		this.maintainBeforeImg = maintainBeforeImg;
	}

	public String getMaintainAfterImg() {
		return maintainAfterImg;
	}

	public void setMaintainAfterImg(String maintainAfterImg) {
		this.maintainAfterImg = maintainAfterImg;
	}

	public String getMaintainOrderImg() {
		return maintainOrderImg;
	}

	public void setMaintainOrderImg(String maintainOrderImg) {
		this.maintainOrderImg = maintainOrderImg;
	}

	public String getReceiptImg() {
		return receiptImg;
	}

	public void setReceiptImg(String receiptImg) {
		this.receiptImg = receiptImg;
	}

	public String getCreaterId() {
		return createrId;
	}

	public void setCreaterId(String createrId) {
		this.createrId = createrId;
	}

	public String getModifierId() {
		return modifierId;
	}

	public void setModifierId(String modifierId) {
		this.modifierId = modifierId;
	}

	public String getHkRemarkLv() {
		return hkRemarkLv;
	}

	public void setHkRemarkLv(String hkRemarkLv) {
		this.hkRemarkLv = hkRemarkLv;
	}

	public String getHkRemark() {
		return hkRemark;
	}

	public void setHkRemark(String hkRemark) {
		this.hkRemark = hkRemark;
	}

	public String getRelatedOrderNo() {
		return relatedOrderNo;
	}

	public void setRelatedOrderNo(String relatedOrderNo) {
		this.relatedOrderNo = relatedOrderNo;
	}

	public String getStatusName() {
		return statusName;
	}

	public void setStatusName(String statusName) {
		this.statusName = statusName;
	}

	public String getFeeDetail() {
		return feeDetail;
	}

	public void setFeeDetail(String feeDetail) {
		this.feeDetail = feeDetail;
	}

	public String getMaintainFee() {
		return maintainFee;
	}

	public void setMaintainFee(String maintainFee) {
		this.maintainFee = maintainFee;
	}

	public String getAllPayForSup() {
		return allPayForSup;
	}

	public void setAllPayForSup(String allPayForSup) {
		this.allPayForSup = allPayForSup;
	}

	/**
	 * isHoursAfter and afterHours are separate fields; setting the flag neither fills nor clears
	 * the end time, so consumers must read both.
	 */
	public String getIsHoursAfter() {
		return isHoursAfter;
	}

	public void setIsHoursAfter(String isHoursAfter) {
		this.isHoursAfter = isHoursAfter;
	}

	public String getRealOndoorDate() {
		return realOndoorDate;
	}

	public void setRealOndoorDate(String realOndoorDate) {
		this.realOndoorDate = realOndoorDate;
	}

	public String getAfterHours() {
		return afterHours;
	}

	public void setAfterHours(String afterHours) {
		this.afterHours = afterHours;
	}

	public String getHkVisitQuaLv() {
		return hkVisitQuaLv;
	}

	public void setHkVisitQuaLv(String hkVisitQuaLv) {
		this.hkVisitQuaLv = hkVisitQuaLv;
	}

	public String getHkVisitAttLv() {
		return hkVisitAttLv;
	}

	public void setHkVisitAttLv(String hkVisitAttLv) {
		this.hkVisitAttLv = hkVisitAttLv;
	}

	public String getHkVisitRemark() {
		return hkVisitRemark;
	}

	public void setHkVisitRemark(String hkVisitRemark) {
		this.hkVisitRemark = hkVisitRemark;
	}

	/**
	 * Returns the stored list itself, which is null until set; changes made through it show up in
	 * this object.
	 */
	public List<MaintainOrdersDto> getMaintainDetailList() {
		return maintainDetailList;
	}

	/**
	 * Stores the given reference without copying, so the caller and this object share one list.
	 * Its entries are MaintainOrdersDto too, so orders can nest to any depth. Because the field is
	 * declared as List, serializing this object succeeds only if the list implementation and every
	 * nested entry are serializable.
	 */
	public void setMaintainDetailList(List<MaintainOrdersDto> maintainDetailList) {
		this.maintainDetailList = maintainDetailList;
	}

	public String getUrgency() {
		return urgency;
	}

	public void setUrgency(String urgency) {
		this.urgency = urgency;
	}

	public String getSupplierName() {
		return supplierName;
	}

	public void setSupplierName(String supplierName) {
		this.supplierName = supplierName;
	}

	/**
	 * Free text stored as given; nothing ties it to a particular status value.
	 */
	public String getCancelReason() {
		return cancelReason;
	}

	public void setCancelReason(String cancelReason) {
		this.cancelReason = cancelReason;
	}
}
