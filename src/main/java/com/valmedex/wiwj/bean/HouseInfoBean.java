/*
 * Wraps a HouseInfoVO in data, alongside a success flag and error fields.
 */
package com.valmedex.wiwj.bean;

import org.app.houseInfo.vo.HouseInfoVO;

public class HouseInfoBean {
    public String errorType;
    public String errorMsg;
    public boolean success;
    public HouseInfoVO data;
}
