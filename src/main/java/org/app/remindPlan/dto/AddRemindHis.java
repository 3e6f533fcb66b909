/*
 * Request bean that holds a payment id, a reminder type and a reply result as plain strings, in
 * addition to whatever AppBaseRequest carries; nothing is defaulted or validated, so unset fields
 * read as null.
 */
package org.app.remindPlan.dto;

import org.app.common.dto.AppBaseRequest;

public class AddRemindHis extends AppBaseRequest{

	private String paymentId;
	
	private String remindType;
	
	private String replayResult;

	public String getPaymentId() {
		return paymentId;
	}

	public void setPaymentId(String paymentId) {
		this.paymentId = paymentId;
	}

	public String getRemindType() {
		return remindType;
	}

	public void setRemindType(String remindType) {
		this.remindType = remindType;
	}

	public String getReplayResult() {
		return replayResult;
	}

	public void setReplayResult(String replayResult) {
		this.replayResult = replayResult;
	}


}
