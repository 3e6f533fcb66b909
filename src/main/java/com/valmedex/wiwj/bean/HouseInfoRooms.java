package com.valmedex.wiwj.bean;

public class HouseInfoRooms{
    /**
     * Every new instance carries this fixed code until it is overwritten.
     */
    public String houseType = "10003000100100099";
    public String roomName;//房间名称
    public String roomOrientation;//朝向
    public String roomArea;//面积
    public String roomType;//户型
    public String housePrice;//租金
    public String isWindow;//是否采光
    public String isBalcony;//是否有阳台
    public String isToilet;//是否有独卫
}
