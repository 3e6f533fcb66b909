/*
 * Adds a single free-text type field to the common request fields.
 */
package org.app.followup.vo;

import org.app.common.dto.AppBaseRequest;

/**
 * 跟进字典请求.
 */
public class FollowDictInte extends AppBaseRequest {
    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
