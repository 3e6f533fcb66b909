/*
 * Response listing audit requests. Each request has a tenant name, reason, time, applicant, int
 * id, audit result and status, and an untyped order number.
 */
package com.valmedex.wiwj.newversion.bean;

import java.util.List;

public class ManagerAuditBean {



    public boolean success;
    public String error;
    public int code;
    public List<DataBean> data;

    public static class DataBean {

        public String tenantName;
        public String applyReason;
        public String applyTime;
        public String applyUserName;
        public int id;
        public String auditResult;
        public String auditStatus;
        public Object orderNo;
    }
}
