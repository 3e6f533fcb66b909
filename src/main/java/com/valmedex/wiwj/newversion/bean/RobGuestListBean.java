/*
 * Maps the response listing customers open to be grabbed: a success flag and a list of DataBean
 * rows. Each row holds a customer name, project, house counts, rent price and an appointment-time
 * flag. All values are kept as strings as received, counts and price included. Any arithmetic or
 * sorting must parse them first and allow for null or non-numeric text.
 */
package com.valmedex.wiwj.newversion.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 抢客列表响应.
 */
public class RobGuestListBean implements Serializable {
    private boolean success;
    /**
     * Stays null, not empty, when the response omits the list.
     */
    private List<DataBean> data;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private String id;
        private String customerName;
        private String projectName;
        /**
         * Text, not a number, so sorting by string puts "10" before "9".
         */
        private String houseCount;
        private String otherHouseCount;
        /**
         * A string as well; parse it before doing any arithmetic.
         */
        private String rentPrice;
        /**
         * Kept as the raw string; no meaning is decoded here.
         */
        private String appointmentTimeFlag;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCustomerName() {
            return customerName;
        }

        public void setCustomerName(String customerName) {
            this.customerName = customerName;
        }

        public String getProjectName() {
            return projectName;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public String getHouseCount() {
            return houseCount;
        }

        public void setHouseCount(String houseCount) {
            this.houseCount = houseCount;
        }

        public String getOtherHouseCount() {
            return otherHouseCount;
        }

        public void setOtherHouseCount(String otherHouseCount) {
            this.otherHouseCount = otherHouseCount;
        }

        public String getRentPrice() {
            return rentPrice;
        }

        public void setRentPrice(String rentPrice) {
            this.rentPrice = rentPrice;
        }

        public String getAppointmentTimeFlag() {
            return appointmentTimeFlag;
        }

        public void setAppointmentTimeFlag(String appointmentTimeFlag) {
            this.appointmentTimeFlag = appointmentTimeFlag;
        }
    }
}
