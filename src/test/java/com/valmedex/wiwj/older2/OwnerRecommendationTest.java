/*
 * Works one owner-recommendation task from the task centre's rent-out list. Sending a result is
 * refused before a call, and input is refused until a result exists. A typed result is then
 * submitted. On reopening, 录入房源 needs no new result. After a confirmation dialog, it opens the
 * listing form, and the intent carries the owner's details: the owner's name, the ownerId O9302
 * and the ownerType "2".
 */
package com.valmedex.wiwj.older2;

import com.valmedex.wiwj.OlderScreens;

import android.widget.AdapterView;

import com.valmedex.wiwj.R;
import com.valmedex.wiwj.bean.UserBaseInfo;
import com.valmedex.wiwj.moretask.MoreTaskActivity;
import com.valmedex.wiwj.moretask.OwnerRecommendActivity;
import com.valmedex.wiwj.newversion.activity.AddNewHouseActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** 当前任务 》 业主推荐: calling the owner, the communication result, then 录入房源 opens the listing form for the owner. */
public class OwnerRecommendationTest extends OlderScreens {

    @Test
    public void resultIsSavedForTheTask() {
        loginAs("broker");
        MoreTaskActivity centre = start(MoreTaskActivity.class);
        AdapterView<?> rent = centre.findViewById(R.id.lv_rent_task);
        tap(rent, "冯业主");
        OwnerRecommendActivity recommend = next(centre, OwnerRecommendActivity.class);
        shows(recommend, "示例南苑1号楼1单元101");
        recommend.findViewById(R.id.tv_send_result).performClick();
        toast("请先拨打电话");
        recommend.findViewById(R.id.tv_call).performClick();
        toast("拨打成功，请耐心等待接听电话");
        // Before any result has been sent, 录入房源 is refused.
        recommend.findViewById(R.id.tv_input).performClick();
        toast("请输入沟通结果");
        // The result is typed into the screen's own field; this screen uses no dialog for it.
        type(recommend, R.id.et_communication, "业主想月租7000");
        recommend.findViewById(R.id.tv_send_result).performClick();
        toast("提交成功");

        // opened again, the task has its result: 录入房源 needs no new one
        tap(rent, "冯业主");
        OwnerRecommendActivity again = next(centre, OwnerRecommendActivity.class);
        shows(again, "冯业主");
        again.findViewById(R.id.tv_input).performClick();
        // 录入房源 first raises a dialog; its save button must be tapped before the listing form
        // opens.
        dialogWith(R.id.tv_dialog_save).findViewById(R.id.tv_dialog_save).performClick();
        AddNewHouseActivity listing = next(again, AddNewHouseActivity.class);
        // The owner is handed over as a serialized UserBaseInfo. The ownerId and ownerType go as
        // separate string extras.
        UserBaseInfo owner = (UserBaseInfo) listing.getIntent().getSerializableExtra("ownerBaseInfo");
        assertEquals("冯业主", owner.getOwnerName());
        assertEquals("O9302", listing.getIntent().getStringExtra("ownerId"));
        assertEquals("2", listing.getIntent().getStringExtra("ownerType"));
    }
}
