/*
 * Names a subway line and holds its stations; the no-argument constructor leaves all three fields
 * null.
 */
package com.valmedex.wiwj.newversion.bean;

import java.util.List;

public class SubwayLine {
    public String id;
    public String lineName;

    public SubwayLine() {
        super();

    }

    public SubwayLine(String id, List<SubwayStation> stationList, String lineName) {
        this.id = id;
        // Stores the given list reference, not a copy.
        this.stationList = stationList;
        this.lineName = lineName;
    }

    public List<SubwayStation> stationList;
}
