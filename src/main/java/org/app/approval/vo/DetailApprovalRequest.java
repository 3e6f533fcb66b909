/*
 * Adds a single String processId to the common request fields, naming the approval whose detail is
 * wanted.
 */
package org.app.approval.vo;

import org.app.common.dto.AppBaseRequest;

/**
 * 审批详情(历史)请求.
 */
public class DetailApprovalRequest extends AppBaseRequest {
    private String processId;

    public String getProcessId() {
        return processId;
    }

    public void setProcessId(String processId) {
        this.processId = processId;
    }
}
