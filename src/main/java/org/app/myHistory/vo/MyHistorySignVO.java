/*
 * Holds one past signing task as four Strings with plain accessors; address, status, result and
 * last processing date are stored and returned unchanged.
 */
package org.app.myHistory.vo;

import java.io.Serializable;

/**
 * 历史签约任务.
 */
public class MyHistorySignVO implements Serializable {
    private String address;
    /**
     * Status and process result are separate fields, and nothing here keeps them consistent with
     * each other or with the date.
     */
    private String status;
    private String processResult;
    private String lastProcessDate;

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
}
