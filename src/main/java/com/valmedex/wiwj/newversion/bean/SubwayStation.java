/*
 * Pairs a station id with its name; the empty constructor leaves both null.
 */
package com.valmedex.wiwj.newversion.bean;

public class SubwayStation {
    public String id;
    public String stationName;

    public SubwayStation() {
    }

    public SubwayStation(String id, String stationName) {
        this.id = id;
        this.stationName = stationName;
    }
}
