/*
 * Carries one user id as text beside the inherited AppBaseRequest fields, exposed as the bean
 * property userid in all lower case.
 */
package org.app.remindPlan.dto;

import org.app.common.dto.AppBaseRequest;

/**
 * 按工号查经纪人请求.
 */
public class TawSystemUserRequest extends AppBaseRequest {
    private String userid;

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }
}
