/*
 * Models a rental-house detail result as plain data: an envelope with a success flag, an error
 * message and an error type around one DataBean, which holds the listing's fields and a list of
 * RoomInfoBean entries for single rooms. Every method is a getter that returns the stored
 * reference or a setter that overwrites it, so nothing is computed or validated, and an unset
 * field reads back as null, or false for success. All three classes implement Serializable, since
 * Java serialization writes every reachable field and needs each nested bean to be serializable
 * too.
 */
package com.valmedex.wiwj.newversion.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Nothing here ties the four fields together: each is set on its own, so code that reads data
 * should handle null itself rather than assume a true success means data is present.
 */
public class RentHouseDetailsBean implements Serializable {

    /**
     * A primitive boolean, so a new instance reads as unsuccessful until setSuccess(true) is
     * called.
     */
    private boolean success;
    /**
     * Single nested result object; getData returns null until setData is called.
     */
    private DataBean data;
    /**
     * Free-text error fields; no code here checks them or combines them with success.
     */
    private String errorMsg;
    private String errorType;

    /**
     * Uses the is prefix for the boolean getter, the JavaBeans form, so property tools see a
     * property named success.
     */
    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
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
     * Static nested class, so it can be created and serialized without an enclosing
     * RentHouseDetailsBean instance; it must stay Serializable because the outer bean holds it in
     * a field.
     */
    public static class DataBean implements Serializable {

        private String vacantId;
        private String houseId;
        /**
         * recentlyBus and theSite are typed Object, so any value fits, but serializing this bean
         * fails with NotSerializableException if the stored object is not itself serializable.
         */
        private Object recentlyBus;
        private Object theSite;
        /**
         * Stored as raw text; no allowed set of values is checked here.
         */
        private String rentType;
        private String houseCode;
        /**
         * area and the other size and count fields are strings, so callers parse them and must
         * handle null or non-numeric text themselves.
         */
        private String area;
        private String roomName;
        private String propertyType;
        private String projectYears;
        /**
         * floor and totalFloor are independent strings; nothing here checks that floor does not
         * exceed totalFloor.
         */
        private String floor;
        private String totalFloor;
        private String style;
        private String houseOrientation;
        private String ownershipType;
        /**
         * fewRoom, fewHall, fewKitchen and fewToilet each hold one count as text, such as "2";
         * turning them into numbers is left to callers.
         */
        private String fewRoom;
        private String fewHall;
        private String fewKitchen;
        private String fewToilet;
        private String propertyAddress;
        private String adminAddress;
        private String heating;
        /**
         * indoors and indoorsJJ are separate strings, and nothing keeps them in step.
         */
        private String indoors;
        private String indoorsJJ;
        /**
         * House-level price text; each RoomInfoBean carries its own rentPrice, and nothing here
         * derives one from the other.
         */
        private String rentPrice;
        /**
         * Kept as a String code, so compare it with equals on text such as "1", not as a number.
         */
        private String payType;
        /**
         * A String rather than a boolean; what counts as shown is decided by the caller.
         */
        private String showReserveIcon;
        /**
         * Both dates are plain strings with no format or order check, so an end date before the
         * start date is stored as given.
         */
        private String vacantStartDate;
        private String vacantEndDate;
        private String houseCertificateType;
        /**
         * Stored apart from houseCertificateType; nothing here clears the number when the type
         * changes.
         */
        private String houseCertificateNO;
        /**
         * The belong fields are five independent strings, distinct from ownerName and ownerPhone
         * below.
         */
        private String belongUserName;
        private String belongDqRegion;
        private String belongUserPhone;
        private String belongZtRegion;
        private String belongDzRegion;
        /**
         * A String flag, not a boolean, kept exactly as set.
         */
        private String yerOrNoSubway;
        /**
         * x and y are kept as text; any numeric use needs parsing and a null check by the caller.
         */
        private String x;
        private String y;
        /**
         * Image list held by reference: the getter hands back the same list, so a caller that
         * edits it changes this bean. Null until set.
         */
        private List<String> slideShowImage;
        /**
         * Per-room entries; for the bean to serialize, the list implementation and each
         * RoomInfoBean must be serializable.
         */
        private List<RoomInfoBean> roomInfo;
        private String ownerName;
        private String ownerPhone;
        private String numberOfVisitCustomer;
        private String projectName;

        /**
         * The backing field adminAddressSecrecy is declared further down; Java lets fields appear
         * anywhere in the class body, so the order has no effect.
         */
        public String getAdminAddressSecrecy() {
            return adminAddressSecrecy;
        }

