/*
 * Holds one recommendation task row: a numeric id plus address, order time and status as text,
 * with plain getters and setters.
 */
package org.app.mytask.vo;

import java.io.Serializable;

/**
 * 业主推荐任务.
 */
public class MyTaskRecommendVO implements Serializable {
    /**
     * The id is a boxed Long, so it can be null; assigning getId() to a primitive long throws a
     * NullPointerException in that case.
     */
    private Long id;
    private String houseAddress;
    /**
     * Order time is kept as a String, so any date arithmetic requires parsing it first.
     */
    private String orderTime;
    private String taskStatus;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getHouseAddress() {
        return houseAddress;
    }

    public void setHouseAddress(String houseAddress) {
        this.houseAddress = houseAddress;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public String getTaskStatus() {
        return taskStatus;
    }

    public void setTaskStatus(String taskStatus) {
        this.taskStatus = taskStatus;
    }
}
