/*
 * Wraps a list of Property rows with a success flag and error strings. Each row describes a
 * signing: ids, sign type and period, layout, building, unit and room, sign price, contract code
 * and several settlement state strings.
 */
package com.valmedex.wiwj.bean;

import java.io.Serializable;
import java.util.List;

public class PropertyResult implements Serializable{

	public boolean success;
	public String errorType;
	public String errorMsg;
	public List<Property> data;
	
	public class Property implements Serializable{
		
		public String id;
		public String houseId;
		public String houseKeeperId;
		public String customerId;
		public String signType;
		public String endTime;
		public String startTime;
		public String projectName;
		public String layout;
		public String lauchTime;
		public String buildingNo;
		public String unitNo;
		public String roomNo;
		public String signPrice;
		public String states;
		public String remark;
		/**
		 * remarkCW and settlementStateCW sit beside remark, propertySettlementState and psState as
		 * separate strings. Nothing here keeps them in step.
		 */
		public String remarkCW;
		public String settlementStateCW;
		public String contractCode;
		public String jjrName;
		public String signingDate;
		public String contractId;
		public String roomId;
		public String propertySettlementState;
		public String psState;
		public String customerName;
		
		
	}
}
