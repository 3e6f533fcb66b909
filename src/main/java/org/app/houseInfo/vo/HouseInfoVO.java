/*
 * Carries the details of one rental listing as a mutable bean: private fields with paired getters
 * and setters, plus a few public masked-contact fields that callers read and write directly. No
 * method does more than read or assign its own field, so no call order is needed. Nothing here
 * validates, converts or keeps related fields in step. Codes for orientation, ownership and room
 * counts sit beside separate display-name fields, and raw phone numbers sit beside masked copies,
 * so whoever fills the object must set each member of such a pair itself. With no declared
 * constructor, every field starts as null.
 */
package org.app.houseInfo.vo;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Declares no constructor, equals, hashCode or toString, so it gets the implicit no-argument
 * constructor and Object's identity equality. Two instances holding the same listing data are
 * therefore not equal, and they hash apart when used in sets or as map keys.
 */
public class HouseInfoVO
{
	/**
	 * Protected rather than private, so subclasses in other packages can read and write the
	 * identifier without going through getId and setId.
	 */
	protected Long id;
	private String houseNO;//户
	private String fewRoom;// 居
	private String fewHall;// 房型
	private String fewKitchen;// 厨
	private String fewToilet;// 卫
	private String floorNO;//楼号
	/**
	 * A boxed Long, so an unset rent reads as null. Unboxing it into a primitive long for
	 * arithmetic or comparison throws NullPointerException.
	 */
	private Long rentPrice;// 租金
	/**
	 * Because this is an Integer, callers must check for null before comparing it with 0, 1 or 2
	 * as an int. For example, trustship == 1 throws NullPointerException on unboxing when the
	 * field was never set.
	 */
	private Integer trustship;//是否托管：0或者null，不托管；1，省心托管；2，接单托管
	private String tabInfo;//标签 xiala
	private String unit;//单元
	private String houseName;//物业名称
	private String houseOrientation;// 朝向 ：1-阳光以南；2-向东；3-向南；
	/**
	 * Held apart from houseOrientation. Setting the code neither fills nor changes this name, so a
	 * caller that sets only one of them leaves the other stale or null.
	 */
	private String houseOrientationName;// 朝向名
	/**
	 * Kept as one raw string. Nothing in this class splits, trims or checks the comma-separated
	 * entries, so consumers must parse it themselves.
	 */
	private String payType;// 付款方式   多选 同第三方接口 0-6-12-3-用逗号分隔
	private Long ownerInfoId;// 业主ID
	private Long ownerIdDefault;// 默认业主ID
	private Long projectInfoId;// 楼栋id
	private String homePhone;// 业主手机 原始
	/**
	 * Public and without accessors, unlike the raw homePhone, so it is reached only by direct
	 * field access. Bean tools that go through getters and setters will not see it, and
	 * setHomePhone never updates it.
	 */
	public String homePhoneSecrecy;// 业主手机 脱敏
	private String ownerName;// 业主名字 原始
	private String ownerPhone;// 业主手机号 原始
	/**
	 * Like homePhoneSecrecy, this is a public field with no accessors and must be filled on its
	 * own. setOwnerPhone leaves it untouched.
	 */
	public String ownerPhoneSecrecy;// 业主手机号 脱敏
	/**
	 * area, floor and totalFloor are Strings, so numeric comparison or sorting needs parsing by
	 * the caller. Compared lexically, "10" sorts before "9".
	 */
	private String area;// 面积
	private String floor;// 楼层
	private String houseCode;// 房间编号
	private String systemCode;// 系统编号
	private String houseType;// 房源类型
	private String propertyAddress;//物业地址机
	/**
	 * The string form below is not derived from this Date. Each of the two must be set separately,
	 * and they can disagree.
	 */
	private Date  theEarliestDay;//可起租时间
	private String theEarliestDayString;//可起租时间
	private String theShortestLease;//最短出租期限
	private String ownershipType;// 产权类型
	/**
	 * Set independently of ownershipType; no code here maps the code to this name.
	 */
	private String ownershipTypeName;// 产权类型名
	private String otherOwnershipType;// 其他  产权类型
	/**
	 * These Nm fields are independent of fewRoom, fewHall, fewKitchen and fewToilet above. Each
	 * one is assigned only through its own setter.
	 */
	private String fewRoomNm;// 居
	private String fewHallNm;// 房型
	private String fewKitchenNm;// 厨
	private String fewToiletNm;// 卫
	private String decorationStatus;  //装修情况 1：精装，2：简装，3：毛坯
	//进入明源的   字段
	private String erpUnit;//哪家公司进来的
	private String structure;// 户型结构
	private String lockType;// 锁开方式
	private String totalFloor;// 楼层总数
	private String heating;// 采暖方式
	private String village;// 楼盘
	private String buildingName; //楼栋名
	private String houseCreator;//房源录入人Id
	private String houseCreatorName;//房源录入人名字
	/**
	 * Uses BigDecimal, while rentPrice, depositMoney and serviceCharge use Long. Combining them
	 * needs an explicit conversion, such as BigDecimal.valueOf on the Long value.
	 */
	private BigDecimal commissionPrice;// 佣金价
	//模板数据
	private String templateId;
	/**
	 * 证件号码
	 */
	private String houseCertificateNO;
	private String businessContractNO;//商品契约单据号码
	private String fmpic;// 封面url
	private String fmpica;// 封面url带屏保
	private String rentType;//出租方式：1:整租;2:分租/合租
	/**
	 * An Integer like trustship, so callers must handle null before comparing it with a status
	 * code as an int.
	 */
	private Integer surveyStatus;//佣金状态：0待勘察  2待核佣 3已核佣 1驳回修改 
	private Long depositMoney;// 押金
	private String depositType;// 押金方式
	private Long serviceCharge;// 服务费
	private String sfTimeFmt; // 签约中文日期
	private String cfTimeFmt; // 解约中文日期
	/**
	 * A String even though its values are digit codes. signingState.equals(1) is false even when
	 * the field holds "1", so compare against string literals such as "1".
	 */
	private String signingState;// 签约状态  0  未签约  1签约中 2签约完成   3-跟进中 4-失败
	private String lastModifiedPeople;// 最后修改人
	private String ipAddress;//ip地址
	/**
	 * An upper-case field with accessors getX and setX. Standard JavaBeans introspection derives
	 * the property name x from those methods, so accessor-based mapping exposes x rather than X.
	 */
	private String X;//房源坐标经度 
	private String Y;//房源坐标纬度	
	//房源描述信息
	private String rentStatus;// 出租状态
	private String otherCertificateName;//其他证件类型
	private String houseCertificateType;//证件类型（合同、网签）
	/**
	 * Also a String of digit codes, so houseStatus.equals("3") matches while a comparison with the
	 * Integer 3 does not.
	 */
	private String houseStatus;//房产状态 1出租，2出售，3出租和出售
	private String registrarType;// 登记类型
	private String remarks;// 备注
	private String surroundingTraffic;// 周边交通
	//家电家私
	private String indoorsJJ;//室内设施id
	private String indoors;//室内设施id
	private String elevatorInfo;//电梯  1有，2无，3电梯处于楼栋中间
	private Integer elevatorHouseholds;//梯户比  例如2梯8户 为 2\8  可以算出电梯的数量
	private String pics;//图片
	private String shouHouseProduct; //故事版首页房交所数据1：房产证，2：商品契约合同
	private String outHouseProduct; //故事版首页房交所数据11：房产证，22：商品契约合同
	private String adminAddress;//故事版自定义的地址
	/**
	 * Another public masked field with no accessors. setAdminAddress does not derive it from
	 * adminAddress.
	 */
	public String adminAddressSecrecy;// 脱敏后的自定义地址
	private String persIntroduction;//故事版关于房源的描述
	private String advertMap;//房源简介图说
	/**
	 * Public masked counterpart of propertyAddress, with no accessors. setPropertyAddress does not
	 * fill it.
	 */
	public String propertyAddressSecrecy;
	//客户录入期望支付方式
	private String wishPaymentTypes;
	//挂房状态
	private String reservationStatus;
	//代理人名字，代理人电话
	private String agencyName;//代理人名字
	private String agencyPhone;//代理人电话
	/**
	 * Public masked copy of agencyPhone. setAgencyPhone leaves it as it was, so both values must
	 * be assigned to keep them matching.
	 */
	public String agencyPhoneSecrecy;//代理人电话 脱敏
	//故事版成功标准
	private Integer housekind;
	private Long priceFixingId;//定价id
	private Integer priceFixingTimes;
	/**
	 * Returns the raw, unmasked number. The masked form lives only in the public homePhoneSecrecy
	 * field, which has no getter.
	 */
	public String getHomePhone() {
		return homePhone;
	}
	public void setHomePhone(String homePhone) {
		this.homePhone = homePhone;
	}
	public String getOwnershipTypeName() {
		return ownershipTypeName;
	}
	public void setOwnershipTypeName(String ownershipTypeName) {
		this.ownershipTypeName = ownershipTypeName;
	}
	public Long getId() {
		return id;
	}
	public void setId(Long id) {
		this.id = id;
	}
	public String getOwnerName() {
		return ownerName;
	}
	public void setOwnerName(String ownerName) {
		this.ownerName = ownerName;
	}
	/**
	 * Returns the raw ownerPhone. Callers that need the masked value read ownerPhoneSecrecy
	 * directly, because no accessor exists for it.
	 */
	public String getOwnerPhone() {
		return ownerPhone;
	}
	public void setOwnerPhone(String ownerPhone) {
		this.ownerPhone = ownerPhone;
	}
	public String getHouseOrientationName() {
		return houseOrientationName;
	}
	public void setHouseOrientationName(String houseOrientationName) {
		this.houseOrientationName = houseOrientationName;
	}
	public String getHouseCreator() {
		return houseCreator;
	}
	public void setHouseCreator(String houseCreator) {
		this.houseCreator = houseCreator;
	}
	public String getHouseCreatorName() {
		return houseCreatorName;
	}
	public void setHouseCreatorName(String houseCreatorName) {
		this.houseCreatorName = houseCreatorName;
	}
	public String getOwnershipType() {
		return ownershipType;
	}
	public void setOwnershipType(String ownershipType) {
		this.ownershipType = ownershipType;
	}
	public String getOtherOwnershipType() {
		return otherOwnershipType;
	}
	public void setOtherOwnershipType(String otherOwnershipType) {
		this.otherOwnershipType = otherOwnershipType;
	}
	public String getHouseCertificateType() {
		return houseCertificateType;
	}
	public void setHouseCertificateType(String houseCertificateType) {
		this.houseCertificateType = houseCertificateType;
	}
	public String getOtherCertificateName() {
		return otherCertificateName;
	}
	public void setOtherCertificateName(String otherCertificateName) {
		this.otherCertificateName = otherCertificateName;
	}
	public String getIndoorsJJ() {
		return indoorsJJ;
	}
	public void setIndoorsJJ(String indoorsJJ) {
		this.indoorsJJ = indoorsJJ;
	}

