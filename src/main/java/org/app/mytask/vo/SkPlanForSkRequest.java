/*
 * Filter criteria for querying collection-plan entries, extending AppBaseRequest with string
 * fields: trade and capital type, contract number, a planned pay date range, a user name, an
 * overdue flag and cjTodoType. SkPlanForSkResultVO has query-prefixed fields matching most of
 * these names, but none for cjTodoType.
 */
package org.app.mytask.vo;

import java.io.Serializable;

import org.app.common.dto.AppBaseRequest;

public class SkPlanForSkRequest extends AppBaseRequest implements Serializable
{

    private static final long serialVersionUID = -2187699360758700383L;
    
    private String tradeType;//款项类别
    
    private String contractNo;//合同编号
    
    /**
     * Start and end bound a planned payment date range; both are plain strings, so their format
     * and whether the end is inclusive are decided by whoever reads them.
     */
    private String agreePayDateStart;//计划支付日期
    
    private String agreePayDateEnd;//计划支付日期
    
    private String userName;//存在跟进字段
    
    /**
     * This is a second type field beside tradeType; both carry the same comment but are stored and
     * passed separately.
     */
    private String capitalType;//款项类别
    
    private String isOverdue;//是否逾期
    
    private String cjTodoType;    

	public String getCjTodoType() {
		return cjTodoType;
	}

	public void setCjTodoType(String cjTodoType) {
		this.cjTodoType = cjTodoType;
	}

	public String getCapitalType() {
		return capitalType;
	}

	public void setCapitalType(String capitalType) {
		this.capitalType = capitalType;
	}

	public String getIsOverdue() {
		return isOverdue;
	}

	public void setIsOverdue(String isOverdue) {
		this.isOverdue = isOverdue;
	}

	public String getTradeType() {
		return tradeType;
	}

	public void setTradeType(String tradeType) {
		this.tradeType = tradeType;
	}

	public String getContractNo() {
		return contractNo;
	}

	public void setContractNo(String contractNo) {
		this.contractNo = contractNo;
	}

	public String getAgreePayDateStart() {
		return agreePayDateStart;
	}

	public void setAgreePayDateStart(String agreePayDateStart) {
		this.agreePayDateStart = agreePayDateStart;
	}

	public String getAgreePayDateEnd() {
		return agreePayDateEnd;
	}

	public void setAgreePayDateEnd(String agreePayDateEnd) {
		this.agreePayDateEnd = agreePayDateEnd;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	
}
