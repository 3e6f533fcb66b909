/*
 * Request that adds a region type to the fields inherited from AppBaseRequest.
 */
package org.app.common.vo;

import org.app.common.dto.AppBaseRequest;

public class GetAllRegionRequest extends AppBaseRequest{
	

	private String regionType;


	public String getRegionType() {
		return regionType;
	}


	public void setRegionType(String regionType) {
		this.regionType = regionType;
	}
	
	
	

}
