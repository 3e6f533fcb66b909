/*
 * Serializable bean for one vacant room returned by a search, holding pictures, address, rent
 * type, layout counts, size, price, contract and house ids, owner, dates and state codes, plus a
 * list of related room entries and a selection flag. All scalar values are Strings, even counts,
 * distances, prices and dates, so any comparison or arithmetic needs parsing first. The bean does
 * no checking: each getter returns exactly what was last set, or null.
 */
package com.valmedex.wiwj.customerdevelop;

import java.io.Serializable;
import java.util.List;

/**
 * 
 * @Description: 空房搜索返回的房间信息
 */
public class VacantRoomVO implements Serializable{

	/**
	 * Fixed serial version; keep it unchanged while the serialized fields stay compatible so
	 * stored or passed instances still read.
	 */
	private static final long serialVersionUID = 2147736778590089552L;

	private String fmpic; // 整租图片
	private String fmpica; // 分租图片
	/**
	 * signingState and signingStateName are set separately; nothing keeps the name in step with
	 * the code.
	 */
	private String signingState;// 签约状态码
	private String signingStateName;// 签约状态名称
	private String adminAddress; // 房间所在街道地址
	private String rentType;// 租住类型：分租，整租
	/**
	 * Text, not a number: compare only after parsing, and expect null when unset.
	 */
	private String distance;// 距离地铁多少米
	private String vacantTimes;// 空置时长
	/**
	 * Price text; each HouseInfoLinkRoomsCFVO in roomList has its own rentPrice, set independently
	 * of this one.
	 */
	private String rentPrice; // 定价
	/**
	 * The four layout counts are separate strings; a summary such as 2 rooms 1 hall must be
	 * assembled by the caller.
	 */
	private String fewRoom; // 几室
	private String fewHall; // 几厅
	private String fewKitchen; // 几厨
	private String fewToilet; // 几卫
	private String isFire; // 精装跟逸等
	private String measure;// 面积
	private String contractId; // 合同ID
	private String houseId;// 房间id
	private String roomId;// 份床位ID
	private String roomName;// 床位名称
	private String projectName;// 项目名字
	private String houseCode;// 房间编号
	/**
	 * The setter keeps the given list itself and the getter hands that same list back, so edits
	 * through either reference change this bean; null until set.
	 */
	private List<HouseInfoLinkRoomsCFVO> roomList;// 关联的份床位列表
	private String cfPricingStatus;// 出房状态码
	/**
	 * Start and end dates are plain strings with no format enforced here, so ordering them needs
	 * parsing.
	 */
	private String sfStartDate; // 出房开始时间
	private String sfEndDate; // 出房结束时间
	private String payType; // 租金支付周期
	private String ownerName;// 房东姓名
	private String propertyCreateTime;// 业主创建时间
	private String settlementStateCW;// 集中清算状态工位房

	public String getCfPricingStatus() {
		return cfPricingStatus;
	}

	public void setCfPricingStatus(String cfPricingStatus) {
		this.cfPricingStatus = cfPricingStatus;
	}

	public String getPayType() {
		return payType;
	}

	public void setPayType(String payType) {
		this.payType = payType;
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

	public String getSigningState() {
		return signingState;
	}

	public void setSigningState(String signingState) {
		this.signingState = signingState;
	}

	public String getSigningStateName() {
		return signingStateName;
	}

	public void setSigningStateName(String signingStateName) {
		this.signingStateName = signingStateName;
	}

	public String getAdminAddress() {
		return adminAddress;
	}

	public void setAdminAddress(String adminAddress) {
		this.adminAddress = adminAddress;
	}

	public String getRentType() {
		return rentType;
	}

	public void setRentType(String rentType) {
		this.rentType = rentType;
	}

	public String getDistance() {
		return distance;
	}

	public void setDistance(String distance) {
		this.distance = distance;
	}

	public String getVacantTimes() {
		return vacantTimes;
	}

	public void setVacantTimes(String vacantTimes) {
		this.vacantTimes = vacantTimes;
	}

	public String getRentPrice() {
		return rentPrice;
	}

	public void setRentPrice(String rentPrice) {
		this.rentPrice = rentPrice;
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

	public String getIsFire() {
		return isFire;
	}

	public void setIsFire(String isFire) {
		this.isFire = isFire;
	}

	public String getMeasure() {
		return measure;
	}

	public void setMeasure(String measure) {
		this.measure = measure;
	}

	public String getContractId() {
		return contractId;
	}

	public void setContractId(String contractId) {
		this.contractId = contractId;
	}

	public String getHouseId() {
		return houseId;
	}

	public void setHouseId(String houseId) {
		this.houseId = houseId;
	}

	public String getRoomId() {
		return roomId;
	}

	public void setRoomId(String roomId) {
		this.roomId = roomId;
	}

	public String getRoomName() {
		return roomName;
	}

	public void setRoomName(String roomName) {
		this.roomName = roomName;
	}

	public String getProjectName() {
		return projectName;
	}

	public void setProjectName(String projectName) {
		this.projectName = projectName;
	}

	public String getHouseCode() {
		return houseCode;
	}

	public void setHouseCode(String houseCode) {
		this.houseCode = houseCode;
	}

	public List<HouseInfoLinkRoomsCFVO> getRoomList() {
		return roomList;
	}

	public void setRoomList(List<HouseInfoLinkRoomsCFVO> roomList) {
		this.roomList = roomList;
	}

	public String getSfStartDate() {
		return sfStartDate;
	}

	public void setSfStartDate(String sfStartDate) {
		this.sfStartDate = sfStartDate;
	}

	public String getSfEndDate() {
		return sfEndDate;
	}

	public void setSfEndDate(String sfEndDate) {
		this.sfEndDate = sfEndDate;
	}

	public String getOwnerName() {
		return ownerName;
	}

	public void setOwnerName(String ownerName) {
		this.ownerName = ownerName;
	}

	public String getPropertyCreateTime() {
		return propertyCreateTime;
	}

	public void setPropertyCreateTime(String propertyCreateTime) {
		this.propertyCreateTime = propertyCreateTime;
	}

	public String getSettlementStateCW() {
		return settlementStateCW;
	}

	public void setSettlementStateCW(String settlementStateCW) {
		this.settlementStateCW = settlementStateCW;
	}

	/**
	 * Selection flag declared after the accessors; defaults to false and is separate from the
	 * search data fields above.
	 */
	private boolean isChecked;

	/**
	 * The is/set naming gives bean tools a boolean property named checked.
	 */
	public boolean isChecked() {
		return isChecked;
	}

	public void setChecked(boolean isChecked) {
		this.isChecked = isChecked;
	}
}
