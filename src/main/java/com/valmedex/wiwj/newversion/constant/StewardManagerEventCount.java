/*
 * Defines string keys for the to-do list (代办) screens; every value equals its field name and
 * starts with a_hp_todolist.
 */
package com.valmedex.wiwj.newversion.constant;

/**
 * Keys nest by underscore segment: a_hp_todolist, then a_hp_todolist_review, then
 * a_hp_todolist_review_list, then a_hp_todolist_review_list_tdown with its _comment and _submit
 * children.
 */
public class StewardManagerEventCount {

    /**
     * 代办
     */
    //代办列表刷新
    public static final String a_hp_todolist_refresh = "a_hp_todolist_refresh";                             //代办刷新

    public static final String a_hp_todolist = "a_hp_todolist";                                             // 点击代办tab

    /**
     * The review key and the refresh key both sit directly under a_hp_todolist, so they are
     * siblings, and the _todo and _done keys below are the children of review.
     */
    public static final String a_hp_todolist_review = "a_hp_todolist_review";                               //点击复核tab

    public static final String a_hp_todolist_review_todo = "a_hp_todolist_review_todo";                     //点击待复核

    public static final String a_hp_todolist_review_done = "a_hp_todolist_review_done";                     //点击已复核

    public static final String a_hp_todolist_review_list = "a_hp_todolist_review_list";                     //点击条目反填

    public static final String a_hp_todolist_review_list_sqphone = "a_hp_todolist_review_list_sqphone";     //提交跟进电话

    public static final String a_hp_todolist_review_list_tdown = "a_hp_todolist_review_list_tdown";                     //查看公摊地址

    public static final String a_hp_todolist_review_list_tdown_comment = "a_hp_todolist_review_list_tdown_comment";   //查看跟进详情

    public static final String a_hp_todolist_review_list_tdown_submit = "a_hp_todolist_review_list_tdown_submit";   //提交跟进

    public static final String a_hp_todolist_review_list_address = "a_hp_todolist_review_list_address";             //提交代办时查看地址

    public static final String a_hp_todolist_review_list_okbutton = "a_hp_todolist_review_list_okbutton";             //复核按钮
}
