/*
 * Carries one contract-detail response: success flag, error type and message, token, and a single
 * ContractDetailBean as data. That bean flattens contract, tenant, owner, agent, bank, pricing and
 * configuration details into String fields, with peopleNum as a Long and lists for rent-free days,
 * cycle prices and CycleInfo vacancy entries. Nothing here validates or derives values; the
 * classes only hold them.
 */
package com.valmedex.wiwj.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 合同详情
 */
public class ContractDetailResult implements Serializable {

	/**
	 * Error fields here start null, unlike BaseResultBean's empty-string defaults, so check for
	 * null before using them.
	 */
	private static final long serialVersionUID = 1L;
	public boolean success;
	public String errorType;
	public String errorMsg;
	public ContractDetailBean data;
	public String token;

	/**
	 * Inner, not static: each instance holds a hidden reference to its enclosing
	 * ContractDetailResult, and Java serialization writes that outer object along with it.
	 */
	public class ContractDetailBean implements Serializable {

		/**
		 * Public here while the outer class and CycleInfo keep theirs private; serialization reads
		 * the value regardless of access.
		 */
		public static final long serialVersionUID = 1L;
		public String id;
		public String contractId;
		public String contractCode;
		public String customerId;
		public String customerName;
		public String mobile;
		public String signatory;
		public String houseCode;
		public String domicile;
		public String certificatesType;// 证件类型
		public String certificatesCode;
		public String tenantDocumentType;
		public String tenantDocumentNO;
		public String houseId;
		public String roomName;
		public String serviceFee;
		public String countPeople;
		public String contractState; // 合同状态（审核状态)
		public String checkState;
		public String printCheckState;
		public String printCheckStateId;
		public String houseCertificateType;// 房产证类型
		public String houseCertificateNO;// 房产证号码
		public String otherHouseCertificateName;
		public String signType;
		public String agentCredentailNo;
		public String agentCredentialType;// 委托书/授权书
		public String agentName;
		/**
		 * Start and end moments appear in several parallel string pairs; nothing here parses them
		 * or keeps them consistent.
		 */
		public String endTime;
		public String startTime;
		public String contractStartDate;
		public String contractEndDate;
		public String contractStartTime;
		public String contractEndTime;
		public String realEndDate;
		public String realEndTime;
		public String payType; // 付款方式
		public String paymentType;
		public String rentType;
		public String fewRoom;
		public String fewHall;
		public String fewKitchen;
		public String jiaju;
		public String zhuangshi;
		public String jiadianpeizhi;
		public String rentUse;// 租赁用途
		public String configure;// 配置
		public String configureName;
		public String configureVersion;
		public String configureVersionName;
		public String homeTypeXY;
		public String homeTypeXYName;
		public String shuilv;// 税率
		public String rentPrice;// 租房价格
		public String sfRentPrice;
		public String signingCycle;// 签约周期
		public String signingCycleDay;
		public String monthRent;// 签约租金
		public String entrustRent;
		/**
		 * Every field stays null until assigned, including peopleNum, which is a boxed Long rather
		 * than a primitive.
		 */
		public ContractDetailBean() {
		}

		public String adminAddress;
		public String inProvince;
		public String inCity;
		public Long peopleNum;
		/**
		 * Prices, tax values and the year-two to year-four figures are strings here, whereas
		 * CFContractVO keeps netPrice as BigDecimal; parse before doing arithmetic.
		 */
		public String netPrice;
		public String taxFlag;
		public String taxRate;
		public String taxFee;
		public String isIncrease;
		public String netPriceY2;
		public String monthRentY2;
		public String netPriceY3;
		public String monthRentY3;
		public String netPriceY4;
		public String monthRentY4;

		public String homeManagerGJSysId;
		public String housePeopleGJId;

		public String accountType;
		public String bankName;
		public String branchName;
		public String bankAccount;
		
		public String ownerName; //业主姓名
		public String ownerSex; //业主性别
		public String ownerType; //业主类型
		public String ownershipType; //产权证状态
		public String otherOwnershipType; //产权证类型
		public String ownerAddress; // 产证地址
		public String propertyAddress; //物业地址
		public String isMortgage; //是否抵押
		public String isMortgageName;
		public String ownerPhoneNo; //业主手机号
		public String openIdentify; //委托书/授权书
		public String openType;
		public String agentPeople; //代理人
		public String agentCertificateType; //代理人证件类型
		public String agentCertificateNo; //代理人证件号
		public String openPeople; //代理人属性
		public String isHanshui; //是否含税
		public String serviceFeePayWay; //服务费支付方式
		public String rentFeePayWay; //房租支付方式
		public String financeProperty; //所属公司
		public String sfContractId; //单间合同ID
		public String sfContractCode; //单间编码
		
		public String signingDate; //签约日期
		public String payRent; //首次支付租金
		public String depositType; //支付方式
		
		public String ranqiZao; // 燃气灶配置
		public String ranqiRsq; // 燃气热水器配置
		public String youhua; // 是否有油烟管道
		public String zengzhiService; //增值服务费
		public String geju; //格局
		
		public String area;// 面积
		public String cycle_years;
		public String cycle_months;
		public String fewToilet; //卫
		
		public String village; //小区
		public String lastContractCode; //上一份合同编码
		public String preContractCode; //上一份签约合同编码
		/**
		 * A String here, though CFContractVO carries the same-named flag as an Integer, so
		 * converting between them needs a parse.
		 */
		public String firstBuy; // 共享房首次继约标志
		/**
		 * Declared without initialisers, so these lists are null until set.
		 */
		public List<String> rentFreeDays;//免租天数
		public List<SFPriceAddBean> listCyclePrice; // 签约周期 && 租金信息
		
		/**
		 * Entries are CycleInfo, an inner class of ContractDetailBean, so each one needs an
		 * enclosing bean instance to be created.
		 */
		public List<CycleInfo> listCycle; // 空置期信息

		/**
		 * 空置期信息
		 */
		public class CycleInfo implements Serializable {
			
			private static final long serialVersionUID = 1L;
			public String oneSumDay; // 1 - 可空置天数
			public String twoSumDay; // 2- 可空置天数
			public String vacantSumDay; // 本次可空置天数
			
		}
		
	}

}
