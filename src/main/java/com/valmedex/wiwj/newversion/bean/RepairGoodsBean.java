/*
 * Holds a goods-list response: code, success flag and error text, plus a list of key-value
 * DataBean entries shaped like the sample above.
 */
package com.valmedex.wiwj.newversion.bean;

import java.util.List;

public class RepairGoodsBean {


    /**
     * code : 0
     * data : [{"key":"kt","value":"空调"},{"key":"kr","value":"空热"},{"key":"rsq","value":"热水器"},{"key":"xyj","value":"洗衣机"},{"key":"bx","value":"冰箱"},{"key":"kwj","value":"抗污剂"},{"key":"kq","value":"空气魔方"},{"key":"zfq","value":"滤水孔"},{"key":"dsh","value":"电视盒"}]
     * success : true
     * error :
     */

    public int code;
    public boolean success;
    public String error;
    /**
     * A list here, not a single object as in RepairDetailsBean; null until assigned.
     */
    public List<DataBean> data;

    public static class DataBean {
        /**
         * key : kt
         * value : 空调
         */

        public String key;
        public String value;
    }
}
