/*
 * Response wrapper carrying one CFContractVO as data; unlike BaseResultBean, its error fields
 * start null.
 */
package com.valmedex.wiwj.bean;

import java.io.Serializable;

public class CFContractBean implements Serializable {
	
	private static final long serialVersionUID = 1L;
	public boolean success;

	public String errorType;

	public String errorMsg;

	public CFContractVO data;

}