	/**
	 * Declared above the field it returns, which Java permits for instance fields. configureId is
	 * defined just below, together with buildingHouseId and dataResource.
	 */
	public String getConfigureId() {
		return configureId;
	}
	public void setConfigureId(String configureId) {
		this.configureId = configureId;
	}
	private String configureId;//信息配置表工作表ID
	private String buildingHouseId;//erp楼栋房源ID
	/**
	 * An Integer code, so it must be checked for null before comparing it with 0 or 1 as an int.
	 */
	private Integer dataResource;//'数据来源  为0就房主自己打进来的  为1就是房主的房源 模板协同人推的'
	public String getBuildingHouseId() {
		return buildingHouseId;
	}
	public void setBuildingHouseId(String buildingHouseId) {
		this.buildingHouseId = buildingHouseId;
	}
	public Integer getDataResource() {
		return dataResource;
	}
	public void setDataResource(Integer dataResource) {
		this.dataResource = dataResource;
	}
	public Integer getTrustship() {
		return trustship;
	}
	public void setTrustship(Integer trustship) {
		this.trustship = trustship;
	}
	/**
	 * Returns newFewRoom, which is declared further down. The new* values are stored apart from
	 * fewRoom and its siblings, and no method copies between them.
	 */
	public String getNewFewRoom() {
		return newFewRoom;
	}
	public void setNewFewRoom(String newFewRoom) {
		this.newFewRoom = newFewRoom;
	}
	public String getNewFewHall() {
		return newFewHall;
	}
	public void setNewFewHall(String newFewHall) {
		this.newFewHall = newFewHall;
	}
	public String getNewFewKitchen() {
		return newFewKitchen;
	}
	public void setNewFewKitchen(String newFewKitchen) {
		this.newFewKitchen = newFewKitchen;
	}
	public String getNewFewToilet() {
		return newFewToilet;
	}
	public void setNewFewToilet(String newFewToilet) {
		this.newFewToilet = newFewToilet;
	}
	private String newFewRoom;//居室新数据
	private String newFewHall;//房型新数据
	private String newFewKitchen;//厨 新数据
	private String newFewToilet;//卫 新数据
	
