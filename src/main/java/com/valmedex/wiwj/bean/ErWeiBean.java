package com.valmedex.wiwj.bean;

/**
 * 二维码
 */
public class ErWeiBean {
	/**
	 * encrypted is only valid for this exact userId and time pair.
	 */
	public String userId;// 用户ID
	public String time;// 时间
	public String encrypted;// md5加密(id(用户ID)+time(时间)+密钥)
}
