/*
 * Result of a delete call: a token plus success flag and error fields, with success false until
 * set.
 */
package com.valmedex.wiwj.bean;

import java.io.Serializable;

public class DeletResult implements Serializable {

	// {"contractId":"14991731705971","token":"<token>","success":true,"errorType":null,"errorMsg":null}

	public String token;
	public boolean success;
	public String errorType;
	public String errorMsg;
}
