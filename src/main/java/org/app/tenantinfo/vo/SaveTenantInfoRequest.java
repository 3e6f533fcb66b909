package org.app.tenantinfo.vo;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.app.common.dto.AppBaseRequest;

/**
 *
 * @Title SaveTenantInfoRequest
 * @Description 新租客添加租客信息（临客或者保护期租客 ）
 */
public class SaveTenantInfoRequest extends AppBaseRequest {


    private Long orderId;
    private String orderType;
    public Long getOrderId() {
        return orderId;
    }
    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }
    /**
     * Overrides the AppBaseRequest accessor, so reads through a base-class reference return this
     * class's orderType field.
     */
    @Override
    public String getOrderType() {
        return orderType;
    }
    /**
     * Does not call super.setOrderType, so only this class's field is written; any state the base
     * setter would set stays untouched.
     */
    @Override
    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    /**
     * ERP租户编号
     */
    private String erpTenantNo;

    /**
     * 认证标识(0:未认证；1:已认证)
     */
    private String authenticationFlg;

	 /**
     * 租客认证类型(1: 识别通过（老证件）,2: 识别通过（新证件）,3: 短信通过)
     */
    private String authenticationType;

    /**
     * 客户认证创建时间
     */
    private Date authenticationCreateTime ;


    /**
     * 人脸识别建档认证人id
     */
    private String authenticationCreator;

    /**
     * 客户认证修改时间
     */
    private Date authenticationUpdateTime;
    /**
     * 认证修改人id（人脸识别系统人员id）
     */
    private String authenticationUpdater;

    /**
	 * 几居(客)室
	 */
	private String fewRoom;

	/**
	 * 几厅(客)
	 */
	private String fewHall;

	/**
	 * 几厨(客)
	 */
	private String fewKitchen;

	/**
	 * 几卫(客)
	 */
	private String fewToilet;

	/**
	 * 预算价格
	 */
	private BigDecimal startPrice;

	/**
	 * 预算价格
	 */
	private BigDecimal endPrice;

	/**
	 * 租客备注
	 */
	private String remark;

	/**
	 * 预计睇房时间  数据字典：5:本周末3:近期2:3天内7:3天以后
	 */
	private String seeHouseExpectedTime;


	/**
	 * 租客类型    数据字典200：合租201：独租
	 */
	private String rentType;

	/**
	 * 等级  数据字典 0-5星
	 */
	private String star;

	/**
	 * 图片
	 */
	private String photoUrl;

	/**
	 * 签约意向目标地址
	 */
	private String goAddress;

	/**
	 * 外国名称
	 */
	private String tenantEnName;

	/**
	 * ID
	 */
	private Long id;

	/**
	 * 租客姓名
	 */
	private String tenantName;

	/**
	 * 租客电话
	 */
	private String tenantPhone;

	/**
	 * 租客性别
	 */
	private String tenantSex;

	/**
	 * 租客证件类型(0.身份证(老号码);1.身份证(新号码))
	 */
	private String tenantDocumentType;

	/**
	 * 租客证件编号
	 */
	private String tenantDocumentNO;

	/**
	 * 租客状态    数据字典：0.保护期租客;1.临客;2.长租客
	 */
	private Integer tenantStatus;

	/**
	 * 租客邮箱
	 */
	private String tenantEmail;

	/**
	 * 教育程度    数据字典：9:小学;8:初中;7:中专;6:高中;5:大专;4:本科;3:硕士研究生;2:博士研究生;1:博士后;0:其它
	 */
	private String tenantEducation;

	/**
	 * 职业
	 */
	private String tenantOccupation;

	/**
	 * 婚姻状况 数据字典 1.未婚   2.已婚   3.离异   4.丧偶  5、预婚
	 */
	private String maritalStatus;

	/**
	 * 爱好
	 */
	private String hobby;

	/**
	 * 租客公司
	 */
	private String companyName;

	/**
	 * 邮编
	 */
	private String postalCode;

	/**
	 * 介绍人
	 */
	private String recn;

	/**
	 * 介绍人联系方式 联系
	 */
	private String recnContactInformation;

	/**
	 * 介绍人证件id
	 */
	private String recnDocumentNO;

	/**
	 * 来源租客ID
	 */
	private String tenantSourceType;

	/**
	 * IP地址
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
	 * 镇
	 */
	private String town;

	/**
	 * 租客编号
	 */
	private String tenantNum;

	/**
	 * 系统类型
	 */
	private String systemCode;

	/**
	 * 出生日期
	 */
	private Date birthTime;

	/**
	 * 所属人id
	 */
	private Long belongsUserId;

	/**
	 * 所属门店id
	 */
	private Long belongsShopId;

	/**
	 * 所属行政区域
	 */
	private Long belongDistrict;

	/**
	 * 保护人（不做数据权限过滤）
	 */
	private Long protectId;

	/**
	 * 备用联系电话
	 */
	private String backupPhone;

	/**
	 * 伴侣联系电话
	 */
	private String wifePhone;

	/**
	 * 租客住家电话
	 */
	private String homePhone;

	/**
	 * 租客公司电话
	 */
	private String companyPhone;

	/**
	 * 租客电话明文(唯一判重)
	 */
	private String tenantPhonePlaintext;

	/**
	 * 签约意向租期
	 */
	private String intentionLeaseTime;

	/**
	 * 租客与租赁顾问约定入住时间
	 */
	private Date checkInExpectedTime;

	/**
	 * 租客地铁信息
	 */
	private Long businessCircleId;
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
	 * subwayLines and subwayStations each hold a single Long, separate from the lineInfo list;
	 * nothing here keeps them consistent.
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

	public List<LineInfoVO> getLineInfo() {
		return lineInfo;
	}

	public void setLineInfo(List<LineInfoVO> lineInfo) {
		this.lineInfo = lineInfo;
	}

	private Long projectInfoId;
	private Long subwayLines;
	private Long subwayStations;
	private List<LineInfoVO> lineInfo;
	/**
	 * Starts as an empty list, so getVisitPlan returns null only after setVisitPlan(null);
	 * lineInfo has no initializer and is null until set.
	 */
	private List<DataBean>  visitPlan = new ArrayList<DataBean>();



	public List<DataBean> getVisitPlan() {
		return visitPlan;
	}

	public void setVisitPlan(List<DataBean> visitPlan) {
		this.visitPlan = visitPlan;
	}

	/**
	 * Static, so a DataBean needs no enclosing SaveTenantInfoRequest instance; with its no-arg
	 * constructor and setters it can be built by bean-style mappers.
	 */
	public static class DataBean {
		//表示已有数据 的id
		private String id ;

		/**
		 * Both are plain strings; no time format or non-empty value is enforced here.
		 */
		private String visitPlanTime ;
		private String meetingPlace ;

		public String getId() {
			return id;
		}

		public void setId(String id) {
			this.id = id;
		}

		/**
		 * Must be declared explicitly: the three-argument constructor removes the default one, and
		 * new DataBean() or reflective no-arg creation would then fail.
		 */
		public DataBean() {
		}

		/**
		 * Arguments run id, visitPlanTime, meetingPlace. All three are Strings, so swapped
		 * arguments still compile.
		 */
		public DataBean(String id, String visitPlanTime, String meetingPlace) {
			this.id = id;
			this.visitPlanTime = visitPlanTime;
			this.meetingPlace = meetingPlace;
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

	/**
	 * @return the authenticationFlg
	 */
	public String getAuthenticationFlg() {
		// Per the field comment "0" is not authenticated and "1" is authenticated. A null flag is
		// neither, so compare with "1".equals(...).
		return authenticationFlg;
	}

	/**
	 * @param authenticationFlg the authenticationFlg to set
	 */
	public void setAuthenticationFlg(String authenticationFlg) {
		this.authenticationFlg = authenticationFlg;
	}

	/**
	 * @return the authenticationType
	 */
	public String getAuthenticationType() {
		return authenticationType;
	}

	/**
	 * @param authenticationType the authenticationType to set
	 */
	public void setAuthenticationType(String authenticationType) {
		this.authenticationType = authenticationType;
	}

	/**
	 * @return the authenticationCreateTime
	 */
	public Date getAuthenticationCreateTime() {
		// Returns the stored Date itself. Date is mutable, so changes by the caller alter this
		// request; the other Date fields behave the same way.
		return authenticationCreateTime;
	}

	/**
	 * @param authenticationCreateTime the authenticationCreateTime to set
	 */
	public void setAuthenticationCreateTime(Date authenticationCreateTime) {
		// Stores the caller's Date reference without copying it.
		this.authenticationCreateTime = authenticationCreateTime;
	}

	/**
	 * @return the authenticationCreator
	 */
	public String getAuthenticationCreator() {
		return authenticationCreator;
	}

	/**
	 * @param authenticationCreator the authenticationCreator to set
	 */
	public void setAuthenticationCreator(String authenticationCreator) {
		this.authenticationCreator = authenticationCreator;
	}

	/**
	 * @return the authenticationUpdateTime
	 */
	public Date getAuthenticationUpdateTime() {
		return authenticationUpdateTime;
	}

	/**
	 * @param authenticationUpdateTime the authenticationUpdateTime to set
	 */
	public void setAuthenticationUpdateTime(Date authenticationUpdateTime) {
		this.authenticationUpdateTime = authenticationUpdateTime;
	}

	/**
	 * @return the authenticationUpdater
	 */
	public String getAuthenticationUpdater() {
		return authenticationUpdater;
	}

	/**
	 * @param authenticationUpdater the authenticationUpdater to set
	 */
	public void setAuthenticationUpdater(String authenticationUpdater) {
		this.authenticationUpdater = authenticationUpdater;
	}

	/**
	 * 几居(客)室
	 * 
	 * @return fewRoom
	 */
	public String getFewRoom() {
		// Room, hall, kitchen and toilet counts are Strings, so "2" and "02" are different values;
		// no numeric check is made.
		return fewRoom;
	}

	/**
	 * 几居(客)室
	 *
	 * @param fewRoom
	 */
	public void setFewRoom(String fewRoom) {
		this.fewRoom = fewRoom;
	}

	/**
	 * 几厅(客)
	 * 
	 * @return fewHall
	 */
	public String getFewHall() {
		return fewHall;
	}

	/**
	 * 几厅(客)
	 *
	 * @param fewHall
	 */
	public void setFewHall(String fewHall) {
		this.fewHall = fewHall;
	}

	/**
	 * 几厨(客)
	 * 
	 * @return fewKitchen
	 */
	public String getFewKitchen() {
		return fewKitchen;
	}

	/**
	 * 几厨(客)
	 *
	 * @param fewKitchen
	 */
	public void setFewKitchen(String fewKitchen) {
		this.fewKitchen = fewKitchen;
	}

	/**
	 * 几卫(客)
	 * 
	 * @return fewToilet
	 */
	public String getFewToilet() {
		return fewToilet;
	}

	/**
	 * 几卫(客)
	 *
	 * @param fewToilet
	 */
	public void setFewToilet(String fewToilet) {
		this.fewToilet = fewToilet;
	}

	/**
	 * 租客价格初始值
	 *
	 * @return startPrice
	 */
	public BigDecimal getStartPrice() {
		// startPrice and endPrice are independent and nullable; nothing checks that startPrice is
		// not above endPrice. Compare BigDecimal values with compareTo, since equals treats 2.0
		// and 2.00 as different.
		return startPrice;
	}

	/**
	 * 租客预估房租初始值
	 *
	 * @param startPrice
	 */
	public void setStartPrice(BigDecimal startPrice) {
		this.startPrice = startPrice;
	}

	/**
	 * 租客价格结束值
	 * 
	 * @return endPrice
	 */
	public BigDecimal getEndPrice() {
		// Nullable like startPrice; handle a null bound before calling compareTo, which throws
		// NullPointerException on null.
		return endPrice;
	}

	/**
	 * 租客预估房租结束值
	 *
	 * @param endPrice
	 */
	public void setEndPrice(BigDecimal endPrice) {
		this.endPrice = endPrice;
	}

	/**
	 * 租客备注
	 * 
	 * @return remark
	 */
	public String getRemark() {
		return remark;
	}

	/**
	 * 租客备注
	 *
	 * @param remark
	 */
	public void setRemark(String remark) {
		this.remark = remark;
	}

	/**
	 * 租客预计睇房时间
	 * 
	 * @return seeHouseExpectedTime
	 */
	public String getSeeHouseExpectedTime() {
		// The codes 5, 3, 2 and 7 are identifiers, not a scale, so do not order or compare them
		// numerically.
		return seeHouseExpectedTime;
	}

	/**
	 * 租客预计睇房时间
	 *
	 * @param seeHouseExpectedTime
	 */
	public void setSeeHouseExpectedTime(String seeHouseExpectedTime) {
		this.seeHouseExpectedTime = seeHouseExpectedTime;
	}

	/**
	 * 租客类型    数据字典200：合租201：独租
	 * 
	 * @return rentType
	 */
	public String getRentType() {
		// Dictionary codes "200" and "201" are held as strings; any other value is accepted.
		return rentType;
	}

	/**
	 * 租客类型
	 *
	 * @param rentType
	 */
	public void setRentType(String rentType) {
		this.rentType = rentType;
	}

	/**
	 * 关联租客的标签（等级）
	 * 
	 * @return star
	 */
	public String getStar() {
		// Kept as a String; nothing here limits it to the 0 to 5 range.
		return star;
	}

	/**
	 * 关联租客的标签（等级）
	 *
	 * @param star
	 */
	public void setStar(String star) {
		this.star = star;
	}

	/**
	 * 关联租客的照片
	 * 
	 * @return photoUrl
	 */
	public String getPhotoUrl() {
		return photoUrl;
	}

	/**
	 * 关联租客的照片
	 *
	 * @param photoUrl
	 */
	public void setPhotoUrl(String photoUrl) {
		this.photoUrl = photoUrl;
	}

	/**
	 * 签约意向目标地址
	 * 
	 * @return goAddress
	 */
	public String getGoAddress() {
		return goAddress;
	}

	/**
	 * 签约意向目标地址
	 *
	 * @param goAddress
	 */
	public void setGoAddress(String goAddress) {
		this.goAddress = goAddress;
	}

	/**
	 * 外国名称
	 * 
	 * @return tenantEnName
	 */
	public String getTenantEnName() {
		return tenantEnName;
	}

	/**
	 * 外国名称
	 *
	 * @param tenantEnName
	 */
	public void setTenantEnName(String tenantEnName) {
		this.tenantEnName = tenantEnName;
	}

	/**
	 * ID
	 * 
	 * @return id
	 */
	public Long getId() {
		// This id is a Long, while DataBean.id is a String; the two are separate and never
		// converted into each other here.
		return id;
	}

	/**
	 * ID
	 *
	 * @param id
	 */
	public void setId(Long id) {
		this.id = id;
	}

	/**
	 * 租客姓名
	 * 
	 * @return tenantName
	 */
	public String getTenantName() {
		return tenantName;
	}

	/**
	 * 租客姓名
	 *
	 * @param tenantName
	 */
	public void setTenantName(String tenantName) {
		this.tenantName = tenantName;
	}

	/**
	 * 租客电话
	 * 
	 * @return tenantPhone
	 */
	public String getTenantPhone() {
		// tenantPhone and tenantPhonePlaintext are set independently; nothing here derives one
		// from the other.
		return tenantPhone;
	}

	/**
	 * 租客电话
	 *
	 * @param tenantPhone
	 */
	public void setTenantPhone(String tenantPhone) {
		this.tenantPhone = tenantPhone;
	}

	/**
	 * 租客性别
	 * 
	 * @return tenantSex
	 */
	public String getTenantSex() {
		return tenantSex;
	}

	/**
	 * 租客性别
	 *
	 * @param tenantSex
	 */
	public void setTenantSex(String tenantSex) {
		this.tenantSex = tenantSex;
	}

	/**
	 * 租客证件类型(0.身份证(老号码);1.身份证(新号码))
	 * 
	 * @return tenantDocumentType
	 */
	public String getTenantDocumentType() {
		// Codes "0" and "1" are strings; no check restricts the value to them.
		return tenantDocumentType;
	}

	/**
	 * 租客证件类型(0.身份证(老号码);1.身份证(新号码))
	 *
	 * @param tenantDocumentType
	 */
	public void setTenantDocumentType(String tenantDocumentType) {
		this.tenantDocumentType = tenantDocumentType;
	}

	/**
	 * 租客证件编号
	 * 
	 * @return tenantDocumentNO
	 */
	public String getTenantDocumentNO() {
		return tenantDocumentNO;
	}

	/**
	 * 租客状态
	 *
	 * @return 0.保护期租客;1.临客;2.长租客
	 */
	public Integer getTenantStatus() {
		// Integer, not int: it is null when unset, and unboxing a null into int throws
		// NullPointerException. Codes are 0, 1 and 2.
		return tenantStatus;
	}

	/**
	 * 租客证件编号
	 *
	 * @param tenantDocumentNO
	 */
	public void setTenantDocumentNO(String tenantDocumentNO) {
		this.tenantDocumentNO = tenantDocumentNO;
	}

	/**
	 * 租客邮箱
	 * 
	 * @return tenantEmail
	 */
	public String getTenantEmail() {
		return tenantEmail;
	}

	/**
	 * 租客邮箱
	 *
	 * @param tenantEmail
	 */
	public void setTenantEmail(String tenantEmail) {
		this.tenantEmail = tenantEmail;
	}

	/**
	 * 教育程度    数据字典：9:小学;8:初中;7:中专;6:高中;5:大专;4:本科;3:硕士研究生;2:博士研究生;1:博士后;0:其它
	 * 
	 * @return tenantEducation
	 */
	public String getTenantEducation() {
		// Codes run from 9 for 小学 down to 1 for 博士后, so a lower code means more education, for
		// example 4 (本科) ranks above 5 (大专). 0 means 其它 and falls outside that order.
		return tenantEducation;
	}

	/**
	 * 教育程度    数据字典：9:小学;8:初中;7:中专;6:高中;5:大专;4:本科;3:硕士研究生;2:博士研究生;1:博士后;0:其它
	 *
	 * @param tenantEducation
	 */
	public void setTenantEducation(String tenantEducation) {
		this.tenantEducation = tenantEducation;
	}

	/**
	 * 职业
	 * 
	 * @return tenantOccupation
	 */
	public String getTenantOccupation() {
		return tenantOccupation;
	}

	/**
	 * 职业
	 *
	 * @param tenantOccupation
	 */
	public void setTenantOccupation(String tenantOccupation) {
		this.tenantOccupation = tenantOccupation;
	}

	/**
	 * 婚姻状况 数据字典 1.未婚   2.已婚   3.离异   4.丧偶  5、预婚
	 * 
	 * @return maritalStatus
	 */
	public String getMaritalStatus() {
		return maritalStatus;
	}

	/**
	 * 婚姻状况 数据字典 0.未知 1.未婚   2.已婚   3.离异   4.丧偶  5、预婚
	 *
	 * @param maritalStatus
	 */
	public void setMaritalStatus(String maritalStatus) {
		// Stores any string; nothing checks it against the dictionary codes.
		this.maritalStatus = maritalStatus;
	}

	/**
	 * 爱好
	 * 
	 * @return hobby
	 */
	public String getHobby() {
		return hobby;
	}

	/**
	 * 爱好
	 *
	 * @param hobby
	 */
	public void setHobby(String hobby) {
		this.hobby = hobby;
	}

	/**
	 * 工作单位
	 * 
	 * @return companyName
	 */
	public String getCompanyName() {
		return companyName;
	}

	/**
	 * 工作单位
	 *
	 * @param companyName
	 */
	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	/**
	 * 邮编
	 * 
	 * @return postalCode
	 */
	public String getPostalCode() {
		return postalCode;
	}

	/**
	 * 邮编
	 *
	 * @param postalCode
	 */
	public void setPostalCode(String postalCode) {
		this.postalCode = postalCode;
	}

	/**
	 * 介绍人
	 * 
	 * @return recn
	 */
	public String getRecn() {
		return recn;
	}

	/**
	 * 介绍人
	 *
	 * @param recn
	 */
	public void setRecn(String recn) {
		this.recn = recn;
	}

	/**
	 * 联系
	 * 
	 * @return recnContactInformation
	 */
	public String getRecnContactInformation() {
		return recnContactInformation;
	}

	/**
	 * 介绍人联系方式
	 *
	 * @param recnContactInformation
	 */
	public void setRecnContactInformation(String recnContactInformation) {
		this.recnContactInformation = recnContactInformation;
	}

	/**
	 * 介绍人证件id
	 * 
	 * @return recnDocumentNO
	 */
	public String getRecnDocumentNO() {
		return recnDocumentNO;
	}

	/**
	 * 介绍人证件id
	 *
	 * @param recnDocumentNO
	 */
	public void setRecnDocumentNO(String recnDocumentNO) {
		this.recnDocumentNO = recnDocumentNO;
	}

	/**
	 * 来源租客ID
	 * 
	 * @return tenantSourceType
	 */
	public String getTenantSourceType() {
		return tenantSourceType;
	}

	/**
	 * 来源租客ID
	 *
	 * @param tenantSourceType
	 */
	public void setTenantSourceType(String tenantSourceType) {
		this.tenantSourceType = tenantSourceType;
	}

	/**
	 * @param tenantStatus
	 */
	public void setTenantStatus(Integer tenantStatus) {
		// Accepts any Integer, including null or values outside 0 to 2.
		this.tenantStatus = tenantStatus;
	}

	/**
	 * @return ipAddress
	 */
	public String getIpAddress() {
		return ipAddress;
	}

	/**
	 * 租客ip地址
	 *
	 * @param ipAddress
	 */
	public void setIpAddress(String ipAddress) {
		this.ipAddress = ipAddress;
	}

	/**
	 * 省
	 * 
	 * @return province
	 */
	public String getProvince() {
		return province;
	}

	/**
	 * 省
	 *
	 * @param province
	 */
	public void setProvince(String province) {
		this.province = province;
	}

	/**
	 * 市
	 * 
	 * @return city
	 */
	public String getCity() {
		return city;
	}

	/**
	 * 市
	 *
	 * @param city
	 */
	public void setCity(String city) {
		this.city = city;
	}

	/**
	 * 镇
	 * 
	 * @return town
	 */
	public String getTown() {
		return town;
	}

	/**
	 * 镇
	 *
	 * @param town
	 */
	public void setTown(String town) {
		this.town = town;
	}



	/**
	 * 租客编号
	 * 
	 * @return tenantNum
	 */
	public String getTenantNum() {
		return tenantNum;
	}

	/**
	 * 租客编号
	 *
	 * @param tenantNum
	 */
	public void setTenantNum(String tenantNum) {
		this.tenantNum = tenantNum;
	}

	/**
	 * 系统类型
	 * 
	 * @return systemCode
	 */
	public String getSystemCode() {
		return systemCode;
	}

	/**
	 * 系统类型
	 *
	 * @param systemCode
	 */
	public void setSystemCode(String systemCode) {
		this.systemCode = systemCode;
	}

	/**
	 * 出生日期 return birthTime
	 */
	public Date getBirthTime() {
		return birthTime;
	}

	/**
	 * 出生日期
	 *
	 * @param birthTime
	 */
	public void setBirthTime(Date birthTime) {
		this.birthTime = birthTime;
	}

	/** 
	 * 所属人id return belongsUserId 
	 */
	public Long getBelongsUserId() {
		return belongsUserId;
	}

	/**
	 * @description 所属人id setter
	 *
	 * @param belongsUserId
	 */
	public void setBelongsUserId(Long belongsUserId) {
		this.belongsUserId = belongsUserId;
	}

	/**
	 * 所属门店id return belongsShopId
	 */
	public Long getBelongsShopId() {
		return belongsShopId;
	}

	/**
	 * 所属门店id setter
	 *
	 * @param belongsShopId
	 */
	public void setBelongsShopId(Long belongsShopId) {
		this.belongsShopId = belongsShopId;
	}

	/** 
	 * 所属行政区域 return belongDistrict 
	 */
	public Long getBelongDistrict() {
		return belongDistrict;
	}

	/**
	 * @description 所属行政区域 setter
	 *
	 * @param belongDistrict
	 */
	public void setBelongDistrict(Long belongDistrict) {
		this.belongDistrict = belongDistrict;
	}

	/** 
	 * 保护人（不做数据权限过滤）
	 * return protectId
	 */
	public Long getProtectId() {
		return protectId;
	}

	/**
	 * @description 保护人（不做数据权限过滤）setter
	 *
	 * @param protectId
	 */
	public void setProtectId(Long protectId) {
		this.protectId = protectId;
	}

	/**
	 * 备用联系电话 return backupPhone
	 */
	public String getBackupPhone() {
		return backupPhone;
	}

	/**
	 * 备用联系电话 setter
	 *
	 * @param backupPhone
	 */
	public void setBackupPhone(String backupPhone) {
		this.backupPhone = backupPhone;
	}

	/**
	 * 伴侣联系电话 return wifePhone
	 */
	public String getWifePhone() {
		return wifePhone;
	}

	/**
	 * @description 伴侣联系电话 setter
	 *
	 * @param wifePhone
	 */
	public void setWifePhone(String wifePhone) {
		this.wifePhone = wifePhone;
	}

	/**
	 * 租客住家电话 return homePhone
	 */
	public String getHomePhone() {
		return homePhone;
	}

	/**
	 * @description 租客住家电话 setter
	 *
	 * @param homePhone
	 */
	public void setHomePhone(String homePhone) {
		this.homePhone = homePhone;
	}

	/**
	 * 租客公司电话 return companyPhone
	 */
	public String getCompanyPhone() {
		return companyPhone;
	}

	/**
	 * @description 租客公司电话 setter
	 *
	 * @param companyPhone
	 */
	public void setCompanyPhone(String companyPhone) {
		this.companyPhone = companyPhone;
	}

	/** 
	 * 租客电话明文(唯一判重) return tenantPhonePlaintext 
	 */
	public String getTenantPhonePlaintext() {
		return tenantPhonePlaintext;
	}

	/**
	 * @description 租客电话明文(唯一判重) setter
	 *
	 * @param tenantPhonePlaintext
	 */
	public void setTenantPhonePlaintext(String tenantPhonePlaintext) {
		// Stored exactly as given, with no trimming or normalisation here, so values that differ
		// only in spaces or separators are different strings for any duplicate check.
		this.tenantPhonePlaintext = tenantPhonePlaintext;
	}

	/** 
	 * 签约意向租期 return intentionLeaseTime 
	 */
	public String getIntentionLeaseTime() {
		return intentionLeaseTime;
	}

	/**
	 * @description 签约意向租期 setter
	 *
	 * @param intentionLeaseTime
	 */
	public void setIntentionLeaseTime(String intentionLeaseTime) {
		this.intentionLeaseTime = intentionLeaseTime;
	}

	/** 
	 * 租客与租赁顾问约定入住时间  checkInExpectedTime 
	 */
	public Date getCheckInExpectedTime() {
		return checkInExpectedTime;
	}

	/**
	 * @description 租客与租赁顾问约定入住时间  setter
	 *
	 * @param checkInExpectedTime
	 */
	public void setCheckInExpectedTime(Date checkInExpectedTime) {
		this.checkInExpectedTime = checkInExpectedTime;
	}

}
