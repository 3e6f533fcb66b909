/*
 * Holds one approval record as plain string fields, with no base class and no logic beyond null
 * handling. Every setter stores "" in place of null. Most getters return the field as stored, so a
 * field whose setter was never called still reads back as null; only getApplyUserName and
 * getRelatedCustomerName also map null to "" on the way out. Code reading this object should
 * null-check the other getters' results unless it knows the matching setter ran.
 */
package org.app.approval.vo;

/**
 * No field has an initializer, so each one starts as null; the setters are the only place where
 * null is replaced.
 */
public class ApprovalInfoVO {
    // 自定义流程ID(用于关联审批流程)
    private String id;

    // 由流程创建后得到
    private String processId;

    // 流程类型  墊佣 、卖绑、买绑、带看、勘查
    private String processType;

    // 当前节点截止时间
    private String dueDate;

    // 申请人ID
    private String applyUserId;

    // 申请人名称
    private String applyUserName;

    // 申请时间
    private String applyTime;

    // 申请类型对应ID(墊佣ID/卖绑ID/买绑ID/带看ID/勘查ID)
    private String targetId;

    // 目标ID所对应Code值
    private String targetCode;

    // 房屋列表或房源ID
    private String targetHouseId;

    // 房屋列表或房源编号（如有多房源，以“、”分开）不为空时即关联房屋
    private String targetHouseCode;

    // 小区名称
    private String villageName;

    // 房号
    private String houseNo;

    // 房屋地址
    private String houseAddress;

    // 当前待办任务Code值
    private String currentTask;
    
    // 当前流程状态Code值
    private String processState;
    
    // 审批流程定义ID
    private String approvalProcdefId;

    // 工作流taskId
    private String taskId;
    
    // 通过日期
    private String passDate;
    
   // 真实步骤信息 (当前步骤名,审批人1审批时间;当前步骤名,审批人2审批时间)
    private String realStepInfo;
    
    // 目标ID关联理由说明（有就传，没有就返回空）
    private String remarks;

    // 区域展示（市区楼盘）
    private String projectName;

    //关联客户姓名以顿号分割
    private String relatedCustomerName;

	/**
	 * Returns null if setId was never called, because the field starts as null and only the setter
	 * converts it.
	 */
	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = null2Empty(id);
	}

	public String getProcessId() {
		return processId;
	}

	public void setProcessId(String processId) {
		this.processId = null2Empty(processId);
	}

	public String getProcessType() {
		return processType;
	}

	public void setProcessType(String processType) {
		this.processType = null2Empty(processType);
	}

	public String getDueDate() {
		return dueDate;
	}

	public void setDueDate(String dueDate) {
		this.dueDate = null2Empty(dueDate);
	}

	public String getApplyUserId() {
		return applyUserId;
	}

	public void setApplyUserId(String applyUserId) {
		this.applyUserId = null2Empty(applyUserId);
	}

	/**
	 * Unlike its neighbours, this getter also applies null2Empty, so it returns "" even when
	 * setApplyUserName was never called.
	 */
	public String getApplyUserName() {
		return null2Empty(applyUserName);
	}

	public void setApplyUserName(String applyUserName) {
		this.applyUserName = null2Empty(applyUserName);
	}

	public String getApplyTime() {
		return applyTime;
	}

	public void setApplyTime(String applyTime) {
		this.applyTime = null2Empty(applyTime);
	}

	public String getTargetId() {
		return targetId;
	}

	/**
	 * Any string is accepted; nothing here checks that the ID fits the kind named by processType.
	 */
	public void setTargetId(String targetId) {
		this.targetId = null2Empty(targetId);
	}

	public String getTargetCode() {
		return targetCode;
	}

	public void setTargetCode(String targetCode) {
		this.targetCode = null2Empty(targetCode);
	}

	public String getTargetHouseId() {
		return targetHouseId;
	}

	public void setTargetHouseId(String targetHouseId) {
		this.targetHouseId = null2Empty(targetHouseId);
	}

	public String getTargetHouseCode() {
		return targetHouseCode;
	}

	/**
	 * The value is stored exactly as given; this class does not split a multi-house value on its
	 * separator.
	 */
	public void setTargetHouseCode(String targetHouseCode) {
		this.targetHouseCode = null2Empty(targetHouseCode);
	}

	public String getVillageName() {
		return villageName;
	}

	public void setVillageName(String villageName) {
		this.villageName = null2Empty(villageName);
	}

	public String getHouseNo() {
		return houseNo;
	}

	public void setHouseNo(String houseNo) {
		this.houseNo = null2Empty(houseNo);
	}

	public String getHouseAddress() {
		return houseAddress;
	}

	public void setHouseAddress(String houseAddress) {
		this.houseAddress = null2Empty(houseAddress);
	}

	public String getCurrentTask() {
		return currentTask;
	}

	public void setCurrentTask(String currentTask) {
		this.currentTask = null2Empty(currentTask);
	}

	public String getProcessState() {
		return processState;
	}

	public void setProcessState(String processState) {
		this.processState = null2Empty(processState);
	}

	public String getApprovalProcdefId() {
		return approvalProcdefId;
	}

	public void setApprovalProcdefId(String approvalProcdefId) {
		this.approvalProcdefId = null2Empty(approvalProcdefId);
	}

	public String getTaskId() {
		return taskId;
	}

	public void setTaskId(String taskId) {
		this.taskId = null2Empty(taskId);
	}

	public String getPassDate() {
		return passDate;
	}

	public void setPassDate(String passDate) {
		this.passDate = null2Empty(passDate);
	}

	public String getRealStepInfo() {
		return realStepInfo;
	}

	/**
	 * Stored as one unparsed string; this class does not split it into steps, so the format
	 * described on the field is not checked.
	 */
	public void setRealStepInfo(String realStepInfo) {
		this.realStepInfo = null2Empty(realStepInfo);
	}

	public String getRemarks() {
		return remarks;
	}

	public void setRemarks(String remarks) {
		this.remarks = null2Empty(remarks);
	}

	public String getProjectName() {
		return projectName;
	}

	public void setProjectName(String projectName) {
		this.projectName = null2Empty(projectName);
	}

    /**
     * Like getApplyUserName, maps null to "", so this getter never returns null, whether or not
     * the setter ran.
     */
    public String getRelatedCustomerName() {
        return null2Empty(relatedCustomerName);
    }

    public void setRelatedCustomerName(String relatedCustomerName) {
        this.relatedCustomerName = null2Empty(relatedCustomerName);
    }

    /**
     * Used by every setter and by two getters; returns "" for null and the same reference
     * otherwise, leaving whitespace-only strings as they are.
     */
    private String null2Empty(String pStr) {
          return (pStr == null) ? "" : pStr;
    }
}
