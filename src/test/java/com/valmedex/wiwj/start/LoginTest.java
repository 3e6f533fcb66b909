/*
 * Drives the login screen under Robolectric: it fills the user name and password fields, clicks
 * login and checks the toast, the screen started next and what SpUtils holds. It also scans QR
 * codes from the same screen. The scan helper puts the code text on the clipboard and clicks the
 * QR icon. It then runs the CaptureActivity that was started, using that same intent, and hands
 * its result back to the login screen. It returns the toast that follows.
 */
package com.valmedex.wiwj.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.telephony.TelephonyManager;
import android.widget.TextView;

import com.valmedex.wiwj.AppTest;
import com.valmedex.wiwj.R;
import com.valmedex.wiwj.newversion.activity.BrokerMainActivity;
import com.valmedex.wiwj.newversion.activity.LoginActivity;
import com.valmedex.wiwj.newversion.utils.SpUtils;
import com.valmedex.wiwj.utils.CommonUtils;
import com.zxing.activity.CaptureActivity;

import org.junit.Test;

import java.util.Objects;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

public class LoginTest extends AppTest {

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        LoginActivity login = start(LoginActivity.class);
        ((TextView) login.findViewById(R.id.et_username)).setText("broker");
        ((TextView) login.findViewById(R.id.et_psw)).setText("654321");
        // The answer to the login arrives later, so the test waits for a toast to appear before
        // reading it.
        login.findViewById(R.id.tv_login).performClick();
        await(() -> lastToast() != null);
        assertEquals("用户名或密码错误", lastToast());
        assertTrue(shadowOf(login).getNextStartedActivity().getComponent() == null);
        assertNull(shadowOf(login).getNextStartedActivity());
        // A refused login must leave no session token in SpUtils.
        assertEquals("", SpUtils.getString("token", ""));
    }

    @Test
    public void rightPasswordStoresTheSessionAndIsRememberedForTheNextStart() {
        LoginActivity login = start(LoginActivity.class);
        ((TextView) login.findViewById(R.id.et_username)).setText("housekeeper");
        ((TextView) login.findViewById(R.id.et_psw)).setText("123456");
        // Ticks remember-password before logging in; the second start below checks that it took
        // effect.
        login.findViewById(R.id.rl_remember_psw).performClick();
        login.findViewById(R.id.tv_login).performClick();
        next(login, BrokerMainActivity.class);
        // The housekeeper account's role code, as the login stores it under loginRole.
        assertEquals("1000400070002", SpUtils.getString("loginRole", ""));
        assertTrue(SpUtils.getString("token", "").length() > 0);
        // Nothing is kept under "password"; the remembered password is kept under "psw" as the MD5
        // of its bytes, which is checked below.
        assertEquals("", SpUtils.getString("password", ""));

        // A fresh login screen must show the remembered user name and a selected remember box.
        LoginActivity again = start(LoginActivity.class);
        assertEquals("housekeeper", ((TextView) again.findViewById(R.id.et_username)).getText().toString());
        assertTrue(again.findViewById(R.id.iv_remember_psw).isSelected());
        assertEquals(CommonUtils.toMd5("123456".getBytes()), SpUtils.getString("psw", ""));
    }

    @Test
    public void scanningTheQrCodeBindsThePhone() {
        Context app = RuntimeEnvironment.getApplication();
        // Gives the shadowed TelephonyManager a fixed device id, so the id the app reads while
        // binding is known.
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("860000000000001");
        String time = String.valueOf(System.currentTimeMillis());
        // The signature is the MD5 of the user id, the time and a fixed secret, joined in that
        // order; the JSON carries the same user id and time.
        String encrypted = CommonUtils.toMd5(("20002" + time + "standin-bind-secret").getBytes());
        assertEquals("绑定成功", scan("{\"userId\":\"20002\",\"time\":\"" + time + "\",\"encrypted\":\"" + encrypted + "\"}"));
        // Text that is not the bind JSON gets the wrong-code toast.
        assertEquals("请扫描正确二维码", scan("www.example.com"));
    }

    /** Puts the code where the scanner stand-in reads it, scans from the login screen and returns the toast. */
    private String scan(String code) {
        Context app = RuntimeEnvironment.getApplication();
        ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("qr", code));
        LoginActivity login = start(LoginActivity.class);
        // Kept so that the wait below ends only on a new toast; a scan that repeats the text
        // already shown would never satisfy it.
        String before = lastToast();
        login.findViewById(R.id.erweima_iv).performClick();
        // The QR icon must start CaptureActivity for a result; the recorded intent is reused both
        // to run it and to route its result back.
        ShadowActivity.IntentForResult scanning = shadowOf(login).getNextStartedActivityForResult();
        assertEquals(CaptureActivity.class.getName(), scanning.intent.getComponent().getClassName());
        ShadowActivity capture = shadowOf(start(CaptureActivity.class, scanning.intent));
        assertEquals(Activity.RESULT_OK, capture.getResultCode());
        // receiveResult matches this intent against the recorded start, so the login screen's
        // onActivityResult gets the capture's code and data.
        shadowOf(login).receiveResult(scanning.intent, capture.getResultCode(), capture.getResultIntent());
        await(() -> !Objects.equals(lastToast(), before));
        return lastToast();
    }
}
