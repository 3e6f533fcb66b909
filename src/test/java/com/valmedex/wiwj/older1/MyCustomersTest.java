/*
 * Covers two owners from the broker's customer list whose sign button leads to different places.
 * For 周业主, who is still signing, the button works only after a call and then opens a talk dialog
 * that requires both a result and a remark. The saved remark is then found in the owner's record
 * screen, which is opened directly by id. For 吴业主, who has already signed, the same button opens
 * the entrust details, and their input action passes the owner's data on to the new-listing
 * screen.
 */
package com.valmedex.wiwj.older1;

import com.valmedex.wiwj.OlderScreens;

import android.app.Dialog;
import android.content.Intent;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.valmedex.wiwj.R;
import com.valmedex.wiwj.bean.UserBaseInfo;
import com.valmedex.wiwj.my.EntrustDetailForMyActivity;
import com.valmedex.wiwj.my.MyCustomerActivity;
import com.valmedex.wiwj.my.OwnerInfoActivity;
import com.valmedex.wiwj.my.RecoderActivity;
import com.valmedex.wiwj.newversion.activity.AddNewHouseActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** 我的客户: my owners, an owner's details, calling and recording the talk, its communication record; an entrusting owner. */
public class MyCustomersTest extends OlderScreens {

    @Test
    public void ownerTalkIsRecordedAndShowsInItsRecord() {
        loginAs("broker");
        MyCustomerActivity customers = start(MyCustomerActivity.class);
        AdapterView<?> owners = customers.findViewById(R.id.mycustomer_owner_xListView);
        row(owners, "吴业主");
        tap(owners, "周业主");
        OwnerInfoActivity owner = next(customers, OwnerInfoActivity.class);
        shows(owner, "BJ-HD-9001");
        shows(owner, "签约中");

        // Before a call the sign button only warns; the call below unlocks it.
        owner.findViewById(R.id.btn_my_sign).performClick();
        toast("请先拨打电话");
        owner.findViewById(R.id.tv_call).performClick();
        toast("拨打成功，请耐心等待接听电话");
        owner.findViewById(R.id.btn_my_sign).performClick();
        Dialog talk = dialogWith(R.id.tv_communication_save);
        talk.findViewById(R.id.tv_communication_result).performClick();
        // The result choices appear in a second dialog on top of the talk dialog.
        ListView results = dialogWith(R.id.lv_dialog).findViewById(R.id.lv_dialog);
        tap(results, "同意签约");
        // A result alone is not enough, because the remark is still required.
        talk.findViewById(R.id.tv_communication_save).performClick();
        toast("请填写备注");
        ((TextView) talk.findViewById(R.id.et_communication_remark)).setText("业主同意月底签约");
        talk.findViewById(R.id.tv_communication_save).performClick();
        toast("提交成功");

        // The record screen is opened directly by the owner's id and user type rather than by
        // navigation.
        Intent intent = intent(RecoderActivity.class)
                .putExtra("id", "8101").putExtra("userType", "2");
        RecoderActivity record = start(RecoderActivity.class, intent);
        row((AdapterView<?>) record.findViewById(R.id.lv_recoder), "业主同意月底签约");
    }

    @Test
    public void entrustingOwnerDetailsAndCall() {
        loginAs("broker");
        MyCustomerActivity customers = start(MyCustomerActivity.class);
        tap((AdapterView<?>) customers.findViewById(R.id.mycustomer_owner_xListView), "吴业主");
        OwnerInfoActivity owner = next(customers, OwnerInfoActivity.class);
        shows(owner, "已签约");
        // For a signed owner the same button opens the entrust details instead of a talk dialog.
        owner.findViewById(R.id.btn_my_sign).performClick();
        EntrustDetailForMyActivity entrust = next(owner, EntrustDetailForMyActivity.class);
        shows(entrust, "示例花园5号楼1单元102");
        shows(entrust, "五道口");
        entrust.findViewById(R.id.tv_call).performClick();
        toast("拨打成功，请耐心等待接听电话");
        entrust.findViewById(R.id.tv_input).performClick();
        // Confirming the save dialog leads on to the new-listing screen.
        dialogWith(R.id.tv_dialog_save).findViewById(R.id.tv_dialog_save).performClick();
        AddNewHouseActivity listing = next(entrust, AddNewHouseActivity.class);
        // The owner is passed on as a serialized bean plus a separate id string, and both are
        // checked.
        UserBaseInfo listed = (UserBaseInfo) listing.getIntent().getSerializableExtra("ownerBaseInfo");
        assertEquals("吴业主", listed.getOwnerName());
        assertEquals("7102", listing.getIntent().getStringExtra("ownerId"));
    }
}
