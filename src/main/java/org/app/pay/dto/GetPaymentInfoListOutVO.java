/*
 * Response wrapper holding a list of PaymentInfoVO rows; the list starts empty and setList
 * replaces a null argument with a new empty list, so callers of getList get an empty list rather
 * than null.
 */
package org.app.pay.dto;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GetPaymentInfoListOutVO implements Serializable {

	private static final long serialVersionUID = -2423151630700406215L;
	private List<PaymentInfoVO> list = new ArrayList<PaymentInfoVO>();

	public List<PaymentInfoVO> getList() {
		return list;
	}

	public void setList(List<PaymentInfoVO> list) {
		this.list = (list == null ? new ArrayList<PaymentInfoVO>() : list);
	}
}
