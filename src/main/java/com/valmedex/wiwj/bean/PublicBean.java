/*
 * Wraps the 公盘 house list reply: a success flag, an error string, and a list of DataBean rows.
 * Each row describes one house by id, code, project, layout counts, floors, orientation, price,
 * area and status fields. Every DataBean value is a String, so display code can show values as
 * they are but must parse any it calculates with.
 */
package com.valmedex.wiwj.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 公盘房源列表响应.
 */
public class PublicBean implements Serializable {
    private boolean success;
    /**
     * Named error here, where the other replies use errorMsg, so code that reads error text from
     * several replies has to call getError for this one.
     */
    private String error;
    /**
     * Null when the reply has no list, so code that iterates it checks for null first.
     */
    private List<DataBean> data;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested and Serializable, so a row can be created without an outer PublicBean and
     * passed on its own in an Intent.
     */
    public static class DataBean implements Serializable {
        private String houseId;
        private String projectName;
        /**
         * fewRoom, fewHall and fewKitchen are strings, and a missing one is null rather than "0"
         * unless the reader substitutes a value, as ShikanSeeActivity's num does for its own
         * counts.
         */
        private String fewRoom;
        private String fewHall;
        private String fewKitchen;
        private String ownerName;
        private String houseCode;
        /**
         * floor and totalFloor are separate strings. Building a combined label needs a null check
         * on each, and comparing them needs each parsed to a number.
         */
        private String floor;
        private String totalFloor;
        private String houseOrientation;
        /**
         * commissionPrice and area are also strings, so any sum, ratio or sort on them must parse
         * and handle null first.
         */
        private String commissionPrice;
        private String area;
        /**
         * surveyStatus, isAssess and priceTendency are string codes whose values this class does
         * not define, so any check against them lives in the code that reads them.
         */
        private String surveyStatus;
        private String isAssess;
        private String priceTendency;

        public String getHouseId() {
            return houseId;
        }

        public void setHouseId(String houseId) {
            this.houseId = houseId;
        }

        public String getProjectName() {
            return projectName;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public String getFewRoom() {
            return fewRoom;
        }

        public void setFewRoom(String fewRoom) {
            this.fewRoom = fewRoom;
        }

        public String getFewHall() {
            return fewHall;
        }

        public void setFewHall(String fewHall) {
            this.fewHall = fewHall;
        }

        public String getFewKitchen() {
            return fewKitchen;
        }

        public void setFewKitchen(String fewKitchen) {
            this.fewKitchen = fewKitchen;
        }

        public String getOwnerName() {
            return ownerName;
        }

        public void setOwnerName(String ownerName) {
            this.ownerName = ownerName;
        }

        public String getHouseCode() {
            return houseCode;
        }

        public void setHouseCode(String houseCode) {
            this.houseCode = houseCode;
        }

        public String getFloor() {
            return floor;
        }

        public void setFloor(String floor) {
            this.floor = floor;
        }

        public String getTotalFloor() {
            return totalFloor;
        }

        public void setTotalFloor(String totalFloor) {
            this.totalFloor = totalFloor;
        }

        public String getHouseOrientation() {
            return houseOrientation;
        }

        public void setHouseOrientation(String houseOrientation) {
            this.houseOrientation = houseOrientation;
        }

        public String getCommissionPrice() {
            return commissionPrice;
        }

        public void setCommissionPrice(String commissionPrice) {
            this.commissionPrice = commissionPrice;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getSurveyStatus() {
            return surveyStatus;
        }

        public void setSurveyStatus(String surveyStatus) {
            this.surveyStatus = surveyStatus;
        }

        public String getIsAssess() {
            return isAssess;
        }

        public void setIsAssess(String isAssess) {
            this.isAssess = isAssess;
        }

        public String getPriceTendency() {
            return priceTendency;
        }

        public void setPriceTendency(String priceTendency) {
            this.priceTendency = priceTendency;
        }
    }
}
