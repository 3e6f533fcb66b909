/*
 * Tests the property hand-over screens for one signed house. openRooms logs in as housekeeper and
 * starts the room list with the extras of a house waiting for hand-over, openRoom opens a room's
 * detail, and part opens one section from the detail and waits until it shows a given text. Each
 * section saves through its own submit button, and the tests reopen it to see what the server
 * kept; rows renders every adapter row, so checks do not depend on which rows are laid out. Some
 * tests drive the activity lifecycle through ActivityController or stop the server to see how
 * screens behave without a connection.
 */
package com.valmedex.wiwj.contract;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.valmedex.wiwj.AppTest;
import com.valmedex.wiwj.R;
import com.valmedex.wiwj.property.EachPayActivity;
import com.valmedex.wiwj.property.ElseActivity;
import com.valmedex.wiwj.property.ElseAndRenovationActivity;
import com.valmedex.wiwj.property.HouseAppliancesActivity;
import com.valmedex.wiwj.property.HouseFurnitureActivity;
import com.valmedex.wiwj.property.PropertyDeliveryOrderDetailActivity;
import com.valmedex.wiwj.property.PropertyDeliveryRoomActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** 物业交割: the rooms of a signed house, each part's list and save, and the confirmation. */
public class PropertyDeliveryTest extends AppTest {

    /** The hand-over as ShouFangSignActivity opens it for a signed house waiting for it. */
    private static PropertyDeliveryRoomActivity openRooms() {
        loginAs("housekeeper");
        Intent intent = intent(PropertyDeliveryRoomActivity.class);
        intent.putExtra("id", "S880005");
        intent.putExtra("contractId", "880005");
        intent.putExtra("houseId", "H8805");
        intent.putExtra("type", "0");
        // A house with no hand-over yet, opened as a task ("Y"), as the signing screen would open
        // it.
        intent.putExtra("hasDelivery", false);
        intent.putExtra("isTask", "Y");
        PropertyDeliveryRoomActivity rooms = start(PropertyDeliveryRoomActivity.class, intent);
        // The room list counts as loaded once room "A室（主卧）" is among its rows.
        await(() -> rows(rooms, R.id.lv_property_room).contains("A室（主卧）"));
        return rooms;
    }

    /** Opens the room of this row of the list (1 = the first). */
    private static PropertyDeliveryOrderDetailActivity openRoom(PropertyDeliveryRoomActivity rooms, int row) {
        ((ListView) rooms.findViewById(R.id.lv_property_room)).performItemClick(null, row, row);
        // The room's detail is taken from the started intents; it counts as loaded once its
        // hand-over date field has text.
        PropertyDeliveryOrderDetailActivity detail = next(rooms, PropertyDeliveryOrderDetailActivity.class);
        await(() -> ((TextView) detail.findViewById(R.id.tv_wyjgrq)).length() > 0);
        return detail;
    }

    /** Opens a part of the hand-over from its row and waits until its list (or other view) shows the text. */
    private static <T extends Activity> T part(Activity detail, int row, Class<T> screen, int list, String shows) {
        detail.findViewById(row).performClick();
        T part = next(detail, screen);
        // A ListView is checked through all its adapter rows; any other view, such as the
        // electricity row of the costs screen, through its own texts.
        await(() -> (part.findViewById(list) instanceof ListView ? rows(part, list) : texts(part.findViewById(list))).contains(shows));
        return part;
    }

