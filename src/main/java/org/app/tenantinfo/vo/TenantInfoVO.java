/*
 * Holds one tenant's profile as a mutable bean: contact and identity details, housing wishes,
 * ownership links, authentication metadata, personal and referral details, agent details, visit
 * plans and line info. Data moves in only through setters and out only through getters, and no
 * method checks, converts or derives any value. Many wishes are stored twice, as a raw value and a
 * readable name or formatted form, and each half is set on its own. Equality is the default
 * identity comparison, because neither this class nor DataBean overrides equals or hashCode.
 */
package org.app.tenantinfo.vo;

import java.util.ArrayList;
import java.util.List;

/**
 * There is only the implicit no-argument constructor, so a new instance has every field null
 * except visitPlan, which starts as an empty list.
 */
public class TenantInfoVO {

    //电子认证标识
    private String authenticationFlg;

    //电子认证类型
    private String authenticationType;

    //电子认证创建时间
    private String authenticationCreateTime;

    //电子认证创建者
    private String authenticationCreator;

    //电子认证更新时间
    private String authenticationUpdateTime;

    //电子认证更新人
    private String authenticationUpdater;

    /**
     * Kept apart from projectInfoId further down, and nothing here checks that the name matches
     * that id.
     */
    private String projectName;

    /**
     * 拥有室
     */
    private String fewRoom;

    /**
     * 拥有厅
     */
    private String fewHall;

    /**
     * 拥有厨
     */
    private String fewKitchen;

    /**
     * 拥有卫
     */
    private String fewToilet;
    /**
     * Both bounds are text, so they are not parsed and not checked for order; a start price of
     * "5000" with an end price of "3000" is stored as given.
     */
    private String startPrice;
    private String endPrice;

    private String remark;
    /**
     * The raw value and seeHouseExpectedTimeName below are filled by separate setters, so a caller
     * that changes one must also set the other to keep them matching.
     */
    private String seeHouseExpectedTime;
    private String seeHouseExpectedTimeName;

    /**
     * 租房类型
     */
    private String rentType;
    /**
     * Pairs with rentType in the same way: setting rentType leaves this name as it was.
     */
    private String rentTypeName;

    /**
     * 明星租客
     */
    private String star;

    /**
     * 头像
     */
    private String photoUrl;

    /**
     * 期望入住时间
     */
    private String checkInExpectedTime;
    /**
     * Formatted form of checkInExpectedTime; no getter builds it from that field, so it holds only
     * what setCheckInExpectedTimeFmt last stored.
     */
    private String checkInExpectedTimeFmt;

    /**
     * 期望租期
     */
    private String intentionLeaseTime;
    /**
     * Readable counterpart of intentionLeaseTime, stored on its own like the other name fields.
     */
    private String intentionLeaseTimeName;

    /**
     * 期望居住城市
     */
    private String goAddress;

    /**
     * 租客英文名称
     */
    private String tenantEnName;

    /**
     * 租客id
     */
    private Long id;

    /**
     * 租客姓名
     */
    private String tenantName;

    /**
     * 手机号码
     */
    private String tenantPhone;

    /**
     * 租客性别
     */
    private String tenantSex;
    /**
     * Set apart from tenantSex; the class never maps the one to the other.
     */
    private String tenantSexName;

    /**
     * 身份证件类型
     */
    private String tenantDocumentType;

    /**
     * 身份证号码
     */
    private String tenantDocumentNO;

    /**
     * 邮箱地址
     */
    private String tenantEmail;

    /**
     * 租客状态
     */
    private Integer tenantStatus;

    /**
     * 租客ip地址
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
     * 租客编号
     */
    private String tenantNum;

    /**
     * 外系统编号
     */
    private String systemCode;

    /**
     * 生日
     */
    private String birthTime;

    /**
     * 所属人
     */
    private Long belongsUserId;

    /**
     * 所属门店
     */
    private Long belongsShopId;

    /**
     * 所属分区
     */
    private Long belongDistrict;

    /**
     * 保护期Id
     */
    private Long protectId;

    /**
     * 备用电话
     */
    private String backupPhone;

    /**
     * 老婆电话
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
     * 电话明文
     */
    private String tenantPhonePlaintext;

    /**
     * 意向商圈id
     */
    private Long businessCircleId;

    /**
     * 意向楼盘id
     */
    private Long projectInfoId;

    /**
     * 意向地铁线
     */
    private Long subwayLines;

    /**
     * 意向地铁站
     */
    private Long subwayStations;


    //ERP租客编号
    private String erpTenantNo;

    /**
     * 个人信息-职业信息
     */
    private String tenantEducation;       //学历
    /**
     * The readable name for this value is the field tenantOccupationName, declared further down
     * among the accessors.
     */
    private String tenantOccupation;      //职业
    private String maritalStatus;         //婚姻
    private String hobby;                 //兴趣爱好
    private String companyName;           //公司名称
    private String postalCode;            //邮政编码

    /**
     * 个人信息-其他信息
     */
    private String recn;                  //推荐人
    private String recnContactInformation;//推荐人联系方式
    private String recnDocumentNO;        //推荐人证件号码
    /**
     * Pairs with tenantSourceTypeName, which is declared further down and set through its own
     * setter.
     */
    private String tenantSourceType;      //租客来源类型

    /**
     * 多个带看计划
     */
    private List<DataBean> visitPlan = new ArrayList<>();

    /**
     * 经纪人信息
     */
    private String agentName;       //姓名
    private String agentCredentialType;   //证件类型
    /**
     * The getter and setter below keep this exact field spelling, so any code that maps bean
     * properties by name sees agentCredentailNo; renaming the accessors changes that property
     * name.
     */
    private String agentCredentailNo;     //证件号码

