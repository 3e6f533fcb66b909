/*
 * Holds one facility's type, name, brand and count, with the count kept as a string.
 */
package com.valmedex.wiwj.bean;

import java.io.Serializable;

public class OthersFacility implements Serializable{

	public String type;
	public String name;
	public String brand;
	public String count;
}
