/*
 * Adds one String owner id to the common request fields; it stays null until set.
 */
package org.app.houseKeeper.vo;

import org.app.common.dto.AppBaseRequest;

/**
 * 业主电话列表请求.
 */
public class GetListOwnerPhoneRequest extends AppBaseRequest {
    private String ownerId;

    public String getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }
}
