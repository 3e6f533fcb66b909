/*
 * Request data for a contact-result list: houseid, relationid, customid, type, tenant phone and
 * tenant ID, on top of AppBaseRequest. Fields start null and setters store arguments unchanged, so
 * any getter may return null.
 */
package org.app.houseKeeper.vo;

import java.io.Serializable;

import org.app.common.dto.AppBaseRequest;

public class ContactResultListRequest extends AppBaseRequest implements Serializable {
    private static final long serialVersionUID = -4526489697410053362L;

    private String houseid;
    private String relationid;
    private String customid;
    private String type;

    /**
     * The tenant phone and ID are set independently of customid; the class keeps no link between
     * them, so setting one leaves the others as they were.
     */
    private String tenantPhone;

    private String tenantId;


    public String getHouseid() {
        return houseid;
    }

    public void setHouseid(String houseid) {
        this.houseid = houseid;
    }

    public String getRelationid() {
        return relationid;
    }

    public void setRelationid(String relationid) {
        this.relationid = relationid;
    }

    public String getCustomid() {
        return customid;
    }

    public void setCustomid(String customid) {
        this.customid = customid;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTenantPhone() {
        return tenantPhone;
    }

    public void setTenantPhone(String tenantPhone) {
        this.tenantPhone = tenantPhone;
    }

    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }
}
