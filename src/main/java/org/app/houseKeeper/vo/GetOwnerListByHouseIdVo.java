/*
 * Holds one owner row as five String properties with plain accessors; nothing is parsed, checked
 * or trimmed, so each getter returns exactly what its setter last stored, null included.
 */
package org.app.houseKeeper.vo;

import java.io.Serializable;

/**
 * 房源的一个业主.
 */
public class GetOwnerListByHouseIdVo implements Serializable {
    /**
     * With no declared serialVersionUID, Java derives one from the class shape, so adding or
     * removing a field makes older serialized copies fail to read.
     */
    private String ownerId;
    private String ownerName;
    private String ownerPhone;
    /**
     * Both dates stay as raw text in whatever format the filler used; sorting them as Strings only
     * matches date order if that format is zero-padded year first.
     */
    private String effectDate;
    private String endDate;

    public String getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public String getOwnerPhone() {
        return ownerPhone;
    }

    public void setOwnerPhone(String ownerPhone) {
        this.ownerPhone = ownerPhone;
    }

    public String getEffectDate() {
        return effectDate;
    }

    public void setEffectDate(String effectDate) {
        this.effectDate = effectDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }
}
