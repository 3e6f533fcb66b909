/*
 * Wraps a single TenantInfoVO with a success flag and error details.
 */
package com.valmedex.wiwj.bean;

import java.io.Serializable;

public class TenantInfoBean implements Serializable {

	private static final long serialVersionUID = 1L;
	public boolean success;
	public String errorType;
	public String errorMsg;
	public TenantInfoVO data;

}