	public Long getProjectInfoId() {
		return projectInfoId;
	}
	public void setProjectInfoId(Long projectInfoId) {
		this.projectInfoId = projectInfoId;
	}
	
	
	public Long getOwnerInfoId() {
		return ownerInfoId;
	}
	public void setOwnerInfoId(Long ownerInfoId) {
		this.ownerInfoId = ownerInfoId;
	}
	public String getHouseCode() {
		return houseCode;
	}
	public void setHouseCode(String houseCode) {
		this.houseCode = houseCode;
	}
	public String getSystemCode() {
		return systemCode;
	}
	public void setSystemCode(String systemCode) {
		this.systemCode = systemCode;
	}
	public String getHouseCertificateNO() {
		return houseCertificateNO;
	}
	public void setHouseCertificateNO(String houseCertificateNO) {
		this.houseCertificateNO = houseCertificateNO;
	}
	public String getBusinessContractNO() {
		return businessContractNO;
	}
	public void setBusinessContractNO(String businessContractNO) {
		this.businessContractNO = businessContractNO;
	}
	public String getHouseOrientation() {
		return houseOrientation;
	}
	public void setHouseOrientation(String houseOrientation) {
		this.houseOrientation = houseOrientation;
	}
	public String getElevatorInfo() {
		return elevatorInfo;
	}
	public void setElevatorInfo(String elevatorInfo) {
		this.elevatorInfo = elevatorInfo;
	}
	public Integer getElevatorHouseholds() {
		return elevatorHouseholds;
	}
	public void setElevatorHouseholds(Integer elevatorHouseholds) {
		this.elevatorHouseholds = elevatorHouseholds;
	}
	
