/*
 * Holds a result wrapper for money detail: a success flag, two error strings and a MoneyDetail
 * payload. The payload's getters and setters store and return values as given, with no checks or
 * conversion. Amounts, room counts and most times are kept as strings, so any arithmetic or date
 * parsing falls to the code that reads them. Only agreePayDate is a typed date. The nested
 * PaymentPlanDetail list carries per-item lines with typed dates and a Float amount.
 */
package com.valmedex.wiwj.bean;

import java.io.Serializable;
import java.sql.Date;
import java.util.List;

public class MoneyManageDetail  implements java.io.Serializable{
	/**
	 * These public fields are read and written directly. Nothing here derives success from
	 * errorType or errorMsg, so the three can disagree and readers must check success itself.
	 */
	public boolean success;
	public String errorType;
	public String errorMsg;
	/**
	 * Stays null until assigned, so check it before calling any getter on it.
	 */
	public MoneyDetail data;
	/**
	 * A non-static inner class, so each instance holds a hidden reference to an enclosing
	 * MoneyManageDetail. Creating one needs an outer instance (outer.new MoneyDetail()), and
	 * serializing it also writes that outer object.
	 */
	public class MoneyDetail implements Serializable{
		private String planId;
		private String projectId;
		private String projectName;
		private String districtName;
		private String customerId;
		private String customerName;
		/**
		 * amountPrice, actualPay and the fee fields below are plain strings. Nothing parses or
		 * validates them, so null, "" or non-numeric text pass through unchanged.
		 */
		private String amountPrice;
		private String actualPay;
		private String paymentcycletype;//付款周期类型
		private String monthRent;
		private String payDeposit;
		private String serviceFee;
		/**
		 * The room, hall, kitchen and toilet counts are strings, so comparing them as text
		 * misorders numbers: "10".compareTo("9") is negative. Parse them before comparing.
		 */
		private String fewRoom;
		private String fewHall;
		private String fewKitchen;
		private String fewToilet;
		private String space;
		private String rentType;
		private String dealTime;
		private String historyRemindTimes;
		private String endTime;
		private String overTime;
		private String fmpic;
		private String fmpica;
		private String tvFee;
		private String cleaningFee;
		private String payHydDeposit;
		/**
		 * The only typed date in this payload. dealTime, endTime and overTime stay strings in
		 * whatever form they were set.
		 */
		private Date agreePayDate;
		private String contractNo;
		/**
		 * Null until set; the getter then returns null, not an empty list.
		 */
		private List<PaymentPlanDetail> paymentPlanDetailVoList;
		public String getPlanId() {
			return planId;
		}
		public void setPlanId(String planId) {
			this.planId = planId;
		}
		public String getProjectId() {
			return projectId;
		}
		public void setProjectId(String projectId) {
			this.projectId = projectId;
		}
		public String getProjectName() {
			return projectName;
		}
		public void setProjectName(String projectName) {
			this.projectName = projectName;
		}
		public String getDistrictName() {
			return districtName;
		}
		public void setDistrictName(String districtName) {
			this.districtName = districtName;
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
		public String getAmountPrice() {
			return amountPrice;
		}
		public void setAmountPrice(String amountPrice) {
			this.amountPrice = amountPrice;
		}
		public String getActualPay() {
			return actualPay;
		}
		public void setActualPay(String actualPay) {
			this.actualPay = actualPay;
		}
		public String getMonthRent() {
			return monthRent;
		}
		public void setMonthRent(String monthRent) {
			this.monthRent = monthRent;
		}
		public String getPayDeposit() {
			return payDeposit;
		}
		public void setPayDeposit(String payDeposit) {
			this.payDeposit = payDeposit;
		}
		public String getServiceFee() {
			return serviceFee;
		}
		public void setServiceFee(String serviceFee) {
			this.serviceFee = serviceFee;
		}
		public String getFewRoom() {
			return fewRoom;
		}
		public void setFewRoom(String fewRoom) {
			this.fewRoom = fewRoom;
		}
		public String getFewHall() {
			return fewHall;
		}
		public void setFewHall(String fewHall) {
			this.fewHall = fewHall;
		}
		public String getFewKitchen() {
			return fewKitchen;
		}
		public void setFewKitchen(String fewKitchen) {
			this.fewKitchen = fewKitchen;
		}
		public String getFewToilet() {
			return fewToilet;
		}
		public void setFewToilet(String fewToilet) {
			this.fewToilet = fewToilet;
		}
		public String getSpace() {
			return space;
		}
		public void setSpace(String space) {
			this.space = space;
		}
		public String getRentType() {
			return rentType;
		}
		public void setRentType(String rentType) {
			this.rentType = rentType;
		}
		public String getDealTime() {
			return dealTime;
		}
		public void setDealTime(String dealTime) {
			this.dealTime = dealTime;
		}
		public String getHistoryRemindTimes() {
			return historyRemindTimes;
		}
		public void setHistoryRemindTimes(String historyRemindTimes) {
			this.historyRemindTimes = historyRemindTimes;
		}
		public String getEndTime() {
			return endTime;
		}
		public void setEndTime(String endTime) {
			this.endTime = endTime;
		}
		public String getOverTime() {
			return overTime;
		}
		public void setOverTime(String overTime) {
			this.overTime = overTime;
		}
		public String getFmpic() {
			return fmpic;
		}
		public void setFmpic(String fmpic) {
			this.fmpic = fmpic;
		}
		public String getFmpica() {
			return fmpica;
		}
		public void setFmpica(String fmpica) {
			this.fmpica = fmpica;
		}
		public String getTvFee() {
			return tvFee;
		}
		public void setTvFee(String tvFee) {
			this.tvFee = tvFee;
		}
		public String getCleaningFee() {
			return cleaningFee;
		}
		public void setCleaningFee(String cleaningFee) {
			this.cleaningFee = cleaningFee;
		}
		public String getPayHydDeposit() {
			return payHydDeposit;
		}
		public void setPayHydDeposit(String payHydDeposit) {
			this.payHydDeposit = payHydDeposit;
		}
		public String getPaymentcycletype() {
			return paymentcycletype;
		}
		public void setPaymentcycletype(String paymentcycletype) {
			this.paymentcycletype = paymentcycletype;
		}
		public Date getAgreePayDate() {
			return agreePayDate;
		}
		public void setAgreePayDate(Date agreePayDate) {
			this.agreePayDate = agreePayDate;
		}
		public String getContractNo() {
			return contractNo;
		}
		public void setContractNo(String contractNo) {
			this.contractNo = contractNo;
		}
		/**
		 * Returns the stored list itself, not a copy, so adding or removing entries through it
		 * changes this bean.
		 */
		public List<PaymentPlanDetail> getPaymentPlanDetailVoList() {
			return paymentPlanDetailVoList;
		}
		/**
		 * Keeps the caller's reference as given, so later changes to that list show through the
		 * getter. Null is stored without complaint.
		 */
		public void setPaymentPlanDetailVoList(
				List<PaymentPlanDetail> paymentPlanDetailVoList) {
			this.paymentPlanDetailVoList = paymentPlanDetailVoList;
		}
		
		
	}
}
