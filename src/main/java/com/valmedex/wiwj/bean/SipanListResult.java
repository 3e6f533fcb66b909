package com.valmedex.wiwj.bean;

import java.util.List;

/**
 * Pairs a SipanListBean list with a success flag and error details.
 */
public class SipanListResult {

	public List<SipanListBean> data;

	public boolean success;// 状态，是否成功

	public String errorType;// 错误类型

	public String errorMsg;// 错误信息

}
