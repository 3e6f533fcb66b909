/*
 * Filter for a colleague search, built from region ids, a store id and name or phone text. All are
 * Strings added on top of the common request fields, and any filter left unset stays null.
 */
package org.app.houseKeeper.vo;

import org.app.common.dto.AppBaseRequest;

/**
 * 同事列表请求.
 */
public class GetColleagueListRequest extends AppBaseRequest {
    /**
     * dqRegionId, ztRegionId and mdRegionId are separate fields with no link enforced between
     * them. A RegionVO's regionId is also a String, so it can be copied in as it is.
     */
    private String dqRegionId;
    private String ztRegionId;
    private String mdRegionId;
    private String storeId;
    private String mobile;
    private String userName;

    public String getDqRegionId() {
        return dqRegionId;
    }

    public void setDqRegionId(String dqRegionId) {
        this.dqRegionId = dqRegionId;
    }

    public String getZtRegionId() {
        return ztRegionId;
    }

    public void setZtRegionId(String ztRegionId) {
        this.ztRegionId = ztRegionId;
    }

    public String getMdRegionId() {
        return mdRegionId;
    }

    public void setMdRegionId(String mdRegionId) {
        this.mdRegionId = mdRegionId;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
