/*
 * Every field is a String and starts out null. This class neither fills nor checks any of them, so
 * the code that builds a request must set the ones each call needs before it is sent.
 */
package org.app.common.dto;

import java.io.Serializable;

/**
 * Common fields of every app request (device, token, version, paging); the request VOs extend it and are sent as JSON.
 */
public class AppBaseRequest implements Serializable {
    private String deviceID;
    private String deviceType;
    private String token;
    private String version;
    /**
     * Paging is carried as text, so page one is set as "1", not as a number; orderType is text as
     * well.
     */
    private String pageNum;
    private String orderType;

    public String getDeviceID() {
        return deviceID;
    }

    public void setDeviceID(String deviceID) {
        this.deviceID = deviceID;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getPageNum() {
        return pageNum;
    }

    public void setPageNum(String pageNum) {
        this.pageNum = pageNum;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }
}
