/*
 * Carries one room address; it starts null and the setter stores any value, null included, as
 * given.
 */
package org.app.houseKeeper.vo;

import java.io.Serializable;

public class GetHouseSecretInfoVO implements Serializable
{

	private static final long serialVersionUID = 2642786645459441316L;
	
	/**
	 * 房间地址
	 */
	private String adminAddress;

	public String getAdminAddress() {
		return adminAddress;
	}

	public void setAdminAddress(String adminAddress) {
		this.adminAddress = adminAddress;
	}
	

}
