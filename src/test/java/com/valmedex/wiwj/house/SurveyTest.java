/*
 * Opens FY5002 from private stock for editing and adds survey photos to its rooms. The first
 * submit, with no photo, fails. A photo taken through TakePhotoActivity goes to 卧室2, and the same
 * file is then fed back as a gallery pick for 客厅1. Each upload must toast success before the
 * survey is submitted, and the survey view then shows the creator, the layout and one photo in
 * each of the two rooms.
 */
package com.valmedex.wiwj.house;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.GridView;

import com.valmedex.wiwj.R;
import com.valmedex.wiwj.housedevelop.ShikanInputActivity;
import com.valmedex.wiwj.housedevelop.ShikanSeeActivity;
import com.valmedex.wiwj.newversion.activity.AddNewHouseActivity;
import com.valmedex.wiwj.newversion.activity.BrokerMainActivity;
import com.valmedex.wiwj.newversion.activity.HouseDetailsActivity;
import com.valmedex.wiwj.newversion.activity.PrivateHouseActivity;
import com.valmedex.wiwj.utils.TakePhotoActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** 实勘: editing a listing, survey photos of its rooms from the camera and the gallery, and the saved survey. */
public class SurveyTest extends HouseScreens {

    @Test
    public void surveyPhotoIsSavedAndShows() {
        BrokerMainActivity home = loginAs("househead");
        menu(home, "私盘");
        PrivateHouseActivity stock = next(home, PrivateHouseActivity.class);
        row((ViewGroup) stock.findViewById(R.id.xrv_sipan_list), "FY5002").performClick();
        HouseDetailsActivity details = next(stock, HouseDetailsActivity.class);
        await(() -> details.findViewById(R.id.ll_button).isShown());
        details.findViewById(R.id.bt_alter).performClick();
        AddNewHouseActivity edit = next(details, AddNewHouseActivity.class);
        // Waiting for the owner's name makes sure the edit form has loaded before the survey
        // button is used.
        await(() -> "吴业主".equals(text(edit, R.id.et_house_owner_name)));

        edit.findViewById(R.id.btn_add_shikan).performClick();
        ShikanInputActivity survey = next(edit, ShikanInputActivity.class);
        // with no photo yet the server refuses the survey; photos added then still go with the next submit
        row((ViewGroup) survey.findViewById(R.id.image_list), "卧室2");
        survey.findViewById(R.id.submitTextView).performClick();
        toast("上传失败");
        ViewGroup room = (ViewGroup) row((ViewGroup) survey.findViewById(R.id.image_list), "卧室2");
        GridView photos = room.findViewById(R.id.gv_pics);
        // The grid's last cell opens the dialog that offers the camera or the gallery.
        photos.performItemClick(null, photos.getCount() - 1, 0);
        tap(dialog(), "拍照");

        Intent sent = nextIntent(survey);
        TakePhotoActivity camera = start(TakePhotoActivity.class, sent);
        SurfaceView preview = camera.findViewById(R.id.surfaceview);
        // Robolectric's SurfaceView has no real surface, so each registered callback is told
        // surfaceCreated by hand before the camera screen's take button is used.
        for (SurfaceHolder.Callback callback : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(preview.getHolder());
        }
        camera.findViewById(R.id.tv_take).performClick();
        finished(camera);
        // The camera screen finishes with its result, which is handed back to the survey against
        // the intent that started the camera.
        deliverResult(survey, sent, camera);
        toast("图片上传成功");
        // a second photo, of the living room, from the gallery
        int toasts = ShadowToast.shownToastCount();
        GridView hall = row((ViewGroup) survey.findViewById(R.id.image_list), "客厅1").findViewById(R.id.gv_pics);
        hall.performItemClick(null, hall.getCount() - 1, 0);
        tap(dialog(), "去相册选择");
        // The gallery request is answered by hand with the file the camera wrote, read from the
        // camera's result under "photo", so no real gallery is involved.
        Intent gallery = shadowOf(survey).getNextStartedActivity();
        File picked = new File(shadowOf(camera).getResultIntent().getStringExtra("photo"));
        shadowOf(survey).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        await(() -> ShadowToast.shownToastCount() > toasts);
        toast("图片上传成功");
        survey.findViewById(R.id.submitTextView).performClick();
        toast("上传成功");
        finished(survey);

        edit.findViewById(R.id.btn_chakan_shikan).performClick();
        ShikanSeeActivity see = next(edit, ShikanSeeActivity.class);
        // The survey view loads asynchronously, and the creator line is the sign that it has
        // loaded.
        await(() -> text(see, R.id.tv_record_creator).startsWith("钱店长"));
        assertTrue(text(see, R.id.tv_house_type).equals("3室1厅1厨2卫"));
        // Each room must show exactly one photo, so the camera photo added after the failed first
        // submit was still sent with the second.
        for (String name : new String[]{"卧室2", "客厅1"}) {
            GridView seen = row((ViewGroup) see.findViewById(R.id.lv_shikan_see), name).findViewById(R.id.gv_pics);
            assertTrue(name, seen.getCount() == 1);
        }
    }
}
