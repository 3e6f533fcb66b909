/*
 * Holds the fields for cancelling a cleaning order, as a request extending AppBaseRequest. Every
 * getter and setter maps null to "" through null2Empty. The cancel type starts with a preset code
 * that stays in force until setClnCancelType replaces it.
 */
package org.app.cleaning.vo;

import org.app.common.dto.AppBaseRequest;

public class CancelCleaningOrderAppRequest extends AppBaseRequest{
	//订单流水
	private String clnId;
	//终端类型
    private String terminalType;
    //取消订单操作类型
	private String clnCancelType="1001100110001";
	//原因
    private String clnTaskRemark;
	public String getClnId() {
		return this.null2Empty(clnId);
	}
	public void setClnId(String clnId) {
		this.clnId = this.null2Empty(clnId);
	}
	public String getTerminalType() {
		return this.null2Empty(terminalType);
	}
	public String getClnCancelType() {
		return this.null2Empty(clnCancelType);
	}
	/**
	 * Passing null here replaces the preset code with "" rather than restoring the preset.
	 */
	public void setClnCancelType(String clnCancelType) {
		this.clnCancelType = this.null2Empty(clnCancelType);
	}
	public void setTerminalType(String terminalType) {
		this.terminalType = this.null2Empty(terminalType);
	}
	public String getClnTaskRemark()
	{
		return this.null2Empty(clnTaskRemark);
	}
	public void setClnTaskRemark(String clnTaskRemark)
	{
		this.clnTaskRemark = this.null2Empty(clnTaskRemark);
	}
	private String null2Empty(String s)
	{
		return s == null ? "" : s;
	}

}
