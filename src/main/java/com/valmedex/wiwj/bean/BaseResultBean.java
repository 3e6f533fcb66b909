/*
 * Base result: success flag, error type and message defaulting to empty strings.
 */
package com.valmedex.wiwj.bean;

import java.io.Serializable;

/**
 * 基础返回结果
 */
public class BaseResultBean implements Serializable  {
	
	public boolean success;
	public String errorType = "";
	public String errorMsg = "";

}
