/*
 * Serializable bean describing one payment entry: a plan order number, trade type and subtype,
 * related id and number, the item name, the amount and the amount already paid, the agreed and
 * actual payment dates, a status, a delay flag and an id. Every value except the flag and id is a
 * string, so amounts and dates are neither parsed nor checked here. Any arithmetic or date
 * comparison must happen where these strings are produced or read. The setters are independent and
 * can be called in any order.
 */
package org.app.pay.dto;

import java.io.Serializable;

public class PaymentInfoVO implements Serializable {


	private static final long serialVersionUID = 7776053008642583586L;

	/**
	 * Stored as given, like every other field here, with no null or format check.
	 */
	private String paymentPlanOrderNo;
	//交易类型
	private String tradeType;
	//交易子类型
	private String tradeSubType;
	//关联ID
	private String relationId;
	//关联编号
	private String relationNo;
	//付款项目名称
	private String paymentItemName;
	//金额
	private String amount;
	//已付款金额
	private String payedAmount;

	//约定付款日期
	private String agreePayDate;
	//实际付款日期
	private String realPayDate;
	//状态
	private String status;
	//是否延迟
	private boolean isDelay;

	/**
	 * Boxed Long, so an entry with no id stays null instead of defaulting to zero.
	 */
	private Long id;


	public String getPaymentPlanOrderNo() {
		return paymentPlanOrderNo;
	}

	public void setPaymentPlanOrderNo(String paymentPlanOrderNo) {
		this.paymentPlanOrderNo = paymentPlanOrderNo;
	}

	public String getTradeType() {
		return tradeType;
	}

	public void setTradeType(String tradeType) {
		this.tradeType = tradeType;
	}

	public String getTradeSubType() {
		return tradeSubType;
	}

	public void setTradeSubType(String tradeSubType) {
		this.tradeSubType = tradeSubType;
	}

	public String getRelationId() {
		return relationId;
	}

	public void setRelationId(String relationId) {
		this.relationId = relationId;
	}

	public String getRelationNo() {
		return relationNo;
	}

	public void setRelationNo(String relationNo) {
		this.relationNo = relationNo;
	}

	public String getPaymentItemName() {
		return paymentItemName;
	}

	public void setPaymentItemName(String paymentItemName) {
		this.paymentItemName = paymentItemName;
	}

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public String getPayedAmount() {
		return payedAmount;
	}

	public void setPayedAmount(String payedAmount) {
		this.payedAmount = payedAmount;
	}

	public String getAgreePayDate() {
		return agreePayDate;
	}

	public void setAgreePayDate(String agreePayDate) {
		this.agreePayDate = agreePayDate;
	}

	public String getRealPayDate() {
		return realPayDate;
	}

	public void setRealPayDate(String realPayDate) {
		this.realPayDate = realPayDate;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	/**
	 * Under JavaBeans naming, this getter and setDelay expose the field as a property called
	 * delay, not isDelay, which matters to any tool that maps properties by name.
	 */
	public boolean isDelay() {
		return isDelay;
	}

	public void setDelay(boolean isDelay) {
		this.isDelay = isDelay;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

}
