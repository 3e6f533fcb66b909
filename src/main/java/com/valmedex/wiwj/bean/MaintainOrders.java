/*
 * Records one maintenance order: its numbers, status, images, visit and finish times, supplier,
 * the amounts owner and tenant pay, and the owner's rating. All fields are private Strings,
 * reached through plain getters and setters that store and return values unchanged. Codes, amounts
 * and times all stay as text, with no parsing, range checks or ordering between related fields. A
 * setter accepts any value, including null or a code outside the listed ones, so a caller must
 * check inputs before use.
 */
package com.valmedex.wiwj.bean;

import java.io.Serializable;

/**
 * 维修订单信息
 */
public class MaintainOrders implements Serializable {
    /**
     * Fixed so serialized orders still load after changes that keep the layout compatible;
     * changing it makes older serialized data fail to load.
     */
    private static final long serialVersionUID = 1L;


    // ============== 维修信息

    /**
     * 维修订单编号
     */
    private String maintainNo;
    /**
     * 关联订单编号
     */
    private String relatedOrderNo;
    /**
     * 报修单编号
     */
    private String repairOrderNo;
    /**
     * 维修项目名称
     */
    private String repairGoods;
    /**
     * 维修项目编号
     */
    private String repairGoodsCode;
    /**
     * 维修订单状态 00=新建订单、01=维修引单、02=取消维修、03=维修完成、04=提交结算、 05=结单
     */
    private String status;
    /**
     * 维修前图片
     */
    private String maintainBeforeImg;
    /**
     * 维修后图片
     */
    private String maintainAfterImg;
    /**
     * 维修工单图片
     */
    private String maintainOrderImg;
    /**
     * 维修发票图片
     */
    private String receiptImg;
    /**
     * 创建人
     */
    private String createrId;
    /**
     * 订单修改人
     */
    private String modifierId;
    /**
     * 管家备注信息
     */
    private String hkRemark;

    /**
     * 维修开始时间
     */
    private String gmtVisitingStart;
    /**
     * 维修结束时间
     */
    private String gmtVisitingEnd;
    /**
     * 维修完成时间
     */
    private String gmtRepairFinish;
    /**
     * 供应商类型 00：内部员工，01：维修公司
     */
    private String supplierType;
    /**
     * 供应商名称或供应商的员工姓名
     */
    private String supplier;
    /**
     * 供应商联系电话
     */
    private String supplierPhone;

    /**
     * 业主支付的维修费方式：00：房东直付，01：房东代付
     */
    private String ownerPayWay;
    /**
     * 业主支付的维修费金额
     */
    private String ownerPayMoney;
    /**
     * 租客支付的维修费方式：00：现场支付，01：当期付
     */
    private String tenantPayWay;
    /**
     * 租客支付的维修费金额
     */
    private String tenantPayMoney;

    /**
     * 维修费
     */
    private String myPayMoney;

    // =================评价信息==========================

    /**
     * 业主评价级别：1 0分，2 1分，3 2分，4 3分，5 4分，6 5分
     */
    private String userRemarkLv;
    /**
     * 业主评论内容
     */
    private String userRemark;

    /**
     * Returns the repair fee exactly as stored; a caller that needs a number must parse it.
     */
    public String getMyPayMoney() {
        return myPayMoney;
    }

    public void setMyPayMoney(String myPayMoney) {
        this.myPayMoney = myPayMoney;
    }

    /**
     * A payment-way code string; nothing here checks that it is one of the listed codes.
     */
    public String getOwnerPayWay() {
        return ownerPayWay;
    }

    public void setOwnerPayWay(String ownerPayWay) {
        this.ownerPayWay = ownerPayWay;
    }

    public String getOwnerPayMoney() {
        return ownerPayMoney;
    }

    public void setOwnerPayMoney(String ownerPayMoney) {
        this.ownerPayMoney = ownerPayMoney;
    }

    public String getTenantPayWay() {
        return tenantPayWay;
    }

    public void setTenantPayWay(String tenantPayWay) {
        this.tenantPayWay = tenantPayWay;
    }

    /**
     * Stored as text, so an amount like "120.50" is kept exactly as given, and an empty or
     * non-numeric value is accepted too.
     */
    public String getTenantPayMoney() {
        return tenantPayMoney;
    }

    public void setTenantPayMoney(String tenantPayMoney) {
        this.tenantPayMoney = tenantPayMoney;
    }

