/*
 * Response whose data holds a list of reasons, each with a reason id and text, alongside error
 * text, a success flag and an int code.
 */
package com.valmedex.wiwj.newversion.bean;

import java.util.List;

public class PassWordCauseBean {



    public DataBean data;
    public String error;
    public boolean success;
    public int code;

    public static class DataBean {
        public List<ReasonBean> reason;

        public static class ReasonBean {

            public String reasonId;
            public String reason;
        }
    }
}
