/*
 * Holds the token, device and version fields with order price, deposit, period and fee terms, all
 * strings set by the caller.
 */
package com.valmedex.wiwj.bean;

public class OrderSign {
	public String token;
	public String deviceType;
	public String deviceID;
	public String version;
	public String id;
	public String type;
	public String price;
	public String priceType;
	public String depositType;
	public String startTime;
	public String endTime;
	public String serviceFee;
	
}
