/*
 * Holds box, tv and airCondition strings for one remote-control entry.
 */
package com.valmedex.wiwj.bean;

import java.io.Serializable;

public class RemoteControl implements Serializable{

	public String box;
	public String tv;
	public String airCondition;
	
}
