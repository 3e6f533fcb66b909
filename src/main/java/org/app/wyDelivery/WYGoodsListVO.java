/*
 * Wraps a batch of goods entries with the task type and contract id they belong to, mirroring the
 * cost list request.
 */
package org.app.wyDelivery;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.app.common.dto.AppBaseRequest;

public class WYGoodsListVO extends AppBaseRequest implements Serializable {

	private static final long serialVersionUID = 1L;
	
	
	private List<WYGoodsVO> list=new ArrayList<WYGoodsVO>();
	
	private String tripType;
	
	
	/**
	 *项目id 
	 */
	private String contractId;

	/**
	 * Returns the held list itself, so items a caller adds change this object; it starts empty,
	 * not null.
	 */
	public List<WYGoodsVO> getList() {
		return list;
	}

	public void setList(List<WYGoodsVO> list) {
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
