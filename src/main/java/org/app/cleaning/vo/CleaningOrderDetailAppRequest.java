/*
 * Request naming one cleaning order by clnId; null, going in or out, becomes an empty string.
 */
package org.app.cleaning.vo;

import org.app.common.dto.AppBaseRequest;

public class CleaningOrderDetailAppRequest extends AppBaseRequest {
    
    private String clnId;

    public String getClnId() {
        return this.null2Empty(clnId);
    }

    public void setClnId(String clnId) {
        this.clnId = this.null2Empty(clnId);
    }

    private String null2Empty(String s) {
        return s == null ? "" : s;
    }
}
