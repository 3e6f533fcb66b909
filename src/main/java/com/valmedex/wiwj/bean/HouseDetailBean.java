/*
 * Holds one house-detail reply: a success flag with error type and message, the house's base data,
 * its rooms, a signing object, the customer and a rentable period. The three nested types are
 * inner classes, not static, so each Room, CustomerVO or HouseBaseInfo instance can only be
 * created through an enclosing HouseDetailBean. Each one keeps a hidden reference to that bean, so
 * serializing one nested object also writes its enclosing bean. No method here reads or checks the
 * values; every field starts as null, false or 0 until something assigns it.
 */
package com.valmedex.wiwj.bean;

import java.io.Serializable;
import java.util.List;

public class HouseDetailBean implements Serializable {

  /**
   * Changing this number makes previously serialized HouseDetailBean data fail to load with an
   * InvalidClassException; the nested types keep their own separate numbers.
   */
  private static final long serialVersionUID = 2L;
  public boolean success;
  public String errorType;
  public String errorMsg;
  public List<Room> rooms;
  public HouseBaseInfo data;
  public SignVo signVo;
  /**
   * Independent of HouseBaseInfo.canBeRentedPeriod; setting one never updates the other.
   */
  public String canBeRentedPeriod;//可租期
  public CustomerVO customerVO;

  /**
   * Java serialization of a CustomerVO requires its enclosing HouseDetailBean to be Serializable
   * as well, which it is.
   */
  public class CustomerVO implements Serializable {
    private static final long serialVersionUID = 12L;
    public  String customName;
    public String customPhone;
    public String customId;
  }

  /**
   * One entry of rooms; its signing and vacancy fields mirror the house-level ones in
   * HouseBaseInfo but are stored per room.
   */
  public class Room implements Serializable {

    private static final long serialVersionUID = 11L;
    public String roomArea;
    public String id;
    public String roomName;
    public String signingState;
    public String signingStateName;
    public String vacantStartDate;
    public String vacantEndDate;
    public String isReservation;//租赁，预定，出租中  isReservation = yes 0  no 1
    public String roomPalePrice;//挂牌价格
    /**
     * Primitive floats, so an unset value reads as 0.0f rather than null, unlike the String-typed
     * fields of the same name in HouseBaseInfo.
     */
    public float cfPricingPrice;//租约定价
    public float cfMonthRent;//租约月租金
    public String cfPaymentType;//租约备注部分
  }

  /**
   * Most fields are public and read directly; only the three cf fields at the end are private and
   * go through the accessors below.
   */
  public class HouseBaseInfo implements Serializable {

    private static final long serialVersionUID = 1L;
    public String totalFloor;
    public String houseOrientation;
    public String rentType;
    public String signingState;
    public String houseCode;
    public String lockType;
    public String payTypeNm;
    public String houseStates;
    public String rentPrice;//月租金
    public String id;
    public String unit;
    public String circle;
    public String serviceCharge;
    public String isFire;
    public String adminAddress;
    public String floor;
    public String space;
    public String orientationId;
    public String inDistrict;
    public String advertMap;
    public String fewHall;
    public String templateId;
    public String elevatorNumber;
    public String fewToilet;
    public String houseNO;
    public String fmpic;
    public String propertyAddress;
    public String fewRoom;
    public String sfPriceFixingFlg;
    public String fewKitchen;
    public String elevatorHouseholds;
    public String payType;
    public String heating;
    /**
     * Defaults to false when never set, which reads the same as an explicit false.
     */
    public boolean entireRent;//合租或整租 true为整租
    public String depositId;
    public String structure;
    public String buildingHouseId;
    public String indoors;
    public String transitInfo;
    public String roomType;
    public String depositMoney;
    public String indoorsJJ;
    public String surroundingTraffic;
    public String taskStates;
    public String isReservation;
    public String vacantStartDate;
    public String projectName;
    public String vacantEndDate;
    public List<String> pic;
    public String persIntroduction;//个人优点
    public String floorNO;
    public String ownerNmDefault;
    public String ownerPhoneDefault;
    public String subwayInfo;
    public String projectId;
    public String priceCap;
    public String canBeRentedPeriod;//可租期
    public String roomOrientation;
    public String propertyType;
    public String traffic;
    public String otherRequest;
    public String startTime;
    public String endTime;
    /**
     * Primitive doubles default to 0.0, so an unset coordinate pair cannot be told apart from (0,
     * 0).
     */
    public double X;
    public double Y;
    public String ownerId;//业主ID
    public String createTime;//维护时间
    /**
     * Kept as Strings here, while Room stores the same-named values as float.
     */
    private String cfPricingPrice;
    private String cfMonthRent;
    private String cfPaymentType;

    public String getCanBeRentedPeriod() {
      return canBeRentedPeriod;
    }

    public void setCanBeRentedPeriod(String canBeRentedPeriod) {
      this.canBeRentedPeriod = canBeRentedPeriod;
    }


    public String getSfPriceFixingFlg() {
      return sfPriceFixingFlg;
    }

    public void setSfPriceFixingFlg(String sfPriceFixingFlg) {
      this.sfPriceFixingFlg = sfPriceFixingFlg;
    }

    public String getCfPricingPrice() {
      return cfPricingPrice;
    }

    public void setCfPricingPrice(String cfPricingPrice) {
      this.cfPricingPrice = cfPricingPrice;
    }

    public String getCfMonthRent() {
      return cfMonthRent;
    }

    public void setCfMonthRent(String cfMonthRent) {
      this.cfMonthRent = cfMonthRent;
    }

    public String getCfPaymentType() {
      return cfPaymentType;
    }

    public void setCfPaymentType(String cfPaymentType) {
      this.cfPaymentType = cfPaymentType;
    }
  }
}
