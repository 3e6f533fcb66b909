/*
 * Wraps a list of MyHistoryAssignmentInfo items with a success flag and error strings.
 */
package com.valmedex.wiwj.bean;

import java.io.Serializable;
import java.util.List;

public class MyHistoryAssignmentResult implements Serializable{

	public boolean success;
	public String errorType;
	public String errorMsg;
	public List<MyHistoryAssignmentInfo> data;
	
	/**
	 * Declares no fields, so an item holds nothing beyond its link to the enclosing result.
	 */
	public class MyHistoryAssignmentInfo implements Serializable{
		
	}
}
