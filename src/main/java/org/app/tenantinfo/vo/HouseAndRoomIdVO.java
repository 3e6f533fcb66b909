/*
 * Holds a house id and a room id as a pair of Strings; the two are set independently, so either
 * may be null while the other is set.
 */
package org.app.tenantinfo.vo;

import java.io.Serializable;

/**
 * 约看的房源/房间.
 */
public class HouseAndRoomIdVO implements Serializable {
    private String houseId;
    private String roomId;

    public String getHouseId() {
        return houseId;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }
}
