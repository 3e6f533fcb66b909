/*
 * Carries one tenant id as text beside the inherited AppBaseRequest fields; it is not validated
 * here.
 */
package org.app.tenantinfo.vo;

import org.app.common.dto.AppBaseRequest;

/**
 * 租客信息请求.
 */
public class GetTenantByIdRequest extends AppBaseRequest {
    private String tenantId;

    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }
}
