/*
 * Response wrapper carrying a list of FollowUpRecord entries plus status fields.
 */
package com.valmedex.wiwj.bean;

import java.util.List;

public class GetFollowRecord {

	public String errorType;
	public boolean success;
	public String errorMsg;
	public List<FollowUpRecord> data;
}
