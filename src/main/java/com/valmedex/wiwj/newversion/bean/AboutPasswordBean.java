/*
 * Response shape for a list request: an int code, error text, a success flag and a list of rows.
 * Each row names a tenant, contract, project, house and room, and every row field is a string.
 */
package com.valmedex.wiwj.newversion.bean;

import java.util.List;

public class AboutPasswordBean {



    public int code;
    public String error;
    public boolean success;
    public List<DataBean> data;

    public static class DataBean {

        public String rentType;
        public String tenantName;
        public String tenantPhone;
        public String rentPrice;
        public String contractId;
        public String projectName;
        public String houseId;
        public String visitPlanTime;
        public String houseAddressSecrecy;
        public String roomId;
        public String isLock;
    }
}
