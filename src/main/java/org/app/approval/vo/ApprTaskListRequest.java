/*
 * Holds the two filter strings of a task-list request; both getters and setters map null to "", so
 * an unset filter reads back as "" rather than null.
 */
package org.app.approval.vo;

import org.app.common.dto.AppBaseRequest;

public class ApprTaskListRequest extends AppBaseRequest {
    // 审批类型（88040-墊佣；88041-带看；88042-卖绑；88043-买绑；88044-勘查；88045-合作；88060-钥匙借还；88061-钥匙取消借出）
    private String apprProcTypes;

    // 工作流待处理类型（88091-待办任务；88092-已办任务）
    private String taskType;

	public String getApprProcTypes() {
		return null2Empty(apprProcTypes);
	}

	public void setApprProcTypes(String apprProcTypes) {
		this.apprProcTypes =null2Empty(apprProcTypes);
	}

	public String getTaskType() {
		return null2Empty(taskType);
	}

	public void setTaskType(String taskType) {
		this.taskType = null2Empty(taskType);
	}
	
    /**
     * Returns "" for null and the argument itself otherwise.
     */
    private String null2Empty(String pStr) {
        return (pStr == null) ? "" : pStr;
      }
}
