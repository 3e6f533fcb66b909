/*
 * Response wrapper carrying one WyDeliveryPageHomeVO with success and error fields.
 */
package com.valmedex.wiwj.bean;

import org.app.wyDelivery.WyDeliveryPageHomeVO;

public class GetRoomDetail {

	public String errorType;
	public boolean success;
    public String errorMsg;
    public WyDeliveryPageHomeVO data;
}
