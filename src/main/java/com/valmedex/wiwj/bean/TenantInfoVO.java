/*
 * Holds one customer's profile as a mutable value object: identity and contact data, ownership
 * ids, preference codes paired with display names, authentication audit fields, location choices
 * and a rent budget. Each field is private and is reached only through a plain getter and setter.
 * There is no validation and no derived state, and only the implicit no-argument constructor
 * exists, so a new instance has every field null until it is set. Several values are kept twice,
 * once as a code or raw form and once as a name or formatted form. The class never links the two,
 * so whoever fills the object must set both sides.
 */
package com.valmedex.wiwj.bean;

import java.math.BigDecimal;
import java.util.List;

import org.app.tenantinfo.vo.LineInfoVO;

/**
 * Nothing here overrides equals, hashCode or toString, so two instances with identical field
 * values are unequal under equals and print as the default identity string.
 */
public class TenantInfoVO {
	/**
	 * id
	 */
	private Long id;
	/**
	 * 客户编号
	 */
	private String tenantNum;
	/**
	 * 客户姓名
	 */
	private String tenantName;
	/**
	 * 英文名
	 */
	private String tenantEnName;
	/**
	 * 客户性别
	 */
	private String tenantSex;
	/**
	 *手机号
	 */
	private String tenantPhone;
	/**
	 * 客户证件类型
	 */
	private String tenantDocumentType;
	/**
	 * 客户证件号码
	 */
	private String tenantDocumentNO;
	/**
	 * email
	 */
	private String tenantEmail;
	/**
	 *学历
	 */
	private String tenantEducation;
	/**
	 *    职业
	 */
	private String tenantOccupation;
	/**
	 * 婚姻状态
	 */
	private String maritalStatus;

	/**
	 * 爱好
	 */
	private String hobby;
	/**
	 * 紧急联系人证件号码
	 */
	private String recnDocumentNO;
	/**
	 * ICE联系信息
	 */
	private String recnContactInformation;
	/**
	 * 紧急联系人
	 */
	private String recn;
	/**
	 * 邮编
	 */
	private String postalCode;
	/**
	 * 公司名称
	 */
	private String companyName;
	/**
	 * ip地址
	 */
	private String ipAddress;
	/**
	 * 省
	 */
	private String province;
	/**
	 * 市
	 */
	private String city;
	/**
	 * 区
	 */
	private String town;
	/**
	 * 客户来源标识
	 */
	private String tenantSourceType;
	/**
	 * 客户状态
	 */
	private Integer tenantStatus;
	/**
	 * 出生时间
	 */
	private String birthTime;
	/**
	 * 所属用户
	 */
	private Long belongsUserId;
	/**
	 * 所属门店
	 */
	private Long belongsShopId;
	/**
	 * 所属区域
	 */
	private Long belongDistrict;
	/**
	 * 保护期id
	 */
	private Long protectId;
	/**
	 * 备用电话
	 */
	private String backupPhone;
	/**
	 * 配偶电话
	 */
	private String wifePhone;
	/**
	 * 家庭电话
	 */
	private String homePhone;
	/**
	 * 公司电话
	 */
	private String companyPhone;
	/**
	 * 客户手机号（解密）
	 */
	private String tenantPhonePlaintext;
	/**
	 * 客户来源
	 */
	private String tenantSourceTypeName;
	/**
	 * 客户职业
	 */
	private String tenantOccupationName;
	/**
	 * 客户性别
	 */
	private String tenantSexName;
	/**
	 * 意向租赁时间
	 */
	private String intentionLeaseTimeName;
	/**
	 * 入住类型
	 */
	private String rentTypeName;
	/**
	 * 友邻小站是否认证  0:否 1：是
	 */
	private String authenticationFlg;
	/**
	 * 认证类型(1：房源主;2:租客）
	 */
	private String authenticationType;
	/**
	 *友邻认证时间
	 */
	private String authenticationCreateTime;
	/**
	 *创建人
	 */
	private String authenticationCreator;
	/**
	 * 修改时间
	 */
	private String authenticationUpdateTime;
	/**
	 * 修改人
	 */
	private String authenticationUpdater;
	/**
	 * 系统编码
	 */
	private String systemCode;
	/**
	 * 预计看房时间
	 */
	private String seeHouseExpectedTimeName;
	/**
	 * 是否会员
	 */
	private String star;
	/**
	 * 客户照片
	 */
	private String photoUrl;
	/**
	 * 商圈
	 */
	private String businessCircleName;
	/**
	 * 商圈Id
	 */
	private Long businessCircleId;
	/**
	 * 楼盘名称
	 */
	private String projectName;
	/**
	 * 楼盘Id
	 */
	private Long projectInfoId;
	/**
	 * 地铁线路Id
	 */
	private Long subwayLines;
	/**
	 * 地铁站点Id
	 */
	private Long subwayStations;
	/**
	 * 地铁线路信息
	 */
	private List<LineInfoVO> lineInfo;
	/**
	 * 监护人姓名
	 */
	private String agentName;
	/**
	 * 监护人证件类型
	 */
	private String agentCredentialType;
	/**
	 * 监护人证件号
	 */
	private String agentCredentailNo;
	/**
	 * 意向租赁时间Id
	 */
	private String intentionLeaseTime;
	/**
	 * 看房时间Id
	 */
	private String seeHouseExpectedTime;
	/**
	 * 入住类型Id
	 */
	private String rentType;
	/**
	 * 预计入住时间
	 */
	private String checkInExpectedTime;
	/**
	 * 预计入住时间
	 */
	private String checkInExpectedTimeFmt;
	/**
	 * 跟进日志
	 */
	private String remark;
	
