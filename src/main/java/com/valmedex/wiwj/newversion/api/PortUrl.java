/*
 * Holds the path suffixes that HttpHelper.getAbsoluteApiUrl and WebUrl.getAbsoluteWebUrl join to
 * the server host. That join adds no separator, so each path begins with a slash. Some names share
 * one path: GET_DICT_DATA and DICTIONARY, GETDICTINFO and GET_DICT_INFO, SUBWAY and
 * GET_SUBWAY_INFO, ROB_CUSTOMER_ENTRUST and ROB_ENTRUST_HOUSE, and COMMUNICATE and
 * SUBMINT_COMMUNICATION. Editing one of a pair leaves the other on the old path.
 */
package com.valmedex.wiwj.newversion.api;

/**
 * Description：网络接口的后缀接口
 */
public class PortUrl {

    // ====================== 登录页 开始 ========================
    /**
     * 登录
     */
    public static final String LOGIN = "/houseKeeper/v1/login";

    /**
     * 登录获取公共数据
     */
    public static final String GET_DICT_DATA = "/v1/getDictData";

    /**
     * 字典数据
     */
    public static final String DICTIONARY = "/v1/getDictData";

    // ====================== 登录页 结束 ========================

    /**
     * 首页轮播图
     */
    public static final String HOME_BANNER = "/mobileAPI/bannerDetailsAction/bannerListForXyWork";

    /**
     * 招租总监列表
     */
    public static final String RECOMMENDLIST = "/houseKeeper/houseManager/getListEvaluate";

    /**
     * 评估签推荐1
     */
    public static final String ENTRY_RECOMMEND_VERIFY1 = "/houseKeeper/houseManager/ajaxCheckRegion";
    /**
     * 评估签推荐2
     */
    public static final String ENTRY_RECOMMEND_VERIFY2 = "/houseKeeper/houseManager/checkEvaluate";

    /**
     * 招租总监我的
     */
    public static final String MYINFO = "/houseKeeper/my/myInfo";

    /**
     * 招租总监修改我的信息
     */
    public static final String UPDATE_MYINFO = "/houseKeeper/my/modifyMyInfo";

    /**
     * 招租总监绑定手机
     */
    public static final String BOUND = "/houseKeeper/my/v1/bindingPhoneEquipment";

    /**
     * 增加评估签
     */
    public static final String ADD_ENTRUST = "/houseKeeper/lauchSign";
    /**
     * 评估签详情
     */
    public static final String ENTRUST_DETAIL = "/houseKeeper/depositDetail";
    /**
     * 我的委托
     */
    public static final String ENTRUST_CONTRACT_LIST = "/work/sfContractAppAction/sfContractList";
    /**
     * 委托合同详情
     */
    public static final String ENTRUST_CONTRACT_DETAILS = "/work/sfContractAppAction/sfContractDetail";

    /**
     * 招租总监我的评估单列表-新
     */
    public static final String RECOMMEND_DETAILS = "/houseKeeper/houseManager/appEvalEstiPageTab";

    /**
     * 签约新列表
     */
    public static final String EVALUATEADUIT_LIST = "/houseKeeper/houseManager/getListAuditEvaluate";

    /**
     * 签约详情新
     */
    public static final String EVALUATEADUIT_DETAILS = "/houseKeeper/houseManager/appAuditPage";

    /**
     * 从签约详情页弹下来的数据
     */
    public static final String STOP_EVALUATEADUIT_DETAILS = "/houseKeeper/houseManager/detailAuditPage";

