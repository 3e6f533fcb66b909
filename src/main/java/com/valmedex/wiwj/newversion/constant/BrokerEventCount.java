/*
 * Holds public string constants used as fixed keys, grouped under the file's own headings for
 * customer source (客源), appointments (预约), goods pallet (货盘), personal settings and map (地图)
 * screens. Every value is spelled exactly like its field name. The keys form a hierarchy in which
 * each added underscore segment extends a parent key. Code can refer to the compile-time constant
 * instead of retyping the literal. Nothing here holds state or runs logic; the class is only read.
 */
package com.valmedex.wiwj.newversion.constant;

/**
 * Has no instance members, so its fields are reached through the class name. Because they are
 * static final strings with literal values, the compiler copies them into each class that reads
 * them, and a changed value takes effect there only after that class is recompiled.
 */
public class BrokerEventCount {

    /**
     * 客源
     */
    public static final String a_hp_cfa_list = "a_hp_cfa_list";                             //客源搜索
    public static final String a_hp_cfa_pcs = "a_hp_cfa_pcs";                               //客源池切换
    public static final String a_hp_cfa_pcs_list = "a_hp_cfa_pcs_list";                     //客源卡片点击
    public static final String a_hp_cfa_pcs_list_phone = "a_hp_cfa_pcs_list_phone";         //客源跟进电话
    public static final String a_hp_cfa_pcs_list_add = "a_hp_cfa_pcs_list_add";             //客源新增跟进
    /**
     * Sits under the customer heading, but its key starts with a_hp_cfo rather than a_hp_cfa, so
     * it is not a child of a_hp_cfa_list or a_hp_cfa_pcs.
     */
    public static final String a_hp_cfo = "a_hp_cfo";

    /**
     * 预约
     */
    public static final String a_hp_appt = "a_hp_appt";                                     //预约切换
    /**
     * Adds one segment to a_hp_appt, and the next key adds one more, so a_hp_appt becomes
     * a_hp_appt_apptlist, then a_hp_appt_apptlist_list, one level per underscore-joined suffix.
     */
    public static final String a_hp_appt_apptlist = "a_hp_appt_apptlist";                   //预约刷新
    public static final String a_hp_appt_apptlist_list = "a_hp_appt_apptlist_list";         //预约卡片点击
    public static final String a_hp_appt_troom = "a_hp_appt_troom";                         //查看房源
    public static final String a_hp_appt_tphone = "a_hp_appt_tphone";                       //查看电话
    public static final String a_hp_appt_tmore = "a_hp_appt_tmore";                         //查看更多
    /**
     * Keeps the upper-case ERP inside the value; Java string equality is case sensitive, so a
     * lower-cased form would not match it.
     */
    public static final String a_hp_appt_tERPid = "a_hp_appt_tERPid";                       //ERP编号
    public static final String a_hp_appt_tname = "a_hp_appt_tname";                         //查看姓名
    public static final String a_hp_appt_tsex = "a_hp_appt_tsex";                           //查看性别
    public static final String a_hp_appt_tsource = "a_hp_appt_tsource";                     //查看来源
    public static final String a_hp_appt_tsappt = "a_hp_appt_tsappt";                       //预约时间
    public static final String a_hp_appt_tprice = "a_hp_appt_tprice";                       //预约价格
    public static final String a_hp_appt_tsave = "a_hp_appt_tsave";                         //收藏按钮

    /**
     * These three keys have no description; the clear and list keys extend a_hp_ic the same way
     * the other groups extend their parent.
     */
    public static final String a_hp_ic = "a_hp_ic";
    public static final String a_hp_ic_clear = "a_hp_ic_clear";
    public static final String a_hp_ic_list = "a_hp_ic_list";

    public static final String a_hp_pw = "a_hp_pw";
    public static final String a_hp_pw_address = "a_hp_pw_address";
    public static final String a_hp_pw_gapw = "a_hp_pw_gapw";
    public static final String a_hp_pw_search = "a_hp_pw_search";


