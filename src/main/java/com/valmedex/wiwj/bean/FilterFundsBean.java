/*
 * Selectable filter option: label, code and an isSelect flag that starts false.
 */
package com.valmedex.wiwj.bean;

import java.io.Serializable;

public class FilterFundsBean implements Serializable {// 筛选 出资方

	private static final long serialVersionUID = 1L;

	public String funds;// 出资方

	public String fundsCode;// 编码

	public boolean isSelect;
}