    /**
     * 线路信息表
     */
    private List<LineInfoVO> lineInfo;

    /**
     * Returns the live list, not a copy, so adding to or removing from the result changes this
     * object. It is non-null unless setVisitPlan(null) was called.
     */
    public List<DataBean> getVisitPlan() {
        return visitPlan;
    }

    /**
     * Stores the caller's list reference as is; later changes to that list show up here, and
     * passing null replaces the empty default.
     */
    public void setVisitPlan(List<DataBean> visitPlan) {
        this.visitPlan = visitPlan;
    }

    /**
     * Static, so it has no tie to an enclosing TenantInfoVO and can be built alone before it is
     * added to visitPlan. Its id is a String, while the outer id is a Long.
     */
    public static class DataBean{
        private String id;
        private String adminAddress;
        private String visitPlanTime;//时间
        private String meetingPlace; //地点

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getAdminAddress() {
            return adminAddress;
        }

        public void setAdminAddress(String adminAddress) {
            this.adminAddress = adminAddress;
        }

        public String getVisitPlanTime() {
            return visitPlanTime;
        }

        public void setVisitPlanTime(String visitPlanTime) {
            this.visitPlanTime = visitPlanTime;
        }

        public String getMeetingPlace() {
            return meetingPlace;
        }

        public void setMeetingPlace(String meetingPlace) {
            this.meetingPlace = meetingPlace;
        }
    }

    public String getErpTenantNo() {
        return erpTenantNo;
    }

    public void setErpTenantNo(String erpTenantNo) {
        this.erpTenantNo = erpTenantNo;
    }

    public String getTenantSexName() {
        return tenantSexName;
    }

    public void setTenantSexName(String tenantSexName) {
        this.tenantSexName = tenantSexName;
    }

    /**
     * These name fields sit among the accessors, but they behave like the fields at the top: they
     * start as null and change only through their setters.
     */
    private String tenantOccupationName;
    private String tenantSourceTypeName;

    public String getTenantOccupationName() {
        return tenantOccupationName;
    }

    public void setTenantOccupationName(String tenantOccupationName) {
        this.tenantOccupationName = tenantOccupationName;
    }

    public String getTenantSourceTypeName() {
        return tenantSourceTypeName;
    }

    public void setTenantSourceTypeName(String tenantSourceTypeName) {
        this.tenantSourceTypeName = tenantSourceTypeName;
    }

    public String getSeeHouseExpectedTimeName() {
        return seeHouseExpectedTimeName;
    }

    public void setSeeHouseExpectedTimeName(String seeHouseExpectedTimeName) {
        this.seeHouseExpectedTimeName = seeHouseExpectedTimeName;
    }

    public String getRentTypeName() {
        return rentTypeName;
    }

    public void setRentTypeName(String rentTypeName) {
        this.rentTypeName = rentTypeName;
    }

    public String getIntentionLeaseTimeName() {
        return intentionLeaseTimeName;
    }

    public void setIntentionLeaseTimeName(String intentionLeaseTimeName) {
        this.intentionLeaseTimeName = intentionLeaseTimeName;
    }

    public String getCheckInExpectedTimeFmt() {
        return checkInExpectedTimeFmt;
    }

    public void setCheckInExpectedTimeFmt(String checkInExpectedTimeFmt) {
        this.checkInExpectedTimeFmt = checkInExpectedTimeFmt;
    }

    /**
     * Separate from startPrice and endPrice; nothing here derives one from the others, so a range
     * and a single hoped-for price can both be set, or either one alone.
     */
    private String hopePrice;

    public String getHopePrice() {
        return hopePrice;
    }
    public void setHopePrice(String hopePrice) {
        this.hopePrice = hopePrice;
    }
    /**
     * Independent of businessCircleId; the name is not looked up from the id.
     */
    private String businessCircleName;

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

    public String getStartPrice() {
        return startPrice;
    }

    public void setStartPrice(String startPrice) {
        this.startPrice = startPrice;
    }

    public String getEndPrice() {
        return endPrice;
    }

    public void setEndPrice(String endPrice) {
        this.endPrice = endPrice;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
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

    public String getStar() {
        return star;
    }

    public void setStar(String star) {
        this.star = star;
    }

    public String getPhotoUrl() {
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
     * Returns the boxed Long, which stays null until setId is called, so unboxing it into a long
     * throws NullPointerException on a new instance.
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
     * Boxed Integer, null until setTenantStatus is called, so comparing it with == against an int
     * unboxes it and throws on null. Its setter sits further down, after setTenantSourceType.
     */
    public Integer getTenantStatus() {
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
     * Accepts null, which puts the status back to unset.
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

    public String getBirthTime() {
        return birthTime;
    }

    public void setBirthTime(String birthTime) {
        this.birthTime = birthTime;
    }

    /**
     * The ownership ids here are boxed Longs like id, so each one reads as null until it is set,
     * and unboxing an unset one throws.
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
     * Kept separately from tenantPhone; the class neither fills one from the other nor compares
     * them.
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
     * Holds a single Long, not a collection, despite the plural name; the same holds for
     * subwayStations below.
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
     * Unlike visitPlan, this list has no default, so it returns null until setLineInfo is called
     * and callers must check before they iterate.
     */
    public List<LineInfoVO> getLineInfo() {
        return lineInfo;
    }

    /**
     * Keeps the given reference, so the caller and this object share one list after the call.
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
     * Returns the stored value unchanged, null if it was never set.
     */
    public String getAgentCredentailNo() {
        return agentCredentailNo;
    }

    public void setAgentCredentailNo(String agentCredentailNo) {
        this.agentCredentailNo = agentCredentailNo;
    }

}
