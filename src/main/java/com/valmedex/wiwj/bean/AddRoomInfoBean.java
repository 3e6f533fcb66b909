/*
 * Public-field serializable holder for one room: name, area and price as strings, plus
 * fangwuleixing, face, youwuchuanghu, duliwsj and duliyangtai, each paired with a Dic field.
 */
package com.valmedex.wiwj.bean;

import java.io.Serializable;

public class AddRoomInfoBean implements Serializable {
	private static final long serialVersionUID = 1L;
	
	public String roomName;
	public String fangwuleixingDic;
	public String fangwuleixing;
	
	public String area;
	public String price;
	public String faceDic;
	public String face;
	public String youwuchuanghuDic;
	public String youwuchuanghu;
	public String duliwsjDic;
	public String duliwsj;
	public String duliyangtaiDic;
	public String duliyangtai;
	
}
