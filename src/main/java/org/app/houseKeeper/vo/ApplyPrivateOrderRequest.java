/*
 * Adds the order to convert and its source type, both Strings, to the common request fields.
 */
package org.app.houseKeeper.vo;

import org.app.common.dto.AppBaseRequest;

/**
 * 公单变私单请求.
 */
public class ApplyPrivateOrderRequest extends AppBaseRequest {
    private String orderId;
    /**
     * sourceType is free text; no set of allowed values is enforced here.
     */
    private String sourceType;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }
}
