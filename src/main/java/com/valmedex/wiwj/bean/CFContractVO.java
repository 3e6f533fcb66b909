package com.valmedex.wiwj.bean;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Reference fields start null, and only countPeople, an int, starts at 0. The getters and setters
 * store and return the references exactly as given.
 */
public class CFContractVO implements Serializable {
	
	/**
	 * Changing this value makes earlier serialized instances fail to deserialize with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * The ids use Long, so an unset id stays null instead of reading as 0.
	 */
	private Long contractId;

	private Long houseId;

	private String houseCode;

	private Long roomId;
	private String roomName;

	private String adminAddress;

	private String inDistrict;

	private String signType;

	private Long tenantId;

	private String tenantName;

	private String tenantPhone;

	private String outRoomPeopleId;

	/**
	 * peopleNum is a nullable Long, while countPeople below is an int. They are separate fields,
	 * and nothing here keeps them in step.
	 */
	private Long peopleNum;

	/**
	 * netPrice and payDeposit are BigDecimal, while taxFee, monthRent and the Y2 to Y4 amounts are
	 * strings. Callers do any conversion between them, and the setters accept any string, parsable
	 * or not.
	 */
	private BigDecimal netPrice;
	
	private String taxFlag;

	private String taxRate;

	private String taxFee;

	private String monthRent;

	/**
	 * An unset cycle is null, and auto-unboxing it into an int throws NullPointerException.
	 */
	private Integer signingCycle;

	private Integer signingCycleDay;

	/**
	 * The dates are plain strings. No format check or start-before-end check is made in this
	 * class.
	 */
	private String contractStartDate;

	private String contractEndDate;

	private String depositType;

	private String paymentType;

	private BigDecimal payDeposit;
	
	private String financeProperty;

	private String isIncrease;

	/**
	 * The Y2, Y3 and Y4 fields come in netPrice and monthRent pairs. Setting one field of a pair
	 * never changes the other.
	 */
	private String netPriceY2;

	private String monthRentY2;

	private String netPriceY3;

	private String monthRentY3;

	private String netPriceY4;

	private String monthRentY4;

	private String newFewRoom;

	private String newFewHall;

	private String newFewKitchen;
	
	private String newFewToilet;
	
	/**
	 * The display names signTypeName and paymentTypeDisp sit beside the coded signType and
	 * paymentType. They are set separately and can disagree.
	 */
	private String signTypeName;// 合同类型名称
	
	private String paymentTypeDisp;// 支付方式
	
	private String buscirName;// 商圈
	
	private String measure;// 面积

	/**
	 * This is an Integer, so a missing flag is null and distinct from any numeric value.
	 */
	private Integer firstBuy; // 共享房首次续约标识

	private String warningMsg; // 页面提示语
	
	/**
	 * 单间信息
	 */
	private String sfTaxFlag;
	
	/**
	 * sfTaxRate and sfTaxFlag are set apart from taxRate and taxFlag. Setting one group never
	 * changes the other.
	 */
	private String sfTaxRate;

	/**
	 * This field carries the same comment as paymentTypeDisp, yet the two are independent and may
	 * hold different values.
	 */
	private String minPaymentTypeName; //支付方式

	/**
	 * The minimum and maximum rent prices are strings. Nothing here checks that the minimum does
	 * not exceed the maximum.
	 */
	private String minRentPrice;		//大区最低单价

	private String maxRentPrice;		//大区最高单价

	private String rentUse;

	private String sfRentUse;			//单间租住方式

	private String rentFeePayWay;		//房租支付方式
	
	private String serviceFeePayWay;	//服务费支付方式

	private String sfAnnuallyEndDates;
	
	/**
	 * This field is separate from contractEndDate and is not derived from it.
	 */
	private String rentEndDate; //年付合同结束时间

	private String depositTypeDisp;
	
	private String serviceFee;  //服务费
	
	/**
	 * A primitive int defaults to 0 and cannot represent unset, unlike the Integer and Long
	 * fields.
	 */
	private int countPeople;
	
	/**
	 * The constructor sets nothing, so every field starts at its default: null, or 0 for
	 * countPeople.
	 */
	public CFContractVO() {
	}

	/**
	 * These are the accessors for id, which is declared just after them. id is a separate field
	 * from contractId.
	 */
	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	/**
	 * id is a different field from contractId, houseId and roomId, and each one is set on its own.
	 */
	private Long id;

	public String getRoomName() {
		return roomName;
	}

	public void setRoomName(String roomName) {
		this.roomName = roomName;
	}

	public String getSfTaxFlag() {
		return sfTaxFlag;
	}

	public void setSfTaxFlag(String sfTaxFlag) {
		this.sfTaxFlag = sfTaxFlag;
	}

	public String getSfTaxRate() {
		return sfTaxRate;
	}

