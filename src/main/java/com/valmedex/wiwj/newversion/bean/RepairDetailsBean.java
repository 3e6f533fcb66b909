/*
 * Holds a repair-details response whose public fields match the keys of the sample payload in its
 * comments: an int code, a success flag, error text, and a DataBean with dqName, an image count
 * and two option lists.
 */
package com.valmedex.wiwj.newversion.bean;

import java.util.List;

public class RepairDetailsBean {

    /**
     * code : 0
     * data : {"space":[{"key":"1","value":"房间"},{"key":"2","value":"厨房"},{"key":"3","value":"卫生间"},{"key":"4","value":"阳台"}],"goodsType":[{"code":"gz","value":"家具"},{"code":"dq","value":"电器"},{"code":"dz","value":"电子产品"},{"code":"fs","value":"服饰"},{"code":"zp","value":"珠宝首饰"},{"code":"sh","value":"生活用品"},{"code":"xz","value":"新房整理"}],"dqName":"","imgCount":2}
     * success : true
     * error :
     */

    public int code;
    public DataBean data;
    public boolean success;
    public String error;

    public static class DataBean {
        /**
         * space : [{"key":"1","value":"房间"},{"key":"2","value":"厨房"},{"key":"3","value":"卫生间"},{"key":"4","value":"阳台"}]
         * goodsType : [{"code":"gz","value":"家具"},{"code":"dq","value":"电器"},{"code":"dz","value":"电子产品"},{"code":"fs","value":"服饰"},{"code":"zp","value":"珠宝首饰"},{"code":"sh","value":"生活用品"},{"code":"xz","value":"新房整理"}]
         * dqName :
         * imgCount : 2
         */

        public String dqName;
        /**
         * An int, so a new instance holds 0 until assigned; the sample shows 2.
         */
        public int imgCount;
        public List<SpaceBean> space;
        public List<GoodsTypeBean> goodsType;

        public static class SpaceBean {
            /**
             * key : 1
             * value : 房间
             */

            public String key;
            public String value;
        }

        /**
         * Entries here name their id field code, while SpaceBean entries use key, so code handling
         * both lists must read the right field.
         */
        public static class GoodsTypeBean {
            /**
             * code : gz
             * value : 家具
             */

            public String code;
            public String value;
        }
    }
}
