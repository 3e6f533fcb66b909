/*
 * Request that adds a parent region id to AppBaseRequest; the setter stores it unchecked, null
 * included.
 */
package org.app.common.vo;

import org.app.common.dto.AppBaseRequest;

public class GetChildRegionRequest extends AppBaseRequest{
	
	private String parentRegionId;
	
	public String getParentRegionId() {
		return parentRegionId;
	}

	public void setParentRegionId(String parentRegionId) {
		this.parentRegionId = parentRegionId;
	}

}
