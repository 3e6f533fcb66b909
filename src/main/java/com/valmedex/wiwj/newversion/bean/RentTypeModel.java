/*
 * Pairs a rent-type id with display text, both set through the constructor.
 */
package com.valmedex.wiwj.newversion.bean;

public class RentTypeModel {
    public RentTypeModel(String rentTypeId, String text) {
        this.rentTypeId = rentTypeId;
        this.text = text;
    }

    public String rentTypeId;
    public String text;
}
