/*
 * Holds error fields, a success value kept as a string rather than a boolean, and a list of inner
 * Data records.
 */
package com.valmedex.wiwj.bean;

import java.util.List;

public class RepariApplyerBean {
	public String errortype;
	public String errormsg;
	public String success;
	public List<Data> data;
	
	public class Data{
		public String customerid;
		public String customername;
		public String contractid;
		public String contractcode;
	}
}
