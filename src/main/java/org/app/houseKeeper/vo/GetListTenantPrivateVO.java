/*
 * Describes one entry in a tenant's private order list: order IDs, source, status, life cycle and
 * times; the tenant's wanted project, layout, rent range, rent type, business circle, subway and
 * check-in time; contact details; and an isChecked flag. Types are mixed: mstId, customerId,
 * tenantinfoid and startprice are Long, isChecked is a primitive boolean starting false, and the
 * rest are Strings. Every object field starts null and each setter stores its argument unchanged,
 * with no check or link between fields, so setters may be called in any order.
 */
package org.app.houseKeeper.vo;

import java.io.Serializable;

public class GetListTenantPrivateVO implements Serializable {

    private static final long serialVersionUID = 268674631231689903L;
    private String id;
    /**
     * mstId is a Long here and a String in GetListHouseGrabVO; null means it was never set.
     */
    private Long mstId;

    /**
     * By JavaBeans naming, isChecked() and setChecked form a property called checked, so a
     * bean-based serializer writes it under that name rather than isChecked.
     */
    private boolean isChecked = false;

    private String houseId;
    private String recordcreatorid;  // 拾房人id（管家_id）
    private String ordersCameFrom;  // 订单来源
    /**
     * customerId is a Long that may be null, so unboxing it to long without a check throws
     * NullPointerException.
     */
    private Long customerId;  // 客户ID(customerId)
    /**
     * tenantinfoid is kept apart from customerId and tenantCode; no accessor derives one from
     * another.
     */
    private Long tenantinfoid;  // 租客信息ID
    /**
     * ordersCode is stored apart from id and mstId, with no derivation between them.
     */
    private String ordersCode;
    private String selfOrdersStatus;  // 自营包提交状态
    private String projectId;   // 楼盘ID
    private String projectname;  // 楼盘名称
    private String fewroom;   // 几室
    private String fewhall;  // 几厅
    private String fewkitchen;  // 几厨
    private String fewtoilet;  // 几卫
    /**
     * startprice is a Long while endprice is a String, so comparing the range needs endprice
     * parsed first: for example, 3000 can be compared with "5000" only after Long.parseLong turns
     * it into 5000.
     */
    private Long startprice;  // 起始价格
    private String endprice;  // 结束价格
    private String rentType;  // 租赁类型
    private String createtime;  // 创建时间
    /**
     * The life cycle value is an unchecked string; no transition between values is enforced here.
     */
    private String ordersLifeCycle;  // 订单生命周期
    private String businessCircleCd;  // 意向商圈
    private String customerName;  // 客户姓名
    private String customerPhone;  // 客户手机
    /**
     * The traffic-light value is free text; this class defines no allowed colors.
     */
    private String colorOfLight;//红绿灯
    private String checkInExpectedTime;//入住时间
    private String subwayLinesName;//地铁名
    private String subwayStationsName;//地铁站名
    private String recommendHouseId;//推荐房源ID
    /**
     * hasIntention holds text rather than a boolean, so any string is accepted and read back as
     * given.
     */
    private String hasIntention;//意向值显示

    /**
     * orderType, subId and ordersTime are strings stored as given; ordersTime is distinct from
     * createtime, and neither is derived from the other.
     */
    private String orderType;  // 订单类型
    private String subId;
    private String ordersTime;  // 录单时间
    /**
     * haveContactResult is likewise a String flag with no fixed true or false value.
     */
    private String haveContactResult; //是否存在联系结果


    /**
     * belongRegionId is separate from businessCircleCd; nothing ties the region to the business
     * circle.
     */
    private String belongRegionId;//归属大区
    /**
     * isOffLineOrder is a String, so its accessors are getIsOffLineOrder and setIsOffLineOrder
     * rather than the isX form a boolean would use.
     */
    private String isOffLineOrder;//是否线下录单

    public String getBelongRegionId() {
        return belongRegionId;
    }

    public void setBelongRegionId(String belongRegionId) {
        this.belongRegionId = belongRegionId;
    }

    public String getOrdersCode() {
        return ordersCode;
    }

    public void setOrdersCode(String ordersCode) {
        this.ordersCode = ordersCode;
    }

    public String getIsOffLineOrder() {
        return isOffLineOrder;
    }

