/*
 * Wraps an SkPlanForSkResultVO payload with a success flag and error strings.
 */
package com.valmedex.wiwj.bean;

import org.app.mytask.vo.SkPlanForSkResultVO;

public class MoneyManageList {
	public SkPlanForSkResultVO data;
	public boolean success;
	public String errorType;
	public String errorMsg;
}
