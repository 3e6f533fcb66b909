/*
 * A serializable response with a success flag, error strings that start empty rather than null,
 * and a list of ApprovalInfoVO records.
 */
package com.valmedex.wiwj.bean;

import java.io.Serializable;
import java.util.ArrayList;

import org.app.approval.vo.ApprovalInfoVO;

public class WaitProjectConfirmBean implements Serializable {

	private static final long serialVersionUID = 1L;
	public boolean success;
	public String errorType = "";
	public String errorMsg = "";
	public ArrayList<ApprovalInfoVO> data;
}
