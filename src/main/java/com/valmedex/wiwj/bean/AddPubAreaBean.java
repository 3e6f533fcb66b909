/*
 * Public-field serializable holder for one area entry; face, fangwuleixing and youwuchuanghu each
 * pair with a Dic field, all kept as strings.
 */
package com.valmedex.wiwj.bean;

import java.io.Serializable;

public class AddPubAreaBean implements Serializable {
	private static final long serialVersionUID = 1L;
	
//	face:朝向
//	area:总面积
//	housePrice:合理价格
	
	public String area;
	public String face;
	public String faceDic;
	public String fangwuleixing;
	public String fangwuleixingDic;
	public String youwuchuanghu;
	public String youwuchuanghuDic;
	public String housePrice;
	public String areaName;
	
}
