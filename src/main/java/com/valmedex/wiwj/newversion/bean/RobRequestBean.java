/*
 * Extends BaseRequestBean with optional fields shared by several requests. Each field stays null
 * until its setter is called, and the inherited base fields go out with every request.
 */
package com.valmedex.wiwj.newversion.bean;

/**
 * Shared request bean (抢客, messages, house detail …); only the fields set are sent.
 */
public class RobRequestBean extends BaseRequestBean {
    private String id;
    private String type;
    /**
     * A String, so counting pages up or down happens in the caller.
     */
    private String pageNum;
    private String houseId;
    private String roomId;
    private String messageId;
    /**
     * The snake_case field and its getter getFirst_type match exactly, so a name-based serializer
     * writes the key as first_type.
     */
    private String first_type;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPageNum() {
        return pageNum;
    }

    public void setPageNum(String pageNum) {
        this.pageNum = pageNum;
    }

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

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public String getFirst_type() {
        return first_type;
    }

    public void setFirst_type(String first_type) {
        this.first_type = first_type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