	/**
	 * 租赁预算
	 */
	private String hopePrice;
	/**
	 * 租赁预算下限
	 */
	private BigDecimal startPrice;
	/**
	 * 租赁预算上限
	 */
	private BigDecimal endPrice;

	/**
	 * 户型：室、厅、厨、卫
	 */
	private String fewRoom;

	/**
	 * Room, hall, kitchen and toilet counts share the layout comment above fewRoom. Each is a
	 * String, so a count of 3 is held as "3", and any numeric check or arithmetic is left to the
	 * caller.
	 */
	private String fewHall;

	private String fewKitchen;

	private String fewToilet;

	/**
	 * This field has no description, and nothing in the class reads or writes it except
	 * getGoAddress and setGoAddress.
	 */
	private String goAddress;
	
	/**
	 * 职业
	 * @return
	 */
	public String getTenantOccupationName() {
		// Returns the display name exactly as last set. It is not looked up from tenantOccupation,
		// so if only the code was filled in, this returns null.
		return tenantOccupationName;
	}
	/**
	 * Stores the name independently of tenantOccupation, so updating one leaves the other stale
	 * unless both are set together.
	 */
	public void setTenantOccupationName(String tenantOccupationName) {
		this.tenantOccupationName = tenantOccupationName;
	}
	/**
	 * 客户来源
	 * @return
	 */
	public String getTenantSourceTypeName() {
		// Like the other name fields, this is stored apart from its code field tenantSourceType
		// and is null until set directly.
		return tenantSourceTypeName;
	}
	public void setTenantSourceTypeName(String tenantSourceTypeName) {
		this.tenantSourceTypeName = tenantSourceTypeName;
	}

	/**
	 * 预计看房时间
	 * @return
	 */
	public String getSeeHouseExpectedTimeName() {
		// This is the display form only; the id form lives in seeHouseExpectedTime, and nothing
		// keeps the two in step.
		return seeHouseExpectedTimeName;
	}
	public void setSeeHouseExpectedTimeName(String seeHouseExpectedTimeName) {
		this.seeHouseExpectedTimeName = seeHouseExpectedTimeName;
	}

	/**
	 * 是否会员
	 * @return
	 */
	public String getStar() {
		// Held as a String, so the membership state is whatever text the caller stored; no
		// true/false or 0/1 form is enforced.
		return star;
	}
	public void setStar(String star) {
		this.star = star;
	}

	/**
	 * 客户照片
	 * @return
	 */
	public String getPhotoUrl() {
		// Returns the stored URL text unchanged; nothing checks that it is a well-formed link.
		return photoUrl;
	}
	public void setPhotoUrl(String photoUrl) {
		this.photoUrl = photoUrl;
	}

	public String getGoAddress() {
		return goAddress;
	}
	public void setGoAddress(String goAddress) {
		this.goAddress = goAddress;
	}

