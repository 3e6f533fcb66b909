/*
 * Carries the parameters of a request to approve a workflow task as four string fields, on top of
 * the inherited base request. Every setter and every getter passes its value through null2Empty,
 * so callers never get null from this class, even for a field that was never set.
 */
package org.app.approval.vo;

import org.app.common.dto.AppBaseRequest;

public class AgreeTheApplyRequest extends AppBaseRequest {
	
    // 流程类型  墊佣 、卖绑、买绑、带看、勘查(必传)
    private String procType;

    // 工作流taskId  (必传)
    private String taskId;

    // 目标ID 根据流程类型传对应ID(必传)
    private String targetId;

    // 理由说明
    private String reason;

    public String getProcType() {
        return null2Empty(procType);
    }

    public void setProcType(String procType) {
        this.procType = null2Empty(procType);
    }

    public String getTaskId() {
        return null2Empty(taskId);
    }

    public void setTaskId(String taskId) {
        this.taskId = null2Empty(taskId);
    }

    public String getTargetId() {
        return null2Empty(targetId);
    }

    public void setTargetId(String targetId) {
        this.targetId = null2Empty(targetId);
    }

    public String getReason() {
        return null2Empty(reason);
    }

    public void setReason(String reason) {
        this.reason = null2Empty(reason);
    }
    
    /**
     * Maps null to "" and returns any other string unchanged, without trimming or checking for
     * blanks.
     */
    private String null2Empty(String pStr) {
        return (pStr == null) ? "" : pStr;
      }
}
