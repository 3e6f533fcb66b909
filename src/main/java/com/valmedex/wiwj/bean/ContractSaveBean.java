package com.valmedex.wiwj.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class shape, and any change to
 * the fields alters it.
 */
public class ContractSaveBean  implements Serializable {
	public String deviceID;
	public String deviceType;//设备类型
	public String version;// 版本号
	public String token;// token
	public String houseId;//房源ID
	public String roomId;
	public String contractId;//合同ID
	public String customerId;//客户ID
	public String customerName;//客户姓名
	public String customerSex;//客户性别
	public String documentType;//证件类型
	public String documentNo;//证件号码
	public String documentPicUnder;//证件照正面
	public String documentPicBelow;//证件照反面
	public String templateId;//模板ID（合同模板）
	public String area;//面积
	public String circle;//商圈
	public String arroundTraffic;
	public String districtId;//小区名称ID
	public String districtName;//小区名称
	public String buildingHouseId;//楼栋ID
	public String buildingNo;//楼栋号
	public String unitNo;//单元号
	public String floor;//楼层号
	public String roomNo;//房间号
	public String houseKeeperId;//管家ID
	public String houseKeeperName;//管家名
	public String isMortgage;//是否有抵押
	public String projectId;//工程ID
	public String projectName;//工程名
	public String propertyType;//物业类型
	public String space;//建筑面积
	public String houseOrientation;//房屋朝向
	public String insidePlant;//室内绿化
	public String insidePlantJJ;//室内绿化JJ
	public String rentUse;//租赁用途
	/**
	 * otherRequirment and otherRequirement below are two distinct fields. The spelling decides
	 * which one gets written.
	 */
	public String otherRequirment;//其他配置描述
	public String shuilv;//税率
	public String isHanshui;
	public String jiadianpeizhi;//家电配置
	public String ranqiRsq;//燃气热水器
	public String zengzhiService;//增值服务费
	public String serviceFee; //服务费
	public String entrustRent; //委托租金
	public List<SFPriceAddBean> listCyclePrice; //签约周期对象 
	public String isIncrease;//是否调价
	/**
	 * The years and the months are separate strings, and nothing here combines them into one
	 * period.
	 */
	public String cycle_years;//签约周期年
	public String cycle_months;//签约周期月
	/**
	 * The payType codes are strings "1", "2" and "3", and nothing here rejects other values.
	 */
	public String payType; 		// 支付类型  1:押一付一，2:押一付二，3:押一付三
	public String startTime; 	//开始时间
	public String endTime;		//结束时间
	public String lauchTime; 	//发起时间
	public String states;		//合同状态
	public String signPrice; 	//签约租金
	public String depositPrice; //押金
	public String otherRequirement;//其他要求
	public List<HouseInfoRooms> listHouseInfoRooms;//房源信息
	public List<HouseInfoPublicRooms> listHouseInfoPublicRooms;//房源公区信息
	public String signType;
	public String type;
	public String geju; //格局
	public String jiaju;
	public String ranqiZao;
	public String zhuangshi;
	public String youhua;
	public List<String> rentFreeDays; //免租开始结束
	public String rentPrice; //租房金额
	public String rentType;//托管类型
	public String layout;//规格
	public String photoUrl; //图片地址
	public String homeTypeXY;
 	public String fewRoom;
	public String fewHall;
	public String fewKitchen;
	public String fewToilet;
	public String configure;//配置选择
	public String configureVersion;//配置版本选择
	
}
