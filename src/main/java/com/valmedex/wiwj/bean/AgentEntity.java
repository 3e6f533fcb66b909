/*
 * Wraps the agent lookup reply: a success flag, an error message, and a nested DataEntity holding
 * the agent's username and mobile.
 */
package com.valmedex.wiwj.bean;

import java.io.Serializable;

/**
 * 经纪人信息响应 (agent looked up by work number).
 */
public class AgentEntity implements Serializable {
    private boolean success;
    private String errorMsg;
    /**
     * Stays null unless setData is called, so check it before reading username or mobile.
     */
    private DataEntity data;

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

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    /**
     * Serializable as well, since serializing the outer entity also writes this nested object when
     * data is set.
     */
    public static class DataEntity implements Serializable {
        private String username;
        private String mobile;

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }
    }
}
