/*
 * Holds one room goods row: contract and room ids, dictionary id, name, brand, specifications, a
 * count, config text, a fixed-row flag and remarks. All values pass through the accessors
 * unchanged, so checks belong to the code that reads or fills the row.
 */
package org.app.wyDelivery;

import java.io.Serializable;

/**
 * 房间物品 (家电/家具/装修 …); isFixedRow "0" = user-added row.
 */
public class WYRoomGoodsVO implements Serializable {
    private String contractId;
    private String roomId;
    /**
     * Spelled goodsDictid, unlike goodsDictId in WYGoodsVO; a mapper copying between the two will
     * not match these properties by name.
     */
    private String goodsDictid;
    private String goodsName;
    private String brand;
    private String specifications;
    /**
     * A boxed Integer, so an unset count is null rather than zero, and unboxing it throws a
     * NullPointerException.
     */
    private Integer numbers;
    /**
     * config is plain text with no structure enforced here; any parsing of it belongs to the
     * reader.
     */
    private String config;
    /**
     * Compare this flag as text; a null value is not the same as "0", so code branching on it must
     * handle null separately.
     */
    private String isFixedRow;
    private String remarks;

    public String getContractId() {
        return contractId;
    }

    public void setContractId(String contractId) {
        this.contractId = contractId;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getGoodsDictid() {
        return goodsDictid;
    }

    public void setGoodsDictid(String goodsDictid) {
        this.goodsDictid = goodsDictid;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getSpecifications() {
        return specifications;
    }

    public void setSpecifications(String specifications) {
        this.specifications = specifications;
    }

    public Integer getNumbers() {
        return numbers;
    }

    public void setNumbers(Integer numbers) {
        this.numbers = numbers;
    }

    public String getConfig() {
        return config;
    }

    public void setConfig(String config) {
        this.config = config;
    }

    public String getIsFixedRow() {
        return isFixedRow;
    }

    public void setIsFixedRow(String isFixedRow) {
        this.isFixedRow = isFixedRow;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }
}
