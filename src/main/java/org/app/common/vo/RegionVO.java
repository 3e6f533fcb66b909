/*
 * A plain pair of id and name. Both are Strings, so even a numeric region id is passed as text,
 * and either may be null.
 */
package org.app.common.vo;

import java.io.Serializable;

/**
 * 区域 (大区/战区/门店/店组).
 */
public class RegionVO implements Serializable {
    private String regionId;
    private String regionName;

    public String getRegionId() {
        return regionId;
    }

    public void setRegionId(String regionId) {
        this.regionId = regionId;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }
}
