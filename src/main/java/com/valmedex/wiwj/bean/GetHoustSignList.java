/*
 * Response wrapper: a list of MyTaskSignVO entries with success and error fields.
 */
package com.valmedex.wiwj.bean;

import java.util.List;

import org.app.mytask.vo.MyTaskSignVO;

public class GetHoustSignList {
	public List<MyTaskSignVO> data;
	public String errorMsg;
	public String errorType;
	public boolean success;
}
