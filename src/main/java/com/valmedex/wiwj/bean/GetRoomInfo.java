/*
 * Response wrapper holding a list of HouseInfoLinkRoomsVO entries with success and error fields.
 */
package com.valmedex.wiwj.bean;

import java.util.List;

import org.app.wyDelivery.HouseInfoLinkRoomsVO;

public class GetRoomInfo {

	public String errorType;
	public boolean success;
    public String errorMsg;
    public List<HouseInfoLinkRoomsVO> data;
}
