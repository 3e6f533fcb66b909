/*
 * Request holder naming a tenant and a contract by string IDs, alongside version, device type,
 * device ID and token.
 */
package com.valmedex.wiwj.bean;

import java.io.Serializable;

public class CFGetTenantInfo implements Serializable {

	
	private static final long serialVersionUID = 1L;
	public String version;// 版本号
	public String deviceType;// 设备类型
	public String deviceID;// 设备序列号
	public String token;// token
	public String tenantId;// 客户（租客）ID
	public String cfContractId;//合同ID

}
