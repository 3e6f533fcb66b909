/*
 * Response wrapper holding a list of MyTaskExpirationReminderVO entries with success and error
 * fields.
 */
package com.valmedex.wiwj.bean;

import java.util.List;

import org.app.mytask.vo.MyTaskExpirationReminderVO;

public class GetInContractDueDateList {
	public List<MyTaskExpirationReminderVO> data;
	public String errorMsg;
	public String errorType;
	public boolean success;

}
