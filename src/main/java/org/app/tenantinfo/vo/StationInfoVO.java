/*
 * Holds one station as a String id and a name; it mirrors StationDto except for the id type, which
 * is text here.
 */
package org.app.tenantinfo.vo;

import java.io.Serializable;

/**
 * 租客意向地铁站点.
 */
public class StationInfoVO implements Serializable {
    private String id;
    private String stationName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStationName() {
        return stationName;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }
}
