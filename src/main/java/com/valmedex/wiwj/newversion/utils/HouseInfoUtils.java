/*
 * Turns raw codes and names from house listings into display values: an orientation code becomes a
 * direction label, a facility name becomes an icon resource, and a survey status becomes a status
 * label. The three static lookups share no state and can be called in any order. Each one compares
 * its input against fixed literals and falls back to a default when nothing matches.
 */
package com.valmedex.wiwj.newversion.utils;

import com.valmedex.wiwj.R;

public class HouseInfoUtils {
    /**
     * Compares the code against eleven fixed literals, calling equals on the literal, so a null or
     * unknown code falls through to the empty string instead of throwing. For example, "101280005"
     * yields the combined label 东南, and "999" yields "".
     */
    public static String getHouseOrientation(String orientation) {
        String orientationTxt = "";
        if ("101280001".equals(orientation)) {
            orientationTxt = "东";
        } else if ("101280002".equals(orientation)) {
            orientationTxt = "南";
        } else if ("101280003".equals(orientation)) {
            orientationTxt = "西";
        } else if ("101280004".equals(orientation)) {
            orientationTxt = "北";
        } else if ("101280005".equals(orientation)) {
            orientationTxt = "东南";
        } else if ("101280006".equals(orientation)) {
            orientationTxt = "西南";
        } else if ("101280007".equals(orientation)) {
            orientationTxt = "东北";
        } else if ("101280008".equals(orientation)) { //西北
            orientationTxt = "西北";
        } else if ("101280009".equals(orientation)) {
            orientationTxt = "东西";
        } else if ("101280010".equals(orientation)) {
            orientationTxt = "南北";
        } else if ("101280011".equals(orientation)) {
            // The last code is the only one that gives a no-window label instead of a direction.
            orientationTxt = "无窗户";
        }
        return orientationTxt;
    }

    /**
     * Matches the exact facility name, and any name not listed, including an empty string, gets
     * the generic other icon. A null name throws NullPointerException, because a switch on a
     * String dereferences it.
     */
    public static int getInsidePlantImage(String plantName) {
        // The starting 0 is never returned, because every branch, default included, assigns a
        // mipmap id.
        int plantImage = 0;
        switch (plantName) {
            case "床":
                plantImage = R.mipmap.btn_bed_icon;
                break;
            case "床垫":
                plantImage = R.mipmap.btn_bed_cover_icon;
                break;
            case "衣柜":
                plantImage = R.mipmap.btn_wardrobe_icon;
                break;
            case "书桌":
                plantImage = R.mipmap.btn_desk_icon;
                break;
            case "电脑桌":
                plantImage = R.mipmap.btn_computer_desk_icon;
                break;
            case "床头柜":
                plantImage = R.mipmap.btn_bedstand_icon;
                break;
            case "梳妆台":
                plantImage = R.mipmap.btn_dresser_icon;
                break;
            case "沙发":
                plantImage = R.mipmap.btn_sofa_icon;
                break;
            case "椅子":
                plantImage = R.mipmap.btn_chair_icon;
                break;
            case "茶几":
                plantImage = R.mipmap.btn_teapoy_icon;
                break;
            case "鞋柜":
                plantImage = R.mipmap.btn_shoe_icon;
                break;
            case "餐桌":
                plantImage = R.mipmap.btn_table_icon;
                break;
            case "餐椅":
                plantImage = R.mipmap.btn_dining_chair_icon;
                break;
            case "收纳柜":
                plantImage = R.mipmap.btn_storage_cabinet_icon;
                break;
            case "空调":
                plantImage = R.mipmap.btn_air_conditioner_icon;
                break;
            case "热水器":
                plantImage = R.mipmap.btn_heater_icon;
                break;
            case "电视机":
                plantImage = R.mipmap.btn_tv_icon;
                break;
            case "微波炉":
                plantImage = R.mipmap.btn_microwave_oven_icon;
                break;
            case "洗衣机":
                plantImage = R.mipmap.btn_washer_icon;
                break;
            case "冰箱":
                plantImage = R.mipmap.btn_refrigerator_icon;
                break;
            case "数字机顶盒":
                plantImage = R.mipmap.btn_set_top_box_icon;
                break;
            case "燃气灶":
                plantImage = R.mipmap.btn_gas_stove_icon;
                break;
            case "抽油烟机":
                plantImage = R.mipmap.btn_cooker_hood_icon;
                break;
            case "宽带":
                plantImage = R.mipmap.btn_wifi_icon;
                break;
            case "电梯":
                plantImage = R.mipmap.btn_elevator_icon;
                break;
            case "窗帘":
                plantImage = R.mipmap.btn_curtain_icon;
                break;
            case "饮水机":
                plantImage = R.mipmap.btn_water_dispenser_icon;
                break;
            case "智能灯":
                plantImage = R.mipmap.btn_intelligent_lamp_icon;
                break;
            case "智能锁":
                plantImage = R.mipmap.btn_intelligent_lock_icon;
                break;
            default:
                plantImage = R.mipmap.btn_other_icon;
                break;
        }
        return plantImage;
    }

    /**
     * Maps "1", "2" and "3" to surveyed labels that differ by review outcome (approved, pending,
     * rejected), and any other value, such as "0" or "", reads as not surveyed. Unlike
     * getHouseOrientation, a null status throws NullPointerException at the switch.
     */
    public static String getSurveyState(String surveyStatus) {
        String surveyStatusTxt = "";
        switch (surveyStatus) {
            case "1":
                surveyStatusTxt = "已实勘(审核通过)";
                break;
            case "2":
                surveyStatusTxt = "已实勘(待审核)";
                break;
            case "3":
                surveyStatusTxt = "已实勘(审核拒绝)";
                break;
            default:
                surveyStatusTxt = "未实勘";
                break;
        }
        return surveyStatusTxt;
    }
}
