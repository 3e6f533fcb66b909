/*
 * Response carrying an Edetail payload, success and error fields, and contract, house and token
 * strings.
 */
package com.valmedex.wiwj.bean;

import java.io.Serializable;

public class EntrustDetialResult implements Serializable {

	public String contractId;
	public Edetail data;
	public String errorMsg;

	public String errorType;
	public String houseId;
	public String rsMsg;
	public boolean success;
	public String token;

}
