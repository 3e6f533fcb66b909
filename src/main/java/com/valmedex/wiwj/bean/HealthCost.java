/*
 * Three String fields for one cost entry: deadline, name and price.
 */
package com.valmedex.wiwj.bean;

import java.io.Serializable;

public class HealthCost implements Serializable {

	public String deadLine;
	public String name;

	public String price;
}
