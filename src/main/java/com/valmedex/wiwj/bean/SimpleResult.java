/*
 * Carries a success flag, error details and string fields for token, data, house, contract and
 * type; the example shows data may hold a JSON-encoded string.
 */
package com.valmedex.wiwj.bean;

public class SimpleResult{
	public boolean success;//状态，是否成功
	public String errorType;//错误类型
	public String errorMsg;//错误信息
	public String token;
	public String data;
	public String houseId;
	public String contractId;
	public String type;
	/**
	 * {"success":true,"errorType":"","errorMsg":"","data":"{\"token\":\"<token>\",\"contractId\":\"500023\",\"houseId\":\"618904\"}"}
	 * 01:派单成功 02:已有人抢单，自由抢失败
	 * {"success":true,"errorType":"","errorMsg":"01","token":null,"data":null,"houseId":null,"contractId":null}
	 */
}
