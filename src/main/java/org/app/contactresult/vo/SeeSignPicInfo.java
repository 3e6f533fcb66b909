/*
 * One photo entry in SeeSignRequest's picInfoList. It pairs the picture's URL with the room it
 * belongs to and a category label.
 */
package org.app.contactresult.vo;

import java.io.Serializable;

/**
 * 一张实勘照片.
 */
public class SeeSignPicInfo implements Serializable {
    private String category;
    private String picURL;
    /**
     * roomId is a boxed Long, so it can stay null while roomName is set, and the two are not
     * checked against each other.
     */
    private Long roomId;
    private String roomName;

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getPicURL() {
        return picURL;
    }

    public void setPicURL(String picURL) {
        this.picURL = picURL;
    }

    public Long getRoomId() {
        return roomId;
    }

    public void setRoomId(Long roomId) {
        this.roomId = roomId;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }
}
