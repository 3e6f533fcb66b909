/*
 * Wraps a list of OrientationaData id and text pairs with a success flag and error strings.
 */
package com.valmedex.wiwj.bean;

import java.io.Serializable;
import java.util.List;

public class OrientationBean implements Serializable{

	public String errorMsg;
	public String errorType;
	public boolean success;
	public List<OrientationaData> data;
	
	
	public class OrientationaData implements Serializable{
		public String id;
		public String text;
	}
}
