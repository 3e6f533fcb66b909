/*
 * Follow-up record held in private fields and reached only through getter and setter pairs, which
 * store and return values as given with no checks. Apart from taskId, every value, including dates
 * and times, is a String, and each field is null until its setter runs.
 */
package com.valmedex.wiwj.bean;

import java.io.Serializable;

/**
 *         跟进记录Vo
 */
public class FollowUpRecord implements Serializable {

	/**
	 * Fixed at 1 so the Java serialization identifier is not recomputed when fields are added or
	 * removed, keeping the stream compatible in the way the language defines.
	 */
	private static final long serialVersionUID = 1L;

	private String type;//任务类型

	private String followupResultName;//跟进结果

	private String notrenewalReasonName;//不续签原因

	/**
	 * The one numeric field; as a primitive long it reads 0, not null, when never set.
	 */
	private long taskId;//业务ID

	/**
	 * followupResult and notrenewalReason are kept apart from the matching Name fields above;
	 * setting one of a pair never updates the other, so each must be set separately to be filled.
	 */
	private String followupResult;// 跟进结果
	private String followUpPeoper; // 跟进人
	private String notrenewalReason;// 不续签原因
	private String followDetail;// 详情
	private String followupDate;// 跟进日期
	private String expectSignDate;// 下次再跟日期
	private String lastModifiedTime;// 最后修改时间
	private String creatorName;//创建人姓名
	private String lastModifiedPeople;//最后修改人
	private String id;//id
	private String createtime;//跟进时间

	/**
	 * 获取任务类型
	 * @return 任务类型
	 */
	public String getType() {
		return type;
	}

	/**
	 * 设置任务类型
	 * @param type 任务类型
	 */
	public void setType(String type) {
		this.type = type;
	}

	/**
	 * 获取跟进结果
	 * @return 跟进结果
	 */
	public String getFollowupResultName() {
		return followupResultName;
	}

	/**
	 * 设置跟进结果
	 * @param followupResultName 跟进结果
	 */
	public void setFollowupResultName(String followupResultName) {
		this.followupResultName = followupResultName;
	}

	/**
	 * 获取不续签原因
	 * @return 不续签原因
	 */
	public String getNotrenewalReasonName() {
		return notrenewalReasonName;
	}

	/**
	 * 设置不续签原因
	 * @param notrenewalReasonName 不续签原因
	 */
	public void setNotrenewalReasonName(String notrenewalReasonName) {
		this.notrenewalReasonName = notrenewalReasonName;
	}

	/**
	 * 获取业务ID
	 * @return 业务ID
	 */
	public long getTaskId() {
		return taskId;
	}

	/**
	 * 设置业务ID
	 * @param taskId 业务ID
	 */
	public void setTaskId(long taskId) {
		this.taskId = taskId;
	}

	/**
	 * The accessors below follow the same pattern: each setter overwrites its field, null
	 * included, and each getter returns the stored reference unchanged.
	 */
	public String getFollowupResult() {
		return followupResult;
	}

	public void setFollowupResult(String followupResult) {
		this.followupResult = followupResult;
	}

	public String getFollowUpPeoper() {
		return followUpPeoper;
	}

	public void setFollowUpPeoper(String followUpPeoper) {
		this.followUpPeoper = followUpPeoper;
	}

	public String getNotrenewalReason() {
		return notrenewalReason;
	}

	public void setNotrenewalReason(String notrenewalReason) {
		this.notrenewalReason = notrenewalReason;
	}

	public String getFollowDetail() {
		return followDetail;
	}

	public void setFollowDetail(String followDetail) {
		this.followDetail = followDetail;
	}

	public String getFollowupDate() {
		return followupDate;
	}

	public void setFollowupDate(String followupDate) {
		this.followupDate = followupDate;
	}

	public String getExpectSignDate() {
		return expectSignDate;
	}

	public void setExpectSignDate(String expectSignDate) {
		this.expectSignDate = expectSignDate;
	}

	public String getLastModifiedTime() {
		return lastModifiedTime;
	}

	public void setLastModifiedTime(String lastModifiedTime) {
		this.lastModifiedTime = lastModifiedTime;
	}

	public String getCreatorName() {
		return creatorName;
	}

	public void setCreatorName(String creatorName) {
		this.creatorName = creatorName;
	}

	public String getLastModifiedPeople() {
		return lastModifiedPeople;
	}

	public void setLastModifiedPeople(String lastModifiedPeople) {
		this.lastModifiedPeople = lastModifiedPeople;
	}

	/**
	 * id is a String while taskId is a long, so the two identifiers are not interchangeable
	 * without conversion.
	 */
	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getCreatetime() {
		return createtime;
	}

	public void setCreatetime(String createtime) {
		this.createtime = createtime;
	}
}
