/*
 * Wraps a list of PropertySettlementVO items with a success flag and error strings.
 */
package com.valmedex.wiwj.bean;

import java.io.Serializable;
import java.util.List;

import org.app.mytask.vo.PropertySettlementVO;

public class NewPropertyResult implements Serializable{



	public boolean success;
	public String errorType;
	public String errorMsg;
	public List<PropertySettlementVO> data;
}
