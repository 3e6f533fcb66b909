package com.valmedex.wiwj.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Holds both the customer-contact fields and the contract-save fields. Every value is text,
 * including prices and dates.
 */
public class SignVo implements Serializable{
	//客户联系箱实体
	public String customerId;//	客户id
	public String customerName;//	客户名称 业主名称
	public String projectId;//项目id
	public String projectName;//项目名称
	public String circle;//商圈名称
	public String houseId;//房源ID
	public String rentPrice;//预计租价(租金)
	public String houseKeeperId;//管家工号 登陆人的工号
	public String houseKeeperName;//管家名称 登陆人的名称
	public String customerSex;//	客户性别
	public String lauchTime;//创建时间
	//合同保存需要实体
	public String photoUrl;//图片地址
	public String documentType;//证件类型 1表示身份证  2表示 护照   3表示港澳通行证   4表示台湾通行证
	public String documentNo;//证件号码
	public String roomId;//房间ID
	public String rentType;//出租方式
	public String signType;//签约类型
	public String cycle;//签约周期
	public String endTime;//结束时间
	public String startTime;//开始时间
	public String signPrice;//签约租金
	public String depositPrice;//押金
	public String payType;//月付类型
	public String serviceFee;//服务费
	public String type;//是否包税费
	public String states;//园区
	public String templateId;//签约模板ID
	public String districtId;//区id
	public String districtName;//区名称
	public String otherRequirment;//其他要求
	public String buildingNo;// 楼号
	public String roomNo;// 房号
	public String layout;//户型
	public String unitNo;// 单元号
	public String floor;//楼层
	public String houseOrientation;//房屋朝向
	public String propertyType;
	public List<String> indoors;//备注 起租位,计算天数,备注,
	public List<String> rentFreeDays;//起租位
	public String space;//空间
	public String contractId;//合同id
	public String documentPicUnder;//证件下照
	public String documentPicBelow;//上照
	public String arroundTraffic;//周边交通
	public String insidePlant;//房屋盆栽
	/**
	 * otherRequirment and otherRequirement are separate fields, so setting one leaves the other
	 * unset.
	 */
	public String otherRequirement;//房屋其他需求


}
