/*
 * Carries the contract to print as a boxed Long id plus a String type, beside the inherited
 * AppBaseRequest fields.
 */
package org.app.print.vo;

import org.app.common.dto.AppBaseRequest;

/**
 * 合同打印提交请求.
 */
public class ContractCommitPrintInVO extends AppBaseRequest {
    /**
     * A boxed Long that may be null; unboxing it to long without a check throws a
     * NullPointerException.
     */
    private Long contractId;
    private String contractType;

    public Long getContractId() {
        return contractId;
    }

    public void setContractId(Long contractId) {
        this.contractId = contractId;
    }

    public String getContractType() {
        return contractType;
    }

    public void setContractType(String contractType) {
        this.contractType = contractType;
    }
}