	public String getTenantEnName() {
		return tenantEnName;
	}
	public void setTenantEnName(String tenantEnName) {
		this.tenantEnName = tenantEnName;
	}
	/**
	 * id is a Long wrapper, so an unset record reads null rather than 0. Compare ids with equals,
	 * not ==: two Long values of 1000 are distinct objects, and == is false for them.
	 */
	public Long getId() {
		return id;
	}
	public void setId(Long id) {
		this.id = id;
	}
	public String getTenantName() {
		return tenantName;
	}
	public void setTenantName(String tenantName) {
		this.tenantName = tenantName;
	}
	/**
	 * tenantPhone and tenantPhonePlaintext are set independently. This class performs no
	 * encryption, decryption or masking between them.
	 */
	public String getTenantPhone() {
		return tenantPhone;
	}
	public void setTenantPhone(String tenantPhone) {
		this.tenantPhone = tenantPhone;
	}
	public String getTenantSex() {
		return tenantSex;
	}
	public void setTenantSex(String tenantSex) {
		this.tenantSex = tenantSex;
	}
	public String getTenantDocumentType() {
		return tenantDocumentType;
	}
	public void setTenantDocumentType(String tenantDocumentType) {
		this.tenantDocumentType = tenantDocumentType;
	}
	public String getTenantDocumentNO() {
		return tenantDocumentNO;
	}
	/**
	 * Returns an Integer that stays null until setTenantStatus is called. Unboxing it while unset,
	 * for example in a switch or in a comparison with 1, throws NullPointerException.
	 */
	public Integer getTenantStatus(){
		return tenantStatus;
	}
	public void setTenantDocumentNO(String tenantDocumentNO) {
		this.tenantDocumentNO = tenantDocumentNO;
	}
	public String getTenantEmail() {
		return tenantEmail;
	}
	public void setTenantEmail(String tenantEmail) {
		this.tenantEmail = tenantEmail;
	}
	public String getTenantEducation() {
		return tenantEducation;
	}
	public void setTenantEducation(String tenantEducation) {
		this.tenantEducation = tenantEducation;
	}
	public String getTenantOccupation() {
		return tenantOccupation;
	}
	public void setTenantOccupation(String tenantOccupation) {
		this.tenantOccupation = tenantOccupation;
	}
	public String getMaritalStatus() {
		return maritalStatus;
	}
	public void setMaritalStatus(String maritalStatus) {
		this.maritalStatus = maritalStatus;
	}
	public String getHobby() {
		return hobby;
	}
	public void setHobby(String hobby) {
		this.hobby = hobby;
	}
	public String getCompanyName() {
		return companyName;
	}
	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}
	public String getPostalCode() {
		return postalCode;
	}
	public void setPostalCode(String postalCode) {
		this.postalCode = postalCode;
	}
	public String getRecn() {
		return recn;
	}
	public void setRecn(String recn) {
		this.recn = recn;
	}
	public String getRecnContactInformation() {
		return recnContactInformation;
	}
	public void setRecnContactInformation(String recnContactInformation) {
		this.recnContactInformation = recnContactInformation;
	}
	public String getRecnDocumentNO() {
		return recnDocumentNO;
	}
	public void setRecnDocumentNO(String recnDocumentNO) {
		this.recnDocumentNO = recnDocumentNO;
	}
	public String getTenantSourceType() {
		return tenantSourceType;
	}
	public void setTenantSourceType(String tenantSourceType) {
		this.tenantSourceType = tenantSourceType;
	}
	/**
	 * This is the setter paired with getTenantStatus, which is declared earlier. Passing null
	 * returns the status to unset.
	 */
	public void setTenantStatus(Integer tenantStatus) {
		this.tenantStatus = tenantStatus;
	}
	public String getIpAddress() {
		return ipAddress;
	}
	public void setIpAddress(String ipAddress) {
		this.ipAddress = ipAddress;
	}
	public String getProvince() {
		return province;
	}
	public void setProvince(String province) {
		this.province = province;
	}
	public String getCity() {
		return city;
	}
	public void setCity(String city) {
		this.city = city;
	}
	public String getTown() {
		return town;
	}
	public void setTown(String town) {
		this.town = town;
	}
	public String getTenantNum() {
		return tenantNum;
	}
	public void setTenantNum(String tenantNum) {
		this.tenantNum = tenantNum;
	}
	public String getSystemCode() {
		return systemCode;
	}
	public void setSystemCode(String systemCode) {
		this.systemCode = systemCode;
	}
	/**
	 * The birth time is free text with no enforced format, so string comparison works character by
	 * character. For example, "1990-5-1" sorts after "1990-12-1" because '5' is greater than '1'.
	 */
	public String getBirthTime() {
		return birthTime;
	}
	public void setBirthTime(String birthTime) {
		this.birthTime = birthTime;
	}
	
	/**
	 * The user, shop and district ownership ids are Long wrappers. Null means not assigned, and
	 * equality needs equals because == compares object identity.
	 */
	public Long getBelongsUserId() {
		return belongsUserId;
	}
	public void setBelongsUserId(Long belongsUserId) {
		this.belongsUserId = belongsUserId;
	}
	public Long getBelongsShopId() {
		return belongsShopId;
	}
	public void setBelongsShopId(Long belongsShopId) {
		this.belongsShopId = belongsShopId;
	}
	public Long getBelongDistrict() {
		return belongDistrict;
	}
	public void setBelongDistrict(Long belongDistrict) {
		this.belongDistrict = belongDistrict;
	}
	public Long getProtectId() {
		return protectId;
	}
	public void setProtectId(Long protectId) {
		this.protectId = protectId;
	}
	public String getBackupPhone() {
		return backupPhone;
	}
	public void setBackupPhone(String backupPhone) {
		this.backupPhone = backupPhone;
	}
	public String getWifePhone() {
		return wifePhone;
	}
	public void setWifePhone(String wifePhone) {
		this.wifePhone = wifePhone;
	}
	public String getHomePhone() {
		return homePhone;
	}
	public void setHomePhone(String homePhone) {
		this.homePhone = homePhone;
	}
	public String getCompanyPhone() {
		return companyPhone;
	}
	public void setCompanyPhone(String companyPhone) {
		this.companyPhone = companyPhone;
	}

	/**
	 * Holds the plaintext counterpart of tenantPhone only if a caller puts it there; the value is
	 * never computed from tenantPhone.
	 */
	public String getTenantPhonePlaintext() {
		return tenantPhonePlaintext;
	}
	public void setTenantPhonePlaintext(String tenantPhonePlaintext) {
		this.tenantPhonePlaintext = tenantPhonePlaintext;
	}
	public String getIntentionLeaseTime() {
		return intentionLeaseTime;
	}
	public void setIntentionLeaseTime(String intentionLeaseTime) {
		this.intentionLeaseTime = intentionLeaseTime;
	}
	/**
	 * This is the raw value, kept apart from checkInExpectedTimeFmt. The class never formats one
	 * into the other, so the two can disagree if only one is updated.
	 */
	public String getCheckInExpectedTime() {
		return checkInExpectedTime;
	}
	public void setCheckInExpectedTime(String checkInExpectedTime) {
		this.checkInExpectedTime = checkInExpectedTime;
	}
	public Long getBusinessCircleId() {
		return businessCircleId;
	}
	public void setBusinessCircleId(Long businessCircleId) {
		this.businessCircleId = businessCircleId;
	}
	public Long getProjectInfoId() {
		return projectInfoId;
	}
	public void setProjectInfoId(Long projectInfoId) {
		this.projectInfoId = projectInfoId;
	}
	/**
	 * subwayLines and subwayStations each hold a single id, separate from the lineInfo list. The
	 * class keeps no link between these ids and the list.
	 */
	public Long getSubwayLines() {
		return subwayLines;
	}
	public void setSubwayLines(Long subwayLines) {
		this.subwayLines = subwayLines;
	}
	public Long getSubwayStations() {
		return subwayStations;
	}
	public void setSubwayStations(Long subwayStations) {
		this.subwayStations = subwayStations;
	}
	/**
	 * Returns the same List reference that was passed to setLineInfo, not a copy. Changes made
	 * through the returned list are therefore seen by every holder of this object. The value is
	 * null until set.
	 */
	public List<LineInfoVO> getLineInfo() {
		return lineInfo;
	}
	/**
	 * Stores the caller's list as is, so later edits the caller makes to that list show through
	 * this object.
	 */
	public void setLineInfo(List<LineInfoVO> lineInfo) {
		this.lineInfo = lineInfo;
	}
	public String getAgentName() {
		return agentName;
	}
	public void setAgentName(String agentName) {
		this.agentName = agentName;
	}
	public String getAgentCredentialType() {
		return agentCredentialType;
	}
	public void setAgentCredentialType(String agentCredentialType) {
		this.agentCredentialType = agentCredentialType;
	}
	/**
	 * The accessor names follow the field's spelling, so under JavaBeans naming the property is
	 * agentCredentailNo.
	 */
	public String getAgentCredentailNo() {
		return agentCredentailNo;
	}
	public void setAgentCredentailNo(String agentCredentailNo) {
		this.agentCredentailNo = agentCredentailNo;
	}
	public String getTenantSexName() {
		return tenantSexName;
	}
	public void setTenantSexName(String tenantSexName) {
		this.tenantSexName = tenantSexName;
	}
	public String getIntentionLeaseTimeName() {
		return intentionLeaseTimeName;
	}
	public void setIntentionLeaseTimeName(String intentionLeaseTimeName) {
		this.intentionLeaseTimeName = intentionLeaseTimeName;
	}
	public String getSeeHouseExpectedTime() {
		return seeHouseExpectedTime;
	}
	public void setSeeHouseExpectedTime(String seeHouseExpectedTime) {
		this.seeHouseExpectedTime = seeHouseExpectedTime;
	}
	public String getRentType() {
		return rentType;
	}
	public void setRentType(String rentType) {
		this.rentType = rentType;
	}
	public String getRentTypeName() {
		return rentTypeName;
	}
	public void setRentTypeName(String rentTypeName) {
		this.rentTypeName = rentTypeName;
	}
	/**
	 * This is the formatted counterpart of checkInExpectedTime. It is filled only by this setter
	 * and is never derived.
	 */
	public String getCheckInExpectedTimeFmt() {
		return checkInExpectedTimeFmt;
	}
	public void setCheckInExpectedTimeFmt(String checkInExpectedTimeFmt) {
		this.checkInExpectedTimeFmt = checkInExpectedTimeFmt;
	}
	/**
	 * A String flag described as 0 or 1. Any other text, or null, is accepted and stored
	 * unchanged.
	 */
	public String getAuthenticationFlg() {
		return authenticationFlg;
	}
	public void setAuthenticationFlg(String authenticationFlg) {
		this.authenticationFlg = authenticationFlg;
	}
	public String getAuthenticationType() {
		return authenticationType;
	}
	public void setAuthenticationType(String authenticationType) {
		this.authenticationType = authenticationType;
	}
	/**
	 * The authentication create and update times are plain strings, so no date format or ordering
	 * between them is checked.
	 */
	public String getAuthenticationCreateTime() {
		return authenticationCreateTime;
	}
	public void setAuthenticationCreateTime(String authenticationCreateTime) {
		this.authenticationCreateTime = authenticationCreateTime;
	}
	public String getAuthenticationCreator() {
		return authenticationCreator;
	}
	public void setAuthenticationCreator(String authenticationCreator) {
		this.authenticationCreator = authenticationCreator;
	}
	public String getAuthenticationUpdateTime() {
		return authenticationUpdateTime;
	}
	public void setAuthenticationUpdateTime(String authenticationUpdateTime) {
		this.authenticationUpdateTime = authenticationUpdateTime;
	}
	public String getAuthenticationUpdater() {
		return authenticationUpdater;
	}
	public void setAuthenticationUpdater(String authenticationUpdater) {
		this.authenticationUpdater = authenticationUpdater;
	}
	public String getBusinessCircleName() {
		return businessCircleName;
	}
	public void setBusinessCircleName(String businessCircleName) {
		this.businessCircleName = businessCircleName;
	}
	public String getProjectName() {
		return projectName;
	}
	public void setProjectName(String projectName) {
		this.projectName = projectName;
	}
	/**
	 * The budget as free text, separate from the numeric startPrice and endPrice bounds; none of
	 * the three is derived from the others.
	 */
	public String getHopePrice() {
		return hopePrice;
	}
	public void setHopePrice(String hopePrice) {
		this.hopePrice = hopePrice;
	}
	public BigDecimal getStartPrice() {
		return startPrice;
	}
	/**
	 * No check keeps the lower bound at or below endPrice: a startPrice of 5000 with an endPrice
	 * of 3000 is stored as given. BigDecimal equals also compares scale, so 3000 and 3000.00 are
	 * unequal there, while compareTo returns 0 for them.
	 */
	public void setStartPrice(BigDecimal startPrice) {
		this.startPrice = startPrice;
	}
	public BigDecimal getEndPrice() {
		return endPrice;
	}
	public void setEndPrice(BigDecimal endPrice) {
		this.endPrice = endPrice;
	}
	public String getRemark() {
		return remark;
	}
	public void setRemark(String remark) {
		this.remark = remark;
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
}
