/*
 * Wraps a Data payload of payment details with a token, a success flag and error strings. The
 * fields are public and also reachable through the paired accessors, which read and write the same
 * fields with no checks. Data keeps every amount, count and date as a string, including
 * agreePayDate, which MoneyManageDetail holds as a typed date.
 */
package com.valmedex.wiwj.bean;

public class PaymentFollowBean {

	/**
	 * Spelled in lower case, unlike errorType and errorMsg in the sibling wrappers, so code
	 * reading these fields by name must use this exact spelling.
	 */
	public String errortype;
	public String token;
	public Data data;
	public String errormsg;
	public boolean success;

	public void setErrortype(String errortype) {
		this.errortype = errortype;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public void setData(Data data) {
		this.data = data;
	}

	public void setErrormsg(String errormsg) {
		this.errormsg = errormsg;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

	public String getErrortype() {
		return errortype;
	}

	public String getToken() {
		return token;
	}

	public Data getData() {
		return data;
	}

	public String getErrormsg() {
		return errormsg;
	}

	public boolean getSuccess() {
		return success;
	}

	/**
	 * A non-static inner class, so each Data keeps a reference to its enclosing bean.
	 */
	public class Data {

		public String actualPay;
		public String planId;
		public String capitalTypeName;
		public String projectId;
		public String projectName;
		public String districtName;
		public String customerId;
		public String customerName;
		public String amountPrice;
		public String capitalType;
		public String historyRemindTimes;
		public String monthRent;
		public String endTime;
		public String overTime;
		public String payDeposit;
		public String serviceFee;
		public String paymentcycletype;
		public String fewRoom;
		public String fewHall;
		public String fewKitchen;
		public String fewToilet;
		public String space;
		public String rentType;
		public String dealTime;
		public String contractNo;
		public String cleaningFee;//开荒费
		public String tvFee;//电视费
		public String payHydDeposit;
		public String agreePayDate;

		public String dateStart;
		public String dateEnd;

		public String fmpic;
		public String fmpica;
	}
}
