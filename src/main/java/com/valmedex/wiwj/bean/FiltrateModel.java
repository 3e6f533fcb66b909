/*
 * Builds fixed filter option lists and the repair-order type and state lists through static
 * factory methods. Each call creates a new ArrayList, so a caller may edit or reorder its copy
 * without affecting later calls, and the order of the add calls is the display and index order.
 */
package com.valmedex.wiwj.bean;

import com.valmedex.wiwj.newversion.bean.PrinceRangeModel;
import com.valmedex.wiwj.newversion.bean.RentTypeModel;
import com.valmedex.wiwj.newversion.bean.RoomStateModel;

import java.util.ArrayList;
import java.util.List;

public class FiltrateModel {

    /**
     * Codes run "1" to "4"; the fourth entry is a catch-all "more" label, not a count of four.
     */
    public static List<RoomStateModel> getRoomStateModel() {
        List<RoomStateModel> mList = new ArrayList<>();
        mList.add(new RoomStateModel(String.valueOf(1), "一居"));
        mList.add(new RoomStateModel(String.valueOf(2), "二居"));
        mList.add(new RoomStateModel(String.valueOf(3), "三居"));
        mList.add(new RoomStateModel(String.valueOf(4), "更多"));
        return mList;
    }

    public static List<RentTypeModel> getRentTypeModel() {
        List<RentTypeModel> mList = new ArrayList<>();
        mList.add(new RentTypeModel(String.valueOf(1), "整租"));
        mList.add(new RentTypeModel(String.valueOf(2), "合租"));
        return mList;
    }

    /**
     * A null bound means unbounded: the first entry has neither bound and the last has only a
     * minimum of "7000". Neighbouring ranges share their edge value, e.g. 2500 is the maximum of
     * one and the minimum of the next, so whether a price of exactly 2500 matches one or both
     * depends on how the consumer compares.
     */
    public static List<PrinceRangeModel> getPrinceConditionModel() {
        List<PrinceRangeModel> rangeList = new ArrayList<>();
        rangeList.add(new PrinceRangeModel("不限", null, null));
        rangeList.add(new PrinceRangeModel("1500元以下", String.valueOf(0), String.valueOf(1500)));
        rangeList.add(new PrinceRangeModel("1500-2500元", String.valueOf(1500), String.valueOf(2500)));
        rangeList.add(new PrinceRangeModel("2500-4000元", String.valueOf(2500), String.valueOf(4000)));
        rangeList.add(new PrinceRangeModel("4000-5500元", String.valueOf(4000), String.valueOf(5500)));
        rangeList.add(new PrinceRangeModel("5500-7000元", String.valueOf(5500), String.valueOf(7000)));
        rangeList.add(new PrinceRangeModel("7000元及以上", String.valueOf(7000), null));
        return rangeList;
    }

    // 维修单 服务类型数据
    public static List<String> getBillsTypeModel(){
        List<String> pointData = new ArrayList<>();
        pointData.add("紧急");
        pointData.add("加急");
        pointData.add("普通");
        return pointData;
    }

    // 维修单 状态数据
    public static List<String> getBillsStateModel(){
        List<String> statData = new ArrayList<>();
        statData.add("待接单");
        statData.add("待沟通");
        statData.add("待维修");
        statData.add("已维修");
        statData.add("已完成");
        statData.add("已取消");
        return statData;
    }

}
