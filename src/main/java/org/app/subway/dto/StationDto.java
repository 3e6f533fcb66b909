/*
 * Holds one station as a Long id and a name, with plain accessors; it is the element type of
 * LineDto's station list.
 */
package org.app.subway.dto;

import java.io.Serializable;

/**
 * 地铁站点.
 */
public class StationDto implements Serializable {
    /**
     * Boxed, so the id can be null; unboxing an unset id throws.
     */
    private Long id;
    private String stationName;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getStationName() {
        return stationName;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }
}
