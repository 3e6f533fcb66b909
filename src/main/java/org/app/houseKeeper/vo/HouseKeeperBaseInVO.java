/*
 * Base request that adds the hosueId and roomId values to AppBaseRequest; both start as "" and a
 * null set becomes "", so subclasses such as CheckHouseTenantSignInVO read them without null
 * checks.
 */
package org.app.houseKeeper.vo;

import java.io.Serializable;

import org.app.common.dto.AppBaseRequest;

public class HouseKeeperBaseInVO extends AppBaseRequest implements Serializable
{

	private static final long serialVersionUID = -7890774482140266797L;
	
	private String hosueId = "";
	private String roomId = "";
	public String getHosueId() {
		return hosueId;
	}
	public void setHosueId(String hosueId) {
		this.hosueId = this.null2Empty(hosueId);
	}
	public String getRoomId() {
		return roomId;
	}
	public void setRoomId(String roomId) {
		this.roomId = this.null2Empty(roomId);
	}
	
	private String null2Empty(String target)
	{
		return target == null?"":target;
	}
}
