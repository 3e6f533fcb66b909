/*
 * Holds one price entry as plain strings: rent-free dates, base and net amounts, tax fields and
 * audit fields. Every value, including amounts and dates, is stored as text, so nothing here
 * checks format or range.
 */
package com.valmedex.wiwj.bean;

import java.io.Serializable;

public class SFPriceAddBean implements Serializable {
	private static final long serialVersionUID = 1L;
	public String rentFreeEndTime;
	public String rentFreeStartTime;
	public String baseRent;
	public String netPrice;

	public String taxFee;
	public String taxRate;
	public String taxFlag;
	public String dateNum;

	public String createIp;
	public String createtime;
	public String contractId;

	public String creatorName;

	public String id;
	public String isDel;
	public String lastModifiedDate;
	public String lastModifiedPeople;
	public String lastModifiedTime;
	public String lastModifiorId;
	public String lastModifiorIp;
	public String lastModifiorName;
	
	public String creatorId;
	public String profit;
	
}
