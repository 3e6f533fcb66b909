package org.app.mytask.vo;

import java.io.Serializable;

/**
 * Unlike the task VOs, every field here starts as null. Check for null before using any value.
 */
public class PropertySettlementVO implements Serializable {
	private static final long serialVersionUID = 6278480660827634829L;
	/**
	 * Ids here are Strings, not Long as in the task VOs (roomId is a Long).
	 */
	private String id;
	private String contractId;	// 合同ID
	private String contractCode;	//合同编号
	private String contractType;	//合同类别
	private String propertySettlementType;	//物业结算类型-房屋管家化
	private String signingDate;	//签约日期
	private String dqRegionId;	//大区Id
	private String dqRegionName;	//大区名称
	private String ztRegionId;	//中台Id
	private String ztRegionName;	//中台名称
	/**
	 * The dz pair is separate from the dq pair, and each pair is set and read on its own.
	 */
	private String dzRegionId;	//大Id
	private String dzRegionName;	//大区名称
	private String outRoomPeopleId;	//出房人Id
	private String outRoomPeopleName;	//出房人名称
	/**
	 * propertySettlementState and psState are separate fields. Setting one leaves the other
	 * unchanged.
	 */
	private String propertySettlementState;	//物业结算状态
	
	private String ownertenantId;	//甲方（业主或房东）Id
	private String ownertenantName;	//甲方（业主或房东）Name
	
	private String remark;	//备注
	/**
	 * This is a String flag, not a boolean; this class does not restrict its values.
	 */
	private String isPrint;
	/**
	 * This is a boxed Long and stays null until set, so unboxing an unset count throws
	 * NullPointerException.
	 */
	private Long  printNum;
	
	/**
	 * This is held apart from propertySettlementState and psState; no setter here updates more
	 * than one of them.
	 */
	private String settlementStateCW;
	private String remarkCW;
	private Long roomId;	//房源Id

	private String psState;

	public String getPsState() {
		return psState;
	}

	public void setPsState(String psState) {
		this.psState = psState;
	}


