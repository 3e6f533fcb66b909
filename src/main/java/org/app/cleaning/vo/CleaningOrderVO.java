/*
 * Holds one cleaning order as handed back to callers: identity, house, tenant, housekeeper,
 * provider, fees, times, state, contract codes, contacts and evaluation ratings, all as Strings.
 * Most getters and setters pass values through null2Empty, so those fields never read back as
 * null. The exceptions are getClnId, which returns its field directly, and the four expected and
 * real time fields, whose getters and setters store and return values unchanged, so these can
 * yield null. It extends no base class and does nothing beyond holding values.
 */
package org.app.cleaning.vo;

public class CleaningOrderVO {
	/**
	 * Record key, separate from clnOrderId; the setter maps null to "" but the getter does not, so
	 * it reads null only while never set.
	 */
	private String clnId;
	// 订单号
	private String clnOrderId;
	// 房源ID
	private String clnHouseId;
	// 租客ID
	private String clnTargetUserid;
	// 租客名字
	private String clnTargetUsername;
	// 租客地址
	private String clnHouseAddr;
	// 楼管ID
	private String clnHkeeperUserid;
	// 楼长
	private String clnHkeeperName;
	// 保洁员ID
	private String clnProviderId;
	// 保洁公司
	private String clnProviderName;
	// 保洁公司联系人
	private String clnProviderPresentive;
	// 保洁员电话
	private String clnProviderPhone;
	// 保洁面积
	private String clnAreaSize;
	// 自动保洁费
	private String clnAutoFee;
	// 实际保洁费用
	private String clnRealFee;
	// 开始时间
	private String clnDealTimeStart;
	// 结束时间
	private String clnDealTimeEnd;
	// 期望开始时间
	private String clnExpectedTimeStart;
	// 期望结束时间
	private String clnExpectedTimeEnd;
	// 保洁员真是工作时间-开始
	private String clnRealTimeStart;
	// 保洁员真是工作时间-结束
	private String clnRealTimeEnd;
	// 备注
	private String clnRemark;
	//任务状态 1002800110001;new(待接单) ,1002800110002add(已接单) 1002800110003wait(已上门 未施工) ,1002800110009cancel; （已取消）的话，3002800110002finish(已完成待审核) 或者3002800110001finish(已完成 审核通过) 1002800110009cancel
	//0 new 1 add 2 add+已签约 3 finish 9 cancel
	private String clnOrderState;
	// 状态中文名称
	private String clnOrderStateName;
	// 创建时间
	private String clnCreateTime;
	// 收据图片
	private String clnReceiptPic;
	// 房源code
	private String clnHouseCode;
	// 商圈名称
	private String businessCircle;
	// 30天 45天（只传过来名称）
	private String rentType;
	// 任务终止原因
	private String clnTaskRemark;
	// 1001000120001房东付费 1001000120002租客付费
	private String clnWhoPayTheBillName;
	// 1001000110001便利店帮购
    private String clnOrderTypeName;
    //0保洁 1 便利店
    // 保洁合同号
    private String clnSfContractCode;
    // 便利店合同号
    private String clnCfContractCode;
    // 项目名称
    private String clnProjectName;
    // 联系人
    private String clnContactPerson;
    //联系人电话
    private String clnContactPhone;
    //维修单创建时间
    private String clnHondoorTime;
    //是否超过48小时：1001900110004-true，1001900110005-false
    private String cln48hourFlag;
    //已经过了多少小时
    private String clnExpireHours;
    // 订单创建人的名称
    private String clnCreateUsername;
	
    /**
     * Ratings are stored as text, so a score of 4 arrives as "4"; any numeric range check belongs
     * to the caller.
     */
    private String clnEvaluationStar1;
	
    private String clnEvaluationStar2;
	
    private String clnEvaluationStar3;
	
    /**
     * Free-text evaluations; like the ratings, they read as "" when unset.
     */
    private String clnEvaluationText1;
	
