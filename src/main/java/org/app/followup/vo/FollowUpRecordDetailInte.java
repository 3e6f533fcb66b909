/*
 * Request that extends AppBaseRequest with the details of one follow-up record. It holds a task
 * id, a type, the result, any non-renewal reason with its explanation, an expected signing date
 * and a remark.
 */
package org.app.followup.vo;

import org.app.common.dto.AppBaseRequest;

public class FollowUpRecordDetailInte extends AppBaseRequest{
	
	private String notrenewalReasonDetail; //不续约原因说明
	private String type;
	/**
	 * taskId is a boxed Long, so it is null when not set, and unboxing it without a check would
	 * throw.
	 */
	private Long taskId;
	private String followupResult;  //跟进结果
	private String notrenewalReason; //不续约原因
	/**
	 * The expected signing date is kept as a String; no date format is parsed or checked here.
	 */
	private String expectSignDate; //预约签约日期
	private String followDetail;  //跟进备注
	public String getNotrenewalReasonDetail() {
		return notrenewalReasonDetail;
	}
	public void setNotrenewalReasonDetail(String notrenewalReasonDetail) {
		this.notrenewalReasonDetail = notrenewalReasonDetail;
	}
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	public Long getTaskId() {
		return taskId;
	}
	public void setTaskId(Long taskId) {
		this.taskId = taskId;
	}
	public String getFollowupResult() {
		return followupResult;
	}
	public void setFollowupResult(String followupResult) {
		this.followupResult = followupResult;
	}
	public String getNotrenewalReason() {
		return notrenewalReason;
	}
	public void setNotrenewalReason(String notrenewalReason) {
		this.notrenewalReason = notrenewalReason;
	}
	public String getExpectSignDate() {
		return expectSignDate;
	}
	public void setExpectSignDate(String expectSignDate) {
		this.expectSignDate = expectSignDate;
	}
	public String getFollowDetail() {
		return followDetail;
	}
	public void setFollowDetail(String followDetail) {
		this.followDetail = followDetail;
	}
	
	
	
}
