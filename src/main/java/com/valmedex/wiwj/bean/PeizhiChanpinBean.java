/*
 * Holds a success flag kept as text and a list of configure name and id pairs.
 */
package com.valmedex.wiwj.bean;

import java.util.List;

public class PeizhiChanpinBean {

	public String success;

	public List<Data> data;

	public class Data {
		public String configurename;
		public String configureid;
	}
}
