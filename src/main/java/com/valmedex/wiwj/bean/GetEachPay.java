/*
 * Response wrapper: success flag, error fields and a list of WYCostVO entries.
 */
package com.valmedex.wiwj.bean;

import java.util.List;

import org.app.wyDelivery.WYCostVO;

public class GetEachPay {
	public String errorType;
	public boolean success;
    public String errorMsg;
    public List<WYCostVO> data;
}
