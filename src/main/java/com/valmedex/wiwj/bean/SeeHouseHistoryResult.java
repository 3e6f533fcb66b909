/*
 * Pairs a success flag and error details with a list of SeeHouseHistoryInfo, a nested class that
 * declares no fields.
 */
package com.valmedex.wiwj.bean;

import java.io.Serializable;
import java.util.List;

public class SeeHouseHistoryResult implements Serializable{
	public boolean success;//状态，是否成功
	public String errorType;//错误类型
	public String errorMsg;//错误信息
	public List<SeeHouseHistoryInfo> historyInfoList;
	
	public class SeeHouseHistoryInfo implements Serializable {
	}
}
