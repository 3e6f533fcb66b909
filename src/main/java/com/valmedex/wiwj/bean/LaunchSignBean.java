/*
 * Holds a sign-launch request: session and device fields at the top level, with contract, house,
 * customer and pricing details in LaunchData. Every value, including prices, years and months, is
 * a String, so nothing here converts or checks the values. LaunchData is an inner class, so it
 * needs a LaunchSignBean to be created, and serializing it writes the outer bean too.
 */
package com.valmedex.wiwj.bean;

import java.io.Serializable;
import java.util.List;

public class LaunchSignBean implements Serializable {

  public String token;
  public String saveType;
  public String isContentChanged;
  public String deviceType;
  public String version;
  public String isOfflineInput;
  public String deviceID;
  public String ownerName;
  public String ownerPhone;
  public String homePhone;
  public String id;
  /**
   * Stays null until assigned, and the top-level fields alone carry no contract content.
   */
  public LaunchData data;

  public class LaunchData implements Serializable {
    public String roomId;
    public String ownerId;
    public String houseId;
    public String agencyPhone;
    public String customerName;
    public String houseKeeperName;
    public String templateId;
    public String unitNo;
    public String contractId;
    public String rentType;
    public String agencyName;
    public String registrarType;
    public String signType;
    public String payType;
    public String signPrice;
    public String customerId;
    public String houseCreator;
    /**
     * The term is split into separate year and month Strings; nothing combines or checks them.
     */
    public String cycle_years;
    public String cycle_months;
    public String houseKeeperId;
    public String documentNo;
    public String type;
    public String documentType;
    public String states;

    public String projectName;
    public String buildingNo;
    public String buildingHouseId;
    public String projectId;
    public String roomNo;
    /**
     * Holds free-rent entries as a list of Strings, one per entry, with no length limit.
     */
    public List<String> rentFreeDays;
    public String startTime;
    public String endTime;

    public String propertyAddress;
    public String customerSex;
    public String insidePlantJJ;
    public String otherOwnershipType;
    public String documentPicUnder;
    public String elevatorInfo;
    public String propertyType;
    public String circle;
    public String floor;
    public String ownershipType;
    public String heating;
    public String insidePlant;

    /**
     * otherRequirment and otherRequirement are two separate fields; a value stored in one never
     * appears in the other.
     */
    public String otherRequirment;

    public String layout;
    public String totalFloor;
    public String houseOrientation;
    public String districtName;
    public String districtId;
    public String arroundTraffic;
    public String commissionPrice;
    public String lauchTime;

    public String rentPrice;
    public String depositPrice;
    public String documentPicBelow;
    public String serviceFee;
    public String otherRequirement;
    public String space;
    public String photoUrl;
  }
}
