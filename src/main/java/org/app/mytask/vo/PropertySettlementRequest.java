/*
 * Carries two independent type selectors, ctType and psType, as Strings beside the inherited
 * AppBaseRequest fields; neither is checked here.
 */
package org.app.mytask.vo;

import org.app.common.dto.AppBaseRequest;

/**
 * 物业交割列表请求.
 */
public class PropertySettlementRequest extends AppBaseRequest {
    private String ctType;
    private String psType;

    public String getCtType() {
        return ctType;
    }

    public void setCtType(String ctType) {
        this.ctType = ctType;
    }

    public String getPsType() {
        return psType;
    }

    public void setPsType(String psType) {
        this.psType = psType;
    }
}
