/*
 * Response wrapper holding a list of SkPlanRemindHisDto entries with success and error fields.
 */
package com.valmedex.wiwj.bean;

import java.util.List;

import org.app.remindPlan.dto.SkPlanRemindHisDto;

public class GetPayRemindFollowRecrod {

	public String errorType;
	public boolean success;
	public String errorMsg;
	public List<SkPlanRemindHisDto> data;
}