    private String clnEvaluationText2;
	/**
	 * Returns the raw field: null if setClnId was never called, otherwise a non-null value because
	 * the setter normalises it.
	 */
	public String getClnId() {
		return clnId;
	}
	public void setClnId(String clnId) {
		this.clnId = this.null2Empty(clnId);
	}
	public String getClnOrderId() {
		return this.null2Empty(clnOrderId);
	}
	public void setClnOrderId(String clnOrderId) {
		this.clnOrderId = this.null2Empty(clnOrderId);
	}
	public String getClnHouseId() {
		return this.null2Empty(clnHouseId);
	}
	public void setClnHouseId(String clnHouseId) {
		this.clnHouseId = this.null2Empty(clnHouseId);
	}
	public String getClnTargetUserid() {
		return this.null2Empty(clnTargetUserid);
	}
	public void setClnTargetUserid(String clnTargetUserid) {
		this.clnTargetUserid = this.null2Empty(clnTargetUserid);
	}
	public String getClnTargetUsername() {
		return this.null2Empty(clnTargetUsername);
	}
	public void setClnTargetUsername(String clnTargetUsername) {
		this.clnTargetUsername = this.null2Empty(clnTargetUsername);
	}
	public String getClnHouseAddr() {
		return this.null2Empty(clnHouseAddr);
	}
	public void setClnHouseAddr(String clnHouseAddr) {
		this.clnHouseAddr = this.null2Empty(clnHouseAddr);
	}
	public String getClnHkeeperUserid() {
		return this.null2Empty(clnHkeeperUserid);
	}
	public void setClnHkeeperUserid(String clnHkeeperUserid) {
		this.clnHkeeperUserid = this.null2Empty(clnHkeeperUserid);
	}
	public String getClnHkeeperName() {
		return this.null2Empty(clnHkeeperName);
	}
	public void setClnHkeeperName(String clnHkeeperName) {
		this.clnHkeeperName = this.null2Empty(clnHkeeperName);
	}
	public String getClnProviderId() {
		return this.null2Empty(clnProviderId);
	}
	public void setClnProviderId(String clnProviderId) {
		this.clnProviderId = this.null2Empty(clnProviderId);
	}
	public String getClnProviderName() {
		return this.null2Empty(clnProviderName);
	}
	public void setClnProviderName(String clnProviderName) {
		this.clnProviderName = this.null2Empty(clnProviderName);
	}
	public String getClnProviderPhone() {
		return this.null2Empty(clnProviderPhone);
	}
	public void setClnProviderPhone(String clnProviderPhone) {
		this.clnProviderPhone = this.null2Empty(clnProviderPhone);
	}
	public String getClnAreaSize() {
		return this.null2Empty(clnAreaSize);
	}
	public void setClnAreaSize(String clnAreaSize) {
		this.clnAreaSize = this.null2Empty(clnAreaSize);
	}
	public String getClnAutoFee() {
		return this.null2Empty(clnAutoFee);
	}
	public void setClnAutoFee(String clnAutoFee) {
		this.clnAutoFee = this.null2Empty(clnAutoFee);
	}
	/**
	 * Fees are text, so comparing the real fee with clnAutoFee needs parsing first, and either one
	 * reads as "" when unset.
	 */
	public String getClnRealFee() {
		return this.null2Empty(clnRealFee);
	}
	public void setClnRealFee(String clnRealFee) {
		this.clnRealFee = this.null2Empty(clnRealFee);
	}
	/**
	 * Deal times are normalised to "", unlike the expected and real times below, so an unset deal
	 * time reads "" where an unset real time reads null.
	 */
	public String getClnDealTimeStart() {
		return this.null2Empty(clnDealTimeStart);
	}
	public void setClnDealTimeStart(String clnDealTimeStart) {
		this.clnDealTimeStart = this.null2Empty(clnDealTimeStart);
	}
	public String getClnDealTimeEnd() {
		return this.null2Empty(clnDealTimeEnd);
	}
	public void setClnDealTimeEnd(String clnDealTimeEnd) {
		this.clnDealTimeEnd = this.null2Empty(clnDealTimeEnd);
	}
	/**
	 * The expected and real time accessors skip null2Empty, so a null set here comes back as null;
	 * callers formatting these times must handle that.
	 */
	public String getClnExpectedTimeStart() {
		return clnExpectedTimeStart;
	}
	/**
	 * Stores the argument unchanged, so passing null clears the value to null rather than "".
	 */
	public void setClnExpectedTimeStart(String clnExpectedTimeStart) {
		this.clnExpectedTimeStart = clnExpectedTimeStart;
	}
	public String getClnExpectedTimeEnd() {
		return clnExpectedTimeEnd;
	}
	public void setClnExpectedTimeEnd(String clnExpectedTimeEnd) {
		this.clnExpectedTimeEnd = clnExpectedTimeEnd;
	}
	public String getClnRealTimeStart() {
		return clnRealTimeStart;
	}
	public void setClnRealTimeStart(String clnRealTimeStart) {
		this.clnRealTimeStart = clnRealTimeStart;
	}
	public String getClnRealTimeEnd() {
		return clnRealTimeEnd;
	}
	public void setClnRealTimeEnd(String clnRealTimeEnd) {
		this.clnRealTimeEnd = clnRealTimeEnd;
	}
	public String getClnRemark() {
		return this.null2Empty(clnRemark);
	}
	public void setClnRemark(String clnRemark) {
		this.clnRemark = this.null2Empty(clnRemark);
	}
	public String getClnTaskRemark() {
		return this.null2Empty(clnTaskRemark);
	}
	public void setClnTaskRemark(String clnTaskRemark) {
		this.clnTaskRemark = this.null2Empty(clnTaskRemark);
	}
	public String getClnReceiptPic() {
		return this.null2Empty(clnReceiptPic);
	}
	public void setClnReceiptPic(String clnReceiptPic) {
		this.clnReceiptPic = this.null2Empty(clnReceiptPic);
	}
	/**
	 * State code and display name are set independently; nothing here keeps clnOrderStateName in
	 * step with clnOrderState, so a caller changing one must set the other.
	 */
	public String getClnOrderState() {
		return this.null2Empty(clnOrderState);
	}
	public void setClnOrderState(String clnOrderState) {
		this.clnOrderState = this.null2Empty(clnOrderState);
	}
	
