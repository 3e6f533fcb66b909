/*
 * Response whose data carries a list of unspecified shape plus two lists of key and value pairs,
 * one named for maintenance statuses and one for types.
 */
package com.valmedex.wiwj.newversion.bean;

import java.util.List;

public class BillsBean {



    public int code;
    public String error;
    public DataBean data;
    public boolean success;

    public static class DataBean {

        /**
         * list is typed Object, so reading its structure is left to the caller.
         */
        public Object list;
        public List<MaintainStatusMapBean> maintainStatusMap;
        public List<MaintainTypeMapBean> maintainTypeMap;

        public static class MaintainStatusMapBean {

            public String key;
            public String value;
        }

        public static class MaintainTypeMapBean {

            public String key;
            public String value;
        }
    }
}
