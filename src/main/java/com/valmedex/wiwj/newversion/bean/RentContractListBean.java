/*
 * List response built on BaseResultBean that adds a data list of contract rows.
 */
package com.valmedex.wiwj.newversion.bean;

import java.util.List;

public class RentContractListBean extends BaseResultBean {

    /**
     * data stays null until assigned, so check it before iterating.
     */
    public List<RentContractBean> data;

    public static class RentContractBean {

        public String tenantName;
        public String houseCode;
        public String cfContractId;
        /**
         * isContinue and isNeedModify are strings, not booleans, so tests on them compare text.
         */
        public String isContinue;
        public String projectName;
        public String lesseeContractCode;
        public String isNeedModify;
        public String contractProcess;
    }
}
