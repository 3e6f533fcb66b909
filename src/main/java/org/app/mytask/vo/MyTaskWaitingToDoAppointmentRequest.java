package org.app.mytask.vo;

import org.app.common.dto.AppBaseRequest;

/**
 * 我的任务-待办事项-预约
 */
public class MyTaskWaitingToDoAppointmentRequest extends AppBaseRequest
{

}
