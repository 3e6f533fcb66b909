/*
 * Adds a house id and a tenant id to the common request fields; both are Strings, and this class
 * requires neither.
 */
package org.app.houseKeeper.vo;

import org.app.common.dto.AppBaseRequest;

/**
 * 租客合同列表请求.
 */
public class GetContractListByTenantIdRequest extends AppBaseRequest {
    private String houseId;
    private String tenantId;

    public String getHouseId() {
        return houseId;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }
}
