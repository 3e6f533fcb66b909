/*
 * Carries the contract detail reply, where data holds one ContractDetail on top of whatever
 * BaseResultBean supplies. ContractDetail mixes public fields, read and written directly, with
 * private fields behind getters and setters. Amounts, codes and counts are all kept as strings,
 * and the contract term as two Dates.
 */
package com.valmedex.wiwj.bean;

import java.io.Serializable;

import java.util.Date;

/**
 * 合同详情响应.
 */
public class GetContractDetail extends BaseResultBean {
    /**
     * Public and not initialised, so it stays null until filled; check it before reading any
     * detail field.
     */
    public ContractDetail data;

    /**
     * 合同详情; flag YZ = 业主 (owner contract), ZK = 租客 (tenant contract).
     */
    public static class ContractDetail implements Serializable {
        /**
         * The money and count values from here through cycle are strings. Any arithmetic on them
         * needs a null check and parsing first, since text that is not numeric makes the parse
         * throw.
         */
        public String houseId;
        public String baseRent;
        public String repairFee;
        public String cfContractCode;
        public String rentType;
        public String priceCap;
        public String cfPrice;
        public String serviceFee;
        public String repairNum;
        public String cycle;
        /**
         * The fields from here down are private and reached only through the accessors below,
         * unlike the public fields above.
         */
        private String contractCode;
        private String contractState;
        private String address;
        private String flag;
        private String peopleName;
        private String phone;
        private String paymentType;
        /**
         * Date objects are mutable and the getters return the stored instance, so changing a
         * returned Date also changes this bean.
         */
        private Date startTime;
        private Date endTime;

        public String getContractCode() {
            return contractCode;
        }

        public void setContractCode(String contractCode) {
            this.contractCode = contractCode;
        }

        public String getContractState() {
            return contractState;
        }

        public void setContractState(String contractState) {
            this.contractState = contractState;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getFlag() {
            return flag;
        }

        public void setFlag(String flag) {
            this.flag = flag;
        }

        public String getPeopleName() {
            return peopleName;
        }

        public void setPeopleName(String peopleName) {
            this.peopleName = peopleName;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getPaymentType() {
            return paymentType;
        }

        public void setPaymentType(String paymentType) {
            this.paymentType = paymentType;
        }

        public Date getStartTime() {
            return startTime;
        }

        public void setStartTime(Date startTime) {
            this.startTime = startTime;
        }

        public Date getEndTime() {
            return endTime;
        }

        public void setEndTime(Date endTime) {
            this.endTime = endTime;
        }
    }
}
