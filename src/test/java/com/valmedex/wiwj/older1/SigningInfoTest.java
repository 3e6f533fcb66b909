/*
 * Fills in the signing form for house 9001 step by step, letting the toast for each missing field
 * show. The price is then checked against the house's lowest rent, and the form hands over to the
 * QR screen. date sets a date field by opening its picker and firing the picker's date-set
 * callback directly.
 */
package com.valmedex.wiwj.older1;

import com.valmedex.wiwj.OlderScreens;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;

import com.valmedex.wiwj.R;
import com.valmedex.wiwj.empty.ChooseExpectTimeActivity;
import com.valmedex.wiwj.empty.ZXingActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** 请填写签约信息: the signing dates, payment and price, checked against the house's pricing, then on to the QR code. */
public class SigningInfoTest extends OlderScreens {

    private static void date(ChooseExpectTimeActivity screen, int field, int year, int month, int day) {
        screen.findViewById(field).performClick();
        DatePickerDialog picker = null;
        // All dialogs shown so far are walked, and the last date picker still showing is kept,
        // since earlier pickers stay in the shown list.
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            picker = shown instanceof DatePickerDialog && shown.isShowing() ? (DatePickerDialog) shown : picker;
        }
        // This helper takes a one-based month and passes it on zero-based, so 2030, 1, 10 reaches
        // the listener as month 0.
        shadowOf(picker).getOnDateSetListenerCallback().onDateSet(picker.getDatePicker(), year, month - 1, day);
    }

    @Test
    public void priceBelowThePricingIsRefused() {
        loginAs("broker");
        ChooseExpectTimeActivity info = start(ChooseExpectTimeActivity.class,
                intent(ChooseExpectTimeActivity.class).putExtra("houseId", "9001")
                        .putExtra("roomsID", "0").putExtra("signingState", "1000300010001").putExtra("type", "1")
                        .putExtra("contractId", "9001").putExtra("rentType", "1"));
        info.findViewById(R.id.btn_submit).performClick();
        toast("签约开始时间不能为空");
        date(info, R.id.visite_startTime, 2030, 1, 10);
        date(info, R.id.visite_endTime, 2031, 1, 9);
        // the payment choices are the house's pricing's, once it has arrived
        pickInLoadedListDialog(info, R.id.tv_house_rent_type, "季付");
        info.findViewById(R.id.btn_submit).performClick();
        toast("押金方式不能为空");
        pickInListDialog(info, R.id.tv_house_rent_ya, "押一");
        type(info, R.id.et_house_price, "2300");
        type(info, R.id.et_house_service_money, "500");
        info.findViewById(R.id.btn_submit).performClick();
        // 2300 is below the lowest rent of 2400.0 and is refused; the service fee typed with it
        // stays in place.
        toast("价格不能小于最低租金2400.0元");
        type(info, R.id.et_house_price, "2600");
        info.findViewById(R.id.btn_submit).performClick();
        // 2600 passes and the submit starts the QR screen, whose intent is read here without
        // launching it.
        Intent qr = shadowOf(info).getNextStartedActivity();
        assertEquals(ZXingActivity.class.getName(), qr.getComponent().getClassName());
        assertEquals("2600", qr.getStringExtra("price"));
        // 季付 reaches the QR screen as type code 3, and the start date is sent without padding.
        assertEquals("3", qr.getStringExtra("typeCode"));
        assertEquals("2030-1-10", qr.getStringExtra("startTime"));
    }
}
