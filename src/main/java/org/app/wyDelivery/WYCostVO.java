/*
 * Holds one fee line for a contract and room: a meter or table number, unit, price, card balance,
 * several flag fields as text, a Date payTime and free remarks. Every accessor stores or returns
 * its value unchanged, so the numeric fields need parsing before any arithmetic and the flags need
 * string comparisons.
 */
package org.app.wyDelivery;

import java.io.Serializable;
import java.util.Date;

/**
 * 物业交割费用项 (水/电/燃气/有线电视 …).
 */
public class WYCostVO implements Serializable {
    /**
     * Both ids are text, while HouseInfoLinkRoomsVO keeps a room id as Long; matching rows across
     * the two needs a conversion.
     */
    private String contractId;
    private String roomId;
    private String projectName;
    private String tableNumber;
    /**
     * closed, isExistingFee and isCard are Strings, not booleans, so a null value is neither yes
     * nor no and must be handled on its own.
     */
    private String closed;
    private String isExistingFee;
    private String unit;
    /**
     * Balance and price are text; for example, new BigDecimal(getPrice()) throws
     * NumberFormatException for a value such as "12,5" or "" and NullPointerException for null.
     */
    private String cardBalance;
    private String price;
    private String isCard;
    /**
     * The only non-String field; java.util.Date is mutable and is stored and returned by
     * reference, so a caller changing it also changes this object.
     */
    private Date payTime;
    private String remarks;
    /**
     * ktStatus and tvFee are plain text and are not tied to projectName here; nothing keeps them
     * consistent with the fee type.
     */
    private String ktStatus;
    private String tvFee;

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

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getTableNumber() {
        return tableNumber;
    }

    public void setTableNumber(String tableNumber) {
        this.tableNumber = tableNumber;
    }

    public String getClosed() {
        return closed;
    }

    public void setClosed(String closed) {
        this.closed = closed;
    }

    public String getIsExistingFee() {
        return isExistingFee;
    }

    public void setIsExistingFee(String isExistingFee) {
        this.isExistingFee = isExistingFee;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getCardBalance() {
        return cardBalance;
    }

    public void setCardBalance(String cardBalance) {
        this.cardBalance = cardBalance;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getIsCard() {
        return isCard;
    }

    public void setIsCard(String isCard) {
        this.isCard = isCard;
    }

    public Date getPayTime() {
        return payTime;
    }

    public void setPayTime(Date payTime) {
        this.payTime = payTime;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getKtStatus() {
        return ktStatus;
    }

    public void setKtStatus(String ktStatus) {
        this.ktStatus = ktStatus;
    }

    public String getTvFee() {
        return tvFee;
    }

    public void setTvFee(String tvFee) {
        this.tvFee = tvFee;
    }
}
