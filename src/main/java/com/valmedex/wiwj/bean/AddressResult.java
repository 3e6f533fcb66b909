/*
 * Response wrapper with a success flag, empty-string error defaults and a GetHouseSecretInfoVO
 * payload.
 */
package com.valmedex.wiwj.bean;

import java.io.Serializable;

import org.app.houseKeeper.vo.GetHouseSecretInfoVO;

public class AddressResult implements Serializable {
	
	public boolean success;
	public String errorType = "";
	public String errorMsg = "";
	public GetHouseSecretInfoVO data;

}
