/*
 * Map marker data for an area or project. Equality and hashing depend only on the x and y
 * coordinate strings; names, ids and countNum play no part.
 */
package com.valmedex.wiwj.newversion.bean;

import java.io.Serializable;

public class HouseOnMapAreaModel implements Serializable{


    public String x;
    public String y;
    public String buscirName;
    public String businesscircleId;
    public String projectInfoId;
    public int countNum;
    public String projectName;
    public String areaName;
    
    
    @Override
    public boolean equals(Object o) {
        boolean isEquals = false;
        if (o==null) {
            return false;
        }
        if (this == o) {
            return true;
        }
        // Subclass instances also pass this check. Two models are equal when both x and y match as
        // strings, so "1.5" and "1.50" count as different.
        if (o instanceof HouseOnMapAreaModel) {
            HouseOnMapAreaModel model = (HouseOnMapAreaModel) o;
            if (model.x.equals(this.x) 
                    && model.y.equals(this.y)) {
                isEquals = true;
            }
        }
        return isEquals;
    }

    /**
     * Built from the same two fields as equals, so equal models share a hash and work as HashSet
     * or HashMap keys.
     */
    @Override
    public int hashCode() {
        // Sums the hashes of x and y.
        return x.hashCode() + y.hashCode();
    }
}