	public String getClnOrderStateName() {
		return this.null2Empty(clnOrderStateName);
	}
	public void setClnOrderStateName(String clnOrderStateName) {
		this.clnOrderStateName = this.null2Empty(clnOrderStateName);
	}
	/**
	 * The creation time is a string with no format enforced by this class.
	 */
	public String getClnCreateTime() {
		return this.null2Empty(clnCreateTime);
	}
	public void setClnCreateTime(String clnCreateTime) {
		this.clnCreateTime = this.null2Empty(clnCreateTime);
	}
	public String getClnHouseCode() {
		return this.null2Empty(clnHouseCode);
	}
	public void setClnHouseCode(String clnHouseCode) {
		this.clnHouseCode = this.null2Empty(clnHouseCode);
	}
	public String getClnProviderPresentive() {
		return this.null2Empty(clnProviderPresentive);
	}
	public void setClnProviderPresentive(String clnProviderPresentive) {
		this.clnProviderPresentive = this.null2Empty(clnProviderPresentive);
	}
	public String getBusinessCircle() {
		return this.null2Empty(businessCircle);
	}
	public void setBusinessCircle(String businessCircle) {
		this.businessCircle = this.null2Empty(businessCircle);
	}
	/**
	 * The matching setter sits further down, at setRentType; both map null to "".
	 */
	public String getRentType() {
		return this.null2Empty(rentType);
	}
	public String getClnOrderTypeName() {
		return this.null2Empty(clnOrderTypeName);
	}
	public void setClnOrderTypeName(String clnOrderTypeName) {
		this.clnOrderTypeName = this.null2Empty(clnOrderTypeName);
	}
	public String getClnWhoPayTheBillName() {
		return this.null2Empty(clnWhoPayTheBillName);
	}
	public void setClnWhoPayTheBillName(String clnWhoPayTheBillName) {
		this.clnWhoPayTheBillName = this.null2Empty(clnWhoPayTheBillName);
	}
	/**
	 * Both contract codes are independent fields; nothing here requires one or both of them to be
	 * filled.
	 */
	public String getClnSfContractCode() {
		return this.null2Empty(clnSfContractCode);
	}
	public void setClnSfContractCode(String clnSfContractCode) {
		this.clnSfContractCode = this.null2Empty(clnSfContractCode);
	}
	public String getClnCfContractCode() {
		return this.null2Empty(clnCfContractCode);
	}
	public void setClnCfContractCode(String clnCfContractCode) {
		this.clnCfContractCode = this.null2Empty(clnCfContractCode);
	}
	
