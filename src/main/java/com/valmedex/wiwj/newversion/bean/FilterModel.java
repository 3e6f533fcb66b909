/*
 * A Serializable option for filter lists. Each constructor fills a different set of text, key and
 * value and leaves the rest null.
 */
package com.valmedex.wiwj.newversion.bean;

import java.io.Serializable;

public class FilterModel implements Serializable {
    public String text;
    public String key;
    public String value;

    public FilterModel(String text) {
        this.text = text;
    }

    public FilterModel(String key, String value) {
        this.key = key;
        this.value = value;
    }

    /**
     * The arguments map by position to text, key and value, whatever their parameter names.
     */
    public FilterModel(String skuName, String skuValue, String noLimit) {
        this.text = skuName;
        this.key = skuValue;
        this.value = noLimit;
    }
}
