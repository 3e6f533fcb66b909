/*
 * Five integer counts, one per room or fixture kind, each defaulting to 0.
 */
package com.valmedex.wiwj.bean;

import java.io.Serializable;

public class Fitment implements Serializable {

	public int balcony;
	public int bedroom;
	public int kitchen;
	public int parlour;
	public int window;

}
