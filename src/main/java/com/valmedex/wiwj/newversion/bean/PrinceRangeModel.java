/*
 * Pairs a display label with a lower and an upper price bound, all three held as strings and set
 * once through the constructor.
 */
package com.valmedex.wiwj.newversion.bean;

public class PrinceRangeModel {
    public String text;
    public String minPrice;
    public String maxPrice;
    public PrinceRangeModel(String text, String minPrice, String maxPrice) {
        this.text = text;
        this.minPrice = minPrice;
        this.maxPrice = maxPrice;
    }
}
