/*
 * Holds an owner's name and phone as strings. It is Serializable so it can be put into an Intent
 * extra and read back on the next screen.
 */
package com.valmedex.wiwj.bean;

import java.io.Serializable;

/**
 * 业主基本信息 (owner name and phone), passed between screens in Intents.
 */
public class UserBaseInfo implements Serializable {
    private String ownerName;
    private String ownerTel;

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public String getOwnerTel() {
        return ownerTel;
    }

    public void setOwnerTel(String ownerTel) {
        this.ownerTel = ownerTel;
    }
}
