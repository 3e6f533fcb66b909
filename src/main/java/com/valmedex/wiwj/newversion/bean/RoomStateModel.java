/*
 * Pairs a room-state id with display text, both set by the constructor.
 */
package com.valmedex.wiwj.newversion.bean;

public class RoomStateModel {
    public RoomStateModel(String roomTypeId, String text) {
        this.roomTypeId = roomTypeId;
        this.text = text;
    }

    public String roomTypeId;
    public String text;
}
