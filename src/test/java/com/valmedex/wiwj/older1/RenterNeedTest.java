/*
 * Follows a renter's search need, starting from the renter tab of the customer list. need opens
 * 蒋租客's details and then the need screen, waiting for the rent range to show; talk calls the
 * renter and opens the talk dialog. The first test checks the call gate and the required remark,
 * then reads the saved remark back in the renter's record screen. The second test picks a result
 * that takes an agreed date, sets a date, then switches to a result without one, and reads the
 * server's customer detail to confirm the saved talk has an empty agreed date.
 */
package com.valmedex.wiwj.older1;

import com.valmedex.wiwj.OlderScreens;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.AdapterView;
import android.widget.TextView;

import com.valmedex.wiwj.R;
import com.valmedex.wiwj.my.MyCustomerActivity;
import com.valmedex.wiwj.my.NeedForMyActivity;
import com.valmedex.wiwj.my.RecoderActivity;
import com.valmedex.wiwj.my.RenterInfoActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertTrue;

/** A renter of mine looking for a home (找房): the need, calling, recording the talk, which the renter's record shows. */
public class RenterNeedTest extends OlderScreens {

    /** From my renters: 蒋租客's need, once it has loaded. */
    private static NeedForMyActivity need(MyCustomerActivity customers) {
        // The caller must already have selected the renter tab, as both tests do before calling
        // this.
        tap((AdapterView<?>) customers.findViewById(R.id.mycustomer_renter_xListView), "蒋租客");
        RenterInfoActivity renter = next(customers, RenterInfoActivity.class);
        shows(renter, "蒋租客");
        renter.findViewById(R.id.btn_my_sign).performClick();
        NeedForMyActivity need = next(renter, NeedForMyActivity.class);
        // The rent range showing means the need has loaded.
        shows(need, "3000元~4000元");
        return need;
    }

    /** Calls the renter, then opens the dialog that records the talk. */
    private static Dialog talk(NeedForMyActivity need) {
        // The call has to come first; without it, the send-result action only warns.
        need.findViewById(R.id.tv_call).performClick();
        toast("拨打成功，请耐心等待接听电话");
        // After the call, the send-result action opens the talk dialog instead of warning.
        need.findViewById(R.id.tv_send_result).performClick();
        return dialogWith(R.id.tv_communication_save);
    }

    @Test
    public void needIsCalledAndTheTalkRecorded() {
        loginAs("broker");
        MyCustomerActivity customers = start(MyCustomerActivity.class);
        customers.findViewById(R.id.btn_mycustomer_right).performClick();
        AdapterView<?> renters = customers.findViewById(R.id.mycustomer_renter_xListView);
        row(renters, "郑租客");
        // The renter tab lists 郑租客 but not 冯租客.
        gone(renters, "冯租客");
        NeedForMyActivity need = need(customers);
        shows(need, "近地铁，可养猫");

        // Sending before any call only warns.
        need.findViewById(R.id.tv_send_result).performClick();
        toast("请先拨打电话");
        Dialog talk = talk(need);
        talk.findViewById(R.id.tv_communication_result).performClick();
        pickInListDialog("暂不考虑");
        // A conclusion without a remark is refused.
        talk.findViewById(R.id.tv_communication_save).performClick();
        toast("请填写备注");
        ((TextView) talk.findViewById(R.id.et_communication_remark)).setText("预算有限，下月再找");
        talk.findViewById(R.id.tv_communication_save).performClick();
        toast("提交成功");

        // The record is opened directly by the renter's id, with user type 1 in place of the
        // owners' 2.
        RecoderActivity record = start(RecoderActivity.class, intent(RecoderActivity.class)
                .putExtra("id", "8106").putExtra("userType", "1"));
        row((AdapterView<?>) record.findViewById(R.id.lv_recoder), "预算有限，下月再找");
    }

    @Test
    public void aDateLeftUnderAResultWithoutOneIsNotSent() throws Exception {
        loginAs("broker");
        MyCustomerActivity customers = start(MyCustomerActivity.class);
        customers.findViewById(R.id.btn_mycustomer_right).performClick();
        Dialog talk = talk(need(customers));
        talk.findViewById(R.id.tv_communication_result).performClick();
        pickInListDialog("约定看房");
        TextView date = talk.findViewById(R.id.tv_communication_date);
        date.performClick();
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> date.getText().length() > 0);
        // Switching the result after a date has been set is the case under test; what gets sent is
        // checked on the server below.
        talk.findViewById(R.id.tv_communication_result).performClick();
        pickInListDialog("暂不考虑");
        ((TextView) talk.findViewById(R.id.et_communication_remark)).setText("改了主意，暂不看房");
        talk.findViewById(R.id.tv_communication_save).performClick();
        toast("提交成功");

        String talks = http("/houseKeeper/my/customerDetail?id=8106");
        // The saved talk must hold the remark with agreeddate empty, meaning the date picked under
        // 约定看房 was dropped.
        assertTrue(talks, talks.contains("改了主意，暂不看房") && talks.contains("\"agreeddate\":\"\""));
    }
}
