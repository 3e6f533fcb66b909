/*
 * Holds one tenant row: identity, phone, room and contract period, all as Strings with plain
 * getters and setters. No conversion or validation happens here, so a caller reading the dates
 * must parse them in whatever format the producer wrote.
 */
package org.app.houseKeeper.vo;

import java.io.Serializable;

/**
 * 房源的一个租客.
 */
public class GetTenantListByHouseIdVo implements Serializable {
    /**
     * All six fields are references that start as null, so consumers should expect absent values
     * rather than empty strings.
     */
    private String tenantId;
    private String tenantName;
    private String tenantPhone;
    private String roomName;
    /**
     * Start and end are independent fields; nothing here ensures the start precedes the end or
     * that both are set together.
     */
    private String contractStartDate;
    private String contractEndDate;

    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public String getTenantName() {
        return tenantName;
    }

    public void setTenantName(String tenantName) {
        this.tenantName = tenantName;
    }

    public String getTenantPhone() {
        return tenantPhone;
    }

    public void setTenantPhone(String tenantPhone) {
        this.tenantPhone = tenantPhone;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public String getContractStartDate() {
        return contractStartDate;
    }

    public void setContractStartDate(String contractStartDate) {
        this.contractStartDate = contractStartDate;
    }

    public String getContractEndDate() {
        return contractEndDate;
    }

    public void setContractEndDate(String contractEndDate) {
        this.contractEndDate = contractEndDate;
    }
}
