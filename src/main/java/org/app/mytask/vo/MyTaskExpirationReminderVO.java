package org.app.mytask.vo;

import java.io.Serializable;

/**
 * 将要到期任务表VO
 */
public class MyTaskExpirationReminderVO implements Serializable
{

    /**
     * Changing this value makes previously serialized instances unreadable.
     */
    private static final long serialVersionUID = -8299690453928279236L;
    
    /**
     * Nothing in this class records whether the id is a contract, room-swap or checkout instance.
     * The reader must know that from context.
     */
    private Long   id                  = 0L;       // 业务实例ID（合同/换房/退房的实例id）
    
    private String taskStatus          = "";      // 任务状态（待接单\已接单\已失效）
    
    /**
     * This is a boxed Integer. It starts at 0, but the setter accepts null, and unboxing null to
     * int throws NullPointerException.
     */
    private Integer   remainDayCount        = 0; // 剩余天数
    
    private String   contractCode      = "";      // 合同编号
    
    private String   processResult     = "";      // 处理结果
    
    /**
     * Kept as text; this class enforces no date format.
     */
    private String   lastDealTime      = "";      // 上次操作时间
    
	/**
	 * @return id 业务实例ID（合同/换房/退房的实例id）
	 */
	public Long getId() {
		return id;
	}

	/**
	 * @param id 业务实例ID（合同/换房/退房的实例id）
	 */
	public void setId(Long id) {
		this.id = id;
	}

	/**
	 * @return taskStatus 任务状态（待接单\已接单\已失效）
	 */
	public String getTaskStatus() {
		return taskStatus;
	}

	/**
	 * @param taskStatus 任务状态（待接单\已接单\已失效）
	 */
	public void setTaskStatus(String taskStatus) {
		this.taskStatus = taskStatus;
	}

	/**
	 * @return remainDayCount 剩余天数
	 */
	public Integer getRemainDayCount() {
		return remainDayCount;
	}

	/**
	 * @param remainDayCount 剩余天数
	 */
	public void setRemainDayCount(Integer remainDayCount) {
		this.remainDayCount = remainDayCount;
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
	 * @return processResult 处理结果
	 */
	public String getProcessResult() {
		return processResult;
	}

	/**
	 * @param processResult 处理结果
	 */
	public void setProcessResult(String processResult) {
		this.processResult = processResult;
	}

	/**
	 * @return lastDealTime 上次操作时间
	 */
	public String getLastDealTime() {
		return lastDealTime;
	}

	/**
	 * @param lastDealTime 上次操作时间
	 */
	public void setLastDealTime(String lastDealTime) {
		this.lastDealTime = lastDealTime;
	}

}
