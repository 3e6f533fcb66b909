/*
 * Request for the follow-up record list: AppBaseRequest's fields plus a task id and a type, both
 * held as strings.
 */
package com.valmedex.wiwj.bean;

import org.app.common.dto.AppBaseRequest;

/**
 * 跟踪记录列表请求.
 */
public class SendFollowList extends AppBaseRequest {
    private String taskId;
    private String type;

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
