/*
 * Contact-record request extending PostBaseBean with tenant, house and room IDs, result fields,
 * agreed date, phone and type codes.
 */
package com.valmedex.wiwj.bean;

public class CommunicateBean extends PostBaseBean {
	public String tenantId;
	public String houseId;
	public String roomId;
	public String resultType;
	public String result;
	public String agreeddate; // 约定时间
	public String id;
	public String tenantPhone;
	public String customId;
	public String type; //联系人类型 1款项联系，2资产联系，3房屋联系，4租客联系
}
