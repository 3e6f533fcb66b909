package com.valmedex.wiwj.bean;

import java.io.Serializable;

public class SaveCFContractBean implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * version 是 string 版本 目前为1.0 token 是 string token deviceType 是 string 设备类型
	 * 1:安卓 2:ios deviceID 是 string 设备id(deviceID)
	 */
	public String version;
	public String token;
	public String deviceType;
	public String deviceID;

	public String houseId;
	public String id;
	public String contractId;
	public String roomId;
	public String tenantId;

	public String financeProperty;
	public String signType;// string 签约类型 1:直租 2:托管 3:转租
	/**
	 * The required rent field depends on signType: monthRent for 1 and 3, netPrice for 2.
	 */
	public String monthRent;// string 月租金(直租，转租必填),年度涨幅 首年月租金
	/**
	 * The later-year figures only matter when isIncrease is 1. Each year has its own monthly value
	 * and its own net value.
	 */
	public String monthRentY2;//第二年月租金
	public String monthRentY3;//第三年月租金
	public String monthRentY4;//第四年月租金
	public String netPrice;// string 托管净租金(签约类型是 2 的时候必填)
	public String netPriceY2;//第二年净租金 
	public String netPriceY3;//第三年净租金
	public String netPriceY4;//第四年净租金
	public String contractStartDate;// string 合同开始时间 yyyy-MM-dd
	public String contractEndDate;// string 合同结束时间 yyyy-MM-dd
	public String payDeposit;// string 押付方式 例： 押一付三 (直租，托管，转租通用 )
	public String isIncrease;// string 是否有年度涨幅 0:无 ，1:有
	public String serviceFee;// string 管理费/小管家管理费(托管与转租必填)
	public String serviceFeePayWay;//管理费支付方式 1：月付，2：半年付，3：年付，4：季付
	public String taxFlag;// string 是否包税 Y:是 ,n:否
	public String taxRate;// string 税费比例
	public String taxFee;// string 税费
	/**
	 * Boxed Integer and Long fields stay null when unset, so unboxing them without a check throws
	 * NullPointerException.
	 */
	public Integer signingCycle;// Integer 短租签约周期（月），房源出租方式 为短租的时候必填
	public Integer signingCycleDay;// Integer短租签约周期 （天）房源出租方式 为短租的
	public String paymentType;// string 月付类型名称  月付方式 2 半年付 3 年付 4 季付 1.月付 5.五期付
	public String rentFeePayWay;//租金支付方式 1：月付，2：半年付，3：年付，4：季付
	public String rentUse;// string 出租用途 (1：住宅，5：商业 不能使用他的值)
	public Long peopleNum;// Long 居住人数
	public String inDistrict;// string 是否开通园区 0:没园区 ，1:有园区（有园区会自动签约）
	public Integer firstBuy;// Integer 是否第一次购买本公司保险，0 非第一次购买 1第一次购 买（直租，转租时填充 此字段）
	public String depositType;// string 质押方式 1.现金质押2.收益权质押
	public String adminAddress;
	
	public String tenantName;
	public String tenantPhone;
	
}
