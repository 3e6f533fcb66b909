/*
 * Holds the list-type and process-type filters of an approval-list request, each read and written
 * through null2Empty so neither accessor returns null.
 */
package org.app.approval.vo;

import org.app.common.dto.AppBaseRequest;

public class ApprovalListRequest extends AppBaseRequest {
    // 审批列表筛选条件（88050-待发起；88051-待办审批；88052-已结审批）必传
    private String listType;

    // 审批类型（88040-墊佣；88041-带看；88042-卖绑；88043-买绑；88044-勘查；88045-合作；88060-钥匙借还；88061-钥匙取消借出） 不传为所有流程
    private String apprProcTypes;

    public String getListType() {
        return null2Empty(listType);
    }

    public void setListType(String listType) {
        this.listType = null2Empty(listType);
    }

    public String getApprProcTypes() {
        return null2Empty(apprProcTypes);
    }

    /**
     * An empty string, which is what null becomes here, is stored like any other value; no check
     * rejects an unknown type code.
     */
    public void setApprProcTypes(String apprProcTypes) {
        this.apprProcTypes = null2Empty(apprProcTypes);
    }
    
    private String null2Empty(String pStr) {
        return (pStr == null) ? "" : pStr;
      }

}
