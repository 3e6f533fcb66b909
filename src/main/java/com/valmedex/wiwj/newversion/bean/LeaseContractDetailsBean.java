/*
 * Response that wraps one lease contract in data, with error text, a success flag and an int code.
 * DataBean holds tenant identity and contact, contract dates and codes, price and fee strings,
 * flags, and cfCycleList.
 */
package com.valmedex.wiwj.newversion.bean;

import java.util.List;

public class LeaseContractDetailsBean {



    public DataBean data;
    public String error;
    public boolean success;
    public int code;

    public static class DataBean {

        
        public String houseId;
        public String depositType;
        public String sfContractCode;
        public String peopleNum;
        public String tenantName;
        public String signType;
        public String countPeople;
        public String tenantPhone;
        public String taskId;
        public String contractStartDate;
        public String houseCode;
        public String tenantCredentailNo;
        public String rentUse;
        /**
         * isContinue, isNeedModify and applyUserName are typed Object, so their runtime type
         * depends on the parsed value.
         */
        public Object isContinue;
        public String contractEndDate;
        public Object isNeedModify;
        public String cfContractId;
        public String lesseeContractCode;
        public String houseType;
        public String adminAddress;
        public String financeProperty;
        public Object applyUserName;
        public String netPrice;
        public String signingCycleDay;
        public String tenantCredentialType;
        /**
         * increase and isHasPreLevel are primitive booleans, so they read false when not set.
         */
        public boolean increase;
        public String contractProcess;
        public String projectName;
        public String payDeposit;
        public String serviceFee;
        public String pageType;
        public boolean isHasPreLevel;
        public List<CfCycleListBean> cfCycleList;

        /**
         * Each entry pairs a name with a price string.
         */
        public static class CfCycleListBean {

            public String netPrice;
            public String netName;
        }
    }
}
