/*
 * Holds one past expiring-contract task as three Strings: contract code, status text and end time,
 * returned unchanged by the getters.
 */
package org.app.myHistory.vo;

import java.io.Serializable;

/**
 * 历史到期合同任务.
 */
public class MyHistoryExpirationReminderVO implements Serializable {
    private String contractCode;
    /**
     * Status and time are plain text; no parsing or range checks happen here, so a null or
     * malformed value reaches the reader as is.
     */
    private String taskStatus;
    private String endTime;

    public String getContractCode() {
        return contractCode;
    }

    public void setContractCode(String contractCode) {
        this.contractCode = contractCode;
    }

    public String getTaskStatus() {
        return taskStatus;
    }

    public void setTaskStatus(String taskStatus) {
        this.taskStatus = taskStatus;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
