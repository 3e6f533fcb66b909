/*
 * Serializable holder for one deposit to-do row with the same id, remaining time, address and
 * status fields as the appointment row but no nameType; the getters and setters pass values
 * through unchanged.
 */
package org.app.mytask.vo;

import java.io.Serializable;

public class MyTaskDepositVO implements Serializable
{
    /**
     * The value matches the one in MyTaskAppointmentVO; serialization checks it per class, so the
     * match links nothing.
     */
    private static final long serialVersionUID = -8706138768060615952L;
    
    /**
     * The defaults of 0L and an empty string keep the getters non-null until null is set.
     */
    private Long                 id                      = 0L;   // 账号ID（押金表id）
    
    private String                 leftTimes     	= "";	//剩余时长（分钟）
    
    private String                 houseAddress         = "";   // 房源地址 
    
    private String                 taskStatus        = "";    // 任务状态（待接单\已接单\已失效）
    
    public Long getId()
    {
        return this.id;
    }
    
    public void setId(Long id)
    {
        this.id = id;
    }
    
    public String getLeftTimes()
    {
        return this.leftTimes;
    }
    
    public void setLeftTimes(String leftTimes)
    {
        this.leftTimes = leftTimes;
    }

	public String getHouseAddress() {
		return houseAddress;
	}

	public void setHouseAddress(String houseAddress) {
		this.houseAddress = houseAddress;
	}

	public String getTaskStatus() {
		return taskStatus;
	}

	public void setTaskStatus(String taskStatus) {
		this.taskStatus = taskStatus;
	}
    
}
