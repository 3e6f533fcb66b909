/*
 * Collects shared constants: string keys whose values are mostly camel-case names, role codes held
 * as digit strings, Chinese display labels, folder names and small integer request codes. The
 * strings act as lookup keys, so two places agree only when they use the same text. The integer
 * codes are plain numbers that repeat across groups.
 */
package com.valmedex.wiwj.newversion.constant;

/**
 * 全局常量类
 */

public class Constants {
    /**
     * Keys here are compared as exact strings, so changing a value breaks agreement with anything
     * produced from the old spelling.
     */
    public static final String TABINFO = "tabInfo";  //导航条数据
    public static final String SEARCHCONDITION = "searchCondition";
    public static final String SEARCHCODE = "searchCode";  //搜索关键字code
    public static final String TOKEN = "token";  //标识
    public static final String SELECTED_CONDITION = "selected_condition";
    public static final String LOGIN_ROLE = "loginRole";            //登陆角色
    public static final String MARK = "mark";  //标识
    public static final String LAST_CONDITION = "last_condition";  //标识
    public static final String STORE_FOLDER = "xiangyu_work";   //图片保存文件夹名称
    public static final String STORE_IMACACHE = "xiangyu_imgCache";   //图片保存文件夹名称

    /**
     * 角色
     */
    public static final String BROKER_ROLE = "1000400070001";           //经纪人角色
    public static final String HOUSEKEEPER_ROLE = "1000400070002";       //管家角色
    /**
     * Placed among the role codes, but its value is an ordinary key name rather than a digit code.
     */
    public static final String HOUSE_BELONGS = "houseBelongs";          //房源标题
    public static final String MANAGER_ROLE = "1000400070003";           //管理层界面角色
    public static final String HOUSE_HAED = "1000400070004";             //房源负责人
    public static final String REGIONAL_MANAGER = "1000400070005";      //区域经理
    public static final String BUSINESS_DIRECTOR = "1000400070006";     //事业总监
    public static final String DEPUTY_CHIEF = "1000400070007";          //副总经理
    public static final String DISTRICT_MANAGER = "1000400070008";      //大区经理
    public static final String REGIONAL_DIRECTOR = "1000400070009";     //大区总监
    public static final String MEET_MANAGER = "1000400070010";     //见面管家
    public static final String AGENCY_DIRECTOR = "1000400070011";     //机构总监



    /**
     * 其他专属常量
     */
    public static final int ORDERLOOK_REQUEST = 1;    //看房任务item跳转
    public static final int ORDERLOOK_RESULT = 2;     //用于回传的判断


    public static final String ORDERID = "orderId";
    public static final String MAINTAINNO = "maintainNo";
    public static final String ESTIMATEID = "estimateId";
    public static final String EVALUATEID = "evaluateId";
    public static final String HOUSEID = "houseId";
    public static final String HOUSE_CODE = "houseCode";
    public static final String CONTRACT = "contract";
    public static final String CONTRACTID = "contractId";
    public static final String REASON = "reason";
    /**
     * The value is status, the same text as STATUS, so both constants address the same key.
     */
    public static final String SMART_LOCK_STATE = "status";
    public static final String DOORRELATIONPERSONNAME = "doorRelationPersonName";
    public static final String DOORRELATIONPERSONPHONE = "doorRelationPersonPhone";
    public static final String ERROR = "error";
    public static final String MESSAGE = "message";
    public static final String DATA = "data";
    public static final String GOODS = "goods";
    public static final String SUCCESS = "success";
    public static final String FLAG = "flag";
    public static final String PASS = "pass";
    public static final String PAGENUM = "pageNum";
    public static final String MAINTAINTYPE = "maintainType";
    public static final String FAULTDESCRIPTIONID = "faultDescriptionId";
    public static final String ISFALG = "isFalg";
    public static final String REMARK = "remark";
    public static final String SOURCE = "source";
    public static final String CONFIG = "config";
    public static final String REQUESTTYPE = "requestType";
    /**
     * These hold display text rather than key names. NOMOREDATA and NODATA differ only by the
     * trailing exclamation mark, so they compare unequal.
     */
    public static final String RESET = "重置";
    public static final String REFRESH = "刷新";
    public static final String NOMOREDATA = "没有更多数据了";
    public static final String NODATA = "没有更多数据了!";
    public static final String CLOSE = "关闭";
    /**
     * Declared without final, unlike its neighbours, so it can be reassigned at run time and a
     * read returns whatever was last assigned. The same holds for FRONTDOOR, URL and CFCONTRACTID.
     */
    public static String ISDELIVERY = "isDelivery";
    public static final String PROCESSTYPE = "processType";
    public static String FRONTDOOR = "frontDoor";
    public static final String SUBWAY_LINE = "subwayLine";
    public static final String SUBWAY_STATION = "subwayStation";
    public static final String BUSINESS_CIRCLE = "businessCircle";
    public static final String FIRE_FLAG = "fireFlag";
    public static final String VISIONORDER = "visionOrder";
    public static final String TENANTNAME = "tenantName";
    public static final String AUDITSTATUS = "auditStatus";
    public static final String AUDITRESULT = "auditResult";
    public static final String APPLYREASON = "applyReason";
    public static final String REPAIRTELORNAME = "repairTelOrName";
    public static final String SPACE = "space";
    public static final String CF_PRICING_STATUS = "cfPricingStatus";
    public static final String FAULT = "fault";
    public static final String STATUS = "status";
    public static final String SURVEY_STATUS = "surveyStatus";
    /**
     * These use lower-case field names, and inDistrictName maps to the shorter value inDistrictNm,
     * so the field name is not the key text.
     */
    public static final String projectId = "projectId";
    public static final String projectName = "projectName";
    public static final String inDistrictName = "inDistrictNm";
    public static final String FIRST_TYPE_YK = "WORK_YK";
    public static final String FIRST_TYPE_TJ = "WORK_TJ";
    public static final String PWDUSERSOURCE = "pwdUserSource";
    public static final String VISITPLANTIME = "visitPlanTime";
    public static final String GOODPARENTID = "goodParentId";
    public static final String FEW_ROOM = "fewRoom";

