/*
 * Enters new listings through the add-house form reached from 私盘. openForm waits until the plot
 * field has a click listener before returning. fill works through the chained pickers in order:
 * plot, building, unit, floor, room, then the other dropdowns, the typed fields and the
 * three-level owner-source dialog. The tests check that an empty form is refused, that a saved
 * listing shows in the private stock, that a room already private to another broker is refused
 * with the server's text, and that an edit saved with the masked phone keeps the full number.
 */
package com.valmedex.wiwj.house;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import com.valmedex.wiwj.R;
import com.valmedex.wiwj.newversion.activity.AddNewHouseActivity;
import com.valmedex.wiwj.newversion.activity.BrokerMainActivity;
import com.valmedex.wiwj.newversion.activity.HouseDetailsActivity;
import com.valmedex.wiwj.newversion.activity.PrivateHouseActivity;
import com.valmedex.wiwj.newversion.activity.SelectPlotActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/** 添加房源: a new listing entered through the chained pickers and launched for signing. */
public class ListingTest extends HouseScreens {

    @Test
    public void newListingShowsInMyPrivateHouses() {
        BrokerMainActivity home = loginAs("househead");
        AddNewHouseActivity add = openForm(home);
        // Saving before any field is filled must be refused on the plot first.
        add.findViewById(R.id.btn_ok).performClick();
        toast("请选择小区！");

        // Room 202 is on floor 2 and room 102 in the next test on floor 1; fill derives the floor
        // from the room's first digit.
        fill(add, "202", "林业主");
        add.findViewById(R.id.btn_ok).performClick();
        toast("保存成功");
        finished(add);

        menu(home, "私盘");
        PrivateHouseActivity stock = next(home, PrivateHouseActivity.class);
        // The row found by the owner's name must carry the plot, the 2-room 1-hall layout picked
        // in fill, and the 4300 price typed there.
        String row = texts(row((ViewGroup) stock.findViewById(R.id.xrv_sipan_list), "林业主"));
        assertTrue(row, row.contains("示例和苑") && row.contains("2室1厅") && row.contains("4300"));
    }

    @Test
    public void anotherUsersPrivateRoomShowsTheServersMessageAndCloses() {
        AddNewHouseActivity add = openForm(loginAs("househead"));
        fill(add, "102", "郑业主");
        add.findViewById(R.id.btn_ok).performClick();
        // Room 102 already belongs to another broker's private stock, so the server's message is
        // shown and the form closes itself.
        toast("该房源已是李经纪的私盘（FY5003），不能重复录入");
        finished(add);
    }

    @Test
    public void anEditSavedWithTheMaskedPhoneKeepsTheFullNumber() {
        BrokerMainActivity home = loginAs("househead");
        AddNewHouseActivity add = openForm(home);
        fill(add, "202", "林业主");
        add.findViewById(R.id.btn_ok).performClick();
        toast("保存成功");

        menu(home, "私盘");
        PrivateHouseActivity stock = next(home, PrivateHouseActivity.class);
        row((ViewGroup) stock.findViewById(R.id.xrv_sipan_list), "林业主").performClick();
        HouseDetailsActivity details = next(stock, HouseDetailsActivity.class);
        // The edit button sits in ll_button, which only shows once the details have loaded.
        await(() -> details.findViewById(R.id.ll_button).isShown());
        details.findViewById(R.id.bt_alter).performClick();
        AddNewHouseActivity edit = next(details, AddNewHouseActivity.class);
        // The edit form fills the phone in masked form, and it is saved without being touched.
        await(() -> "139****2222".equals(text(edit, R.id.et_house_owner_phone)));
        edit.findViewById(R.id.btn_ok).performClick();
        toast("保存成功");

        // opened again, the field shows the number the server kept once it takes the focus
        AddNewHouseActivity again = start(AddNewHouseActivity.class, edit.getIntent());
        await(() -> "139****2222".equals(text(again, R.id.et_house_owner_phone)));
        again.findViewById(R.id.et_house_owner_phone).requestFocus();
        // Once the field takes focus it shows the full 11-digit number, which proves the save with
        // the mask left the stored number intact.
        assertEquals("13911112222", text(again, R.id.et_house_owner_phone));
    }

    private static AddNewHouseActivity openForm(BrokerMainActivity home) {
        menu(home, "私盘");
        PrivateHouseActivity stock = next(home, PrivateHouseActivity.class);
        stock.findViewById(R.id.tv_right).performClick();
        AddNewHouseActivity add = next(stock, AddNewHouseActivity.class);
        // Waiting for the plot field's listener keeps fill's first click from landing before the
        // form has finished its setup.
        await(() -> add.findViewById(R.id.tv_house_community).hasOnClickListeners());
        return add;
    }

    /** Picks the plot, building 1, unit 1, floor 2 and this room, then types the rest of the form. */
    private static void fill(AddNewHouseActivity add, String room, String owner) {
        // The plot picker starts by intent. nextIntent takes that intent from the form, start
        // builds the picker from it, and deliverResult returns the pick against the same intent.
        add.findViewById(R.id.tv_house_community).performClick();
        Intent sent = nextIntent(add);
        SelectPlotActivity plot = start(SelectPlotActivity.class, sent);
        type(plot, R.id.et_search, "和苑");
        row((ViewGroup) plot.findViewById(R.id.xrv_wait_houses), "示例和苑").performClick();
        deliverResult(add, sent, plot);

        pick(add, R.id.tv_floor, "1号楼");
        pick(add, R.id.tv_house_department, "1单元");
        // For "202" the first character is "2", so floor 2 is picked; any other room gets floor 1.
        pick(add, R.id.tv_house_floor, "2".equals(room.substring(0, 1)) ? "2" : "1");
        pick(add, R.id.tv_house_num, room);
        // A toast saying there is no room information is expected after the room is picked, and
        // the test then fills the remaining fields by hand.
        toast("没有房间信息");
        pick(add, R.id.et_house_orientations, "南");
        pick(add, R.id.et_fewroom, "2");
        pick(add, R.id.et_fewhall, "1");
        type(add, R.id.et_house_acreage, "66");
        type(add, R.id.et_commissionPrice, "4300");
        type(add, R.id.et_house_owner_name, owner);
        type(add, R.id.et_house_owner_phone, "13911112222");
        pick(add, R.id.dengjiren_type, "业主");
        // The 产权 type list is an AlertDialog rather than a list dialog with searchable text, so
        // its first item is clicked through the shadow instead of pick.
        add.findViewById(R.id.chanquan_type).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        // The owner-source dialog holds three lists, and an item is tapped in each in order, from
        // the first list to the third.
        add.findViewById(R.id.yezhulaiyuan).performClick();
        ViewGroup sources = (ViewGroup) dialog();
        row((ViewGroup) sources.findViewById(R.id.xrv_list1), "线上").performClick();
        row((ViewGroup) sources.findViewById(R.id.xrv_list2), "网站").performClick();
        row((ViewGroup) sources.findViewById(R.id.xrv_list3), "官网").performClick();
    }
}
