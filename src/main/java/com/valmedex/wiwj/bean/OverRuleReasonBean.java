/*
 * Holds reason, remark and overRuleTo strings. The fixed serialVersionUID lets saved instances be
 * read back after compatible field changes.
 */
package com.valmedex.wiwj.bean;

import java.io.Serializable;

public class OverRuleReasonBean implements Serializable{
	private static final long serialVersionUID = 1L;
	public String reason; //反馈的理由;
	public String remark; //描述
	public String overRuleTo; //反馈的内容
}
