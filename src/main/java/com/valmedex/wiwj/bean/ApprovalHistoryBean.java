/*
 * Response wrapper: success flag, empty-string error defaults, and a list of ActTaskInfo entries
 * as data.
 */
package com.valmedex.wiwj.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class ApprovalHistoryBean implements Serializable {
	private static final long serialVersionUID = 1L;
	
	public boolean success;
	
	public String errorType = "";

	public String errorMsg = "";

	public ArrayList<ActTaskInfo> data;

}
