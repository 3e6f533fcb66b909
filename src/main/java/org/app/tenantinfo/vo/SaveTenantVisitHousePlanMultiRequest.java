/*
 * Request for booking one house viewing for several people at once. It holds a single visit time
 * string, an opener value, a list of tenant and order id pairs, and a list of house and room id
 * pairs. Nothing is validated here, and both lists default to null and are stored and returned by
 * reference.
 */
package org.app.tenantinfo.vo;

import java.util.List;

import org.app.common.dto.AppBaseRequest;

public class SaveTenantVisitHousePlanMultiRequest extends AppBaseRequest  {
    /**
     * 租客订单租客信息id
     */
    private String openBy;
    public String getOpenBy() {
		return openBy;
	}

	public void setOpenBy(String openBy) {
		this.openBy = openBy;
	}


	public String getVisitPlanTime() {
		return visitPlanTime;
	}

	public void setVisitPlanTime(String visitPlanTime) {
		this.visitPlanTime = visitPlanTime;
	}

	/**
     * 预约看房时间
     */
    private String visitPlanTime;
    /**
     * 预约看房人员信息Id集合
     **/
    private List<TenantAndOrderIdVO> tenantAndOrderIds;

	public List<TenantAndOrderIdVO> getTenantAndOrderIds() {
		return tenantAndOrderIds;
	}

	public void setTenantAndOrderIds(List<TenantAndOrderIdVO> tenantAndOrderIds) {
		this.tenantAndOrderIds = tenantAndOrderIds;
	}

	/**
     * 预约看房的保存的房源和房间ID
     */
    private List<HouseAndRoomIdVO> HouseAndRoomIds;

	public List<HouseAndRoomIdVO> getHouseAndRoomIds() {
		return HouseAndRoomIds;
	}

	/**
	 * The field name starts with a capital H, so this assignment writes the field even without
	 * this because the lowercase parameter name differs.
	 */
	public void setHouseAndRoomIds(List<HouseAndRoomIdVO> houseAndRoomIds) {
		HouseAndRoomIds = houseAndRoomIds;
	}
    
}
