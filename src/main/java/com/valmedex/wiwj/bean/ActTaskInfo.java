/*
 * Holds one task of an approval process as listed in its history: name, content, comment,
 * completion time, time since the previous task, and a state code. It is Serializable so instances
 * can be put into Intent extras.
 */
package com.valmedex.wiwj.bean;

import java.io.Serializable;

/**
 * 审批历史中的一个流程节点 (one task of an approval process).
 */
public class ActTaskInfo implements Serializable {
    /** 已完成 */
    public static final int TASK_COMPLETED = 1;
    /** 待处理 */
    public static final int TASK_CURRENT = 2;
    /** 未完成 */
    public static final int TASK_UNCOMPLETED = 3;

    private String taskName;
    private String content;
    private String comment;
    private String taskCompleteTime;
    private String timeFromLastTask;
    /**
     * A boxed Integer, so an absent state stays null. The constants above give 1, 2 and 3 as
     * codes, and unboxing a null into an int throws NullPointerException.
     */
    private Integer taskState;

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getTaskCompleteTime() {
        return taskCompleteTime;
    }

    public void setTaskCompleteTime(String taskCompleteTime) {
        this.taskCompleteTime = taskCompleteTime;
    }

    public String getTimeFromLastTask() {
        return timeFromLastTask;
    }

    public void setTimeFromLastTask(String timeFromLastTask) {
        this.timeFromLastTask = timeFromLastTask;
    }

    public Integer getTaskState() {
        return taskState;
    }

    public void setTaskState(Integer taskState) {
        this.taskState = taskState;
    }
}
