package com.valmedex.wiwj.bean;

import java.io.Serializable;

/**
 * Plain response carrying only the success flag and the message.
 */
public class BaseEntity implements Serializable {
    private boolean success;
    private String errorMsg;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }
}
