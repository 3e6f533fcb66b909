package com.valmedex.wiwj.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * success is a String here, not a boolean, so checks compare text rather than test a flag.
 */
public class OwnerInfoVO {

	public Data data;
	public String token;
	public String success;
	public String errorType;
	public String errorMsg;

	public class Data implements Serializable{
	
		public String fewRoom;	 //房源室数量
		public String customerName;	//租客名称
		public String customerId; //租客id
		public String propertyAddress; //房源地址
		public String zhuangshi; //房源装饰
		public String youhua; //房源优化概况
		public String shuilv; //水率
		public String payType;	 //付款方式  单选类型
		public String rentType;	 //租赁类型
		public String roomName;	 //房间名称
		/**
		 * Primitive int, so a missing value reads as 0.
		 */
		public int payRent;//   押几付几
		/**
		 * A list of strings that stays null until assigned; nothing limits how many entries it
		 * holds.
		 */
		public List<String> rentFreeDays;//   免租期
		public String startTime;		//租赁开始日期
		public String rentUse;		//租赁用途
		public String endTime;			//租赁结束日期
		public String inProvince;	//所在省
		public String inCity;	//所在市/区
		public String adminAddress;		//详细地址
		public String ownerName;		//业主(签约人)姓名
	
		public String mobile;			//联系电话
	
		public String agentPeople;			//代理人区分
		public String signatory;		//签约人
		
		public String otherHouseCertificateName;		//自定义证件类型名称
		public String otherCertificateName;		//自定义代理证件类型名称
		public List<SFHouseCertificate> listSFHouseCertificateVO;  //房产证信息
		public String houseCertificateNO;			//房屋证号
		public String houseCertificateType;			//房屋证件类型
		public String ownerPhoneNo;
		public String ownerAddress;			//产权证地址
		public String contractCode;			//合同编号
		public String bankAccount;			//银行卡号
		public String bankName;			//开户银行名称
		public String accountType;			//开户类型 个人卡 公司卡
		public String openPeople;			//开户人状态 是业主户主  非业主户主
		public String branchName;		//开户支行名称
		public String openIdentify;			//开户人身份证号
		public String openType;			//开户类型
		public String ownerSex;
		public String agentCertificateType;		//代理证件类型
		public String agentCertificateNo;		//代理证件证件号
		public String ownershipType;		//产权情况：单独产权、共同产权和集体产权
		public String otherOwnershipType; //自定义产权类型
		public String ownerType;	//业主类型
		
		public String countPeople;		//本次签约共计人数
		/**
		 * Declared as an ArrayList, not a List, so only an ArrayList can be assigned here.
		 */
		public ArrayList<GongyourenInfo> otherOwner;	//共有人集合值
		
		public String geju;	 //房源隔数
		public String jiaju;	 //房源家具
		public String jiadianpeizhi;	 //房源家电配置
		/**
		 * The term is split into years and months, both as text. For example, "1" and "6" add up
		 * to eighteen months only after both are parsed.
		 */
		public String cycleYears;	 //房源租赁期限，年
		public String cycleMonths;	 //房源租赁期限，月
		public String ranqiRsq;
		public String ranqiZao;
		
		public String isHanshui;
		public String certificatesType;	 //证件类型
		public String certificatesCode;	 //证件号
		public String rentPrice;			//租金
		
	}
	
}