	public void setSfTaxRate(String sfTaxRate) {
		this.sfTaxRate = sfTaxRate;
	}

	public String getWarningMsg() {
		return warningMsg;
	}

	public void setWarningMsg(String warningMsg) {
		this.warningMsg = warningMsg;
	}

	public Integer getFirstBuy() {
		return firstBuy;
	}

	public void setFirstBuy(Integer firstBuy) {
		this.firstBuy = firstBuy;
	}

	public String getRentFeePayWay() {
		return rentFeePayWay;
	}

	public void setRentFeePayWay(String rentFeePayWay) {
		this.rentFeePayWay = rentFeePayWay;
	}

	public String getServiceFeePayWay() {
		return serviceFeePayWay;
	}

	public void setServiceFeePayWay(String serviceFeePayWay) {
		this.serviceFeePayWay = serviceFeePayWay;
	}

	public String getSfRentUse() {
		return sfRentUse;
	}

	public void setSfRentUse(String sfRentUse) {
		this.sfRentUse = sfRentUse;
	}

	public String getRentUse() {
		return rentUse;
	}

	public void setRentUse(String rentUse) {
		this.rentUse = rentUse;
	}

	public String getMinRentPrice() {
		return minRentPrice;
	}

	public void setMinRentPrice(String minRentPrice) {
		this.minRentPrice = minRentPrice;
	}

	public String getMaxRentPrice() {
		return maxRentPrice;
	}

	public void setMaxRentPrice(String maxRentPrice) {
		this.maxRentPrice = maxRentPrice;
	}

	public String getMinPaymentTypeName() {
		return minPaymentTypeName;
	}

	public void setMinPaymentTypeName(String minPaymentTypeName) {
		this.minPaymentTypeName = minPaymentTypeName;
	}

	/**
	 * @return buscirName
	 */
	public String getBuscirName() {
		return buscirName;
	}

	/**
	 * @param buscirName the buscirName to set
	 */
	public void setBuscirName(String buscirName) {
		this.buscirName = buscirName;
	}

	/**
	 * @return measure
	 */
	public String getMeasure() {
		return measure;
	}

	/**
	 * @param measure the measure to set
	 */
	public void setMeasure(String measure) {
		this.measure = measure;
	}

	/**
	 * @return contractId
	 */
	public Long getContractId() {
		return contractId;
	}

	/**
	 * @param contractId
	 *            the contractId to set
	 */
	public void setContractId(Long contractId) {
		this.contractId = contractId;
	}

	/**
	 * @return houseId
	 */
	public Long getHouseId() {
		return houseId;
	}

	/**
	 * @param houseId
	 *            the houseId to set
	 */
	public void setHouseId(Long houseId) {
		this.houseId = houseId;
	}

	/**
	 * @return houseCode
	 */
	public String getHouseCode() {
		return houseCode;
	}

	/**
	 * @param houseCode
	 *            the houseCode to set
	 */
	public void setHouseCode(String houseCode) {
		this.houseCode = houseCode;
	}

	/**
	 * @return roomId
	 */
	public Long getRoomId() {
		return roomId;
	}

	/**
	 * @param roomId
	 *            the roomId to set
	 */
	public void setRoomId(Long roomId) {
		this.roomId = roomId;
	}

	/**
	 * @return adminAddress
	 */
	public String getAdminAddress() {
		return adminAddress;
	}

	/**
	 * @param adminAddress
	 *            the adminAddress to set
	 */
	public void setAdminAddress(String adminAddress) {
		this.adminAddress = adminAddress;
	}

	/**
	 * @return inDistrict
	 */
	public String getInDistrict() {
		return inDistrict;
	}

	/**
	 * @param inDistrict
	 *            the inDistrict to set
	 */
	public void setInDistrict(String inDistrict) {
		this.inDistrict = inDistrict;
	}

	/**
	 * @return signType
	 */
	public String getSignType() {
		return signType;
	}

	/**
	 * @param signType
	 *            the signType to set
	 */
	public void setSignType(String signType) {
		this.signType = signType;
	}

	/**
	 * @return tenantId
	 */
	public Long getTenantId() {
		return tenantId;
	}

	/**
	 * @param tenantId
	 *            the tenantId to set
	 */
	public void setTenantId(Long tenantId) {
		this.tenantId = tenantId;
	}

	/**
	 * @return tenantName
	 */
	public String getTenantName() {
		return tenantName;
	}

	/**
	 * @param tenantName
	 *            the tenantName to set
	 */
	public void setTenantName(String tenantName) {
		this.tenantName = tenantName;
	}

	/**
	 * @return tenantPhone
	 */
	public String getTenantPhone() {
		return tenantPhone;
	}

	/**
	 * @param tenantPhone
	 *            the tenantPhone to set
	 */
	public void setTenantPhone(String tenantPhone) {
		this.tenantPhone = tenantPhone;
	}

