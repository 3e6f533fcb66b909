/*
 * Holds a success flag, lowercase-named error fields and a list of GetListPhoneBean entries.
 */
package com.valmedex.wiwj.bean;

import java.io.Serializable;
import java.util.List;

public class SubmitCommBean implements Serializable {
	private static final long serialVersionUID = 1L;
	public boolean success;
	public String errortype;
	public String errormsg;
	//phone字段
	public List<GetListPhoneBean> data;
}
