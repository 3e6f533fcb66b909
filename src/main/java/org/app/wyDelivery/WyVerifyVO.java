/*
 * Carries an audit decision for one contract: a String id, a status text and a memo, beside the
 * inherited AppBaseRequest fields.
 */
package org.app.wyDelivery;

import org.app.common.dto.AppBaseRequest;

/**
 * 物业交割审核请求.
 */
public class WyVerifyVO extends AppBaseRequest {
    private String contractId;
    /**
     * The status is free text with no allowed set checked here, so the receiver must reject
     * unknown values; the memo may be null.
     */
    private String status;
    private String checkEstateMemo;

    public String getContractId() {
        return contractId;
    }

    public void setContractId(String contractId) {
        this.contractId = contractId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCheckEstateMemo() {
        return checkEstateMemo;
    }

    public void setCheckEstateMemo(String checkEstateMemo) {
        this.checkEstateMemo = checkEstateMemo;
    }
}
