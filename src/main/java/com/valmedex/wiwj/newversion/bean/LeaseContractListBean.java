/*
 * List response for lease contracts with an int code, error text and a success flag. Each row
 * repeats the detail fields, but most of them are typed Object here, including cfCycleList.
 */
package com.valmedex.wiwj.newversion.bean;

import java.util.List;

public class LeaseContractListBean {


    public int code;
    public String error;
    public boolean success;
    public List<DataBean> data;

    public static class DataBean {

        public String taskId;
        public String houseCode;
        public Object tenantPhone;
        public Object contractStartDate;
        public String cfContractId;
        public boolean isHasPreLevel;
        public Object contractEndDate;
        public Object isNeedModify;
        public String projectName;
        public String lesseeContractCode;
        /**
         * isContinue and applyUserName are Strings here but Object in LeaseContractDetailsBean, so
         * code that moves values between the two must convert them.
         */
        public String isContinue;
        public Object contractProcess;
        public boolean increase;
        public String tenantName;
        public Object rentUse;
        public Object houseType;
        public Object sfContractCode;
        public Object payDeposit;
        public Object netPrice;
        public Object peopleNum;
        public Object serviceFee;
        public Object adminAddress;
        public String applyUserName;
        public Object signingCycleDay;
        public Object signType;
        public Object financeProperty;
        public Object depositType;
        public Object tenantCredentailNo;
        public Object countPeople;
        public Object tenantCredentialType;
        public Object cfCycleList;
    }
}
