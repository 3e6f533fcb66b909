/*
 * Carries the fields a client sends to create a cleaning order, as a request type extending
 * AppBaseRequest. Every field is a String, and each getter and setter passes its value through the
 * private null2Empty helper. A null given to a setter is therefore stored as an empty string, and
 * a field that was never set reads back as an empty string rather than null. Callers can compare
 * fields with equals() or isEmpty() without null checks. The cost is that an absent field and one
 * sent empty look the same.
 */
package org.app.cleaning.vo;

import org.app.common.dto.AppBaseRequest;

public class AddCleaningOrderAppRequest extends AppBaseRequest{
    /**
     * Order type code, kept as an opaque string; no field in this class has its format or allowed
     * values checked.
     */
    private String clnOrderType;
	//付款方 1001000120001-房东,1001000120002-租客
	private String clnWhoPayTheBill;
	//冲销合同号
	private String clnContractId;
	//房源ID
	private String clnHouseId;
	//房源coede
	private String clnHouseCode;
	//房源地址
	private String clnHouseAddr;
	//数据库,面积(房间面积)
	private String clnAreaSize;
	//数据库,自助保洁费,用于产品共享
	private String clnAutoFee;
	// 备注
	private String clnRemark;
	//客户ID
	private String clnTargetUserid;
	//客户名字
	private String clnTargetUsername;
	// 联系人
	private String clnContactPerson;
	// 联系电话
	private String clnContactPhone;
	// 期望保洁时间-开始
	private String clnExpectedTimeStart;
	// 期望保洁时间-结束
	private String clnExpectedTimeEnd;
	public String getClnOrderType() {
		return this.null2Empty(this.clnOrderType);
	}
	public void setClnOrderType(String clnOrderType) {
		this.clnOrderType = this.null2Empty(clnOrderType);
	}
	public String getClnWhoPayTheBill() {
		return this.null2Empty(clnWhoPayTheBill);
	}
	public void setClnWhoPayTheBill(String clnWhoPayTheBill) {
		// Stores whatever code is given: a value outside the two codes listed on the field is kept
		// unchanged, and null becomes "".
		this.clnWhoPayTheBill = this.null2Empty(clnWhoPayTheBill);
	}
	public String getClnContractId() {
		return this.null2Empty(clnContractId);
	}
	public void setClnContractId(String clnContractId) {
		this.clnContractId = this.null2Empty(clnContractId);
	}
	public String getClnHouseId() {
		return this.null2Empty(clnHouseId);
	}
	public void setClnHouseId(String clnHouseId) {
		this.clnHouseId = this.null2Empty(clnHouseId);
	}
	public String getClnHouseCode() {
		return this.null2Empty(clnHouseCode);
	}
	public void setClnHouseCode(String clnHouseCode) {
		this.clnHouseCode = this.null2Empty(clnHouseCode);
	}
	public String getClnHouseAddr() {
		return this.null2Empty(clnHouseAddr);
	}
	public void setClnHouseAddr(String clnHouseAddr) {
		this.clnHouseAddr = this.null2Empty(clnHouseAddr);
	}
	/**
	 * Area is held as text, so parsing it as a number, and handling "" when it was never set,
	 * falls to the reader.
	 */
	public String getClnAreaSize() {
		return this.null2Empty(clnAreaSize);
	}
	public void setClnAreaSize(String clnAreaSize) {
		this.clnAreaSize = this.null2Empty(clnAreaSize);
	}
	public String getClnAutoFee() {
		return this.null2Empty(clnAutoFee);
	}
	public void setClnAutoFee(String clnAutoFee) {
		this.clnAutoFee = this.null2Empty(clnAutoFee);
	}
	public String getClnRemark() {
		return this.null2Empty(clnRemark);
	}
	public void setClnRemark(String clnRemark) {
		this.clnRemark = this.null2Empty(clnRemark);
	}
	public String getClnTargetUserid() {
		return this.null2Empty(clnTargetUserid);
	}
	public void setClnTargetUserid(String clnTargetUserid) {
		this.clnTargetUserid = this.null2Empty(clnTargetUserid);
	}
	public String getClnTargetUsername() {
		return this.null2Empty(clnTargetUsername);
	}
	public void setClnTargetUsername(String clnTargetUsername) {
		this.clnTargetUsername = this.null2Empty(clnTargetUsername);
	}
	public String getClnContactPerson() {
		return this.null2Empty(clnContactPerson);
	}
	public void setClnContactPerson(String clnContactPerson) {
		this.clnContactPerson = this.null2Empty(clnContactPerson);
	}
	public String getClnContactPhone() {
		return this.null2Empty(clnContactPhone);
	}
	public void setClnContactPhone(String clnContactPhone) {
		this.clnContactPhone = this.null2Empty(clnContactPhone);
	}
	/**
	 * Start and end are independent strings; nothing here checks that they parse or that the start
	 * comes before the end.
	 */
	public String getClnExpectedTimeStart() {
		return this.null2Empty(clnExpectedTimeStart);
	}
	public void setClnExpectedTimeStart(String clnExpectedTimeStart) {
		this.clnExpectedTimeStart = this.null2Empty(clnExpectedTimeStart);
	}
	public String getClnExpectedTimeEnd() {
		return this.null2Empty(clnExpectedTimeEnd);
	}
	public void setClnExpectedTimeEnd(String clnExpectedTimeEnd) {
		this.clnExpectedTimeEnd = this.null2Empty(clnExpectedTimeEnd);
	}
	/**
	 * Maps null to "" and returns any other value untouched, blanks included: null2Empty(null)
	 * gives "" and null2Empty(" ") gives " ".
	 */
	private String null2Empty(String s) {
		return s == null ? "" : s;
	}
	
}
