/*
 * Holds one follow-up record as two Strings: a type name and a reply result, each returned exactly
 * as stored by its setter.
 */
package org.app.remindPlan.dto;

import java.io.Serializable;

/**
 * 一条催缴跟进记录.
 */
public class SkPlanRemindHisDto implements Serializable {
    /**
     * The type is carried by name rather than by code, so it is display text and not suited to
     * lookups.
     */
    private String remindTypeName;
    private String replyResult;

    public String getRemindTypeName() {
        return remindTypeName;
    }

    public void setRemindTypeName(String remindTypeName) {
        this.remindTypeName = remindTypeName;
    }

    public String getReplyResult() {
        return replyResult;
    }

    public void setReplyResult(String replyResult) {
        this.replyResult = replyResult;
    }
}
