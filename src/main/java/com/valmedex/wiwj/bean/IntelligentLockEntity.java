/*
 * Wraps the smart lock detail reply with the same success and errorMsg pair as the other replies.
 * It adds a DataEntity holding the lock id, its location and its address as strings.
 */
package com.valmedex.wiwj.bean;

import java.io.Serializable;

/**
 * 智能锁详情响应.
 */
public class IntelligentLockEntity implements Serializable {
    private boolean success;
    private String errorMsg;
    /**
     * Stays null when nothing sets it; check it before reading any lock field.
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
     * Serializable because serializing the outer entity also writes this object whenever data is
     * set.
     */
    public static class DataEntity implements Serializable {
        private String lockId;
        private String location;
        private String address;

        public String getLockId() {
            return lockId;
        }

        public void setLockId(String lockId) {
            this.lockId = lockId;
        }

        public String getLocation() {
            return location;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }
    }
}
