/*
 * Adds one String house id to the common request fields; it stays null until set.
 */
package org.app.houseKeeper.vo;

import org.app.common.dto.AppBaseRequest;

/**
 * 房源保密信息请求.
 */
public class GetHouseSecretInfoRequest extends AppBaseRequest {
    private String houseId;

    public String getHouseId() {
        return houseId;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }
}
