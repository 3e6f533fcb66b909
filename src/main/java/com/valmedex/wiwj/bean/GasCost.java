/*
 * Two int fields, defaulting to 0, and three Strings for one gas cost entry.
 */
package com.valmedex.wiwj.bean;

import java.io.Serializable;

public class GasCost implements Serializable {

	public int cardCondition;
	public int unit;
	public String tableDate;
	public String name;
	public String remainer;
}
