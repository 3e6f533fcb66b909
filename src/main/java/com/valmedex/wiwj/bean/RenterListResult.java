/*
 * Holds a success flag, error details and a GetTenantListByHouseIdVo list; errorType and errorMsg
 * start as empty strings rather than null.
 */
package com.valmedex.wiwj.bean;

import java.io.Serializable;
import java.util.List;

import org.app.houseKeeper.vo.GetTenantListByHouseIdVo;

public class RenterListResult implements Serializable{
	public boolean success;//状态，是否成功
	public String errorType = "";//错误类型
	public String errorMsg = "";//错误信息
	public List<GetTenantListByHouseIdVo> data;

}
