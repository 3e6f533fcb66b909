/*
 * Response wrapper around an IndoorsInfoVO payload; the constructor starts both error strings
 * empty rather than null.
 */
package com.valmedex.wiwj.bean;

import java.io.Serializable;

import org.app.houseKeeper.vo.IndoorsInfoVO;

public class DictInfoBean implements Serializable {
	public String errorType;
	public String errorMsg;
	public boolean success;
	public IndoorsInfoVO data;

	public DictInfoBean() {
		errorType = "";
		errorMsg = "";
	}
}
