/*
 * Holds one room as a Long id and a name; the id is boxed, so it can be null, and unboxing an
 * unset id throws.
 */
package org.app.wyDelivery;

import java.io.Serializable;

/**
 * 物业交割的房间.
 */
public class HouseInfoLinkRoomsVO implements Serializable {
    private Long id;
    private String roomName;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }
}
