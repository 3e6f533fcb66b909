/*
 * One collection-plan row in the list held by SkPlanForSkResultVO: identifiers, contract number,
 * payment type code and display name, planned amount, rent and fee figures, planned pay date,
 * dateStart and dateEnd, zhiNaJin and an overdue flag. Every field, including amounts and day
 * counts, is a String with no default. Each field therefore starts null, and any parsing or
 * arithmetic falls to callers.
 */
package org.app.mytask.vo;

import java.io.Serializable;

public class SkPlanForSkVO implements Serializable{

	private static final long serialVersionUID = -611032607860815728L;
	
	private String id;
	
	private String tradeType;//款项类别
	
	/**
	 * Per its comment, relationId refers either to a contract or to a lease-termination
	 * application; this class has no field saying which kind it is.
	 */
	private String relationId;//合同/退租申请ID
	
	private String contractNo;//合同编号
	
	/**
	 * dayNum is a string, so a caller needs to parse it before comparing; as text, "10" sorts
	 * before "9".
	 */
	private String dayNum;//剩余天数
	
	private String userName;//存在跟进字段 
	
	/**
	 * capitalTypeName is the readable label for the capitalType code; the two are set separately,
	 * so nothing keeps them in step.
	 */
	private String capitalTypeName;//款项类别中文名字
	
	private String capitalType;//款项类别
	
	/**
	 * The amount fields are strings, so a value such as "1500.00" is kept exactly as given,
	 * without rounding or currency handling.
	 */
	private String planAmount;//计划付款金额
	
	private String skCycleType;//收款依据
	
	private String monthRent;// 月租金
	
	private String fzFkAmount;//物业费
	
	private String agreePayDate;//计划支付日期
	
	private String dateStart;                      
	
	private String dateEnd;  
	
	private String zhiNaJin;
	
	private String isOverdue;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getTradeType() {
		return tradeType;
	}

	public void setTradeType(String tradeType) {
		this.tradeType = tradeType;
	}

	public String getRelationId() {
		return relationId;
	}

	public void setRelationId(String relationId) {
		this.relationId = relationId;
	}

	public String getContractNo() {
		return contractNo;
	}

	public void setContractNo(String contractNo) {
		this.contractNo = contractNo;
	}

	public String getDayNum() {
		return dayNum;
	}

	public void setDayNum(String dayNum) {
		this.dayNum = dayNum;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getCapitalTypeName() {
		return capitalTypeName;
	}

	public void setCapitalTypeName(String capitalTypeName) {
		this.capitalTypeName = capitalTypeName;
	}

	public String getCapitalType() {
		return capitalType;
	}

	public void setCapitalType(String capitalType) {
		this.capitalType = capitalType;
	}

	public String getPlanAmount() {
		return planAmount;
	}

	public void setPlanAmount(String planAmount) {
		this.planAmount = planAmount;
	}

	public String getSkCycleType() {
		return skCycleType;
	}

	public void setSkCycleType(String skCycleType) {
		this.skCycleType = skCycleType;
	}

	public String getMonthRent() {
		return monthRent;
	}

	public void setMonthRent(String monthRent) {
		this.monthRent = monthRent;
	}

	public String getFzFkAmount() {
		return fzFkAmount;
	}

	public void setFzFkAmount(String fzFkAmount) {
		this.fzFkAmount = fzFkAmount;
	}

	public String getAgreePayDate() {
		return agreePayDate;
	}

	public void setAgreePayDate(String agreePayDate) {
		this.agreePayDate = agreePayDate;
	}

	public String getDateStart() {
		return dateStart;
	}

	public void setDateStart(String dateStart) {
		this.dateStart = dateStart;
	}

	public String getDateEnd() {
		return dateEnd;
	}

	public void setDateEnd(String dateEnd) {
		this.dateEnd = dateEnd;
	}

	public String getZhiNaJin() {
		return zhiNaJin;
	}

	public void setZhiNaJin(String zhiNaJin) {
		this.zhiNaJin = zhiNaJin;
	}

	public String getIsOverdue() {
		return isOverdue;
	}

	public void setIsOverdue(String isOverdue) {
		this.isOverdue = isOverdue;
	}

	public static long getSerialversionuid() {
		return serialVersionUID;
	}
	
	
}
