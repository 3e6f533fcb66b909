/*
 * Response wrapper carrying one WyDeliveryFitmentVO with success and error fields.
 */
package com.valmedex.wiwj.bean;

import org.app.wyDelivery.WyDeliveryFitmentVO;

public class GetElseRenovation {
	public String errorType;
	public boolean success;
	public String errorMsg;
	public WyDeliveryFitmentVO data;
}
