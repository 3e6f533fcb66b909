/*
 * Response wrapper whose DataBean holds a TagBean and two lists of recommendation rows,
 * estimateVOList and evaluateVOList. The two row classes have the same fields but are distinct
 * types, so each list is filled and read on its own.
 */
package com.valmedex.wiwj.newversion.bean;

import java.util.List;

public class RecommendBean {
    public int code;
    public DataBean data;

    public String error;
    public boolean success;

    public static class DataBean {

        public TagBean tag;

        public List<EstimateVOListBean> estimateVOList;
        public List<EvaluateVOListBean> evaluateVOList;


        /**
         * EstimateVOListBean and EvaluateVOListBean declare the same fields with the same types.
         * As separate classes, neither can be assigned to the other, so a field added to one must
         * also be added to the other to keep them in step.
         */
        public static class EstimateVOListBean {
            public int id;
            public int ownerId;

            public String orderNo;
            public String accepter;
            public String recomMender;
            public String acceptTime;
            public String recTime;

            /**
             * recStatus, validState and isValid are strings, so checks on them compare text, and
             * null is a third possible state.
             */
            public String recStatus;
            public String validState;
            public String isValid;

            public String evaluateCode;
            /**
             * isLook is a primitive boolean and defaults to false when unset.
             */
            public boolean isLook;
        }

        public static class EvaluateVOListBean {
            public int id;
            public int ownerId;

            public String orderNo;
            public String accepter;
            public String recomMender;
            public String acceptTime;
            public String recTime;

            public String recStatus;
            public String validState;

            public String isValid;

            public String evaluateCode;
            public boolean isLook;
        }

        public static class TagBean {
            /**
             * totalPage is an int, so it reads 0 when unset, and isSFZY reads false.
             */
            public int totalPage;
            public boolean isSFZY;
        }
    }
}
