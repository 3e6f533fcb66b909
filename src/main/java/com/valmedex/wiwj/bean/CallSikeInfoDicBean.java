/*
 * Request bean adding parentDictId and id to whatever PostBaseBean carries.
 */
package com.valmedex.wiwj.bean;

import java.io.Serializable;

/**
 * 拨打回退信息BEAN
 */
public class CallSikeInfoDicBean extends PostBaseBean implements Serializable {

	public String parentDictId;// 接收模块_配置表id
	

	public String id;
	
}
