/*
 * Serializable response wrapper for a list of room rows, with private fields reached only through
 * getters and setters. The outer class holds the success and error fields and a list of DataBean.
 * Each DataBean describes one room: project, layout, vacancy window, price, lock state and related
 * identifiers.
 */
package com.valmedex.wiwj.newversion.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class structure. Adding,
 * removing or retyping a field therefore makes previously serialized instances unreadable.
 */
public class RentBean implements Serializable {

    private boolean success;
    private String errorType;
    private String errorMsg;
    /**
     * Java serialization writes this list along with the object, so the list and every element
     * must be serializable. DataBean implements Serializable for that reason, and any other
     * element type would fail with NotSerializableException.
     */
    private List<DataBean> data;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getErrorType() {
        return errorType;
    }

    public void setErrorType(String errorType) {
        this.errorType = errorType;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    /**
     * Returns the stored reference itself, so a caller that modifies the list changes this bean's
     * contents.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Stores the given reference without copying, so the caller and this bean share one list
     * afterwards.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One room row where every field is a String, including area, floor, totalFloor, rentPrice and
     * remainedVacantDays. Arithmetic or sorting on them needs parsing, because text order differs
     * from numeric order: "9" sorts after "10".
     */
    public static class DataBean implements Serializable {

        private String projectName;
        private String roomId;
        private String roomName;
        private String area;
        private String floor;
        private String totalFloor;
        private String fewRoom;
        private String fewHall;
        private String rentType;
        /**
         * The vacancy dates are plain strings, and nothing here parses them or checks that the
         * start comes before the end.
         */
        private String vacantStartDate;
        private String vacantEndDate;
        private String rentPrice;
        private String payType;
        private String style;
        /**
         * isLock is a String, not a boolean, so tests on it compare text, and null is a possible
         * third value.
         */
        private String isLock;
        /**
         * houseId, roomId, vacantId, houseCode and sfContractId are independent identifier strings
         * with no link enforced between them.
         */
        private String houseId;
        private String vacantId;
        private String coverImage;
        private String houseCode;
        private String sfContractId;

        /**
         * showReserveIcon is a String like isLock, so a null value needs separate handling from
         * any text value.
         */
        private String showReserveIcon;
        private String remainedVacantDays;

        /**
         * Every accessor passes its value straight through without validation or conversion, so a
         * null that goes in comes back out.
         */
        public String getVacantId() {
            return vacantId;
        }

        public void setVacantId(String vacantId) {
            this.vacantId = vacantId;
        }

        public String getSfContractId() {
            return sfContractId;
        }

        public void setSfContractId(String sfContractId) {
            this.sfContractId = sfContractId;
        }

        public String getHouseId() {
            return houseId;
        }

        public void setHouseId(String houseId) {
            this.houseId = houseId;
        }

        public String getRemainedVacantDays() {
            return remainedVacantDays;
        }

        public void setRemainedVacantDays(String remainedVacantDays) {
            this.remainedVacantDays = remainedVacantDays;
        }

        public String getRoomId() {
            return roomId;
        }

        public void setRoomId(String roomId) {
            this.roomId = roomId;
        }

        public String getHouseCode() {
            return houseCode;
        }

        public void setHouseCode(String houseCode) {
            this.houseCode = houseCode;
        }

        public String getShowReserveIcon() {
            return showReserveIcon;
        }

        public void setShowReserveIcon(String showReserveIcon) {
            this.showReserveIcon = showReserveIcon;
        }

        public String getCoverImage() {
            return coverImage;
        }

        public void setCoverImage(String coverImage) {
            this.coverImage = coverImage;
        }

        public String getProjectName() {
            return projectName;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public String getRoomName() {
            return roomName;
        }

        public void setRoomName(String roomName) {
            this.roomName = roomName;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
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

        public String getRentType() {
            return rentType;
        }

        public void setRentType(String rentType) {
            this.rentType = rentType;
        }

        public String getVacantStartDate() {
            return vacantStartDate;
        }

        public void setVacantStartDate(String vacantStartDate) {
            this.vacantStartDate = vacantStartDate;
        }

        public String getVacantEndDate() {
            return vacantEndDate;
        }

        public void setVacantEndDate(String vacantEndDate) {
            this.vacantEndDate = vacantEndDate;
        }

        public String getRentPrice() {
            return rentPrice;
        }

        public void setRentPrice(String rentPrice) {
            this.rentPrice = rentPrice;
        }

        public String getPayType() {
            return payType;
        }

        public void setPayType(String payType) {
            this.payType = payType;
        }

        public String getStyle() {
            return style;
        }

        public void setStyle(String style) {
            this.style = style;
        }

        /**
         * The getter uses the get prefix because the property is a String, so no isIsLock form
         * exists.
         */
        public String getIsLock() {
            return isLock;
        }

        public void setIsLock(String isLock) {
            this.isLock = isLock;
        }
    }
}
