/*
 * Wraps a GetPaymentInfoListOutVO payload with a success flag. The error strings start as ""
 * rather than null.
 */
package com.valmedex.wiwj.bean;

import java.io.Serializable;

import org.app.pay.dto.GetPaymentInfoListOutVO;

public class MoneyResult implements Serializable {
	public boolean success;
	public String errorType = "";
	public String errorMsg = "";
	public GetPaymentInfoListOutVO data;
}
