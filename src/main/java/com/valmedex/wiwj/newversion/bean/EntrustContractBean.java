/*
 * Response with a success flag, error text, a code of any type, and a list of contracts. Each
 * contract holds owner, project, dates, check state, a house picture and a lock flag, all as
 * strings.
 */
package com.valmedex.wiwj.newversion.bean;

import java.util.List;

public class EntrustContractBean {



    public boolean success;
    public String error;
    public Object code;
    public List<DataBean> data;

    public static class DataBean {

        public String ownerName;
        public String projectName;
        public String contractCode;
        public String contractId;
        public String rentType;
        public String effectDate;
        public String endDate;
        public String checkState;
        public String housePic;
        public String isLock;
    }
}
