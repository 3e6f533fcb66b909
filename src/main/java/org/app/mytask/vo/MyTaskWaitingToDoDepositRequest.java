package org.app.mytask.vo;

import org.app.common.dto.AppBaseRequest;

/**
 * 我的任务-待办事项-押金
 */
public class MyTaskWaitingToDoDepositRequest extends AppBaseRequest
{

}
