/*
 * Adds a HouseInfoVO data field to whatever BaseResultBean already carries.
 */
package com.valmedex.wiwj.bean;

import java.io.Serializable;

import org.app.houseInfo.vo.HouseInfoVO;

public class HouseInfoResult extends BaseResultBean implements Serializable {
  public HouseInfoVO data;

}
