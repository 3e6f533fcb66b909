/*
 * Detail response for one contract. It is Serializable down to its room entries, so the whole
 * object can be put into a Bundle or an Intent extra. data holds house, owner and contract fields,
 * a list of picture strings and a list of rooms.
 */
package com.valmedex.wiwj.newversion.bean;

import java.io.Serializable;
import java.util.List;

public class EntrustContractDetailsBean implements Serializable {



    public Object code;
    public DataBean data;
    public String error;
    public boolean success;

    /**
     * Nested classes must also be Serializable; otherwise serializing the outer bean throws
     * NotSerializableException.
     */
    public static class DataBean implements  Serializable {

        public String houseCode;
        public String ownerMobileSecrecy;
        public String adminAddressSecrecy;
        public String propertyAddressSecrecy;
        public String houseId;
        public String sfContractCode;
        public String sfContractId;
        public String ownerName;
        public String applyForPassword;
        public String rentType;
        public String paymentType;
        public String houseSpace;
        /**
         * These boxed Boolean flags may be null, and unboxing a null throws NullPointerException.
         */
        public Boolean isShowRepairButton;
        public Boolean isRepair;
        public String structureType;
        public List<String> housePic;
        public List<RoomInfoBean> roomInfo;

        public static class RoomInfoBean implements  Serializable{

            public String roomOrder;
            public String roomName;
            public String roomArea;
            public String roomOrientation;
            public String roomId;
        }
    }

}