    /**
     * 消息推荐
     */
    public static final String MESSAGE_RECOMMEND = "/houseKeeper/houseManager/getAllMessageList";
    /**
     * 我的消息列表
     */
    public static final String MESSAGE_LOOK = "/work/messageService/v1/myMessageList";
    /**
     * Holds the same path as SUBMINT_COMMUNICATION further down, so a change to that endpoint has
     * to be made in both places.
     */
    public static final String COMMUNICATE = "/houseKeeper/v1/saveContactResult";
    /**
     * Differs from COMMUNICATE only in its last segment under the shared /houseKeeper/v1/ prefix.
     */
    public static final String COMMUNICATION_LIST = "/houseKeeper/v1/contactResultList";
    //维护list
    public static final String SERVICE_LIST = "/houseKeeper/houseManager/maintainOrdersList";
    //维护list筛选条件
    public static final String SERVICE_LIST_filter = "/houseKeeper/houseManager/searchConditions";
    /**
     * This group shares the /houseKeeper/houseManager/ prefix with SERVICE_LIST, so moving that
     * prefix means editing each constant.
     */
    public static final String SERVICE_RECORD = "/houseKeeper/houseManager/maintainOrdersTrack";
    public static final String SERVICE_DATEILS = "/houseKeeper/houseManager/maintainOrdersDetail";
    public static final String DELIVERY_CONFIRMINE = "/houseKeeper/houseManager/myAllOrders";
    public static final String REPAIRS_DETAILS = "/houseKeeper/houseManager/loadInitAddRepairInfo";
    public static final String REPAIRS_GOODS_FAULT = "/houseKeeper/houseManager/repairGoodLinkage";
    public static final String SUBMIT_REPAIRS = "/houseKeeper/houseManager/addRepairOrder";
    public static final String ASSESS = "/houseKeeper/houseManager/appAddEvaluate";
    /**
     * Used by WebUrl.getServiceDetailsBack, which adds token and maintainNo as query parameters
     * and loads the result as a page rather than through HttpHelper.
     */
    public static final String SERVICE_DATEILS_BACK = "/houseKeeper/houseManager/addBackReasonPage";
    /**
     * Used by WebUrl.getServiceDetailsGo, which builds the same query as the back page.
     */
    public static final String SERVICE_DATEILS_GO = "/houseKeeper/houseManager/addFollowPage";
    public static final String BACKLOG = "/houseKeeper/houseManager/appBacklogPage";
    /**
     * Another path under the /houseKeeper/houseManager/ prefix.
     */
    public static final String BACKLOG_COUNT = "/houseKeeper/houseManager/maintainOrdersDclCount";


    /**
     * 私盘 写完发布房源选着项目的点击
     */
    public static final String PRIVATE_ADD_HOUSE = "/houseKeeper/houseManager/checkHouseToplimit";


    /**
     * 私盘房源列表
     */
    public static final String GETSIPANLIST = "/houseKeeper/houseManager/getListHousePrivate";

    /**
     * 私盘房源详情
     */
    public static final String SIPAN_HOUSE_DETAIL = "/houseKeeper/houseManager/getHouseById";

    /**
     * 公盘房源列表
     */
    public static final String HOUSEPUBLICLIST = "/house/listHousePublic";

    /**
     * 发布里面的数据
     */
    public static final String SELECT_PLOT = "/getProjectList"; // 我的小区第一步
    public static final String GETBUILDINGINFOLIST = "/getBuildingInfoList"; // 第二步
    public static final String GETUNITLIST = "/getUnitList"; //第三步
    public static final String GETHOUSELOUCENGLIST = "/getLouCengList"; // 第四步
    public static final String GETHOUSENOLIST = "/getHouseNOList";  //第五步
    /**
     * Also a root-level path under the host, like the numbered steps above it.
     */
    public static final String GETROOMINFO = "/getBuildingHouseMsg";
    public static final String GETORIENTATION = "/houseKeeper/getOrientation"; // 朝向
    public static final String LOOKADDRESS = "/houseKeeper/getHouseSecretInfo";
    /**
     * Same path as GET_DICT_INFO below.
     */
    public static final String GETDICTINFO = "/owner/dictInfo";

    public static final String ISACTIVATE = "/houseKeeper/tenantManager/inputOrder";

