/*
 * One entry of a contact-record list: who wrote it, when, and the result text, all as Strings.
 */
package org.app.houseKeeper.vo;

import java.io.Serializable;

/**
 * 一条沟通记录.
 */
public class ContactResultListVO implements Serializable {
    /**
     * createTime is kept as text and never parsed here, so its format is whatever the response
     * carries.
     */
    private String createTime;
    private String housekeeperName;
    private String result;

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getHousekeeperName() {
        return housekeeperName;
    }

    public void setHousekeeperName(String housekeeperName) {
        this.housekeeperName = housekeeperName;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
