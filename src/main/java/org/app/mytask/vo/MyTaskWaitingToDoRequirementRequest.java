package org.app.mytask.vo;

import org.app.common.dto.AppBaseRequest;

/**
 * 我的任务-待办事项-需求
 */
public class MyTaskWaitingToDoRequirementRequest extends AppBaseRequest
{

}
