/*
 * Adds one house id, a boxed Long that may be null, unlike the String houseId of SeeSignRequest.
 */
package org.app.contactresult.vo;

import org.app.common.dto.AppBaseRequest;

/**
 * 实勘照片查询请求.
 */
public class GetSeeSignRequest extends AppBaseRequest {
    private Long houseId;

    public Long getHouseId() {
        return houseId;
    }

    public void setHouseId(Long houseId) {
        this.houseId = houseId;
    }
}
