/*
 * Carries one type selector as text beside the inherited AppBaseRequest fields; the value is
 * passed through without checks.
 */
package org.app.mytask.vo;

import org.app.common.dto.AppBaseRequest;

/**
 * 签约任务列表请求.
 */
public class MyTaskSignRequest extends AppBaseRequest {
    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
