/*
 * Bean describing one repair item: its name, status, fault description, a return-repair flag,
 * urgency, a finish value and a cancel reason, all held as strings with no defaults or checks.
 */
package org.app.repair.dto;

public class RepairGoodDto {

    private static final long serialVersionUID = -1L;
    
    /**
     * 物品名称
     */
    private String goodName;
    
    /**
     * 物品状态
     */
    private String goodStatus;
    
    /**
     * 物品维修描述
     */
    private String goodDesc;
    
    // 是否返修
    private String isRtn;
    /**
     * 紧急程度
     */
    private String urgency;
    
    /**
     * Undocumented string stored as given; this class does not fix its format.
     */
    private String repairFinish;
    
    /**
     * 取消原因
     */
    private String cancelReason;

	public String getGoodName() {
		return goodName;
	}

	public void setGoodName(String goodName) {
		this.goodName = goodName;
	}

	public String getGoodStatus() {
		return goodStatus;
	}

	public void setGoodStatus(String goodStatus) {
		this.goodStatus = goodStatus;
	}

	public String getGoodDesc() {
		return goodDesc;
	}

	public void setGoodDesc(String goodDesc) {
		this.goodDesc = goodDesc;
	}

	/**
	 * isRtn is a string, not a boolean, so the flag's encoding is left to whoever sets and reads
	 * it.
	 */
	public String getIsRtn() {
		return isRtn;
	}

	public void setIsRtn(String isRtn) {
		this.isRtn = isRtn;
	}

	/**
	 * urgency has the same name and type as MaintainOrdersDto.urgency, so values carry over
	 * between them without conversion.
	 */
	public String getUrgency() {
		return urgency;
	}

	public void setUrgency(String urgency) {
		this.urgency = urgency;
	}

	public String getRepairFinish() {
		return repairFinish;
	}

	public void setRepairFinish(String repairFinish) {
		this.repairFinish = repairFinish;
	}

	public String getCancelReason() {
		return cancelReason;
	}

	public void setCancelReason(String cancelReason) {
		this.cancelReason = cancelReason;
	}

}
