package com.valmedex.wiwj.older4;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.AdapterView;
import android.widget.DatePicker;

import com.valmedex.wiwj.OlderScreens;
import com.valmedex.wiwj.R;

import com.valmedex.wiwj.repairmanage.SelectHouseActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * What the tests of the older lock/, cleanmanage/, repairmanage/ and leftover screens do as a user. These
 * screens are started as Android starts them (they are in the manifest), after logging in.
 */
abstract class Older4Screens extends OlderScreens {

    static SharedPreferences config() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    /** Taps a field that opens DateTimePickDialog and picks this day. */
    static void date(Activity screen, int field, int year, int month, int day) {
        screen.findViewById(field).performClick();
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        DatePicker date = find(picker.getWindow().getDecorView(), DatePicker.class);
        date.updateDate(year, month - 1, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** From a form: opens 选择房源 as the form does, taps the house and hands its choice back to the form. */
    static void pickHouse(Activity form, String project) {
        Intent sent = shadowOf(form).peekNextStartedActivity();
        SelectHouseActivity houses = next(form, SelectHouseActivity.class);
        tap((AdapterView<?>) houses.findViewById(R.id.lv_my_house_resource), project);
        await(houses::isFinishing);
        deliverResult(form, sent, houses);
    }
}
