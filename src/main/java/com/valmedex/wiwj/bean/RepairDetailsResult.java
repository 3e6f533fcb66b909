/*
 * Pairs a success flag and error details with a single RepairOrdersDto as one serializable result.
 */
package com.valmedex.wiwj.bean;

import java.io.Serializable;

import org.app.repair.dto.RepairOrdersDto;

public class RepairDetailsResult implements Serializable{
	public boolean success;//状态，是否成功
	public String errorType;//错误类型
	public String errorMsg;//错误信息
	public RepairOrdersDto data;
}
