/*
 * Response wrapping a single FollowUpRecord with success and error fields.
 */
package com.valmedex.wiwj.bean;

public class FollowRecordDetail {
    public boolean success;

    public String errorType;

    public String errorMsg;

    public FollowUpRecord data;
}
