/*
 * Response wrapper: a list of WYRoomGoodsVO entries with success and error fields.
 */
package com.valmedex.wiwj.bean;

import java.util.List;

import org.app.wyDelivery.WYRoomGoodsVO;

public class GetHouseAppliances {
	public String errorType;
	public boolean success;
    public String errorMsg;
    public List<WYRoomGoodsVO> data;
}
