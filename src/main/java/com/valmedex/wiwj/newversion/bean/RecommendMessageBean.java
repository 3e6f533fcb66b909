/*
 * Response wrapper for a list of message rows. Each row has a title, three text lines, a push
 * time, an icon URL and a parameter string.
 */
package com.valmedex.wiwj.newversion.bean;

import java.util.List;

public class RecommendMessageBean {

    public boolean success;
    public String errorType;
    public String errorMsg;
    public List<DataBean> data;

    public static class DataBean {

        /**
         * id is an int while msgId is a String, and the two are separate fields.
         */
        public int id;
        public String title;
        public String textTwo;
        public String textThree;
        public String textOne;
        public String first_type;
        public String pushTime;
        public String iconUrl;
        public String parameter;
        public String msgId;
    }
}
