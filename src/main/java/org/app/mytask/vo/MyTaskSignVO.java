/*
 * Holds one signing task row with eleven String properties: ids for the sign record, contract and
 * house, address, two status fields, result, last date, isHaveApp and owner contact. Every
 * accessor stores or returns the value unchanged, so all parsing and validation belong to the code
 * that fills or reads it.
 */
package org.app.mytask.vo;

import java.io.Serializable;

/**
 * 签约任务 (收房/出房).
 */
public class MyTaskSignVO implements Serializable {
    /**
     * The three ids are text here, even where other DTOs in this codebase use Long ids; moving a
     * value between them needs an explicit parse or toString.
     */
    private String signId;
    private String contractId;
    private String houseId;
    private String address;
    /**
     * status and statusCode are set independently; nothing here derives one from the other, so a
     * filler that updates one must update both.
     */
    private String status;
    private String statusCode;
    private String processResult;
    private String lastProcessDate;
    /**
     * isHaveApp is a String, not a boolean, so callers must compare it against the exact text the
     * producer writes; null is neither true nor false.
     */
    private String isHaveApp;
    /**
     * Owner name and phone are copied into each row, so they can differ from the current owner
     * record if it changes later.
     */
    private String ownerName;
    private String ownerPhone;

    public String getSignId() {
        return signId;
    }

    public void setSignId(String signId) {
        this.signId = signId;
    }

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

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public String getProcessResult() {
        return processResult;
    }

    public void setProcessResult(String processResult) {
        this.processResult = processResult;
    }

    public String getLastProcessDate() {
        return lastProcessDate;
    }

    public void setLastProcessDate(String lastProcessDate) {
        this.lastProcessDate = lastProcessDate;
    }

    public String getIsHaveApp() {
        return isHaveApp;
    }

    public void setIsHaveApp(String isHaveApp) {
        this.isHaveApp = isHaveApp;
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
}
