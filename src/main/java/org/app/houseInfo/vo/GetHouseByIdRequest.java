/*
 * Request extending AppBaseRequest with a house id and the id of the record's creator, both
 * Strings stored as given without any checks.
 */
package org.app.houseInfo.vo;

import org.app.common.dto.AppBaseRequest;

/**
 * 获取房屋详情
 */
public class GetHouseByIdRequest extends AppBaseRequest {

	/** 房屋ID*/
	private String houseId;
	
	/** 记录创建人ID*/
	private String recordcreatorid;

	public String getHouseId() {
		return houseId;
	}

	public void setHouseId(String houseId) {
		this.houseId = houseId;
	}

	public String getRecordcreatorid() {
		return recordcreatorid;
	}

	public void setRecordcreatorid(String recordcreatorid) {
		this.recordcreatorid = recordcreatorid;
	}

	
	

	
}
