/*
 * Five door-opening request strings for a lock, reachable both as public fields and through getter
 * and setter pairs.
 */
package com.valmedex.wiwj.bean;

public class GetTimesPsdEntity {

    public String lockId;// 门锁ID
    public String inDoorPeopleType;// 开门类型
    public String inDoorReason;// 开门原因
    public String inDoorPeopleId;// 开门人id
    public String inDoorPeoplePhone;// 开门人电话

    /**
     * Accessors and direct field access touch the same storage, so a value written one way is read
     * back the other; setters accept any value, null included, with no checks.
     */
    public String getLockId() {
        return lockId;
    }

    public void setLockId(String lockId) {
        this.lockId = lockId;
    }

    public String getInDoorPeopleType() {
        return inDoorPeopleType;
    }

    public void setInDoorPeopleType(String inDoorPeopleType) {
        this.inDoorPeopleType = inDoorPeopleType;
    }

    public String getInDoorReason() {
        return inDoorReason;
    }

    public void setInDoorReason(String inDoorReason) {
        this.inDoorReason = inDoorReason;
    }

    public String getInDoorPeopleId() {
        return inDoorPeopleId;
    }

    public void setInDoorPeopleId(String inDoorPeopleId) {
        this.inDoorPeopleId = inDoorPeopleId;
    }

    public String getInDoorPeoplePhone() {
        return inDoorPeoplePhone;
    }

    public void setInDoorPeoplePhone(String inDoorPeoplePhone) {
        this.inDoorPeoplePhone = inDoorPeoplePhone;
    }

}
