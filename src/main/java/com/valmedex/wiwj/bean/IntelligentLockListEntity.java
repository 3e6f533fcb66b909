/*
 * Holds a list of smart locks grouped by project, behind a success flag and error fields. Unlike
 * most beans here, every field is private and is reached through getters and setters. The data
 * list holds DataEntity groups, and each group holds SmartLockListEntity items with lock, house,
 * room and address fields. No class declares a serialVersionUID, so the default is computed from
 * the class shape, and any added or removed member breaks serialized copies.
 */
package com.valmedex.wiwj.bean;

import java.io.Serializable;
import java.util.List;

public class IntelligentLockListEntity implements Serializable {

    private String errorType;
    private String errorMsg;
    private boolean success;
    /**
     * Stays null until setData is called; getData hands back that same list, not a copy.
     */
    private List<DataEntity> data;

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setErrorType(String errorType) {
        this.errorType = errorType;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getErrorType() {
        return errorType;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public List<DataEntity> getData() {
        return data;
    }

    /**
     * Static nested, so an instance needs no outer IntelligentLockListEntity object and holds no
     * hidden reference to one.
     */
    public static class DataEntity implements Serializable {

        /**
         * Typed Object, so any value can be stored here; a caller must cast before using it as a
         * number or a String.
         */
        private Object id;
        private String projectName;

        public void setId(Object id) {
            this.id = id;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public void setSmartLockList(List<SmartLockListEntity> smartLockList) {
            this.smartLockList = smartLockList;
        }

        public Object getId() {
            return id;
        }

        public String getProjectName() {
            return projectName;
        }

        public List<SmartLockListEntity> getSmartLockList() {
            return smartLockList;
        }

        /**
         * Declared after its accessors, but Java resolves fields regardless of order, so the
         * accessors above still refer to it.
         */
        private List<SmartLockListEntity> smartLockList;

        /**
         * Static nested as well, so it can be built on its own and added to a DataEntity's
         * smartLockList.
         */
        public static class SmartLockListEntity implements Serializable {

            private String lockId;
            private String houseId;
            private String address;
            private String roomId;

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public void setLockId(String lockId) {
                this.lockId = lockId;
            }

            public void setHouseId(String houseId) {
                this.houseId = houseId;
            }

            public void setRoomId(String roomId) {
                this.roomId = roomId;
            }

            public String getLockId() {
                return lockId;
            }

            public String getHouseId() {
                return houseId;
            }

            public String getRoomId() {
                return roomId;
            }

            /**
             * Location fields for one lock, each stored exactly as given, with no parsing or
             * checks.
             */
            private String houseNO;
            private String location;
            private String floorNO;
            private String unit;

            public void setFloorNO(String floorNO) {
                this.floorNO = floorNO;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }

            public void setHouseNO(String houseNO) {
                this.houseNO = houseNO;
            }

            public void setLocation(String location) {
                this.location = location;
            }

            public String getFloorNO() {
                return floorNO;
            }

            public String getUnit() {
                return unit;
            }

            public String getHouseNO() {
                return houseNO;
            }

            public String getLocation() {
                return location;
            }

        }
    }


    /**
     * Builds the text by plain concatenation; a null list prints as "null", and DataEntity items
     * print in Object's default class-and-hash form, since DataEntity overrides nothing.
     */
    @Override
    public String toString() {
        return "IntelligentLockListEntity [success=" + success + ", errorType=" + errorType + ", errorMsg=" + errorMsg + ", data=" + data + "]";
    }


}
