/*
 * Carries a single tenant id as text, alongside whatever the inherited AppBaseRequest fields hold;
 * the id stays null until set.
 */
package org.app.houseKeeper.vo;

import org.app.common.dto.AppBaseRequest;

/**
 * 租客电话列表请求.
 */
public class GetListTenantPhoneRequest extends AppBaseRequest {
    private String tenantId;

    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }
}