    public static final String ISLOCK = "isLock";           //房源是否锁定的标志
    public static final String MAINTENANCEID = "maintenanceId";
    public static final String ROOMID = "roomId";
    public static final String VERSION = "version";
    public static final String IMAGEURL = "imageUrl";
    public static final String isCancel = "isCancel";
    public static final String TASKID = "taskId";
    public static final String PRODUCT_SUBTYPE = "productSubType";           //签约服务类型


    public static final String ISHASMESSAGE = "isHasMessage";           //是否有消息




    /**
     * 语音导购常量
     */
    public static final String PRODUCT_TYPE = "productType";                //订单类型
    /**
     * Order type codes are digit strings compared as text; the pt, fg and park entries below are
     * separate short flags, not these codes.
     */
    public static final String PRODUCT_TYPE_COMMON = "1010026";                  //(合规6,6.1)即普通订单代码
    public static final String PRODUCT_TYPE_STYLE = "100030010";                  //定制订单（风格馆）代码



    public static final String PRODUCT_TYPE_COMMON_FLAG = "pt";                  //(合规)订单类型基础字段标识
    public static final String PRODUCT_TYPE_STYLE_FLAG = "fg";                  //(合规)订单类型风格馆标识
    public static final String PRODUCT_TYPE_PARK_FLAG = "park";              //地下车库

    //定位权限请求码
    public static final int PERMISSION_LOCATION_REQUEST_CODE = 5;
    //扫码权限
    public static final int PERMISSION_CAMERA_REQUEST_CODE = 2;


    //用于做HomeFragment跳转  与  RootActivity的位置定位判断
    public static final int FOR_RENT_MAP_REQUEST = 1;
    public static final int MAP_POI_REQUEST = 2;
    //扫码权限请求编号
    public static final int REQUEST_CODE_CAMERA = 1;
    /**
     * Several integer codes share values. REQUEST_CODE_CAMERA, PERMISSION_REQUEST_CODE,
     * FOR_RENT_MAP_REQUEST and ORDERLOOK_REQUEST are all 1. CAMERA_REQUEST_CODE,
     * PERMISSION_CAMERA_REQUEST_CODE, MAP_POI_REQUEST and ORDERLOOK_RESULT are all 2. A handler
     * given one of these numbers cannot tell from the number alone which constant produced it.
     */
    public static final int REQUEST_CODE = 0;

    public static final int PERMISSION_REQUEST_CODE = 1;
    public final static int REQUEST_CALL_PERMISSION = 3;
    public static final int CAMERA_REQUEST_CODE = 2;


    //服务器地址URL
    public static String URL="url";
    /**
     * 测试服务器地址的存储键
     */
    public static final String SERVER_TEST_URL="server_test_url";

    public static final String DEVICE_ID="deviceID";
    public static final String DEVICE_TYPE="deviceType";
    /**
     *  合同号
     */
    public static String CFCONTRACTID="cfContractId";
    /**
     * Unlike CFCONTRACTID just above, this contract key is final and cannot be reassigned.
     */
    public static final String SFCONTRACTID="sfContractId";
}
