/*
 * Holds one pricing summary: house and room IDs, the minimum payment cycle and all payment cycles,
 * late-rent and early-retreat values, the minimum monthly rent and the deposit types. Every field
 * starts non-null, and every setter keeps it so by replacing a null argument with an empty value
 * of the same kind, so each getter can be read without a null check.
 */
package org.app.houseKeeper.vo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.app.common.dto.MapInfo;

public class CfHousePricingDetailsVO implements Serializable
{

	private static final long serialVersionUID = -2386603978743533679L;
	
	private String houseId = "";  //  房源ID
	
	private String roomId = "";  //  房间ID
    
	private MapInfo minPaymentCycle = new MapInfo();  //  付款周期
	
	private List<MapInfo> paymentCycleList = new ArrayList<MapInfo>();  //  付款周期(List)
    
	private String theLateRentDay = "";  //  租金逾期
	
	private String theEarlyRetreatDay = "";  //  提前退租
    
	private String minRentPrice = ""; //  房源租金（元/月）
	
	private List<MapInfo> depositTypeList = new ArrayList<MapInfo>();  //  押金类型(List)

	public String getHouseId() {
		return houseId;
	}

	public void setHouseId(String houseId) {
		this.houseId = this.null2Empty(houseId);
	}

	public String getRoomId() {
		return roomId;
	}

	public void setRoomId(String roomId) {
		this.roomId = this.null2Empty(roomId);
	}

	public MapInfo getMinPaymentCycle() {
		return minPaymentCycle;
	}

	public void setMinPaymentCycle(MapInfo minPaymentCycle) {
		
		// A null argument becomes a new empty MapInfo; anything else is stored as the same
		// reference, so the caller's later changes to it show through the getter.
		minPaymentCycle = minPaymentCycle == null?new MapInfo():minPaymentCycle;
		this.minPaymentCycle = minPaymentCycle;
	}

	public List<MapInfo> getPaymentCycleList() {
		return paymentCycleList;
	}

	public void setPaymentCycleList(List<MapInfo> paymentCycleList) {
		// The list follows the same null rule: null becomes a new empty ArrayList, while an empty
		// list passed in is kept as given.
		paymentCycleList = paymentCycleList == null?new ArrayList<MapInfo>():paymentCycleList;
		this.paymentCycleList = paymentCycleList;
	}

	public String getTheLateRentDay() {
		return theLateRentDay;
	}

	public void setTheLateRentDay(String theLateRentDay) {
		this.theLateRentDay = this.null2Empty(theLateRentDay);
	}

	public String getTheEarlyRetreatDay() {
		return theEarlyRetreatDay;
	}

	public void setTheEarlyRetreatDay(String theEarlyRetreatDay) {
		this.theEarlyRetreatDay = this.null2Empty(theEarlyRetreatDay);
	}

	public String getMinRentPrice() {
		return minRentPrice;
	}

	public void setMinRentPrice(String minRentPrice) {
		this.minRentPrice = this.null2Empty(minRentPrice);
	}

	public List<MapInfo> getDepositTypeList() {
		return depositTypeList;
	}

	public void setDepositTypeList(List<MapInfo> depositTypeList) {
		depositTypeList = depositTypeList == null?new ArrayList<MapInfo>():depositTypeList;
		this.depositTypeList = depositTypeList;
	}
	
	/**
	 * Maps only null to ""; every other string is returned unchanged.
	 */
	private String null2Empty(String str)
	{
		return str == null?"":str;
	}
}
