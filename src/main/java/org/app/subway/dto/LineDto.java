/*
 * Holds a line with a Long id, a name and its list of StationDto entries; the DTO nests one level
 * deep and serializes only if each station does.
 */
package org.app.subway.dto;

import java.io.Serializable;
import java.util.List;

/**
 * 地铁线路及其站点.
 */
public class LineDto implements Serializable {
    private Long id;
    private String lineName;
    /**
     * The setter keeps the given list reference and the getter returns it, so changes made by the
     * caller show up in this DTO; the list is null until set.
     */
    private List<StationDto> stationList;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getLineName() {
        return lineName;
    }

    public void setLineName(String lineName) {
        this.lineName = lineName;
    }

    public List<StationDto> getStationList() {
        return stationList;
    }

    public void setStationList(List<StationDto> stationList) {
        this.stationList = stationList;
    }
}
