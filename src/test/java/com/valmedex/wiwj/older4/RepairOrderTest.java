/*
 * Builds a repair order through AddRepairOrderActivity and its dialogs, then looks for it in the
 * server's maintenance list and the service follow-up screens. formWithAGood does the part both
 * tests share. It picks the house through pickHouse, makes the tenant the payer, and adds one good
 * through the add-good dialog. The good's type and name are chosen in list dialogs. photo takes a
 * picture by driving the camera screen by hand and feeds its result back to the form.
 */
package com.valmedex.wiwj.older4;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Spinner;

import com.valmedex.wiwj.R;
import com.valmedex.wiwj.newversion.activity.ServiceDetailsActivity;
import com.valmedex.wiwj.newversion.activity.ServiceFollowUpActivity;
import com.valmedex.wiwj.repairmanage.AddRepairOrderActivity;
import com.valmedex.wiwj.utils.TakePhotoActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** 新增报修单: a house, the applicant, the goods to repair, the visit and its contact; the order joins the repair list. */
public class RepairOrderTest extends Older4Screens {

    /**
     * Finds the open add-good dialog by its save button, opens one of its picker fields, and picks
     * the item from the list dialog that field opens.
     */
    private static void choose(AddRepairOrderActivity form, int field, String item) {
        dialogWith(R.id.tv_save).findViewById(field).performClick();
        pickInListDialog(item);
    }

    /** The form for 示例花园, paid by its tenant, with a dripping tap to repair. */
    private static AddRepairOrderActivity formWithAGood() {
        AddRepairOrderActivity form = start(AddRepairOrderActivity.class);
        form.findViewById(R.id.tv_selectHouse).performClick();
        pickHouse(form, "示例花园");
        form.findViewById(R.id.hourse_wx_pay_tenant).performClick();
        Spinner applicant = form.findViewById(R.id.spinner_shenqingren);
        await(() -> applicant.getCount() == 1 && "赵租客".equals(applicant.getItemAtPosition(0)));

        ((View) textView(form.getWindow().getDecorView(), "新增维修物品").getParent()).performClick();
        choose(form, R.id.tv_syurui, "水电");
        choose(form, R.id.tv_namae, "水龙头");
        ((TextView) dialogWith(R.id.tv_save).findViewById(R.id.et_miaoshu)).setText("厨房水龙头滴水");
        // Saving adds the good as a row of the form's goods list; editedGoodKeepsItsItem taps that
        // row later.
        dialogWith(R.id.tv_save).findViewById(R.id.tv_save).performClick();
        return form;
    }

    @Test
    public void repairOrderShowsInTheRepairList() throws Exception {
        loginAs("housekeeper");
        AddRepairOrderActivity form = formWithAGood();
        form.findViewById(R.id.tv_wx_submit).performClick();
        // The goods are filled but no visit time is, so the submit is refused with the start-time
        // toast.
        toast("请选择开始时间");
        date(form, R.id.repair_sTime, 2030, 3, 10);
        date(form, R.id.repair_eTime, 2030, 3, 11);
        type(form, R.id.et_shangmenlianxiren, "周师傅");
        type(form, R.id.et_lianxirendianhua, "139000");
        form.findViewById(R.id.tv_wx_submit).performClick();
        // The six-digit number typed above is refused with the format toast.
        toast("联系人电话格式不正确，请确认");
        type(form, R.id.et_lianxirendianhua, "13900009999");
        type(form, R.id.et_beizhushuoming, "请上午上门");
        // The photo is taken and uploaded before submitting, so the stored order carries a /files/
        // path that is checked below.
        photo(form);
        form.findViewById(R.id.tv_wx_submit).performClick();
        toast("新建成功");

        ServiceFollowUpActivity orders = start(ServiceFollowUpActivity.class);
        RecyclerView list = orders.findViewById(R.id.xrv_service_list);
        shows(list, "周师傅");
        shows(list, "厨房水龙头滴水");
        assertTrue(http("/houseKeeper/houseManager/maintainOrdersList").contains("/files/"));
        clickRow(list, "周师傅");
        RecyclerView details = next(orders, ServiceDetailsActivity.class).findViewById(R.id.xrv_service_details);
        shows(details, "请上午上门");
        // texts(details) is the failure message; the good's name must be shown as a text view.
        assertTrue(texts(details), textView(details, "水龙头") != null);
    }

    /** The photo grid's "+": 拍照 opens the camera screen, whose photo the form uploads. */
    private static void photo(AddRepairOrderActivity form) {
        GridView photos = form.findViewById(R.id.gv_wx_pics);
        // With no photo taken yet, position 0 is the add cell.
        photos.performItemClick(photos.getChildAt(0), 0, 0);
        Dialog sheet = ShadowDialog.getLatestDialog();
        TextView take = textView(sheet.getWindow().getDecorView(), "拍照");
        take.performClick();
        // The intent the form sent for a result starts the camera screen here, and it is passed
        // back with the camera's result.
        ShadowActivity.IntentForResult sent = shadowOf(form).getNextStartedActivityForResult();
        TakePhotoActivity camera = start(TakePhotoActivity.class, sent.intent);
        SurfaceView preview = camera.findViewById(R.id.surfaceview);
        // The fake holder only records callbacks, so each is told the surface exists before the
        // take button is used.
        for (SurfaceHolder.Callback callback : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(preview.getHolder());
        }
        camera.findViewById(R.id.tv_take).performClick();
        deliverResult(form, sent.intent, camera);
        // The form uploads the returned photo right away and confirms it with a toast.
        toast("图片上传成功");
    }

    @Test
    public void editedGoodKeepsItsItem() throws Exception {
        loginAs("housekeeper");
        AddRepairOrderActivity form = formWithAGood();
        // the good opened again: only its description is rewritten
        tap((ListView) form.findViewById(R.id.hourse_wx_wx_area), "厨房水龙头滴水");
        ((TextView) dialogWith(R.id.tv_save).findViewById(R.id.et_miaoshu)).setText("厨房水龙头漏水");
        dialogWith(R.id.tv_save).findViewById(R.id.tv_save).performClick();
        date(form, R.id.repair_sTime, 2030, 3, 10);
        date(form, R.id.repair_eTime, 2030, 3, 11);
        type(form, R.id.et_shangmenlianxiren, "周师傅");
        type(form, R.id.et_lianxirendianhua, "13900009999");
        form.findViewById(R.id.tv_wx_submit).performClick();
        toast("新建成功");
        String orders = http("/houseKeeper/houseManager/maintainOrdersList");
        // The stored order keeps the tap as its good, while the description is the edited one.
        assertTrue(orders, orders.contains("\"maintainGood\":\"水龙头\"") && orders.contains("厨房水龙头漏水"));
    }
}