    /** The texts of all rows of a list, as its adapter draws them (the screen shows only the first few). */
    private static String rows(Activity screen, int list) {
        // Each row is built fresh with getView and no recycled view, so rows off the screen are
        // included; an empty adapter gives an empty string.
        ListView view = screen.findViewById(list);
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < view.getAdapter().getCount(); i++) {
            rows.append(texts(view.getAdapter().getView(i, null, view)));
        }
        return rows.toString();
    }

    /**
     * The title-bar button opens the add dialog; the dialog is returned so a caller can check it
     * is still showing after a refused submit.
     */
    private static Dialog addAppliance(Activity appliances, String name, String brand) {
        appliances.findViewById(R.id.tv_title_right).performClick();
        Dialog add = ShadowDialog.getLatestDialog();
        ((TextView) add.findViewById(R.id.a_dialog_name)).setText(name);
        ((TextView) add.findViewById(R.id.a_dialog_brand)).setText(brand);
        add.findViewById(R.id.a_dialog_submit).performClick();
        return add;
    }

    /**
     * Clearing toasts first makes toast wait for a new one, so an earlier "保存成功" in the same test
     * cannot satisfy it.
     */
    private static void clickForToast(Activity screen, int id, String expected) {
        clearToasts();
        screen.findViewById(id).performClick();
        toast(expected);
    }

    /**
     * Walks one room through furniture, other items, renovation, appliances and costs, checks each
     * save on reopening, then confirms the hand-over once.
     */
    @Test
    public void handOverSavesThePartsAndIsConfirmed() {
        PropertyDeliveryRoomActivity rooms = openRooms();
        PropertyDeliveryOrderDetailActivity detail = openRoom(rooms, 1);
        // The marker beside the appliances row stays hidden while that part is unsaved; after the
        // appliances are saved, the reopened room shows it.
        assertEquals(View.GONE, detail.findViewById(R.id.tv_houseappliances_iv).getVisibility());
        // each part loads its standard rows from the server
        part(detail, R.id.rl_furniture, HouseFurnitureActivity.class, R.id.lv_house_appliances, "衣柜");
        part(detail, R.id.rl_else, ElseActivity.class, R.id.lv_house_appliances, "垃圾桶");
        ElseAndRenovationActivity renovation = part(detail, R.id.rl_elsefacility, ElseAndRenovationActivity.class, R.id.lv_elserenovation, "门锁");
        assertEquals("客厅地板", ((TextView) renovation.findViewById(R.id.tv_livingroomfloor_name)).getText().toString());
        // The kitchen-and-toilet floor row opens a dialog taking a remark, and its submit writes
        // the remark back to the screen.
        renovation.findViewById(R.id.relayout_kitchentoielt_floor).performClick();
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_kitchentoilet_remark)).setText("墙砖有裂");
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_kitchentoilet_submit).performClick();
        // looked at again and confirmed, 厨卫 keeps its remark
        renovation.findViewById(R.id.relayout_kitchentoielt_floor).performClick();
        // Submitting the dialog a second time without typing must not clear the remark.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_kitchentoilet_submit).performClick();
        clickForToast(renovation, R.id.house_elseandrenovation_submit, "保存成功");
        ElseAndRenovationActivity saved = part(detail, R.id.rl_elsefacility, ElseAndRenovationActivity.class, R.id.lv_elserenovation, "门锁");
        // The remark shown on the reopened screen comes from what was saved.
        assertEquals("墙砖有裂", text(saved, R.id.tv_kitchentoielt_floor_state));

        HouseAppliancesActivity appliances = part(detail, R.id.rl_houseappliances, HouseAppliancesActivity.class, R.id.lv_house_appliances, "空调");
        addAppliance(appliances, "风扇", "美的");
        clickForToast(appliances, R.id.house_appliances_submit, "保存成功");
        // A successful save finishes the appliances screen.
        assertTrue(appliances.isFinishing());
        HouseAppliancesActivity again = part(detail, R.id.rl_houseappliances, HouseAppliancesActivity.class, R.id.lv_house_appliances, "风扇");
        assertTrue(rows(again, R.id.lv_house_appliances).contains("美的"));
        // the other room keeps its own goods
        HouseAppliancesActivity roomB = part(openRoom(rooms, 2), R.id.rl_houseappliances, HouseAppliancesActivity.class,
                R.id.lv_house_appliances, "空调");
        // Room 2's appliances come from the server separately, so the fan added to room 1 is
        // absent.
        assertFalse(rows(roomB, R.id.lv_house_appliances).contains("风扇"));

        // Clearing the record of earlier dialogs lets the wait for the cost screen's progress
        // dialog see only dialogs shown from here on.
        ShadowDialog.reset();
        detail.findViewById(R.id.rl_eachpay).performClick();
        EachPayActivity pay = next(detail, EachPayActivity.class);
        // its costs have come (the request's progress dialog has come and gone)
        await(() -> ShadowDialog.getLatestDialog() != null && !ShadowDialog.getLatestDialog().isShowing());
        // The electricity row opens a dialog for the meter reading; "1024.5" is typed and
        // submitted.
        pay.findViewById(R.id.ll_electric).performClick();
        Dialog meter = ShadowDialog.getLatestDialog();
        ((TextView) meter.findViewById(R.id.a_dialog_num)).setText("1024.5");
        meter.findViewById(R.id.a_dialog_submit).performClick();
        clickForToast(pay, R.id.tv_eachpay_submit, "保存成功");
        part(detail, R.id.rl_eachpay, EachPayActivity.class, R.id.ll_electric, "1024.5");

        PropertyDeliveryOrderDetailActivity reopened = openRoom(rooms, 1);
        await(() -> reopened.findViewById(R.id.tv_houseappliances_iv).getVisibility() == View.VISIBLE);
        // Confirming room 1 succeeds; the same confirmation from the room list afterwards is
        // refused with "该合同的物业交割已确认".
        clickForToast(reopened, R.id.tv_submit, "保存成功");
        // confirmed once: the server refuses a second confirmation
        clickForToast(rooms, R.id.tv_submit, "该合同的物业交割已确认");
    }

    /**
     * Adding an appliance with an empty name toasts "名字不能为空", keeps the dialog open and leaves the
     * list's row count and content unchanged.
     */
    @Test
    public void applianceWithoutANameIsNotAdded() {
        HouseAppliancesActivity appliances = part(openRoom(openRooms(), 1), R.id.rl_houseappliances, HouseAppliancesActivity.class,
                R.id.lv_house_appliances, "空调");
        // The row count is taken before the attempt, to compare afterwards.
        int rows = ((ListView) appliances.findViewById(R.id.lv_house_appliances)).getAdapter().getCount();
        Dialog add = addAppliance(appliances, "", "美的");
        assertEquals("名字不能为空", lastToast());
        assertTrue(add.isShowing());
        assertEquals(rows, ((ListView) appliances.findViewById(R.id.lv_house_appliances)).getAdapter().getCount());
        assertFalse(rows(appliances, R.id.lv_house_appliances).contains("美的"));
    }

    @Test
    public void itemAddedAfterDeletingTheOwnItemsIsSaved() {
        // room B's 其他 holds only an item the housekeeper added before
        PropertyDeliveryOrderDetailActivity detail = openRoom(openRooms(), 2);
        // Room 2's other items hold only "鞋架", which the housekeeper added earlier.
        ElseActivity others = part(detail, R.id.rl_else, ElseActivity.class, R.id.lv_house_appliances, "鞋架");
        ListView list = others.findViewById(R.id.lv_house_appliances);
        // The long-click listener is called directly for position 1 with no row view; the positive
        // button of the alert it opens confirms the delete.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 1, 1);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> !rows(others, R.id.lv_house_appliances).contains("鞋架"));
        // An empty brand is accepted, unlike an empty name.
        addAppliance(others, "花瓶", "");
        clickForToast(others, R.id.house_appliances_submit, "保存成功");
        // The reopened list has to show the new item, so a save made after deleting all of the
        // housekeeper's own items still goes through.
        part(detail, R.id.rl_else, ElseActivity.class, R.id.lv_house_appliances, "花瓶");
    }

    /**
     * A renovation save fails while the server is down; after the connection is back and the user
     * logs in again, saving again must not duplicate any item.
     */
    @Test
    public void renovationSavedAgainAfterALostConnectionKeepsEachItemOnce() throws Exception {
        PropertyDeliveryOrderDetailActivity detail = openRoom(openRooms(), 1);
        ElseAndRenovationActivity renovation = part(detail, R.id.rl_elsefacility, ElseAndRenovationActivity.class, R.id.lv_elserenovation, "门锁");
        int rows = ((ListView) renovation.findViewById(R.id.lv_elserenovation)).getAdapter().getCount();
        server.stop();
        // With the server stopped, saving toasts "获取数据失败" and the rows stay on the screen.
        clickForToast(renovation, R.id.house_elseandrenovation_submit, "获取数据失败");
        assertTrue(rows(renovation, R.id.lv_elserenovation).contains("门锁"));
        // the connection is back: the user logs in again and saves once more
        pointAppAtServer();
        loginAs("housekeeper");
        clickForToast(renovation, R.id.house_elseandrenovation_submit, "保存成功");
        ElseAndRenovationActivity again = part(detail, R.id.rl_elsefacility, ElseAndRenovationActivity.class, R.id.lv_elserenovation, "门锁");
        // The reopened list has the same row count as before the failed save, so each item is kept
        // once.
        assertEquals(rows, ((ListView) again.findViewById(R.id.lv_elserenovation)).getAdapter().getCount());
    }

    /**
     * Returning to the room list after the connection is lost has to clear the rooms instead of
     * keeping the old rows tappable.
     */
    @Test
    public void backWithTheConnectionLostLeavesNoOldRoomToTap() {
        // A second instance is built from the intent of the one openRooms started, so the test can
        // drive its lifecycle with a controller.
        ActivityController<PropertyDeliveryRoomActivity> screen = Robolectric.buildActivity(
                PropertyDeliveryRoomActivity.class, openRooms().getIntent()).setup();
        ListView list = screen.get().findViewById(R.id.lv_property_room);
        await(() -> texts(list).contains("A室（主卧）"));
        server.stop();
        // Stopping and restarting makes the screen reload its rooms, and with the server down the
        // list has to empty.
        screen.pause().stop().restart().resume();
        await(() -> !texts(list).contains("A室（主卧）"));
        screen.pause().stop().destroy();
    }

    @Test
    public void pickedDateOutlastsAVisitToAPart() {
        PropertyDeliveryRoomActivity rooms = openRooms();
        ((ListView) rooms.findViewById(R.id.lv_property_room)).performItemClick(null, 1, 1);
        // The detail is built from the intent the room list started, through a controller, so the
        // test can stop and restart it around a visit to a part.
        ActivityController<PropertyDeliveryOrderDetailActivity> screen = Robolectric.buildActivity(
                PropertyDeliveryOrderDetailActivity.class, shadowOf(rooms).getNextStartedActivity()).setup();
        PropertyDeliveryOrderDetailActivity detail = screen.get();
        await(() -> ((TextView) detail.findViewById(R.id.tv_wyjgrq)).length() > 0);
        detail.findViewById(R.id.tv_wyjgrq).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Months are zero-based here: updateDate(2030, 0, 15) is January, which the field shows as
        // "2030-01-15".
        date.updateDate(2030, 0, 15);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> "2030-01-15".equals(((TextView) detail.findViewById(R.id.tv_wyjgrq)).getText().toString()));
        // to 家具, saved, and back: the screen reloads
        screen.pause().stop();
        HouseFurnitureActivity furniture = part(detail, R.id.rl_furniture, HouseFurnitureActivity.class, R.id.lv_house_appliances, "衣柜");
        clickForToast(furniture, R.id.house_appliances_submit, "保存成功");
        // Restarting makes the detail reload; the furniture marker turning visible shows the
        // reload has happened.
        screen.restart().resume();
        await(() -> detail.findViewById(R.id.tv_furniture_iv).getVisibility() == View.VISIBLE);
        // The picked date has to outlast the reload rather than be replaced by the loaded value.
        assertEquals("2030-01-15", ((TextView) detail.findViewById(R.id.tv_wyjgrq)).getText().toString());
        // Saving the detail stores the picked date, which a freshly opened room 1 then shows.
        clickForToast(detail, R.id.tv_submit, "保存成功");
        screen.pause().stop().destroy();
        // the hand-over's date is the one picked
        assertEquals("2030-01-15", ((TextView) openRoom(rooms, 1).findViewById(R.id.tv_wyjgrq)).getText().toString());
    }
}