    /**
     * 我的客源列表
     */
    public static final String PRIVATE_GUEST_LIST = "/houseKeeper/tenantManager/getListTenantPrivate";
    /**
     * 客源详情
     */
    public static final String PRIVATE_GUEST_DETAILS = "/houseKeeper/tenantManager/v1/getTenantById";
    /**
     * 客源保存
     */
    public static final String PRIVATE_GUEST = "/houseKeeper/tenantManager/v1/saveTenantInfo";
    /**
     * 看房明细保存
     */
    public static final String SAVE_ABOUT_TO_SEE = "/houseKeeper/tenantManager/v1/saveTenantVisitHousePlanMulti";
    /**
     * 看房明细列表
     */
    public static final String ABOUT_TO_SEE_LIST = "/houseKeeper/tenantManager/getListTenantVisitHousePlan";
    /**
     * 客源预约看房列表
     */
    public static final String ABOUT_SMARTLOCK_LIST = "/work/smartLockAction/smartLockHouseAppointmentPlan";
    /**
     * 业主沟通列表
     */
    public static final String OWNER_COMMUNICATION = "/houseKeeper/houseManager/getListOwnerPhone";

    /**
     * 租客沟通更新
     */
    public static final String SUBMINT_COMMUNICATION = "/houseKeeper/v1/saveContactResult";

    /**
     * 租客沟通专属1.0
     */
    public static final String RENTER_COMMUNICATION = "/houseKeeper/tenantManager/getListTenantPhone";

    /**
     * 个人中心抢单列表
     */
    public static final String ROB_SINGLE = "/houseKeeper/v1/grabOrder";


    /**
     * 订单管理-删除消息
     */
    public static final String DELETE_MESSAGE = "/messageService/v1/deleteMyPushMessage";

    /*----------------------委托房源-----------------*/
    /**
     * 抢委托列表
     */
    public static final String ROB_GUEST_LIST = "/work/tenantManager/v1/grabTenantList";
    /**
     * 抢客源
     */
    public static final String ROB_CUSTOMER_ENTRUST = "/houseKeeper/grabOrder";
    /**
     * 抢客源订单详情
     */
    public static final String ROB_CUSTOMER_ORDER_DETAIL = "/houseKeeper/tenantTaskDetail";
    /**
     * 获取公共字典数据
     */
    public static final String ROB_CUSTOMER_GETDICTDATA = "/getDictData";

    /**
     * 我已抢客源列表
     */
    public static final String YET_ROB_GUEST_LIST = "/work/tenantManager/v1/myGrabTenantList";

    /**
     * 我已抢委托列表
     */
    public static final String ROB_ENTRUST_HOUSE = "/houseKeeper/grabOrder";

    /*----------------------待住房抢房源-----------------*/

    /**
     * 待住房源列表
     */
    public static final String RENT_LIST = "/houseKeeper/v1/waitRentListNew";
    /**
     * 待住房源抢单
     */
    public static final String SELECT_HOUSE = "/houseKeeper/v1/waitRentList";

    /**
     * 我的签约明细
     */
    public static final String CF_CONTRACT_DETAIL = "/cfContract/cfContractWork/appWorkCfContractDetail";
    /**
     * 待审核签约
     */
    public static final String CF_CONTRACT_AUDIT_LIST = "/cfContract/cfContractWork/appWorkCfContractApprovalTaskList";
    /**
     * 我的待审核签约
     */
    public static final String CF_CONTRACT_AUDIT_DETAIL = "/cfContract/cfContractWork/appWorkCfContractApprovalTaskDetail";
    /**
     * 签约列表
     */
    public static final String CF_CONTRACT_LIST = "/cfContract/cfContractWork/appWorkCfContractList";
    /**
     * 签约审批流程
     */
    public static final String CF_CONTRACT_AUDIT_STATE = "/cfContract/cfContractWork/appWorkCfContractAuditProcess";
    /**
     * Same prefix as CF_CONTRACT_AUDIT_LIST, with Count appended to the last segment.
     */
    public static final String CF_CONTRACT_AUDIT_COUNT = "/cfContract/cfContractWork/appWorkCfContractApprovalTaskListCount";
    /**
     * 校验是否可以签约
     */
    public static final String CHECK_CAN_SIGN = "/cfContract/cfContractWork/checkIsCanSignCfContract";

