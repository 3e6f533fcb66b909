/*
 * Defines string keys for the house-owner (房源负责人) screens: one group rooted at a_hp_privh, one
 * rooted at a_hp_pubh, and a personal-center switch key. Each value is spelled like its field
 * name. Longer keys extend shorter ones one underscore segment at a time, for example a_hp_privh,
 * then a_hp_privh_list, then a_hp_privh_list_floor for a floor change.
 */
package com.valmedex.wiwj.newversion.constant;

/**
 * All members are static final String literals and there are no methods, so the class is used only
 * through its name. The manual-valuation keys nest one level deeper than the rest:
 * a_hp_pubh_list_valuation is the parent of the _recom, _recomlist, _val and _vallist keys.
 * Because a_hp_psnl_privh begins with a_hp_psnl, it is not a child of a_hp_privh, and prefix
 * grouping would place it with the personal keys instead.
 */
public class HouseHeadEventCount {

    /**
     * 房源负责人
     */
    //房源切换
    public static final String
            a_hp_privh = "a_hp_privh";
    //个人中心切换
    public static final String a_hp_psnl_privh = "a_hp_psnl_privh";


    //新增房源
    public static final String a_hp_privh_addh = "a_hp_privh_addh";
    //列表相关
    public static final String a_hp_privh_list = "a_hp_privh_list";

    //点击搜索
    public static final String a_hp_privh_search = "a_hp_privh_search";

    //刷新（不判断筛选条件是否有数据）
    public static final String a_hp_privh_list_mb = "a_hp_privh_list_mb";

    //更换楼盘
    public static final String a_hp_privh_list_comm = "a_hp_privh_list_comm";

    //更换区域
    public static final String a_hp_privh_list_area = "a_hp_privh_list_area";

    //更换栋座
    public static final String a_hp_privh_list_building = "a_hp_privh_list_building";

    //更换单元
    public static final String a_hp_privh_list_unit = "a_hp_privh_list_unit";

    //更换楼层
    public static final String a_hp_privh_list_floor = "a_hp_privh_list_floor";

    //更换朝向
    public static final String a_hp_privh_list_orientation = "a_hp_privh_list_orientation";

    //更换装修
    public static final String a_hp_privh_list_furniture = "a_hp_privh_list_furniture";

    //更换登记状态
    public static final String a_hp_privh_list_register = "a_hp_privh_list_register";

    //更换在出租
    public static final String a_hp_privh_list_erent = "a_hp_privh_list_erent";

    //更换户型
    public static final String a_hp_privh_list_htype = "a_hp_privh_list_htype";

    //更换物业
    public static final String a_hp_privh_list_ptype = "a_hp_privh_list_ptype";

    //选择其他家户
    public static final String a_hp_privh_list_household = "a_hp_privh_list_household";

    //更改备注
    public static final String a_hp_privh_list_remark = "a_hp_privh_list_remark";

    //房源信息点击
    public static final String a_hp_privh_list_roome = "a_hp_privh_list_roome";

    //货盘检查log
    public static final String a_hp_privh_list_save = "a_hp_privh_list_save";

    //房源电话记录log
    public static final String a_hp_privh_list_tele = "a_hp_privh_list_tele";

    //查看业主姓名log
    public static final String a_hp_privh_list_yzname = "a_hp_privh_list_yzname";

    //房源来源
    public static final String a_hp_privh_list_origin = "a_hp_privh_list_origin";

    /**
     * 房源负责人
     */
    //房源切换
    public static final String a_hp_pubh = "a_hp_pubh";

    //房源搜索
    public static final String a_hp_pubh_search = "a_hp_pubh_search";

    //房源列表刷新
    public static final String a_hp_pubh_list = "a_hp_pubh_list";
    //查看房源地址统计
    public static final String a_hp_pubh_list_address = "a_hp_pubh_list_address";
    //手动估价
    public static final String a_hp_pubh_list_valuation = "a_hp_pubh_list_valuation";
    //查看我的估价
    public static final String a_hp_pubh_list_valview = "a_hp_pubh_list_valview";
    //修改房源
    public static final String a_hp_pubh_list_modify = "a_hp_pubh_list_modify";
    //查看我的验真目标log
    public static final String a_hp_pubh_list_yzmb = "a_hp_pubh_list_yzmb";
    //手动估价  点击推荐价
    public static final String a_hp_pubh_list_valuation_recom = "a_hp_pubh_list_valuation_recom";
    //手动估价  点击推荐方案
    public static final String a_hp_pubh_list_valuation_recomlist = "a_hp_pubh_list_valuation_recomlist";
    //手动估价  价格修改
    public static final String a_hp_pubh_list_valuation_val = "a_hp_pubh_list_valuation_val";
    //手动估价  点击验真方案
    public static final String a_hp_pubh_list_valuation_vallist = "a_hp_pubh_list_valuation_vallist";

}
