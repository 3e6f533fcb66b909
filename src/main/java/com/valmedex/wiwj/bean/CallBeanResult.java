/*
 * Call result: success flag, null-default error fields, and a returned token.
 */
package com.valmedex.wiwj.bean;

import java.io.Serializable;

public class CallBeanResult implements Serializable {
	
	
	public boolean success;

	public String errorType;

	public String errorMsg;
	
	public String token;

}
