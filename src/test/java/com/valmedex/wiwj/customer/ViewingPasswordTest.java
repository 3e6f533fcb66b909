package com.valmedex.wiwj.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.valmedex.wiwj.R;
import com.valmedex.wiwj.newversion.activity.AboutPasswordActivity;
import com.valmedex.wiwj.newversion.activity.BrokerMainActivity;

import org.junit.Test;

/** 约看密码: my viewing appointments at smart-lock houses, and calling the tenant. */
public class ViewingPasswordTest extends CustomerScreens {

    @Test
    public void listsMyLockViewingsAndCallsTheTenant() {
        BrokerMainActivity home = loginAs("broker");
        menu(home, "约看密码");
        AboutPasswordActivity passwords = next(home, AboutPasswordActivity.class);
        ViewGroup list = passwords.findViewById(R.id.xrv_password_list);
        View row = row(list, "陈租客");
        assertFalse(texts(list).contains("他人租客"));
        row.findViewById(R.id.tv_rent_num).performClick();
        alert("确认要拨打该电话 13922220001");
        confirm();
        Intent call = shadowOf(passwords).getNextStartedActivity();
        while (call != null && !Intent.ACTION_CALL.equals(call.getAction())) {
            call = shadowOf(passwords).getNextStartedActivity();
        }
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13922220001", call.getDataString());
    }
}
