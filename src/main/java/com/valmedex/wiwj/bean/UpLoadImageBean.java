/*
 * A serializable upload result holding a success flag, error type and message, a token and a
 * string payload.
 */
package com.valmedex.wiwj.bean;

import java.io.Serializable;

public class UpLoadImageBean implements Serializable {

	private static final long serialVersionUID = 1L;

	public boolean success;

	public String errorType;

	public String errorMsg;

	public String token;

	public String data;

}
