/*
 * Five String fields describing one goods item, each null until assigned.
 */
package com.valmedex.wiwj.bean;

import java.io.Serializable;

public class GoodsDetails implements Serializable {
	public String brand;
	public String condition;
	public String count;
	public String name;
	public String type;
}
