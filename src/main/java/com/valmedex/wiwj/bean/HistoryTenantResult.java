/*
 * Status fields plus a list of HistoryTenantInfo; that inner class declares no fields, so entries
 * hold no data.
 */
package com.valmedex.wiwj.bean;

import java.io.Serializable;
import java.util.List;

public class HistoryTenantResult implements Serializable {

	public String errorMsg;
	public String errorType;
	public boolean success;

	public List<HistoryTenantInfo> tenantInfoList;

	public class HistoryTenantInfo implements Serializable {

	}
}
