/*
 * Response wrapper holding a list of MyTaskAppointmentVO entries with success and error fields.
 */
package com.valmedex.wiwj.bean;

import java.util.List;

import org.app.mytask.vo.MyTaskAppointmentVO;

public class GetMyTaskOrderList {
	public String errorType;
	public boolean success;
	public String errorMsg;
	public List<MyTaskAppointmentVO> data;
}
