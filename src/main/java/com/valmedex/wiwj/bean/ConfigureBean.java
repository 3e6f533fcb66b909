/*
 * Response wrapper: success flag, empty-string error defaults, and a list of ConfigureVO entries
 * (id, dictId, name).
 */
package com.valmedex.wiwj.bean;

import java.io.Serializable;
import java.util.List;

public class ConfigureBean implements Serializable {
	
	private static final long serialVersionUID = 1L;
	
	public boolean success;
	public String errorType = "";
	public String errorMsg = "";
	public List<ConfigureVO> data;
}
