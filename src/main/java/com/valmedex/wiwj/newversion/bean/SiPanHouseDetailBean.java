/*
 * Extends BaseRequestBean with four string properties, each exposed through a getter and setter
 * pair.
 */
package com.valmedex.wiwj.newversion.bean;

public class SiPanHouseDetailBean extends BaseRequestBean{
    public String getRecordcreatorid() {
        return recordcreatorid;
    }

    public void setRecordcreatorid(String recordcreatorid) {
        this.recordcreatorid = recordcreatorid;
    }

    /**
     * Each backing field is declared after its accessors, which Java allows; declaration order
     * within the class has no effect.
     */
    private String recordcreatorid;

    public String getBelongUserId() {
        return belongUserId;
    }

    public void setBelongUserId(String belongUserId) {
        this.belongUserId = belongUserId;
    }

    private String belongUserId;

    public String getIsPublic() {
        return isPublic;
    }

    public void setIsPublic(String isPublic) {
        this.isPublic = isPublic;
    }

    /**
     * isPublic is a String, not a boolean, so its getter is getIsPublic.
     */
    private String isPublic;

    public String getHouseId() {
        return houseId;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    private String houseId;
}
