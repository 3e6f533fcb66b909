/*
 * Header state for one expandable group: its title and whether any child in it is selected, read
 * and changed by the list adapter.
 */
package com.valmedex.wiwj.customerdevelop;

public class ExpandGroupVM {
	
	/**
	 * 可展开的listView中组（分组）的类
	 */
	
	private String text ; //组名字（标题）
	private boolean isHad; //是否已选标志
	
	public ExpandGroupVM(){}
	
	public ExpandGroupVM(String text , boolean isHad){
		this.text = text;
		this.isHad = isHad;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public boolean isHad() {
		return isHad;
	}

	public void setHad(boolean isHad) {
		this.isHad = isHad;
	}
}
