/*
 * Carries a single house id as a String beside the inherited AppBaseRequest fields; nothing checks
 * it, so null passes through.
 */
package org.app.houseKeeper.vo;

import org.app.common.dto.AppBaseRequest;

/**
 * 房源业主列表请求.
 */
public class GetOwnerListByHouseIdRequest extends AppBaseRequest {
    private String houseId;

    public String getHouseId() {
        return houseId;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }
}
