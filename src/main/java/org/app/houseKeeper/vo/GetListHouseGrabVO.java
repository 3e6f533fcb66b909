/*
 * Describes one entry in a list of grabbed houses: order IDs and status, project and layout, price
 * range, owner and customer contacts, survey status, floors, and expected price and decoration.
 * Every field is a String, counts, prices and times included, so no parsing or range check happens
 * here and the format is set by whoever fills it. Fields start null and each setter stores its
 * argument unchanged, so a getter returns null for anything never set. No accessor reads another
 * field, so setters may be called in any order.
 */
package org.app.houseKeeper.vo;

import java.io.Serializable;

public class GetListHouseGrabVO  implements Serializable {


    private static final long serialVersionUID = -8791195202419777153L;

    /**
     * id is kept apart from houseId and housecode; the class never derives one from another, so
     * each must be set on its own.
     */
    private String id;
    private String houseStatus;
    private String orderType;
    /**
     * mstId is a String here but a Long in GetListTenantPrivateVO, so moving a value between the
     * two needs a conversion, and a non-numeric string here has no counterpart there.
     */
    private String mstId;
    private String houseId;  //房源id
    private String subId;
    /**
     * Any string is accepted as the creator ID; nothing checks it against the owner or customer
     * IDs below.
     */
    private String recordcreatorid;  // 拾房人id（管家_id）
    private String ordersCameFrom;  // 订单来源
    private String selfOrdersStatus;  // 自营包提交状态
    private String projectId;   // 楼盘ID
    private String projectname;  // 楼盘名称
    /**
     * Layout counts are strings, so "2" and "02" are distinct values, and this class does no
     * arithmetic on them.
     */
    private String fewroom;   // 几室
    private String fewhall;  // 几厅
    private String fewkitchen;  // 几厨
    private String fewtoilet;  // 几卫
    /**
     * The price range is two independent strings: nothing keeps startprice at or below endprice,
     * and a caller comparing them must parse them first, since as text "900" sorts after "1000".
     */
    private String startprice;  // 起始价格
    private String endprice;  // 结束价格
    private String renttype; //租赁类型
    /**
     * createtime and orderstime are free-form strings; no date format is imposed here.
     */
    private String createtime;  // 创建时间
    private String ordersLifeCycle;  // 订单生命周期
    private String orderstime;  // 录单时间
    private String housecode;// 房源编号
    private String businessCircleCd;//房源商圈
    /**
     * Owner and customer details are two separate sets of ID, phone and name; setting one set
     * leaves the other untouched.
     */
    private String ownerId;  //房源业主id
    private String ownerPhone;  //房源业主手机
    private String ownerName;  //房源业主姓名
    private String customerId;  //客户id
    private String customerPhone;  //客户手机
    private String customerName;  //客户名字
    /**
     * The survey status is stored as text, with no fixed set of allowed values in this class.
     */
    private String surveystatus; //调研状态
    private String totalfloor;//总楼层
    /**
     * floor is not checked against totalfloor, so a floor above the total is stored as given.
     */
    private String floor;//楼层
    private String priceTendency;//房源预期价格走势
    /**
     * The expected price trend and decoration level, like the other fields, are plain strings with
     * no default.
     */
    private String decorationStatus;  // 房源预期成交装修程度

    /**
     * The accessors for surveystatus, floor and totalfloor come first although those fields are
     * declared last; the order of members has no effect on behavior.
     */
    public String getSurveystatus() {
        return surveystatus;
    }

    public void setSurveystatus(String surveystatus) {
        this.surveystatus = surveystatus;
    }

    public String getFloor() {
        return floor;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public String getTotalfloor() {
        return totalfloor;
    }

    public void setTotalfloor(String totalfloor) {
        this.totalfloor = totalfloor;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getHouseStatus() {
        return houseStatus;
    }

    public void setHouseStatus(String houseStatus) {
        this.houseStatus = houseStatus;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getMstId() {
        return mstId;
    }

    public void setMstId(String mstId) {
        this.mstId = mstId;
    }

    public String getHouseId() {
        return houseId;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public String getSubId() {
        return subId;
    }

    public void setSubId(String subId) {
        this.subId = subId;
    }

    public String getRecordcreatorid() {
        return recordcreatorid;
    }

    public void setRecordcreatorid(String recordcreatorid) {
        this.recordcreatorid = recordcreatorid;
    }

    public String getOrdersCameFrom() {
        return ordersCameFrom;
    }

    public void setOrdersCameFrom(String ordersCameFrom) {
        this.ordersCameFrom = ordersCameFrom;
    }

    public String getSelfOrdersStatus() {
        return selfOrdersStatus;
    }

    public void setSelfOrdersStatus(String selfOrdersStatus) {
        this.selfOrdersStatus = selfOrdersStatus;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getProjectname() {
        return projectname;
    }

    public void setProjectname(String projectname) {
        this.projectname = projectname;
    }

    public String getFewroom() {
        return fewroom;
    }

    public void setFewroom(String fewroom) {
        this.fewroom = fewroom;
    }

    public String getFewhall() {
        return fewhall;
    }

    public void setFewhall(String fewhall) {
        this.fewhall = fewhall;
    }

    public String getFewkitchen() {
        return fewkitchen;
    }

    public void setFewkitchen(String fewkitchen) {
        this.fewkitchen = fewkitchen;
    }

    public String getFewtoilet() {
        return fewtoilet;
    }

    public void setFewtoilet(String fewtoilet) {
        this.fewtoilet = fewtoilet;
    }

    public String getStartprice() {
        return startprice;
    }

    public void setStartprice(String startprice) {
        this.startprice = startprice;
    }

    public String getEndprice() {
        return endprice;
    }

    public void setEndprice(String endprice) {
        this.endprice = endprice;
    }

    public String getRenttype() {
        return renttype;
    }

    public void setRenttype(String renttype) {
        this.renttype = renttype;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getOrdersLifeCycle() {
        return ordersLifeCycle;
    }

    public void setOrdersLifeCycle(String ordersLifeCycle) {
        this.ordersLifeCycle = ordersLifeCycle;
    }

    public String getOrderstime() {
        return orderstime;
    }

    public void setOrderstime(String orderstime) {
        this.orderstime = orderstime;
    }

    public String getBusinessCircleCd() {
        return businessCircleCd;
    }

    public void setBusinessCircleCd(String businessCircleCd) {
        this.businessCircleCd = businessCircleCd;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public String getOwnerPhone() {
        return ownerPhone;
    }

    public void setOwnerPhone(String ownerPhone) {
        this.ownerPhone = ownerPhone;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCustomerPhone() {
        return customerPhone;
    }

    public void setCustomerPhone(String customerPhone) {
        this.customerPhone = customerPhone;
    }

    public String getHousecode() {
        return housecode;
    }

    public void setHousecode(String housecode) {
        this.housecode = housecode;
    }

    public String getPriceTendency() {
        return priceTendency;
    }

    public void setPriceTendency(String priceTendency) {
        this.priceTendency = priceTendency;
    }

    public String getDecorationStatus() {
        return decorationStatus;
    }

    public void setDecorationStatus(String decorationStatus) {
        this.decorationStatus = decorationStatus;
    }
}
