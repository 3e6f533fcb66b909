/*
 * Holds a service-list response: envelope fields plus a DataBean with two Object-typed maps and a
 * list of ListBean rows, each a flat set of strings.
 */
package com.valmedex.wiwj.newversion.bean;

import java.util.List;

public class ServiceListBean {

    public int code;
    public DataBean data;
    public boolean success;
    public String error;

    public static class DataBean {

        /**
         * Both maps are typed Object, so callers must cast and check the runtime type.
         */
        public Object maintainTypeMap;
        public Object maintainStatusMap;
        public List<ListBean> list;

        public static class ListBean {

            public String repairName;
            public String projectName;
            public String breakDownInfo;
            public String status;
            public String maintainType;
            public String maintainNo;
            public String repairTime;
            public String goodUrl;
        }
    }
}
