/*
 * Adds a set of String ids and a sign type to the common request fields. This class requires none
 * of them, so each stays null unless the caller sets it.
 */
package org.app.houseKeeper.vo;

import org.app.common.dto.AppBaseRequest;

/**
 * 出房合同请求.
 */
public class CfContractRequest extends AppBaseRequest {
    private String contractId;
    private String houseId;
    /**
     * roomId and houseId are both text and independent of each other; setting one does not fill
     * the other.
     */
    private String roomId;
    private String tenantId;
    private String modifyId;
    /**
     * signType is free text; no allowed values are checked here.
     */
    private String signType;

    public String getContractId() {
        return contractId;
    }

    public void setContractId(String contractId) {
        this.contractId = contractId;
    }

    public String getHouseId() {
        return houseId;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public String getModifyId() {
        return modifyId;
    }

    public void setModifyId(String modifyId) {
        this.modifyId = modifyId;
    }

    public String getSignType() {
        return signType;
    }

    public void setSignType(String signType) {
        this.signType = signType;
    }
}
