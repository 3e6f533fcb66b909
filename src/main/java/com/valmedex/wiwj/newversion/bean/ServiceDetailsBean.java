/*
 * Holds a service-request detail response: code, error text and success flag, plus one DataBean of
 * flat public fields, all strings except repairAddress, which is typed Object.
 */
package com.valmedex.wiwj.newversion.bean;

public class ServiceDetailsBean {

    public int code;
    public String error;
    public boolean success;
    public DataBean data;

    public static class DataBean {

        public String customerName;
        public String tabInfo;
        public String houseInfoId;
        public String currroleName;
        public String repairPeoplePhone;
        public String breakDownInfo;
        public String maintainType;
        public String breakDownDesc;
        public String breakDownPic;
        public String maintainNo;
        public String status;
        public String homeManageName;
        public String maintainGood;
        public String contactTel;
        public String repeatMaintainNo;
        public String sfContractId;
        public String mainMaintainNo;
        public Object repairAddress;
        /**
         * isShowBack and isShowFollow are strings rather than booleans, so callers compare their
         * text.
         */
        public String isShowBack;
        public String isShowFollow;
    }
}