    public void setIsOffLineOrder(String isOffLineOrder) {
        this.isOffLineOrder = isOffLineOrder;
    }

    public String getSelfOrdersStatus() {
        return selfOrdersStatus;
    }

    public void setSelfOrdersStatus(String selfOrdersStatus) {
        this.selfOrdersStatus = selfOrdersStatus;
    }

    public String getRentType() {
        return rentType;
    }

    public void setRentType(String rentType) {
        this.rentType = rentType;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    /**
     * These tenant fields are declared after the accessors above, which Java allows; tenantName
     * and tenantPhone are stored apart from customerName and customerPhone, so setting one pair
     * leaves the other unchanged.
     */
    private String tenantCode;   //  客户编号
    private String tenantName;   // 客户姓名
    private String tenantPhone;  // 客户手机

    public Long getCustomerId() {
        return customerId;
    }

    public void setCustomerId(Long customerId) {
        this.customerId = customerId;
    }

    public String getTenantName() {
        return tenantName;
    }

    public void setTenantName(String tenantName) {
        this.tenantName = tenantName;
    }

    public String getTenantPhone() {
        return tenantPhone;
    }

    public void setTenantPhone(String tenantPhone) {
        this.tenantPhone = tenantPhone;
    }

    public String getOrdersCameFrom() {
        return ordersCameFrom;
    }

    public void setOrdersCameFrom(String ordersCameFrom) {
        this.ordersCameFrom = ordersCameFrom;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    /**
     * Returns the stored Long unchanged; it is null when no price was set.
     */
    public Long getStartprice() {
        return startprice;
    }

    public void setStartprice(Long startprice) {
        this.startprice = startprice;
    }

    public String getEndprice() {
        return endprice;
    }

    public void setEndprice(String endprice) {
        this.endprice = endprice;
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

    public String getBusinessCircleCd() {
        return businessCircleCd;
    }

    public void setBusinessCircleCd(String businessCircleCd) {
        this.businessCircleCd = businessCircleCd;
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

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public Long getMstId() {
        return mstId;
    }

    public void setMstId(Long mstId) {
        this.mstId = mstId;
    }

    public String getSubId() {
        return subId;
    }

    public void setSubId(String subId) {
        this.subId = subId;
    }

    /**
     * Returns the tenant info ID as a Long, null until it is set.
     */
    public Long getTenantinfoid() {
        return tenantinfoid;
    }

    public void setTenantinfoid(Long tenantinfoid) {
        this.tenantinfoid = tenantinfoid;
    }

    public String getRecordcreatorid() {
        return recordcreatorid;
    }

    public void setRecordcreatorid(String recordcreatorid) {
        this.recordcreatorid = recordcreatorid;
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

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getHouseId() {
        return houseId;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public String getOrdersTime() {
        return ordersTime;
    }

    public void setOrdersTime(String ordersTime) {
        this.ordersTime = ordersTime;
    }

    public String getHaveContactResult() {
        return haveContactResult;
    }

    public void setHaveContactResult(String haveContactResult) {
        this.haveContactResult = haveContactResult;
    }

    public String getColorOfLight() {
        return colorOfLight;
    }

    public void setColorOfLight(String colorOfLight) {
        this.colorOfLight = colorOfLight;
    }

    public String getCheckInExpectedTime() {
        return checkInExpectedTime;
    }

    public void setCheckInExpectedTime(String checkInExpectedTime) {
        this.checkInExpectedTime = checkInExpectedTime;
    }

    public String getSubwayLinesName() {
        return subwayLinesName;
    }

    public void setSubwayLinesName(String subwayLinesName) {
        this.subwayLinesName = subwayLinesName;
    }

    public String getSubwayStationsName() {
        return subwayStationsName;
    }

    public void setSubwayStationsName(String subwayStationsName) {
        this.subwayStationsName = subwayStationsName;
    }

    public String getRecommendHouseId() {
        return recommendHouseId;
    }

    public void setRecommendHouseId(String recommendHouseId) {
        this.recommendHouseId = recommendHouseId;
    }

    public String getHasIntention() {
        return hasIntention;
    }

    public void setHasIntention(String hasIntention) {
        this.hasIntention = hasIntention;
    }

    public boolean isChecked() {
        return isChecked;
    }

    /**
     * Writes the isChecked field, which no other method reads or changes.
     */
    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}
