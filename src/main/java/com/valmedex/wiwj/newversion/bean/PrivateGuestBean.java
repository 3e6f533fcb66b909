/*
 * Response wrapper for a list of private-guest order rows: a success flag, an error type and
 * message, and a list of DataBean entries. Every field is public with no accessors, so whatever
 * fills or reads the object works on the fields directly.
 */
package com.valmedex.wiwj.newversion.bean;

import java.util.List;

public class PrivateGuestBean {

    public boolean success;
    public String errorType;
    public String errorMsg;
    /**
     * Nothing here initialises the list, so it stays null until something assigns it.
     */
    public List<DataBean> data;

    /**
     * One order row that mixes order, project, layout, price and tenant fields in a single flat
     * object.
     */
    public static class DataBean {
        public String id;
        public String ordersCode;
        public String projectId;
        public String rentType;
        public String ordersTime;
        public String ordersLifeCycle;
        public String selfOrdersStatus;
        public String ordersCameFrom;
        /**
         * customerId, mstId, startprice and tenantinfoid are primitive ints, so an absent value
         * reads as 0 rather than null.
         */
        public int customerId;
        public String hasIntention;
        public String projectname;
        public String recordcreatorid;
        public int mstId;
        public String colorOfLight;
        /**
         * endprice is a String while startprice is an int, so comparing the two bounds means
         * parsing endprice first.
         */
        public String endprice;
        public String fewkitchen;
        public String houseId;
        public String fewhall;
        public String createtime;
        public int startprice;
        /**
         * checked is a primitive boolean that defaults to false and is tied to no other field
         * here.
         */
        public boolean checked;
        /**
         * The fields typed Object carry no declared shape, so check the runtime type before
         * casting any of them.
         */
        public Object isOffLineOrder;
        public String customerName;
        public String customerPhone;
        public Object recommendHouseId;
        public String subId;
        public Object haveContactResult;
        public String orderType;
        public String fewroom;
        public String belongRegionId;
        public String businessCircleCd;
        public Object subwayLinesName;
        public int tenantinfoid;
        public Object checkInExpectedTime;
        public String tenantPhone;
        public String tenantCode;
        public String tenantName;
        public String fewtoilet;
        public Object subwayStationsName;
    }
}
