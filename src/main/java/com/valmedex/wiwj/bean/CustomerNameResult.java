/*
 * Response wrapper: success flag, error fields and a GetCustomerUserNameVO payload.
 */
package com.valmedex.wiwj.bean;

import java.io.Serializable;

import org.app.contactresult.vo.GetCustomerUserNameVO;

public class CustomerNameResult implements Serializable {
	public String errorType;
	public String errorMsg;
	public boolean success;
	public GetCustomerUserNameVO data;

	/**
	 * Error strings start empty, not null; success stays false and data null until set.
	 */
	public CustomerNameResult() {
		errorType = "";
		errorMsg = "";
	}
}
