/*
 * Adds id and type to the common request fields inherited from PostBaseBean.
 */
package com.valmedex.wiwj.bean;

/**
 * 抢单时提交
 */
public class PostRobHouseBean extends PostBaseBean {
	/**
	 * 求租id
	 */
	public String id;
	public String type;
}