    /**
     * 货盘
     */
    public static final String a_hp_pic = "a_hp_pic";                                       //货盘切换
    public static final String a_hp_psnl_mcfa = "a_hp_psnl_mcfa";                           //点击我的客源
    public static final String a_hp_psnl_mms = "a_hp_psnl_mms";                             //点击我的管家
    public static final String a_hp_psnl_mpp = "a_hp_psnl_mpp";                             //点击我的货盘

    /**我的解除管家绑定**/
    public static final String a_hp_psnl = "a_hp_psnl";                                     //点击更多-设置 进入设置界面
    /**
     * Although they are described as settings-screen entries, these values extend a_hp_psnl_mpp
     * rather than a_hp_psnl. The QQ suffix is upper case, which matters for exact comparison.
     */
    public static final String a_hp_psnl_mpp_QQ = "a_hp_psnl_mpp_QQ";                       //设置界面 -- 客服QQ
    public static final String a_hp_psnl_mpp_email = "a_hp_psnl_mpp_email";                 //设置界面 -- 客服邮箱
    public static final String a_hp_psnl_mpp_mpp = "a_hp_psnl_mpp_mpp";                     //设置界面 -- 手机号

    /**
     * 地图
     */

    public static final String a_hp_map = "a_hp_map";                                       //地图切换
    public static final String a_hp_map_comm = "a_hp_map_comm";                             //地图点击正常浮层显示
    public static final String a_hp_map_loc = "a_hp_map_loc";                               //定位图标
    public static final String a_hp_map_search = "a_hp_map_search";                         //地图搜索

    public static final String a_hp_map_comm_list_phone = "a_hp_map_comm_list_phone";       //选中社区查看电话
    public static final String a_hp_map_comm_list_more = "a_hp_map_comm_list_more";         //选中社区更多按钮
    public static final String a_hp_map_comm_list_pic = "a_hp_map_comm_list_pic";           //选中社区图片
    public static final String a_hp_map_comm_list_location = "a_hp_map_comm_list_location"; // 选中社区定位方式log

    public static final String a_hp_map_comm_list = "a_hp_map_comm_list";               //浮层点击事件log
    public static final String a_hp_map_comm_list_more_address = "a_hp_map_comm_list_more_address";                         //选中社区 查看 地址打点
    public static final String a_hp_map_filter = "a_hp_map_filter";                                                           //查看A- 筛选

    /**
     * These values use the segment filte, so they do not begin with a_hp_map_filter. A prefix test
     * on a_hp_map_filter matches only that key and a_hp_map_filter_type.
     */
    public static final String a_hp_map_filte_reset = "a_hp_map_filte_reset";                         //战源合同状态 重置log
    public static final String a_hp_map_filte_ok = "a_hp_map_filte_ok";                             //战源合同状态 确定log


    public static final String a_hp_map_filte_hroom = "a_hp_map_filte_hroom";                   //房源认证状态
    public static final String a_hp_map_filte_rntc = "a_hp_map_filte_rntc";                     //在出租状态
    public static final String a_hp_map_filte_rent = "a_hp_map_filte_rent";                       //出租状态
    public static final String a_hp_map_filte_strdate = "a_hp_map_filte_strdate";               //起租日期


    public static final String a_hp_map_filter_type = "a_hp_map_filter_type";                   //房型筛选区


	 public static final String a_hp_pcs_add = "a_hp_pcs_add";                   //新增按钮
	 public static final String a_hp_pcs_search = "a_hp_pcs_search";           			    //货盘，A端搜索功能项
	 public static final String a_hp_pcs_filter = "a_hp_pcs_filter";                        //筛选按钮

	 public static final String a_hp_pcs_list = "a_hp_pcs_list";               //货盘卡片点击
	 public static final String a_hp_pcs_list_tphone = "a_hp_pcs_list_tphone";              //货盘卡片电话按钮
	 public static final String a_hp_pcs_list_appt = "a_hp_pcs_list_appt";                   //货盘卡片预约按钮
	 public static final String a_hp_pcs_list_modify = "a_hp_pcs_list_modify";           //货盘卡片修改按钮
	 public static final String a_hp_pcs_list_appmlis = "a_hp_pcs_list_appmlis";    //展开 已预约管家列表

}
