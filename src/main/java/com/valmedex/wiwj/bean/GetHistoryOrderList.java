/*
 * Response wrapper holding a list of MyHistoryAppointmentVO entries with success and error fields.
 */
package com.valmedex.wiwj.bean;

import java.util.List;

import org.app.myHistory.vo.MyHistoryAppointmentVO;

public class GetHistoryOrderList {
	public String errorType;
	public boolean success;
	public String errorMsg;
	public List<MyHistoryAppointmentVO> data;
}
