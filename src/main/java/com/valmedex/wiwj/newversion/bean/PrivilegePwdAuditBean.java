/*
 * Response wrapper for one privileged-password audit record: an int code, a success flag, error
 * text and a single DataBean.
 */
package com.valmedex.wiwj.newversion.bean;

public class PrivilegePwdAuditBean {

    /**
     * code and success are independent fields, and nothing here keeps them consistent with each
     * other.
     */
    public int code;
    public DataBean data;
    public boolean success;
    public String error;

    public static class DataBean {

        /**
         * Only id and houseId are ints. Every date and time, such as pwdEndTime, applyTime and
         * contractStartDate, stays a string and is not parsed here.
         */
        public int id;
        public String tenantName;
        public String auditStatus;
        public String adminAddress;
        public String pwdEndTime;
        public String auditResult;
        public String audit;
        public String applyTime;
        public String auditTime;
        public String applyUserName;
        public String auditUser;
        public String contractEndDate;
        public int houseId;
        public String applyUserPhone;
        public String applyReason;
        public String orderNo;
        public String remark;
        public String contractStartDate;
        public String cfContractCode;
        public String contractCode;
    }
}
