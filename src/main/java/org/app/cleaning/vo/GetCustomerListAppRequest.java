/*
 * Holds a payer choice and a house ID as a request extending AppBaseRequest; both fields pass
 * through null2Empty in their getters and setters, so null is stored and read back as "".
 */
package org.app.cleaning.vo;

import org.app.common.dto.AppBaseRequest;

public class GetCustomerListAppRequest extends AppBaseRequest {
	//房东付费 租客付费
    private String clnWhoPayTheBill;
    private String clnHouseId;
    
    public String getClnWhoPayTheBill() {
        return this.null2Empty(clnWhoPayTheBill);
    }
    
    public void setClnWhoPayTheBill(String clnWhoPayTheBill) {
        this.clnWhoPayTheBill = this.null2Empty(clnWhoPayTheBill);
    }
    
    public String getClnHouseId() {
		return this.null2Empty(clnHouseId);
	}
	public void setClnHouseId(String clnHouseId) {
		this.clnHouseId = this.null2Empty(clnHouseId);
	}
    
    private String null2Empty(String s) {
        return s == null ? "" : s;
    }
    
}