        public void setAdminAddressSecrecy(String adminAddressSecrecy) {
            this.adminAddressSecrecy = adminAddressSecrecy;
        }

        public String getPropertyType() {
            return propertyType;
        }

        public void setPropertyType(String propertyType) {
            this.propertyType = propertyType;
        }

        /**
         * Separate from adminAddress; neither is derived from the other.
         */
        private String adminAddressSecrecy;

        public String getOwnerName() {
            return ownerName;
        }

        public void setOwnerName(String ownerName) {
            this.ownerName = ownerName;
        }

        public String getOwnerPhone() {
            return ownerPhone;
        }

        public void setOwnerPhone(String ownerPhone) {
            this.ownerPhone = ownerPhone;
        }

        public String getVacantId() {
            return vacantId;
        }

        public void setVacantId(String vacantId) {
            this.vacantId = vacantId;
        }

        /**
         * House-level sfContractId; RoomInfoBean has a field of the same name that is set
         * independently.
         */
        public String getSfContractId() {
            return sfContractId;
        }

        public void setSfContractId(String sfContractId) {
            this.sfContractId = sfContractId;
        }

        private String sfContractId;

        public String getHouseId() {
            return houseId;
        }

        public void setHouseId(String houseId) {
            this.houseId = houseId;
        }

        /**
         * As with sfContractId, roomId exists both here and on each RoomInfoBean with no link
         * between them.
         */
        public String getRoomId() {
            return roomId;
        }

        public void setRoomId(String roomId) {
            this.roomId = roomId;
        }

        private String roomId;


        public String getShowReserveIcon() {
            return showReserveIcon;
        }

        public void setShowReserveIcon(String showReserveIcon) {
            this.showReserveIcon = showReserveIcon;
        }

        public String getHouseCode() {
            return houseCode;
        }

        public void setHouseCode(String houseCode) {
            this.houseCode = houseCode;
        }

        public String getRentType() {
            return rentType;
        }

