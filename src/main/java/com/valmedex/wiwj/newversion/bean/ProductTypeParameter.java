/*
 * Request parameter that adds one parentDictId to BaseRequestBean. The no-arg constructor leaves
 * that field null.
 */
package com.valmedex.wiwj.newversion.bean;

public class ProductTypeParameter extends BaseRequestBean {
    public String parentDictId;

    public ProductTypeParameter() {
    }

    public ProductTypeParameter(String parentDictId) {
        this.parentDictId = parentDictId;
    }
}