	/**
	 * @return outRoomPeopleId
	 */
	public String getOutRoomPeopleId() {
		return outRoomPeopleId;
	}

	/**
	 * @param outRoomPeopleId
	 *            the outRoomPeopleId to set
	 */
	public void setOutRoomPeopleId(String outRoomPeopleId) {
		this.outRoomPeopleId = outRoomPeopleId;
	}

	/**
	 * @return peopleNum
	 */
	public Long getPeopleNum() {
		return peopleNum;
	}

	/**
	 * @param peopleNum
	 *            the peopleNum to set
	 */
	public void setPeopleNum(Long peopleNum) {
		this.peopleNum = peopleNum;
	}

	/**
	 * @return netPrice
	 */
	public BigDecimal getNetPrice() {
		// This returns the stored reference. BigDecimal is immutable, so callers cannot change the
		// value through the result.
		return netPrice;
	}

	/**
	 * @param netPrice
	 *            the netPrice to set
	 */
	public void setNetPrice(BigDecimal netPrice) {
		this.netPrice = netPrice;
	}
	public String getTaxFlag() {
		return taxFlag;
	}

	public void setTaxFlag(String taxFlag) {
		this.taxFlag = taxFlag;
	}

	/**
	 * @return taxRate
	 */
	public String getTaxRate() {
		return taxRate;
	}

	/**
	 * @param taxRate
	 *            the taxRate to set
	 */
	public void setTaxRate(String taxRate) {
		this.taxRate = taxRate;
	}

	/**
	 * @return taxFee
	 */
	public String getTaxFee() {
		return taxFee;
	}
	
	public int getCountPeople() {
		return countPeople;
	}

	public void setCountPeople(int countPeople) {
		this.countPeople = countPeople;
	}

	/**
	 * @param taxFee
	 *            the taxFee to set
	 */
	public void setTaxFee(String taxFee) {
		this.taxFee = taxFee;
	}

	/**
	 * @return monthRent
	 */
	public String getMonthRent() {
		return monthRent;
	}

	/**
	 * @param monthRent
	 *            the monthRent to set
	 */
	public void setMonthRent(String monthRent) {
		this.monthRent = monthRent;
	}

	/**
	 * @return signingCycle
	 */
	public Integer getSigningCycle() {
		return signingCycle;
	}

	/**
	 * @param signingCycle
	 *            the signingCycle to set
	 */
	public void setSigningCycle(Integer signingCycle) {
		this.signingCycle = signingCycle;
	}

	/**
	 * @return signingCycleDay
	 */
	public Integer getSigningCycleDay() {
		return signingCycleDay;
	}

	/**
	 * @param signingCycleDay
	 *            the signingCycleDay to set
	 */
	public void setSigningCycleDay(Integer signingCycleDay) {
		this.signingCycleDay = signingCycleDay;
	}

	/**
	 * @return contractStartDate
	 */
	public String getContractStartDate() {
		return contractStartDate;
	}

	/**
	 * @param contractStartDate
	 *            the contractStartDate to set
	 */
	public void setContractStartDate(String contractStartDate) {
		this.contractStartDate = contractStartDate;
	}

	/**
	 * @return contractEndDate
	 */
	public String getContractEndDate() {
		return contractEndDate;
	}

	/**
	 * @param contractEndDate
	 *            the contractEndDate to set
	 */
	public void setContractEndDate(String contractEndDate) {
		this.contractEndDate = contractEndDate;
	}

	/**
	 * @return depositType
	 */
	public String getDepositType() {
		return depositType;
	}

	/**
	 * @param depositType
	 *            the depositType to set
	 */
	public void setDepositType(String depositType) {
		this.depositType = depositType;
	}

	/**
	 * @return paymentType
	 */
	public String getPaymentType() {
		return paymentType;
	}

	/**
	 * @param paymentType
	 *            the paymentType to set
	 */
	public void setPaymentType(String paymentType) {
		this.paymentType = paymentType;
	}

	/**
	 * @return payDeposit
	 */
	public BigDecimal getPayDeposit() {
		return payDeposit;
	}

	/**
	 * @param payDeposit
	 *            the payDeposit to set
	 */
	public void setPayDeposit(BigDecimal payDeposit) {
		this.payDeposit = payDeposit;
	}

	/**
	 * @return financeProperty
	 */
	public String getFinanceProperty() {
		return financeProperty;
	}

	/**
	 * @param financeProperty
	 *            the financeProperty to set
	 */
	public void setFinanceProperty(String financeProperty) {
		this.financeProperty = financeProperty;
	}

	/**
	 * @return isIncrease
	 */
	public String getIsIncrease() {
		return isIncrease;
	}

