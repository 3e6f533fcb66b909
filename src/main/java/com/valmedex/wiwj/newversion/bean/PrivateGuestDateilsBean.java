/*
 * Response wrapper for a single private-guest detail record: a success flag, error fields and one
 * DataBean. DataBean holds tenant, order, price and layout fields, and it nests two lists.
 * LineInfoBean groups StationInfoBean entries under each subway line, and VisitPlanBean lists
 * planned visits, so station data sits two levels below DataBean.
 */
package com.valmedex.wiwj.newversion.bean;

import java.util.List;

public class PrivateGuestDateilsBean {

    public boolean success;
    public String errorType;
    public String errorMsg;
    public DataBean data;

    public static class DataBean {
        /**
         * id, businessCircleId, projectInfoId and orderId are ints, so a missing value reads as 0,
         * not null.
         */
        public int id;
        public String projectName;
        public String rentType;
        public String tenantName;
        public String tenantNum;
        public String tenantSex;
        /**
         * Several fields come in pairs, such as tenantSex with tenantSexName and rentType with
         * rentTypeName. Nothing here keeps a pair consistent, so change both together.
         */
        public String tenantSexName;
        public String tenantPhone;
        /**
         * Object-typed fields have no declared shape, so callers must check the runtime type
         * before casting.
         */
        public Object tenantEmail;
        public Object goAddress;
        public String backupPhone;
        public Object systemCode;
        public String tenantOccupation;
        public String tenantOccupationName;
        public Object tenantEducation;
        public Object birthTime;
        public Object hobby;
        public Object maritalStatus;
        public Object star;
        public Object wifePhone;
        public Object companyName;
        public String tenantSourceType;
        public Object tenantDocumentType;
        public Object tenantDocumentNO;
        public Object tenantStatus;
        public Object tenantPhonePlaintext;
        public Object protectId;
        public int businessCircleId;
        public Object ipAddress;
        public Object photoUrl;
        public int projectInfoId;
        public Object homePhone;
        public String businessCircleName;

        public String checkInExpectedTime;
        /**
         * checkInExpectedTime and checkInExpectedTimeFmt are separate strings with no conversion
         * between them, so setting one leaves the other unchanged.
         */
        public String checkInExpectedTimeFmt;
        public String remark;

        public int orderId;
        public String orderType;

        public String intentionLeaseTime;
        public String intentionLeaseTimeName;
        public String rentTypeName;
        public String seeHouseExpectedTime;
        public String seeHouseExpectedTimeName;
        public String tenantSourceTypeName;

        /**
         * All three prices here are strings, unlike the int startprice in PrivateGuestBean, so
         * parse them before any numeric comparison.
         */
        public String startPrice;
        public String endPrice;
        public String hopePrice;

        /**
         * The room, hall, kitchen and toilet counts are strings, so they need parsing before any
         * arithmetic.
         */
        public String fewToilet;

        public String fewRoom;

        public String fewHall;

        public String fewKitchen;
        /**
         * Either list may be null when unset. Each LineInfoBean carries its own stationInfo list,
         * so reaching a station means iterating two levels.
         */
        public List<LineInfoBean> lineInfo;
        public List<VisitPlanBean> visitPlan;

        /**
         * This block of Object fields has no declared types, and nothing in the shown code reads
         * them.
         */
        public Object agentCredentailNo;
        public Object agentCredentialType;
        public Object agentName;
        public Object authenticationCreateTime;
        public Object authenticationCreator;
        public Object authenticationFlg;
        public Object authenticationType;
        public Object authenticationUpdateTime;
        public Object authenticationUpdater;
        public Object belongDistrict;
        public Object belongsShopId;
        public Object belongsUserId;
        public Object city;
        public Object companyPhone;
        public Object postalCode;
        public Object province;
        public Object recn;
        public Object recnContactInformation;
        public Object recnDocumentNO;
        public Object subwayLines;
        public Object subwayStations;
        public Object tenantEnName;
        public Object town;
        public String erpTenantNo;

        /**
         * Every field is a String, including visitPlanTime, and nothing here parses it as a date.
         */
        public static class VisitPlanBean {

            public String id;
            public String visitPlanTime;
            public String adminAddress;
            public String meetingPlace;
        }

        public static class LineInfoBean {

            public String id;
            public String lineName;
            public List<StationInfoBean> stationInfo;

            /**
             * A single station, identified by a string id and a name.
             */
            public static class StationInfoBean {

                public String id;
                public String stationName;
            }
        }
    }
}
