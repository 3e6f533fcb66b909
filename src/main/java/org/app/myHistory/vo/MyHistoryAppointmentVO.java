/*
 * Holds one finished appointment row (address, status text, end time) as three Strings with plain
 * accessors, read back exactly as stored.
 */
package org.app.myHistory.vo;

import java.io.Serializable;

/**
 * 历史预约/委托任务.
 */
public class MyHistoryAppointmentVO implements Serializable {
    private String houseAddress;
    /**
     * Status is free text rather than an enum, so any branching on it must compare against the
     * exact strings the producer emits.
     */
    private String taskStatus;
    private String endTime;

    public String getHouseAddress() {
        return houseAddress;
    }

    public void setHouseAddress(String houseAddress) {
        this.houseAddress = houseAddress;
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
