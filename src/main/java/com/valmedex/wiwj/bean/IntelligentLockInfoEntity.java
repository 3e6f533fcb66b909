/*
 * Carries the request parameters shared by the smart-lock calls, all kept as public Strings.
 */
package com.valmedex.wiwj.bean;

/**
 * 智能门锁流程各项请求参数实体
 *
 */
public class IntelligentLockInfoEntity {

    /** 标识符，判断是那个业务流程 **/
    public String pageNum;
    public String deviceID;
    public String userID;
    public String lockId;
    public String version;
    public String token;
    public String deviceType;
}
