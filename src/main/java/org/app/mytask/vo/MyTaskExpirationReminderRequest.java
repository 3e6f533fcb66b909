package org.app.mytask.vo;

import org.app.common.dto.AppBaseRequest;

/**
 * 将要到期房源reqVO
 */
public class MyTaskExpirationReminderRequest  extends AppBaseRequest
{
	/**
	 * Empty by default rather than null, so an unset flag matches none of the codes 1 to 4.
	 */
	private String typeFlag = "";//1：签约 2：已签约  3：已换房 4：已退房

	/**
	 * @return typeFlag：1：签约 2：已签约  3：已换房 4：已退房
	 */
	public String getTypeFlag() {
		return typeFlag;
	}

	/**
	 * @param typeFlag 1：签约 2：已签约  3：已换房 4：已退房
	 */
	public void setTypeFlag(String typeFlag) {
		this.typeFlag = typeFlag;
	}

}
