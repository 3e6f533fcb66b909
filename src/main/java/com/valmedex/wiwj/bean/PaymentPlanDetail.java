/*
 * Holds one payment plan line: an id, a capital type code and name, start and end dates, a Float
 * amount, and record creation and modification fields.
 */
package com.valmedex.wiwj.bean;

import java.sql.Date;

public class PaymentPlanDetail implements java.io.Serializable{

	/**
	 * paymentId and amount are boxed and can be null; unboxing a null throws NullPointerException.
	 */
	public Long paymentId;
	public String capitalType;
	public String capitalTypeName;
	public Date dateStart; //开始时间
	public Date dateEnd;//结束时间
	public Float amount;
	public Date recordGmtCreate;
	public Date recordGmtModify;
	public String recordCreater;
	public String recordModifyer;

}
