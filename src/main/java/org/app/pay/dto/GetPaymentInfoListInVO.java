/*
 * Request that carries one contract identifier on top of what AppBaseRequest holds; contractId
 * starts as an empty string, and the setter turns null into an empty string.
 */
package org.app.pay.dto;

import java.io.Serializable;

import org.app.common.dto.AppBaseRequest;

public class GetPaymentInfoListInVO extends AppBaseRequest implements Serializable {


	private static final long serialVersionUID = -7672073731691625485L;
	//合同ID
	private String contractId = "";

	public String getContractId() {
		return contractId;
	}

	public void setContractId(String contractId) {
		this.contractId = null2Empty(contractId);
	}

	private String null2Empty(String str) {
		return str == null ? "" : str;
	}




}
