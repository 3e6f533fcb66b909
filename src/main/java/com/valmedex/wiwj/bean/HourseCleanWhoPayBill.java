/*
 * Holds the customer billed for cleaning: the customer id and name plus the related contract id,
 * all as strings. It is Serializable so it can be passed between screens in an Intent.
 */
package com.valmedex.wiwj.bean;

import java.io.Serializable;

/**
 * 保洁申请人 (customer who pays the cleaning bill).
 */
public class HourseCleanWhoPayBill implements Serializable {
    private String customerId;
    private String customerName;
    private String contractId;

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getContractId() {
        return contractId;
    }

    public void setContractId(String contractId) {
        this.contractId = contractId;
    }
}
