/*
 * Holds a tenant id, an order id and an order type as three Strings with plain accessors; the
 * order type is free text, so callers must match the exact strings the producer uses.
 */
package org.app.tenantinfo.vo;

import java.io.Serializable;

/**
 * 约看的租客与需求单.
 */
public class TenantAndOrderIdVO implements Serializable {
    private String tenantId;
    private String orderId;
    private String orderType;

    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }
}
