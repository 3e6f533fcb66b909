/*
 * One configuration option as three strings: id, dictId and name.
 */
package com.valmedex.wiwj.bean;

import java.io.Serializable;

public class ConfigureVO implements Serializable {
	
	private static final long serialVersionUID = 1L;
	
	public String id;
	public String dictId;
	public String name;
}