	/**
	 * @return id
	 */
	public String getId() {
		return id;
	}
	/**
	 * @param id <p>id</p>
	 */
	public void setId(String id) {
		this.id = id;
	}
	/**
	 * @return contractId 合同ID
	 */
	public String getContractId() {
		return contractId;
	}
	/**
	 * @param contractId 合同ID
	 */
	public void setContractId(String contractId) {
		this.contractId = contractId;
	}
	/**
	 * @return contractCode 合同编号
	 */
	public String getContractCode() {
		return contractCode;
	}
	/**
	 * @param contractCode 合同编号
	 */
	public void setContractCode(String contractCode) {
		this.contractCode = contractCode;
	}
	/**
	 * @return contractType <p>合同类别</p>
	 */
	public String getContractType() {
		return contractType;
	}
	/**
	 * @param contractType <p>合同类别</p>
	 */
	public void setContractType(String contractType) {
		this.contractType = contractType;
	}
	/**
	 * @return propertySettlementType <p>物业结算类型-房屋管家化</p>
	 */
	public String getPropertySettlementType() {
		return propertySettlementType;
	}
	/**
	 * @param propertySettlementType <p>物业结算类型-房屋管家化</p>
	 */
	public void setPropertySettlementType(String propertySettlementType) {
		this.propertySettlementType = propertySettlementType;
	}
	/**
	 * @return signingDate <p>签约日期</p>
	 */
	public String getSigningDate() {
		return signingDate;
	}
	/**
	 * @param signingDate <p>签约日期</p>
	 */
	public void setSigningDate(String signingDate) {
		this.signingDate = signingDate;
	}
	/**
	 * @return dqRegionId <p>大区Id</p>
	 */
	public String getDqRegionId() {
		return dqRegionId;
	}
	/**
	 * @param dqRegionId <p>大区Id</p>
	 */
	public void setDqRegionId(String dqRegionId) {
		this.dqRegionId = dqRegionId;
	}
	/**
	 * @return dqRegionName <p>大区名称</p>
	 */
	public String getDqRegionName() {
		return dqRegionName;
	}
	/**
	 * @param dqRegionName <p>大区名称</p>
	 */
	public void setDqRegionName(String dqRegionName) {
		this.dqRegionName = dqRegionName;
	}
	/**
	 * @return ztRegionId <p>中台Id</p>
	 */
	public String getZtRegionId() {
		return ztRegionId;
	}
	/**
	 * @param ztRegionId <p>中台Id</p>
	 */
	public void setZtRegionId(String ztRegionId) {
		this.ztRegionId = ztRegionId;
	}
	/**
	 * @return ztRegionName <p>中台名称</p>
	 */
	public String getZtRegionName() {
		return ztRegionName;
	}
	/**
	 * @param ztRegionName <p>中台名称</p>
	 */
	public void setZtRegionName(String ztRegionName) {
		this.ztRegionName = ztRegionName;
	}
	/**
	 * @return dzRegionId <p>大区Id</p>
	 */
	public String getDzRegionId() {
		return dzRegionId;
	}
	/**
	 * @param dzRegionId <p>大Id</p>
	 */
	public void setDzRegionId(String dzRegionId) {
		this.dzRegionId = dzRegionId;
	}
	/**
	 * @return dzRegionName <p>大区名称</p>
	 */
	public String getDzRegionName() {
		return dzRegionName;
	}
	/**
	 * @param dzRegionName <p>大区名称</p>
	 */
	public void setDzRegionName(String dzRegionName) {
		this.dzRegionName = dzRegionName;
	}
	/**
	 * @return outRoomPeopleId <p>出房人Id</p>
	 */
	public String getOutRoomPeopleId() {
		return outRoomPeopleId;
	}
	/**
	 * @param outRoomPeopleId <p>出房人Id</p>
	 */
	public void setOutRoomPeopleId(String outRoomPeopleId) {
		this.outRoomPeopleId = outRoomPeopleId;
	}
	/**
	 * @return outRoomPeopleName <p>出房人名称</p>
	 */
	public String getOutRoomPeopleName() {
		return outRoomPeopleName;
	}
	/**
	 * @param outRoomPeopleName <p>出房人名称</p>
	 */
	public void setOutRoomPeopleName(String outRoomPeopleName) {
		this.outRoomPeopleName = outRoomPeopleName;
	}
	/**
	 * @return propertySettlementState <p>物业结算状态</p>
	 */
	public String getPropertySettlementState() {
		return propertySettlementState;
	}
	/**
	 * @param propertySettlementState <p>物业结算状态</p>
	 */
	public void setPropertySettlementState(String propertySettlementState) {
		this.propertySettlementState = propertySettlementState;
	}
	/**
	 * @return ownertenantId <p>甲方（业主或房东）Id</p>
	 */
	public String getOwnertenantId() {
		return ownertenantId;
	}
	/**
	 * @param ownertenantId <p>甲方（业主或房东）Id</p>
	 */
	public void setOwnertenantId(String ownertenantId) {
		this.ownertenantId = ownertenantId;
	}
	/**
	 * @return ownertenantName <p>甲方（业主或房东）Name</p>
	 */
	public String getOwnertenantName() {
		return ownertenantName;
	}
	/**
	 * @param ownertenantName <p>甲方（业主或房东）Name</p>
	 */
	public void setOwnertenantName(String ownertenantName) {
		this.ownertenantName = ownertenantName;
	}
	/**
	 * @return remark <p>备注</p>
	 */
	public String getRemark() {
		return remark;
	}
	/**
	 * @param remark <p>备注</p>
	 */
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public String getIsPrint() {
		return isPrint;
	}
	public void setIsPrint(String isPrint) {
		this.isPrint = isPrint;
	}
	public Long getPrintNum() {
		return printNum;
	}
	public void setPrintNum(Long printNum) {
		this.printNum = printNum;
	}
	public String getSettlementStateCW() {
		return settlementStateCW;
	}
	public void setSettlementStateCW(String settlementStateCW) {
		this.settlementStateCW = settlementStateCW;
	}
	public String getRemarkCW() {
		return remarkCW;
	}
	public void setRemarkCW(String remarkCW) {
		this.remarkCW = remarkCW;
	}
	public Long getRoomId() {
		return roomId;
	}
	public void setRoomId(Long roomId) {
		this.roomId = roomId;
	}
	/**
	 * This method is static, so bean introspection does not list it as a property, and
	 * getter-based serializers skip it.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}
	
	
}
