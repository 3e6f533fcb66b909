package com.valmedex.wiwj.bean;

import java.io.Serializable;
import java.util.List;

import org.app.repair.dto.MaintainOrdersDto;

public class RepairListResult implements Serializable{
	public boolean success;//状态，是否成功
	public String errorType;//错误类型
	public String errorMsg;//错误信息
	/**
	 * This resolves to the nested RepairOrdersDto below, not the org.app.repair.dto class that
	 * RepairDetailsResult uses.
	 */
	public List<RepairOrdersDto> data;
	
	public class RepairOrdersDto {

		/**
		 * Private and without accessors, so only reflection-based mapping can fill or read it.
		 */
		private List<MaintainOrdersDto> maintainOrdersDtoList;

		public String repairGoods;//维修物品
		public String repairDesc;//维修内容
		public String gmtCtreatStr;//创建时间
		public String gmtVisitingStartStr;//维修开始时间
		public String gmtVisitingEndStr;//维修结束时间
		public String customerRemark;//客户信息
		public Long customerId;//客户id
		public String customerName;//客户名称 业主名称
		public String customerType;//客户类型
		public String address;//维修地址
		public String status;//状态
		public String contractNo;//合同编号
		public String hkId;//管家工号
		public String createrId;//创建人
		public Long sfContactId;//房源ID（组件对接联通用）
		public String orderNo;
	}
	

}
