/*
 * Response wrapper: a list of MyHistorySignVO entries with success and error fields.
 */
package com.valmedex.wiwj.bean;

import java.util.List;

import org.app.myHistory.vo.MyHistorySignVO;

public class GetHistorySignList {
	public List<MyHistorySignVO> data;
	public String errorMsg;
	public String errorType;
	public boolean success;
}
