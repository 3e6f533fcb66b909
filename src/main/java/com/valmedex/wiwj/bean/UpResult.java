/*
 * A serializable outcome holding a success flag plus an error type and message.
 */
package com.valmedex.wiwj.bean;

import java.io.Serializable;

public class UpResult implements Serializable {

	public boolean success;

	public String errorType;

	public String errorMsg;

}
