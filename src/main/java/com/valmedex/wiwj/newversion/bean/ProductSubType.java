/*
 * Id and name pair that extends BaseResultListBean with itself as the type argument. The no-arg
 * constructor leaves both fields null.
 */
package com.valmedex.wiwj.newversion.bean;

public class ProductSubType extends BaseResultListBean<ProductSubType> {
    public String id;
    public String dictTypeName;

    public ProductSubType() {
    }

    public ProductSubType(String id, String dictTypeName) {
        this.id = id;
        this.dictTypeName = dictTypeName;
    }
}