	public String getClnEvaluationText1() {
		return this.null2Empty(clnEvaluationText1);
	}
	public void setClnEvaluationText1(String clnEvaluationText1) {
		this.clnEvaluationText1 = this.null2Empty(clnEvaluationText1);
	}
	public String getClnEvaluationText2() {
		return this.null2Empty(clnEvaluationText2);
	}
	public void setClnEvaluationText2(String clnEvaluationText2) {
		this.clnEvaluationText2 = this.null2Empty(clnEvaluationText2);
	}
	public String getClnEvaluationStar1() {
		return this.null2Empty(clnEvaluationStar1);
	}
	public void setClnEvaluationStar1(String clnEvaluationStar1) {
		this.clnEvaluationStar1 = this.null2Empty(clnEvaluationStar1);
	}
	public String getClnEvaluationStar2() {
		return this.null2Empty(clnEvaluationStar2);
	}
	public void setClnEvaluationStar2(String clnEvaluationStar2) {
		this.clnEvaluationStar2 = this.null2Empty(clnEvaluationStar2);
	}
	public String getClnEvaluationStar3() {
		return this.null2Empty(clnEvaluationStar3);
	}
	public void setClnEvaluationStar3(String clnEvaluationStar3) {
		this.clnEvaluationStar3 = this.null2Empty(clnEvaluationStar3);
	}
	public void setRentType(String rentType) {
		this.rentType = this.null2Empty(rentType);
	}
	
	public String getClnContactPerson() {
		return this.null2Empty(clnContactPerson);
	}
	public void setClnContactPerson(String clnContactPerson) {
		this.clnContactPerson = this.null2Empty(clnContactPerson);
	}
	public String getClnContactPhone() {
		return this.null2Empty(clnContactPhone);
	}
	public void setClnContactPhone(String clnContactPhone) {
		this.clnContactPhone = this.null2Empty(clnContactPhone);
	}
	public String getClnProjectName() {
		return this.null2Empty(clnProjectName);
	}
	public void setClnProjectName(String clnProjectName) {
		this.clnProjectName = this.null2Empty(clnProjectName);
	}
	public String getClnHondoorTime() {
		return this.null2Empty(clnHondoorTime);
	}
	public void setClnHondoorTime(String clnHondoorTime) {
		this.clnHondoorTime = this.null2Empty(clnHondoorTime);
	}
	/**
	 * Returns the stored code as set: the flag is not derived from clnHondoorTime or
	 * clnExpireHours here, so callers must set all three consistently.
	 */
	public String getCln48hourFlag() {
		return this.null2Empty(cln48hourFlag);
	}
	public void setCln48hourFlag(String cln48hourFlag) {
		this.cln48hourFlag = this.null2Empty(cln48hourFlag);
	}
	/**
	 * Hours are text, so a value such as "50" must be parsed before it can be compared with 48,
	 * and an unset value reads as "".
	 */
	public String getClnExpireHours() {
		return this.null2Empty(clnExpireHours);
	}
	public void setClnExpireHours(String clnExpireHours) {
		this.clnExpireHours = this.null2Empty(clnExpireHours);
	}
	public String getClnCreateUsername() {
		return this.null2Empty(clnCreateUsername);
	}
	public void setClnCreateUsername(String clnCreateUsername) {
		this.clnCreateUsername = this.null2Empty(clnCreateUsername);
	}
	/**
	 * Same helper as in the request classes: null becomes "", and any other string, blank
	 * included, is returned unchanged.
	 */
	private String null2Empty(String s) {
		return s == null ? "" : s;
	}
	
}
