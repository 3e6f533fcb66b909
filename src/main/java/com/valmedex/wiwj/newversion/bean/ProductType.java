/*
 * Groups a product flag and name with a list of ProductSubType entries, all supplied through the
 * single constructor.
 */
package com.valmedex.wiwj.newversion.bean;

import java.util.List;

public class ProductType {
    public String productTypeFlag;
    public String productName;

    public List<ProductSubType> productSubTypeList;

    public ProductType(String productTypeFlag, String productName, List<ProductSubType> productSubTypeList) {
        this.productTypeFlag = productTypeFlag;
        this.productName = productName;
        // The list reference is stored as given, so later changes to the caller's list show
        // through this object.
        this.productSubTypeList = productSubTypeList;
    }
}
