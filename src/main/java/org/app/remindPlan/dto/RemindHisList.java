/*
 * Carries one payment id as text beside the inherited AppBaseRequest fields; it is null until set.
 */
package org.app.remindPlan.dto;

import org.app.common.dto.AppBaseRequest;

/**
 * 催缴跟进记录列表请求.
 */
public class RemindHisList extends AppBaseRequest {
    private String paymentId;

    public String getPaymentId() {
        return paymentId;
    }

    public void setPaymentId(String paymentId) {
        this.paymentId = paymentId;
    }
}
