/*
 * Response wrapper whose DataBean carries two lists: reasonId/reason string pairs, and contract
 * rows keyed by an int contractId and an int roomId.
 */
package com.valmedex.wiwj.newversion.bean;

import java.util.List;

public class PrivilegedPwdBean {

    public int code;
    public DataBean data;
    public boolean success;
    public String error;

    public static class DataBean {
        /**
         * Both lists remain null until assigned, so check for null before iterating either one.
         */
        public List<ReasonBean> reason;
        public List<CfContractsBean> cfContracts;

        public static class ReasonBean {

            public String reasonId;
            public String reason;
        }

        public static class CfContractsBean {

            public int contractId;
            public String roomOrder;
            public int roomId;
            public String tenantName;
            public String roomName;
        }
    }
}
