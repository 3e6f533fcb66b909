/*
 * One phone entry with its creator and creation time, plus a selection flag starting false.
 */
package com.valmedex.wiwj.bean;

import java.io.Serializable;

public class GetListPhoneBean implements Serializable {

	private static final long serialVersionUID = 1L;
	public boolean flag;// 是否选择标记
	public String phone;
	public String creator;
	public String createtime;

}