        public void setRentType(String rentType) {
            this.rentType = rentType;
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

        public String getFewToilet() {
            return fewToilet;
        }

        public void setFewToilet(String fewToilet) {
            this.fewToilet = fewToilet;
        }

        public String getRoomName() {
            return roomName;
        }

        public void setRoomName(String roomName) {
            this.roomName = roomName;
        }

        public String getRentPrice() {
            return rentPrice;
        }

        public void setRentPrice(String rentPrice) {
            this.rentPrice = rentPrice;
        }

        /**
         * 付款方式 缺失 1 月付 2 季付 3 年付 4 半年付
         */
        public String getPayType() {
            return payType;
        }

        public void setPayType(String payType) {
            this.payType = payType;
        }

        /**
         * Returns the raw string; no parsing into a date happens here.
         */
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

        public String getHouseOrientation() {
            return houseOrientation;
        }

        public void setHouseOrientation(String houseOrientation) {
            this.houseOrientation = houseOrientation;
        }

        public String getOwnershipType() {
            return ownershipType;
        }

        public void setOwnershipType(String ownershipType) {
            this.ownershipType = ownershipType;
        }

        public String getStyle() {
            return style;
        }

        public void setStyle(String style) {
            this.style = style;
        }

        public String getPropertyAddress() {
            return propertyAddress;
        }

        public void setPropertyAddress(String propertyAddress) {
            this.propertyAddress = propertyAddress;
        }

        public String getAdminAddress() {
            return adminAddress;
        }

        public void setAdminAddress(String adminAddress) {
            this.adminAddress = adminAddress;
        }

        /**
         * 房本类型  1 有   2无
         */
        public String getHouseCertificateType() {
            return houseCertificateType;
        }

        public void setHouseCertificateType(String houseCertificateType) {
            this.houseCertificateType = houseCertificateType;
        }

        public String getHouseCertificateNO() {
            return houseCertificateNO;
        }

        public void setHouseCertificateNO(String houseCertificateNO) {
            this.houseCertificateNO = houseCertificateNO;
        }

        public String getHeating() {
            return heating;
        }

        public void setHeating(String heating) {
            this.heating = heating;
        }

        public String getIndoors() {
            return indoors;
        }

        public void setIndoors(String indoors) {
            this.indoors = indoors;
        }

        public String getIndoorsJJ() {
            return indoorsJJ;
        }

        public void setIndoorsJJ(String indoorsJJ) {
            this.indoorsJJ = indoorsJJ;
        }

        public String getBelongUserName() {
            return belongUserName;
        }

        public void setBelongUserName(String belongUserName) {
            this.belongUserName = belongUserName;
        }

        public String getBelongDqRegion() {
            return belongDqRegion;
        }

        public void setBelongDqRegion(String belongDqRegion) {
            this.belongDqRegion = belongDqRegion;
        }

        public String getBelongUserPhone() {
            return belongUserPhone;
        }

        public void setBelongUserPhone(String belongUserPhone) {
            this.belongUserPhone = belongUserPhone;
        }

        public String getBelongZtRegion() {
            return belongZtRegion;
        }

        public void setBelongZtRegion(String belongZtRegion) {
            this.belongZtRegion = belongZtRegion;
        }

        public String getBelongDzRegion() {
            return belongDzRegion;
        }

        public void setBelongDzRegion(String belongDzRegion) {
            this.belongDzRegion = belongDzRegion;
        }

        public String getProjectYears() {
            return projectYears;
        }

        public void setProjectYears(String projectYears) {
            this.projectYears = projectYears;
        }

        /**
         * Returns the stored text unchanged, or null if it was never set.
         */
        public String getX() {
            return x;
        }

        public void setX(String x) {
            this.x = x;
        }

        public String getY() {
            return y;
        }

        public void setY(String y) {
            this.y = y;
        }

        public String getYerOrNoSubway() {
            return yerOrNoSubway;
        }

        public void setYerOrNoSubway(String yerOrNoSubway) {
            this.yerOrNoSubway = yerOrNoSubway;
        }

        /**
         * Returns an untyped Object, so callers must check its runtime type before casting.
         */
        public Object getRecentlyBus() {
            return recentlyBus;
        }

        public void setRecentlyBus(Object recentlyBus) {
            this.recentlyBus = recentlyBus;
        }

        public Object getTheSite() {
            return theSite;
        }

        public void setTheSite(Object theSite) {
            this.theSite = theSite;
        }

        public String getNumberOfVisitCustomer() {
            return numberOfVisitCustomer;
        }

        public void setNumberOfVisitCustomer(String numberOfVisitCustomer) {
            this.numberOfVisitCustomer = numberOfVisitCustomer;
        }

        public List<String> getSlideShowImage() {
            return slideShowImage;
        }

        /**
         * Assignment stores the caller's list itself, not a copy, so later changes to that list
         * show up here.
         */
        public void setSlideShowImage(List<String> slideShowImage) {
            this.slideShowImage = slideShowImage;
        }

        public List<RoomInfoBean> getRoomInfo() {
            return roomInfo;
        }

        /**
         * Same reference rule as setSlideShowImage: the list passed in is stored as is.
         */
        public void setRoomInfo(List<RoomInfoBean> roomInfo) {
            this.roomInfo = roomInfo;
        }

        /**
         * One room within the house; must be Serializable because instances sit in the roomInfo
         * list of a serializable DataBean.
         */
        public static class RoomInfoBean implements Serializable {
            private String sfContractId;
            private String houseId;
            private String roomId;
            private String roomName;
            private String rentPrice;
            /**
             * Stored as text; no set of values is enforced.
             */
            private String sex;
            /**
             * statusCd and statusName are set separately, so nothing keeps the code and its
             * display name consistent.
             */
            private String statusCd;
            private String statusName;
            /**
             * A String, not a boolean, so its getter is getIsLock and the JavaBeans property name
             * is isLock.
             */
            private String isLock;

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

            public String getRoomId() {
                return roomId;
            }

            public void setRoomId(String roomId) {
                this.roomId = roomId;
            }

            public String getRoomName() {
                return roomName;
            }

            public void setRoomName(String roomName) {
                this.roomName = roomName;
            }

            public String getStatusCd() {
                return statusCd;
            }

            public void setStatusCd(String statusCd) {
                this.statusCd = statusCd;
            }

            public String getStatusName() {
                return statusName;
            }

            public void setStatusName(String statusName) {
                this.statusName = statusName;
            }

            public String getRentPrice() {
                return rentPrice;
            }

            public void setRentPrice(String rentPrice) {
                this.rentPrice = rentPrice;
            }

            public String getSex() {
                return sex;
            }

            public void setSex(String sex) {
                this.sex = sex;
            }

            public String getIsLock() {
                return isLock;
            }

            public void setIsLock(String isLock) {
                this.isLock = isLock;
            }
        }
    }
}
