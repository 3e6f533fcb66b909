package com.valmedex.wiwj.bean;

import java.io.Serializable;
import java.util.List;

public class HousereSourceListResult implements Serializable {
  private static final long serialVersionUID = 1L;
  public boolean success;
  public List<HouseData> data;
  public String errorType;
  public String errorMsg;

  /**
   * Non-static inner class: each instance keeps a reference to the enclosing result, which is
   * serialized along with it.
   */
  public class HouseData implements Serializable {
    private static final long serialVersionUID = 1L;
    public String id;
    public String houseCode;//房源编号
    public String adminAddress;//房源地址
    public String fmpic;
    public String fmpica;
    public String circle;
    public String inDistrict;
    public String fewHall;//厅
    /**
     * Held as text, so compare with "4" or "2" rather than numbers.
     */
    public String taskType;//4.陌生房源 2.跟进中房源
    public String rentPrice;//租金
    public String contractId;
    public String history;
    public String houseOrientation;//朝向
    public String fewRoom;//几室
    public String fewToilet;//几卫
    public String fewKitchen;//几厨
    public String currentFloor;//楼层
    public String totalFloor;//总楼层
    /**
     * Kept as text; parse it before using it in any price calculation.
     */
    public String rePriceCap;//可改价百分比
    public String isContact;//联系过标志
    public String ownerName;//业主姓名
    public String projectId;//小区id
    public String projectName;
    public String signingState; //签约状态id
    public String signingStateName; //签约状态名称
    public String layout;//户型
    public String space;//面积
    public String rentType;//租房类型
    public String roomsID;//具体的房间id
    public String settlementStateCW; //结算状态  换锁后 为0  续租结账后 为1
  }
}
