/*
 * Pairs an int icon value with a text label, both passed to the constructor.
 */
package com.valmedex.wiwj.bean;

public class FunctionLabelBean {

	public int icon;
	public String label;

	public FunctionLabelBean(int icon, String label) {
		this.icon = icon;
		this.label = label;
	}

}
