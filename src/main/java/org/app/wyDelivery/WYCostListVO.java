/*
 * Wraps a batch of cost entries with the task type and contract id they belong to, so the whole
 * list travels as one request.
 */
package org.app.wyDelivery;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.app.common.dto.AppBaseRequest;

public class WYCostListVO extends AppBaseRequest implements Serializable {
	
	private static final long serialVersionUID = 1L;
	
	
	/**
	 * Starts as an empty list rather than null, though the setter can still replace it with null.
	 */
	private List<WYCostVO> list=new ArrayList<WYCostVO>();
	
	private String tripType;
	
	
	/**
	 *项目id 
	 */
	private String contractId;

	public List<WYCostVO> getList() {
		return list;
	}

	public void setList(List<WYCostVO> list) {
		this.list = list;
	}

	public String getTripType() {
		return tripType;
	}

	public void setTripType(String tripType) {
		this.tripType = tripType;
	}

	public String getContractId() {
		return contractId;
	}

	public void setContractId(String contractId) {
		this.contractId = contractId;
	}
}
