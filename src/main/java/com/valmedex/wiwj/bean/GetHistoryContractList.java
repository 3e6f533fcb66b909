/*
 * Response wrapper holding a list of MyHistoryExpirationReminderVO entries with success and error
 * fields.
 */
package com.valmedex.wiwj.bean;

import java.util.List;

import org.app.myHistory.vo.MyHistoryExpirationReminderVO;

public class GetHistoryContractList {

	public List<MyHistoryExpirationReminderVO> data;
	public String errorMsg;
	public String errorType;
	public boolean success;
}
