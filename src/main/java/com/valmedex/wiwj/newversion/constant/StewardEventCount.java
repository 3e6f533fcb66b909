/*
 * Holds string keys for two areas named by the file's headings: entrustment (委托) under a_hp_wtcon
 * and delivery (交割) under a_hp_delivery. The keys are built from underscore segments, so the key
 * tree follows the segments and no logic or state lives here.
 */
package com.valmedex.wiwj.newversion.constant;

/**
 * The delivery detail keys extend a_hp_delivery_dconf, and the comment keys go one level further
 * under a_hp_delivery_dconf_comment, for example a_hp_delivery_dconf_comment_speed. The search and
 * list keys hang directly off a_hp_delivery, just as a_hp_wtcon_search and a_hp_wtcon_list hang
 * off a_hp_wtcon. Because these are compile-time constants, classes that read them keep the old
 * text until they are recompiled.
 */
public class StewardEventCount {

    /**
     * 委托
     */
    //委托搜索
    public static final String a_hp_wtcon_search = "a_hp_wtcon_search";

    //刷新
    public static final String a_hp_wtcon_list = "a_hp_wtcon_list";

    //查看信息
    public static final String a_hp_wtcon_list_address = "a_hp_wtcon_list_address";
    //查看签约状态和签约经纪人
    public static final String a_hp_wtcon_list_afpwd = "a_hp_wtcon_list_afpwd";
    //查看签约管家电话
    public static final String a_hp_wtcon_list_phone = "a_hp_wtcon_list_phone";
    //查看大图
    public static final String a_hp_wtcon_list_pic = "a_hp_wtcon_list_pic";

    //切换
    public static final String a_hp_wtcon = "a_hp_wtcon";

    /**
     * 交割
     */
    //交割搜索
    public static final String a_hp_delivery_search = "a_hp_delivery_search";

    //刷新
    public static final String a_hp_delivery_list = "a_hp_delivery_list";

    //查看大图
    public static final String a_hp_delivery_dconf_pic = "a_hp_delivery_dconf_pic";

    //确认交割
    public static final String a_hp_delivery_dconf_conf = "a_hp_delivery_dconf_conf";

    //输入交割时间
    public static final String a_hp_delivery_dconf_date = "a_hp_delivery_dconf_date";

    //交割切换
    public static final String a_hp_delivery = "a_hp_delivery";

    //查看交割评价
    public static final String a_hp_delivery_dconf_comment_date = "a_hp_delivery_dconf_comment_date";

    //点击交割地址文本
    public static final String a_hp_delivery_dconf_address = "a_hp_delivery_dconf_address";

    //查看交割短信费用
    public static final String a_hp_delivery_dconf_fee = "a_hp_delivery_dconf_fee";

    //查看交割确认详情
    public static final String a_hp_delivery_dconf = "a_hp_delivery_dconf";

    //查看交割编辑评价文本
    public static final String a_hp_delivery_dconf_comment_cmt = "a_hp_delivery_dconf_comment_cmt";

    //查看质量评分
    public static final String a_hp_delivery_dconf_comment_quality = "a_hp_delivery_dconf_comment_quality";

    //查看速度评分
    public static final String a_hp_delivery_dconf_comment_speed = "a_hp_delivery_dconf_comment_speed";

    //    交割重发电话
    public static final String a_hp_delivery_dconf_sfphone = "a_hp_delivery_dconf_sfphone";

    //交割选择默认option
    public static final String a_hp_delivery_dconf_select = "a_hp_delivery_dconf_select";

    //交割评价提交
    public static final String a_hp_delivery_dconf_comment_okbtn = "a_hp_delivery_dconf_comment_okbtn";

    //切换选项 图片评价
    public static final String a_hp_delivery_dconf_comment = "a_hp_delivery_dconf_comment";

    //管家评价
    public static final String a_hp_delivery_dconf_comment_ctn = "a_hp_delivery_dconf_comment_quality";

}
