/*
 * Request for one follow-up record's detail: AppBaseRequest's fields plus the record id and a
 * type, both strings.
 */
package com.valmedex.wiwj.bean;

import org.app.common.dto.AppBaseRequest;

/**
 * 跟踪记录详情请求.
 */
public class SendFollowRecordDetail extends AppBaseRequest {
    private String id;
    private String type;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
