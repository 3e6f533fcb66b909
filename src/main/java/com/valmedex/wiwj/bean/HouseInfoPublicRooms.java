package com.valmedex.wiwj.bean;

public class HouseInfoPublicRooms {
    public String roomName;//房间名称
    public String roomArea;//房间面积
    /**
     * roomType and isWindow start as empty strings; the other fields start as null.
     */
    public String roomType = "";//房间类型
    public String roomOrientation;//房间朝向
    public String isWindow = "";//是否采光
    public String houseType;//房间出租类型
}
