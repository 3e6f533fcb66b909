/*
 * Serializable key and name pair whose fields never hold null: field defaults, the constructor and
 * both setters turn null into an empty string.
 */
package org.app.common.dto;

import java.io.Serializable;

public class MapInfo implements Serializable {

	private static final long serialVersionUID = 3857875160725480828L;
	
	String key="";
	String name="";
	
	public MapInfo(){
		key = "";
		name = "";
	}
	
	public String getKey() {
		return key;
	}
	
	public void setKey(String key) {
		this.key = key == null?"":key;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name == null?"":name;
	}
}