    /**
     * Finish time is kept apart from the visit window; nothing checks that it falls after
     * gmtVisitingEnd.
     */
    public String getGmtRepairFinish() {
        return gmtRepairFinish;
    }

    public void setGmtRepairFinish(String gmtRepairFinish) {
        this.gmtRepairFinish = gmtRepairFinish;
    }

    /**
     * The supplier type code decides whether supplier holds a company name or a staff member's
     * name; the setter does not tie the two together.
     */
    public String getSupplierType() {
        return supplierType;
    }

    public void setSupplierType(String supplierType) {
        this.supplierType = supplierType;
    }

    public String getSupplier() {
        return supplier;
    }

    public void setSupplier(String supplier) {
        this.supplier = supplier;
    }

    public String getSupplierPhone() {
        return supplierPhone;
    }

    public void setSupplierPhone(String supplierPhone) {
        this.supplierPhone = supplierPhone;
    }

    /**
     * Start and end are independent Strings; nothing checks that the start comes before the end.
     */
    public String getGmtVisitingStart() {
        return gmtVisitingStart;
    }

    public void setGmtVisitingStart(String gmtVisitingStart) {
        this.gmtVisitingStart = gmtVisitingStart;
    }

    public String getGmtVisitingEnd() {
        return gmtVisitingEnd;
    }

    public void setGmtVisitingEnd(String gmtVisitingEnd) {
        this.gmtVisitingEnd = gmtVisitingEnd;
    }

    /**
     * Each level equals the score plus one, so a score is level minus one: level "4" gives 4 − 1 =
     * 3 points. The value is stored as text and never checked against that range.
     */
    public String getUserRemarkLv() {
        return userRemarkLv;
    }

    public void setUserRemarkLv(String userRemarkLv) {
        this.userRemarkLv = userRemarkLv;
    }

    public String getUserRemark() {
        return userRemark;
    }

    public void setUserRemark(String userRemark) {
        this.userRemark = userRemark;
    }

    public String getRepairGoods() {
        return repairGoods;
    }

    public void setRepairGoods(String repairGoods) {
        this.repairGoods = repairGoods;
    }

    public String getMaintainNo() {
        return maintainNo;
    }

    public void setMaintainNo(String maintainNo) {
        this.maintainNo = maintainNo;
    }

    public String getRepairOrderNo() {
        return repairOrderNo;
    }

    public void setRepairOrderNo(String repairOrderNo) {
        this.repairOrderNo = repairOrderNo;
    }

    public String getRepairGoodsCode() {
        return repairGoodsCode;
    }

    public void setRepairGoodsCode(String repairGoodsCode) {
        this.repairGoodsCode = repairGoodsCode;
    }

    /**
     * Returns the raw status code; any move from one status to the next is left to the caller,
     * since setStatus accepts any String.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Image fields hold whatever String is set, with no format check.
     */
    public String getMaintainBeforeImg() {
        return maintainBeforeImg;
    }

    public void setMaintainBeforeImg(String maintainBeforeImg) {
        this.maintainBeforeImg = maintainBeforeImg;
    }

    public String getMaintainAfterImg() {
        return maintainAfterImg;
    }

    public void setMaintainAfterImg(String maintainAfterImg) {
        this.maintainAfterImg = maintainAfterImg;
    }

    public String getMaintainOrderImg() {
        return maintainOrderImg;
    }

    public void setMaintainOrderImg(String maintainOrderImg) {
        this.maintainOrderImg = maintainOrderImg;
    }

    public String getReceiptImg() {
        return receiptImg;
    }

    public void setReceiptImg(String receiptImg) {
        this.receiptImg = receiptImg;
    }

    /**
     * Creator and modifier ids are set separately; setting one never updates the other.
     */
    public String getCreaterId() {
        return createrId;
    }

    public void setCreaterId(String createrId) {
        this.createrId = createrId;
    }

    public String getModifierId() {
        return modifierId;
    }

    public void setModifierId(String modifierId) {
        this.modifierId = modifierId;
    }

    public String getHkRemark() {
        return hkRemark;
    }

    public void setHkRemark(String hkRemark) {
        this.hkRemark = hkRemark;
    }

    public String getRelatedOrderNo() {
        return relatedOrderNo;
    }

    public void setRelatedOrderNo(String relatedOrderNo) {
        this.relatedOrderNo = relatedOrderNo;
    }

}
