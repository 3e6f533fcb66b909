/*
 * Response wrapper carrying a list of WYGoodsVO entries plus status fields.
 */
package com.valmedex.wiwj.bean;

import java.util.List;

import org.app.wyDelivery.WYGoodsVO;

public class GetGoodsList {
	public String errorType;
	public boolean success;
	public String errorMsg;
	public List<WYGoodsVO> data;
}