	/**
	 * @param isIncrease
	 *            the isIncrease to set
	 */
	public void setIsIncrease(String isIncrease) {
		this.isIncrease = isIncrease;
	}

	/**
	 * @return netPriceY2
	 */
	public String getNetPriceY2() {
		return netPriceY2;
	}

	/**
	 * @param netPriceY2
	 *            the netPriceY2 to set
	 */
	public void setNetPriceY2(String netPriceY2) {
		this.netPriceY2 = netPriceY2;
	}

	/**
	 * @return monthRentY2
	 */
	public String getMonthRentY2() {
		return monthRentY2;
	}

	/**
	 * @param monthRentY2
	 *            the monthRentY2 to set
	 */
	public void setMonthRentY2(String monthRentY2) {
		this.monthRentY2 = monthRentY2;
	}

	/**
	 * @return netPriceY3
	 */
	public String getNetPriceY3() {
		return netPriceY3;
	}

	/**
	 * @param netPriceY3
	 *            the netPriceY3 to set
	 */
	public void setNetPriceY3(String netPriceY3) {
		this.netPriceY3 = netPriceY3;
	}

	/**
	 * @return monthRentY3
	 */
	public String getMonthRentY3() {
		return monthRentY3;
	}

	/**
	 * @param monthRentY3
	 *            the monthRentY3 to set
	 */
	public void setMonthRentY3(String monthRentY3) {
		this.monthRentY3 = monthRentY3;
	}

	/**
	 * @return netPriceY4
	 */
	public String getNetPriceY4() {
		return netPriceY4;
	}

	/**
	 * @param netPriceY4
	 *            the netPriceY4 to set
	 */
	public void setNetPriceY4(String netPriceY4) {
		this.netPriceY4 = netPriceY4;
	}

	/**
	 * @return monthRentY4
	 */
	public String getMonthRentY4() {
		return monthRentY4;
	}

	/**
	 * @param monthRentY4
	 *            the monthRentY4 to set
	 */
	public void setMonthRentY4(String monthRentY4) {
		this.monthRentY4 = monthRentY4;
	}

	/**
	 * @return newFewRoom
	 */
	public String getNewFewRoom() {
		return newFewRoom;
	}

	/**
	 * @param newFewRoom
	 *            the newFewRoom to set
	 */
	public void setNewFewRoom(String newFewRoom) {
		this.newFewRoom = newFewRoom;
	}

	/**
	 * @return newFewHall
	 */
	public String getNewFewHall() {
		return newFewHall;
	}

	/**
	 * @param newFewHall
	 *            the newFewHall to set
	 */
	public void setNewFewHall(String newFewHall) {
		this.newFewHall = newFewHall;
	}

	/**
	 * @return newFewKitchen
	 */
	public String getNewFewKitchen() {
		return newFewKitchen;
	}

	/**
	 * @param newFewKitchen
	 *            the newFewKitchen to set
	 */
	public void setNewFewKitchen(String newFewKitchen) {
		this.newFewKitchen = newFewKitchen;
	}

	/**
	 * @return newFewToilet
	 */
	public String getNewFewToilet() {
		return newFewToilet;
	}

	/**
	 * @param newFewToilet
	 *            the newFewToilet to set
	 */
	public void setNewFewToilet(String newFewToilet) {
		this.newFewToilet = newFewToilet;
	}

	/**
	 * @return signTypeName
	 */
	public String getSignTypeName() {
		return signTypeName;
	}

	/**
	 * @param signTypeName the signTypeName to set
	 */
	public void setSignTypeName(String signTypeName) {
		this.signTypeName = signTypeName;
	}

	/**
	 * @return paymentTypeDisp
	 */
	public String getPaymentTypeDisp() {
		return paymentTypeDisp;
	}

	/**
	 * @param paymentTypeDisp the paymentTypeDisp to set
	 */
	public void setPaymentTypeDisp(String paymentTypeDisp) {
		this.paymentTypeDisp = paymentTypeDisp;
	}

	/**
	 * @return serialversionuid
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	public String getSfAnnuallyEndDates() {
		return sfAnnuallyEndDates;
	}

	public void setSfAnnuallyEndDates(String sfAnnuallyEndDates) {
		this.sfAnnuallyEndDates = sfAnnuallyEndDates;
	}

	public String getRentEndDate() {
		return rentEndDate;
	}

	public void setRentEndDate(String rentEndDate) {
		this.rentEndDate = rentEndDate;
	}

	public String getDepositTypeDisp() {
		return depositTypeDisp;
	}

	public void setDepositTypeDisp(String depositTypeDisp) {
		this.depositTypeDisp = depositTypeDisp;
	}

	public String getServiceFee() {
		return serviceFee;
	}

	public void setServiceFee(String serviceFee) {
		this.serviceFee = serviceFee;
	}
}
