/*
 * Response with a success flag, an int code, error text and a list of records. Each record has an
 * image url and name, a banner type id and name, a sort key, and creator and modifier fields.
 */
package com.valmedex.wiwj.newversion.bean;

import java.util.List;

public class HomeUrlBean {


    public boolean success;
    public int code;
    public String error;
    public List<DataBean> data;

    public static class DataBean {

        public String createtime;
        public Object creatorId;
        public Object lastModifiorId;
        public Object creatorName;
        public Object lastModifiorName;
        public int isDel;
        public String sortBy;
        public String imageUrl;
        public Object createIp;
        /**
         * linkAddress is typed Object, so its value must be checked before it is used as text.
         */
        public Object linkAddress;
        public int id;
        public Object dateNum;
        public Object lastModifiorIp;
        public String lastModifiedDate;
        public int bannerTypeId;
        public String bannerTypeName;
        public String imageName;
    }
}
