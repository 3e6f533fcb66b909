/*
 * Serializable holder for one appointment to-do row: an id, remaining time, listing address, task
 * status and a nameType string, each read and written only through plain getters and setters.
 * Nothing is validated or derived, so whatever a caller sets is returned unchanged.
 */
package org.app.mytask.vo;

import java.io.Serializable;

public class MyTaskAppointmentVO implements Serializable
{
    private static final long serialVersionUID = -8706138768060615952L;

    
    
    /**
     * Every field starts at 0L or an empty string, so a new instance yields non-null values until
     * a setter is given null.
     */
    private Long                 id                      = 0L;   // 账号ID（预约业务实例表id）
    
    private String                 leftTimes     	= "";	//剩余时长（分钟）
    
    private String                 houseAddress         = "";   // 房源地址 
    
    private String                 taskStatus       = "";    // 任务状态（待接单\已接单\已失效）
    
    private String nameType="";

    
    public String getNameType() {
		return nameType;
	}

	public void setNameType(String nameType) {
		this.nameType = nameType;
	}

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
