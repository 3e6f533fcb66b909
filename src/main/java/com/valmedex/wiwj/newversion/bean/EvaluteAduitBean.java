/*
 * Response with a success flag, a string code and error, and a list of rows. Each row holds house
 * and evaluation identifiers, an estimate status, and the user and time of the application.
 */
package com.valmedex.wiwj.newversion.bean;

import java.util.List;

public class EvaluteAduitBean {



    public boolean success;
    public String code;
    public String error;
    public List<DataBean> data;

    public static class DataBean {

        public long visionOrder;
        public int houseId;
        public String evaluateCode;
        public int estimateId;
        public int visionOrderNum;
        public String houseCode;
        public int evaluateId;
        public String estimateStatus;
        public String applyTime;
        public String applyUser;
    }
}
