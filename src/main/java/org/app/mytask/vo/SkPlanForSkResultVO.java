/*
 * Result of a collection-plan query: query-prefixed strings that mirror the SkPlanForSkRequest
 * criteria, plus a list of SkPlanForSkVO rows. The criteria fields and the list are independent,
 * so setting one never touches another. The setter stores the list reference as given, so the
 * getter returns that same instance.
 */
package org.app.mytask.vo;

import java.io.Serializable;
import java.util.List;

public class SkPlanForSkResultVO implements Serializable {
	private static final long serialVersionUID = 91761325118800652L;
	
	private String queryTradeType;      //款项类别

	/**
	 * There is no query field for the request's cjTodoType.
	 */
	private String queryContractNo;
	
	private String queryCapitalType;//款项类别
	
	private String queryAgreePayDateStart;
	
	private String queryAgreePayDateEnd;
	
	private String queryUserName;
	
	private String queryIsOverdue;
	
	/**
	 * It is exposed through getSkPlanForSkVO and setSkPlanForSkVO, so bean-based mappers see a
	 * property named skPlanForSkVO, not queryResultList; it is null until set.
	 */
	private List<SkPlanForSkVO> queryResultList;

	public String getQueryTradeType() {
		return queryTradeType;
	}

	public void setQueryTradeType(String queryTradeType) {
		this.queryTradeType = queryTradeType;
	}

	public String getQueryContractNo() {
		return queryContractNo;
	}

	public void setQueryContractNo(String queryContractNo) {
		this.queryContractNo = queryContractNo;
	}

	public String getQueryCapitalType() {
		return queryCapitalType;
	}

	public void setQueryCapitalType(String queryCapitalType) {
		this.queryCapitalType = queryCapitalType;
	}

	public String getQueryAgreePayDateStart() {
		return queryAgreePayDateStart;
	}

	public void setQueryAgreePayDateStart(String queryAgreePayDateStart) {
		this.queryAgreePayDateStart = queryAgreePayDateStart;
	}

	public String getQueryAgreePayDateEnd() {
		return queryAgreePayDateEnd;
	}

	public void setQueryAgreePayDateEnd(String queryAgreePayDateEnd) {
		this.queryAgreePayDateEnd = queryAgreePayDateEnd;
	}

	public String getQueryUserName() {
		return queryUserName;
	}

	public void setQueryUserName(String queryUserName) {
		this.queryUserName = queryUserName;
	}

	public List<SkPlanForSkVO> getSkPlanForSkVO() {
		return queryResultList;
	}

	public void setSkPlanForSkVO(List<SkPlanForSkVO> queryResultList) {
		this.queryResultList = queryResultList;
	}

	public String getQueryIsOverdue() {
		return queryIsOverdue;
	}

	public void setQueryIsOverdue(String queryIsOverdue) {
		this.queryIsOverdue = queryIsOverdue;
	}

	/**
	 * This method is static, so bean introspection does not treat it as a property; it only
	 * returns the constant.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	
}
