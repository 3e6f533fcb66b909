/*
 * Holds a contract save request: four top-level strings for the device and session plus one nested
 * Data object carrying the contract, customer, house and pricing fields. Every field is public and
 * mutable with no validation, so callers fill it directly and any unset field stays null. Apart
 * from the three lists, every value is kept as a String, including prices, dates, counts and
 * yes/no flags.
 */
package com.valmedex.wiwj.bean;

import java.io.Serializable;
import java.util.List;

public class ContractSaveVO {

	public Data data;
	public String deviceID;
	public String deviceType;
	public String token;
	public String version;

	/**
	 * Non-static inner class, so each Data instance keeps a reference to the ContractSaveVO that
	 * created it and cannot be constructed without one.
	 */
	public class Data implements Serializable {

		private static final long serialVersionUID = 1L;

		public String area;

		public String arroundTraffic;

		public String buildingHouseId;

		public String buildingNo;

		public String circle;

		public String configure;

		public String configureName;
		public String configureVersion;

		public String configureVersionName;

		public String contractId;

		public String customerId;

		public String customerName;

		public String customerSex;

		public String cycle_months;

		public String cycle_years;

		public String depositPrice;

		public String districtId;

		public String districtName;

		public String documentNo;
		public String documentPicBelow;
		public String documentPicUnder;

		public String documentType;
		public String endTime;
		public String entrustRent;

		public String fewHall;

		public String fewKitchen;

		public String fewRoom;

		public String fewToilet;

		public String floor;

		public String geju;

		public String homeTypeXY;

		public String homeTypeXYName;

		public String houseId;

		public String houseKeeperId;

		public String houseKeeperName;

		public String houseOrientation;

		public String insidePlant;

		public String insidePlantJJ;

		public String isHanshui;

		public String isIncrease;

		public String isMortgage;

		public String isMortgageName;

		public String jiadianpeizhi;
		public String jiaju;
		public String lauchTime;
		public String layout;
		/**
		 * The three list fields start as null, not empty, until assigned.
		 */
		public List<SFPriceAddBean> listCyclePrice;
		public List<HouseInfoPublicRooms> listHouseInfoPublicRooms;
		public List<HouseInfoRooms> listHouseInfoRooms;
		/**
		 * otherRequirement and otherRequirment are separate fields; writing one leaves the other
		 * unchanged.
		 */
		public String otherRequirement;
		public String otherRequirment;
		public String payType;
		public String photoUrl;
		public String printCheckStateId;
		public String projectId;
		public String projectName;
		public String propertyType;
		public String ranqiRsq;
		public String ranqiZao;
		public List<String> rentFreeDays;

		public String rentPrice;

		public String rentType;
		public String rentUse;
		public String roomId;

		public String roomNo;
		public String serviceFee;

		public String shuilv;

		public String signPrice;

		public String signType;
		public String space;
		public String startTime;

		public String states;

		public String templateId;

		public String type;

		public String unitNo;

		public String youhua;

		public String zengzhiService;

		public String zhuangshi;
	}

}
