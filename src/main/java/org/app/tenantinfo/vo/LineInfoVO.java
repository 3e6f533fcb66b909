/*
 * Holds a line with a String id, a name and its StationInfoVO list; unlike LineDto, the ids here
 * are text, so converting between the two requires parsing or toString.
 */
package org.app.tenantinfo.vo;

import java.io.Serializable;
import java.util.List;

/**
 * 租客意向地铁线路.
 */
public class LineInfoVO implements Serializable {
    private String id;
    private String lineName;
    /**
     * The list reference is stored and returned as is, so the caller and this object share one
     * list; it stays null until set.
     */
    private List<StationInfoVO> stationInfo;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLineName() {
        return lineName;
    }

    public void setLineName(String lineName) {
        this.lineName = lineName;
    }

    public List<StationInfoVO> getStationInfo() {
        return stationInfo;
    }

    public void setStationInfo(List<StationInfoVO> stationInfo) {
        this.stationInfo = stationInfo;
    }
}
