/*
 * Response wrapper: a list of MyTaskRecommendVO entries with success and error fields.
 */
package com.valmedex.wiwj.bean;

import java.util.List;

import org.app.mytask.vo.MyTaskRecommendVO;

public class GetRecommandList {
	public List<MyTaskRecommendVO> data;
	public String errorMsg;
	public String errorType;
	public boolean success;
}
