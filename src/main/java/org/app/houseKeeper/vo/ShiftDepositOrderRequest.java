/*
 * Request naming a deposit and a target user on top of AppBaseRequest; both IDs start null and the
 * setters store them unchanged, so this class checks neither value.
 */
package org.app.houseKeeper.vo;

import java.io.Serializable;

import org.app.common.dto.AppBaseRequest;

public class ShiftDepositOrderRequest extends AppBaseRequest implements Serializable {
    private static final long serialVersionUID = -4526489697410053362L;

    private String depositId;
    private String targetUserId;

    public String getDepositId() {
        return depositId;
    }

    public void setDepositId(String depositId) {
        this.depositId = depositId;
    }

    public String getTargetUserId() {
        return targetUserId;
    }

    public void setTargetUserId(String targetUserId) {
        this.targetUserId = targetUserId;
    }
}
