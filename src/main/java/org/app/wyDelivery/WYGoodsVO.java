/*
 * Holds one handed-over item for a contract and room: dictionary id and name, counts, presence and
 * delivery flags, remarks and a project name. The counts are boxed Integers and the flags are
 * Strings, and every accessor stores or returns its value unchanged.
 */
package org.app.wyDelivery;

import java.io.Serializable;

/**
 * 物业交割物品 (钥匙/门卡 …).
 */
public class WYGoodsVO implements Serializable {
    private String contractId;
    private String roomId;
    /**
     * belongsType is free text; this class accepts any value without checking it.
     */
    private String belongsType;
    /**
     * Note the casing goodsDictId here versus goodsDictid in WYRoomGoodsVO; bean mappers treat
     * them as different property names.
     */
    private String goodsDictId;
    private String goodsName;
    /**
     * numbers, cardNumber and keyNumber can each be null; for example, int total = getCardNumber()
     * + getKeyNumber() throws NullPointerException if either count is unset, while zero is a
     * distinct, valid value.
     */
    private Integer numbers;
    private String remarks;
    /**
     * isHave and isDelivery are String flags, so callers compare text values, and null needs its
     * own case.
     */
    private String isHave;
    private String isDelivery;
    private Integer cardNumber;
    private Integer keyNumber;
    /**
     * The project name is kept alongside the goods name, and nothing here makes the two agree.
     */
    private String projectName;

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

    public String getBelongsType() {
        return belongsType;
    }

    public void setBelongsType(String belongsType) {
        this.belongsType = belongsType;
    }

    public String getGoodsDictId() {
        return goodsDictId;
    }

    public void setGoodsDictId(String goodsDictId) {
        this.goodsDictId = goodsDictId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public Integer getNumbers() {
        return numbers;
    }

    public void setNumbers(Integer numbers) {
        this.numbers = numbers;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getIsHave() {
        return isHave;
    }

    public void setIsHave(String isHave) {
        this.isHave = isHave;
    }

    public String getIsDelivery() {
        return isDelivery;
    }

    public void setIsDelivery(String isDelivery) {
        this.isDelivery = isDelivery;
    }

    public Integer getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(Integer cardNumber) {
        this.cardNumber = cardNumber;
    }

    public Integer getKeyNumber() {
        return keyNumber;
    }

    public void setKeyNumber(Integer keyNumber) {
        this.keyNumber = keyNumber;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }
}
