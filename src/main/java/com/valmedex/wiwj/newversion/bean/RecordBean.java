/*
 * Response wrapper with an int code, a success flag, error text and a list of track entries. Each
 * entry holds four string fields, none of which is parsed here.
 */
package com.valmedex.wiwj.newversion.bean;

import java.util.List;

public class RecordBean {

    public boolean success;
    public String error;
    public int code;
    public List<DataBean> data;

    public static class DataBean {

        public String bookOnDoorTime;
        public String trackAction;
        public String trackRemark;
        public String trackTime;
    }
}
