/*
 * Response wrapper carrying a list of DictTypeVO entries, with a success flag and empty-string
 * error defaults.
 */
package com.valmedex.wiwj.bean;

import java.io.Serializable;
import java.util.List;

import org.app.followup.vo.DictTypeVO;

/**
 * 跟进联系字典结果 
 */
public class ContactDictResult implements Serializable {
	
	public boolean success;
	public String errorType = "";
	public String errorMsg = "";
	public List<DictTypeVO> data;

}
