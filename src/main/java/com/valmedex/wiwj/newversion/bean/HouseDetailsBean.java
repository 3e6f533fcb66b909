/*
 * Response that wraps one house record in data, alongside a success flag and an error type and
 * message. DataBean mixes room counts, floors, orientation, ownership and certificate details,
 * owner and agency contacts, and project identifiers. Most values are strings even when numeric;
 * ids, counts and surveyStatus are ints.
 */
package com.valmedex.wiwj.newversion.bean;

public class HouseDetailsBean {



    public DataBean data;
    public String errorType;
    public boolean success;
    public String errorMsg;

    public static class DataBean {

        public String fewRoom;
        public String area;
        public String ownershipType;
        public String structure;
        public String fewToilet;
        public String fewHall;
        public String ownerId;
        public String houseOrientation;
        public String configureId;
        public String houseCertificateType;
        public String houseCreatorName;
        public String floor;
        public int projectId;
        public String houseNO;
        public String otherCertificateName;
        public String houseCreator;
        public String agencyName;
        /**
         * Several contacts and addresses come in pairs of a plain field and a Secrecy field, such
         * as agencyPhone and agencyPhoneSecrecy. Both are plain strings, and nothing in the bean
         * relates them.
         */
        public String agencyPhoneSecrecy;
        public String inDistrict;
        public String houseCode;
        public String heating;
        public String houseOrientationName;
        public String totalFloor;
        public String indoors;
        /**
         * Int fields stay 0 when the parser does not set them, so a 0 cannot be told apart from a
         * missing value.
         */
        public int mstId;
        public String homePhoneSecrecy;
        public String decorationStatus;
        public String adminAddressSecrecy;
        public String agencyPhone;
        public String floorNO;
        public String buildingHouseId;
        public String isBelongHouse;
        public String elevatorHouseholds;
        public String houseToplimit;
        public String indoorsNames;
        public String houseCertificateNO;
        public String homePhone;
        public int evaluateAssessNum;
        public String projectName;
        public String indoorsJJ;
        public int id;
        public String indoorsJJNames;
        public String ownerName;
        public String fewKitchen;
        public String elevatorInfo;
        public String pzVersionNo;
        public String unit;
        public String propertyAddress;
        public String propertyAddressSecrecy;
        public int ownerInfoId;
        public String ownerPhone;
        public String ownerPhoneSecrecy;
        public int projectInfoId;
        public String persIntroduction;
        public String adminAddress;
        public String ownershipTypeName;
        public String registrarType;
        public String registrarTypeName;
        public String tabInfo;


          public String expEndMonth;
          /**
           * The new-prefixed counts are separate fields alongside fewRoom, fewHall, fewKitchen and
           * fewToilet.
           */
          public String newFewRoom;
          public String newFewKitchen;
          public String newFewToilet;
          public String newFewHall;
        
        public String evaluateNum;
          public String statusName;
          public String commissionPrice;
          public String houseStatus;
          /**
           * surveyStatus is an int here, while GetWaitHouseParam sends it as a string.
           */
          public int surveyStatus;
          public String estimateFlag;
    }
}
