/*
 * Request that adds a parent dictionary id to AppBaseRequest, stored as given without checks.
 */
package org.app.common.vo;

import org.app.common.dto.AppBaseRequest;

public class GetDictDataRequest extends AppBaseRequest{
	
	private String parentDictId;
	
	public String getParentDictId() {
		return parentDictId;
	}

	public void setParentDictId(String parentDictId) {
		this.parentDictId = parentDictId;
	}

}
