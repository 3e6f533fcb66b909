/*
 * Adds a house id and an owner id to the common request fields; both are Strings, and this class
 * requires neither.
 */
package org.app.houseKeeper.vo;

import org.app.common.dto.AppBaseRequest;

/**
 * 业主合同列表请求.
 */
public class GetContractListByOwnerIdRequest extends AppBaseRequest {
    private String houseId;
    private String ownerId;

    public String getHouseId() {
        return houseId;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }
}
