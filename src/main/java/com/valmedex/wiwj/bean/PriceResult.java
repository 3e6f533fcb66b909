/*
 * Wraps a CfHousePricingDetailsVO payload with a success flag and error strings.
 */
package com.valmedex.wiwj.bean;

import java.io.Serializable;

import org.app.houseKeeper.vo.CfHousePricingDetailsVO;

public class PriceResult implements Serializable{

	public boolean success;
	public String errorType; //错误类型
	public String errorMsg; //错误描述
	public CfHousePricingDetailsVO data;//定价信息
}
