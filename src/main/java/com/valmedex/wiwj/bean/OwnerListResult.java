/*
 * Wraps a list of GetOwnerListByHouseIdVo items with a success flag. The error strings start as ""
 * rather than null.
 */
package com.valmedex.wiwj.bean;

import java.io.Serializable;
import java.util.List;

import org.app.houseKeeper.vo.GetOwnerListByHouseIdVo;

public class OwnerListResult implements Serializable{

	public boolean success;
	public String errorType = "";
	public String errorMsg = "";
	public List<GetOwnerListByHouseIdVo> data;
}