	public String getFloorNO() {
		return floorNO;
	}
	public void setFloorNO(String floorNO) {
		this.floorNO = floorNO;
	}
	public String getUnit() {
		return unit;
	}
	public void setUnit(String unit) {
		this.unit = unit;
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
	public String getHouseNO() {
		return houseNO;
	}
	public void setHouseNO(String houseNO) {
		this.houseNO = houseNO;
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
	public String getStructure() {
		return structure;
	}
	public void setStructure(String structure) {
		this.structure = structure;
	}
	public String getHeating() {
		return heating;
	}
	public void setHeating(String heating) {
		this.heating = heating;
	}
	public String getArea() {
		return area;
	}
	public void setArea(String area) {
		this.area = area;
	}
	public String getLockType() {
		return lockType;
	}
	public void setLockType(String lockType) {
		this.lockType = lockType;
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
	public String getPersIntroduction() {
		return persIntroduction;
	}
	public void setPersIntroduction(String persIntroduction) {
		this.persIntroduction = persIntroduction;
	}
	public String getSigningState() {
		return signingState;
	}
	public void setSigningState(String signingState) {
		this.signingState = signingState;
	}
	public String getIpAddress() {
		return ipAddress;
	}
	public void setIpAddress(String ipAddress) {
		this.ipAddress = ipAddress;
	}
	public String getLastModifiedPeople() {
		return lastModifiedPeople;
	}
	public void setLastModifiedPeople(String lastModifiedPeople) {
		this.lastModifiedPeople = lastModifiedPeople;
	}
	public String getHouseName() {
		return houseName;
	}
	public void setHouseName(String houseName) {
		this.houseName = houseName;
	}
	public String getShouHouseProduct() {
		return shouHouseProduct;
	}
	public void setShouHouseProduct(String shouHouseProduct) {
		this.shouHouseProduct = shouHouseProduct;
	}
	public String getOutHouseProduct() {
		return outHouseProduct;
	}
	public void setOutHouseProduct(String outHouseProduct) {
		this.outHouseProduct = outHouseProduct;
	}
	public String getFmpic() {
		return fmpic;
	}
	public void setFmpic(String fmpic) {
		this.fmpic = fmpic;
	}
	public String getFmpica() {
		return fmpica;
	}
	public void setFmpica(String fmpica) {
		this.fmpica = fmpica;
	}
	public String getRentType() {
		return rentType;
	}
	public void setRentType(String rentType) {
		this.rentType = rentType;
	}
	public Long getRentPrice() {
		return rentPrice;
	}
	public void setRentPrice(Long rentPrice) {
		this.rentPrice = rentPrice;
	}
	public String getRentStatus() {
		return rentStatus;
	}
	public void setRentStatus(String rentStatus) {
		this.rentStatus = rentStatus;
	}
	public String getVillage() {
		return village;
	}
	public void setVillage(String village) {
		this.village = village;
	}
	public String getBuildingName() {
		return buildingName;
	}
	public void setBuildingName(String buildingName) {
		this.buildingName = buildingName;
	}
	public String getCfTimeFmt() {
		return cfTimeFmt;
	}
	public void setCfTimeFmt(String cfTimeFmt) {
		this.cfTimeFmt = cfTimeFmt;
	}
	public String getSfTimeFmt() {
		return sfTimeFmt;
	}
	public void setSfTimeFmt(String sfTimeFmt) {
		this.sfTimeFmt = sfTimeFmt;
	}
	public String getTemplateId() {
		return templateId;
	}
	public void setTemplateId(String templateId) {
		this.templateId = templateId;
	}
	/**
	 * Returns the upper-case field X. Because of this accessor pair, introspection names the
	 * property x.
	 */
	public String getX() {
		return X;
	}
	/**
	 * Assigns without this. because the parameter x differs in case from the field X, so the
	 * parameter does not shadow the field.
	 */
	public void setX(String x) {
		X = x;
	}
	public String getY() {
		return Y;
	}
	public void setY(String y) {
		Y = y;
	}
	public String getIndoors() {
		return indoors;
	}
	public void setIndoors(String indoors) {
		this.indoors = indoors;
	}
	public String getPayType() {
		return payType;
	}
	public void setPayType(String payType) {
		this.payType = payType;
	}
	public String getTabInfo() {
		return tabInfo;
	}
	public void setTabInfo(String tabInfo) {
		this.tabInfo = tabInfo;
	}
	public String getHouseType() {
		return houseType;
	}
	public void setHouseType(String houseType) {
		this.houseType = houseType;
	}
	public Long getServiceCharge() {
		return serviceCharge;
	}
	public void setServiceCharge(Long serviceCharge) {
		this.serviceCharge = serviceCharge;
	}
	public Long getDepositMoney() {
		return depositMoney;
	}
	public void setDepositMoney(Long depositMoney) {
		this.depositMoney = depositMoney;
	}
	public String getSurroundingTraffic() {
		return surroundingTraffic;
	}
	public void setSurroundingTraffic(String surroundingTraffic) {
		this.surroundingTraffic = surroundingTraffic;
	}
	public String getPics() {
		return pics;
	}
	public void setPics(String pics) {
		this.pics = pics;
	}
	public String getAdvertMap() {
		return advertMap;
	}
	public void setAdvertMap(String advertMap) {
		this.advertMap = advertMap;
	}
	public String getErpUnit() {
		return erpUnit;
	}
	public void setErpUnit(String erpUnit) {
		this.erpUnit = erpUnit;
	}
	public String getDepositType() {
		return depositType;
	}
	public void setDepositType(String depositType) {
		this.depositType = depositType;
	}
	public String getRemarks() {
		return remarks;
	}
	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}
	public String getReservationStatus() {
		return reservationStatus;
	}
	public void setReservationStatus(String reservationStatus) {
		this.reservationStatus = reservationStatus;
	}
	public String getTheShortestLease() {
		return theShortestLease;
	}
	public void setTheShortestLease(String theShortestLease) {
		this.theShortestLease = theShortestLease;
	}
	/**
	 * Hands out the stored Date itself, not a copy. A caller that mutates the returned Date
	 * changes this instance too.
	 */
	public Date getTheEarliestDay() {
		return theEarliestDay;
	}
	/**
	 * Keeps the caller's Date reference, so later changes the caller makes to that Date show up
	 * here. theEarliestDayString is not updated.
	 */
	public void setTheEarliestDay(Date theEarliestDay) {
		this.theEarliestDay = theEarliestDay;
	}
	public String getWishPaymentTypes() {
		return wishPaymentTypes;
	}
	public void setWishPaymentTypes(String wishPaymentTypes) {
		this.wishPaymentTypes = wishPaymentTypes;
	}
	public Integer getHousekind() {
		return housekind;
	}
	public void setHousekind(Integer housekind) {
		this.housekind = housekind;
	}
	/**
	 * The getter and setter for priceFixingId are split around the priceFixingTimes pair. Each one
	 * only reads or assigns its field.
	 */
	public Long getPriceFixingId() {
		return priceFixingId;
	}
	public Integer getPriceFixingTimes() {
		return priceFixingTimes;
	}
	public void setPriceFixingTimes(Integer priceFixingTimes) {
		this.priceFixingTimes = priceFixingTimes;
	}
	public void setPriceFixingId(Long priceFixingId) {
		this.priceFixingId = priceFixingId;
	}
	public String getTheEarliestDayString() {
		return theEarliestDayString;
	}
	public void setTheEarliestDayString(String theEarliestDayString) {
		this.theEarliestDayString = theEarliestDayString;
	}
	public Long getOwnerIdDefault() {
		return ownerIdDefault;
	}
	public void setOwnerIdDefault(Long ownerIdDefault) {
		this.ownerIdDefault = ownerIdDefault;
	}
	public String getFewRoomNm() {
		return fewRoomNm;
	}
	public void setFewRoomNm(String fewRoomNm) {
		this.fewRoomNm = fewRoomNm;
	}
	public String getFewHallNm() {
		return fewHallNm;
	}
	public void setFewHallNm(String fewHallNm) {
		this.fewHallNm = fewHallNm;
	}
	public String getFewKitchenNm() {
		return fewKitchenNm;
	}
	public void setFewKitchenNm(String fewKitchenNm) {
		this.fewKitchenNm = fewKitchenNm;
	}
	public String getFewToiletNm() {
		return fewToiletNm;
	}
	public void setFewToiletNm(String fewToiletNm) {
		this.fewToiletNm = fewToiletNm;
	}
	public String getDecorationStatus() {
		return decorationStatus;
	}
	public void setDecorationStatus(String decorationStatus) {
		this.decorationStatus = decorationStatus;
	}
	public String getRegistrarType() {
		return registrarType;
	}
	public void setRegistrarType(String registrarType) {
		this.registrarType = registrarType;
	}
	public String getAgencyName() {
		return agencyName;
	}
	public void setAgencyName(String agencyName) {
		this.agencyName = agencyName;
	}
	/**
	 * Returns the raw agency phone. The masked version is the separate public agencyPhoneSecrecy
	 * field.
	 */
	public String getAgencyPhone() {
		return agencyPhone;
	}
	public void setAgencyPhone(String agencyPhone) {
		this.agencyPhone = agencyPhone;
	}
	/**
	 * Returns the stored BigDecimal reference. BigDecimal is immutable, so a caller holding it
	 * cannot change this value through it.
	 */
	public BigDecimal getCommissionPrice() {
		return commissionPrice;
	}
	public void setCommissionPrice(BigDecimal commissionPrice) {
		this.commissionPrice = commissionPrice;
	}
	public String getHouseStatus() {
		return houseStatus;
	}
	public void setHouseStatus(String houseStatus) {
		this.houseStatus = houseStatus;
	}
	/**
	 * Unboxing the result into an int throws NullPointerException when surveyStatus was never set.
	 */
	public Integer getSurveyStatus() {
		return surveyStatus;
	}
	public void setSurveyStatus(Integer surveyStatus) {
		this.surveyStatus = surveyStatus;
	}
}
