/*
 * Plain holder of one cost entry's count, remark, price and time, all as Strings.
 */
package com.valmedex.wiwj.bean;

import java.io.Serializable;

public class Cost implements Serializable {

	public String count;
	public String dradge;
	public String remark;

	public String price;;
	public String time;

}
