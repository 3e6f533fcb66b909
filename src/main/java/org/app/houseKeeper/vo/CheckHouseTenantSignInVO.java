/*
 * Adds an appointment ID to the house and room IDs inherited from HouseKeeperBaseInVO; the ID
 * starts as "" and a null set becomes "".
 */
package org.app.houseKeeper.vo;

import java.io.Serializable;

public class CheckHouseTenantSignInVO extends HouseKeeperBaseInVO implements Serializable
{
	private static final long serialVersionUID = 5616255723697271524L;
	
	private String appointmentId = ""; //  约看记录ID

	public String getAppointmentId() {
		return appointmentId;
	}

	public void setAppointmentId(String appointmentId) {
		this.appointmentId = this.null2Empty(appointmentId);
	}
	
	private String null2Empty(String target)
	{
		return target == null?"":target;
	}
}
