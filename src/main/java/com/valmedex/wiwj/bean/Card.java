package com.valmedex.wiwj.bean;

import java.io.Serializable;

public class Card implements Serializable {

	public String count; //厘男卡余额
	/**
	 * The codes are strings, so compare them against "1" to "4" as text.
	 */
	public String have; //是否有厘男卡 1 只有未领取  2 领取 3 快递 4 已有免费卡
	public String delivery; // 快递单号
}
