/*
 * Holds filter values for querying money records: trade type, ledger type, contract number,
 * due-date range and an overdue flag.
 */
package com.valmedex.wiwj.bean;

import java.io.Serializable;

public class HouseMoneyFilterOptionBean implements Serializable {
  private static final long serialVersionUID = 1L;
  public String tradeType;//1收款，2支出
  public String capitalType;//账本类型   1返佣,2租金
  public String contractNo;//合同编号
  public String agreePayDateStart;//约定支付时间start
  public String agreePayDateEnd;//约定支付时间end
  public String isOverdue;//是否逾期
}
