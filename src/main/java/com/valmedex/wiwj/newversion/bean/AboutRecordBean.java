/*
 * Response with a success flag, an error message and type, and a list of records. Each record is
 * tied to a house, a room and a tenant, along with creator and time fields.
 */
package com.valmedex.wiwj.newversion.bean;

import java.util.List;

public class AboutRecordBean {



    public boolean success;
    public String errorMsg;
    public String errorType;
    public List<DataBean> data;

    public static class DataBean {

        public String houseCode;
        public String projectName;
        /**
         * houseId and roomId are ints here, while the other beans hold them as strings.
         */
        public int houseId;
        /**
         * A field typed Object can hold whatever value the parser produced, so callers must check
         * its type or cast it before use.
         */
        public Object jjrPhone;
        public Object meetingPlace;
        public Object jjrId;
        public String creatorName;
        public Object floor;
        public String tenantPhone;
        public Object fewKitchen;
        public Object appointmentTime;
        public String visitPlanTime;
        public Object ownerName;
        public String tenantNum;
        public Object fewHall;
        public Object customerId;
        public Object area;
        public String price;
        public Object isMsgPushed;
        public int roomId;
        public Object fewToilet;
        public Object phone;
        public String tenantName;
        public int tenantId;
        public int id;
        public Object orderType;
        public boolean isDeal;
        public Object jjrname;
        public Object orderId;
        public String createtime;
        public Object fewRoom;
    }
}