    /*--------------------待住房订单查看明细---------------------*/
    /**
     * 待住房明细
     */
    public static final String RENT_HOUSE_DETAIL = "/houseKeeper/v1/waitRentDetailNew";
    /**
     * 待住房签合同
     */
    public static final String ADD_CF_CONTRACT = "/cfContract/cfContractWork/addCfContractInfo";

    /**
     * 密码申请原因
     */
    public static final String GET_PASSWORD_CAUSE = "/work/applyLockPwdAction/applyreason";
    /**
     * Shares the /work/applyLockPwdAction/ prefix with the paths around it.
     */
    public static final String GET_SMART_LOCK_PASSWORD = "/work/applyLockPwdAction/temporarypwd";
    /**
     * 申请特权密码
     */
    public static final String PRIVILEGED_PWD = "/work/applyLockPwdAction/applytqpwd";
    /**
     * 申请记录列表
     */
    public static final String PRIVILEGED_PWD_APPPLY_LIST = "/work/applyLockPwdAction/applyorders";
    /**
     * 申请记录列表审核详情
     */
    public static final String PRIVILEGED_PWD_AUDIT = "/work/applyLockPwdAction/applyorder";
    /**
     * 申请记录列表审核提交 /work/applyLockPwdAction/audit/applyorder
     */
    public static final String PRIVILEGED_PWD_AUDIT_COMMINT = "/work/applyLockPwdAction/audit/applyorder";

    /**
     * 客户来源
     */
    public static final String CLIENT_SOURCE = "/work/tenantManager/v1/getTenantSource";

    /**
     * 新房卡预约
     */
    public static final String RESERVATION = "/work/order/v1/getCfAppointmentDetail";

    /*-------------地图-----------*/
    /**
     * 投放图地图-经纪人门店地图
     */
    public static final String BROKER_SHOP_LOCATION = "/houseKeeper/appProjectInfoRentMapAction/rentCentre";

    /**
     * 投放图地图-小区-房源列表
     */
    public static final String HOUSE_ON_MAP_PLOT = "/houseKeeper/appProjectInfoRentMapAction/rentHouse";

    /**
     * 纠错房源配置
     */
    public static final String IMAGE_UPLOAD = "/houseKeeper/houseManager/upLoadPicture";
    /**
     * Sits at the root under the host, unlike IMAGE_UPLOAD, which is under
     * /houseKeeper/houseManager/.
     */
    public static final String UPDATE_IMAGE = "/uploadPics";


    /**
     * 第一步获取商圈
     */
    public static final String GET_BUSINESS_CIRCLE = "/common/businessCircle/getBusinessCircleForHousekeeper";
    /**
     * 第一步获取字典数据
     */
    public static final String GET_DICT_INFO = "/owner/dictInfo";
    /**
     * 第一步搜索小区
     */
    public static final String PLOT_SEARCH = "/houseKeeper/v1/getProjectListByName";

    //获取地铁信息
    public static final String SUBWAY = "/subway/getSubWayInfo";
    /**
     * Holds the same path as SUBWAY on the line above.
     */
    public static final String GET_SUBWAY_INFO = "/subway/getSubWayInfo";

    //消息详情web
    public static final String MESSAGE_WEB_URL = "/houseKeeper/privateLeter/privateLeterLists";
    //计算器校验是否可以计算
    public static final String CALCULATOR_VERIFY = "/houseKeeper/caclculator/checkEntryable";
    //计算器模糊搜索
    public static final String CALCULATOR = "/houseKeeper/caclculator/selectStore";
}
